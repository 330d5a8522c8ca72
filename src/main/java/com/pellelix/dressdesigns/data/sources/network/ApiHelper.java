/*
 * Contract for the remote design API, whose results arrive through ApiCallback as the raw body
 * text or the failure. Feeds come unfiltered or filtered by category, brand, event, decoration or
 * fabric id, each with a first-page, More and New call; categories and brands are single calls
 * without paging.
 */
package com.pellelix.dressdesigns.data.sources.network;

/**
 * The "More" calls take the old_timestamp cursor of the last page, the "New" calls the
 * recent_timestamp cursor of the newest items.
 */
public interface ApiHelper {
    /**
     * First page, with no cursor.
     */
    void loadFeeds(ApiCallback apiCallback);

    /**
     * The cursor is passed as given; AppApiHelper URL-encodes it into the query.
     */
    void loadMoreFeeds(String cursor, ApiCallback apiCallback);

    void loadNewFeeds(String cursor, ApiCallback apiCallback);

    void loadDesignCategories(ApiCallback apiCallback);

    void loadBrands(ApiCallback apiCallback);

    /**
     * categoryId is a DesignCategory id; the result is that category's first feed page.
     */
    void loadCategoryFeeds(int categoryId, ApiCallback apiCallback);

    void loadMoreCategoryFeeds(int categoryId, String cursor, ApiCallback apiCallback);

    void loadNewCategoryFeeds(int categoryId, String cursor, ApiCallback apiCallback);

    void loadBrandFeeds(int brandId, ApiCallback apiCallback);

    void loadMoreBrandFeeds(int brandId, String cursor, ApiCallback apiCallback);

    void loadNewBrandFeeds(int brandId, String cursor, ApiCallback apiCallback);

    void loadEventFeeds(int eventId, ApiCallback apiCallback);

    void loadMoreEventFeeds(int eventId, String cursor, ApiCallback apiCallback);

    void loadNewEventFeeds(int eventId, String cursor, ApiCallback apiCallback);

    void loadDecorationFeeds(int decorationId, ApiCallback apiCallback);

    void loadMoreDecorationFeeds(int decorationId, String cursor, ApiCallback apiCallback);

    void loadNewDecorationFeeds(int decorationId, String cursor, ApiCallback apiCallback);

    void loadFabricFeeds(int fabricId, ApiCallback apiCallback);

    void loadMoreFabricFeeds(int fabricId, String cursor, ApiCallback apiCallback);

    void loadNewFabricFeeds(int fabricId, String cursor, ApiCallback apiCallback);
}
