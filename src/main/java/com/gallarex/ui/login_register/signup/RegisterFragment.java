/*
 * Runs the sign-up screen: it collects name, phone, password, gender, referral code, a profile
 * photo and a picked address, checks them and builds a User.SignUpReq. On Register,
 * SignupPresenter first checks the phone with checkUserExist or checkProviderExist, chosen by
 * userType. A positive reply stores the expected code in otp, starts the SMS Retriever and opens
 * the OTP dialog. The code can be confirmed by typing it into the dialog or by SmsReceiver reading
 * the incoming SMS. Either way, plain users are signed up directly, while providers continue to
 * the next fragment of the Login activity. After onRegistered the reply is written to
 * AppPreference and the app moves to Home in a cleared task.
 */
package com.gallarex.ui.login_register.signup;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.gallarex.R;
import com.gallarex.models.login_register.User;
import com.gallarex.ui.BaseActivity;
import com.gallarex.ui.BaseFragment;
import com.gallarex.ui.Address.SelectAddress;
import com.gallarex.ui.home.Home;
import com.gallarex.ui.login_register.Login;
import com.gallarex.utils.AppLog;
import com.gallarex.utils.AppPreference;
import com.gallarex.utils.AppSignatureHelper;
import com.gallarex.utils.ImagePickerFragment;
import com.gallarex.utils.Utils;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the SignupView the presenter calls back into, as the listener that keeps the two gender
 * buttons exclusive, and as the receiver of photos chosen through the child ImagePickerFragment.
 */
public class RegisterFragment extends BaseFragment implements SignupView, CompoundButton.OnCheckedChangeListener, ImagePickerFragment.OnImageSelectedListener {

    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.edtMobile)
    EditText edtMobile;
    @BindView(R.id.edtPassword)
    EditText edtPassword;
    @BindView(R.id.edtAddress)
    EditText edtAddress;
    @BindView(R.id.btnGetAddress)
    Button btnGetAddress;
    @BindView(R.id.tvValidateMsg)
    TextView tvValidateMsg;
    @BindView(R.id.edtCode)
    EditText edtCode;
    @BindView(R.id.rbMale)
    RadioButton rbMale;
    @BindView(R.id.rbFemale)
    RadioButton rbFemale;
    @BindView(R.id.imgProfile)
    ImageView imgProfile;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.btnRegister)
    Button btnRegister;

    ImagePickerFragment imagePicker;

    private View rootView;
    /**
     * Built on each valid Register tap and kept until the code is confirmed, because the dialog
     * and SmsReceiver both forward this same object.
     */
    User.SignUpReq signUpRequest;
    /**
     * Read from the "reg_type" argument; 2 fills the Facebook id and 3 fills the Google id from
     * socialId.
     */
    int registerType = 1;
    Address selectedAddress;
    /**
     * A value of 1 goes through the user check and direct sign-up; any other value takes the
     * provider path.
     */
    int userType = 1;
    public BaseActivity activity;
    private ProgressDialog progressDialog;
    /**
     * Path of the compressed photo; validateInputs rejects registration while it is empty.
     */
    String imagePath = "";
    public AppPreference appPreference;
    SignupPresenter signupPresenter;
    /**
     * Set only by onAddressSelected; isLocationSelected treats a non-null addressText as a chosen
     * location.
     */
    String addressText, floorNumber, postalCode;
    String privacyUrl = "http://company.example/pp.html",
            termsUrl = "http://company.example/tos.html";
    Dialog otpDialog;
    private String logTag = "BaseFragment";
    String socialId;
    /**
     * True while the password is masked; onResume resets it to false.
     */
    boolean passwordHidden;
    SmsReceiver smsReceiver;
    /**
     * Expected code, replaced by each OTP reply from the presenter and compared with both the
     * typed code and the code read from SMS.
     */
    String otp = "xdnsf";
    /**
     * First app signature hash, sent as the key with every phone check and every resend request.
     */
    String appSignature = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;
        appPreference = AppPreference.getInstance(activity);
        if (activity != null) {
            activity.setupToolbar();
        }
        AppLog.e(logTag, "On Attach called");
    }

    @Override
    public void onStart() {
        super.onStart();
        // A fresh receiver is registered in onStart and removed in onStop, so SMS results are only
        // handled while the fragment is started.
        smsReceiver = new SmsReceiver();

        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        getActivity().registerReceiver(smsReceiver, intentFilter);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (smsReceiver != null) {
            getActivity().unregisterReceiver(smsReceiver);
        }
    }

    private void setupTermsSpans() {
        String terms = getString(R.string.lbl_signup_terms);
        SpannableString ss = new SpannableString(terms);

        ClickableSpan termsSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openUrl(termsUrl);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };

        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openUrl(privacyUrl);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };

        // The offsets assume the terms string puts the terms link at characters 37–48 and the
        // privacy link at 54–67; setSpan throws if the string is shorter than 68 characters. 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        ss.setSpan(termsSpan, 37, 49, 33);
        ss.setSpan(privacySpan, 54, 68, 33);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_register, container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        AppSignatureHelper appSignatureHelper = new AppSignatureHelper(getActivity());
        // get(0) takes the first signature; an empty list would throw here, before the presenter
        // is created.
        appSignature = appSignatureHelper.getAppSignatures().get(0);
        signupPresenter = new SignupPresenter(this);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        passwordHidden = false;
        activity.setupToolbar();
    }

    /**
     * Listens for one matching SMS; the message later arrives at SmsReceiver as
     * SMS_RETRIEVED_ACTION, and both listeners here do nothing.
     */
    private void startSmsRetriever() {
        //retrive the otp from message
        Task<Void> task = SmsRetriever.getClient(getActivity()).startSmsRetriever();

        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {

            }
        });
    }

    public class SmsReceiver extends BroadcastReceiver {
        public SmsReceiver() {

        }

        /**
         * Preferred_Login mirrors userType as set in onClick (1 for users, 2 for providers), so
         * this takes the same branch the dialog's isProvider flag would take. Nothing happens
         * while signUpRequest is null, and any exception is only logged.
         */
        private void verifyOtpFromSms(String message) {
            try {
                String otp = extractOtp(message);
                if (otp.equalsIgnoreCase(RegisterFragment.this.otp)) {
                    if (signUpRequest != null) {
                        if (signUpRequest.getPreferred_Login() == 1) {
                            if (otpDialog != null)
                                otpDialog.dismiss();
                            signupPresenter.signUp(signUpRequest);
                        } else {
                            if (otpDialog != null)
                                otpDialog.dismiss();
                            startSignupFlow();
                        }
                    }
                } else {
                    showToast("Sorry , Please Enter Correct OTP");
                }
            } catch (Exception e) {
                AppLog.e("BROADCAST", "Catch1\n" + e.getMessage() + "\n" + e.toString());
            }
        }

        // returns the last standalone 4-digit number in the message
        public String extractOtp(String message) {
            String otp = "";
            // In "Your code is 4821, ref 1234" the loop ends on "1234". "12345" does not match,
            // because \b needs a boundary on both sides of the four digits; with no match the
            // empty string is returned.
            Pattern pattern = Pattern.compile("\\b\\d{4}\\b");
            Matcher matcher = pattern.matcher(message);
            while (matcher.find()) {
                otp = matcher.group(0);
            }

            return otp;

        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras;
            AppLog.e("BROADCAST", "onReceive");
            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                extras = intent.getExtras();
                Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
                int statusCode = status.getStatusCode();
                // Only SUCCESS and TIMEOUT are handled; any other status code is ignored.
                switch (statusCode) {
                    case CommonStatusCodes.SUCCESS:
                        String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                        AppLog.e("BROADCAST", "message received");
                        verifyOtpFromSms(message);
                        break;
                    case CommonStatusCodes.TIMEOUT:
                        AppLog.e("BROADCAST", "TIMEOUT : ");
                        break;
                }
            }
        }
    }

    private void openAddressPicker() {
        Intent intent = new Intent(getContext(), SelectAddress.class);
        Bundle b = new Bundle();
        // A previous choice is sent back only once an address exists, so the picker can start from
        // it.
        if (selectedAddress != null) {
            b.putString("bundleaddress", addressText);
            b.putString("bundleaddressfloor", floorNumber);
            b.putString("bundleaddresspostal", postalCode);
            b.putParcelable("location", selectedAddress);
        }
        b.putBoolean("fromregister", true);
        intent.putExtras(b);
        // Started on the host activity with request code 123, so the result is delivered to the
        // activity rather than to this fragment.
        getActivity().startActivityForResult(intent, 123);
    }

    /**
     * Reads back the same keys that openAddressPicker sends. With floor "3" and address "Main St"
     * the field shows "3, Main St"; a null floor shows as "null, Main St".
     */
    public void onAddressSelected(Bundle b) {
        selectedAddress = b.getParcelable("location");
        addressText = b.getString("bundleaddress");
        floorNumber = b.getString("bundleaddressfloor");
        postalCode = b.getString("bundleaddresspostal");

        edtAddress.setText(floorNumber + ", " + addressText);
        btnGetAddress.setText(getString(R.string.lbl_change_address));
    }

    /**
     * Hands the pending request to fragment 10 of the Login host; the cast fails if the host is a
     * different activity.
     */
    private void startSignupFlow() {
        Bundle b = new Bundle();
        b.putSerializable("signupreq", signUpRequest);
        b.putBoolean("fromregister", true);
        ((Login) getActivity()).showFragment(10, b, true, false);
    }

    private void initViews() {
        Bundle b = getArguments();
        // Without arguments, userType and registerType keep their default of 1. A bundle that
        // lacks "user_type" yields 0, which takes the provider path.
        if (b != null) {
            userType = b.getInt("user_type");
            registerType = b.getInt("reg_type");
            socialId = b.getString("id");
            if (b.getString("name") != null) {
                edtName.setText(b.getString("name"));
            }
        }

        setupImagePicker();
        rbMale.setOnCheckedChangeListener(this);
        rbFemale.setOnCheckedChangeListener(this);
        setupTermsSpans();

    }

    private void setupImagePicker() {
        imagePicker = new ImagePickerFragment();
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // The picker lives in R.id.fragment, and the image chosen there comes back through
        // onImageSelected.
        fragmentTransaction.replace(R.id.fragment, imagePicker);
        fragmentTransaction.commit();
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean checked) {
        // Clears the other button so at most one gender is checked; with neither checked, the
        // request defaults to Male.
        if (view.getId() == R.id.rbMale) {
            if (checked) {
                rbFemale.setChecked(false);
            }
        } else if (view.getId() == R.id.rbFemale) {
            if (checked)
                rbMale.setChecked(false);
        }
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnGetAddress: {
                openAddressPicker();
                break;
            }
            case R.id.btnRegister: {
                if (validateInputs()) {
                    signUpRequest = new User.SignUpReq();
                    // Both branches below overwrite this with "1", so registerType only decides
                    // which social id field is filled.
                    signUpRequest.setSignupType("" + registerType);
                    if (registerType == 2) {
                        signUpRequest.setFacebookId(socialId);
                    }
                    if (registerType == 3) {
                        signUpRequest.setGoogleId(socialId);
                    }
                    signUpRequest.setAddress(addressText);
                    signUpRequest.setDeviceType("Android");
                    // The email is built from the phone: 9876543210 becomes 9876543210 followed by
                    // a fixed mail domain.
                    signUpRequest.setEmail(edtMobile.getText().toString() + "@gmail.com");
                    signUpRequest.setFloorNumber(floorNumber);
                    signUpRequest.setName(edtName.getText().toString());
                    signUpRequest.setPassword(edtPassword.getText().toString());
                    signUpRequest.setPhone(edtMobile.getText().toString());
                    signUpRequest.setPostalCode(postalCode);
                    // Latitude and longitude are sent as strings, and only when the picker
                    // returned a location.
                    if (selectedAddress != null) {
                        signUpRequest.setLat("" + selectedAddress.getLatitude());
                        signUpRequest.setLng("" + selectedAddress.getLongitude());
                    }
                    signUpRequest.setToken(appPreference.getString("FCM_TOKEN"));
                    signUpRequest.setReferCode(edtCode.getText().toString());
                    signUpRequest.setImage(imagePath);
                    signUpRequest.setGender(rbFemale.isChecked() ? "Female" : "Male");

                    // Preferred_Login 1 or 2 records which path this is, so SmsReceiver can later
                    // branch the same way the dialog does.
                    if (userType == 1) {
                        signUpRequest.setSignupType("1");
                        signUpRequest.setPreferred_Login(1);
                        Log.e(logTag, "signup request : " + signUpRequest.toString());
                        User.UserExist userExist = new User.UserExist();
                        userExist.setEmail("");
                        userExist.setPhone(edtMobile.getText().toString());
                        userExist.setKey(appSignature);
                        signupPresenter.checkUserExist(userExist);

                    } else {
                        signUpRequest.setSignupType("1");
                        signUpRequest.setPreferred_Login(2);
                        User.UserExist userExist = new User.UserExist();
                        userExist.setEmail("");
                        userExist.setKey(appSignature);
                        userExist.setPhone(edtMobile.getText().toString());
                        signupPresenter.checkProviderExist(userExist);

                    }
                }
                break;
            }
            case R.id.imgProfile: {
                imagePicker.showImageSelectDialog();
                break;
            }
            case R.id.iv_eye: {
                // The first tap after onResume masks the text and shows the eye icon; the next tap
                // reveals it and shows the hide icon.
                if (passwordHidden) {
                    passwordHidden = false;
                    ivEye.setImageResource(R.drawable.hide);
                    edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    passwordHidden = true;
                    ivEye.setImageResource(R.drawable.eye);
                    edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure, each with its own message: photo, phone
     * present, phone of at least 10 characters, password of at least 5, then non-blank fields and
     * a chosen address. For example, a 9-digit phone shows the mobile message and returns false
     * before the password is looked at.
     */
    private boolean validateInputs() {
        tvValidateMsg.setText("");
        if (imagePath.equalsIgnoreCase("")) {
            showToast("Please Select Image For Profile");
        } else if (edtMobile.getText().toString().equalsIgnoreCase("")) {
            showToast(getResources().getString(R.string.msg_validate_mobile));
        } else if (edtMobile.getText().toString().length() < 10) {
            showToast(getResources().getString(R.string.msg_validate_mobile));
        } else if (edtPassword.getText().toString().length() < 5) {
            edtPassword.requestFocus();
            // An empty password gets the "required" error; 1 to 4 characters get the length error.
            if (edtPassword.getText().toString().length() == 0)
                edtPassword.setError(getString(R.string.lbl_require), null);
            else
                edtPassword.setError(getString(R.string.password_error), null);
        } else if (isValidField(edtName, tvValidateMsg, getResources().getString(R.string.msg_validate_require)) && isValidField(edtMobile, tvValidateMsg, getResources().getString(R.string.msg_validate_require)) && isValidField(edtPassword, tvValidateMsg, getResources().getString(R.string.msg_validate_require)) && isLocationSelected()) {
            return true;
        }
        return false;
    }

    private boolean isLocationSelected() {
        if (addressText != null) {
            return true;
        } else {
            showToast(getString(R.string.lbl_select_locatin));
            return false;
        }
    }

    private void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void onProviderExists(User.OTPRes otpRes) {
        // On a false status the server message is shown and no dialog opens. On success the code
        // is stored before the dialog is shown, so both confirmation routes compare against it.
        if (otpRes.isStatus()) {
            otp = "" + otpRes.getOTP();
            startSmsRetriever();
            showOtpDialog(otpRes, true);
        } else {
            showToast(otpRes.getMsg());
        }
    }

    @Override
    public void onUserExists(User.OTPRes otpRes) {
        if (otpRes.isStatus()) {
            startSmsRetriever();
            otp = "" + otpRes.getOTP();
            showOtpDialog(otpRes, false);
        } else {
            showToast(otpRes.getMsg());
        }
    }


    @Override
    public void onRegistered(User.LoginRes loginRes) {
        // Preferences are written before onOtpVerified marks the login and leaves for Home.
        saveUserPreferences(loginRes);
        onOtpVerified();
    }

    private void saveUserPreferences(User.LoginRes loginRes) {
        // Only the first address is stored, as JSON, so the reply's address list must not be
        // empty.
        appPreference.set("USER_ADDRESS", new Gson().toJson(loginRes.getUserAddress().get(0)));
        appPreference.set("USER_ID", loginRes.getUserId());
        appPreference.set("Name", loginRes.getName());
        appPreference.set("Email", loginRes.getEmail());
        appPreference.set("API_KEY", loginRes.getApikey());
        appPreference.set("IS_VERIFIED", loginRes.getUserVerified());
        appPreference.set("Phone", loginRes.getPhone());
        appPreference.set("PREFERRED_LOGIN", loginRes.getPreferred_Login());
        // Both keys receive the same value from the reply.
        appPreference.set("SELECTED_PREFERRED_LOGIN", loginRes.getPreferred_Login());
        appPreference.set("login_otp", loginRes.getOTP());
        appPreference.set("mute_notification", 1);
    }

    @Override
    public void onOtpVerified() {
        hideKeyBoard(rootView);
        appPreference.set("IS_LOGIN", true);
        // With clearFlags, Home starts in a new, cleared task, and finish also closes the host
        // activity.
        gotoActivity(Home.class, null, true);
        activity.finish();
    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onError(String message) {
        showToast(message);
        // clearData wipes every stored preference, not only the sign-up values.
        appPreference.clearData();
    }

    @Override
    public void unAuthorized() {

    }

    /**
     * Each call builds a new dialog that cannot be cancelled, so only the close link or a correct
     * code dismisses it. isProvider picks the follow-up: true continues to the next sign-up
     * fragment, false submits signUpRequest.
     */
    public void showOtpDialog(User.OTPRes otpRes, boolean isProvider) {
        otpDialog = new Dialog(getContext());
        otpDialog.setContentView(R.layout.dialog_otp_verify);
        otpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        otpDialog.setCancelable(false);

        PinEntryEditText pinView = otpDialog.findViewById(R.id.pinEdtText);

        otpDialog.findViewById(R.id.btnVerify).setOnClickListener(v -> {
            // Exactly four characters are needed before the comparison, which ignores case.
            if (pinView.getText().toString().length() == 4) {
                Log.e(logTag, "verifying otp");
                if (pinView.getText().toString().equalsIgnoreCase("" + otp)) {
                    hideKeyBoard(pinView);
                    if (isProvider) {
                        startSignupFlow();
                    } else {
                        signupPresenter.signUp(signUpRequest);
                    }
                    otpDialog.dismiss();
                } else {
                    showToast(getResources().getString(R.string.msg_wrong_otp));
                }
            } else {
                showToast(getResources().getString(R.string.lbl_please_enter_otp));
            }
        });

        // Resend uses the current phone text; the new code comes back in onOtpResent and replaces
        // otp.
        otpDialog.findViewById(R.id.tv_resendotp).setOnClickListener(v -> {
            User.UserExist userExist = new User.UserExist();
            userExist.setEmail("");
            userExist.setKey(appSignature);
            userExist.setPhone(edtMobile.getText().toString());
            signupPresenter.sendUserOtp(userExist, isProvider);

        });

        otpDialog.findViewById(R.id.tv_close).setOnClickListener(v -> {
            otpDialog.dismiss();

        });

        otpDialog.show();
    }

    @Override
    public void showDialog() {
        showLoading();
    }

    @Override
    public void hideDialog() {
        hideLoading();
    }

    @Override
    public void gotoActivity(Class targetClazz, Bundle extras, boolean clearFlags) {
        Intent intent = new Intent(activity, targetClazz);
        if (extras != null)
            intent.putExtras(extras);
        if (clearFlags)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public boolean isValidField(EditText field, TextView textView, String textErrorMsg) {
        String stringValue = field.getText().toString().trim();
        if (TextUtils.isEmpty(stringValue)) {
            textView.setText(textErrorMsg);
            field.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public boolean isValidEmail(EditText field, TextView textView, String textErrorMsg) {
        String stringValue = field.getText().toString().trim();
        if (!Patterns.EMAIL_ADDRESS.matcher(stringValue).matches()) {
            textView.setText(textErrorMsg);
            field.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public void hideKeyBoard(View view) {
        if (view != null) {
            InputMethodManager in = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (in != null) {
                in.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void showLoading() {
        // The dialog is built once and reused until hideLoading dismisses it and clears the field,
        // so the next call builds a fresh one.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCancelable(false);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            SpannableString ss1 = new SpannableString(getResources().getString(R.string.lbl_loading));
            // RelativeSizeSpan 1.2 enlarges the whole loading text by 20%.
            ss1.setSpan(new RelativeSizeSpan(1.2f), 0, ss1.length(), 0);
            progressDialog.setMessage(ss1);
            progressDialog.show();
        } else {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared only when the dialog was showing, so a dialog that was never shown is
            // reused.
            progressDialog = null;
        }
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onOtpResent(User.OTPRes otpRes) {
        // Any code typed or read from SMS afterwards must match this newest value.
        otp = "" + otpRes.getOTP();
        showToast(otpRes.getMsg());
    }


    public void onImageSelected(String selectedImagePath) {
        File imgFile = new File(selectedImagePath);
        AppLog.e(logTag, "OmImageSelected : " + selectedImagePath);
        // The 50 dp preview size becomes pixels here; for example, it is 150 px at density 3.
        int imageSize = Utils.dpToPx(getContext().getResources().getDisplayMetrics(), 50);

        File compressedImage = null;
        try {
            // Compresses to at most 800 px wide. Only the compressed file's path is kept for the
            // request, while the preview is loaded from the original file.
            Compressor compressor = new Compressor(getActivity());
            compressor.setMaxWidth(800);
            compressedImage = compressor.compressToFile(new File(selectedImagePath));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // As in ProviderReqFragment, the previous photo stays when no compressed file comes back.
        if (compressedImage == null) return;
        String compressedImagePath = compressedImage.getAbsolutePath();

        RequestCreator requestCreator = Picasso.get().load(imgFile);
        requestCreator.resize(imageSize, imageSize);
        requestCreator.placeholder(R.drawable.app_icon);
        requestCreator.into(imgProfile);

        // Set last, so validateInputs only sees a photo after compression succeeded.
        imagePath = compressedImagePath;

    }
}
