/*
 * Request body with a string user ID and an int user type.
 */
package com.gallarex.models.profile;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileDetailReq {
    @Expose
    @SerializedName("User_ID")
    private String User_ID;

    @Expose
    @SerializedName("User_Type")
    private int User_Type;

    public String getUser_ID() {
        return User_ID;
    }

    public int getUser_Type() {
        return User_Type;
    }

    public void setUser_ID(String user_ID) {
        User_ID = user_ID;
    }

    public void setUser_Type(int user_Type) {
        User_Type = user_Type;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
