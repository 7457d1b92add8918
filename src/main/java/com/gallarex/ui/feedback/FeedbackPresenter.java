/*
 * Sends feedback and favourite requests through ApiManager and routes the results to the
 * FeedbackView by API code. Each request shows the progress dialog first. Both handled success
 * codes and the unauthorized, failure and error-code callbacks hide the dialog before notifying
 * the view. Any other code, and onSuccessWithMessage, leave the dialog as it is.
 */
package com.gallarex.ui.feedback;

import com.gallarex.api.ApiManager;
import com.gallarex.models.BaseRes;
import com.gallarex.models.favourite.AddFavouriteReq;
import com.gallarex.models.feedback.FeedbackReq;

public class FeedbackPresenter implements ApiManager.ApiCallback {

  ApiManager apiManager;
  FeedbackView view;

  public FeedbackPresenter(FeedbackView view) {
    this.view = view;
    apiManager = new ApiManager();
  }

  @Override
  public void onSuccess(int apiCode, BaseRes response, int responseCode) {
    switch (apiCode) {
      // send feedback request
      case 25: {
        view.hideDialog();
        view.onFeedbackResponse(response);
        break;
      }
      // add favourite request
      case 40: {
        view.hideDialog();
        view.onFavouriteResponse(response);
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
    }
  }

  @Override
  public void onFailure(int apiCode, String msg) {
    if (view != null) {
      view.hideDialog();
      // Both request types share this path and apiCode is not passed on, so the view cannot tell
      // which request failed.
      view.onFailure();
    }
  }

  @Override
  public void onErrorCode(int apiCode, int responseCode) {
    if (view != null) {
      view.hideDialog();
      view.onFailure();
    }
  }

  public void addFavourite(AddFavouriteReq req) {
    view.showDialog();
    apiManager.addFavourite(this, req);
  }

  public void submitFeedback(FeedbackReq req) {
    view.showDialog();
    apiManager.sendFeedback(this, req);
  }
}
