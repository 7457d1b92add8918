/*
 * Builds the request that sends one chat message. Gson annotations tie a user ID and type, a
 * request ID, a provider ID and the message text to their JSON keys, and toString gives the JSON
 * form.
 */
package com.gallarex.models.chat;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendMsgReq {

    @SerializedName("User_ID")
    @Expose
    private String userID;
    @SerializedName("User_Type")
    @Expose
    private Integer userType;
    /**
     * Request_ID and Msg keep capitalised field names, so their setters can assign without this,
     * since the lower-case parameters do not shadow them.
     */
    @SerializedName("Request_ID")
    @Expose
    private Integer Request_ID;
    @SerializedName("Msg")
    @Expose
    private String Msg;
    @SerializedName("Provider_ID")
    @Expose
    private Integer providerID;

    public String getMsg() {
        return Msg;
    }

    public Integer getProviderID() {
        return providerID;
    }

    public Integer getRequest_ID() {
        return Request_ID;
    }

    public String getUserID() {
        return userID;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public void setProviderID(Integer providerID) {
        this.providerID = providerID;
    }

    public void setRequest_ID(Integer request_ID) {
        Request_ID = request_ID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    /**
     * Unset Integer and String fields are null and left out, so a request with only Msg "hi"
     * prints {"Msg":"hi"}.
     */
    @Override
    public String toString() {
        return (new Gson().toJson(this));
    }
}
