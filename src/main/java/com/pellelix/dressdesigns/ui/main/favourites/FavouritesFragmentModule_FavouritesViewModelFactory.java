/*
 * Dagger's Factory for the view model binding. Each get call pulls a DataManager and a
 * SchedulerProvider from their providers and passes them to the module's favouritesViewModel
 * method. The static proxy lets other code make the same call directly, and it rejects a null
 * result with a NullPointerException carrying the message shown.
 */
package com.pellelix.dressdesigns.ui.main.favourites;

import com.pellelix.dressdesigns.data.DataManager;
import com.pellelix.dressdesigns.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavouritesFragmentModule_FavouritesViewModelFactory implements Factory<FavouritesViewModel> {
  private final FavouritesFragmentModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public FavouritesFragmentModule_FavouritesViewModelFactory(
      FavouritesFragmentModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public FavouritesViewModel get() {
    // Dependencies are fetched on every call, so no instance is cached here.
    return proxyFavouritesViewModel(module, dataManagerProvider.get(), schedulerProvider.get());
  }

  public static FavouritesFragmentModule_FavouritesViewModelFactory create(
      FavouritesFragmentModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new FavouritesFragmentModule_FavouritesViewModelFactory(
        module, dataManagerProvider, schedulerProvider);
  }

  public static FavouritesViewModel proxyFavouritesViewModel(
      FavouritesFragmentModule instance,
      DataManager dataManager,
      SchedulerProvider schedulerProvider) {
    // The module method is not marked @Nullable, so a null result is treated as a broken binding.
    return Preconditions.checkNotNull(
        instance.favouritesViewModel(dataManager, schedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
