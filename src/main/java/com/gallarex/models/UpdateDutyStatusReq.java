/*
 * Request body that adds only the user id, sent under the JSON key User_ID, to the fields of
 * BaseReq.
 */
package com.gallarex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateDutyStatusReq extends BaseReq {

    @SerializedName("User_ID")
    @Expose
    private String UserId;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

}
