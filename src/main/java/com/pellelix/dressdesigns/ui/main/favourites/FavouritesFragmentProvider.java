/*
 * Registers FavouritesFragment for Android injection, with FavouritesFragmentModule installed in
 * its subcomponent so the fragment's factory field can be filled.
 */
package com.pellelix.dressdesigns.ui.main.favourites;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Provides FavouritesFragment that is injectable.
 */
@Module
public abstract class FavouritesFragmentProvider {

    @ContributesAndroidInjector(modules = FavouritesFragmentModule.class)
    abstract FavouritesFragment provideFavouritesFragmentFactory();
}
