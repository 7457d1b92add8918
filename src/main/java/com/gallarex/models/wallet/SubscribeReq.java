/*
 * Request body carrying an amount, a subscription type, a user and a transaction under the keys
 * amount, Subscription_Type_ID, User_ID and Transaction_ID. It extends BaseReq and has no toString
 * of its own, so turning it into JSON is left to the caller's Gson.
 */
package com.gallarex.models.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseReq;

public class SubscribeReq extends BaseReq {
    /**
     * The amount is held as a String, so any number formatting is up to whoever sets it.
     */
    @Expose
    @SerializedName("amount")
    private String amount;

    @Expose
    @SerializedName("Subscription_Type_ID")
    private String SubscriptionID;
    @Expose
    @SerializedName("User_ID")
    private String userID;

    @Expose
    @SerializedName("Transaction_ID")
    private String TransactionID;

    public String getAmount() {
        return amount;
    }

    public String getSubscriptionID() {
        return SubscriptionID;
    }

    public String getTransactionID() {
        return TransactionID;
    }

    public String getUserID() {
        return userID;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setSubscriptionID(String subscriptionID) {
        SubscriptionID = subscriptionID;
    }

    public void setTransactionID(String transactionID) {
        TransactionID = transactionID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
