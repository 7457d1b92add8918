/*
 * Activity hosting the profile screens in one container, with a view fragment as the base and edit
 * and verify fragments swapped in on top. It also runs Razorpay checkout for profile verification.
 * The caller's bundle is kept in pendingBundle so that onPaymentSuccess can add the payment id and
 * pass the bundle to the verify fragment. Address picks that return with request code 123 are
 * forwarded to the edit fragment.
 */
package com.gallarex.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.gallarex.R;
import com.gallarex.ui.BaseActivity;
import com.gallarex.utils.AppLog;

import org.json.JSONObject;

public class Profile extends BaseActivity implements PaymentResultListener {

    @BindView(R.id.fragment)
    FrameLayout frameLayout;

    ProfileEditFragment editFragment;
    ProfileViewFragment viewFragment;
    VerifyProfileFragment verifyFragment;

    /**
     * The view fragment is added only when the container is empty, so a fragment restored after
     * recreation is not replaced.
     */
    private void init() {
        ButterKnife.bind(this);
        setToolbarTitle(getResources().getString(R.string.title_profile));
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            showViewFragment(getIntent().getExtras());
        }
    }

    /**
     * Added to the back stack so back returns to the previous screen. The reference is kept so
     * address results can reach it.
     */
    public void showEditFragment(Bundle bundle) {
        editFragment = new ProfileEditFragment();
        editFragment.setArguments(bundle);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.addToBackStack("");
        ft.replace(R.id.fragment, editFragment);
        ft.commit();
    }

    /**
     * Not added to the back stack, so it is the base screen, and back from it leaves the activity.
     */
    public void showViewFragment(Bundle bundle) {
        viewFragment = new ProfileViewFragment();
        viewFragment.setArguments(bundle);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment, viewFragment);
        ft.commit();
    }

    /**
     * Added to the back stack like the edit screen. Its reference is what receives the payment
     * result.
     */
    public void showVerifyFragment(Bundle bundle) {
        verifyFragment = new VerifyProfileFragment();
        verifyFragment.setArguments(bundle);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.addToBackStack("");
        ft.replace(R.id.fragment, verifyFragment);
        ft.commit();
    }

    Bundle pendingBundle;

    /**
     * keys_amount is in whole rupees and is sent as paise text, so 50 becomes "5000". A missing
     * key gives 0.
     */
    public void startPayment(Bundle bundle, String transID, String key) {
        final Checkout co = new Checkout();
        co.setKeyID(key);
        pendingBundle = bundle;
        try {
            JSONObject options = new JSONObject();
            options.put("name", "Trust");
            options.put("description", "Profile Verification Payment");
            options.put("currency", "INR");
            options.put("order_id", transID);

            JSONObject prefill = new JSONObject();
            String email = appPreference.getString("Email");
            prefill.put("email", appPreference.getString("Email"));
            prefill.put("contact", appPreference.getString("Phone"));
            options.put("prefill", prefill);

            try {
                int t = bundle.getInt("keys_amount") * 100;
                String amt_str = "" + t;
                options.put("amount", amt_str);
                co.open(this, options);
            } catch (Exception e) {
                Toast.makeText(this, "Transaction Amount Wrong.!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            AppLog.e("Activity_Profile", "Error in starting Razorpay Checkout : " + e.toString());
        }
    }

    /**
     * Only successful results for request 123 that carry extras reach the edit fragment, and only
     * if an edit fragment has been shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123 && resultCode == RESULT_OK && editFragment != null && data != null && data.getExtras() != null) {
            editFragment.applyAddressResult(data.getExtras());
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        init();
    }


    /**
     * Adds the payment id and the type RAZORPAY to the saved bundle. If no verify fragment has
     * been shown, the activity closes instead.
     */
    @Override
    public void onPaymentSuccess(String s) {
        AppLog.e("Activity_Profile", "onPaymentSuccess()");
        AppLog.e("Activity_Profile", "razorpayPaymentID :: " + s);
        if (pendingBundle != null) {
            pendingBundle.putString("keys_transID", s);
            pendingBundle.putString("payment_type", "RAZORPAY");
        }
        if (verifyFragment != null) {
            verifyFragment.verifyTransaction(pendingBundle);
        } else {
            finish();
        }
    }

    /**
     * Logs the error code and response and shows the response as a toast. The verify fragment is
     * not told.
     */
    @Override
    public void onPaymentError(int i, String s) {
        AppLog.e("Activity_Profile", "onPaymentError() code : " + i);
        AppLog.e("Activity_Profile", "onPaymentError() response : " + s);
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }
}
