/*
 * Dagger module that builds MainViewModel from the injected DataManager and SchedulerProvider;
 * with no scope annotation, every request gets a new instance.
 */
package com.pellelix.dressdesigns.ui.main;

import com.pellelix.dressdesigns.data.DataManager;
import com.pellelix.dressdesigns.rx.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class MainActivityModule {

    @Provides
    MainViewModel provideMainViewModel(DataManager dataManager,
                                        SchedulerProvider schedulerProvider) {
        return new MainViewModel(dataManager, schedulerProvider);
    }
}
