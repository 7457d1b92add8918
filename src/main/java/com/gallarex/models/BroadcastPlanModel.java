/*
 * Gson-mapped models for broadcast plans. BroadcastRes reads the "data" array into BroadcastData
 * items, each with a plan id, user limit, price per user, text and type. BroadcastData also has a
 * local selection flag and a constructor for building plans in code.
 */
package com.gallarex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BroadcastPlanModel {

    /**
     * Shares its simple name with the response class in BroadcastListModel, so refer to it through
     * its outer class to avoid mixing the two.
     */
    public static class BroadcastRes extends BaseRes {

        @Expose
        @SerializedName("data")
        private ArrayList<BroadcastData> broadcastData;

        public ArrayList<BroadcastData> getBroadcastData() {
            return broadcastData;
        }

        public void setBroadcastData(ArrayList<BroadcastData> broadcastData) {
            this.broadcastData = broadcastData;
        }
    }

    public static class BroadcastData implements Serializable {
        @Expose
        @SerializedName("pk_plan_id")
        private String pk_plan_id;

        @Expose
        @SerializedName("user_limit")
        private String user_limit;

        @Expose
        @SerializedName("price_per_user")
        private String price_per_user;

        @Expose
        @SerializedName("text")
        private String text;

        @Expose
        @SerializedName("type")
        private String type;

        private boolean isSelected;

        /**
         * The argument order differs from the field order, with isSelected fourth, before text and
         * type. Gson does not call this constructor when parsing, because the class has no
         * no-argument constructor, so parsed items start with isSelected false.
         */
        public BroadcastData(String pk_plan_id, String user_limit, String price_per_user, boolean isSelected, String text, String type) {
            this.pk_plan_id = pk_plan_id;
            this.user_limit = user_limit;
            this.price_per_user = price_per_user;
            this.isSelected = isSelected;
            this.text = text;
            this.type = type;
        }

        public String getPk_plan_id() {
            return pk_plan_id;
        }

        public void setPk_plan_id(String pk_plan_id) {
            this.pk_plan_id = pk_plan_id;
        }

        public String getUser_limit() {
            return user_limit;
        }

        public void setUser_limit(String user_limit) {
            this.user_limit = user_limit;
        }

        public String getPrice_per_user() {
            return price_per_user;
        }

        public void setPrice_per_user(String price_per_user) {
            this.price_per_user = price_per_user;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
