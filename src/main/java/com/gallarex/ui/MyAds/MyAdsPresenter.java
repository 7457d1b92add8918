/*
 * Connects a my-ads screen to ApiManager for listing the user's ads, creating a payment order and
 * paying for an ad. Each request shows the view's dialog and registers this presenter as the
 * callback. onSuccess then hides the dialog and forwards the response, chosen by code. Error,
 * unauthorized and failure callbacks hide the dialog, notify the view and log when the view is
 * non-null.
 */
package com.gallarex.ui.MyAds;

import com.gallarex.api.ApiManager;
import com.gallarex.api.ApiManager.ApiCallback;
import com.gallarex.models.BaseRes;
import com.gallarex.models.CreateOrderReq;
import com.gallarex.models.CreateOrderRes;
import com.gallarex.models.myads.AdPaymentReq;
import com.gallarex.models.myads.MyAdListRes;
import com.gallarex.models.myads.MyAdsReq;
import com.gallarex.utils.AppLog;

public class MyAdsPresenter implements ApiCallback {
  MyAdsView view;
  ApiManager apiClient;

  public MyAdsPresenter(MyAdsView view) {
    this.view = view;
    this.apiClient = new ApiManager();
  }

  @Override
  public void onErrorCode(int apiCode, int responseCode) {
    if (view != null) {
      view.hideDialog();
      view.onFailure();
      AppLog.e("On Null: ", apiCode + " StatusCode: " + responseCode);
    }
  }

  // code identifies the request that produced the response
  @Override
  public void onSuccess(int apiCode, BaseRes baseRes, int responseCode) {
    // None of these branches checks isStatus; the whole response goes to the view even when the
    // server reports a failure.
    switch (apiCode) {
      case 68:
        view.hideDialog();
        // This cast and the one below require the response type for each code to match, or a
        // ClassCastException is thrown.
        view.showMyAds((MyAdListRes) baseRes);
        break;
      case 79:
        view.hideDialog();
        view.showOrderCreated((CreateOrderRes) baseRes);
        break;
      case 75:
        view.hideDialog();
        view.showPaymentResult(baseRes);
        break;
    }
  }

  @Override
  public void onSuccessWithMessage(int apiCode, String msg, int responseCode) {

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
  public void onFailure(int apiCode, String msg) {
    if (view != null) {
      view.hideDialog();
      view.onFailure();
      AppLog.e("On Failure: ", apiCode + " MSg: " + msg);
    }
  }

  public void createOrder(CreateOrderReq createOrderReq) {
    // The order response arrives later through onSuccess and is passed on by showOrderCreated.
    view.showDialog();
    apiClient.generateRazorpayOrderId(this, createOrderReq);
  }

  public void loadMyAds(MyAdsReq myAdsReq) {
    view.showDialog();
    apiClient.listMyAds(this, myAdsReq);
  }

  public void payForAd(AdPaymentReq adPayReq) {
    // The result reaches showPaymentResult as a plain BaseRes.
    view.showDialog();
    apiClient.payForAd(this, adPayReq);
  }
}
