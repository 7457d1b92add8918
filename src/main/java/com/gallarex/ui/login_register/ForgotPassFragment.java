/*
 * Collects an email address for a forgotten password. When the field passes validation, the reset
 * button sends a ForgotPasswordReq through ResetPassPresenter (only if online) and then hides the
 * keyboard. A successful reply moves the host Login activity to fragment 8, with the email in the
 * arguments. The sign-up links open fragment 12, and onCreateView also underlines the sign-up
 * label.
 */
package com.gallarex.ui.login_register;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallarex.R;
import com.gallarex.models.BaseRes;
import com.gallarex.models.forgotPassword.ForgotPasswordReq;
import com.gallarex.ui.BaseFragment;

public class ForgotPassFragment extends BaseFragment implements ResetPassView {
    ResetPassPresenter presenter;
    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.tvValidateMsg)
    TextView tvValidateMsg;
    @BindView(R.id.tvSignUp)
    TextView tvSignUp;
    private View rootView;

    private void submitForgotPassword() {
        if (!isOnline())
            return;
        ForgotPasswordReq forgotPasswordReq = new ForgotPasswordReq();
        forgotPasswordReq.setEmail(edtEmail.getText().toString());
        presenter.forgotPassword(forgotPasswordReq);
    }

    /**
     * Clears any earlier message, then lets isValidField decide, given the field, the message view
     * and the msg_validate_require text.
     */
    private boolean validateEmail() {
        tvValidateMsg.setText("");
        return isValidField(edtEmail, tvValidateMsg, getResources().getString(R.string.msg_validate_require));
    }

    @Override
    public void onForgotPasswordResponse(BaseRes res) {
        // The email is read from the field when the reply arrives, not taken from the sent
        // request. If the field is edited while waiting, fragment 8 receives the edited value.
        if (res.isStatus()) {
            Bundle bundle = new Bundle();
            bundle.putString("email", edtEmail.getText().toString());
            ((Login) activity).showFragment(8, bundle, false, false);
            showToast(res.getMsg());
        } else
            showToast(res.getMsg());
    }

    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDontHaveAcc:
            case R.id.tvSignUp:
                Bundle bundle = new Bundle();
                bundle.putInt("reg_type", 1);
                ((Login) activity).showFragment(12, bundle, true, true);
                break;
            case R.id.btnResetPassword:
                if (validateEmail()) {
                    submitForgotPassword();
                    hideKeyBoard(v);
                }
                break;
        }
    }

    @Override
    public void onResetPasswordResponse(BaseRes res) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        rootView = inflater.inflate(R.layout.fragment_fogot_pass, container, false);
        ButterKnife.bind(this, rootView);
        presenter = new ResetPassPresenter(this);
        String underlineSignUp = getContext().getResources().getString(R.string.lbl_sign_up);
        SpannableString content = new SpannableString(underlineSignUp);
        // The underline spans the whole label, from index 0 to its length.
        content.setSpan(new UnderlineSpan(), 0, underlineSignUp.length(), 0);
        tvSignUp.setText(content);
        return rootView;
    }

    @Override
    public void onChangePasswordResponse(BaseRes res) {

    }
}
