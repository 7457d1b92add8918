/*
 * Request body with a user id under key User_ID and a Type string under key Type. The getter and
 * setter for the id are named UserId, unlike the field.
 */
package com.gallarex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateWhatsappStatusReq extends BaseReq {

    @SerializedName("User_ID")
    @Expose
    private String User_ID;
    @SerializedName("Type")
    @Expose
    private String Type;

    public String getType() {
        return Type;
    }

    public String getUserId() {
        return User_ID;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setUserId(String userId) {
        User_ID = userId;
    }
}
