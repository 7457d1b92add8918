/*
 * Loads the user's bid list for a UserBidListView. loadUserBids shows the dialog and passes this
 * presenter to ApiManager as the callback. A success under api code 17 hides the dialog and passes
 * the response, cast to UserBidListRes, to showUserBidList without checking its status. Error,
 * failure and unauthorized callbacks hide the dialog and notify a non-null view, without logging.
 * Message-only successes are ignored.
 */
package com.gallarex.ui.bid;

import com.gallarex.api.ApiManager;
import com.gallarex.models.BaseRes;
import com.gallarex.models.bid.user.UserBidListReq;
import com.gallarex.models.bid.user.UserBidListRes;

public class UserBidListPresenter implements ApiManager.ApiCallback{

    UserBidListView view;
    ApiManager apiManager;

    public UserBidListPresenter(UserBidListView view) {
        this.view = view;
        apiManager = new ApiManager();
    }

    @Override
    public void onSuccess(int apiCode, BaseRes response, int responseCode) {
        // Other api codes fall through the switch with the dialog still shown.
        switch (apiCode) {
            case 17:
                view.hideDialog();
                view.showUserBidList((UserBidListRes)response);
                break;
        }
    }

    @Override
    public void onSuccessWithMessage(int apiCode, String message, int responseCode) {

    }

    @Override
    public void onErrorCode(int apiCode, int responseCode) {
        if(view != null) {
            view.hideDialog();
            view.onFailure();
        }
    }

    @Override
    public void onUnauthorized(String message) {
        if(view != null) {
            view.hideDialog();
            view.unAuthorized();
        }
    }

    @Override
    public void onFailure(int apiCode,String message) {
        if(view != null) {
            view.hideDialog();
            view.onFailure();
        }
    }

    public void loadUserBids(UserBidListReq userBidListReq) {
        view.showDialog();
        apiManager.getUserBidList(this,userBidListReq);
    }
}
