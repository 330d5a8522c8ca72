/*
 * Registers HomeFragment for Dagger Android injection, with HomeFragmentModule supplying its
 * bindings.
 */
package com.pellelix.dressdesigns.ui.main.home;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class HomeFragmentProvider {
    @ContributesAndroidInjector(modules = HomeFragmentModule.class)
    abstract HomeFragment provideHomeFragmentFactory();
}
