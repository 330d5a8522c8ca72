/*
 * Robolectric UI tests for the tap targets on Home's first card, design 101: the brand name and
 * avatar, each tag, the shop link and the thumbnail. headingAfterTap taps a view, waits until a
 * Feeds fragment with a view exists, reads its heading, presses Back and waits for Feeds to be
 * gone. This leaves Home showing again, so the same card can be tapped several times within one
 * test.
 */
package com.pellelix.dressdesigns.ui.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.pellelix.dressdesigns.AppTest;
import com.pellelix.dressdesigns.R;
import com.pellelix.dressdesigns.ui.main.detail.DetailFragment;
import com.pellelix.dressdesigns.ui.main.feeds.FeedsFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CardTapTest extends AppTest {

    @Test
    public void brandNameAndAvatarOpenTheBrandFeeds() {
        View card = firstCard();
        // The brand name and the avatar must both open the same brand feed.
        assertEquals("Noor Atelier", headingAfterTap(card.findViewById(R.id.tvBrand)));
        assertEquals("Noor Atelier", headingAfterTap(card.findViewById(R.id.ivBrand)));
    }

    @Test
    public void eachTagOpensItsFeeds() {
        ViewGroup tags = firstCard().findViewById(R.id.fblTags);
        List<String> headings = new ArrayList<>();
        for (int i = 0; i < tags.getChildCount(); i++) {
            headings.add(headingAfterTap(tags.getChildAt(i).findViewById(R.id.textView)));
        }
        // category, decoration, event, fabric
        assertEquals(Arrays.asList("Kurta", "Embroidery", "Eid", "Lawn"), headings);
    }

    @Test
    public void shopOpensTheLinkAndImageOpensTheDetail() {
        View card = firstCard();
        click(card.findViewById(R.id.tvShop));
        // The shop tap starts an ACTION_VIEW intent whose URL is api_base_url followed by
        // "shop/design-101".
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getString(R.string.api_base_url) + "shop/design-101", intent.getDataString());

        click(card.findViewById(R.id.ivThumbnail));
        // The wait needs both the Detail fragment and its view before the texts are read.
        waitFor(() -> fragment(DetailFragment.TAG) != null && fragment(DetailFragment.TAG).getView() != null);
        List<String> detail = texts(fragment(DetailFragment.TAG).getView());
        assertTrue(detail.toString(), detail.contains("Lawn kurta with thread work "));
    }

    /**
     * The first attached child of the list returned by launchHome.
     */
    private View firstCard() {
        return launchHome().getChildAt(0);
    }

    /** Taps the view, reads the heading of the feeds screen it opened, and goes back to Home. */
    private String headingAfterTap(View view) {
        click(view);
        waitFor(() -> fragment(FeedsFragment.TAG) != null && fragment(FeedsFragment.TAG).getView() != null);
        Fragment feeds = fragment(FeedsFragment.TAG);
        String heading = text(feeds.getView(), R.id.tvCategory);
        activity.onBackPressed();
        // Waiting until Feeds is gone before returning keeps the next tap from landing while Feeds
        // is still open.
        waitFor(() -> fragment(FeedsFragment.TAG) == null);
        return heading;
    }
}
