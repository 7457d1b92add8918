/*
 * Connects an ad-list screen to ApiManager for loading a list of ads and loading one ad's details.
 * Each request shows the view's dialog before calling ApiManager with this presenter as the
 * callback. Responses come back through onSuccess, keyed by code. Error, unauthorized and failure
 * callbacks hide the dialog, notify the view and log, but only while the view is non-null.
 */
package com.gallarex.ui.MyAds;

import android.content.Context;

import com.gallarex.api.ApiManager;
import com.gallarex.api.ApiManager.ApiCallback;
import com.gallarex.models.BaseRes;
import com.gallarex.models.myads.AdListReq;
import com.gallarex.models.myads.AdListRes;
import com.gallarex.models.myads.ViewAdReq;
import com.gallarex.utils.AppLog;

public class AdListPresenter implements ApiCallback {
  AdListView view;
  ApiManager apiClient;

  public AdListPresenter(AdListView view) {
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
    // Only these two codes are handled; any other code leaves the dialog showing.
    switch (apiCode) {
      case 73:
        view.hideDialog();
        // The list response is passed on without checking its status flag, unlike the detail
        // branch below.
        view.showAdList((AdListRes) baseRes);
        break;
      case 71:
        view.hideDialog();
        if (baseRes.isStatus()) {
          view.showAdDetails(baseRes);
        } else {
          // A false status hands only the message to the view's onError; showAdDetails is skipped.
          view.onError(baseRes.getMsg());
        }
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

  /**
   * context is passed through to listAds
   */
  public void loadAds(AdListReq adListReq, Context context) {
    view.showDialog();
    apiClient.listAds(this, adListReq, context);
  }

  public void loadAdDetail(ViewAdReq viewAdReq) {
    // The dialog opened here is closed by the onSuccess branch or by an error callback.
    view.showDialog();
    apiClient.viewAd(this, viewAdReq);
  }
}
