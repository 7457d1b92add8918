/*
 * Response model for one profile, which Gson fills from the JSON keys named in the annotations,
 * including a list of selected categories typed as ProviderDetailRes.SelectedCategoryData and a
 * list of addresses typed as User.LoginRes.UserAddress. The fields mix boxed Integer with
 * primitive int and float: a missing Integer key stays null, while a missing int or float key
 * becomes 0. The getters and setters only pass values through, and the list getters hand back the
 * stored list itself.
 */
package com.gallarex.models.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseRes;
import com.gallarex.models.home.ProviderDetailRes;
import com.gallarex.models.login_register.User;

import java.util.ArrayList;

public class ProfileDetailRes extends BaseRes {

    /**
     * User_ID is an Integer here but a String in ProfileUpdateRes and in the request classes, so
     * code moving the ID between them must convert it; for example, String.valueOf(getUserID())
     * gives "null" when the key was absent.
     */
    @Expose
    @SerializedName("User_ID")
    private Integer userID;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("Price")
    private String price;
    /**
     * The field names differ from their keys: call is filled from "hidecall" and whatsapp from
     * "hidewhatsapp", so getCall and getWhatsapp return the hide flags, or 0 when the key is
     * missing.
     */
    @Expose
    @SerializedName("hidecall")
    private int call;
    @Expose
    @SerializedName("hidewhatsapp")
    private int whatsapp;
    /**
     * onduty is a primitive int, so an absent "onduty" key is indistinguishable from 0.
     */
    @Expose
    @SerializedName("onduty")
    private int onduty;
    @Expose
    @SerializedName("Image")
    private String image;
    @Expose
    @SerializedName("Email")
    private String email;
    @Expose
    @SerializedName("Phone")
    private String phone;
    @Expose
    @SerializedName("About_Business")
    private String aboutBusiness;
    /**
     * Is_Verified and IS_Email_Verified are Integer, so callers must handle null when the key is
     * absent; unboxing null, as in getIs_Verified() == 1, throws NullPointerException.
     */
    @Expose
    @SerializedName("Is_Verified")
    private Integer Is_Verified;
    @Expose
    @SerializedName("IS_Email_Verified")
    private Integer IS_Email_Verified;
    @Expose
    @SerializedName("Image_Path")
    private String imagePath;
    @Expose
    @SerializedName("Refer_Code")
    private String referCode;
    @Expose
    @SerializedName("referal_count_text")
    private String refer_sp_text;
    @Expose
    @SerializedName("Reference_Refer_Code")
    private String Reference_Refer_Code;
    @Expose
    @SerializedName("Payment_Photo_ID")
    private String paymentPic;
    @Expose
    @SerializedName("Apikey")
    private String apikey;
    /**
     * The explicit null start value matters only when the key is absent; Gson replaces it with a
     * new list when "category" is present, including an empty list for [].
     */
    @Expose
    @SerializedName("category")
    private ArrayList<ProviderDetailRes.SelectedCategoryData> category = null;

    @Expose
    @SerializedName("UPI_ID")
    private String UPI_ID;

    /**
     * Average_Rating is a float, so a missing key reads as 0.0, the same as a real zero rating;
     * No_Of_Review, by contrast, is an Integer and stays null.
     */
    @Expose
    @SerializedName("Average_Rating")
    private float Average_Rating;

    /**
     * verifyAmount is an Integer while Price and Visitors are strings, so numeric JSON for Price
     * or Visitors is kept as text, e.g. 250 becomes "250".
     */
    @Expose
    @SerializedName("verify_amount")
    private Integer verifyAmount;

    @Expose
    @SerializedName("verification_agreement")
    private String verificationAgreement;

    @Expose
    @SerializedName("user_address")
    private ArrayList<User.LoginRes.UserAddress> userAddress;

    @Expose
    @SerializedName("Photo_ID")
    private String Photo_ID;

    @Expose
    @SerializedName("No_Of_Review")
    private Integer No_Of_Review;

    @Expose
    @SerializedName("Gender")
    private String Gender;

    @Expose
    @SerializedName("Visitors")
    private String Visitors;

    public String getAboutBusiness() {
        return aboutBusiness;
    }

    public String getApikey() {
        return apikey;
    }

    public float getAverage_Rating() {
        return Average_Rating;
    }

    public int getCall() {
        return call;
    }

    /**
     * Returns the stored list itself, so sorting or filtering the result alters this response.
     */
    public ArrayList<ProviderDetailRes.SelectedCategoryData> getCategory() {
        return category;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return Gender;
    }

    public Integer getIS_Email_Verified() {
        return IS_Email_Verified;
    }

    public String getImage() {
        return image;
    }

    public String getImagePath() {
        return imagePath;
    }

    public Integer getIs_Verified() {
        return Is_Verified;
    }

    public String getName() {
        return name;
    }

    public Integer getNo_Of_Review() {
        return No_Of_Review;
    }

    public int getOnduty() {
        return onduty;
    }

    public String getPaymentPic() {
        return paymentPic;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto_ID() {
        return Photo_ID;
    }

    public String getPrice() {
        return price;
    }

    public String getReferCode() {
        return referCode;
    }

    public String getRefer_sp_text() {
        return refer_sp_text;
    }

    public String getReference_Refer_Code() {
        return Reference_Refer_Code;
    }

    public String getUPI_ID() {
        return UPI_ID;
    }

    public ArrayList<User.LoginRes.UserAddress> getUserAddress() {
        return userAddress;
    }

    public Integer getUserID() {
        return userID;
    }

    public String getVerificationAgreement() {
        return verificationAgreement;
    }

    public Integer getVerifyAmount() {
        return verifyAmount;
    }

    public String getVisitors() {
        return Visitors;
    }

    public int getWhatsapp() {
        return whatsapp;
    }

    public void setAboutBusiness(String aboutBusiness) {
        this.aboutBusiness = aboutBusiness;
    }

    public void setApikey(String apikey) {
        this.apikey = apikey;
    }

    public void setAverage_Rating(float average_Rating) {
        Average_Rating = average_Rating;
    }

    public void setCall(int call) {
        this.call = call;
    }

    public void setCategory(ArrayList<ProviderDetailRes.SelectedCategoryData> category) {
        this.category = category;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public void setIS_Email_Verified(Integer IS_Email_Verified) {
        this.IS_Email_Verified = IS_Email_Verified;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setIs_Verified(Integer is_Verified) {
        Is_Verified = is_Verified;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNo_Of_Review(Integer no_Of_Review) {
        No_Of_Review = no_Of_Review;
    }

    public void setOnduty(int onduty) {
        this.onduty = onduty;
    }

    public void setPaymentPic(String paymentPic) {
        this.paymentPic = paymentPic;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto_ID(String photo_ID) {
        Photo_ID = photo_ID;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setReferCode(String referCode) {
        this.referCode = referCode;
    }

    public void setRefer_sp_text(String refer_sp_text) {
        this.refer_sp_text = refer_sp_text;
    }

    public void setReference_Refer_Code(String reference_Refer_Code) {
        Reference_Refer_Code = reference_Refer_Code;
    }

    public void setUPI_ID(String UPI_ID) {
        this.UPI_ID = UPI_ID;
    }

    public void setUserAddress(ArrayList<User.LoginRes.UserAddress> userAddress) {
        this.userAddress = userAddress;
    }

    public void setUserID(Integer userID) {
        this.userID = userID;
    }

    public void setVerificationAgreement(String verificationAgreement) {
        this.verificationAgreement = verificationAgreement;
    }

    public void setVerifyAmount(Integer verifyAmount) {
        this.verifyAmount = verifyAmount;
    }

    public void setVisitors(String visitors) {
        Visitors = visitors;
    }

    public void setWhatsapp(int whatsapp) {
        this.whatsapp = whatsapp;
    }
}
