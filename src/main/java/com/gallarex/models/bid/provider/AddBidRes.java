package com.gallarex.models.bid.provider;

import com.google.gson.u.a;
import com.google.gson.u.c;
import com.gallarex.models.BaseRes;

public class AddBidRes extends BaseRes {

    /**
     * IS_Cancel is a boxed Integer, so it stays null until set.
     */
    @c("IS_Cancel")
    @a
    private Integer isCancel;

    public Integer getIsCancel() {
        return isCancel;
    }

    public void setIsCancel(Integer isCancel) {
        this.isCancel = isCancel;
    }
}
