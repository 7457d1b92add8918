/*
 * Sits between the feedback screen and ApiManager. submitFeedback shows the view's progress dialog
 * and starts the request with this presenter as the callback. Each ApiCallback method with a body
 * hides that dialog before it reports the outcome. Errors, failures and unauthorized replies
 * become generic view calls, and a success with the matching api code delivers the response body
 * to onFeedbackSubmitted.
 */
package com.gallarex.ui.provider_ui.provider_feedback;

import com.gallarex.api.ApiManager;
import com.gallarex.models.BaseRes;
import com.gallarex.models.feedback.ProviderFeedbackReq;

public class ProviderFeedbackPresenter implements ApiManager.ApiCallback {

    ProviderFeedbackView view;
    ApiManager api;

    public ProviderFeedbackPresenter(ProviderFeedbackView view) {
        this.view = view;
        api = new ApiManager();
    }

    @Override
    public void onErrorCode(int apiCode, int responseCode) {
        if (view != null) {
            view.hideDialog();
            view.onFailure();
        }
    }

    @Override
    public void onSuccess(int apiCode, BaseRes data, int responseCode) {
        // Only apiCode 36 is handled here; other types are ignored.
        switch (apiCode) {
            case 36:
                view.hideDialog();
                view.onFeedbackSubmitted(data);
                break;
        }
    }

    @Override
    public void onSuccessWithMessage(int apiCode, String data, int responseCode) {

    }

    @Override
    public void onUnauthorized(String data) {
        if (view != null) {
            view.hideDialog();
            view.unAuthorized();
        }
    }

    @Override
    public void onFailure(int apiCode, String msg) {
        if (view != null) {
            view.hideDialog();
            view.onFailure();
        }
    }

    public void submitFeedback(ProviderFeedbackReq req) {
        // The dialog is shown before the call starts, so that each reporting callback can hide it.
        view.showDialog();
        api.sendProviderFeedback(this, req);
    }
}
