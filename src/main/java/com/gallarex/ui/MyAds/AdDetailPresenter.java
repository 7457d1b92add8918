/*
 * Connects an ad-detail screen to ApiManager for adding, editing and deleting ads. Each request
 * method shows the view's progress dialog and passes this presenter to ApiManager as the callback,
 * and the callback that follows hides the dialog. Successful responses are routed to the view by
 * their numeric code, and a false status flag turns a response into a plain message. The error,
 * unauthorized and failure callbacks make no view calls while the view is null.
 */
package com.gallarex.ui.MyAds;

import com.gallarex.api.ApiManager;
import com.gallarex.api.ApiManager.ApiCallback;
import com.gallarex.models.BaseRes;
import com.gallarex.models.myads.AddAdReq;
import com.gallarex.models.myads.DeleteAdReq;
import com.gallarex.models.myads.EditAdReq;
import com.gallarex.models.profile.ProfileDetailRes;
import com.gallarex.utils.AppLog;

public class AdDetailPresenter implements ApiCallback {
  /**
   * Kept for the presenter's whole life; every callback except onSuccess checks it for null before
   * use.
   */
  AdDetailView view;
  ApiManager apiClient;

  public AdDetailPresenter(AdDetailView view) {
    this.view = view;
    this.apiClient = new ApiManager();
  }

  @Override
  public void onErrorCode(int apiCode, int responseCode) {
    if (view != null) {
      AppLog.e("AdDetailPresenter", "NUll: ");
      view.hideDialog();
      view.onFailure();
    }
  }

  // code identifies the request that produced the response
  @Override
  public void onSuccess(int apiCode, BaseRes baseRes, int responseCode) {
    // Codes not listed here are ignored, so the dialog stays open for them.
    switch (apiCode) {
      case 46:
        view.hideDialog();
        // The cast requires this code's response to be a ProfileDetailRes; any other type throws
        // ClassCastException.
        view.showProfileDetail((ProfileDetailRes) baseRes);
        break;
      case 69:
        view.hideDialog();
        // With a false status only the server message reaches the view, never the response object.
        if (baseRes.isStatus()) {
          view.showAdStatus(baseRes);
        } else {
          view.showMessage(baseRes.getMsg());
        }
        break;
      case 72:
        view.hideDialog();
        if (baseRes.isStatus()) {
          view.showAdResult(baseRes);
        } else {
          view.showMessage(baseRes.getMsg());
        }
        break;
      case 74:
        view.hideDialog();
        if (baseRes.isStatus()) {
          view.showAdStatus(baseRes);
        } else {
          view.showMessage(baseRes.getMsg());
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
    }
  }

  @Override
  public void onFailure(int apiCode, String msg) {
    if (view != null) {
      AppLog.e("AdDetailPresenter", msg + " ");
      view.hideDialog();
      view.onFailure();
    }
  }


  public void addAd(AddAdReq adReq) {
    // The dialog is shown before the call so that whichever callback answers can hide it.
    view.showDialog();
    apiClient.addAd(this, adReq);
  }

  public void deleteAd(DeleteAdReq addPromotion) {
    view.showDialog();
    apiClient.deleteAd(this, addPromotion);
  }

  public void editAd(EditAdReq adReq) {
    view.showDialog();
    apiClient.editAd(this, adReq);
  }

}
