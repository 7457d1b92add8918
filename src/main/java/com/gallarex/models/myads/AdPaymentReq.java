/*
 * Payment report for one ad: Gson writes the user, ad id, amount, transaction id and payment type
 * under snake_case keys, each filled through its own setter before sending.
 */
package com.gallarex.models.myads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseReq;

/**
 * Reports the payment that makes an ad visible.
 */
public class AdPaymentReq extends BaseReq {
    @SerializedName("user_id")
    @Expose
    private String userID;
    @SerializedName("add_id")
    @Expose
    private String addID;
    /**
     * An int defaulting to 0, so a request whose setAmount was never called still sends an amount
     * of 0.
     */
    @SerializedName("amount")
    @Expose
    private int amount;
    @SerializedName("transaction_id")
    @Expose
    private String transID;
    @SerializedName("payment_type")
    @Expose
    private String payType;

    public void setAddID(String addID) {
        this.addID = addID;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setTransID(String transID) {
        this.transID = transID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
