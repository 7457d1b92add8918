/*
 * Subscription payment report: Gson writes the user id, transaction id and amount under
 * capitalised keys (User_ID, Transaction_ID, Amount), unlike the snake_case keys of the ad
 * requests.
 */
package com.gallarex.models.providerRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseReq;

/**
 * Reports a provider's paid subscription with its payment transaction.
 */
public class SubscribeUserReq extends BaseReq {
    @SerializedName("User_ID")
    @Expose
    private String userId;
    @SerializedName("Transaction_ID")
    @Expose
    private String transactionId;
    /**
     * The amount is sent as a String, not a number.
     */
    @SerializedName("Amount")
    @Expose
    private String transactionAmount;

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
