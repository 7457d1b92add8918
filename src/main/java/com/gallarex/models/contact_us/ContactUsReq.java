/*
 * Carries a support message as JSON under the capitalised keys of its fields. It has setters only,
 * so a screen fills it and the values are read back only when the request body is written.
 */
package com.gallarex.models.contact_us;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseReq;

/**
 * A message to support. IS_User is 1 for a customer and 0 for a provider.
 */
public class ContactUsReq extends BaseReq {
    @SerializedName("User_ID")
    @Expose
    private String userID;
    @SerializedName("Full_Name")
    @Expose
    private String fullName;
    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("Phone")
    @Expose
    private String phone;
    @SerializedName("City")
    @Expose
    private String city;
    @SerializedName("Subject")
    @Expose
    private String subject;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * An int, so it goes out as 0 or 1 rather than true or false. Left unset it is 0, and the
     * message then goes out as from a provider.
     */
    @SerializedName("IS_User")
    @Expose
    private int IS_User;

    public void setCity(String city) {
        this.city = city;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setIS_User(int IS_User) {
        this.IS_User = IS_User;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
