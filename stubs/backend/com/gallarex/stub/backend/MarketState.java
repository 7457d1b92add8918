/*
 * Part of the stand-in for the app's REST backend (which can't be had here): the marketplace's
 * state (Store.market). Service requests with their bids, payments, reviews and chats; wallet
 * entries, provider subscriptions, unlocked contacts, favourites and who was online when. Seeded
 * from the data.json arrays market_requests, market_bids, market_payments, market_reviews,
 * market_chats and market_wallet (whose amounts are added to the users' balances). Every handler
 * runs under the store's lock, so this class has none of its own.
 *
 * A delivery order made elsewhere (placeDeliveryOrder, any_trip) joins the customer's posts with
 * addRequest: a Request with anyDelivery (and delivery) set and its "order" holding the
 * OrderDetailResponse "data" object, which orderDetails then answers as kept.
 */
package com.gallarex.stub.backend;

import com.gallarex.stub.backend.MarketRecords.Bid;
import com.gallarex.stub.backend.MarketRecords.ChatMessage;
import com.gallarex.stub.backend.MarketRecords.DirectPayment;
import com.gallarex.stub.backend.MarketRecords.Payment;
import com.gallarex.stub.backend.MarketRecords.Request;
import com.gallarex.stub.backend.MarketRecords.Review;
import com.gallarex.stub.backend.MarketRecords.Subscription;
import com.gallarex.stub.backend.MarketRecords.Unlock;
import com.gallarex.stub.backend.MarketRecords.WalletEntry;
import com.gallarex.stub.backend.Records.User;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class MarketState {

    /** Delivery charge of a delivered request: a base plus a rate per km of distance (rupees). */
    static final int DELIVERY_BASE = 20;
    static final int DELIVERY_PER_KM = 5;
    /** Credited to a referrer's wallet for each user who signed up with its refer code. */
    static final int REFERRAL_BONUS = 50;
    /** Days a monthly subscription (SubscribeProvider) runs. */
    static final int SUBSCRIPTION_DAYS = 30;
    /** A user counts as online this long after its last updateOnlineStatus. */
    static final long ONLINE_MILLIS = 90_000;

    final Map<Integer, Request> requests = new LinkedHashMap<>();
    final Map<Integer, Bid> bids = new LinkedHashMap<>();
    final List<Payment> payments = new ArrayList<>();
    final List<Review> reviews = new ArrayList<>();
    final List<ChatMessage> chats = new ArrayList<>();
    final List<WalletEntry> wallet = new ArrayList<>();
    final List<Subscription> subscriptions = new ArrayList<>();
    final List<Unlock> unlocks = new ArrayList<>();
    final List<DirectPayment> directPayments = new ArrayList<>();
    /** A customer's favourite providers (User_Flag 1) and a provider's favourite customers (2). */
    final Map<Integer, Set<Integer>> customerFavourites = new HashMap<>();
    final Map<Integer, Set<Integer>> providerFavourites = new HashMap<>();
    /** Coupon codes (upper case) each user has used in a payment. */
    final Map<Integer, Set<String>> usedCoupons = new HashMap<>();
    /** Users whose sign-up has been credited to their referrer. */
    final Set<Integer> creditedReferrals = new LinkedHashSet<>();
    /** When each user last reported itself online (epoch ms). */
    final Map<Integer, Long> lastSeen = new HashMap<>();

    private boolean seeded;
    private int nextRequestId = 1;
    private int nextImageId = 1;
    private int nextBidId = 1;
    private int nextPaymentId = 1;
    private int nextReviewId = 1;
    private int nextChatId = 1;
    private int nextWalletId = 1;
    private int nextSubscriptionId = 1;
    private int nextDirectPaymentId = 1;

    /** Reads the market_* seed arrays of data.json (once); subscribed seed providers get a running month. */
    void seed(Store store) {
        if (seeded)
            return;
        seeded = true;
        for (Request r : this.<Request>seedList(store, "market_requests", new TypeToken<List<Request>>() { }))
            putRequest(r);
        for (Bid b : this.<Bid>seedList(store, "market_bids", new TypeToken<List<Bid>>() { })) {
            bids.put(b.id, b);
            nextBidId = Math.max(nextBidId, b.id + 1);
        }
        for (Payment p : this.<Payment>seedList(store, "market_payments", new TypeToken<List<Payment>>() { })) {
            payments.add(p);
            nextPaymentId = Math.max(nextPaymentId, p.id + 1);
        }
        for (Review r : this.<Review>seedList(store, "market_reviews", new TypeToken<List<Review>>() { })) {
            reviews.add(r);
            nextReviewId = Math.max(nextReviewId, r.id + 1);
        }
        for (ChatMessage m : this.<ChatMessage>seedList(store, "market_chats", new TypeToken<List<ChatMessage>>() { })) {
            chats.add(m);
            nextChatId = Math.max(nextChatId, m.id + 1);
        }
        for (WalletEntry e : this.<WalletEntry>seedList(store, "market_wallet", new TypeToken<List<WalletEntry>>() { })) {
            User u = store.users.get(e.userId);
            if (u == null)
                continue;
            u.walletBalance += e.amount;
            wallet.add(e);
            nextWalletId = Math.max(nextWalletId, e.id + 1);
        }
        for (User u : store.users.values())
            if (u.provider && u.subscribed)
                subscribe(u, 0, "Monthly", store.app.subscriptionCharge, "seed", SUBSCRIPTION_DAYS);
    }

    private <T> List<T> seedList(Store store, String key, TypeToken<List<T>> type) {
        JsonArray array = store.catalog.get(key);
        if (array == null)
            return new ArrayList<>();
        List<T> list = store.gson.fromJson(array, type.getType());
        return list == null ? new ArrayList<>() : list;
    }

    private void putRequest(Request r) {
        requests.put(r.id, r);
        nextRequestId = Math.max(nextRequestId, r.id + 1);
        for (MarketRecords.Image image : r.images)
            nextImageId = Math.max(nextImageId, image.id + 1);
    }

    // ---- requests and bids

    /** Stores a new request (or delivery order): gives it an id and its creation time. */
    Request addRequest(Request r) {
        r.id = nextRequestId++;
        r.createdAt = Store.now();
        requests.put(r.id, r);
        return r;
    }

    /** A new image of a request, served under Image_Path + name. */
    MarketRecords.Image image(String name) {
        MarketRecords.Image image = new MarketRecords.Image();
        image.id = nextImageId++;
        image.name = name;
        return image;
    }

    Request request(int id) {
        return requests.get(id);
    }

    Bid addBid(Bid b) {
        b.id = nextBidId++;
        b.dateTime = Store.now();
        bids.put(b.id, b);
        return b;
    }

    Bid bid(int id) {
        return bids.get(id);
    }

    /** The bids on a request that were not withdrawn, oldest first. */
    List<Bid> bidsOn(int requestId) {
        List<Bid> list = new ArrayList<>();
        for (Bid b : bids.values())
            if (b.requestId == requestId && !b.deleted)
                list.add(b);
        return list;
    }

    /** A provider's bid on a request that was not withdrawn, or null. */
    Bid bidOf(int requestId, int providerId) {
        for (Bid b : bidsOn(requestId))
            if (b.providerId == providerId)
                return b;
        return null;
    }

    /** The price a hired job is paid at: its bid's agreed price, or "0". */
    String agreedPrice(Request r) {
        Bid b = bid(r.hiredBidId);
        return b == null ? "0" : b.price;
    }

    // ---- payments and wallets

    Payment addPayment(Payment p) {
        p.id = nextPaymentId++;
        p.dateTime = Store.now();
        payments.add(p);
        return p;
    }

    /** The latest payment of a request (the completion's when there is one), or null. */
    Payment paymentOf(int requestId) {
        Payment found = null;
        for (Payment p : payments)
            if (p.requestId == requestId && (found == null || p.stage >= found.stage))
                found = p;
        return found;
    }

    /** Changes a user's balance and records why. */
    WalletEntry credit(User u, int amount, int requestId, String label, String kind) {
        u.walletBalance += amount;
        WalletEntry e = new WalletEntry();
        e.id = nextWalletId++;
        e.userId = u.id;
        e.requestId = requestId;
        e.label = label;
        e.amount = amount;
        e.kind = kind;
        e.dateTime = Store.now();
        wallet.add(e);
        return e;
    }

    DirectPayment addDirectPayment(DirectPayment p) {
        p.id = nextDirectPaymentId++;
        p.dateTime = Store.now();
        directPayments.add(p);
        return p;
    }

    boolean unlocked(int customerId, int providerId) {
        for (Unlock u : unlocks)
            if (u.customerId == customerId && u.providerId == providerId)
                return true;
        return false;
    }

    // ---- subscriptions

    /** Records a paid subscription running from now (or from the end of the running one). */
    Subscription subscribe(User u, int typeId, String name, int amount, String transactionId, int days) {
        Subscription running = latestSubscription(u.id);
        Calendar start = Calendar.getInstance();
        if (running != null && !expired(running)) {
            Date end = parse(running.end);
            if (end != null)
                start.setTime(end);
        }
        Subscription s = new Subscription();
        s.id = nextSubscriptionId++;
        s.userId = u.id;
        s.typeId = typeId;
        s.name = name;
        s.amount = amount;
        s.transactionId = transactionId;
        s.start = Store.now();
        start.add(Calendar.DAY_OF_MONTH, days);
        s.end = format(start.getTime());
        subscriptions.add(s);
        u.subscribed = true;
        return s;
    }

    /** The user's subscription that ends last, or null. */
    Subscription latestSubscription(int userId) {
        Subscription latest = null;
        for (Subscription s : subscriptions)
            if (s.userId == userId && (latest == null || s.end.compareTo(latest.end) >= 0))
                latest = s;
        return latest;
    }

    /** The user's latest subscription of a plan, or null. */
    Subscription subscriptionOf(int userId, int typeId) {
        Subscription latest = null;
        for (Subscription s : subscriptions)
            if (s.userId == userId && s.typeId == typeId && (latest == null || s.end.compareTo(latest.end) >= 0))
                latest = s;
        return latest;
    }

    static boolean expired(Subscription s) {
        return s.end.compareTo(Store.now()) < 0;
    }

    // ---- reviews and chats

    Review addReview(Review r) {
        r.id = nextReviewId++;
        r.dateTime = Store.now();
        reviews.add(r);
        return r;
    }

    /** The review one user gave about a request, or null. */
    Review reviewBy(int fromId, int requestId) {
        for (Review r : reviews)
            if (r.fromId == fromId && r.requestId == requestId)
                return r;
        return null;
    }

    /** Ratings a user received as a customer: {average, count}. */
    float[] customerRating(int userId) {
        float sum = 0;
        int count = 0;
        for (Review r : reviews)
            if (r.toId == userId && r.toType == 1) {
                sum += r.rating;
                count++;
            }
        return new float[]{count == 0 ? 0 : sum / count, count};
    }

    ChatMessage addChat(ChatMessage m) {
        m.id = nextChatId++;
        m.dateTime = Store.now();
        chats.add(m);
        return m;
    }

    // ---- presence

    void seen(User u) {
        lastSeen.put(u.id, System.currentTimeMillis());
    }

    boolean online(int userId) {
        Long at = lastSeen.get(userId);
        return at != null && System.currentTimeMillis() - at <= ONLINE_MILLIS;
    }

    // ---- dates

    static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }

    /** yyyy-MM-dd HH:mm:ss or yyyy-MM-dd, else null. */
    static Date parse(String text) {
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
                f.setLenient(false);
                return f.parse(text.trim());
            } catch (ParseException | NullPointerException ignored) {
            }
        }
        return null;
    }
}
