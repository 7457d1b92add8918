/*
 * Request body asking for one bid's details, identified by Bid_ID and the caller's User_ID;
 * toString turns it into JSON using the serialized key names.
 */
package com.gallarex.models.bid.provider;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BidDetailReq {

    @SerializedName("Bid_ID")
    @Expose
    private Integer Bid_ID;
    /**
     * Held as a String, so it serializes quoted, e.g. "User_ID":"7".
     */
    @SerializedName("User_ID")
    @Expose
    private String userID;

    public Integer getBid_ID() {
        return Bid_ID;
    }

    public String getUserID() {
        return userID;
    }

    public void setBid_ID(Integer bid_ID) {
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
