/*
 * Reads the response key otp into an int. If the key is absent the value stays 0, which cannot be
 * told apart from a real zero.
 */
package com.gallarex.models.providerRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseRes;

public class VerifyRes extends BaseRes {
    @Expose
    @SerializedName("otp")
    private int OTP;

    public int getOTP() {
        return OTP;
    }

    public void setOTP(int otp) {
        OTP = otp;
    }
}
