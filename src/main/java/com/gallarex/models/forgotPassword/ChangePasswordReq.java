package com.gallarex.models.forgotPassword;

import com.google.gson.f_2;
import com.google.gson.u.a;
import com.google.gson.u.c;

/**
 * Holds both the current and the new password as plain String fields.
 */
public class ChangePasswordReq {

    @c("UserID")
    @a
    private String userID;

    @c("CurrentPassword")
    @a
    private String CurrentPassword;

    @c("NewPassword")
    @a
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

    @Override
    public String toString() {
        f_2 gson = new f_2();
        return gson.r(this);
    }
}
