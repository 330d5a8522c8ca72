/*
 * Supplies DetailFragment's view model. It builds a DetailViewModel from the DataManager and
 * SchedulerProvider, then wraps that instance in a ViewModelProviderFactory, which the fragment
 * receives as its injected ViewModelProvider.Factory.
 */
package com.pellelix.dressdesigns.ui.main.detail;

import androidx.lifecycle.ViewModelProvider;

import com.pellelix.dressdesigns.ViewModelProviderFactory;
import com.pellelix.dressdesigns.data.DataManager;
import com.pellelix.dressdesigns.rx.SchedulerProvider;

import dagger.Provides;

@dagger.Module
public class DetailFragmentModule {
    @Provides
    DetailViewModel detailViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        return new DetailViewModel(dataManager, schedulerProvider);
    }

    @Provides
    ViewModelProvider.Factory provideDetailViewModel(DetailViewModel detailViewModel) {
        return new ViewModelProviderFactory<>(detailViewModel);
    }
}
