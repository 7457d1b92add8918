/*
 * Delete request naming the owner and the ad: both ids are strings, written by Gson as user_id and
 * add_id and set only through the two setters.
 */
package com.gallarex.models.myads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseReq;

/**
 * Deletes one of the user's ads.
 */
public class DeleteAdReq extends BaseReq {
    @SerializedName("user_id")
    @Expose
    private String userID;
    @SerializedName("add_id")
    @Expose
    private String adID;

    public void setAdID(String adID) {
        this.adID = adID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
