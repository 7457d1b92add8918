/*
 * Maps the JSON keys IS_Provider and IS_Verified onto two int flags, next to whatever BaseRes
 * holds. Both are primitives, so a key missing from the response leaves the value at 0, not null.
 */
package com.gallarex.models.providerRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseRes;

public class AddProviderRes extends BaseRes {
    @Expose
    @SerializedName("IS_Provider")
    private int isProvider;
    @Expose
    @SerializedName("IS_Verified")
    private int isVerified;

    public int getIsProvider() {
        return isProvider;
    }

    public int getIsVerified() {
        return isVerified;
    }

    public void setIsProvider(int isProvider) {
        this.isProvider = isProvider;
    }

    public void setIsVerified(int isVerified) {
        this.isVerified = isVerified;
    }
}
