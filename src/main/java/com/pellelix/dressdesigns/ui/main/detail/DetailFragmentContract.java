/*
 * Callbacks DetailFragment sends to its host: favourite changes, back navigation identified by
 * fragment tag, and full-screen ad display.
 */
package com.pellelix.dressdesigns.ui.main.detail;

import com.pellelix.dressdesigns.data.sources.db.model.Favourite;

public interface DetailFragmentContract {
    void updateFavourite(Favourite currentFavourite, boolean isFavourite);

    void onFragmentBackPress(String name);

    void showFullScreenAd();
}
