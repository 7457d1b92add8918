package com.gallarex.ui.provider_ui.provider_settings;

import com.gallarex.api.ApiManager;
import com.gallarex.models.BaseRes;
import com.gallarex.models.setting.ProviderSettingReq;
import com.gallarex.utils.AppLog;

/**
 * Handles only the provider settings update reply (apiCode 44). Other error paths hide the dialog
 * and report failure.
 */
public class ProviderSettingPresenter implements ApiManager.ApiCallback {

    ProviderSettingView view;
    ApiManager api;

    public ProviderSettingPresenter(ProviderSettingView view) {
        this.view = view;
        api = new ApiManager();
    }

    @Override
    public void onErrorCode(int apiCode, int responseCode) {
        if (view != null) {
            view.hideDialog();
            view.onFailure();
            AppLog.e("ResponseNull: ", responseCode+" ApiId: "+apiCode);
        }
    }

    /**
     * Message-only replies are ignored and do not hide the dialog.
     */
    @Override
    public void onSuccessWithMessage(int apiCode, String msg, int responseCode) {

    }

    @Override
    public void onSuccess(int apiCode, BaseRes res, int responseCode) {
        // Successful replies with any other apiCode leave the dialog shown, and view is used here
        // without a null check.
        switch (apiCode) {
            case 44:
                view.hideDialog();
                view.onSettingUpdated(res);
                break;
        }

      }

    @Override
    public void onUnauthorized(String msg) {
        if (view != null) {
            view.hideDialog();
            view.unAuthorized();
            AppLog.e("ForceLogout : ", msg + "");
        }
    }

    @Override
    public void onFailure(int apiCode, String msg) {
        if (view != null) {
            view.hideDialog();
            view.onFailure();
            AppLog.e("onFailure: ", msg + "");
        }
    }


    public void updateSetting(ProviderSettingReq providerSettingReq) {
        view.showDialog();
        api.toggleAllowStatus(this, providerSettingReq);
    }
}
