/*
 * Drives HomeViewModel with a real AppDataManager whose ApiHelper is a dynamic proxy. Each API
 * call is logged and its last argument is kept as the pending ApiCallback. The navigator is a
 * second proxy that writes to the same log, so requests and navigator calls appear in the order
 * they happened. Each test starts a load, answers it through reply, and compares the calls logged
 * since the previous reply. Because pending is overwritten by each request, reply always answers
 * the newest one.
 */
package com.pellelix.dressdesigns.ui.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.pellelix.dressdesigns.data.AppDataManager;
import com.pellelix.dressdesigns.data.sources.network.ApiCallback;
import com.pellelix.dressdesigns.data.sources.network.ApiHelper;
import com.pellelix.dressdesigns.rx.AppSchedulerProvider;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The reply rules Home rests on: HomeViewModel over a real AppDataManager whose API answers what
 * the test gives, with the calls to the API and the navigator logged in order.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeViewModelTest {

    /**
     * A data array with one design, used to build success replies; record shows it as "1 items".
     */
    private static final String ITEMS = "\"data\":[{\"id\":101,\"brand\":{\"id\":1,\"name\":\"Noor\"}}]";

    /**
     * Both proxies append to this list, so API and navigator calls share one ordering.
     */
    private final List<String> log = new ArrayList<>();
    private ApiCallback pending;
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh model, log and pending
     * callback.
     */
    private final HomeViewModel viewModel = viewModel();

    private HomeViewModel viewModel() {
        Context context = RuntimeEnvironment.getApplication();
        ApiHelper api = (ApiHelper) Proxy.newProxyInstance(ApiHelper.class.getClassLoader(),
                new Class<?>[]{ApiHelper.class}, (proxy, method, args) -> {
                    // Takes the last argument of any API call as its callback and logs the call
                    // without it, so a load-more request appears as "loadMoreFeeds(T1)".
                    pending = (ApiCallback) args[args.length - 1];
                    record(method.getName(), Arrays.copyOf(args, args.length - 1));
                    return null;
                });
        HomeViewModel model = new HomeViewModel(new AppDataManager(context, null, null, api, null), new AppSchedulerProvider());
        model.setNavigator((HomeNavigator) Proxy.newProxyInstance(HomeNavigator.class.getClassLoader(),
                new Class<?>[]{HomeNavigator.class}, (proxy, method, args) -> record(method.getName(), args)));
        return model;
    }

    private Object record(String name, Object[] args) {
        // Formats a call as name(a, b), showing a List as its size and a null argument array as
        // "()". For example, onErrorFailed("Server says no", false) becomes "onErrorFailed(Server
        // says no, false)".
        log.add(name + Arrays.stream(args == null ? new Object[0] : args).map(a -> a instanceof List ? ((List<?>) a).size() + " items" : String.valueOf(a))
                .collect(Collectors.joining(", ", "(", ")")));
        return null;
    }

    /** Answers the last request and returns the calls logged since the previous answer. */
    private List<String> reply(String json) {
        // A null reply takes the error path with the message "boom".
        if (json == null) pending.onErrorResponse(new Exception("boom"));
        else pending.onResponse(json);
        // The log is copied before it is cleared, so the returned list keeps its entries,
        // including the request made before the reply.
        List<String> calls = new ArrayList<>(log);
        log.clear();
        return calls;
    }

    @Test
    public void loadFeedsReportsEachKindOfReply() {
        // A status of "0" reports the server's message, data gives updateFeeds, an empty data
        // array gives onErrorNoResults, and a missing data key reports org.json's "No value for
        // data". In every case the flag is false, since none of these is a load-more.
        String[][] cases = {
                {"{\"status\":\"0\",\"message\":\"Server says no\"}", "onErrorFailed(Server says no, false)"},
                {"{\"status\":\"1\",\"old_timestamp\":\"O\"," + ITEMS + "}", "updateFeeds(1 items)"},
                {"{\"status\":\"1\",\"data\":[]}", "onErrorNoResults(false)"},
                {"{\"status\":\"1\"}", "onErrorFailed(No value for data, false)"},
        };
        for (String[] c : cases) {
            viewModel.loadFeeds();
            // On these replies the result is reported before the progress is hidden.
            assertEquals(Arrays.asList("showProgress(true)", "loadFeeds()", c[1], "showProgress(false)"), reply(c[0]));
        }
        viewModel.loadFeeds();
        // Status "2" reports nothing and only hides the progress.
        assertEquals(Arrays.asList("showProgress(true)", "loadFeeds()", "showProgress(false)"), reply("{\"status\":\"2\"}"));
        viewModel.loadFeeds();
        // On a network error the order is reversed: the progress is hidden before onErrorFailed.
        assertEquals(Arrays.asList("showProgress(true)", "loadFeeds()", "showProgress(false)", "onErrorFailed(boom, false)"),
                reply(null));
    }

    @Test
    public void loadMoreFeedsPagesFromTheKeptCursorAndAlwaysEndsLoading() {
        viewModel.loadMoreFeeds();
        // Before any first page there is no cursor, so loadMoreFeeds makes no request and never
        // starts loading.
        assertTrue(log.isEmpty());
        assertFalse(viewModel.isLoadingMore());

        viewModel.loadFeeds();
        // old_timestamp "T1" becomes the cursor for older pages.
        reply("{\"status\":\"1\",\"old_timestamp\":\"T1\"," + ITEMS + "}");
        String[][] cases = {
                {"{\"status\":\"1\",\"old_timestamp\":\"\"," + ITEMS + "}", "updateMoreFeeds(1 items)"},
                {"{\"status\":\"0\",\"message\":\"Server says no\"}", "onErrorFailed(Server says no, true)"},
                {"{\"status\":\"1\",\"data\":[]}", "onErrorNoResults(true)"},
                {"{\"status\":\"1\"}", "onErrorFailed(No value for data, true)"},
                {null, "onErrorFailed(boom, true)"},
                {"{\"status\":\"1\",\"old_timestamp\":\"T2\"," + ITEMS + "}", "updateMoreFeeds(1 items)"},
        };
        for (String[] c : cases) {
            viewModel.loadMoreFeeds();
            assertTrue(viewModel.isLoadingMore());
            assertEquals(Arrays.asList("loadMoreFeeds(T1)", c[1]), reply(c[0]));
            // isLoadingMore is true while a request runs and false after every outcome, including
            // errors.
            assertFalse(viewModel.isLoadingMore());
        }
        viewModel.loadMoreFeeds();
        // The request is not answered, so the log holds only the call made with the new cursor,
        // T2.
        assertEquals(Arrays.asList("loadMoreFeeds(T2)"), log);
    }

    @Test
    public void loadNewFeedsEndsTheRefreshOnEveryPathAndShowsNoErrors() {
        viewModel.loadNewFeeds();
        // With no recent cursor yet, loadNewFeeds makes no request and only ends the refresh.
        assertEquals(Arrays.asList("onSwipeRefreshEnded()"), log);
        log.clear();

        viewModel.loadFeeds();
        reply("{\"status\":\"1\",\"recent_timestamp\":\"R1\"," + ITEMS + "}");
        String[][] cases = {
                {"{\"status\":\"1\",\"recent_timestamp\":\"null\"," + ITEMS + "}", "updateNewFeeds(1 items)"},
                {"{\"status\":\"0\",\"message\":\"Server says no\"}", null},
                {"{\"status\":\"1\"}", null},
                {null, null},
        };
        for (String[] c : cases) {
            viewModel.loadNewFeeds();
            List<String> expected = new ArrayList<>(Arrays.asList("loadNewFeeds(R1)", c[1], "onSwipeRefreshEnded()"));
            // remove(null) removes the first null element, so an error case expects only the
            // request and onSwipeRefreshEnded, and no navigator error is shown.
            expected.remove(null);
            assertEquals(expected, reply(c[0]));
        }
    }
}
