/*
 * Dagger provider for the ViewModelProvider.Factory. get fetches an ExploreViewModel from its
 * provider and passes it to ExploreFragmentModule.provideExploreViewModel. Nothing is cached, so
 * each get builds a new factory around whatever view model the provider returns. The static proxy
 * rejects a null result with NullPointerException.
 */
package com.pellelix.dressdesigns.ui.main.explore;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExploreFragmentModule_ProvideExploreViewModelFactory implements Factory<ViewModelProvider.Factory> {
  private final ExploreFragmentModule module;

  private final Provider<ExploreViewModel> exploreViewModelProvider;

  public ExploreFragmentModule_ProvideExploreViewModelFactory(ExploreFragmentModule module,
      Provider<ExploreViewModel> exploreViewModelProvider) {
    this.module = module;
    this.exploreViewModelProvider = exploreViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return proxyProvideExploreViewModel(module, exploreViewModelProvider.get());
  }

  public static ExploreFragmentModule_ProvideExploreViewModelFactory create(
      ExploreFragmentModule module, Provider<ExploreViewModel> exploreViewModelProvider) {
    return new ExploreFragmentModule_ProvideExploreViewModelFactory(module, exploreViewModelProvider);
  }

  public static ViewModelProvider.Factory proxyProvideExploreViewModel(
      ExploreFragmentModule instance, ExploreViewModel viewModel) {
    return Preconditions.checkNotNull(instance.provideExploreViewModel(viewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
