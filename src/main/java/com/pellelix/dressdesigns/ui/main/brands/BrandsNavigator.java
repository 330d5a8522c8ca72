/*
 * Callbacks through which the brands screen receives brands, progress changes, failures and empty
 * results.
 */
package com.pellelix.dressdesigns.ui.main.brands;

import com.pellelix.dressdesigns.data.model.Brand;

import java.util.ArrayList;

public interface BrandsNavigator {

    /**
     * BrandsFragment appends these to its grid rather than replacing what is shown.
     */
    void updateBrands(ArrayList<Brand> brands);

    void showProgress(boolean show);

    void onErrorFailed(String message);

    void onErrorNoResults();
}
