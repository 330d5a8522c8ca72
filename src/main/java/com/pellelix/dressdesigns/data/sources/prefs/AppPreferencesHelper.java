/*
 * Persists an intro-shown flag, the signed-in user and a full-screen ad counter in one private
 * SharedPreferences file. saveUser writes id, name and email in a single edit. getUser reads them
 * back only after isUserLoggedIn finds an id. logoutUser removes the same three keys and leaves
 * the intro flag and ad count untouched. Every write goes through apply(), so readers in this
 * process see the new value at once while the disk write finishes later.
 */
package com.pellelix.dressdesigns.data.sources.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.pellelix.dressdesigns.data.model.User;
import com.pellelix.dressdesigns.di.PreferenceInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the values in the private SharedPreferences file named by prefFileName. The user is
 * stored as three keys; a stored id means logged in.
 */
@Singleton
public class AppPreferencesHelper implements PreferencesHelper {

    /**
     * These strings are the names stored on disk, so renaming one leaves values saved under the
     * old name unreachable.
     */
    private static final String PREF_KEY_APP_INTRO_SHOWN = "PREF_KEY_APP_INTRO_SHOWN";
    private static final String PREF_KEY_USER_ID = "PREF_KEY_USER_ID";
    private static final String PREF_KEY_USER_NAME = "PREF_KEY_USER_NAME";
    private static final String PREF_KEY_USER_EMAIL = "PREF_KEY_USER_EMAIL";
    private static final String PREF_KEY_FULL_SCREEN_AD_COUNT = "PREF_KEY_FULL_SCREEN_AD_COUNT";

    private final SharedPreferences mPrefs;

    @Inject
    public AppPreferencesHelper(Context context, @PreferenceInfo String prefFileName) {
        // MODE_PRIVATE limits the file to this app, and prefFileName selects which file on the
        // device is used.
        mPrefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
    }

    @Override
    public void setAppIntroShown() {
        // No method in this class sets the flag back to false, so once set it stays true until the
        // app's data is cleared.
        mPrefs.edit().putBoolean(PREF_KEY_APP_INTRO_SHOWN, true).apply();
    }

    @Override
    public boolean hasAppIntroShown() {
        return mPrefs.getBoolean(PREF_KEY_APP_INTRO_SHOWN, false);
    }

    @Override
    public void saveUser(User user) {
        // A null value in putString acts like remove, so a user whose getId() is null is not
        // counted as logged in afterwards.
        mPrefs.edit()
                .putString(PREF_KEY_USER_ID, user.getId())
                .putString(PREF_KEY_USER_NAME, user.getName())
                .putString(PREF_KEY_USER_EMAIL, user.getEmail())
                .apply();
    }

    /**
     * Returns null when no user is stored.
     */
    @Override
    public User getUser() {
        if (!isUserLoggedIn())
            return null;
        // Only the id is checked above, so name and email fall back to null when their keys are
        // missing.
        return new User(mPrefs.getString(PREF_KEY_USER_ID, null),
                mPrefs.getString(PREF_KEY_USER_NAME, null),
                mPrefs.getString(PREF_KEY_USER_EMAIL, null));
    }

    @Override
    public boolean isUserLoggedIn() {
        return mPrefs.getString(PREF_KEY_USER_ID, null) != null;
    }

    @Override
    public void logoutUser() {
        // All three removals go in one edit, so the stored user is never left half-cleared.
        mPrefs.edit()
                .remove(PREF_KEY_USER_ID)
                .remove(PREF_KEY_USER_NAME)
                .remove(PREF_KEY_USER_EMAIL)
                .apply();
    }

    @Override
    public void setFullScreenAdCount(int count) {
        mPrefs.edit().putInt(PREF_KEY_FULL_SCREEN_AD_COUNT, count).apply();
    }

    @Override
    public int getFullScreenAdCount() {
        // Returns 0 until a count has been saved.
        return mPrefs.getInt(PREF_KEY_FULL_SCREEN_AD_COUNT, 0);
    }
}
