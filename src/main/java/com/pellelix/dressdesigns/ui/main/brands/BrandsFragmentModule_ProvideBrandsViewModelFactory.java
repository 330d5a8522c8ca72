/*
 * Dagger Factory for the brands screen's ViewModelProvider.Factory. get obtains a BrandsViewModel
 * from its provider and hands it to BrandsFragmentModule.provideBrandsViewModel, which wraps it.
 * The static proxy throws with the given message if the module returns null. create builds this
 * factory from the module and the view model provider.
 */
package com.pellelix.dressdesigns.ui.main.brands;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrandsFragmentModule_ProvideBrandsViewModelFactory implements Factory<ViewModelProvider.Factory> {
  private final BrandsFragmentModule module;

  private final Provider<BrandsViewModel> brandsViewModelProvider;

  public BrandsFragmentModule_ProvideBrandsViewModelFactory(
      BrandsFragmentModule module, Provider<BrandsViewModel> brandsViewModelProvider) {
    this.module = module;
    this.brandsViewModelProvider = brandsViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Each call fetches a view model from the provider and wraps it again, so the result is never
    // reused across calls.
    return proxyProvideBrandsViewModel(module, brandsViewModelProvider.get());
  }

  public static BrandsFragmentModule_ProvideBrandsViewModelFactory create(
      BrandsFragmentModule module, Provider<BrandsViewModel> brandsViewModelProvider) {
    return new BrandsFragmentModule_ProvideBrandsViewModelFactory(
        module, brandsViewModelProvider);
  }

  /** Proxies {@link BrandsFragmentModule#provideBrandsViewModel(BrandsViewModel)}. */
  public static ViewModelProvider.Factory proxyProvideBrandsViewModel(
      BrandsFragmentModule instance, BrandsViewModel brandsViewModel) {
    return Preconditions.checkNotNull(
        instance.provideBrandsViewModel(brandsViewModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
