package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for Paytm's PaytmPGService (com.paytm:pgplussdk), which the Maven registry does not
 * serve. Payments are billing, and no payment can be completed here: every transaction is
 * answered, on the main thread, through onTransactionResponse with STATUS "TXN_FAILURE" for the
 * order given to initialize, so the caller takes its unpaid path.
 */
public class PaytmPGService {

    private static final String TAG = "PaytmPGService";

    private PaytmOrder order;
    private boolean logEnabled;

    public static PaytmPGService getProductionService() {
        return new PaytmPGService();
    }

    /**
     * @param certificate client certificate for the gateway; none is used here
     */
    public void initialize(PaytmOrder order, PaytmClientCertificate certificate) {
        this.order = order;
    }

    /** Logs this service's steps to logcat. */
    public void enableLog(Context context) {
        logEnabled = true;
    }

    public void startPaymentTransaction(Context context, boolean hideHeader, boolean sendAllChecksumResponseParamsToPG,
                                        final PaytmPaymentTransactionCallback callback) {
        final Bundle response = new Bundle();
        response.putString("STATUS", "TXN_FAILURE");
        response.putString("RESPMSG", "Payment not completed: Paytm is not available in this build");
        response.putString("ORDERID", order.getRequestParamMap().get("ORDER_ID"));
        response.putString("MID", order.getRequestParamMap().get("MID"));
        response.putString("TXNAMOUNT", order.getRequestParamMap().get("TXN_AMOUNT"));
        if (logEnabled) {
            Log.d(TAG, "Transaction not completed: " + response);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onTransactionResponse(response);
            }
        });
    }
}
