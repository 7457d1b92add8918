/*
 * Request body pairing a user ID string with an int User_Flag, turned into JSON by toString.
 */
package com.gallarex.models.favourite;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FavouriteReq {
    @SerializedName("User_ID")
    @Expose
    private String userID;

    @SerializedName("User_Flag")
    @Expose
    private int User_Flag;

    public String getUserID() {
        return userID;
    }

    public int getUser_Flag() {
        return User_Flag;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUser_Flag(int user_Flag) {
        User_Flag = user_Flag;
    }

    /**
     * Null fields are dropped, so with no user ID set and the flag set to 1 the output is
     * {"User_Flag":1}.
     */
    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
