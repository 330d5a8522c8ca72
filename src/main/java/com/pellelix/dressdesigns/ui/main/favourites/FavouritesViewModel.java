/*
 * Loads and deletes favourites through the data manager's reactive calls. The work runs on the io
 * scheduler, and results are handled on the ui scheduler before being reported to the navigator.
 * The navigator must be set before either call, since the callbacks use it without a null check.
 */
package com.pellelix.dressdesigns.ui.main.favourites;

import com.pellelix.dressdesigns.data.DataManager;
import com.pellelix.dressdesigns.data.sources.db.model.Favourite;
import com.pellelix.dressdesigns.rx.SchedulerProvider;
import com.pellelix.dressdesigns.ui.base.BaseViewModel;
import com.pellelix.dressdesigns.utils.AppLogger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class FavouritesViewModel extends BaseViewModel<FavouritesNavigator> {

    public FavouritesViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public void loadFavourites() {
        getDataManager().getFavourites()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Observer<List<Favourite>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        AppLogger.i("getFavourite:: onSubscribe");
                    }

                    @Override
                    public void onNext(List<Favourite> favourites) {
                        // A null or empty list is reported as no results, so the screen shows its
                        // empty-state message instead of an empty grid.
                        if (favourites != null && !favourites.isEmpty())
                            getNavigator().updateFavourites(favourites);
                        else
                            getNavigator().onErrorNoResults();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged and are not passed to the navigator.
                        AppLogger.i("getFavourite:: onError");
                    }

                    @Override
                    public void onComplete() {
                        AppLogger.i("getFavourite:: onComplete");
                    }
                });
    }

    public void deleteFavourite(final Favourite favourite) {
        // The screen removes the captured favourite, matched by id, not anything taken from the
        // emitted Integer.
        getDataManager().deleteFavourite(favourite)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Integer integer) {
                        // The emitted value is not inspected, so any emission removes the item
                        // from the grid.
                        getNavigator().removeFavourite(favourite);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
