/*
 * Fetches design categories through the data manager and passes the outcome to the navigator. A
 * progress indicator is shown before the request. The JSON reply is then read by its "status"
 * field, and the navigator receives the parsed list, a no-results signal or an error message. The
 * navigator must be set before loadDesignCategories is called, because it is used right away.
 */
package com.pellelix.dressdesigns.ui.main.explore;

import com.pellelix.dressdesigns.data.DataManager;
import com.pellelix.dressdesigns.data.model.DesignCategory;
import com.pellelix.dressdesigns.data.sources.network.ApiCallback;
import com.pellelix.dressdesigns.rx.SchedulerProvider;
import com.pellelix.dressdesigns.ui.base.BaseViewModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExploreViewModel extends BaseViewModel<ExploreNavigator> {

    public ExploreViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public void loadDesignCategories() {
        getNavigator().showProgress(true);
        getDataManager().loadDesignCategories(new ApiCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.optString("status");
                    // Status "0" carries a server message and "1" carries the data array. Any
                    // other status passes no result, and only the finally block runs to hide the
                    // progress indicator.
                    if (status.equalsIgnoreCase("0")) {
                        String message = jsonObject.optString("message");
                        getNavigator().onErrorFailed(message);
                    } else if (status.equalsIgnoreCase("1")) {
                        JSONArray categories = jsonObject.getJSONArray("data");
                        ArrayList<DesignCategory> designCategories = getDataManager().parseDesignCategories(categories);
                        // A null or empty parse result is reported as no results, not as a
                        // failure.
                        if (designCategories == null || designCategories.isEmpty()){
                            getNavigator().onErrorNoResults();
                        }else {
                            getNavigator().updateDesignCategories(designCategories);
                        }
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                    getNavigator().onErrorFailed(e.getMessage());
                } finally {
                    getNavigator().showProgress(false);
                }
            }

            @Override
            public void onErrorResponse(Throwable throwable) {
                getNavigator().onErrorFailed(throwable.getMessage());
            }
        });
    }
}
