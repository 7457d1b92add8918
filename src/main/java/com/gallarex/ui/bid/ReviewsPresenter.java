/*
 * Loads review lists for a ReviewsView through ApiManager. Each of the three load methods shows
 * the view's dialog and passes this presenter as the callback. Successes under api codes 31, 48
 * and 53 all hide the dialog and hand the response, cast to ReviewRes, to showReviews, which
 * checks the status itself. Failure, error-code and unauthorized callbacks do nothing when the
 * view is null; otherwise they hide the dialog, notify the view and log.
 */
package com.gallarex.ui.bid;

import com.gallarex.api.ApiManager;
import com.gallarex.models.BaseRes;
import com.gallarex.models.review.MyReviewReq;
import com.gallarex.models.review.ReviewReq;
import com.gallarex.models.review.ReviewRes;
import com.gallarex.utils.AppLog;

public class ReviewsPresenter implements ApiManager.ApiCallback{

    ReviewsView view;
    ApiManager apiManager;

    public ReviewsPresenter(ReviewsView view) {
        this.view = view;
        apiManager = new ApiManager();
    }

    @Override
    public void onSuccess(int apiCode, BaseRes response, int responseCode) {
        // A success under any other code is ignored and leaves the dialog showing.
        switch (apiCode) {
            case 31:
                view.hideDialog();
                view.showReviews((ReviewRes)response);
                break;
            case 48:
                view.hideDialog();
                view.showReviews((ReviewRes)response);
                break;
            case 53:
                view.hideDialog();
                view.showReviews((ReviewRes)response);
                break;
        }
    }

    /**
     * Message-only successes are not forwarded, so the dialog is not hidden for them.
     */
    @Override
    public void onSuccessWithMessage(int apiCode, String message, int responseCode) {

    }

    @Override
    public void onErrorCode(int apiCode, int responseCode) {
        if(view != null) {
            view.hideDialog();
            view.onFailure();
            AppLog.e("On Null: ",apiCode+" StatusCode: "+responseCode);
        }
    }

    @Override
    public void onUnauthorized(String message) {
        if(view != null) {
            view.hideDialog();
            view.unAuthorized();
            AppLog.e("On ForceLogout: "," MSg: "+message);
        }
    }

    @Override
    public void onFailure(int apiCode,String message) {
        if(view != null) {
            view.hideDialog();
            view.onFailure();
            AppLog.e("On Failure: ",apiCode+" MSg: "+message);
        }
    }

    /**
     * Unlike the failure callbacks, the load methods call view without a null check, so the
     * presenter must be built with a non-null view.
     */
    public void loadMyReviews(MyReviewReq myReviewReq) {
        view.showDialog();
        apiManager.getMyReviews(this,myReviewReq);
    }

    /**
     * Sent through getProviderReviews. The success arrives as a ReviewRes like the other two requests.
     */
    public void loadProviderReviews(ReviewReq myReviewReq) {
        view.showDialog();
        apiManager.getProviderReviews(this,myReviewReq);
    }

    public void loadUserReviews(ReviewReq myReviewReq) {
        view.showDialog();
        apiManager.getUserReviews(this,myReviewReq);
    }
}
