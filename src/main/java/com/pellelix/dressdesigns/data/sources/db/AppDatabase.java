/*
 * Room database with the single Favourite table at version 1; Room generates the subclass and
 * favouriteDao, and no schema file is exported.
 */
package com.pellelix.dressdesigns.data.sources.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.pellelix.dressdesigns.data.sources.db.dao.FavouriteDao;
import com.pellelix.dressdesigns.data.sources.db.model.Favourite;

@Database(entities = {Favourite.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract FavouriteDao favouriteDao();
}
