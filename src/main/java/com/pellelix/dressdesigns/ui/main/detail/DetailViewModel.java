/*
 * Backs the design detail screen: it holds the shown DesignFeed, keeps a cached favourite flag in
 * step with the local favourites store, and counts screen opens to pace a full-screen ad.
 * checkFavourite looks the feed's id up and sets the flag, and setFavourite then uses that flag to
 * choose between deleting and inserting a Favourite built from the feed. Each store call runs on
 * the io scheduler, and its results are handled on the ui scheduler. Results reach the screen only
 * through DetailNavigator callbacks, so setDesignFeed and a navigator must be in place before
 * either call. The ad counter is read and written through DataManager, not held here.
 */
package com.pellelix.dressdesigns.ui.main.detail;

import com.pellelix.dressdesigns.data.DataManager;
import com.pellelix.dressdesigns.data.model.DesignFeed;
import com.pellelix.dressdesigns.data.sources.db.model.Favourite;
import com.pellelix.dressdesigns.rx.SchedulerProvider;
import com.pellelix.dressdesigns.ui.base.BaseViewModel;
import com.pellelix.dressdesigns.utils.AppLogger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DetailViewModel extends BaseViewModel<DetailNavigator> {


    /**
     * Cached favourite state of designFeed. It is false until checkFavourite's lookup emits a row,
     * then flipped by each successful insert or delete in setFavourite, which reads it to pick the
     * operation.
     */
    boolean isFavourite;
    DesignFeed designFeed;

    /**
     * Count at which checkFullScreenAdLimitReached shows the ad; see the trace there.
     */
    private static final int limitFullScreenAd = 2;

    public DetailViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public void setDesignFeed(DesignFeed designFeed) {
        this.designFeed = designFeed;
    }

    public DesignFeed getDesignFeed() {
        return designFeed;
    }

    /**
     * Toggles the favourite: it deletes the row when isFavourite is true and inserts it otherwise,
     * and does nothing without a feed. The flag and the navigator change only in onNext, so a
     * failed write leaves both as they were.
     */
    public void setFavourite() {

        if (designFeed == null)
            return;

        Favourite favourite = getFavouriteObjectFromDesignFeed(designFeed);

        if (favourite == null)
            return;

        if (isFavourite) {
            // Delete emits an Integer that is ignored; any emission counts as success.
            getDataManager().deleteFavourite(favourite)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Integer integer) {
                            isFavourite = false;
                            getNavigator().updateFavourite(favourite, false);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // Insert emits a Long that is ignored; any emission marks the design as a favourite.
            getDataManager().insertFavourite(favourite)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            AppLogger.i("insertFavourite:: onSubscribe");
                        }

                        @Override
                        public void onNext(Long aLong) {
                            AppLogger.i("insertFavourite:: onNext");
                            isFavourite = true;
                            getNavigator().updateFavourite(favourite, true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            AppLogger.i("insertFavourite:: onError");
                        }

                        @Override
                        public void onComplete() {
                            AppLogger.i("insertFavourite:: onComplete");
                        }
                    });
        }
    }

    /**
     * Copies the feed into a new Favourite row. The category comes from the first entry of
     * getDesignCategories, so that list must hold at least one entry, and event and brand must be
     * set, before any write can start.
     */
    private Favourite getFavouriteObjectFromDesignFeed(DesignFeed designFeed) {
        Favourite favourite = new Favourite();
        favourite.setId(designFeed.getId());
        favourite.setTitle(designFeed.getTitle());
        favourite.setDescription(designFeed.getDescription());
        favourite.setThumbnail(designFeed.getThumbnail());
        favourite.setDate(designFeed.getDate());
        favourite.setCatId(designFeed.getDesignCategories().get(0).getId());
        favourite.setCatTitle(designFeed.getDesignCategories().get(0).getTitle());
        favourite.setEventId(designFeed.getEvent().getId());
        favourite.setEventTitle(designFeed.getEvent().getTitle());
        favourite.setBrandId(designFeed.getBrand().getId());
        favourite.setBrandTitle(designFeed.getBrand().getTitle());
        return favourite;
    }

    /**
     * Reloads isFavourite for the current feed. The flag is cleared first, so a null feed, a
     * lookup with no emission or an error all leave it false. Only an emitted row sets it true and
     * calls updateFavouriteUI(true); no call is made for the false case, so the screen keeps what
     * it showed.
     */
    public void checkFavourite() {
        isFavourite = false;
        if (designFeed == null)
            return;

        getDataManager().getFavouriteById(designFeed.getId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Observer<Favourite>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        AppLogger.i("checkFavourite:: onSubscribe");
                    }

                    @Override
                    public void onNext(Favourite favourite) {
                        AppLogger.i("checkFavourite:: favourite: " + favourite.getTitle());
                        if (favourite != null) {
                            isFavourite = true;
                            getNavigator().updateFavouriteUI(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.i("checkFavourite:: onError");
                    }

                    @Override
                    public void onComplete() {
                        AppLogger.i("checkFavourite:: onComplete");
                    }
                });

    }


    /**
     * Counts one open per call and shows the ad once the stored count reaches limitFullScreenAd.
     * With the limit 2, a count of 0 becomes 1 and 1 becomes 2. At 2 the ad shows and the count
     * resets to 0, so from a zero count the ad appears on every third call.
     */
    public void checkFullScreenAdLimitReached() {
        if (isFullScreenAdLimitReached()) {
            getNavigator().showFullScreenAd();
            getDataManager().setFullScreenAdCount(0);
        } else {
            int fullScreenAdCount = getDataManager().getFullScreenAdCount() + 1;
            getDataManager().setFullScreenAdCount(fullScreenAdCount);
        }
    }

    /**
     * Uses >= rather than ==, so a stored count already above the limit also shows the ad.
     */
    public boolean isFullScreenAdLimitReached() {

        if (getDataManager().getFullScreenAdCount() >= limitFullScreenAd)
            return true;

        return false;
    }


}
