/*
 * Declares, via @ContributesAndroidInjector, an injector for MainActivity whose subcomponent
 * includes the activity's own module and seven fragment provider modules. Objects bound in those
 * modules are available only while injecting MainActivity and the fragments it hosts, not at
 * application level.
 */
package com.pellelix.dressdesigns.di.builder;

import com.pellelix.dressdesigns.ui.main.MainActivity;
import com.pellelix.dressdesigns.ui.main.MainActivityModule;
import com.pellelix.dressdesigns.ui.main.brands.BrandsFragmentProvider;
import com.pellelix.dressdesigns.ui.main.detail.DetailFragmentProvider;
import com.pellelix.dressdesigns.ui.main.explore.ExploreFragmentProvider;
import com.pellelix.dressdesigns.ui.main.favourites.FavouritesFragmentProvider;
import com.pellelix.dressdesigns.ui.main.feeds.FeedsFragmentProvider;
import com.pellelix.dressdesigns.ui.main.home.HomeFragmentProvider;
import com.pellelix.dressdesigns.ui.main.profile.ProfileFragmentProvider;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ActivityBuilder {

    /**
     * A fragment's injector can be reached from MainActivity's subcomponent only when its provider
     * module is listed here.
     */
    @ContributesAndroidInjector(modules = {
            MainActivityModule.class,
            HomeFragmentProvider.class,
            ExploreFragmentProvider.class,
            BrandsFragmentProvider.class,
            FeedsFragmentProvider.class,
            FavouritesFragmentProvider.class,
            DetailFragmentProvider.class,
            ProfileFragmentProvider.class})
    abstract MainActivity bindMainActivity();
}
