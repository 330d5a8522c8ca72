/*
 * Checks that HomeAdapter hides a card's price line when a holder already bound to a priced design
 * is rebound to one with no price. One view holder is bound to position 0 and then to position 1,
 * so the same price TextView is reused across both binds.
 */
package com.pellelix.dressdesigns.ui.main.home;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pellelix.dressdesigns.R;
import com.pellelix.dressdesigns.data.model.Brand;
import com.pellelix.dressdesigns.data.model.DesignFeed;
import com.pellelix.dressdesigns.data.model.Feed;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The Home card's price line when a recycled card is bound to a design without a price. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeAdapterTest {

    @After
    public void tearDownGlide() {
        // Glide keeps a process-wide instance, and tearing it down after each test keeps one
        // test's Glide from leaking into the next.
        Glide.tearDown();
    }

    @Test
    public void cardHidesPriceWhenTheDesignHasNone() {
        // Puts R.style.AppTheme over the Robolectric application, so the card layout is inflated
        // under the app theme.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // Position 0 has the price string "12500" and position 1 has no price.
        HomeAdapter adapter = new HomeAdapter(context, new ArrayList<>(Arrays.asList(feed("12500"), feed(null))));
        RecyclerView parent = new RecyclerView(context);
        parent.setLayoutManager(new LinearLayoutManager(context));
        // Only one holder is made, so the second bind works on views the first bind has already
        // set.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, HomeAdapter.ITEM_TYPE_DESIGN);
        TextView price = holder.itemView.findViewById(R.id.tvPrice);

        adapter.onBindViewHolder(holder, 0);
        // The raw "12500" is shown with a label, digit grouping and currency as "Price 12,500
        // PKR".
        assertEquals("Price 12,500 PKR", price.getText().toString());
        assertEquals(View.VISIBLE, price.getVisibility());
        // The rebind has to set GONE itself, or the VISIBLE state left by position 0 would remain
        // on the reused view.
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.GONE, price.getVisibility());
    }

    /**
     * Builds a design with an empty Brand and the given price, where null means the design has no
     * price.
     */
    private static Feed feed(String price) {
        DesignFeed feed = new DesignFeed();
        feed.setBrand(new Brand());
        feed.setPrice(price);
        return feed;
    }
}
