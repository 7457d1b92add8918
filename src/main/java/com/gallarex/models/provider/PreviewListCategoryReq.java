/*
 * Holds the request body for a category-level preview list: coordinates, range, category and user.
 * Callers fill it through the setters, and toString turns it into the JSON body using the keys
 * from the SerializedName annotations.
 */
package com.gallarex.models.provider;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PreviewListCategoryReq
{
    /**
     * Latitude and longitude are kept as strings, so they are sent exactly as the caller formats
     * them and not as JSON numbers.
     */
    @SerializedName("Lat")
    @Expose
    private String lat;
    @SerializedName("Lng")
    @Expose
    private String lng;
    @SerializedName("Range")
    @Expose
    private int range;
    @SerializedName("category_id")
    @Expose
    private int category_id;

    @SerializedName("User_ID")
    @Expose
    private int user;

    public int getCategory_id() {
        return category_id;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public int getRange() {
        return range;
    }

    public int getUser() {
        return user;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setRange(int range) {
        this.range = range;
    }

    public void setUser(int user) {
        this.user = user;
    }

    @Override
    public String toString()
    {
        // A plain Gson instance ignores Expose and writes every field. The int fields can never be
        // null, so Range, category_id and User_ID always appear, as 0 if unset.
        return new Gson().toJson(this);
    }
}
