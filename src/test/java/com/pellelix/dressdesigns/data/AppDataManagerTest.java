/*
 * Builds an AppDataManager from Room's file database, shared preferences, the API helper and the
 * local helper each time start is called, so a test can mimic restarts by building a fresh manager
 * over the same stored files. The tests cover JSON parsing of feeds, categories and brands, with
 * defaults for missing keys and a JSONException for non-object entries. They also cover
 * preferences surviving restarts and favourites being inserted, replaced and deleted through
 * RxJava observables that the test thread blocks on. Each database opened is kept and closed after
 * the test.
 */
package com.pellelix.dressdesigns.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.Room;

import com.pellelix.dressdesigns.data.model.Brand;
import com.pellelix.dressdesigns.data.model.DesignCategory;
import com.pellelix.dressdesigns.data.model.DesignFeed;
import com.pellelix.dressdesigns.data.model.User;
import com.pellelix.dressdesigns.data.sources.db.AppDatabase;
import com.pellelix.dressdesigns.data.sources.db.AppDbHelper;
import com.pellelix.dressdesigns.data.sources.db.model.Favourite;
import com.pellelix.dressdesigns.data.sources.local.AppLocalHelper;
import com.pellelix.dressdesigns.data.sources.network.AppApiHelper;
import com.pellelix.dressdesigns.data.sources.prefs.AppPreferencesHelper;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The data layer as the app's AppModule joins it, with the app's database and preference names. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppDataManagerTest {

    /**
     * Holds every database that start opens; each simulated restart opens another over the same
     * file.
     */
    private final List<AppDatabase> databases = new ArrayList<>();

    @After
    public void closeDatabases() {
        // Closing them all after each test keeps Room connections from leaking into the next test.
        for (AppDatabase database : databases) database.close();
    }

    /** A new AppDataManager over the stored data, as after an app restart. */
    private DataManager start() {
        Context context = RuntimeEnvironment.getApplication();
        // No allowMainThreadQueries here, so every query has to run off the main thread, which run
        // arranges.
        AppDatabase database = Room.databaseBuilder(context, AppDatabase.class, "dress_designs.db").build();
        databases.add(database);
        // Fresh helpers on each call mean nothing is cached in memory between simulated restarts;
        // only the database and preference files carry state.
        return new AppDataManager(context, new AppDbHelper(database),
                new AppPreferencesHelper(context, "dress_designs_pref"), new AppApiHelper(context),
                new AppLocalHelper(context));
    }

    /** Runs the query off the main thread, as the app does with its io scheduler. */
    private static <T> List<T> run(Observable<T> observable) {
        // toList gathers every emission into one list and blockingGet waits for completion. A
        // query that emits a single list comes back as a one-element list, hence the get(0) in the
        // tests.
        return observable.subscribeOn(Schedulers.io()).toList().blockingGet();
    }

    @Test
    public void parsesFeedsWithDefaultsForMissingKeys() throws Exception {
        DataManager data = start();
        // The second element has only an event key, and it holds a string instead of an object, so
        // it exercises the defaults.
        ArrayList<DesignFeed> feeds = data.parseDesignFeeds(new JSONArray("[{\"id\":101,\"title\":\"lawn kurta\","
                + "\"thumbnail\":\"t.png\",\"price\":\"12500\",\"shoplink\":\"s\",\"date_created\":\"2026-12-16 20:00:00\","
                + "\"category\":[{\"id\":3,\"name\":\"Kurta\",\"thumbnail\":\"k.png\"}],\"event\":{\"id\":1,\"name\":\"Eid\"},"
                + "\"brand\":{\"id\":1,\"name\":\"Noor\",\"thumbnail\":\"n.png\"},\"decoration\":{\"id\":2,\"name\":\"Lace\"},"
                + "\"fabric\":{\"id\":3,\"name\":\"Lawn\"}}, {\"event\":\"Eid\"}]"));
        assertEquals(2, feeds.size());
        DesignFeed full = feeds.get(0);
        assertEquals(101, full.getId());
        assertEquals("lawn kurta|t.png|12500|s|2026-12-16 20:00:00", String.join("|", full.getTitle(),
                full.getThumbnail(), full.getPrice(), full.getShopLink(), full.getDate()));
        DesignCategory category = full.getDesignCategories().get(0);
        assertEquals("3 Kurta k.png", category.getId() + " " + category.getTitle() + " " + category.getThumbnail());
        assertEquals("1 Noor n.png", full.getBrand().getId() + " " + full.getBrand().getTitle() + " " + full.getBrand().getThumbnail());
        assertEquals("Eid Lace Lawn", full.getEvent().getTitle() + " " + full.getDecoration().getTitle() + " " + full.getFabric().getTitle());
        assertEquals(3, full.getFabric().getId());

        DesignFeed bare = feeds.get(1);
        // Missing numbers become 0, missing strings become empty, a missing category array becomes
        // an empty list, and absent nested objects (or an event given as a string) come back as
        // null.
        assertEquals(0, bare.getId());
        assertEquals("", bare.getTitle() + bare.getPrice() + bare.getShopLink() + bare.getDate());
        assertTrue(bare.getDesignCategories().isEmpty());
        assertNull(bare.getEvent());
        assertNull(bare.getBrand());
        assertNull(bare.getDecoration());
        assertNull(bare.getFabric());

        // A null array yields an empty list instead of an exception.
        assertTrue(data.parseDesignFeeds(null).isEmpty());
        assertTrue(data.parseDesignFeeds(new JSONArray()).isEmpty());
        // A non-object element makes parsing throw instead of skipping it, and a category given as
        // a string throws the same way.
        assertThrows(JSONException.class, () -> data.parseDesignFeeds(new JSONArray("[{\"id\":1}, 5]")));
        assertThrows(JSONException.class, () -> data.parseDesignFeeds(new JSONArray("[{\"category\":[\"Kurta\"]}]")));
    }

    @Test
    public void parsesCategoriesAndBrands() throws Exception {
        DataManager data = start();
        ArrayList<DesignCategory> categories = data.parseDesignCategories(
                new JSONArray("[{\"id\":3,\"name\":\"Kurta\",\"thumbnail\":\"k.png\",\"count\":9}, {}]"));
        assertEquals("3 Kurta k.png 9", categories.get(0).getId() + " " + categories.get(0).getTitle() + " "
                + categories.get(0).getThumbnail() + " " + categories.get(0).getCount());
        // The empty object yields id 0, title "" and count 0, so the joined text has two spaces
        // around the empty title.
        assertEquals("0  0", categories.get(1).getId() + " " + categories.get(1).getTitle() + " " + categories.get(1).getCount());
        assertTrue(data.parseDesignCategories(null).isEmpty());
        assertThrows(JSONException.class, () -> data.parseDesignCategories(new JSONArray("[\"Kurta\"]")));

        ArrayList<Brand> brands = data.parseBrands(new JSONArray("[{\"id\":1,\"name\":\"Noor\",\"thumbnail\":\"n.png\",\"count\":500}, {}]"));
        assertEquals("1 Noor n.png", brands.get(0).getId() + " " + brands.get(0).getTitle() + " " + brands.get(0).getThumbnail());
        assertEquals("", brands.get(1).getTitle());
        // The JSON's count of 500 lies outside 15 to 179, so it is not what the brand keeps; both
        // brands, even the empty one, get a count in that range.
        for (Brand brand : brands) assertTrue(brand.getCount() >= 15 && brand.getCount() <= 179);
        assertTrue(data.parseBrands(new JSONArray()).isEmpty());
        // A null element among the brands throws JSONException.
        assertThrows(JSONException.class, () -> data.parseBrands(new JSONArray("[{}, null]")));
    }

    @Test
    public void keepsPreferencesAcrossRestart() {
        DataManager data = start();
        // A new preference file starts with the intro not shown, an ad count of 0 and no user.
        assertFalse(data.hasAppIntroShown());
        assertEquals(0, data.getFullScreenAdCount());
        assertFalse(data.isUserLoggedIn());
        assertNull(data.getUser());

        data.setAppIntroShown();
        data.setFullScreenAdCount(2);
        data.saveUser(new User("u1", "Ayesha", "a@example.com"));
        // Simulated restart: a new manager over the same preference file must read back all three
        // writes.
        data = start();
        assertTrue(data.hasAppIntroShown());
        assertEquals(2, data.getFullScreenAdCount());
        assertTrue(data.isUserLoggedIn());
        User user = data.getUser();
        assertEquals("u1 Ayesha a@example.com", user.getId() + " " + user.getName() + " " + user.getEmail());

        // Logout clears the login for a later manager and the user for this one, but leaves the
        // intro flag set.
        data.logoutUser();
        assertFalse(start().isUserLoggedIn());
        assertNull(data.getUser());
        assertTrue(data.hasAppIntroShown());
    }

    @Test
    public void keepsFavouritesInDatabaseAcrossRestart() {
        DataManager data = start();
        // getFavourites emits one list, which is empty on a new database; getFavouriteById emits
        // nothing for an unknown id, so run returns an empty list.
        assertTrue(run(data.getFavourites()).get(0).isEmpty());
        assertTrue(run(data.getFavouriteById(101)).isEmpty());
        run(data.insertFavourite(favourite(101, "lawn kurta")));
        run(data.insertFavourite(favourite(102, "chiffon maxi")));
        // A second insert with id 101 replaces the first row: after the restart there are two
        // rows, and row 101 has the newer title.
        run(data.insertFavourite(favourite(101, "lawn kurta, again")));

        data = start();
        List<Favourite> saved = run(data.getFavourites()).get(0);
        assertEquals(2, saved.size());
        Favourite first = run(data.getFavouriteById(101)).get(0);
        assertEquals("lawn kurta, again Noor 3", first.getTitle() + " " + first.getBrandTitle() + " " + first.getCatId());

        // deleteFavourite emits the number of rows removed, 1 here.
        assertEquals(Integer.valueOf(1), run(data.deleteFavourite(first)).get(0));
        data = start();
        assertTrue(run(data.getFavouriteById(101)).isEmpty());
        // After the delete and another restart, only row 102 is left.
        assertEquals(102, run(data.getFavourites()).get(0).get(0).getId());
    }

    /**
     * Each favourite gets the same brand title and category id 3, so only the id and title differ
     * between rows.
     */
    private static Favourite favourite(int id, String title) {
        Favourite favourite = new Favourite();
        favourite.setId(id);
        favourite.setTitle(title);
        favourite.setBrandTitle("Noor");
        favourite.setCatId(3);
        return favourite;
    }
}
