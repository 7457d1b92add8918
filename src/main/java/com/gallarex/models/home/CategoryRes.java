/*
 * Maps a response onto objects that Gson fills. It carries a three-level tree of categories,
 * property types and filters, lists of preferred-time choices and offers, and four single string
 * values. CategoryData holds a list of Subcategory, each Subcategory holds a list of Filter, and
 * every level keeps its own int IS_Selected read from the payload. All nested types are inner
 * classes, and only PreferredTime, CategoryData and their Gson toString produce JSON text.
 */
package com.gallarex.models.home;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseRes;

import java.util.ArrayList;

public class CategoryRes extends BaseRes {
    @SerializedName("category")
    private ArrayList<CategoryData> categoryList;
    @SerializedName("preferred")
    private ArrayList<PreferredTime> preferredTime;

    /**
     * Each entry holds an offer ID and an image string; the getter returns null when "offers" is
     * absent.
     */
    @SerializedName("offers")
    private ArrayList<Offers> offers;

    /**
     * Kept as the raw string from the payload; nothing in this type parses or compares it.
     */
    @SerializedName("android_version")
    @Expose
    private String android_version;

    @SerializedName("winner_amount")
    @Expose
    private String winnerAmount;

    /**
     * The "winner" key is stored in winnerNumber, and, like winner_amount, it stays a string.
     */
    @SerializedName("winner")
    @Expose
    private String winnerNumber;

    /**
     * The key contains hyphens, which no Java name can hold, so the link to javaserver rests
     * wholly on this annotation.
     */
    @SerializedName("java-api-server")
    @Expose
    private String javaserver;

    public String getAndroid_version() {
        return android_version;
    }

    public ArrayList<CategoryData> getCategoryList() {
        return categoryList;
    }

    public String getJavaserver() {
        return javaserver;
    }

    public ArrayList<Offers> getOffers() {
        return offers;
    }

    public ArrayList<PreferredTime> getPreferredTime() {
        return preferredTime;
    }

    public String getWinnerAmount() {
        return winnerAmount;
    }

    public String getWinnerNumber() {
        return winnerNumber;
    }

    public void setAndroid_version(String android_version) {
        this.android_version = android_version;
    }

    public void setCategoryList(ArrayList<CategoryData> categoryList) {
        this.categoryList = categoryList;
    }

    public void setJavaserver(String javaserver) {
        this.javaserver = javaserver;
    }

    public void setOffers(ArrayList<Offers> offers) {
        this.offers = offers;
    }

    public void setPreferredTime(ArrayList<PreferredTime> preferredTime) {
        this.preferredTime = preferredTime;
    }

    public void setWinnerAmount(String winnerAmount) {
        this.winnerAmount = winnerAmount;
    }

    public void setWinnerNumber(String winnerNumber) {
        this.winnerNumber = winnerNumber;
    }

    /**
     * Has no toString override, so printing an offer gives the default class-and-hash text rather
     * than JSON.
     */
    public class Offers {
        @SerializedName("Offer_ID")
        private int offerId;
        @SerializedName("Image")
        private String image;

        public String getImage() {
            return image;
        }

        public int getOfferId() {
            return offerId;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setOfferId(int offerId) {
            this.offerId = offerId;
        }
    }
    /**
     * One preferred-time choice: an int ID and a label string.
     */
    public class PreferredTime {
        @SerializedName("Preferred_Time_ID")
        private int preferredTimeId;
        @SerializedName("Preferred_Time")
        private String preferredTime;

        public String getPreferredTime() {
            return preferredTime;
        }

        public int getPreferredTimeId() {
            return preferredTimeId;
        }

        public void setPreferredTime(String preferredTime) {
            this.preferredTime = preferredTime;
        }

        public void setPreferredTimeId(int preferredTimeId) {
            this.preferredTimeId = preferredTimeId;
        }

        @Override
        public String toString() {
            Gson gson = new Gson();
            return gson.toJson(this);
        }
    }

    /**
     * One category entry. It marks itself java.io.Serializable, as do its nested Subcategory and
     * Filter types.
     */
    public class CategoryData implements java.io.Serializable {
        @SerializedName("Category_ID")
        private int categoryId;
        @SerializedName("Category_Name")
        private String categoryName;
        @SerializedName("Category_Image")
        private String categoryImage;
        /**
         * IS_Other and IS_Selected arrive as ints while IS_Essential is kept as a String, so
         * callers must compare each against the matching type.
         */
        @SerializedName("IS_Other")
        private int isOther;
        @SerializedName("IS_Selected")
        private int IS_Selected;
        @SerializedName("IS_Essential")
        private String isEssential;
        /**
         * Fed from the "distance_range" key; as an int it reads 0 when the key is missing.
         */
        @SerializedName("distance_range")
        private int range;

        @Expose
        @SerializedName("delivery")
        private boolean delivery;

        /**
         * The "property_type" key fills this list; it is null when the key is absent.
         */
        @SerializedName("property_type")
        private ArrayList<Subcategory> subCategory;
        public boolean isSelected;

        public int getCategoryId() {
            return categoryId;
        }

        public String getCategoryImage() {
            return categoryImage;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public int getIS_Selected() {
            return IS_Selected;
        }

        public String getIsEssential() {
            return isEssential;
        }

        public int getIsOther() {
            return isOther;
        }

        public int getRange() {
            return range;
        }

        public ArrayList<Subcategory> getSubCategory() {
            return subCategory;
        }

        public boolean isDelivery() {
            return delivery;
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

        public void setDelivery(boolean delivery) {
            this.delivery = delivery;
        }

        public void setIS_Selected(int IS_Selected) {
            this.IS_Selected = IS_Selected;
        }

        public void setIsEssential(String isEssential) {
            this.isEssential = isEssential;
        }

        public void setIsOther(int isOther) {
            this.isOther = isOther;
        }

        public void setRange(int range) {
            this.range = range;
        }

        public void setSubCategory(ArrayList<Subcategory> subCategory) {
            this.subCategory = subCategory;
        }

        /**
         * The output nests the full property-type and filter lists and also includes the
         * isSelected boolean alongside IS_Selected.
         */
        @Override
        public String toString() {
            Gson gson = new Gson();
            return gson.toJson(this);
        }


        /**
         * One entry of the "property_type" array, read from the Property_ID and Property_Name
         * keys. It has no toString override, so it only shows as JSON when printed through its
         * parent.
         */
        public class Subcategory implements java.io.Serializable {
            @SerializedName("Property_ID")
            private int subcategoryId;
            @SerializedName("Property_Name")
            private String subcategoryName;
            @SerializedName("IS_Selected")
            private int IS_Selected;

            /**
             * Filled from the "Filter" key and null when that key is missing.
             */
            @SerializedName("Filter")
            private ArrayList<Filter> filters;

            public int getSubcategoryId() {
                return subcategoryId;
            }

            public ArrayList<Filter> getFilters() {
                return filters;
            }

            public int getIS_Selected() {
                return IS_Selected;
            }

            public String getSubcategoryName() {
                return subcategoryName;
            }

            public void setFilters(ArrayList<Filter> filters) {
                this.filters = filters;
            }

            public void setIS_Selected(int IS_Selected) {
                this.IS_Selected = IS_Selected;
            }

            public void setSubcategoryId(int subcategoryId) {
                this.subcategoryId = subcategoryId;
            }

            public void setSubcategoryName(String subcategoryName) {
                this.subcategoryName = subcategoryName;
            }

            /**
             * Leaf of the tree, holding an int ID, a name and an int IS_Selected; absent ints read
             * as 0.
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
