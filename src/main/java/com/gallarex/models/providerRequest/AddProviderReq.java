/*
 * Carries the fields sent when a provider is added or updated, and turns itself into JSON in
 * toString. There is no @SerializedName here, so Gson uses the Java field names as keys. The key
 * is therefore subcategoryIds, even though the accessors are named SubCategoryIds.
 */
package com.gallarex.models.providerRequest;

import com.google.gson.Gson;
import com.gallarex.models.BaseReq;

public class AddProviderReq extends BaseReq {
    private String userId;
    /**
     * A primitive int, so Gson always writes it, as 0 when it was never set, while String fields
     * that are still null are left out of the JSON.
     */
    private int isUpdate;
    private String categoryIds;
    private String subcategoryIds;
    private String filterIds;
    private String photoId;

    public String getCategoryIds() {
        return categoryIds;
    }

    public String getFilterIds() {
        return filterIds;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public String getPhotoId() {
        return photoId;
    }

    public String getSubCategoryIds() {
        return subcategoryIds;
    }

    public String getUserId() {
        return userId;
    }

    public void setCategoryIds(String categoryIds) {
        this.categoryIds = categoryIds;
    }

    public void setFilterIds(String filterIds) {
        this.filterIds = filterIds;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public void setSubCategoryIds(String subcategoryIds) {
        this.subcategoryIds = subcategoryIds;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The JSON also holds the instance fields inherited from BaseReq, since Gson walks superclass
     * fields too.
     */
    @Override
    public String toString() {
        // A new Gson is built on every call.
        return new Gson().toJson(this);
    }
}
