/*
 * Room generates each body, and each call blocks the calling thread, so AppDbHelper runs them
 * inside Rx callables. insert overwrites a row with the same id and returns its row id; delete
 * matches on primary key and returns the removed count.
 */
package com.pellelix.dressdesigns.data.sources.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.pellelix.dressdesigns.data.sources.db.model.Favourite;

import java.util.List;

@Dao
public interface FavouriteDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(Favourite favourite);

    @Query("SELECT * FROM favourites")
    List<Favourite> loadAll();

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM favourites WHERE id = :id")
    Favourite loadById(int id);

    @Delete
    int delete(Favourite favourite);
}
