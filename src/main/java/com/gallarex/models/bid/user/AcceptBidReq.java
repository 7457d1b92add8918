/*
 * Request body by which a user answers a bid: it names the bid, carries the IS_Accept value and
 * the user's id, and toString turns it into JSON.
 */
package com.gallarex.models.bid.user;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AcceptBidReq {

    @SerializedName("Bid_ID")
    @Expose
    private Integer Bid_ID;
    /**
     * Integer, so leaving it unset drops the key from toString output instead of sending 0.
     */
    @SerializedName("IS_Accept")
    @Expose
    private Integer IS_Accept;
    @SerializedName("User_ID")
    @Expose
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
        return new Gson().toJson(this);
    }
}
