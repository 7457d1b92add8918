package com.gallarex.models;

import com.google.gson.u.a;
import com.google.gson.u.c;

public class CreateOrderRes extends BaseRes {
    @a
    @c("order_id")
    public String orderId;

    @a
    @c("razorkey")
    public String razorkey;

    public String getOrderId() {
        return orderId;
    }

    public String getRazorkey() {
        return razorkey;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRazorkey(String razorkey) {
        this.razorkey = razorkey;
    }
}
