/*
 * Response model for a notification list. Gson fills the inherited BaseRes fields plus a list
 * under the notification key, and maps each element onto the inner Notification class by its
 * SerializedName keys. Callers read the list through getNotification and then each entry's
 * getters; the setters only matter when building instances by hand.
 */
package com.gallarex.models.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseRes;

import java.util.ArrayList;

public class NotificationListRes extends BaseRes {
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
     * Non-static inner class, so code that creates one directly needs an enclosing
     * NotificationListRes instance. Every int field reads as 0 when its key is absent from the
     * entry, so a missing key cannot be told apart from a sent 0.
     */
    public class Notification {

        @SerializedName("Message")
        @Expose
        private String Message;
        /**
         * The User_ID key lands in customerId and is numeric here, while NotificationListReq sends
         * User_ID as a String.
         */
        @SerializedName("User_ID")
        @Expose
        private int customerId;
        @SerializedName("Date_Time")
        @Expose
        private String dateTime;
        /**
         * Holds the raw int from Is_Other_User_Complete_Job; this class gives its values no
         * meaning.
         */
        @SerializedName("Is_Other_User_Complete_Job")
        @Expose
        private int isOther;
        @SerializedName("Other_User")
        @Expose
        private String otherUser;
        @SerializedName("Request_ID")
        @Expose
        private int Request_ID;
        @SerializedName("Bid_ID")
        @Expose
        private int Bid_ID;
        @SerializedName("Post_Status")
        @Expose
        private int Post_Status;
        /**
         * Notification_type is stored as a plain int, and this class maps it to nothing.
         */
        @SerializedName("Notification_type")
        @Expose
        private int notificationType;
        @SerializedName("User_Name")
        @Expose
        private String userName;
        @SerializedName("User_Image")
        @Expose
        private String userImage;
        @SerializedName("Details")
        @Expose
        private String details;
        @SerializedName("Category_Name")
        @Expose
        private String categoryName;
        /**
         * created_date, Date_Time, start_datetime and end_datetime are all kept as the server's
         * strings; nothing here parses them or checks their format.
         */
        @SerializedName("created_date")
        @Expose
        private String created_date;
        @SerializedName("start_datetime")
        @Expose
        private String start_datetime;
        @SerializedName("end_datetime")
        @Expose
        private String end_datetime;
        /**
         * Gson expects a number, or a numeric string, for this int field, so a JSON true or false
         * under is_feedback_given would fail parsing.
         */
        @SerializedName("is_feedback_given")
        @Expose
        private int is_feedback_given;

        public int getBid_ID() {
            return Bid_ID;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getCreated_date() {
            return created_date;
        }

        /**
         * Returns the value read from the User_ID key.
         */
        public int getCustomerId() {
            return customerId;
        }

        public String getDateTime() {
            return dateTime;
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

        public int getNotificationType() {
            return notificationType;
        }

        public String getOtherUser() {
            return otherUser;
        }

        public int getPost_Status() {
            return Post_Status;
        }

        public int getRequest_ID() {
            return Request_ID;
        }

        public String getStart_datetime() {
            return start_datetime;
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

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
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

        public void setNotificationType(int notificationType) {
            this.notificationType = notificationType;
        }

        public void setOtherUser(String otherUser) {
            this.otherUser = otherUser;
        }

        public void setPost_Status(int post_Status) {
            Post_Status = post_Status;
        }

        public void setRequest_ID(int request_ID) {
            Request_ID = request_ID;
        }

        public void setStart_datetime(String start_datetime) {
            this.start_datetime = start_datetime;
        }

        public void setUserImage(String userImage) {
            this.userImage = userImage;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
