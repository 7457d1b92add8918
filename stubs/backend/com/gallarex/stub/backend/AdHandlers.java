/*
 * Part of the stand-in for the app's REST backend (which can't be had here): the user's own ads.
 * An ad is posted (with images and the URL of a video already uploaded to the S3 stand-in), waits
 * for the backend's staff (a loopback command), and once approved and paid for turns visible:
 * GetAdvertisements and ListAdvertisements (BrowseHandlers) then serve it to others while it runs.
 */
package com.gallarex.stub.backend;

import com.gallarex.stub.backend.Records.Ad;
import com.gallarex.stub.backend.Records.User;
import com.gallarex.stub.backend.Router.Access;
import com.gallarex.stub.backend.ToolsRecords.AdPayment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Date;
import java.util.List;

import static com.gallarex.stub.backend.BackendServer.ADMIN;
import static com.gallarex.stub.backend.BackendServer.API;
import static com.gallarex.stub.backend.ToolsRecords.AD_ACTIVE;
import static com.gallarex.stub.backend.ToolsRecords.AD_EXPIRED;
import static com.gallarex.stub.backend.ToolsRecords.APPROVED;
import static com.gallarex.stub.backend.ToolsRecords.PENDING;
import static com.gallarex.stub.backend.ToolsRecords.REJECTED;

final class AdHandlers {

    /** The informational notification type (title and text, opens nothing). */
    private static final int NOTE_INFO = 13;

    private final Store store;
    private final ToolsState tools;

    AdHandlers(Store store) {
        this.store = store;
        this.tools = store.tools;
    }

    void register(Router r) {
        r.post(API + "MyAdvertisements", Access.USER, this::mine);
        r.post(API + "AddAdvertisement", Access.USER, req -> save(req, false));
        r.post(API + "EditAdvertisement", Access.USER, req -> save(req, true));
        r.post(API + "DeleteAdd", Access.USER, this::delete);
        r.post(API + "MakeAdvertisementVisible", Access.USER, this::pay);
        r.post(ADMIN + "ads/{id}/{decision}", Access.PUBLIC, this::review);
    }

    /** The status the owner sees: a paid ad past its end date has expired. */
    private static String status(Ad ad) {
        if (ad.visible && !ad.endDate.isEmpty() && Store.now().compareTo(ad.endDate) > 0)
            return AD_EXPIRED;
        return ad.status;
    }

    /**
     * MyAdvertisements {user_id}: the user's ads, newest first (MyAdListRes), with the price of an
     * hour of visibility and the keys for uploading the video to the S3 stand-in.
     */
    private Http.Reply mine(Http.Request req) {
        User u = AccountHandlers.self(req, Http.str(req.json(), "user_id"));
        if (u == null)
            return Http.fail("You can only list your own ads");
        JsonArray data = new JsonArray();
        for (int i = store.ads.size() - 1; i >= 0; i--) {
            Ad ad = store.ads.get(i);
            if (ad.userId != u.id)
                continue;
            JsonObject o = new JsonObject();
            o.addProperty("add_id", String.valueOf(ad.id));
            o.addProperty("title", ad.title);
            o.addProperty("description", ad.description);
            o.addProperty("status", status(ad));
            o.addProperty("start_date", ad.startDate);
            o.addProperty("end_date", ad.endDate);
            JsonArray images = new JsonArray();
            for (String image : ad.images)
                images.add(image);
            o.add("images", images);
            o.addProperty("range", ad.rangeKm);
            o.addProperty("video_url", ad.videoUrl);
            JsonArray viewers = new JsonArray();
            for (String phone : ad.viewedBy)
                viewers.add(phone);
            o.add("viewed_by", viewers);
            o.addProperty("winprice", ad.winPrice);
            o.addProperty("winprice_type", ad.winPriceType);
            data.add(o);
        }
        JsonObject o = Http.status(data.size() > 0, data.size() > 0 ? "" : "You have not posted any ads yet");
        o.add("data", data);
        o.addProperty("Image_Path", store.imagePath());
        o.addProperty("payment_per_hour", ToolsState.AD_PAYMENT_PER_HOUR);
        o.addProperty("aws_key", ToolsState.AWS_KEY);
        o.addProperty("aws_secret", ToolsState.AWS_SECRET);
        return Http.ok(o);
    }

    /**
     * AddAdvertisement / EditAdvertisement (multipart: user_id, [add_id,] title, description,
     * name, phone_no, location, range (km), start_date, end_date (yyyy-MM-dd HH:mm:ss), winprice,
     * winprice_type (0 daily, 1 hourly), video_url, [deleted_images,] files images[n]). location
     * is "lat,lng"; the app sends "", and then the ad runs around the user's address. A new ad
     * waits for approval; only an ad still waiting can be edited.
     */
    private Http.Reply save(Http.Request req, boolean edit) {
        Http.Multipart f = req.form();
        User u = AccountHandlers.self(req, text(f, "user_id"));
        if (u == null)
            return Http.fail("You can only post your own ads");
        Ad ad = null;
        if (edit) {
            ad = find(text(f, "add_id"));
            if (ad == null || ad.userId != u.id)
                return Http.fail("Advertisement not found");
            if (!ad.status.equals(PENDING))
                return Http.fail("Only an ad waiting for approval can be edited");
        }
        String title = text(f, "title");
        String description = text(f, "description");
        Date start = MarketState.parse(text(f, "start_date"));
        Date end = MarketState.parse(text(f, "end_date"));
        int winPrice = Http.toInt(text(f, "winprice"), 0);
        if (title.isEmpty() || description.isEmpty())
            return Http.fail("Please enter the title and the details of the ad");
        if (start == null || end == null || !end.after(start))
            return Http.fail("Please select valid start and end dates.");
        if (winPrice < 1 || winPrice > 10000)
            return Http.fail("The winning amount must be from 1 to 10000");
        if (ad == null) {
            ad = new Ad();
            for (Ad other : store.ads)
                ad.id = Math.max(ad.id, other.id);
            ad.id++;
            ad.userId = u.id;
            ad.status = PENDING;
            store.ads.add(ad);
        }
        ad.title = title;
        ad.description = description;
        ad.name = text(f, "name").isEmpty() ? u.name : text(f, "name");
        ad.phone = text(f, "phone_no").isEmpty() ? u.phone : text(f, "phone_no");
        List<String> place = Http.csv(text(f, "location"));
        boolean located = place.size() == 2 && Http.coordinate(place.get(0)) != null && Http.coordinate(place.get(1)) != null;
        ad.lat = located ? place.get(0) : u.address().lat;
        ad.lng = located ? place.get(1) : u.address().lng;
        ad.rangeKm = Math.max(1, Http.toInt(text(f, "range"), ad.rangeKm));
        ad.startDate = MarketState.format(start);
        ad.endDate = MarketState.format(end);
        ad.winPrice = String.valueOf(winPrice);
        ad.winPriceType = Http.toInt(text(f, "winprice_type"), 0);
        ad.videoUrl = text(f, "video_url");
        ad.images.removeAll(Http.csv(text(f, "deleted_images")));
        for (String part : f.files.keySet())
            if (part.startsWith("images"))
                ad.images.add(store.saveImage(f.files.get(part)));
        return Http.ok(Http.status(true, edit ? "Your ad has been updated" : "Your ad has been sent for approval"));
    }

    /** A text part; the app sends a missing value as the text "null". */
    private static String text(Http.Multipart f, String name) {
        String value = f.field(name).trim();
        return value.equals("null") ? "" : value;
    }

    private Ad find(String id) {
        for (Ad ad : store.ads)
            if (String.valueOf(ad.id).equals(id.trim()))
                return ad;
        return null;
    }

    /** DeleteAdd {user_id, add_id}: removes the ad; a visible one stops being shown. */
    private Http.Reply delete(Http.Request req) {
        JsonObject b = req.json();
        User u = AccountHandlers.self(req, Http.str(b, "user_id"));
        Ad ad = find(Http.str(b, "add_id"));
        if (u == null || ad == null || ad.userId != u.id)
            return Http.fail("Advertisement not found");
        store.ads.remove(ad);
        return Http.ok(Http.status(true, "Your ad has been deleted"));
    }

    /**
     * MakeAdvertisementVisible {user_id, add_id, amount, transaction_id, payment_type}: the app
     * sends it once its checkout reported the approved ad paid; the ad is shown while it runs.
     */
    private Http.Reply pay(Http.Request req) {
        JsonObject b = req.json();
        User u = AccountHandlers.self(req, Http.str(b, "user_id"));
        Ad ad = find(Http.str(b, "add_id"));
        if (u == null || ad == null || ad.userId != u.id)
            return Http.fail("Advertisement not found");
        if (!ad.status.equals(APPROVED))
            return Http.fail(ad.visible ? "This ad is already paid for" : "The ad can be paid for once it is approved");
        if (Http.str(b, "transaction_id").isEmpty())
            return Http.fail("Payment not received");
        AdPayment p = new AdPayment();
        p.adId = ad.id;
        p.userId = u.id;
        p.amount = Http.integer(b, "amount", 0);
        p.transactionId = Http.str(b, "transaction_id");
        p.paymentType = Http.str(b, "payment_type");
        p.dateTime = Store.now();
        tools.adPayments.add(p);
        ad.visible = true;
        ad.status = AD_ACTIVE;
        return Http.ok(Http.status(true, "Payment successful. Your ad will be shown from " + ad.startDate + "."));
    }

    /** /admin/ads/{id}/{approve|reject}: the staff decide on an ad waiting for approval. */
    private Http.Reply review(Http.Request req) {
        Ad ad = find(req.param("id"));
        if (ad == null)
            return Http.json(404, Http.status(false, "No advertisement " + req.param("id")));
        String decision = req.param("decision");
        if (!ad.status.equals(PENDING) || !(decision.equals("approve") || decision.equals("reject")))
            return Http.json(409, Http.status(false, "Can't " + decision + " an ad that is " + ad.status));
        ad.status = decision.equals("approve") ? APPROVED : REJECTED;
        store.notify(ad.userId, 0, NOTE_INFO, "Ad " + ad.status.toLowerCase(), decision.equals("approve")
                ? "Your ad \"" + ad.title + "\" was approved. Pay for it to make it visible."
                : "Your ad \"" + ad.title + "\" was rejected.");
        return Http.ok(Http.status(true, "Advertisement " + ad.id + " " + ad.status.toLowerCase()));
    }
}
