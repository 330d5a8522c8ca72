/*
 * Implements Dagger's Factory for HomeViewModel. On each get it pulls a DataManager and a
 * SchedulerProvider from their providers and passes them to HomeFragmentModule.homeViewModel. A
 * null result is rejected by Preconditions.checkNotNull with the given message, because the module
 * method is not marked @Nullable.
 */
package com.pellelix.dressdesigns.ui.main.home;

import com.pellelix.dressdesigns.data.DataManager;
import com.pellelix.dressdesigns.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeFragmentModule_HomeViewModelFactory implements Factory<HomeViewModel> {
  private final HomeFragmentModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public HomeFragmentModule_HomeViewModelFactory(HomeFragmentModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public HomeViewModel get() {
    // Each call builds a new HomeViewModel, since homeViewModel constructs one every time.
    return proxyHomeViewModel(module, dataManagerProvider.get(), schedulerProvider.get());
  }

  public static HomeFragmentModule_HomeViewModelFactory create(HomeFragmentModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new HomeFragmentModule_HomeViewModelFactory(module, dataManagerProvider, schedulerProvider);
  }

  public static HomeViewModel proxyHomeViewModel(HomeFragmentModule instance,
      DataManager dataManager, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(instance.homeViewModel(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
