/*
 * Builds the request for one page of a chat's messages, and Gson annotations map each field to its
 * JSON key. toString renders the object as JSON.
 */
package com.gallarex.models.chat;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatDetailReq {

    /**
     * Integer wrappers leave unset values null, and the default Gson used in toString drops null
     * fields, so an unset page simply has no Page key.
     */
    @SerializedName("Page")
    @Expose
    private Integer page;
    @SerializedName("Perpage")
    @Expose
    private Integer perpage;
    @SerializedName("Provider_ID")
    @Expose
    private Integer providerID;
    /**
     * A String, unlike the numeric Provider_ID, so "12" serializes as "User_ID":"12" while
     * provider 12 gives "Provider_ID":12.
     */
    @SerializedName("User_ID")
    @Expose
    private String userID;
    @SerializedName("User_Type")
    @Expose
    private Integer userType;

    public Integer getPage() {
        return page;
    }

    public Integer getPerpage() {
        return perpage;
    }

    public Integer getProviderID() {
        return providerID;
    }

    public String getUserID() {
        return userID;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setPerpage(Integer perpage) {
        this.perpage = perpage;
    }

    public void setProviderID(Integer providerID) {
        this.providerID = providerID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    @Override
    public String toString() {
        return (new Gson().toJson(this));
    }
}
