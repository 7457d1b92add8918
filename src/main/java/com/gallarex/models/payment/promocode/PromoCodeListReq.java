package com.gallarex.models.payment.promocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseReq;

/**
 * Lists the coupon codes a user may apply.
 */
public class PromoCodeListReq extends BaseReq {
    @SerializedName("User_ID")
    @Expose
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
