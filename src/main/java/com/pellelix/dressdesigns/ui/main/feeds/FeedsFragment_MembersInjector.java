/*
 * Injects the ViewModelProvider.Factory into a FeedsFragment by assigning its mViewModelFactory
 * field directly. injectMembers pulls a factory from the stored provider and delegates to the
 * static injectMViewModelFactory, which can also be called with a factory obtained elsewhere.
 */
package com.pellelix.dressdesigns.ui.main.feeds;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedsFragment_MembersInjector implements MembersInjector<FeedsFragment> {
    private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

    public FeedsFragment_MembersInjector(Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
        this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    }

    public static MembersInjector<FeedsFragment> create(
            Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
        return new FeedsFragment_MembersInjector(mViewModelFactoryProvider);
    }

    @Override
    public void injectMembers(FeedsFragment instance) {
        injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    }

    public static void injectMViewModelFactory(
            FeedsFragment instance, ViewModelProvider.Factory mViewModelFactory) {
        // Direct assignment needs the field to be non-private, and it overwrites any value already
        // set.
        instance.mViewModelFactory = mViewModelFactory;
    }
}
