/*
 * Request body for paying a bid. It carries the user, the payment type, a price breakdown, coupon
 * details, and the request and transaction identifiers under the server's JSON keys. Callers fill
 * it through the setters, and toString renders it as JSON with a default Gson instance.
 */
package com.gallarex.models.payment.payNow;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayNowReq {
    @SerializedName("User_ID")
    @Expose
    private String userID;
    @SerializedName("Payment_Type")
    @Expose
    private String Payment_Type;
    /**
     * Every amount is a String, so each is sent as a JSON string exactly as set, with no number
     * formatting or checks here.
     */
    @SerializedName("Bid_Price")
    @Expose
    private String bidPrice;
    @SerializedName("Delivery_Charge")
    @Expose
    private String deliveryCharge;
    @SerializedName("Payable_Amount")
    @Expose
    private String payableAmount;
    @SerializedName("Wallet_Amount")
    @Expose
    private String walletAmount;
    @SerializedName("Apply_Coupon_Code")
    @Expose
    private String applyCouponCode;
    /**
     * Coupon_Code_Discount is a String here, while PromocodeRes reads the same key as a float, so
     * a caller moving the value from one to the other must convert it.
     */
    @SerializedName("Coupon_Code_Discount")
    @Expose
    private String couponCodeDiscount;
    @SerializedName("Request_ID")
    @Expose
    private String requestID;
    @SerializedName("Transaction_ID")
    @Expose
    private String Transaction_ID;

    public String getApplyCouponCode() {
        return applyCouponCode;
    }

    public String getBidPrice() {
        return bidPrice;
    }

    public String getCouponCodeDiscount() {
        return couponCodeDiscount;
    }

    public String getDeliveryCharge() {
        return deliveryCharge;
    }

    public String getPayableAmount() {
        return payableAmount;
    }

    public String getPayment_Type() {
        return Payment_Type;
    }

    public String getRequestID() {
        return requestID;
    }

    public String getTransaction_ID() {
        return Transaction_ID;
    }

    public String getUserID() {
        return userID;
    }

    public String getWalletAmount() {
        return walletAmount;
    }

    public void setApplyCouponCode(String applyCouponCode) {
        this.applyCouponCode = applyCouponCode;
    }

    public void setBidPrice(String bidPrice) {
        this.bidPrice = bidPrice;
    }

    public void setCouponCodeDiscount(String couponCodeDiscount) {
        this.couponCodeDiscount = couponCodeDiscount;
    }

    public void setDeliveryCharge(String deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public void setPayableAmount(String payableAmount) {
        this.payableAmount = payableAmount;
    }

    public void setPayment_Type(String payment_Type) {
        Payment_Type = payment_Type;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }

    public void setTransaction_ID(String transaction_ID) {
        Transaction_ID = transaction_ID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setWalletAmount(String walletAmount) {
        this.walletAmount = walletAmount;
    }

    @Override
    public String toString() {
        // Default Gson ignores @Expose and leaves out fields that are still null, so an unset
        // field, such as an unused coupon code, is absent from the JSON rather than sent as null.
        return new Gson().toJson(this);
    }
}
