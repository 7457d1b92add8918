/*
 * Models for submitting a rating and review of a driver for one request. DriverFeedbackReq carries
 * the user, driver and request ids plus the rating and review as strings under capitalised JSON
 * keys, and BaseReq.toString prints them as JSON. DriverFeedbackRes adds nothing to BaseRes.
 */
package com.gallarex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DriverFeedbackModel {
    public static class DriverFeedbackReq extends BaseReq {
        @Expose
        @SerializedName("User_ID")
        private String User_ID;

        @Expose
        @SerializedName("Driver_ID")
        private String Driver_ID;

        @Expose
        @SerializedName("Request_ID")
        private String Request_ID;

        /**
         * The rating is a string, so no numeric range is checked here, and Gson sends it quoted.
         */
        @Expose
        @SerializedName("Rating")
        private String Rating;

        @Expose
        @SerializedName("Review")
        private String Review;

        public String getUser_ID() {
            return User_ID;
        }

        public void setUser_ID(String user_ID) {
            User_ID = user_ID;
        }

        public String getDriver_ID() {
            return Driver_ID;
        }

        public void setDriver_ID(String driver_ID) {
            Driver_ID = driver_ID;
        }

        public String getRequest_ID() {
            return Request_ID;
        }

        public void setRequest_ID(String request_ID) {
            Request_ID = request_ID;
        }

        public String getRating() {
            return Rating;
        }

        public void setRating(String rating) {
            Rating = rating;
        }

        public String getReview() {
            return Review;
        }

        public void setReview(String review) {
            Review = review;
        }
    }

    public static class DriverFeedbackRes extends BaseRes {

    }
}
