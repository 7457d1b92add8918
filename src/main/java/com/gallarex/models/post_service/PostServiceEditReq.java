/*
 * Request model for editing a posted service request. It holds the post's text, category,
 * property, address, preferred choice, images and the request id. None of its fields carry
 * SerializedName, so toString's Gson output uses the Java field names as JSON keys, such as
 * pincode and deletedImages, along with the fields inherited from BaseReq.
 */
package com.gallarex.models.post_service;

import com.google.gson.Gson;
import com.gallarex.models.BaseReq;

import java.util.ArrayList;

public class PostServiceEditReq extends BaseReq {
    private String pincode;
    private String title;
    private String details;
    private int preferredId;
    private int isOther;
    private String preferredName;
    private String requestDate;
    private int addressId;
    private String address;
    private String propertyName;
    private int propertyId;
    /**
     * imgLimit is only stored; nothing in this class checks the images against it.
     */
    private int imgLimit;
    private int categoryId;
    private String categoryName;
    private String userId;
    private String userName;
    /**
     * requestId is a primitive int, so an edit built without setRequestId serializes requestId as
     * 0.
     */
    private int requestId;
    /**
     * setImages stores the caller's list reference and getImages returns that same list, so a
     * change made through either one shows in this request.
     */
    private ArrayList<String> images;
    /**
     * deletedImages is a single String, not a list, and this class imposes no format on how
     * several entries are joined.
     */
    private String deletedImages;

    public String getAddress() {
        return address;
    }

    public int  getAddressId() {
        return addressId;
    }

    public int  getCategoryId() {
        return categoryId;
    }

    public String  getCategoryName() {
        return categoryName;
    }

    public String  getDeletedImages() {
        return deletedImages;
    }

    public String  getDetails() {
        return details;
    }

    public ArrayList<String>  getImages() {
        return images;
    }

    public int  getImgLimit() {
        return imgLimit;
    }

    public int  getIsOther() {
        return isOther;
    }

    public String  getPincode() {
        return pincode;
    }

    public int  getPreferredId() {
        return preferredId;
    }

    public String  getPreferredName() {
        return preferredName;
    }

    public int  getPropertyId() {
        return propertyId;
    }

    public String  getPropertyName() {
        return propertyName;
    }

    public String  getRequestDate() {
        return requestDate;
    }

    public int getRequestId() {
        return requestId;
    }

    public String  getTitle() {
        return title;
    }

    public String  getUserId() {
        return userId;
    }

    public String  getUserName() {
        return userName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDeletedImages(String deletedImages) {
        this.deletedImages = deletedImages;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public void setImgLimit(int imgLimit) {
        this.imgLimit = imgLimit;
    }

    public void setIsOther(int isOther) {
        this.isOther = isOther;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setPreferredId(int preferredId) {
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

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // Default Gson serializes every non-transient field, with or without annotations, and
        // omits null ones. So an unset deletedImages or images does not appear, while every int
        // field appears, as 0 if unset.
        return new Gson().toJson(this);
    }
}
