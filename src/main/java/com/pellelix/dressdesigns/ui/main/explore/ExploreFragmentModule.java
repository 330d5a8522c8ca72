/*
 * Dagger module for the explore screen: it builds an ExploreViewModel from DataManager and
 * SchedulerProvider and wraps that instance in a ViewModelProviderFactory, which serves as the
 * fragment's injected view model factory.
 */
package com.pellelix.dressdesigns.ui.main.explore;

import androidx.lifecycle.ViewModelProvider;

import com.pellelix.dressdesigns.ViewModelProviderFactory;
import com.pellelix.dressdesigns.data.DataManager;
import com.pellelix.dressdesigns.rx.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class ExploreFragmentModule {

    @Provides
    ExploreViewModel exploreViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        return new ExploreViewModel(dataManager, schedulerProvider);
    }

    @Provides
    ViewModelProvider.Factory provideExploreViewModel(ExploreViewModel viewModel) {
        return new ViewModelProviderFactory<>(viewModel);
    }
}
