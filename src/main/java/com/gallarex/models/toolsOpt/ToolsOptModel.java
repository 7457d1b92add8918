/*
 * Maps provider_id, broadcastMsg and dateStr onto String fields, next to the fields of BaseRes.
 * Nothing is parsed here: dateStr stays as the raw text from the JSON, and each field is null when
 * its key is absent.
 */
package com.gallarex.models.toolsOpt;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseRes;

public class ToolsOptModel extends BaseRes {

    @Expose
    @SerializedName("provider_id")
    private String providerID;
    @Expose
    @SerializedName("broadcastMsg")
    private String broadcastMsg;
    @Expose
    @SerializedName("dateStr")
    private String dateStr;

    public String getBroadcastMsg() {
        return broadcastMsg;
    }

    public String getDateStr() {
        return dateStr;
    }

    public String getProviderID() {
        return providerID;
    }

    public void setBroadcastMsg(String broadcastMsg) {
        this.broadcastMsg = broadcastMsg;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setProviderID(String providerID) {
        this.providerID = providerID;
    }
}
