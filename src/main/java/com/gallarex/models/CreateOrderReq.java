package com.gallarex.models;

import com.google.gson.f_2;
import com.google.gson.u.a;
import com.google.gson.u.c;

public class CreateOrderReq {
    @a
    @c("Amount")
    private Integer amount;

    @a
    @c("User_ID")
    private String userID;

    public Integer getAmount() {
        return amount;
    }

    public String getUserID() {
        return userID;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    @Override
    public String toString() {
        return new f_2().r(this);
    }
}
