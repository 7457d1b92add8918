/*
 * Carries the add-bid, edit-bid and bid-detail requests for a BidView. Each request method shows
 * the dialog and hands the request to ApiManager with this presenter as the callback. A success
 * reply, whatever its status flag, is passed to the matching view method, so the view decides what
 * a false status means. Error codes, failures and unauthorized replies hide the dialog and notify
 * the view.
 */
package com.gallarex.ui.provider_ui.bid_details;

import com.gallarex.api.ApiManager;
import com.gallarex.models.BaseRes;
import com.gallarex.models.bid.provider.AddBidReq;
import com.gallarex.models.bid.provider.AddBidRes;
import com.gallarex.models.bid.provider.BidDetailReq;
import com.gallarex.models.bid.provider.BidDetailRes;
import com.gallarex.models.bid.provider.EditBidReq;

public class BidPresenter implements ApiManager.ApiCallback {

    BidView view;
    ApiManager api;

    public BidPresenter(BidView view) {
        this.view = view;
        this.api = new ApiManager();
    }

    @Override
    public void onErrorCode(int apiCode, int responseCode) {
        if (view != null) {
            view.hideDialog();
            view.onFailure();
        }

    }

    @Override
    public void onSuccessWithMessage(int apiCode, String msg, int responseCode) {

    }

    @Override
    public void onSuccess(int apiCode, BaseRes response, int responseCode) {
        // With a view attached, the dialog is hidden before the switch, so even an api code with
        // no case here closes it.
        if (view != null) {
            view.hideDialog();
            switch (apiCode) {
                case 14:
                    view.hideDialog();
                    // Both branches make the same call, so the status flag does not change which
                    // callback runs. The same holds for the two cases below.
                    if (response.isStatus())
                        view.onAddBidResult((AddBidRes) response);
                    else view.onAddBidResult((AddBidRes) response);

                    break;

                case 16:
                    view.hideDialog();
                    if (response.isStatus())
                        view.onBidDetailResult((BidDetailRes) response);
                    else view.onBidDetailResult((BidDetailRes) response);


                    break;

                case 15:
                    view.hideDialog();
                    if (response.isStatus())
                        view.onEditBidResult(response);
                    else view.onEditBidResult(response);
                    break;
            }
        }
    }

    @Override
    public void onUnauthorized(String msg) {
        if (view != null) {
            view.hideDialog();
            view.unAuthorized();
        }
    }

    @Override
    public void onFailure(int apiCode, String errorMessage) {
        if (view != null) {
            view.hideDialog();
            view.onFailure();
        }
    }

    // API Call Methods

    public void addBid(AddBidReq req) {
        // The dialog is shown before the call so that a callback can hide it.
        view.showDialog();
        api.placeBid(this, req);
    }

    public void editBid(EditBidReq req) {
        view.showDialog();
        api.editBid(this, req);
    }

    public void loadBidDetail(BidDetailReq req) {
        view.showDialog();
        api.getBidDetail(this, req);
    }
}
