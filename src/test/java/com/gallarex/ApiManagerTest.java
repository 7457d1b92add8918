/*
 * Checks that ApiManager hands each backend reply to the right callback. A login reply arrives on
 * onSuccess with api code 3, HTTP 200 and the parsed LoginRes. After the stored API_KEY is swapped
 * for one the backend refuses, an online-status update lands on onUnauthorized alone. waitFor runs
 * the main looper, where replies are delivered, until a call is recorded. The second request needs
 * the user id from the first reply, so the two calls must run in this order.
 */
package com.gallarex;

import com.gallarex.api.ApiManager;
import com.gallarex.models.BaseRes;
import com.gallarex.models.login_register.User;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class ApiManagerTest extends AppHarness {

    /** Writes down each call ApiManager makes on its callback. */
    private static class Recorder implements ApiManager.ApiCallback {
        /**
         * Calls are kept in arrival order and compared through List.toString, e.g. "[onSuccess 3
         * 200]", so any extra or repeated callback fails the assertion.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Only onSuccess sets this; after any other callback it stays null.
         */
        BaseRes res;

        @Override
        public void onSuccess(int apiCode, BaseRes res, int responseCode) {
            this.res = res;
            calls.add("onSuccess " + apiCode + " " + responseCode);
        }

        @Override
        public void onSuccessWithMessage(int apiCode, String message, int responseCode) {
            calls.add("onSuccessWithMessage " + apiCode + " " + responseCode);
        }

        @Override
        public void onErrorCode(int apiCode, int responseCode) {
            calls.add("onErrorCode " + apiCode + " " + responseCode);
        }

        @Override
        public void onUnauthorized(String msg) {
            calls.add("onUnauthorized");
        }

        @Override
        public void onFailure(int apiCode, String msg) {
            calls.add("onFailure " + apiCode + " " + msg);
        }
    }

    @Test
    public void replyReachesItsApiCodeAndA401ReachesOnUnauthorized() {
        Recorder login = new Recorder();
        User.LoginReq req = new User.LoginReq();
        req.setEmail("9000000002");
        req.setPassword("asha123");
        req.setDeviceType("Android");
        req.setSignupType(1);
        req.setToken("");
        new ApiManager().login(login, req);
        // The wait ends on any callback, not just success, so an error reply fails the next
        // assertion instead of timing out.
        waitFor("the login reply", () -> !login.calls.isEmpty());
        assertEquals("[onSuccess 3 200]", login.calls.toString());
        assertEquals("Asha Rao", ((User.LoginRes) login.res).getName());

        // A key the backend never issued (or has revoked) is refused with 401.
        prefs().set("API_KEY", "revoked-key");
        Recorder online = new Recorder();
        new ApiManager().updateUserOnlineStatus(online, ((User.LoginRes) login.res).getUserId(), 1);
        waitFor("the status reply", () -> !online.calls.isEmpty());
        // A 401 that reached onErrorCode or onFailure as well would add entries and fail here.
        assertEquals("[onUnauthorized]", online.calls.toString());
    }
}
