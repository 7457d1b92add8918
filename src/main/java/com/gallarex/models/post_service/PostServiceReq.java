/*
 * Request model for posting a new service request. It holds the post text, category, property,
 * address, location as lat and lng strings, the provider and preferred option, images, pincode and
 * a Delivery value. It is Serializable and is also rendered as JSON by toString. With no
 * SerializedName annotations, the JSON keys are the field names, so the Delivery field is written
 * under the capitalised key Delivery while the rest start in lower case.
 */
package com.gallarex.models.post_service;

import com.google.gson.Gson;
import com.gallarex.models.BaseReq;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implementing Serializable lets Java serialization write these fields; each field type declared
 * here, String, int or ArrayList of String, is itself serializable.
 */
public class PostServiceReq extends BaseReq implements Serializable {
    private String title;
    private String details;
    /**
     * Coordinates and distance are kept as Strings, so no numeric range or format is checked here.
     */
    private String lat;
    private String lng;
    /**
     * providerId and preferredId are ints that stay 0 when no setter is called, and Gson then
     * writes 0 for them.
     */
    private int providerId;
    private int preferredId;
    private int isOther;
    private String preferredName;
    private String requestDate;
    private int addressId;
    private String address;
    private String distance;
    private String propertyName;
    private int propertyId;
    private int imgLimit;
    private int categoryId;
    private String categoryName;
    private String userId;
    private String userName;
    /**
     * setImageList stores the caller's list reference and getImageList returns it without copying.
     */
    private ArrayList<String> imageList;
    private String pincode;
    /**
     * The capitalised field name becomes the JSON key Delivery in toString output.
     */
    private String Delivery;

    public String getAddress() {
        return address;
    }

    public int getAddressId() {
        return addressId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getDelivery() {
        return Delivery;
    }

    public String getDetails() {
        return details;
    }

    public String getDistance() {
        return distance;
    }

    public ArrayList<String> getImageList() {
        return imageList;
    }

    public int getImgLimit() {
        return imgLimit;
    }

    public int getIsOther() {
        return isOther;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getPincode() {
        return pincode;
    }

    public int getPreferredId() {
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

    public String getRequestDate() {
        return requestDate;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Returns the same field as getDelivery. The name suggests a boolean, but the value is the raw
     * string, or null if never set.
     */
    public String isDelivery() {
        return Delivery;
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

    public void setDelivery(String delivery) {
        Delivery = delivery;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
    }

    public void setImgLimit(int imgLimit) {
        this.imgLimit = imgLimit;
    }

    public void setIsOther(int isOther) {
        this.isOther = isOther;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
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

    public void setProviderId(int providerId) {
        this.providerId = providerId;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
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
        // Default Gson leaves out null fields, so an unset lat, lng or imageList is absent from
        // the JSON rather than written as null.
        return new Gson().toJson(this);
    }
}
