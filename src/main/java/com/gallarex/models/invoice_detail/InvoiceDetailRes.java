/*
 * Holds the decoded body of an invoice-detail response. Gson maps each JSON key named in a
 * @SerializedName to the matching field, and the rest of the program reads the values through the
 * getters and setters. Amounts, the date and the coupon are kept as strings, so any arithmetic or
 * formatting happens in callers. The request ID and the feedback flag are boxed Integers and stay
 * null when their key is absent. Any other response fields come from BaseRes.
 */
package com.gallarex.models.invoice_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseRes;

public class InvoiceDetailRes extends BaseRes {


    /**
     * Kept as a String, so Gson accepts either a JSON number or a quoted number here and stores
     * the text as sent. Callers must parse it before comparing or adding amounts.
     */
    @Expose
    @SerializedName("Coupon_Code_Discount")
    private String  couponCodeDiscount;

    @Expose
    @SerializedName("Payable_Amount")
    private String payableAmount;

    /**
     * Boxed Integer, so null means the IS_Given_Feedback key was missing, which is distinct from
     * an explicit 0. Unboxing it while null throws NullPointerException.
     */
    @Expose
    @SerializedName("IS_Given_Feedback")
    private Integer iSGivenFeedback;

    @Expose
    @SerializedName("Provider_Name")
    private String providerName;

    @Expose
    @SerializedName("Request_Date")
    private String requestDate;

    @Expose
    @SerializedName("Request_ID")
    private Integer requestID;

    @Expose
    @SerializedName("Applyed_Coupon_Code")
    private String appliedCoupon;

    public String getAppliedCoupon() {
        return appliedCoupon;
    }

    public void setAppliedCoupon(String appliedCoupon) {
        this.appliedCoupon = appliedCoupon;
    }

    @Expose
    @SerializedName("User_Name")
    private String userName;

    @Expose
    @SerializedName("Category_Name")
    private String categoryName;

    @Expose
    @SerializedName("Bid_Price")
    private String bidPrice;

    @Expose
    @SerializedName("Address")
    private String address;

    @Expose
    @SerializedName("Wallet_Amount")
    private String walletAmount;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getWalletAmount() {
        return walletAmount;
    }

    public void setWalletAmount(String walletAmount) {
        this.walletAmount = walletAmount;
    }

    public String getCouponCodeDiscount() {
        return couponCodeDiscount;
    }

    public void setCouponCodeDiscount(String couponCodeDiscount) {
        this.couponCodeDiscount = couponCodeDiscount;
    }

    public String getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(String payableAmount) {
        this.payableAmount = payableAmount;
    }

    /**
     * This pair and the getiSGivenFeedback/setiSGivenFeedback pair below read and write the same
     * iSGivenFeedback field, so a value set through either spelling is seen by both getters.
     */
    public Integer getISGivenFeedback() {
        return iSGivenFeedback;
    }

    public void setISGivenFeedback(Integer iSGivenFeedback) {
        this.iSGivenFeedback = iSGivenFeedback;
    }

    public Integer getiSGivenFeedback() {
        return iSGivenFeedback;
    }

    public void setiSGivenFeedback(Integer iSGivenFeedback) {
        this.iSGivenFeedback = iSGivenFeedback;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public Integer getRequestID() {
        return requestID;
    }

    public void setRequestID(Integer requestID) {
        this.requestID = requestID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(String bidPrice) {
        this.bidPrice = bidPrice;
    }
}
