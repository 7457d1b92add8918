/*
 * Decodes an order-detail reply: Gson fills OrderDetailResponse, putting the object under the
 * "data" key into an OrderDetailModel alongside whatever BaseRes holds. The model nests a
 * DriverDetails, a MerchantDetails, a list of StatusDetails and a list of PickupDropData. Each
 * PickupDropData pairs one PickupDetails pickup with a list of PickupDetails receivers. Most
 * fields lack @SerializedName, so Gson matches them to JSON keys by exact field name, and renaming
 * one silently stops it being filled. Every type implements Serializable, and nothing checks or
 * converts values, so amounts, coordinates and dates stay raw strings for callers to parse.
 */
package com.gallarex.models.jobRequest;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseRes;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A reply with no "data" key leaves orderDetailModel null, so callers must null-check
 * getOrderDetailModel before reading any order field.
 */
public class OrderDetailResponse extends BaseRes implements Serializable {

    @Expose
    @SerializedName("data")
    private OrderDetailModel orderDetailModel;

    public OrderDetailModel getOrderDetailModel() {
        return orderDetailModel;
    }

    public void setOrderDetailModel(OrderDetailModel orderDetailModel) {
        this.orderDetailModel = orderDetailModel;
    }

    /**
     * One entry of the order's status history, filled by field-name matching from the keys flag,
     * status_datetime and status_text. The date is left as an unparsed string.
     */
    public static class StatusDetails implements Serializable {
        private String flag;
        private String status_datetime;
        private String status_text;

        public String getFlag() {
            return flag;
        }

        public String getStatus_datetime() {
            return status_datetime;
        }

        public String getStatus_text() {
            return status_text;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setStatus_datetime(String status_datetime) {
            this.status_datetime = status_datetime;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }
    }

    /**
     * Driver and vehicle data, all strings matched by field name. Even ratings is kept as text, so
     * comparing or averaging it needs parsing first.
     */
    public static class DriverDetails implements Serializable {
        private String country_code;
        private String driver_id;
        private String driver_name;
        private String mobile_no;
        private String profile_picture;
        private String ratings;
        private String vehicle_color;
        private String vehicle_name;
        private String vehicle_number;

        public String getCountry_code() {
            return country_code;
        }

        public String getDriver_id() {
            return driver_id;
        }
        /**
         * Joins the two parts by plain string concatenation with no separator, so country_code
         * "+1" and mobile_no "5551234" give "+15551234". Java concatenation turns null into the
         * text "null", so a missing part appears literally: null and "5551234" give "null5551234".
         */
        public String getDriver_mobile_no_With_CountryCode() {
            return country_code + mobile_no;
        }

        public String getDriver_name() {
            return driver_name;
        }

        public String getMobile_no() {
            return mobile_no;
        }

        public String getProfile_picture() {
            return profile_picture;
        }

        public String getRatings() {
            return ratings;
        }

        public String getVehicle_color() {
            return vehicle_color;
        }

        public String getVehicle_name() {
            return vehicle_name;
        }

        public String getVehicle_number() {
            return vehicle_number;
        }

        public void setCountry_code(String country_code) {
            this.country_code = country_code;
        }

        public void setDriver_id(String driver_id) {
            this.driver_id = driver_id;
        }

        public void setDriver_name(String driver_name) {
            this.driver_name = driver_name;
        }

        public void setMobile_no(String mobile_no) {
            this.mobile_no = mobile_no;
        }

        public void setProfile_picture(String profile_picture) {
            this.profile_picture = profile_picture;
        }

        public void setRatings(String ratings) {
            this.ratings = ratings;
        }

        public void setVehicle_color(String vehicle_color) {
            this.vehicle_color = vehicle_color;
        }

        public void setVehicle_name(String vehicle_name) {
            this.vehicle_name = vehicle_name;
        }

        public void setVehicle_number(String vehicle_number) {
            this.vehicle_number = vehicle_number;
        }
    }

    /**
     * Merchant coordinates, read from the capitalised keys "Lat" and "Lng". The annotations keep
     * those keys fixed even if the fields are renamed. The values stay strings and must be parsed
     * before numeric use.
     */
    public static class MerchantDetails implements Serializable
    {@Expose
        @SerializedName("Lat")
        private String Lat;

        @Expose
        @SerializedName("Lng")
        private String Lng;

        public String getLat() {
            return Lat;
        }

        public String getLng() {
            return Lng;
        }

        public void setLat(String lat) {
            Lat = lat;
        }

        public void setLng(String lng) {
            Lng = lng;
        }
    }

    public static class OrderDetailModel implements Serializable {
        private String connection_string;
        private String customer_id;
        private String delivery_address;
        private String discount;
        /**
         * Null when the reply carries no driver_details object, so callers must null-check it
         * before reading driver fields.
         */
        private DriverDetails driver_details;
        private String driver_location_link;
        private String driver_tracking;
        private boolean is_user_rating;
        /**
         * Each element groups one pickup point with its receivers. Gson builds a fresh ArrayList
         * from the JSON array, and getLocations returns this same list, so changes made through it
         * change the model.
         */
        private ArrayList<PickupDropData> locations;
        @Expose
        @SerializedName("merchant")
        private MerchantDetails merchantDetails;
        private String order_id;
        private String order_status_datetime;
        private String order_status_text;

        private String payment_method;
        private String pickup_charge;
        private String pickup_datetime;
        private String review_done;
        private String service_fee;
        private String show_provider_info;
        /**
         * Kept in the order the JSON array lists it; nothing here sorts the entries.
         */
        private ArrayList<StatusDetails> status_details;
        private String sub_total;
        /**
         * Has no annotation, so Gson uses the key "anydelivery", while the accessors are named
         * isAny_delivery and setAny_delivery. Searching for the accessor name will not find the
         * JSON key. The field stays false when the key is absent.
         */
        private boolean anydelivery = false;
        /**
         * When reading, Gson accepts either "total_amount" or "total_price". When writing, it
         * always uses "total_amount", so toString output shows that key even if the reply used
         * total_price.
         */
        @Expose
        @SerializedName(value = "total_amount", alternate = "total_price")
        private String total_price;
        private String vehicle_type;
        private String weight;

        public String getConnection_string() {
            return connection_string;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public String getDelivery_address() {
            return delivery_address;
        }

        public String getDiscount() {
            return discount;
        }

        public DriverDetails getDriver_details() {
            return driver_details;
        }

        public String getDriver_location_link() {
            return driver_location_link;
        }

        public String getDriver_tracking() {
            return driver_tracking;
        }

        public ArrayList<PickupDropData> getLocations() {
            return locations;
        }

        public MerchantDetails getMerchantDetails() {
            return merchantDetails;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_status_datetime() {
            return order_status_datetime;
        }

        public String getOrder_status_text() {
            return order_status_text;
        }

        public String getPayment_method() {
            return payment_method;
        }

        public String getPickup_charge() {
            return pickup_charge;
        }

        public String getPickup_datetime() {
            return pickup_datetime;
        }

        public String getReview_done() {
            return review_done;
        }

        public String getService_fee() {
            return service_fee;
        }

        public String getShow_provider_info() {
            return show_provider_info;
        }

        public ArrayList<StatusDetails> getStatus_details() {
            return status_details;
        }

        public String getSub_total() {
            return sub_total;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getVehicle_type() {
            return vehicle_type;
        }

        public String getWeight() {
            return weight;
        }

        public boolean isAny_delivery() {
            return anydelivery;
        }

        /**
         * Reads a primitive field, so a reply without is_user_rating yields false rather than
         * null.
         */
        public boolean isIs_user_rating() {
            return is_user_rating;
        }

        public void setAny_delivery(boolean anydelivery) {
            this.anydelivery = anydelivery;
        }

        public void setConnection_string(String connection_string) {
            this.connection_string = connection_string;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public void setDelivery_address(String delivery_address) {
            this.delivery_address = delivery_address;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setDriver_details(DriverDetails driver_details) {
            this.driver_details = driver_details;
        }

        public void setDriver_location_link(String driver_location_link) {
            this.driver_location_link = driver_location_link;
        }

        public void setDriver_tracking(String driver_tracking) {
            this.driver_tracking = driver_tracking;
        }

        public void setIs_user_rating(boolean is_user_rating) {
            this.is_user_rating = is_user_rating;
        }

        public void setLocations(ArrayList<PickupDropData> locations) {
            this.locations = locations;
        }

        public void setMerchantDetails(MerchantDetails merchantDetails) {
            this.merchantDetails = merchantDetails;
        }

        @Override
        public String toString() {
            return new Gson().toJson(this);
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setOrder_status_datetime(String order_status_datetime) {
            this.order_status_datetime = order_status_datetime;
        }

        public void setOrder_status_text(String order_status_text) {
            this.order_status_text = order_status_text;
        }

        public void setPayment_method(String payment_method) {
            this.payment_method = payment_method;
        }

        public void setPickup_charge(String pickup_charge) {
            this.pickup_charge = pickup_charge;
        }

        public void setPickup_datetime(String pickup_datetime) {
            this.pickup_datetime = pickup_datetime;
        }

        public void setReview_done(String review_done) {
            this.review_done = review_done;
        }

        public void setService_fee(String service_fee) {
            this.service_fee = service_fee;
        }

        public void setShow_provider_info(String show_provider_info) {
            this.show_provider_info = show_provider_info;
        }

        public void setStatus_details(ArrayList<StatusDetails> status_details) {
            this.status_details = status_details;
        }

        public void setSub_total(String sub_total) {
            this.sub_total = sub_total;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public void setVehicle_type(String vehicle_type) {
            this.vehicle_type = vehicle_type;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }

    /**
     * One shape serves both the pickup point and each receiver in PickupDropData, so the same
     * fields describe both ends. Nothing here checks the values of type, status or location_index.
     */
    public static class PickupDetails implements Serializable {
        /**
         * A public field with no accessors, false by default. It is neither transient nor static,
         * so Gson fills it if a reply has an "isShow" key, and toString writes it.
         */
        public boolean isShow = false;
        private String additional_pickup_note;
        private String location_id;
        private String location_index;
        /**
         * otp and otp_required are both kept as strings, and nothing in this class links them or
         * checks one against the other.
         */
        private String otp;
        private String otp_required;
        private String parcel_details;
        private String parcel_name;
        private String parcel_weight;
        private String status;
        private String type;
        private String user_address;
        private String user_email;
        /**
         * Coordinates stay text like the merchant's Lat and Lng. A null or non-numeric value only
         * fails when a caller parses it.
         */
        private String user_lat;
        private String user_lng;
        private String user_mobile;
        private String user_name;

        public String getAdditional_pickup_note() {
            return additional_pickup_note;
        }

        public String getLocation_id() {
            return location_id;
        }

        public String getLocation_index() {
            return location_index;
        }

        public String getOtp() {
            return otp;
        }

        public String getOtp_required() {
            return otp_required;
        }

        public String getParcel_details() {
            return parcel_details;
        }

        public String getParcel_name() {
            return parcel_name;
        }

        public String getParcel_weight() {
            return parcel_weight;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getUser_address() {
            return user_address;
        }

        public String getUser_email() {
            return user_email;
        }

        public String getUser_lat() {
            return user_lat;
        }

        public String getUser_lng() {
            return user_lng;
        }

        public String getUser_mobile() {
            return user_mobile;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setAdditional_pickup_note(String additional_pickup_note) {
            this.additional_pickup_note = additional_pickup_note;
        }

        public void setLocation_id(String location_id) {
            this.location_id = location_id;
        }

        public void setLocation_index(String location_index) {
            this.location_index = location_index;
        }

        public void setOtp(String otp) {
            this.otp = otp;
        }

        public void setOtp_required(String otp_required) {
            this.otp_required = otp_required;
        }

        public void setParcel_details(String parcel_details) {
            this.parcel_details = parcel_details;
        }

        public void setParcel_name(String parcel_name) {
            this.parcel_name = parcel_name;
        }

        public void setParcel_weight(String parcel_weight) {
            this.parcel_weight = parcel_weight;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUser_address(String user_address) {
            this.user_address = user_address;
        }

        public void setUser_email(String user_email) {
            this.user_email = user_email;
        }

        public void setUser_lat(String user_lat) {
            this.user_lat = user_lat;
        }

        public void setUser_lng(String user_lng) {
            this.user_lng = user_lng;
        }

        public void setUser_mobile(String user_mobile) {
            this.user_mobile = user_mobile;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }

    /**
     * One leg of the route: a single pickup plus a list of receivers, both using PickupDetails.
     */
    public static class PickupDropData implements Serializable {

        /**
         * A public flag with no accessors, false by default as a Java boolean. Like isShow, it is
         * read from or written to JSON under its own name if present.
         */
        public boolean isShowPickup;
        private PickupDetails pickup_details;

        /**
         * Null, not empty, when the key is missing, so loops over the receivers need a null check
         * first.
         */
        private ArrayList<PickupDetails> receiver_details;

        public PickupDetails getPickup_details() {
            return pickup_details;
        }

        /**
         * Returns the stored list itself rather than a copy, so edits through it change this
         * object.
         */
        public ArrayList<PickupDetails> getReceiver_details() {
            return receiver_details;
        }

        public void setPickup_details(PickupDetails pickup_details) {
            this.pickup_details = pickup_details;
        }

        public void setReceiver_details(ArrayList<PickupDetails> receiver_details) {
            this.receiver_details = receiver_details;
        }
    }
}
