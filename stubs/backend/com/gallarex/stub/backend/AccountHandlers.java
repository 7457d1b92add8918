/*
 * Part of the stand-in for the app's REST backend (which can't be had here): accounts. OTP checks,
 * sign-up, login, passwords, settings, logout and account deletion.
 */
package com.gallarex.stub.backend;

import com.gallarex.stub.backend.Records.Address;
import com.gallarex.stub.backend.Records.User;
import com.gallarex.stub.backend.Router.Access;
import com.google.gson.JsonObject;

import static com.gallarex.stub.backend.BackendServer.API;

final class AccountHandlers {

    private final Store store;

    AccountHandlers(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.post(API + "checkUserExist", Access.PUBLIC, this::checkExist);
        r.post(API + "checkProviderExist", Access.PUBLIC, this::checkExist);
        r.post(API + "SignupCustomer", Access.PUBLIC, req -> signUp(req, false));
        r.post(API + "SignupProvider", Access.PUBLIC, req -> signUp(req, true));
        r.post(API + "Login", Access.PUBLIC, this::login);
        r.get(API + "resetpassword/Email/{Email}", Access.PUBLIC, this::forgotPassword);
        r.get(API + "changepassword/Password/{pwd}/OTP/{otp}/Email/{email}", Access.PUBLIC, this::resetPassword);
        r.get(API + "updatePassword/Current_Password/{current}/New_Password/{new}/User_ID/{id}", Access.USER, this::changePassword);
        r.post(API + "userConfigure", Access.USER, this::configure);
        r.get(API + "logout/User_ID/{id}", Access.USER, this::logout);
        r.get(API + "deleteUser/User_ID/{id}", Access.USER, this::deleteUser);
    }

    /**
     * The caller's own record when userId names it (or is empty); null when it names someone else.
     * Used by the routes that change an account.
     */
    static User self(Http.Request req, String userId) {
        if (userId.isEmpty() || userId.equals(String.valueOf(req.user.id)))
            return req.user;
        return null;
    }

    /**
     * checkUserExist / checkProviderExist {Email, Phone, Key}: a number (or email) that is not
     * registered yet gets a new OTP, which the app compares on the device; a registered one is
     * refused. Used before sign-up and before changing the mobile number.
     */
    private Http.Reply checkExist(Http.Request req) {
        JsonObject b = req.json();
        String phone = Http.str(b, "Phone");
        String email = Http.str(b, "Email");
        if (phone.isEmpty() && email.isEmpty())
            return Http.fail("Please enter your mobile number");
        if (store.userByPhone(phone) != null)
            return Http.fail("This mobile number is already registered");
        if (store.userByEmail(email) != null)
            return Http.fail("This email is already registered");
        String otp = store.newOtp(phone, email);
        JsonObject o = Http.status(true, "OTP sent to " + (phone.isEmpty() ? email : phone));
        o.addProperty("OTP", otp);
        return Http.ok(o);
    }

    /**
     * SignupCustomer / SignupProvider (multipart): stores the user and logs it in. A provider
     * starts unapproved and unsubscribed, with the categories it chose (Category_ID and
     * SubCategory_ID as comma-separated ids) and its Photo_ID picture.
     */
    private Http.Reply signUp(Http.Request req, boolean provider) {
        Http.Multipart f = req.form();
        String name = f.field("Name").trim();
        String phone = f.field("Phone").trim();
        String email = f.field("Email").trim();
        String signupType = f.field("Signup_Type").trim().isEmpty() ? "1" : f.field("Signup_Type").trim();
        if (name.isEmpty() || phone.isEmpty())
            return Http.fail("Name and mobile number are required");
        if ("1".equals(signupType) && f.field("Password").isEmpty())
            return Http.fail("Password is required");
        if (store.userByPhone(phone) != null)
            return Http.fail("This mobile number is already registered");
        if (store.userByEmail(email) != null)
            return Http.fail("This email is already registered");

        User u = new User();
        u.name = name;
        u.phone = phone;
        u.email = email;
        u.password = f.field("Password");
        u.signupType = signupType;
        u.facebook = f.field("Facebook").trim();
        u.google = f.field("Google").trim();
        u.deviceType = f.field("Device_Type");
        u.fcmToken = f.field("Token");
        u.gender = f.field("Gender");
        Address a = new Address();
        a.address = f.field("Address");
        a.floorNumber = f.field("Floor_Number");
        a.postalCode = f.field("Postal_Code");
        a.lat = f.field("Lat");
        a.lng = f.field("Lng");
        u.addresses.add(a);
        User referrer = store.userByReferCode(f.field("Refer_Code"));
        if (referrer != null) {
            u.referenceReferCode = referrer.referCode;
            u.referredBy = referrer.id;
        }
        if (f.files.containsKey("Image"))
            u.image = store.saveImage(f.files.get("Image"));
        u.preferredLogin = provider ? 2 : Http.toInt(f.field("Preferred_Login"), 1);
        if (provider) {
            u.provider = true;
            u.categoryIds = Http.csvInts(f.field("Category_ID"));
            u.subCategoryIds = Http.csvInts(f.field("SubCategory_ID"));
            if (!a.postalCode.isEmpty())
                u.pincodes.add(a.postalCode);
            if (f.files.containsKey("Photo_ID"))
                u.photoId = store.saveImage(f.files.get("Photo_ID"));
        }
        store.addUser(u);
        String token = store.issueToken(u);
        return Http.ok(Views.login(store, u, token, store.otp(phone), provider
                ? "Registered successfully. Your provider account is waiting for approval."
                : "Registered successfully"));
    }

    /**
     * Login {Email, Password, Device_Type, Signup_Type, Token, Facebook, Google}: Email may hold
     * the email or the mobile number. Signup_Type 2/3 log in by the Facebook/Google id.
     */
    private Http.Reply login(Http.Request req) {
        JsonObject b = req.json();
        String type = Http.str(b, "Signup_Type");
        User u = null;
        if ("2".equals(type)) {
            for (User candidate : store.users.values())
                if (!Http.str(b, "Facebook").isEmpty() && candidate.facebook.equals(Http.str(b, "Facebook")))
                    u = candidate;
        } else if ("3".equals(type)) {
            for (User candidate : store.users.values())
                if (!Http.str(b, "Google").isEmpty() && candidate.google.equals(Http.str(b, "Google")))
                    u = candidate;
        } else {
            u = store.userByLogin(Http.str(b, "Email"));
        }
        if (u == null) {
            JsonObject o = Http.status(false, "You are not registered with us. Please sign up.");
            o.addProperty("IsNotRegister", 1);
            o.addProperty("IsVerified", 1);
            return Http.ok(o);
        }
        String password = b.has("Password") && !b.get("Password").isJsonNull() ? b.get("Password").getAsString() : "";
        if (!"2".equals(type) && !"3".equals(type) && !u.password.equals(password)) {
            JsonObject o = Http.status(false, "Invalid password. Please try again.");
            o.addProperty("IsNotRegister", 0);
            o.addProperty("IsVerified", 1);
            return Http.ok(o);
        }
        u.fcmToken = Http.str(b, "Token");
        u.deviceType = Http.str(b, "Device_Type");
        String token = store.issueToken(u);
        if (u.phoneVerified == 0) {
            // The mobile number was never confirmed: send an OTP; the app compares it itself.
            String otp = store.newOtp(u.phone, u.email);
            JsonObject o = Views.login(store, u, token, otp, "Please verify your mobile number");
            o.addProperty("status", false);
            return Http.ok(o);
        }
        return Http.ok(Views.login(store, u, token, "", "Login successful"));
    }

    /** resetpassword/Email/{Email}: mails an OTP (kept here; see /admin/otp) for the reset. */
    private Http.Reply forgotPassword(Http.Request req) {
        User u = store.userByLogin(req.param("Email"));
        if (u == null)
            return Http.fail("This email is not registered with us");
        store.newOtp(u.email, u.phone);
        return Http.ok(Http.status(true, "An OTP has been sent to your email " + u.email));
    }

    /** changepassword/Password/{pwd}/OTP/{otp}/Email/{email}: the reset with the mailed OTP. */
    private Http.Reply resetPassword(Http.Request req) {
        User u = store.userByLogin(req.param("email"));
        if (u == null)
            return Http.fail("This email is not registered with us");
        String otp = store.otp(req.param("email"));
        if (otp.isEmpty() || !otp.equals(req.param("otp")))
            return Http.fail("Invalid OTP");
        if (req.param("pwd").isEmpty())
            return Http.fail("Please enter a new password");
        u.password = req.param("pwd");
        store.otps.remove(u.email.toLowerCase());
        store.otps.remove(u.phone);
        return Http.ok(Http.status(true, "Your password has been reset. Please log in."));
    }

    /** updatePassword/Current_Password/{current}/New_Password/{new}/User_ID/{id}. */
    private Http.Reply changePassword(Http.Request req) {
        User u = self(req, req.param("id"));
        if (u == null)
            return Http.fail("You can only change your own password");
        if (!u.password.equals(req.param("current")))
            return Http.fail("Current password is incorrect");
        if (req.param("new").isEmpty())
            return Http.fail("Please enter a new password");
        u.password = req.param("new");
        return Http.ok(Http.status(true, "Password changed successfully"));
    }

    /** userConfigure {User_ID, Mute_Notification, Preferred_Login}: the settings screen. */
    private Http.Reply configure(Http.Request req) {
        JsonObject b = req.json();
        User u = self(req, Http.str(b, "User_ID"));
        if (u == null)
            return Http.fail("You can only change your own settings");
        u.muteNotification = Http.integer(b, "Mute_Notification", u.muteNotification);
        int preferred = Http.integer(b, "Preferred_Login", 0);
        if (preferred == 1 || preferred == 2)
            u.preferredLogin = preferred;
        return Http.ok(Http.status(true, "Settings updated successfully"));
    }

    /** logout/User_ID/{id}: the token the request carries stops working. */
    private Http.Reply logout(Http.Request req) {
        if (self(req, req.param("id")) == null)
            return Http.fail("You can only log yourself out");
        store.tokens.remove(req.authorization);
        return Http.ok(Http.status(true, "Logged out successfully"));
    }

    /** deleteUser/User_ID/{id}: removes the account and every token it had. */
    private Http.Reply deleteUser(Http.Request req) {
        User u = self(req, req.param("id"));
        if (u == null)
            return Http.fail("You can only delete your own account");
        store.deleteUser(u);
        return Http.ok(Http.status(true, "Your account has been deleted"));
    }
}
