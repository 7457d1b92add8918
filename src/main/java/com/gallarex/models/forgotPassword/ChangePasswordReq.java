/*
 * Request body holding a user ID with the current and new password strings, serialized to JSON by
 * toString. The type only stores the values; nothing here compares the two passwords or tests
 * their form.
 */
package com.gallarex.models.forgotPassword;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePasswordReq {

    /**
     * Written under "UserID" with no underscore, unlike the "User_ID" key the other request bodies
     * use.
     */
    @SerializedName("UserID")
    @Expose
    private String userID;

    @SerializedName("CurrentPassword")
    @Expose
    private String CurrentPassword;

    @SerializedName("NewPassword")
    @Expose
    private String NewPassword;

    public String getCurrentPassword() {
        return CurrentPassword;
    }

    public String getNewPassword() {
        return NewPassword;
    }

    public String getUserID() {
        return userID;
    }

    public void setCurrentPassword(String currentPassword) {
        CurrentPassword = currentPassword;
    }

    public void setNewPassword(String newPassword) {
        NewPassword = newPassword;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * Returns the full JSON, both password values included; any that are null are left out.
     */
    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
