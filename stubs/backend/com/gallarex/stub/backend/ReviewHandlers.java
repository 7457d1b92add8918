/*
 * Part of the stand-in for the app's REST backend (which can't be had here): ratings after a job
 * and favourites. A customer rates the provider it hired (its average and count in every provider
 * list follow), a provider rates the customer; each side marks the other favourite.
 */
package com.gallarex.stub.backend;

import com.gallarex.stub.backend.MarketRecords.Request;
import com.gallarex.stub.backend.MarketRecords.Review;
import com.gallarex.stub.backend.Records.Category;
import com.gallarex.stub.backend.Records.User;
import com.gallarex.stub.backend.Router.Access;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import static com.gallarex.stub.backend.BackendServer.API;
import static com.gallarex.stub.backend.MarketRecords.COMPLETED;
import static com.gallarex.stub.backend.MarketRecords.UPCOMING;

final class ReviewHandlers {

    private final Store store;
    private final MarketState market;
    private final RequestHandlers requests;

    ReviewHandlers(Store store, RequestHandlers requests) {
        this.store = store;
        this.market = store.market;
        this.requests = requests;
    }

    void register(Router r) {
        r.post(API + "user_give_feedback", Access.USER, req -> feedback(req, false));
        r.post(API + "provider/provider_give_feedback", Access.USER, req -> feedback(req, true));
        r.post(API + "User_add_favourite", Access.USER, this::favourite);
        r.post(API + "listfavourite", Access.USER, this::favourites);
        r.post(API + "myReviewList", Access.USER, this::mine);
        r.post(API + "provider_review_details", Access.USER, req -> about(req, "Provider_ID", 2));
        r.post(API + "user_review_details", Access.USER, req -> about(req, "User_ID", 1));
    }

    private Set<Integer> favouritesOf(User u, boolean asProvider) {
        Map<Integer, Set<Integer>> all = asProvider ? market.providerFavourites : market.customerFavourites;
        return all.computeIfAbsent(u.id, k -> new LinkedHashSet<>());
    }

    /**
     * user_give_feedback {User_ID, Provider_ID, Request_ID, Rating, Review, IS_Favourite} and
     * provider/provider_give_feedback {User_ID, Customer_ID, Request_ID, Rating, Review,
     * IS_Favourite}: one rating (1 to 5) per side for a job the two had together.
     */
    private Http.Reply feedback(Http.Request req, boolean byProvider) {
        JsonObject b = req.json();
        User u = AccountHandlers.self(req, Http.str(b, "User_ID"));
        Request r = market.request(Http.integer(b, "Request_ID", -1));
        int otherId = Http.integer(b, byProvider ? "Customer_ID" : "Provider_ID", -1);
        if (u == null || r == null || r.hiredProviderId == 0 || (r.status != UPCOMING && r.status != COMPLETED))
            return Http.fail("Job not found");
        if (byProvider ? r.hiredProviderId != u.id || r.customerId != otherId
                : r.customerId != u.id || r.hiredProviderId != otherId)
            return Http.fail("Job not found");
        if (market.reviewBy(u.id, r.id) != null)
            return Http.fail("You have already given feedback for this job");
        float rating = (float) MarketViews.amount(Http.str(b, "Rating"));
        if (rating < 1 || rating > 5)
            return Http.fail("Please give a rating from 1 to 5");
        User other = store.users.get(otherId);
        Review review = new Review();
        review.fromId = u.id;
        review.toId = otherId;
        review.toType = byProvider ? 1 : 2;
        review.requestId = r.id;
        review.rating = rating;
        review.text = Http.str(b, "Review");
        market.addReview(review);
        if (!byProvider && other != null) {
            other.averageRating = (other.averageRating * other.reviewCount + rating) / (other.reviewCount + 1);
            other.reviewCount++;
        }
        if (Http.integer(b, "IS_Favourite", 0) == 1)
            favouritesOf(u, byProvider).add(otherId);
        if (other != null)
            requests.note(other.id, byProvider ? 1 : 2, RequestHandlers.NOTE_REVIEW, r, r.hiredBidId, u.id,
                    u.name + " rated you " + MarketViews.money(rating) + " for " + r.categoryName);
        return Http.ok(Http.status(true, "Thank you for your feedback"));
    }

    /**
     * User_add_favourite {User_ID, Provider_ID, Request_ID, IS_Favourite}: 1 adds the provider to
     * the customer's favourites, 0 takes it out.
     */
    private Http.Reply favourite(Http.Request req) {
        JsonObject b = req.json();
        User u = AccountHandlers.self(req, Http.str(b, "User_ID"));
        User p = store.user(Http.str(b, "Provider_ID"));
        if (u == null)
            return Http.fail("You can only change your own favourites");
        if (p == null || !p.provider || p.id == u.id)
            return Http.fail("Provider not found");
        if (Http.integer(b, "IS_Favourite", 0) == 1) {
            favouritesOf(u, false).add(p.id);
            return Http.ok(Http.status(true, p.name + " added to your favourites"));
        }
        favouritesOf(u, false).remove(p.id);
        return Http.ok(Http.status(true, p.name + " removed from your favourites"));
    }

    /**
     * listfavourite {User_ID, User_Flag} (FavouriteListRes): 1 the customer's favourite providers,
     * 2 the provider's favourite customers.
     */
    private Http.Reply favourites(Http.Request req) {
        JsonObject b = req.json();
        User u = AccountHandlers.self(req, Http.str(b, "User_ID"));
        if (u == null)
            return Http.fail("You can only list your own favourites");
        boolean asProvider = Http.integer(b, "User_Flag", 1) == 2;
        JsonArray list = new JsonArray();
        for (int id : favouritesOf(u, asProvider)) {
            User f = store.users.get(id);
            if (f == null)
                continue;
            JsonObject o = new JsonObject();
            o.addProperty("User_ID", f.id);
            o.addProperty("Name", f.name);
            o.addProperty("Email", f.email);
            o.addProperty("Phone", f.phone);
            o.addProperty("Image", MarketViews.image(store, f));
            JsonArray categories = new JsonArray();
            if (asProvider) {
                float[] rating = market.customerRating(f.id);
                o.addProperty("Average_Rating", rating[0]);
                o.addProperty("No_Of_Review", (int) rating[1]);
            } else {
                o.addProperty("Average_Rating", f.averageRating);
                o.addProperty("No_Of_Review", f.reviewCount);
                for (Category c : store.categories)
                    if (Store.offers(f, c)) {
                        JsonObject co = new JsonObject();
                        co.addProperty("Category_Name", c.name);
                        categories.add(co);
                    }
            }
            o.add("category", categories);
            list.add(o);
        }
        JsonObject o = Http.status(true, list.size() == 0 ? "You have no favourites yet" : "");
        o.add("favourite", list);
        return Http.ok(o);
    }

    /** The reviews one user received in a role (2 as a provider, 1 as a customer), newest first. */
    private Http.Reply reviews(int userId, int toType) {
        JsonArray list = new JsonArray();
        for (int i = market.reviews.size() - 1; i >= 0; i--) {
            Review r = market.reviews.get(i);
            if (r.toId == userId && r.toType == toType)
                list.add(MarketViews.review(store, r));
        }
        JsonObject o = Http.status(true, list.size() == 0 ? "No reviews yet" : "");
        o.add("review", list);
        return Http.ok(o);
    }

    /** myReviewList {User_ID, User_Type}: the reviews the user received as a customer (1) or provider (2). */
    private Http.Reply mine(Http.Request req) {
        JsonObject b = req.json();
        User u = AccountHandlers.self(req, Http.str(b, "User_ID"));
        if (u == null)
            return Http.fail("You can only list your own reviews");
        return reviews(u.id, Http.integer(b, "User_Type", 1) == 2 ? 2 : 1);
    }

    /**
     * provider_review_details {User_ID, Provider_ID}: the reviews the provider received;
     * user_review_details {User_ID, Provider_ID}: the reviews the customer User_ID received.
     */
    private Http.Reply about(Http.Request req, String key, int toType) {
        User u = store.user(Http.str(req.json(), key));
        if (u == null)
            return Http.fail("User not found");
        return reviews(u.id, toType);
    }
}
