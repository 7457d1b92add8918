/*
 * Response holding one bid's details as the server sends them, added to BaseRes's shared fields.
 * Gson fills each field from the key named in its @SerializedName, and callers read the values
 * back through the getters; setters let an instance be built or changed by hand. Prices and
 * amounts stay as the server's text and are never parsed to numbers here, and the class is
 * Serializable so an instance can be passed along whole.
 */
package com.gallarex.models.bid.provider;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseRes;

import java.io.Serializable;

public class BidDetailRes extends BaseRes implements Serializable {

    /**
     * Float and Integer fields such as this and noOfReview stay null when the key is absent, so
     * callers must check before unboxing.
     */
    @SerializedName("Average_Rating")
    @Expose
    private Float averageRating;
    @SerializedName("Bid_Price")
    @Expose
    private String bidPrice;
    @SerializedName("Category_Name")
    @Expose
    private String Category_Name;
    @SerializedName("Delivery_Charge")
    @Expose
    private String deliveryCharge;
    @SerializedName("Details")
    @Expose
    private String details;
    @SerializedName("IS_Price_Change")
    @Expose
    private Integer IS_Price_Change;
    /**
     * Primitive int, so a missing isdelivery key leaves 0 rather than null; the same holds for
     * providerID and requestID.
     */
    @SerializedName("isdelivery")
    @Expose
    private int isdelivery;
    @SerializedName("Location")
    @Expose
    private String location;
    @SerializedName("No_Of_Review")
    @Expose
    private Integer noOfReview;
    /**
     * New_Price and Bid_Price are separate strings; nothing here compares or derives one from the
     * other.
     */
    @SerializedName("New_Price")
    @Expose
    private String New_Price;
    @SerializedName("Proposal")
    @Expose
    private String proposal;
    @SerializedName("Provider_ID")
    @Expose
    private int providerID;
    @SerializedName("Provider_Image")
    @Expose
    private String providerImage;
    @SerializedName("Provider_Name")
    @Expose
    private String providerName;
    @SerializedName("Request_ID")
    @Expose
    private int requestID;
    /**
     * Total_Amount and Wallet_Amount arrive as strings, so any arithmetic on them needs parsing by
     * the caller first.
     */
    @SerializedName("Total_Amount")
    @Expose
    private String totalAmount;
    @SerializedName("Wallet_Amount")
    @Expose
    private String walletAmount;

    public Float getAverageRating() {
        return averageRating;
    }

    public String getBidPrice() {
        return bidPrice;
    }

    public String getCategory_Name() {
        return Category_Name;
    }

    public String getDeliveryCharge() {
        return deliveryCharge;
    }

    public String getDetails() {
        return details;
    }

    public Integer getIS_Price_Change() {
        return IS_Price_Change;
    }

    public int getIsdelivery() {
        return isdelivery;
    }

    public String getLocation() {
        return location;
    }

    public String getNew_Price() {
        return New_Price;
    }

    public Integer getNoOfReview() {
        return noOfReview;
    }

    public String getProposal() {
        return proposal;
    }

    /**
     * Autoboxes the int field, so this never returns null; an absent Provider_ID comes back as 0.
     */
    public Integer getProviderID() {
        return providerID;
    }

    public String getProviderImage() {
        return providerImage;
    }

    public String getProviderName() {
        return providerName;
    }

    /**
     * Like getProviderID, boxes the int, giving 0 rather than null for a missing Request_ID.
     */
    public Integer getRequestID() {
        return requestID;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getWalletAmount() {
        return walletAmount;
    }

    public void setAverageRating(Float averageRating) {
        this.averageRating = averageRating;
    }

    public void setBidPrice(String bidPrice) {
        this.bidPrice = bidPrice;
    }

    public void setCategory_Name(String category_Name) {
        Category_Name = category_Name;
    }

    public void setDeliveryCharge(String deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setIS_Price_Change(Integer IS_Price_Change) {
        this.IS_Price_Change = IS_Price_Change;
    }

    public void setIsdelivery(int isdelivery) {
        this.isdelivery = isdelivery;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNew_Price(String new_Price) {
        New_Price = new_Price;
    }

    public void setNoOfReview(Integer noOfReview) {
        this.noOfReview = noOfReview;
    }

    public void setProposal(String proposal) {
        this.proposal = proposal;
    }

    /**
     * Overloads setProviderID(int) below; an Integer argument selects this one and is unboxed into
     * the int field.
     */
    public void setProviderID(Integer providerID) {
        this.providerID = providerID;
    }

    public void setProviderImage(String providerImage) {
        this.providerImage = providerImage;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    /**
     * Same pairing as setProviderID: this Integer overload and the int one below store into the
     * same requestID field.
     */
    public void setRequestID(Integer requestID) {
        this.requestID = requestID;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setWalletAmount(String walletAmount) {
        this.walletAmount = walletAmount;
    }

    public void setProviderID(int providerID) {
        this.providerID = providerID;
    }

    public void setRequestID(int requestID) {
        this.requestID = requestID;
    }
}
