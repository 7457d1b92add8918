/*
 * Changes a user's password. The reset button validates the current, new and confirm fields, then
 * builds a ChangePasswordReq that includes the stored USER_ID and passes it to ResetPassPresenter,
 * which answers through onChangePasswordResponse. Two eye icons switch the new and confirm fields
 * between masked and plain text. onCreateView must run first, because it binds the views and
 * creates the presenter that the click handlers use. The other ResetPassView callbacks do nothing
 * here.
 */
package com.gallarex.ui.login_register;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallarex.R;
import com.gallarex.models.BaseRes;
import com.gallarex.models.forgotPassword.ChangePasswordReq;
import com.gallarex.ui.BaseFragment;
import com.gallarex.utils.AppLog;

public class ChangePasswordFragment extends BaseFragment implements ResetPassView {
    /**
     * Created in onCreateView, after the views are bound.
     */
    ResetPassPresenter presenter;
    @BindView(R.id.edtConfirmPassword)
    TextView edtConfirmPassword;
    @BindView(R.id.edtCurrent)
    EditText edtCurrent;
    @BindView(R.id.edtNewPassword)
    TextView edtNewPassword;
    /**
     * Toggle state for the confirm field. Starting from false, the first tap masks the field and
     * shows the eye icon, and the next tap shows plain text with the hide icon. So true means the
     * field was last masked.
     */
    boolean confirmPasswordVisible;
    @BindView(R.id.btnResetPassword)
    TextView btnResetPassword;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.iv_eye_newpass)
    ImageView ivEyeNewPass;
    /**
     * Same toggle scheme as confirmPasswordVisible, applied to the new-password field.
     */
    boolean newPasswordVisible;
    private View rootView;

    /**
     * When isOnline() is false, this returns without building a request or calling the presenter.
     */
    private void submitChangePassword() {
        if (!isOnline())
            return;
        AppLog.e("LoginFragment", "Chnage pwd called");
        ChangePasswordReq changePasswordReq = new ChangePasswordReq();
        changePasswordReq.setCurrentPassword(edtCurrent.getText().toString());
        changePasswordReq.setNewPassword(edtNewPassword.getText().toString());
        // USER_ID comes from appPreference, inherited from BaseFragment. The request is sent with
        // whatever that lookup returns.
        changePasswordReq.setUserID(appPreference.getString("USER_ID"));
        presenter.changePassword(changePasswordReq);
    }

    /**
     * Checks run in order and stop at the first failure, which gets focus and an error. The
     * current password must be non-empty, the new one must have at least 5 characters, and the
     * confirmation must match. For example, a new value of "" gets lbl_require, "abcd" gets
     * password_error, and "abcde" against "abcdf" fails on the confirmation.
     */
    private boolean validateInputs() {
        if (TextUtils.isEmpty(edtCurrent.getText().toString())) {
            edtCurrent.requestFocus();
            edtCurrent.setError(getString(R.string.lbl_require), null);
            return false;
        }
        // An empty value passes both tests of the condition, and the length check inside then
        // picks which message to show.
        if (TextUtils.isEmpty(edtNewPassword.getText().toString()) || edtNewPassword.getText().toString().length() < 5) {
            edtNewPassword.requestFocus();
            if (edtNewPassword.getText().toString().length() == 0)
                edtNewPassword.setError(getString(R.string.lbl_require), null);
            else
                edtNewPassword.setError(getString(R.string.password_error), null);
            return false;
        }
        // The comparison is exact and case-sensitive.
        if (!edtNewPassword.getText().toString().equals(edtConfirmPassword.getText().toString())) {
            edtConfirmPassword.requestFocus();
            edtConfirmPassword.setError(getString(R.string.password_not_match));
            return false;
        }
        return true;
    }

    /**
     * The view binding sends clicks from the reset button, both eye icons, tvDontHaveAcc and
     * tvSignUp here, and the switch separates them by id.
     */
    @OnClick
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btnResetPassword:
                if (validateInputs())
                    submitChangePassword();
                break;
            case R.id.tvDontHaveAcc:
            // Both sign-up views open Login fragment 2 with reg_type 1, adding it to the back
            // stack with removeAll set. activity must be a Login, or the cast throws.
            case R.id.tvSignUp:
                Bundle bundle = new Bundle();
                bundle.putInt("reg_type", 1);
                ((Login) activity).showFragment(2, bundle, true, true);
                break;
            case R.id.iv_eye:
                if (confirmPasswordVisible) {
                    confirmPasswordVisible = false;
                    ivEye.setImageResource(R.drawable.hide);
                    edtConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    confirmPasswordVisible = true;
                    ivEye.setImageResource(R.drawable.eye);
                    edtConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;

            case R.id.iv_eye_newpass:
                if (newPasswordVisible) {
                    newPasswordVisible = false;
                    ivEyeNewPass.setImageResource(R.drawable.hide);
                    edtNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    newPasswordVisible = true;
                    ivEyeNewPass.setImageResource(R.drawable.eye);
                    edtNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        rootView = inflater.inflate(R.layout.fragment_change_password, container, false);
        ButterKnife.bind(this, rootView);
        presenter = new ResetPassPresenter(this);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both flags restart at false on every resume, so the next tap on either eye masks its
        // field, whatever it currently shows.
        confirmPasswordVisible = false;
        newPasswordVisible = false;
    }


    @Override
    public void onResetPasswordResponse(BaseRes res) {

    }

    @Override
    public void onForgotPasswordResponse(BaseRes res) {

    }

    @Override
    public void onChangePasswordResponse(BaseRes res) {
        // On success, the hosting activity is finished and then the server message is shown. On
        // failure, only the message appears and the form stays open.
        if (res.isStatus()) {
            getActivity().finish();
            showToast(res.getMsg());
        } else
            showToast(res.getMsg());
    }
}
