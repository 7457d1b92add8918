/*
 * Hosts MyAdsFragment and runs the Razorpay checkout for an ad payment. The fragment gets an order
 * from the server and calls startPayment with it. startPayment stores the ad id and amount in
 * fields, because Razorpay reports back only the payment id through onPaymentSuccess.
 * onPaymentSuccess then hands all three values to the fragment's submitPayment.
 */
package com.gallarex.ui.MyAds;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.gallarex.R;
import com.gallarex.ui.BaseActivity;
import com.gallarex.utils.AppLog;

import org.json.JSONObject;

public class MyAds extends BaseActivity implements PaymentResultListener {

    String tag = "MyAds";
    /**
     * Kept so that a successful payment can be forwarded; when it is null, success just closes the
     * activity.
     */
    MyAdsFragment fragment;
    private String paymentAdId;
    private int paymentAmount;

    private void setupFragment() {
        fragment = new MyAdsFragment();
        // The activity's intent extras become the fragment's arguments.
        fragment.setArguments(getIntent().getExtras());
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fragment, fragment);
        ft.commit();
    }

    public void startPayment(final String adId, final float amount, String orderId, String razorKey) {

        final Activity activity = this;
        final Checkout co = new Checkout();
        co.setKeyID(razorKey);
        try {
            JSONObject options = new JSONObject();
            options.put("name", "Trust");
            options.put("description", "AdDetail Payment");
            options.put("currency", "INR");
            options.put("order_id", orderId);
            appPreference.getString("Email");
            JSONObject preFill = new JSONObject();
            preFill.put("email", appPreference.getString("Email"));
            preFill.put("contact", appPreference.getString("Phone"));
            options.put("prefill", preFill);
            // The cast drops any fraction, so 149.75 is recorded as 149 in the later payment
            // request.
            paymentAmount = (int) amount;
            paymentAdId = adId;
            // The checkout amount is in paise, so 150 becomes 15000.0 and is sent as the string
            // "15000.0".
            float dd = 100 * amount;
            try {
                options.put("amount", "" + dd);
                co.open(activity, options);
            } catch (Exception e) {
                Toast.makeText(activity, "Transaction Amount Wrong.!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            AppLog.e(tag, "Error in starting Razorpay Checkout : " + e.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myads);

        setToolbarTitle(getResources().getString(R.string.lbl_drawer_my_ads));
        setupFragment();
    }

    @Override
    public void onPaymentError(int code, String response) {
        AppLog.e(tag, "onPaymentError() code : " + code);
        AppLog.e(tag, "onPaymentError() response : " + response);
        Toast.makeText(this, response, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPaymentSuccess(String paymentID) {

        AppLog.e(tag, "onPaymentSuccess()");
        AppLog.e(tag, "razorpayPaymentID :: " + paymentID);

        if (fragment != null) {
            // "RAZORPAY" becomes the pay type in the payment request built by submitPayment.
            fragment.submitPayment(paymentID, paymentAdId, paymentAmount, "RAZORPAY");
        } else
            finish();
    }
}
