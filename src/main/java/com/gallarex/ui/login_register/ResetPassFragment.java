/*
 * Lets a user set a new password with an OTP. The email comes from the fragment arguments. The OTP
 * and both password fields are validated, and a ResetPasswordReq goes to ResetPassPresenter, which
 * shows a loading dialog, calls ApiManager and answers through onResetPasswordResponse. On a true
 * status the fragment asks the Login activity to show fragment 1, and in every case the server
 * message is toasted. Two eye icons switch the password fields between plain and masked text, and
 * onResume resets their flags.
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
import com.gallarex.models.forgotPassword.ResetPasswordReq;
import com.gallarex.ui.BaseFragment;

public class ResetPassFragment extends BaseFragment implements ResetPassView
{

    /**
     * Created after ButterKnife.bind, so its callbacks find the view fields already bound.
     */
    ResetPassPresenter presenter;
    @BindView(R.id.edtOtp)
    EditText edtOtp;
    @BindView(R.id.edtNewPassword)
    TextView edtNewPassword;
    @BindView(R.id.edtConfirmPassword)
    TextView edtConfirmPassword;
    @BindView(R.id.btnResetPassword)
    TextView btnResetPassword;
    /**
     * Read from the "email" argument. It stays null when the fragment has no arguments and is then
     * sent as null in the request.
     */
    String email;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.iv_eye_newpass)
    ImageView ivEyeNewPass;
    /**
     * isPasswordVisible tracks the confirm field (iv_eye) and isNewPasswordVisible tracks the
     * new-password field (iv_eye_newpass). Both start false and are set back to false on every
     * resume.
     */
    boolean isPasswordVisible, isNewPasswordVisible;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_reset_password, container, false);
        // Binding has to come first because validation and the click handlers read the bound
        // fields.
        ButterKnife.bind(this, rootView);
        getData();
        presenter = new ResetPassPresenter(this);
        return rootView;
    }

    private void getData()
    {
        if (getArguments() != null) {
            email = getArguments().getString("email");
        }
    }

    /**
     * The five ids all arrive here, and tvDontHaveAcc and tvSignUp share one branch.
     */
    @OnClick({ R.id.btnResetPassword, R.id.iv_eye, R.id.iv_eye_newpass, R.id.tvDontHaveAcc, R.id.tvSignUp })
    public void onClick(View view) {
        Bundle bundle = null;
        switch (view.getId()) {

            case R.id.btnResetPassword:
                // The request is only built when every check passes. A failing check leaves focus
                // and an error on its field.
                if (validateResetFields()) {
                    submitResetPassword();
                }
                break;
            case R.id.iv_eye:
                // A true flag is cleared, the hide icon is set and the text is shown plain through
                // HideReturnsTransformationMethod. A false flag is set, the eye icon is set and
                // the text is masked. After a resume the first tap takes the masking branch.
                if (isPasswordVisible) {
                    isPasswordVisible = false;
                    ivEye.setImageResource(R.drawable.hide);
                    edtConfirmPassword
                            .setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                else {
                    isPasswordVisible = true;
                    ivEye.setImageResource(R.drawable.eye);
                    edtConfirmPassword
                            .setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            // Uses the same toggle as iv_eye, but on the new-password field with its own flag.
            case R.id.iv_eye_newpass:
                if (isNewPasswordVisible) {
                    isNewPasswordVisible = false;
                    ivEyeNewPass.setImageResource(R.drawable.hide);
                    edtNewPassword
                            .setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                else {
                    isNewPasswordVisible = true;
                    ivEyeNewPass.setImageResource(R.drawable.eye);
                    edtNewPassword
                            .setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.tvDontHaveAcc:
            case R.id.tvSignUp:
                bundle = new Bundle();
                // Sends reg_type 1 in the bundle with fragment 2. The cast assumes the host
                // activity is Login.
                bundle.putInt("reg_type", 1);
                ((Login)activity).showFragment(2, bundle, true, true);
                break;
        }
    }

    /**
     * Checks the OTP, then the new password, then the match, and stops at the first failure. For
     * example, new "abcd" gets password_error because its length 4 is below 5, "" gets
     * lbl_require, and "abcde" against a confirm of "abcdf" puts password_not_match on the confirm
     * field.
     */
    private boolean validateResetFields() {
        if (TextUtils.isEmpty(edtOtp.getText().toString())) {
            edtOtp.requestFocus();
            edtOtp.setError(getString(R.string.lbl_require), null);
            return false;
        }
        if (TextUtils.isEmpty(edtNewPassword.getText().toString())
                || edtNewPassword.getText().toString().length() < 5) {
            edtNewPassword.requestFocus();
            if (edtNewPassword.getText().toString().length() == 0) {
                edtNewPassword.setError(getString(R.string.lbl_require), null);
            }
            else
                edtNewPassword.setError(getString(R.string.password_error), null);
            return false;
        }
        else if (!edtNewPassword.getText().toString()
                .equals(edtConfirmPassword.getText().toString())) {
            edtConfirmPassword.requestFocus();
            edtConfirmPassword.setError(getString(R.string.password_not_match));
            return false;
        }
        return true;
    }

    private void submitResetPassword() {

        // When isOnline() is false it returns before the presenter is called, so no dialog is
        // shown.
        if (!isOnline()) {
            return;
        }

        ResetPasswordReq request = new ResetPasswordReq();
        request.setEmail(email);
        request.setOtp(edtOtp.getText().toString());
        // The confirm text is sent as the password. Validation has already made it equal to the
        // new-password text.
        request.setPassword(edtConfirmPassword.getText().toString());

        presenter.resetPassword(request);
    }

    @Override
    public void onChangePasswordResponse(BaseRes response)
    {

    }

    @Override
    public void onForgotPasswordResponse(BaseRes response)
    {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the flags are reset, not the icons or the masking, so the next tap masks whatever
        // the icon shows.
        isPasswordVisible = false;
        isNewPasswordVisible = false;
    }

    @Override
    public void onResetPasswordResponse(BaseRes response)
    {
        // A true status shows fragment 1 before the toast. A false status only toasts and leaves
        // the form as it is.
        if (response.isStatus()) {
            ((Login)activity).showFragment(1, null, false, false);
            showToast(response.getMsg());
        }
        else {
            showToast(response.getMsg());
        }
    }

}
