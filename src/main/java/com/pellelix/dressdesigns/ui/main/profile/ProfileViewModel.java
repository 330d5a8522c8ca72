/*
 * Adds nothing to BaseViewModel beyond fixing the navigator type to ProfileNavigator and
 * forwarding both dependencies.
 */
package com.pellelix.dressdesigns.ui.main.profile;

import com.pellelix.dressdesigns.data.DataManager;
import com.pellelix.dressdesigns.rx.SchedulerProvider;
import com.pellelix.dressdesigns.ui.base.BaseViewModel;

public class ProfileViewModel extends BaseViewModel<ProfileNavigator> {
    public ProfileViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }
}
