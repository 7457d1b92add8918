/*
 * Shows a verification-fee screen. It reads a fee and an HTML agreement from the fragment
 * arguments and requires the terms checkbox before asking ProfilePresenter to create a payment
 * order. When the order arrives, the hosting Profile activity is asked to start payment with the
 * order id and key. verifyTransaction takes a bundle with the transaction id and sends a verify
 * request through the same presenter. Only onError, onOrderCreated and onStatusUpdated act; the
 * other ProfileView callbacks are empty.
 */
package com.gallarex.ui.profile;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallarex.R;
import com.gallarex.models.BaseRes;
import com.gallarex.models.BroadcastListModel;
import com.gallarex.models.BroadcastPlanModel;
import com.gallarex.models.CreateOrderReq;
import com.gallarex.models.CreateOrderRes;
import com.gallarex.models.TreasureListModel;
import com.gallarex.models.UpdateDutyStatusRes;
import com.gallarex.models.UpdateWhatsappStatusRes;
import com.gallarex.models.categorysubscription.AddCategorySubscriptionRes;
import com.gallarex.models.login_register.User;
import com.gallarex.models.profile.ProfileDetailRes;
import com.gallarex.models.profile.ProfileUpdateRes;
import com.gallarex.models.profile.VerifyProfileReq;
import com.gallarex.ui.BaseFragment;

public class VerifyProfileFragment extends BaseFragment implements ProfileView, View.OnClickListener {

    /**
     * Used only as the log tag for the two Log.e calls in setupViews.
     */
    private String TAG = "ProfileViewFragment";
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    @BindView(R.id.btn_payNow)
    Button payNow;

    @BindView(R.id.rbTerms)
    CheckBox rbTerms;

    ProfilePresenter presenter;

    /**
     * Fee shown after "Rs." on the button. It is -1 when the arguments lack "amount", and stays 0
     * when there are no arguments at all; 0 passes the -1 check in onClick.
     */
    int amount;
    String agreement;

    /**
     * Mirrors the checkbox through its listener; onClick reads this flag, not the checkbox.
     */
    boolean agreed;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Casting the activity to Profile means any other host activity throws ClassCastException
        // here.
        View v = inflater.inflate(R.layout.fragment_verifyprofile, container, false);
        ((Profile)getActivity()).setToolbarTitle("Verify Profile");
        setupViews(v);
        return v;
    }

    @Override
    public void onSuccessResponse(String success) {

    }

    @Override
    public void onError(BaseRes error) {
        showToast(error.getMsg());
    }

    @Override
    public void onOtpSent(User.OTPRes res) {

    }

    @Override
    public void onOtpVerified(User.OTPRes res) {

    }

    @Override
    public void onOtpResent(User.OTPRes res) {


    }

    @Override
    public void onProfileUpdated(ProfileUpdateRes res) {

    }

    @Override
    public void onProfileDetailLoaded(ProfileDetailRes res) {

    }

    @Override
    public void onBroadcastListLoaded(BroadcastListModel.BroadcastRes res) {

    }

    @Override
    public void onTreasureListLoaded(TreasureListModel.TreasureListRes res) {

    }

    @Override
    public void onTreasureViewed(String res) {

    }

    @Override
    public void onLocationUpdated(String res) {

    }

    @Override
    public void onBroadcastAlertCreated(String res) {

    }

    @Override
    public void onBroadcastPlansLoaded(BroadcastPlanModel.BroadcastRes res) {

    }

    @Override
    public void onCategorySubscribed(AddCategorySubscriptionRes res) {

    }

    @Override
    public void onMobileNumberUpdated(String res) {

    }

    @Override
    public void onBroadcastCreated(String res) {

    }

    /**
     * Receives the createOrder result. The bundle carries the same fee under keys_amount into
     * payment start. An empty order id counts as failure, and the response message is shown
     * instead.
     */
    @Override
    public void onOrderCreated(CreateOrderRes res) {

        Bundle bundle = new Bundle();
        bundle.putInt("keys_amount", amount);

        // getActivity is null once the fragment is detached; the result is then dropped silently.
        if (getActivity() != null) {
            if (!res.getOrderId().equalsIgnoreCase("")) {
                ((Profile) getActivity()).startPayment(bundle, res.getOrderId(), res.getRazorkey());
            } else {
                Toast.makeText(getContext(), res.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onPayoutCompleted(String res) {
    }

    @Override
    public void onBroadcastUpdated(String res) {

    }

    @Override
    public void onWhatsappStatusUpdated(UpdateWhatsappStatusRes res) {

    }

    @Override
    public void onDutyStatusUpdated(UpdateDutyStatusRes res) {

    }

    /**
     * On success, stores IS_VERIFIED as 1 and leaves the screen through onBackPressed. On failure,
     * shows the server message and stays.
     */
    @Override
    public void onStatusUpdated(BaseRes res) {

        if (res.isStatus()) {
            appPreference.set("IS_VERIFIED", 1);
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        } else {
            showToast(res.getMsg());
        }
    }

    private void setupViews(View v) {

        // Must run before tvAgreement, payNow or rbTerms are used below; they are null until
        // bound.
        ButterKnife.bind(this, v);
        presenter = new ProfilePresenter(this);

        if (getArguments() != null) {
            amount = getArguments().getInt("amount", -1);
            agreement = getArguments().getString("agreement");
        }

        payNow.setText("Pay Validation Fees Rs. " + amount);
        payNow.setOnClickListener(this);

        Log.e(TAG, "textAgreement : " + agreement);
        Log.e(TAG, "amount : " + amount);

        // The agreement arrives as HTML markup and is rendered with its formatting in the text
        // view.
        tvAgreement.setText(Html.fromHtml(agreement));

        rbTerms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                agreed = isChecked;

            }
        });
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_payNow) {
            if (agreed) {
                // Example: arguments without an amount give -1 and end in the error toast, while a
                // checked box with amount 500 goes on to order creation.
                if(amount!=-1) {
                    submitPaymentOrder();
                } else{
                    Toast.makeText(getActivity(),"Some error occured processing your request , please try later.",Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getActivity(), "Please agree to terms to continue", Toast.LENGTH_SHORT).show();
            }
        }

    }

    private void submitPaymentOrder() {
        CreateOrderReq req = new CreateOrderReq();
        // The order amount is sent times 100, so a fee of 500 becomes 50000.
        req.setAmount(amount * 100);
        req.setUserID(appPreference.getString("USER_ID"));
        presenter.createOrder(req);
    }

    /**
     * Needs keys_transID in params. The fee goes as the plain amount converted to a string, not
     * the times-100 value used for the order.
     */
    public void verifyTransaction(Bundle params) {

        // When offline, returns with no request and no message.
        if (!isOnline()) {
            return;
        }
        VerifyProfileReq req = new VerifyProfileReq();
        req.setUser_ID(appPreference.getString("USER_ID"));
        req.setAmount(amount + "");
        req.setTransaction_ID(params.getString("keys_transID"));
        presenter.verifyProfile(req);
    }
}
