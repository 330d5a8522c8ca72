/*
 * Implemented by DetailFragment, which registers with DetailViewModel through setNavigator, to
 * receive favourite changes, icon-only updates and full-screen ad requests.
 */
package com.pellelix.dressdesigns.ui.main.detail;

import com.pellelix.dressdesigns.data.sources.db.model.Favourite;

public interface DetailNavigator {

    void updateFavourite(Favourite item, boolean isFavourite);

    void updateFavouriteUI(boolean isFavourite);

    void showFullScreenAd();
}
