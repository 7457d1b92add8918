/*
 * Links ContactView to ApiManager. sendContact shows a progress dialog and submits with this
 * presenter as the callback. Each ApiCallback method that acts hides the dialog, then forwards the
 * outcome to the view.
 */
package com.gallarex.ui.contact_us;

import com.gallarex.api.ApiManager;
import com.gallarex.models.BaseRes;
import com.gallarex.models.contact_us.ContactUsReq;

public class ContactPresenter implements ApiManager.ApiCallback {

    ContactView view;
    ApiManager api;

    public ContactPresenter(ContactView view) {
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
    public void onSuccess(int apiCode, BaseRes baseRes, int responseCode) {
        // Only results with apiCode 38 reach the view; other codes are ignored and the dialog
        // stays up.
        if (apiCode == 38) {
            view.hideDialog();
            view.onSubmitResult(baseRes);
        }
    }

    @Override
    public void onUnauthorized(String result) {
        if (view != null) {
            view.hideDialog();
            view.unAuthorized();
        }

    }

    @Override
    public void onFailure(int apiCode, String errMsg) {
        if (view != null) {
            view.hideDialog();
            view.onFailure();
        }

    }
    @Override
    public void onSuccessWithMessage(int apiCode, String result, int responseCode) {

    }

    public void sendContact(ContactUsReq contactUsReq) {
        // Shown before the request, so each callback's hideDialog closes it.
        view.showDialog();
        api.submitContactUs(this, contactUsReq);

    }
}
