/*
 * Connects a SignupView to ApiManager for the sign-up flow. Each request method shows the view's
 * progress dialog, then passes this presenter to ApiManager as the callback. Every callback hides
 * that dialog again. On success the response is routed by apiCode to the matching view method, or
 * its message goes to onError when its status is false. The error-code, failure and unauthorized
 * callbacks skip the view when it is null.
 */
package com.gallarex.ui.login_register.signup;

import com.gallarex.api.ApiManager;
import com.gallarex.models.BaseRes;
import com.gallarex.models.login_register.User;
import com.gallarex.utils.AppLog;

public class SignupPresenter implements ApiManager.ApiCallback {
    SignupView view;
    ApiManager model;

    public SignupPresenter(SignupView view) {
        this.view = view;
        model = new ApiManager();
    }

    @Override
    public void onErrorCode(int apiCode, int responseCode) {

        // Error codes get no per-code handling: whatever apiCode and responseCode arrive, the view
        // only gets its generic onFailure, as in onFailure below.
        if (view != null) {
            view.hideDialog();
            view.onFailure();
        }
    }

    @Override
    public void onSuccess(int apiCode, BaseRes baseRes, int responseCode) {

        if (view != null) {
            view.hideDialog();

            // apiCode must match the code ApiManager reports for the call. Any other code only
            // hides the dialog.
            switch (apiCode) {
                case 1:
                    // This cast requires ApiManager to deliver a User.LoginRes for this code; any
                    // other BaseRes subtype throws ClassCastException here.
                    User.LoginRes regRes = (User.LoginRes) baseRes;
                    AppLog.e("RegisterPresenter", "regRes : " + regRes);
                    if (regRes.isStatus()) {
                        view.onRegistered(regRes);
                    } else {
                        view.onError(baseRes.getMsg());
                    }
                    break;
                case 2:
                    AppLog.e("RegisterPresenter", "Verify res : "+ baseRes);
                    if (baseRes.isStatus()) {
                        view.onOtpVerified();
                    } else {
                        view.onError(baseRes.getMsg());
                    }
                    break;
                case 65:
                    AppLog.e("RegisterPresenter","CHeck User Exist : "+baseRes);
                    if (baseRes.isStatus()) {
                        // The user-exists, provider-exists and resend cases likewise require the
                        // response to be a User.OTPRes.
                        view.onUserExists((User.OTPRes) baseRes);
                    } else {
                        view.onError(baseRes.getMsg());
                    }
                    break;
                case 62:
                    AppLog.e("RegisterPresenter","Check PRovider Exist : "+baseRes);
                    if (baseRes.isStatus()) {
                        view.onProviderExists((User.OTPRes) baseRes);
                    } else {
                        view.onError(baseRes.getMsg());
                    }
                    break;
                case 66:
                    AppLog.e("RegisterPresenter","ResendOTP : "+baseRes);
                    if (baseRes.isStatus()) {
                        view.onOtpResent((User.OTPRes) baseRes);
                    } else {
                        view.onError(baseRes.getMsg());
                    }
                    break;

            }
        }
    }

    @Override
    public void onSuccessWithMessage(int apiCode, String response, int responseCode) {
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
            view.onFailure();
        }
    }

    public void checkProviderExist(User.UserExist req) {
        // The dialog is shown before the request so that the hideDialog in whichever callback
        // fires closes it; unlike the callbacks, the request methods do not check view for null.
        view.showDialog();
        model.checkProviderExists(this, req);
    }
    /**
     * This method sends model.checkUserExists. Its result is handled under whatever request code
     * ApiManager assigns.
     */
    public void checkUserExist(User.UserExist req) {
        view.showDialog();
        model.checkUserExists(this, req);
    }

    public void sendUserOtp(User.UserExist req, boolean isFirstTime) {
        view.showDialog();
        // isFirstTime is handed to ApiManager unchanged.
        model.checkPreviewUserExists(this, req, isFirstTime);
    }

    public void signUp(User.SignUpReq req) {
        view.showDialog();
        model.signUpUser(this, req);
    }
}
