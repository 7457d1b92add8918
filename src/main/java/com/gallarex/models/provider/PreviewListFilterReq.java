/*
 * Carries a preview-list request narrowed to a category, subcategory and filter, together with the
 * caller's coordinates, range and user id. Fields are set one by one, and toString renders the
 * whole object as JSON under the annotated key names.
 */
package com.gallarex.models.provider;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PreviewListFilterReq
{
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
    @SerializedName("subcategory_id")
    @Expose
    private int subcategory_id;
    /**
     * The filter id is a string while the category and subcategory ids are ints, so it goes out as
     * a JSON string. If it is left null, Gson drops the filter_id key.
     */
    @SerializedName("filter_id")
    @Expose
    private String filter;

    @SerializedName("User_ID")
    @Expose
    private int user;

    public int getCategory_id() {
        return category_id;
    }

    public String getFilter()
    {
        return filter;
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

    /**
     * getSubCategory_id and getSubcategory_id read the same field, and the two matching setters
     * write it, so either spelling can be used.
     */
    public int getSubCategory_id()
    {
        return subcategory_id;
    }

    public int getSubcategory_id()
    {
        return subcategory_id;
    }

    public int getUser() {
        return user;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setFilter(String filter)
    {
        this.filter = filter;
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

    public void setSubCategory_id(int subcategory_id)
    {
        this.subcategory_id = subcategory_id;
    }

    public void setSubcategory_id(int subcategory_id) {
        this.subcategory_id = subcategory_id;
    }

    public void setUser(int user) {
        this.user = user;
    }

    @Override
    public String toString()
    {
        // Serialized with default Gson settings, so int fields that were never set still appear as
        // 0.
        return new Gson().toJson(this);
    }
}
