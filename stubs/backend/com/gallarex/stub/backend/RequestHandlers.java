/*
 * Part of the stand-in for the app's REST backend (which can't be had here): service requests.
 * The customer posts, edits, lists and cancels requests, sees the bids on them and hires one; the
 * provider lists the open requests of its categories, hides some, bids, edits or withdraws a bid,
 * and lists its bids, jobs and history. State lives in Store.market (MarketState).
 */
package com.gallarex.stub.backend;

import com.gallarex.stub.backend.MarketRecords.Bid;
import com.gallarex.stub.backend.MarketRecords.Request;
import com.gallarex.stub.backend.Records.Category;
import com.gallarex.stub.backend.Records.SubCategory;
import com.gallarex.stub.backend.Records.User;
import com.gallarex.stub.backend.Router.Access;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

import static com.gallarex.stub.backend.BackendServer.API;
import static com.gallarex.stub.backend.MarketRecords.CANCELLED;
import static com.gallarex.stub.backend.MarketRecords.COMPLETED;
import static com.gallarex.stub.backend.MarketRecords.NEW;
import static com.gallarex.stub.backend.MarketRecords.UPCOMING;

final class RequestHandlers {

    /** Notification_Type values of the entries these routes add to the notification lists. */
    static final int NOTE_NEW_REQUEST = 1;
    static final int NOTE_NEW_BID = 2;
    static final int NOTE_PRICE_CHANGE = 3;
    static final int NOTE_HIRED = 4;
    static final int NOTE_CANCELLED = 5;
    static final int NOTE_PAYMENT = 6;
    static final int NOTE_REVIEW = 8;
    static final int NOTE_PRICE_ANSWER = 9;

    private final Store store;
    private final MarketState market;

    RequestHandlers(Store store) {
        this.store = store;
        this.market = store.market;
    }

    void register(Router r) {
        r.post(API + "Requestpost", Access.USER, req -> post(req, false));
        r.post(API + "RequestpostToProvider", Access.USER, req -> post(req, true));
        r.post(API + "edit_request", Access.USER, this::edit);
        r.post(API + "request_details", Access.USER, this::details);
        r.post(API + "mypost", Access.USER, this::myPosts);
        r.post(API + "cancel_request", Access.USER, this::cancel);
        r.post(API + "listbid", Access.USER, this::listBids);
        r.post(API + "bid_details", Access.USER, this::bidDetails);
        r.post(API + "change_request_status", Access.USER, this::changeStatus);
        r.post(API + "accept_bid_price", Access.USER, this::acceptPrice);
        r.post(API + "orderDetails", Access.USER, this::orderDetails);
        r.post(API + "providerList", Access.USER, this::providerList);
        r.post(API + "provider/AllJobs", Access.USER, this::allJobs);
        r.post(API + "notInterested", Access.USER, this::notInterested);
        r.post(API + "provider/add_bid", Access.USER, this::addBid);
        r.post(API + "provider/edit_bid", Access.USER, this::editBid);
        r.post(API + "deleteBid", Access.USER, this::deleteBid);
        r.post(API + "provider/myBidList", Access.USER, req -> providerList(req, this::bidOpen, "You have no open bids"));
        r.post(API + "provider/myJobList", Access.USER, req -> providerList(req, this::hiredNow, "You have no jobs in hand"));
        r.post(API + "provider/my_history", Access.USER, req -> providerList(req, this::hiredBefore, "No jobs in your history yet"));
    }

    // ---- shared rules

    /** Whether a coordinate pair is a real place (0,0 and blanks are unknown). */
    private static boolean known(String lat, String lng) {
        Double a = Http.coordinate(lat);
        Double b = Http.coordinate(lng);
        return a != null && b != null && !(a == 0 && b == 0);
    }

    /**
     * Whether a provider may see and bid on an open request: approved, not the customer, and either
     * the one it was sent to or offering its category (and sub-category) within the category's
     * range of the request's place; a delivery only to providers who deliver to its pincode.
     */
    boolean openTo(Request r, User p) {
        if (p == null || !p.provider || !p.approved || p.id == r.customerId || r.anyDelivery)
            return false;
        if (r.targetProviderId != 0)
            return r.targetProviderId == p.id;
        if (r.delivery && !p.pincodes.contains(r.pincode))
            return false;
        Category c = store.category(r.categoryId);
        if (c == null || !Store.offers(p, c))
            return false;
        for (SubCategory s : c.subs)
            if (s.id == r.propertyId && !Store.offers(p, c, s))
                return false;
        Records.Address a = p.address();
        if (known(r.lat, r.lng) && known(a.lat, a.lng)) {
            Double km = Store.distanceKm(Http.coordinate(r.lat), Http.coordinate(r.lng), a.lat, a.lng);
            return km != null && km <= (c.distanceRange > 0 ? c.distanceRange : store.app.defaultRangeKm);
        }
        return true;
    }

    /** Whether a user may read a request: its customer, its provider, a bidder, or one it is open to. */
    private boolean visibleTo(Request r, User u) {
        if (u.id == r.customerId || u.id == r.hiredProviderId || u.id == r.targetProviderId)
            return true;
        if (market.bidOf(r.id, u.id) != null)
            return true;
        return r.status == NEW && openTo(r, u);
    }

    /** A notification about a request, carrying what the notification list routes by. */
    void note(int userId, int userType, int type, Request r, int bidId, int otherUserId, String message) {
        Records.Notification n = store.notify(userId, userType, type, r.categoryName, message);
        n.requestId = r.id;
        n.bidId = bidId;
        n.postStatus = r.status;
        n.otherUserId = otherUserId;
        n.categoryName = r.categoryName;
        n.details = r.details;
    }

    private static String date(String text) {
        Date d = MarketState.parse(text);
        return d == null ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(d);
    }

    // ---- the customer's requests

    /**
     * Requestpost / RequestpostToProvider (multipart): a new request with status 0; the image
     * parts (Image_1..n) are kept. Providers it is open to are notified.
     */
    private Http.Reply post(Http.Request req, boolean toProvider) {
        Http.Multipart f = req.form();
        User u = AccountHandlers.self(req, f.field("User_ID").trim());
        if (u == null)
            return Http.fail("You can only post your own requests");
        Request r = new Request();
        r.customerId = u.id;
        String problem = fill(r, f);
        if (problem != null)
            return Http.fail(problem);
        if (toProvider) {
            User p = store.user(f.field("Provider_ID"));
            if (p == null || !p.provider || !p.approved)
                return Http.fail("This provider is not available");
            if (p.id == u.id)
                return Http.fail("You cannot send a request to yourself");
            r.targetProviderId = p.id;
        }
        r.pincode = f.field("Pincode").trim();
        r.lat = f.field("Lat").trim();
        r.lng = f.field("Lng").trim();
        if (!known(r.lat, r.lng)) {
            r.lat = u.address().lat;
            r.lng = u.address().lng;
        }
        r.distance = f.field("distance").trim();
        r.delivery = "true".equalsIgnoreCase(f.field("delivery").trim()) || "1".equals(f.field("delivery").trim());
        Category c = store.category(r.categoryId);
        if (r.delivery && (c == null || !c.delivery))
            return Http.fail("Delivery is not offered for " + r.categoryName);
        User target = store.users.get(r.targetProviderId);
        if (r.delivery && target != null && !target.pincodes.contains(r.pincode))
            return Http.fail(target.name + " does not deliver to " + (r.pincode.isEmpty() ? "this address" : r.pincode));
        addImages(r, f);
        market.addRequest(r);
        for (User p : store.users.values())
            if (openTo(r, p))
                note(p.id, 2, NOTE_NEW_REQUEST, r, 0, u.id, "New request for " + r.categoryName);
        JsonObject o = Http.status(true, "Your request has been posted. Providers near you will send their bids.");
        o.addProperty("Request_ID", r.id);
        return Http.ok(o);
    }

    /** Reads the fields a post and an edit share; returns what is wrong, or null. */
    private String fill(Request r, Http.Multipart f) {
        Category c = store.category(Http.toInt(f.field("Category_ID"), -1));
        if (c == null)
            return "Please select a category";
        int isOther = Http.toInt(f.field("Is_Other"), c.isOther);
        int propertyId = Http.toInt(f.field("Property_ID"), 0);
        SubCategory sub = null;
        for (SubCategory s : c.subs)
            if (s.id == propertyId)
                sub = s;
        if (sub == null && isOther == 0)
            return "Please select a sub-category";
        int preferredId = Http.toInt(f.field("Preferred_ID"), 0);
        Records.PreferredTime time = null;
        for (Records.PreferredTime t : store.preferredTimes)
            if (t.id == preferredId)
                time = t;
        if (time == null && isOther == 0)
            return "Please select a preferred time";
        String requestDate = date(f.field("Request_Date"));
        if (requestDate.isEmpty())
            return "Please select a date";
        String details = clean(f.field("Details"));
        String title = clean(f.field("Title"));
        if (details.isEmpty() && title.isEmpty())
            return "Please describe the work";
        r.categoryId = c.id;
        r.categoryName = c.name;
        r.isOther = isOther;
        r.propertyId = sub == null ? 0 : sub.id;
        r.propertyName = sub == null ? "" : sub.name;
        r.preferredId = time == null ? 0 : time.id;
        r.preferredName = time == null ? "" : time.text;
        r.requestDate = requestDate;
        r.details = details;
        r.title = title;
        r.addressId = Http.toInt(f.field("Address_ID"), 0);
        if (!clean(f.field("Address")).isEmpty())
            r.address = clean(f.field("Address"));
        return null;
    }

    /** Text as sent, with the "null" the app sends for a missing value read as "". */
    private static String clean(String text) {
        String t = text == null ? "" : text.trim();
        return t.equals("null") ? "" : t;
    }

    /** Keeps the file parts, in the order of their Image_n numbers. */
    private void addImages(Request r, Http.Multipart f) {
        Map<Integer, Http.FilePart> ordered = new TreeMap<>();
        int extra = 10_000;
        for (Map.Entry<String, Http.FilePart> e : f.files.entrySet()) {
            int n = e.getKey().startsWith("Image_") ? Http.toInt(e.getKey().substring(6), -1) : -1;
            ordered.put(n >= 0 ? n : extra++, e.getValue());
        }
        for (Http.FilePart file : ordered.values())
            r.images.add(market.image(store.saveImage(file)));
    }

    /**
     * edit_request (multipart): the customer changes a request that has no provider yet; the ids
     * in Deleted_Image go, the new image parts are added.
     */
    private Http.Reply edit(Http.Request req) {
        Http.Multipart f = req.form();
        User u = AccountHandlers.self(req, f.field("User_ID").trim());
        Request r = market.request(Http.toInt(f.field("Request_ID"), -1));
        if (u == null || r == null || r.customerId != u.id)
            return Http.fail("Request not found");
        if (r.status != NEW)
            return Http.fail("Only a request that has not been assigned can be edited");
        Request edited = new Request();
        edited.address = r.address;
        String problem = fill(edited, f);
        if (problem != null)
            return Http.fail(problem);
        r.categoryId = edited.categoryId;
        r.categoryName = edited.categoryName;
        r.isOther = edited.isOther;
        r.propertyId = edited.propertyId;
        r.propertyName = edited.propertyName;
        r.preferredId = edited.preferredId;
        r.preferredName = edited.preferredName;
        r.requestDate = edited.requestDate;
        r.details = edited.details;
        r.title = edited.title;
        r.address = edited.address;
        if (edited.addressId != 0)
            r.addressId = edited.addressId;
        List<Integer> deleted = Http.csvInts(f.field("Deleted_Image"));
        r.images.removeIf(image -> deleted.contains(image.id));
        addImages(r, f);
        JsonObject o = Http.status(true, "Your request has been updated");
        o.addProperty("Request_ID", r.id);
        return Http.ok(o);
    }

    /** request_details {Request_ID, User_Type, User_ID}: JobDetailRes for the customer or a provider. */
    private Http.Reply details(Http.Request req) {
        JsonObject b = req.json();
        Request r = market.request(Http.integer(b, "Request_ID", -1));
        if (r == null || !visibleTo(r, req.user))
            return Http.fail("Request not found");
        return Http.ok(MarketViews.jobDetail(store, r, req.user));
    }

    /**
     * mypost {User_ID, Post_Status}: the customer's requests in that status (2 is the history),
     * newest first; cancelled ones are left out. An empty tab answers status false with the
     * message to show.
     */
    private Http.Reply myPosts(Http.Request req) {
        JsonObject b = req.json();
        User u = AccountHandlers.self(req, Http.str(b, "User_ID"));
        if (u == null)
            return Http.fail("You can only list your own posts");
        int status = Http.integer(b, "Post_Status", NEW);
        JsonArray list = new JsonArray();
        List<Request> mine = new ArrayList<>(market.requests.values());
        mine.sort(Comparator.comparingInt((Request r) -> r.id).reversed());
        for (Request r : mine)
            if (r.customerId == u.id && r.status == status)
                list.add(MarketViews.post(store, r));
        String empty = status == NEW ? "You have no new posts" : status == UPCOMING ? "You have no upcoming jobs" : "Your history is empty";
        JsonObject o = Http.status(list.size() > 0, list.size() > 0 ? "" : empty);
        o.add("post", list);
        return Http.ok(o);
    }

    /**
     * cancel_request {User_ID, Request_ID}: the customer cancels a new or upcoming request; its
     * bidders and provider are told, and what was paid for it goes back to the customer's wallet.
     * A confirmed delivery cannot be cancelled.
     */
    private Http.Reply cancel(Http.Request req) {
        JsonObject b = req.json();
        User u = AccountHandlers.self(req, Http.str(b, "User_ID"));
        Request r = market.request(Http.integer(b, "Request_ID", -1));
        if (u == null || r == null || r.customerId != u.id || r.status == CANCELLED)
            return Http.fail("Request not found");
        if (r.status == COMPLETED)
            return Http.fail("A completed job cannot be cancelled");
        if (r.status == UPCOMING && r.delivery)
            return Http.fail("A confirmed delivery order cannot be cancelled");
        r.status = CANCELLED;
        r.cancelledAt = Store.now();
        int paid = 0;
        for (MarketRecords.Payment payment : market.payments)
            if (payment.requestId == r.id)
                paid += (int) Math.round(MarketViews.amount(payment.payableAmount) + MarketViews.amount(payment.walletAmount));
        if (paid > 0)
            market.credit(u, paid, r.id, "Refund: " + r.categoryName, "refund");
        List<Integer> told = new ArrayList<>();
        for (Bid bid : market.bidsOn(r.id))
            told.add(bid.providerId);
        if (r.hiredProviderId != 0 && !told.contains(r.hiredProviderId))
            told.add(r.hiredProviderId);
        for (int providerId : told)
            note(providerId, 2, NOTE_CANCELLED, r, 0, u.id, u.name + " cancelled the request for " + r.categoryName);
        return Http.ok(Http.status(true, paid > 0 ? "Your request has been cancelled. Rs. " + paid
                + " has been refunded to your wallet." : "Your request has been cancelled"));
    }

    // ---- bids, seen by the customer

    /** listbid {User_ID, Request_ID}: the bids on the customer's request, oldest first. */
    private Http.Reply listBids(Http.Request req) {
        JsonObject b = req.json();
        User u = AccountHandlers.self(req, Http.str(b, "User_ID"));
        Request r = market.request(Http.integer(b, "Request_ID", -1));
        if (u == null || r == null || r.customerId != u.id)
            return Http.fail("Request not found");
        JsonArray list = new JsonArray();
        for (Bid bid : market.bidsOn(r.id))
            list.add(MarketViews.bid(store, bid));
        JsonObject o = Http.status(true, list.size() == 0 ? "No bids yet. Providers will bid soon." : "");
        o.add("listbid", list);
        return Http.ok(o);
    }

    /**
     * bid_details {Bid_ID, User_ID}: one bid, for the request's customer or the bidder. The reply
     * carries the fields of both models the app reads it as (BidDetailRes and UserBid).
     */
    private Http.Reply bidDetails(Http.Request req) {
        Bid bid = market.bid(Http.integer(req.json(), "Bid_ID", -1));
        Request r = bid == null ? null : market.request(bid.requestId);
        if (r == null || (req.user.id != r.customerId && req.user.id != bid.providerId))
            return Http.fail("Bid not found");
        if (bid.deleted)
            return Http.fail("This bid was withdrawn by the provider");
        return Http.ok(MarketViews.bid(store, bid));
    }

    /**
     * change_request_status {User_ID, Request_ID, Provider_ID, Post_Status}: 1 hires the provider
     * whose bid is on the new request (it moves to Upcoming and into the provider's My jobs; the
     * other bidders are told); 2 completes an upcoming job.
     */
    private Http.Reply changeStatus(Http.Request req) {
        JsonObject b = req.json();
        User u = AccountHandlers.self(req, Http.str(b, "User_ID"));
        Request r = market.request(Http.integer(b, "Request_ID", -1));
        if (u == null || r == null || r.customerId != u.id || r.status == CANCELLED)
            return Http.fail("Request not found");
        int status = Http.integer(b, "Post_Status", -1);
        if (status == UPCOMING) {
            if (r.status != NEW)
                return Http.fail("A provider has already been hired for this request");
            Bid bid = market.bidOf(r.id, Http.integer(b, "Provider_ID", -1));
            if (bid == null)
                return Http.fail("This provider has no bid on your request");
            hire(r, bid);
            return Http.ok(Http.status(true, "You hired " + MarketViews.name(store.users.get(bid.providerId))));
        }
        if (status == COMPLETED) {
            if (r.status != UPCOMING)
                return Http.fail("Only a job in progress can be completed");
            complete(r);
            return Http.ok(Http.status(true, "The job is complete"));
        }
        return Http.fail("Unknown status: " + Http.str(b, "Post_Status"));
    }

    void hire(Request r, Bid bid) {
        r.status = UPCOMING;
        r.hiredBidId = bid.id;
        r.hiredProviderId = bid.providerId;
        r.hiredAt = Store.now();
        User customer = store.users.get(r.customerId);
        note(bid.providerId, 2, NOTE_HIRED, r, bid.id, r.customerId,
                MarketViews.name(customer) + " hired you for " + r.categoryName);
        for (Bid other : market.bidsOn(r.id))
            if (other.providerId != bid.providerId)
                note(other.providerId, 2, NOTE_CANCELLED, r, other.id, r.customerId,
                        MarketViews.name(customer) + " hired another provider for " + r.categoryName);
    }

    /**
     * Completes an upcoming job: it moves to History on both sides, and the provider's wallet is
     * credited with the agreed price.
     */
    void complete(Request r) {
        r.status = COMPLETED;
        r.completedAt = Store.now();
        User provider = store.users.get(r.hiredProviderId);
        if (provider != null) {
            int price = (int) Math.round(MarketViews.amount(market.agreedPrice(r)));
            market.credit(provider, price, r.id, r.categoryName, r.delivery ? "delivery" : "job");
            note(provider.id, 2, NOTE_PAYMENT, r, r.hiredBidId, r.customerId,
                    "Payment of Rs. " + price + " received for " + r.categoryName);
        }
    }

    /**
     * accept_bid_price {User_ID, Bid_ID, IS_Accept}: the customer answers a hired provider's price
     * change; 1 makes the new price the agreed one, 0 keeps the old one.
     */
    private Http.Reply acceptPrice(Http.Request req) {
        JsonObject b = req.json();
        User u = AccountHandlers.self(req, Http.str(b, "User_ID"));
        Bid bid = market.bid(Http.integer(b, "Bid_ID", -1));
        Request r = bid == null ? null : market.request(bid.requestId);
        if (u == null || r == null || r.customerId != u.id)
            return Http.fail("Bid not found");
        if (bid.priceChanged != 1)
            return Http.fail("There is no price change to answer");
        boolean accept = Http.integer(b, "IS_Accept", 0) == 1;
        String price = bid.newPrice;
        if (accept)
            bid.price = price;
        bid.priceChanged = 0;
        bid.newPrice = "";
        note(bid.providerId, 2, NOTE_PRICE_ANSWER, r, bid.id, u.id, u.name + (accept ? " accepted" : " rejected")
                + " your new price of Rs. " + price);
        return Http.ok(Http.status(true, accept ? "New price accepted" : "New price rejected"));
    }

    /**
     * orderDetails {Request_ID, User_ID}: a delivery's order (OrderDetailResponse "data"). A
     * request that is not delivered answers status false.
     */
    private Http.Reply orderDetails(Http.Request req) {
        Request r = market.request(Http.integer(req.json(), "Request_ID", -1));
        if (r == null || !visibleTo(r, req.user))
            return Http.fail("Order not found");
        if (r.order == null && !r.delivery)
            return Http.fail("This request is not a delivery order");
        JsonObject o = Http.status(true, "");
        o.add("data", r.order != null ? r.order : deliveryOrder(r));
        return Http.ok(o);
    }

    /** The order detail of a request delivered by its provider (no driver: tracking is off). */
    private JsonObject deliveryOrder(Request r) {
        User customer = store.users.get(r.customerId);
        User provider = MarketViews.providerOf(store, r);
        Records.Address from = provider == null ? new Records.Address() : provider.address();
        Bid bid = market.bid(r.hiredBidId);
        double price = bid == null ? 0 : MarketViews.amount(bid.price);
        double delivery = MarketViews.deliveryCharge(store, r, provider);
        String[] status = r.status == NEW ? new String[]{"Waiting for acceptance", r.createdAt}
                : r.status == UPCOMING ? new String[]{"Order confirmed", r.hiredAt}
                : r.status == COMPLETED ? new String[]{"Delivered", r.completedAt}
                : new String[]{"Cancelled", r.cancelledAt};
        JsonObject o = new JsonObject();
        o.addProperty("order_id", String.valueOf(r.id));
        o.addProperty("customer_id", String.valueOf(r.customerId));
        o.addProperty("delivery_address", r.address);
        o.addProperty("order_status_text", status[0]);
        o.addProperty("order_status_datetime", status[1]);
        o.addProperty("driver_tracking", "off");
        o.addProperty("review_done", "true");
        o.addProperty("anydelivery", false);
        o.addProperty("is_user_rating", store.market.reviewBy(r.customerId, r.id) != null);
        o.addProperty("payment_method", market.paymentOf(r.id) == null ? "" : market.paymentOf(r.id).paymentType);
        o.addProperty("sub_total", MarketViews.money(price));
        o.addProperty("pickup_charge", MarketViews.money(delivery));
        o.addProperty("service_fee", "0");
        o.addProperty("discount", market.paymentOf(r.id) == null ? "0" : market.paymentOf(r.id).couponDiscount);
        o.addProperty("total_amount", MarketViews.money(price + delivery));
        o.addProperty("show_provider_info", provider == null ? "0" : "1");
        // The provider delivers the order itself, so it is the driver (none until there is one).
        JsonObject driver = new JsonObject();
        driver.addProperty("driver_id", provider == null ? "" : String.valueOf(provider.id));
        driver.addProperty("driver_name", MarketViews.name(provider));
        driver.addProperty("mobile_no", provider == null ? "" : provider.phone);
        driver.addProperty("country_code", provider == null ? "" : "+91");
        driver.addProperty("profile_picture", MarketViews.image(store, provider));
        driver.addProperty("ratings", provider == null ? "" : MarketViews.money(provider.averageRating));
        for (String key : new String[]{"vehicle_color", "vehicle_name", "vehicle_number"})
            driver.addProperty(key, "");
        o.add("driver_details", driver);
        JsonObject merchant = new JsonObject();
        merchant.addProperty("Lat", from.lat);
        merchant.addProperty("Lng", from.lng);
        o.add("merchant", merchant);
        JsonObject pickup = place("pickup", provider, from.address, from.lat, from.lng);
        JsonObject drop = place("drop", customer, r.address, r.lat, r.lng);
        JsonObject leg = new JsonObject();
        leg.add("pickup_details", pickup);
        JsonArray receivers = new JsonArray();
        receivers.add(drop);
        leg.add("receiver_details", receivers);
        JsonArray locations = new JsonArray();
        locations.add(leg);
        o.add("locations", locations);
        JsonArray history = new JsonArray();
        addStatus(history, "Waiting for acceptance", r.createdAt);
        if (!r.hiredAt.isEmpty())
            addStatus(history, "Order confirmed", r.hiredAt);
        if (!r.completedAt.isEmpty())
            addStatus(history, "Delivered", r.completedAt);
        if (!r.cancelledAt.isEmpty())
            addStatus(history, "Cancelled", r.cancelledAt);
        o.add("status_details", history);
        return o;
    }

    private static JsonObject place(String type, User who, String address, String lat, String lng) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("status", "");
        o.addProperty("user_name", MarketViews.name(who));
        o.addProperty("user_mobile", who == null ? "" : who.phone);
        o.addProperty("user_email", who == null ? "" : who.email);
        o.addProperty("user_address", address);
        o.addProperty("user_lat", lat);
        o.addProperty("user_lng", lng);
        o.addProperty("otp_required", "0");
        return o;
    }

    private static void addStatus(JsonArray history, String text, String at) {
        JsonObject o = new JsonObject();
        o.addProperty("flag", "1");
        o.addProperty("status_text", text);
        o.addProperty("status_datetime", at);
        history.add(o);
    }

    /**
     * providerList {Post_ID, Range (metres), User_ID}: the providers for the customer's request,
     * nearest first (the one it was sent to, when it was sent to one); Unlock is 1 for those whose
     * contact the customer paid to see.
     */
    private Http.Reply providerList(Http.Request req) {
        JsonObject b = req.json();
        User u = AccountHandlers.self(req, Http.str(b, "User_ID"));
        Request r = market.request(Http.integer(b, "Post_ID", -1));
        JsonObject o = Http.status(true, "");
        o.addProperty("Image_Path", store.imagePath());
        JsonArray list = new JsonArray();
        o.add("Provider_List", list);
        if (u == null || r == null || r.customerId != u.id) {
            o.addProperty("status", false);
            o.addProperty("msg", "Request not found");
            return Http.ok(o);
        }
        Category c = store.category(r.categoryId);
        int metres = Http.integer(b, "Range", 0);
        double rangeKm = metres > 0 ? metres / 1000.0 : c != null && c.distanceRange > 0 ? c.distanceRange : store.app.defaultRangeKm;
        Double lat = known(r.lat, r.lng) ? Http.coordinate(r.lat) : null;
        Double lng = known(r.lat, r.lng) ? Http.coordinate(r.lng) : null;
        List<User> found = new ArrayList<>();
        for (User p : store.visibleProviders()) {
            if (p.id == u.id || (r.targetProviderId != 0 && p.id != r.targetProviderId))
                continue;
            if (r.targetProviderId == 0) {
                Request open = new Request();
                open.categoryId = r.categoryId;
                open.propertyId = r.propertyId;
                if (!openTo(open, p))
                    continue;
                Double km = Store.distanceKm(lat, lng, p.address().lat, p.address().lng);
                if (lat != null && km != null && km > rangeKm)
                    continue;
            }
            found.add(p);
        }
        found.sort(Comparator.comparingDouble(p -> {
            Double km = Store.distanceKm(lat, lng, p.address().lat, p.address().lng);
            return km == null ? 0 : km;
        }));
        for (User p : found) {
            JsonObject card = Views.provider(store, p, lat, lng);
            card.addProperty("Unlock", market.unlocked(u.id, p.id) ? 1 : 0);
            list.add(card);
        }
        if (list.size() == 0)
            o.addProperty("msg", "No providers found in this range");
        return Http.ok(o);
    }

    // ---- the provider's lists

    private boolean bidOpen(Request r, User p) {
        return r.status == NEW && market.bidOf(r.id, p.id) != null;
    }

    private boolean hiredNow(Request r, User p) {
        return r.status == UPCOMING && r.hiredProviderId == p.id;
    }

    private boolean hiredBefore(Request r, User p) {
        return (r.status == COMPLETED || r.status == CANCELLED) && r.hiredProviderId == p.id;
    }

    private interface Rule {
        boolean test(Request r, User provider);
    }

    /**
     * provider/AllJobs {User_ID, Category_ID, Page, Perpage, Preferred_ID}: the open requests the
     * provider can bid on (its categories, in range, not hidden and not bid on yet), newest first.
     * IS_Verified 0 (not an approved provider) sends the app to the provider request screen.
     */
    private Http.Reply allJobs(Http.Request req) {
        JsonObject b = req.json();
        User p = AccountHandlers.self(req, Http.str(b, "User_ID"));
        if (p == null)
            return jobs(new ArrayList<>(), b, 0, "You can only list your own jobs");
        if (!p.provider || !p.approved)
            return jobs(new ArrayList<>(), b, 0, "Your provider account is waiting for approval");
        return jobs(select(p, b, r -> r.status == NEW && openTo(r, p) && !r.notInterested.contains(p.id)
                && market.bidOf(r.id, p.id) == null), b, 1, "No jobs for your categories right now");
    }

    /** provider/myBidList, myJobList, my_history {User_ID, Category_ID, Page, Perpage, Preferred_ID}. */
    private Http.Reply providerList(Http.Request req, Rule rule, String empty) {
        JsonObject b = req.json();
        User p = AccountHandlers.self(req, Http.str(b, "User_ID"));
        if (p == null)
            return jobs(new ArrayList<>(), b, 0, "You can only list your own jobs");
        return jobs(select(p, b, r -> rule.test(r, p)), b, p.approved ? 1 : 0, empty);
    }

    /** The requests that pass the test and the Category_ID / Preferred_ID filters (0 = all), newest first. */
    private List<Request> select(User p, JsonObject b, Predicate<Request> test) {
        int categoryId = Http.integer(b, "Category_ID", 0);
        int preferredId = Http.integer(b, "Preferred_ID", 0);
        List<Request> list = new ArrayList<>();
        for (Request r : market.requests.values())
            if ((categoryId <= 0 || r.categoryId == categoryId) && (preferredId <= 0 || r.preferredId == preferredId) && test.test(r))
                list.add(r);
        list.sort(Comparator.comparingInt((Request r) -> r.id).reversed());
        return list;
    }

    /** JobListRes: one page (Page from 1, Perpage default 10) of the list. */
    private Http.Reply jobs(List<Request> all, JsonObject b, int verified, String empty) {
        int page = Math.max(1, Http.integer(b, "Page", 1));
        int perPage = Http.integer(b, "Perpage", 10);
        if (perPage <= 0)
            perPage = 10;
        User p = store.user(Http.str(b, "User_ID"));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(all.size(), page * perPage); i++)
            data.add(MarketViews.job(store, all.get(i), p));
        JsonObject o = Http.status(true, data.size() == 0 ? empty : "");
        o.addProperty("IS_Verified", verified);
        o.add("data", data);
        Records.Winner winner = store.todaysWinner();
        o.addProperty("winner", winner == null ? "" : winner.phone);
        o.addProperty("winner_amount", winner == null ? "" : winner.amount);
        return Http.ok(o);
    }

    /** notInterested {Post_ID, User_ID}: hides an open request from the provider's All jobs. */
    private Http.Reply notInterested(Http.Request req) {
        JsonObject b = req.json();
        User p = AccountHandlers.self(req, Http.str(b, "User_ID"));
        Request r = market.request(Http.integer(b, "Post_ID", -1));
        if (p == null || r == null || !visibleTo(r, p))
            return Http.fail("Request not found");
        r.notInterested.add(p.id);
        return Http.ok(Http.status(true, "This job will not be shown to you again"));
    }

    // ---- bids, made by the provider

    /** A bid price: a positive number, as text; null when it is not one. */
    private static String price(String text) {
        double amount = MarketViews.amount(text);
        return amount > 0 ? MarketViews.money(amount) : null;
    }

    /**
     * provider/add_bid {User_ID, Request_ID, Bid_Price, Proposal, Location}: an approved,
     * subscribed provider bids once on a request open to it; the customer is told. A request that
     * is no longer open answers IS_Cancel 1.
     */
    private Http.Reply addBid(Http.Request req) {
        JsonObject b = req.json();
        User p = AccountHandlers.self(req, Http.str(b, "User_ID"));
        Request r = market.request(Http.integer(b, "Request_ID", -1));
        JsonObject o = Http.status(false, "");
        o.addProperty("IS_Cancel", 0);
        if (p == null || r == null) {
            o.addProperty("msg", "Request not found");
            return Http.ok(o);
        }
        if (!p.provider || !p.approved) {
            o.addProperty("msg", "Your provider account is waiting for approval");
            return Http.ok(o);
        }
        if (!p.subscribed) {
            o.addProperty("msg", "Please subscribe to place bids");
            return Http.ok(o);
        }
        if (r.status != NEW) {
            o.addProperty("IS_Cancel", 1);
            o.addProperty("msg", r.status == CANCELLED ? "The customer cancelled this request" : "This request is no longer open");
            return Http.ok(o);
        }
        if (!openTo(r, p)) {
            o.addProperty("msg", "This request is not open to you");
            return Http.ok(o);
        }
        if (market.bidOf(r.id, p.id) != null) {
            o.addProperty("msg", "You have already placed a bid on this request");
            return Http.ok(o);
        }
        String price = price(Http.str(b, "Bid_Price"));
        if (price == null) {
            o.addProperty("msg", "Please enter a valid price");
            return Http.ok(o);
        }
        Bid bid = new Bid();
        bid.requestId = r.id;
        bid.providerId = p.id;
        bid.price = price;
        bid.proposal = Http.str(b, "Proposal");
        bid.location = Http.str(b, "Location");
        market.addBid(bid);
        note(r.customerId, 1, NOTE_NEW_BID, r, bid.id, p.id, p.name + " bid Rs. " + price + " on your request");
        o.addProperty("status", true);
        o.addProperty("msg", "Your bid has been placed");
        o.addProperty("Bid_ID", bid.id);
        return Http.ok(o);
    }

    /**
     * provider/edit_bid {User_ID, Bid_ID, Bid_Price, Proposal, IS_Bid_Price_Changed}: before the
     * hire the bid simply changes; once hired, a new price waits for the customer's answer
     * (IS_Price_Change / New_Price in bid_details).
     */
    private Http.Reply editBid(Http.Request req) {
        JsonObject b = req.json();
        User p = AccountHandlers.self(req, Http.str(b, "User_ID"));
        Bid bid = market.bid(Http.integer(b, "Bid_ID", -1));
        Request r = bid == null ? null : market.request(bid.requestId);
        if (p == null || r == null || bid.providerId != p.id || bid.deleted)
            return Http.fail("Bid not found");
        String price = price(Http.str(b, "Bid_Price"));
        if (price == null)
            return Http.fail("Please enter a valid price");
        boolean priceChanged = Http.integer(b, "IS_Bid_Price_Changed", 0) == 1 && amount(price) != amount(bid.price);
        if (b.has("Proposal") && !Http.str(b, "Proposal").isEmpty())
            bid.proposal = Http.str(b, "Proposal");
        if (r.status == NEW) {
            bid.price = price;
            note(r.customerId, 1, NOTE_PRICE_CHANGE, r, bid.id, p.id, p.name + " updated the bid on your request");
            return Http.ok(Http.status(true, "Your bid has been updated"));
        }
        if (r.status == UPCOMING && r.hiredBidId == bid.id) {
            if (!priceChanged)
                return Http.ok(Http.status(true, "Your bid has been updated"));
            bid.priceChanged = 1;
            bid.newPrice = price;
            note(r.customerId, 1, NOTE_PRICE_CHANGE, r, bid.id, p.id, p.name + " changed the price to Rs. " + price);
            return Http.ok(Http.status(true, "The customer will be asked to accept the new price"));
        }
        return Http.fail("This bid can no longer be changed");
    }

    private static double amount(String text) {
        return MarketViews.amount(text);
    }

    /** deleteBid {Bid_ID, User_ID}: the provider withdraws its bid on a request still open. */
    private Http.Reply deleteBid(Http.Request req) {
        JsonObject b = req.json();
        User p = AccountHandlers.self(req, Http.str(b, "User_ID"));
        Bid bid = market.bid(Http.integer(b, "Bid_ID", -1));
        Request r = bid == null ? null : market.request(bid.requestId);
        if (p == null || r == null || bid.providerId != p.id || bid.deleted)
            return Http.fail("Bid not found");
        if (r.status != NEW)
            return Http.fail("A bid can only be withdrawn while the request is open");
        bid.deleted = true;
        return Http.ok(Http.status(true, "Your bid has been withdrawn"));
    }
}
