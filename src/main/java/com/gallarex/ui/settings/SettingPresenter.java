/*
 * Connects SettingView and ApiManager for the settings update: updateSettings shows a progress
 * dialog and starts the call with this presenter as the callback. A success carrying API code 44
 * hides the dialog and hands the response to onSettingUpdated. Error codes, failures and
 * unauthorized responses each hide the dialog and route to the view's failure or logout hooks when
 * the view is set.
 */
package com.gallarex.ui.settings;

import com.gallarex.api.ApiManager;
import com.gallarex.models.BaseRes;
import com.gallarex.models.setting.ProviderSettingReq;
import com.gallarex.utils.AppLog;

public class SettingPresenter implements ApiManager.ApiCallback {
    SettingView view;
    ApiManager model;

    public SettingPresenter(SettingView view) {
        this.view = view;
        model = new ApiManager();
    }

    @Override
    public void onSuccess(int apiCode, BaseRes baseResponse, int responseCode) {
        // Responses with any other API code are ignored, including the dialog hide.
        if (apiCode == 44) {
            view.hideDialog();
            view.onSettingUpdated(baseResponse);
        }

    }

    @Override
    public void onErrorCode(int apiCode, int responseCode) {
        if (view != null) {
            view.hideDialog();
            view.onFailure();
            AppLog.e("ResponseNull: ", responseCode + " ApiId: " + apiCode);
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
            AppLog.e("ForceLogout : ", "" + msg);
        }
    }

    @Override
    public void onFailure(int apiCode, String msg) {
        if (view != null) {
            view.hideDialog();
            view.onFailure();
            AppLog.e("onFailure: ", "" + msg);
        }
    }

    public void updateSettings(ProviderSettingReq settingReq) {
        // The dialog is shown before the call, so every callback path that hides it pairs with
        // this.
        view.showDialog();
        model.toggleAllowStatus(this, settingReq);
    }
}
