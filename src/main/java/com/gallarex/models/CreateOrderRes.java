/*
 * Order creation response that adds to BaseRes an order id and a key read from "razorkey"; both
 * are strings with public fields and matching accessors.
 */
package com.gallarex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateOrderRes extends BaseRes {
    @Expose
    @SerializedName("order_id")
    public String orderId;

    @Expose
    @SerializedName("razorkey")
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
