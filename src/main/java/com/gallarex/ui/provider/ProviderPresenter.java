/*
 * Connects a ProviderView to ApiManager for three requests: loading providers, creating an order
 * and unlocking a provider. Each request method shows the view's dialog and then passes the
 * request to ApiManager with this presenter as the callback. The outcome therefore returns through
 * the ApiCallback methods below, which hide the dialog before reporting to the view.
 */
package com.gallarex.ui.provider;

import com.gallarex.api.ApiManager;
import com.gallarex.models.BaseRes;
import com.gallarex.models.CreateOrderReq;
import com.gallarex.models.CreateOrderRes;
import com.gallarex.models.provider.ProviderListReq;
import com.gallarex.models.provider.ProviderListRes;
import com.gallarex.models.provider.UnlockProviderReq;

public class ProviderPresenter implements ApiManager.ApiCallback {

    /**
     * Set once in the constructor. The callbacks report to it, and the request methods show its
     * dialog.
     */
    ProviderView view;
    ApiManager api;

    public ProviderPresenter(ProviderView view) {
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
        // The api code decides which view method receives the response and which type the response
        // is cast to. A code that is not listed makes no view call.
        switch (apiCode) {
            case 54:
                view.hideDialog();
                view.showProviders((ProviderListRes) response);
                break;

            case 79:
                view.hideDialog();
                view.showOrderCreated((CreateOrderRes) response);
                break;

            case 55:
                view.hideDialog();
                view.onUnlockSuccess();
                break;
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
    public void createOrder(CreateOrderReq req){
        // The dialog is shown first so that it is already up before any callback can hide it.
        view.showDialog();
        api.generateRazorpayOrderId(this,req);
    }

    public void loadProviders(ProviderListReq req) {
        view.showDialog();
        api.getProviderList(this, req);
    }

    public void unlockProvider(UnlockProviderReq req) {
        view.showDialog();
        api.unlockProviderIn(this, req);
    }
}
