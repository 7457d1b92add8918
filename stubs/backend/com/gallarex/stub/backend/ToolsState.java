/*
 * Part of the stand-in for the app's REST backend (which can't be had here): the state behind the
 * app's tools (Store.tools). Delivery orders and the drivers who take them, broadcasts and who
 * receives them, ad payments, the java server's category subscriptions and the S3 stand-in's
 * objects. Seeded from the data.json arrays delivery_drivers, delivery_rates, broadcasts,
 * broadcast_receivers and category_subscriptions. Every handler runs under the store's lock, so
 * this class has none of its own.
 */
package com.gallarex.stub.backend;

import com.gallarex.stub.backend.ToolsRecords.AdPayment;
import com.gallarex.stub.backend.ToolsRecords.Broadcast;
import com.gallarex.stub.backend.ToolsRecords.DeliveryOrder;
import com.gallarex.stub.backend.ToolsRecords.Driver;
import com.gallarex.stub.backend.ToolsRecords.Rate;
import com.gallarex.stub.backend.ToolsRecords.S3Object;
import com.gallarex.stub.backend.ToolsRecords.Upload;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ToolsState {

    /** What one hour of a visible ad costs (rupees; MyAdvertisements "payment_per_hour"). */
    static final int AD_PAYMENT_PER_HOUR = 5;
    /** The keys MyAdvertisements hands out for the S3 stand-in, which checks no signature. */
    static final String AWS_KEY = "AKIASTANDINGALLAREX1";
    static final String AWS_SECRET = "stand-in-secret-for-the-loopback-s3";

    List<Driver> drivers = new ArrayList<>();
    List<Rate> rates = new ArrayList<>();
    /** Delivery orders by request id (the id they share with the customer's posts). */
    final Map<Integer, DeliveryOrder> orders = new LinkedHashMap<>();
    final Map<Integer, Broadcast> broadcasts = new LinkedHashMap<>();
    /** Users whose broadcast receiver is on (onOffBroadcastReceiver). */
    final Set<Integer> receivers = new LinkedHashSet<>();
    final List<AdPayment> adPayments = new ArrayList<>();
    /** Category subscriptions by mobile number (the java server's AddCategorySubscription, as sent). */
    final Map<String, JsonObject> subscriptions = new LinkedHashMap<>();
    /** The S3 stand-in's objects by key, and multipart uploads by upload id. */
    final Map<String, S3Object> objects = new HashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();

    private boolean seeded;
    private int nextBroadcastId = 1;
    private int nextUploadId = 1;

    /** Reads the seed arrays of data.json (once). */
    void seed(Store store) {
        if (seeded)
            return;
        seeded = true;
        drivers = seedList(store, "delivery_drivers", new TypeToken<List<Driver>>() { });
        rates = seedList(store, "delivery_rates", new TypeToken<List<Rate>>() { });
        for (Broadcast b : seedList(store, "broadcasts", new TypeToken<List<Broadcast>>() { }))
            addBroadcast(b, b.id);
        JsonArray on = store.catalog.get("broadcast_receivers");
        if (on != null)
            for (JsonElement id : on)
                receivers.add(id.getAsInt());
        JsonArray subs = store.catalog.get("category_subscriptions");
        if (subs != null)
            for (JsonElement sub : subs)
                subscriptions.put(Http.str(sub.getAsJsonObject(), "mobile"), sub.getAsJsonObject().deepCopy());
    }

    private <T> List<T> seedList(Store store, String key, TypeToken<List<T>> type) {
        JsonArray array = store.catalog.get(key);
        if (array == null)
            return new ArrayList<>();
        List<T> list = store.gson.fromJson(array, type.getType());
        return list == null ? new ArrayList<>() : list;
    }

    // ---- deliveries

    Driver driver(int id) {
        for (Driver d : drivers)
            if (d.id == id)
                return d;
        return null;
    }

    /** Whether a driver is on an order that is not delivered yet. */
    boolean busy(Driver d) {
        for (DeliveryOrder o : orders.values())
            if (o.driverId == d.id && !ToolsRecords.DELIVERED.equals(o.status()))
                return true;
        return false;
    }

    /** The delivery price list, or null. */
    Rate deliveryRate() {
        for (Rate r : rates)
            if (r.kind.equals("delivery"))
                return r;
        return null;
    }

    /** The trip price list of the vehicle the app names by its unit ("1", "2.0", "5.5"), or null. */
    Rate tripRate(String unit) {
        Double wanted = Http.coordinate(unit);
        for (Rate r : rates)
            if (r.kind.equals("trip") && wanted != null && wanted.equals(Http.coordinate(r.unit)))
                return r;
        return null;
    }

    // ---- broadcasts

    /** Stores a broadcast under the given id (0 gives it the next free one). */
    Broadcast addBroadcast(Broadcast b, int id) {
        b.id = id > 0 ? id : nextBroadcastId;
        nextBroadcastId = Math.max(nextBroadcastId, b.id + 1);
        broadcasts.put(b.id, b);
        return b;
    }

    // ---- the S3 stand-in

    String newUploadId() {
        return "standin-upload-" + (nextUploadId++);
    }

    // ---- people keyed by mobile number

    /** Moves what is kept under a mobile number to the new one. */
    void changePhone(String oldPhone, String newPhone) {
        JsonObject sub = subscriptions.remove(oldPhone);
        if (sub != null) {
            sub.addProperty("mobile", newPhone);
            subscriptions.put(newPhone, sub);
        }
    }
}
