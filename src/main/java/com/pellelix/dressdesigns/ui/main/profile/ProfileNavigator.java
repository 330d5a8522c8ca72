/*
 * Callback for errors; ProfileFragment implements it and sets itself as the view model's
 * navigator.
 */
package com.pellelix.dressdesigns.ui.main.profile;

public interface ProfileNavigator {
    void handleError(Throwable throwable);
}
