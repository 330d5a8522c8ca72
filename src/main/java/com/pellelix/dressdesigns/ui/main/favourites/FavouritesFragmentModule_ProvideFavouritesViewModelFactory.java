/*
 * Dagger's Factory for the ViewModelProvider.Factory binding. Its get call first obtains a view
 * model from its provider and then passes it to the module's provideFavouritesViewModel, so the
 * two factories run in that order.
 */
package com.pellelix.dressdesigns.ui.main.favourites;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavouritesFragmentModule_ProvideFavouritesViewModelFactory implements Factory<ViewModelProvider.Factory> {
  private final FavouritesFragmentModule module;

  private final Provider<FavouritesViewModel> favouritesViewModelProvider;

  public FavouritesFragmentModule_ProvideFavouritesViewModelFactory(
      FavouritesFragmentModule module,
      Provider<FavouritesViewModel> favouritesViewModelProvider) {
    this.module = module;
    this.favouritesViewModelProvider = favouritesViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The view model is requested on every get call, before the module method runs.
    return proxyProvideFavouritesViewModel(module, favouritesViewModelProvider.get());
  }

  public static FavouritesFragmentModule_ProvideFavouritesViewModelFactory create(
      FavouritesFragmentModule module,
      Provider<FavouritesViewModel> favouritesViewModelProvider) {
    return new FavouritesFragmentModule_ProvideFavouritesViewModelFactory(module, favouritesViewModelProvider);
  }

  public static ViewModelProvider.Factory proxyProvideFavouritesViewModel(
      FavouritesFragmentModule instance,
      FavouritesViewModel favouritesViewModel) {
    // A null from the module method fails here with a NullPointerException instead of reaching the
    // fragment.
    return Preconditions.checkNotNull(
        instance.provideFavouritesViewModel(favouritesViewModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
