/*
 * Receives a job-list response, decoding the "data" array into JobDetail entries, one per job,
 * alongside a verification flag and the winner fields at the top level. JobDetail is an inner
 * class that also extends BaseRes, so each entry carries BaseRes's fields in addition to its own.
 * The primitive ints isVerified, Bid_Id and isdelivery read 0 when their keys are missing, while
 * the boxed fields read null. For those three, 0 therefore cannot be told apart from an absent
 * key.
 */
package com.gallarex.models.jobRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseRes;

import java.util.ArrayList;

public class JobListRes extends BaseRes {

    /**
     * Primitive int: an absent IS_Verified key and an explicit 0 both leave 0 here.
     */
    @Expose
    @SerializedName("IS_Verified")
    private int isVerified;

    /**
     * The top-level "data" key holds the array. If it is missing, jobList stays null and
     * getJobList returns that null rather than an empty list.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<JobDetail> jobList;

    /**
     * Kept as a String, so Gson accepts a numeric or a quoted "winner" value and stores it as
     * text. Callers parse it if they need a number.
     */
    @Expose
    @SerializedName("winner")
    private String winnerNumber;

    @Expose
    @SerializedName("winner_amount")
    private String winnerAmount;

    public int getIsVerified() {
        return isVerified;
    }

    public void setIsVerified(int isVerified) {
        this.isVerified = isVerified;
    }

    /**
     * A non-static inner class of JobListRes that also inherits BaseRes, so BaseRes's fields are
     * read from each array element as well as from the top-level object.
     */
    public class JobDetail extends BaseRes {

        @Expose
        @SerializedName("Bid_Id")
        private int Bid_Id;

        /**
         * Float keeps fractional bid amounts such as 12.5. It is null when Bid_Price is missing,
         * unlike the int Bid_Id, which falls back to 0.
         */
        @Expose
        @SerializedName("Bid_Price")
        private Float Bid_Price;

        @Expose
        @SerializedName("Customer_ID")
        private Integer Customer_ID;

        /**
         * Boxed Integer read from IS_Given_Feedback. It is null when the key is absent, and
         * unboxing it then throws NullPointerException, so compare it against 1 with a null check.
         */
        @Expose
        @SerializedName("IS_Given_Feedback")
        private Integer isFeedbackGiven;

        @Expose
        @SerializedName("Average_Rating")
        private Float averageRating;

        @Expose
        @SerializedName("user_image")
        private String userImage;

        @Expose
        @SerializedName("Request_ID")
        private Integer requestID;

        @Expose
        @SerializedName("Category_Name")
        private String categoryName;

        @Expose
        @SerializedName("User_Name")
        private String userName;

        @Expose
        @SerializedName("Category_ID")
        private Integer categoryID;

        @Expose
        @SerializedName("No_Of_Review")
        private Integer noOfReview;

        @Expose
        @SerializedName("Property_Name")
        private String propertyName;

        @Expose
        @SerializedName("Address")
        private String address;

        @Expose
        @SerializedName("Preferred_Name")
        private String preferredName;

        public Float getBid_Price() {
            return Bid_Price;
        }

        public void setBid_Price(Float bid_Price) {
            Bid_Price = bid_Price;
        }

        public Integer getCustomer_ID() {
            return Customer_ID;
        }

        public void setCustomer_ID(Integer customer_ID) {
            Customer_ID = customer_ID;
        }

        public Float getAverageRating() {
            return averageRating;
        }

        public void setAverageRating(Float averageRating) {
            this.averageRating = averageRating;
        }

        public String getUserImage() {
            return userImage;
        }

        public void setUserImage(String userImage) {
            this.userImage = userImage;
        }

        public Integer getRequestID() {
            return requestID;
        }

        public void setRequestID(Integer requestID) {
            this.requestID = requestID;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public Integer getCategoryID() {
            return categoryID;
        }

        public void setCategoryID(Integer categoryID) {
            this.categoryID = categoryID;
        }

        public Integer getNoOfReview() {
            return noOfReview;
        }

        public void setNoOfReview(Integer noOfReview) {
            this.noOfReview = noOfReview;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public void setPropertyName(String propertyName) {
            this.propertyName = propertyName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPreferredName() {
            return preferredName;
        }

        public void setPreferredName(String preferredName) {
            this.preferredName = preferredName;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public String getRequestDate() {
            return requestDate;
        }

        public void setRequestDate(String requestDate) {
            this.requestDate = requestDate;
        }

        public Integer getPropertyID() {
            return propertyID;
        }

        public void setPropertyID(Integer propertyID) {
            this.propertyID = propertyID;
        }

        public Integer getPreferredID() {
            return preferredID;
        }

        public void setPreferredID(Integer preferredID) {
            this.preferredID = preferredID;
        }

        public Integer getAddressID() {
            return addressID;
        }

        public void setAddressID(Integer addressID) {
            this.addressID = addressID;
        }

        @Expose
        @SerializedName("Details")
        private String details;

        @Expose
        @SerializedName("Request_Date")
        private String requestDate;

        @Expose
        @SerializedName("Property_ID")
        private Integer propertyID;

        @Expose
        @SerializedName("Preferred_ID")
        private Integer preferredID;

        @Expose
        @SerializedName("Address_ID")
        private Integer addressID;

        public Integer getIsFeedbackGiven() {
            return isFeedbackGiven;
        }

        public void setIsFeedbackGiven(Integer isFeedbackGiven) {
            this.isFeedbackGiven = isFeedbackGiven;
        }

        public int getBid_Id() {
            return Bid_Id;
        }

        public void setBid_Id(int bid_Id) {
            Bid_Id = bid_Id;
        }

        /**
         * Maps Is_Delivery to a primitive int, so an entry without that key reads 0, the same as
         * an explicit 0.
         */
        @Expose
        @SerializedName("Is_Delivery")
        private int isdelivery;

        public int getIsdelivery() {
            return isdelivery;
        }

        public void setIsdelivery(int isdelivery) {
            this.isdelivery = isdelivery;
        }
    }

    public String getWinnerNumber() {
        return winnerNumber;
    }

    public void setWinnerNumber(String winnerNumber) {
        this.winnerNumber = winnerNumber;
    }

    public String getWinnerAmount() {
        return winnerAmount;
    }

    public void setWinnerAmount(String winnerAmount) {
        this.winnerAmount = winnerAmount;
    }

    /**
     * Returns the deserialized list itself, not a copy, so edits made through it change this
     * response.
     */
    public ArrayList<JobDetail> getJobList() {
        return jobList;
    }

    public void setJobList(ArrayList<JobDetail> jobList) {
        this.jobList = jobList;
    }
}
