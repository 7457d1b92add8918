/*
 * Part of the stand-in for the app's REST backend (which can't be had here): what the backend's
 * staff and its SMS/mail gateway would do, as loopback commands (the app never calls these).
 */
package com.gallarex.stub.backend;

import com.gallarex.stub.backend.Records.User;
import com.gallarex.stub.backend.Router.Access;
import com.google.gson.JsonObject;

import static com.gallarex.stub.backend.BackendServer.ADMIN;

final class AdminHandlers {

    private final Store store;

    AdminHandlers(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.post(ADMIN + "approve/{userId}", Access.PUBLIC, this::approve);
        r.get(ADMIN + "otp/{key}", Access.PUBLIC, this::otp);
    }

    /** Approves a provider: it appears in the lists and gets an informational notification. */
    static boolean approve(Store store, User u) {
        if (u == null || !u.provider)
            return false;
        if (!u.approved) {
            u.approved = true;
            store.notify(u.id, 2, 13, "Account approved", "Your provider account has been approved.");
        }
        return true;
    }

    /** POST /admin/approve/{userId}. */
    private Http.Reply approve(Http.Request req) {
        if (!approve(store, store.user(req.param("userId"))))
            return Http.json(404, Http.status(false, "No provider with id " + req.param("userId")));
        return Http.ok(Http.status(true, "Provider " + req.param("userId") + " approved"));
    }

    /** GET /admin/otp/{mobileOrEmail}: the last OTP issued for it (what the SMS or mail carried). */
    private Http.Reply otp(Http.Request req) {
        JsonObject o = Http.status(true, "");
        o.addProperty("OTP", store.otp(req.param("key")));
        return Http.ok(o);
    }
}
