/*
 * Request body pairing a string user ID with an int post status. An unset status stays 0 and is
 * written as 0, while an unset user ID stays null.
 */
package com.gallarex.models.posts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseReq;

public class PostListReq extends BaseReq {
    @Expose
    @SerializedName("User_ID")
    private String userId;

    @Expose
    @SerializedName("Post_Status")
    private int postStatus;

    public int getPostStatus() {
        return postStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setPostStatus(int postStatus) {
        this.postStatus = postStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
