/*
 * Request for the user's own ads: just the user id, written by Gson as user_id.
 */
package com.gallarex.models.myads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseReq;

/**
 * Lists the user's own ads.
 */
public class MyAdsReq extends BaseReq {
    @SerializedName("user_id")
    @Expose
    private String userID;

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
