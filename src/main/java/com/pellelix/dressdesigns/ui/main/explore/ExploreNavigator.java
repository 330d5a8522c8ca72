/*
 * Callbacks through which the explore screen's view model reports loads; ExploreFragment
 * implements them to append categories, toggle progress and show error panels.
 */
package com.pellelix.dressdesigns.ui.main.explore;

import com.pellelix.dressdesigns.data.model.DesignCategory;

import java.util.ArrayList;

public interface ExploreNavigator {
    void updateDesignCategories(ArrayList<DesignCategory> designCategories);
    void showProgress(boolean visibility);
    void onErrorFailed(String errorMessage);
    void onErrorNoResults();
}
