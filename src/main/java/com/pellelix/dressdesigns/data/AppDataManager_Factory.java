/*
 * Dagger factory for AppDataManager, built from five providers: the context and the database,
 * preferences, network and local helpers. create and the constructor only store the providers; get
 * delegates to provideInstance, which resolves every provider and constructs a new manager on each
 * call, since this factory caches nothing. newAppDataManager does the same construction from
 * values already in hand.
 */
package com.pellelix.dressdesigns.data;

import android.content.Context;

import com.pellelix.dressdesigns.data.sources.db.DbHelper;
import com.pellelix.dressdesigns.data.sources.local.LocalHelper;
import com.pellelix.dressdesigns.data.sources.network.ApiHelper;
import com.pellelix.dressdesigns.data.sources.prefs.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppDataManager_Factory implements Factory<AppDataManager> {
  private final Provider<Context> contextProvider;

  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<LocalHelper> mLocalHelperProvider;

  public AppDataManager_Factory(Provider<Context> contextProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<LocalHelper> mLocalHelperProvider) {
    this.contextProvider = contextProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.mLocalHelperProvider = mLocalHelperProvider;
  }

  @Override
  public AppDataManager get() {
    // Every call builds a fresh AppDataManager and resolves all five providers again.
    return provideInstance(contextProvider, dbHelperProvider, preferencesHelperProvider, apiHelperProvider, mLocalHelperProvider);
  }

  public static AppDataManager provideInstance(Provider<Context> contextProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<LocalHelper> mLocalHelperProvider) {
    // Providers are resolved left to right in constructor order, context first, and any provider
    // that constructs its value does so here; an exception from one stops construction.
    return new AppDataManager(contextProvider.get(), dbHelperProvider.get(), preferencesHelperProvider.get(), apiHelperProvider.get(), mLocalHelperProvider.get());
  }

  public static AppDataManager_Factory create(Provider<Context> contextProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<LocalHelper> mLocalHelperProvider) {
    return new AppDataManager_Factory(contextProvider, dbHelperProvider, preferencesHelperProvider, apiHelperProvider, mLocalHelperProvider);
  }

  /**
   * Bypasses the providers, for callers that already hold all five dependencies.
   */
  public static AppDataManager newAppDataManager(Context context,
      DbHelper dbHelper,
      PreferencesHelper preferencesHelper,
      ApiHelper apiHelper,
      LocalHelper mLocalHelper) {
    return new AppDataManager(context, dbHelper, preferencesHelper, apiHelper, mLocalHelper);
  }
}
