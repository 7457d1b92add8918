/*
 * Request for a provider list tied to a post, with a range and the user id; toString gives its
 * JSON form.
 */
package com.gallarex.models.provider;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProviderListReq
{
    /**
     * Post_ID and Range are boxed, so unset values are left out of the JSON. User_ID is sent as a
     * string here, unlike the int user id in the preview requests.
     */
    @SerializedName("Post_ID")
    @Expose
    private Integer postID;

    @SerializedName("Range")
    @Expose
    private Integer range;

    @SerializedName("User_ID")
    @Expose
    private String userID;

    public Integer getPostID() {
        return postID;
    }

    public Integer getRange() {
        return range;
    }

    public String getUserID() {
        return userID;
    }

    public void setPostID(Integer postID) {
        this.postID = postID;
    }

    public void setRange(Integer range) {
        this.range = range;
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
