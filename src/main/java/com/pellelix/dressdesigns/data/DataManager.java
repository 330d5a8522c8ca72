/*
 * Joins the preferences, network, local and database helper contracts into one type with three
 * JSON parsing methods, so callers depend on a single object; each parse method may throw
 * JSONException when an array element is not a JSON object.
 */
package com.pellelix.dressdesigns.data;

import com.pellelix.dressdesigns.data.model.Brand;
import com.pellelix.dressdesigns.data.model.DesignCategory;
import com.pellelix.dressdesigns.data.model.DesignFeed;
import com.pellelix.dressdesigns.data.sources.db.DbHelper;
import com.pellelix.dressdesigns.data.sources.local.LocalHelper;
import com.pellelix.dressdesigns.data.sources.network.ApiHelper;
import com.pellelix.dressdesigns.data.sources.prefs.PreferencesHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public interface DataManager extends PreferencesHelper, ApiHelper, LocalHelper, DbHelper {
	ArrayList<DesignFeed> parseDesignFeeds(JSONArray jsonArray) throws JSONException;
	ArrayList<DesignCategory> parseDesignCategories(JSONArray jsonArray) throws JSONException;
    ArrayList<Brand> parseBrands(JSONArray jsonArray) throws JSONException;
}
