/*
 * Asks Dagger to create an injector for BrandsFragment, with BrandsFragmentModule installed in its
 * scope.
 */
package com.pellelix.dressdesigns.ui.main.brands;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class BrandsFragmentProvider {

    @ContributesAndroidInjector(modules = BrandsFragmentModule.class)
    abstract BrandsFragment provideBrandsFragmentFactory();
}
