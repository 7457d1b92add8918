package com.gallarex.models.favourite;

import com.google.gson.f_2;
import com.google.gson.u.a;
import com.google.gson.u.c;

/**
 * Request model naming a user, a favourite flag, and the provider and request it applies to.
 */
public class AddFavouriteReq {
    @c("User_ID")
    @a
    private String userID;

    /**
     * IS_Favourite is a primitive int, so it is 0 unless set, while the Integer IDs below stay
     * null until set.
     */
    @c("IS_Favourite")
    @a
    private int IS_Favourite;

    @c("Provider_ID")
    @a
    private Integer Provider_ID;

    @c("Request_ID")
    @a
    private Integer Request_ID;

    public int getIS_Favourite() {
        return IS_Favourite;
    }

    public Integer getProvider_ID() {
        return Provider_ID;
    }

    public Integer getRequest_ID() {
        return Request_ID;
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

    public void setRequest_ID(Integer request_ID) {
        Request_ID = request_ID;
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
