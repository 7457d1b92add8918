package com.gallarex.models.review;

import com.google.gson.f_2;
import com.google.gson.u.a;
import com.google.gson.u.c;

/**
 * Both IDs are Strings here, while ReviewRes.Review holds the same two IDs as Integer.
 */
public class ReviewReq {
    @a
    @c("User_ID")
    private String userID;
    @a
    @c("Provider_ID")
    private String Provider_ID;

    public String getProvider_ID() {
        return Provider_ID;
    }

    public String getUserID() {
        return userID;
    }

    public void setProvider_ID(String provider_ID) {
        Provider_ID = provider_ID;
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
