package com.gallarex.models;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The envelope every typed reply of the backend carries: whether the request did its work, and the
 * message to show.
 */
public class BaseRes implements Serializable {
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("msg")
    @Expose
    private String msg;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /** The reply as JSON; screens hand a reply on to the next one as this text (e.g. AddBid's "data"). */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
