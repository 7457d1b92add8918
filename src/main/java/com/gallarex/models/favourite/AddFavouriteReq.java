/*
 * Holds a request body that links a user ID, an int favourite flag, a provider ID and a request
 * ID, and writes itself out as JSON through Gson in toString. Callers fill it through the setters,
 * and no field is checked or required before it is sent.
 */
package com.gallarex.models.favourite;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddFavouriteReq {
    @SerializedName("User_ID")
    @Expose
    private String userID;

    @SerializedName("IS_Favourite")
    @Expose
    private int IS_Favourite;

    @SerializedName("Provider_ID")
    @Expose
    private Integer Provider_ID;

    @SerializedName("Request_ID")
    @Expose
    private Integer Request_ID;

    public int getIS_Favourite() {
        return IS_Favourite;
    }

    public Integer getProvider_ID() {
        return Provider_ID;
    }

    public Integer getRequest_ID() {
        return Request_ID;
    }

    public String getUserID() {
        return userID;
    }

    public void setIS_Favourite(int IS_Favourite) {
        this.IS_Favourite = IS_Favourite;
    }

    public void setProvider_ID(Integer provider_ID) {
        Provider_ID = provider_ID;
    }

    public void setRequest_ID(Integer request_ID) {
        Request_ID = request_ID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
