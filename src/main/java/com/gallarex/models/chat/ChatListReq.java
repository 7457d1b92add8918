package com.gallarex.models.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseReq;

/**
 * The chats of one user (customer or provider).
 */
public class ChatListReq extends BaseReq {
    @SerializedName("User_ID")
    @Expose
    private String userID;

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
