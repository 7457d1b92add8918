/*
 * Drives login for a LoginView. login shows the dialog and sends the request through ApiManager,
 * with the presenter as callback, and onSuccess hides the dialog and sorts the reply. A LoginRes
 * with a true status goes to onLoginSuccess. Otherwise the not-registered flag is checked first,
 * then the unverified flag, and an unverified reply is kept in unverifiedLogin for the OTP step.
 * Anything else becomes a message. A VerifyRes under apiCode 2 is stored through onVerifySuccess,
 * and then the view navigates home.
 */
package com.gallarex.ui.login_register.login;

import com.gallarex.api.ApiManager;
import com.gallarex.models.BaseRes;
import com.gallarex.models.login_register.User;
import com.gallarex.utils.AppLog;

public class LoginPresenter implements ApiManager.ApiCallback
{
    LoginView view;
    ApiManager apiManager;
    /**
     * The reply of a login refused only for an unverified account; verifyUser logs it in once the
     * OTP it carried has been matched on the device.
     */
    User.LoginRes unverifiedLogin;

    public LoginPresenter(LoginView view)
    {
        this.view = view;
        apiManager = new ApiManager();
    }

    // send data to server
    public void login(User.LoginReq req)
    {
        view.showDialog();
        apiManager.login(this, req);
    }

    /**
     * Makes no network call and does not read its argument. It passes the stored reply to
     * onLoginSuccess, and that value is null if no unverified reply has arrived.
     */
    public void verifyUser(String phone) {
        view.onLoginSuccess(unverifiedLogin);
    }

    @Override
    public void onSuccess(int apiCode, BaseRes response, int responseCode)
    {
        if (view != null) {
            // The dialog is hidden for every apiCode before dispatch, including codes that match
            // no case.
            view.hideDialog();
            switch (apiCode) {
                case 3:
                    // The cast assumes that ApiManager delivers a User.LoginRes for apiCode 3.
                    User.LoginRes loginRes = (User.LoginRes)response;
                    AppLog.e("LoginPresenter", "loginRes : " + loginRes);
                    if (loginRes.isStatus())
                    {
                            view.onLoginSuccess(loginRes);
                    }
                    else if (loginRes.getIsNotRegister() == 1) {
                        view.onNotRegistered(loginRes);
                    }
                    else if (loginRes.getIsVerified() == 0) {
                        unverifiedLogin = loginRes;
                        view.showOtpVerification(loginRes);
                    }
                    else
                    {
                        view.showMessage(loginRes.getMsg());
                    }
                    break;
                case 2:
                    // The cast assumes a User.VerifyRes for apiCode 2.
                    User.VerifyRes verifyRes = (User.VerifyRes)response;
                    AppLog.e("LoginPresenter", "Verify res : " + verifyRes);
                    if (verifyRes.isStatus()) {
                        view.onVerifySuccess(verifyRes);
                        view.navigateToHome();
                    }
                    else {
                        view.showMessage(response.getMsg());
                    }
                    break;
            }
        }
    }

    /**
     * This callback is ignored, and the dialog is not hidden.
     */
    @Override
    public void onSuccessWithMessage(int apiCode, String msg, int responseCode) {
    }

    @Override
    public void onUnauthorized(String errorMsg)
    {
        // Every error path hides the dialog before notifying the view. Unlike ResetPassPresenter,
        // nothing is logged.
        if (view != null) {
            view.hideDialog();
            view.unAuthorized();
        }
    }

    @Override
    public void onErrorCode(int apiCode, int responseCode)
    {
        if (view != null) {
            view.hideDialog();
            view.onFailure();
        }
    }

    @Override
    public void onFailure(int apiCode, String errorMsg)
    {
        if (view != null) {
            view.hideDialog();
            view.onFailure();
        }
    }
}
