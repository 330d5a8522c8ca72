/*
 * JVM test built on two dynamic proxies. The ApiHelper proxy records each call as its method name
 * plus every argument but the last, and keeps that last argument as the pending ApiCallback; the
 * navigator proxy returns null for every call. For each of the five feed types a fresh view model
 * gets all five filters with distinct ids 7 to 11, so the recorded id shows which filter the type
 * chose. Only the reply to loadFeeds is answered, which gives the view model its cursors before
 * loadMoreFeeds and loadNewFeeds are called and recorded.
 */
package com.pellelix.dressdesigns.ui.main.feeds;

import static org.junit.Assert.assertEquals;

import com.pellelix.dressdesigns.data.AppDataManager;
import com.pellelix.dressdesigns.data.model.Brand;
import com.pellelix.dressdesigns.data.model.Decoration;
import com.pellelix.dressdesigns.data.model.DesignCategory;
import com.pellelix.dressdesigns.data.model.Event;
import com.pellelix.dressdesigns.data.model.Fabric;
import com.pellelix.dressdesigns.data.sources.network.ApiCallback;
import com.pellelix.dressdesigns.data.sources.network.ApiHelper;
import com.pellelix.dressdesigns.rx.AppSchedulerProvider;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * What FeedsViewModel adds to Home's reply rules (HomeViewModelTest): each feed type loads, pages
 * and refreshes its own feeds with the filter's id and the reply's cursors.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedsViewModelTest {

    /**
     * Each entry has the form "methodName[args]", for example "loadMoreBrandFeeds[8, O]".
     */
    private final List<String> requests = new ArrayList<>();
    /**
     * Overwritten by every API call; only the one captured after loadFeeds is ever answered.
     */
    private ApiCallback pending;

    @Test
    public void eachFeedTypeRequestsItsOwnFeeds() {
        ApiHelper api = (ApiHelper) Proxy.newProxyInstance(ApiHelper.class.getClassLoader(),
                new Class<?>[]{ApiHelper.class}, (proxy, method, args) -> {
                    // The callback is taken to be the last parameter of every ApiHelper method
                    // called here.
                    pending = (ApiCallback) args[args.length - 1];
                    requests.add(method.getName() + Arrays.asList(Arrays.copyOf(args, args.length - 1)));
                    return null;
                });
        FeedsNavigator navigator = (FeedsNavigator) Proxy.newProxyInstance(FeedsNavigator.class.getClassLoader(),
                new Class<?>[]{FeedsNavigator.class}, (proxy, method, args) -> null);
        for (String type : new String[]{"Category", "Brand", "Event", "Decoration", "Fabric"}) {
            // Only the proxy api is passed to AppDataManager; its other arguments are null.
            FeedsViewModel viewModel = new FeedsViewModel(new AppDataManager(RuntimeEnvironment.getApplication(),
                    null, null, api, null), new AppSchedulerProvider());
            viewModel.setNavigator(navigator);
            // The feed type key is built from the name, for example "BUNDLE_KEY_CATEGORY".
            viewModel.setFeedType("BUNDLE_KEY_" + type.toUpperCase());
            viewModel.setDesignCategory(new DesignCategory(7, "Long kurti", "", "", 4));
            Brand brand = new Brand();
            brand.setId(8);
            viewModel.setBrand(brand);
            Event event = new Event();
            event.setId(9);
            viewModel.setEvent(event);
            Decoration decoration = new Decoration();
            decoration.setId(10);
            viewModel.setDecoration(decoration);
            Fabric fabric = new Fabric();
            fabric.setId(11);
            viewModel.setFabric(fabric);

            viewModel.loadFeeds();
            // The reply has status "1", old cursor "O", recent cursor "R" and one empty data
            // object. The expected list shows O going to the load-more request and R to the
            // load-new request.
            pending.onResponse("{\"status\":\"1\",\"old_timestamp\":\"O\",\"recent_timestamp\":\"R\",\"data\":[{}]}");
            viewModel.loadMoreFeeds();
            viewModel.loadNewFeeds();
        }
        // Three requests per type in this order: the initial load with just the id, load-more with
        // O, then load-new with R.
        assertEquals(Arrays.asList(
                "loadCategoryFeeds[7]", "loadMoreCategoryFeeds[7, O]", "loadNewCategoryFeeds[7, R]",
                "loadBrandFeeds[8]", "loadMoreBrandFeeds[8, O]", "loadNewBrandFeeds[8, R]",
                "loadEventFeeds[9]", "loadMoreEventFeeds[9, O]", "loadNewEventFeeds[9, R]",
                "loadDecorationFeeds[10]", "loadMoreDecorationFeeds[10, O]", "loadNewDecorationFeeds[10, R]",
                "loadFabricFeeds[11]", "loadMoreFabricFeeds[11, O]", "loadNewFabricFeeds[11, R]"), requests);
    }
}
