/*
 * Request to unlock a provider for a user, carrying the amount, the payment type and the
 * transaction id; toString produces the JSON body.
 */
package com.gallarex.models.provider;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UnlockProviderReq
{
    @SerializedName("Provider_ID")
    @Expose
    private Integer providerID;
    /**
     * User_ID is a string here, while the preview requests send it as an int, so the same id is
     * formatted differently depending on the request.
     */
    @SerializedName("User_ID")
    @Expose
    private String userID;
    /**
     * All fields are boxed types or strings, so any left unset are dropped from the JSON rather
     * than sent as 0.
     */
    @SerializedName("Amount")
    @Expose
    private Integer Amount;
    @SerializedName("Payment_Type")
    @Expose
    private String Payment_Type;
    @SerializedName("Transaction_ID")
    @Expose
    private String transID;

    public Integer getAmount() {
        return Amount;
    }

    public String getPayment_Type() {
        return Payment_Type;
    }

    public Integer getProviderID() {
        return providerID;
    }

    public String getTransID() {
        return transID;
    }

    public String getUserID() {
        return userID;
    }

    public void setAmount(Integer amount) {
        Amount = amount;
    }

    public void setPayment_Type(String payment_Type) {
        Payment_Type = payment_Type;
    }

    public void setProviderID(Integer providerID) {
        this.providerID = providerID;
    }

    public void setTransID(String transID) {
        this.transID = transID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    @Override
    public String toString()
    {
        return new Gson().toJson(this);
    }
}
