/*
 * Dagger factory for the module's detailViewModel binding. It holds the module plus providers for
 * its two dependencies, and every get() pulls current values from those providers and passes them
 * through the static proxy, which also rejects a null result.
 */
package com.pellelix.dressdesigns.ui.main.detail;

import com.pellelix.dressdesigns.data.DataManager;
import com.pellelix.dressdesigns.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a DetailViewModel by calling the module's detailViewModel with the current
 * DataManager and SchedulerProvider.
 */
public final class DetailFragmentModule_DetailViewModelFactory implements Factory<DetailViewModel> {
  private final DetailFragmentModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public DetailFragmentModule_DetailViewModelFactory(DetailFragmentModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Both providers are asked again on every call, so whether the dependencies are shared depends
   * on their scoping. The module method itself constructs a new DetailViewModel each time.
   */
  @Override
  public DetailViewModel get() {
    return proxyDetailViewModel(module, dataManagerProvider.get(), schedulerProvider.get());
  }

  /**
   * Static route to the same factory the constructor builds.
   */
  public static DetailFragmentModule_DetailViewModelFactory create(
      DetailFragmentModule module, Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new DetailFragmentModule_DetailViewModelFactory(module, dataManagerProvider, schedulerProvider);
  }

  public static DetailViewModel proxyDetailViewModel(DetailFragmentModule instance,
      DataManager dataManager, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(instance.detailViewModel(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
