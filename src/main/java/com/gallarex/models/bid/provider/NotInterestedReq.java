package com.gallarex.models.bid.provider;

import com.google.gson.f_2;
import com.google.gson.u.a;
import com.google.gson.u.c;

/**
 * Post_ID and User_ID are both Strings, and either may be null, since nothing here checks them
 * before use.
 */
public class NotInterestedReq {

    @c("Post_ID")
    @a
    private String Post_ID;
    @c("User_ID")
    @a
    private String userID;

    public String getPost_ID() {
        return Post_ID;
    }

    public String getUserID() {
        return userID;
    }

    public void setPost_ID(String post_ID) {
        Post_ID = post_ID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    @Override
    public String toString() {
        return new f_2().r(this);
    }
}
