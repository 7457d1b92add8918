/*
 * Response model carrying the inherited BaseRes fields and a Coupon_Code_Discount that Gson reads
 * as a float, left at 0 when the key is absent.
 */
package com.gallarex.models.payment.promocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseRes;

public class PromocodeRes extends BaseRes {
    @SerializedName("Coupon_Code_Discount")
    @Expose
    private float Coupon_Code_Discount;

    public float getCoupon_Code_Discount() {
        return Coupon_Code_Discount;
    }

    public void setCoupon_Code_Discount(float coupon_Code_Discount) {
        Coupon_Code_Discount = coupon_Code_Discount;
    }
}
