/*
 * Registers DetailFragment for Dagger Android injection, with DetailFragmentModule installed in
 * the subcomponent that injects it.
 */
package com.pellelix.dressdesigns.ui.main.detail;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class DetailFragmentProvider {

    @ContributesAndroidInjector(modules = DetailFragmentModule.class)
    abstract DetailFragment provideDetailFragmentFactory();

}
