/*
 * Lets Dagger create FeedsViewModel instances for injection, keeping the module and both
 * dependency providers and checking the module's result for null.
 */
package com.pellelix.dressdesigns.ui.main.feeds;

import com.pellelix.dressdesigns.data.DataManager;
import com.pellelix.dressdesigns.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that builds a FeedsViewModel through FeedsFragmentModule.feedsViewModel. It fetches
 * dependencies from the providers on each get().
 */
public final class FeedsFragmentModule_FeedsViewModelFactory implements Factory<FeedsViewModel> {
  private final FeedsFragmentModule module;

  /**
   * Held as providers, so dependencies are resolved only when get() runs, not at construction.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public FeedsFragmentModule_FeedsViewModelFactory(
      FeedsFragmentModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public FeedsViewModel get() {
    // Since the module method calls the constructor, every call builds a new FeedsViewModel.
    return proxyFeedsViewModel(module, dataManagerProvider.get(), schedulerProvider.get());
  }

  /**
   * Static counterpart to the constructor, taking the same three arguments.
   */
  public static FeedsFragmentModule_FeedsViewModelFactory create(
      FeedsFragmentModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new FeedsFragmentModule_FeedsViewModelFactory(
        module, dataManagerProvider, schedulerProvider);
  }

  public static FeedsViewModel proxyFeedsViewModel(
      FeedsFragmentModule instance,
      DataManager dataManager,
      SchedulerProvider schedulerProvider) {
    // The module method isn't marked @Nullable, so a null result throws with this message instead
    // of being injected.
    return Preconditions.checkNotNull(instance.feedsViewModel(dataManager, schedulerProvider),"Cannot return null from a non-@Nullable @Provides method");
  }
}
