/*
 * Requests one month's data for a user, and Gson maps the ID and the month to User_ID and
 * Month_No.
 */
package com.gallarex.models.dashboard;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MonthlyDataReq {

    @SerializedName("User_ID")
    @Expose
    private String userID;
    /**
     * Primitive int, so toString always includes Month_No and writes 0 if it was never set; no
     * range check is made.
     */
    @SerializedName("Month_No")
    @Expose
    private int monthNo;

    public int getMonthNo() {
        return monthNo;
    }

    public String getUserID() {
        return userID;
    }

    public void setMonthNo(int monthNo) {
        this.monthNo = monthNo;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    @Override
    public String toString() {
        return (new Gson().toJson(this));
    }
}
