/*
 * Declares a Dagger Android injector for FeedsFragment whose subcomponent installs
 * FeedsFragmentModule.
 */
package com.pellelix.dressdesigns.ui.main.feeds;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class FeedsFragmentProvider {

    @ContributesAndroidInjector(modules = FeedsFragmentModule.class)
    abstract FeedsFragment provideFeedsFragmentFactory();

}
