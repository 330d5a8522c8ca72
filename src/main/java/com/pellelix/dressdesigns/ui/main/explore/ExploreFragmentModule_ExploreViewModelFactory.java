/*
 * Dagger provider that makes an ExploreViewModel by calling ExploreFragmentModule.exploreViewModel
 * with a DataManager and a SchedulerProvider taken from their providers. Each get asks both
 * providers again and calls the module method again, and nothing is cached here.
 * proxyExploreViewModel makes the call itself and throws NullPointerException with the given
 * message if the module returns null. create is the static way to build this provider.
 */
package com.pellelix.dressdesigns.ui.main.explore;

import com.pellelix.dressdesigns.data.DataManager;
import com.pellelix.dressdesigns.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExploreFragmentModule_ExploreViewModelFactory implements Factory<ExploreViewModel> {
  private final ExploreFragmentModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ExploreFragmentModule_ExploreViewModelFactory(ExploreFragmentModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ExploreViewModel get() {
    return proxyExploreViewModel(module, dataManagerProvider.get(), schedulerProvider.get());
  }

  public static ExploreFragmentModule_ExploreViewModelFactory create(ExploreFragmentModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ExploreFragmentModule_ExploreViewModelFactory(module, dataManagerProvider, schedulerProvider);
  }

  public static ExploreViewModel proxyExploreViewModel(ExploreFragmentModule instance,
      DataManager dataManager, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(instance.exploreViewModel(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
