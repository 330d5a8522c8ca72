/*
 * Dagger factory for the ViewModelProvider.Factory binding. get() takes a DetailViewModel from its
 * provider and passes it to DetailFragmentModule.provideDetailViewModel, which wraps it in a
 * ViewModelProviderFactory.
 */
package com.pellelix.dressdesigns.ui.main.detail;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DetailFragmentModule_ProvideDetailViewModelFactory implements Factory<ViewModelProvider.Factory> {
  private final DetailFragmentModule module;

  private final Provider<DetailViewModel> detailViewModelProvider;

  public DetailFragmentModule_ProvideDetailViewModelFactory(DetailFragmentModule module,
      Provider<DetailViewModel> detailViewModelProvider) {
    this.module = module;
    this.detailViewModelProvider = detailViewModelProvider;
  }

  /**
   * A new wrapper is built on every call, around whichever DetailViewModel the provider returns at
   * that moment.
   */
  @Override
  public ViewModelProvider.Factory get() {
    return proxyProvideDetailViewModel(module, detailViewModelProvider.get());
  }

  public static DetailFragmentModule_ProvideDetailViewModelFactory create(
      DetailFragmentModule module, Provider<DetailViewModel> detailViewModelProvider) {
    return new DetailFragmentModule_ProvideDetailViewModelFactory(module, detailViewModelProvider);
  }

  public static ViewModelProvider.Factory proxyProvideDetailViewModel(
      DetailFragmentModule instance, DetailViewModel detailViewModel) {
    return Preconditions.checkNotNull(instance.provideDetailViewModel(detailViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
