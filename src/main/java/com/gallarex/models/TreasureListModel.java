/*
 * Models a treasure list reply: Gson fills TreasureListRes with a receiver value, a total amount,
 * and an ArrayList of TreasureListData rows read from "data". The rows implement Serializable and
 * carry one extra field, color, that has no mapping annotation. Amounts, dates and ids all arrive
 * as Strings.
 */
package com.gallarex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TreasureListModel {

    public static class TreasureListRes extends BaseRes {

        /**
         * The JSON key is spelled broacast_receiver, while the Java field is broadcast_receiver.
         * The annotation string, not the field name, is what must match the server, so change it
         * only together with the key the server sends.
         */
        @SerializedName("broacast_receiver")
        @Expose
        private String broadcast_receiver;
        @SerializedName("total_amount")
        @Expose
        private String total_amount;
        /**
         * Null when "data" is missing, and the getter returns the live list rather than a copy.
         */
        @SerializedName("data")
        @Expose
        private ArrayList<TreasureListData> treasureListData;

        public String getBroadcast_receiver() {
            return broadcast_receiver;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public ArrayList<TreasureListData> getTreasureListData() {
            return treasureListData;
        }

        public void setBroadcast_receiver(String broadcast_receiver) {
            this.broadcast_receiver = broadcast_receiver;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public void setTreasureListData(ArrayList<TreasureListData> treasureListData) {
            this.treasureListData = treasureListData;
        }
    }


    /**
     * A static nested class that implements Serializable, so rows can be written with Java
     * serialization without an enclosing TreasureListModel. Every non-transient field, color
     * included, is part of that serialized form.
     */
    public static class TreasureListData implements Serializable{

        @SerializedName("broadcast_id")
        @Expose
        private String broadcast_id;
        @SerializedName("created_date")
        @Expose
        private String created_date;
        @SerializedName("earn_amount")
        @Expose
        private String earn_amount;
        @SerializedName("message")
        @Expose
        private String message;
        @SerializedName("plan_id")
        @Expose
        private String plan_id;
        @SerializedName("postedby")
        @Expose
        private String postedby;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("treasure_id")
        @Expose
        private String treasure_id;

        public String getBroadcast_id() {
            return broadcast_id;
        }

        public String getCreated_date() {
            return created_date;
        }

        public String getEarn_amount() {
            return earn_amount;
        }

        public String getMessage() {
            return message;
        }

        public String getPlan_id() {
            return plan_id;
        }

        public String getPostedby() {
            return postedby;
        }

        public String getStatus() {
            return status;
        }

        public String getTreasure_id() {
            return treasure_id;
        }

        public void setBroadcast_id(String broadcast_id) {
            this.broadcast_id = broadcast_id;
        }

        public void setCreated_date(String created_date) {
            this.created_date = created_date;
        }

        public void setEarn_amount(String earn_amount) {
            this.earn_amount = earn_amount;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setPlan_id(String plan_id) {
            this.plan_id = plan_id;
        }

        public void setPostedby(String postedby) {
            this.postedby = postedby;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTreasure_id(String treasure_id) {
            this.treasure_id = treasure_id;
        }

        public int color;
    }


}
