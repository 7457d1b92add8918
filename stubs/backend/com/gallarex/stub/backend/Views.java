/*
 * Part of the stand-in for the app's REST backend (which can't be had here): the JSON shapes the
 * app reads, built from the store's records under the JSON names of the app's models.
 */
package com.gallarex.stub.backend;

import com.gallarex.stub.backend.Records.Ad;
import com.gallarex.stub.backend.Records.Category;
import com.gallarex.stub.backend.Records.Filter;
import com.gallarex.stub.backend.Records.Notification;
import com.gallarex.stub.backend.Records.Offer;
import com.gallarex.stub.backend.Records.PreferredTime;
import com.gallarex.stub.backend.Records.SubCategory;
import com.gallarex.stub.backend.Records.User;
import com.gallarex.stub.backend.Records.Winner;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;

final class Views {

    private Views() {
    }

    /** User.LoginRes: the reply of Login, SignupCustomer and SignupProvider; otp "" when none is due. */
    static JsonObject login(Store store, User u, String token, String otp, String msg) {
        JsonObject o = Http.status(true, msg);
        o.addProperty("User_ID", String.valueOf(u.id));
        o.addProperty("Name", u.name);
        o.addProperty("Email", u.email);
        o.addProperty("Phone", u.phone);
        o.addProperty("Apikey", token);
        o.addProperty("Refer_Code", u.referCode);
        o.addProperty("Image", u.image);
        o.addProperty("Image_Path", store.imagePath());
        o.addProperty("Mute_Notification", u.muteNotification);
        o.addProperty("Preferred_Login", u.preferredLogin);
        o.addProperty("IS_Email_Verified", u.emailVerified);
        o.addProperty("Is_Verified", u.profileVerified);
        o.addProperty("OTP", otp);
        o.addProperty("Price", u.price);
        o.addProperty("About_Business", u.aboutBusiness);
        o.addProperty("IsNotRegister", 0);
        o.addProperty("IsVerified", u.phoneVerified);
        o.add("user_address", addresses(store, u));
        return o;
    }

    /** The user's saved addresses; never empty (the app reads element 0). */
    static JsonArray addresses(Store store, User u) {
        u.address();
        return store.gson.toJsonTree(u.addresses).getAsJsonArray();
    }

    /** ProfileDetailRes. */
    static JsonObject profile(Store store, User u, String token) {
        JsonObject o = Http.status(true, "");
        o.addProperty("User_ID", u.id);
        o.addProperty("Name", u.name);
        o.addProperty("Price", u.price);
        o.addProperty("hidecall", u.hideCall);
        o.addProperty("hidewhatsapp", u.hideWhatsapp);
        o.addProperty("onduty", u.onduty);
        o.addProperty("Image", u.image);
        o.addProperty("Email", u.email);
        o.addProperty("Phone", u.phone);
        o.addProperty("About_Business", u.aboutBusiness);
        o.addProperty("Is_Verified", u.profileVerified);
        o.addProperty("IS_Email_Verified", u.emailVerified);
        o.addProperty("Image_Path", store.imagePath());
        o.addProperty("Refer_Code", u.referCode);
        o.addProperty("referal_count_text", referralText(store, u));
        o.addProperty("Reference_Refer_Code", u.referenceReferCode);
        o.addProperty("Payment_Photo_ID", store.imageUrl(u.paymentPhotoId));
        o.addProperty("Apikey", token);
        o.add("category", selectedCategories(store, u));
        o.addProperty("UPI_ID", u.upiId);
        o.addProperty("Average_Rating", u.averageRating);
        o.addProperty("verify_amount", store.app.verifyAmount);
        o.addProperty("verification_agreement", store.app.verificationAgreement);
        o.add("user_address", addresses(store, u));
        o.addProperty("Photo_ID", store.imageUrl(u.photoId));
        o.addProperty("No_Of_Review", u.reviewCount);
        o.addProperty("Gender", u.gender);
        o.addProperty("Visitors", String.valueOf(u.visitors));
        return o;
    }

    /** ProfileUpdateRes. */
    static JsonObject profileUpdate(Store store, User u, String token, String msg) {
        JsonObject o = Http.status(true, msg);
        o.addProperty("User_ID", String.valueOf(u.id));
        o.addProperty("Name", u.name);
        o.addProperty("Image", u.image);
        o.addProperty("Email", u.email);
        o.addProperty("Phone", u.phone);
        o.addProperty("Is_Verified", u.profileVerified);
        o.addProperty("Image_Path", store.imagePath());
        o.addProperty("Refer_Code", u.referCode);
        o.addProperty("referal_count_text", referralText(store, u));
        o.addProperty("Reference_Refer_Code", u.referenceReferCode);
        o.addProperty("Payment_Photo_ID", store.imageUrl(u.paymentPhotoId));
        o.addProperty("About_Business", u.aboutBusiness);
        o.addProperty("Apikey", token);
        o.addProperty("Price", u.price);
        o.add("user_address", addresses(store, u));
        return o;
    }

    static String referralText(Store store, User u) {
        int count = 0;
        for (User other : store.users.values())
            if (other.referredBy == u.id)
                count++;
        return count + (count == 1 ? " person has" : " people have") + " joined with your refer code";
    }

    /** ProviderDetailRes.SelectedCategoryData list: the categories a provider offers. */
    static JsonArray selectedCategories(Store store, User p) {
        JsonArray list = new JsonArray();
        for (Category c : store.categories) {
            if (!Store.offers(p, c))
                continue;
            JsonObject co = new JsonObject();
            co.addProperty("Category_ID", c.id);
            co.addProperty("Category_Name", c.name);
            co.addProperty("Category_Image", store.imageUrl(c.image));
            co.addProperty("IS_Selected", 1);
            co.addProperty("Category_Type", c.business ? 2 : 1);
            JsonArray subs = new JsonArray();
            for (SubCategory s : c.subs) {
                boolean subSelected = Store.offers(p, c, s);
                JsonObject so = new JsonObject();
                so.addProperty("SubCategory_ID", s.id);
                so.addProperty("SubCategory_Name", s.name);
                so.addProperty("IS_Selected", subSelected ? 1 : 0);
                JsonArray filters = new JsonArray();
                for (Filter f : s.filters) {
                    JsonObject fo = new JsonObject();
                    fo.addProperty("Filter_ID", f.id);
                    fo.addProperty("Filter_Name", f.name);
                    fo.addProperty("IS_Selected", subSelected && Store.offers(p, s, f) ? 1 : 0);
                    filters.add(fo);
                }
                so.add("Filter", filters);
                subs.add(so);
            }
            co.add("SubCategory", subs);
            list.add(co);
        }
        return list;
    }

    /** CategoryRes: a category list with the preferred times, offers, version and winner. */
    static JsonObject categoryList(Store store, List<Category> categories, User selectionOf) {
        JsonObject o = Http.status(true, categories.isEmpty() ? "No categories found" : "");
        JsonArray list = new JsonArray();
        for (Category c : categories)
            list.add(category(store, c, selectionOf));
        o.add("category", list);
        JsonArray times = new JsonArray();
        for (PreferredTime t : store.preferredTimes)
            times.add(store.gson.toJsonTree(t));
        o.add("preferred", times);
        JsonArray offers = new JsonArray();
        for (Offer offer : store.offers) {
            JsonObject oo = new JsonObject();
            oo.addProperty("Offer_ID", offer.id);
            oo.addProperty("Image", store.imageUrl(offer.image));
            offers.add(oo);
        }
        o.add("offers", offers);
        o.addProperty("android_version", store.app.androidVersion);
        Winner winner = store.todaysWinner();
        o.addProperty("winner", winner == null ? "" : winner.phone);
        o.addProperty("winner_amount", winner == null ? "" : winner.amount);
        o.addProperty("java-api-server", store.baseUrl);
        return o;
    }

    /** CategoryRes.CategoryData; IS_Selected marks what selectionOf (a provider) offers. */
    static JsonObject category(Store store, Category c, User selectionOf) {
        JsonObject o = new JsonObject();
        o.addProperty("Category_ID", c.id);
        o.addProperty("Category_Name", c.name);
        o.addProperty("Category_Image", store.imageUrl(c.image));
        o.addProperty("IS_Other", c.isOther);
        o.addProperty("IS_Selected", selectionOf != null && Store.offers(selectionOf, c) ? 1 : 0);
        o.addProperty("IS_Essential", c.essential);
        o.addProperty("distance_range", c.distanceRange);
        o.addProperty("delivery", c.delivery);
        JsonArray subs = new JsonArray();
        for (SubCategory s : c.subs) {
            boolean subSelected = selectionOf != null && Store.offers(selectionOf, c, s);
            JsonObject so = new JsonObject();
            so.addProperty("Property_ID", s.id);
            so.addProperty("Property_Name", s.name);
            so.addProperty("IS_Selected", subSelected ? 1 : 0);
            JsonArray filters = new JsonArray();
            for (Filter f : s.filters) {
                JsonObject fo = new JsonObject();
                fo.addProperty("Filter_ID", f.id);
                fo.addProperty("Filter_Name", f.name);
                fo.addProperty("IS_Selected", subSelected && Store.offers(selectionOf, s, f) ? 1 : 0);
                filters.add(fo);
            }
            so.add("Filter", filters);
            subs.add(so);
        }
        o.add("property_type", subs);
        return o;
    }

    /** ProviderListRes.Provider: one provider card; Distance in km from (lat, lng), "0" if unknown. */
    static JsonObject provider(Store store, User p, Double lat, Double lng) {
        JsonObject o = Http.status(true, "");
        Records.Address a = p.address();
        Double km = Store.distanceKm(lat, lng, a.lat, a.lng);
        o.addProperty("Provider_ID", p.id);
        o.addProperty("Image", p.image);
        o.addProperty("Name", p.name);
        o.addProperty("Num_Review", p.reviewCount);
        o.addProperty("Average_Rating", p.averageRating);
        o.addProperty("Distance", km == null ? "0" : String.format(Locale.US, "%.2f", km));
        o.addProperty("Price", p.price);
        o.addProperty("About_Business", p.aboutBusiness);
        o.addProperty("UPI", p.upiId.isEmpty() ? "false" : "true");
        o.addProperty("Phone", p.phone);
        o.addProperty("Is_Verified", p.profileVerified);
        o.addProperty("Address", a.address);
        o.addProperty("Payment_Photo_ID", store.imageUrl(p.paymentPhotoId));
        o.addProperty("hidecall", p.hideCall);
        o.addProperty("hidewhatsapp", p.hideWhatsapp);
        o.addProperty("Followers", store.followerCount(p.phone));
        o.addProperty("Unlock", 0);
        o.addProperty("Lat", a.lat);
        o.addProperty("Lng", a.lng);
        o.addProperty("subscription_text", p.subscribed ? "Subscribed" : "");
        return o;
    }

    /**
     * PreviewListRes.Preview: one group of provider cards under a category (and, when given, a
     * sub-category and filters). subcategory_id is "-1" when the group is a whole category.
     */
    static JsonObject preview(Store store, Category c, SubCategory s, String filterIds, JsonArray providers) {
        JsonObject o = Http.status(true, "");
        o.addProperty("category_id", String.valueOf(c.id));
        o.addProperty("Category_Name", s == null ? c.name : c.name + " - " + s.name);
        o.addProperty("Category_Image", store.imageUrl(c.image));
        o.addProperty("category_text", c.text);
        o.add("providers", providers);
        o.addProperty("subcategory_id", String.valueOf(s == null ? -1 : s.id));
        o.addProperty("filter_id", filterIds == null ? "" : filterIds);
        o.addProperty("Delivery", String.valueOf(c.delivery));
        return o;
    }

    /** PreviewListRes. */
    static JsonObject previewList(Store store, JsonArray groups, JsonArray pincodes, String msg) {
        JsonObject o = Http.status(true, msg);
        o.addProperty("Image_Path", store.imagePath());
        o.add("category_list", groups);
        o.add("pincodes", pincodes);
        return o;
    }

    /** PreviewNotificationRes.Notification. */
    static JsonObject notification(Store store, Notification n) {
        JsonObject o = new JsonObject();
        User other = store.users.get(n.otherUserId);
        o.addProperty("Bid_ID", n.bidId);
        o.addProperty("Date_Time", n.dateTime);
        o.addProperty("Message", n.message);
        o.addProperty("Notification_Type", n.type);
        o.addProperty("Post_Status", n.postStatus);
        o.addProperty("Request_ID", n.requestId);
        o.addProperty("Category_Name", n.categoryName);
        o.addProperty("created_date", n.dateTime);
        o.addProperty("User_ID", n.otherUserId);
        o.addProperty("Details", n.details);
        o.addProperty("start_datetime", "");
        o.addProperty("end_datetime", "");
        o.addProperty("Is_Other_User_Complete_Job", 0);
        o.addProperty("is_feedback_given", 0);
        o.addProperty("Other_User", other == null ? "" : other.name);
        o.addProperty("price", "");
        o.addProperty("text", n.text);
        o.addProperty("title", n.title);
        o.addProperty("User_Image", other == null || other.image.isEmpty() ? "" : store.imageUrl(Http.csv(other.image).get(0)));
        o.addProperty("User_Name", other == null ? "" : other.name);
        return o;
    }

    /** A winner as an informational notification (type 13: title and text). */
    static JsonObject winner(Winner w) {
        JsonObject o = new JsonObject();
        String text = w.name + " won Rs. " + w.amount + " by watching \"" + w.adTitle + "\"";
        o.addProperty("Notification_Type", 13);
        o.addProperty("title", "Congratulations " + w.name + "!");
        o.addProperty("text", text);
        o.addProperty("Message", text);
        o.addProperty("Date_Time", w.date);
        o.addProperty("created_date", w.date);
        o.addProperty("User_Name", w.name);
        o.addProperty("price", w.amount);
        return o;
    }

    /** AdListRes.MyAd / GetAdRes.MyAd. */
    static JsonObject ad(Ad ad) {
        JsonObject o = new JsonObject();
        o.addProperty("add_id", ad.id);
        o.addProperty("title", ad.title);
        o.addProperty("description", ad.description);
        o.addProperty("name", ad.name);
        o.addProperty("phone_no", ad.phone);
        o.addProperty("lat", ad.lat);
        o.addProperty("lng", ad.lng);
        JsonArray images = new JsonArray();
        for (String image : ad.images)
            images.add(image);
        o.add("images", images);
        o.addProperty("video_url", ad.videoUrl);
        o.addProperty("winprice", ad.winPrice);
        o.addProperty("winprice_text", ad.winPrice.isEmpty() ? "" : "Watch and win Rs. " + ad.winPrice);
        return o;
    }
}
