/*
 * Supplies HomeFragment's bindings: a HomeViewModel built from DataManager and SchedulerProvider,
 * and a ViewModelProvider.Factory wrapping that instance, which the fragment passes to
 * ViewModelProviders.
 */
package com.pellelix.dressdesigns.ui.main.home;

import androidx.lifecycle.ViewModelProvider;

import com.pellelix.dressdesigns.ViewModelProviderFactory;
import com.pellelix.dressdesigns.data.DataManager;
import com.pellelix.dressdesigns.rx.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeFragmentModule {
    @Provides
    HomeViewModel homeViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        return new HomeViewModel(dataManager, schedulerProvider);
    }

    @Provides
    ViewModelProvider.Factory provideHomeViewModel(HomeViewModel homeViewModel) {
        return new ViewModelProviderFactory<>(homeViewModel);
    }
}
