package com.gallarex.models.providerRequest;

import com.google.gson.u.a;
import com.google.gson.u.c;
import com.gallarex.models.BaseRes;

public class AddProviderRes extends BaseRes {
    /**
     * Both flags are primitive ints, so until set they read 0, which looks the same as an explicit
     * 0.
     */
    @a
    @c("IS_Provider")
    private int isProvider;
    @a
    @c("IS_Verified")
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
