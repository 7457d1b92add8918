/*
 * Parses a review list response. The review array becomes a list of Review objects, each mapping
 * one JSON object of reviewer, provider, rating, date and text fields. It extends BaseRes, so any
 * shared response fields live there. Data comes in from Gson and goes out through the getters, and
 * the setters let callers fill instances without Gson.
 */
package com.gallarex.models.review;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseRes;

import java.util.ArrayList;

public class ReviewRes extends BaseRes {

    /**
     * Stays null when the response has no review key, so callers must check for null before
     * iterating. An empty JSON array gives an empty list instead.
     */
    @Expose
    @SerializedName("review")
    private ArrayList<Review> review = null;

    public ArrayList<Review> getReview() {
        return review;
    }

    public void setReview(ArrayList<Review> review) {
        this.review = review;
    }
    public class Review {

        /**
         * Provider_ID and User_ID are boxed Integers, so a missing or null key gives null, and
         * unboxing that to int would throw.
         */
        @Expose
        @SerializedName("Provider_ID")
        private Integer Provider_ID;
        @Expose
        @SerializedName("User_ID")
        private Integer userID;
        /**
         * A primitive float, unlike the IDs, so an absent Rating reads as 0.0 and not null.
         */
        @Expose
        @SerializedName("Rating")
        private float rating;
        @Expose
        @SerializedName("Name")
        private String name;
        @Expose
        @SerializedName("Image")
        private String image;
        @Expose
        @SerializedName("Date_Time")
        private String dateTime;
        @Expose
        @SerializedName("Review")
        private String review;
        @Expose
        @SerializedName("Category_Name")
        private String categoryName;

        public String getCategoryName() {
            return categoryName;
        }

        public String getDateTime() {
            return dateTime;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public Integer getProvider_ID() {
            return Provider_ID;
        }

        public float getRating() {
            return rating;
        }

        public String getReview() {
            return review;
        }

        public Integer getUserID() {
            return userID;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProvider_ID(Integer provider_ID) {
            Provider_ID = provider_ID;
        }

        public void setRating(float rating) {
            this.rating = rating;
        }

        public void setReview(String review) {
            this.review = review;
        }

        public void setUserID(Integer userID) {
            this.userID = userID;
        }
    }
}
