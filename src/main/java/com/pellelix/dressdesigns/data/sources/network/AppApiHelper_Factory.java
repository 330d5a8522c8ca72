/*
 * Creates AppApiHelper objects for the dependency graph from a Context provider. get() delegates
 * to provideInstance, which asks the provider for a Context on every call and builds a new helper.
 * newAppApiHelper skips the provider when a Context is already at hand.
 */
package com.pellelix.dressdesigns.data.sources.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppApiHelper_Factory implements Factory<AppApiHelper> {
  private final Provider<Context> contextProvider;

  public AppApiHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppApiHelper get() {
    return provideInstance(contextProvider);
  }

  public static AppApiHelper provideInstance(Provider<Context> contextProvider) {
    return new AppApiHelper(contextProvider.get());
  }

  public static AppApiHelper_Factory create(Provider<Context> contextProvider) {
    return new AppApiHelper_Factory(contextProvider);
  }

  public static AppApiHelper newAppApiHelper(Context context) {
    return new AppApiHelper(context);
  }
}
