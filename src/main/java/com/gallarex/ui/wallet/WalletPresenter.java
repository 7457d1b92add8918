/*
 * Connects a wallet screen to the API layer: each public request method shows the view's progress
 * dialog and hands a request object to an ApiManager, passing this presenter as the callback. When
 * a call ends, ApiManager invokes one of the callback methods, which hide the dialog and forward
 * the result or failure to the WalletView. The callbacks that act do nothing when view is null.
 */
package com.gallarex.ui.wallet;

import com.gallarex.api.ApiManager;
import com.gallarex.models.BaseRes;
import com.gallarex.models.CreateOrderReq;
import com.gallarex.models.CreateOrderRes;
import com.gallarex.models.wallet.SubscribeReq;
import com.gallarex.models.wallet.SubscriptionListRes;
import com.gallarex.models.wallet.WalletReq;
import com.gallarex.models.wallet.WalletRes;
import com.gallarex.models.wallet.WithdrawReq;
import com.gallarex.utils.AppLog;

public class WalletPresenter implements ApiManager.ApiCallback {

    ApiManager api;
    WalletView view;

    /**
     * A new ApiManager is created for each presenter, and the view is kept for the presenter's
     * whole life.
     */
    public WalletPresenter(WalletView view) {
        this.view = view;
        api = new ApiManager();
    }

    /**
     * Each request method shows the dialog before sending and relies on the callbacks below to
     * hide it, except onSuccessWithMessage, which does nothing.
     */
    public void loadSubscriptionPlans(WalletReq walletReq) {
        view.showDialog();
        api.getSubscriptionList(this, walletReq);
    }

    public void loadWallet(WalletReq walletReq) {
        view.showDialog();
        api.getWallet(this, walletReq);
    }

    public void withdraw(WithdrawReq withdrawReq) {
        view.showDialog();
        api.withdrawBalance(this, withdrawReq);
    }

    public void createOrder(CreateOrderReq createOrderReq) {
        view.showDialog();
        api.generateRazorpayOrderId(this, createOrderReq);
    }

    public void subscribe(SubscribeReq subscribeReq) {
        view.showDialog();
        api.subscribe(this, subscribeReq);
    }

    @Override
    public void onErrorCode(int apiCode, int responseCode) {
        // Both error paths end the same way for the view: the dialog closes and onFailure runs
        // with no detail, while the codes or message reach only the log.
        if (view != null) {
            view.hideDialog();
            view.onFailure();
            AppLog.e("On Null: ", apiCode + " StatusCode: " + responseCode);
        }
    }

    /**
     * Results are routed by apiCode, not by responseCode. Each cast requires the response subclass
     * for that apiCode, or it throws ClassCastException. An unknown apiCode only hides the dialog.
     */
    @Override
    public void onSuccess(int apiCode, BaseRes result, int responseCode) {
        if (view != null) {
            view.hideDialog();
            // apiCode tells which API call has answered
            switch (apiCode) {
                // Cases 27, 79 and 92 cast result to a specific response type, while cases 93 and
                // 90 pass the plain BaseRes on.
                case 27: {
                    view.showWallet((WalletRes) result);
                    break;
                }
                case 93: {
                    view.hideDialog();
                    view.onWithdrawSuccess(result);
                    break;
                }
                case 79: {
                    view.hideDialog();
                    view.onOrderCreated((CreateOrderRes) result);
                    break;
                }
                case 90: {
                    view.onGenericResponse(result);
                    break;
                }
                case 92: {
                    view.showSubscriptionPlans((SubscriptionListRes) result);
                    break;
                }
            }
        }
    }

    @Override
    public void onSuccessWithMessage(int apiCode, String result, int responseCode) {

    }

    @Override
    public void onUnauthorized(String message) {
        // A rejected session hides the dialog and calls unAuthorized on the view; the message is
        // only logged.
        if (view != null) {
            view.hideDialog();
            view.unAuthorized();
            AppLog.e("On ForceLogout: ", " MSg: " + message);
        }
    }

    @Override
    public void onFailure(int apiCode, String message) {
        if (view != null) {
            view.hideDialog();
            view.onFailure();
            AppLog.e("On Failure: ", apiCode + " MSg: " + message);
        }
    }

}
