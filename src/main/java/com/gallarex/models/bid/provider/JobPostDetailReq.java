package com.gallarex.models.bid.provider;

import com.google.gson.f_2;
import com.google.gson.u.a;
import com.google.gson.u.c;

/**
 * Identifies one job post by its Integer Request_ID. User_ID travels as text, as in
 * UserBidListReq.
 */
public class JobPostDetailReq {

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
