/*
 * Request body asking for the details of one job post, keyed by Request_ID and the caller's
 * User_ID; toString gives the JSON form through a default Gson.
 */
package com.gallarex.models.bid.provider;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JobPostDetailReq {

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
        // Null fields are skipped, so a request with only Request_ID 9 prints {"Request_ID":9}.
        return new Gson().toJson(this);
    }
}
