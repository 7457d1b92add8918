/*
 * Maps a response onto objects that Gson fills. Its top level holds int IS_Provider, IS_Subscribed
 * and IS_Verified values, an int subscription charge, a Photo_ID string and a tree under
 * "category_list". SelectedCategoryData holds a list of SelectedSubCategoryData, each holding a
 * list of Filter, and each level keeps an int selection value. Only SelectedCategoryData overrides
 * toString. Every getter returns the stored value or list reference unchanged.
 */
package com.gallarex.models.home;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseRes;

import java.util.ArrayList;

public class ProviderDetailRes extends BaseRes {
    @Expose
    @SerializedName("IS_Provider")
    private int isProvider;

    @Expose
    @SerializedName("Photo_ID")
    private String Photo_ID;

    @Expose
    @SerializedName("IS_Subscribed")
    private int isSubscribed;

    /**
     * The IS_Verified key is held in isVerify; like the other flags it is an int that reads 0 when
     * the key is missing.
     */
    @Expose
    @SerializedName("IS_Verified")
    private int isVerify;

    /**
     * Whole numbers only: a value such as 9.5 cannot be read into this int, and Gson throws
     * JsonSyntaxException.
     */
    @Expose
    @SerializedName("Subscription_Charge")
    private int subscriptionCharge;

    /**
     * Filled from "category_list"; null when that key is absent.
     */
    @Expose
    @SerializedName("category_list")
    private ArrayList<SelectedCategoryData> categoryList;


    public ArrayList<SelectedCategoryData> getCategoryList() {
        return categoryList;
    }

    public int getIsProvider() {
        return isProvider;
    }

    public int getIsSubscribed() {
        return isSubscribed;
    }

    public int getIsVerify() {
        return isVerify;
    }

    public String getPhoto_ID() {
        return Photo_ID;
    }

    public int getSubscriptionCharge() {
        return subscriptionCharge;
    }

    public void setCategoryList(ArrayList<SelectedCategoryData> categoryList) {
        this.categoryList = categoryList;
    }

    public void setIsProvider(int isProvider) {
        this.isProvider = isProvider;
    }

    public void setIsSubscribed(int isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public void setIsVerify(int isVerify) {
        this.isVerify = isVerify;
    }

    public void setPhoto_ID(String photo_ID) {
        Photo_ID = photo_ID;
    }

    public void setSubscriptionCharge(int subscriptionCharge) {
        this.subscriptionCharge = subscriptionCharge;
    }

    /**
     * Unlike CategoryRes.CategoryData, this type is not Serializable. It reads its sub-list from
     * "SubCategory" rather than "property_type" and has no separate boolean selection field.
     */
    public class SelectedCategoryData {
        @SerializedName("Category_ID")
        private int categoryId;
        @SerializedName("Category_Name")
        private String categoryName;
        @SerializedName("Category_Image")
        private String categoryImage;
        /**
         * Here the IS_Selected key lands in an int named isSelected.
         */
        @SerializedName("IS_Selected")
        private int isSelected;
        /**
         * The Category_Type value is stored in isBusiness and returned unchanged as an int.
         */
        @SerializedName("Category_Type")
        private int isBusiness;

        @Expose
        @SerializedName("SubCategory")
        private ArrayList<SelectedSubCategoryData> subCategoryList;

        public int getCategoryId() {
            return categoryId;
        }

        public String getCategoryImage() {
            return categoryImage;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public int getIsBusiness() {
            return isBusiness;
        }

        public int getIsSelected() {
            return isSelected;
        }

        public ArrayList<SelectedSubCategoryData> getSubCategoryList() {
            return subCategoryList;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryImage(String categoryImage) {
            this.categoryImage = categoryImage;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setIsBusiness(int isBusiness) {
            this.isBusiness = isBusiness;
        }

        public void setIsSelected(int isSelected) {
            this.isSelected = isSelected;
        }

        public void setSubCategoryList(ArrayList<SelectedSubCategoryData> subCategoryList) {
            this.subCategoryList = subCategoryList;
        }

        @Override
        public String toString() {
            Gson gson = new Gson();
            return gson.toJson(this);
        }

        /**
         * Reads the SubCategory_ID and SubCategory_Name keys, where CategoryRes's Subcategory
         * reads Property_ID and Property_Name. It has no toString override.
         */
        public class SelectedSubCategoryData {
            @SerializedName("SubCategory_ID")
            private int subcategoryId;
            @SerializedName("SubCategory_Name")
            private String subcategoryName;
            @SerializedName("IS_Selected")
            private int isSelected;


            /**
             * Filled from the "Filter" key, null when the key is absent.
             */
            @SerializedName("Filter")
            private ArrayList<Filter> filters;

            public int getSubcategoryId() {
                return subcategoryId;
            }

            public ArrayList<Filter> getFilters() {
                return filters;
            }

            public int getIsSelected() {
                return isSelected;
            }

            public String getSubcategoryName() {
                return subcategoryName;
            }

            public void setFilters(ArrayList<Filter> filters) {
                this.filters = filters;
            }

            public void setIsSelected(int isSelected) {
                this.isSelected = isSelected;
            }

            public void setSubcategoryId(int subcategoryId) {
                this.subcategoryId = subcategoryId;
            }

            public void setSubcategoryName(String subcategoryName) {
                this.subcategoryName = subcategoryName;
            }

            /**
             * Uses the same keys as CategoryRes's Filter but is a separate type, so moving data
             * between the two means copying field by field.
             */
            public class Filter implements java.io.Serializable {
                @SerializedName("Filter_ID")
                private int filterId;

                @SerializedName("Filter_Name")
                private String filterName;

                @SerializedName("IS_Selected")
                private int IS_Selected;

                public int getFilterId() {
                    return filterId;
                }

                public String getFilterName() {
                    return filterName;
                }

                public int getIS_Selected() {
                    return IS_Selected;
                }

                public void setFilterId(int filterId) {
                    this.filterId = filterId;
                }

                public void setFilterName(String filterName) {
                    this.filterName = filterName;
                }

                public void setIS_Selected(int IS_Selected) {
                    this.IS_Selected = IS_Selected;
                }
            }
        }
    }
}
