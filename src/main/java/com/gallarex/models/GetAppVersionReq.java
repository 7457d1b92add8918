/*
 * Request carrying the device type and app version for a version check, under lowercase JSON keys
 * that differ from the capitalised field names; BaseReq.toString prints it as JSON.
 */
package com.gallarex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAppVersionReq extends BaseReq {
    @Expose
    @SerializedName("device_type")
    private String Device_Type;

    @Expose
    @SerializedName("version")
    private String Version;

    public String getDevice_Type() {
        return Device_Type;
    }

    public void setDevice_Type(String device_Type) {
        Device_Type = device_Type;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }
}
