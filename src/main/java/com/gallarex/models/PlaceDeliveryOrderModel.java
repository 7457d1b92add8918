/*
 * Holds the request and reply bodies for placing a delivery order, mapped to JSON by Gson through
 * the @SerializedName keys. A caller fills PlaceDeliveryOrderReq through its setters, and the
 * serialized body carries the pickup point, drop point, load, promo and scheduling values. The
 * reply is read into PlaceDeliveryOrderRes, whose only own field is the request id. Fields shared
 * across calls come from BaseReq and BaseRes.
 */
package com.gallarex.models;

import com.google.gson.annotations.SerializedName;

public class PlaceDeliveryOrderModel {

    /**
     * Every field is a String, including coordinates, distance, charge and weight, so callers
     * format numbers before setting them and Gson writes them as JSON strings. Under Gson's
     * default settings, fields left null are left out of the output entirely.
     */
    public static class PlaceDeliveryOrderReq extends BaseReq {

        @SerializedName("delivery_charge")
        private String delivery_charge;

        @SerializedName("details")
        private String details;

        @SerializedName("distance")
        private String distance;

        @SerializedName("drop_address")
        private String drop_address;

        /**
         * Each end of the trip, pickup and drop, has a separate latitude key and longitude key, so
         * a point needs both setters called; setting only one leaves the other null and therefore
         * absent from the body.
         */
        @SerializedName("drop_lat")
        private String drop_lat;

        @SerializedName("drop_lng")
        private String drop_lng;

        @SerializedName("drop_pincode")
        private String drop_pincode;

        /**
         * The JSON key comes from the annotation, not from the Java name. The fields needSUV,
         * returnTrip, returnTripTime and scheduleTime can be renamed in Java while the keys
         * need_suv, return_trip, return_trip_time and schedule_time stay fixed; changing an
         * annotation string changes what the server receives.
         */
        @SerializedName("need_suv")
        private String needSUV;

        @SerializedName("pickup_address")
        private String pickup_address;

        @SerializedName("pickup_lat")
        private String pickup_lat;

        @SerializedName("pickup_lng")
        private String pickup_lng;

        @SerializedName("pickup_pincode")
        private String pickup_pincode;

        @SerializedName("promo_code")
        private String promo_code;

        @SerializedName("receiver_mobile")
        private String receiver_mobile;

        @SerializedName("return_trip")
        private String returnTrip;

        @SerializedName("return_trip_time")
        private String returnTripTime;

        @SerializedName("schedule_time")
        private String scheduleTime;

        @SerializedName("user_id")
        private String user_id;

        @SerializedName("weight")
        private String weight;

        public String getDelivery_charge() {
            return this.delivery_charge;
        }

        public String getDetails() {
            return this.details;
        }

        public String getDistance() {
            return this.distance;
        }

        public String getDrop_address() {
            return this.drop_address;
        }

        public String getDrop_lat() {
            return this.drop_lat;
        }

        public String getDrop_lng() {
            return this.drop_lng;
        }

        public String getDrop_pincode() {
            return this.drop_pincode;
        }

        public String getNeedSUV() {
            return this.needSUV;
        }

        public String getPickup_address() {
            return this.pickup_address;
        }

        public String getPickup_lat() {
            return this.pickup_lat;
        }

        public String getPickup_lng() {
            return this.pickup_lng;
        }

        public String getPickup_pincode() {
            return this.pickup_pincode;
        }

        public String getPromo_code() {
            return this.promo_code;
        }

        public String getReceiver_mobile() {
            return this.receiver_mobile;
        }

        public String getReturnTrip() {
            return this.returnTrip;
        }

        public String getReturnTripTime() {
            return this.returnTripTime;
        }

        public String getScheduleTime() {
            return this.scheduleTime;
        }

        public String getUser_id() {
            return this.user_id;
        }

        public String getWeight() {
            return this.weight;
        }

        public void setDelivery_charge(String delivery_charge) {
            this.delivery_charge = delivery_charge;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setDrop_address(String drop_address) {
            this.drop_address = drop_address;
        }

        public void setDrop_lat(String drop_lat) {
            this.drop_lat = drop_lat;
        }

        public void setDrop_lng(String drop_lng) {
            this.drop_lng = drop_lng;
        }

        public void setDrop_pincode(String drop_pincode) {
            this.drop_pincode = drop_pincode;
        }

        public void setNeedSUV(String needSUV) {
            this.needSUV = needSUV;
        }

        public void setPickup_address(String pickup_address) {
            this.pickup_address = pickup_address;
        }

        public void setPickup_lat(String pickup_lat) {
            this.pickup_lat = pickup_lat;
        }

        public void setPickup_lng(String pickup_lng) {
            this.pickup_lng = pickup_lng;
        }

        public void setPickup_pincode(String pickup_pincode) {
            this.pickup_pincode = pickup_pincode;
        }

        public void setPromo_code(String promo_code) {
            this.promo_code = promo_code;
        }

        public void setReceiver_mobile(String receiver_mobile) {
            this.receiver_mobile = receiver_mobile;
        }

        public void setReturnTrip(String returnTrip) {
            this.returnTrip = returnTrip;
        }

        public void setReturnTripTime(String returnTripTime) {
            this.returnTripTime = returnTripTime;
        }

        public void setScheduleTime(String scheduleTime) {
            this.scheduleTime = scheduleTime;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }


    /**
     * Reply for an order placement; Request_ID is read from the key of the same name and stays
     * null when the reply has no such key.
     */
    public static class PlaceDeliveryOrderRes extends BaseRes  {

        @SerializedName("Request_ID")
        private String Request_ID;

        public String getRequest_ID() {
            return Request_ID;
        }

        /**
         * The parameter differs from the field only in letter case, so this plain assignment
         * reaches the field without needing this.
         */
        public void setRequest_ID(String request_ID) {
            Request_ID = request_ID;
        }
    }

}
