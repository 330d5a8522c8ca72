/*
 * Fetches design feeds through DataManager in three modes and reports to the navigator: loadFeeds
 * for the first page, loadMoreFeeds for older items and loadNewFeeds for newer ones. loadFeeds
 * stores recent_timestamp and old_timestamp. The later calls send old_timestamp to page backwards
 * or recent_timestamp to fetch newer items, and replace the stored value only when a response
 * carries a valid one. A response with status "1" holds a data array that parseDesignFeeds turns
 * into DesignFeed items, while status "0" carries a failure message. The fragment reads
 * isLoadingMore and isLoadMoreError to gate paging.
 */
package com.pellelix.dressdesigns.ui.main.home;

import com.pellelix.dressdesigns.data.DataManager;
import com.pellelix.dressdesigns.data.model.DesignFeed;
import com.pellelix.dressdesigns.data.model.Feed;
import com.pellelix.dressdesigns.data.sources.network.ApiCallback;
import com.pellelix.dressdesigns.rx.SchedulerProvider;
import com.pellelix.dressdesigns.ui.base.BaseViewModel;
import com.pellelix.dressdesigns.utils.StringUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeViewModel extends BaseViewModel<HomeNavigator> {
    /**
     * Set by loadFeeds; loadMoreFeeds and loadNewFeeds check them with StringUtils.isValid before
     * sending anything.
     */
    String recentTimeStamp, oldTimeStamp;
    /**
     * True only while a page request is in flight; every callback outcome of loadMoreFeeds clears
     * it.
     */
    boolean isLoadingMore;
    boolean isLoadMoreError;

    public HomeViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public void loadFeeds() {
        getNavigator().showProgress(true);

        getDataManager().loadFeeds(new ApiCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.optString("status");

                    // A status other than "0" or "1" matches neither branch, so only the progress
                    // bar is hidden and the list is left as it was.
                    if (status.equalsIgnoreCase("0")) {
                        String message = jsonObject.optString("message");
                        getNavigator().onErrorFailed(message, false);
                    } else if (status.equalsIgnoreCase("1")) {
                        // The timestamps are stored even when the data array turns out empty.
                        recentTimeStamp = jsonObject.optString("recent_timestamp");
                        oldTimeStamp = jsonObject.optString("old_timestamp");

                        // getJSONArray throws JSONException when "data" is missing, and the catch
                        // below reports that as a failure.
                        JSONArray jsonArrayData = jsonObject.getJSONArray("data");
                        ArrayList<DesignFeed> items = getDataManager().parseDesignFeeds(jsonArrayData);

                        if (items != null && !items.isEmpty()) {
                            ArrayList<Feed> feeds = new ArrayList<>();
                            // addAll works because DesignFeed is a Feed subtype.
                            feeds.addAll(items);

                            getNavigator().updateFeeds(feeds);
                        } else {
                            getNavigator().onErrorNoResults(false);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    getNavigator().onErrorFailed(e.getMessage(), false);
                } finally {
                    // finally hides progress on every response outcome, including an exception.
                    getNavigator().showProgress(false);
                }
            }

            @Override
            public void onErrorResponse(Throwable e) {
                getNavigator().showProgress(false);
                getNavigator().onErrorFailed(e.getMessage(), false);
            }
        });
    }

    public boolean isLoadingMore() {
        return isLoadingMore;
    }

    public void setLoadingMore(boolean loadingMore) {
        isLoadingMore = loadingMore;
    }

    public boolean isLoadMoreError() {
        return isLoadMoreError;
    }

    public void setLoadMoreError(boolean loadMoreError) {
        isLoadMoreError = loadMoreError;
    }

    public void loadMoreFeeds() {
        // Returns before setLoadingMore, so nothing is marked as in flight.
        if (!StringUtils.isValid(oldTimeStamp)) {
            return;
        }

        setLoadingMore(true);

        getDataManager().loadMoreFeeds(oldTimeStamp, new ApiCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.optString("status");

                    if (status.equalsIgnoreCase("0")) {
                        String message = jsonObject.optString("message");
                        getNavigator().onErrorFailed(message, true);
                    } else if (status.equalsIgnoreCase("1")) {
                        // If the response has no valid old_timestamp the stored one is kept, so
                        // the next page starts from the same point.
                        if (StringUtils.isValid(jsonObject.optString("old_timestamp"))) {
                            oldTimeStamp = jsonObject.optString("old_timestamp");
                        }

                        JSONArray jsonArrayData = jsonObject.getJSONArray("data");
                        ArrayList<DesignFeed> items = getDataManager().parseDesignFeeds(jsonArrayData);

                        if (items != null && !items.isEmpty()) {
                            ArrayList<Feed> feeds = new ArrayList<>();
                            feeds.addAll(items);

                            getNavigator().updateMoreFeeds(feeds);
                        } else {
                            getNavigator().onErrorNoResults(true);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The error is passed with isHandlingItem true, so the fragment shows an error
                    // row instead of the full panel.
                    getNavigator().onErrorFailed(e.getMessage(), true);
                } finally {
                    setLoadingMore(false);
                }
            }

            @Override
            public void onErrorResponse(Throwable e) {
                setLoadingMore(false);
                getNavigator().onErrorFailed(e.getMessage(), true);
            }
        });
    }

    /**
     * Refresh failures are silent: a status other than "1", a parse error or a network error only
     * ends the refresh spinner.
     */
    public void loadNewFeeds() {
        if (!StringUtils.isValid(recentTimeStamp)) {
            getNavigator().onSwipeRefreshEnded();
            return;
        }

        getDataManager().loadNewFeeds(recentTimeStamp, new ApiCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.optString("status");

                    if (status.equalsIgnoreCase("1")) {
                        // Keeps the previous timestamp when none is returned, so the next refresh
                        // asks from the same point.
                        if (StringUtils.isValid(jsonObject.optString("recent_timestamp"))) {
                            recentTimeStamp = jsonObject.optString("recent_timestamp");
                        }

                        JSONArray jsonArrayData = jsonObject.getJSONArray("data");
                        ArrayList<DesignFeed> items = getDataManager().parseDesignFeeds(jsonArrayData);

                        if (items != null && !items.isEmpty()) {
                            ArrayList<Feed> feeds = new ArrayList<>();
                            feeds.addAll(items);

                            getNavigator().updateNewFeeds(feeds);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // finally stops the spinner after every response, whatever its status or
                    // content.
                    getNavigator().onSwipeRefreshEnded();
                }
            }

            @Override
            public void onErrorResponse(Throwable e) {
                getNavigator().onSwipeRefreshEnded();
            }
        });
    }
}
