/*
 * Reply carrying the duty flag from key onduty and text from status_text. The fields are public as
 * well as reachable through getters, and a missing onduty key leaves the value at 0.
 */
package com.gallarex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateDutyStatusRes extends BaseRes {

    @SerializedName("onduty")
    @Expose
    public int onDuty;

    @SerializedName("status_text")
    @Expose
    public String statusText;

    public int getOnDuty() {
        return onDuty;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setOnDuty(int onDuty) {
        this.onDuty = onDuty;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }
}
