/*
 * Builds the request for previews within one subcategory of a category near a point, with range
 * and user id. It is populated through setters and rendered to JSON by toString. It has the same
 * fields as the category request plus subcategory_id.
 */
package com.gallarex.models.provider;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PreviewListSubCategoryReq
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

    /**
     * The accessor is spelled with a capital C while the JSON key is subcategory_id; the key comes
     * from the annotation, not from the accessor name.
     */
    public int getSubCategory_id()
    {
        return subcategory_id;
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

    public void setSubCategory_id(int subcategory_id)
    {
        this.subcategory_id = subcategory_id;
    }

    public void setUser(int user) {
        this.user = user;
    }

    @Override
    public String toString()
    {
        // All numeric fields are int, so every one of them appears in the output, as 0 when unset.
        return new Gson().toJson(this);
    }
}
