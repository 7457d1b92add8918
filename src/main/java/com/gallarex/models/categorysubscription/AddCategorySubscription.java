package com.gallarex.models.categorysubscription;

import com.gallarex.models.BaseReq;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The categories a mobile number subscribes to, with its position, for category alerts on the java
 * server. Fields go under their Java names, as in AddCategorySubscriptionRes.
 */
public class AddCategorySubscription extends BaseReq implements Serializable {

    public String getMobile() {
        return mobile;
    }

    public ArrayList<Subscription> getSubscription() {
        return subscription;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setServiceProviderName(String serviceProviderName) {
        this.serviceProviderName = serviceProviderName;
    }

    public void setSubscription(ArrayList<Subscription> subscription) {
        this.subscription = subscription;
    }

    private String mobile;
    private String lat;
    private String lon;
    private String serviceProviderName;
    private ArrayList<Subscription> subscription;
}
