/*
 * Version check response that adds to BaseRes a server string read from the "java-api-server" key
 * and a Version_Expired flag.
 */
package com.gallarex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAppVersionRes extends BaseRes {
    @Expose
    @SerializedName("java-api-server")
    private String javaserver;

    @Expose
    @SerializedName("Version_Expired")
    public boolean versionExpired;

    public String getJavaserver() {
        return javaserver;
    }

    public void setJavaserver(String javaserver) {
        this.javaserver = javaserver;
    }

    public boolean isVersionExpired() {
        return versionExpired;
    }

    public void setVersionExpired(boolean versionExpired) {
        this.versionExpired = versionExpired;
    }
}
