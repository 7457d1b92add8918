/*
 * Response model returned after a profile update, filled by Gson from the keys named in the
 * annotations and read back through plain getters. Its keys are all among those of
 * ProfileDetailRes, but User_ID is a String here, so the same JSON number arrives as text, e.g. 15
 * becomes "15". Every field is a reference type, so any key missing from the response leaves its
 * field null.
 */
package com.gallarex.models.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseRes;
import com.gallarex.models.login_register.User;

import java.util.ArrayList;

public class ProfileUpdateRes extends BaseRes {

    @Expose
    @SerializedName("User_ID")
    private String userID;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("Image")
    private String image;
    @Expose
    @SerializedName("Email")
    private String email;
    @Expose
    @SerializedName("Phone")
    private String phone;
    /**
     * Is_Verified is an Integer, so a check like getIs_Verified() == 1 throws NullPointerException
     * when the key was absent; test for null before unboxing.
     */
    @Expose
    @SerializedName("Is_Verified")
    private Integer Is_Verified;
    @Expose
    @SerializedName("Image_Path")
    private String imagePath;
    @Expose
    @SerializedName("Refer_Code")
    private String referCode;
    /**
     * refer_sp_text takes its value from "referal_count_text" and paymentPic from
     * "Payment_Photo_ID", the same mapping ProfileDetailRes uses, so both classes read these keys
     * into the same field names.
     */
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
    @SerializedName("About_Business")
    private String aboutBusiness;
    @Expose
    @SerializedName("Apikey")
    private String apikey;
    /**
     * Price is a String, so a numeric JSON price is kept as its text, e.g. 99 becomes "99".
     */
    @Expose
    @SerializedName("Price")
    private String price;
    /**
     * Starting at null means a response without "user_address" yields null from getUserAddress,
     * not an empty list; a JSON [] gives an empty list.
     */
    @Expose
    @SerializedName("user_address")
    private ArrayList<User.LoginRes.UserAddress> userAddress = null;

    public String getAboutBusiness() {
        return aboutBusiness;
    }

    public String getApikey() {
        return apikey;
    }

    public String getEmail() {
        return email;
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

    public String getPaymentPic() {
        return paymentPic;
    }

    public String getPhone() {
        return phone;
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

    /**
     * Returns the stored list itself, without copying.
     */
    public ArrayList<User.LoginRes.UserAddress> getUserAddress() {
        return userAddress;
    }

    public String getUserID() {
        return userID;
    }

    public void setAboutBusiness(String aboutBusiness) {
        this.aboutBusiness = aboutBusiness;
    }

    public void setApikey(String apikey) {
        this.apikey = apikey;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public void setPaymentPic(String paymentPic) {
        this.paymentPic = paymentPic;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public void setUserAddress(ArrayList<User.LoginRes.UserAddress> userAddress) {
        this.userAddress = userAddress;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
