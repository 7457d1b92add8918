package com.gallarex.models.bid.provider;

import com.google.gson.f_2;
import com.google.gson.u.a;
import com.google.gson.u.c;

/**
 * Both Bid_ID and User_ID are Strings here, whereas BidDetailReq and EditBidReq hold Bid_ID as an
 * Integer.
 */
public class DeleteBidReq {

    @c("Bid_ID")
    @a
    private String Bid_ID;
    @c("User_ID")
    @a
    private String userID;

    public String getBid_ID() {
        return Bid_ID;
    }

    public String getUserID() {
        return userID;
    }

    public void setBid_ID(String bid_ID) {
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
