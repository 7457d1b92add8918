/*
 * Relays bid requests from a BidView to ApiManager and routes the asynchronous replies back to
 * that view. Each request method shows the view's dialog, then passes this presenter to ApiManager
 * as the callback. Successes are dispatched by api code: code 18 with a true status is cast to
 * UserBidListRes.UserBid and shown, and code 19 with a true status is passed on as a plain
 * BaseRes. A false status hides the dialog but tells the view nothing. Error, unauthorized and
 * failure callbacks do nothing when the view is null; otherwise they hide the dialog, notify the
 * view and log.
 */
package com.gallarex.ui.bid;

import com.gallarex.api.ApiManager;
import com.gallarex.models.BaseRes;
import com.gallarex.models.bid.provider.BidDetailReq;
import com.gallarex.models.bid.user.UserBidListRes;
import com.gallarex.models.posts.ChangePostStatusReq;
import com.gallarex.utils.AppLog;

public class BidStatusPresenter implements ApiManager.ApiCallback{

    BidView view;
    ApiManager apiManager;

    public BidStatusPresenter(BidView view) {
        this.view = view;
        apiManager = new ApiManager();
    }

    @Override
    public void onSuccess(int apiCode, BaseRes response, int responseCode) {
        // Any other api code matches no case, so the view gets no call and its dialog stays open.
        switch (apiCode) {
            case 18:
                view.hideDialog();
                if (response.isStatus()) {
                    view.showUserBid((UserBidListRes.UserBid) response);
                }
                break;
            case 19:
                view.hideDialog();
                if (response.isStatus()) {
                    view.onBidResponse(response);
                }

        }
    }

    /**
     * Message-only successes are dropped without hiding the dialog.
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
     * Both request methods call view without a null check, so the presenter needs a non-null view.
     */
    public void changePostStatus(ChangePostStatusReq changeStatusReq) {
        view.showDialog();
        apiManager.changePostStatus(this,changeStatusReq);
    }

    public void loadBidDetail(BidDetailReq detailReq) {
        view.showDialog();
        apiManager.getUserBid(this,detailReq);
    }
}
