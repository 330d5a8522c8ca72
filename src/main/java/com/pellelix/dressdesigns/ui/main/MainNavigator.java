/*
 * Callbacks the main view model can make on its screen: report an error or show a full-screen ad.
 */
package com.pellelix.dressdesigns.ui.main;

public interface MainNavigator {
    void handleError(Throwable throwable);

    void showFullScreenAd();
}
