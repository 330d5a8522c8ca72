/*
 * Callbacks the favourites view model uses to push loaded lists, removals and empty results to the
 * screen.
 */
package com.pellelix.dressdesigns.ui.main.favourites;

import com.pellelix.dressdesigns.data.sources.db.model.Favourite;

import java.util.List;

public interface FavouritesNavigator {
    void updateFavourites(List<Favourite> favourites);
    void removeFavourite(Favourite favourite);
    void onErrorNoResults();
}
