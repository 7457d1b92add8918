/*
 * Request body carrying a string user ID with int request, provider and status values. Gson reads
 * and writes the fields directly under the JSON keys named in their annotations, and the getters
 * and setters only pass values through.
 */
package com.gallarex.models.posts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseReq;

public class ChangePostStatusReq extends BaseReq {
    @Expose
    @SerializedName("User_ID")
    private String userId;

    @Expose
    @SerializedName("Request_ID")
    private int requestId;

    @Expose
    @SerializedName("Provider_ID")
    private int Provider_ID;

    /**
     * Post_Status is a primitive int, so a request whose status was never set still sends 0 rather
     * than leaving the key out.
     */
    @Expose
    @SerializedName("Post_Status")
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
