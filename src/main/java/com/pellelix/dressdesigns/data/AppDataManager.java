/*
 * Brings all app data access behind one injected object: preference, network and database calls
 * are passed straight to their helper objects, while the JSON arrays returned by the API are
 * turned into model lists here. Network loads return nothing: each one hands the caller's
 * ApiCallback to ApiHelper, and the result comes back through that callback. Database calls pass
 * back the RxJava Observable that DbHelper creates. The helpers are set once in the constructor
 * and never replaced, so every caller of this object works against the same set of helpers.
 */
package com.pellelix.dressdesigns.data;

import android.content.Context;

import com.pellelix.dressdesigns.data.model.Brand;
import com.pellelix.dressdesigns.data.model.Decoration;
import com.pellelix.dressdesigns.data.model.DesignCategory;
import com.pellelix.dressdesigns.data.model.DesignFeed;
import com.pellelix.dressdesigns.data.model.Event;
import com.pellelix.dressdesigns.data.model.Fabric;
import com.pellelix.dressdesigns.data.model.User;
import com.pellelix.dressdesigns.data.sources.db.DbHelper;
import com.pellelix.dressdesigns.data.sources.db.model.Favourite;
import com.pellelix.dressdesigns.data.sources.local.LocalHelper;
import com.pellelix.dressdesigns.data.sources.network.ApiCallback;
import com.pellelix.dressdesigns.data.sources.network.ApiHelper;
import com.pellelix.dressdesigns.data.sources.prefs.PreferencesHelper;
import com.pellelix.dressdesigns.utils.MathUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class AppDataManager implements DataManager{

	private static final String TAG = "AppDataManager";

	private final Context mContext;
	private final DbHelper mDbHelper;
	private final PreferencesHelper mPreferencesHelper;
	private final ApiHelper mApiHelper;
	private final LocalHelper mLocalHelper;

	@Inject
	public AppDataManager(Context context, DbHelper dbHelper,
	                      PreferencesHelper preferencesHelper,
	                      ApiHelper apiHelper, LocalHelper localHelper) {
		mContext = context;
		mDbHelper = dbHelper;
		mPreferencesHelper = preferencesHelper;
		mApiHelper = apiHelper;
		mLocalHelper = localHelper;
	}

	/**
	 * Builds one DesignFeed for each array element, in array order; a null or empty array gives an
	 * empty list, never null. getJSONObject throws JSONException if any element is not an object,
	 * which ends the whole parse, so no partial list is returned. Missing keys fall back to the
	 * opt* defaults: 0 for ints and "" for strings. For example, {"id":5,"title":"A"} gives id 5,
	 * title "A", price "", an empty category list, and no event, brand, decoration or fabric set.
	 */
	@Override
	public ArrayList<DesignFeed> parseDesignFeeds(JSONArray jsonArray) throws JSONException {
		ArrayList<DesignFeed> feeds = new ArrayList<>();
		if(jsonArray != null && jsonArray.length() > 0) {
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				DesignFeed feed = new DesignFeed();
				feed.setId(jsonObject.optInt("id"));
				feed.setTitle(jsonObject.optString("title"));
				feed.setThumbnail(jsonObject.optString("thumbnail"));
				feed.setPrice(jsonObject.optString("price"));
				// JSON keys differ from field names here: "shoplink" fills the shop link and
				// "date_created" fills the date.
				feed.setShopLink(jsonObject.optString("shoplink"));
				feed.setDate(jsonObject.optString("date_created"));
				ArrayList<DesignCategory> designCategories = new ArrayList<>();
				// If "category" is missing or is not an array, optJSONArray returns null, and the
				// feed still gets an empty list rather than none.
				JSONArray jsonArrayCategories = jsonObject.optJSONArray("category");
				if(jsonArrayCategories != null && jsonArrayCategories.length() > 0) {
					for (int j = 0; j < jsonArrayCategories.length(); j++) {
						// Nested categories carry only id, name and thumbnail; description and
						// count are filled only by parseDesignCategories.
						JSONObject jsonObjectCategory = jsonArrayCategories.getJSONObject(j);
						DesignCategory category = new DesignCategory();
						category.setId(jsonObjectCategory.optInt("id"));
						category.setTitle(jsonObjectCategory.optString("name"));
						category.setThumbnail(jsonObjectCategory.optString("thumbnail"));
						designCategories.add(category);
					}
				}
				feed.setDesignCategories(designCategories);
				// Each nested object (event, brand, decoration, fabric) is set only when present
				// as a JSON object; otherwise that setter is never called and the feed keeps its
				// default.
				JSONObject eventJson = jsonObject.optJSONObject("event");
				if(eventJson != null) {
					Event event = new Event();
					event.setId(eventJson.optInt("id"));
					event.setTitle(eventJson.optString("name"));
					feed.setEvent(event);
				}
				JSONObject brandJson = jsonObject.optJSONObject("brand");
				if(brandJson != null) {
					Brand brand = new Brand();
					brand.setId(brandJson.optInt("id"));
					brand.setTitle(brandJson.optString("name"));
					brand.setThumbnail(brandJson.optString("thumbnail"));
					feed.setBrand(brand);
				}
				JSONObject decorationJson = jsonObject.optJSONObject("decoration");
				if(decorationJson != null) {
					Decoration decoration = new Decoration();
					decoration.setId(decorationJson.optInt("id"));
					decoration.setTitle(decorationJson.optString("name"));
					feed.setDecoration(decoration);
				}
				JSONObject fabricJson = jsonObject.optJSONObject("fabric");
				if(fabricJson != null) {
					Fabric fabric = new Fabric();
					fabric.setId(fabricJson.optInt("id"));
					fabric.setTitle(fabricJson.optString("name"));
					feed.setFabric(fabric);
				}
				feeds.add(feed);
			}
		}
		return feeds;
	}

	@Override
	public ArrayList<DesignCategory> parseDesignCategories(JSONArray jsonArray) throws JSONException {
		ArrayList<DesignCategory> designCategories = new ArrayList<>();
		if(jsonArray != null && jsonArray.length() > 0) {
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				DesignCategory category = new DesignCategory();
				category.setId(jsonObject.optInt("id"));
				category.setTitle(jsonObject.optString("name"));
				category.setDescription(jsonObject.optString("description"));
				category.setThumbnail(jsonObject.optString("thumbnail"));
				category.setCount(jsonObject.optInt("count"));
				designCategories.add(category);
			}
		}
		return designCategories;
	}

	@Override
	public ArrayList<Brand> parseBrands(JSONArray jsonArray) throws JSONException {
		ArrayList<Brand> brands = new ArrayList<>();
		if(jsonArray != null && jsonArray.length() > 0) {
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				Brand brand = new Brand();
				brand.setId(jsonObject.optInt("id"));
				brand.setTitle(jsonObject.optString("name"));
				brand.setDescription(jsonObject.optString("description"));
				brand.setThumbnail(jsonObject.optString("thumbnail"));
				brand.setWebsite(jsonObject.optString("website_url"));
				// Count is not read from the JSON. It is set from MathUtils.getRandomNumber(), so
				// it matches no server field and can change each time the same data is parsed.
				brand.setCount(MathUtils.getRandomNumber());
				brands.add(brand);
			}
		}
		return brands;
	}

	/**
	 * The intro flag, user and login state are kept by PreferencesHelper; these methods add no
	 * logic of their own.
	 */
	@Override
	public void setAppIntroShown() {
		mPreferencesHelper.setAppIntroShown();
	}

	@Override
	public boolean hasAppIntroShown() {
		return mPreferencesHelper.hasAppIntroShown();
	}

	@Override
	public void saveUser(User user) {
		mPreferencesHelper.saveUser(user);
	}

	@Override
	public User getUser() {
		return mPreferencesHelper.getUser();
	}

	@Override
	public boolean isUserLoggedIn() {
		return mPreferencesHelper.isUserLoggedIn();
	}

	@Override
	public void logoutUser() {
		mPreferencesHelper.logoutUser();

	}

	/**
	 * Each load method forwards its arguments unchanged and returns at once; the response is
	 * delivered through apiCallback, and the caller can pass it to the parse methods above.
	 */
	@Override
	public void loadFeeds(ApiCallback apiCallback) {
		mApiHelper.loadFeeds(apiCallback);
	}

	/**
	 * The cursor is passed to ApiHelper as is; this class neither checks nor stores it.
	 */
	@Override
	public void loadMoreFeeds(String cursor, ApiCallback apiCallback) {
		mApiHelper.loadMoreFeeds(cursor, apiCallback);
	}

	@Override
	public void loadNewFeeds(String cursor, ApiCallback apiCallback) {
		mApiHelper.loadNewFeeds(cursor, apiCallback);
	}

	@Override
	public void loadDesignCategories(ApiCallback apiCallback) {
		mApiHelper.loadDesignCategories(apiCallback);
	}

	@Override
	public void loadBrands(ApiCallback apiCallback) {
		mApiHelper.loadBrands(apiCallback);
	}

	/**
	 * Category, brand, event, decoration and fabric each have the same three calls: a first load
	 * by id, a "more" load with a cursor, and a "new" load with a cursor.
	 */
	@Override
	public void loadCategoryFeeds(int categoryId, ApiCallback apiCallback) {
		mApiHelper.loadCategoryFeeds(categoryId, apiCallback);
	}

	@Override
	public void loadMoreCategoryFeeds(int categoryId, String cursor, ApiCallback apiCallback) {
		mApiHelper.loadMoreCategoryFeeds(categoryId, cursor, apiCallback);
	}

	@Override
	public void loadNewCategoryFeeds(int categoryId, String cursor, ApiCallback apiCallback) {
		mApiHelper.loadNewCategoryFeeds(categoryId, cursor, apiCallback);
	}

	@Override
	public void loadBrandFeeds(int brandId, ApiCallback apiCallback) {
		mApiHelper.loadBrandFeeds(brandId, apiCallback);
	}

	@Override
	public void loadMoreBrandFeeds(int brandId, String cursor, ApiCallback apiCallback) {
		mApiHelper.loadMoreBrandFeeds(brandId, cursor, apiCallback);
	}

	@Override
	public void loadNewBrandFeeds(int brandId, String cursor, ApiCallback apiCallback) {
		mApiHelper.loadNewBrandFeeds(brandId, cursor, apiCallback);
	}

	@Override
	public void loadEventFeeds(int eventId, ApiCallback apiCallback) {
		mApiHelper.loadEventFeeds(eventId, apiCallback);
	}

	@Override
	public void loadMoreEventFeeds(int eventId, String cursor, ApiCallback apiCallback) {
		mApiHelper.loadMoreEventFeeds(eventId, cursor, apiCallback);
	}

	@Override
	public void loadNewEventFeeds(int eventId, String cursor, ApiCallback apiCallback) {
		mApiHelper.loadNewEventFeeds(eventId, cursor, apiCallback);
	}

	@Override
	public void loadDecorationFeeds(int decorationId, ApiCallback apiCallback) {
		mApiHelper.loadDecorationFeeds(decorationId, apiCallback);
	}

	@Override
	public void loadMoreDecorationFeeds(int decorationId, String cursor, ApiCallback apiCallback) {
		mApiHelper.loadMoreDecorationFeeds(decorationId, cursor, apiCallback);
	}

	@Override
	public void loadNewDecorationFeeds(int decorationId, String cursor, ApiCallback apiCallback) {
		mApiHelper.loadNewDecorationFeeds(decorationId, cursor, apiCallback);
	}

	@Override
	public void loadFabricFeeds(int fabricId, ApiCallback apiCallback) {
		mApiHelper.loadFabricFeeds(fabricId, apiCallback);
	}

	@Override
	public void loadMoreFabricFeeds(int fabricId, String cursor, ApiCallback apiCallback) {
		mApiHelper.loadMoreFabricFeeds(fabricId, cursor, apiCallback);
	}

	@Override
	public void loadNewFabricFeeds(int fabricId, String cursor, ApiCallback apiCallback) {
		mApiHelper.loadNewFabricFeeds(fabricId, cursor, apiCallback);
	}

	/**
	 * Favourites go through DbHelper, and the Observable it creates is returned unchanged.
	 */
	@Override
	public Observable<Long> insertFavourite(Favourite favourite) {
		return mDbHelper.insertFavourite(favourite);
	}

	@Override
	public Observable<List<Favourite>> getFavourites() {
		return mDbHelper.getFavourites();
	}

	@Override
	public Observable<Favourite> getFavouriteById(final int id) {
		return mDbHelper.getFavouriteById(id);
	}

	@Override
	public Observable<Integer> deleteFavourite(Favourite favourite) {
		return mDbHelper.deleteFavourite(favourite);
	}

	/**
	 * The full-screen ad count is stored in preferences; getFullScreenAdCount reads back the last
	 * value set.
	 */
	@Override
	public void setFullScreenAdCount(int count) {
		mPreferencesHelper.setFullScreenAdCount(count);
	}

	@Override
	public int getFullScreenAdCount() {
		return mPreferencesHelper.getFullScreenAdCount();
	}
}
