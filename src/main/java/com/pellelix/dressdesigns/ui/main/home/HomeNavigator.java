/*
 * Callbacks through which HomeViewModel reports load results to HomeFragment. isHandlingItem is
 * false for the first load, which uses the full retry panel, and true for paging, which uses a row
 * at the end of the list.
 */
package com.pellelix.dressdesigns.ui.main.home;

import com.pellelix.dressdesigns.data.model.Feed;

import java.util.ArrayList;

public interface HomeNavigator {
    void showProgress(boolean show);
    void onErrorFailed(String message, boolean isHandlingItem);
    void onErrorNoResults(boolean isHandlingItem);
    void updateFeeds(ArrayList<Feed> feeds);
    void updateMoreFeeds(ArrayList<Feed> feeds);
    void updateNewFeeds(ArrayList<Feed> feeds);
    void onSwipeRefreshEnded();
}
