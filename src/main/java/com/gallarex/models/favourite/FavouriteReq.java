package com.gallarex.models.favourite;

import com.google.gson.f_2;
import com.google.gson.u.a;
import com.google.gson.u.c;

/**
 * Request model for a user's favourites. User_Flag is a primitive int, so it is 0 unless set.
 */
public class FavouriteReq {
    @c("User_ID")
    @a
    private String userID;

    @c("User_Flag")
    @a
    private int User_Flag;

    public String getUserID() {
        return userID;
    }

    public int getUser_Flag() {
        return User_Flag;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUser_Flag(int user_Flag) {
        User_Flag = user_Flag;
    }

    @Override
    public String toString() {
        f_2 gson = new f_2();
        return gson.r(this);
    }
}
