/*
 * Implements Dagger's Factory for ViewModelProvider.Factory. get first obtains a HomeViewModel
 * from its provider, then passes it to HomeFragmentModule.provideHomeViewModel, which wraps it in
 * a ViewModelProviderFactory; a null result is rejected by Preconditions.checkNotNull.
 */
package com.pellelix.dressdesigns.ui.main.home;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeFragmentModule_ProvideHomeViewModelFactory implements Factory<ViewModelProvider.Factory> {
  private final HomeFragmentModule module;

  private final Provider<HomeViewModel> homeViewModelProvider;

  public HomeFragmentModule_ProvideHomeViewModelFactory(HomeFragmentModule module,
      Provider<HomeViewModel> homeViewModelProvider) {
    this.module = module;
    this.homeViewModelProvider = homeViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The wrapped instance is whatever homeViewModelProvider returns for this call.
    return proxyProvideHomeViewModel(module, homeViewModelProvider.get());
  }

  public static HomeFragmentModule_ProvideHomeViewModelFactory create(HomeFragmentModule module,
      Provider<HomeViewModel> homeViewModelProvider) {
    return new HomeFragmentModule_ProvideHomeViewModelFactory(module, homeViewModelProvider);
  }

  public static ViewModelProvider.Factory proxyProvideHomeViewModel(HomeFragmentModule instance,
      HomeViewModel homeViewModel) {
    return Preconditions.checkNotNull(instance.provideHomeViewModel(homeViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
