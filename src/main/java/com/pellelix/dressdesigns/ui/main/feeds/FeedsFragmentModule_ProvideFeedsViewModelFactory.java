/*
 * Supplies the ViewModelProvider.Factory binding for the feeds screen. Each get() obtains a
 * FeedsViewModel from the injected provider and passes it to
 * FeedsFragmentModule.provideFeedsViewModel. The static create and proxy methods allow the same
 * construction without holding a factory instance, and a null result is rejected.
 */
package com.pellelix.dressdesigns.ui.main.feeds;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedsFragmentModule_ProvideFeedsViewModelFactory implements Factory<ViewModelProvider.Factory> {
  private final FeedsFragmentModule module;

  private final Provider<FeedsViewModel> feedsViewModelProvider;

  public FeedsFragmentModule_ProvideFeedsViewModelFactory(FeedsFragmentModule module,
      Provider<FeedsViewModel> feedsViewModelProvider) {
    this.module = module;
    this.feedsViewModelProvider = feedsViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // feedsViewModelProvider.get() is called again on every get(), so whether callers share one
    // view model depends on that provider's scope.
    return proxyProvideFeedsViewModel(module, feedsViewModelProvider.get());
  }

  public static FeedsFragmentModule_ProvideFeedsViewModelFactory create(
      FeedsFragmentModule module, Provider<FeedsViewModel> feedsViewModelProvider) {
    return new FeedsFragmentModule_ProvideFeedsViewModelFactory(module, feedsViewModelProvider);
  }

  public static ViewModelProvider.Factory proxyProvideFeedsViewModel(FeedsFragmentModule instance,
      FeedsViewModel feedsViewModel) {
    // If provideFeedsViewModel returns null, this fails with a NullPointerException that
    // carries this message.
    return Preconditions.checkNotNull(
        instance.provideFeedsViewModel(feedsViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
