/*
 * Callbacks LoginPresenter uses to report login and verification outcomes to the screen. The
 * dialog, failure and unauthorized calls come from BaseView.
 */
package com.gallarex.ui.login_register.login;

import com.gallarex.models.login_register.User;
import com.gallarex.ui.BaseView;

public interface LoginView extends BaseView
{

    void onLoginSuccess(User.LoginRes LoginRes);
    void onNotRegistered(User.LoginRes LoginRes);
    void showOtpVerification(User.LoginRes loginRes);
    void onVerifySuccess(User.VerifyRes verifyRes);
    void showMessage(String errorResponse);
    void navigateToHome();
}
