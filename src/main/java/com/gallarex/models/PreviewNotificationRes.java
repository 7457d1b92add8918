/*
 * Deserializes a notification list reply: Gson fills PreviewNotificationRes with an ArrayList of
 * Notification entries taken from the "notification" key. Each entry holds ids, type and status
 * codes, timestamps, texts, a price, and the other party's name and image. Codes arrive as ints
 * and dates as unparsed Strings, so interpreting them is left to callers. Common status fields
 * come from BaseRes.
 */
package com.gallarex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PreviewNotificationRes extends BaseRes {

    @SerializedName("notification")
    @Expose
    private ArrayList<Notification> notification = null;

    public ArrayList<Notification> getNotification() {
        return notification;
    }

    public void setNotification(ArrayList<Notification> notification) {
        this.notification = notification;
    }


    /**
     * Declared as a non-static inner class, so an instance created with new in code needs an
     * enclosing PreviewNotificationRes and holds a reference to it.
     */
    public class Notification {

        /**
         * Int fields default to 0 when their key is missing, so a 0 in Bid_ID, Request_ID or the
         * type and status codes cannot be told apart from an absent value.
         */
        @SerializedName("Bid_ID")
        @Expose
        private int Bid_ID;
        @SerializedName("Date_Time")
        @Expose
        private String Date_Time;
        @SerializedName("Message")
        @Expose
        private String Message;
        @SerializedName("Notification_Type")
        @Expose
        private int Notification_Type;
        @SerializedName("Post_Status")
        @Expose
        private int Post_Status;
        @SerializedName("Request_ID")
        @Expose
        private int Request_ID;
        @SerializedName("Category_Name")
        @Expose
        private String categoryName;
        @SerializedName("created_date")
        @Expose
        private String created_date;
        /**
         * Several Java names differ from their JSON keys: User_ID is read into customerId,
         * Is_Other_User_Complete_Job into isOther, start_datetime into start_datetimev,
         * Category_Name into categoryName and Other_User into otherUser. Anyone tracing a key
         * through the code has to go by these annotations.
         */
        @SerializedName("User_ID")
        @Expose
        private int customerId;
        @SerializedName("Details")
        @Expose
        private String details;
        @SerializedName("end_datetime")
        @Expose
        private String end_datetime;
        @SerializedName("Is_Other_User_Complete_Job")
        @Expose
        private int isOther;
        /**
         * is_feedback_given arrives as an int, not a boolean, so its getter hands back the raw
         * number for callers to compare.
         */
        @SerializedName("is_feedback_given")
        @Expose
        private int is_feedback_given;
        @SerializedName("Other_User")
        @Expose
        private String otherUser;
        @SerializedName("price")
        @Expose
        private String price;
        @SerializedName("start_datetime")
        @Expose
        private String start_datetimev;
        @SerializedName("text")
        @Expose
        private String text;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("User_Image")
        @Expose
        private String userImage;
        @SerializedName("User_Name")
        @Expose
        private String userName;

        public int getBid_ID() {
            return Bid_ID;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getCreated_date() {
            return created_date;
        }

        public int getCustomerId() {
            return customerId;
        }

        public String getDate_Time() {
            return Date_Time;
        }

        public String getDetails() {
            return details;
        }

        public String getEnd_datetime() {
            return end_datetime;
        }

        public int getIsOther() {
            return isOther;
        }

        public int getIs_feedback_given() {
            return is_feedback_given;
        }

        public String getMessage() {
            return Message;
        }

        public int getNotification_Type() {
            return Notification_Type;
        }

        public String getOtherUser() {
            return otherUser;
        }

        public int getPost_Status() {
            return Post_Status;
        }

        public String getPrice() {
            return price;
        }

        public int getRequest_ID() {
            return Request_ID;
        }

        public String getStart_datetimev() {
            return start_datetimev;
        }

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }

        public String getUserImage() {
            return userImage;
        }

        public String getUserName() {
            return userName;
        }

        public void setBid_ID(int bid_ID) {
            Bid_ID = bid_ID;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setCreated_date(String created_date) {
            this.created_date = created_date;
        }

        public void setCustomerId(int customerId) {
            this.customerId = customerId;
        }

        public void setDate_Time(String date_Time) {
            Date_Time = date_Time;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public void setEnd_datetime(String end_datetime) {
            this.end_datetime = end_datetime;
        }

        public void setIsOther(int isOther) {
            this.isOther = isOther;
        }

        public void setIs_feedback_given(int is_feedback_given) {
            this.is_feedback_given = is_feedback_given;
        }

        public void setMessage(String message) {
            Message = message;
        }

        public void setNotification_Type(int notification_Type) {
            Notification_Type = notification_Type;
        }

        public void setOtherUser(String otherUser) {
            this.otherUser = otherUser;
        }

        public void setPost_Status(int post_Status) {
            Post_Status = post_Status;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setRequest_ID(int request_ID) {
            Request_ID = request_ID;
        }

        public void setStart_datetimev(String start_datetimev) {
            this.start_datetimev = start_datetimev;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserImage(String userImage) {
            this.userImage = userImage;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

}
