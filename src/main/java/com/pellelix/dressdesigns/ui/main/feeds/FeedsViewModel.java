/*
 * Loads design feeds for one selected category, brand, event, decoration or fabric and reports the
 * results to a FeedsNavigator. feedType picks which entity's id is sent, so setFeedType and the
 * matching setter must be called before any load, and a navigator must be attached. loadFeeds
 * fetches the first page and stores two cursors from the response. loadMoreFeeds pages backward
 * from oldTimeStamp, and loadNewFeeds fetches items newer than recentTimeStamp. Each request's
 * callback hands the JSON text to its own parse method, which checks status, converts data through
 * DataManager.parseDesignFeeds and calls the navigator's update or error method.
 */
package com.pellelix.dressdesigns.ui.main.feeds;

import com.pellelix.dressdesigns.data.DataManager;
import com.pellelix.dressdesigns.data.model.Brand;
import com.pellelix.dressdesigns.data.model.Decoration;
import com.pellelix.dressdesigns.data.model.DesignCategory;
import com.pellelix.dressdesigns.data.model.DesignFeed;
import com.pellelix.dressdesigns.data.model.Event;
import com.pellelix.dressdesigns.data.model.Fabric;
import com.pellelix.dressdesigns.data.model.Feed;
import com.pellelix.dressdesigns.data.sources.network.ApiCallback;
import com.pellelix.dressdesigns.rx.SchedulerProvider;
import com.pellelix.dressdesigns.ui.base.BaseViewModel;
import com.pellelix.dressdesigns.utils.StringUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedsViewModel extends BaseViewModel<FeedsNavigator> {
    /**
     * Of these five, only the one matching feedType is read, and its getId() result selects the
     * feed, so it must be non-null when a load runs.
     */
    DesignCategory designCategory;
    Brand brand;
    Event event;
    Decoration decoration;
    Fabric fabric;
    /**
     * Compared case-insensitively with the five BUNDLE_KEY_ strings. A value matching none of them
     * sends no request, and a null value throws on the first load call.
     */
    String feedType;
    /**
     * Set true just before a load-more request. It is cleared either in that request's error
     * callback or in the finally of parseMoreFeedsResponse.
     */
    boolean isLoadingMore;
    /**
     * Changed only through setLoadMoreError and read only through its getter; nothing else in this
     * class touches it.
     */
    boolean isLoadMoreError;
    /**
     * Cursor for newer items, sent by loadNewFeeds. parseFeedsResponse always replaces it, while
     * parseNewFeedsResponse replaces it only when the response carries a valid value.
     */
    String recentTimeStamp;
    /**
     * Cursor for older items, sent by loadMoreFeeds. It follows the same replacement rules as
     * recentTimeStamp, with parseMoreFeedsResponse in place of parseNewFeedsResponse.
     */
    String oldTimeStamp;

    public FeedsViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }


    public void setFeedType(String feedType) {
        this.feedType = feedType;
    }

    public DesignCategory getDesignCategory() {
        return designCategory;
    }

    public void setDesignCategory(DesignCategory designCategory) {
        this.designCategory = designCategory;
    }

    public Brand getBrand() {
        return brand;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public Decoration getDecoration() {
        return decoration;
    }

    public void setDecoration(Decoration decoration) {
        this.decoration = decoration;
    }

    public Fabric getFabric() {
        return fabric;
    }

    public void setFabric(Fabric fabric) {
        this.fabric = fabric;
    }

    /**
     * Shows progress and then requests the first page for the selected entity. A success response
     * goes to parseFeedsResponse. A failure reports the throwable's message with isLoadMore false.
     */
    public void loadFeeds() {
        getNavigator().showProgress(true);
        if (feedType.equalsIgnoreCase("BUNDLE_KEY_CATEGORY")) {
            getDataManager().loadCategoryFeeds(getDesignCategory().getId(), new ApiCallback() {
                @Override
                public void onResponse(final String response) {
                    parseFeedsResponse(response);
                }

                @Override
                public void onErrorResponse(final Throwable throwable) {
                    getNavigator().onErrorFailed(throwable.getMessage(), false);
                }
            });
        } else if (feedType.equalsIgnoreCase("BUNDLE_KEY_BRAND")) {
            getDataManager().loadBrandFeeds(getBrand().getId(), new ApiCallback() {
                @Override
                public void onResponse(final String response) {
                    parseFeedsResponse(response);
                }

                @Override
                public void onErrorResponse(final Throwable throwable) {
                    getNavigator().onErrorFailed(throwable.getMessage(), false);
                }
            });
        } else if (feedType.equalsIgnoreCase("BUNDLE_KEY_EVENT")) {
            getDataManager().loadEventFeeds(getEvent().getId(), new ApiCallback() {
                @Override
                public void onResponse(final String response) {
                    parseFeedsResponse(response);
                }

                @Override
                public void onErrorResponse(final Throwable throwable) {
                    getNavigator().onErrorFailed(throwable.getMessage(), false);
                }
            });
        } else if (feedType.equalsIgnoreCase("BUNDLE_KEY_DECORATION")) {
            getDataManager().loadDecorationFeeds(getDecoration().getId(), new ApiCallback() {
                @Override
                public void onResponse(String response) {
                    parseFeedsResponse(response);
                }

                @Override
                public void onErrorResponse(final Throwable throwable) {
                    getNavigator().onErrorFailed(throwable.getMessage(), false);
                }
            });
        } else if (feedType.equalsIgnoreCase("BUNDLE_KEY_FABRIC")) {
            getDataManager().loadFabricFeeds(getFabric().getId(), new ApiCallback() {
                @Override
                public void onResponse(String response) {
                    parseFeedsResponse(response);
                }

                @Override
                public void onErrorResponse(final Throwable throwable) {
                    getNavigator().onErrorFailed(throwable.getMessage(), false);
                }
            });
        }
    }

    /**
     * Status "0" reports the server's message, and "1" delivers the page. Any other status,
     * including a missing one since optString then yields an empty string, changes nothing except
     * hiding progress.
     */
    private void parseFeedsResponse(final String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.optString("status");
            if (status.equalsIgnoreCase("0")) {
                String message = jsonObject.optString("message");
                getNavigator().onErrorFailed(message, false);
            } else if (status.equalsIgnoreCase("1")) {
                // Success
                recentTimeStamp = jsonObject.optString("recent_timestamp");
                // Both cursors are overwritten here unconditionally, with an empty string when a
                // key is missing, so a fresh load resets paging in both directions. The later load
                // methods then gate on StringUtils.isValid.
                oldTimeStamp = jsonObject.optString("old_timestamp");
                // getJSONArray throws JSONException when "data" is absent or not an array. The
                // catch below then reports it as a failure.
                JSONArray dataArray = jsonObject.getJSONArray("data");
                ArrayList<DesignFeed> designFeeds = getDataManager().parseDesignFeeds(dataArray);
                if (designFeeds != null && !designFeeds.isEmpty()) {
                    // The list is copied because ArrayList<DesignFeed> cannot be passed where
                    // ArrayList<Feed> is expected, even though each DesignFeed is added as a Feed.
                    ArrayList<Feed> feeds = new ArrayList<>();
                    feeds.addAll(designFeeds);
                    getNavigator().updateFeeds(feeds);
                } else {
                    // A null or empty parsed list counts as no results for the first page.
                    getNavigator().onErrorNoResults(false);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            getNavigator().onErrorFailed(e.getMessage(), false);
        } finally {
            // Runs on every path, including JSON errors and unrecognised status, so progress is
            // always hidden once a response arrives.
            getNavigator().showProgress(false);
        }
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

    /**
     * Requests the page older than oldTimeStamp for the selected entity. The loading flag is set
     * before the request, and each error callback clears it itself, because parseMoreFeedsResponse
     * and its finally are never reached on a failure.
     */
    public void loadMoreFeeds() {
        if (!StringUtils.isValid(oldTimeStamp)) return; // No timestamp

        setLoadingMore(true);
        if (feedType.equalsIgnoreCase("BUNDLE_KEY_CATEGORY")) {
            getDataManager().loadMoreCategoryFeeds(getDesignCategory().getId(), oldTimeStamp,
                    new ApiCallback() {
                @Override
                public void onResponse(final String response) {
                    parseMoreFeedsResponse(response);
                }

                @Override
                public void onErrorResponse(final Throwable throwable) {
                    setLoadingMore(false);
                    getNavigator().onErrorFailed(throwable.getMessage(), true);
                }
            });
        } else if (feedType.equalsIgnoreCase("BUNDLE_KEY_BRAND")) {
            getDataManager().loadMoreBrandFeeds(getBrand().getId(), oldTimeStamp,
                    new ApiCallback() {
                @Override
                public void onResponse(final String response) {
                    parseMoreFeedsResponse(response);
                }

                @Override
                public void onErrorResponse(final Throwable throwable) {
                    setLoadingMore(false);
                    getNavigator().onErrorFailed(throwable.getMessage(), true);
                }
            });
        } else if (feedType.equalsIgnoreCase("BUNDLE_KEY_EVENT")) {
            getDataManager().loadMoreEventFeeds(getEvent().getId(), oldTimeStamp,
                    new ApiCallback() {
                @Override
                public void onResponse(final String response) {
                    parseMoreFeedsResponse(response);
                }

                @Override
                public void onErrorResponse(final Throwable throwable) {
                    setLoadingMore(false);
                    getNavigator().onErrorFailed(throwable.getMessage(), true);
                }
            });
        } else if (feedType.equalsIgnoreCase("BUNDLE_KEY_DECORATION")) {
            getDataManager().loadMoreDecorationFeeds(getDecoration().getId(), oldTimeStamp,
                    new ApiCallback() {
                @Override
                public void onResponse(String response) {
                    parseMoreFeedsResponse(response);
                }

                @Override
                public void onErrorResponse(final Throwable throwable) {
                    setLoadingMore(false);
                    getNavigator().onErrorFailed(throwable.getMessage(), true);
                }
            });
        } else if (feedType.equalsIgnoreCase("BUNDLE_KEY_FABRIC")) {
            getDataManager().loadMoreFabricFeeds(getFabric().getId(), oldTimeStamp,
                    new ApiCallback() {
                @Override
                public void onResponse(String response) {
                    parseMoreFeedsResponse(response);
                }

                @Override
                public void onErrorResponse(final Throwable throwable) {
                    setLoadingMore(false);
                    getNavigator().onErrorFailed(throwable.getMessage(), true);
                }
            });
        }
    }

    /**
     * Handles a load-more response the same way as parseFeedsResponse, with isLoadMore true.
     * oldTimeStamp is replaced only by a valid value. For example, with the cursor at "A" and an
     * empty old_timestamp in the response, it stays "A", so the next loadMoreFeeds sends "A"
     * again.
     */
    private void parseMoreFeedsResponse(final String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.optString("status");
            if (status.equalsIgnoreCase("0")) {
                String message = jsonObject.optString("message");
                getNavigator().onErrorFailed(message, true);
            } else if (status.equalsIgnoreCase("1")) {
                // Success
                if (StringUtils.isValid(jsonObject.optString("old_timestamp"))) {
                    oldTimeStamp = jsonObject.optString("old_timestamp");
                }
                JSONArray dataArray = jsonObject.getJSONArray("data");
                ArrayList<DesignFeed> designFeeds = getDataManager().parseDesignFeeds(dataArray);
                if (designFeeds != null && !designFeeds.isEmpty()) {
                    ArrayList<Feed> feeds = new ArrayList<>();
                    feeds.addAll(designFeeds);
                    getNavigator().updateMoreFeeds(feeds);
                } else {
                    // An empty older page is reported with isLoadMore true, which separates it
                    // from an empty first load.
                    getNavigator().onErrorNoResults(true);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            getNavigator().onErrorFailed(e.getMessage(), true);
        } finally {
            // Clears the loading flag on every path, including JSON errors and unrecognised
            // status.
            setLoadingMore(false);
        }
    }

    /**
     * Pull-to-refresh: fetches items newer than recentTimeStamp. Without a valid cursor it ends
     * the refresh at once. A request failure only ends the refresh and reports no error to the
     * navigator.
     */
    public void loadNewFeeds() {
        if (!StringUtils.isValid(recentTimeStamp)) {
            getNavigator().onSwipeRefreshEnded(); // No timestamp
            return;
        }
        if (feedType.equalsIgnoreCase("BUNDLE_KEY_CATEGORY")) {
            getDataManager().loadNewCategoryFeeds(getDesignCategory().getId(), recentTimeStamp,
                    new ApiCallback() {
                @Override
                public void onResponse(final String response) {
                    parseNewFeedsResponse(response);
                }

                @Override
                public void onErrorResponse(final Throwable throwable) {
                    getNavigator().onSwipeRefreshEnded();
                }
            });
        } else if (feedType.equalsIgnoreCase("BUNDLE_KEY_BRAND")) {
            getDataManager().loadNewBrandFeeds(getBrand().getId(), recentTimeStamp, new ApiCallback() {
                @Override
                public void onResponse(final String response) {
                    parseNewFeedsResponse(response);
                }

                @Override
                public void onErrorResponse(final Throwable throwable) {
                    getNavigator().onSwipeRefreshEnded();
                }
            });
        } else if (feedType.equalsIgnoreCase("BUNDLE_KEY_EVENT")) {
            getDataManager().loadNewEventFeeds(getEvent().getId(), recentTimeStamp,
                    new ApiCallback() {
                @Override
                public void onResponse(final String response) {
                    parseNewFeedsResponse(response);
                }

                @Override
                public void onErrorResponse(final Throwable throwable) {
                    getNavigator().onSwipeRefreshEnded();
                }
            });
        } else if (feedType.equalsIgnoreCase("BUNDLE_KEY_DECORATION")) {
            getDataManager().loadNewDecorationFeeds(getDecoration().getId(), recentTimeStamp,
                    new ApiCallback() {
                @Override
                public void onResponse(String response) {
                    parseNewFeedsResponse(response);
                }

                @Override
                public void onErrorResponse(final Throwable throwable) {
                    getNavigator().onSwipeRefreshEnded();
                }
            });
        } else if (feedType.equalsIgnoreCase("BUNDLE_KEY_FABRIC")) {
            getDataManager().loadNewFabricFeeds(getFabric().getId(), recentTimeStamp,
                    new ApiCallback() {
                @Override
                public void onResponse(String response) {
                    parseNewFeedsResponse(response);
                }

                @Override
                public void onErrorResponse(final Throwable throwable) {
                    getNavigator().onSwipeRefreshEnded();
                }
            });
        }
    }


    /**
     * Only status "1" is acted on. recentTimeStamp moves forward only when the response carries a
     * valid value, and a non-empty list goes to updateNewFeeds. Status "0", an empty list and JSON
     * errors deliver nothing, and the finally ends the refresh on every path.
     */
    private void parseNewFeedsResponse(final String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.optString("status");
            if (status.equalsIgnoreCase("1")) {
                // Success
                if (StringUtils.isValid(jsonObject.optString("recent_timestamp"))) {
                    recentTimeStamp = jsonObject.optString("recent_timestamp");
                }

                JSONArray dataArray = jsonObject.getJSONArray("data");
                ArrayList<DesignFeed> designFeeds = getDataManager().parseDesignFeeds(dataArray);
                if (designFeeds != null && !designFeeds.isEmpty()) {
                    ArrayList<Feed> feeds = new ArrayList<>();
                    feeds.addAll(designFeeds);
                    getNavigator().updateNewFeeds(feeds);
                }
            }
        } catch (JSONException e) {
            // Here a parse failure is only logged; the refresh still ends in the finally below,
            // and no error callback is made.
            e.printStackTrace();
        } finally {
            getNavigator().onSwipeRefreshEnded();
        }
    }
}
