/*
 * Request and reply bodies for sending a broadcast. The request carries the message, plan id and
 * user id under the keys shown, and the reply adds nothing beyond BaseRes.
 */
package com.gallarex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendBroadcastModel {

    public static class SendBroadcastReq extends BaseReq {

        @SerializedName("message")
        @Expose
        private String message;
        @SerializedName("plan_id")
        @Expose
        private String plan_id;
        @SerializedName("user_id")
        @Expose
        private String user_id;

        public String getMessage() {
            return message;
        }

        public String getPlan_id() {
            return plan_id;
        }

        public String getUser_id() {
            return user_id;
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


    /**
     * Empty body: only the fields inherited from BaseRes are read from the reply, and Gson ignores
     * any other keys.
     */
    public static class SendBroadcastRes extends BaseRes  {

    }

}
