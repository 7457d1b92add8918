/*
 * Request body for a profile update that a caller fills through setters, with Gson writing each
 * field under the key in its @SerializedName. All values are strings except IS_Image_Update, an
 * int flag that goes out as 0 when never set. The images list and the deletedImages string carry
 * no Gson annotations, and toString, which uses a default Gson, includes every non-null field.
 */
package com.gallarex.models.profile;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProfileUpdateReq {

    @Expose
    @SerializedName("User_ID")
    private String User_ID;
    @Expose
    @SerializedName("Name")
    private String Name;
    /**
     * The JSON key is "Gender" although the field is lowercase, so the key, not the field name, is
     * what reaches the JSON.
     */
    @Expose
    @SerializedName("Gender")
    private String gender;
    @Expose
    @SerializedName("Address")
    private String Address;
    @Expose
    @SerializedName("Postal_Code")
    private String Postal_Code;
    @Expose
    @SerializedName("Date_Of_Birth")
    private String Date_Of_Birth;
    @Expose
    @SerializedName("Floor_Number")
    private String Floor_Number;
    /**
     * Lat and Lng are strings, so the caller chooses their text form, e.g. String.valueOf(12.5)
     * gives "12.5"; no number check happens here.
     */
    @Expose
    @SerializedName("Lat")
    private String Lat;
    @Expose
    @SerializedName("Lng")
    private String Lng;
    @Expose
    @SerializedName("Email")
    private String Email;
    @Expose
    @SerializedName("Phone")
    private String Phone;
    @Expose
    @SerializedName("Image")
    private String Image;
    /**
     * Reference_Refer_Code and refercode are two separate keys, "Reference_Refer_Code" and
     * "refer_code", and setting one does not set the other.
     */
    @Expose
    @SerializedName("Reference_Refer_Code")
    private String Reference_Refer_Code;
    @Expose
    @SerializedName("refer_code")
    private String refercode;
    @Expose
    @SerializedName("Payment_Photo_ID")
    private String paymentPic;
    @Expose
    @SerializedName("UPI_ID")
    private String UPI_ID;
    @Expose
    @SerializedName("Price")
    private String price;
    /**
     * IS_Image_Update is a primitive int, so the request carries 0 unless setIS_Image_Update is
     * called.
     */
    @Expose
    @SerializedName("IS_Image_Update")
    private int IS_Image_Update;
    @Expose
    @SerializedName("Photo_ID")
    private String Photo_ID;
    @Expose
    @SerializedName("About_Business")
    private String aboutBusiness;

    private ArrayList<String> images;
    private String deletedImages;

    public String getAboutBusiness() {
        return aboutBusiness;
    }

    public String getAddress() {
        return Address;
    }

    public String getDeletedImages() {
        return deletedImages;
    }

    public String getEmail() {
        return Email;
    }

    public String getFloor_Number() {
        return Floor_Number;
    }

    public String getGender() {
        return gender;
    }

    public int getIS_Image_Update() {
        return IS_Image_Update;
    }

    public String getImage() {
        return Image;
    }

    /**
     * Returns the stored list itself, so adding paths to the result changes this request.
     */
    public ArrayList<String> getImages() {
        return images;
    }

    public String getLat() {
        return Lat;
    }

    public String getLng() {
        return Lng;
    }

    public String getName() {
        return Name;
    }

    public String getPaymentPic() {
        return paymentPic;
    }

    public String getPhone() {
        return Phone;
    }

    public String getPhoto_ID() {
        return Photo_ID;
    }

    public String getPostal_Code() {
        return Postal_Code;
    }

    public String getDate_Of_Birth() {
        return Date_Of_Birth;
    }

    public String getPrice() {
        return price;
    }

    public String getRefercode() {
        return refercode;
    }

    public String getReference_Refer_Code() {
        return Reference_Refer_Code;
    }

    public String getUPI_ID() {
        return UPI_ID;
    }

    public String getUser_ID() {
        return User_ID;
    }

    public void setAboutBusiness(String aboutBusiness) {
        this.aboutBusiness = aboutBusiness;
    }

    public void setAddress(String address) {
        Address = address;
    }

    /**
     * deletedImages is a single string rather than a list, so how several entries are combined
     * into it is up to the caller.
     */
    public void setDeletedImages(String deletedImages) {
        this.deletedImages = deletedImages;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setFloor_Number(String floor_Number) {
        Floor_Number = floor_Number;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIS_Image_Update(int IS_Image_Update) {
        this.IS_Image_Update = IS_Image_Update;
    }

    public void setImage(String image) {
        Image = image;
    }

    /**
     * Keeps the passed list rather than a copy, so later changes to that list show up in this
     * request.
     */
    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public void setLat(String lat) {
        Lat = lat;
    }

    public void setLng(String lng) {
        Lng = lng;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPaymentPic(String paymentPic) {
        this.paymentPic = paymentPic;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setPhoto_ID(String photo_ID) {
        Photo_ID = photo_ID;
    }

    public void setPostal_Code(String postal_Code) {
        Postal_Code = postal_Code;
    }

    public void setDate_Of_Birth(String date_Of_Birth) {
        Date_Of_Birth = date_Of_Birth;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRefercode(String refercode) {
        this.refercode = refercode;
    }

    public void setReference_Refer_Code(String reference_Refer_Code) {
        Reference_Refer_Code = reference_Refer_Code;
    }

    public void setUPI_ID(String UPI_ID) {
        this.UPI_ID = UPI_ID;
    }

    public void setUser_ID(String user_ID) {
        User_ID = user_ID;
    }

    /**
     * toString returns Gson's toJson output for this object, from a new Gson on each call, so logging or
     * concatenating the request goes through Gson rather than Object's default form.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

}
