/*
 * Declares that ExploreFragment gets its own Dagger injector, built with ExploreFragmentModule.
 */
package com.pellelix.dressdesigns.ui.main.explore;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ExploreFragmentProvider {
    @ContributesAndroidInjector (modules = {ExploreFragmentModule.class})
    abstract ExploreFragment provideExploreFragmentFactory();
}
