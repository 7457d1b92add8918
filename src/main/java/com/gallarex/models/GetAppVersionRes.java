package com.gallarex.models;

import com.google.gson.u.a;
import com.google.gson.u.c;

public class GetAppVersionRes extends BaseRes {
    @a
    @c("java-api-server")
    private String javaserver;

    @a
    @c("Version_Expired")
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
