/*
 * Part of the stand-in for the app's REST backend (which can't be had here): the records of the
 * marketplace (service requests, bids, payments, reviews, chats, wallet entries, subscriptions).
 * They use plain Java field names; MarketViews turns them into the app's JSON shapes.
 */
package com.gallarex.stub.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class MarketRecords {

    private MarketRecords() {
    }

    /** Post_Status values of a request. */
    static final int NEW = 0;
    static final int UPCOMING = 1;
    static final int COMPLETED = 2;
    static final int CANCELLED = 3;

    /** A customer's service request (a "post"); also a delivery order when {@link #order} is set. */
    static final class Request {
        int id;
        /** The customer who posted it. */
        int customerId;
        /** The one provider it was sent to (RequestpostToProvider), 0 when open to all. */
        int targetProviderId;
        int categoryId;
        String categoryName = "";
        int propertyId;
        String propertyName = "";
        int preferredId;
        String preferredName = "";
        int addressId;
        String address = "";
        String pincode = "";
        String lat = "";
        String lng = "";
        /** Distance to the provider as the app sent it (km). */
        String distance = "";
        /** yyyy-MM-dd */
        String requestDate = "";
        String details = "";
        String title = "";
        int isOther;
        List<Image> images = new ArrayList<>();
        /** Delivered by the provider (the app's "delivery" part; isdelivery 1). */
        boolean delivery;
        /** An "any delivery" / "any trip" order rather than a request to providers. */
        boolean anyDelivery;
        int status = NEW;
        /** The hired bid and its provider, 0 until change_request_status hires one. */
        int hiredBidId;
        int hiredProviderId;
        /** yyyy-MM-dd HH:mm:ss */
        String createdAt = "";
        String hiredAt = "";
        String completedAt = "";
        String cancelledAt = "";
        /** Providers who hid it from their All jobs list (notInterested). */
        Set<Integer> notInterested = new LinkedHashSet<>();
        /**
         * The delivery order's detail as orderDetails answers it ("data" of OrderDetailResponse),
         * kept by whoever handles the delivery; null for a plain request (then a request with
         * {@link #delivery} gets one built from its own fields).
         */
        JsonObject order;
    }

    /** An image of a request, served under Image_Path. */
    static final class Image {
        int id;
        String name = "";
    }

    /** A provider's bid on a request. */
    static final class Bid {
        int id;
        int requestId;
        int providerId;
        /** The agreed price (rupees, as text). */
        String price = "";
        String proposal = "";
        String location = "";
        /** yyyy-MM-dd HH:mm:ss */
        String dateTime = "";
        /** 1 while a price change of a hired bid waits for the customer (accept_bid_price). */
        int priceChanged;
        String newPrice = "";
        /** Withdrawn by the provider (deleteBid). */
        boolean deleted;
    }

    /** A payment recorded by Paynow (the app calls it only after its checkout reported success). */
    static final class Payment {
        int id;
        int requestId;
        int userId;
        String paymentType = "";
        String bidPrice = "";
        String deliveryCharge = "";
        String payableAmount = "";
        String walletAmount = "";
        String couponCode = "";
        String couponDiscount = "";
        String transactionId = "";
        /** The request's status when it was paid: 0 paid on hiring, 1 paid on completion. */
        int stage;
        String dateTime = "";
    }

    /** A rating one party gave the other after a job. */
    static final class Review {
        int id;
        int fromId;
        int toId;
        /** 2: a customer rated a provider (user_give_feedback); 1: a provider rated a customer. */
        int toType;
        int requestId;
        float rating;
        String text = "";
        String dateTime = "";
    }

    /** One chat message of the conversation between a customer and a provider. */
    static final class ChatMessage {
        int id;
        int customerId;
        int providerId;
        int requestId;
        int senderId;
        String msg = "";
        String dateTime = "";
        /** Read by the other party (ChattingDetails). */
        boolean read;
    }

    /** A movement of a user's wallet balance (rupees; negative for money out). */
    static final class WalletEntry {
        int id;
        int userId;
        int requestId;
        /** What it was for (shown as Category_Name in the transaction list). */
        String label = "";
        int amount;
        /** job, delivery, direct, referral, withdraw, payment */
        String kind = "";
        String upiId = "";
        String dateTime = "";
    }

    /** A paid provider subscription (SubscribeProvider or a plan of SubscribeProvider_v1). */
    static final class Subscription {
        int id;
        int userId;
        /** The plan id of subscription_types, 0 for the monthly SubscribeProvider. */
        int typeId;
        String name = "";
        int amount;
        String transactionId = "";
        /** yyyy-MM-dd HH:mm:ss */
        String start = "";
        String end = "";
    }

    /** A paid unlock of a provider's contact for a customer (unlockProvider). */
    static final class Unlock {
        int customerId;
        int providerId;
        int amount;
        String paymentType = "";
        String transactionId = "";
        String dateTime = "";
    }

    /** A payment made to a provider straight from its page (ProviderPayment). */
    static final class DirectPayment {
        int id;
        int providerId;
        int customerId;
        int amount;
        String transactionId = "";
        String dateTime = "";
    }
}
