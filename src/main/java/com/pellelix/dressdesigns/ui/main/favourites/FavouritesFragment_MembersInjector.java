/*
 * Fills the one injected field of FavouritesFragment: injectMembers takes a
 * ViewModelProvider.Factory from the provider and assigns it directly. The field must not be
 * private, since the static helper writes it from this class. Injection has to run before the
 * fragment's getViewModel uses mViewModelFactory.
 */
package com.pellelix.dressdesigns.ui.main.favourites;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavouritesFragment_MembersInjector implements MembersInjector<FavouritesFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public FavouritesFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<FavouritesFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new FavouritesFragment_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FavouritesFragment instance) {
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(FavouritesFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
