/*
 * Adapts the blocking FavouriteDao calls to RxJava. Each method captures its argument and returns
 * a deferred source that fetches the DAO from the shared AppDatabase and runs the call, so nothing
 * touches the database before subscription, and every new subscription runs it again. Any
 * exception from Room reaches the subscriber as onError.
 */
package com.pellelix.dressdesigns.data.sources.db;

import com.pellelix.dressdesigns.data.sources.db.model.Favourite;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Each Observable runs its query when subscribed, on the subscriber's scheduler, and emits once.
 */
@Singleton
public class AppDbHelper implements DbHelper {

    private final AppDatabase mAppDatabase;

    @Inject
    public AppDbHelper(AppDatabase appDatabase) {
        mAppDatabase = appDatabase;
    }

    @Override
    public Observable<Long> insertFavourite(final Favourite favourite) {
        return Observable.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                // Emits Room's row id; with the DAO's REPLACE strategy, a favourite whose id is
                // already stored overwrites that row.
                return mAppDatabase.favouriteDao().insert(favourite);
            }
        });
    }

    @Override
    public Observable<List<Favourite>> getFavourites() {
        return Observable.fromCallable(new Callable<List<Favourite>>() {
            @Override
            public List<Favourite> call() {
                // Emits one list, which is empty when nothing is saved.
                return mAppDatabase.favouriteDao().loadAll();
            }
        });
    }

    /**
     * Room returns null for a missing row. Maybe.fromCallable turns that into a plain completion,
     * where Observable.fromCallable would signal an error.
     */
    @Override
    public Observable<Favourite> getFavouriteById(final int id) {
        return Maybe.fromCallable(new Callable<Favourite>() {
            @Override
            public Favourite call() {
                return mAppDatabase.favouriteDao().loadById(id);
            }
        }).toObservable();
    }

    @Override
    public Observable<Integer> deleteFavourite(final Favourite favourite) {
        return Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                // Emits how many rows were removed, matched by primary key: 1 if the favourite was
                // stored, 0 if not.
                return mAppDatabase.favouriteDao().delete(favourite);
            }
        });
    }
}
