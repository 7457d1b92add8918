/*
 * Part of the stand-in for the app's REST backend (which can't be had here): the "java server" the
 * app reaches through the java-api-server URL (paths from the host root). It keys people by mobile
 * number, answers with plain text or bare JSON, and does not check the Authorization header (it is
 * a separate service from the main REST backend).
 */
package com.gallarex.stub.backend;

import com.gallarex.stub.backend.Records.User;
import com.gallarex.stub.backend.Router.Access;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class JavaServerHandlers {

    private final Store store;

    JavaServerHandlers(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.post("/follower/add/{followerMobile}/{followToMobile}", Access.PUBLIC, this::follow);
        r.post("/follower/remove/{followerMobile}/{followToMobile}", Access.PUBLIC, this::unfollow);
        r.post("/follower/checkFollower/{followerMobile}/{followToMobile}", Access.PUBLIC, this::check);
        r.post("/follower/getFollowerCountForAllSP", Access.PUBLIC, this::counts);
        r.post("/serviceProviderCategory/addEvent", Access.PUBLIC, this::addEvent);
        r.post("/serviceProviderCategory/removeEvent", Access.PUBLIC, this::removeEvent);
        r.post("/serviceProviderCategory/events/notify/announcement/{userMobileNumber}", Access.PUBLIC, this::announce);
        r.put("/userProfile/mobile/update/{oldMobileNumber}/{newMobileNumber}", Access.PUBLIC, this::changeMobile);
        r.put("/userProfile/latlon/update/{userMobileNumber}/{lat}/{lon}", Access.PUBLIC, this::moveTo);
    }

    /** /follower/add/{me}/{them}: 201 once following (also when already following). */
    private Http.Reply follow(Http.Request req) {
        String me = req.param("followerMobile");
        String them = req.param("followToMobile");
        if (me.isEmpty() || them.isEmpty() || me.equals(them))
            return Http.text(400, "Both mobile numbers are required, and they must differ");
        store.follow(me, them);
        return Http.text(201, "Following " + them);
    }

    /** /follower/remove/{me}/{them}. */
    private Http.Reply unfollow(Http.Request req) {
        store.unfollow(req.param("followerMobile"), req.param("followToMobile"));
        return Http.text(200, "Unfollowed " + req.param("followToMobile"));
    }

    /** /follower/checkFollower/{me}/{them}: the text true or false. */
    private Http.Reply check(Http.Request req) {
        return Http.text(200, String.valueOf(store.isFollowing(req.param("followerMobile"), req.param("followToMobile"))));
    }

    /** /follower/getFollowerCountForAllSP with a JSON array of mobile numbers: {mobile: count}. */
    private Http.Reply counts(Http.Request req) {
        JsonElement body = req.jsonElement();
        if (!body.isJsonArray())
            return Http.text(400, "Expected a JSON array of mobile numbers");
        JsonObject counts = new JsonObject();
        for (JsonElement phone : (JsonArray) body)
            if (phone.isJsonPrimitive())
                counts.addProperty(phone.getAsString(), store.followerCount(phone.getAsString()));
        return Http.ok(counts);
    }

    /**
     * /serviceProviderCategory/addEvent {mobile, lat, lon, serviceProviderName, subscription[...]}:
     * registers the provider's categories for category-subscription alerts and alerts the users
     * subscribed to them nearby (SubscriptionHandlers.alert).
     */
    private Http.Reply addEvent(Http.Request req) {
        JsonObject b = req.json();
        String mobile = Http.str(b, "mobile");
        if (mobile.isEmpty())
            return Http.text(400, "mobile is required");
        store.categoryEvents.put(mobile, b);
        SubscriptionHandlers.alert(store, b);
        return Http.text(200, "Event added for " + mobile);
    }

    /** /serviceProviderCategory/removeEvent {mobile, ...}: drops the registration. */
    private Http.Reply removeEvent(Http.Request req) {
        String mobile = Http.str(req.json(), "mobile");
        store.categoryEvents.remove(mobile);
        return Http.text(200, "Event removed for " + mobile);
    }

    /**
     * .../events/notify/announcement/{mobile}: a provider tells its followers; each follower gets
     * an informational notification.
     */
    private Http.Reply announce(Http.Request req) {
        User provider = store.userByPhone(req.param("userMobileNumber"));
        if (provider == null)
            return Http.text(404, "No user with mobile " + req.param("userMobileNumber"));
        int sent = 0;
        for (String phone : store.followersOf(provider.phone)) {
            User follower = store.userByPhone(phone);
            if (follower == null)
                continue;
            store.notify(follower.id, 0, 13, provider.name,
                    provider.name + " has news for you. Open their profile to see what's new.").otherUserId = provider.id;
            sent++;
        }
        return Http.text(200, "Notified " + sent + " followers");
    }

    /** /userProfile/mobile/update/{old}/{new}: moves the account (and its follows) to the new number. */
    private Http.Reply changeMobile(Http.Request req) {
        User u = store.userByPhone(req.param("oldMobileNumber"));
        String newPhone = req.param("newMobileNumber");
        // The app sends updateProfile with the new number at the same time; when the main API
        // (which shares these records) has moved the account already, the move is done.
        if (u == null && !newPhone.isEmpty() && store.userByPhone(newPhone) != null)
            return Http.text(200, "Mobile number updated");
        if (u == null)
            return Http.text(404, "No user with mobile " + req.param("oldMobileNumber"));
        if (newPhone.isEmpty())
            return Http.text(400, "The new mobile number is required");
        User other = store.userByPhone(newPhone);
        if (other != null && other != u)
            return Http.text(409, "Mobile " + newPhone + " is already registered");
        store.changePhone(u, newPhone);
        return Http.text(200, "Mobile number updated");
    }

    /**
     * /userProfile/latlon/update/{mobile}/{lat}/{lon}: the user's (provider's) place, which is also
     * where the user's category subscription looks for new providers from.
     */
    private Http.Reply moveTo(Http.Request req) {
        User u = store.userByPhone(req.param("userMobileNumber"));
        if (u == null)
            return Http.text(404, "No user with mobile " + req.param("userMobileNumber"));
        if (Http.coordinate(req.param("lat")) == null || Http.coordinate(req.param("lon")) == null)
            return Http.text(400, "lat and lon must be numbers");
        u.address().lat = req.param("lat");
        u.address().lng = req.param("lon");
        JsonObject subscription = store.tools.subscriptions.get(u.phone);
        if (subscription != null) {
            subscription.addProperty("lat", req.param("lat"));
            subscription.addProperty("lon", req.param("lon"));
        }
        return Http.text(200, "Location updated");
    }
}
