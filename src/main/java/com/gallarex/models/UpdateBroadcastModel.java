/*
 * Request and reply bodies for changing an existing broadcast. The request names the broadcast by
 * broadcast_id and carries the new message, plan id and user id, and the reply holds only BaseRes
 * fields.
 */
package com.gallarex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateBroadcastModel {

    public static class UpdateBroadcastReq extends BaseReq {

        /**
         * Uses the same keys as SendBroadcastReq plus broadcast_id, which selects the broadcast to
         * change; if it is left null, Gson by default leaves the key out.
         */
        @SerializedName("broadcast_id")
        @Expose
        private String broadcast_id;
        @SerializedName("message")
        @Expose
        private String message;
        @SerializedName("plan_id")
        @Expose
        private String plan_id;
        @SerializedName("user_id")
        @Expose
        private String user_id;

        public String getBroadcast_id() {
            return broadcast_id;
        }

        public String getMessage() {
            return message;
        }

        public String getPlan_id() {
            return plan_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setBroadcast_id(String broadcast_id) {
            this.broadcast_id = broadcast_id;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setPlan_id(String plan_id) {
            this.plan_id = plan_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }


    public static class UpdateBroadcastRes extends BaseRes  {

    }

}
