/*
 * Reply read from the same keys as UpdateDutyStatusRes, onduty and status_text, into public fields
 * that also have getters; a reply without onduty leaves the value at 0.
 */
package com.gallarex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateWhatsappStatusRes extends BaseRes {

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
