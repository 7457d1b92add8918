/*
 * Part of the stand-in for the app's REST backend (which can't be had here): the marketplace.
 * Registers its routes (requests and bids, money, chat, reviews) and answers a user's application
 * to become a provider and its later category changes. Approval stays with the backend's staff
 * (AdminHandlers), never with the app.
 */
package com.gallarex.stub.backend;

import com.gallarex.stub.backend.Records.Category;
import com.gallarex.stub.backend.Records.Filter;
import com.gallarex.stub.backend.Records.SubCategory;
import com.gallarex.stub.backend.Records.User;
import com.gallarex.stub.backend.Router.Access;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.gallarex.stub.backend.BackendServer.API;

final class MarketHandlers {

    private final Store store;

    MarketHandlers(Store store) {
        this.store = store;
        store.market.seed(store);
    }

    void register(Router r) {
        RequestHandlers requests = new RequestHandlers(store);
        requests.register(r);
        new MoneyHandlers(store, requests).register(r);
        new ChatHandlers(store).register(r);
        new ReviewHandlers(store, requests).register(r);
        r.post(API + "provider/add_provider_details", Access.USER, req -> apply(req, false));
        r.post(API + "provider/updateCategory", Access.USER, req -> apply(req, true));
    }

    /**
     * provider/add_provider_details (multipart Photo_ID, Category_ID, SubCategory_ID, Filter_ID,
     * User_ID) and provider/updateCategory (the same plus IS_PhotoID_Update): the user's provider
     * categories (comma-separated ids) and photo id. Applying makes the user a provider waiting
     * for approval; an approved provider stays approved when it changes its categories.
     */
    private Http.Reply apply(Http.Request req, boolean update) {
        Http.Multipart f = req.form();
        User u = AccountHandlers.self(req, f.field("User_ID").trim());
        if (u == null)
            return Http.fail("You can only change your own provider details");
        if (update && !u.provider)
            return Http.fail("You have not applied as a provider yet");
        List<Integer> categoryIds = new ArrayList<>();
        for (int id : Http.csvInts(f.field("Category_ID")))
            if (store.category(id) != null && !categoryIds.contains(id))
                categoryIds.add(id);
        if (categoryIds.isEmpty())
            return Http.fail("Please select at least one category");
        List<Integer> subIds = new ArrayList<>();
        List<Integer> filterIds = new ArrayList<>();
        List<Integer> wantedSubs = Http.csvInts(f.field("SubCategory_ID"));
        List<Integer> wantedFilters = Http.csvInts(f.field("Filter_ID"));
        for (int id : categoryIds) {
            Category c = store.category(id);
            for (SubCategory s : c.subs) {
                if (!wantedSubs.contains(s.id) || subIds.contains(s.id))
                    continue;
                subIds.add(s.id);
                for (Filter filter : s.filters)
                    if (wantedFilters.contains(filter.id) && !filterIds.contains(filter.id))
                        filterIds.add(filter.id);
            }
        }
        boolean newPhoto = f.files.containsKey("Photo_ID") && (!update || "1".equals(f.field("IS_PhotoID_Update").trim()));
        if (!update && !newPhoto && u.photoId.isEmpty())
            return Http.fail("Please upload your photo ID");
        u.categoryIds = categoryIds;
        u.subCategoryIds = subIds;
        u.filterIds = filterIds;
        if (newPhoto)
            u.photoId = store.saveImage(f.files.get("Photo_ID"));
        String pin = u.address().postalCode;
        if (!pin.isEmpty() && !u.pincodes.contains(pin))
            u.pincodes.add(pin);
        String msg;
        if (update) {
            msg = "Your categories have been updated";
        } else if (u.provider) {
            msg = u.approved ? "Your provider details have been updated" : "Your request is waiting for approval";
        } else {
            u.provider = true;
            u.approved = false;
            msg = "Thank you! Your request to become a provider is waiting for approval.";
        }
        JsonObject o = Http.status(true, msg);
        o.addProperty("IS_Provider", 1);
        o.addProperty("IS_Verified", u.approved ? 1 : 0);
        return Http.ok(o);
    }
}
