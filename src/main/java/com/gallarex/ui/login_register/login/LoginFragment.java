/*
 * Email and password sign-in screen. A valid submit while online builds a User.LoginReq with
 * signup type 1 and the stored FCM token, and LoginPresenter sends it. The presenter calls back
 * with the outcome. onLoginSuccess stores the profile in appPreference and opens Home or
 * ProviderHome. onNotRegistered shows the server message or opens registration.
 * showOtpVerification asks for a 4-character code, and showMessage toasts. Links open the
 * forgot-password and sign-up fragments through the Login activity, and the eye icon toggles
 * password masking.
 */
package com.gallarex.ui.login_register.login;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.facebook.login.widget.LoginButton;
import com.google.gson.Gson;
import com.gallarex.R;
import com.gallarex.models.login_register.User;
import com.gallarex.ui.BaseFragment;
import com.gallarex.ui.home.Home;
import com.gallarex.ui.login_register.Login;
import com.gallarex.ui.preview.Preview;
import com.gallarex.ui.provider_ui.provider_home.ProviderHome;

public class LoginFragment extends BaseFragment implements LoginView
{
    /**
     * Built in onCreateView after binding.
     */
    LoginPresenter presenter;
    private View rootView;
    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.edtPassword)
    EditText edtPassword;
    @BindView(R.id.tvValidateMsg)
    TextView tvValidateMsg;
    @BindView(R.id.tvSignUp)
    TextView tvSignUp;
    @BindView(R.id.tvForgotPassword)
    TextView tvForgotPassword;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.login_button)
    LoginButton login_button;
    boolean isPasswordVisible;
    /**
     * The last request sent. onNotRegistered reads its signup type, name, email and ids from it,
     * and does nothing while it is still null.
     */
    private User.LoginReq loginRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, rootView);
        String udata = getContext().getResources().getString(R.string.lbl_sign_up);
        SpannableString content = new SpannableString(udata);
        // The span runs from 0 to the string length, so the whole link text is underlined. The
        // same applies to the forgot-password link below.
        content.setSpan(new UnderlineSpan(), 0, udata.length(), 0);
        tvSignUp.setText(content);
        String pdata = getContext().getResources().getString(R.string.lbl_forgot_password);
        SpannableString content1 = new SpannableString(pdata);
        content1.setSpan(new UnderlineSpan(), 0, pdata.length(), 0);
        tvForgotPassword.setText(content1);
        initPresenter();
        return rootView;
    }

    private void initPresenter()
    {
        presenter = new LoginPresenter(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Only the flag is reset. edtPassword's masking and the icon stay as they were.
        isPasswordVisible = false;
        activity.setupToolbar();
    }

    @OnClick({ R.id.btnGoToHome, R.id.tvDontHaveAcc, R.id.btnSignIn, R.id.tvForgotPassword,
            R.id.iv_eye, R.id.tvSignUp, R.id.login_button })
    public void onClick(View view) {
        Bundle bundle = null;
        switch (view.getId()) {

            case R.id.btnGoToHome:
                gotoActivity(Preview.class, null, true);
                break;

            case R.id.btnSignIn:
                // Short-circuit means isOnlineAndShowDialog is only called once the fields pass.
                if (validateLoginFields() && isOnlineAndShowDialog(view)) {
                    loginRequest = new User.LoginReq();
                    loginRequest.setEmail(edtEmail.getText().toString());
                    loginRequest.setPassword(edtPassword.getText().toString());
                    loginRequest.setDeviceType("Android");
                    // Signup type 1 is the value onNotRegistered checks to show a message dialog
                    // instead of opening registration.
                    loginRequest.setSignupType(1);
                    // The token is read from the FCM_TOKEN preference key.
                    loginRequest.setToken(appPreference.getString("FCM_TOKEN"));
                    login(loginRequest);
                }
                break;
            case R.id.iv_eye:
                // A true flag is cleared and the text shown plain with the hide icon. A false flag
                // is set and the text masked with the eye icon.
                if (isPasswordVisible) {
                    isPasswordVisible = false;
                    ivEye.setImageResource(R.drawable.hide);
                    edtPassword
                            .setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                else {
                    isPasswordVisible = true;
                    ivEye.setImageResource(R.drawable.eye);
                    edtPassword
                            .setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.tvForgotPassword:
                ((Login)activity).showFragment(3, null, true, false);
                break;
            case R.id.tvDontHaveAcc:
            case R.id.tvSignUp:
                bundle = new Bundle();
                // Opens fragment 12 with reg_type 1. onNotRegistered opens the same fragment with
                // reg_type 2 or 3.
                bundle.putInt("reg_type", 1);
                ((Login)activity).showFragment(12, bundle, true, false);
                break;
        }
    }

    /**
     * Clears the old message, then checks that the email is present, that it is well formed, and
     * that the password is present, stopping at the first failure. Each helper gets tvValidateMsg
     * and its message string. For example, an empty email fails the first check and the password
     * is never looked at.
     */
    private boolean validateLoginFields() {
        tvValidateMsg.setText("");
        if (!isValidField(edtEmail, tvValidateMsg, getResources().getString(R.string.msg_validate_require))) {
            return false;
        }

        else if (!isValidEmail(edtEmail, tvValidateMsg, getResources().getString(R.string.msg_validate_email))) {

            return false;
        }
        else if (!isValidField(edtPassword, tvValidateMsg, getResources()
                .getString(R.string.msg_validate_require))) {
            return false;
        }
        return true;
    }

    public void login(User.LoginReq req)
    {
        presenter.login(req);
    }

    @Override
    public void onLoginSuccess(User.LoginRes res)
    {
            // The keyboard is hidden before saveLoginData, which ends by leaving the activity.
            hideKeyBoard(rootView);
            saveLoginData(res);

    }

    @Override
    public void onNotRegistered(User.LoginRes res)
    {
        // Nothing happens unless this fragment sent a request first.
        if (loginRequest != null) {
            Bundle bundle = new Bundle();
            // Type 1 gets a one-button dialog with the server message. The confirm title is GONE,
            // and btnNo is INVISIBLE so it keeps its space. OK only dismisses.
            if (loginRequest.getSignupType() == 1) {


                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_confirmation_popup);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ((TextView)dialog.findViewById(R.id.confirm))
                        .setVisibility(View.GONE);
                ((TextView)dialog.findViewById(R.id.tvMsg))
                        .setText(res.getMsg());
                ((Button)dialog.findViewById(R.id.btnyes))
                        .setText("OK");

                ((Button)dialog.findViewById(R.id.btnNo)).setVisibility(View.INVISIBLE);
                ((TextView)dialog.findViewById(R.id.tvMsg)).setGravity(Gravity.CENTER);
                ((Button)dialog.findViewById(R.id.btnyes)).setGravity(Gravity.CENTER);
                ((Button)dialog.findViewById(R.id.btnyes)).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        dialog.dismiss();
                    }
                });
                dialog.show();


            }
            else if (loginRequest.getSignupType() == 2) {
                // Types 2 and 3 open fragment 12 with reg_type, name and email, plus the facebook
                // or google id taken from the request.
                bundle.putInt("reg_type", 2);
                bundle.putString("name", loginRequest.name);
                bundle.putString("email", loginRequest.getEmail());
                bundle.putString("id", loginRequest.getFacebook());
                ((Login)activity).showFragment(12, bundle, true, false);
            }
            else if (loginRequest.getSignupType() == 3) {
                bundle.putInt("reg_type", 3);
                bundle.putString("name", loginRequest.name);
                bundle.putString("email", loginRequest.getEmail());
                bundle.putString("id", loginRequest.getGoogle());
                ((Login)activity).showFragment(12, bundle, true, false);
            }
        }
    }

    @Override
    public void showOtpVerification(final User.LoginRes loginRes) {
        // The dialog cannot be cancelled, so it only closes through a matching code. Verify needs
        // exactly four characters equal to loginRes.getOTP(). For example, "123" toasts
        // lbl_please_enter_otp, and four characters that do not match toast msg_wrong_otp.
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_otp_verify);
        dialog.setCancelable(false);
        final PinEntryEditText pinEntry = (PinEntryEditText)dialog.findViewById(R.id.pinEdtText);
        dialog.findViewById(R.id.btnVerify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pinEntry.getText().toString().length() == 4) {
                    if (pinEntry.getText().toString().equals(loginRes.getOTP())) {
                        hideKeyBoard(pinEntry);
                        dialog.dismiss();
                        // The email text is passed as verifyUser's argument, after the dialog is
                        // gone.
                        presenter.verifyUser(edtEmail.getText().toString());
                    }
                    else {
                        showToast(getResources().getString(R.string.msg_wrong_otp));
                    }
                }
                else {
                    showToast(getResources().getString(R.string.lbl_please_enter_otp));
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onVerifySuccess(User.VerifyRes res)
    {
        // Stores only the address, id, name, email, API key and phone. The presenter calls
        // navigateToHome right after this.
        saveVerifyData(res);
    }

    @Override
    public void showMessage(String msg)
    {
        showToast(msg);
    }

    @Override
    public void navigateToHome()
    {
        hideKeyBoard(rootView);
        gotoActivity(Home.class, null, true);
        // IS_LOGIN is set after starting Home. finish then removes the login activity, so back
        // does not return to it.
        appPreference.set("IS_LOGIN", true);
        activity.finish();
    }

    public void navigateToProviderHome()
    {
        hideKeyBoard(rootView);
        gotoActivity(ProviderHome.class, null, true);
        // Same sequence as navigateToHome, but it opens ProviderHome.
        appPreference.set("IS_LOGIN", true);
        activity.finish();
    }

    private void saveLoginData(User.LoginRes res)
    {
        // The reply must carry at least one address, because get(0) on an empty list throws before
        // anything is stored. Only the first address is kept, as JSON.
        appPreference.set("USER_ADDRESS", new Gson().toJson(res.getUserAddress().get(0)));
        appPreference.set("USER_ID", res.getUserId());
        appPreference.set("Name", res.getName());
        appPreference.set("Email", res.getEmail());
        appPreference.set("API_KEY", res.getApikey());
        appPreference.set("Phone", res.getPhone());
        // The date of birth is always stored as an empty string, whatever the reply holds.
        appPreference.set("User_Date_Of_birth", "");
        appPreference.set("User_Refer_code", res.getRefer_Code());
        appPreference.set("User_Profile_Image", res.getImage());
        appPreference.set("User_Profile_ImagePath", res.getImagePath());
        appPreference.set("mute_notification", res.getMute_Notification());
        appPreference.set("PREFERRED_LOGIN", res.getPreferred_Login());
        appPreference.set("IS_EMAIL_VERIFIED", res.getIS_Email_Verified());
        appPreference.set("IS_VERIFIED", res.getUserVerified());
        appPreference.set("SELECTED_PREFERRED_LOGIN", res.getPreferred_Login());
        // The OTP from the reply is stored under login_otp.
        appPreference.set("login_otp", res.getOTP());
        appPreference.set("price", res.getPrice());
        appPreference.set("about_business", res.getAboutBusiness());
        // preferred login 2 is the provider account
        if (appPreference.getInt("PREFERRED_LOGIN") == 2)
        {
            navigateToProviderHome();
        }
        else
        {
            navigateToHome();
        }
    }

    private void saveVerifyData(User.VerifyRes res)
    {
        // Needs the same non-empty address list as saveLoginData. Nothing is navigated here.
        appPreference.set("USER_ADDRESS", new Gson().toJson(res.getUserAddress().get(0)));
        appPreference.set("USER_ID", res.getUserId());
        appPreference.set("Name", res.getName());
        appPreference.set("Email", res.getEmail());
        appPreference.set("API_KEY", res.getApikey());
        appPreference.set("Phone", res.getPhone());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only forwards to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showDialog() {
        // showDialog and hideDialog map the presenter's calls onto BaseFragment's loading
        // indicator.
        showLoading();
    }

    @Override
    public void hideDialog() {
        hideLoading();
    }
}
