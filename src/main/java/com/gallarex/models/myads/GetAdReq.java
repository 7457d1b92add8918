package com.gallarex.models.myads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseReq;

/**
 * Asks for the ad to show around a position.
 */
public class GetAdReq extends BaseReq {
    @SerializedName("user_id")
    @Expose
    private String userID;
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("lng")
    @Expose
    private String lng;

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
