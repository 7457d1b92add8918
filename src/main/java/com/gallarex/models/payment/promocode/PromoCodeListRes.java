/*
 * Response model for a coupon code list. Gson fills the inherited BaseRes fields and maps each
 * Coupon_Code_List entry onto the inner CouponCode class.
 */
package com.gallarex.models.payment.promocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseRes;

import java.util.ArrayList;

public class PromoCodeListRes extends BaseRes {
    @SerializedName("Coupon_Code_List")
    @Expose
    private ArrayList<CouponCode> listProviders;

    public ArrayList<CouponCode> getListProviders() {
        return listProviders;
    }

    public void setListProviders(ArrayList<CouponCode> listProviders) {
        this.listProviders = listProviders;
    }

    /**
     * Non-static inner class that also extends BaseRes, so each entry carries the BaseRes fields
     * too; creating one directly needs an enclosing PromoCodeListRes.
     */
    public class CouponCode extends BaseRes {
        @SerializedName("Code")
        @Expose
        private String code;
        /**
         * Boxed Integer fields stay null when their key is missing, so unboxing getCodeId or
         * getDiscountType into an int throws NullPointerException in that case.
         */
        @SerializedName("Code_ID")
        @Expose
        private Integer codeId;
        @SerializedName("Discount")
        @Expose
        private String discount;
        @SerializedName("Discount_Type")
        @Expose
        private Integer discountType;

        public String getCode() {
            return code;
        }

        public Integer getCodeId() {
            return codeId;
        }

        public String getDiscount() {
            return discount;
        }

        public Integer getDiscountType() {
            return discountType;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCodeId(Integer codeId) {
            this.codeId = codeId;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setDiscountType(Integer discountType) {
            this.discountType = discountType;
        }
    }
}
