package com.gallarex.models.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseReq;

/**
 * Names the user whose wallet or subscription plans are asked for.
 */
public class WalletReq extends BaseReq {
    @SerializedName("User_ID")
    @Expose
    private String userID;

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
