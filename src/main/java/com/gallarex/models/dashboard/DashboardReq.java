/*
 * Holds the dashboard request: a user ID and a start and end date, each sent under its Gson key,
 * and toString produces the JSON.
 */
package com.gallarex.models.dashboard;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DashboardReq {

    @SerializedName("User_ID")
    @Expose
    private String userID;
    /**
     * Dates are plain strings with no format or order check, so an end date before the start date
     * passes through unchanged.
     */
    @SerializedName("Start_Date")
    @Expose
    private String startDate;
    @SerializedName("End_Date")
    @Expose
    private String endDate;

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getUserID() {
        return userID;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    @Override
    public String toString() {
        return (new Gson().toJson(this));
    }
}
