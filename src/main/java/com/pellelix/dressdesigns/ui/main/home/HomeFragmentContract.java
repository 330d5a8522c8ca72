/*
 * Lets the screen hosting HomeFragment receive item clicks, which HomeFragment forwards from
 * HomeAdapter for these six item types once setContract has supplied an implementation.
 */
package com.pellelix.dressdesigns.ui.main.home;

import com.pellelix.dressdesigns.data.model.Brand;
import com.pellelix.dressdesigns.data.model.Decoration;
import com.pellelix.dressdesigns.data.model.DesignCategory;
import com.pellelix.dressdesigns.data.model.DesignFeed;
import com.pellelix.dressdesigns.data.model.Event;
import com.pellelix.dressdesigns.data.model.Fabric;

public interface HomeFragmentContract {
    void onDesignCategoryClick(DesignCategory item);
    void onDesignFeedClick(DesignFeed item);
    void onBrandClick(Brand item);
    void onEventClick(Event item);
    void onDecorationClick(Decoration item);
    void onFabricClick(Fabric item);
}
