/*
 * Presenter for a post detail screen that turns view requests into ApiManager calls and routes the
 * answers back to a PostDetailView. Each public request method first shows the view's progress
 * dialog and then starts one ApiManager call, passing itself as the callback. ApiManager answers
 * through the ApiCallback methods below, which hide the dialog and pick the view method by the
 * numeric apiCode. One view and one ApiManager are held for the presenter's lifetime and shared by
 * all requests. The request methods and the success callbacks use the view without a null check,
 * so the presenter must be built with a non-null view.
 */
package com.gallarex.ui.post_detail;

import android.content.Context;

import com.gallarex.api.ApiManager;
import com.gallarex.models.BaseRes;
import com.gallarex.models.DeliveryChargeModel;
import com.gallarex.models.DriverFeedbackModel;
import com.gallarex.models.PlaceDeliveryOrderModel;
import com.gallarex.models.WeightListModel;
import com.gallarex.models.bid.provider.BidDetailReq;
import com.gallarex.models.bid.provider.BidDetailRes;
import com.gallarex.models.bid.provider.JobPostDetailReq;
import com.gallarex.models.bid.user.AcceptBidReq;
import com.gallarex.models.jobRequest.OrderDetailResponse;
import com.gallarex.utils.AppLog;

public class PostDetailPresenter implements ApiManager.ApiCallback {

    PostDetailView view;
    ApiManager api;

    public PostDetailPresenter(PostDetailView view) {
        this.view = view;
        api = new ApiManager();
    }

    /**
     * Text-only results. Codes 112, 110 and 113 map to warning, message and error. Any other code
     * is ignored, and hideDialog is not called for it.
     */
    @Override
    public void onSuccessWithMessage(int apiCode, String message, int responseCode) {

        // apiCode identifies the ApiManager request that finished
        switch (apiCode) {
            case 112:
                view.hideDialog();
                view.showWarning(message);
                break;
            case 110:
                view.hideDialog();
                view.showMessage(message);
                break;
            case 113:
                view.hideDialog();
                view.showError(message);
                break;
        }
    }

    /**
     * For each listed code the dialog is hidden first. Only when isStatus() is true is the
     * response cast to the subclass expected for that code and passed to the view. A false status
     * hides the dialog and shows nothing. The casts rely on ApiManager delivering that subclass
     * for that code.
     */
    @Override
    public void onSuccess(int apiCode, BaseRes responseModel, int responseCode) {

        switch (apiCode) {

            case 49:
                view.hideDialog();
                if (responseModel.isStatus()) {
                    view.showGenericResponse(responseModel);
                }
                break;
            // Code 112 also reaches onSuccessWithMessage. There it carries only text and goes to
            // showWarning instead.
            case 112:
                view.hideDialog();
                if (responseModel.isStatus()) {
                    view.showDeliveryCharge((DeliveryChargeModel.DeliveryChargeRes) responseModel);
                }
                break;
            case 109:
                view.hideDialog();
                if (responseModel.isStatus()) {
                    view.showOrderDetail((OrderDetailResponse) responseModel);
                }
                break;
            case 16:
                view.hideDialog();
                if (responseModel.isStatus()) {
                    view.showBidDetail((BidDetailRes) responseModel);
                }
                break;
            // Code 20 only hides the dialog, and nothing is shown for either status.
            case 20:
                view.hideDialog();
                responseModel.isStatus();
                break;
            case 114:
                view.hideDialog();
                if (responseModel.isStatus()) {
                    view.showWeightList((WeightListModel.WeightListRes) responseModel);
                }
                break;
        }
    }

    /**
     * Unlike the success paths, the failure callbacks check for a null view before touching it.
     */
    @Override
    public void onUnauthorized(String message) {
        if (null != view) {
            view.hideDialog();
            view.unAuthorized();
            AppLog.e("On ForceLogout: ", " MSg: " + message);
        }
    }

    @Override
    public void onFailure(int apiCode, String message) {
        if (null != view) {
            view.hideDialog();
            view.onFailure();
            AppLog.e("On Failure: ", apiCode + " MSg: " + message);
        }
    }

    /**
     * The view is handled exactly as in onFailure, and only the logged text differs: it carries
     * the responseCode in place of a message.
     */
    @Override
    public void onErrorCode(int apiCode, int responseCode) {
        if (null != view) {
            view.hideDialog();
            view.onFailure();
            AppLog.e("On Null: ", apiCode + " StatusCode: " + responseCode);
        }
    }

    /**
     * Each request method shows the dialog before starting the call, so the dialog is already up
     * when any callback hides it. The result arrives through the ApiCallback method and apiCode
     * that ApiManager uses for that request.
     */
    public void acceptBid(AcceptBidReq req) {
        view.showDialog();
        api.acceptBid(this, req);
    }

    /**
     * The context is only passed on to ApiManager.
     */
    public void getDeliveryCharge(DeliveryChargeModel.DeliveryChargeReq deliveryChargeReq, Context context) {
        view.showDialog();
        api.getDeliveryCharge(this, deliveryChargeReq, context);
    }

    public void submitDriverFeedback(DriverFeedbackModel.DriverFeedbackReq driverFeedbackReq) {
        view.showDialog();
        api.sendDriverFeedback(this, driverFeedbackReq);
    }

    public void getJobPostDetail(JobPostDetailReq jobDetailReq) {
        view.showDialog();
        api.getOrderDetails(this, jobDetailReq);
    }

    public void getBidDetail(BidDetailReq bidDetailReq) {
        view.showDialog();
        api.getBidDetail(this, bidDetailReq);
    }

    public void placeDeliveryOrder(PlaceDeliveryOrderModel.PlaceDeliveryOrderReq placeDeliveryOrderReq) {
        view.showDialog();
        api.placeDeliveryOrder(this, placeDeliveryOrderReq);
    }

    /**
     * Takes the same request type as placeDeliveryOrder but starts a different ApiManager call.
     */
    public void createAnyTrip(PlaceDeliveryOrderModel.PlaceDeliveryOrderReq placeDeliveryOrderReq) {
        view.showDialog();
        api.createAnyTrip(this, placeDeliveryOrderReq);
    }

    /**
     * Only the order id string is sent, with no request object.
     */
    public void getWeightList(String orderId) {
        view.showDialog();
        api.getWeightList(this, orderId);
    }
}
