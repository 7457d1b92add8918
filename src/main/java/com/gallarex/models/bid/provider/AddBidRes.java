/*
 * Response to adding a bid: the shared BaseRes fields plus the IS_Cancel value, which stays null
 * when the reply omits that key.
 */
package com.gallarex.models.bid.provider;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseRes;

public class AddBidRes extends BaseRes {

    @SerializedName("IS_Cancel")
    @Expose
    private Integer isCancel;

    public Integer getIsCancel() {
        return isCancel;
    }

    public void setIsCancel(Integer isCancel) {
        this.isCancel = isCancel;
    }
}
