/*
 * Fills ExploreFragment's injected field: injectMembers takes a ViewModelProvider.Factory from its
 * provider and stores it in mViewModelFactory. The static injectMViewModelFactory does the
 * assignment directly. It can write the field from outside the class because the field is
 * package-private and this class sits in the same package.
 */
package com.pellelix.dressdesigns.ui.main.explore;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExploreFragment_MembersInjector implements MembersInjector<ExploreFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public ExploreFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<ExploreFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new ExploreFragment_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ExploreFragment instance) {
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(ExploreFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
