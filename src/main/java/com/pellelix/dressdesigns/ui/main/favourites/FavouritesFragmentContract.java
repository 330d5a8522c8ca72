/*
 * An empty marker interface with no methods to implement.
 */
package com.pellelix.dressdesigns.ui.main.favourites;

public interface FavouritesFragmentContract {
}
