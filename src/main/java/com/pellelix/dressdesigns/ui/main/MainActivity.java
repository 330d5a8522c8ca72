/*
 * Hosts the main screen: a bottom navigation bar whose items switch root fragments through
 * MainFragmentManager, plus a stack of feed and detail fragments pushed when child fragments
 * report clicks through their contract interfaces. onCreate must run first, since it creates the
 * analytics, ad and fragment-manager objects that the other methods use. Click handlers pack the
 * clicked model into a Bundle and push a FeedsFragment or DetailFragment, and category and brand
 * clicks also log a select-content analytics event. Back presses flow through MainFragmentManager,
 * and the activity also requests storage permission and shows interstitial ads on demand.
 */
package com.pellelix.dressdesigns.ui.main;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.pellelix.dressdesigns.R;
import com.pellelix.dressdesigns.data.model.Brand;
import com.pellelix.dressdesigns.data.model.Decoration;
import com.pellelix.dressdesigns.data.model.DesignCategory;
import com.pellelix.dressdesigns.data.model.DesignFeed;
import com.pellelix.dressdesigns.data.model.Event;
import com.pellelix.dressdesigns.data.model.Fabric;
import com.pellelix.dressdesigns.data.sources.db.model.Favourite;
import com.pellelix.dressdesigns.databinding.ActivityMainBinding;
import com.pellelix.dressdesigns.ui.base.BaseActivity;
import com.pellelix.dressdesigns.ui.main.brands.BrandsFragment;
import com.pellelix.dressdesigns.ui.main.brands.BrandsFragmentContract;
import com.pellelix.dressdesigns.ui.main.detail.DetailFragment;
import com.pellelix.dressdesigns.ui.main.detail.DetailFragmentContract;
import com.pellelix.dressdesigns.ui.main.explore.ExploreFragment;
import com.pellelix.dressdesigns.ui.main.explore.ExploreFragmentContract;
import com.pellelix.dressdesigns.ui.main.favourites.FavouritesFragment;
import com.pellelix.dressdesigns.ui.main.feeds.FeedsFragment;
import com.pellelix.dressdesigns.ui.main.feeds.FeedsFragmentContract;
import com.pellelix.dressdesigns.ui.main.home.HomeFragment;
import com.pellelix.dressdesigns.ui.main.home.HomeFragmentContract;
import com.pellelix.dressdesigns.utils.DialogUtils;
import com.codemybrainsout.ratingdialog.RatingDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> implements
        MainNavigator, HasSupportFragmentInjector, MainFragmentManager.MainFragmentManagerContract,
        ExploreFragmentContract, HomeFragmentContract, FeedsFragmentContract, DetailFragmentContract, BrandsFragmentContract {

    private static final String TAG = "MainActivity";


    /**
     * Created in onCreate and used by back handling, navigation and every click handler, so none
     * of those may run before onCreate.
     */
    MainFragmentManager mainFragmentManager;
    /**
     * Created once with its ad unit id in onCreate, then reloaded on each showFullScreenAd call.
     */
    InterstitialAd interstitialAd;
    FirebaseAnalytics firebaseAnalytics;

    /**
     * Package-visible rather than private so the members injector in this package can assign it
     * directly; it must be set before onCreate calls setNavigator on it.
     */
    @Inject
    MainViewModel mainViewModel;
    ActivityMainBinding binding;

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector;

    @Override
    public MainViewModel getViewModel() {
        return mainViewModel;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentDispatchingAndroidInjector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it is already in effect for anything built
        // during that call, such as the binding read just after.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();

        // Registers this activity as the navigator, so the view model can call back into it, for
        // example through showFullScreenAd.
        mainViewModel.setNavigator(this);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_mob_interstitial_id));

        // Built after the binding is read because it takes the binding; registering this activity
        // as its contract lets fragment back requests reach onFragmentBackPress.
        mainFragmentManager = new MainFragmentManager(this, binding, getSupportFragmentManager());
        mainFragmentManager.setContract(this);

        // Returning true marks the tapped item as selected; an unknown item id returns false and
        // leaves the selection unchanged.
        binding.navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                if (item.getItemId() == R.id.navigation_home) {
                    mainFragmentManager.showHomeFragment();
                    return true;
                } else if (item.getItemId() == R.id.navigation_explore) {
                    mainFragmentManager.showExploreFragment();
                    return true;
                } else if (item.getItemId() == R.id.navigation_brands) {
                    mainFragmentManager.showBrandsFragment();
                    return true;
                } else if (item.getItemId() == R.id.navigation_favourites) {
                    mainFragmentManager.showFavouritesFragment();
                    return true;
                }
                return false;
            }
        });

        // The dialog is built and show() is called on every onCreate; the session value 3 is
        // passed to the rating library.
        new RatingDialog.Builder(this)
                .session(3)
                .title(getString(R.string.label_provide_feedback))
                .build()
                .show();
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void handleError(Throwable throwable) {

    }

    /**
     * At the root fragments the manager handles the press itself; otherwise the default back step
     * runs first and only then is the manager asked to make sure a root fragment is showing, an
     * order that lets it see the stack after the pop.
     */
    @Override
    public void onBackPressed() {
        if (mainFragmentManager.areRootFragmentsReached()) {
            mainFragmentManager.handleRootBackPress();

        } else {
            super.onBackPressed();
            mainFragmentManager.checkAndShowRootFragments();
        }
    }

    /**
     * Fragments asking to go back get exactly the same handling as the system back key; the tag is
     * not used.
     */
    @Override
    public void onFragmentBackPress(String fragmentTag) {
        onBackPressed();
    }

    /**
     * Each supported fragment gets this activity as its contract when it is attached, including
     * fragments recreated by the system; a FavouritesFragment gets no contract here.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        if (fragment instanceof HomeFragment) {
            ((HomeFragment) fragment).setContract(this);

        } else if (fragment instanceof ExploreFragment) {
            ((ExploreFragment) fragment).setContract(this);

        } else if (fragment instanceof BrandsFragment) {
            ((BrandsFragment) fragment).setContract(this);

        } else if (fragment instanceof FeedsFragment) {
            ((FeedsFragment) fragment).setContract(this);

        } else if (fragment instanceof DetailFragment) {
            ((DetailFragment) fragment).setContract(this);
        }
    }

    @Override
    public void onDesignFeedClick(DesignFeed designFeed) {
        // The design travels as a Serializable under "BUNDLE_KEY_DESIGN", so DetailFragment must
        // read that same key.
        DetailFragment fragment = DetailFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE_KEY_DESIGN", designFeed);
        fragment.setArguments(bundle);
        mainFragmentManager.addFragment(fragment, DetailFragment.TAG);
    }

    @Override
    public void onDesignCategoryClick(DesignCategory designCategory) {
        FeedsFragment fragment = FeedsFragment.newInstance();
        Bundle bundle = new Bundle();
        // The feed type value names the key that holds the payload, so for a category both the
        // type and the object's key are "BUNDLE_KEY_CATEGORY"; the other click handlers follow the
        // same pairing.
        bundle.putString("BUNDLE_KEY_FEED_TYPE", "BUNDLE_KEY_CATEGORY");
        bundle.putSerializable("BUNDLE_KEY_CATEGORY", designCategory);
        fragment.setArguments(bundle);
        mainFragmentManager.addFragment(fragment, FeedsFragment.TAG);
        // A separate Bundle for analytics, so the fragment's arguments stay unchanged; the numeric
        // id is sent as a string next to the title.
        Bundle analyticsBundle = new Bundle();
        analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(designCategory.getId()));
        analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, designCategory.getTitle());
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, analyticsBundle);
    }

    @Override
    public void onBrandClick(Brand brand) {
        FeedsFragment fragment = FeedsFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_FEED_TYPE", "BUNDLE_KEY_BRAND");
        bundle.putSerializable("BUNDLE_KEY_BRAND", brand);
        fragment.setArguments(bundle);
        mainFragmentManager.addFragment(fragment, FeedsFragment.TAG);
        Bundle analyticsBundle = new Bundle();
        analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(brand.getId()));
        analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, brand.getTitle());
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, analyticsBundle);
    }

    /**
     * Same argument pattern as the category and brand handlers, but no analytics event is logged
     * for events, decorations or fabrics.
     */
    @Override
    public void onEventClick(Event event) {
        FeedsFragment fragment = FeedsFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_FEED_TYPE", "BUNDLE_KEY_EVENT");
        bundle.putSerializable("BUNDLE_KEY_EVENT", event);
        fragment.setArguments(bundle);
        mainFragmentManager.addFragment(fragment, FeedsFragment.TAG);
    }

    @Override
    public void onDecorationClick(Decoration decoration) {
        FeedsFragment fragment = FeedsFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_FEED_TYPE", "BUNDLE_KEY_DECORATION");
        bundle.putSerializable("BUNDLE_KEY_DECORATION", decoration);
        fragment.setArguments(bundle);
        mainFragmentManager.addFragment(fragment, FeedsFragment.TAG);
    }

    @Override
    public void onFabricClick(Fabric fabric) {
        FeedsFragment fragment = FeedsFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_FEED_TYPE", "BUNDLE_KEY_FABRIC");
        bundle.putSerializable("BUNDLE_KEY_FABRIC", fabric);
        fragment.setArguments(bundle);
        mainFragmentManager.addFragment(fragment, FeedsFragment.TAG);
    }

    /**
     * Requires the favourites fragment to already be added under its tag, since the lookup result
     * is cast and called without a null check.
     */
    @Override
    public void updateFavourite(Favourite favourite, boolean isFavourite) {
        FavouritesFragment fragment = (FavouritesFragment) mainFragmentManager.findFragmentByTag(FavouritesFragment.TAG);
        fragment.updateFavourite(favourite, isFavourite);
    }

    /**
     * Returns true only when storage write access is already granted; otherwise it starts a
     * request with code 24 and returns false, and the answer arrives later in
     * onRequestPermissionsResult.
     */
    public boolean checkPermissions() {
        boolean permissionCheck = true;
        if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestPermissionsSafely(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 24);
            permissionCheck = false;
        }
        return permissionCheck;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 24 matches the request made in checkPermissions; other codes are ignored.
        switch (requestCode) {
            case 24:
                // An empty result array, as when the request is interrupted, is skipped; only the
                // first entry is read because only one permission is requested.
                if (grantResults.length > 0) {
                    // Any result other than PERMISSION_DENIED counts as granted.
                    boolean storagePermissionGranted = (grantResults[0] != PackageManager.PERMISSION_DENIED);
                    if (!storagePermissionGranted) {
                        // Below API 23, or when the user chose "don't ask again", only the settings screen can help
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !shouldShowRequestPermissionRationale(permissions[0])) {
                            DialogUtils.dialogReasonPermissionToSettings(this);
                        } else {
                            // While the system still allows asking again, a dialog explains why
                            // storage access is needed.
                            DialogUtils.dialogReasonStoragePermission(this);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each call builds and loads a fresh request; the ad is shown only once onAdLoaded reports it
     * and isLoaded confirms it.
     */
    @Override
    public void showFullScreenAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });
    }
}
