/*
 * Supplies the application-wide bindings: the Context, the Room database, a scheduler provider,
 * and the helper interfaces for database, preferences, network and local data plus the data
 * manager. Each interface is bound to its App implementation, so changing an implementation
 * touches only one method here. Two String bindings exist, told apart by the @DatabaseInfo and
 * @PreferenceInfo qualifiers.
 */
package com.pellelix.dressdesigns.di.module;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import com.pellelix.dressdesigns.data.AppDataManager;
import com.pellelix.dressdesigns.data.DataManager;
import com.pellelix.dressdesigns.data.sources.db.AppDatabase;
import com.pellelix.dressdesigns.data.sources.db.AppDbHelper;
import com.pellelix.dressdesigns.data.sources.db.DbHelper;
import com.pellelix.dressdesigns.data.sources.local.AppLocalHelper;
import com.pellelix.dressdesigns.data.sources.local.LocalHelper;
import com.pellelix.dressdesigns.data.sources.network.ApiHelper;
import com.pellelix.dressdesigns.data.sources.network.AppApiHelper;
import com.pellelix.dressdesigns.data.sources.prefs.AppPreferencesHelper;
import com.pellelix.dressdesigns.data.sources.prefs.PreferencesHelper;
import com.pellelix.dressdesigns.di.DatabaseInfo;
import com.pellelix.dressdesigns.di.PreferenceInfo;
import com.pellelix.dressdesigns.rx.AppSchedulerProvider;
import com.pellelix.dressdesigns.rx.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    @Provides
    @Singleton
    Context provideContext(Application application) {
        // The Application itself serves as the Context, so singletons that keep it do not hold on
        // to an activity.
        return application;
    }

    @Provides
    @DatabaseInfo
    String provideDatabaseName() {
        return "dress_designs.db";
    }

    @Provides
    @Singleton
    AppDatabase provideAppDatabase(@DatabaseInfo String databaseName, Context context) {
        // @Singleton makes the component keep one database object; its file name comes from
        // provideDatabaseName.
        return Room.databaseBuilder(context, AppDatabase.class, databaseName).build();
    }

    @Provides
    @Singleton
    DbHelper provideDbHelper(AppDbHelper appDbHelper) {
        return appDbHelper;
    }

    @Provides
    @PreferenceInfo
    String providePreferenceName() {
        // This is the file name given to AppPreferencesHelper; renaming it starts a fresh file,
        // and values saved earlier stay in the old one.
        return "dress_designs_pref";
    }

    @Provides
    @Singleton
    PreferencesHelper providePreferencesHelper(AppPreferencesHelper appPreferencesHelper) {
        return appPreferencesHelper;
    }

    @Provides
    @Singleton
    ApiHelper provideApiHelper(AppApiHelper appApiHelper) {
        return appApiHelper;
    }

    @Provides
    @Singleton
    LocalHelper provideLocalHelper(AppLocalHelper appLocalHelper) {
        return appLocalHelper;
    }

    @Provides
    @Singleton
    DataManager provideDataManager(AppDataManager appDataManager) {
        return appDataManager;
    }

    /**
     * This binding is not scoped, so each injection point gets a new AppSchedulerProvider.
     */
    @Provides
    SchedulerProvider provideSchedulerProvider() {
        return new AppSchedulerProvider();
    }
}
