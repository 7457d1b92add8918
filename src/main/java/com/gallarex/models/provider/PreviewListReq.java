/*
 * Describes a preview-list request for one provider and category at a location. Unlike the sibling
 * requests, both ids are strings and Range is a boxed Integer, which changes what the JSON from
 * toString contains.
 */
package com.gallarex.models.provider;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PreviewListReq
{
    @SerializedName("Provider_ID")
    @Expose
    private String Provider_ID;
    @SerializedName("Category_ID")
    @Expose
    private String Category_ID;
    @SerializedName("Lat")
    @Expose
    private String lat;
    @SerializedName("Lng")
    @Expose
    private String lng;
    /**
     * Boxed so it can be left unset: a null range is omitted from the JSON. User_ID is an int, so
     * it is always written, as 0 when never set.
     */
    @SerializedName("Range")
    @Expose
    private Integer range;
    @SerializedName("User_ID")
    @Expose
    private int user;

    public String getCategory_ID() {
        return Category_ID;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getProvider_ID() {
        return Provider_ID;
    }

    public Integer getRange() {
        return range;
    }

    public int getUser() {
        return user;
    }

    public void setCategory_ID(String category_ID) {
        Category_ID = category_ID;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setProvider_ID(String provider_ID) {
        Provider_ID = provider_ID;
    }

    public void setRange(Integer range) {
        this.range = range;
    }

    public void setUser(int user) {
        this.user = user;
    }

    @Override
    public String toString()
    {
        // Gson reads the fields directly, so the capitalised field names do not matter; the keys
        // come from SerializedName.
        return new Gson().toJson(this);
    }
}
