/*
 * Gson-mapped models for a broadcast list response. BroadcastRes extends BaseRes and reads the
 * "data" array into a list of BroadcastData records. Each record holds one broadcast's id, text,
 * status, user limit, prices, creation date, view count and plan id. Every value except the view
 * count is kept as a string exactly as received.
 */
package com.gallarex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BroadcastListModel {

    public static class BroadcastRes extends BaseRes {

        @Expose
        @SerializedName("data")
        private ArrayList<BroadcastData> broadcastData;

        /**
         * Returns the live list, not a copy, so a caller's changes alter this response object.
         */
        public ArrayList<BroadcastData> getBroadcastData() {
            return broadcastData;
        }

        public void setBroadcastData(ArrayList<BroadcastData> broadcastData) {
            this.broadcastData = broadcastData;
        }
    }

    /**
     * Serializable, so a record can be written whole by Java serialization; its fields are only
     * strings and one int.
     */
    public static class BroadcastData implements Serializable {
        @Expose
        @SerializedName("broadcast_id")
        private String broadcast_id;

        @Expose
        @SerializedName("text")
        private String text;

        @Expose
        @SerializedName("status")
        private String status;

        @Expose
        @SerializedName("message")
        private String message;

        @Expose
        @SerializedName("user_limit")
        private String userLimit;

        @Expose
        @SerializedName("price_per_user")
        private String pricePerUser;

        /**
         * Gson accepts either a JSON string or a JSON number for a String field and stores its
         * text, so callers must parse the value before doing arithmetic.
         */
        @Expose
        @SerializedName("total_price")
        private String total_price;

        @Expose
        @SerializedName("created_date")
        private String created_date;

        /**
         * Gson leaves this at 0 when "viewed" is absent, and parsing fails if the value is not a
         * whole number.
         */
        @Expose
        @SerializedName("viewed")
        private int viewed;

        @Expose
        @SerializedName("plan_id")
        private String planId;

        public String getBroadcast_id() {
            return broadcast_id;
        }

        public void setBroadcast_id(String broadcast_id) {
            this.broadcast_id = broadcast_id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getUserLimit() {
            return userLimit;
        }

        public void setUserLimit(String userLimit) {
            this.userLimit = userLimit;
        }

        public String getPricePerUser() {
            return pricePerUser;
        }

        public void setPricePerUser(String pricePerUser) {
            this.pricePerUser = pricePerUser;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public int getViewed() {
            return viewed;
        }

        public void setViewed(int viewed) {
            this.viewed = viewed;
        }

        public String getCreated_date() {
            return created_date;
        }

        public void setCreated_date(String created_date) {
            this.created_date = created_date;
        }

        public String getPlanId() {
            return planId;
        }

        public void setPlanId(String planId) {
            this.planId = planId;
        }
    }
}
