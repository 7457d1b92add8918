/*
 * Models for reporting a broadcast's payment transaction to the server. BroadcastPayoutReq carries
 * the transaction id, amount, broadcast id, payment type and user id as strings under snake_case
 * JSON keys, and its inherited toString prints them as JSON. BroadcastPayoutRes adds nothing to
 * BaseRes, so only the shared response fields are read.
 */
package com.gallarex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BroadcastPayoutModel {

    public static class BroadcastPayoutReq extends BaseReq {
        @Expose
        @SerializedName("transaction_id")
        private String transaction_id;

        /**
         * The amount is a string, so the caller chooses its format; Gson sends it quoted rather
         * than as a JSON number, and leaves it out while it is null.
         */
        @Expose
        @SerializedName("broadcast_amount")
        private String broadcast_amount;

        @Expose
        @SerializedName("broadcast_id")
        private String broadcast_id;

        @Expose
        @SerializedName("payment_type")
        private String payment_type;

        @Expose
        @SerializedName("user_id")
        private String user_id;

        public String getTransaction_id() {
            return transaction_id;
        }

        public void setTransaction_id(String transaction_id) {
            this.transaction_id = transaction_id;
        }

        public String getBroadcast_amount() {
            return broadcast_amount;
        }

        public void setBroadcast_amount(String broadcast_amount) {
            this.broadcast_amount = broadcast_amount;
        }

        public String getBroadcast_id() {
            return broadcast_id;
        }

        public void setBroadcast_id(String broadcast_id) {
            this.broadcast_id = broadcast_id;
        }

        public String getPayment_type() {
            return payment_type;
        }

        public void setPayment_type(String payment_type) {
            this.payment_type = payment_type;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }

    public static class BroadcastPayoutRes extends BaseRes {

    }
}
