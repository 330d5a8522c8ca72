/*
 * Injects HomeFragment's mViewModelFactory field. injectMembers fetches a factory from the
 * provider and assigns it directly, which works only because the field is not private and this
 * class shares its package. Injection has to finish before the fragment's getViewModel reads the
 * field.
 */
package com.pellelix.dressdesigns.ui.main.home;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public HomeFragment_MembersInjector(Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new HomeFragment_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(HomeFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
