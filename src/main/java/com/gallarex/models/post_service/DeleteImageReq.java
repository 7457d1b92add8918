/*
 * Request body naming a user and an Image_ID, rendered as JSON by toString through a default Gson
 * instance.
 */
package com.gallarex.models.post_service;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteImageReq {
    @SerializedName("User_ID")
    @Expose
    private String userID;
    /**
     * Boxed Integer, so if never set it stays null and Gson omits Image_ID from the JSON.
     */
    @SerializedName("Image_ID")
    @Expose
    private Integer imageID;

    public Integer getImageID() {
        return imageID;
    }

    public String getUserID() {
        return userID;
    }

    public void setImageID(Integer imageID) {
        this.imageID = imageID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

}
