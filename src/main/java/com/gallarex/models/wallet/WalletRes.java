/*
 * Parses a wallet summary response: one balance, a set of per-activity counts and amounts, and a
 * list of wallet transactions, each mapped to a WalletTransaction. Types are taken as the JSON
 * gives them, so some amounts are Integers and others Strings, and callers must treat each one to
 * match. All values are copied straight in by Gson, no totals are computed or checked here, and
 * any key missing from the response leaves its field null.
 */
package com.gallarex.models.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseRes;

import java.util.List;

public class WalletRes extends BaseRes {
    /**
     * A boxed Integer, so it is null, not 0, when Available_Wallet_Amount is absent, and unboxing
     * it into an int must be guarded.
     */
    @Expose
    @SerializedName("Available_Wallet_Amount")
    private Integer availableWalletAmount;
    /**
     * My_Referrals and Referral_Earned_Amount keep their JSON-style names as Java field names, and
     * their getters and setters follow those names.
     */
    @Expose
    @SerializedName("My_Referrals")
    private Integer My_Referrals;
    @Expose
    @SerializedName("Referral_Earned_Amount")
    private Integer Referral_Earned_Amount;
    @Expose
    @SerializedName("withdraw")
    private Integer withdraw;
    /**
     * The Job, Broadcast and Delivery counts and amounts are Strings, unlike the Integer balance
     * above. Any arithmetic on them needs parsing first, and that parse fails on a non-numeric
     * value.
     */
    @Expose
    @SerializedName("Job_Count")
    private String Job_Count;
    @Expose
    @SerializedName("Job_Amount")
    private String Job_Amount;
    @Expose
    @SerializedName("Broadcast_Count")
    private String Broadcast_Count;
    @Expose
    @SerializedName("Broadcast_Amount")
    private String Broadcast_Amount;
    @Expose
    @SerializedName("Delivery_Count")
    private String Delivery_Count;
    @Expose
    @SerializedName("Delivery_Amount")
    private String Delivery_Amount;
    /**
     * The field name differs from the JSON key: My_Advertisements is stored in My_advertise and
     * exposed through getMy_advertise.
     */
    @Expose
    @SerializedName("My_Advertisements")
    private Integer My_advertise;
    /**
     * The key My_visitor keeps its lower-case v, and it must match the response's spelling exactly
     * for Gson to bind it.
     */
    @Expose
    @SerializedName("My_visitor")
    private Integer My_visitor;

    @Expose
    @SerializedName("Advertise_Earned_Amount")
    private Integer advertise_Earned_Amount;

    /**
     * These two getters sit above the visitor_Earned_Amount field they read. Java lets a method
     * use a field declared further down, so this order has no effect.
     */
    public Integer getAdvertise_Earned_Amount() {
        return advertise_Earned_Amount;
    }

    public Integer getVisitor_Earned_Amount() {
        return visitor_Earned_Amount;
    }

    /**
     * Bound to visitor_Earned_Amount with a lower-case v, unlike the capitalised
     * Advertise_Earned_Amount key above.
     */
    @Expose
    @SerializedName("visitor_Earned_Amount")
    private Integer visitor_Earned_Amount;



    /**
     * Null when wallet_transaction is absent and an empty list when the array is empty, so callers
     * that iterate it must handle the null case.
     */
    @Expose
    @SerializedName("wallet_transaction")
    private List<WalletTransaction> walletTransaction = null;

    public Integer getAvailableWalletAmount() {
        return availableWalletAmount;
    }

    public String getBroadcast_Amount() {
        return Broadcast_Amount;
    }

    public String getBroadcast_Count() {
        return Broadcast_Count;
    }

    public String getDelivery_Amount() {
        return Delivery_Amount;
    }

    public String getDelivery_Count() {
        return Delivery_Count;
    }

    public Integer getMy_advertise() {
        return My_advertise;
    }

    public Integer getMy_visitor() {
        return My_visitor;
    }

    public String getJob_Amount() {
        return Job_Amount;
    }

    public String getJob_Count() {
        return Job_Count;
    }

    public Integer getMy_Referrals() {
        return My_Referrals;
    }

    public Integer getReferral_Earned_Amount() {
        return Referral_Earned_Amount;
    }

    public List<WalletTransaction> getWalletTransaction() {
        return walletTransaction;
    }

    public Integer getWithdraw() {
        return withdraw;
    }

    public void setAdvertise_Earned_Amount(Integer advertise_Earned_Amount) {
        this.advertise_Earned_Amount = advertise_Earned_Amount;
    }

    public void setAvailableWalletAmount(Integer availableWalletAmount) {
        this.availableWalletAmount = availableWalletAmount;
    }

    public void setBroadcast_Amount(String broadcast_Amount) {
        Broadcast_Amount = broadcast_Amount;
    }

    public void setBroadcast_Count(String broadcast_Count) {
        Broadcast_Count = broadcast_Count;
    }

    public void setDelivery_Amount(String delivery_Amount) {
        Delivery_Amount = delivery_Amount;
    }

    public void setDelivery_Count(String delivery_Count) {
        Delivery_Count = delivery_Count;
    }

    public void setMy_advertise(Integer my_advertise) {
        My_advertise = my_advertise;
    }

    public void setMy_visitor(Integer my_visitor) {
        My_visitor = my_visitor;
    }

    public void setJob_Amount(String job_Amount) {
        Job_Amount = job_Amount;
    }

    public void setJob_Count(String job_Count) {
        Job_Count = job_Count;
    }

    public void setMy_Referrals(Integer my_Referrals) {
        My_Referrals = my_Referrals;
    }

    public void setReferral_Earned_Amount(Integer referral_Earned_Amount) {
        Referral_Earned_Amount = referral_Earned_Amount;
    }

    public void setVisitor_Earned_Amount(Integer visitor_Earned_Amount) {
        this.visitor_Earned_Amount = visitor_Earned_Amount;
    }

    public void setWalletTransaction(List<WalletTransaction> walletTransaction) {
        this.walletTransaction = walletTransaction;
    }

    public void setWithdraw(Integer withdraw) {
        this.withdraw = withdraw;
    }

    /**
     * One entry of the wallet_transaction array. Request_ID is an Integer while Wallet_Amount is a
     * String, so the amount must be parsed before it can be added to availableWalletAmount or
     * compared with it.
     */
    public class WalletTransaction {

        @Expose
        @SerializedName("Request_ID")
        private Integer requestID;
        @Expose
        @SerializedName("Category_Name")
        private String categoryName;
        @Expose
        @SerializedName("Date_Time")
        private String dateTime;
        @Expose
        @SerializedName("Wallet_Amount")
        private String walletAmount;

        public String getCategoryName() {
            return categoryName;
        }

        public String getDateTime() {
            return dateTime;
        }

        public Integer getRequestID() {
            return requestID;
        }

        public String getWalletAmount() {
            return walletAmount;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public void setRequestID(Integer requestID) {
            this.requestID = requestID;
        }

        public void setWalletAmount(String walletAmount) {
            this.walletAmount = walletAmount;
        }

    }
}
