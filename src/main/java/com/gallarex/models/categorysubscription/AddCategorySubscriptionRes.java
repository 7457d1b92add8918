/*
 * Carries a BaseRes reply together with a mobile number and a list of Subscription entries, read
 * and written only through plain accessors.
 */
package com.gallarex.models.categorysubscription;

import com.gallarex.models.BaseRes;

import java.io.Serializable;
import java.util.ArrayList;

public class AddCategorySubscriptionRes extends BaseRes implements Serializable {

    public String getMobile() {
        return mobile;
    }

    public ArrayList<Subscription> getSubscription() {
        return subscription;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public void setSubscription(ArrayList<Subscription> subscription) {
        this.subscription = subscription;
    }

    private String mobile;
    private ArrayList<Subscription> subscription;
}
