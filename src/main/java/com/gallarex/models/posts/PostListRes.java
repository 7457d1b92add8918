/*
 * Response model for a list of posts: Gson fills postList from the JSON array under "post",
 * building one PostListData per element and setting its fields from the keys named in the
 * annotations. PostListData is a non-static inner class of PostListRes that extends BaseRes and
 * implements Serializable. Its numeric and boolean fields are primitives, so a key missing from an
 * element leaves 0 or false, while a missing string stays null.
 */
package com.gallarex.models.posts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseRes;

import java.io.Serializable;
import java.util.ArrayList;

public class PostListRes extends BaseRes {

    /**
     * postList stays null, not empty, when the response has no "post" key; a JSON [] under that
     * key gives an empty list instead.
     */
    @Expose
    @SerializedName("post")
    private ArrayList<PostListData> postList;

    /**
     * Returns the stored list itself, so adding or removing items through the result changes this
     * response.
     */
    public ArrayList<PostListData> getPostList() {
        return postList;
    }

    public void setPostList(ArrayList<PostListData> postList) {
        this.postList = postList;
    }

    /**
     * PostListData is declared inside PostListRes without static, so constructing one directly in
     * Java needs an enclosing instance, as in res.new PostListData().
     */
    public class PostListData extends BaseRes implements Serializable {
        @Expose
        @SerializedName("Request_ID")
        private int requestId;
        @Expose
        @SerializedName("Request_Date")
        private String requestDate;
        @Expose
        @SerializedName("Post_Status")
        private int postStatus;
        @Expose
        @SerializedName("Details")
        private String details;
        @Expose
        @SerializedName("Category_ID")
        private int categoryId;
        @Expose
        @SerializedName("Category_Name")
        private String categoryName;
        /**
         * Category_Range is read as an int, and a missing key leaves 0, which a caller of
         * getCategoryRange cannot tell apart from a real 0.
         */
        @Expose
        @SerializedName("Category_Range")
        private int categoryRange;
        @Expose
        @SerializedName("Category_Image")
        private String categoryImage;
        @Expose
        @SerializedName("Bid_ID")
        private int Bid_ID;
        /**
         * Assign_TO is held as a String while Bid_ID and Provider_ID are ints, so a numeric JSON
         * value for Assign_TO is kept as its text, e.g. 42 becomes "42".
         */
        @Expose
        @SerializedName("Assign_TO")
        private String AssignTO;
        @Expose
        @SerializedName("Property_ID")
        private int propertyId;
        @Expose
        @SerializedName("Property_Name")
        private String propertyName;
        @Expose
        @SerializedName("Address")
        private String address;
        /**
         * Address_ID and Preferred_ID are strings although Property_ID and Category_ID are ints,
         * so code comparing these IDs across fields must convert between the two forms.
         */
        @Expose
        @SerializedName("Address_ID")
        private String addressId;
        @Expose
        @SerializedName("Preferred_ID")
        private String preferredId;
        @Expose
        @SerializedName("Preferred_Name")
        private String preferredName;
        /**
         * isdelivery is an int flag while anydelivery is a boolean; a missing key leaves
         * isdelivery at 0 and anydelivery at false.
         */
        @Expose
        @SerializedName("isdelivery")
        private int isdelivery;
        @Expose
        @SerializedName("anydelivery")
        private boolean anydelivery;
        @Expose
        @SerializedName("Provider_Name")
        private String Provider_Name;
        @Expose
        @SerializedName("User_Image")
        private String userImage;
        @Expose
        @SerializedName("Provider_ID")
        private int providerId;


        public String getAddress() {
            return address;
        }

        public String getAddressId() {
            return addressId;
        }

        public String getAssignTO() {
            return AssignTO;
        }

        public int getBid_ID() {
            return Bid_ID;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public String getCategoryImage() {
            return categoryImage;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public int getCategoryRange() {
            return categoryRange;
        }

        public String getDetails() {
            return details;
        }

        public int getIsdelivery() {
            return isdelivery;
        }

        public int getPostStatus() {
            return postStatus;
        }

        public String getPreferredId() {
            return preferredId;
        }

        public String getPreferredName() {
            return preferredName;
        }

        public int getPropertyId() {
            return propertyId;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public int getProviderId() {
            return providerId;
        }

        public String getProvider_Name() {
            return Provider_Name;
        }

        public String getRequestDate() {
            return requestDate;
        }

        public int getRequestId() {
            return requestId;
        }

        public String getUserImage() {
            return userImage;
        }

        /**
         * The boolean getter uses the is prefix, so bean-style tools see the property as
         * "anydelivery"; Gson ignores getters and works on the field.
         */
        public boolean isAnydelivery() {
            return anydelivery;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }

        public void setAnydelivery(boolean anydelivery) {
            this.anydelivery = anydelivery;
        }

        public void setAssignTO(String assignTO) {
            AssignTO = assignTO;
        }

        public void setBid_ID(int bid_ID) {
            Bid_ID = bid_ID;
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

        public void setCategoryRange(int categoryRange) {
            this.categoryRange = categoryRange;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public void setIsdelivery(int isdelivery) {
            this.isdelivery = isdelivery;
        }

        public void setPostStatus(int postStatus) {
            this.postStatus = postStatus;
        }

        public void setPreferredId(String preferredId) {
            this.preferredId = preferredId;
        }

        public void setPreferredName(String preferredName) {
            this.preferredName = preferredName;
        }

        public void setPropertyId(int propertyId) {
            this.propertyId = propertyId;
        }

        public void setPropertyName(String propertyName) {
            this.propertyName = propertyName;
        }

        public void setProviderId(int providerId) {
            this.providerId = providerId;
        }

        public void setProvider_Name(String provider_Name) {
            Provider_Name = provider_Name;
        }

        public void setRequestDate(String requestDate) {
            this.requestDate = requestDate;
        }

        public void setRequestId(int requestId) {
            this.requestId = requestId;
        }

        public void setUserImage(String userImage) {
            this.userImage = userImage;
        }

    }
}
