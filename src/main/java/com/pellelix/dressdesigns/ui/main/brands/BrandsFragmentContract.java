/*
 * Lets the host of BrandsFragment react when a brand cell is tapped.
 */
package com.pellelix.dressdesigns.ui.main.brands;

import com.pellelix.dressdesigns.data.model.Brand;

public interface BrandsFragmentContract {

    void onBrandClick(Brand brand);
}
