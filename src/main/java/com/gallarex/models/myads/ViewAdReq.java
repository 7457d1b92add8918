package com.gallarex.models.myads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseReq;

/**
 * Records an entry for an ad by the given phone number.
 */
public class ViewAdReq extends BaseReq {
    @SerializedName("add_id")
    @Expose
    private int adID;
    @SerializedName("phone_no")
    @Expose
    private String phoneNO;

    public void setAdID(int adID) {
        this.adID = adID;
    }

    public void setPhoneNO(String phoneNO) {
        this.phoneNO = phoneNO;
    }
}
