/*
 * Contract for locally stored app state: an intro-shown flag, the saved user and login status, and
 * a full-screen ad count.
 */
package com.pellelix.dressdesigns.data.sources.prefs;

import com.pellelix.dressdesigns.data.model.User;

public interface PreferencesHelper {
    void setAppIntroShown();

    boolean hasAppIntroShown();

    void saveUser(User user);

    User getUser();

    boolean isUserLoggedIn();

    void logoutUser();

    void setFullScreenAdCount(int count);

    int getFullScreenAdCount();
}
