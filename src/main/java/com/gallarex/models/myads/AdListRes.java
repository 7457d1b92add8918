/*
 * Reply to the ad list: Gson fills the ad array from "data" and the shared image folder from
 * "Image_Path". Each MyAd carries one ad's contact, position, media and prize fields, read only
 * through getters. MyAd implements Serializable, which lets a single ad be put into a Bundle or
 * Intent. GetAdRes extends it to reuse the same shape.
 */
package com.gallarex.models.myads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseRes;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Ads running around a position. Image names in each ad are relative to Image_Path.
 */
public class AdListRes extends BaseRes {
    @SerializedName("data")
    @Expose
    private ArrayList<MyAd> myAds;
    /**
     * Shared prefix for the names in each MyAd.imageList; those names alone are not full image
     * locations.
     */
    @SerializedName("Image_Path")
    @Expose
    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }

    public ArrayList<MyAd> getMyAds() {
        return myAds;
    }

    /**
     * One ad as other users see it.
     */
    public static class MyAd implements Serializable {
        /**
         * Numeric here, while MyAdListRes.MyAd reads the same add_id key as a String and ViewAdReq
         * sends it as an int.
         */
        @SerializedName("add_id")
        @Expose
        private int adID;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("description")
        @Expose
        private String desc;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("phone_no")
        @Expose
        private String phone;
        @SerializedName("lat")
        @Expose
        private String lat;
        @SerializedName("lng")
        @Expose
        private String lng;
        /**
         * Image names only, relative to the outer imagePath; null when the reply has no images
         * key.
         */
        @SerializedName("images")
        @Expose
        private String[] imageList;
        @SerializedName("video_url")
        @Expose
        private String videourl;
        /**
         * Kept as a String, unlike the int win_price in AddAdReq; nothing here parses it.
         */
        @SerializedName("winprice")
        @Expose
        private String winningPrice;
        @SerializedName("winprice_text")
        @Expose
        private String winningPriceText;

        public int getAdID() {
            return adID;
        }

        public String getDesc() {
            return desc;
        }

        public String[] getImageList() {
            return imageList;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getTitle() {
            return title;
        }

        public String getVideourl() {
            return videourl;
        }

        public String getWinningPrice() {
            return winningPrice;
        }

        public String getWinningPriceText() {
            return winningPriceText;
        }
    }
}
