/*
 * Hosts the provider-list fragment and runs two payment flows for it, then hands the result back
 * to that fragment. For Paytm, requestChecksum saves the caller's Bundle and amount and starts
 * ChecksumFetchTask, which posts the order parameters to a checksum endpoint off the main thread.
 * On the main thread it stores the returned hash and calls launchPaytm, which opens the Paytm
 * transaction with the same parameters plus the hash. For Razorpay, startRazorpayCheckout opens
 * Checkout, and the outcome comes back through onPaymentSuccess or onPaymentError. Both success
 * paths write the transaction id and payment type into the shared paymentArguments Bundle before
 * calling listFragment.onPaymentSuccess.
 */
package com.gallarex.ui.provider;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.gallarex.R;
import com.gallarex.ui.BaseActivity;
import com.gallarex.utils.AppLog;
import com.gallarex.utils.Utils;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Provider extends BaseActivity implements PaymentResultListener {

    /**
     * The fragment currently on screen; both success callbacks forward the result to it, or finish
     * the activity when it is null.
     */
    ProviderListFragment listFragment;
    /**
     * Bundle saved by requestChecksum or startRazorpayCheckout and extended in place with
     * "keys_transID" and "payment_type" on success; both success paths skip the writes when it is
     * null but still pass it on.
     */
    Bundle paymentArguments;
    /**
     * Written by ChecksumFetchTask.onPostExecute just before it calls launchPaytm, which reads it;
     * holds an empty string when the server reply has no CHECKSUMHASH key.
     */
    private String checksumHash = "";
    private String txnId = "";
    private String orderId;
    private String bankTxnId;
    /**
     * Copied from the int "keys_amount" in requestChecksum; as a float, 250 is sent as "250.0"
     * both in the checksum request and in the Paytm order, so the two strings match.
     */
    private float amount;

    /**
     * Launch Paytm Payment Process
     *
     * @param checkSumString order id the current checksum was generated for
     */
    private void launchPaytm(String checkSumString) {
        com.paytm.pgsdk.PaytmPGService Service = com.paytm.pgsdk.PaytmPGService.getProductionService();

        final HashMap<String, String> paramMap = new HashMap<String, String>();
        // These parameters repeat, value for value, those ChecksumFetchTask posted for this order
        // id, because the checksum was computed over that exact set.
        paramMap.put("MID", "YOUR_PAYTM_MID");

        paramMap.put("ORDER_ID", checkSumString);
        paramMap.put("CUST_ID", "" + appPreference.getString("USER_ID"));
        paramMap.put("CHANNEL_ID", "WAP");
        paramMap.put("INDUSTRY_TYPE_ID", "Retail");
        paramMap.put("WEBSITE", "DEFAULT");
        paramMap.put("CALLBACK_URL", "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + checkSumString);
        paramMap.put("TXN_AMOUNT", String.valueOf(amount));
        paramMap.put("CHECKSUMHASH", checksumHash);
        AppLog.e("Providers", "send Data Paytm : " + new Gson().toJson(paramMap));

        Service.initialize(new com.paytm.pgsdk.PaytmOrder(paramMap), null);

        Service.enableLog(Provider.this);


        // Callbacks other than onTransactionResponse only log: the user gets no message and
        // paymentArguments is left untouched.
        Service.startPaymentTransaction(Provider.this, true, false, new com.paytm.pgsdk.PaytmPaymentTransactionCallback() {
            @Override
            public void onBackPressedCancelTransaction() {

                AppLog.e("Providers", "onBackPressedCancelTransaction : ");
            }

            @Override
            public void someUIErrorOccurred(String s) {
                AppLog.e("Providers", "someUIErrorOccurred : " + s);

            }

            @Override
            public void networkNotAvailable() {
                AppLog.e("Providers", "networkNotAvailable : ");

            }

            @Override
            public void onErrorLoadingWebPage(int i, String s, String s2) {
                AppLog.e("Providers", "onErrorLoadingWebPage : " + s);


            }

            @Override
            public void onTransactionCancel(String s, Bundle bundle) {
                AppLog.e("Providers", "onTransactionCancel : " + bundle.toString());

            }

            @Override
            public void clientAuthenticationFailed(String s) {
                AppLog.e("Providers", "clientAuthenticationFailed : " + s);


            }

            @Override
            public void onTransactionResponse(Bundle bundle) {
                AppLog.e("Providers", "onTransactionResponse : " + bundle.toString());

                // Only a STATUS of TXN_SUCCESS, compared without regard to case, counts as paid;
                // every other status falls to the retry toast.
                if (bundle.getString("STATUS").equalsIgnoreCase("TXN_SUCCESS")) {
                    // checkSumString is the order id the task generated, so it is recorded here as
                    // the order of this payment.
                    orderId = checkSumString;
                    txnId = bundle.getString("TXNID");
                    // BANKTXNID may be missing from the response, so it falls back to an empty
                    // string instead of null.
                    bankTxnId = bundle.containsKey("BANKTXNID") ? bundle.getString("BANKTXNID") : "";

                    AppLog.e("Providers", "PAY onPaymentSuccess()");
                    // The extras are added before onPaymentSuccess runs, so the fragment reads the
                    // Paytm transaction id and type from the same Bundle.
                    if (paymentArguments != null) {
                        paymentArguments.putString("keys_transID", txnId);
                        paymentArguments.putString("payment_type", "PAYTM");
                    }
                    if (listFragment != null) listFragment.onPaymentSuccess(paymentArguments);
                    else finish();
                } else {

                    showToast("Please Try Again");
                }

            }
        });

    }

    /**
     * Creates a fresh fragment each call and replaces whatever occupies R.id.fragment; the field
     * points at the new instance before the asynchronous commit runs.
     */
    private void showProviderList(final Bundle arguments) {
        listFragment = new ProviderListFragment();
        listFragment.setArguments(arguments);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment, listFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed() finishes the activity, so the caller
        // always receives RESULT_OK with is_hire false on back.
        Intent intent = new Intent();
        intent.putExtra("is_hire", false);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_providers);
        setToolbarTitle(getResources().getString(R.string.title_providers));
        // The extras, possibly null, are passed unchanged as the fragment's arguments.
        Bundle arguments = getIntent().getExtras();
        showProviderList(arguments);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @SuppressWarnings("unused")
    @Override
    public void onPaymentError(int i, String s) {
        // Razorpay failure callback: the code and description are logged, the description is shown
        // as a toast, and paymentArguments stays unchanged.
        AppLog.e("Providers", "onPaymentError() code : " + i);
        AppLog.e("Providers", "onPaymentError() response : " + s);
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    @SuppressWarnings("unused")
    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        AppLog.e("Providers", "onPaymentSuccess()");
        AppLog.e("Providers", "razorpayPaymentID :: " + razorpayPaymentID);
        // Razorpay success mirrors the Paytm success path, but it stores the Razorpay payment id
        // under the same key with type "RAZORPAY".
        if (paymentArguments != null) {
            paymentArguments.putString("keys_transID", razorpayPaymentID);
            paymentArguments.putString("payment_type", "RAZORPAY");
        }
        if (listFragment != null) listFragment.onPaymentSuccess(paymentArguments);
        else finish();

    }

    /**
     * Entry point of the Paytm flow. THREAD_POOL_EXECUTOR runs the task alongside other AsyncTasks
     * instead of queuing it behind them on the default serial executor. The URL arrives in
     * doInBackground as params[0].
     */
    public void requestChecksum(Bundle arguments) {
        paymentArguments = arguments;
        // Bundle.getInt returns 0 when "keys_amount" is absent, so the amount is then 0.
        amount = arguments.getInt("keys_amount");
        new ChecksumFetchTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                "https://checksum.example/Paytm_v1/generateChecksum.php");
    }

    public void startRazorpayCheckout(Bundle arguments, String razorpayOrderId, String razorpayKey) {

        final Checkout co = new Checkout();

        /*
          Set your Key Id
         */
        co.setKeyID(razorpayKey);
        paymentArguments = arguments;

        try {
            String trustOrderId = "acme_" + System.currentTimeMillis();

            JSONObject options = new JSONObject();

            options.put("name", "Acme");
            options.put("description", "Unlock Payment");
            options.put("currency", "INR");
            options.put("order_id", razorpayOrderId);
            appPreference.getString("Email");
            JSONObject preFill = new JSONObject();
            preFill.put("email", appPreference.getString("Email"));
            preFill.put("contact", appPreference.getString("Phone"));
            options.put("prefill", preFill);
            try {
                // Razorpay takes the amount in the smallest currency unit, so for INR a
                // "keys_amount" of 250 is sent as "25000" paise.
                options.put("amount", "" + (arguments.getInt("keys_amount") * 100));
                // Failures while setting the amount or opening Checkout reach the inner catch and
                // show a toast. JSON errors while building the other options reach the outer catch
                // and are only logged.
                co.open(Provider.this, options);
            } catch (Exception e) {
                Toast.makeText(this, "Transaction Amount Wrong.!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            AppLog.e("Providers", "Error in starting Razorpay Checkout : " + e.toString());
        }
    }

    /*
     * method to share on whatsapp
     */
    public void shareOnWhatsapp(Bundle arguments) {
        // The message text joins the local time, formatted as day/month/year with a 12-hour clock
        // and milliseconds, with the raw epoch milliseconds.
        String currentTime = "" + new Date().getTime();
        String currentDateTime =
                new SimpleDateFormat("dd/MM/yyyy hh:mm:ss.SSS").format(new Date());

        final String url =
                "https://api.whatsapp.com/send?phone=" + arguments.getString("keys_phonoe")
                        + "&text=Acme order: " + currentDateTime + " :: " + currentTime;
        Uri uri = Uri.parse(url);
        // ACTION_VIEW hands the link to whichever installed app or browser handles it.
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Inner, non-static task, so it can read amount and appPreference and write the activity's
     * checksumHash. It shows progress before the request and dismisses it afterwards.
     */
    public class ChecksumFetchTask extends AsyncTask<String, Void, String> {
        String response;
        /**
         * Shadows the activity's orderId; it is set in doInBackground and read in onPostExecute,
         * which AsyncTask runs after the background work.
         */
        private String orderId = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            AppLog.e("Providers", "onPreExecute called");
            showProgress();
        }

        @Override
        protected String doInBackground(String... params) {

            AppLog.e("CHECK_ON_ACT_RES", "doInBackground called");
            HttpURLConnection connection = null;
            try {
                AppLog.e("Providers", "url : " + params[0]);
                URL url = new URL(params[0]);

                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestProperty("Content-Type",
                        "application/json");
                connection.setUseCaches(false);
                connection.setDoOutput(true);
                connection.setDoInput(true);
                connection.setRequestMethod("POST");

                DataOutputStream wr = new DataOutputStream(connection.getOutputStream());
                try {
                    JSONObject jsonObject = new JSONObject();

                    // The order id is "acmeapp_" plus the current epoch milliseconds; the same id
                    // later becomes ORDER_ID and part of the callback URL in launchPaytm.
                    orderId = "acmeapp_" + Calendar.getInstance().getTimeInMillis();
                    jsonObject.put("MID", "YOUR_PAYTM_MID");
                    jsonObject.put("ORDER_ID", orderId);
                    jsonObject.put("CUST_ID", "" + appPreference.getString("USER_ID"));
                    jsonObject.put("CHANNEL_ID", "WAP");
                    jsonObject.put("INDUSTRY_TYPE_ID", "Retail");
                    jsonObject.put("WEBSITE", "DEFAULT");
                    jsonObject.put("CALLBACK_URL", "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + orderId);
                    jsonObject.put("TXN_AMOUNT", String.valueOf(amount));
                    wr.writeBytes(jsonObject.toString());
                    AppLog.e("Providers", "send Data : " + jsonObject);
                    wr.flush();
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // The stream is closed in finally, so the request body is complete before the
                    // response is read even when building the JSON fails.
                    wr.close();
                }
                connection.connect();

                // Check if the response is a correct response from the server
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    // Convert response stream to string
                    response = Utils.readStream(connection.getInputStream());
                    AppLog.v("CatalogClient", response);
                }
            } catch (MalformedURLException error) {
                // Failures are only printed; response stays null, and onPostExecute then shows the
                // retry toast.
                error.printStackTrace();
            } catch (IOException error) {
                error.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }

            // The result is always null; onPostExecute reads the response field instead of its
            // result argument.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            AppLog.e("Providers", "onPostExecute called");
            AppLog.e("Providers", "Checksum Response" + response);
            dismissLoading();
            // response is null after any non-200 status or an I/O failure.
            if (response != null) {
                try {
                    final JSONObject json = new JSONObject(response);
                    try {
                        // A reply without CHECKSUMHASH leaves an empty hash, and launchPaytm is
                        // still called with it.
                        checksumHash =
                                json.has("CHECKSUMHASH")
                                        ? json.getString("CHECKSUMHASH")
                                        : "";
                        AppLog.e("CheckSum result >>", checksumHash);
                        launchPaytm(orderId);
                    } catch (JSONException e1) {
                        AppLog.e("Providers", "" + e1.toString());
                    }
                } catch (Exception e) {
                    // The outer catch covers a response body that is not valid JSON.
                    AppLog.e("Providers", "" +e.toString());
                }

            } else {
                showToast("Problem Occurred , Please Try Again!.");
            }
        }

    }

}
