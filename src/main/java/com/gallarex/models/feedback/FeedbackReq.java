package com.gallarex.models.feedback;

import com.google.gson.f_2;
import com.google.gson.u.a;
import com.google.gson.u.c;

/**
 * Feedback on one provider for one request. It has the same fields as AddFavouriteReq, plus Rating
 * and Review.
 */
public class FeedbackReq {
    @c("User_ID")
    @a
    private String userID;

    @c("IS_Favourite")
    @a
    private int IS_Favourite;

    @c("Provider_ID")
    @a
    private Integer Provider_ID;

    /**
     * Request_ID is an Integer and stays null until set. IS_Favourite is a primitive and defaults
     * to 0.
     */
    @c("Request_ID")
    @a
    private Integer Request_ID;

    /**
     * Rating is kept as a String, not a number. Nothing here checks its format or range.
     */
    @c("Rating")
    @a
    private String Rating;

    @c("Review")
    @a
    private String Review;

    public int getIS_Favourite() {
        return IS_Favourite;
    }

    public Integer getProvider_ID() {
        return Provider_ID;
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

    public void setIS_Favourite(int IS_Favourite) {
        this.IS_Favourite = IS_Favourite;
    }

    public void setProvider_ID(Integer provider_ID) {
        Provider_ID = provider_ID;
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

    @Override
    public String toString() {
        f_2 gson = new f_2();
        return gson.r(this);
    }
}
