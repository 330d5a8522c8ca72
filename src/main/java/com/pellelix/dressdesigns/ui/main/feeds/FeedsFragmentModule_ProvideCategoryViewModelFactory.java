package com.pellelix.dressdesigns.ui.main.feeds;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the ViewModelProvider.Factory for the feeds screen by passing a FeedsViewModel to
 * FeedsFragmentModule.
 */
public final class FeedsFragmentModule_ProvideCategoryViewModelFactory implements Factory<ViewModelProvider.Factory> {
  private final FeedsFragmentModule module;

  private final Provider<FeedsViewModel> feedsViewModelProvider;

  public FeedsFragmentModule_ProvideCategoryViewModelFactory(FeedsFragmentModule module,
      Provider<FeedsViewModel> feedsViewModelProvider) {
    this.module = module;
    this.feedsViewModelProvider = feedsViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Every get() pulls a FeedsViewModel from the provider and hands it to the module.
    return proxyProvideCategoryViewModel(module, feedsViewModelProvider.get());
  }

  public static FeedsFragmentModule_ProvideCategoryViewModelFactory create(
      FeedsFragmentModule module, Provider<FeedsViewModel> feedsViewModelProvider) {
    return new FeedsFragmentModule_ProvideCategoryViewModelFactory(module, feedsViewModelProvider);
  }

  public static ViewModelProvider.Factory proxyProvideCategoryViewModel(FeedsFragmentModule instance,
      FeedsViewModel feedsViewModel) {
    // If provideCategoryViewModel returns null, this fails with a NullPointerException that
    // carries this message.
    return Preconditions.checkNotNull(
        instance.provideCategoryViewModel(feedsViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
