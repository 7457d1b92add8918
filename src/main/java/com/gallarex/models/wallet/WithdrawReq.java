/*
 * Holds a user ID and a UPI ID under the keys User_ID and UPI_ID. It neither extends BaseReq nor
 * overrides toString, so only these two fields are written when a caller's Gson serializes it.
 */
package com.gallarex.models.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WithdrawReq {
    @Expose
    @SerializedName("User_ID")
    private String userID;
    @Expose
    @SerializedName("UPI_ID")
    private String upiID;

    public String getUpiID() {
        return upiID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUpiID(String upiID) {
        this.upiID = upiID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
