/*
 * Receives the detail of one job request, with Gson filling each field from the JSON key in its
 * @SerializedName, including a nested list of entries built from the inner image class. Scalar
 * fields are boxed, so a key missing from the response leaves null rather than 0. The keys "Image"
 * and "image" differ only in case, and since JSON keys are case-sensitive, the first fills the
 * single image string and the second fills the images list. Other response fields come from
 * BaseRes.
 */
package com.gallarex.models.jobRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseRes;

import java.util.ArrayList;

public class JobDetailRes extends BaseRes {


    @Expose
    @SerializedName("Request_ID")
    private Integer requestID;

    @Expose
    @SerializedName("IS_Other")
    private Integer iSOther;

    @Expose
    @SerializedName("Category_Name")
    private String categoryName;

    @Expose
    @SerializedName("Category_ID")
    private Integer categoryID;

    @Expose
    @SerializedName("Image")
    private String image;

    @Expose
    @SerializedName("Name")
    private String name;

    @Expose
    @SerializedName("Property_Name")
    private String propertyName;

    /**
     * Float rather than Integer, so a fractional rating such as 4.5 keeps its fraction. The field
     * is null when Average_Rating is absent.
     */
    @Expose
    @SerializedName("Average_Rating")
    private Float averageRating;

    @Expose
    @SerializedName("Address")
    private String address;

    @Expose
    @SerializedName("Num_Review")
    private Integer numReview;

    @Expose
    @SerializedName("Property_ID")
    private Integer propertyID;

    @Expose
    @SerializedName("Preferred_ID")
    private Integer preferredID;

    @Expose
    @SerializedName("Preferred_Name")
    private String preferredName;

    @Expose
    @SerializedName("Details")
    private String details;

    @Expose
    @SerializedName("Post_Status")
    private Integer Post_Status;

    @Expose
    @SerializedName("Request_Date")
    private String requestDate;

    @Expose
    @SerializedName("Address_ID")
    private Integer addressID;

    @Expose
    @SerializedName("User_ID")
    private Integer userID;

    @Expose
    @SerializedName("Provider_ID")
    private Integer providerId;

    @Expose
    @SerializedName("Customer_Phone")
    private String customerPhone;

    @Expose
    @SerializedName("Title")
    private String title;

    /**
     * Maps the lower-case "image" array, with each element becoming one image instance. A missing
     * key leaves the list null rather than empty, so callers that iterate it need a null check
     * first.
     */
    @Expose
    @SerializedName("image")
    private ArrayList<image> images;




    /**
     * A non-static inner class, so by the language rules each instance belongs to an enclosing
     * JobDetailRes. Image_ID is a primitive int and reads 0 when an entry has no Image_ID key.
     */
    public class image {
        @Expose
        @SerializedName("Image_ID")
        private int Image_ID;

        @Expose
        @SerializedName("Image")
        private String Image;

        public int getImage_ID() {
            return Image_ID;
        }

        public void setImage_ID(int image_ID) {
            Image_ID = image_ID;
        }

        public String getImage() {
            return Image;
        }

        public void setImage(String image) {
            Image = image;
        }
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public Integer getProviderId() {
        return providerId;
    }

    public void setProviderId(Integer providerId) {
        this.providerId = providerId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored list reference itself, so changes made through the returned list show up
     * in this object.
     */
    public ArrayList<image> getImages() {
        return images;
    }

    public void setImages(ArrayList<image> images) {
        this.images = images;
    }

    public Integer getPost_Status() {
        return Post_Status;
    }

    public void setPost_Status(Integer post_Status) {
        Post_Status = post_Status;
    }

    public String getPreferredName() {
        return preferredName;
    }

    public void setPreferredName(String preferredName) {
        this.preferredName = preferredName;
    }

    public Integer getRequestID() {
        return requestID;
    }

    public void setRequestID(Integer requestID) {
        this.requestID = requestID;
    }

    /**
     * Both getter spellings, getISOther and getiSOther, and both setters share the single iSOther
     * field.
     */
    public Integer getISOther() {
        return iSOther;
    }

    public void setISOther(Integer iSOther) {
        this.iSOther = iSOther;
    }

    public Integer getiSOther() {
        return iSOther;
    }

    public void setiSOther(Integer iSOther) {
        this.iSOther = iSOther;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Integer getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(Integer categoryID) {
        this.categoryID = categoryID;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public Float getAverageRating() {
        return averageRating;
    }

    public void setAverageRating(Float averageRating) {
        this.averageRating = averageRating;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getNumReview() {
        return numReview;
    }

    public void setNumReview(Integer numReview) {
        this.numReview = numReview;
    }

    public Integer getPropertyID() {
        return propertyID;
    }

    public void setPropertyID(Integer propertyID) {
        this.propertyID = propertyID;
    }

    public Integer getPreferredID() {
        return preferredID;
    }

    public void setPreferredID(Integer preferredID) {
        this.preferredID = preferredID;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public Integer getAddressID() {
        return addressID;
    }

    public void setAddressID(Integer addressID) {
        this.addressID = addressID;
    }

    public Integer getUserID() {
        return userID;
    }

    public void setUserID(Integer userID) {
        this.userID = userID;
    }

}
