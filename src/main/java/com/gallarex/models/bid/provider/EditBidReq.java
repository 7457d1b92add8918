/*
 * Request body for changing an existing bid: the bid's Bid_ID and the user's User_ID, the new
 * price and proposal, and a flag for whether the price changed; toString renders it as JSON.
 */
package com.gallarex.models.bid.provider;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditBidReq {

    @SerializedName("Bid_ID")
    @Expose
    private Integer Bid_ID;
    @SerializedName("Bid_Price")
    @Expose
    private String Bid_Price;
    /**
     * Primitive int, so it serializes as 0 when never set, whereas unset Integer and String fields
     * are dropped from the JSON.
     */
    @SerializedName("IS_Bid_Price_Changed")
    @Expose
    private int IS_Bid_Price_Changed;
    @SerializedName("Proposal")
    @Expose
    private String Proposal;
    @SerializedName("User_ID")
    @Expose
    private Integer userID;

    public Integer getBid_ID() {
        return Bid_ID;
    }

    public String getBid_Price() {
        return Bid_Price;
    }

    public int getIS_Bid_Price_Changed() {
        return IS_Bid_Price_Changed;
    }

    public String getProposal() {
        return Proposal;
    }

    public Integer getUserID() {
        return userID;
    }

    public void setBid_ID(Integer bid_ID) {
        Bid_ID = bid_ID;
    }

    public void setBid_Price(String bid_Price) {
        Bid_Price = bid_Price;
    }

    public void setIS_Bid_Price_Changed(int IS_Bid_Price_Changed) {
        this.IS_Bid_Price_Changed = IS_Bid_Price_Changed;
    }

    public void setProposal(String proposal) {
        Proposal = proposal;
    }

    public void setUserID(Integer userID) {
        this.userID = userID;
    }

    @Override
    public String toString() {
        // Default Gson output follows field order, e.g. setting only Bid_ID 3 and Bid_Price "50"
        // yields {"Bid_ID":3,"Bid_Price":"50","IS_Bid_Price_Changed":0}.
        return new Gson().toJson(this);
    }

}
