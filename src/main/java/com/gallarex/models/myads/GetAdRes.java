package com.gallarex.models.myads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseRes;

import java.util.ArrayList;

/**
 * The ad to show around a position, in the same shape as an AdListRes entry.
 */
public class GetAdRes extends BaseRes {
    @SerializedName("data")
    @Expose
    private ArrayList<MyAd> myAds;
    @SerializedName("Image_Path")
    @Expose
    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }

    public ArrayList<MyAd> getMyAds() {
        return myAds;
    }

    public static class MyAd extends AdListRes.MyAd {

        public String getWinprice_text() {
            return getWinningPriceText();
        }
    }
}
