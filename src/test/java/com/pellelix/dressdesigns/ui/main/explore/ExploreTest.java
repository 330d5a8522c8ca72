/*
 * Robolectric UI tests for the Explore tab, each starting the app through the shared base class
 * and switching to Explore to check the category grid, search filtering, the message panel with
 * its retry button, and what a category tap opens. The helpers openExplore, panel and retryAndLoad
 * wait on view state before they return, so assertions read the grid or panel only after it is
 * drawn. row finds a drawn grid cell by its exact title and fails the test when none matches.
 */
package com.pellelix.dressdesigns.ui.main.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pellelix.dressdesigns.AppTest;
import com.pellelix.dressdesigns.R;
import com.pellelix.dressdesigns.ui.main.feeds.FeedsFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class ExploreTest extends AppTest {

    @Test
    public void categoriesShowInFourColumnsWithCounts() {
        RecyclerView grid = openExplore();
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The served feed has nine categories, and tvCount shows each category's design count, for
        // example 9 for Kurta.
        assertEquals(9, grid.getAdapter().getItemCount());
        View kurta = row(grid, "Kurta");
        assertEquals("9", text(kurta, R.id.tvCount));
        // A zero count is kept here on purpose: FeedsTest opens Net frock to get the no-results
        // panel.
        assertEquals("0", text(row(grid, "Net frock"), R.id.tvCount));
    }

    @Test
    public void searchFiltersByTitleIgnoringCase() {
        RecyclerView grid = openExplore();
        SearchView search = activity.findViewById(R.id.searchView);
        // The first entry of each case is the query and the rest are the titles expected to
        // remain, so {"zzz"} expects an empty grid (c.length - 1 = 0). "KUR" matching Kurta and
        // Long kurti shows that case is ignored.
        String[][] cases = {{"KUR", "Kurta", "Long kurti"}, {"frock", "Umbrella frock", "Net frock"}, {"zzz"}};
        for (String[] c : cases) {
            search.setQuery(c[0], false);
            // Both the adapter count and the attached child count are checked, so the rows are
            // laid out before row() scans the children.
            waitFor(() -> grid.getAdapter().getItemCount() == c.length - 1 && grid.getChildCount() == c.length - 1);
            for (int i = 1; i < c.length; i++) row(grid, c[i]);
        }
        // Clearing the query must bring back all nine categories.
        search.setQuery("", false);
        waitFor(() -> grid.getAdapter().getItemCount() == 9);
    }

    @Test
    public void noInternetPanelThenRetryLoads() {
        // Offline is set before launch, so the first load takes the no-internet path rather than a
        // request.
        setOnline(false);
        launch();
        click(activity.findViewById(R.id.navigation_explore));
        View panel = panel();
        assertEquals(List.of("No internet connection", "Check your mobile data or Wi-Fi", "Retry"), texts(panel));
        setOnline(true);
        retryAndLoad(panel);
    }

    @Test
    public void failureAndEmptyPanelsThenRetryLoads() throws Exception {
        // With the server stopped, the request fails, and the panel's description carries the
        // exception text checked below.
        stopServer();
        launch();
        click(activity.findViewById(R.id.navigation_explore));
        View panel = panel();
        List<String> shown = texts(panel);
        assertEquals("Failed", shown.get(0));
        assertTrue(shown.get(1), shown.get(1).contains("ConnectException"));
        // The next reply has every category removed, so retry moves the same panel from the
        // failure state to the no-results state.
        serve(feedsWith("no-categories", data -> {
            JSONArray categories = data.optJSONArray("categories");
            while (categories.length() > 0) categories.remove(0);
        }));
        click(panel.findViewById(R.id.btnRetry));
        waitFor(panel::isShown);
        assertEquals(List.of("No results found", "There is nothing to show here yet.", "Retry"), texts(panel));
        serve(FEEDS);
        retryAndLoad(panel);
    }

    @Test
    public void categoryTapOpensItsFeedsAndLogsSelection() {
        // Collection is switched off first, so the logged event shows that the start enabled it.
        FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).setAnalyticsCollectionEnabled(false);
        RecyclerView grid = openExplore();
        click(row(grid, "Kurta"));
        FeedsFragment feeds = fragment(FeedsFragment.TAG);
        assertTrue(feeds.isVisible());
        assertEquals("Kurta", text(feeds.getView(), R.id.tvCategory));
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) events.add(item.msg);
        // Exactly one analytics log line is expected: a select_content event naming the tapped
        // category, Kurta with id 3.
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("logEvent select_content ")
                && events.get(0).contains("item_id=3") && events.get(0).contains("item_name=Kurta"));
    }

    /**
     * Launches, switches to Explore and returns the grid once all nine category cells are
     * attached.
     */
    private RecyclerView openExplore() {
        launch();
        click(activity.findViewById(R.id.navigation_explore));
        RecyclerView grid = activity.findViewById(R.id.rvDesignCategories);
        waitFor(() -> grid.getChildCount() == 9);
        return grid;
    }

    /** The Explore screen's message panel, once it shows. */
    private View panel() {
        // The panel is looked up inside ExploreFragment's own view, found by its tag, rather than
        // across the whole activity.
        View panel = fragment(ExploreFragment.TAG).getView().findViewById(R.id.contentMessageRetry);
        waitFor(panel::isShown);
        return panel;
    }

    private void retryAndLoad(View panel) {
        click(panel.findViewById(R.id.btnRetry));
        RecyclerView grid = activity.findViewById(R.id.rvDesignCategories);
        // A successful retry must both fill the grid with nine cells and hide the panel.
        waitFor(() -> grid.getChildCount() == 9);
        assertFalse(panel.isShown());
    }

    /**
     * Only the currently attached children are scanned, so a cell scrolled out of view is not
     * found and the test fails with an AssertionError.
     */
    private static View row(RecyclerView grid, String title) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            View row = grid.getChildAt(i);
            if (title.equals(text(row, R.id.tvTitle))) return row;
        }
        throw new AssertionError("no row " + title);
    }
}
