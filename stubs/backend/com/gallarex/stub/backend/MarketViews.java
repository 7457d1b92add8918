/*
 * Part of the stand-in for the app's REST backend (which can't be had here): the JSON shapes of
 * the marketplace replies, built from MarketState's records under the JSON names of the app's
 * models (posts, jobs, bids, chats, reviews, wallet).
 */
package com.gallarex.stub.backend;

import com.gallarex.stub.backend.MarketRecords.Bid;
import com.gallarex.stub.backend.MarketRecords.ChatMessage;
import com.gallarex.stub.backend.MarketRecords.Request;
import com.gallarex.stub.backend.MarketRecords.Review;
import com.gallarex.stub.backend.Records.Category;
import com.gallarex.stub.backend.Records.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class MarketViews {

    private MarketViews() {
    }

    // ---- small helpers

    /** A price as the app shows it: "250" for whole rupees, else "250.50". */
    static String money(double amount) {
        if (amount == Math.rint(amount))
            return String.valueOf((long) amount);
        return String.format(Locale.US, "%.2f", amount);
    }

    /** A price sent as text; 0 when it is not a number. */
    static double amount(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    static String name(User u) {
        return u == null ? "" : u.name;
    }

    /** A user's profile picture as a full URL ("" for none). */
    static String image(Store store, User u) {
        if (u == null)
            return "";
        List<String> names = Http.csv(u.image);
        return names.isEmpty() ? "" : store.imageUrl(names.get(0));
    }

    /** A request's date as the app reads it back ("MMM dd, yyyy"). */
    static String requestDate(Request r) {
        Date date = MarketState.parse(r.requestDate);
        return date == null ? r.requestDate : new SimpleDateFormat("MMM dd, yyyy", Locale.US).format(date);
    }

    /** The provider a request is with: the hired one, else the one it was sent to, else null. */
    static User providerOf(Store store, Request r) {
        int id = r.hiredProviderId != 0 ? r.hiredProviderId : r.targetProviderId;
        return id == 0 ? null : store.users.get(id);
    }

    // ---- posts and jobs

    /** PostListRes.PostListData: one of the customer's posts. */
    static JsonObject post(Store store, Request r) {
        Category c = store.category(r.categoryId);
        User p = providerOf(store, r);
        JsonObject o = new JsonObject();
        o.addProperty("Request_ID", r.id);
        o.addProperty("Request_Date", requestDate(r));
        o.addProperty("Post_Status", r.status);
        o.addProperty("Details", r.details);
        o.addProperty("Category_ID", r.categoryId);
        o.addProperty("Category_Name", r.categoryName);
        o.addProperty("Category_Range", c == null ? store.app.defaultRangeKm : c.distanceRange);
        o.addProperty("Category_Image", c == null ? "" : store.imageUrl(c.image));
        o.addProperty("Bid_ID", r.hiredBidId);
        o.addProperty("Assign_TO", r.targetProviderId != 0 ? "single" : "all");
        o.addProperty("Property_ID", r.propertyId);
        o.addProperty("Property_Name", r.propertyName);
        o.addProperty("Address", r.address);
        o.addProperty("Address_ID", String.valueOf(r.addressId));
        o.addProperty("Preferred_ID", String.valueOf(r.preferredId));
        o.addProperty("Preferred_Name", r.preferredName);
        o.addProperty("isdelivery", r.delivery ? 1 : 0);
        o.addProperty("anydelivery", r.anyDelivery);
        o.addProperty("Provider_Name", name(p));
        o.addProperty("User_Image", image(store, p));
        o.addProperty("Provider_ID", p == null ? 0 : p.id);
        return o;
    }

    /**
     * JobDetailRes: a request as request_details answers it. Name, Image and the rating describe
     * the other party: the customer for a provider, the provider for the customer.
     */
    static JsonObject jobDetail(Store store, Request r, User viewer) {
        User customer = store.users.get(r.customerId);
        User provider = providerOf(store, r);
        boolean viewerIsCustomer = viewer.id == r.customerId;
        User party = viewerIsCustomer ? provider : customer;
        JsonObject o = Http.status(true, "");
        o.addProperty("Request_ID", r.id);
        o.addProperty("IS_Other", r.isOther);
        o.addProperty("Category_Name", r.categoryName);
        o.addProperty("Category_ID", r.categoryId);
        o.addProperty("Image", image(store, party));
        o.addProperty("Name", name(party));
        o.addProperty("Property_Name", r.propertyName);
        if (party == null) {
            o.addProperty("Average_Rating", 0f);
            o.addProperty("Num_Review", 0);
        } else if (party == customer) {
            float[] rating = store.market.customerRating(party.id);
            o.addProperty("Average_Rating", rating[0]);
            o.addProperty("Num_Review", (int) rating[1]);
        } else {
            o.addProperty("Average_Rating", party.averageRating);
            o.addProperty("Num_Review", party.reviewCount);
        }
        o.addProperty("Address", r.address);
        o.addProperty("Property_ID", r.propertyId);
        o.addProperty("Preferred_ID", r.preferredId);
        o.addProperty("Preferred_Name", r.preferredName);
        o.addProperty("Details", r.details);
        o.addProperty("Post_Status", r.status);
        o.addProperty("Request_Date", requestDate(r));
        o.addProperty("Address_ID", r.addressId);
        o.addProperty("User_ID", r.customerId);
        o.addProperty("Provider_ID", provider == null ? 0 : provider.id);
        boolean showPhone = viewer.id == r.hiredProviderId
                && (r.status == MarketRecords.UPCOMING || r.status == MarketRecords.COMPLETED);
        o.addProperty("Customer_Phone", showPhone && customer != null ? customer.phone : "");
        o.addProperty("Title", r.title);
        JsonArray images = new JsonArray();
        for (MarketRecords.Image image : r.images) {
            JsonObject io = new JsonObject();
            io.addProperty("Image_ID", image.id);
            io.addProperty("Image", store.imageUrl(image.name));
            images.add(io);
        }
        o.add("image", images);
        return o;
    }

    /** JobListRes.JobDetail: a request in one of the provider's lists. */
    static JsonObject job(Store store, Request r, User provider) {
        User customer = store.users.get(r.customerId);
        Bid bid = r.hiredProviderId == provider.id ? store.market.bid(r.hiredBidId) : store.market.bidOf(r.id, provider.id);
        float[] rating = store.market.customerRating(r.customerId);
        JsonObject o = new JsonObject();
        o.addProperty("Bid_Id", bid == null ? 0 : bid.id);
        if (bid != null)
            o.addProperty("Bid_Price", (float) amount(bid.price));
        o.addProperty("Customer_ID", r.customerId);
        o.addProperty("IS_Given_Feedback", store.market.reviewBy(provider.id, r.id) == null ? 0 : 1);
        o.addProperty("Average_Rating", rating[0]);
        o.addProperty("user_image", image(store, customer));
        o.addProperty("Request_ID", r.id);
        o.addProperty("Category_Name", r.categoryName);
        o.addProperty("User_Name", name(customer));
        o.addProperty("Category_ID", r.categoryId);
        o.addProperty("No_Of_Review", (int) rating[1]);
        o.addProperty("Property_Name", r.propertyName);
        o.addProperty("Address", r.address);
        o.addProperty("Preferred_Name", r.preferredName);
        o.addProperty("Details", r.details);
        o.addProperty("Request_Date", requestDate(r));
        o.addProperty("Property_ID", r.propertyId);
        o.addProperty("Preferred_ID", r.preferredId);
        o.addProperty("Address_ID", r.addressId);
        o.addProperty("Is_Delivery", r.delivery ? 1 : 0);
        return o;
    }

    // ---- bids

    /**
     * The delivery charge of a delivered request (0 when not delivered): an any delivery order's
     * own charge, else by the distance the app sent ("3.4" or "3.4 km"), else by the distance from
     * the provider to the request's place.
     */
    static double deliveryCharge(Store store, Request r, User provider) {
        if (!r.delivery)
            return 0;
        if (store.tools.orders.containsKey(r.id))
            return amount(store.tools.orders.get(r.id).charge);
        Matcher m = Pattern.compile("[0-9]+(\\.[0-9]+)?").matcher(r.distance);
        double km = m.find() ? Double.parseDouble(m.group()) : 0;
        if (km == 0 && provider != null) {
            Double measured = Store.distanceKm(Http.coordinate(r.lat), Http.coordinate(r.lng),
                    provider.address().lat, provider.address().lng);
            km = measured == null ? 0 : measured;
        }
        return MarketState.DELIVERY_BASE + Math.ceil(km) * MarketState.DELIVERY_PER_KM;
    }

    /**
     * A bid as listbid and bid_details answer it: the fields of UserBidListRes.UserBid and of
     * BidDetailRes together (bid_details serves both models).
     */
    static JsonObject bid(Store store, Bid b) {
        Request r = store.market.request(b.requestId);
        User p = store.users.get(b.providerId);
        User customer = r == null ? null : store.users.get(r.customerId);
        double delivery = r == null ? 0 : deliveryCharge(store, r, p);
        JsonObject o = Http.status(true, "");
        o.addProperty("Bid_ID", b.id);
        o.addProperty("Bid_DateTime", b.dateTime);
        o.addProperty("Bid_Price", b.price);
        o.addProperty("IS_Price_Change", b.priceChanged);
        o.addProperty("New_Price", b.newPrice);
        o.addProperty("Average_Rating", p == null ? 0f : p.averageRating);
        o.addProperty("No_Of_Review", p == null ? 0 : p.reviewCount);
        o.addProperty("Category_Name", r == null ? "" : r.categoryName);
        o.addProperty("Details", r == null ? "" : r.details);
        o.addProperty("Delivery_Charge", money(delivery));
        o.addProperty("Total_Amount", money(amount(b.price) + delivery));
        o.addProperty("isdelivery", r != null && r.delivery ? 1 : 0);
        o.addProperty("IS_Online", store.market.online(b.providerId) ? 1 : 0);
        o.addProperty("Location", b.location);
        o.addProperty("Proposal", b.proposal);
        o.addProperty("Provider_ID", b.providerId);
        o.addProperty("Provider_Image", image(store, p));
        o.addProperty("Provider_Name", name(p));
        o.addProperty("Request_ID", b.requestId);
        o.addProperty("Wallet_Amount", String.valueOf(customer == null ? 0 : customer.walletBalance));
        return o;
    }

    // ---- chats and reviews

    /** ChatListRes.ChatList: a conversation, described by its newest message, seen from one side. */
    static JsonObject conversation(Store store, ChatMessage last, boolean asProvider) {
        User other = store.users.get(asProvider ? last.customerId : last.providerId);
        Request r = store.market.request(last.requestId);
        JsonObject o = new JsonObject();
        o.addProperty("User_ID", last.customerId);
        o.addProperty("Provider_ID", last.providerId);
        o.addProperty("Request_ID", last.requestId);
        o.addProperty("Name", name(other));
        o.addProperty("Image", image(store, other));
        o.addProperty("Msg", last.msg);
        o.addProperty("Date_Time", last.dateTime);
        o.addProperty("IS_Online", other != null && store.market.online(other.id) ? 1 : 0);
        o.addProperty("Category_Name", r == null ? "" : r.categoryName);
        return o;
    }

    /** ReviewRes.Review: Name and Image are the reviewer's. */
    static JsonObject review(Store store, Review r) {
        User from = store.users.get(r.fromId);
        Request request = store.market.request(r.requestId);
        JsonObject o = new JsonObject();
        o.addProperty("Provider_ID", r.toType == 2 ? r.toId : r.fromId);
        o.addProperty("User_ID", r.toType == 2 ? r.fromId : r.toId);
        o.addProperty("Rating", r.rating);
        o.addProperty("Name", name(from));
        o.addProperty("Image", image(store, from));
        o.addProperty("Date_Time", r.dateTime);
        o.addProperty("Review", r.text);
        o.addProperty("Category_Name", request == null ? "" : request.categoryName);
        return o;
    }
}
