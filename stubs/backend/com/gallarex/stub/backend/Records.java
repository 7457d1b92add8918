/*
 * Part of the stand-in for the app's REST backend (which can't be had here): the records the
 * in-memory store keeps. Catalogue records (categories, times, offers) carry the app's JSON names
 * so data.json reads like the replies; the other records use plain Java field names.
 */
package com.gallarex.stub.backend;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class Records {

    private Records() {
    }

    /** Settings of the backend itself (data.json "app"). */
    static final class AppSettings {
        /** getAppVersion answers Version_Expired when the sent version is below this. */
        int minVersion = 1;
        /** The current version code, sent as "android_version" with every category list. */
        String androidVersion = "1";
        String versionExpiredMessage = "Please update the app to continue.";
        /** Price of the paid profile verification, in rupees ("verify_amount"). */
        int verifyAmount;
        String verificationAgreement = "";
        /** Provider subscription price in rupees ("Subscription_Charge"). */
        int subscriptionCharge;
        /** Placeholder key handed out with Razorpay order ids ("razorkey"). */
        String razorpayKey = "";
        /** Search radius when a request sends none. */
        int defaultRangeKm = 10;
    }

    /** One saved address (the app's User.LoginRes.UserAddress shape). */
    static final class Address {
        @SerializedName("Address")
        String address = "";
        @SerializedName("Floor_Number")
        String floorNumber = "";
        @SerializedName("Postal_Code")
        String postalCode = "";
        @SerializedName("Lat")
        String lat = "";
        @SerializedName("Lng")
        String lng = "";
    }

    /** A registered account: a customer, and also a provider when {@link #provider} is set. */
    static final class User {
        int id;
        String name = "";
        String email = "";
        String phone = "";
        String password = "";
        String gender = "";
        String dateOfBirth = "";
        /** Stored image names, comma-separated; Image_Path + name is the URL. */
        String image = "";
        /** This user's own refer code. */
        String referCode = "";
        /** The refer code given at sign-up or in the profile ("Reference_Refer_Code"). */
        String referenceReferCode = "";
        /** Id of the user whose refer code was given, 0 if none. */
        int referredBy;
        /** "1" mobile/email and password, "2" Facebook, "3" Google. */
        String signupType = "1";
        String facebook = "";
        String google = "";
        String deviceType = "";
        /** The FCM token from the last sign-up or login: where pushes would go. */
        String fcmToken = "";
        /** 1 opens the customer home, 2 the provider home. */
        int preferredLogin = 1;
        int muteNotification;
        /** "IsVerified": the mobile number was confirmed; 0 makes Login ask for the OTP. */
        int phoneVerified = 1;
        /** "IS_Email_Verified". */
        int emailVerified;
        /** "Is_Verified": the paid profile verification badge. */
        int profileVerified;
        String verifyTransactionId = "";
        List<Address> addresses = new ArrayList<>();
        String createdAt = "";

        /** Applied as a provider ("IS_Provider"). */
        boolean provider;
        /** Approved by the backend staff (provider_details "IS_Verified"); never by the app. */
        boolean approved;
        /** Paid the provider subscription ("IS_Subscribed"). */
        boolean subscribed;
        String price = "";
        String aboutBusiness = "";
        String upiId = "";
        /** Stored image names of the photo id and the payment (QR) picture. */
        String photoId = "";
        String paymentPhotoId = "";
        /** 1 visible to customers; 0 hides the profile from the lists. */
        int onduty = 1;
        int hideWhatsapp;
        int hideCall;
        /** Visits counted by visitProvider. */
        int visitors;
        float averageRating;
        int reviewCount;
        /** Chosen categories, sub-categories and filters (ids as in the catalogue). */
        List<Integer> categoryIds = new ArrayList<>();
        List<Integer> subCategoryIds = new ArrayList<>();
        List<Integer> filterIds = new ArrayList<>();
        /** Postal codes the provider serves. */
        List<String> pincodes = new ArrayList<>();

        /** Wallet figures in rupees (credited by viewTreasure; the wallet endpoints build on them). */
        int walletBalance;
        int broadcastEarned;
        int broadcastViews;

        Address address() {
            if (addresses.isEmpty())
                addresses.add(new Address());
            return addresses.get(0);
        }
    }

    /** A category of the catalogue (CategoryRes.CategoryData shape plus the backend's flags). */
    static final class Category {
        @SerializedName("Category_ID")
        int id;
        @SerializedName("Category_Name")
        String name = "";
        /** An image name served under Image_Path, or a full URL. */
        @SerializedName("Category_Image")
        String image = "";
        @SerializedName("IS_Other")
        int isOther;
        /** "1" for the essential categories. */
        @SerializedName("IS_Essential")
        String essential = "0";
        /** Search radius in km for this category's providers. */
        @SerializedName("distance_range")
        int distanceRange = 10;
        @SerializedName("delivery")
        boolean delivery;
        /** Listed with the business categories instead of the app ones. */
        @SerializedName("business")
        boolean business;
        /** The line shown above a category's provider list ("category_text"). */
        @SerializedName("category_text")
        String text = "";
        @SerializedName("property_type")
        List<SubCategory> subs = new ArrayList<>();
    }

    /** A sub-category ("property type" in the app's JSON). */
    static final class SubCategory {
        @SerializedName("Property_ID")
        int id;
        @SerializedName("Property_Name")
        String name = "";
        @SerializedName("Filter")
        List<Filter> filters = new ArrayList<>();
    }

    static final class Filter {
        @SerializedName("Filter_ID")
        int id;
        @SerializedName("Filter_Name")
        String name = "";
    }

    static final class PreferredTime {
        @SerializedName("Preferred_Time_ID")
        int id;
        @SerializedName("Preferred_Time")
        String text = "";
    }

    static final class Offer {
        @SerializedName("Offer_ID")
        int id;
        @SerializedName("Image")
        String image = "";
    }

    /** One entry of a user's notification list (PreviewNotificationRes.Notification). */
    static final class Notification {
        int id;
        int userId;
        /** 0 shown to both sides, 1 in customer mode, 2 in provider mode. */
        int userType;
        /** "Notification_Type"; 13 is informational (title/text, opens nothing). */
        int type;
        String title = "";
        String text = "";
        String message = "";
        String details = "";
        String categoryName = "";
        int requestId;
        int bidId;
        int postStatus;
        int otherUserId;
        String dateTime = "";
        boolean read;
    }

    /** A winner of an advertisement draw (winnerNotificationList, CategoryRes "winner"). */
    static final class Winner {
        String name = "";
        String phone = "";
        String amount = "";
        String adTitle = "";
        /** yyyy-MM-dd HH:mm:ss */
        String date = "";
    }

    /** An advertisement (myads models). */
    static final class Ad {
        int id;
        int userId;
        String title = "";
        String description = "";
        String name = "";
        String phone = "";
        String lat = "";
        String lng = "";
        int rangeKm = 10;
        /** yyyy-MM-dd HH:mm:ss */
        String startDate = "";
        String endDate = "";
        List<String> images = new ArrayList<>();
        String videoUrl = "";
        String winPrice = "";
        int winPriceType;
        /** Paid for and shown to others (MakeAdvertisementVisible). */
        boolean visible;
        String status = "0";
        /** Phone numbers that watched it (ViewAdvertisement). */
        List<String> viewedBy = new ArrayList<>();
    }

    /** An item of the broadcast host's lists: trust/broadcast/{offers,queries,jobs,sharedTrips}. */
    static final class TrustItem {
        int id;
        /** offers, queries, jobs or sharedTrips */
        String type = "";
        /** The provider the item leads to; "" when it leads nowhere. */
        String providerId = "";
        String message = "";
        String lat = "";
        String lng = "";
        /** yyyy-MM-dd HH:mm:ss */
        String date = "";
        /** Who opened it (user ids, "guest" for a guest). */
        Set<String> viewers = new LinkedHashSet<>();
    }

    /** A broadcast delivered to one receiver (TreasureListModel.TreasureListData). */
    static final class Treasure {
        int id;
        int userId;
        int broadcastId;
        String planId = "";
        String message = "";
        String postedBy = "";
        int earnAmount;
        /** "0" not opened yet, "1" opened (earning credited). */
        String status = "0";
        String createdDate = "";
    }

    /** A Razorpay order handed out by generateRazorpayOrderId; it is never paid here. */
    static final class Order {
        String id = "";
        String userId = "";
        /** In paise, as the app sends it. */
        int amount;
        String createdAt = "";
    }

    /** A message sent through ContactSupport. */
    static final class SupportMessage {
        int id;
        String userId = "";
        String fullName = "";
        String email = "";
        String phone = "";
        String city = "";
        String subject = "";
        String message = "";
        int isUser;
        String createdAt = "";
    }
}
