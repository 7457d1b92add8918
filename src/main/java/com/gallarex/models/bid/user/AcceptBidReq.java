package com.gallarex.models.bid.user;

import com.google.gson.f_2;
import com.google.gson.u.a;
import com.google.gson.u.c;

public class AcceptBidReq {

    @c("Bid_ID")
    @a
    private Integer Bid_ID;
    /**
     * IS_Accept is a boxed Integer: it stays null until set, and setIS_Accept stores any value
     * without checking its range.
     */
    @c("IS_Accept")
    @a
    private Integer IS_Accept;
    @c("User_ID")
    @a
    private String userID;

    public Integer getBid_ID() {
        return Bid_ID;
    }

    public Integer getIS_Accept() {
        return IS_Accept;
    }

    public String getUserID() {
        return userID;
    }

    public void setBid_ID(Integer bid_ID) {
        Bid_ID = bid_ID;
    }

    public void setIS_Accept(Integer IS_Accept) {
        this.IS_Accept = IS_Accept;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    @Override
    public String toString() {
        return new f_2().r(this);
    }
}
