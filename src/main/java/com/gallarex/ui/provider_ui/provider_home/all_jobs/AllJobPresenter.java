/*
 * Drives the provider job screens: each public method shows the view's progress dialog and hands a
 * request to ApiManager with this presenter as the callback, and the reply later arrives in one of
 * the callback methods. Four success codes carry a JobListRes that goes straight to showJobList,
 * while two others carry only a message, which the reply's status routes to showMessage or
 * showError. Error, failure and unauthorized callbacks hide the dialog and report to the view. The
 * view and the ApiManager are set once in the constructor and reused for every request.
 */
package com.gallarex.ui.provider_ui.provider_home.all_jobs;

import com.gallarex.api.ApiManager;
import com.gallarex.models.BaseRes;
import com.gallarex.models.bid.provider.DeleteBidReq;
import com.gallarex.models.bid.provider.NotInterestedReq;
import com.gallarex.models.jobRequest.JobListReq;
import com.gallarex.models.jobRequest.JobListRes;
import com.gallarex.utils.AppLog;

/**
 * Presenter for the provider job screens. One instance sends every request it starts, and
 * onSuccess tells the replies apart only by apiCode.
 */
public class AllJobPresenter implements ApiManager.ApiCallback {

    AllJobView view;
    ApiManager api;

    public AllJobPresenter(AllJobView view) {
        this.view = view;
        api = new ApiManager();
    }

    @Override
    public void onSuccess(int apiCode, BaseRes result, int responseCode) {
        // Only these six codes hide the dialog; a success reply with any other code leaves the
        // view untouched and the dialog showing.
        switch (apiCode) {

            case 10:
                view.hideDialog();
                AppLog.e("jobList", result.toString());
                // Both branches pass the same object, so the view receives the list even when
                // status is false and must check it itself; the cast assumes the reply for this
                // code is a JobListRes.
                if (result.isStatus()) {
                    view.showJobList((JobListRes) result);
                } else
                    view.showJobList((JobListRes) result);
                break;
            case 98:
                view.hideDialog();
                AppLog.e("AllJobPresenter", result.toString());
                // The replies for 98 and 99 are read only through BaseRes, so no cast is needed
                // here; the status flag alone picks message or error.
                if (result.isStatus()) {
                    view.showMessage(result.getMsg());
                } else {
                    view.showError(result.getMsg());
                }
                break;
            case 11:
                view.hideDialog();
                AppLog.e("myjobList", result.toString());
                if (result.isStatus()) {
                    view.showJobList((JobListRes) result);
                } else
                    view.showJobList((JobListRes) result);
                break;
            case 35:
                view.hideDialog();
                AppLog.e("myHistoryList", result.toString());
                if (result.isStatus()) {
                    view.showJobList((JobListRes) result);
                } else
                    view.showJobList((JobListRes) result);
                break;
            case 12:
                view.hideDialog();
                AppLog.e("bidList", result.toString());
                if (result.isStatus()) {
                    view.showJobList((JobListRes) result);
                } else
                    view.showJobList((JobListRes) result);
                break;
            case 99:
                view.hideDialog();
                AppLog.e("AllJobPresenter", result.toString());
                if (result.isStatus()) {
                    view.showMessage(result.getMsg());
                } else {
                    view.showError(result.getMsg());
                }
                break;
        }
    }


    @Override
    public void onSuccessWithMessage(int apiCode, String result, int responseCode) {

    }

    @Override
    public void onErrorCode(int apiCode, int responseCode) {
        // The failure callbacks check view for null, unlike onSuccess and the request methods,
        // which use it directly.
        if (view != null) {
            view.hideDialog();
            view.onFailure();
            AppLog.e("ResponseNull: ", responseCode + " ApiId: " + apiCode);
        }
    }

    @Override
    public void onUnauthorized(String error) {
        if (view != null) {
            view.hideDialog();
            view.unAuthorized();
            AppLog.e("ForceLogout : ", "" + error);
        }
    }

    @Override
    public void onFailure(int apiCode, String error) {
        if (view != null) {
            view.hideDialog();
            view.onFailure();
            AppLog.e("onFailure: ", "" + error);
        }
    }

    public void deleteBid(DeleteBidReq deleteBidReq) {
        // Each request method shows the dialog before sending; the matching reply code or a
        // failure callback is what hides it again.
        view.showDialog();
        api.deleteBid(this, deleteBidReq);
    }

    public void loadJobHistory(JobListReq jobListReq) {
        view.showDialog();
        api.listProviderHistory(this, jobListReq);
    }

    public void loadAllJobs(JobListReq jobListReq) {
        view.showDialog();
        api.getProviderJobs(this, jobListReq);

    }
    public void loadBidList(JobListReq jobListReq) {
        view.showDialog();
        api.listProviderBids(this, jobListReq);

    }



    public void loadMyJobs(JobListReq jobListReq) {
        view.showDialog();
        api.listMyJobs(this, jobListReq);
    }

    public void removeNotInterested(NotInterestedReq notInterestedReq) {
        view.showDialog();
        api.markNotInterested(this,notInterestedReq);
    }
}
