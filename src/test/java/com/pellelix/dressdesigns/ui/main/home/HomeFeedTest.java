/*
 * Robolectric UI tests, built on AppTest, that launch the app against served or failing feeds and
 * read what the Home fragment shows. They cover the newest card's texts, the failure panel with
 * pull-to-refresh and retry, the offline and empty panels, and empty replies that arrive after the
 * activity is destroyed. The tests compare the visible texts and view states, and they read the
 * adapter's item count.
 */
package com.pellelix.dressdesigns.ui.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pellelix.dressdesigns.AppTest;
import com.pellelix.dressdesigns.R;
import com.pellelix.dressdesigns.ui.main.brands.BrandsFragment;
import com.pellelix.dressdesigns.ui.main.explore.ExploreFragment;
import com.pellelix.dressdesigns.utils.DateTimeUtils;
import com.pellelix.dressdesigns.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;

public class HomeFeedTest extends AppTest {

    /**
     * The card's time is checked against DateTimeUtils.formatTime of this string, not against
     * fixed text, because formatTime gives a time relative to now.
     */
    private static final String DATE_101 = "2026-12-16 20:00:00";

    @Test
    public void homeShowsTheNewestDesignFirst() {
        // The time is formatted both before and after launch, so the card matches either value if
        // the relative text changes while the app starts.
        String before = DateTimeUtils.formatTime(DATE_101);
        RecyclerView rv = launchHome();
        List<String> card = texts(rv.getChildAt(0));
        String after = DateTimeUtils.formatTime(DATE_101);

        // The expected brand also goes through toUpperCaseSentence, which per StringUtilsTest adds
        // a trailing space to each word ("red dress" becomes "Red dress ").
        assertEquals(StringUtils.toUpperCaseSentence("Noor Atelier"), card.get(0));
        assertTrue(card.get(1), card.get(1).equals(before) || card.get(1).equals(after));
        // After the brand and the time come the title, the price, the shop link, and then four tag
        // texts.
        assertEquals(Arrays.asList(StringUtils.toUpperCaseSentence("lawn kurta with thread work"),
                "Price 12,500 PKR", "Shop now", "Kurta", "Embroidery", "Eid", "Lawn"), card.subList(2, card.size()));
        // The first page of the served feed holds 8 designs.
        assertEquals(8, rv.getAdapter().getItemCount());

        // 103 has no shop link: its card hides the link
        rv.scrollToPosition(2);
        // scrollToPosition lays out the row only on a later pass, so the test waits until a holder
        // exists for position 2.
        waitFor(() -> rv.findViewHolderForAdapterPosition(2) != null);
        List<String> third = texts(rv.findViewHolderForAdapterPosition(2).itemView);
        // The failure message prints the row's texts.
        assertTrue(third.toString(), third.contains("Price 4,500 PKR") && !third.contains("Shop now"));
    }

    @Test
    public void failurePanelShowsTheErrorAndRetryLoadsTheFeed() throws Exception {
        // With the server stopped before launch, the first load fails and the panel shows the
        // exception text.
        stopServer();
        launch();
        View panel = panel();
        waitFor(panel::isShown);
        List<String> texts = texts(panel);
        assertEquals("Failed", texts.get(0));
        // The error line includes the exception's class name, for example ConnectException.
        assertTrue(texts.get(1), texts.get(1).contains("ConnectException"));
        assertEquals("Retry", texts.get(2));
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefreshLayout);
        pullToRefresh(swipe);
        // A pull to refresh while the panel is showing must not leave the refresh spinner running.
        assertFalse(swipe.isRefreshing());

        serve(FEEDS);
        // Once FEEDS is served again, Retry has to load the list and hide the panel.
        click(panel.findViewById(R.id.btnRetry));
        RecyclerView rv = activity.findViewById(R.id.rvHome);
        waitFor(() -> rv.getChildCount() > 0);
        assertFalse(panel.isShown());
        assertEquals(8, rv.getAdapter().getItemCount());
    }

    @Test
    public void offlineStartShowsTheNoInternetPanel() {
        setOnline(false);
        launch();
        View panel = panel();
        waitFor(panel::isShown);
        assertEquals(Arrays.asList("No internet connection", "Check your mobile data or Wi-Fi", "Retry"), texts(panel));
        // The offline start leaves the adapter empty and shows only the panel.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rvHome)).getAdapter().getItemCount());
    }

    @Test
    public void emptyFeedShowsTheNoResultsPanel() throws Exception {
        serve(feedsWith("empty", d -> {
            // Removes the first entry until the feeds array is empty, so the reply still has a
            // feeds key but no designs.
            JSONArray feeds = d.optJSONArray("feeds");
            while (feeds.length() > 0) feeds.remove(0);
        }));
        launch();
        View panel = panel();
        waitFor(panel::isShown);
        assertEquals(Arrays.asList("No results found", "There is nothing to show here yet.", "Retry"), texts(panel));
    }

    @Test
    public void emptyRepliesThatArriveAfterTheAppClosesAreDropped() throws Exception {
        serve(feedsWith("empty-lists", d -> {
            // All three lists are emptied, so Home, Explore and Brands each get an empty reply.
            for (String list : new String[] {"feeds", "categories", "brands"}) {
                while (d.optJSONArray(list).length() > 0) d.optJSONArray(list).remove(0);
            }
        }));
        holdServer(true);
        launch();
        List<View> progress = new ArrayList<>();
        for (String tag : new String[] {HomeFragment.TAG, ExploreFragment.TAG, BrandsFragment.TAG}) {
            // The progress bars are captured before the destroy, because a fragment's getView
            // returns null once its view is destroyed.
            progress.add(fragment(tag).getView().findViewById(R.id.progressBar));
        }
        // The replies are held until the activity has gone through pause, stop and destroy, and
        // only then released.
        controller.pause().stop().destroy();
        holdServer(false);
        // The test passes once every late empty reply has set its progress bar to GONE on the
        // detached views.
        waitFor(() -> progress.stream().allMatch(p -> p.getVisibility() == View.GONE));
    }

    /**
     * The message and retry panel inside the Home fragment's view.
     */
    private View panel() {
        return fragment(HomeFragment.TAG).getView().findViewById(R.id.contentMessageRetry);
    }
}
