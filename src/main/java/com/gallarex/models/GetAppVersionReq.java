package com.gallarex.models;

import com.google.gson.u.a;
import com.google.gson.u.c;

public class GetAppVersionReq extends BaseReq {
    @a
    @c("device_type")
    private String Device_Type;

    @a
    @c("version")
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
