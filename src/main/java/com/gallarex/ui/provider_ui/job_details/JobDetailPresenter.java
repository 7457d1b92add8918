/*
 * Sits between JobDetailView and ApiManager. The request methods show the view's progress dialog
 * and start an API call with this presenter as the callback. The callbacks hide the dialog and
 * route each result to the view by api code. Failures and error codes reach the view as onFailure,
 * and unauthorized answers as unAuthorized.
 */
package com.gallarex.ui.provider_ui.job_details;

import com.gallarex.api.ApiManager;
import com.gallarex.models.BaseRes;
import com.gallarex.models.bid.provider.JobPostDetailReq;
import com.gallarex.models.jobRequest.JobDetailReq;
import com.gallarex.models.jobRequest.JobDetailRes;
import com.gallarex.models.jobRequest.OrderDetailResponse;
import com.gallarex.utils.AppLog;

public class JobDetailPresenter implements ApiManager.ApiCallback {
    ApiManager apiManager;
    JobDetailView view;
    public JobDetailPresenter(JobDetailView view) {
       this.view=view;
        apiManager=new ApiManager();
    }


    @Override
    public void onSuccess(int apiCode, BaseRes baseRes, int responseCode) {

        // Any other api code is ignored, and the dialog stays up.
        switch (apiCode) {
            // job detail
            case 13:
                view.hideDialog();
                // The job detail is passed on whatever its status; showJobDetail checks isStatus
                // itself.
                JobDetailRes res = (JobDetailRes) baseRes;
                view.showJobDetail(res);
                break;
            // order detail
            case 109:
                view.hideDialog();
                // Order details with a false status are reported to the view as a failure.
                if(baseRes.isStatus()) {
                    OrderDetailResponse res2 = (OrderDetailResponse) baseRes;
                    view.showOrderDetail(res2);
                } else {
                    view.onFailure();
                }
                break;
        }


    }


    @Override
    public void onSuccessWithMessage(int apiCode, String msg, int responseCode) {
    }

    @Override
    public void onFailure(int apiCode, String msg) {

        if (view != null) {
            view.hideDialog();
            view.onFailure();
            AppLog.e("onFailure: ", msg + "");
        }


    }

    @Override
    public void onUnauthorized(String message) {
        if (view != null) {
            view.hideDialog();
            view.unAuthorized();
            AppLog.e("ForceLogout : ", message + "");

        }
    }

    @Override
    public void onErrorCode(int apiCode, int responseCode) {
        if (view != null) {
            view.hideDialog();
            view.onFailure();

            AppLog.e("ResponseNull: ", responseCode + " ApiId: "+(apiCode));
        }
    }


    public void requestPostDetail(JobPostDetailReq detailReq) {
        // The dialog is shown before the call so the callback's hideDialog has something to close.
        view.showDialog();
        apiManager.getOrderDetails(this,detailReq);

    }

    public void requestJobDetail(JobDetailReq detailReq) {
        view.showDialog();
        apiManager.getJobDetail(this,detailReq);
    }
}
