/*
 * Models for a delivery charge quote. DeliveryChargeReq carries the trip's pickup and drop
 * coordinates, addresses and pincodes, distance, scheduling and return-trip fields, vehicle and
 * receiver details, promo code and weight, all as strings under snake_case keys. DeliveryChargeRes
 * returns the charge, a price breakdown and the total distance, also as strings. Neither class
 * uses @Expose, so a Gson set to require it would skip every field here. BaseReq.toString uses a
 * plain Gson, so printing a request shows every non-null field.
 */
package com.gallarex.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeliveryChargeModel {

    /**
     * BaseReq is not Serializable, but it has no fields and a default constructor, which Java
     * serialization needs in a non-serializable superclass; every field here is a String.
     */
    public static class DeliveryChargeReq extends BaseReq implements Serializable {

        @SerializedName("is_any_trip")
        private String isAnyTrip;

        @SerializedName("schedule_time")
        private String scheduleTime;

        @SerializedName("return_trip")
        private String returnTrip;

        @SerializedName("return_trip_time")
        private String returnTripTime;

        /**
         * Coordinates are strings, so the caller chooses their decimal format; Gson sends them as
         * quoted text, not JSON numbers, and omits any that are still null.
         */
        @SerializedName("drop_lat")
        private String drop_lat;

        @SerializedName("drop_lng")
        private String drop_lng;

        @SerializedName("pickup_lat")
        private String pickup_lat;

        @SerializedName("pickup_lng")
        private String pickup_lng;

        @SerializedName("pickup_address")
        private String pickup_address;

        @SerializedName("drop_address")
        private String drop_address;

        /**
         * The client sends its own distance alongside the coordinates, and the response reports
         * total_distance separately.
         */
        @SerializedName("distance")
        private String distance;

        @SerializedName("user_id")
        private String user_id;

        @SerializedName("drop_pincode")
        private String drop_pincode;

        /**
         * Pincodes stored as strings keep any leading zeros that a numeric type would drop.
         */
        @SerializedName("pickup_pincode")
        private String pickup_pincode;

        /**
         * The JSON key "need_suv" differs from the field and getter names, so the annotation value
         * must stay as it is even if the field is renamed.
         */
        @SerializedName("need_suv")
        private String needSUV;

        @SerializedName("receiver_phone")
        private String receiverPhone;

        /**
         * The key "promo_code" differs from the getter name getPromocode; keep this annotation
         * value if the field is renamed.
         */
        @SerializedName("promo_code")
        private String promocode;

        /**
         * Weight is free text, so its unit and format are the caller's to choose.
         */
        @SerializedName("weight")
        private String weight;

        public String getIsAnyTrip() {
            return isAnyTrip;
        }

        public void setIsAnyTrip(String isAnyTrip) {
            this.isAnyTrip = isAnyTrip;
        }

        public String getScheduleTime() {
            return scheduleTime;
        }

        public void setScheduleTime(String scheduleTime) {
            this.scheduleTime = scheduleTime;
        }

        public String getReturnTrip() {
            return returnTrip;
        }

        public void setReturnTrip(String returnTrip) {
            this.returnTrip = returnTrip;
        }

        public String getReturnTripTime() {
            return returnTripTime;
        }

        public void setReturnTripTime(String returnTripTime) {
            this.returnTripTime = returnTripTime;
        }

        public String getDrop_lat() {
            return drop_lat;
        }

        public void setDrop_lat(String drop_lat) {
            this.drop_lat = drop_lat;
        }

        public String getDrop_lng() {
            return drop_lng;
        }

        public void setDrop_lng(String drop_lng) {
            this.drop_lng = drop_lng;
        }

        public String getPickup_lat() {
            return pickup_lat;
        }

        public void setPickup_lat(String pickup_lat) {
            this.pickup_lat = pickup_lat;
        }

        public String getPickup_lng() {
            return pickup_lng;
        }

        public void setPickup_lng(String pickup_lng) {
            this.pickup_lng = pickup_lng;
        }

        public String getPickup_address() {
            return pickup_address;
        }

        public void setPickup_address(String pickup_address) {
            this.pickup_address = pickup_address;
        }

        public String getDrop_address() {
            return drop_address;
        }

        public void setDrop_address(String drop_address) {
            this.drop_address = drop_address;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getDrop_pincode() {
            return drop_pincode;
        }

        public void setDrop_pincode(String drop_pincode) {
            this.drop_pincode = drop_pincode;
        }

        public String getPickup_pincode() {
            return pickup_pincode;
        }

        public void setPickup_pincode(String pickup_pincode) {
            this.pickup_pincode = pickup_pincode;
        }

        public String getNeedSUV() {
            return needSUV;
        }

        public void setNeedSUV(String needSUV) {
            this.needSUV = needSUV;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public void setReceiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone;
        }

        public String getPromocode() {
            return promocode;
        }

        public void setPromocode(String promocode) {
            this.promocode = promocode;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }

    public static class DeliveryChargeRes extends BaseRes {
        /**
         * Gson stores either a JSON string or a JSON number here as text, so callers must parse it
         * before doing arithmetic.
         */
        @SerializedName("delivery_charge")
        private String deliveryCharge;

        /**
         * Read as a single string, so a JSON object or array under "price_details" would make
         * parsing fail.
         */
        @SerializedName("price_details")
        private String price_details;

        @SerializedName("total_distance")
        private String total_distance;

        public String getDeliveryCharge() {
            return deliveryCharge;
        }

        public void setDeliveryCharge(String deliveryCharge) {
            this.deliveryCharge = deliveryCharge;
        }

        public String getPrice_details() {
            return price_details;
        }

        public void setPrice_details(String price_details) {
            this.price_details = price_details;
        }

        public String getTotal_distance() {
            return total_distance;
        }

        public void setTotal_distance(String total_distance) {
            this.total_distance = total_distance;
        }
    }
}
