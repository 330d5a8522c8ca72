/*
 * Application that builds the Dagger component in onCreate and injects itself, filling the
 * dispatching injector that activityInjector hands out to activities. The injection runs right
 * after super.onCreate and before AppLogger.init, and activityInjector returns null until it has
 * run.
 */
package com.pellelix.dressdesigns;

import android.app.Activity;
import android.app.Application;

import com.pellelix.dressdesigns.di.component.DaggerAppComponent;
import com.pellelix.dressdesigns.utils.AppLogger;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import javax.inject.Inject;

public class DressDesigns extends Application implements HasActivityInjector {

    @Inject
    DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjector;

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityDispatchingAndroidInjector;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        DaggerAppComponent.builder()
                .application(this)
                .build()
                .inject(this);

        AppLogger.init();
    }
}
