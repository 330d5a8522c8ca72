/*
 * Fills BrandsFragment's injected field. injectMembers takes a ViewModelProvider.Factory from the
 * provider and assigns it straight to mViewModelFactory. That direct assignment needs the field to
 * be visible within the package. The static inject method can also set the field with a factory
 * obtained elsewhere.
 */
package com.pellelix.dressdesigns.ui.main.brands;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandsFragment_MembersInjector implements MembersInjector<BrandsFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public BrandsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<BrandsFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new BrandsFragment_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BrandsFragment instance) {
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(
      BrandsFragment instance, ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
