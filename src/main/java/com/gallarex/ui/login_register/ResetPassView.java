/*
 * Callbacks the presenter uses to return each password call's BaseRes to the screen. showDialog,
 * hideDialog, onFailure and unAuthorized come from BaseView.
 */
package com.gallarex.ui.login_register;

import com.gallarex.models.BaseRes;
import com.gallarex.ui.BaseView;

public interface ResetPassView extends BaseView
{
    void onChangePasswordResponse(BaseRes ChangePasswordRes);
    void onForgotPasswordResponse(BaseRes BaseRes);
    void onResetPasswordResponse(BaseRes BaseRes);
}
