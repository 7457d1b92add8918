/*
 * Carries the request ID, user type and user ID that identify one job request for a detail lookup.
 * toString renders these fields as JSON under their @SerializedName keys.
 */
package com.gallarex.models.jobRequest;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JobDetailReq {
    @Expose
    @SerializedName("Request_ID")
    private Integer Request_ID;

    @Expose
    @SerializedName("User_Type")
    private Integer User_Type;

    /**
     * User_ID is a String while the other two fields are Integers, so Gson writes it as a quoted
     * JSON value.
     */
    @Expose
    @SerializedName("User_ID")
    private String userID;

    public Integer getRequest_ID() {
        return Request_ID;
    }

    public void setRequest_ID(Integer request_ID) {
        Request_ID = request_ID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public Integer getUser_Type() {
        return User_Type;
    }

    public void setUser_Type(Integer user_Type) {
        User_Type = user_Type;
    }

    @Override
    public String toString() {
        // Creates a new Gson on every call.
        return new Gson().toJson(this);
    }
}
