/*
 * Loads the four kinds of broadcast list for ToolsOptView and records treasure views. loadByType
 * shows the loading dialog and picks one of four fetch methods by optType. Each fetch builds its
 * own Retrofit service against a base URL read from a system property with a fallback, queues the
 * call, and on any outcome hides the dialog. Except after a 401, it then hands the view a list.
 * viewTreasure goes through ApiManager instead, which reports back through the ApiCallback methods
 * below.
 */
package com.gallarex.ui.toolsOpt;

import android.util.Log;

import com.gallarex.api.ApiManager;
import com.gallarex.api.RetrofitServiceFactory;
import com.gallarex.models.BaseRes;
import com.gallarex.models.ViewTreasureModel;
import com.gallarex.models.toolsOpt.ToolsOptModel;
import com.gallarex.utils.AppLog;
import com.gallarex.utils.AppPreference;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ToolsOptPresenter implements ApiManager.ApiCallback {

    /**
     * The activity that receives all results; it is set once in the constructor and never cleared.
     */
    ToolsOptView view;
    ApiManager repository;

    public ToolsOptPresenter(ToolsOptView view, AppPreference preference) {
        this.view = view;
        // This ApiManager serves only viewTreasure; the fetch methods each create a new ApiManager
        // just to get an authenticated client.
        this.repository = new ApiManager();
    }

    /**
     * Flow shared by all four fetch methods: a 401 hides the dialog and calls unAuthorized without
     * delivering a list. A 200 delivers the body as it is, possibly null. Any other code, or a
     * transport failure, delivers an empty list, so a 500 response, for example, shows the empty
     * view.
     */
    public void fetchOffers(String lat, String lng) {
        Call<List<ToolsOptModel>> toolsCall = RetrofitServiceFactory.createServiceWithUrl(new ApiManager().buildAuthClient(), System.getProperty("gallarex.broadcast.url", "http://api.example:4042/v1/")).getBroadcastOffers(lat, lng);
        // request() builds the request without sending it, so the URL with lat and lng applied can
        // be logged before enqueue.
        AppLog.e("URL data: ", "Url: " + toolsCall.request().url().toString());
        // enqueue runs the call in the background and delivers these callbacks later, so
        // loadByType returns before any result arrives.
        toolsCall.enqueue(new Callback<List<ToolsOptModel>>() {
            @Override
            public void onFailure(Call<List<ToolsOptModel>> call, Throwable t) {
                view.hideDialog();
                view.onToolsLoaded(new ArrayList<>());
            }

            @Override
            public void onResponse(Call<List<ToolsOptModel>> call, Response<List<ToolsOptModel>> response) {
                view.hideDialog();
                if (response.code() == 401) {
                    if (view != null) {
                        view.hideDialog();
                        view.unAuthorized();
                    }
                    return;
                }
                if (response.code() == 200) {
                    // Only the item count is logged, and it is 0 when the body is null.
                    Log.e("Response : ", "" + (response.body() == null ? 0 : response.body().size()));
                    view.onToolsLoaded(response.body());
                } else {
                    view.onToolsLoaded(new ArrayList<>());
                }
            }
        });
    }

    /**
     * Same flow as fetchOffers, using getBroadcastJobs.
     */
    public void fetchJobs(String lat, String lng) {
        Call<List<ToolsOptModel>> toolsCall = RetrofitServiceFactory.createServiceWithUrl(new ApiManager().buildAuthClient(), System.getProperty("gallarex.broadcast.url", "http://api.example:4042/v1/")).getBroadcastJobs(lat, lng);
        AppLog.e("URL data: ", "Url: " + toolsCall.request().url().toString());
        toolsCall.enqueue(new Callback<List<ToolsOptModel>>() {
            @Override
            public void onFailure(Call<List<ToolsOptModel>> call, Throwable t) {
                view.hideDialog();
                view.onToolsLoaded(new ArrayList<>());
            }

            @Override
            public void onResponse(Call<List<ToolsOptModel>> call, Response<List<ToolsOptModel>> response) {
                view.hideDialog();
                if (response.code() == 401) {
                    if (view != null) {
                        view.hideDialog();
                        view.unAuthorized();
                    }
                    return;
                }
                if (response.code() == 200) {
                    view.onToolsLoaded(response.body());
                } else {
                    view.onToolsLoaded(new ArrayList<>());
                }
            }
        });
    }

    /**
     * Same flow as fetchOffers, using getBroadcastQueries.
     */
    public void fetchQueries(String lat, String lng) {
        Call<List<ToolsOptModel>> toolsCall = RetrofitServiceFactory.createServiceWithUrl(new ApiManager().buildAuthClient(), System.getProperty("gallarex.broadcast.url", "http://api.example:4042/v1/")).getBroadcastQueries(lat, lng);
        AppLog.e("URL data: ", "Url: " + toolsCall.request().url().toString());
        toolsCall.enqueue(new Callback<List<ToolsOptModel>>() {
            @Override
            public void onFailure(Call<List<ToolsOptModel>> call, Throwable t) {
                view.hideDialog();
                view.onToolsLoaded(new ArrayList<>());
            }

            @Override
            public void onResponse(Call<List<ToolsOptModel>> call, Response<List<ToolsOptModel>> response) {
                view.hideDialog();
                if (response.code() == 401) {
                    if (view != null) {
                        view.hideDialog();
                        view.unAuthorized();
                    }
                    return;
                }
                if (response.code() == 200) {
                    view.onToolsLoaded(response.body());
                } else {
                    view.onToolsLoaded(new ArrayList<>());
                }
            }
        });
    }

    /**
     * Same flow as fetchOffers, using getBroadcastSharedTrips.
     */
    public void fetchSharedTrips(String lat, String lng) {
        Call<List<ToolsOptModel>> toolsCall = RetrofitServiceFactory.createServiceWithUrl(new ApiManager().buildAuthClient(), System.getProperty("gallarex.broadcast.url", "http://api.example:4042/v1/")).getBroadcastSharedTrips(lat, lng);
        AppLog.e("URL data: ", "Url: " + toolsCall.request().url().toString());
        toolsCall.enqueue(new Callback<List<ToolsOptModel>>() {
            @Override
            public void onFailure(Call<List<ToolsOptModel>> call, Throwable t) {
                view.hideDialog();
                view.onToolsLoaded(new ArrayList<>());
            }

            @Override
            public void onResponse(Call<List<ToolsOptModel>> call, Response<List<ToolsOptModel>> response) {
                view.hideDialog();
                if (response.code() == 401) {
                    if (view != null) {
                        view.hideDialog();
                        view.unAuthorized();
                    }
                    return;
                }
                if (response.code() == 200) {
                    view.onToolsLoaded(response.body());
                } else {
                    view.onToolsLoaded(new ArrayList<>());
                }
            }
        });
    }

    /**
     * Matching is case-insensitive, so "Offers" and "offers" both fetch offers; an unrecognised
     * type shows no dialog, sends nothing and never calls onToolsLoaded. Exceptions raised while
     * starting a fetch are caught and dropped here.
     */
    public void loadByType(String optType, String lat, String lng) {

        try {
            if (optType.equalsIgnoreCase("offers")) {
                // The dialog is shown before the fetch, and it is the fetch callbacks that hide
                // it.
                view.showDialog();
                fetchOffers(lat, lng);
            } else if (optType.equalsIgnoreCase("queries")) {
                view.showDialog();
                fetchQueries(lat, lng);
            } else if (optType.equalsIgnoreCase("jobs")) {
                view.showDialog();
                fetchJobs(lat, lng);
            } else if (optType.equalsIgnoreCase("sharedTrip")) {
                view.showDialog();
                fetchSharedTrips(lat, lng);
            }
        } catch (Exception e) {

        }
    }

    public void viewTreasure(ViewTreasureModel.ViewTreasureReq viewTreasureReq) {
        // This presenter is the callback, so ApiManager's result lands in the methods below.
        repository.viewTreasure(this, viewTreasureReq);
    }

    @Override
    public void onSuccessWithMessage(int apiCode, String message, int responseCode) {
        // Only apiCode 106 is acted on: it hides the dialog and logs the response code and
        // message, and other codes are ignored.
        if (apiCode == 106) {
            if (view != null) {
                view.hideDialog();
                Log.e("PostListPresenter", "response : code : " + responseCode + "  , text : " + message);
            }
        }
    }

    /**
     * Left empty, as are the other callbacks below, so those outcomes of viewTreasure produce no
     * visible change.
     */
    @Override
    public void onSuccess(int apiCode, BaseRes baseRes, int responseCode) {

    }

    @Override
    public void onErrorCode(int apiCode, int responseCode) {

    }

    @Override
    public void onFailure(int apiCode, String error) {

    }

    @Override
    public void onUnauthorized(String msg) {
    }
}
