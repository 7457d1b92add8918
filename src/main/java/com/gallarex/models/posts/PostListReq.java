package com.gallarex.models.posts;

import com.google.gson.u.a;
import com.google.gson.u.c;
import com.gallarex.models.BaseReq;

public class PostListReq extends BaseReq {
    @a
    @c("User_ID")
    private String userId;

    /**
     * postStatus is a primitive, so a request built without setPostStatus carries 0, not an absent
     * value.
     */
    @a
    @c("Post_Status")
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
