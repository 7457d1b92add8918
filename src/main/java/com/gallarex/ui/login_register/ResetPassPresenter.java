/*
 * Sits between a ResetPassView and ApiManager for the forgot, reset and change password calls.
 * Each request method shows the view's dialog and passes the presenter itself as the callback.
 * ApiManager answers through the ApiCallback methods. onSuccess picks the view method by apiCode,
 * and the error callbacks hide the dialog, call view.onFailure or view.unAuthorized, and log.
 */
package com.gallarex.ui.login_register;

import com.gallarex.api.ApiManager;
import com.gallarex.models.BaseRes;
import com.gallarex.models.forgotPassword.ChangePasswordReq;
import com.gallarex.models.forgotPassword.ForgotPasswordReq;
import com.gallarex.models.forgotPassword.ResetPasswordReq;
import com.gallarex.utils.AppLog;

public class ResetPassPresenter implements ApiManager.ApiCallback
{
    /**
     * Set once in the constructor and never cleared here. The error callbacks still check it for
     * null.
     */
    ResetPassView view;
    ApiManager apiManager;

    public ResetPassPresenter(ResetPassView view)
    {
        this.view = view;
        apiManager = new ApiManager();
    }

    // send data to server
    public void forgotPassword(ForgotPasswordReq forgotPasswordReq)
    {
        view.showDialog();
        apiManager.forgotPassword(this, forgotPasswordReq);
    }

    public void resetPassword(ResetPasswordReq ResetPasswordReq)
    {
        view.showDialog();
        apiManager.resetPassword(this, ResetPasswordReq);
    }

    public void changePassword(ChangePasswordReq changePasswordReq)
    {
        view.showDialog();
        apiManager.changePassword(this, changePasswordReq);
    }

    @Override
    public void onSuccess(int apiCode, BaseRes response, int responseCode)
    {
        // apiCode 50, 51 and 52 go to the forgot, reset and change responses. Any other code
        // leaves the dialog showing, and this path has no null check on view.
        switch (apiCode) {
            case 50:
                view.hideDialog();
                view.onForgotPasswordResponse(response);
                break;
            case 51:
                view.hideDialog();
                view.onResetPasswordResponse(response);
                break;
            case 52:
                view.hideDialog();
                view.onChangePasswordResponse(response);
                break;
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
        // The dialog is hidden before unAuthorized, so it does not stay over whatever that call
        // shows.
        if (view != null) {
            view.hideDialog();
            view.unAuthorized();
            AppLog.e("On ForceLogout: ", " MSg: " + errorMsg);
        }
    }

    @Override
    public void onErrorCode(int apiCode, int responseCode)
    {
        // onErrorCode and onFailure both end in view.onFailure(). Only the log text differs.
        if (view != null) {
            view.hideDialog();
            view.onFailure();
            AppLog.e("On Null: ", apiCode + " StatusCode: " + responseCode);
        }
    }

    @Override
    public void onFailure(int apiCode, String errorMsg)
    {
        if (view != null) {
            view.hideDialog();
            view.onFailure();
            AppLog.e("On Failure: ", apiCode + " MSg: " + errorMsg);
        }
    }
}
