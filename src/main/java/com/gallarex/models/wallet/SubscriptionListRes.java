package com.gallarex.models.wallet;

import com.google.gson.u.a;
import com.google.gson.u.c;
import com.gallarex.models.BaseRes;

import java.io.Serializable;
import java.util.ArrayList;

public class SubscriptionListRes extends BaseRes {

    /**
     * Starts as null. getSubs returns this list itself, not a copy.
     */
    @a
    @c("data")
    private ArrayList<Subscription> subs = null;

    public ArrayList<Subscription> getSubs() {
        return subs;
    }

    public void setSubs(ArrayList<Subscription> subs) {
        this.subs = subs;
    }

    /**
     * Non-static inner class that implements Serializable. Each instance keeps a hidden reference
     * to its enclosing SubscriptionListRes, and that reference is part of its serialized state.
     */
    public class Subscription implements Serializable {

        /**
         * All numeric fields here are Integer and may be null; unboxing a null one throws
         * NullPointerException.
         */
        @a
        @c("number_of_days")
        private Integer numberOfDays;
        @a
        @c("expire_text")
        private String expireText;
        /**
         * subscribed and expired are held as String, so any test on them must compare text.
         */
        @a
        @c("subscribed")
        private String subscribed;
        @a
        @c("cal_text")
        private String calText;
        /**
         * amount and calAmount are Integer, so they can hold only whole numbers and no fractional
         * part.
         */
        @a
        @c("amount")
        private Integer amount;
        @a
        @c("cal_amount")
        private Integer calAmount;

        @a
        @c("expired")
        private String expired;

        @a
        @c("id")
        private Integer id;

        @a
        @c("name")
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
