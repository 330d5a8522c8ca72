/*
 * Robolectric tests of paging in the Home list, built on AppTest. They scroll to the end to append
 * older pages and check that a running request blocks a second load-more row. They also check that
 * failure and offline rows stay until Retry, that a short first page never pages, and that
 * pull-to-refresh puts newer designs on top. The helpers read the design ids from
 * HomeAdapter.feeds and record the view type of each row insertion.
 */
package com.pellelix.dressdesigns.ui.main.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pellelix.dressdesigns.AppTest;
import com.pellelix.dressdesigns.R;
import com.pellelix.dressdesigns.data.model.DesignFeed;
import com.pellelix.dressdesigns.data.model.Feed;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;

public class HomePagingTest extends AppTest {

    @Test
    public void scrollingToTheEndAppendsOlderPages() {
        RecyclerView rv = launchHome();
        // ids(101, 109) has an exclusive end, so the first page is designs 101 to 108, which is 8
        // designs.
        assertEquals(ids(101, 109), ids(rv));

        scrollToEnd(rv);
        // Each older page adds 8 more, so the list now runs from 101 to 116.
        waitFor(() -> ids(rv).equals(ids(101, 117)));

        scrollToEnd(rv);
        waitFor(() -> ids(rv).equals(ids(101, 125)));
        scrollToEnd(rv);
        // The last page brings only 125 and 126.
        waitFor(() -> ids(rv).equals(ids(101, 127)));
        // past the oldest design an empty page only drops the row
        scrollToEnd(rv);
        // The list is given time to change, and it must stay at 101 to 126.
        settle(1000);
        assertEquals(ids(101, 127), ids(rv));
    }

    @Test
    public void runningRequestBlocksASecondRowAndFailureShowsARetryRow() throws Exception {
        RecyclerView rv = launchHome();
        List<Integer> rows = rowsAdded(rv);
        stopServer();
        // The silent socket has to listen on the port from api_base_url, so that the app's request
        // reaches it.
        int port = Uri.parse(activity.getString(R.string.api_base_url)).getPort();
        // takes the request but never answers, so it keeps running until the socket closes
        try (ServerSocket silent = new ServerSocket(port, 50, InetAddress.getLoopbackAddress())) {
            scrollToEnd(rv);
            lastRow(rv); // the load-more row scrolls in and the listener asks for more again
            // Exactly one insertion was recorded, of the load-more type, so the second scroll did
            // not add another row.
            assertEquals(Arrays.asList(HomeAdapter.ITEM_TYPE_LOAD_MORE), rows);
        }
        waitFor(() -> texts(lastRow(rv)).contains("Failed"));
        View row = lastRow(rv);
        assertEquals(Arrays.asList("Failed", "Retry"), texts(row));
        // The count is the 8 designs plus the single error row.
        assertEquals(9, rv.getAdapter().getItemCount());

        serve(FEEDS);
        click(row.findViewById(R.id.btnRetry));
        // Retry loads the next page, 109 to 116, and the error row is no longer in the list.
        waitFor(() -> ids(rv).equals(ids(101, 117)));
    }

    @Test
    public void offlineRowStaysUntilRetry() {
        RecyclerView rv = launchHome();
        List<Integer> rows = rowsAdded(rv);
        setOnline(false);
        scrollToEnd(rv);
        // The count of 9 is the 8 designs plus the offline row.
        waitFor(() -> rv.getAdapter().getItemCount() == 9);
        View row = lastRow(rv);
        assertEquals(Arrays.asList("No internet connection", "Check your mobile data or Wi-Fi", "Retry"), texts(row));
        scrollToEnd(rv);
        settle(500);
        // Scrolling to the end again added no row, and the count stays at 9.
        assertEquals(1, rows.size());
        assertEquals(9, rv.getAdapter().getItemCount());

        setOnline(true);
        click(lastRow(rv).findViewById(R.id.btnRetry));
        waitFor(() -> ids(rv).equals(ids(101, 117)));
    }

    @Test
    public void fiveDesignsNeverPage() throws Exception {
        // keep cuts the feed down to its first 5 designs.
        serve(feedsWith("five", d -> keep(d.optJSONArray("feeds"), 5)));
        RecyclerView rv = launchHome();
        List<Integer> rows = rowsAdded(rv);
        serve(FEEDS); // would answer a request for older designs
        scrollToEnd(rv);
        settle(1000);
        // With the exclusive end, this is designs 101 to 105, and no load-more row was ever
        // inserted.
        assertEquals(ids(101, 106), ids(rv));
        assertEquals(0, rows.size());
    }

    @Test
    public void pullToRefreshPutsNewerDesignsOnTop() throws Exception {
        // Drops the two newest designs, so the first page is 103 to 110.
        serve(feedsWith("older", d -> {
            d.optJSONArray("feeds").remove(0);
            d.optJSONArray("feeds").remove(0);
        }));
        RecyclerView rv = launchHome();
        assertEquals(ids(103, 111), ids(rv));

        serve(FEEDS);
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefreshLayout);
        pullToRefresh(swipe);
        // After the refresh, 101 and 102 sit above the existing 103 to 110.
        waitFor(() -> ids(rv).equals(ids(101, 111)));
        assertFalse(swipe.isRefreshing());
    }

    private static void scrollToEnd(RecyclerView rv) {
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        // Idling the main looper runs the layout and the scroll listener that the scroll triggers.
        shadowOf(getMainLooper()).idle();
    }

    private static View lastRow(RecyclerView rv) {
        int last = rv.getAdapter().getItemCount() - 1;
        rv.scrollToPosition(last);
        waitFor(() -> rv.findViewHolderForAdapterPosition(last) != null);
        return rv.findViewHolderForAdapterPosition(last).itemView;
    }

    /** The view types of the rows added one by one (load-more and error rows). */
    private static List<Integer> rowsAdded(RecyclerView rv) {
        List<Integer> types = new ArrayList<>();
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                // Only the type at the start of each insertion is recorded, so inserting several
                // items at once counts once.
                types.add(rv.getAdapter().getItemViewType(start));
            }
        });
        return types;
    }

    /** Design ids in list order, 0 for a load-more or error row. */
    private static List<Integer> ids(RecyclerView rv) {
        List<Integer> ids = new ArrayList<>();
        // Reads the package-private feeds list directly from the adapter.
        for (Feed feed : ((HomeAdapter) rv.getAdapter()).feeds) {
            ids.add(feed instanceof DesignFeed ? ((DesignFeed) feed).getId() : 0);
        }
        return ids;
    }

    /**
     * The end is exclusive: ids(101, 104) gives 101, 102 and 103.
     */
    private static List<Integer> ids(int from, int to) {
        List<Integer> ids = new ArrayList<>();
        for (int id = from; id < to; id++) ids.add(id);
        return ids;
    }

    private static void keep(JSONArray feeds, int count) {
        while (feeds.length() > count) feeds.remove(feeds.length() - 1);
    }
}
