package com.paytm.pgsdk;

import android.os.Bundle;

/**
 * Stand-in for Paytm's PaytmPaymentTransactionCallback (com.paytm:pgplussdk, not served by the
 * Maven registry): how a transaction ends. The stand-in service only ever calls
 * onTransactionResponse, with a failed status.
 */
public interface PaytmPaymentTransactionCallback {

    void onBackPressedCancelTransaction();

    void someUIErrorOccurred(String inErrorMessage);

    void networkNotAvailable();

    void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl);

    void onTransactionCancel(String inErrorMessage, Bundle inResponse);

    void clientAuthenticationFailed(String inErrorMessage);

    void onTransactionResponse(Bundle inResponse);
}
