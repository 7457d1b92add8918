/*
 * Request body carrying a user ID, a transaction ID and an amount, all as strings. The caller
 * formats the amount, e.g. "100" or "100.00", and the class sends exactly that text.
 */
package com.gallarex.models.profile;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyProfileReq {

    @Expose
    @SerializedName("User_ID")
    private String User_ID;

    @Expose
    @SerializedName("Transaction_ID")
    private String Transaction_ID;

    /**
     * Amount is a String, so Gson writes it quoted, and an amount never set stays null and is left
     * out by the default Gson in toString.
     */
    @Expose
    @SerializedName("Amount")
    private String Amount;

    public String getAmount() {
        return Amount;
    }

    public String getTransaction_ID() {
        return Transaction_ID;
    }

    public String getUser_ID() {
        return User_ID;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public void setTransaction_ID(String transaction_ID) {
        Transaction_ID = transaction_ID;
    }

    public void setUser_ID(String user_ID) {
        User_ID = user_ID;
    }

    /**
     * toString returns Gson's toJson output rather than Object's default form.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

}
