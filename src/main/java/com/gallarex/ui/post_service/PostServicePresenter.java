/*
 * Sits between PostServiceView and ApiManager for creating, editing and loading posts. Each public
 * request method shows the view's progress dialog and then hands its request to ApiManager, with
 * this presenter as the callback. onSuccess switches on the numeric apiCode, casts the BaseRes to
 * the type that code carries and passes it to the matching view method. The failure, error-code
 * and unauthorized callbacks check view for null before using it, but onSuccess and the request
 * methods do not.
 */
package com.gallarex.ui.post_service;

import com.gallarex.api.ApiManager;
import com.gallarex.models.BaseRes;
import com.gallarex.models.jobRequest.JobDetailReq;
import com.gallarex.models.jobRequest.JobDetailRes;
import com.gallarex.models.post_service.PostServiceEditReq;
import com.gallarex.models.post_service.PostServiceReq;
import com.gallarex.models.post_service.PostServiceRes;
import com.gallarex.models.profile.ProfileDetailRes;
import com.gallarex.utils.AppLog;

public class PostServicePresenter implements ApiManager.ApiCallback {
    PostServiceView view;
    ApiManager apiService;

    public PostServicePresenter(PostServiceView view) {
        this.view = view;
        apiService = new ApiManager();
    }

    @Override
    public void onErrorCode(int apiCode, int responseCode) {
        // Any error code ends the request the same way as a failure: the dialog is hidden and the
        // view gets its generic onFailure.
        if (view != null) {
            AppLog.e("PostServicePresenter", "NUll: ");
            view.hideDialog();
            view.onFailure();
        }
    }

    @Override
    public void onSuccess(int apiCode, BaseRes baseRes, int responseCode) {

        // Codes not listed here do nothing, so the dialog stays visible and no result reaches the
        // view.
        switch (apiCode) {


            case 5:
                view.hideDialog();

                PostServiceRes postServiceRes = (PostServiceRes) baseRes;
                AppLog.e("PostServicePresenter", "postServiceRes : " + postServiceRes);
                // A false status means the server answered but refused the post; its message is
                // shown instead of the success callback.
                if (postServiceRes.isStatus()) {
                    view.onPostSuccess(postServiceRes);
                } else {
                    view.showMessage(postServiceRes.getMsg());
                }
                break;

            case 13:
                view.hideDialog();

                JobDetailRes jobDetailRes = (JobDetailRes) baseRes;

                view.onJobDetailLoaded(jobDetailRes);
                break;

            // Handled exactly like code 5: the same response type, the same status check and the
            // same view callbacks.
            case 33:
                view.hideDialog();

                PostServiceRes postServiceRes1 = (PostServiceRes) baseRes;
                AppLog.e("PostServicePresenter", "postServiceRes : " + postServiceRes1);
                if (postServiceRes1.isStatus()) {
                    view.onPostSuccess(postServiceRes1);
                } else {
                    view.showMessage(postServiceRes1.getMsg());
                }
                break;

            case 46:
                view.hideDialog();

                ProfileDetailRes profileDetailRes = (ProfileDetailRes) baseRes;

                view.onProfileLoaded(profileDetailRes);
                break;

            // For this code the response is passed on uncast, so the view decides how to read it.
            case 34:
                view.hideDialog();
                view.onErrorResponse(baseRes);
                break;

        }
    }

    /**
     * Empty, so a message-only reply neither hides the dialog nor reaches the view.
     */
    @Override
    public void onSuccessWithMessage(int apiCode, String message, int responseCode) {

    }

    @Override
    public void onUnauthorized(String Message) {
        if (view != null) {
            view.hideDialog();
            view.unAuthorized();
        }
    }

    @Override
    public void onFailure(int apiCode, String msg) {
        if (view != null) {
            AppLog.e("PostServicePresenter", msg + " ");
            view.hideDialog();
            view.onFailure();

        }
    }

    public void updatePost(PostServiceEditReq req) {
        // The dialog is shown before the call so that the callback for this request can hide it.
        view.showDialog();
        apiService.editPost(this, req);
    }

    public void fetchJobDetail(JobDetailReq jobDetailReq) {
        view.showDialog();
        apiService.getJobDetail(this, jobDetailReq);
    }

    public void createPost(PostServiceReq postServiceReq) {
        view.showDialog();

        apiService.makeRequest(this, postServiceReq);
    }
}
