/*
 * Pairs a request that names the user under the lowercase key user_id with a reply that adds
 * nothing to BaseRes, so only status and msg come back.
 */
package com.gallarex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BroadcastAlertModel {

    public static class BroadcastAlertReq extends BaseReq {
        @Expose
        @SerializedName("user_id")
        private String user_id;

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }

    public static class BroadcastAlertRes extends BaseRes {

    }
}
