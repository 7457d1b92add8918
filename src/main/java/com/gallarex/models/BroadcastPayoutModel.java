package com.gallarex.models;

import com.google.gson.u.a;
import com.google.gson.u.c;

public class BroadcastPayoutModel {

    public static class BroadcastPayoutReq extends BaseReq {
        @a
        @c("transaction_id")
        private String transaction_id;

        @a
        @c("broadcast_amount")
        private String broadcast_amount;

        @a
        @c("broadcast_id")
        private String broadcast_id;

        @a
        @c("payment_type")
        private String payment_type;

        @a
        @c("user_id")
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
