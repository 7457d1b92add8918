/*
 * Mirrors FeedbackReq field for field, except that Customer_ID stands where FeedbackReq has
 * Provider_ID. The user ID, favourite flag, request ID, rating and review strings are set through
 * setters, and toString renders them as JSON with Gson.
 */
package com.gallarex.models.feedback;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProviderFeedbackReq {
    @SerializedName("User_ID")
    @Expose
    private String userID;

    @SerializedName("IS_Favourite")
    @Expose
    private int IS_Favourite;

    /**
     * Boxed Integer, so leaving it unset drops Customer_ID from the JSON instead of sending 0.
     */
    @SerializedName("Customer_ID")
    @Expose
    private Integer Customer_ID;

    @SerializedName("Request_ID")
    @Expose
    private Integer Request_ID;

    /**
     * Kept as a String and written quoted, so a rating of "5" goes out as "Rating":"5".
     */
    @SerializedName("Rating")
    @Expose
    private String Rating;

    @SerializedName("Review")
    @Expose
    private String Review;

    public Integer getCustomer_ID() {
        return Customer_ID;
    }

    public int getIS_Favourite() {
        return IS_Favourite;
    }

    public String getRating() {
        return Rating;
    }

    public Integer getRequest_ID() {
        return Request_ID;
    }

    public String getReview() {
        return Review;
    }

    public String getUserID() {
        return userID;
    }

    public void setCustomer_ID(Integer customer_ID) {
        Customer_ID = customer_ID;
    }

    public void setIS_Favourite(int IS_Favourite) {
        this.IS_Favourite = IS_Favourite;
    }

    public void setRating(String rating) {
        Rating = rating;
    }

    public void setRequest_ID(Integer request_ID) {
        Request_ID = request_ID;
    }

    public void setReview(String review) {
        Review = review;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * A plain Gson, so null Review or Rating values vanish from the text and IS_Favourite defaults
     * to 0.
     */
    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
