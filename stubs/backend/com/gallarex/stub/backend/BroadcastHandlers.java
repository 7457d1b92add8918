/*
 * Part of the stand-in for the app's REST backend (which can't be had here): broadcasts and the
 * treasures they become. A user sends a message on a plan (broadCastPlans), the backend's staff
 * approve it (a loopback command), the user pays, and the broadcast turns visible: every nearby user
 * whose broadcast receiver is on then finds it as a treasure card (up to the plan's user limit),
 * and opening the card (viewTreasure, BrowseHandlers) credits its earning. A visible broadcast also
 * joins the broadcast host's nearby lists (trust/broadcast/offers or queries).
 */
package com.gallarex.stub.backend;

import com.gallarex.stub.backend.Records.Treasure;
import com.gallarex.stub.backend.Records.TrustItem;
import com.gallarex.stub.backend.Records.User;
import com.gallarex.stub.backend.Router.Access;
import com.gallarex.stub.backend.ToolsRecords.Broadcast;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.gallarex.stub.backend.BackendServer.ADMIN;
import static com.gallarex.stub.backend.BackendServer.API;
import static com.gallarex.stub.backend.ToolsRecords.APPROVED;
import static com.gallarex.stub.backend.ToolsRecords.PENDING;
import static com.gallarex.stub.backend.ToolsRecords.REJECTED;
import static com.gallarex.stub.backend.ToolsRecords.VISIBLE;

final class BroadcastHandlers {

    /** The informational notification type (title and text, opens nothing). */
    private static final int NOTE_INFO = 13;

    private final Store store;
    private final ToolsState tools;

    BroadcastHandlers(Store store) {
        this.store = store;
        this.tools = store.tools;
    }

    void register(Router r) {
        r.get(API + "broadCastPlans/{userId}", Access.USER, this::plans);
        r.post(API + "createBroadcast", Access.USER, this::create);
        r.post(API + "updateBroadcast", Access.USER, this::update);
        r.get(API + "myBroadcasts/{userId}", Access.USER, this::mine);
        r.post(API + "broadcastPayout", Access.USER, this::payout);
        r.get(API + "treasureList/{userId}", Access.USER, this::treasures);
        r.post(API + "onOffBroadcastReceiver", Access.USER, this::toggleReceiver);
        r.post(ADMIN + "broadcast/{id}/{decision}", Access.PUBLIC, this::review);
    }

    /** broadCastPlans/{userId}: the plans (data.json broadcast_plans) under "data". */
    private Http.Reply plans(Http.Request req) {
        JsonArray plans = store.catalog.get("broadcast_plans");
        JsonObject o = Http.status(true, "");
        o.add("data", plans == null ? new JsonArray() : plans.deepCopy());
        return Http.ok(o);
    }

    private JsonObject plan(String id) {
        JsonArray plans = store.catalog.get("broadcast_plans");
        if (plans != null)
            for (JsonElement p : plans)
                if (Http.str(p.getAsJsonObject(), "pk_plan_id").equals(id))
                    return p.getAsJsonObject();
        return null;
    }

    private static void usePlan(Broadcast b, JsonObject plan) {
        b.planId = Http.str(plan, "pk_plan_id");
        b.planText = Http.str(plan, "text");
        b.planType = Http.str(plan, "type");
        b.userLimit = Http.str(plan, "user_limit");
        b.pricePerUser = Http.str(plan, "price_per_user");
    }

    /** createBroadcast {message, plan_id, user_id}: stores it for the staff to approve. */
    private Http.Reply create(Http.Request req) {
        JsonObject b = req.json();
        User u = AccountHandlers.self(req, Http.str(b, "user_id"));
        if (u == null)
            return Http.fail("You can only send your own broadcasts");
        String message = Http.str(b, "message");
        JsonObject plan = plan(Http.str(b, "plan_id"));
        if (message.isEmpty())
            return Http.fail("Please write your message");
        if (plan == null)
            return Http.fail("Please choose a plan");
        Broadcast broadcast = new Broadcast();
        broadcast.userId = u.id;
        broadcast.message = message;
        usePlan(broadcast, plan);
        broadcast.lat = u.address().lat;
        broadcast.lng = u.address().lng;
        broadcast.createdDate = Store.now();
        tools.addBroadcast(broadcast, 0);
        return Http.ok(Http.status(true, "Your broadcast has been sent for approval"));
    }

    /** updateBroadcast {broadcast_id, message, plan_id, user_id}: a broadcast waiting for approval. */
    private Http.Reply update(Http.Request req) {
        JsonObject b = req.json();
        User u = AccountHandlers.self(req, Http.str(b, "user_id"));
        Broadcast broadcast = tools.broadcasts.get(Http.integer(b, "broadcast_id", -1));
        if (u == null || broadcast == null || broadcast.userId != u.id)
            return Http.fail("Broadcast not found");
        if (!broadcast.status.equals(PENDING))
            return Http.fail("Only a broadcast waiting for approval can be edited");
        String message = Http.str(b, "message");
        JsonObject plan = plan(Http.str(b, "plan_id"));
        if (message.isEmpty())
            return Http.fail("Please write your message");
        if (plan == null)
            return Http.fail("Please choose a plan");
        broadcast.message = message;
        usePlan(broadcast, plan);
        return Http.ok(Http.status(true, "Your broadcast has been updated"));
    }

    /** myBroadcasts/{userId}: the user's broadcasts, newest first, with how many opened each. */
    private Http.Reply mine(Http.Request req) {
        User u = AccountHandlers.self(req, req.param("userId"));
        if (u == null)
            return Http.fail("You can only list your own broadcasts");
        JsonArray data = new JsonArray();
        List<Broadcast> list = new ArrayList<>(tools.broadcasts.values());
        for (int i = list.size() - 1; i >= 0; i--) {
            Broadcast b = list.get(i);
            if (b.userId != u.id)
                continue;
            JsonObject o = new JsonObject();
            o.addProperty("broadcast_id", String.valueOf(b.id));
            o.addProperty("plan_id", b.planId);
            o.addProperty("text", b.planText);
            o.addProperty("status", b.status);
            o.addProperty("message", b.message);
            o.addProperty("user_limit", b.userLimit);
            o.addProperty("price_per_user", b.pricePerUser);
            o.addProperty("total_price", MarketViews.money(total(b)));
            o.addProperty("created_date", b.createdDate);
            o.addProperty("viewed", opened(b));
            data.add(o);
        }
        JsonObject o = Http.status(true, data.size() == 0 ? "You have not sent any broadcasts yet" : "");
        o.add("data", data);
        return Http.ok(o);
    }

    private static double total(Broadcast b) {
        return Http.toInt(b.userLimit, 0) * MarketViews.amount(b.pricePerUser);
    }

    private int opened(Broadcast b) {
        int count = 0;
        for (Treasure t : store.treasures)
            if (t.broadcastId == b.id && !"0".equals(t.status))
                count++;
        return count;
    }

    /**
     * broadcastPayout {transaction_id, broadcast_amount, broadcast_id, payment_type, user_id}: the
     * app sends it once its checkout reported the approved broadcast paid; the broadcast turns
     * visible.
     */
    private Http.Reply payout(Http.Request req) {
        JsonObject b = req.json();
        User u = AccountHandlers.self(req, Http.str(b, "user_id"));
        Broadcast broadcast = tools.broadcasts.get(Http.integer(b, "broadcast_id", -1));
        if (u == null || broadcast == null || broadcast.userId != u.id)
            return Http.fail("Broadcast not found");
        if (!broadcast.status.equals(APPROVED))
            return Http.fail(broadcast.status.equals(VISIBLE) ? "This broadcast is already paid for"
                    : "The broadcast can be paid for once it is approved");
        if (Http.str(b, "transaction_id").isEmpty())
            return Http.fail("Payment not received");
        broadcast.transactionId = Http.str(b, "transaction_id");
        broadcast.paidAmount = Http.str(b, "broadcast_amount");
        broadcast.paymentType = Http.str(b, "payment_type");
        broadcast.paidAt = Store.now();
        broadcast.status = VISIBLE;
        addTrustItem(broadcast, u);
        return Http.ok(Http.status(true, "Payment successful. Your broadcast is now live."));
    }

    /** A visible broadcast joins the broadcast host's nearby lists (queries for a query plan). */
    private void addTrustItem(Broadcast b, User sender) {
        TrustItem item = new TrustItem();
        for (TrustItem other : store.trustItems)
            item.id = Math.max(item.id, other.id);
        item.id++;
        item.type = b.planType.equalsIgnoreCase("query") ? "queries" : "offers";
        item.providerId = postedBy(sender);
        item.message = b.message;
        item.lat = b.lat;
        item.lng = b.lng;
        item.date = b.paidAt;
        store.trustItems.add(item);
    }

    /** The sender's id when customers can open its provider page, else "". */
    private static String postedBy(User sender) {
        return sender != null && sender.provider && sender.approved ? String.valueOf(sender.id) : "";
    }

    /**
     * treasureList/{userId}: the user's treasure cards, newest first, with the receiver switch
     * and what opening cards earned so far. While the switch is on, each visible broadcast sent
     * near the user by someone else becomes a new card first, as long as its plan's user limit
     * is not reached.
     */
    private Http.Reply treasures(Http.Request req) {
        User u = AccountHandlers.self(req, req.param("userId"));
        if (u == null)
            return Http.fail("You can only list your own treasures");
        if (tools.receivers.contains(u.id))
            for (Broadcast b : tools.broadcasts.values())
                if (reaches(b, u))
                    deliver(b, u);
        JsonArray data = new JsonArray();
        for (int i = store.treasures.size() - 1; i >= 0; i--) {
            Treasure t = store.treasures.get(i);
            if (t.userId != u.id)
                continue;
            JsonObject o = new JsonObject();
            o.addProperty("treasure_id", String.valueOf(t.id));
            o.addProperty("broadcast_id", String.valueOf(t.broadcastId));
            o.addProperty("plan_id", t.planId);
            o.addProperty("message", t.message);
            o.addProperty("postedby", t.postedBy);
            o.addProperty("earn_amount", String.valueOf(t.earnAmount));
            // Records.Treasure keeps "0" for a card not opened yet; the app calls that "pending".
            o.addProperty("status", "0".equals(t.status) ? "pending" : "opened");
            o.addProperty("created_date", t.createdDate);
            data.add(o);
        }
        JsonObject o = Http.status(true, data.size() == 0 ? "No treasures yet" : "");
        o.addProperty("broacast_receiver", tools.receivers.contains(u.id) ? "on" : "off");
        o.addProperty("total_amount", String.valueOf(u.broadcastEarned));
        o.add("data", data);
        return Http.ok(o);
    }

    /** Whether a visible broadcast should reach the user: not the sender's, near, not full, not delivered. */
    private boolean reaches(Broadcast b, User u) {
        if (!b.status.equals(VISIBLE) || b.userId == u.id)
            return false;
        Double km = Store.distanceKm(Http.coordinate(b.lat), Http.coordinate(b.lng), u.address().lat, u.address().lng);
        if (km == null || km > store.app.defaultRangeKm)
            return false;
        int delivered = 0;
        for (Treasure t : store.treasures) {
            if (t.broadcastId != b.id)
                continue;
            if (t.userId == u.id)
                return false;
            delivered++;
        }
        return delivered < Http.toInt(b.userLimit, 0);
    }

    private void deliver(Broadcast b, User u) {
        Treasure t = new Treasure();
        for (Treasure other : store.treasures)
            t.id = Math.max(t.id, other.id);
        t.id++;
        t.userId = u.id;
        t.broadcastId = b.id;
        t.planId = b.planId;
        t.message = b.message;
        t.postedBy = postedBy(store.users.get(b.userId));
        t.earnAmount = (int) Math.floor(MarketViews.amount(b.pricePerUser));
        t.status = "0";
        t.createdDate = Store.now();
        store.treasures.add(t);
    }

    /** onOffBroadcastReceiver {user_id}: switches the user's broadcast receiver on or off. */
    private Http.Reply toggleReceiver(Http.Request req) {
        User u = AccountHandlers.self(req, Http.str(req.json(), "user_id"));
        if (u == null)
            return Http.fail("You can only change your own receiver");
        boolean on = !tools.receivers.remove(u.id);
        if (on)
            tools.receivers.add(u.id);
        return Http.ok(Http.status(true, on ? "You will now receive broadcasts near you"
                : "You will no longer receive broadcasts"));
    }

    /** /admin/broadcast/{id}/{approve|reject}: the staff decide on a broadcast waiting for approval. */
    private Http.Reply review(Http.Request req) {
        Broadcast b = tools.broadcasts.get(Http.toInt(req.param("id"), -1));
        if (b == null)
            return Http.json(404, Http.status(false, "No broadcast " + req.param("id")));
        String decision = req.param("decision");
        if (!b.status.equals(PENDING) || !(decision.equals("approve") || decision.equals("reject")))
            return Http.json(409, Http.status(false, "Can't " + decision + " a broadcast that is " + b.status));
        b.status = decision.equals("approve") ? APPROVED : REJECTED;
        store.notify(b.userId, 0, NOTE_INFO, "Broadcast " + b.status.toLowerCase(),
                decision.equals("approve") ? "Your broadcast was approved. Pay for it to make it live."
                        : "Your broadcast was rejected.");
        return Http.ok(Http.status(true, "Broadcast " + b.id + " " + b.status.toLowerCase()));
    }
}
