/*
 * Gson model for one match category. Each @SerializedName maps a JSON key onto a field, e.g.
 * "Match_CatName" fills catName. Keys missing from the JSON leave the String fields null and the
 * int fields 0.
 */
package com.gallarex.ui;

import com.google.gson.annotations.SerializedName;

public class MatchCategory {

    @SerializedName("Match_CatName")
    private String catName;

    @SerializedName("Match_SubCatName")
    private String subCatName;

    @SerializedName("Match_Filter")
    private String filter;

    @SerializedName("Match_Filter_ID")
    private String filterId;

    @SerializedName("Match_subcategory_id")
    private String subcategoryId;

    /**
     * Category id is an int, while subcategory and filter ids are strings, so Gson needs a numeric
     * JSON value for "Match_category_id".
     */
    @SerializedName("Match_category_id")
    private int categoryId;

    /**
     * Read from the plain "range" key, without the Match_ prefix the other keys use.
     */
    @SerializedName("range")
    private int range;

    public String getCatName() {
        return catName;
    }

    public String getSubCatName() {
        return subCatName;
    }

    public String getFilter() {
        return filter;
    }

    public String getFilterId() {
        return filterId;
    }

    public String getSubcategoryId() {
        return subcategoryId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getRange() {
        return range;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public void setSubCatName(String subCatName) {
        this.subCatName = subCatName;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

    public void setSubcategoryId(String subcategoryId) {
        this.subcategoryId = subcategoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setRange(int range) {
        this.range = range;
    }
}
