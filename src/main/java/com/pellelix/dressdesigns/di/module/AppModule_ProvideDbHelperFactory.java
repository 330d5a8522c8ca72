/*
 * Supplies the DbHelper binding by taking an AppDbHelper from its provider and passing it through
 * AppModule.provideDbHelper, so callers see only the DbHelper type. Each get() resolves the
 * provider again and keeps no result, so whether callers share one helper depends on how that
 * provider is scoped.
 */
package com.pellelix.dressdesigns.di.module;

import com.pellelix.dressdesigns.data.sources.db.AppDbHelper;
import com.pellelix.dressdesigns.data.sources.db.DbHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDbHelperFactory implements Factory<DbHelper> {
  private final AppModule module;

  private final Provider<AppDbHelper> appDbHelperProvider;

  public AppModule_ProvideDbHelperFactory(AppModule module,
      Provider<AppDbHelper> appDbHelperProvider) {
    this.module = module;
    this.appDbHelperProvider = appDbHelperProvider;
  }

  @Override
  public DbHelper get() {
    return proxyProvideDbHelper(module, appDbHelperProvider.get());
  }

  public static AppModule_ProvideDbHelperFactory create(AppModule module,
      Provider<AppDbHelper> appDbHelperProvider) {
    return new AppModule_ProvideDbHelperFactory(module, appDbHelperProvider);
  }

  public static DbHelper proxyProvideDbHelper(AppModule instance,
      AppDbHelper appDbHelper) {
    // A null from provideDbHelper fails here with a NullPointerException carrying this message,
    // because that method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideDbHelper(appDbHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
