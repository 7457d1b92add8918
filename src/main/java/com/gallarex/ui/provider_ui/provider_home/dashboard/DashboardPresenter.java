/*
 * Each load method shows the view's dialog and sends its request through ApiManager with this
 * presenter as callback. The reply for code 37 is cast to MainDashboardRes and the one for 42 to
 * MonthlyDataRes, then each is passed to the view. Error, failure and unauthorized callbacks hide
 * the dialog and notify the view.
 */
package com.gallarex.ui.provider_ui.provider_home.dashboard;

import com.gallarex.api.ApiManager;
import com.gallarex.models.BaseRes;
import com.gallarex.models.dashboard.MainDashboardReq;
import com.gallarex.models.dashboard.MainDashboardRes;
import com.gallarex.models.dashboard.MonthlyDataReq;
import com.gallarex.models.dashboard.MonthlyDataRes;
import com.gallarex.utils.AppLog;

/**
 * Sends the two dashboard requests and hands each reply to the view, chosen by apiCode.
 */
public class DashboardPresenter implements ApiManager.ApiCallback {

    DashboardView view;
    ApiManager api;

    public DashboardPresenter(DashboardView view) {
        this.view = view;
        api = new ApiManager();
    }

    @Override
    public void onSuccess(int apiCode, BaseRes result, int responseCode) {
        // Other codes fall to default and leave the dialog showing; status is not checked here, so
        // the view decides what to do with a false status.
        switch (apiCode) {
            case 37:
                view.hideDialog();
                view.onMainDashboardLoaded((MainDashboardRes) result);
                break;

            case 42:
                view.hideDialog();
                view.onMonthlyDataLoaded((MonthlyDataRes) result);
                break;

            default:
                break;

        }
    }


    @Override
    public void onSuccessWithMessage(int apiCode, String result, int responseCode) {

    }

    @Override
    public void onErrorCode(int apiCode, int responseCode) {
        if (view != null) {
            view.hideDialog();
            view.onFailure();
            AppLog.e("DashboardPresenter", "Null Res:");
        }
    }

    @Override
    public void onUnauthorized(String error) {
        // Unlike the other failure paths, this one writes no log.
        if (view != null) {
            view.hideDialog();
            view.unAuthorized();
        }
    }

    @Override
    public void onFailure(int apiCode, String error) {
        if (view != null) {
            view.hideDialog();
            view.onFailure();
            AppLog.e("DashboardPresenter", "Failure: " + error);
        }
    }

    public void loadMainDashboard(MainDashboardReq mainDashboardReq) {
        view.showDialog();
        api.getDashboard(this, mainDashboardReq);
    }

    public void loadMonthlyData(MonthlyDataReq monthlyDataReq) {
        view.showDialog();
        api.getMonthlyDashboard(this, monthlyDataReq);
    }
}
