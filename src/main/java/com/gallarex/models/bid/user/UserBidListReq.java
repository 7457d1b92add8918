package com.gallarex.models.bid.user;

import com.google.gson.f_2;
import com.google.gson.u.a;
import com.google.gson.u.c;

/**
 * Lists bids for one Request_ID. It uses the same field types as JobPostDetailReq: Integer
 * Request_ID and String User_ID.
 */
public class UserBidListReq {

    @c("Request_ID")
    @a
    private Integer Request_ID;
    @c("User_ID")
    @a
    private String userID;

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
