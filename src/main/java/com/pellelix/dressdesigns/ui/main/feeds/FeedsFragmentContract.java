/*
 * Callbacks FeedsFragment uses to hand its parent back-navigation, identified by the fragment's
 * tag, and item clicks.
 */
package com.pellelix.dressdesigns.ui.main.feeds;

import com.pellelix.dressdesigns.data.model.Brand;
import com.pellelix.dressdesigns.data.model.DesignCategory;
import com.pellelix.dressdesigns.data.model.DesignFeed;

public interface FeedsFragmentContract {
    void onFragmentBackPress(String tag);

    void onDesignCategoryClick(DesignCategory designCategory);

    void onDesignFeedClick(DesignFeed designFeed);

    void onBrandClick(Brand brand);

}
