/*
 * Request for invoice details keyed by a user id and a numeric request id; it does not extend
 * BaseReq and renders itself as JSON through Gson in toString.
 */
package com.gallarex.models;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoiceDetailReq {
    @Expose
    @SerializedName("User_ID")
    private String userID;

    @Expose
    @SerializedName("Request_ID")
    private Integer Request_ID;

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
