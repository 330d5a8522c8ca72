/*
 * Dagger Factory for BrandsViewModel. Each get call takes a data manager and a scheduler provider
 * from their providers and passes them to BrandsFragmentModule.brandsViewModel through the static
 * proxy. The proxy throws with the stated message if that method returns null, since it is not
 * marked nullable. create is the static way to build this factory from the module and the two
 * providers.
 */
package com.pellelix.dressdesigns.ui.main.brands;

import com.pellelix.dressdesigns.data.DataManager;
import com.pellelix.dressdesigns.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrandsFragmentModule_BrandsViewModelFactory implements Factory<BrandsViewModel> {
  private final BrandsFragmentModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public BrandsFragmentModule_BrandsViewModelFactory(
      BrandsFragmentModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public BrandsViewModel get() {
    // The providers are queried on every call, and the module method constructs a new
    // BrandsViewModel each time, so separate calls do not share an instance.
    return proxyBrandsViewModel(
        module, dataManagerProvider.get(), schedulerProvider.get());
  }

  public static BrandsFragmentModule_BrandsViewModelFactory create(
      BrandsFragmentModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new BrandsFragmentModule_BrandsViewModelFactory(
        module, dataManagerProvider, schedulerProvider);
  }

  /** Proxies {@link BrandsFragmentModule#brandsViewModel(DataManager, SchedulerProvider)}. */
  public static BrandsViewModel proxyBrandsViewModel(
      BrandsFragmentModule instance,
      DataManager dataManager,
      SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(
        instance.brandsViewModel(dataManager, schedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
