/*
 * Response listing bids, adding to BaseRes's shared fields an array read from the listbid key.
 * Gson turns each array element into a UserBid, so callers get the list from getListbid and read
 * each bid through its getters. Each UserBid carries the bid's id and time, price and amounts as
 * text, the provider's name, image, rating and review count, and flags for online status and
 * delivery. The list stays null when the reply omits listbid, so check it before iterating.
 */
package com.gallarex.models.bid.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseRes;

import java.io.Serializable;
import java.util.ArrayList;

public class UserBidListRes extends BaseRes {

    /**
     * Declared as ArrayList, so Gson builds an ArrayList directly; an empty JSON array gives an
     * empty list, an absent key gives null.
     */
    @SerializedName("listbid")
    @Expose
    private ArrayList<UserBid> listbid;

    /**
     * Returns the stored list itself, so changes made through it change this response.
     */
    public ArrayList<UserBid> getListbid() {
        return listbid;
    }

    public void setListbid(ArrayList<UserBid> listbid) {
        this.listbid = listbid;
    }

    /**
     * Not static, so it is named UserBidListRes.UserBid and each instance belongs to an enclosing
     * response; it also extends BaseRes, so every bid carries those shared fields too.
     */
    public class UserBid extends BaseRes implements Serializable {

        @SerializedName("Average_Rating")
        @Expose
        private Float averageRating;
        /**
         * Bid time stays the server's text; nothing here parses or formats it.
         */
        @SerializedName("Bid_DateTime")
        @Expose
        private String bidDateTime;
        @SerializedName("Bid_ID")
        @Expose
        private Integer bidID;
        @SerializedName("Bid_Price")
        @Expose
        private String bidPrice;
        @SerializedName("Category_Name")
        @Expose
        private String Category_Name;
        @SerializedName("Delivery_Charge")
        @Expose
        private String deliveryCharge;
        /**
         * IS_Online is an Integer, null if absent, while isdelivery below is an int that falls
         * back to 0.
         */
        @SerializedName("IS_Online")
        @Expose
        private Integer IS_Online;
        @SerializedName("isdelivery")
        @Expose
        private int isdelivery;
        @SerializedName("Location")
        @Expose
        private String location;
        @SerializedName("No_Of_Review")
        @Expose
        private Integer noOfReview;
        @SerializedName("Proposal")
        @Expose
        private String proposal;
        /**
         * providerId is an Integer here, unlike BidDetailRes's int providerID, so a missing
         * Provider_ID yields null rather than 0.
         */
        @SerializedName("Provider_ID")
        @Expose
        private Integer providerId;
        @SerializedName("Provider_Image")
        @Expose
        private String providerImage;
        @SerializedName("Provider_Name")
        @Expose
        private String providerName;
        @SerializedName("Request_ID")
        @Expose
        private Integer requestID;
        /**
         * Total and wallet amounts are strings as sent; parse them before doing arithmetic.
         */
        @SerializedName("Total_Amount")
        @Expose
        private String totalAmount;
        @SerializedName("Wallet_Amount")
        @Expose
        private String walletAmount;

        /**
         * Returns null when Average_Rating was absent, so unboxing it into a float needs a check
         * first.
         */
        public Float getAverageRating() {
            return averageRating;
        }

        public String getBidDateTime() {
            return bidDateTime;
        }

        /**
         * Null when the element has no Bid_ID key.
         */
        public Integer getBidID() {
            return bidID;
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

        public Integer getIS_Online() {
            return IS_Online;
        }

        public int getIsdelivery() {
            return isdelivery;
        }

        public String getLocation() {
            return location;
        }

        public Integer getNoOfReview() {
            return noOfReview;
        }

        public String getProposal() {
            return proposal;
        }

        public Integer getProviderId() {
            return providerId;
        }

        public String getProviderImage() {
            return providerImage;
        }

        public String getProviderName() {
            return providerName;
        }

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

        public void setBidDateTime(String bidDateTime) {
            this.bidDateTime = bidDateTime;
        }

        public void setBidID(Integer bidID) {
            this.bidID = bidID;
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

        public void setIS_Online(Integer IS_Online) {
            this.IS_Online = IS_Online;
        }

        public void setIsdelivery(int isdelivery) {
            this.isdelivery = isdelivery;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setNoOfReview(Integer noOfReview) {
            this.noOfReview = noOfReview;
        }

        public void setProposal(String proposal) {
            this.proposal = proposal;
        }

        public void setProviderId(Integer providerId) {
            this.providerId = providerId;
        }

        public void setProviderImage(String providerImage) {
            this.providerImage = providerImage;
        }

        public void setProviderName(String providerName) {
            this.providerName = providerName;
        }

        public void setRequestID(Integer requestID) {
            this.requestID = requestID;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setWalletAmount(String walletAmount) {
            this.walletAmount = walletAmount;
        }
    }
}
