/*
 * Part of the stand-in for the app's REST backend (which can't be had here): all of its state, in
 * memory, seeded from stubs/backend/data.json. The router runs every handler while holding this
 * object's lock, so handlers read and change the collections directly.
 */
package com.gallarex.stub.backend;

import com.gallarex.stub.backend.Records.Ad;
import com.gallarex.stub.backend.Records.Category;
import com.gallarex.stub.backend.Records.Filter;
import com.gallarex.stub.backend.Records.Notification;
import com.gallarex.stub.backend.Records.Offer;
import com.gallarex.stub.backend.Records.Order;
import com.gallarex.stub.backend.Records.PreferredTime;
import com.gallarex.stub.backend.Records.SubCategory;
import com.gallarex.stub.backend.Records.SupportMessage;
import com.gallarex.stub.backend.Records.Treasure;
import com.gallarex.stub.backend.Records.TrustItem;
import com.gallarex.stub.backend.Records.User;
import com.gallarex.stub.backend.Records.Winner;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Store {

    /** The fixed Authorization value of the app's guest client. */
    static final String GUEST_KEY = "GUEST_API_KEY";

    /** A 1x1 PNG served for seeded image names that have no uploaded bytes. */
    private static final byte[] PLACEHOLDER_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();

    /** The server's own root URL, "http://127.0.0.1:<port>/"; set when the server starts. */
    String baseUrl = "";

    Records.AppSettings app = new Records.AppSettings();
    List<Category> categories = new ArrayList<>();
    List<PreferredTime> preferredTimes = new ArrayList<>();
    List<Offer> offers = new ArrayList<>();

    final Map<Integer, User> users = new LinkedHashMap<>();
    private int nextUserId = 2; // 1 is the id the app sends for a guest
    /** Live tokens (the raw Authorization value) to the id of their user. */
    final Map<String, Integer> tokens = new HashMap<>();
    /** The last OTP issued for a mobile number or email (lower case). */
    final Map<String, String> otps = new HashMap<>();
    /** Follower's mobile number to the mobile numbers they follow (java server /follower). */
    final Map<String, Set<String>> follows = new LinkedHashMap<>();
    /** Category-alert registrations by mobile (java server addEvent body, as sent). */
    final Map<String, JsonObject> categoryEvents = new LinkedHashMap<>();

    final List<Notification> notifications = new ArrayList<>();
    List<Winner> winners = new ArrayList<>();
    List<Ad> ads = new ArrayList<>();
    List<TrustItem> trustItems = new ArrayList<>();
    List<Treasure> treasures = new ArrayList<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<SupportMessage> supportMessages = new ArrayList<>();
    /** Other seed lists of data.json kept as sent (subscription_types, coupons, weights, ...). */
    final Map<String, JsonArray> catalog = new LinkedHashMap<>();
    /** Image bytes by stored name, served under Image_Path. */
    final Map<String, byte[]> images = new HashMap<>();
    /** The marketplace: requests, bids, payments, reviews, chats, wallets (see MarketState). */
    final MarketState market = new MarketState();
    /** The tools: delivery orders, broadcasts, ad payments, category subscriptions, S3 objects (see ToolsState). */
    final ToolsState tools = new ToolsState();

    private int nextNotificationId = 1;
    private int nextImageId = 1;
    private int nextSupportId = 1;

    /** Reads the seed file (see data.json). */
    static Store load(Reader reader) {
        Store store = new Store();
        JsonObject seed = JsonParser.parseReader(reader).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            JsonElement value = entry.getValue();
            switch (entry.getKey()) {
                case "app":
                    store.app = store.gson.fromJson(value, Records.AppSettings.class);
                    break;
                case "categories":
                    store.categories = store.list(value, new TypeToken<List<Category>>() { }.getType());
                    break;
                case "preferred_times":
                    store.preferredTimes = store.list(value, new TypeToken<List<PreferredTime>>() { }.getType());
                    break;
                case "offers":
                    store.offers = store.list(value, new TypeToken<List<Offer>>() { }.getType());
                    break;
                case "users":
                    List<User> seeded = store.list(value, new TypeToken<List<User>>() { }.getType());
                    for (User user : seeded) {
                        store.users.put(user.id, user);
                        store.nextUserId = Math.max(store.nextUserId, user.id + 1);
                    }
                    break;
                case "follows":
                    for (Map.Entry<String, JsonElement> f : value.getAsJsonObject().entrySet())
                        for (JsonElement followed : f.getValue().getAsJsonArray())
                            store.follow(f.getKey(), followed.getAsString());
                    break;
                case "winners":
                    store.winners = store.list(value, new TypeToken<List<Winner>>() { }.getType());
                    break;
                case "ads":
                    store.ads = store.list(value, new TypeToken<List<Ad>>() { }.getType());
                    break;
                case "trust_items":
                    store.trustItems = store.list(value, new TypeToken<List<TrustItem>>() { }.getType());
                    break;
                case "treasures":
                    store.treasures = store.list(value, new TypeToken<List<Treasure>>() { }.getType());
                    break;
                default:
                    if (value.isJsonArray())
                        store.catalog.put(entry.getKey(), value.getAsJsonArray());
            }
        }
        store.addPlaceholderImages();
        return store;
    }

    private <T> List<T> list(JsonElement value, Type type) {
        List<T> list = gson.fromJson(value, type);
        return list == null ? new ArrayList<>() : list;
    }

    /** Seeded records name images that were never uploaded: serve a placeholder for each. */
    private void addPlaceholderImages() {
        List<String> names = new ArrayList<>();
        for (Category c : categories)
            names.add(c.image);
        for (Offer o : offers)
            names.add(o.image);
        for (User u : users.values()) {
            names.addAll(Http.csv(u.image));
            names.add(u.photoId);
            names.add(u.paymentPhotoId);
        }
        for (Ad ad : ads)
            names.addAll(ad.images);
        for (String name : names)
            if (name != null && !name.isEmpty() && !name.startsWith("http"))
                images.putIfAbsent(name, PLACEHOLDER_PNG);
    }

    // ---- time and places

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** Great-circle distance in km. */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Distance in km from (lat, lng) to a point given as text, or null when either is unknown. */
    static Double distanceKm(Double lat, Double lng, String toLat, String toLng) {
        Double lat2 = Http.coordinate(toLat);
        Double lng2 = Http.coordinate(toLng);
        if (lat == null || lng == null || lat2 == null || lng2 == null)
            return null;
        return distanceKm(lat, lng, lat2, lng2);
    }

    // ---- images

    String imagePath() {
        return baseUrl + "images/";
    }

    /** A stored name as a full URL ("" for none; a full URL stays as it is). */
    String imageUrl(String name) {
        if (name == null || name.isEmpty())
            return "";
        return name.startsWith("http") ? name : imagePath() + name;
    }

    /** Keeps an uploaded file and returns the name it is served under. */
    String saveImage(Http.FilePart file) {
        String clean = file.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String name = "img" + (nextImageId++) + "_" + (clean.isEmpty() ? "upload" : clean);
        images.put(name, file.bytes);
        return name;
    }

    // ---- users and sessions

    User user(String id) {
        return users.get(Http.toInt(id, -1));
    }

    User userByPhone(String phone) {
        for (User u : users.values())
            if (!phone.isEmpty() && u.phone.equals(phone.trim()))
                return u;
        return null;
    }

    User userByEmail(String email) {
        for (User u : users.values())
            if (!email.isEmpty() && u.email.equalsIgnoreCase(email.trim()))
                return u;
        return null;
    }

    /** The user whose email or mobile number is the given login name. */
    User userByLogin(String login) {
        User u = userByEmail(login);
        return u != null ? u : userByPhone(login);
    }

    User userByReferCode(String code) {
        for (User u : users.values())
            if (!code.isEmpty() && u.referCode.equalsIgnoreCase(code.trim()))
                return u;
        return null;
    }

    /** Stores a new user: gives it an id, a refer code and its creation time. */
    User addUser(User u) {
        u.id = nextUserId++;
        String letters = u.name.replaceAll("[^A-Za-z]", "").toUpperCase(Locale.US);
        u.referCode = (letters + "XXXX").substring(0, 4) + u.id;
        u.createdAt = now();
        users.put(u.id, u);
        return u;
    }

    /** Removes a user with everything keyed by it: tokens, follows, alert registrations. */
    void deleteUser(User u) {
        users.remove(u.id);
        tokens.values().removeIf(id -> id == u.id);
        follows.remove(u.phone);
        for (Set<String> followed : follows.values())
            followed.remove(u.phone);
        categoryEvents.remove(u.phone);
        notifications.removeIf(n -> n.userId == u.id);
    }

    /** A new token for the user; it stays valid until logout or deleteUser. */
    String issueToken(User u) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder("gx");
        for (byte b : bytes)
            token.append(String.format("%02x", b));
        tokens.put(token.toString(), u.id);
        return token.toString();
    }

    /** The user a live token belongs to, or null. */
    User userForToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /** Changes a user's mobile number everywhere it is a key. */
    void changePhone(User u, String newPhone) {
        String old = u.phone;
        u.phone = newPhone;
        Set<String> followed = follows.remove(old);
        if (followed != null)
            follows.put(newPhone, followed);
        for (Set<String> set : follows.values())
            if (set.remove(old))
                set.add(newPhone);
        JsonObject events = categoryEvents.remove(old);
        if (events != null)
            categoryEvents.put(newPhone, events);
        String otp = otps.remove(old);
        if (otp != null)
            otps.put(newPhone, otp);
        tools.changePhone(old, newPhone);
    }

    // ---- OTPs (the app compares them on the device; this is the backend's copy)

    /** A new 4-digit OTP, remembered under each non-empty key. */
    String newOtp(String... keys) {
        String otp = String.valueOf(1000 + random.nextInt(9000));
        for (String key : keys)
            if (key != null && !key.trim().isEmpty())
                otps.put(key.trim().toLowerCase(Locale.US), otp);
        return otp;
    }

    /** The last OTP issued for a mobile number or email, or "". */
    String otp(String key) {
        String otp = otps.get(key.trim().toLowerCase(Locale.US));
        return otp == null ? "" : otp;
    }

    // ---- follows (keyed by mobile number)

    boolean follow(String follower, String followed) {
        return follows.computeIfAbsent(follower, k -> new LinkedHashSet<>()).add(followed);
    }

    boolean unfollow(String follower, String followed) {
        Set<String> set = follows.get(follower);
        return set != null && set.remove(followed);
    }

    boolean isFollowing(String follower, String followed) {
        Set<String> set = follows.get(follower);
        return set != null && set.contains(followed);
    }

    int followerCount(String phone) {
        int count = 0;
        for (Set<String> set : follows.values())
            if (set.contains(phone))
                count++;
        return count;
    }

    /** Mobile numbers of those who follow the given number. */
    List<String> followersOf(String phone) {
        List<String> result = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : follows.entrySet())
            if (e.getValue().contains(phone))
                result.add(e.getKey());
        return result;
    }

    // ---- notifications

    /** Adds an entry to a user's notification list. */
    Notification notify(int userId, int userType, int type, String title, String text) {
        Notification n = new Notification();
        n.id = nextNotificationId++;
        n.userId = userId;
        n.userType = userType;
        n.type = type;
        n.title = title;
        n.text = text;
        n.message = text;
        n.dateTime = now();
        notifications.add(n);
        return n;
    }

    // ---- the catalogue

    Category category(int id) {
        for (Category c : categories)
            if (c.id == id)
                return c;
        return null;
    }

    /** The category a sub-category belongs to, or null. */
    Category categoryOfSub(int subId) {
        for (Category c : categories)
            for (SubCategory s : c.subs)
                if (s.id == subId)
                    return c;
        return null;
    }

    /** Whether a provider offers the category (chose it, or one of its sub-categories). */
    static boolean offers(User p, Category c) {
        if (p.categoryIds.contains(c.id))
            return true;
        for (SubCategory s : c.subs)
            if (p.subCategoryIds.contains(s.id))
                return true;
        return false;
    }

    /** Whether a provider offers the sub-category: chose it, or chose the whole category. */
    static boolean offers(User p, Category c, SubCategory s) {
        if (p.subCategoryIds.contains(s.id))
            return true;
        if (!p.categoryIds.contains(c.id))
            return false;
        for (SubCategory other : c.subs)
            if (p.subCategoryIds.contains(other.id))
                return false;
        return true;
    }

    /** Whether a provider offers the filter: chose it, or chose no filter of the sub-category. */
    static boolean offers(User p, SubCategory s, Filter f) {
        if (p.filterIds.contains(f.id))
            return true;
        for (Filter other : s.filters)
            if (p.filterIds.contains(other.id))
                return false;
        return true;
    }

    /** Providers customers can see: approved by the staff and not hidden. */
    List<User> visibleProviders() {
        List<User> result = new ArrayList<>();
        for (User u : users.values())
            if (u.provider && u.approved && u.onduty == 1)
                result.add(u);
        return result;
    }

    /** The newest winner, when the draw was today; null otherwise. */
    Winner todaysWinner() {
        Winner latest = null;
        for (Winner w : winners)
            if (latest == null || w.date.compareTo(latest.date) > 0)
                latest = w;
        return latest != null && latest.date.startsWith(today()) ? latest : null;
    }

    int nextSupportId() {
        return nextSupportId++;
    }
}
