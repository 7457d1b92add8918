/*
 * Parses a list of subscription entries. The data array becomes a list of Subscription objects,
 * each holding one entry's id, name, length in days, amounts and display texts. Everything is
 * copied as-is from the JSON, and nothing here computes or checks values. The status fields
 * subscribed and expired stay raw strings.
 */
package com.gallarex.models.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseRes;

import java.io.Serializable;
import java.util.ArrayList;

public class SubscriptionListRes extends BaseRes {

    /**
     * Bound to the JSON key data, not subs, and null when that key is missing, so check before
     * iterating.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<Subscription> subs = null;

    public ArrayList<Subscription> getSubs() {
        return subs;
    }

    public void setSubs(ArrayList<Subscription> subs) {
        this.subs = subs;
    }

    /**
     * Implements Serializable. As a non-static inner class, each instance also holds a reference
     * to its enclosing SubscriptionListRes.
     */
    public class Subscription implements Serializable {

        /**
         * The numeric fields are boxed Integers, so an absent or null key gives null rather than
         * 0, and auto-unboxing would then throw a NullPointerException.
         */
        @Expose
        @SerializedName("number_of_days")
        private Integer numberOfDays;
        @Expose
        @SerializedName("expire_text")
        private String expireText;
        @Expose
        @SerializedName("subscribed")
        private String subscribed;
        @Expose
        @SerializedName("cal_text")
        private String calText;
        /**
         * amount and cal_amount are read as separate whole numbers, and nothing here derives one
         * from the other.
         */
        @Expose
        @SerializedName("amount")
        private Integer amount;
        @Expose
        @SerializedName("cal_amount")
        private Integer calAmount;

        @Expose
        @SerializedName("expired")
        private String expired;

        @Expose
        @SerializedName("id")
        private Integer id;

        @Expose
        @SerializedName("name")
        private String name;

        public Integer getAmount() {
            return amount;
        }

        public Integer getCalAmount() {
            return calAmount;
        }

        public String getCalText() {
            return calText;
        }

        public String getExpireText() {
            return expireText;
        }

        public String getExpired() {
            return expired;
        }

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Integer getNumberOfDays() {
            return numberOfDays;
        }

        public String getSubscribed() {
            return subscribed;
        }

        public void setAmount(Integer amount) {
            this.amount = amount;
        }

        public void setCalAmount(Integer calAmount) {
            this.calAmount = calAmount;
        }

        public void setCalText(String calText) {
            this.calText = calText;
        }

        public void setExpireText(String expireText) {
            this.expireText = expireText;
        }

        public void setExpired(String expired) {
            this.expired = expired;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumberOfDays(Integer numberOfDays) {
            this.numberOfDays = numberOfDays;
        }

        public void setSubscribed(String subscribed) {
            this.subscribed = subscribed;
        }
    }
}
