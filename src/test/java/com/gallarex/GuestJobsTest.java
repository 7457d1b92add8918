/*
 * Robolectric tests that drive the app's screens from the first start through guest browsing, the
 * logged-in customer and provider paths, the address picker, the provider page, notifications and
 * tools, all against the local backend held in the inherited server field. Each test builds its
 * starting point with the private helpers at the bottom (guestOnPreview, customerOnPreview,
 * customerOnTools, openList, openRavisPage, searchAddress), then checks screen text and started
 * intents. It also checks backend state read through a second login (visitors, ravisWallet) or a
 * direct request (ashaFollowsRavi). Screens load asynchronously, so every check on loaded rows is
 * preceded by a waitFor on the same condition.
 */
package com.gallarex;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.location.Address;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallarex.ui.Address.SelectAddress;
import com.gallarex.ui.PreviewNotifcationList;
import com.gallarex.ui.Splash;
import com.gallarex.ui.analyse.Analyse;
import com.gallarex.ui.bid.Bids;
import com.gallarex.ui.home.Home;
import com.gallarex.ui.post_service.Service;
import com.gallarex.ui.preview.Preview;
import com.gallarex.ui.preview.PreviewFilterListActivity;
import com.gallarex.ui.preview.PreviewListActivity;
import com.gallarex.ui.preview.PreviewSubCategoryListActivity;
import com.gallarex.ui.preview.provider_detail;
import com.gallarex.ui.provider_ui.provider_home.ProviderHome;
import com.gallarex.ui.tools.Tools;
import com.gallarex.ui.toolsOpt.ToolsOptActivity;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.razorpay.CheckoutActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Start-up and guest browsing and the address picker with the Places stand-in,
 * from the app's start against the stand-in backend.
 */
@Config(shadows = {MapAndGeocoderShadows.KnownPlaces.class, MapAndGeocoderShadows.Map.class})
public class GuestJobsTest extends AppHarness {

    // ---- 1. launch

    @Test
    public void firstStartAgreesToTermsAndShowsTheCategories() {
        // The terms checkbox only becomes visible once the start-up work is done, so the test
        // waits for it before reading the terms text.
        Splash splash = start(Splash.class);
        waitFor("the terms", () -> splash.findViewById(R.id.rbTerms).getVisibility() == View.VISIBLE);
        TextView terms = splash.findViewById(R.id.tvTerms);
        List<String> opened = new ArrayList<>();
        // Each clickable span is clicked in document order and must start exactly one activity, so
        // the collected data strings check both how many links there are and their order.
        for (ClickableSpan link : ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)) {
            link.onClick(terms);
            opened.add(nextStarted().getDataString());
        }
        assertEquals(Arrays.asList("http://legal.example/tos.html", "http://legal.example/pp.html",
                "http://legal.example/disclaimer.html"), opened);

        ((CheckBox) splash.findViewById(R.id.rbTerms)).setChecked(true);
        // Checking the box is what moves Splash on to Preview; by then the java server URL must
        // already be stored in the preferences.
        Preview preview = follow(Preview.class);
        assertEquals(server.javaServerUrl(), prefs().getString("javaserverurl"));
        // The categories arrive from the backend after Preview opens; the list is compared whole,
        // so order and count both matter.
        waitFor("the categories", () -> !categoryNames(preview).isEmpty());
        assertEquals(Arrays.asList("Electrician", "Plumber", "Grocery", "Tutor", "Other Services"), categoryNames(preview));
    }

    @Test
    public void returningCustomerGoesToHome() {
        // The first start and login happen here; the second openApp then proves that a stored
        // customer login makes a later start land on Home.
        openApp(Preview.class);
        loginAs("9000000002", "asha123");
        follow(Home.class);
        openApp(Home.class);
    }

    @Test
    public void returningProviderGoesToProviderHome() {
        // Same as the customer case, but a provider login must make the restart land on
        // ProviderHome instead.
        openApp(Preview.class);
        loginAs("9000000003", "ravi123");
        follow(ProviderHome.class);
        openApp(ProviderHome.class);
    }

    @Test
    public void expiredVersionAsksForTheUpdate() throws Exception {
        // The backend's minimum version is raised to 300 before Splash starts, which the test
        // expects to make the app's version count as expired.
        restartBackendWith(seed -> seed.getAsJsonObject("app").addProperty("minVersion", 300));
        Splash splash = start(Splash.class);
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        // While the update dialog is up, the terms are not shown, so a user cannot agree and
        // continue.
        assertFalse(splash.findViewById(R.id.rbTerms).isShown());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("A new version of the app is available. Please update to continue.",
                ((TextView) dialog.findViewById(R.id.tvMsg)).getText().toString());
        // The dialog's OK button must open the store page for this package.
        tap(dialog.findViewById(android.R.id.content), R.id.btOk);
        assertEquals("market://details?id=com.gallarex", nextStarted().getDataString());
    }

    // ---- 2. guest category grid

    @Test
    public void switchShowsTheBusinessCategoriesAndOneWithoutSubCategoriesListsItsProviders() {
        Preview preview = guestOnPreview();
        // The switch opens a dialog whose option flips Preview to the business categories and
        // retitles the toolbar.
        tap(preview.getWindow().getDecorView(), R.id.toolbar_switch);
        tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.tv_switch);
        waitFor("business categories", () -> categoryNames(preview).contains("Catering"));
        assertEquals(Arrays.asList("Catering", "Printing", "Photocopy"), categoryNames(preview));
        assertEquals(preview.getString(R.string.title_preview_business), text(preview, R.id.toolbar_title));

        // A category with no sub-categories lists its providers straight away (providerByCategory).
        row(preview.findViewById(R.id.rvCategoryPreview), R.id.tvCatName, "Photocopy").performClick();
        // Photocopy has no sub-categories, so its click goes straight to the providers list,
        // skipping the sub-category screen.
        PreviewListActivity list = follow(PreviewListActivity.class);
        // The list needs an address before it can load providers near it.
        searchAddress(list, "Church Street");
        RecyclerView rows = list.findViewById(R.id.rvBids);
        waitFor("the providers", () -> texts(rows, R.id.tvName).contains("Print Hub"));
    }

    @Test
    public void refusedLocationShowsTheCodesMessage() {
        // Preview asks for fine location as soon as it opens, which is why a bare guest start is
        // enough here.
        Preview preview = guestOnPreview();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                shadowOf(preview).getLastRequestedPermission().requestedPermissions);
        // Feeding a denial with request code 1 straight into the callback plays out the user
        // refusing; the toast text is compared exactly.
        preview.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Couldn't get your location , Please change location manually from top bar.", lastToast());
    }

    // ---- 3. address picker (and the Places stand-in)

    @Test
    public void pickedAddressReturnsToPreview() {
        Preview preview = guestOnPreview();
        // The picker's result carries the address text, its postal code and a Parcelable Address
        // with the coordinates; Preview then shows the address in its toolbar title.
        Intent picked = searchAddress(preview, "Church Street");
        assertEquals("14 Church Street, Bengaluru", picked.getStringExtra("bundleaddress"));
        assertEquals("560001", picked.getStringExtra("bundleaddresspostal"));
        Address location = picked.getParcelableExtra("location");
        assertEquals(12.9750, location.getLatitude(), 1e-6);
        assertEquals(77.6040, location.getLongitude(), 1e-6);
        assertEquals("14 Church Street, Bengaluru", text(preview, R.id.toolbar_title));
    }

    // ---- 4. providers by category, sub-category and filter

    @Test
    public void guestFindsProvidersByFilterOnListAndMap() throws Exception {
        // Category, sub-category and filter are tapped in turn; the Church Street address then
        // triggers the provider search.
        PreviewListActivity list = openList(guestOnPreview(), "Electrician", "Appliance Repair", "#Fan");
        searchAddress(list, "Church Street");
        RecyclerView rows = list.findViewById(R.id.rvBids);
        waitFor("the providers", () -> texts(rows, R.id.tvName).contains("Ravi Kumar"));
        // The first matching row is a header that joins category and sub-category with " - ",
        // followed by one row per provider.
        assertEquals(Arrays.asList("Electrician - Appliance Repair", "Ravi Kumar"), texts(rows, R.id.tvName));
        // Follower counts fill in after the rows themselves, so they need their own wait.
        waitFor("the follower counts", () -> texts(rows, R.id.tvFollowers).contains("1"));

        // The provider's visitor count is read before the call tap, because tapping call must both
        // dial the provider's number and add exactly one visit on the backend.
        int visitsBefore = visitors("3");
        tap(row(rows, R.id.tvName, "Ravi Kumar"), R.id.iv_call);
        assertEquals("tel:+919000000003", nextStarted().getDataString());
        waitFor("the visit", () -> visitors("3") == visitsBefore + 1);

        // The list/map toggle swaps in the map; its shadow is reached through the map fragment
        // nested in the list's fragment.
        tap(list.getWindow().getDecorView(), R.id.iv_listormap);
        MapAndGeocoderShadows.Map map = Shadow.extract(list.getSupportFragmentManager().findFragmentById(R.id.fragment)
                .getChildFragmentManager().findFragmentById(R.id.mapView));
        // One marker per provider found, titled with that provider's daily rate.
        assertEquals(1, map.markers.size());
        assertEquals("Daily Rate : 300", map.markers.get(0).getTitle());
        // idleFor(0) runs the work posted by the marker tap so the provider card under the map is
        // filled before it is read.
        map.tapMarker(0);
        idleFor(0);
        assertEquals("Ravi Kumar", text(list.findViewById(R.id.viewProvider), R.id.tvName));
    }

    @Test
    public void emptySubCategoryShowsTheCodesMessage() {
        // A null filter makes openList go from the sub-category straight to the list; this
        // sub-category has no providers near the address.
        PreviewListActivity list = openList(guestOnPreview(), "Tutor", "Music", null);
        searchAddress(list, "Church Street");
        waitFor("the empty message", () -> list.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);
        assertEquals("No Providers Found For Tutor", text(list, R.id.tvEmpty));
    }

    // ---- 5. a provider's page

    @Test
    public void customerFollowsAndUnfollowsAProvider() {
        // The follow icon's state is read from its colour filter: opaque blue while following,
        // dark grey otherwise, as built by following() and notFollowing().
        provider_detail page = openRavisPage(customerOnPreview());
        ImageView follow = page.findViewById(R.id.iv_follower);
        waitFor("the follow state", () -> following().equals(follow.getColorFilter()));

        // Each tap toggles the follow; the backend answer is checked after each one, so the screen
        // and the server must agree both ways.
        tap(page.getWindow().getDecorView(), R.id.iv_follower);
        waitFor("unfollowed", () -> notFollowing().equals(follow.getColorFilter()));
        assertEquals("false", ashaFollowsRavi());

        tap(page.getWindow().getDecorView(), R.id.iv_follower);
        waitFor("followed", () -> following().equals(follow.getColorFilter()));
        assertEquals("true", ashaFollowsRavi());

        // Posting a request from the provider page passes the provider id and the provider's
        // pincodes to the Service screen.
        tap(page.getWindow().getDecorView(), R.id.btnPost);
        Intent post = opened(Service.class);
        assertEquals(3, post.getIntExtra("providerid", 0));
        assertEquals(Arrays.asList("560001", "560025"), post.getStringArrayListExtra("pincodes"));
    }

    @Test
    public void payingAProviderDirectlyStopsUnpaidUntilTheCheckoutReportsAPayment() {
        provider_detail page = openRavisPage(customerOnPreview());
        // The wallet is read before paying; starting the checkout alone must not move money.
        double balanceBefore = ravisWallet();
        tap(page.getWindow().getDecorView(), R.id.iv_paydirect);
        View amountDialog = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        type(amountDialog, R.id.et_amount, "250");
        tap(amountDialog, R.id.btn_paynow);
        Intent checkout = opened(CheckoutActivity.class);
        // The order id created for this payment must reach the checkout activity in its extras.
        assertTrue(checkout.getExtras().toString().contains("order_standin1"));
        assertEquals(balanceBefore, ravisWallet(), 0);

        // Calling onPaymentSuccess directly plays the checkout's success callback; only after the
        // reply may the wallet rise, by exactly the 250 typed.
        page.onPaymentSuccess("pay_test_250");
        waitFor("the payment reply", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null);
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("Success", ((TextView) result.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Rs. 250 paid to Ravi Kumar", ((TextView) result.findViewById(R.id.tv_msg)).getText().toString());
        assertEquals(balanceBefore + 250, ravisWallet(), 0);
    }

    @Test
    public void emptyAmountIsRefusedWithTheCodesMessage() {
        provider_detail page = openRavisPage(guestOnPreview());
        tap(page.getWindow().getDecorView(), R.id.iv_paydirect);
        // Pay now with the amount left empty must be refused with a toast and start nothing.
        tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.btn_paynow);
        assertEquals(page.getString(R.string.lbl_please_enter_amount), lastToast());
    }

    // ---- 6. notifications

    @Test
    public void guestSeesTheWinners() {
        Preview preview = guestOnPreview();
        // The bell on Preview opens the notification list, which for a guest shows the
        // watched-offer winners.
        tap(preview.getWindow().getDecorView(), R.id.toolbar_bell);
        PreviewNotifcationList screen = follow(PreviewNotifcationList.class);
        RecyclerView rows = screen.findViewById(R.id.rvReviews);
        waitFor("the winners", () -> !texts(rows, R.id.tvType).isEmpty());
        assertEquals(Arrays.asList("Priya won Rs. 500 by watching \"Fresh Mart weekend sale\""), texts(rows, R.id.tvType));
    }

    @Test
    public void customerOpensTheBidsANotificationNames() {
        // The provider edits bid 1 from another session, which must leave a notification for the
        // customer who owns that request.
        onAnotherPhone("9000000003", "ravi123", "provider/edit_bid", "{\"User_ID\":3,\"Bid_ID\":1,\"Bid_Price\":\"500\"}");
        loginAs("9000000002", "asha123");
        Home home = follow(Home.class);
        // The notification entry is an action view in Home's options menu, so its view is clicked
        // rather than the menu item.
        shadowOf(home).getOptionsMenu().findItem(R.id.menu_notification).getActionView().performClick();
        PreviewNotifcationList screen = follow(PreviewNotifcationList.class);
        RecyclerView rows = screen.findViewById(R.id.rvReviews);
        waitFor("the notifications", () -> !texts(rows, R.id.tvType).isEmpty());
        assertEquals(Arrays.asList("Ravi Kumar updated the bid on your request"), texts(rows, R.id.tvType));
        // Tapping the notification opens Bids with the bid id from that notification.
        rows.getChildAt(0).performClick();
        Intent bids = opened(Bids.class);
        assertEquals(1, bids.getIntExtra("id", 0));
    }

    // ---- 7. tools, SOS, share, ToolsOpt

    @Test
    public void guestSosOpensOnlyTheSosTools() {
        Preview preview = guestOnPreview();
        // For a guest, the SOS button opens Tools with only the SOS part; the listed sections must
        // stay hidden.
        tap(preview.getWindow().getDecorView(), R.id.toolbar_sos);
        Tools tools = follow(Tools.class);
        assertEquals(preview.getString(R.string.title_open_tools), text(tools, R.id.toolbar_title));
        for (int hidden : new int[]{R.id.ll_treasure, R.id.llAnyDelivery, R.id.llHotOffers, R.id.llSharedTrip})
            assertEquals(View.GONE, tools.findViewById(hidden).getVisibility());
        tap(tools.getWindow().getDecorView(), R.id.ll_sos);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The customer's other tools are opened by their own tests (DeliveryBroadcastJobsTest). */
    @Test
    public void customersToolsOpenAnalyse() {
        Tools tools = customerOnTools();
        // Analyse has no data to check here; opening the screen is the whole check.
        tap(tools.getWindow().getDecorView(), R.id.ll_analyse);
        opened(Analyse.class);
    }

    @Test
    public void toolsListsShowWhatTheBackendHoldsNearTheStoredAddress() {
        Tools tools = customerOnTools();
        // Each entry holds a tool's view id, followed by the messages its list must show, in
        // order.
        Object[][] lists = {
                {R.id.llHotOffers, "Fresh Mart: 10% off on vegetables and dairy this week",
                        "Ravi Kumar: free inspection with every wiring job booked this month"},
                {R.id.llQueries, "Looking for a maths tutor for class 8 near Church Street"},
                {R.id.llLocalJobs, "Print Hub is hiring a part-time graphic designer"},
                {R.id.llSharedTrip, "Driving to the airport on Friday at 6 PM, 2 seats free"}};
        // Each pass taps the tool on the same Tools screen and follows the new list screen;
        // subList(1, ...) drops the id so only the expected messages are compared.
        for (Object[] list : lists) {
            tap(tools.getWindow().getDecorView(), (Integer) list[0]);
            RecyclerView rows = follow(ToolsOptActivity.class).findViewById(R.id.recyclerToolsOpt);
            waitFor("the list", () -> !texts(rows, R.id.tvToolsOptMessage).isEmpty());
            assertEquals(Arrays.asList(list).subList(1, list.length), texts(rows, R.id.tvToolsOptMessage));
        }
    }

    @Test
    public void anOfferOpensItsProviderAroundAPickedAddress() {
        Tools tools = customerOnTools();
        tap(tools.getWindow().getDecorView(), R.id.llHotOffers);
        RecyclerView rows = follow(ToolsOptActivity.class).findViewById(R.id.recyclerToolsOpt);
        waitFor("the offers", () -> !texts(rows, R.id.tvToolsOptMessage).isEmpty());
        // The first offer's details link opens the offering provider's list with that provider id
        // passed as the string "5".
        tap(rows.getChildAt(0), R.id.tvViewDetails);
        PreviewListActivity provider = follow(PreviewListActivity.class);
        assertEquals("5", provider.getIntent().getStringExtra("providerId"));
        // A different address is picked here, so the provider must be found around Koramangala
        // rather than Church Street; the header row shows its category.
        searchAddress(provider, "Koramangala");
        RecyclerView cards = provider.findViewById(R.id.rvBids);
        waitFor("the provider", () -> texts(cards, R.id.tvName).contains("Fresh Mart"));
        assertEquals(Arrays.asList("Grocery", "Fresh Mart"), texts(cards, R.id.tvName));
    }

    // ---- the moves

    /** A first start: the terms are agreed on Splash, which opens Preview with its categories. */
    private Preview guestOnPreview() {
        // openApp goes through the first start; the wait keeps callers from tapping an empty
        // category grid.
        Preview preview = openApp(Preview.class);
        waitFor("the categories", () -> !categoryNames(preview).isEmpty());
        return preview;
    }

    /** Asha logs in, and Home's toolbar button takes her to Preview. */
    private Preview customerOnPreview() {
        loginAs("9000000002", "asha123");
        Home home = follow(Home.class);
        // Home's toolbar button is the customer's way back to the category grid.
        tap(home.getWindow().getDecorView(), R.id.toolbar_button);
        Preview preview = follow(Preview.class);
        waitFor("the categories", () -> !categoryNames(preview).isEmpty());
        return preview;
    }

    /** Asha logs in, and Home's drawer opens Tools. */
    private Tools customerOnTools() {
        loginAs("9000000002", "asha123");
        // Tools is reached through the drawer row at this position on Home.
        drawerRow(follow(Home.class), 7);
        return follow(Tools.class);
    }

    /** Taps a category, then a sub-category, then (when given) a filter, and opens the list. */
    private PreviewListActivity openList(Preview preview, String category, String subCategory, String filter) {
        row(preview.findViewById(R.id.rvCategoryPreview), R.id.tvCatName, category).performClick();
        PreviewSubCategoryListActivity subs = follow(PreviewSubCategoryListActivity.class);
        row(subs.findViewById(R.id.rvSubCatList), R.id.tvCatName, subCategory).performClick();
        // Without a filter, tapping the sub-category opens the list itself; with one, a filter
        // screen comes first.
        if (filter == null)
            return follow(PreviewListActivity.class);
        PreviewFilterListActivity filters = follow(PreviewFilterListActivity.class);
        // The tap lands on the filter name view inside the row, since that view takes the click.
        tap(row(filters.findViewById(R.id.rvFilterList), R.id.tvfiltername, filter), R.id.tvfiltername);
        return follow(PreviewListActivity.class);
    }

    /** From the Appliance Repair / Fan list around Church Street, taps Ravi's name. */
    private provider_detail openRavisPage(Preview preview) {
        PreviewListActivity list = openList(preview, "Electrician", "Appliance Repair", "#Fan");
        searchAddress(list, "Church Street");
        RecyclerView rows = list.findViewById(R.id.rvBids);
        waitFor("the providers", () -> texts(rows, R.id.tvName).contains("Ravi Kumar"));
        tap(row(rows, R.id.tvName, "Ravi Kumar"), R.id.tvName);
        provider_detail page = follow(provider_detail.class);
        // The pay button turns visible only after the provider's details, pincodes included, have
        // loaded, so later taps see a complete page.
        waitFor("the provider's pincodes", () -> page.findViewById(R.id.iv_paydirect).getVisibility() == View.VISIBLE);
        return page;
    }

    /**
     * Taps the opener's location bar, lets the user allow location, searches the address in the
     * autocomplete, waits for the map to settle on it and selects it; the picker's result goes back
     * to the opener, and is returned.
     */
    private Intent searchAddress(Activity opener, String search) {
        // Location is granted before the location bar is tapped, so the picker can use it without
        // asking.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        tap(opener.getWindow().getDecorView(), R.id.ll_location);
        SelectAddress picker = follow(SelectAddress.class);
        tap(picker.getWindow().getDecorView(), R.id.edtSearch);
        AutocompleteActivity autocomplete = follow(AutocompleteActivity.class);
        // The autocomplete screen is searched depth-first for its first EditText, which takes the
        // query.
        EditText query = first(autocomplete.findViewById(android.R.id.content), EditText.class);
        query.setText(search);
        // The search action makes the autocomplete resolve the place and finish; waiting on
        // isFinishing covers that round trip.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the place", autocomplete::isFinishing);
        // The autocomplete's result is handed to the picker, which moves the map to the place.
        handResultBack(picker, autocomplete);
        // The address field under the map fills once the map has settled, which is the signal that
        // the place can be selected.
        waitFor("the address under the map", () -> text(picker, R.id.edtAddress).length() > 0);
        tap(picker.getWindow().getDecorView(), R.id.btnSelectAdd);
        // Select must finish the picker at once; its result is then handed to the opener and
        // returned for checks.
        assertTrue(picker.isFinishing());
        handResultBack(opener, picker);
        return shadowOf(picker).getResultIntent();
    }

    // Names of the shown category tiles, in on-screen order.
    private List<String> categoryNames(Preview preview) {
        return texts(preview.findViewById(R.id.rvCategoryPreview), R.id.tvCatName);
    }

    /** The texts of a list's shown rows (after a layout pass), for the view with that id. */
    private List<String> texts(RecyclerView list, int id) {
        // idleFor(20) lets pending loads and layout run first. Only attached children count, and
        // only TextViews that are shown, so rows scrolled off or views hidden are left out; an
        // empty list yields an empty result.
        idleFor(20);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view instanceof TextView && view.isShown())
                texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    // Returns the first attached row whose view with that id reads exactly the text, even if
    // hidden. On no match it fails with the shown texts, which names what was there instead.
    private View row(RecyclerView list, int id, String text) {
        idleFor(20);
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
                return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + texts(list, id));
    }

    // Pre-order depth-first search: the root itself wins if it matches, then each child subtree in
    // order; null when nothing matches.
    private static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root))
            return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }

    // Opaque blue over the icon, the filter the page sets while the customer follows the provider.
    private static PorterDuffColorFilter following() {
        return new PorterDuffColorFilter(Color.argb(255, 0, 0, 255), PorterDuff.Mode.SRC_ATOP);
    }

    // Dark grey, the filter for not following; the waits compare filters with equals, so colour
    // and mode must match exactly.
    private static PorterDuffColorFilter notFollowing() {
        return new PorterDuffColorFilter(Color.argb(255, 50, 50, 50), PorterDuff.Mode.SRC_ATOP);
    }

    // ---- reading the backend's data

    private int visitors(String userId) {
        // The provider account's profile request for the given user id and type "2" returns the
        // visit count.
        return onAnotherPhone("9000000003", "ravi123", "ProfileDetails", "{\"User_ID\":\"" + userId + "\",\"User_Type\":\"2\"}")
                .get("Visitors").getAsInt();
    }

    private double ravisWallet() {
        // The provider's wallet balance, read through the provider's own login.
        return onAnotherPhone("9000000003", "ravi123", "Mywallet", "{\"User_ID\":\"3\"}").get("Available_Wallet_Amount").getAsDouble();
    }

    /** Whether the java server holds Asha as Ravi's follower. */
    private String ashaFollowsRavi() {
        // The java server's follower check for the customer and provider phone numbers; its body
        // is compared as the string "true" or "false".
        return post(server.javaServerUrl() + "follower/checkFollower/9000000002/9000000003", "", "");
    }
}
