/*
 * Hosts the delivery-booking flow and runs its payment through Razorpay. init puts an
 * AnyDeliveryFragment, built from the intent extras, into the container. startPayment is the
 * public entry point that opens Razorpay Checkout with the order and the user's stored email and
 * phone. Razorpay reports the outcome back here through PaymentResultListener. An error is logged
 * and toasted. A success tells the DeliverySummaryFragment to place the order, but only if that
 * fragment is the one in R.id.container.
 */
package com.gallarex.ui.anyDelivery;

import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.gallarex.R;
import com.gallarex.binding.RootFrameBaseBinding;
import com.gallarex.ui.BaseActivity;
import com.gallarex.utils.AppLog;

import org.json.JSONObject;

public class AnyDeliveryActivity extends BaseActivity implements PaymentResultListener {

    private String logTag4 = "AnyDeliveryActivity";

    /**
     * The key must be set on the Checkout before open is called. The outer catch logs JSON errors
     * that occur while the options are built.
     */
    private void startRazorpayCheckout(float amount, String orderId, String razorPayKey) {
        final Checkout checkout = new Checkout();
        checkout.setKeyID(razorPayKey);

        try {
            JSONObject options = new JSONObject();
            options.put("name", "Acme Courier");
            options.put("description", "Order Payment");

            options.put("currency", "INR");

            options.put("order_id", orderId);

            appPreference.getString("Email");

            // The prefill values come from the stored "Email" and "Phone" preferences, so the
            // checkout form opens already filled for the logged-in user.
            JSONObject prefill = new JSONObject();
            prefill.put("email", appPreference.getString("Email"));
            prefill.put("contact", appPreference.getString("Phone"));

            options.put("prefill", prefill);
            // Razorpay takes the amount in the smallest currency unit. For example, an amount of
            // 125.5 becomes 12550.0 and is sent as the string "12550.0".
            float amounts = amount * 100;

            // A failure while adding the amount or opening checkout shows a toast to the user
            // instead of only being logged.
            try {
                options.put("amount", amounts + "");
                checkout.open(AnyDeliveryActivity.this, options);

            } catch (Exception e) {
                Toast.makeText(AnyDeliveryActivity.this, "Transaction Amount Wrong.!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            AppLog.e(logTag4, "Error in starting Razorpay Checkout : " + e.toString());
        }
    }

    private void init() {
        replaceFragment(AnyDeliveryFragment.newInstance(getIntent().getExtras()), false, false);
    }

    /**
     * Public entry point for payment. The orderId and key are passed straight through to the
     * checkout options.
     */
    public void startPayment(float amount, String orderId, String razorPayKey) {

        startRazorpayCheckout(amount, orderId, razorPayKey);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RootFrameBaseBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_any_delivery);


        init();
    }

    @Override
    public void onPaymentError(int code, String response) {
        AppLog.e(logTag4, "onPaymentError() code : " + code);
        AppLog.e(logTag4, "onPaymentError() response : " + response);
        Toast.makeText(this, response, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        AppLog.e(logTag4, "onPaymentSuccess()");
        AppLog.e(logTag4, "razorpayPaymentID :: " + razorpayPaymentID);
        // The type check runs before the cast, so a success that arrives while another fragment is
        // showing places no order.
        if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof DeliverySummaryFragment) {
            ((DeliverySummaryFragment) getSupportFragmentManager().findFragmentById(R.id.container)).placeDeliveryOrder();
        }
    }
}
