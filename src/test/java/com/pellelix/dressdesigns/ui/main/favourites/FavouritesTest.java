/*
 * A single end-to-end test of favourites. It starts with the empty-favourites panel, then saves
 * design 101 from its detail screen and checks that it is both stored and listed. The activity is
 * then destroyed and relaunched, so the listed card must come from storage rather than from
 * memory. Finally the card's heart is tapped and removal is confirmed in the dialog, which must
 * empty the list, clear the stored record and bring the panel back. stored(id) from the base class
 * is non-null only while the design is saved.
 */
package com.pellelix.dressdesigns.ui.main.favourites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pellelix.dressdesigns.AppTest;
import com.pellelix.dressdesigns.R;
import com.pellelix.dressdesigns.ui.main.detail.DetailFragment;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class FavouritesTest extends AppTest {

    @Test
    public void savedDesignStaysAcrossRestartsAndHeartRemovesItAfterConfirm() {
        launch();
        FavouritesFragment favourites = showFavouritesTab();
        waitFor(() -> favourites.binding.contentMessageRetry.rlMessageRetry.isShown());
        // Only the first two panel texts are compared, the title and the description; the panel
        // holds further text after them.
        assertEquals(Arrays.asList(activity.getString(R.string.error_no_favourites_found),
                activity.getString(R.string.error_no_result_found_detail_favourites)),
                texts(favourites.binding.contentMessageRetry.rlMessageRetry).subList(0, 2));

        // Save design 101 on its detail screen.
        click(activity.findViewById(R.id.navigation_home));
        RecyclerView home = activity.findViewById(R.id.rvHome);
        waitFor(() -> home.findViewHolderForAdapterPosition(0) != null);
        click(home.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivThumbnail));
        // The heart is tapped on the detail screen, while the Favourites fragment is hidden, and
        // its adapter is still expected to reach one item.
        click(((DetailFragment) fragment(DetailFragment.TAG)).getView().findViewById(R.id.ibFavourite));
        waitFor(() -> favourites.binding.rvFavourites.getAdapter().getItemCount() == 1);
        assertNotNull(stored(101));

        // The activity is torn down completely before relaunching, so the next Favourites fragment
        // is a new instance and its list has to be read back from storage.
        controller.pause().stop().destroy();
        launch();
        FavouritesFragment restarted = showFavouritesTab();
        RecyclerView list = restarted.binding.rvFavourites;
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        View card = list.findViewHolderForAdapterPosition(0).itemView;
        // The title is compared exactly, trailing space included.
        assertEquals("Kurta Eid ", text(card, R.id.tvTitle));
        assertEquals("Noor Atelier", text(card, R.id.tvBrand));
        assertFalse(restarted.binding.contentMessageRetry.rlMessageRetry.isShown());

        click(card.findViewById(R.id.ibFavourite));
        // The heart on a saved card does not remove it straight away; it opens a confirmation
        // dialog, taken here as the latest dialog shown.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertEquals(activity.getString(R.string.label_remove_favourite),
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // Only after the positive button is tapped are the list, the stored record and the panel
        // checked.
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertNull(stored(101));
        assertTrue(restarted.binding.contentMessageRetry.rlMessageRetry.isShown());
    }

    /**
     * Switches to the Favourites tab and fails unless its fragment exists and is visible.
     */
    private FavouritesFragment showFavouritesTab() {
        click(activity.findViewById(R.id.navigation_favourites));
        FavouritesFragment favourites = fragment(FavouritesFragment.TAG);
        assertNotNull(favourites);
        assertTrue(favourites.isVisible());
        return favourites;
    }
}
