/*
 * Subscription status response that adds to BaseRes whether the user is subscribed, descriptive
 * text, charge and amount, start and end dates, and whether to show a pay option. The flags and
 * money values are ints, so Gson leaves any absent one at 0 and fails on a fractional number. The
 * dates stay strings exactly as received.
 */
package com.gallarex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetSubscriptionRes extends BaseRes {

    @Expose
    @SerializedName("is_subscribed")
    public int isSubscribed;

    @Expose
    @SerializedName("subscription_text")
    public String subscriptionText;

    @Expose
    @SerializedName("subscription_charge")
    public int subscriptionCharge;

    /**
     * The "created_date" key is read into rechargeDate, so the field and getter names differ from
     * the JSON key.
     */
    @Expose
    @SerializedName("created_date")
    public String rechargeDate;

    @Expose
    @SerializedName("end_date")
    public String endDate;

    /**
     * show_paynow is an int, not a boolean, so a JSON true or false under this key makes parsing
     * fail.
     */
    @Expose
    @SerializedName("show_paynow")
    public int showPayNow;

    @Expose
    @SerializedName("amount")
    public int amount;

    public int getIsSubscribed() {
        return isSubscribed;
    }

    public String getSubscriptionText() {
        return subscriptionText;
    }

    public int getSubscriptionCharge() {
        return subscriptionCharge;
    }

    public String getRechargeDate() {
        return rechargeDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getShowPayNow() {
        return showPayNow;
    }

    public int getAmount() {
        return amount;
    }

    public void setIsSubscribed(int isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public void setSubscriptionText(String subscriptionText) {
        this.subscriptionText = subscriptionText;
    }

    public void setSubscriptionCharge(int subscriptionCharge) {
        this.subscriptionCharge = subscriptionCharge;
    }

    public void setRechargeDate(String rechargeDate) {
        this.rechargeDate = rechargeDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setShowPayNow(int showPayNow) {
        this.showPayNow = showPayNow;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
