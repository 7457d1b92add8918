/*
 * Sends the favourites list request through ApiManager and routes the callbacks to the
 * FavouriteView. fetchFavourites shows the progress dialog first. The success path for code 41 and
 * the unauthorized, failure and error-code paths each hide the dialog before reporting to the
 * view.
 */
package com.gallarex.ui.favourite;

import com.gallarex.api.ApiManager;
import com.gallarex.models.BaseRes;
import com.gallarex.models.favourite.FavouriteListRes;
import com.gallarex.models.favourite.FavouriteReq;
import com.gallarex.utils.AppLog;

public class FavouritePresenter implements ApiManager.ApiCallback {

  ApiManager apiManager;
  FavouriteView view;

  public FavouritePresenter(FavouriteView view) {
    this.view = view;
    apiManager = new ApiManager();
  }

  @Override
  public void onSuccess(int apiCode, BaseRes response, int responseCode) {
    switch (apiCode) {
      // favourite list request
      case 41: {
        view.hideDialog();
        // Relies on ApiManager delivering a FavouriteListRes for code 41; any other BaseRes
        // subtype would throw ClassCastException here.
        view.showFavourites((FavouriteListRes) response);
        break;
      }
    }
  }

  @Override
  public void onSuccessWithMessage(int apiCode, String message, int responseCode) {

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

  @Override
  public void onErrorCode(int apiCode, int responseCode) {
    if (view != null) {
      view.hideDialog();
      view.onFailure();
      AppLog.e("On Null: ", apiCode + " StatusCode: " + responseCode);
    }
  }

  public void fetchFavourites(FavouriteReq req) {
    view.showDialog();
    apiManager.getFavourites(this, req);
  }
}
