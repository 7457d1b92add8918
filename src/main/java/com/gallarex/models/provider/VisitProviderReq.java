/*
 * Records a visit to a provider, identified by the provider id together with the caller's mobile
 * number and IMEI, and serializes it with toString.
 */
package com.gallarex.models.provider;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisitProviderReq
{
    @SerializedName("Provider_ID")
    @Expose
    private Integer providerID;

    @SerializedName("mobile_no")
    @Expose
    private String mobileNo;
    @SerializedName("imei")
    @Expose
    private String imei;

    public String getImei() {
        return imei;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public Integer getProviderID() {
        return providerID;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMobileNo(String mobileNo) {
        // Once this setter has been called, null is stored as an empty string, so the mobile_no
        // key is still sent; default Gson would otherwise drop a null field.
        if(null == mobileNo)
            this.mobileNo = "";
        else
            this.mobileNo = mobileNo;
    }

    public void setProviderID(Integer providerID)
    {
        this.providerID = providerID;
    }

    @Override
    public String toString()
    {
        return new Gson().toJson(this);
    }
}
