/*
 * Part of the stand-in for the app's REST backend (which can't be had here): the records behind the
 * app's tools (any delivery / any trip with their drivers, broadcasts, paid ads) and the objects of
 * the S3 stand-in. They use plain Java field names; the handlers build the app's JSON shapes.
 */
package com.gallarex.stub.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class ToolsRecords {

    private ToolsRecords() {
    }

    /** Steps of a delivery order (the texts orderDetails answers). */
    static final String WAITING = "Waiting for acceptance";
    static final String ASSIGNED = "Driver assigned";
    static final String PICKED_UP = "Picked up";
    static final String DELIVERED = "Delivered";

    /** Broadcast statuses (BroadcastListAdapter tests Approved, visible and rejected). */
    static final String PENDING = "Pending";
    static final String APPROVED = "Approved";
    static final String REJECTED = "Rejected";
    static final String VISIBLE = "Visible";

    /** Ad statuses (MyAdsAdapter tests Approved, AdDetailEditFragment Pending). */
    static final String AD_ACTIVE = "Active";
    static final String AD_EXPIRED = "Expired";

    /** A driver of the delivery partner (data.json delivery_drivers); the app shows it on an order. */
    static final class Driver {
        int id;
        String name = "";
        String phone = "";
        /** Bike, Auto or Car. */
        String vehicle = "";
        String vehicleName = "";
        String vehicleNumber = "";
        String vehicleColor = "";
        /** Where the driver waits for orders. */
        String lat = "";
        String lng = "";
        float rating;
        int ratingCount;
    }

    /**
     * A price list (data.json delivery_rates). kind "delivery" prices a parcel by distance and
     * weight; kind "trip" prices a ride in one vehicle, which the app names by its unit ("1", "2.0",
     * "5.5").
     */
    static final class Rate {
        String kind = "";
        String vehicle = "";
        String unit = "";
        /** Kilometres the base charge covers, and the charge (rupees). */
        int baseKm;
        int baseCharge;
        int perKm;
        /** Deliveries: kilograms the charge covers, the price of each extra kg, the heaviest parcel. */
        int freeKg;
        int perKg;
        int maxKg;
        /** The longest distance served. */
        int maxKm;
        /** Trips: extra per km for an SUV; 0 when this vehicle has none. */
        int suvPerKm;
    }

    /** One step an order went through. */
    static final class Step {
        String text = "";
        /** yyyy-MM-dd HH:mm:ss */
        String dateTime = "";
    }

    /**
     * An any-delivery or any-trip order. It joins the customer's posts as a MarketRecords.Request
     * with the same id, whose "order" holds what orderDetails answers.
     */
    static final class DeliveryOrder {
        int requestId;
        int customerId;
        boolean trip;
        String details = "";
        String pickupLat = "";
        String pickupLng = "";
        String pickupAddress = "";
        String pickupPincode = "";
        String dropLat = "";
        String dropLng = "";
        String dropAddress = "";
        String dropPincode = "";
        /** Km, as the app measured it. */
        String distance = "";
        /** Rupees paid, as the app sent them. */
        String charge = "";
        /** Kg of a parcel, or the vehicle unit of a trip. */
        String weight = "";
        String vehicle = "";
        /** A car trip in an SUV (any_trip need_suv). */
        boolean suv;
        String promoCode = "";
        /** dd/MM/yyyy HH:mm, "" for as soon as possible. */
        String scheduleTime = "";
        String receiverMobile = "";
        boolean returnTrip;
        String returnTripTime = "";
        List<Step> steps = new ArrayList<>();
        /** The driver who took it, 0 until one did. */
        int driverId;
        /** The customer's rating of the driver (driverFeedback), 0 until given. */
        float rating;
        String review = "";

        String status() {
            return steps.isEmpty() ? WAITING : steps.get(steps.size() - 1).text;
        }
    }

    /** A message a user pays to send to nearby users (createBroadcast). */
    static final class Broadcast {
        int id;
        int userId;
        String planId = "";
        String planText = "";
        String planType = "";
        String userLimit = "";
        String pricePerUser = "";
        String message = "";
        String status = PENDING;
        /** Where it was sent from (the sender's address then). */
        String lat = "";
        String lng = "";
        String createdDate = "";
        /** What broadcastPayout recorded. */
        String transactionId = "";
        String paidAmount = "";
        String paymentType = "";
        String paidAt = "";
    }

    /** A payment that made an ad visible (MakeAdvertisementVisible). */
    static final class AdPayment {
        int adId;
        int userId;
        int amount;
        String transactionId = "";
        String paymentType = "";
        String dateTime = "";
    }

    /** An object stored in the S3 stand-in. */
    static final class S3Object {
        byte[] bytes;
        String contentType = "";
        /** The hex MD5 of the bytes (of the parts, for a multipart upload), quoted. */
        String etag = "";
        /** RFC 1123 */
        String lastModified = "";
    }

    /** A multipart upload in progress: its parts by number. */
    static final class Upload {
        String key = "";
        String contentType = "";
        final Map<Integer, byte[]> parts = new TreeMap<>();
    }
}
