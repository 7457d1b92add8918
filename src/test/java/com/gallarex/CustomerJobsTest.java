package com.gallarex;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gallarex.ui.bid.Bids;
import com.gallarex.ui.bid.Review;
import com.gallarex.ui.favourite.Favourite;
import com.gallarex.ui.feedback.Feedback;
import com.gallarex.ui.home.Home;
import com.gallarex.ui.payment.Payment;
import com.gallarex.ui.payment.Receipt;
import com.gallarex.ui.post_detail.PostDetail;
import com.gallarex.ui.post_service.Service;
import com.gallarex.ui.posts.Posts;
import com.gallarex.ui.preview.Preview;
import com.gallarex.ui.preview.provider_detail;
import com.gallarex.ui.provider.Provider;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The customer's requests (issue 11): home, posting (also to one provider, with delivery), My posts,
 * bids and hiring behind the payment, the payment screen, the hired job to its receipt, rating and
 * favourites, and the providers for a post, from the app's start against the stand-in backend.
 */
public class CustomerJobsTest extends AppHarness {

    private Home home;

    /** Asha logs in; her home opens (its location-permission request is left unanswered). */
    private Home home() {
        loginAs("9000000002", "asha123");
        home = follow(Home.class);
        while (nextStarted() != null) ;
        return home;
    }

    /** Taps a view found by the test (a list row's button) and lets the main looper run. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How many rows a list shows (0 before it has an adapter). */
    private static int count(RecyclerView list) {
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void homeShowsCategoriesOffersBadgesAndDrawer() {
        prefs().set("chat_count", 3);
        Home home = home();
        waitFor("categories", () -> count(home.findViewById(R.id.rvCategory)) > 0);
        assertEquals(5, count(home.findViewById(R.id.rvCategory)));
        ViewPager offers = (ViewPager) ((ViewGroup) home.findViewById(R.id.slider)).getChildAt(0);
        assertEquals(2, offers.getAdapter().getCount());
        assertEquals("3", ((TextView) home.findViewById(R.id.tvChatCount)).getText().toString());

        ListView drawer = home.findViewById(R.id.listDrawer);
        String[] screens = {"posts.Posts", "favourite.Favourite", "profile.Profile", "MyAds.MyAds",
                "category_subscription.CategorySubscription", "wallet.Wallet", "tools.Tools", "settings.Settings"};
        for (int row = 1; row <= 8; row++) {
            drawer.performItemClick(null, row, 0);
            Intent started = nextStarted();
            assertEquals("com.gallarex.ui." + screens[row - 1], started.getComponent().getClassName());
        }
        drawer.performItemClick(null, 11, 0);
        assertEquals("com.gallarex.ui.contact_us.Contact", nextStarted().getComponent().getClassName());
    }

    /** Moves the form's date to tomorrow through its calendar dialog, so every time slot is open. */
    private void pickTomorrow(View form) {
        tap(form, R.id.npDate);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        picker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void postRequestWithImageAppearsInMyPosts() throws Exception {
        Home home = home();
        waitFor("categories", () -> count(home.findViewById(R.id.rvCategory)) > 0);
        tap(home.getWindow().getDecorView(), R.id.btnPost);
        Service service = follow(Service.class);
        idleFor(100);
        View form = service.getWindow().getDecorView();
        pickTomorrow(form);
        type(form, R.id.edtDetails, "Ceiling fan in the hall wobbles and hums.");

        pickPhoto(service, R.id.imgUpload);
        assertEquals(2, count(service.findViewById(R.id.rvWorkPhotos)));

        tap(form, R.id.btnPost);
        idleFor(100);
        assertEquals("Electrician", ((TextView) service.findViewById(R.id.tvCatName)).getText().toString());
        tap(service.getWindow().getDecorView(), R.id.btnBid);
        waitFor("thank you", () -> service.findViewById(R.id.btnOk) != null);
        tap(service.getWindow().getDecorView(), R.id.btnOk);

        Posts posts = follow(Posts.class);
        waitFor("my new posts", () -> count(posts.findViewById(R.id.rvPosts)) == 2);
        RecyclerView mine = posts.findViewById(R.id.rvPosts);
        click(mine.getChildAt(0).findViewById(R.id.imgEdit));

        Service edit = follow(Service.class);
        RecyclerView stored = edit.findViewById(R.id.rvWorkPhotos);
        waitFor("the post's photo from the backend", () -> count(stored) == 2);
        type(edit.getWindow().getDecorView(), R.id.edtDetails, "Hall fan and one more in the kitchen.");
        tap(edit.getWindow().getDecorView(), R.id.btnPost);
        waitFor("the edit to save", edit::isFinishing);
        handResultBack(posts, edit);
        waitFor("the edited post", () -> "Hall fan and one more in the kitchen.".equals(
                ((TextView) ((RecyclerView) posts.findViewById(R.id.rvPosts)).getChildAt(0).findViewById(R.id.tvDetails)).getText().toString()));
    }

    /** The list of one tab of My posts (0 New, 1 Upcoming, 2 History). */
    private static View tab(Posts posts, int index) {
        return posts.getSupportFragmentManager().getFragments().get(index).getView();
    }

    /** The text a row of a tab's posts shows in a field. */
    private static String postText(View list, int row, int field) {
        return ((TextView) ((RecyclerView) list.findViewById(R.id.rvPosts)).getChildAt(row).findViewById(field)).getText().toString();
    }

    @Test
    public void postRefusesEmptyDetailsAndAnOtherRequestWithoutATitle() {
        Home home = home();
        waitFor("categories", () -> count(home.findViewById(R.id.rvCategory)) > 0);
        tap(home.getWindow().getDecorView(), R.id.btnPost);
        Service service = follow(Service.class);
        idleFor(100);
        View form = service.getWindow().getDecorView();
        pickTomorrow(form);
        tap(form, R.id.btnPost);
        assertEquals("Require", String.valueOf(((EditText) form.findViewById(R.id.edtDetails)).getError()));

        ((ListView) service.findViewById(R.id.lstCategory)).performItemClick(null, 4, 4);
        assertEquals("Other Services", service.titleView.getText().toString());
        assertEquals(View.VISIBLE, form.findViewById(R.id.edtTitle).getVisibility());
        type(form, R.id.edtDetails, "Help carrying a sofa upstairs.");
        tap(form, R.id.btnPost);
        assertEquals("Require", String.valueOf(((EditText) form.findViewById(R.id.edtTitle)).getError()));
        assertNull(service.findViewById(R.id.btnBid));
    }

    @Test
    public void myPostsTabsListByStatusAndCancelRemovesANewPost() {
        Posts posts = myPosts();
        waitFor("new posts", () -> count(tab(posts, 0).findViewById(R.id.rvPosts)) == 1);
        assertEquals("Electrician", postText(tab(posts, 0), 0, R.id.tvPostTitle));

        ((TabLayout) posts.findViewById(R.id.tabLayout)).getTabAt(2).select();
        waitFor("history", () -> count(tab(posts, 2).findViewById(R.id.rvPosts)) == 1);
        assertEquals("Plumber", postText(tab(posts, 2), 0, R.id.tvPostTitle));
        ((TabLayout) posts.findViewById(R.id.tabLayout)).getTabAt(1).select();
        TextView upcomingEmpty = tab(posts, 1).findViewById(R.id.tvError);
        waitFor("no upcoming jobs", () -> "You have no upcoming jobs".equals(upcomingEmpty.getText().toString()));

        ((TabLayout) posts.findViewById(R.id.tabLayout)).getTabAt(0).select();
        click(((RecyclerView) tab(posts, 0).findViewById(R.id.rvPosts)).getChildAt(0).findViewById(R.id.btnCancel));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnyes).performClick();
        waitFor("the cancel", () -> count(tab(posts, 0).findViewById(R.id.rvPosts)) == 0);
        ((TabLayout) posts.findViewById(R.id.tabLayout)).getTabAt(1).select();
        ((TabLayout) posts.findViewById(R.id.tabLayout)).getTabAt(0).select();
        TextView newEmpty = tab(posts, 0).findViewById(R.id.tvError);
        waitFor("no new posts", () -> "You have no new posts".equals(newEmpty.getText().toString()));
    }

    /** Asha's My posts, opened from the home screen. */
    private Posts myPosts() {
        Home home = home();
        tap(home.getWindow().getDecorView(), R.id.llMyPost);
        Posts posts = follow(Posts.class);
        waitFor("My posts", () -> tab(posts, 0) != null);
        return posts;
    }

    /** A row's view of a list. */
    private static View row(View screen, int list, int row) {
        return ((RecyclerView) screen.findViewById(list)).getChildAt(row);
    }

    /** From My posts, the bids on Asha's open Electrician post; Ravi's bid is opened and hired. */
    private Bids hireRavi(Posts posts) {
        click(row(tab(posts, 0), R.id.rvPosts, 0).findViewById(R.id.btnViewBid));
        Bids bids = follow(Bids.class);
        waitFor("Ravi's bid", () -> count(bids.findViewById(R.id.rvBids)) == 1);
        assertEquals("Ravi Kumar", ((TextView) row(bids.getWindow().getDecorView(), R.id.rvBids, 0).findViewById(R.id.tvName)).getText().toString());
        click(row(bids.getWindow().getDecorView(), R.id.rvBids, 0).findViewById(R.id.btnViewBidDetail));
        waitFor("the bid's details", () -> bids.findViewById(R.id.tvProposal) != null
                && ((TextView) bids.findViewById(R.id.tvProposal)).getText().toString().startsWith("I can come on the 12th"));
        tap(bids.getWindow().getDecorView(), R.id.btnHireMe);
        return bids;
    }

    /** Taps Pay now; the served checkout opens (and, being billing, never completes here). */
    private Intent payNow(Payment payment) {
        tap(payment.getWindow().getDecorView(), R.id.btnPayNow);
        Intent[] checkout = new Intent[1];
        waitFor("the checkout", () -> (checkout[0] = nextStarted()) != null);
        assertEquals("com.razorpay.CheckoutActivity", checkout[0].getComponent().getClassName());
        return checkout[0];
    }

    @Test
    public void bidOnMyPostIsHiredBehindThePaymentAndMovesToUpcoming() throws Exception {
        Posts posts = myPosts();
        waitFor("new posts", () -> count(tab(posts, 0).findViewById(R.id.rvPosts)) == 1);
        Bids bids = hireRavi(posts);
        Payment payment = follow(Payment.class);
        assertEquals("₹ 450.0", ((TextView) payment.findViewById(R.id.tvPayable)).getText().toString());
        payNow(payment);
        assertFalse(payment.isFinishing());

        payment.onPaymentSuccess("pay_test_hire");
        waitFor("the payment to be recorded", payment::isFinishing);
        handResultBack(bids, payment);
        waitFor("the hire", bids::isFinishing);
        handResultBack(posts, bids);
        waitFor("the job in Upcoming", () -> count(tab(posts, 1).findViewById(R.id.rvPosts)) == 1);
        assertEquals(1, posts.viewPager.getCurrentItem());
        assertEquals("Electrician", postText(tab(posts, 1), 0, R.id.tvPostTitle));
        JsonObject ravisJobs = onAnotherPhone("9000000003", "ravi123", "provider/myJobList", "{\"User_ID\":\"3\"}");
        assertEquals(1, ravisJobs.getAsJsonArray("data").get(0).getAsJsonObject().get("Request_ID").getAsInt());
    }

    @Test
    public void paymentListsCouponsRefusesAWrongCodeAndPaysTheDiscountedAmount() throws Exception {
        Posts posts = myPosts();
        waitFor("new posts", () -> count(tab(posts, 0).findViewById(R.id.rvPosts)) == 1);
        hireRavi(posts);
        Payment payment = follow(Payment.class);
        View screen = payment.getWindow().getDecorView();
        waitFor("the coupons", () -> count(payment.findViewById(R.id.rvPromoCode)) == 2);
        assertEquals("FIRST50  ( 50% Off )", ((TextView) row(screen, R.id.rvPromoCode, 0).findViewById(R.id.tvCodeText)).getText().toString());

        type(screen, R.id.edtPromoCode, "BOGUS");
        tap(screen, R.id.btnApply);
        waitFor("the refusal", () -> "Invalid coupon code".equals(lastToast()));
        assertEquals("₹ 450.0", ((TextView) payment.findViewById(R.id.tvPayable)).getText().toString());

        click(row(screen, R.id.rvPromoCode, 0).findViewById(R.id.btnSelect));
        waitFor("the discount", () -> "₹ 225.0".equals(((TextView) payment.findViewById(R.id.tvPayable)).getText().toString()));
        Intent checkout = payNow(payment);
        assertEquals(22500, new JSONObject(checkout.getStringExtra("OPTIONS")).getInt("amount"));
        assertFalse(payment.isFinishing());
    }

    /** A user acts from another phone: logs in to the backend and sends one request; its reply. */
    private JsonObject onAnotherPhone(String user, String password, String path, String json) throws Exception {
        HttpURLConnection login = (HttpURLConnection) new URL(server.apiUrl() + "Login").openConnection();
        login.setRequestMethod("POST");
        login.setRequestProperty("Content-Type", "application/json");
        login.setDoOutput(true);
        login.getOutputStream().write(("{\"Email\":\"" + user + "\",\"Password\":\"" + password
                + "\",\"Signup_Type\":1}").getBytes(StandardCharsets.UTF_8));
        String key = JsonParser.parseString(new String(login.getInputStream().readAllBytes(),
                StandardCharsets.UTF_8)).getAsJsonObject().get("Apikey").getAsString();
        HttpURLConnection c = (HttpURLConnection) new URL(server.apiUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", key);
        c.setRequestProperty("Content-Type", "application/json");
        c.setDoOutput(true);
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        JsonObject reply = JsonParser.parseString(new String(c.getInputStream().readAllBytes(),
                StandardCharsets.UTF_8)).getAsJsonObject();
        assertTrue(path + ": " + reply, reply.get("status").getAsBoolean());
        return reply;
    }

    /** Earlier, on her other phone, Asha paid for Ravi's bid on her Electrician post and hired him. */
    private void ashaHiredRaviEarlier() throws Exception {
        onAnotherPhone("9000000002", "asha123", "Paynow", "{\"User_ID\":\"2\",\"Payment_Type\":\"RAZORPAY\","
                + "\"Bid_Price\":\"450\",\"Payable_Amount\":\"450\",\"Request_ID\":\"1\",\"Transaction_ID\":\"pay_earlier\"}");
        onAnotherPhone("9000000002", "asha123", "change_request_status",
                "{\"User_ID\":\"2\",\"Request_ID\":1,\"Provider_ID\":3,\"Post_Status\":1}");
    }

    /** The detail screen of a job in a tab of My posts. */
    private PostDetail openJob(Posts posts, int tabIndex, int rowIndex) {
        ((TabLayout) posts.findViewById(R.id.tabLayout)).getTabAt(tabIndex).select();
        waitFor("the job", () -> count(tab(posts, tabIndex).findViewById(R.id.rvPosts)) > rowIndex);
        click(row(tab(posts, tabIndex), R.id.rvPosts, rowIndex).findViewById(R.id.btnViewBid));
        return follow(PostDetail.class);
    }

    @Test
    public void hiredJobTakesThePriceChangeThenIsPaidAndShowsItsReceipt() throws Exception {
        ashaHiredRaviEarlier();
        onAnotherPhone("9000000003", "ravi123", "provider/edit_bid",
                "{\"User_ID\":\"3\",\"Bid_ID\":1,\"Bid_Price\":\"520\",\"IS_Bid_Price_Changed\":1}");
        Posts posts = myPosts();
        PostDetail detail = openJob(posts, 1, 0);
        Dialog change = dialogWith(R.id.btnyes);
        assertEquals("Ravi Kumar has change bid to ₹520", ((TextView) change.findViewById(R.id.tvMsg)).getText().toString());
        change.findViewById(R.id.btnyes).performClick();
        waitFor("the agreed price", () -> !change.isShowing() && ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count() == 0
                && "₹520".equals(((TextView) detail.findViewById(R.id.tvBidPrice)).getText().toString()));

        tap(detail.getWindow().getDecorView(), R.id.btnComplete);
        Payment payment = follow(Payment.class);
        assertEquals("₹ 520.0", ((TextView) payment.findViewById(R.id.tvPayable)).getText().toString());
        payNow(payment);
        payment.onPaymentSuccess("pay_test_complete");
        waitFor("the payment to be recorded", payment::isFinishing);
        handResultBack(detail, payment);
        assertTrue(detail.isFinishing());
        handResultBack(posts, detail);
        waitFor("the job in History", () -> count(tab(posts, 2).findViewById(R.id.rvPosts)) == 2);
        Feedback feedback = follow(Feedback.class);

        tap(feedback.getWindow().getDecorView(), R.id.btnReceipt);
        Receipt receipt = follow(Receipt.class);
        waitFor("the invoice", () -> receipt.findViewById(R.id.tvPaidAmount) != null
                && "₹520".equals(((TextView) receipt.findViewById(R.id.tvPaidAmount)).getText().toString()));
        assertEquals("Ravi Kumar", ((TextView) receipt.findViewById(R.id.tvProviderName)).getText().toString());
        assertEquals("1", ((TextView) receipt.findViewById(R.id.tvOrderId)).getText().toString());
    }

    @Test
    public void ratingReachesTheProvidersReviewsAndTheFavouriteIsListed() throws Exception {
        ashaHiredRaviEarlier();
        onAnotherPhone("9000000002", "asha123", "Paynow", "{\"User_ID\":\"2\",\"Payment_Type\":\"RAZORPAY\","
                + "\"Bid_Price\":\"450\",\"Payable_Amount\":\"450\",\"Request_ID\":\"1\",\"Transaction_ID\":\"pay_done\"}");
        Posts posts = myPosts();
        PostDetail detail = openJob(posts, 2, 1);
        waitFor("the job's bid", () -> "Ravi Kumar".equals(((TextView) detail.findViewById(R.id.tvBidName)).getText().toString()));
        tap(detail.getWindow().getDecorView(), R.id.btnViewReceipt);
        Receipt receipt = follow(Receipt.class);
        waitFor("the invoice", () -> receipt.findViewById(R.id.btnFeedback) != null
                && "₹450".equals(((TextView) receipt.findViewById(R.id.tvPaidAmount)).getText().toString()));
        tap(receipt.getWindow().getDecorView(), R.id.btnFeedback);

        Feedback feedback = follow(Feedback.class);
        View form = feedback.getWindow().getDecorView();
        tap(form, R.id.btnSendFeedback);
        assertEquals(app().getString(R.string.lbl_provide_rating), lastToast());
        ((RatingBar) form.findViewById(R.id.ratingbar)).setRating(4);
        type(form, R.id.edtFeedback, "Neat wiring, on time.");
        ((CompoundButton) form.findViewById(R.id.switchFavourite)).setChecked(true);
        tap(form, R.id.btnSendFeedback);
        waitFor("the feedback to be sent", feedback::isFinishing);
        handResultBack(receipt, feedback);
        waitFor("the receipt to know", () -> receipt.findViewById(R.id.btnFeedback).getVisibility() == View.GONE);

        tap(detail.getWindow().getDecorView(), R.id.llRating);
        Review reviews = follow(Review.class);
        waitFor("Ravi's reviews", () -> count(reviews.findViewById(R.id.rvReviews)) == 1);
        assertEquals("Neat wiring, on time.", ((TextView) row(reviews.getWindow().getDecorView(), R.id.rvReviews, 0)
                .findViewById(R.id.tvBidDetail)).getText().toString());

        drawerRow(home, 2);
        Favourite favourites = follow(Favourite.class);
        waitFor("my favourites", () -> count(favourites.findViewById(R.id.rvReviews)) > 0);
        assertEquals("Ravi Kumar", ((TextView) row(favourites.getWindow().getDecorView(), R.id.rvReviews, 0)
                .findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void providersForMyPostUnlockOnlyOncePaid() {
        Posts posts = myPosts();
        waitFor("new posts", () -> count(tab(posts, 0).findViewById(R.id.rvPosts)) == 1);
        click(row(tab(posts, 0), R.id.rvPosts, 0).findViewById(R.id.btnViewBid2));
        Provider providers = follow(Provider.class);
        View screen = providers.getWindow().getDecorView();
        waitFor("the providers", () -> count(providers.findViewById(R.id.rvBids)) == 1);
        assertEquals("Ravi Kumar", ((TextView) row(screen, R.id.rvBids, 0).findViewById(R.id.tvName)).getText().toString());
        assertEquals(View.GONE, row(screen, R.id.rvBids, 0).findViewById(R.id.rl_wtsp).getVisibility());

        click(row(screen, R.id.rvBids, 0).findViewById(R.id.btnUnlockContact));
        dialogWith(R.id.btnPayRazor).findViewById(R.id.btnPayRazor).performClick();
        Intent[] checkout = new Intent[1];
        waitFor("the checkout", () -> (checkout[0] = nextStarted()) != null);
        assertEquals("com.razorpay.CheckoutActivity", checkout[0].getComponent().getClassName());
        idleFor(1000);
        assertEquals(View.GONE, row(screen, R.id.rvBids, 0).findViewById(R.id.rl_wtsp).getVisibility());

        providers.onPaymentSuccess("pay_test_unlock");
        waitFor("the unlocked contact", () -> row(screen, R.id.rvBids, 0).findViewById(R.id.rl_wtsp).getVisibility() == View.VISIBLE);
        assertEquals(" 9000000003", ((TextView) row(screen, R.id.rvBids, 0).findViewById(R.id.btnWhatsappContact)).getText().toString());
    }

    @Test
    public void orderToOneProviderOffersDeliveryOnlyWhereItsPincodesCoverTheAddress() throws Exception {
        Home home = home();
        tap(home.getWindow().getDecorView(), R.id.toolbar_button);
        follow(Preview.class);
        waitFor("the browsed categories", () -> !prefs().getString("categorylist").isEmpty());
        Intent page = new Intent(app(), provider_detail.class)
                .putExtra("categorytext", "Grocery").putExtra("filtertext", "").putExtra("subcategory", 105)
                .putExtra("category", 3).putExtra("category_text", "").putExtra("category_delivery", true)
                .putExtra("provider", "{\"Provider_ID\":5,\"Name\":\"Fresh Mart\",\"UPI\":\"true\","
                        + "\"Phone\":\"9000000005\",\"Address\":\"80 Feet Road, Koramangala, Bengaluru\",\"Lat\":\"12.9352\",\"Lng\":\"77.6245\"}");
        provider_detail freshMart = start(provider_detail.class, page);
        idleFor(1000);
        tap(freshMart.getWindow().getDecorView(), R.id.btnPost);
        Service order = follow(Service.class);
        idleFor(100);
        View form = order.getWindow().getDecorView();
        assertEquals(View.GONE, form.findViewById(R.id.chbDelivery).getVisibility());
        pickAddress(order, R.id.btnGetAddress, "5th Block, Koramangala", 12.9340, 77.6230, "560034");
        assertEquals(View.VISIBLE, form.findViewById(R.id.chbDelivery).getVisibility());
        ((CompoundButton) form.findViewById(R.id.chbDelivery)).setChecked(true);
        pickTomorrow(form);
        type(form, R.id.edtDetails, "2 kg tomatoes and a litre of milk.");
        tap(form, R.id.btnPost);
        idleFor(100);
        assertEquals("Place Order", ((TextView) order.findViewById(R.id.btnBid)).getText().toString());
        tap(order.getWindow().getDecorView(), R.id.btnBid);
        waitFor("the order", () -> order.findViewById(R.id.btnOk) != null);
        assertEquals("Your Order has been placed", ((TextView) order.findViewById(R.id.tv1)).getText().toString());
        tap(order.getWindow().getDecorView(), R.id.btnOk);

        Posts posts = follow(Posts.class);
        waitFor("the order in my new posts", () -> count(tab(posts, 0).findViewById(R.id.rvPosts)) == 2);
        assertEquals("Grocery", postText(tab(posts, 0), 0, R.id.tvPostTitle));
        assertEquals(app().getString(R.string.lbl_view_details), postText(tab(posts, 0), 0, R.id.btnViewBid));
        assertEquals("Show Provider", postText(tab(posts, 0), 0, R.id.btnViewBid2));
    }
}
