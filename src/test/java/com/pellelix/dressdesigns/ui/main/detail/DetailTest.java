/*
 * Exercises the design detail screen opened from Home's cards. It covers the texts, tags, image
 * and banner ad, and an interstitial shown on every third open according to a counter in shared
 * preferences. It also covers the heart button toggling a database row and the Favourites tab, the
 * storage permission flow with its two dialogs, saving the image through MediaStore and sharing
 * the saved URI, and the full-screen viewer. Ads are observed through log lines under the AdView
 * and InterstitialAd tags, and started activities, dialogs and toasts through Robolectric shadows.
 */
package com.pellelix.dressdesigns.ui.main.detail;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pellelix.dressdesigns.AppTest;
import com.pellelix.dressdesigns.R;
import com.pellelix.dressdesigns.ui.main.favourites.FavouritesFragment;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class DetailTest extends AppTest {

    @Test
    public void detailShowsTheDesignItsImageAndTheBanner() {
        launch();
        // No banner log line exists before a detail screen opens; exactly one appears after its
        // image has loaded.
        assertTrue(ShadowLog.getLogsForTag("AdView").isEmpty());
        View view = openDesign(0).getView();
        assertEquals("Noor Atelier", text(view, R.id.tvBrand));
        // The pattern accepts a negative number, so a design dated later than now still matches.
        assertTrue(text(view, R.id.tvDate).matches("-?\\d+ (seconds|minutes|hours|days) ago"));
        assertEquals("Lawn kurta with thread work ", text(view, R.id.tvCaption));
        assertEquals("Price 12,500 PKR", text(view, R.id.tvPrice));
        assertEquals(Arrays.asList("Kurta", "Embroidery", "Eid", "Lawn"), texts(view.findViewById(R.id.fblTags)));
        ImageView image = view.findViewById(R.id.ivThumbnail);
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        assertEquals(1, ShadowLog.getLogsForTag("AdView").size());

        click(view.findViewById(R.id.tvShop));
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        // The shop intent's URL is the api_base_url setting joined with the design's relative
        // link.
        assertEquals(activity.getString(R.string.api_base_url) + "shop/design-101", shop.getDataString());

        // Design 103 has no shop link and no decoration.
        activity.onBackPressed();
        View other = openDesign(2).getView();
        // With no shop link the shop button is hidden, and with no decoration the tag list has
        // four entries and no decoration tag.
        assertFalse(other.findViewById(R.id.tvShop).isShown());
        assertEquals(Arrays.asList("Kurta", "Plazo", "Casual", "Cotton"), texts(other.findViewById(R.id.fblTags)));
    }

    @Test
    public void everyThirdDetailShowsTheInterstitialAsDoesAStoredCountAboveTheLimit() {
        launch();
        SharedPreferences prefs = activity.getSharedPreferences("dress_designs_pref", Context.MODE_PRIVATE);
        // Traced over three opens, the stored counter reads 1, 2, then 0, and the interstitial
        // total reads 0, 0, then 1; the third open shows the ad and resets the counter.
        int[] counts = {1, 2, 0};
        int[] shown = {0, 0, 1};
        for (int i = 0; i < 3; i++) {
            openDesign(0);
            assertEquals(counts[i], prefs.getInt("PREF_KEY_FULL_SCREEN_AD_COUNT", -1));
            assertEquals(shown[i], interstitialsShown());
            activity.onBackPressed();
        }
        // A stored count of 5 is already past the limit, so the next open shows an interstitial,
        // for a total of 2, and resets the counter to 0 instead of 6.
        prefs.edit().putInt("PREF_KEY_FULL_SCREEN_AD_COUNT", 5).commit();
        openDesign(0);
        assertEquals(2, interstitialsShown());
        assertEquals(0, prefs.getInt("PREF_KEY_FULL_SCREEN_AD_COUNT", -1));
    }

    @Test
    public void heartSavesAndRemovesTheDesignAndUpdatesTheFavouritesTab() {
        launch();
        // The Favourites fragment already has a view while its tab is not selected, so its list
        // can be watched from the detail screen.
        View favourites = ((FavouritesFragment) fragment(FavouritesFragment.TAG)).getView();
        RecyclerView saved = favourites.findViewById(R.id.rvFavourites);
        View heart = openDesign(0).getView().findViewById(R.id.ibFavourite);
        click(heart);
        // The heart's state is read from the resource id its background drawable was created from.
        waitFor(() -> icon(heart) == R.drawable.ic_favourite_filled);
        // stored opens its own database instance on the app's file, so the row is read back from
        // disk.
        assertEquals("lawn kurta with thread work", stored(101).getTitle());
        assertEquals(1, saved.getAdapter().getItemCount());
        // With one saved design, the Favourites empty-state panel is gone.
        assertEquals(View.GONE, favourites.findViewById(R.id.contentMessageRetry).getVisibility());

        // Opened again, the design shows as saved; a tap removes it.
        activity.onBackPressed();
        View again = openDesign(0).getView().findViewById(R.id.ibFavourite);
        // Waits for the reopened screen to show the filled icon before tapping, so the tap acts on
        // the saved state.
        waitFor(() -> icon(again) == R.drawable.ic_favourite_filled);
        click(again);
        waitFor(() -> icon(again) == R.drawable.ic_favourite_normal);
        assertNull(stored(101));
        assertEquals(0, saved.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.contentMessageRetry).getVisibility());
    }

    @Test
    public void deniedStoragePermissionIsRequestedAndExplained() {
        launch();
        shadowOf(activity).denyPermissions(WRITE_EXTERNAL_STORAGE);
        View view = openDesign(0).getView();
        waitFor(() -> ((ImageView) view.findViewById(R.id.ivThumbnail)).getDrawable() instanceof BitmapDrawable);
        click(view.findViewById(R.id.ibDownload));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The request code is fixed; deny replies with this same code.
        assertEquals(24, request.requestCode);
        assertArrayEquals(new String[] {WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // The first request shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());

        // With the rationale flag set, a denial shows the dialog explaining the permission.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        AlertDialog reason = deny();
        assertEquals(activity.getString(R.string.dialog_permission_reason_message), message(reason));

        // "Don't ask again": only the app's settings screen can help.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, false);
        // With the rationale flag cleared, a denial shows the dialog that points to the app's
        // settings.
        AlertDialog settings = deny();
        assertEquals(activity.getString(R.string.dialog_permission_settings_message), message(settings));
        click(settings.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:" + activity.getPackageName(), intent.getDataString());
    }

    @Test
    public void downloadSavesThePngAndShareSendsTheSavedUri() {
        launch();
        shadowOf(activity).grantPermissions(WRITE_EXTERNAL_STORAGE);
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        // The first insert into the shadow resolver is expected to return this URI, and bytes
        // written to it land in the png stream.
        Uri savedUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        resolver.registerOutputStream(savedUri, png);
        View view = openDesign(0).getView();
        // Download and share need the loaded bitmap, so the test waits for it.
        waitFor(() -> ((ImageView) view.findViewById(R.id.ivThumbnail)).getDrawable() instanceof BitmapDrawable);

        click(view.findViewById(R.id.ibDownload));
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(1, resolver.getInsertStatements().size());
        assertEquals("image/png", resolver.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
        // Decoding the written bytes to a bitmap with a positive width shows that a real PNG was
        // stored.
        assertTrue(BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size()).getWidth() > 0);

        click(view.findViewById(R.id.ibShare));
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(savedUri, share.getParcelableExtra(Intent.EXTRA_STREAM));
        // Share reuses the URI that download saved; the insert count stays at one.
        assertEquals(1, resolver.getInsertStatements().size());
    }

    @Test
    public void imageAndFullScreenButtonOpenTheViewer() {
        launch();
        View view = openDesign(0).getView();
        // Keeps the previous viewer so that each click must open a new dialog, not return the old
        // one.
        Dialog previous = null;
        for (int id : new int[] {R.id.ivThumbnail, R.id.ibFullScreen}) {
            click(view.findViewById(id));
            Dialog viewer = ShadowDialog.getLatestDialog();
            assertNotSame(previous, viewer);
            assertTrue(viewer.isShowing());
            // The viewer's image is the first ImageView found depth first in its window.
            ImageView image = imageView(viewer.getWindow().getDecorView());
            waitFor(() -> image.getDrawable() != null);
            viewer.dismiss();
            previous = viewer;
        }
    }

    /** Taps the image of Home's card at the position; returns the detail screen it opens. */
    private DetailFragment openDesign(int position) {
        RecyclerView home = activity.findViewById(R.id.rvHome);
        // Scrolling first makes sure a view holder is bound for a card that may start off screen,
        // as position 2 can.
        home.scrollToPosition(position);
        waitFor(() -> home.findViewHolderForAdapterPosition(position) != null);
        click(home.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivThumbnail));
        // The detail screen is found by its tag; the back presses between opens remove the earlier
        // one.
        DetailFragment detail = fragment(DetailFragment.TAG);
        assertTrue(detail.isVisible());
        return detail;
    }

    private static int interstitialsShown() {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InterstitialAd")) {
            // Only messages starting "Interstitial ad shown" are counted; other InterstitialAd log
            // lines are ignored.
            if (item.msg.startsWith("Interstitial ad shown")) count++;
        }
        return count;
    }

    private static int icon(View heart) {
        return shadowOf(heart.getBackground()).getCreatedFromResId();
    }

    private AlertDialog deny() {
        // Delivers a denial with the same request code the screen asked with; idling lets the
        // screen post and show its dialog.
        activity.onRequestPermissionsResult(24, new String[] {WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static ImageView imageView(View root) {
        // Depth-first search that returns the first ImageView, or null when the tree has none.
        if (root instanceof ImageView) return (ImageView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ImageView found = imageView(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
