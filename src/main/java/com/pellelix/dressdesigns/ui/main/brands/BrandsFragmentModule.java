/*
 * Dagger module for the brands screen. It builds a BrandsViewModel from the data manager and
 * scheduler provider, then wraps that instance in a ViewModelProviderFactory. That factory is what
 * BrandsFragment receives as its injected mViewModelFactory.
 */
package com.pellelix.dressdesigns.ui.main.brands;

import androidx.lifecycle.ViewModelProvider;

import com.pellelix.dressdesigns.ViewModelProviderFactory;
import com.pellelix.dressdesigns.data.DataManager;
import com.pellelix.dressdesigns.rx.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class BrandsFragmentModule {

    @Provides
    BrandsViewModel brandsViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        return new BrandsViewModel(dataManager, schedulerProvider);
    }

    @Provides
    ViewModelProvider.Factory provideBrandsViewModel(BrandsViewModel brandsViewModel) {
        return new ViewModelProviderFactory<>(brandsViewModel);
    }
}
