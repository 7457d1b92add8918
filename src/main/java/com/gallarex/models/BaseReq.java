package com.gallarex.models;

import com.google.gson.f_2;

public class BaseReq {
    @Override
    public String toString() {
        return new f_2().r(this);
    }
}
