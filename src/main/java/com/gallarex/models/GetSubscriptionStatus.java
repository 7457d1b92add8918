package com.gallarex.models;

import com.google.gson.u.a;
import com.google.gson.u.c;

public class GetSubscriptionStatus extends BaseReq {
    @a
    @c("user_id")
    private String User_ID;

    public String getUser_ID() {
        return User_ID;
    }

    public void setUser_ID(String user_ID) {
        User_ID = user_ID;
    }
}
