/*
 * Request body naming a bid to delete by Bid_ID and the caller's User_ID, rendered as JSON by
 * toString.
 */
package com.gallarex.models.bid.provider;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteBidReq {

    /**
     * Bid_ID is a String here, so it serializes quoted, e.g. "Bid_ID":"15", while EditBidReq sends
     * it as a number.
     */
    @SerializedName("Bid_ID")
    @Expose
    private String Bid_ID;
    @SerializedName("User_ID")
    @Expose
    private String userID;

    public String getBid_ID() {
        return Bid_ID;
    }

    public String getUserID() {
        return userID;
    }

    public void setBid_ID(String bid_ID) {
        Bid_ID = bid_ID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

}
