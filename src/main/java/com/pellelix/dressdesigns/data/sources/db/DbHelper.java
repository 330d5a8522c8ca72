package com.pellelix.dressdesigns.data.sources.db;

import com.pellelix.dressdesigns.data.sources.db.model.Favourite;

import io.reactivex.Observable;

import java.util.List;

public interface DbHelper {
    Observable<Long> insertFavourite(Favourite favourite);

    Observable<List<Favourite>> getFavourites();

    /**
     * Emits the stored favourite, or completes without an item when there is none.
     */
    Observable<Favourite> getFavouriteById(int id);

    Observable<Integer> deleteFavourite(Favourite favourite);
}
