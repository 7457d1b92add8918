/*
 * Maps a provider-list response into a top-level image path and a list of Provider records. Each
 * Provider holds one provider's details as received: identity, contact, payment, rating, location
 * and visibility flags. PreviewListRes reuses Provider for the providers nested under each
 * category preview, so a change to these fields or key names affects both responses. The class
 * only stores what Gson parses; no value is converted or validated.
 */
package com.gallarex.models.provider;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseRes;

import java.util.ArrayList;

public class ProviderListRes extends BaseRes
{
    /**
     * An inner, non-static class extending BaseRes. Gson fills its own annotated fields, and those
     * it inherits, from each element of Provider_List.
     */
    public class Provider extends BaseRes
    {
        /**
         * Boxed Integer ids and counts stay null when the key is absent, which lets callers tell a
         * missing value from 0. Unboxing such a null into an int throws NullPointerException.
         */
        @SerializedName("Provider_ID")
        @Expose
        private Integer providerId;
        @SerializedName("Image")
        @Expose
        private String providerImage;
        @SerializedName("Name")
        @Expose
        private String providerName;
        @SerializedName("Num_Review")
        @Expose
        private Integer noOfReview;
        /**
         * Average_Rating is a Float, so a JSON number such as 4.5 maps directly; a missing rating
         * leaves it null.
         */
        @SerializedName("Average_Rating")
        @Expose
        private Float averageRating;
        /**
         * Distance and Price are kept as strings exactly as received, so any arithmetic or
         * formatting requires parsing them first.
         */
        @SerializedName("Distance")
        @Expose
        private String distance;
        @SerializedName("Price")
        @Expose
        private String Price;
        @SerializedName("About_Business")
        @Expose
        private String aboutBusiness;
        @SerializedName("UPI")
        @Expose
        private String UPI;
        @SerializedName("Phone")
        @Expose
        private String providerPhone;
        /**
         * Is_Verified is an Integer rather than a boolean, so the JSON value must be numeric; Gson
         * rejects true or false for this field.
         */
        @SerializedName("Is_Verified")
        @Expose
        private Integer Is_Verified;

        @SerializedName("Address")
        @Expose
        private String providerAddress;
        @SerializedName("Payment_Photo_ID")
        @Expose
        private String paymentPic;

        /**
         * hidecall and hidewhatsapp are primitive ints, so an absent key reads as 0, the same as
         * an explicit 0, and callers cannot tell the two apart.
         */
        @SerializedName("hidecall")
        @Expose
        private int hidecall;
        @SerializedName("hidewhatsapp")
        @Expose
        private int hidewhatsapp;
        /**
         * Followers also defaults to 0 when missing, unlike the boxed Num_Review count.
         */
        @SerializedName("Followers")
        @Expose
        private int follower;

        /**
         * Unlock is boxed, so it can be null; check it before unboxing.
         */
        @SerializedName("Unlock")
        @Expose
        private Integer unlock;

        /**
         * Lat and Lng are strings, matching the request classes, so coordinates pass through
         * without numeric conversion.
         */
        @SerializedName("Lat")
        @Expose
        private String lat;

        @SerializedName("subscription_text")
        @Expose
        private String subscriptionText;

        @SerializedName("Lng")
        @Expose
        private String lng;

        public String getAboutBusiness() {
            return aboutBusiness;
        }

        public Float getAverageRating() {
            return averageRating;
        }

        public String getDistance() {
            return distance;
        }

        public int getFollower() {
            return follower;
        }

        public int getHidecall() {
            return hidecall;
        }

        public int getHidewhatsapp() {
            return hidewhatsapp;
        }

        public Integer getIs_Verified() {
            return Is_Verified;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public Integer getNoOfReview() {
            return noOfReview;
        }

        public String getPaymentPic() {
            return paymentPic;
        }

        public String getPrice() {
            return Price;
        }

        public String getProviderAddress() {
            return providerAddress;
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

        public String getProviderPhone() {
            return providerPhone;
        }

        public String getSubscriptionText() {
            return subscriptionText;
        }

        public String getUPI() {
            return UPI;
        }

        public Integer getUnlock() {
            return unlock;
        }

        public void setAboutBusiness(String aboutBusiness) {
            this.aboutBusiness = aboutBusiness;
        }

        public void setAverageRating(Float averageRating) {
            this.averageRating = averageRating;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setFollower(int follower) {
            this.follower = follower;
        }

        public void setHidecall(int hidecall) {
            this.hidecall = hidecall;
        }

        public void setHidewhatsapp(int hidewhatsapp) {
            this.hidewhatsapp = hidewhatsapp;
        }

        public void setIs_Verified(Integer is_Verified) {
            Is_Verified = is_Verified;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public void setNoOfReview(Integer noOfReview) {
            this.noOfReview = noOfReview;
        }

        public void setPaymentPic(String paymentPic) {
            this.paymentPic = paymentPic;
        }

        public void setPrice(String price) {
            Price = price;
        }

        public void setProviderAddress(String providerAddress) {
            this.providerAddress = providerAddress;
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

        public void setProviderPhone(String providerPhone) {
            this.providerPhone = providerPhone;
        }

        public void setSubscriptionText(String subscriptionText) {
            this.subscriptionText = subscriptionText;
        }

        public void setUPI(String UPI) {
            this.UPI = UPI;
        }

        public void setUnlock(Integer unlock) {
            this.unlock = unlock;
        }
    }
    /**
     * Image_Path is a single path for the whole response, separate from each provider's Image
     * value.
     */
    @SerializedName("Image_Path")
    @Expose
    private String providerImagePath;
    /**
     * Null when Provider_List is absent from the response; an empty JSON array gives an empty
     * list.
     */
    @SerializedName("Provider_List")
    @Expose
    private ArrayList<Provider> listProviders;

    public ArrayList<Provider> getListProviders() {
        return listProviders;
    }

    public String getProviderImagePath() {
        return providerImagePath;
    }

    public void setListProviders(ArrayList<Provider> listProviders) {
        this.listProviders = listProviders;
    }

    public void setProviderImagePath(String providerImagePath) {
        this.providerImagePath = providerImagePath;
    }
}
