/*
 * Callbacks FeedsViewModel uses to drive the feed screen: lists for the first, newer and older
 * pages, progress, errors flagged by isLoadMore, and the end of a refresh.
 */
package com.pellelix.dressdesigns.ui.main.feeds;

import com.pellelix.dressdesigns.data.model.Feed;

import java.util.ArrayList;

public interface FeedsNavigator {
    void updateFeeds(ArrayList<Feed> feedItems);

    void updateNewFeeds(ArrayList<Feed> feedItems);

    void updateMoreFeeds(ArrayList<Feed> feedItems);

    void showProgress(boolean showWhenLoading);

    void onErrorFailed(String message, boolean isLoadMore);

    void onErrorNoResults(boolean isLoadMore);

    void onSwipeRefreshEnded();
}
