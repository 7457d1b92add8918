/*
 * Part of the stand-in for the app's REST backend (which can't be had here): any delivery and any
 * trip. Weights, the price of a route, placing the paid order, the driver's steps (the delivery
 * partner's side, as loopback commands) and the customer's rating of the driver. An order joins
 * the customer's posts (mypost) as a request with anyDelivery set, whose "order" is what
 * orderDetails answers; it is rebuilt here at every change.
 */
package com.gallarex.stub.backend;

import com.gallarex.stub.backend.MarketRecords.Bid;
import com.gallarex.stub.backend.MarketRecords.Payment;
import com.gallarex.stub.backend.MarketRecords.Request;
import com.gallarex.stub.backend.Records.User;
import com.gallarex.stub.backend.Router.Access;
import com.gallarex.stub.backend.ToolsRecords.DeliveryOrder;
import com.gallarex.stub.backend.ToolsRecords.Driver;
import com.gallarex.stub.backend.ToolsRecords.Rate;
import com.gallarex.stub.backend.ToolsRecords.Step;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import static com.gallarex.stub.backend.BackendServer.ADMIN;
import static com.gallarex.stub.backend.BackendServer.API;
import static com.gallarex.stub.backend.ToolsRecords.ASSIGNED;
import static com.gallarex.stub.backend.ToolsRecords.DELIVERED;
import static com.gallarex.stub.backend.ToolsRecords.PICKED_UP;
import static com.gallarex.stub.backend.ToolsRecords.WAITING;

final class DeliveryHandlers {

    /** deliveryCharge answers this status with a warning the app shows instead of the summary. */
    static final int WARNING = 203;
    /** The informational notification type (title and text, opens nothing). */
    private static final int NOTE_INFO = 13;

    private final Store store;
    private final ToolsState tools;

    DeliveryHandlers(Store store) {
        this.store = store;
        this.tools = store.tools;
    }

    void register(Router r) {
        r.post(API + "weightList", Access.USER, this::weights);
        r.post(API + "deliveryCharge", Access.USER, this::charge);
        r.post(API + "placeDeliveryOrder", Access.USER, req -> place(req, false));
        r.post(API + "any_trip", Access.USER, req -> place(req, true));
        r.post(API + "driverFeedback", Access.USER, this::feedback);
        r.post(ADMIN + "delivery/{requestId}/{step}", Access.PUBLIC, this::advance);
    }

    /** weightList {User_ID}: the parcel weights (data.json weights) under "weightList". */
    private Http.Reply weights(Http.Request req) {
        JsonArray weights = store.catalog.get("weights");
        JsonObject o = Http.status(true, "");
        o.add("weightList", weights == null ? new JsonArray() : weights.deepCopy());
        return Http.ok(o);
    }

    // ---- the price of a route

    /** What a route costs, or why it can't be priced. */
    private static final class Quote {
        /** Set when the app should warn instead of showing a price (HTTP 203). */
        String warning;
        /** Rupees; "0" when the route is not served (the app's "not allowed" sentinel). */
        String charge = "0";
        String details = "";
        double km;
    }

    /**
     * deliveryCharge {is_any_trip, user_id, pickup_lat/lng, drop_lat/lng, distance (km), weight
     * (kg, or a trip's vehicle unit), need_suv, return_trip, ...}: the charge, the one-way
     * distance and the price details (HTML). A route the rates can't serve as asked answers 203
     * with the reason; a trip longer than its vehicle goes answers the charge "0".
     */
    private Http.Reply charge(Http.Request req) {
        JsonObject b = req.json();
        if (AccountHandlers.self(req, Http.str(b, "user_id")) == null)
            return Http.fail("You can only price your own orders");
        boolean trip = "1".equals(Http.str(b, "is_any_trip"));
        Quote q = quote(trip, Http.str(b, "distance"), Http.str(b, "weight"), "1".equals(Http.str(b, "need_suv")),
                "1".equals(Http.str(b, "return_trip")), Http.str(b, "pickup_lat"), Http.str(b, "pickup_lng"),
                Http.str(b, "drop_lat"), Http.str(b, "drop_lng"));
        if (q.warning != null)
            return Http.json(WARNING, Http.status(false, q.warning));
        JsonObject o = Http.status(true, "");
        o.addProperty("delivery_charge", q.charge);
        o.addProperty("total_distance", String.format(Locale.US, "%.1f", q.km));
        o.addProperty("price_details", q.details);
        return Http.ok(o);
    }

    private Quote quote(boolean trip, String distance, String weight, boolean suv, boolean returnTrip,
                        String pickupLat, String pickupLng, String dropLat, String dropLng) {
        Quote q = new Quote();
        Double km = Http.coordinate(distance);
        if (km == null || km <= 0)
            km = Store.distanceKm(Http.coordinate(pickupLat), Http.coordinate(pickupLng), dropLat, dropLng);
        if (km == null || km < 0.05) {
            q.warning = "Pickup and drop must be different places";
            return q;
        }
        q.km = km;
        Rate rate = trip ? tools.tripRate(weight) : tools.deliveryRate();
        if (rate == null) {
            q.warning = trip ? "Please select a vehicle" : "Deliveries are not available right now";
            return q;
        }
        int extraKm = (int) Math.ceil(Math.max(0, km - rate.baseKm));
        StringBuilder details = new StringBuilder();
        int charge = rate.baseCharge + extraKm * rate.perKm;
        details.append("Base fare (first ").append(rate.baseKm).append(" km): &#8377;").append(rate.baseCharge)
                .append("<br/>").append(extraKm).append(" km &#215; &#8377;").append(rate.perKm).append(": &#8377;")
                .append(extraKm * rate.perKm);
        if (trip) {
            if (suv && rate.suvPerKm == 0) {
                q.warning = "An SUV can only be booked with a car";
                return q;
            }
            if (km > rate.maxKm) {
                q.details = "Trips by " + rate.vehicle + " go up to " + rate.maxKm + " km";
                return q;
            }
            if (suv) {
                int suvCharge = (int) Math.ceil(km) * rate.suvPerKm;
                charge += suvCharge;
                details.append("<br/>SUV: &#8377;").append(suvCharge);
            }
            if (returnTrip) {
                details.append("<br/>Return trip: &#8377;").append(charge);
                charge *= 2;
            }
        } else {
            Double kg = Http.coordinate(weight);
            if (kg == null || kg <= 0) {
                q.warning = "Please enter the parcel weight in kg";
                return q;
            }
            if (kg > rate.maxKg) {
                q.warning = "Parcels over " + rate.maxKg + " kg can't be delivered. Please book Any Trip instead.";
                return q;
            }
            if (km > rate.maxKm) {
                q.warning = "Deliveries go up to " + rate.maxKm + " km. Please choose a nearer drop location.";
                return q;
            }
            int extraKg = (int) Math.ceil(Math.max(0, kg - rate.freeKg));
            if (extraKg > 0) {
                charge += extraKg * rate.perKg;
                details.append("<br/>").append(extraKg).append(" kg over ").append(rate.freeKg)
                        .append(" kg &#215; &#8377;").append(rate.perKg).append(": &#8377;").append(extraKg * rate.perKg);
            }
        }
        details.append("<br/><b>Total: &#8377;").append(charge).append("</b>");
        q.charge = String.valueOf(charge);
        q.details = details.toString();
        return q;
    }

    // ---- orders

    /**
     * placeDeliveryOrder / any_trip (multipart: user_id, details, pickup_*, drop_*, distance,
     * delivery_charge, weight, promo_code, schedule_time, receiver_mobile; any_trip also
     * need_suv, return_trip, return_trip_time): the app sends it once its checkout reported the
     * charge paid. Stores the order waiting for a driver, joins it to the customer's posts and
     * records the payment (so cancelling a waiting order refunds it).
     */
    private Http.Reply place(Http.Request req, boolean trip) {
        Http.Multipart f = req.form();
        User u = AccountHandlers.self(req, f.field("user_id").trim());
        if (u == null)
            return Http.fail("You can only place your own orders");
        double charge = MarketViews.amount(f.field("delivery_charge"));
        if (charge <= 0)
            return Http.fail("This route can't be booked");
        if (!place(f.field("pickup_lat"), f.field("pickup_lng")) || !place(f.field("drop_lat"), f.field("drop_lng")))
            return Http.fail("Please choose the pickup and drop locations");
        DeliveryOrder o = new DeliveryOrder();
        o.customerId = u.id;
        o.trip = trip;
        o.details = text(f, "details");
        o.pickupLat = text(f, "pickup_lat");
        o.pickupLng = text(f, "pickup_lng");
        o.pickupAddress = text(f, "pickup_address");
        o.pickupPincode = text(f, "pickup_pincode");
        o.dropLat = text(f, "drop_lat");
        o.dropLng = text(f, "drop_lng");
        o.dropAddress = text(f, "drop_address");
        o.dropPincode = text(f, "drop_pincode");
        o.distance = text(f, "distance");
        o.charge = MarketViews.money(charge);
        o.weight = text(f, "weight");
        Rate rate = trip ? tools.tripRate(o.weight) : null;
        o.vehicle = trip ? (rate == null ? "" : rate.vehicle) : "Bike";
        o.suv = trip && "1".equals(text(f, "need_suv"));
        o.promoCode = text(f, "promo_code");
        o.scheduleTime = text(f, "schedule_time");
        o.receiverMobile = text(f, "receiver_mobile");
        o.returnTrip = "1".equals(text(f, "return_trip"));
        o.returnTripTime = text(f, "return_trip_time");
        step(o, WAITING);

        Request r = new Request();
        r.customerId = u.id;
        r.categoryName = trip ? "Any Trip" : "Any Delivery";
        r.title = r.categoryName;
        r.details = o.details;
        r.address = o.dropAddress;
        r.pincode = o.dropPincode;
        r.lat = o.dropLat;
        r.lng = o.dropLng;
        r.distance = o.distance;
        r.delivery = true;
        r.anyDelivery = true;
        r.preferredName = o.scheduleTime.isEmpty() ? "As soon as possible" : o.scheduleTime;
        r.requestDate = scheduleDate(o.scheduleTime);
        store.market.addRequest(r);
        o.requestId = r.id;
        tools.orders.put(o.requestId, o);
        refresh(r, o);

        Payment p = new Payment();
        p.requestId = r.id;
        p.userId = u.id;
        p.paymentType = "RAZORPAY";
        p.bidPrice = "0";
        p.deliveryCharge = o.charge;
        p.payableAmount = o.charge;
        p.walletAmount = "0";
        p.couponCode = o.promoCode;
        p.couponDiscount = "0";
        store.market.addPayment(p);

        JsonObject reply = Http.status(true, (trip ? "Your trip has been booked" : "Your delivery order has been placed")
                + ". We will assign a driver shortly.");
        reply.addProperty("Request_ID", String.valueOf(r.id));
        return Http.ok(reply);
    }

    /** A text part; the app sends a missing value as the text "null". */
    private static String text(Http.Multipart f, String name) {
        String value = f.field(name).trim();
        return value.equals("null") ? "" : value;
    }

    private static boolean place(String lat, String lng) {
        Double a = Http.coordinate(lat);
        Double b = Http.coordinate(lng);
        return a != null && b != null && !(a == 0 && b == 0);
    }

    /** yyyy-MM-dd of a dd/MM/yyyy HH:mm schedule; today for none. */
    private static String scheduleDate(String schedule) {
        try {
            SimpleDateFormat in = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US);
            in.setLenient(false);
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(in.parse(schedule));
        } catch (ParseException e) {
            return Store.today();
        }
    }

    private static void step(DeliveryOrder o, String text) {
        Step s = new Step();
        s.text = text;
        s.dateTime = Store.now();
        o.steps.add(s);
    }

    /**
     * /admin/delivery/{requestId}/{accept|pickup|deliver}: what the delivery partner's driver app
     * would report. accept gives the order to the driver named by ?driver=, else to the nearest
     * free driver with the order's vehicle; the post then moves to Upcoming, and after deliver to
     * the history. The customer gets a notification at each step.
     */
    private Http.Reply advance(Http.Request req) {
        int id = Http.toInt(req.param("requestId"), -1);
        Request r = store.market.request(id);
        DeliveryOrder o = tools.orders.get(id);
        if (r == null || o == null)
            return Http.json(404, Http.status(false, "No delivery order " + req.param("requestId")));
        if (r.status == MarketRecords.CANCELLED)
            return Http.json(409, Http.status(false, "The order was cancelled"));
        String step = req.param("step");
        String note;
        if (step.equals("accept") && o.status().equals(WAITING)) {
            Driver d = req.query.containsKey("driver") ? tools.driver(Http.toInt(req.query.get("driver"), -1)) : nearestDriver(o);
            if (d == null || tools.busy(d))
                return Http.json(409, Http.status(false, "No driver is free to take this order"));
            o.driverId = d.id;
            step(o, ASSIGNED);
            // The delivery partner's booking stands as the hired bid, which bid_details answers
            // beside orderDetails (the app tracks an order by its Bid_ID and Request_ID).
            Bid booking = new Bid();
            booking.requestId = r.id;
            booking.price = "0";
            booking.proposal = d.name + " (" + d.vehicleName + " " + d.vehicleNumber + ")";
            r.hiredBidId = store.market.addBid(booking).id;
            r.status = MarketRecords.UPCOMING;
            r.hiredAt = Store.now();
            note = d.name + " (" + d.vehicleName + " " + d.vehicleNumber + ") is on the way to the pickup";
        } else if (step.equals("pickup") && o.status().equals(ASSIGNED)) {
            step(o, PICKED_UP);
            note = o.trip ? "Your trip has started" : "Your parcel has been picked up";
        } else if (step.equals("deliver") && (o.status().equals(ASSIGNED) || o.status().equals(PICKED_UP))) {
            step(o, DELIVERED);
            r.status = MarketRecords.COMPLETED;
            r.completedAt = Store.now();
            note = (o.trip ? "Your trip is complete" : "Your parcel has been delivered") + ". Please rate your driver.";
        } else {
            return Http.json(409, Http.status(false, "Can't " + step + " an order that is " + o.status()));
        }
        refresh(r, o);
        store.notify(o.customerId, 1, NOTE_INFO, r.categoryName + ": " + o.status(), note).requestId = r.id;
        JsonObject reply = Http.status(true, note);
        reply.add("data", r.order);
        return Http.ok(reply);
    }

    /** The free driver with the order's vehicle nearest the pickup, or null. */
    private Driver nearestDriver(DeliveryOrder o) {
        Driver best = null;
        double bestKm = Double.MAX_VALUE;
        for (Driver d : tools.drivers) {
            if (!d.vehicle.equalsIgnoreCase(o.vehicle) || tools.busy(d))
                continue;
            Double km = Store.distanceKm(Http.coordinate(o.pickupLat), Http.coordinate(o.pickupLng), d.lat, d.lng);
            double value = km == null ? Double.MAX_VALUE / 2 : km;
            if (best == null || value < bestKm) {
                best = d;
                bestKm = value;
            }
        }
        return best;
    }

    /**
     * driverFeedback {User_ID, Driver_ID, Request_ID, Rating, Review}: the customer rates the
     * driver of a delivered order, once; the driver's rating takes it in.
     */
    private Http.Reply feedback(Http.Request req) {
        JsonObject b = req.json();
        User u = AccountHandlers.self(req, Http.str(b, "User_ID"));
        DeliveryOrder o = tools.orders.get(Http.integer(b, "Request_ID", -1));
        if (u == null || o == null || o.customerId != u.id)
            return Http.fail("Order not found");
        if (!o.status().equals(DELIVERED))
            return Http.fail("You can rate the driver once the order is delivered");
        if (!String.valueOf(o.driverId).equals(Http.str(b, "Driver_ID")))
            return Http.fail("This driver did not take the order");
        if (o.rating > 0)
            return Http.fail("You have already rated this driver");
        Double rating = Http.coordinate(Http.str(b, "Rating"));
        if (rating == null || rating < 1 || rating > 5)
            return Http.fail("Please give a rating from 1 to 5");
        Driver d = tools.driver(o.driverId);
        o.rating = rating.floatValue();
        o.review = Http.str(b, "Review");
        if (d != null) {
            d.rating = (d.rating * d.ratingCount + o.rating) / (d.ratingCount + 1);
            d.ratingCount++;
        }
        refresh(store.market.request(o.requestId), o);
        return Http.ok(Http.status(true, "Thank you for rating your driver"));
    }

    // ---- the order as orderDetails answers it

    /** Rebuilds the request's "order" (OrderDetailResponse "data") from the order. */
    private void refresh(Request r, DeliveryOrder o) {
        if (r != null)
            r.order = view(o);
    }

    private JsonObject view(DeliveryOrder o) {
        User customer = store.users.get(o.customerId);
        Driver d = tools.driver(o.driverId);
        String status = o.status();
        boolean delivered = status.equals(DELIVERED);
        JsonObject v = new JsonObject();
        v.addProperty("order_id", String.valueOf(o.requestId));
        v.addProperty("customer_id", String.valueOf(o.customerId));
        v.addProperty("delivery_address", o.dropAddress);
        v.addProperty("order_status_text", status);
        v.addProperty("order_status_datetime", o.steps.get(o.steps.size() - 1).dateTime);
        v.addProperty("pickup_datetime", o.scheduleTime.isEmpty() ? o.steps.get(0).dateTime : o.scheduleTime);
        v.addProperty("driver_tracking", d != null && !delivered ? "on" : "off");
        v.addProperty("driver_location_link", "");
        v.addProperty("connection_string", "");
        // "false" asks the app to rate the driver: only once delivered and not yet rated.
        v.addProperty("review_done", delivered ? String.valueOf(o.rating > 0) : "");
        v.addProperty("is_user_rating", o.rating > 0);
        v.addProperty("anydelivery", true);
        v.addProperty("payment_method", "RAZORPAY");
        v.addProperty("sub_total", "0");
        v.addProperty("pickup_charge", o.charge);
        v.addProperty("service_fee", "0");
        v.addProperty("discount", "0");
        v.addProperty("total_amount", o.charge);
        v.addProperty("show_provider_info", "false");
        v.addProperty("vehicle_type", (o.suv ? "SUV " : "") + o.vehicle);
        v.addProperty("weight", o.trip || o.weight.isEmpty() ? "" : o.weight + " kg");

        JsonObject driver = new JsonObject();
        driver.addProperty("driver_id", d == null ? "" : String.valueOf(d.id));
        driver.addProperty("driver_name", d == null ? "" : d.name);
        driver.addProperty("mobile_no", d == null ? "" : d.phone);
        driver.addProperty("country_code", d == null ? "" : "91");
        driver.addProperty("profile_picture", "");
        driver.addProperty("ratings", d == null || d.ratingCount == 0 ? "" : String.format(Locale.US, "%.1f", d.rating));
        driver.addProperty("vehicle_name", d == null ? "" : d.vehicleName);
        driver.addProperty("vehicle_number", d == null ? "" : d.vehicleNumber);
        driver.addProperty("vehicle_color", d == null ? "" : d.vehicleColor);
        v.add("driver_details", driver);

        JsonObject merchant = new JsonObject();
        merchant.addProperty("Lat", o.pickupLat);
        merchant.addProperty("Lng", o.pickupLng);
        v.add("merchant", merchant);

        JsonObject pickup = stop("pickup", "0", o.pickupAddress, o.pickupLat, o.pickupLng,
                customer == null ? "" : customer.name, customer == null ? "" : customer.phone,
                customer == null ? "" : customer.email, status.equals(WAITING) || status.equals(ASSIGNED) ? "pending" : "completed");
        pickup.addProperty("parcel_details", o.details);
        pickup.addProperty("parcel_weight", o.trip ? "" : o.weight);
        JsonObject drop = stop("drop", "1", o.dropAddress, o.dropLat, o.dropLng, "", o.receiverMobile, "",
                delivered ? "completed" : "pending");
        JsonObject leg = new JsonObject();
        leg.add("pickup_details", pickup);
        JsonArray receivers = new JsonArray();
        receivers.add(drop);
        leg.add("receiver_details", receivers);
        JsonArray locations = new JsonArray();
        locations.add(leg);
        v.add("locations", locations);

        JsonArray steps = new JsonArray();
        for (int i = 0; i < o.steps.size(); i++) {
            JsonObject s = new JsonObject();
            s.addProperty("flag", String.valueOf(i));
            s.addProperty("status_text", o.steps.get(i).text);
            s.addProperty("status_datetime", o.steps.get(i).dateTime);
            steps.add(s);
        }
        v.add("status_details", steps);
        return v;
    }

    private static JsonObject stop(String type, String index, String address, String lat, String lng,
                                   String name, String mobile, String email, String status) {
        JsonObject s = new JsonObject();
        s.addProperty("type", type);
        s.addProperty("location_index", index);
        s.addProperty("location_id", index);
        s.addProperty("user_address", address);
        s.addProperty("user_lat", lat);
        s.addProperty("user_lng", lng);
        s.addProperty("user_name", name);
        s.addProperty("user_mobile", mobile);
        s.addProperty("user_email", email);
        s.addProperty("status", status);
        s.addProperty("otp_required", "0");
        s.addProperty("otp", "");
        s.addProperty("parcel_name", "");
        s.addProperty("additional_pickup_note", "");
        return s;
    }
}
