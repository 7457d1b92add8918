/*
 * Request body that sends a Coupon_Code for a user together with the Bid_Price, all as strings.
 * toString renders it as JSON with a default Gson instance, which leaves out any field that is
 * still null.
 */
package com.gallarex.models.payment.promocode;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromocodeReq {

    @SerializedName("User_ID")
    @Expose
    private String userId;
    /**
     * The price is a String, so its text is sent unchanged.
     */
    @SerializedName("Bid_Price")
    @Expose
    private String Bid_Price;
    @SerializedName("Coupon_Code")
    @Expose
    private String Coupon_Code;

    public String getBid_Price() {
        return Bid_Price;
    }

    public String getCoupon_Code() {
        return Coupon_Code;
    }

    public String getUserId() {
        return userId;
    }

    public void setBid_Price(String bid_Price) {
        Bid_Price = bid_Price;
    }

    public void setCoupon_Code(String coupon_Code) {
        Coupon_Code = coupon_Code;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
