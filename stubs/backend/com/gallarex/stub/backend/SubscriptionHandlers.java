/*
 * Part of the stand-in for the app's REST backend (which can't be had here): the java server's
 * category subscriptions. A mobile number subscribes to categories (and sub-categories) to be told
 * when a provider of one registers near it: a provider's categories arrive through
 * /serviceProviderCategory/addEvent (JavaServerHandlers), which calls alert. Like the rest of the
 * java server, it keys people by mobile number and does not check the Authorization header.
 */
package com.gallarex.stub.backend;

import com.gallarex.stub.backend.Records.User;
import com.gallarex.stub.backend.Router.Access;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class SubscriptionHandlers {

    /** The informational notification type (title and text, opens nothing). */
    private static final int NOTE_INFO = 13;

    private final Store store;
    private final ToolsState tools;

    SubscriptionHandlers(Store store) {
        this.store = store;
        this.tools = store.tools;
    }

    void register(Router r) {
        r.get("/categorySubscription/getSubscription/{mobile}", Access.PUBLIC, this::get);
        r.post("/categorySubscription/addSubscription", Access.PUBLIC, this::add);
        r.put("/categorySubscription/updateSubscription/{mobilenumber}", Access.PUBLIC, this::update);
    }

    /**
     * /categorySubscription/getSubscription/{mobile}: the subscription as saved ({mobile, lat, lon,
     * subscription[{category_id, category_Name, is_Business, property_type[{property_ID,
     * property_Name}]}]}); for a number with none, just {mobile} (no list).
     */
    private Http.Reply get(Http.Request req) {
        String mobile = req.param("mobile");
        JsonObject saved = tools.subscriptions.get(mobile);
        if (saved != null)
            return Http.ok(saved.deepCopy());
        JsonObject none = new JsonObject();
        none.addProperty("mobile", mobile);
        return Http.ok(none);
    }

    /** /categorySubscription/addSubscription (AddCategorySubscription): saves it for its mobile. */
    private Http.Reply add(Http.Request req) {
        JsonObject b = req.json();
        String mobile = Http.str(b, "mobile");
        if (mobile.isEmpty())
            return Http.text(400, "mobile is required");
        JsonObject saved = b.deepCopy();
        if (!saved.has("subscription") || !saved.get("subscription").isJsonArray())
            saved.add("subscription", new JsonArray());
        tools.subscriptions.put(mobile, saved);
        return Http.text(200, "Subscription added for " + mobile);
    }

    /** PUT /categorySubscription/updateSubscription/{mobile} with the list: replaces the saved list. */
    private Http.Reply update(Http.Request req) {
        String mobile = req.param("mobilenumber");
        JsonElement body = req.jsonElement();
        if (mobile.isEmpty() || !body.isJsonArray())
            return Http.text(400, "Expected a JSON array of subscriptions");
        JsonObject saved = tools.subscriptions.computeIfAbsent(mobile, m -> {
            JsonObject o = new JsonObject();
            o.addProperty("mobile", m);
            return o;
        });
        saved.add("subscription", body.deepCopy());
        return Http.text(200, "Subscription updated for " + mobile);
    }

    /**
     * A provider registered its categories (the addEvent body): each other registered user whose
     * subscription names one of them (and, when both name sub-categories, one of those), and who
     * subscribed within the default range of the provider, gets a notification.
     */
    static void alert(Store store, JsonObject event) {
        String providerMobile = Http.str(event, "mobile");
        User provider = store.userByPhone(providerMobile);
        for (Map.Entry<String, JsonObject> e : store.tools.subscriptions.entrySet()) {
            User subscriber = store.userByPhone(e.getKey());
            if (subscriber == null || e.getKey().equals(providerMobile))
                continue;
            Double km = Store.distanceKm(Http.coordinate(Http.str(e.getValue(), "lat")),
                    Http.coordinate(Http.str(e.getValue(), "lon")), Http.str(event, "lat"), Http.str(event, "lon"));
            if (km != null && km > store.app.defaultRangeKm)
                continue;
            String category = match(list(e.getValue()), list(event));
            if (category == null)
                continue;
            String name = Http.str(event, "serviceProviderName").isEmpty() && provider != null
                    ? provider.name : Http.str(event, "serviceProviderName");
            store.notify(subscriber.id, 1, NOTE_INFO, "New " + category + " near you",
                    name + " now offers " + category + " near you.").otherUserId = provider == null ? 0 : provider.id;
        }
    }

    private static JsonArray list(JsonObject o) {
        JsonElement list = o.get("subscription");
        return list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray();
    }

    /** The name of the first category both lists name (and share a sub-category of, when both name some). */
    private static String match(JsonArray wanted, JsonArray offered) {
        for (JsonElement w : wanted)
            for (JsonElement o : offered) {
                JsonObject a = w.getAsJsonObject();
                JsonObject b = o.getAsJsonObject();
                if (!Http.str(a, "category_id").equals(Http.str(b, "category_id")))
                    continue;
                JsonArray subsA = subs(a);
                JsonArray subsB = subs(b);
                if (subsA.size() == 0 || subsB.size() == 0)
                    return Http.str(a, "category_Name");
                for (JsonElement sa : subsA)
                    for (JsonElement sb : subsB)
                        if (Http.str(sa.getAsJsonObject(), "property_ID").equals(Http.str(sb.getAsJsonObject(), "property_ID")))
                            return Http.str(a, "category_Name");
            }
        return null;
    }

    private static JsonArray subs(JsonObject category) {
        JsonElement list = category.get("property_type");
        return list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray();
    }
}
