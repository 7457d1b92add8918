/*
 * Payment record sent for a provider: provider and customer ids, an amount and a transaction id,
 * serialized to JSON by toString.
 */
package com.gallarex.models.provider;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProviderPaymentReq
{
    @SerializedName("Provider_ID")
    @Expose
    private int providerID;
    @SerializedName("Customer_ID")
    @Expose
    private int customerID;
    /**
     * The amount is an int, so fractional amounts cannot be represented; with no value set it is
     * sent as 0.
     */
    @SerializedName("payment_amount")
    @Expose
    private int amount;
    /**
     * transaction_id is the only field that can be null. If never set it is omitted from the JSON,
     * while the three ints are always present.
     */
    @SerializedName("transaction_id")
    @Expose
    private String transactionID;

    public int getAmount() {
        return amount;
    }

    public int getCustomerID() {
        return customerID;
    }

    public int getProviderID() {
        return providerID;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCustomerID(int customerID) {
        this.customerID = customerID;
    }

    public void setProviderID(int providerID) {
        this.providerID = providerID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    @Override
    public String toString()
    {
        return new Gson().toJson(this);
    }
}
