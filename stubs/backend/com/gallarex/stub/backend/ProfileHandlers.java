/*
 * Part of the stand-in for the app's REST backend (which can't be had here): the user's profile.
 * Viewing and editing it, the provider's visibility toggles, the paid verification with its
 * Razorpay order, and messages to support.
 */
package com.gallarex.stub.backend;

import com.gallarex.stub.backend.Records.Address;
import com.gallarex.stub.backend.Records.Order;
import com.gallarex.stub.backend.Records.SupportMessage;
import com.gallarex.stub.backend.Records.User;
import com.gallarex.stub.backend.Router.Access;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.gallarex.stub.backend.BackendServer.API;

final class ProfileHandlers {

    private final Store store;

    ProfileHandlers(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.post(API + "ProfileDetails", Access.USER, this::details);
        r.get(API + "provider/provider_details/User_ID/{user_id}", Access.USER, this::providerDetails);
        r.post(API + "updateProfile", Access.USER, this::update);
        r.post(API + "updateOndutyStatus", Access.USER, this::toggleDuty);
        r.post(API + "updateWhatsappHideStatus", Access.USER, this::toggleHide);
        r.post(API + "verifyPayment", Access.USER, this::verifyPayment);
        r.post(API + "generateRazorpayOrderId", Access.GUEST, this::createOrder);
        r.post(API + "ContactSupport", Access.GUEST, this::contactSupport);
    }

    /** ProfileDetails {User_ID, User_Type}: the stored profile; Apikey is the caller's token. */
    private Http.Reply details(Http.Request req) {
        User u = store.user(Http.str(req.json(), "User_ID"));
        if (u == null)
            return Http.fail("User not found");
        return Http.ok(Views.profile(store, u, req.authorization));
    }

    /**
     * provider/provider_details/User_ID/{id} (ProviderDetailRes): the provider state that gates
     * ProviderHome. Never applied: status false with IS_Provider 0. Applied: IS_Provider 1, and
     * IS_Verified 1 once the staff approved it; IS_Subscribed once the subscription is paid.
     */
    private Http.Reply providerDetails(Http.Request req) {
        User u = store.user(req.param("user_id"));
        if (u == null)
            return Http.fail("User not found");
        JsonObject o = Http.status(u.provider, u.provider ? "" : "You have not applied as a provider yet");
        o.addProperty("IS_Provider", u.provider ? 1 : 0);
        o.addProperty("IS_Verified", u.approved ? 1 : 0);
        o.addProperty("IS_Subscribed", u.subscribed ? 1 : 0);
        o.addProperty("Subscription_Charge", store.app.subscriptionCharge);
        o.addProperty("Photo_ID", store.imageUrl(u.photoId));
        o.add("category_list", Views.selectedCategories(store, u));
        return Http.ok(o);
    }

    /**
     * updateProfile (multipart): text parts change the stored fields (empty Name, Email, Phone,
     * Lat and Lng are left as they were); files "images[n]" are added to the profile pictures
     * after removing the comma-separated names in deleted_images; Photo_ID and Payment_Photo_ID
     * replace those pictures. A refer code can be set once.
     */
    private Http.Reply update(Http.Request req) {
        Http.Multipart f = req.form();
        User u = AccountHandlers.self(req, f.field("User_ID").trim());
        if (u == null)
            return Http.fail("You can only change your own profile");
        String phone = f.field("Phone").trim();
        if (!phone.isEmpty() && !phone.equals(u.phone) && store.userByPhone(phone) != null)
            return Http.fail("This mobile number is already registered");
        String email = f.field("Email").trim();
        if (!email.isEmpty() && !email.equalsIgnoreCase(u.email) && store.userByEmail(email) != null)
            return Http.fail("This email is already registered");
        String code = f.field("Reference_Refer_Code").trim();
        User referrer = store.userByReferCode(code);
        if (!code.isEmpty() && u.referenceReferCode.isEmpty() && (referrer == null || referrer == u))
            return Http.fail("Invalid refer code");

        if (!f.field("Name").trim().isEmpty())
            u.name = f.field("Name").trim();
        if (!email.isEmpty())
            u.email = email;
        if (!phone.isEmpty() && !phone.equals(u.phone))
            store.changePhone(u, phone);
        if (!code.isEmpty() && u.referenceReferCode.isEmpty()) {
            u.referenceReferCode = referrer.referCode;
            u.referredBy = referrer.id;
        }
        if (f.has("UPI_ID"))
            u.upiId = f.field("UPI_ID").trim();
        if (f.has("Gender"))
            u.gender = f.field("Gender");
        if (f.has("Date_Of_Birth"))
            u.dateOfBirth = f.field("Date_Of_Birth");
        if (f.has("Price"))
            u.price = f.field("Price");
        if (f.has("About_Business"))
            u.aboutBusiness = f.field("About_Business");
        Address a = u.address();
        if (f.has("Address"))
            a.address = f.field("Address");
        if (f.has("Postal_Code"))
            a.postalCode = f.field("Postal_Code");
        if (f.has("Floor_Number"))
            a.floorNumber = f.field("Floor_Number");
        if (Http.coordinate(f.field("Lat")) != null && Http.coordinate(f.field("Lng")) != null) {
            a.lat = f.field("Lat").trim();
            a.lng = f.field("Lng").trim();
        }

        List<String> images = new ArrayList<>(Http.csv(u.image));
        images.removeAll(Http.csv(f.field("deleted_images")));
        for (String part : f.files.keySet())
            if (part.startsWith("images"))
                images.add(store.saveImage(f.files.get(part)));
        u.image = String.join(",", images);
        if (f.files.containsKey("Photo_ID"))
            u.photoId = store.saveImage(f.files.get("Photo_ID"));
        if (f.files.containsKey("Payment_Photo_ID"))
            u.paymentPhotoId = store.saveImage(f.files.get("Payment_Photo_ID"));
        return Http.ok(Views.profileUpdate(store, u, req.authorization, "Profile updated successfully"));
    }

    /** updateOndutyStatus {User_ID}: switches the provider between visible and hidden. */
    private Http.Reply toggleDuty(Http.Request req) {
        User u = AccountHandlers.self(req, Http.str(req.json(), "User_ID"));
        if (u == null)
            return Http.fail("You can only change your own profile");
        u.onduty = u.onduty == 1 ? 0 : 1;
        String text = u.onduty == 1 ? "Your profile is visible to customers" : "Your profile is hidden from customers";
        JsonObject o = Http.status(true, text);
        o.addProperty("onduty", u.onduty);
        o.addProperty("status_text", text);
        return Http.ok(o);
    }

    /**
     * updateWhatsappHideStatus {User_ID, Type}: Type "whatsapp" or "call" switches hiding that
     * button on the provider's card; the new value comes back as "onduty".
     */
    private Http.Reply toggleHide(Http.Request req) {
        JsonObject b = req.json();
        User u = AccountHandlers.self(req, Http.str(b, "User_ID"));
        if (u == null)
            return Http.fail("You can only change your own profile");
        String type = Http.str(b, "Type");
        int value;
        if (type.equalsIgnoreCase("whatsapp"))
            value = u.hideWhatsapp = 1 - u.hideWhatsapp;
        else if (type.equalsIgnoreCase("call"))
            value = u.hideCall = 1 - u.hideCall;
        else
            return Http.fail("Unknown type: " + type);
        String text = (type.equalsIgnoreCase("call") ? "Call" : "WhatsApp") + " button " + (value == 1 ? "hidden" : "shown");
        JsonObject o = Http.status(true, text);
        o.addProperty("onduty", value);
        o.addProperty("status_text", text);
        return Http.ok(o);
    }

    /** verifyPayment {User_ID, Transaction_ID, Amount}: a paid verification marks the profile verified. */
    private Http.Reply verifyPayment(Http.Request req) {
        JsonObject b = req.json();
        User u = AccountHandlers.self(req, Http.str(b, "User_ID"));
        if (u == null)
            return Http.fail("You can only verify your own profile");
        String transaction = Http.str(b, "Transaction_ID");
        if (transaction.isEmpty())
            return Http.fail("Payment not received");
        u.profileVerified = 1;
        u.verifyTransactionId = transaction;
        return Http.ok(Http.status(true, "Your profile is verified"));
    }

    /**
     * generateRazorpayOrderId {Amount (paise), User_ID}: a new order id and the placeholder key.
     * The payment itself never completes here.
     */
    private Http.Reply createOrder(Http.Request req) {
        JsonObject b = req.json();
        int amount = Http.integer(b, "Amount", 0);
        if (amount <= 0) {
            JsonObject o = Http.status(false, "Invalid amount");
            o.addProperty("order_id", "");
            o.addProperty("razorkey", "");
            return Http.ok(o);
        }
        Order order = new Order();
        order.id = "order_standin" + (store.orders.size() + 1);
        order.userId = Http.str(b, "User_ID");
        order.amount = amount;
        order.createdAt = Store.now();
        store.orders.put(order.id, order);
        JsonObject o = Http.status(true, "Order created");
        o.addProperty("order_id", order.id);
        o.addProperty("razorkey", store.app.razorpayKey);
        return Http.ok(o);
    }

    /** ContactSupport {User_ID, Full_Name, Email, Phone, City, Subject, Message, IS_User}: stores it. */
    private Http.Reply contactSupport(Http.Request req) {
        JsonObject b = req.json();
        if (Http.str(b, "Message").isEmpty())
            return Http.fail("Please enter your message");
        SupportMessage m = new SupportMessage();
        m.id = store.nextSupportId();
        m.userId = Http.str(b, "User_ID");
        m.fullName = Http.str(b, "Full_Name");
        m.email = Http.str(b, "Email");
        m.phone = Http.str(b, "Phone");
        m.city = Http.str(b, "City");
        m.subject = Http.str(b, "Subject");
        m.message = Http.str(b, "Message");
        m.isUser = Http.integer(b, "IS_User", 0);
        m.createdAt = Store.now();
        store.supportMessages.add(m);
        return Http.ok(Http.status(true, "Thank you for contacting us. Your ticket number is #" + m.id
                + "; our support team will get back to you soon."));
    }
}
