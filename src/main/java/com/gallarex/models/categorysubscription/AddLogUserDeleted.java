/*
 * Gathers, as a BaseReq, the details logged when a user is deleted: name, mobile, address,
 * coordinates, service provider, deletion date and subscribed categories. Every value is held as
 * given, and no accessor parses, checks or copies anything, so formats are up to the caller.
 */
package com.gallarex.models.categorysubscription;

import com.gallarex.models.BaseReq;

import java.io.Serializable;
import java.util.ArrayList;

public class AddLogUserDeleted extends BaseReq implements Serializable {

    public String getAddress() {
        return address;
    }

    public ArrayList<Subscription> getCategory() {
        return category;
    }

    public String getDateOfDeletion() {
        return dateOfDeletion;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getMobile() {
        return mobile;
    }

    public String getServiceProvider() {
        return serviceProvider;
    }

    public String getUserName() {
        return userName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Keeps the same list reference that was passed in, so changes the caller makes afterwards
     * also change this request.
     */
    public void setCategory(ArrayList<Subscription> category) {
        this.category = category;
    }

    /**
     * Taken as a plain string, and nothing here checks its date format.
     */
    public void setDateOfDeletion(String dateOfDeletion) {
        this.dateOfDeletion = dateOfDeletion;
    }

    /**
     * Coordinates are strings, so a value such as "12.5" is kept exactly as typed, with no numeric
     * check.
     */
    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setServiceProvider(String serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    private String address;
    private ArrayList<Subscription> category;
    private String dateOfDeletion;
    private String lat;
    private String lon;
    private String mobile;
    private String serviceProvider;
    private String userName;



}
