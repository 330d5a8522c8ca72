/*
 * Covers the Brands tab. The grid loads five brands in three columns with counts from 15 to 179,
 * and a tap opens FeedsFragment headed by that brand and logs one select_content analytics event
 * with its id and name. The retry panel first shows the no-internet message, then a connection
 * failure after the server is stopped, and hides once the server is back and the grid loads.
 */
package com.pellelix.dressdesigns.ui.main.brands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellelix.dressdesigns.AppTest;
import com.pellelix.dressdesigns.R;
import com.pellelix.dressdesigns.ui.main.feeds.FeedsFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class BrandsTest extends AppTest {

    @Test
    public void brandsShowInThreeColumnsAndTapOpensBrandFeeds() {
        launch();
        click(activity.findViewById(R.id.navigation_brands));
        RecyclerView grid = loadedGrid();
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View row = grid.getChildAt(i);
            titles.add(text(row, R.id.tvTitle));
            int count = Integer.parseInt(text(row, R.id.tvCount));
            // Only the range of each shown count is checked, since the count is not a fixed value.
            assertTrue(String.valueOf(count), count >= 15 && count <= 179);
        }
        assertEquals(List.of("Noor Atelier", "Resham House", "Zari Lane", "Gul Bano", "Chandni Couture"), titles);
        // The second row is the brand logged with item_id 2 below.
        click(grid.getChildAt(1));
        FeedsFragment feeds = fragment(FeedsFragment.TAG);
        assertTrue(feeds.isVisible());
        assertEquals("Resham House", text(feeds.getView(), R.id.tvCategory));
        // The analytics event is read from log lines under the FirebaseAnalytics tag; exactly one
        // is expected, from this tap.
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("FirebaseAnalytics");
        assertEquals(1, events.size());
        String event = events.get(0).msg;
        assertTrue(event, event.startsWith("logEvent select_content ") && event.contains("item_id=2") && event.contains("item_name=Resham House"));
    }

    @Test
    public void noInternetThenFailureThenRetryLoads() throws Exception {
        setOnline(false);
        launch();
        // The panel is looked up before the tab is selected, since the Brands fragment and its
        // view already exist after launch.
        View panel = fragment(BrandsFragment.TAG).getView().findViewById(R.id.contentMessageRetry);
        click(activity.findViewById(R.id.navigation_brands));
        waitFor(panel::isShown);
        assertEquals(List.of("No internet connection", "Check your mobile data or Wi-Fi", "Retry"), texts(panel));
        setOnline(true);
        // Back online but with no server, the retry meets a refused connection, so the second line
        // carries ConnectException.
        stopServer();
        click(panel.findViewById(R.id.btnRetry));
        waitFor(panel::isShown);
        List<String> shown = texts(panel);
        assertEquals("Failed", shown.get(0));
        assertTrue(shown.get(1), shown.get(1).contains("ConnectException"));
        // serve restarts the server on feeds.json and returns only once its port accepts
        // connections, so the next retry can load.
        serve(FEEDS);
        click(panel.findViewById(R.id.btnRetry));
        loadedGrid();
        assertFalse(panel.isShown());
    }

    private RecyclerView loadedGrid() {
        RecyclerView grid = activity.findViewById(R.id.rvBrands);
        // Waits until exactly five rows are laid out; any other count fails after 20 s.
        waitFor(() -> grid.getChildCount() == 5);
        return grid;
    }
}
