package com.pellelix.dressdesigns.ui.main.detail;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the ViewModelProvider.Factory by wrapping a DetailViewModel taken from
 * detailViewModelProvider.
 */
public final class DetailFragmentModule_ProvideFavouritesViewModelFactory implements Factory<ViewModelProvider.Factory> {
  private final DetailFragmentModule module;

  private final Provider<DetailViewModel> detailViewModelProvider;

  public DetailFragmentModule_ProvideFavouritesViewModelFactory(DetailFragmentModule module,
      Provider<DetailViewModel> detailViewModelProvider) {
    this.module = module;
    this.detailViewModelProvider = detailViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // A fresh view model is requested from the provider on every call.
    return proxyProvideFavouritesViewModel(module, detailViewModelProvider.get());
  }

  public static DetailFragmentModule_ProvideFavouritesViewModelFactory create(
      DetailFragmentModule module, Provider<DetailViewModel> detailViewModelProvider) {
    return new DetailFragmentModule_ProvideFavouritesViewModelFactory(module, detailViewModelProvider);
  }

  public static ViewModelProvider.Factory proxyProvideFavouritesViewModel(
      DetailFragmentModule instance, DetailViewModel favouritesViewModel) {
    // A null factory from the module fails here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideFavouritesViewModel(favouritesViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
