/*
 * Dagger module that builds a ProfileViewModel from a DataManager and SchedulerProvider, then
 * wraps it in a ViewModelProviderFactory that the fragment receives as its
 * ViewModelProvider.Factory.
 */
package com.pellelix.dressdesigns.ui.main.profile;

import androidx.lifecycle.ViewModelProvider;

import com.pellelix.dressdesigns.ViewModelProviderFactory;
import com.pellelix.dressdesigns.data.DataManager;
import com.pellelix.dressdesigns.rx.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class ProfileFragmentModule {
    @Provides
    ProfileViewModel profileViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        return new ProfileViewModel(dataManager, schedulerProvider);
    }

    @Provides
    ViewModelProvider.Factory provideProfileViewModel(ProfileViewModel profileViewModel) {
        return new ViewModelProviderFactory<>(profileViewModel);
    }
}
