/*
 * Drives MainActivity through AppTest's launch and wait helpers against the served feeds. It
 * checks that the bottom navigation has four tabs, each backed by a fragment found by its TAG with
 * a view model, and that tapping a tab shows only that tab's fragment. It also checks that back
 * first pops a pushed feeds screen, then returns to Home, then finishes. Two more cases check that
 * the rating dialog appears on the third launch and that a ProfileFragment added by hand gets its
 * view model and layout.
 */
package com.pellelix.dressdesigns.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.Menu;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pellelix.dressdesigns.AppTest;
import com.pellelix.dressdesigns.R;
import com.pellelix.dressdesigns.ui.base.BaseFragment;
import com.pellelix.dressdesigns.ui.main.brands.BrandsFragment;
import com.pellelix.dressdesigns.ui.main.explore.ExploreFragment;
import com.pellelix.dressdesigns.ui.main.favourites.FavouritesFragment;
import com.pellelix.dressdesigns.ui.main.feeds.FeedsFragment;
import com.pellelix.dressdesigns.ui.main.home.HomeFragment;
import com.pellelix.dressdesigns.ui.main.profile.ProfileFragment;
import com.pellelix.dressdesigns.ui.main.profile.ProfileViewModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppTest {

    /**
     * TAGS and ITEMS are parallel arrays: index i holds the fragment tag and menu item id of tab
     * i, in menu order.
     */
    private static final String[] TAGS = {HomeFragment.TAG, ExploreFragment.TAG, BrandsFragment.TAG, FavouritesFragment.TAG};
    private static final int[] ITEMS = {R.id.navigation_home, R.id.navigation_explore, R.id.navigation_brands, R.id.navigation_favourites};

    @Test
    public void startShowsHomeFeedUnderFourTabs() {
        launch();
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        Menu menu = navigation.getMenu();
        assertEquals(4, menu.size());
        String[] titles = {"Home", "Explore", "Brands", "Favourites"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], menu.getItem(i).getTitle().toString());
            // All four tab fragments exist right after launch, not only the selected one, and each
            // already has its view model.
            assertNotNull(TAGS[i], ((BaseFragment<?, ?>) fragment(TAGS[i])).getViewModel());
        }
        assertEquals(R.id.navigation_home, navigation.getSelectedItemId());
        RecyclerView home = activity.findViewById(R.id.rvHome);
        waitFor(() -> home.getChildCount() > 0);
        assertTrue(((HomeFragment) fragment(HomeFragment.TAG)).isVisible());
        ViewGroup container = activity.findViewById(R.id.flFragmentContainer);
        // Home's view must be the container's last child, the one drawn on top.
        assertSame(fragment(HomeFragment.TAG).getView(), container.getChildAt(container.getChildCount() - 1));
    }

    @Test
    public void tabTapShowsThatTabOnly() {
        launch();
        // The order 1, 2, 3, 0 visits every other tab and ends on Home, so each tap switches away
        // from a different tab.
        for (int tab : new int[] {1, 2, 3, 0}) {
            tap(ITEMS[tab]);
            assertEquals(ITEMS[tab], ((BottomNavigationView) activity.findViewById(R.id.navigation)).getSelectedItemId());
            assertOnlyShown(tab);
        }
    }

    @Test
    public void ratingPromptShowsOnThirdLaunch() {
        for (int i = 1; i <= 3; i++) {
            // Each earlier activity is taken down before the next launch, so the launch count that
            // the third launch depends on has to outlive the activity instance.
            if (controller != null) controller.pause().stop().destroy();
            launch();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (i < 3) {
                // Launches one and two must show no dialog of any kind.
                assertNull("launch " + i, dialog);
            } else {
                assertTrue(dialog instanceof RatingDialog);
                assertTrue(dialog.isShowing());
            }
        }
    }

    @Test
    public void backPopsPushedScreenThenGoesHomeThenFinishes() {
        launch();
        tap(R.id.navigation_brands);
        RecyclerView brands = activity.findViewById(R.id.rvBrands);
        waitFor(() -> brands.getChildCount() > 0);
        // Tapping the first brand pushes a FeedsFragment above the Brands tab.
        click(brands.getChildAt(0));
        assertTrue(fragment(FeedsFragment.TAG).isVisible());
        back();
        // Back removes the feeds screen entirely, so the tag lookup returns null, and Brands is
        // shown alone again.
        assertNull(fragment(FeedsFragment.TAG));
        assertOnlyShown(2);
        // A second back from a tab other than Home switches to Home and reselects its menu item
        // instead of finishing.
        back();
        assertOnlyShown(0);
        assertEquals(R.id.navigation_home, ((BottomNavigationView) activity.findViewById(R.id.navigation)).getSelectedItemId());
        assertFalse(activity.isFinishing());
        // Only back on Home, with nothing pushed, finishes the activity.
        back();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnEveryOtherTabReturnsHome() {
        launch();
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        // Covers tabs 1 to 3 from a fresh Home each time, since each back returns to Home.
        for (int tab = 1; tab < 4; tab++) {
            tap(ITEMS[tab]);
            back();
            assertOnlyShown(0);
            assertEquals(R.id.navigation_home, navigation.getSelectedItemId());
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void profileFragmentIsInjectedAndShowsItsLayout() {
        launch();
        ProfileFragment profile = new ProfileFragment();
        // commitNow adds the fragment synchronously, so its view and view model exist when the
        // asserts run; the tag "Profile" is not in TAGS.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.flFragmentContainer, profile, "Profile").commitNow();
        assertTrue(profile.getViewModel() instanceof ProfileViewModel);
        assertTrue(texts(profile.getView()).contains("Profile"));
    }

    private void tap(int itemId) {
        // The menu item views are found inside the navigation view by the same ids as the menu
        // items.
        click(activity.findViewById(R.id.navigation).findViewById(itemId));
    }

    private void back() {
        activity.onBackPressed();
        // A condition that is always true idles the main looper once and returns, letting the work
        // posted by the back press run.
        waitFor(() -> true);
    }

    private void assertOnlyShown(int tab) {
        for (int i = 0; i < 4; i++) {
            Fragment fragment = fragment(TAGS[i]);
            // The tag is the assertion message, so a failure names the tab whose visibility was
            // wrong.
            assertEquals(TAGS[i], i == tab, fragment.isVisible());
        }
    }
}
