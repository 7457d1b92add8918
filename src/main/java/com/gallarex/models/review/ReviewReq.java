/*
 * Pairs a user ID with a provider ID under the keys User_ID and Provider_ID, and toString produces
 * that JSON object.
 */
package com.gallarex.models.review;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReviewReq {
    @Expose
    @SerializedName("User_ID")
    private String userID;
    /**
     * Sent as a String here, while ReviewRes.Review reads Provider_ID and User_ID back as Integer.
     */
    @Expose
    @SerializedName("Provider_ID")
    private String Provider_ID;

    public String getProvider_ID() {
        return Provider_ID;
    }

    public String getUserID() {
        return userID;
    }

    public void setProvider_ID(String provider_ID) {
        Provider_ID = provider_ID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    @Override
    public String toString() {
        // A new Gson is created on every call.
        return new Gson().toJson(this);
    }
}
