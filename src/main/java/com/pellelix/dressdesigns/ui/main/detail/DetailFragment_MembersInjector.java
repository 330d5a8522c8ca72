/*
 * Fills DetailFragment's injected field. injectMembers takes a ViewModelProvider.Factory from its
 * provider and assigns it to mViewModelFactory, which getViewModel then passes to
 * ViewModelProviders.
 */
package com.pellelix.dressdesigns.ui.main.detail;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailFragment_MembersInjector implements MembersInjector<DetailFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public DetailFragment_MembersInjector(Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<DetailFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new DetailFragment_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DetailFragment instance) {
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  /**
   * Direct assignment works because mViewModelFactory has package access and this class is in the
   * same package. It must run before the fragment calls getViewModel.
   */
  public static void injectMViewModelFactory(DetailFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
