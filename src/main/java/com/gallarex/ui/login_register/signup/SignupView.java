/*
 * Callbacks that SignupPresenter makes after sign-up requests: one for each kind of successful
 * response, plus onError with the server message when status is false.
 */
package com.gallarex.ui.login_register.signup;

import com.gallarex.models.login_register.User;
import com.gallarex.ui.BaseView;

public interface SignupView extends BaseView {

    void onUserExists(User.OTPRes res);


    void onProviderExists(User.OTPRes res);


    void onError(String error);
    void onOtpResent(User.OTPRes res);

    void onOtpVerified();

    void onRegistered(User.LoginRes res);

}
