/*
 * View model for the main screen. It adds nothing to BaseViewModel; it only passes the data
 * manager and scheduler provider up, with the navigator typed as MainNavigator.
 */
package com.pellelix.dressdesigns.ui.main;

import com.pellelix.dressdesigns.data.DataManager;
import com.pellelix.dressdesigns.rx.SchedulerProvider;
import com.pellelix.dressdesigns.ui.base.BaseViewModel;

@SuppressWarnings("WeakerAccess")
public class MainViewModel extends BaseViewModel<MainNavigator> {

    public MainViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }
}
