package com.gallarex.models.setting;

import com.google.gson.f_2;
import com.google.gson.u.a;
import com.google.gson.u.c;

public class ProviderSettingReq {
    @a
    @c("User_ID")
    private String userID;
    /**
     * Both settings are primitive ints that default to 0, so an unset field and an explicit 0
     * cannot be told apart.
     */
    @a
    @c("Mute_Notification")
    private int Mute_Notification;
    @a
    @c("Preferred_Login")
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
        // A new f_2 is created on every call.
        return new f_2().r(this);
    }
}
