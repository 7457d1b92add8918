/*
 * Request body a provider sends to bid on a request: setters fill the fields, and toString renders
 * them as JSON whose keys come from the @SerializedName values.
 */
package com.gallarex.models.bid.provider;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddBidReq {

    @SerializedName("Bid_Price")
    @Expose
    private String Bid_Price;
    @SerializedName("Location")
    @Expose
    private String Location;
    @SerializedName("Proposal")
    @Expose
    private String Proposal;
    @SerializedName("Request_ID")
    @Expose
    private Integer Request_ID;
    /**
     * User_ID is an Integer here, so Gson writes it as a JSON number, e.g. 42 becomes
     * "User_ID":42, unlike request classes that hold it as a String.
     */
    @SerializedName("User_ID")
    @Expose
    private Integer userID;

    public String getBid_Price() {
        return Bid_Price;
    }

    public String getLocation() {
        return Location;
    }

    public String getProposal() {
        return Proposal;
    }

    public Integer getRequest_ID() {
        return Request_ID;
    }

    public Integer getUserID() {
        return userID;
    }

    public void setBid_Price(String bid_Price) {
        Bid_Price = bid_Price;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public void setProposal(String proposal) {
        Proposal = proposal;
    }

    public void setRequest_ID(Integer request_ID) {
        Request_ID = request_ID;
    }

    public void setUserID(Integer userID) {
        this.userID = userID;
    }

    @Override
    public String toString() {
        // A fresh default Gson ignores @Expose and skips null fields, so an unset Proposal is left
        // out of the output.
        return new Gson().toJson(this);
    }
}
