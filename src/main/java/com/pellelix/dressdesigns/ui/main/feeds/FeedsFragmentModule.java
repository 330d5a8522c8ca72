/*
 * Dagger module giving FeedsFragment its view model: feedsViewModel builds one from the data
 * manager and scheduler provider, and provideFeedsViewModel wraps it in the factory injected into
 * mViewModelFactory.
 */
package com.pellelix.dressdesigns.ui.main.feeds;

import androidx.lifecycle.ViewModelProvider;

import com.pellelix.dressdesigns.ViewModelProviderFactory;
import com.pellelix.dressdesigns.data.DataManager;
import com.pellelix.dressdesigns.rx.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class FeedsFragmentModule {
    @Provides
    FeedsViewModel feedsViewModel(DataManager dataManager, SchedulerProvider schedulerProvider){
        return new FeedsViewModel(dataManager,schedulerProvider);
    }

    @Provides
    ViewModelProvider.Factory provideFeedsViewModel (FeedsViewModel feedsViewModel){
        return new ViewModelProviderFactory<>(feedsViewModel);
    }
}
