/*
 * Supplies the LocalHelper binding. get() takes an AppLocalHelper from its provider and hands it
 * to AppModule.provideLocalHelper, which returns it as the LocalHelper interface. Nothing is
 * cached here, so whether callers share one helper depends on the scope of the provider.
 */
package com.pellelix.dressdesigns.di.module;

import com.pellelix.dressdesigns.data.sources.local.AppLocalHelper;
import com.pellelix.dressdesigns.data.sources.local.LocalHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLocalHelperFactory implements Factory<LocalHelper> {
  private final AppModule module;

  private final Provider<AppLocalHelper> appLocalHelperProvider;

  public AppModule_ProvideLocalHelperFactory(AppModule module,
      Provider<AppLocalHelper> appLocalHelperProvider) {
    this.module = module;
    this.appLocalHelperProvider = appLocalHelperProvider;
  }

  @Override
  public LocalHelper get() {
    return proxyProvideLocalHelper(module, appLocalHelperProvider.get());
  }

  public static AppModule_ProvideLocalHelperFactory create(AppModule module,
      Provider<AppLocalHelper> appLocalHelperProvider) {
    return new AppModule_ProvideLocalHelperFactory(module, appLocalHelperProvider);
  }

  public static LocalHelper proxyProvideLocalHelper(AppModule instance,
      AppLocalHelper appLocalHelper) {
    // The module method may not return null. A null fails here with a NullPointerException and
    // this message.
    return Preconditions.checkNotNull(instance.provideLocalHelper(appLocalHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
