/*
 * Lets the host receive each category tapped in ExploreFragment.
 */
package com.pellelix.dressdesigns.ui.main.explore;

import com.pellelix.dressdesigns.data.model.DesignCategory;

public interface ExploreFragmentContract {
    void onDesignCategoryClick(DesignCategory designCategory);
}
