/*
 * Asks Dagger for an injector subcomponent for ProfileFragment that installs
 * ProfileFragmentModule.
 */
package com.pellelix.dressdesigns.ui.main.profile;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ProfileFragmentProvider {
    @ContributesAndroidInjector(modules = ProfileFragmentModule.class)
    abstract ProfileFragment provideProfileFragmentFactory();
}
