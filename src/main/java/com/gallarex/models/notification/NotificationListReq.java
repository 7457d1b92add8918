/*
 * Request body naming a user by User_ID and User_Type; toString renders it as JSON through a
 * default Gson instance.
 */
package com.gallarex.models.notification;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationListReq {

    @SerializedName("User_ID")
    @Expose
    private String userID;
    @SerializedName("User_Type")
    @Expose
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
        // Default Gson ignores @Expose and omits null fields, so an unset userID is left out,
        // while User_Type is a primitive and always appears, as 0 if never set.
        return new Gson().toJson(this);
    }

}
