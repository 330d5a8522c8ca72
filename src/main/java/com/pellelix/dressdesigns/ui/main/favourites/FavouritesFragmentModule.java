/*
 * Dagger calls favouritesViewModel first, since the factory method takes its result, and then
 * wraps that instance so the fragment's ViewModelProviders lookup returns it.
 */
package com.pellelix.dressdesigns.ui.main.favourites;

import androidx.lifecycle.ViewModelProvider;

import com.pellelix.dressdesigns.ViewModelProviderFactory;
import com.pellelix.dressdesigns.data.DataManager;
import com.pellelix.dressdesigns.rx.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

/**
 * Provides FavouritesViewModel and its factory in the Favourites scope.
 */
@Module
public class FavouritesFragmentModule {

    @Provides
    FavouritesViewModel favouritesViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        // A new instance is built each time one is requested, because the method carries no scope
        // annotation.
        return new FavouritesViewModel(dataManager, schedulerProvider);
    }

    @Provides
    ViewModelProvider.Factory provideFavouritesViewModel(FavouritesViewModel favouritesViewModel) {
        return new ViewModelProviderFactory<>(favouritesViewModel);
    }
}
