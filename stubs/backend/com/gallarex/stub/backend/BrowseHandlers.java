/*
 * Part of the stand-in for the app's REST backend (which can't be had here): what a guest or a
 * customer browses. The version check, the category lists, the provider lists near a place, visits,
 * notifications, advertisements, and the broadcast host's lists with their treasure views.
 */
package com.gallarex.stub.backend;

import com.gallarex.stub.backend.Records.Ad;
import com.gallarex.stub.backend.Records.Category;
import com.gallarex.stub.backend.Records.Filter;
import com.gallarex.stub.backend.Records.Notification;
import com.gallarex.stub.backend.Records.SubCategory;
import com.gallarex.stub.backend.Records.Treasure;
import com.gallarex.stub.backend.Records.TrustItem;
import com.gallarex.stub.backend.Records.User;
import com.gallarex.stub.backend.Records.Winner;
import com.gallarex.stub.backend.Router.Access;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;

import static com.gallarex.stub.backend.BackendServer.API;
import static com.gallarex.stub.backend.BackendServer.BROADCAST;

final class BrowseHandlers {

    /** The lists the broadcast host serves. */
    private static final List<String> TRUST_TYPES = Arrays.asList("offers", "queries", "jobs", "sharedTrips");
    /** How many providers a category shows in topFiveEssentialProviders. */
    private static final int TOP = 5;

    private final Store store;

    BrowseHandlers(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.post(API + "getAppVersion", Access.PUBLIC, this::appVersion);
        r.get(API + "CategoryList", Access.PUBLIC, req -> categories(false, false));
        r.get(API + "BusinessCategoryList", Access.PUBLIC, req -> categories(true, false));
        r.get(API + "CategoryListCS", Access.PUBLIC, req -> categories(false, false));
        r.get(API + "BusinessCategoryListCS", Access.PUBLIC, req -> categories(true, false));
        r.get(API + "EssentialCategoryList", Access.PUBLIC, req -> categories(false, true));
        r.get(API + "BusinessEssentialCategoryList", Access.PUBLIC, req -> categories(true, true));
        r.get(API + "CategoryList/User_ID/{userId}/UID/{uid}", Access.PUBLIC, this::searchCategories);
        r.post(API + "topFiveEssentialProviders", Access.GUEST, this::topFive);
        r.post(API + "providerByCategory", Access.GUEST, this::byCategory);
        r.post(API + "providerBySubCategory", Access.GUEST, this::bySubCategory);
        r.post(API + "providerByFilter", Access.GUEST, this::byFilter);
        r.post(API + "providerBybroadcast", Access.GUEST, this::byBroadcast);
        r.post(API + "visitProvider", Access.GUEST, this::visitProvider);
        r.get(API + "winnerNotificationList", Access.GUEST, this::winners);
        r.post(API + "allNotificationList", Access.USER, this::notifications);
        r.post(API + "GetAdvertisements", Access.GUEST, req -> ads(req, true));
        r.post(API + "ListAdvertisements", Access.GUEST, req -> ads(req, false));
        r.post(API + "ViewAdvertisement", Access.GUEST, this::viewAd);
        r.get(BROADCAST + "trust/broadcast/{type}/{lat}/{lon}", Access.GUEST, this::trustList);
        r.post(API + "viewTreasure", Access.GUEST, this::viewTreasure);
    }

    /**
     * getAppVersion {device_type, version}: Version_Expired when the version is below the seeded
     * minimum; java-api-server is this server's own root.
     */
    private Http.Reply appVersion(Http.Request req) {
        int version = Http.integer(req.json(), "version", 0);
        boolean expired = version < store.app.minVersion;
        JsonObject o = Http.status(true, expired ? store.app.versionExpiredMessage : "App is up to date");
        o.addProperty("Version_Expired", expired);
        o.addProperty("java-api-server", store.baseUrl);
        return Http.ok(o);
    }

    /** The app or business categories, all or only the essential ones. */
    private Http.Reply categories(boolean business, boolean essentialOnly) {
        List<Category> list = new ArrayList<>();
        for (Category c : store.categories)
            if (c.business == business && (!essentialOnly || "1".equals(c.essential)))
                list.add(c);
        return Http.ok(Views.categoryList(store, list, null));
    }

    /**
     * CategoryList/User_ID/{userId}/UID/{text}: the app categories whose name, or a sub-category's
     * or filter's name, contains the (form-encoded) search text. IS_Selected marks the ones the
     * user offers as a provider.
     */
    private Http.Reply searchCategories(Http.Request req) {
        String text = Http.decodeForm(req.param("uid")).trim().toLowerCase(Locale.ROOT);
        List<Category> list = new ArrayList<>();
        for (Category c : store.categories)
            if (!c.business && matches(c, text))
                list.add(c);
        return Http.ok(Views.categoryList(store, list, store.user(req.param("userId"))));
    }

    private static boolean matches(Category c, String text) {
        if (c.name.toLowerCase(Locale.ROOT).contains(text))
            return true;
        for (SubCategory s : c.subs) {
            if (s.name.toLowerCase(Locale.ROOT).contains(text))
                return true;
            for (Filter f : s.filters)
                if (f.name.toLowerCase(Locale.ROOT).contains(text))
                    return true;
        }
        return false;
    }

    // ---- provider lists (PreviewListRes)

    /** Request "Range" is in metres; without one, the category's distance_range (km) applies. */
    private double rangeKm(JsonObject b, Category c) {
        int metres = Http.integer(b, "Range", 0);
        if (metres > 0)
            return metres / 1000.0;
        return c != null && c.distanceRange > 0 ? c.distanceRange : store.app.defaultRangeKm;
    }

    /**
     * Visible providers that pass the test, nearest first; when the request gave a place, only
     * those within rangeKm of it.
     */
    private List<User> nearby(Double lat, Double lng, double rangeKm, Predicate<User> test) {
        List<User> found = new ArrayList<>();
        for (User p : store.visibleProviders()) {
            if (!test.test(p))
                continue;
            Double km = Store.distanceKm(lat, lng, p.address().lat, p.address().lng);
            if (lat != null && lng != null && (km == null || km > rangeKm))
                continue;
            found.add(p);
        }
        found.sort(Comparator.comparingDouble(p -> {
            Double km = Store.distanceKm(lat, lng, p.address().lat, p.address().lng);
            return km == null ? 0 : km;
        }));
        return found;
    }

    private JsonArray cards(List<User> providers, Double lat, Double lng, Set<String> pincodes) {
        JsonArray cards = new JsonArray();
        for (User p : providers) {
            cards.add(Views.provider(store, p, lat, lng));
            pincodes.addAll(p.pincodes);
        }
        return cards;
    }

    private Http.Reply previews(JsonArray groups, Set<String> pincodes, String emptyMsg) {
        JsonArray pins = new JsonArray();
        for (String pin : pincodes)
            pins.add(pin);
        return Http.ok(Views.previewList(store, groups, pins, groups.size() == 0 ? emptyMsg : ""));
    }

    /** topFiveEssentialProviders {Lat, Lng, Range, User_ID}: the nearest few per essential category. */
    private Http.Reply topFive(Http.Request req) {
        JsonObject b = req.json();
        Double lat = Http.coordinate(Http.str(b, "Lat"));
        Double lng = Http.coordinate(Http.str(b, "Lng"));
        JsonArray groups = new JsonArray();
        Set<String> pincodes = new LinkedHashSet<>();
        for (Category c : store.categories) {
            if (!"1".equals(c.essential))
                continue;
            List<User> found = nearby(lat, lng, rangeKm(b, c), p -> Store.offers(p, c));
            if (found.size() > TOP)
                found = found.subList(0, TOP);
            if (!found.isEmpty())
                groups.add(Views.preview(store, c, null, null, cards(found, lat, lng, pincodes)));
        }
        return previews(groups, pincodes, "No providers found near you");
    }

    /** providerByCategory {category_id, Lat, Lng, Range, User_ID}. */
    private Http.Reply byCategory(Http.Request req) {
        JsonObject b = req.json();
        Category c = store.category(Http.integer(b, "category_id", -1));
        if (c == null)
            return previews(new JsonArray(), new LinkedHashSet<>(), "Category not found");
        Double lat = Http.coordinate(Http.str(b, "Lat"));
        Double lng = Http.coordinate(Http.str(b, "Lng"));
        Set<String> pincodes = new LinkedHashSet<>();
        JsonArray groups = new JsonArray();
        List<User> found = nearby(lat, lng, rangeKm(b, c), p -> Store.offers(p, c));
        if (!found.isEmpty())
            groups.add(Views.preview(store, c, null, null, cards(found, lat, lng, pincodes)));
        return previews(groups, pincodes, "No providers found near you");
    }

    /** providerBySubCategory {category_id, subcategory_id, Lat, Lng, Range, User_ID}. */
    private Http.Reply bySubCategory(Http.Request req) {
        return bySub(req.json(), false);
    }

    /**
     * providerByFilter {category_id, subcategory_id, filter_id, Lat, Lng, Range, User_ID}:
     * filter_id holds comma-separated filter names or ids; a provider must offer one of them.
     */
    private Http.Reply byFilter(Http.Request req) {
        return bySub(req.json(), true);
    }

    private Http.Reply bySub(JsonObject b, boolean withFilters) {
        int subId = Http.integer(b, "subcategory_id", -1);
        Category c = store.categoryOfSub(subId);
        SubCategory s = null;
        if (c != null)
            for (SubCategory candidate : c.subs)
                if (candidate.id == subId)
                    s = candidate;
        if (s == null)
            return previews(new JsonArray(), new LinkedHashSet<>(), "Sub-category not found");
        List<Filter> wanted = new ArrayList<>();
        if (withFilters) {
            for (String token : Http.csv(Http.str(b, "filter_id")))
                for (Filter f : s.filters)
                    if (token.equals(String.valueOf(f.id)) || token.equalsIgnoreCase(f.name))
                        wanted.add(f);
        }
        Category category = c;
        SubCategory sub = s;
        Double lat = Http.coordinate(Http.str(b, "Lat"));
        Double lng = Http.coordinate(Http.str(b, "Lng"));
        List<User> found = nearby(lat, lng, rangeKm(b, c), p -> {
            if (!Store.offers(p, category, sub))
                return false;
            if (!withFilters)
                return true;
            for (Filter f : wanted)
                if (Store.offers(p, sub, f))
                    return true;
            return false;
        });
        StringBuilder filterIds = new StringBuilder();
        for (Filter f : wanted)
            filterIds.append(filterIds.length() == 0 ? "" : ",").append(f.id);
        Set<String> pincodes = new LinkedHashSet<>();
        JsonArray groups = new JsonArray();
        if (!found.isEmpty())
            groups.add(Views.preview(store, c, s, filterIds.toString(), cards(found, lat, lng, pincodes)));
        return previews(groups, pincodes, "No providers found near you");
    }

    /**
     * providerBybroadcast {Provider_ID, Category_ID, Lat, Lng, User_ID}: one provider's card, under
     * the given category when it offers it (else its first), with the pincodes it serves.
     */
    private Http.Reply byBroadcast(Http.Request req) {
        JsonObject b = req.json();
        User p = store.user(Http.str(b, "Provider_ID"));
        if (p == null || !p.provider || !p.approved)
            return previews(new JsonArray(), new LinkedHashSet<>(), "Provider not found");
        Category c = store.category(Http.integer(b, "Category_ID", -1));
        if (c == null || !Store.offers(p, c)) {
            c = null;
            for (Category candidate : store.categories)
                if (c == null && Store.offers(p, candidate))
                    c = candidate;
        }
        if (c == null)
            return previews(new JsonArray(), new LinkedHashSet<>(), "Provider not found");
        Double lat = Http.coordinate(Http.str(b, "Lat"));
        Double lng = Http.coordinate(Http.str(b, "Lng"));
        Set<String> pincodes = new LinkedHashSet<>();
        JsonArray groups = new JsonArray();
        groups.add(Views.preview(store, c, null, null, cards(List.of(p), lat, lng, pincodes)));
        return previews(groups, pincodes, "");
    }

    /** visitProvider {Provider_ID, mobile_no, imei}: counts a visit to the provider's profile. */
    private Http.Reply visitProvider(Http.Request req) {
        User p = store.user(Http.str(req.json(), "Provider_ID"));
        if (p == null || !p.provider)
            return Http.fail("Provider not found");
        p.visitors++;
        return Http.ok(Http.status(true, "Visit recorded"));
    }

    // ---- notifications (PreviewNotificationRes)

    /** winnerNotificationList: the advertisement draw winners, newest first. */
    private Http.Reply winners(Http.Request req) {
        List<Winner> sorted = new ArrayList<>(store.winners);
        sorted.sort((a, b) -> b.date.compareTo(a.date));
        JsonArray list = new JsonArray();
        for (Winner w : sorted)
            list.add(Views.winner(w));
        JsonObject o = Http.status(true, "");
        o.add("notification", list);
        return Http.ok(o);
    }

    /** allNotificationList {User_ID, User_Type}: the user's notifications for that mode, newest first. */
    private Http.Reply notifications(Http.Request req) {
        JsonObject b = req.json();
        User u = AccountHandlers.self(req, Http.str(b, "User_ID"));
        if (u == null)
            return Http.fail("You can only read your own notifications");
        int type = Http.integer(b, "User_Type", 0);
        JsonArray list = new JsonArray();
        for (int i = store.notifications.size() - 1; i >= 0; i--) {
            Notification n = store.notifications.get(i);
            if (n.userId == u.id && (n.userType == 0 || type == 0 || n.userType == type)) {
                n.read = true;
                list.add(Views.notification(store, n));
            }
        }
        JsonObject o = Http.status(true, "");
        o.add("notification", list);
        return Http.ok(o);
    }

    // ---- advertisements

    /**
     * GetAdvertisements / ListAdvertisements {user_id, lat, lng}: the paid ads running now whose
     * range covers the place. GetAdvertisements (the ad to watch) leaves out the user's own ads and
     * the ones the user already watched.
     */
    private Http.Reply ads(Http.Request req, boolean toWatch) {
        JsonObject b = req.json();
        String userId = Http.str(b, "user_id");
        User viewer = store.user(userId);
        Double lat = Http.coordinate(Http.str(b, "lat"));
        Double lng = Http.coordinate(Http.str(b, "lng"));
        String now = Store.now();
        JsonArray data = new JsonArray();
        for (Ad ad : store.ads) {
            if (!ad.visible || (!ad.startDate.isEmpty() && now.compareTo(ad.startDate) < 0)
                    || (!ad.endDate.isEmpty() && now.compareTo(ad.endDate) > 0))
                continue;
            Double km = Store.distanceKm(lat, lng, ad.lat, ad.lng);
            if (km != null && km > ad.rangeKm)
                continue;
            if (toWatch && (String.valueOf(ad.userId).equals(userId)
                    || (viewer != null && ad.viewedBy.contains(viewer.phone))))
                continue;
            data.add(Views.ad(ad));
        }
        JsonObject o = Http.status(true, data.size() == 0 ? "No advertisements right now" : "");
        o.add("data", data);
        o.addProperty("Image_Path", store.imagePath());
        return Http.ok(o);
    }

    /** ViewAdvertisement {add_id, phone_no}: records who watched the ad. */
    private Http.Reply viewAd(Http.Request req) {
        JsonObject b = req.json();
        int id = Http.integer(b, "add_id", -1);
        String phone = Http.str(b, "phone_no");
        for (Ad ad : store.ads) {
            if (ad.id != id)
                continue;
            if (!phone.isEmpty() && !ad.viewedBy.contains(phone))
                ad.viewedBy.add(phone);
            return Http.ok(Http.status(true, "Thank you for watching"));
        }
        return Http.fail("Advertisement not found");
    }

    // ---- the broadcast host and treasures

    /**
     * {broadcast}/trust/broadcast/{offers|queries|jobs|sharedTrips}/{lat}/{lon}: the items of that
     * kind within the default range, newest first, as a bare JSON array (List of ToolsOptModel).
     */
    private Http.Reply trustList(Http.Request req) {
        String type = req.param("type");
        if (!TRUST_TYPES.contains(type))
            return Http.json(404, Http.status(false, "Unknown broadcast list: " + type));
        Double lat = Http.coordinate(req.param("lat"));
        Double lng = Http.coordinate(req.param("lon"));
        if (lat == null || lng == null)
            return Http.json(400, Http.status(false, "A location is required"));
        List<TrustItem> items = new ArrayList<>();
        for (TrustItem item : store.trustItems) {
            Double km = Store.distanceKm(lat, lng, item.lat, item.lng);
            if (item.type.equals(type) && km != null && km <= store.app.defaultRangeKm)
                items.add(item);
        }
        items.sort((a, b) -> b.date.compareTo(a.date));
        JsonArray list = new JsonArray();
        for (TrustItem item : items) {
            JsonObject o = Http.status(true, "");
            o.addProperty("provider_id", item.providerId);
            o.addProperty("broadcastMsg", item.message);
            o.addProperty("dateStr", item.date);
            list.add(o);
        }
        return Http.ok(list);
    }

    /**
     * viewTreasure {treasure_id, user_id}: opening a treasure credits its earning once. ToolsOpt
     * sends a broadcast item's provider id here instead; that records who opened the provider's
     * items.
     */
    private Http.Reply viewTreasure(Http.Request req) {
        JsonObject b = req.json();
        String treasureId = Http.str(b, "treasure_id");
        User u = store.user(Http.str(b, "user_id"));
        for (Treasure t : store.treasures) {
            if (!String.valueOf(t.id).equals(treasureId) || u == null || t.userId != u.id)
                continue;
            if (!"0".equals(t.status))
                return Http.ok(Http.status(true, "Treasure already opened"));
            t.status = "1";
            u.walletBalance += t.earnAmount;
            u.broadcastEarned += t.earnAmount;
            u.broadcastViews++;
            return Http.ok(Http.status(true, "You earned Rs. " + t.earnAmount));
        }
        boolean found = false;
        for (TrustItem item : store.trustItems) {
            if (!treasureId.isEmpty() && item.providerId.equals(treasureId)) {
                item.viewers.add(u == null ? "guest" : String.valueOf(u.id));
                found = true;
            }
        }
        return found ? Http.ok(Http.status(true, "Viewed")) : Http.fail("Treasure not found");
    }
}
