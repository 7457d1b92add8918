/*
 * Holds a user ID and a user type under the keys User_ID and User_Type, and writes them as JSON in
 * toString.
 */
package com.gallarex.models.review;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyReviewReq {
    @Expose
    @SerializedName("User_ID")
    private String userID;
    @Expose
    @SerializedName("User_Type")
    private int User_Type;

    public String getUserID() {
        return userID;
    }

    public int getUser_Type() {
        return User_Type;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUser_Type(int user_Type) {
        User_Type = user_Type;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
