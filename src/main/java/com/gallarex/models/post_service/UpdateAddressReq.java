/*
 * Request body for one saved address of a user, carrying an Address_ID together with Address,
 * Floor_Number and Postal_Code text. toString renders it as JSON through a default Gson instance.
 */
package com.gallarex.models.post_service;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateAddressReq {
    @SerializedName("Address")
    @Expose
    private String Address;
    /**
     * Boxed Integer, so an unset Address_ID stays null and Gson leaves the key out of the JSON.
     */
    @SerializedName("Address_ID")
    @Expose
    private Integer Address_ID;
    @SerializedName("Floor_Number")
    @Expose
    private String Floor_Number;
    /**
     * Postal_Code and Floor_Number are Strings, sent as set with no format checks.
     */
    @SerializedName("Postal_Code")
    @Expose
    private String Postal_Code;
    @SerializedName("User_ID")
    @Expose
    private String userID;

    public String getAddress() {
        return Address;
    }

    public Integer getAddress_ID() {
        return Address_ID;
    }

    public String getFloor_Number() {
        return Floor_Number;
    }

    public String getPostal_Code() {
        return Postal_Code;
    }

    public String getUserID() {
        return userID;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setAddress_ID(Integer address_ID) {
        Address_ID = address_ID;
    }

    public void setFloor_Number(String floor_Number) {
        Floor_Number = floor_Number;
    }

    public void setPostal_Code(String postal_Code) {
        Postal_Code = postal_Code;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
