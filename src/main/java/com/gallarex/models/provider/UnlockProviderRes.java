/*
 * Holds the user id and post id returned after an unlock; toString renders them back to JSON,
 * leaving out whichever is null.
 */
package com.gallarex.models.provider;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UnlockProviderRes
{
    @SerializedName("User_ID")
    @Expose
    private String userID;
    /**
     * Boxed, so a response without Post_ID gives null rather than 0.
     */
    @SerializedName("Post_ID")
    @Expose
    private Integer postID;

    public Integer getPostID() {
        return postID;
    }

    public String getUserID() {
        return userID;
    }

    public void setPostID(Integer postID) {
        this.postID = postID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    @Override
    public String toString()
    {
        return new Gson().toJson(this);
    }
}
