/*
 * Volley implementation of ApiHelper. Each method builds a path relative to the base URL, appends
 * an encoded cursor parameter for the More and New calls, and hands the path to get, which queues
 * a GET StringRequest on the one queue made in the constructor. Paths follow one pattern: feeds,
 * categories or brands at the top, and <collection>/<id>/feeds for each of the five filters. The
 * body reaches the callback as unparsed text.
 */
package com.pellelix.dressdesigns.data.sources.network;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pellelix.dressdesigns.R;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * GET requests against the base URL of the api_base_url string resource. Volley delivers both
 * outcomes on the main thread.
 */
@Singleton
public class AppApiHelper implements ApiHelper {

    /**
     * Both start with ?, so the cursor is the first and only query parameter, and paths used with
     * them must carry no query of their own.
     */
    private static final String OLD = "?old_timestamp=";
    private static final String RECENT = "?recent_timestamp=";

    private final RequestQueue mRequestQueue;
    /**
     * Joined to paths with no separator, so it must end in a slash: a base ending in /api/ gives
     * /api/feeds.
     */
    private final String mBaseUrl;

    @Inject
    public AppApiHelper(Context context) {
        // Volley.newRequestQueue starts its worker threads at once; this singleton keeps one queue
        // for all calls.
        mRequestQueue = Volley.newRequestQueue(context);
        // Read once, so a changed resource only applies to a new instance.
        mBaseUrl = context.getString(R.string.api_base_url);
    }

    @Override
    public void loadFeeds(ApiCallback apiCallback) {
        get("feeds", apiCallback);
    }

    /**
     * Uri.encode escapes the cursor, so a cursor of "a b" becomes old_timestamp=a%20b; a null
     * cursor encodes to null and is appended as the text null.
     */
    @Override
    public void loadMoreFeeds(String cursor, ApiCallback apiCallback) {
        get("feeds" + OLD + Uri.encode(cursor), apiCallback);
    }

    @Override
    public void loadNewFeeds(String cursor, ApiCallback apiCallback) {
        get("feeds" + RECENT + Uri.encode(cursor), apiCallback);
    }

    @Override
    public void loadDesignCategories(ApiCallback apiCallback) {
        get("categories", apiCallback);
    }

    @Override
    public void loadBrands(ApiCallback apiCallback) {
        get("brands", apiCallback);
    }

    /**
     * The int id is written in decimal: category 12 gives categories/12/feeds.
     */
    @Override
    public void loadCategoryFeeds(int categoryId, ApiCallback apiCallback) {
        get("categories/" + categoryId + "/feeds", apiCallback);
    }

    @Override
    public void loadMoreCategoryFeeds(int categoryId, String cursor, ApiCallback apiCallback) {
        get("categories/" + categoryId + "/feeds" + OLD + Uri.encode(cursor), apiCallback);
    }

    @Override
    public void loadNewCategoryFeeds(int categoryId, String cursor, ApiCallback apiCallback) {
        get("categories/" + categoryId + "/feeds" + RECENT + Uri.encode(cursor), apiCallback);
    }

    @Override
    public void loadBrandFeeds(int brandId, ApiCallback apiCallback) {
        get("brands/" + brandId + "/feeds", apiCallback);
    }

    @Override
    public void loadMoreBrandFeeds(int brandId, String cursor, ApiCallback apiCallback) {
        get("brands/" + brandId + "/feeds" + OLD + Uri.encode(cursor), apiCallback);
    }

    @Override
    public void loadNewBrandFeeds(int brandId, String cursor, ApiCallback apiCallback) {
        get("brands/" + brandId + "/feeds" + RECENT + Uri.encode(cursor), apiCallback);
    }

    @Override
    public void loadEventFeeds(int eventId, ApiCallback apiCallback) {
        get("events/" + eventId + "/feeds", apiCallback);
    }

    @Override
    public void loadMoreEventFeeds(int eventId, String cursor, ApiCallback apiCallback) {
        get("events/" + eventId + "/feeds" + OLD + Uri.encode(cursor), apiCallback);
    }

    @Override
    public void loadNewEventFeeds(int eventId, String cursor, ApiCallback apiCallback) {
        get("events/" + eventId + "/feeds" + RECENT + Uri.encode(cursor), apiCallback);
    }

    @Override
    public void loadDecorationFeeds(int decorationId, ApiCallback apiCallback) {
        get("decorations/" + decorationId + "/feeds", apiCallback);
    }

    @Override
    public void loadMoreDecorationFeeds(int decorationId, String cursor, ApiCallback apiCallback) {
        get("decorations/" + decorationId + "/feeds" + OLD + Uri.encode(cursor), apiCallback);
    }

    @Override
    public void loadNewDecorationFeeds(int decorationId, String cursor, ApiCallback apiCallback) {
        get("decorations/" + decorationId + "/feeds" + RECENT + Uri.encode(cursor), apiCallback);
    }

    @Override
    public void loadFabricFeeds(int fabricId, ApiCallback apiCallback) {
        get("fabrics/" + fabricId + "/feeds", apiCallback);
    }

    @Override
    public void loadMoreFabricFeeds(int fabricId, String cursor, ApiCallback apiCallback) {
        get("fabrics/" + fabricId + "/feeds" + OLD + Uri.encode(cursor), apiCallback);
    }

    @Override
    public void loadNewFabricFeeds(int fabricId, String cursor, ApiCallback apiCallback) {
        get("fabrics/" + fabricId + "/feeds" + RECENT + Uri.encode(cursor), apiCallback);
    }

    /**
     * Single exit point for every call: the full URL is base plus path, and nothing is returned or
     * kept, so callers have no handle to the queued request.
     */
    private void get(String path, final ApiCallback apiCallback) {
        mRequestQueue.add(new StringRequest(Request.Method.GET, mBaseUrl + path,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Receives the whole response body as one String.
                        apiCallback.onResponse(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Volley reports non-2xx statuses, timeouts and connection failures here;
                        // the VolleyError goes out as a plain Throwable.
                        apiCallback.onErrorResponse(error);
                    }
                }));
    }
}
