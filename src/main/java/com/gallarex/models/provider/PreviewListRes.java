/*
 * Maps a preview-list response: an image path, a list of category previews and a list of pincodes.
 * Each Preview carries a category's ids, name, image, text and delivery value, together with the
 * providers listed under it, reusing ProviderListRes.Provider for those entries. It only holds the
 * values Gson parses; nothing here computes or checks them.
 */
package com.gallarex.models.provider;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseRes;

import java.util.ArrayList;

public class PreviewListRes extends BaseRes
{
    /**
     * A non-static inner class that also extends BaseRes, so Gson fills both the fields declared
     * here and any it inherits.
     */
    public class Preview extends BaseRes
    {

        /**
         * All ids in this response are strings, while the request classes send category_id and
         * subcategory_id as ints, so comparing them needs a conversion.
         */
        @SerializedName("category_id")
        @Expose
        private String Category_ID;
        @SerializedName("Category_Name")
        @Expose
        private String categoryName;
        @SerializedName("Category_Image")
        @Expose
        private String categoryImage;
        @SerializedName("category_text")
        @Expose
        private String category_text;


        /**
         * Provider entries use the same shape as ProviderListRes.Provider, so code written against
         * that class handles them too. If the key is missing, the list is null, not empty.
         */
        @SerializedName("providers")
        @Expose
        private ArrayList<ProviderListRes.Provider> listProvider;
        @SerializedName("subcategory_id")
        @Expose
        private String subcategory_id;
        @SerializedName("filter_id")
        @Expose
        private String filter_id;
        @SerializedName("Delivery")
        @Expose
        private String delivery;

        public String getCategoryImage() {
            return categoryImage;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getCategory_ID() {
            return Category_ID;
        }


        public String getCategory_text() {
            return category_text;
        }

        public String getDelivery() {
            return delivery;
        }

        public String getFilter_id() {
            return filter_id;
        }

        public ArrayList<ProviderListRes.Provider> getListProvider() {
            return listProvider;
        }

        public String getSubcategory_id() {
            return subcategory_id;
        }

        public void setCategoryImage(String categoryImage) {
            this.categoryImage = categoryImage;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setCategory_ID(String category_ID) {
            Category_ID = category_ID;
        }


        public void setCategory_text(String category_text) {
            this.category_text = category_text;
        }

        public void setDelivery(String delivery) {
            this.delivery = delivery;
        }

        public void setFilter_id(String filter_id) {
            this.filter_id = filter_id;
        }

        public void setListProvider(ArrayList<ProviderListRes.Provider> listProvider) {
            this.listProvider = listProvider;
        }

        public void setSubcategory_id(String subcategory_id) {
            this.subcategory_id = subcategory_id;
        }
    }
    /**
     * Image_Path is returned once at the top level, alongside the per-preview Category_Image
     * values.
     */
    @SerializedName("Image_Path")
    @Expose
    private String ImagePath;
    @SerializedName("category_list")
    @Expose
    private ArrayList<Preview> listPreview;

    /**
     * Pincodes stay raw strings; a missing key leaves the list null.
     */
    @SerializedName("pincodes")
    @Expose
    private ArrayList<String> pincodes;

    public String getImagePath() {
        return ImagePath;
    }

    public ArrayList<Preview> getListPreview() {
        return listPreview;
    }

    public ArrayList<String> getPincodes() {
        return pincodes;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    public void setListPreview(ArrayList<Preview> listPreview) {
        this.listPreview = listPreview;
    }

    public void setPincodes(ArrayList<String> pincodes) {
        this.pincodes = pincodes;
    }
}
