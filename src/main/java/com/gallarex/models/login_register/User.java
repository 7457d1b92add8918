/*
 * Groups the account models as static nested classes of an otherwise empty User, so callers name
 * them User.LoginReq, User.SignUpReq and so on. Each request extends BaseReq and each reply
 * extends BaseRes, so every reply also carries status and msg besides its own fields. LoginRes is
 * the shared user record: VerifyRes reuses it unchanged, and its nested UserAddress holds one
 * saved address. SignUpReq alone has no JSON annotations; it keeps every text field non-null by
 * starting it at "", while the annotated models leave unset fields null or 0.
 */
package com.gallarex.models.login_register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseReq;
import com.gallarex.models.BaseRes;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Login and registration models: the requests the account screens send and the user record the
 * backend returns for them.
 */
public class User {

    /**
     * Login with an email and password (Signup_Type 1) or a social account (2 Facebook, 3 Google).
     */
    public static class LoginReq extends BaseReq {
        /**
         * Nothing here checks that email and password are set for Signup_Type 1; the caller must
         * do that.
         */
        @SerializedName("Email")
        @Expose
        private String email;
        @SerializedName("Password")
        @Expose
        private String password;
        @SerializedName("Device_Type")
        @Expose
        private String deviceType;
        /**
         * An int, unlike the String signupType of SignUpReq. When never set it stays 0, which is
         * none of the three types, so a caller has to set it every time.
         */
        @SerializedName("Signup_Type")
        @Expose
        private int signupType;
        @SerializedName("Token")
        @Expose
        private String token;
        @SerializedName("Facebook")
        @Expose
        private String facebook;
        @SerializedName("Google")
        @Expose
        private String google;
        /**
         * The only public field of LoginReq, assigned directly because it has no setter. It goes
         * out under the same Name key that LoginRes reads back.
         */
        @SerializedName("Name")
        @Expose
        public String name;

        public String getEmail() {
            return email;
        }

        public String getFacebook() {
            return facebook;
        }

        public String getGoogle() {
            return google;
        }

        public int getSignupType() {
            return signupType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setSignupType(int signupType) {
            this.signupType = signupType;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

    /**
     * The user record returned by Login, SignupCustomer and SignupProvider. Apikey is the token
     * later requests carry as their Authorization header.
     */
    public static class LoginRes extends BaseRes {
        /**
         * User_ID arrives as a String, the same form in which ChatListReq and ContactUsReq send it
         * back as User_ID.
         */
        @SerializedName("User_ID")
        @Expose
        private String userId;
        @SerializedName("Name")
        @Expose
        private String name;
        @SerializedName("Email")
        @Expose
        private String email;
        @SerializedName("Phone")
        @Expose
        private String phone;
        @SerializedName("Apikey")
        @Expose
        private String apikey;
        @SerializedName("Refer_Code")
        @Expose
        private String refer_Code;
        @SerializedName("Image")
        @Expose
        private String image;
        @SerializedName("Image_Path")
        @Expose
        private String imagePath;
        /**
         * Int flags such as Mute_Notification and Preferred_Login read 0 when the reply leaves the
         * key out, since Gson keeps the Java default for absent keys.
         */
        @SerializedName("Mute_Notification")
        @Expose
        private int mute_Notification;
        @SerializedName("Preferred_Login")
        @Expose
        private int preferred_Login;
        /**
         * Three separate verification flags come back: IS_Email_Verified here, Is_Verified into
         * userVerified below, and IsVerified into isVerified. The keys differ only in case and
         * underscores, so each needs its exact spelling.
         */
        @SerializedName("IS_Email_Verified")
        @Expose
        private int IS_Email_Verified;
        @SerializedName("Is_Verified")
        @Expose
        private int userVerified;
        /**
         * The same OTP key that OTPRes reads. It is a String, so an OTP like 0421 keeps its
         * leading zero.
         */
        @SerializedName("OTP")
        @Expose
        private String OTP;
        /**
         * Price is a String, so a caller parses it before doing any arithmetic.
         */
        @SerializedName("Price")
        @Expose
        private String price;
        @SerializedName("About_Business")
        @Expose
        private String aboutBusiness;
        @SerializedName("IsNotRegister")
        @Expose
        private int isNotRegister;
        @SerializedName("IsVerified")
        @Expose
        private int isVerified;
        /**
         * The one lowercase, underscored key in LoginRes. The list is null, not empty, when the
         * reply omits it.
         */
        @SerializedName("user_address")
        @Expose
        private ArrayList<UserAddress> userAddress;

        public String getAboutBusiness() {
            return aboutBusiness;
        }

        public String getApikey() {
            return apikey;
        }

        public String getEmail() {
            return email;
        }

        public int getIS_Email_Verified() {
            return IS_Email_Verified;
        }

        public String getImage() {
            return image;
        }

        public String getImagePath() {
            return imagePath;
        }

        public int getIsNotRegister() {
            return isNotRegister;
        }

        public int getIsVerified() {
            return isVerified;
        }

        public int getMute_Notification() {
            return mute_Notification;
        }

        public String getName() {
            return name;
        }

        public String getOTP() {
            return OTP;
        }

        public String getPhone() {
            return phone;
        }

        public int getPreferred_Login() {
            return preferred_Login;
        }

        public String getPrice() {
            return price;
        }

        public String getRefer_Code() {
            return refer_Code;
        }

        /**
         * Returns the stored list itself, so a caller that changes it changes this record. Check
         * for null before reading the first address.
         */
        public ArrayList<UserAddress> getUserAddress() {
            return userAddress;
        }

        public String getUserId() {
            return userId;
        }

        public int getUserVerified() {
            return userVerified;
        }

        /**
         * One saved address of the user; the first is kept in the USER_ADDRESS preference as JSON.
         */
        public static class UserAddress implements Serializable {
            @SerializedName("Address")
            @Expose
            private String address;
            @SerializedName("Floor_Number")
            @Expose
            private String floorNumber;
            /**
             * A String, so a postal code such as 01234 keeps its leading zero.
             */
            @SerializedName("Postal_Code")
            @Expose
            private String postalCode;
            /**
             * Lat and Lng are Strings, so they must be parsed, for instance with
             * Double.parseDouble, before use as coordinates. A null or blank value would make that
             * call throw.
             */
            @SerializedName("Lat")
            @Expose
            private String lat;
            @SerializedName("Lng")
            @Expose
            private String lng;

            public String getAddress() {
                return address;
            }

            public String getFloorNumber() {
                return floorNumber;
            }

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }

            public String getPostalCode() {
                return postalCode;
            }
        }
    }

    /**
     * Registration data. It is sent as multipart parts (SignupCustomer / SignupProvider), one text
     * part per field, so every text field starts as "" rather than null.
     */
    public static class SignUpReq extends BaseReq implements Serializable {
        /**
         * The type is a String here, unlike the int in LoginReq, so a Facebook sign-up is set as
         * "2" rather than 2.
         */
        private String signupType = "";
        private String facebookId = "";
        private String googleId = "";
        private String address = "";
        private String deviceType = "";
        private String email = "";
        private String floorNumber = "";
        private String name = "";
        private String password = "";
        private String phone = "";
        private String postalCode = "";
        /**
         * Coordinates are Strings like every other text field here, so the caller converts them to
         * text before setting them.
         */
        private String lat = "";
        private String lng = "";
        private String referCode = "";
        private String token = "";
        private String image = "";
        private String gender = "";
        /**
         * The only field that is not a String, so it starts at 0 instead of "" and its getter
         * returns an int.
         */
        private int preferred_Login;
        private String categoryID = "";
        private String subcategoryID = "";
        private String photo_ID = "";

        /**
         * Each getter returns "" for a text field that was never set, never null, unless a setter
         * stored null.
         */
        public String getAddress() {
            return address;
        }

        public String getCategoryID() {
            return categoryID;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getEmail() {
            return email;
        }

        public String getFacebookId() {
            return facebookId;
        }

        public String getFloorNumber() {
            return floorNumber;
        }

        public String getGender() {
            return gender;
        }

        public String getGoogleId() {
            return googleId;
        }

        public String getImage() {
            return image;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getName() {
            return name;
        }

        public String getPassword() {
            return password;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhoto_ID() {
            return photo_ID;
        }

        public String getPostalCode() {
            return postalCode;
        }

        public int getPreferred_Login() {
            return preferred_Login;
        }

        public String getReferCode() {
            return referCode;
        }

        public String getSignupType() {
            return signupType;
        }

        public String getSubcategoryID() {
            return subcategoryID;
        }

        public String getToken() {
            return token;
        }

        /**
         * Setters store the value as given, with no trimming or check. Passing null replaces the
         * "" default, so the no-null rule then no longer holds for that field.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public void setCategoryID(String categoryID) {
            this.categoryID = categoryID;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFacebookId(String facebookId) {
            this.facebookId = facebookId;
        }

        public void setFloorNumber(String floorNumber) {
            this.floorNumber = floorNumber;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setGoogleId(String googleId) {
            this.googleId = googleId;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPhoto_ID(String photo_ID) {
            this.photo_ID = photo_ID;
        }

        public void setPostalCode(String postalCode) {
            this.postalCode = postalCode;
        }

        public void setPreferred_Login(int preferred_Login) {
            this.preferred_Login = preferred_Login;
        }

        public void setReferCode(String referCode) {
            this.referCode = referCode;
        }

        public void setSignupType(String signupType) {
            this.signupType = signupType;
        }

        public void setSubcategoryID(String subcategoryID) {
            this.subcategoryID = subcategoryID;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

    /**
     * Reply of checkUserExist / checkProviderExist, carrying the OTP the app compares with the
     * one typed in.
     */
    public static class OTPRes extends BaseRes {
        /**
         * A String like LoginRes.OTP, so 0421 and 421 differ when compared with what the user
         * typed.
         */
        @SerializedName("OTP")
        @Expose
        private String OTP;

        public String getOTP() {
            return OTP;
        }
    }

    /**
     * Asks whether an account exists for a phone or email; Key is the app hash the SMS Retriever
     * needs in the OTP message.
     */
    public static class UserExist extends BaseReq {
        /**
         * A caller may set only Email or only Phone; the one left unset stays null.
         */
        @SerializedName("Email")
        @Expose
        private String email;
        @SerializedName("Phone")
        @Expose
        private String phone;
        /**
         * Key is sent beside Email and Phone in the same request, and nothing here computes it.
         */
        @SerializedName("Key")
        @Expose
        private String key;

        public void setEmail(String email) {
            this.email = email;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    /**
     * Reply to a verified account: the same user record as LoginRes.
     */
    public static class VerifyRes extends LoginRes {
    }
}
