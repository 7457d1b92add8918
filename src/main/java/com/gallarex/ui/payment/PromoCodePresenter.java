/*
 * Drives the payment screen's network calls: applying a promo code, listing promo codes, creating
 * an order, paying, and changing a post's status. Each public method shows the view's dialog and
 * hands itself to ApiManager as the callback. Successful responses come back through onSuccess,
 * which hides the dialog and dispatches on apiCode to the matching PromoCodeView callback. The
 * error, unauthorized and failure callbacks hide the dialog, notify the view and write a log line.
 */
package com.gallarex.ui.payment;

import com.gallarex.api.ApiManager;
import com.gallarex.models.BaseRes;
import com.gallarex.models.CreateOrderReq;
import com.gallarex.models.CreateOrderRes;
import com.gallarex.models.payment.payNow.PayNowReq;
import com.gallarex.models.payment.promocode.PromoCodeListReq;
import com.gallarex.models.payment.promocode.PromocodeReq;
import com.gallarex.models.payment.promocode.PromocodeRes;
import com.gallarex.models.posts.ChangePostStatusReq;
import com.gallarex.utils.AppLog;

public class PromoCodePresenter implements ApiManager.ApiCallback {

    PromoCodeView view;
    ApiManager apiManager ;



    public PromoCodePresenter(PromoCodeView view){
        this.view = view;
        apiManager = new ApiManager();

    }

    @Override
    public void onErrorCode(int apiCode, int responseCode) {
        // With no view attached nothing happens, not even the log line.
        if(view != null){
            view.hideDialog();
            view.onFailure();
            // The log is written after the view is notified and carries both the response code and
            // the api code.
            AppLog.e("Response Null: ", "StatusCode: "+responseCode+" APi ID: "+apiCode);
        }
    }

    @Override
    public void onSuccess(int apiCode, BaseRes response, int responseCode) {
        // Codes 21 and 79 are cast to PromocodeRes and CreateOrderRes, and the rest pass the plain
        // BaseRes; a code not listed here is ignored.
        switch (apiCode){
            case 56:
                view.hideDialog();
                view.onPromoCodeListReceived(response);
                break;
            case 21:
                view.hideDialog();
                view.onPromocodeApplied((PromocodeRes) response);
                break;
            case 79:
                view.hideDialog();
                view.onOrderCreated((CreateOrderRes) response);
                break;
            case 22:
                view.hideDialog();
                view.onPayNowSuccess(response);
                break;
            case 19:
                view.hideDialog();
                // The status change is forwarded only when the response reports success; otherwise
                // only the dialog is hidden.
                if(response.isStatus())
                view.onStatusChanged(response);
                break;

        }
    }

    @Override
    public void onSuccessWithMessage(int apiCode, String Message, int responseCode) {

    }

    @Override
    public void onUnauthorized(String message) {
        if(view != null){
            view.hideDialog();
            view.unAuthorized();
            AppLog.e("OnForceLogout: ", ""+message);
        }
    }

    @Override
    public void onFailure(int apiCode, String Message) {
        if(view != null){
            view.hideDialog();
            view.onFailure();
            AppLog.e("On Failure: ", Message +" "+apiCode);
        }
    }

    public void applyPromocode(PromocodeReq promocodeReq){
        view.showDialog();
        apiManager.applyPromocode(this, promocodeReq);
    }

    public void createOrder(CreateOrderReq orderReq){
        view.showDialog();
        apiManager.generateRazorpayOrderId(this, orderReq);
    }

    public void payNow(PayNowReq payNowReq){
        view.showDialog();
        apiManager.payNow(this, payNowReq);
    }

    public void getPromoCodeList(PromoCodeListReq promoCodeListReq){
        view.showDialog();
        apiManager.getPromoCodeList(this, promoCodeListReq);
    }

    public void changePostStatus(ChangePostStatusReq changePostStatusReq){
        view.showDialog();
        apiManager.changePostStatus(this, changePostStatusReq);
    }
}
