/*
 * Reply to the user's own ad list: besides the ads from "data" and the image folder, Gson fills
 * the hourly price and two storage credentials from the same body. Each MyAd adds owner-side
 * fields missing from AdListRes.MyAd, such as status, dates, range and viewers, and lacks its
 * contact and position fields. The class only exposes getters; nothing is computed.
 */
package com.gallarex.models.myads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseRes;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The user's own ads, with the hourly price of showing an ad and the storage keys for uploading
 * its video.
 */
public class MyAdListRes extends BaseRes {
    @SerializedName("data")
    @Expose
    private ArrayList<MyAd> myAds;
    @SerializedName("Image_Path")
    @Expose
    private String imagePath;
    /**
     * Whole-number price per hour; 0 when the key is missing from the reply.
     */
    @SerializedName("payment_per_hour")
    @Expose
    private int paymentPerHour;
    /**
     * Key and secret arrive in the reply body and are held as plain strings for the video upload.
     */
    @SerializedName("aws_key")
    @Expose
    private String awsKey;
    @SerializedName("aws_secret")
    @Expose
    private String awsSecret;

    public String getAwsKey() {
        return awsKey;
    }

    public String getAwsSecret() {
        return awsSecret;
    }

    public String getImagePath() {
        return imagePath;
    }

    public ArrayList<MyAd> getMyAds() {
        return myAds;
    }

    public int getPaymentPerHour() {
        return paymentPerHour;
    }

    /**
     * One of the user's ads, with its review status and the names of those who viewed it.
     */
    public static class MyAd implements Serializable {
        /**
         * A String here, while AdListRes.MyAd reads the same add_id key as an int.
         */
        @SerializedName("add_id")
        @Expose
        private String adID;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("description")
        @Expose
        private String desc;
        /**
         * Review status as server text; no values are checked here.
         */
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("start_date")
        @Expose
        private String startDate;
        @SerializedName("end_date")
        @Expose
        private String endDate;
        @SerializedName("images")
        @Expose
        private String[] imageList;
        @SerializedName("range")
        @Expose
        private int range;
        @SerializedName("video_url")
        @Expose
        private String videourl;
        /**
         * Viewer names; null, not empty, when the key is absent.
         */
        @SerializedName("viewed_by")
        @Expose
        private ArrayList<String> viewedBy;
        @SerializedName("winprice")
        @Expose
        private String winningPrice;
        /**
         * An int, while the price itself in winningPrice is a String.
         */
        @SerializedName("winprice_type")
        @Expose
        private int winprice_type;

        public String getAdID() {
            return adID;
        }

        public String getDesc() {
            return desc;
        }

        public String getEndDate() {
            return endDate;
        }

        public String[] getImageList() {
            return imageList;
        }

        public int getRange() {
            return range;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getVideourl() {
            return videourl;
        }

        public ArrayList<String> getViewedBy() {
            return viewedBy;
        }

        public String getWinningPrice() {
            return winningPrice;
        }

        public int getWinprice_type() {
            return winprice_type;
        }
    }
}
