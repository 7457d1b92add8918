/*
 * Bundles the email, the OTP and the new password under the keys Email, OTP and Password. The
 * getters and setters store and return values unchanged, with no check here that any of them is
 * set.
 */
package com.gallarex.models.forgotPassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseReq;

/**
 * Sets a new password with the OTP that was sent to the email address.
 */
public class ResetPasswordReq extends BaseReq {
    @SerializedName("Email")
    @Expose
    private String email;
    /**
     * A String, so an OTP such as 0421 keeps its leading zero.
     */
    @SerializedName("OTP")
    @Expose
    private String otp;
    @SerializedName("Password")
    @Expose
    private String password;

    public String getEmail() {
        return email;
    }

    public String getOtp() {
        return otp;
    }

    public String getPassword() {
        return password;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
