/*
 * Lets the signed-in user edit their profile. The form is filled from app preferences when the
 * view is created. The user can change text, gender, birth date, address and pictures, and the
 * menu action validates the form and sends a ProfileUpdateReq through ProfilePresenter. If the
 * typed mobile number differs from the stored one, the presenter is asked to check it first, and a
 * successful OTP reply opens a dialog. The code is confirmed either by typing it or by an SMS that
 * SmsReceiver catches through the SMS Retriever API, and only then do the phone update and profile
 * submission run. A successful update writes the returned values back into preferences and leaves
 * the screen.
 */
package com.gallarex.ui.profile;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.gallarex.R;
import com.gallarex.ui.BaseFragment;
import com.gallarex.models.BaseRes;
import com.gallarex.models.BroadcastListModel;
import com.gallarex.models.BroadcastPlanModel;
import com.gallarex.models.CreateOrderRes;
import com.gallarex.models.TreasureListModel;
import com.gallarex.models.UpdateDutyStatusRes;
import com.gallarex.models.UpdateWhatsappStatusRes;
import com.gallarex.models.categorysubscription.AddCategorySubscriptionRes;
import com.gallarex.models.categorysubscription.Subscription;
import com.gallarex.models.login_register.User;
import com.gallarex.models.profile.ProfileDetailRes;
import com.gallarex.models.profile.ProfileUpdateReq;
import com.gallarex.models.profile.ProfileUpdateRes;
import com.gallarex.ui.Address.SelectAddress;
import com.gallarex.ui.provider_ui.provider_request.ProviderRequest;
import com.gallarex.utils.AppLog;
import com.gallarex.utils.AppSignatureHelper;
import com.gallarex.utils.ImagePickerFragment;
import com.gallarex.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProfileEditFragment extends BaseFragment implements ProfileView, View.OnClickListener, CompoundButton.OnCheckedChangeListener, UploadImageAdapter.ImageRemoveListener, ImagePickerFragment.OnImageSelectedListener {

    String logTag = "ProfileEditFragment";
    @BindView(R.id.tvName)
    EditText tvName;
    @BindView(R.id.tvMobile)
    EditText tvMobile;
    @BindView(R.id.tvAddress)
    EditText tvAddress;

    @BindView(R.id.tvlocation)
    EditText tvLocation;
    @BindView(R.id.tvpostalcode)
    EditText tvPostalCode;
    @BindView(R.id.tvfloor)
    EditText tvFloor;
    @BindView(R.id.tvDate)
    EditText tvDate;
    @BindView(R.id.btnCategory)
    Button btnCategory;
    @BindView(R.id.tvUPIId)
    EditText tvUPIId;

    @BindView(R.id.etMinimumPrice)
    EditText etMinimumPrice;
    @BindView(R.id.etAboutBusiness)
    TextView etAboutBusiness;
    @BindView(R.id.btnGetAddress)
    Button btnGetAddress;
    @BindView(R.id.imgProfile)
    ImageView imgProfile;

    @BindView(R.id.ivpaymentpic)
    ImageView imgPaymentPic;
    @BindView(R.id.cvPaymentPic)
    View cvPaymentPIc;
    @BindView(R.id.imgId)
    ImageView imgId;
    @BindView(R.id.rbMale)
    RadioButton rbMale;
    @BindView(R.id.rbFemale)
    RadioButton rbFemale;
    @BindView(R.id.llProvider)
    LinearLayout llProvider;
    @BindView(R.id.llUpiId)
    LinearLayout llUpiId;
    @BindView(R.id.llsubprovider)
    LinearLayout llsubprovider;

    @BindView(R.id.rvImages)
    RecyclerView rvImages;
    @BindView(R.id.tvMoreImg)
    TextView tvMoreImg;
    @BindView(R.id.rlMore)
    RelativeLayout rlMore;
    @BindView(R.id.rlImages)
    View rlImages;


    /**
     * Read from the "isProvider" argument in initViews. It decides which provider-only sections
     * are shown and whether the photo ID path goes into the request.
     */
    Boolean isProvider = false;
    /**
     * Together with isProviderPicUpload, this routes the next picked image in onImageSelected.
     * When both are false, the image joins the gallery list.
     */
    boolean isPaymentPicUpload = false;
    boolean isProviderPicUpload = false;
    /**
     * Local path of a newly picked payment picture. submitProfile sends it only when it is not an
     * http or https URL.
     */
    String paymentPicPath = "";
    String photoIdPath = "";
    /**
     * Last known address parts. They are passed to SelectAddress and replaced by
     * applyAddressResult.
     */
    String address,floorNumber,postalCode;
    /**
     * Created in populateFields with Locale.US. It only gets coordinates when the stored latitude
     * is non-empty, otherwise hasLatitude stays false.
     */
    Address location;

    ImagePickerFragment imagePicker;
    ProfilePresenter presenter;
    /**
     * Set only by applyAddressResult and reset after fields are populated. It decides whether a
     * location update accompanies a save.
     */
    boolean addressChanged;
    /**
     * Stored mobile number at load time. A save compares it with the typed number to choose
     * between a direct submit and the OTP path, and it is updated once the OTP matches.
     */
    String phone;
    UploadImageAdapter imageAdapter;
    /**
     * Base URL prepended to each stored image name. onImageRemoved splits it back off to recover
     * the name.
     */
    String imagePathPrefix;
    /**
     * First app signature from AppSignatureHelper, sent as the key with each OTP request.
     */
    String appSignature="";
    /**
     * Expected OTP. Each successful OTP reply replaces it, and both the typed code and the SMS
     * code are compared against it.
     */
    String otpCode = "xdnsf";
    Dialog otpDialog;
    SmsReceiver smsReceiver;
    boolean otpVerified;
    /**
     * The same list object is handed to UploadImageAdapter, so every add or remove here must be
     * followed by a notify call. It mixes remote URLs (prefix plus name) and local file paths. The
     * 9 is only an initial capacity; the 10-image limit is kept through rlMore visibility.
     */
    ArrayList<String> imagePaths=new ArrayList<>(9);
    /**
     * Names of removed remote images. They are joined with commas when the profile is submitted.
     */
    ArrayList<String> deletedImages=new ArrayList<>();
    /**
     * Replaced by onCategorySubscribed. A location update is only sent when this list is
     * non-empty.
     */
    ArrayList<Subscription> subscriptions=new ArrayList<>();

    /**
     * Edits the business description in a non-cancelable dialog, so only its two buttons close it.
     * Verify copies the dialog text back into etAboutBusiness, while close discards the edit.
     */
    private void showBusinessDescriptionDialog(){
        final Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_business_description);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        EditText descriptionEdit = dialog.findViewById(R.id.edt_businessdescription);
        descriptionEdit.setText(etAboutBusiness.getText());
        dialog.findViewById(R.id.btnVerify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                etAboutBusiness.setText(descriptionEdit.getText());
            }
        });
        dialog.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * Returns silently when offline. location is never null here because populateFields always
     * creates it, but without stored coordinates it sends the Address defaults.
     */
    private void sendLocationUpdate() {
        if (!isOnline())
            return;
        presenter.updateUserLocation(tvMobile.getText().toString(), "" + location.getLatitude(), "" + location.getLongitude(), appPreference.getString("javaserverurl"));
    }

    /**
     * Sends the old stored number first and the newly typed number second.
     */
    private void sendPhoneUpdate() {
        if (!isOnline())
            return;
        presenter.updateMobileNumber(phone, tvMobile.getText().toString(), appPreference.getString("javaserverurl"));
    }

    /**
     * Starts listening for one matching SMS. The result arrives as an SMS_RETRIEVED_ACTION
     * broadcast to the SmsReceiver registered in onStart, and both task listeners take no action.
     */
    private void startSmsRetriever() {
        com.google.android.gms.tasks.Task<Void> task = SmsRetriever.getClient(getActivity()).startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void avoid) {

                // Successfully started retriever, expect broadcast intent
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Failed to start retriever
            }
        });

    }

    /**
     * Builds the full update request from the current field values and returns without sending
     * when offline.
     */
    private void submitProfile() {
        if (!isOnline())
            return;
        ProfileUpdateReq req = new ProfileUpdateReq();
        // user Details
        req.setUser_ID(appPreference.getString("USER_ID"));
        // The email is derived from the typed phone number plus a fixed domain suffix, so changing
        // the number also changes the email sent.
        req.setEmail(tvMobile.getText().toString() + "@gmail.com");
        req.setPhone(tvMobile.getText().toString());
        req.setUPI_ID(tvUPIId.getText().toString());
        req.setName(tvName.getText().toString());
        // address
        if(null!=location && location.hasLatitude()){
            req.setLat("" + location.getLatitude());
            req.setLng("" + location.getLongitude());
        }else {
            req.setLat(""+"23.7222");
            req.setLng(""+"71.324234");
        }
        req.setAddress(tvAddress.getText().toString());

        // business Details
        req.setPrice(etMinimumPrice.getText().toString());
        req.setAboutBusiness(etAboutBusiness.getText().toString());
        req.setReference_Refer_Code("");
        // The date field holds day-month-year text from the picker, and Utils.standardFormat
        // converts it before sending.
        req.setDate_Of_Birth(Utils.standardFormat(tvDate.getText().toString()));

        req.setPostal_Code(tvPostalCode.getText().toString());
        req.setFloor_Number(tvFloor.getText().toString());
        req.setImage("");

        ArrayList<String> sendImages=new ArrayList<>();
        for(int i=0;i<imagePaths.size();i++){
            if(!(imagePaths.get(i).contains("http://")||imagePaths.get(i).contains("https://")))
                sendImages.add(imagePaths.get(i));
        }
        req.setImages(sendImages);
        // The photo ID is attached only for providers.
        if (isProvider) {
            req.setPhoto_ID(photoIdPath);
        }
        // A URL means the payment picture was not changed, so an empty value is sent.
        if (paymentPicPath.contains("http://") || paymentPicPath.contains("https://"))
            req.setPaymentPic("");
        else
            req.setPaymentPic(paymentPicPath);

        // Joins removed names with commas, so ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg" and an empty
        // list gives "".
        String deleteImages="";
        for(int i=0;i<deletedImages.size();i++){
            deleteImages+=deletedImages.get(i);
            if(i!=deletedImages.size()-1){
                deleteImages+=",";
            }
        }
        req.setDeletedImages(deleteImages);

        // Any state other than rbMale checked is sent as Female.
        req.setGender(rbMale.isChecked() ? "Male" : "Female");


        presenter.updateProfile(req);
    }

    /**
     * The order matters. Views must be bound first, and setupImageList must run before
     * populateFields because populateFields calls imageAdapter.notifyDataSetChanged.
     */
    private void initViews(View v) {
        ButterKnife.bind(this, v);
        if (getArguments() != null) {
            isProvider = getArguments().getBoolean("isProvider", false);
        }
        presenter = new ProfilePresenter(this);
        setupImagePicker();
        setupImageList();
         populateFields();
        // Reset after populating so the initial address does not count as a change.
        addressChanged = false;
        // With no input type the keyboard does not open, and a click on the field shows the date
        // picker instead.
        tvDate.setInputType(InputType.TYPE_NULL);
        imgProfile.setOnClickListener(this);
        imgPaymentPic.setOnClickListener(this);
        llProvider.setOnClickListener(this);
        tvDate.setOnClickListener(this);
        btnCategory.setOnClickListener(this);
        btnGetAddress.setOnClickListener(this);
        rlMore.setOnClickListener(this);

        rbMale.setEnabled(true);
        rbFemale.setEnabled(true);
        rbMale.setOnCheckedChangeListener(this);
        rbFemale.setOnCheckedChangeListener(this);
        etAboutBusiness.setOnClickListener(this);
    }

    /**
     * Hosts ImagePickerFragment as a child in R.id.fragment. Picked paths come back through this
     * fragment's onImageSelected.
     */
    private void setupImagePicker() {

        imagePicker = new ImagePickerFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment, imagePicker);
        transaction.commit();
    }

    /**
     * Fills every field from preferences and chooses the provider or non-provider layout.
     */
    private void populateFields() {

        tvName.setText(appPreference.getString("Name"));
        tvLocation.setText(appPreference.getString("Name"));

        phone = appPreference.getString("Phone");
        tvMobile.setText(phone);
        tvUPIId.setText(appPreference.getString("UPI_ID"));
        etMinimumPrice.setText(appPreference.getString("price"));

        etAboutBusiness.setText(appPreference.getString("about_business"));

        // USER_ADDRESS holds the JSON written by onProfileUpdated and is parsed back with Gson.
        User.LoginRes.UserAddress userAddress=new com.google.gson.Gson().fromJson(appPreference.getString("USER_ADDRESS"), User.LoginRes.UserAddress.class);
        tvAddress.setText(userAddress.getAddress());
        tvPostalCode.setText(userAddress.getPostalCode());
        tvFloor.setText(userAddress.getFloorNumber());

        floorNumber =userAddress.getFloorNumber();
        postalCode =userAddress.getPostalCode();
        address =userAddress.getAddress();
        location=new Address(Locale.US);
        // An empty stored latitude leaves location without coordinates, so submitProfile falls
        // back to the fixed pair.
        if(!userAddress.getLat().equalsIgnoreCase("")){
            location.setLatitude(Double.parseDouble(userAddress.getLat()));
            location.setLongitude(Double.parseDouble(userAddress.getLng()));
        }
        imagePathPrefix = appPreference.getString("User_Profile_ImagePath", "");
        String[] profileImage=  appPreference.getString("User_Profile_Image", "").split(",");
        Log.e(logTag,"images : "+profileImage.length);
        // Splitting "" yields one empty element, so the raw string must be checked for emptiness
        // or a bare prefix would be added.
        if (!appPreference.getString("User_Profile_Image").equalsIgnoreCase("")&&profileImage.length>0) {

            for(String image:profileImage) {
                imagePaths.add(imagePathPrefix+image);
                Log.e(logTag,"image : "+image);
            }
            imageAdapter.notifyDataSetChanged();
        }
        // The add tile is shown while fewer than 10 images are listed.
        if (imagePaths.size() < 10) {
            rlMore.setVisibility(View.VISIBLE);
        } else {
            rlMore.setVisibility(View.GONE);
        }

        tvDate.setText(Utils.formatDate(appPreference.getString("User_Date_Of_birth")));
        int size = Utils.dpToPx(getContext().getResources().getDisplayMetrics(), (int) getResources().getDimension(R.dimen.height_paymentpic));
        try {
            com.bumptech.glide.request.BaseRequestOptions<com.bumptech.glide.request.RequestOptions> options = new com.bumptech.glide.request.RequestOptions();
            options.placeholder(R.drawable.icon_upload);
            options.override(size, size);
            com.bumptech.glide.Glide.with(getContext()).load(appPreference.getString("User_Payment_Pic")).apply(options).into(imgPaymentPic);

        } catch (Exception e) {
            AppLog.e("error", "loading Image");
        }

        try {
            int size2 = Utils.dpToPx(this.getContext().getResources().getDisplayMetrics(), 50);
            com.bumptech.glide.request.BaseRequestOptions<com.bumptech.glide.request.RequestOptions> options = new com.bumptech.glide.request.RequestOptions();
            options.placeholder(R.drawable.app_icon);
            options.override(size2, size2);
            com.bumptech.glide.Glide.with(this.getContext()).load(appPreference.getString("photo_id")).apply(options).into(imgId);
        } catch (Exception ignored) {}
        // Stored gender 1 selects Male, and any other value selects Female.
        if(appPreference.getInt("gender")==1){
            rbMale.setChecked(true);
        }else{
            rbFemale.setChecked(true);
        }
        // Providers see the sub-provider section, category button and UPI field. Others have those
        // and the payment picture hidden, and the gallery is shown in both cases.
        if (isProvider) {
            rlImages.setVisibility(View.VISIBLE);
            llsubprovider.setVisibility(View.VISIBLE);
            btnCategory.setVisibility(View.VISIBLE);
            imgProfile.setVisibility(View.GONE);
            llUpiId.setVisibility(View.VISIBLE);
        } else {
            llsubprovider.setVisibility(View.GONE);
            btnCategory.setVisibility(View.GONE);
            rlImages.setVisibility(View.VISIBLE);
            imgProfile.setVisibility(View.GONE);
            cvPaymentPIc.setVisibility(View.GONE);
            llUpiId.setVisibility(View.GONE);
        }

    }

    /**
     * A horizontal list over the shared imagePaths. Removal taps come back through onImageRemoved.
     */
    private void setupImageList(){
        imageAdapter=new UploadImageAdapter(imagePaths,this);
        rvImages.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false));
        rvImages.setAdapter(imageAdapter);
    }

    /**
     * On success, stores the new code, starts the SMS listener and opens the dialog in registered
     * mode; otherwise the server message is shown.
     */
    @Override
    public void onOtpVerified(User.OTPRes otpRes) {
        if (otpRes.isStatus()) {
            otpCode = otpRes.getOTP() + "";
            startSmsRetriever();
            showOtpDialog(otpRes,true);
        } else {
            showToast(otpRes.getMsg());
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. It ends through verify, close or an
     * SMS match.
     */
    public void showOtpDialog(User.OTPRes otpRes,boolean isRegistered) {
        otpDialog = new Dialog(getContext());
        otpDialog.setContentView(R.layout.dialog_otp_verify);
        otpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        otpDialog.setCancelable(false);

        PinEntryEditText pinEditText = otpDialog.findViewById(R.id.pinEdtText);
        otpDialog.findViewById(R.id.btnVerify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A code must be exactly 4 characters before it is compared.
                if (pinEditText.getText().toString().length() == 4) {
                    Log.e(logTag, "verifying entered otp");
                    // The order on a match is: dismiss, send the phone update, send a location
                    // update if the address changed and subscriptions exist, then submit.
                    if (pinEditText.getText().toString().equalsIgnoreCase(otpCode + "")) {
                        hideKeyBoard(pinEditText);
                        otpVerified=true;
                        otpDialog.dismiss();
                        sendPhoneUpdate();
                        if (addressChanged) {
                            if(null!=subscriptions&&subscriptions.size()>0)
                                sendLocationUpdate();
                        }
                        // phone takes the new number before submitting, so a later save sees no
                        // number change and skips the OTP.
                        phone=tvMobile.getText().toString();
                        submitProfile();
                    } else {
                        showToast(getResources().getString(R.string.msg_wrong_otp));
                    }
                } else {
                    showToast(getResources().getString(R.string.lbl_please_enter_otp));
                }


            }
        });
        // Asks for a new code with the same isRegistered mode. The new code arrives in onOtpResent
        // while the dialog stays open.
        otpDialog.findViewById(R.id.tv_resendotp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                User.UserExist userExist=new User.UserExist();
                userExist.setEmail("");
                userExist.setKey(appSignature);
                userExist.setPhone(tvMobile.getText().toString());
                presenter.requestOtp(userExist,isRegistered);

            }
        });
        // Closing submits nothing, and the typed number stays unsaved.
        otpDialog.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                otpDialog.dismiss();

            }
        });

        otpDialog.show();
    }

    /**
     * On success, the returned values replace the cached preferences that populateFields reads,
     * and the screen is popped. The message toast is shown whether or not the update succeeded.
     */
    @Override
    public void onProfileUpdated(ProfileUpdateRes profileUpdateRes) {
        AppLog.e("ProfileUpdate: ",profileUpdateRes.toString());
        if (profileUpdateRes.isStatus()) {
            // Only the first address in the response is cached.
            appPreference.set("USER_ADDRESS",new com.google.gson.Gson().toJson(profileUpdateRes.getUserAddress().get(0)));
            appPreference.set("USER_ID", profileUpdateRes.getUserID());
            appPreference.set("Name", profileUpdateRes.getName());
            appPreference.set("Email", profileUpdateRes.getEmail());
            appPreference.set("API_KEY", profileUpdateRes.getApikey());
            appPreference.set("Phone",profileUpdateRes.getPhone());
            appPreference.set("User_Refer_code", profileUpdateRes.getReferCode());
            appPreference.set("IS_VERIFIED", profileUpdateRes.getIs_Verified().intValue());
            appPreference.set("User_Profile_Image",profileUpdateRes.getImage());
            appPreference.set("User_Payment_Pic",profileUpdateRes.getPaymentPic());
            appPreference.set("User_Profile_ImagePath",profileUpdateRes.getImagePath());
            appPreference.set("price", profileUpdateRes.getPrice());
            appPreference.set("about_business", profileUpdateRes.getAboutBusiness());
            appPreference.set("REFERENCE_REFER_CODE",profileUpdateRes.getReference_Refer_Code() );

            appPreference.set("profile_update", true);
            if(getActivity()!=null)
                getActivity().onBackPressed();
        }
        showToast(profileUpdateRes.getMsg());
    }

    @Override
    public void onLocationUpdated(String status) {

    }

    @Override
    public void onImageRemoved(int position) {
        String image=imagePaths.get(position);
        if(image.contains("http://")||image.contains("https://")){
            String[] temp= image.split(imagePathPrefix);
            if(temp.length>1)
                deletedImages.add(temp[1]);
        }
        imagePaths.remove(position);

        imageAdapter.notifyItemRemoved(position);
        rlMore.setVisibility(View.VISIBLE);
    }

    /**
     * Same as onOtpVerified, but the dialog opens in unregistered mode and the SMS listener starts
     * before the code is stored.
     */
    @Override
    public void onOtpSent(User.OTPRes otpRes) {
        if (otpRes.isStatus()) {
            startSmsRetriever();
            otpCode = otpRes.getOTP() + "";
            showOtpDialog(otpRes,false);
        } else {
            showToast(otpRes.getMsg());
        }
    }

    @Override
    public void onStatusUpdated(BaseRes res) {
    }

    /**
     * Called after the subscriptions fetch started in onStart. It replaces the whole list.
     */
    @Override
    public void onCategorySubscribed(AddCategorySubscriptionRes res) {
        subscriptions=res.getSubscription();
    }

    @Override
    public void onOrderCreated(CreateOrderRes createOrderRes) {

    }

    @Override
    public void onSuccessResponse(String message) {

    }


    @Override
    public void onPayoutCompleted(String message) {

    }

    @Override
    public void onMobileNumberUpdated(String message) {

    }

    @Override
    public void onBroadcastPlansLoaded(BroadcastPlanModel.BroadcastRes broadcastRes) {

    }

    @Override
    public void onBroadcastListLoaded(BroadcastListModel.BroadcastRes broadcastRes) {

    }

    @Override
    public void onBroadcastCreated(String status) {

    }

    @Override
    public void onBroadcastUpdated(String status) {

    }

    @Override
    public void onBroadcastAlertCreated(String message) {

    }

    @Override
    public void onProfileDetailLoaded(ProfileDetailRes profileDetailRes) {

    }

    @Override
    public void onTreasureListLoaded(TreasureListModel.TreasureListRes res) {

    }

    @Override
    public void onTreasureViewed(String status) {

    }

    @Override
    public void onDutyStatusUpdated(UpdateDutyStatusRes res) {

    }

    @Override
    public void onWhatsappStatusUpdated(UpdateWhatsappStatusRes res) {

    }

    public void onRequestCompleted() {

    }

    /**
     * An inner class, so it reads and writes the fragment's otpCode, otpDialog and phone directly.
     */
    public class SmsReceiver extends BroadcastReceiver {


        /**
         * On a match it follows the typed-code path without the location update. Any exception is
         * logged and the SMS is ignored.
         */
        private void verifySmsCode(String stringMessage) {
            try {
                String extractedCode = extractOtp(stringMessage);
                if (extractedCode.equalsIgnoreCase(otpCode)) {
                    otpDialog.dismiss();
                    sendPhoneUpdate();
                    phone=tvMobile.getText().toString();
                    submitProfile();
                } else
                    showToast("Sorry , Please Enter Correct OTP");
            } catch (Exception exception) {
                AppLog.e("BROADCAST", "Catch1\n" + exception.getMessage() + "\n" + exception.toString());
            }

        }

        // Returns the last stand-alone 4-digit number in the message
        public String extractOtp(String stringMessage) {
            // For example, "Code 1234 ref 5678" returns "5678", and a message with no match
            // returns "".
            String code = "";
            Pattern pattern = Pattern.compile("\\b\\d{4}\\b");
            Matcher matcher = pattern.matcher(stringMessage);
            while (matcher.find()) {
                code = matcher.group(0);
            }

            return code;
        }


        /**
         * Acts only on SMS_RETRIEVED_ACTION. SUCCESS passes the message on, TIMEOUT is only
         * logged, and other status codes are ignored.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            AppLog.e("BROADCAST", "onReceive");
            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

                switch (status.getStatusCode()) {

                    case CommonStatusCodes.SUCCESS:
                        // Get SMS message contents
                        String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);

                        AppLog.e("BROADCAST", "message received");

                        // Extract one-time code from the message and compare it with the expected one
                        verifySmsCode(message);
                        break;
                    case CommonStatusCodes.TIMEOUT:
                        // Waiting for SMS timed out

                        AppLog.e("BROADCAST", "TIMEOUT : ");
                        break;
                }
            }
        }
    }

    /**
     * Enables the options menu for the save action and reads the app signature before initViews.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_profile_edit, container, false);
        setHasOptionsMenu(true);
        appSignature = new AppSignatureHelper(getActivity()).getAppSignatures().get(0);
        initViews(v);
        return v;
    }

    /**
     * Only replaces the expected code. The already open dialog keeps checking against it.
     */
    @Override
    public void onOtpResent(User.OTPRes otpRes) {
        otpCode = otpRes.getOTP() + "";
        showToast(otpRes.getMsg());
    }

    /**
     * Opens on the date already in the field, read as day-month-year with a 1-based month. For
     * example, "5-3-1990" gives year 1990, month 2 and day 5. Empty or malformed text falls back
     * to today.
     */
    public void showDatePicker(final TextView tvDate) {
        Calendar calendar = Calendar.getInstance();
        int yy, mm, dd;
        try {
            this.tvDate.getText().toString().equalsIgnoreCase("");
            // text is day-month-year, month 1-based
            String[] dtSt = this.tvDate.getText().toString().split("-");
            yy = Integer.parseInt(dtSt[2]);
            mm = Integer.parseInt(dtSt[1]) - 1;
            dd = Integer.parseInt(dtSt[0]);
        } catch (Exception exception) {
            yy = calendar.get(Calendar.YEAR);
            mm = calendar.get(Calendar.MONTH);
            dd = calendar.get(Calendar.DAY_OF_MONTH);
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), R.style.DatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                tvDate.setText(dayOfMonth + "-" + (month + 1) + "-" + year);
                tvDate.clearFocus();
                tvDate.setError(null);
            }
        }, yy, mm, dd);
        // Future dates cannot be chosen.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());

        datePickerDialog.show();
    }

    /**
     * Keeps the two gender buttons exclusive by hand. Unchecking the other button fires this
     * callback with b false, which does nothing, so no loop occurs.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if(compoundButton.getId()==R.id.rbMale){
            if(b)
                rbFemale.setChecked(false);
        }else if(compoundButton.getId()==R.id.rbFemale){
            if(b)
                rbMale.setChecked(false);
        }
    }

    /**
     * Dispatches every click registered in initViews.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCategory:
                Bundle bundle=new Bundle();
                bundle.putBoolean("isEdit",true);
                gotoActivity(ProviderRequest.class, bundle, false);
                break;
            case R.id.btnGetAddress:
                Intent intent=new Intent(getContext(),SelectAddress.class);
                if(null != location){
                    Bundle bundle1=new Bundle();
                    if(null != location){
                        bundle1.putString("bundleaddress", address);
                        bundle1.putString("bundleaddressfloor", floorNumber);
                        bundle1.putString("bundleaddresspostal", postalCode);
                        bundle1.putParcelable("location", location);
                    }
                    intent.putExtras(bundle1);
                }

                // Started from the hosting activity with request code 123, so the result reaches
                // the activity. applyAddressResult then takes the returned bundle.
                getActivity().startActivityForResult(intent,123);

                break;
            case R.id.imgProfile:
                imagePicker.showImageSelectDialog();
                break;
            // Routes the next picked image to the photo ID.
            case R.id.llProvider:
                isProviderPicUpload = true;
                isPaymentPicUpload = false;
                imagePicker.showImageSelectDialog();
                break;
            // Leaves isProviderPicUpload untouched, but onImageSelected tests the payment flag
            // first, so the image still goes to the payment picture.
            case R.id.ivpaymentpic:
                isPaymentPicUpload = true;
                imagePicker.showImageSelectDialog();
                break;
            // Clearing both flags sends the next image to the gallery.
            case R.id.rlMore:
                isPaymentPicUpload=false;
                isProviderPicUpload=false;
                imagePicker.showImageSelectDialog();
                break;
            case R.id.etAboutBusiness:
                showBusinessDescriptionDialog();
                break;
            case R.id.tvDate:
                tvDate.requestFocus();
                showDatePicker(tvDate);
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.profile_edit, menu);
        // Replaces the icon of the first inflated menu item.
        menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.icon_select));
    }

    /**
     * When the inputs are valid and the number is unchanged, it submits directly, with a location
     * update first if the address changed and subscriptions exist. When the number changed, it
     * starts the existence check for the role, and the flow continues in the OTP callbacks. The
     * event is consumed either way.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_edit) {
            if (validateInputs()) {
                if(phone.equalsIgnoreCase(tvMobile.getText().toString())){
                    if (addressChanged) {
                        if(null!=subscriptions&&subscriptions.size()>0)
                            sendLocationUpdate();
                        submitProfile();
                    }else{
                        submitProfile();
                    }
                }else{

                    if(isProvider){
                        User.UserExist userExist=new User.UserExist();
                        userExist.setEmail("");
                        userExist.setPhone(tvMobile.getText().toString());
                        userExist.setKey(appSignature);
                        presenter.checkProviderExists(userExist);
                    }else {
                        User.UserExist userExist=new User.UserExist();
                        userExist.setEmail("");
                        userExist.setPhone(tvMobile.getText().toString());
                        userExist.setKey(appSignature);
                        presenter.checkUserExists(userExist);
                    }

                }
            }
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Registers a fresh SMS receiver on every start, paired with the unregister in onStop. It also
     * reloads subscriptions for the stored phone.
     */
    @Override
    public void onStart() {
        super.onStart();
        smsReceiver = new SmsReceiver();
        getActivity().registerReceiver(smsReceiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION));

        presenter.getCategorySubscriptions(appPreference.getString("Phone"),appPreference.getString("javaserverurl"));
    }

    @Override
    public void onStop() {
        super.onStop();
        if (smsReceiver != null) {
            getActivity().unregisterReceiver(smsReceiver);
        }
    }

    /**
     * Stops at the first failing check in this order: name, mobile, at least one gallery image,
     * address. If name and address are both empty, only the name error is shown.
     */
    public boolean validateInputs() {
        boolean isValid = true;
        AppLog.e(logTag, "IsValid  , " + appPreference.getString("User_Profile_Image"));
        if (TextUtils.isEmpty(tvName.getText())) {
            isValid = false;
            tvName.requestFocus();
            tvName.setError(getString(R.string.lbl_require), null);
        } else if (TextUtils.isEmpty(tvMobile.getText())) {
            isValid = false;
            tvMobile.requestFocus();
            tvMobile.setError(getString(R.string.lbl_require), null);
        } else if(imagePaths.size() < 1){
            isValid = false;
            AppLog.e(logTag, "isValid call both condition met");
            showToast("Please Upload Profile Picture");

        }else if (TextUtils.isEmpty(tvAddress.getText())) {
            isValid = false;
            tvAddress.requestFocus();
            tvAddress.setError(getString(R.string.lbl_require), null);
        }
        return isValid;
    }

    @Override
    public void onError(BaseRes res) {
        showToast(res.getMsg());
    }

    /**
     * Routes a picked image by the upload flags. For the payment picture and photo ID, a copy
     * compressed to a maximum width of 800 is only used for the preview, while the original path
     * is kept and later sent.
     */
    public void onImageSelected(String imagePath) {
        AppLog.e("ImagePath: ",""+imagePath);
        if (isPaymentPicUpload||isProviderPicUpload) {
            File compressedImageFile = null;
            if(isPaymentPicUpload){
                int size = Utils.dpToPx(getContext().getResources().getDisplayMetrics(), 150);
                try {
                    id.zelory.compressor.Compressor compressor = new id.zelory.compressor.Compressor(getActivity());
                    compressor.setMaxWidth(800);
                    compressedImageFile = compressor.compressToFile(new File(imagePath));

                } catch (IOException e) {
                    e.printStackTrace();
                }
                RequestCreator requestCreator = Picasso.get().load(compressedImageFile);
                requestCreator.resize(size, size).placeholder(R.drawable.app_icon).into(imgPaymentPic);
                paymentPicPath=imagePath;
            }else{
                int size = Utils.dpToPx(getContext().getResources().getDisplayMetrics(), 150);
                try {
                    id.zelory.compressor.Compressor compressor = new id.zelory.compressor.Compressor(getActivity());
                    compressor.setMaxWidth(800);
                    compressedImageFile = compressor.compressToFile(new File(imagePath));

                } catch (IOException e) {
                    e.printStackTrace();
                }
                RequestCreator requestCreator = Picasso.get().load(compressedImageFile);
                requestCreator.resize(size, size).placeholder(R.drawable.icon_upload).into(imgId);
                photoIdPath=imagePath;

            }

        } else {
            // A gallery image is appended, and the add tile hides once the count reaches 10. For
            // example, 9 images plus 1 makes 10 and hides it.
            tvMoreImg.setText("Add More");
            imagePaths.add(imagePath);
            if (imagePaths.size() >= 10) {
                rlMore.setVisibility(View.GONE);
            }
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads the same keys that the btnGetAddress click sends to SelectAddress. Setting
     * addressChanged makes the next save send a location update when subscriptions exist.
     */
    public void applyAddressResult(Bundle bundle) {
        location=(Address)bundle.getParcelable("location");
        address = bundle.getString("bundleaddress");
        floorNumber = bundle.getString("bundleaddressfloor");
        postalCode = bundle.getString("bundleaddresspostal");
        tvAddress.setText(address);
        tvFloor.setText(floorNumber);
        tvPostalCode.setText(postalCode);
        addressChanged=true;
    }
}
