/*
 * Request body for creating an order from an amount and a user id; it does not extend BaseReq, so
 * it renders itself as JSON through Gson in toString.
 */
package com.gallarex.models;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateOrderReq {
    @Expose
    @SerializedName("Amount")
    private Integer amount;

    @Expose
    @SerializedName("User_ID")
    private String userID;

    public Integer getAmount() {
        return amount;
    }

    public String getUserID() {
        return userID;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
