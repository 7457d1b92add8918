/*
 * Request body carrying a rating and review string for a provider and a request, together with the
 * user ID and an int favourite flag; toString serializes it with Gson. The field set is that of
 * AddFavouriteReq plus Rating and Review.
 */
package com.gallarex.models.feedback;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedbackReq {
    @SerializedName("User_ID")
    @Expose
    private String userID;

    @SerializedName("IS_Favourite")
    @Expose
    private int IS_Favourite;

    @SerializedName("Provider_ID")
    @Expose
    private Integer Provider_ID;

    @SerializedName("Request_ID")
    @Expose
    private Integer Request_ID;

    /**
     * A String, not a number, so Gson writes it quoted: setting "4" gives "Rating":"4". Any
     * numeric form or range is up to the caller.
     */
    @SerializedName("Rating")
    @Expose
    private String Rating;

    @SerializedName("Review")
    @Expose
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

    /**
     * Builds a new Gson on each call and leaves null fields out. Leaving Review unset omits its
     * key rather than sending null, while the int IS_Favourite is always written.
     */
    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
