/*
 * Holds one user's notification and login preferences under the keys User_ID, Mute_Notification
 * and Preferred_Login, and writes them as JSON in toString.
 */
package com.gallarex.models.setting;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProviderSettingReq {
    @Expose
    @SerializedName("User_ID")
    private String userID;
    /**
     * Both settings are primitive ints, so a request built without setting one sends 0 for it
     * rather than leaving the key out.
     */
    @Expose
    @SerializedName("Mute_Notification")
    private int Mute_Notification;
    @Expose
    @SerializedName("Preferred_Login")
    private int Preferred_Login;

    public int getMute_Notification() {
        return Mute_Notification;
    }

    public int getPreferred_Login() {
        return Preferred_Login;
    }

    public String getUserID() {
        return userID;
    }

    public void setMute_Notification(int mute_Notification) {
        Mute_Notification = mute_Notification;
    }

    public void setPreferred_Login(int preferred_Login) {
        Preferred_Login = preferred_Login;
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
