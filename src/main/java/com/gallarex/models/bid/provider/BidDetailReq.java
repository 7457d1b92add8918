package com.gallarex.models.bid.provider;

import com.google.gson.f_2;
import com.google.gson.u.a;
import com.google.gson.u.c;

/**
 * Asks for one bid by Integer Bid_ID. User_ID is text here, unlike AddBidReq and EditBidReq, which
 * hold it as Integer.
 */
public class BidDetailReq {

    @c("Bid_ID")
    @a
    private Integer Bid_ID;
    @c("User_ID")
    @a
    private String userID;

    public Integer getBid_ID() {
        return Bid_ID;
    }

    public String getUserID() {
        return userID;
    }

    public void setBid_ID(Integer bid_ID) {
        Bid_ID = bid_ID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    @Override
    public String toString() {
        return new f_2().r(this);
    }

}
