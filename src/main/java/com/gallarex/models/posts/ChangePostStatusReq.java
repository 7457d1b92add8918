package com.gallarex.models.posts;

import com.google.gson.u.a;
import com.google.gson.u.c;
import com.gallarex.models.BaseReq;

/**
 * Request body whose fields all start at their defaults: the int fields read as 0 until set, and
 * userId stays null until setUserId is called.
 */
public class ChangePostStatusReq extends BaseReq {
    @a
    @c("User_ID")
    private String userId;

    @a
    @c("Request_ID")
    private int requestId;

    @a
    @c("Provider_ID")
    private int Provider_ID;

    @a
    @c("Post_Status")
    private int Post_Status;

    public int getPost_Status() {
        return Post_Status;
    }

    public int getProvider_ID() {
        return Provider_ID;
    }

    public int getRequestId() {
        return requestId;
    }

    public String getUserId() {
        return userId;
    }

    public void setPost_Status(int post_Status) {
        Post_Status = post_Status;
    }

    public void setProvider_ID(int provider_ID) {
        Provider_ID = provider_ID;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
