/*
 * Supplies the PreferencesHelper binding by pulling an AppPreferencesHelper from its provider and
 * passing it through AppModule.providePreferencesHelper. The constructor and create() only store
 * the module and the provider. The work happens in get(), which goes through the static proxy
 * method, so the same null check applies however the binding is reached.
 */
package com.pellelix.dressdesigns.di.module;

import com.pellelix.dressdesigns.data.sources.prefs.AppPreferencesHelper;
import com.pellelix.dressdesigns.data.sources.prefs.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePreferencesHelperFactory implements Factory<PreferencesHelper> {
  private final AppModule module;

  private final Provider<AppPreferencesHelper> appPreferencesHelperProvider;

  public AppModule_ProvidePreferencesHelperFactory(AppModule module,
      Provider<AppPreferencesHelper> appPreferencesHelperProvider) {
    this.module = module;
    this.appPreferencesHelperProvider = appPreferencesHelperProvider;
  }

  @Override
  public PreferencesHelper get() {
    // The provider is resolved at this call, not when the factory is built.
    return proxyProvidePreferencesHelper(module, appPreferencesHelperProvider.get());
  }

  public static AppModule_ProvidePreferencesHelperFactory create(AppModule module,
      Provider<AppPreferencesHelper> appPreferencesHelperProvider) {
    return new AppModule_ProvidePreferencesHelperFactory(module, appPreferencesHelperProvider);
  }

  public static PreferencesHelper proxyProvidePreferencesHelper(AppModule instance,
      AppPreferencesHelper appPreferencesHelper) {
    // A null from the module fails with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providePreferencesHelper(appPreferencesHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
