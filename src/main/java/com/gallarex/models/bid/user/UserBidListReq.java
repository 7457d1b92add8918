/*
 * Request body asking for the bids placed on one request, keyed by Request_ID and the caller's
 * User_ID; toString gives its JSON form.
 */
package com.gallarex.models.bid.user;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserBidListReq {

    /**
     * Integer serializes as a number, e.g. "Request_ID":12, while User_ID goes out as a quoted
     * string.
     */
    @SerializedName("Request_ID")
    @Expose
    private Integer Request_ID;
    @SerializedName("User_ID")
    @Expose
    private String userID;

    public Integer getRequest_ID() {
        return Request_ID;
    }

    public String getUserID() {
        return userID;
    }

    public void setRequest_ID(Integer request_ID) {
        Request_ID = request_ID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
