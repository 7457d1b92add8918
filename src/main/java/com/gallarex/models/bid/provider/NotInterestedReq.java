/*
 * Request body marking a post as not of interest to a user, carrying Post_ID and User_ID as
 * strings; toString gives the JSON form.
 */
package com.gallarex.models.bid.provider;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotInterestedReq {

    /**
     * Both ids are Strings, so they serialize quoted, e.g. "Post_ID":"21".
     */
    @SerializedName("Post_ID")
    @Expose
    private String Post_ID;
    @SerializedName("User_ID")
    @Expose
    private String userID;

    public String getPost_ID() {
        return Post_ID;
    }

    public String getUserID() {
        return userID;
    }

    public void setPost_ID(String post_ID) {
        Post_ID = post_ID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
