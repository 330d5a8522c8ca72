/*
 * Robolectric UI tests for the Feeds screen, which is opened from the tags or brand of Home's
 * first card or from the Explore category grid. The tests cover the heading and first page of each
 * feed type, paging to the end, the failure, offline and no-results panels, a reply that arrives
 * after the screen was left, and pull-to-refresh. designIds reads the fragment's feeds list and
 * keeps only DesignFeed entries, so LoadMore rows never count. find walks the shown view tree
 * depth-first for a trimmed text, and cell and navigationButton search one level of children and
 * return null when nothing matches.
 */
package com.pellelix.dressdesigns.ui.main.feeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellelix.dressdesigns.AppTest;
import com.pellelix.dressdesigns.R;
import com.pellelix.dressdesigns.data.model.DesignFeed;
import com.pellelix.dressdesigns.data.model.LoadMore;
import com.pellelix.dressdesigns.databinding.ContentMessageRetryBinding;
import com.pellelix.dressdesigns.ui.main.detail.DetailFragment;
import com.pellelix.dressdesigns.ui.main.home.HomeFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

public class FeedsTest extends AppTest {

    @Test
    public void eachFeedTypeShowsItsHeadingAndFirstPageAndToolbarBackPops() {
        launch();
        // The tags and the brand of Home's first card (design 101) open the five feed types.
        Object[][] types = {
                {"Kurta", new Integer[] {101, 103, 106, 109, 112, 115, 118, 121}},
                {"Noor Atelier", new Integer[] {101, 103, 106, 109, 111, 112, 115, 121}},
                {"Eid", new Integer[] {101, 105, 106, 110, 112, 117, 120, 121}},
                {"Embroidery", new Integer[] {101, 104, 106, 108, 112, 115, 117, 119}},
                {"Lawn", new Integer[] {101, 105, 110, 112, 117, 120, 121}}};
        for (Object[] type : types) {
            List<Integer> firstPage = Arrays.asList((Integer[]) type[1]);
            FeedsFragment feeds = open((String) type[0]);
            assertEquals(type[0], text(feeds.getView(), R.id.tvCategory));
            // The wait accepts at least as many ids as the expected page, and then only that
            // prefix is compared.
            waitFor(() -> designIds(feeds).size() >= firstPage.size());
            assertEquals(firstPage, designIds(feeds).subList(0, firstPage.size()));

            // The toolbar's navigation button pops Feeds, so on the next round the card on Home
            // can be tapped again.
            click(navigationButton(feeds.getView().findViewById(R.id.toolbar)));
            waitFor(() -> fragment(FeedsFragment.TAG) == null);
            assertTrue(fragment(HomeFragment.TAG).isVisible());
        }
    }

    @Test
    public void scrollingToTheEndBringsTheNinthKurtaWhichOpensDetail() {
        launch();
        FeedsFragment feeds = open("Kurta");
        RecyclerView list = feeds.getView().findViewById(R.id.rvCategory);
        waitFor(() -> designIds(feeds).size() >= 8);
        // The list is scrolled to its last position to bring in the next page. The wait ends only
        // when there are nine designs and the last entry is no longer a LoadMore row.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> designIds(feeds).size() == 9 && !(feeds.feeds.get(feeds.feeds.size() - 1) instanceof LoadMore));
        assertEquals(124, (int) designIds(feeds).get(8));

        // Scrolling to position 8 first makes the view holder exist before its thumbnail is
        // clicked.
        list.scrollToPosition(8);
        waitFor(() -> list.findViewHolderForAdapterPosition(8) != null);
        click(list.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.ivThumbnail));
        DetailFragment detail = fragment(DetailFragment.TAG);
        assertTrue(detail.isVisible());
        assertEquals("Eid kurta in ivory", text(detail.getView(), R.id.tvCaption).trim());
    }

    @Test
    public void failureOfflineAndNoResultsShowThePanel() throws Exception {
        // Design 101 also carries category 99 ("Silk"), which the server drops before the tap.
        serve(feedsWith("silk", data -> {
            HashMap<String, Object> silk = new HashMap<>();
            silk.put("id", 99);
            silk.put("name", "Silk");
            silk.put("image", "category-99");
            data.optJSONArray("categories").put(new JSONObject(silk));
            data.optJSONArray("feeds").optJSONObject(0).optJSONArray("category").put(99);
        }));
        launch();
        // Waiting for Home's card here makes sure the Silk tag is drawn before the server's data
        // is swapped.
        homeCard();
        serve(FEEDS);
        FeedsFragment feeds = open("Silk");
        waitFor(() -> feeds.binding.contentMessageRetry.rlMessageRetry.isShown());
        assertPanel(feeds, activity.getString(R.string.error_failed), "No category with id 99");
        activity.onBackPressed();

        // While offline, opening a feed shows the no-internet panel; once back online, retry must
        // load a full first page and hide the panel.
        setOnline(false);
        FeedsFragment offline = open("Kurta");
        assertPanel(offline, activity.getString(R.string.error_no_internet),
                activity.getString(R.string.error_check_your_mobile_data_or_wifi));
        setOnline(true);
        click(offline.binding.contentMessageRetry.btnRetry);
        waitFor(() -> designIds(offline).size() >= 8);
        assertFalse(offline.binding.contentMessageRetry.rlMessageRetry.isShown());
        activity.onBackPressed();

        // Net frock has no designs, so its feed shows the no-results panel and holds no DesignFeed
        // entries.
        click(activity.findViewById(R.id.navigation_explore));
        RecyclerView categories = activity.findViewById(R.id.rvDesignCategories);
        waitFor(() -> cell(categories, "Net frock") != null);
        click(cell(categories, "Net frock"));
        FeedsFragment empty = fragment(FeedsFragment.TAG);
        waitFor(() -> empty.binding.contentMessageRetry.rlMessageRetry.isShown());
        assertPanel(empty, activity.getString(R.string.error_no_result_found),
                activity.getString(R.string.error_no_result_found_detail));
        assertTrue(designIds(empty).isEmpty());

        // Back before the empty reply comes: it reaches the left screen.
        activity.onBackPressed();
        waitFor(() -> cell(categories, "Net frock") != null);
        // The reply is held back while Back leaves the screen. After the reply is released, the
        // left fragment's progress bar still has to end up GONE.
        holdServer(true);
        click(cell(categories, "Net frock"));
        FeedsFragment left = fragment(FeedsFragment.TAG);
        activity.onBackPressed();
        waitFor(() -> fragment(FeedsFragment.TAG) == null);
        holdServer(false);
        waitFor(() -> left.binding.progressBar.getVisibility() == View.GONE);
    }

    @Test
    public void pullToRefreshPutsNewerKurtasOnTop() throws Exception {
        // without designs 103 and 101, the two newest Kurtas
        serve(feedsWith("older-kurtas", data -> {
            data.optJSONArray("feeds").remove(2);
            data.optJSONArray("feeds").remove(0);
        }));
        launch();
        click(activity.findViewById(R.id.navigation_explore));
        RecyclerView categories = activity.findViewById(R.id.rvDesignCategories);
        waitFor(() -> cell(categories, "Kurta") != null);
        click(cell(categories, "Kurta"));
        FeedsFragment feeds = fragment(FeedsFragment.TAG);
        waitFor(() -> !designIds(feeds).isEmpty());
        // With 101 and 103 gone, 106 is the newest Kurta at the top.
        assertEquals(106, (int) designIds(feeds).get(0));

        serve(FEEDS);
        // Refreshing against the full reply must put 101 and 103 ahead of the designs already
        // shown and stop the refreshing indicator.
        pullToRefresh(feeds.binding.swipeRefreshLayout);
        waitFor(() -> designIds(feeds).get(0) == 101);
        assertEquals(Arrays.asList(101, 103, 106, 109), designIds(feeds).subList(0, 4));
        assertFalse(feeds.binding.swipeRefreshLayout.isRefreshing());
    }

    /** Taps the text (a tag or the brand) on Home's first card; returns the Feeds screen it opens. */
    private FeedsFragment open(String text) {
        click(find(homeCard(), text));
        FeedsFragment feeds = fragment(FeedsFragment.TAG);
        assertTrue(feeds.isVisible());
        return feeds;
    }

    /**
     * Waits until Home's first card is bound and returns its item view.
     */
    private View homeCard() {
        RecyclerView home = activity.findViewById(R.id.rvHome);
        waitFor(() -> home.findViewHolderForAdapterPosition(0) != null);
        return home.findViewHolderForAdapterPosition(0).itemView;
    }

    /**
     * Checks the panel's visibility, title and description together for one fragment.
     */
    private static void assertPanel(FeedsFragment feeds, String title, String description) {
        ContentMessageRetryBinding panel = feeds.binding.contentMessageRetry;
        assertTrue(panel.rlMessageRetry.isShown());
        assertEquals(title, panel.tvTitle.getText().toString());
        assertEquals(description, panel.tvDescription.getText().toString());
    }

    private static List<Integer> designIds(FeedsFragment feeds) {
        List<Integer> ids = new ArrayList<>();
        for (Object feed : feeds.feeds) {
            if (feed instanceof DesignFeed) ids.add(((DesignFeed) feed).getId());
        }
        return ids;
    }

    /**
     * Returns the first child that contains a shown text equal to the given one, or null, which
     * makes it usable as a wait condition.
     */
    private static View cell(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }

    /** The shown TextView under root whose trimmed text is the given one. */
    private static TextView find(View root, String text) {
        // Hidden views are skipped with all their children, so text in a gone panel or tag never
        // matches.
        if (!root.isShown()) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().trim().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The first ImageButton child of the toolbar is taken as its navigation button.
     */
    private static View navigationButton(ViewGroup toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) return toolbar.getChildAt(i);
        }
        return null;
    }
}
