/*
 * Hosts the wallet fragment and carries out two flows that the fragment starts. For a plan
 * purchase, the fragment calls startRazorpayCheckout, which keeps the plan bundle. Razorpay then
 * calls onPaymentSuccess or onPaymentError here, and on success the payment id and type are added
 * to that bundle and passed back to the fragment's submitSubscription. For a withdrawal, the
 * fragment starts a ZXing scan whose result arrives in onActivityResult, and the pa parameter of a
 * scanned UPI code prefills the fragment's withdraw dialog.
 */
package com.gallarex.ui.wallet;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.gallarex.R;
import com.gallarex.ui.BaseActivity;
import com.gallarex.utils.AppLog;

import org.json.JSONObject;

public class Wallet extends BaseActivity implements PaymentResultListener {
    /**
     * Holds the plan bundle from the start of checkout until the payment callback; a later
     * checkout overwrites it.
     */
    Bundle pendingPaymentArgs;
    WalletFragment fragment;
    String TAG = "Wallet";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        setToolbarTitle(getResources().getString(R.string.title_my_wallet));
        initFragment();
    }

    private void initFragment() {
        fragment = new WalletFragment();
        // Passes the launching intent's extras through, which is how the fragment gets its
        // isProvider flag.
        fragment.setArguments(getIntent().getExtras());
        FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
        fragmentManager.replace(R.id.fragment, fragment);
        fragmentManager.commit();
    }
    public void startRazorpayCheckout(Bundle bundle, String orderId, String razorkey){
        Checkout co = new Checkout();
        co.setKeyID(razorkey);
        pendingPaymentArgs = bundle;
        try {
            JSONObject options = new JSONObject();
            options.put("name", "Trust");
            // For example, description Gold, user 42 and plan 3 give "Subscription_Gold42_3".
            options.put("description", "Subscription_"+bundle.getString("keys_description")+ appPreference.getString("USER_ID") + "_"+bundle.getInt("keys_subscriptionid"));
            options.put("currency", "INR");
            options.put("order_id", orderId);
            appPreference.getString("Email");


            JSONObject preFill = new JSONObject();
            preFill.put("email", appPreference.getString("Email"));
            preFill.put("contact", appPreference.getString("Phone"));

            options.put("prefill", preFill);
            try{
                // Razorpay takes the amount in the smallest currency unit, so 499 becomes "49900".
                // A failure here or while opening checkout shows a toast, while errors in building
                // the earlier options are only logged.
                options.put("amount", "" + bundle.getInt("keys_amount")*100);
                co.open(this, options);
            }catch(Exception e){
                Toast.makeText(this, "Transaction Amount Wrong.!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            AppLog.e(TAG, "Error in starting Razorpay Checkout : "+e.toString());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Returns null for request codes that are not the scanner's, and those results go to the
        // superclass. Null contents means the scan was cancelled, and then nothing happens.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        Log.e(TAG,"Result : "+result);

        if(result != null) {
            if (result.getContents() != null) {
                Log.e(TAG, "result : " + result.getContents());
                Uri uri = Uri.parse(result.getContents());
                String pa = uri.isHierarchical() ? uri.getQueryParameter("pa") : null;
                Log.e(TAG, String.valueOf(pa));
                if (pa != null && !pa.equalsIgnoreCase("")){
                    if (fragment != null) {
                        fragment.showWithdrawDialog(uri.getQueryParameter("pa"));
                    }
                } else {
                    Toast.makeText(this, "Please Scan Valid UPI Code", Toast.LENGTH_SHORT).show();
                }
            }
        }
        else {
            super.onActivityResult(requestCode, resultCode, intent);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPaymentError(int code, String response) {
        AppLog.e(TAG, "onPaymentError() code : "+code);
        AppLog.e(TAG, "onPaymentError() response : "+response);
        Toast.makeText(this, response, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        AppLog.e(TAG, "onPaymentSuccess()");
        AppLog.e(TAG, "razorpayPaymentID :: "+razorpayPaymentID );
        // Adds the Razorpay payment id and type to the kept plan bundle before handing it to the
        // fragment; with no fragment, the activity just closes.
        if(pendingPaymentArgs!=null){
            pendingPaymentArgs.putString("keys_transID", razorpayPaymentID);
            pendingPaymentArgs.putString("payment_type", "RAZORPAY");
        }
        if (fragment != null) {
            fragment.submitSubscription(pendingPaymentArgs);
        } else {
            finish();
        }
    }
}
