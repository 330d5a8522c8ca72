/*
 * Dagger factory for AppLocalHelper: create and the constructor keep only the Context provider,
 * and get goes through provideInstance, which takes one Context and builds a new helper on every
 * call. newAppLocalHelper builds from a Context already in hand; no instance is cached here.
 */
package com.pellelix.dressdesigns.data.sources.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLocalHelper_Factory implements Factory<AppLocalHelper> {
  private final Provider<Context> contextProvider;

  public AppLocalHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppLocalHelper get() {
    return provideInstance(contextProvider);
  }

  public static AppLocalHelper provideInstance(Provider<Context> contextProvider) {
    return new AppLocalHelper(contextProvider.get());
  }

  public static AppLocalHelper_Factory create(Provider<Context> contextProvider) {
    return new AppLocalHelper_Factory(contextProvider);
  }

  public static AppLocalHelper newAppLocalHelper(Context context) {
    return new AppLocalHelper(context);
  }
}
