package com.gallarex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A category the provider picked, under the same JSON names as CategoryRes.CategoryData.
 */
public class SelectedCategoryModel {
    @SerializedName("Category_ID")
    @Expose
    private int categoryId;
    @SerializedName("Category_Name")
    @Expose
    private String categoryName;

    public SelectedCategoryModel(int categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }
}
