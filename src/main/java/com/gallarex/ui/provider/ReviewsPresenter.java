/*
 * Runs the three review requests for a ReviewsView. Each load method shows the view's dialog and
 * passes the request to ApiManager with this presenter as the callback. Whichever of the three
 * requests succeeds, the result goes to the same onReviewsLoaded, so the view treats them alike.
 * Failures, error codes and unauthorized replies hide the dialog, notify the view and write a log
 * line.
 */
package com.gallarex.ui.provider;

import com.gallarex.api.ApiManager;
import com.gallarex.models.BaseRes;
import com.gallarex.models.review.MyReviewReq;
import com.gallarex.models.review.ReviewReq;
import com.gallarex.models.review.ReviewRes;
import com.gallarex.utils.AppLog;

public class ReviewsPresenter implements ApiManager.ApiCallback {

    ReviewsView view;
    ApiManager api;

    public ReviewsPresenter(ReviewsView view) {
        this.view = view;
        this.api = new ApiManager();
    }

    @Override
    public void onErrorCode(int apiCode, int responseCode) {
        if (view != null) {
            view.hideDialog();
            view.onFailure();
            // Logged only when a view is attached, since the log call sits inside the null check.
            AppLog.e("On Null: ", apiCode + " StatusCode: " + responseCode);
        }
    }

    @Override
    public void onSuccessWithMessage(int apiCode, String msg, int responseCode) {

    }

    @Override
    public void onSuccess(int apiCode, BaseRes response, int responseCode) {
        // All three listed api codes lead to the same view call, with the response cast to
        // ReviewRes. Any other code makes no view call.
        switch (apiCode) {
            case 31:
                view.hideDialog();
                view.onReviewsLoaded((ReviewRes) response);
                break;

            case 48:
                view.hideDialog();
                view.onReviewsLoaded((ReviewRes) response);
                break;

            case 53:
                view.hideDialog();
                view.onReviewsLoaded((ReviewRes) response);
                break;
        }
    }

    @Override
    public void onUnauthorized(String msg) {
        if (view != null) {
            view.hideDialog();
            view.unAuthorized();
            AppLog.e("On ForceLogout: ", " MSg: " + msg);
        }
    }

    @Override
    public void onFailure(int apiCode, String errorMessage) {
        if (view != null) {
            view.hideDialog();
            view.onFailure();
            AppLog.e("On Failure: ", apiCode + " MSg: " + errorMessage);
        }
    }

    // API Call Methods

    public void loadMyReviews(MyReviewReq req) {
        // The dialog is shown before the request so that it is up before any callback can hide it.
        view.showDialog();
        api.getMyReviews(this, req);
    }

    public void loadProviderReviews(ReviewReq req) {
        view.showDialog();
        api.getProviderReviews(this, req);
    }

    public void loadUserReviews(ReviewReq req) {
        view.showDialog();
        api.getUserReviews(this, req);
    }
}
