/*
 * Keeps the four root tab fragments (home, explore, brands, favourites) in one container of the
 * main activity and switches among them by showing one and hiding the rest. Each fragment is added
 * with its tag as both fragment tag and back-stack name, so the constructor leaves exactly four
 * root entries on the back stack. Pages pushed later through addFragment sit above those four
 * entries. The show*Fragment methods first pop the non-root entries, then show the chosen tab,
 * hide the others, and record it in currentTab. handleRootBackPress and checkAndShowRootFragments
 * later read currentTab, and every add, show or hide is committed as its own transaction.
 */
package com.pellelix.dressdesigns.ui.main;

import android.content.Context;

import androidx.annotation.IntDef;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pellelix.dressdesigns.R;
import com.pellelix.dressdesigns.databinding.ActivityMainBinding;
import com.pellelix.dressdesigns.ui.main.brands.BrandsFragment;
import com.pellelix.dressdesigns.ui.main.detail.DetailFragment;
import com.pellelix.dressdesigns.ui.main.explore.ExploreFragment;
import com.pellelix.dressdesigns.ui.main.favourites.FavouritesFragment;
import com.pellelix.dressdesigns.ui.main.feeds.FeedsFragment;
import com.pellelix.dressdesigns.ui.main.home.HomeFragment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MainFragmentManager {

    /**
     * Allowed values for currentTab. The numbers only need to be distinct, because they are
     * compared only for equality in handleRootBackPress and in the switch of
     * checkAndShowRootFragments.
     */
    @IntDef({TAB.HOME, TAB.EXPLORE, TAB.BRANDS, TAB.FAVOURITES})
    @Retention(RetentionPolicy.SOURCE)
    @interface TAB {
        int HOME = 11;
        int EXPLORE = 22;
        int BRANDS = 23;
        int FAVOURITES = 33;
    }

    /**
     * Tab last selected. It starts at HOME and changes only in the show*Fragment methods and in
     * handleRootBackPress.
     */
    private int currentTab;
    private FragmentManager fragmentManager;
    private Context context;
    ActivityMainBinding binding;
    MainFragmentManagerContract contract;

    /**
     * None of the tags is added yet, so each setFragment call here goes to addFragment. That
     * leaves four back-stack entries, in the order explore, brands, favourites, home, with home
     * added last.
     */
    MainFragmentManager(Context context, ActivityMainBinding binding, FragmentManager fragmentManager) {
        this.context = context;
        this.binding = binding;
        this.fragmentManager = fragmentManager;
        setFragment(ExploreFragment.newInstance(), ExploreFragment.TAG, true);
        setFragment(BrandsFragment.newInstance(), BrandsFragment.TAG, true);
        setFragment(FavouritesFragment.newInstance(), FavouritesFragment.TAG, true);
        setFragment(HomeFragment.newInstance(), HomeFragment.TAG, true);
        currentTab = TAB.HOME;
    }

    /**
     * Home goes first with show true, so it is added if it is missing. The other tabs are passed
     * with show false, which setFragment skips for tags never added, so they are only hidden.
     */
    public void showHomeFragment() {
        removeAllExceptRootFragments();
        setFragment(HomeFragment.newInstance(), HomeFragment.TAG, true);
        setFragment(ExploreFragment.newInstance(), ExploreFragment.TAG, false);
        setFragment(BrandsFragment.newInstance(), BrandsFragment.TAG, false);
        setFragment(FavouritesFragment.newInstance(), FavouritesFragment.TAG, false);
        currentTab = TAB.HOME;
    }

    public void showExploreFragment() {
        removeAllExceptRootFragments();
        setFragment(HomeFragment.newInstance(), HomeFragment.TAG, false);
        setFragment(ExploreFragment.newInstance(), ExploreFragment.TAG, true);
        setFragment(BrandsFragment.newInstance(), BrandsFragment.TAG, false);
        setFragment(FavouritesFragment.newInstance(), FavouritesFragment.TAG, false);
        currentTab = TAB.EXPLORE;
    }

    public void showBrandsFragment() {
        removeAllExceptRootFragments();
        setFragment(HomeFragment.newInstance(), HomeFragment.TAG, false);
        setFragment(ExploreFragment.newInstance(), ExploreFragment.TAG, false);
        setFragment(BrandsFragment.newInstance(), BrandsFragment.TAG, true);
        setFragment(FavouritesFragment.newInstance(), FavouritesFragment.TAG, false);
        currentTab = TAB.BRANDS;
    }

    public void showFavouritesFragment() {
        removeAllExceptRootFragments();
        setFragment(HomeFragment.newInstance(), HomeFragment.TAG, false);
        setFragment(ExploreFragment.newInstance(), ExploreFragment.TAG, false);
        setFragment(BrandsFragment.newInstance(), BrandsFragment.TAG, false);
        setFragment(FavouritesFragment.newInstance(), FavouritesFragment.TAG, true);
        currentTab = TAB.FAVOURITES;
    }

    /**
     * Walks the back stack from the bottom and calls popBackStack once for each entry whose name
     * matches none of the four root tags. popBackStack queues removal of the top entry, so the
     * count read by the loop is the count from before the pops run. Example: with home, explore,
     * brands, favourites and two pushed pages, the loop queues two pops.
     */
    private void removeAllExceptRootFragments() {
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); ++i) {
            FragmentManager.BackStackEntry backStackEntry = fragmentManager.getBackStackEntryAt(i);
            if (!backStackEntry.getName().equalsIgnoreCase(HomeFragment.TAG)
                    && !backStackEntry.getName().equalsIgnoreCase(ExploreFragment.TAG)
                    && !backStackEntry.getName().equalsIgnoreCase(BrandsFragment.TAG)
                    && !backStackEntry.getName().equalsIgnoreCase(FavouritesFragment.TAG))
                fragmentManager.popBackStack();
        }
    }

    public void setContract(MainFragmentManagerContract contract) {
        this.contract = contract;
    }

    /**
     * On the home tab the activity is finished, so context must be a MainActivity. On any other
     * tab, the three non-home roots are hidden, home is shown, the home item of the bottom
     * navigation is checked, and currentTab returns to HOME. A second call then finishes the
     * activity.
     */
    public void handleRootBackPress() {
        if (currentTab == TAB.HOME) {
            ((MainActivity) context).finish();
        } else if (currentTab == TAB.EXPLORE || currentTab == TAB.BRANDS || currentTab == TAB.FAVOURITES) {
            hideFragment(ExploreFragment.TAG);
            hideFragment(BrandsFragment.TAG);
            hideFragment(FavouritesFragment.TAG);
            showFragment(HomeFragment.TAG);
            binding.navigation.getMenu().findItem(R.id.navigation_home).setChecked(true);
            currentTab = TAB.HOME;
        }
    }

    /**
     * Shows the fragment of the remembered tab without hiding any other. A value outside the four
     * cases matches nothing and does nothing.
     */
    void checkAndShowRootFragments() {
        switch (currentTab) {
            case TAB.HOME:
                showFragment(HomeFragment.TAG);
                break;

            case TAB.EXPLORE:
                showFragment(ExploreFragment.TAG);
                break;

            case TAB.BRANDS:
                showFragment(BrandsFragment.TAG);
                break;

            case TAB.FAVOURITES:
                showFragment(FavouritesFragment.TAG);
                break;
        }
    }

    /**
     * True only when the back stack holds exactly four entries, which is the count the constructor
     * leaves. Any pushed page raises the count above four.
     */
    public boolean areRootFragmentsReached() {
        return (fragmentManager.getBackStackEntryCount() == 4);
    }

    /**
     * With show true, a tag not yet added gets the passed fragment added and pushed onto the back
     * stack. Otherwise the existing fragment with that tag is shown, and the new instance is
     * dropped. With show false, a missing tag is ignored and an added one is hidden; the passed
     * instance is never used in that case.
     */
    public void setFragment(Fragment fragment, String tag, boolean show) {
        if (show) {
            if (!isFragmentAdded(tag))
                addFragment(fragment, tag);
            else
                showFragment(tag);
        } else {
            if (!isFragmentAdded(tag))
                return;
            hideFragment(tag);
        }
    }


    /**
     * Looks the fragment up by tag and hides it in a transaction of its own. The tag must belong
     * to a fragment that is already added.
     */
    public void hideFragment(String tag) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(fragment);
        transaction.commit();
    }

    public void showFragment(String tag) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(fragment);
        transaction.commit();
    }

    /**
     * Adds the fragment to flFragmentContainer and records a back-stack entry named by the tag,
     * which removeAllExceptRootFragments and getTopFragmentTag read back. Any exception while
     * building or committing is printed and swallowed, and the caller is not told.
     */
    public void addFragment(Fragment fragment, String tag) {
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Custom enter and exit animations apply only when the tag is the feeds or detail tag.
            // Every other fragment is added without them.
            if (tag == FeedsFragment.TAG || tag == DetailFragment.TAG)
                transaction.setCustomAnimations(R.anim.enter_animation, R.anim.stay, R.anim.stay, R.anim.exit_animation);
            transaction.add(R.id.flFragmentContainer, fragment, tag);
            transaction.addToBackStack(tag);
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void popFragment() {
        fragmentManager.popBackStack();
    }

    /**
     * Returns the name of the newest back-stack entry, which is the tag given to addFragment.
     * Requires at least one entry.
     */
    public String getTopFragmentTag() {
        int count = fragmentManager.getBackStackEntryCount();
        return fragmentManager.getBackStackEntryAt(count - 1).getName();
    }

    /**
     * A tag counts as added only when a fragment with it exists and is currently attached.
     */
    private boolean isFragmentAdded(String tag) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        return (fragment != null && fragment.isAdded());
    }

    public boolean isFragmentVisible(String tag) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        return (fragment != null && fragment.isVisible());
    }

    public Fragment findFragmentByTag(String tag) {
        return fragmentManager.findFragmentByTag(tag);
    }

    public interface MainFragmentManagerContract {

    }
}
