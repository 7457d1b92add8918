/*
 * Request that sends only a user id under "user_id" to ask for subscription status;
 * BaseReq.toString prints it as JSON.
 */
package com.gallarex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetSubscriptionStatus extends BaseReq {
    @Expose
    @SerializedName("user_id")
    private String User_ID;

    public String getUser_ID() {
        return User_ID;
    }

    public void setUser_ID(String user_ID) {
        User_ID = user_ID;
    }
}
