package com.gallarex.models;

import com.google.gson.f_2;
import com.google.gson.u.a;
import com.google.gson.u.c;

public class InvoiceDetailReq {
    @a
    @c("User_ID")
    private String userID;

    @a
    @c("Request_ID")
    private Integer Request_ID;

    public Integer getRequest_ID() {
        return Request_ID;
    }

    public String getUserID() {
        return userID;
    }

    public void setRequest_ID(Integer request_ID) {
        Request_ID = request_ID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    @Override
    public String toString() {
        return new f_2().r(this);
    }
}
