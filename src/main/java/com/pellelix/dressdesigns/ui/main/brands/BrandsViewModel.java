/*
 * Fetches the brand list through the data manager and reports the outcome to a BrandsNavigator. It
 * first turns the progress indicator on, then shows either a brand list, a no-results notice or an
 * error message. The response is a JSON string whose "status" field picks the branch, and the data
 * manager turns the "data" array into Brand objects.
 */
package com.pellelix.dressdesigns.ui.main.brands;

import com.pellelix.dressdesigns.data.DataManager;
import com.pellelix.dressdesigns.data.model.Brand;
import com.pellelix.dressdesigns.data.sources.network.ApiCallback;
import com.pellelix.dressdesigns.rx.SchedulerProvider;
import com.pellelix.dressdesigns.ui.base.BaseViewModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BrandsViewModel extends BaseViewModel<BrandsNavigator> {

    public BrandsViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public void loadBrands() {

        getNavigator().showProgress(true);

        getDataManager().loadBrands(new ApiCallback() {
            @Override
            public void onResponse(String response) {
                try {

                    JSONObject resultJsonObject = new JSONObject(response);
                    String status = resultJsonObject.optString("status");

                    // Status "0" carries a server message that is shown as a failure, and "1"
                    // carries the data array. Any other status, including a missing one, reaches
                    // neither branch.
                    if (status.equalsIgnoreCase("0")) {
                        String message = resultJsonObject.optString("message");
                        getNavigator().onErrorFailed(message);
                    } else if (status.equalsIgnoreCase("1")) {
                        // getJSONArray throws a JSONException when "data" is absent or is not an
                        // array, so that case goes to the catch block and reports the exception
                        // message.
                        JSONArray data = resultJsonObject.getJSONArray("data");

                        ArrayList<Brand> brands = getDataManager().parseBrands(data);
                        // A null or empty parse result is reported as no results rather than as an
                        // empty list.
                        if (brands != null && !brands.isEmpty()) {
                            getNavigator().updateBrands(brands);
                        } else {
                            getNavigator().onErrorNoResults();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    getNavigator().onErrorFailed(e.getMessage());
                } finally {
                    // Because this is in finally, the progress indicator is turned off after every
                    // response that reaches onResponse, including one that fails to parse.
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
