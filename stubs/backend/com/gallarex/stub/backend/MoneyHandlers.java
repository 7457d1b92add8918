/*
 * Part of the stand-in for the app's REST backend (which can't be had here): money. Coupons and
 * job payments with their invoice, unlocking a provider's contact, paying a provider directly,
 * the wallet and withdrawals, provider subscriptions and the provider's earnings dashboard. The
 * routes that record a payment are called by the app only after its checkout reported success;
 * they record what they are sent and need its transaction id.
 */
package com.gallarex.stub.backend;

import com.gallarex.stub.backend.MarketRecords.DirectPayment;
import com.gallarex.stub.backend.MarketRecords.Payment;
import com.gallarex.stub.backend.MarketRecords.Request;
import com.gallarex.stub.backend.MarketRecords.Subscription;
import com.gallarex.stub.backend.MarketRecords.Unlock;
import com.gallarex.stub.backend.MarketRecords.WalletEntry;
import com.gallarex.stub.backend.Records.User;
import com.gallarex.stub.backend.Router.Access;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import static com.gallarex.stub.backend.BackendServer.API;
import static com.gallarex.stub.backend.MarketRecords.COMPLETED;
import static com.gallarex.stub.backend.MarketRecords.NEW;
import static com.gallarex.stub.backend.MarketRecords.UPCOMING;

final class MoneyHandlers {

    private final Store store;
    private final MarketState market;
    private final RequestHandlers requests;

    MoneyHandlers(Store store, RequestHandlers requests) {
        this.store = store;
        this.market = store.market;
        this.requests = requests;
    }

    void register(Router r) {
        r.post(API + "couponCodeList", Access.USER, this::coupons);
        r.post(API + "apply_promocode", Access.USER, this::applyCoupon);
        r.post(API + "Paynow", Access.USER, this::payNow);
        r.post(API + "invoice_details", Access.USER, this::invoice);
        r.post(API + "unlockProvider", Access.USER, this::unlock);
        r.post(API + "ProviderPayment", Access.GUEST, this::payProvider);
        r.post(API + "Mywallet", Access.USER, this::wallet);
        r.post(API + "withdrawBalance", Access.USER, this::withdraw);
        r.post(API + "subscriptionTypes", Access.USER, this::plans);
        r.post(API + "SubscribeProvider_v1", Access.USER, this::subscribePlan);
        r.post(API + "SubscribeProvider", Access.USER, this::subscribeMonthly);
        r.post(API + "getUserSubscription", Access.USER, this::subscriptionStatus);
        r.post(API + "provider/maindashboard", Access.USER, this::dashboard);
        r.post(API + "provider/monthly_dashboard_details", Access.USER, this::monthly);
    }

    /** The caller, or the user the body names when it names the caller. */
    private static User caller(Http.Request req, JsonObject b, String key) {
        return AccountHandlers.self(req, Http.str(b, key));
    }

    // ---- coupons and job payments

    private Set<String> used(User u) {
        return market.usedCoupons.computeIfAbsent(u.id, k -> new TreeSet<>());
    }

    /** The coupon of the catalogue ("coupons" in data.json) with that code, or null. */
    private JsonObject coupon(String code) {
        JsonElement list = store.catalog.get("coupons");
        if (list == null || code.isEmpty())
            return null;
        for (JsonElement e : list.getAsJsonArray())
            if (Http.str(e.getAsJsonObject(), "Code").equalsIgnoreCase(code.trim()))
                return e.getAsJsonObject();
        return null;
    }

    /** couponCodeList {User_ID}: the coupons the user has not used yet (PromoCodeListRes). */
    private Http.Reply coupons(Http.Request req) {
        User u = caller(req, req.json(), "User_ID");
        if (u == null)
            return Http.fail("You can only list your own coupons");
        JsonArray list = new JsonArray();
        JsonArray all = store.catalog.get("coupons");
        if (all != null)
            for (JsonElement e : all)
                if (!used(u).contains(Http.str(e.getAsJsonObject(), "Code").toUpperCase(Locale.ROOT)))
                    list.add(e.deepCopy());
        JsonObject o = Http.status(true, list.size() == 0 ? "No coupons available" : "");
        o.add("Coupon_Code_List", list);
        return Http.ok(o);
    }

    /** The discount of a coupon on a price: Discount_Type 1 is a percentage, any other a flat amount. */
    private static double discount(JsonObject coupon, double price) {
        double value = MarketViews.amount(Http.str(coupon, "Discount"));
        double off = Http.integer(coupon, "Discount_Type", 2) == 1 ? price * value / 100 : value;
        return Math.min(price, Math.max(0, Math.round(off * 100) / 100.0));
    }

    /** apply_promocode {User_ID, Bid_Price, Coupon_Code}: the discount the coupon gives on the price. */
    private Http.Reply applyCoupon(Http.Request req) {
        JsonObject b = req.json();
        User u = caller(req, b, "User_ID");
        if (u == null)
            return Http.fail("You can only apply coupons for yourself");
        JsonObject coupon = coupon(Http.str(b, "Coupon_Code"));
        if (coupon == null)
            return Http.fail("Invalid coupon code");
        if (used(u).contains(Http.str(coupon, "Code").toUpperCase(Locale.ROOT)))
            return Http.fail("You have already used this coupon");
        double price = MarketViews.amount(Http.str(b, "Bid_Price"));
        if (price <= 0)
            return Http.fail("Nothing to apply the coupon to");
        double off = discount(coupon, price);
        JsonObject o = Http.status(true, "Coupon applied: you save Rs. " + MarketViews.money(off));
        o.addProperty("Coupon_Code_Discount", (float) off);
        return Http.ok(o);
    }

    /**
     * Paynow {User_ID, Payment_Type, Bid_Price, Delivery_Charge, Payable_Amount, Wallet_Amount,
     * Apply_Coupon_Code, Coupon_Code_Discount, Request_ID, Transaction_ID}: records the payment.
     * Paid on a new request it is the hire's payment (change_request_status hires); paid on an
     * upcoming job it completes the job (History on both sides, the provider is credited).
     * Wallet_Amount comes off the customer's wallet; the coupon counts as used.
     */
    private Http.Reply payNow(Http.Request req) {
        JsonObject b = req.json();
        User u = caller(req, b, "User_ID");
        Request r = market.request(Http.integer(b, "Request_ID", -1));
        if (u == null || r == null || r.customerId != u.id)
            return Http.fail("Request not found");
        if (r.status != NEW && r.status != UPCOMING)
            return Http.fail(r.status == COMPLETED ? "This job has already been paid" : "This request was cancelled");
        double payable = MarketViews.amount(Http.str(b, "Payable_Amount"));
        String transaction = Http.str(b, "Transaction_ID");
        if (payable > 0 && transaction.isEmpty())
            return Http.fail("Payment not received");
        int fromWallet = (int) Math.round(MarketViews.amount(Http.str(b, "Wallet_Amount")));
        if (fromWallet > u.walletBalance)
            return Http.fail("Your wallet does not have Rs. " + fromWallet);
        String code = Http.str(b, "Apply_Coupon_Code");
        if (!code.isEmpty() && coupon(code) == null)
            return Http.fail("Invalid coupon code");
        Payment p = new Payment();
        p.requestId = r.id;
        p.userId = u.id;
        p.paymentType = Http.str(b, "Payment_Type");
        p.bidPrice = Http.str(b, "Bid_Price");
        p.deliveryCharge = Http.str(b, "Delivery_Charge");
        p.payableAmount = MarketViews.money(payable);
        p.walletAmount = String.valueOf(fromWallet);
        p.couponCode = code;
        p.couponDiscount = MarketViews.money(MarketViews.amount(Http.str(b, "Coupon_Code_Discount")));
        p.transactionId = transaction;
        p.stage = r.status;
        market.addPayment(p);
        if (fromWallet > 0)
            market.credit(u, -fromWallet, r.id, r.categoryName, "payment");
        if (!code.isEmpty())
            used(u).add(code.toUpperCase(Locale.ROOT));
        if (r.status == UPCOMING) {
            requests.complete(r);
            return Http.ok(Http.status(true, "Payment successful. Thank you!"));
        }
        return Http.ok(Http.status(true, "Payment received"));
    }

    /** invoice_details {User_ID, Request_ID}: the request's payment (InvoiceDetailRes). */
    private Http.Reply invoice(Http.Request req) {
        JsonObject b = req.json();
        User u = caller(req, b, "User_ID");
        Request r = market.request(Http.integer(b, "Request_ID", -1));
        if (u == null || r == null || (r.customerId != u.id && r.hiredProviderId != u.id))
            return Http.fail("Request not found");
        Payment p = market.paymentOf(r.id);
        if (p == null)
            return Http.fail("No payment has been made for this request yet");
        JsonObject o = Http.status(true, "");
        o.addProperty("Request_ID", r.id);
        o.addProperty("Request_Date", MarketViews.requestDate(r));
        o.addProperty("User_Name", MarketViews.name(store.users.get(r.customerId)));
        o.addProperty("Provider_Name", MarketViews.name(store.users.get(r.hiredProviderId)));
        o.addProperty("Category_Name", r.categoryName);
        o.addProperty("Address", r.address);
        o.addProperty("Bid_Price", p.bidPrice);
        o.addProperty("Applyed_Coupon_Code", p.couponCode);
        o.addProperty("Coupon_Code_Discount", p.couponDiscount);
        o.addProperty("Wallet_Amount", p.walletAmount);
        o.addProperty("Payable_Amount", p.payableAmount);
        o.addProperty("IS_Given_Feedback", market.reviewBy(u.id, r.id) == null ? 0 : 1);
        return Http.ok(o);
    }

    /**
     * unlockProvider {Provider_ID, User_ID, Amount, Payment_Type, Transaction_ID}: the customer
     * paid to see the provider's contact; providerList then answers Unlock 1 for it.
     */
    private Http.Reply unlock(Http.Request req) {
        JsonObject b = req.json();
        User u = caller(req, b, "User_ID");
        User p = store.user(Http.str(b, "Provider_ID"));
        if (u == null)
            return Http.fail("You can only unlock contacts for yourself");
        if (p == null || !p.provider)
            return Http.fail("Provider not found");
        if (Http.str(b, "Transaction_ID").isEmpty())
            return Http.fail("Payment not received");
        if (!market.unlocked(u.id, p.id)) {
            Unlock unlock = new Unlock();
            unlock.customerId = u.id;
            unlock.providerId = p.id;
            unlock.amount = Http.integer(b, "Amount", 0);
            unlock.paymentType = Http.str(b, "Payment_Type");
            unlock.transactionId = Http.str(b, "Transaction_ID");
            unlock.dateTime = Store.now();
            market.unlocks.add(unlock);
        }
        JsonObject o = Http.status(true, "Contact unlocked: you can now call " + p.name);
        o.addProperty("User_ID", String.valueOf(u.id));
        return Http.ok(o);
    }

    /**
     * ProviderPayment {Provider_ID, Customer_ID, payment_amount, transaction_id}: a payment made
     * to a provider from its page (also by a guest); it goes to the provider's wallet.
     */
    private Http.Reply payProvider(Http.Request req) {
        JsonObject b = req.json();
        User p = store.user(Http.str(b, "Provider_ID"));
        if (p == null || !p.provider)
            return Http.fail("Provider not found");
        int amount = Http.integer(b, "payment_amount", 0);
        if (amount <= 0)
            return Http.fail("Invalid amount");
        if (Http.str(b, "transaction_id").isEmpty())
            return Http.fail("Payment not received");
        User customer = store.user(Http.str(b, "Customer_ID"));
        DirectPayment payment = new DirectPayment();
        payment.providerId = p.id;
        payment.customerId = customer == null ? 0 : customer.id;
        payment.amount = amount;
        payment.transactionId = Http.str(b, "transaction_id");
        market.addDirectPayment(payment);
        String from = customer == null ? "a customer" : customer.name;
        market.credit(p, amount, 0, "Payment from " + from, "direct");
        store.notify(p.id, 2, RequestHandlers.NOTE_PAYMENT, "Payment received", "Rs. " + amount + " received from " + from);
        return Http.ok(Http.status(true, "Rs. " + amount + " paid to " + p.name));
    }

    // ---- the wallet

    /** Credits the referrer once for each user who signed up with its refer code. */
    private void creditReferrals(User u) {
        for (User other : store.users.values())
            if (other.referredBy == u.id && market.creditedReferrals.add(other.id))
                market.credit(u, MarketState.REFERRAL_BONUS, 0, "Referral: " + other.name, "referral");
    }

    /**
     * Mywallet {User_ID} (WalletRes): the balance, referrals, earnings by kind and the wallet's
     * movements, newest first. withdraw is 1 while there is a balance to withdraw.
     */
    private Http.Reply wallet(Http.Request req) {
        User u = caller(req, req.json(), "User_ID");
        if (u == null)
            return Http.fail("You can only see your own wallet");
        creditReferrals(u);
        int referrals = 0;
        for (User other : store.users.values())
            if (other.referredBy == u.id)
                referrals++;
        int referralAmount = 0;
        int jobCount = 0;
        int jobAmount = 0;
        int deliveryCount = 0;
        int deliveryAmount = 0;
        JsonArray moves = new JsonArray();
        for (int i = market.wallet.size() - 1; i >= 0; i--) {
            WalletEntry e = market.wallet.get(i);
            if (e.userId != u.id)
                continue;
            if (e.kind.equals("referral"))
                referralAmount += e.amount;
            if (e.kind.equals("job")) {
                jobCount++;
                jobAmount += e.amount;
            }
            if (e.kind.equals("delivery")) {
                deliveryCount++;
                deliveryAmount += e.amount;
            }
            JsonObject t = new JsonObject();
            t.addProperty("Request_ID", e.requestId);
            t.addProperty("Category_Name", e.label);
            t.addProperty("Date_Time", e.dateTime);
            t.addProperty("Wallet_Amount", String.valueOf(e.amount));
            moves.add(t);
        }
        int ads = 0;
        for (Records.Ad ad : store.ads)
            if (ad.userId == u.id)
                ads++;
        int adWinnings = 0;
        for (Records.Winner w : store.winners)
            if (!u.phone.isEmpty() && w.phone.equals(u.phone))
                adWinnings += (int) Math.round(MarketViews.amount(w.amount));
        JsonObject o = Http.status(true, "");
        o.addProperty("Available_Wallet_Amount", u.walletBalance);
        o.addProperty("My_Referrals", referrals);
        o.addProperty("Referral_Earned_Amount", referralAmount);
        o.addProperty("withdraw", u.walletBalance > 0 ? 1 : 0);
        o.addProperty("Job_Count", String.valueOf(jobCount));
        o.addProperty("Job_Amount", String.valueOf(jobAmount));
        o.addProperty("Broadcast_Count", String.valueOf(u.broadcastViews));
        o.addProperty("Broadcast_Amount", String.valueOf(u.broadcastEarned));
        o.addProperty("Delivery_Count", String.valueOf(deliveryCount));
        o.addProperty("Delivery_Amount", String.valueOf(deliveryAmount));
        o.addProperty("My_Advertisements", ads);
        o.addProperty("Advertise_Earned_Amount", adWinnings);
        o.addProperty("My_visitor", u.visitors);
        o.addProperty("visitor_Earned_Amount", 0);
        o.add("wallet_transaction", moves);
        return Http.ok(o);
    }

    /** withdrawBalance {User_ID, UPI_ID}: the whole balance goes to the UPI id. */
    private Http.Reply withdraw(Http.Request req) {
        JsonObject b = req.json();
        User u = caller(req, b, "User_ID");
        if (u == null)
            return Http.fail("You can only withdraw from your own wallet");
        String upi = Http.str(b, "UPI_ID");
        if (!upi.matches("[A-Za-z0-9._-]+@[A-Za-z0-9.-]+"))
            return Http.fail("Please enter a valid UPI ID");
        if (u.walletBalance <= 0)
            return Http.fail("Sorry, you don't have enough balance to withdraw");
        int amount = u.walletBalance;
        WalletEntry e = market.credit(u, -amount, 0, "Withdrawn to " + upi, "withdraw");
        e.upiId = upi;
        return Http.ok(Http.status(true, "Rs. " + amount + " will be sent to " + upi));
    }

    // ---- subscriptions

    private static String display(String dateTime) {
        Date d = MarketState.parse(dateTime);
        return d == null ? dateTime : new SimpleDateFormat("dd MMM yyyy", Locale.US).format(d);
    }

    /**
     * subscriptionTypes {User_ID} (SubscriptionListRes): the plans of data.json
     * "subscription_types", each with whether the user subscribed to it and whether that ran out.
     */
    private Http.Reply plans(Http.Request req) {
        User u = caller(req, req.json(), "User_ID");
        if (u == null)
            return Http.fail("You can only list your own plans");
        JsonArray data = new JsonArray();
        JsonArray types = store.catalog.get("subscription_types");
        if (types != null)
            for (JsonElement e : types) {
                JsonObject t = e.getAsJsonObject();
                int id = Http.integer(t, "id", 0);
                int amount = Http.integer(t, "amount", 0);
                int days = Http.integer(t, "number_of_days", 0);
                Subscription s = market.subscriptionOf(u.id, id);
                JsonObject o = new JsonObject();
                o.addProperty("id", id);
                o.addProperty("name", Http.str(t, "name"));
                o.addProperty("number_of_days", days);
                o.addProperty("amount", amount);
                o.addProperty("cal_amount", amount);
                o.addProperty("cal_text", "Rs. " + amount + " for " + days + " days");
                o.addProperty("subscribed", String.valueOf(s != null));
                o.addProperty("expired", String.valueOf(s != null && MarketState.expired(s)));
                o.addProperty("expire_text", s == null ? "" : (MarketState.expired(s) ? "Expired on " : "Expires on ") + display(s.end));
                data.add(o);
            }
        JsonObject o = Http.status(true, data.size() == 0 ? "No plans available" : "");
        o.add("data", data);
        return Http.ok(o);
    }

    /** SubscribeProvider_v1 {amount, Subscription_Type_ID, User_ID, Transaction_ID}: a paid plan. */
    private Http.Reply subscribePlan(Http.Request req) {
        JsonObject b = req.json();
        User u = caller(req, b, "User_ID");
        if (u == null)
            return Http.fail("You can only subscribe yourself");
        if (!u.provider)
            return Http.fail("Only providers can subscribe");
        JsonObject plan = null;
        JsonArray types = store.catalog.get("subscription_types");
        if (types != null)
            for (JsonElement e : types)
                if (Http.integer(e.getAsJsonObject(), "id", -1) == Http.integer(b, "Subscription_Type_ID", -2))
                    plan = e.getAsJsonObject();
        if (plan == null)
            return Http.fail("Plan not found");
        if (Http.str(b, "Transaction_ID").isEmpty())
            return Http.fail("Payment not received");
        Subscription s = market.subscribe(u, Http.integer(plan, "id", 0), Http.str(plan, "name"),
                Http.integer(b, "amount", Http.integer(plan, "amount", 0)), Http.str(b, "Transaction_ID"),
                Http.integer(plan, "number_of_days", MarketState.SUBSCRIPTION_DAYS));
        return Http.ok(Http.status(true, s.name + " plan active until " + display(s.end)));
    }

    /** SubscribeProvider {User_ID, Transaction_ID, Amount}: the provider's paid monthly subscription. */
    private Http.Reply subscribeMonthly(Http.Request req) {
        JsonObject b = req.json();
        User u = caller(req, b, "User_ID");
        if (u == null)
            return Http.fail("You can only subscribe yourself");
        if (!u.provider)
            return Http.fail("Only providers can subscribe");
        if (Http.str(b, "Transaction_ID").isEmpty())
            return Http.fail("Payment not received");
        int amount = Http.integer(b, "Amount", store.app.subscriptionCharge);
        Subscription s = market.subscribe(u, 0, "Monthly", amount, Http.str(b, "Transaction_ID"), MarketState.SUBSCRIPTION_DAYS);
        return Http.ok(Http.status(true, "Subscription active until " + display(s.end)));
    }

    /** getUserSubscription {user_id} (GetSubscriptionRes): the provider's subscription state. */
    private Http.Reply subscriptionStatus(Http.Request req) {
        User u = caller(req, req.json(), "user_id");
        if (u == null)
            return Http.fail("You can only see your own subscription");
        Subscription s = market.latestSubscription(u.id);
        JsonObject o = Http.status(true, "");
        o.addProperty("is_subscribed", u.subscribed ? 1 : 0);
        o.addProperty("subscription_text", "Monthly subscription: Rs. " + store.app.subscriptionCharge + " for "
                + MarketState.SUBSCRIPTION_DAYS + " days");
        o.addProperty("subscription_charge", store.app.subscriptionCharge);
        o.addProperty("created_date", s == null ? "" : s.start);
        o.addProperty("end_date", s == null ? "" : s.end);
        o.addProperty("show_paynow", u.subscribed ? 0 : 1);
        o.addProperty("amount", s == null ? 0 : s.amount);
        return Http.ok(o);
    }

    // ---- the provider's dashboard

    /** The year and month (1-12) a completed job was paid in, or null. */
    private static int[] yearMonth(Request r) {
        Date d = MarketState.parse(r.completedAt);
        if (d == null)
            return null;
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1};
    }

    private static int year(String date) {
        Date d = MarketState.parse(date);
        Calendar c = Calendar.getInstance();
        if (d != null)
            c.setTime(d);
        return c.get(Calendar.YEAR);
    }

    /**
     * provider/maindashboard {User_ID, Start_Date, End_Date} (MainDashboardRes): the earnings of the
     * provider's completed jobs in the year (of Start_Date, else this one), month by month.
     */
    private Http.Reply dashboard(Http.Request req) {
        JsonObject b = req.json();
        User u = caller(req, b, "User_ID");
        if (u == null)
            return Http.fail("You can only see your own dashboard");
        int year = year(Http.str(b, "Start_Date"));
        float[] earning = new float[13];
        int[] jobs = new int[13];
        for (Request r : market.requests.values()) {
            int[] ym = r.status == COMPLETED && r.hiredProviderId == u.id ? yearMonth(r) : null;
            if (ym == null || ym[0] != year)
                continue;
            earning[ym[1]] += (float) MarketViews.amount(market.agreedPrice(r));
            jobs[ym[1]]++;
        }
        JsonArray data = new JsonArray();
        float total = 0;
        int count = 0;
        for (int m = 1; m <= 12; m++) {
            JsonObject o = new JsonObject();
            o.addProperty("Month_No", m);
            o.addProperty("Total_Earning", earning[m]);
            o.addProperty("Num_Of_Jobs", jobs[m]);
            data.add(o);
            total += earning[m];
            count += jobs[m];
        }
        JsonObject o = Http.status(true, "");
        o.addProperty("Total_Earning", total);
        o.addProperty("Num_Of_Jobs", count);
        o.add("data", data);
        return Http.ok(o);
    }

    /**
     * provider/monthly_dashboard_details {User_ID, Month_No} (MonthlyDataRes): that month's
     * earnings of this year, by category.
     */
    private Http.Reply monthly(Http.Request req) {
        JsonObject b = req.json();
        User u = caller(req, b, "User_ID");
        if (u == null)
            return Http.fail("You can only see your own dashboard");
        int month = Http.integer(b, "Month_No", Calendar.getInstance().get(Calendar.MONTH) + 1);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        Map<Integer, float[]> byCategory = new LinkedHashMap<>();
        Map<Integer, String> names = new LinkedHashMap<>();
        float total = 0;
        int count = 0;
        for (Request r : market.requests.values()) {
            int[] ym = r.status == COMPLETED && r.hiredProviderId == u.id ? yearMonth(r) : null;
            if (ym == null || ym[0] != year || ym[1] != month)
                continue;
            float price = (float) MarketViews.amount(market.agreedPrice(r));
            byCategory.computeIfAbsent(r.categoryId, k -> new float[1])[0] += price;
            names.put(r.categoryId, r.categoryName);
            total += price;
            count++;
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<Integer, float[]> e : byCategory.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("Category_ID", e.getKey());
            o.addProperty("Category_Name", names.get(e.getKey()));
            o.addProperty("Category_Earning", e.getValue()[0]);
            data.add(o);
        }
        JsonObject o = Http.status(true, "");
        o.addProperty("Total_Earning", total);
        o.addProperty("Num_Of_Jobs", count);
        o.add("data", data);
        return Http.ok(o);
    }
}
