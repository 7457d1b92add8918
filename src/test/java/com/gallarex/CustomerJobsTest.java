/*
 * Exercises the customer side end to end. Each test logs in through home(), reaches a screen by
 * taps and follow, and asserts on texts and list counts while waitFor polls for loads that finish
 * later. Several flows pass a finished screen back to its parent with handResultBack, in the order
 * the screens were stacked, so each child must finish before its parent is given it. Payments
 * never complete through the checkout activity; after checking that the checkout opened, tests
 * call onPaymentSuccess on the paying screen directly. Some tests first change the backend through
 * onAnotherPhone, so the app finds a hired or paid job when it loads.
 */
package com.gallarex;

import android.app.Dialog;
import android.content.Intent;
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
import com.gallarex.ui.settings.Settings;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.razorpay.CheckoutActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The customer's requests: home, posting (also to one provider, with delivery), My posts,
 * bids and hiring behind the payment, the payment screen, the hired job to its receipt, rating and
 * favourites, and the providers for a post, from the app's start against the stand-in backend.
 */
public class CustomerJobsTest extends AppHarness {

    /**
     * Set by home(), and therefore by myPosts(); a test that later opens the drawer through this
     * field must have called one of them first.
     */
    private Home home;

    /** Asha logs in; her home opens (its location-permission request is left unanswered). */
    private Home home() {
        loginAs("9000000002", "asha123");
        home = follow(Home.class);
        // Cleared only after follow(Home.class) has been used, so Home's own start is not
        // discarded.
        shadowOf(app()).clearNextStartedActivities();
        return home;
    }

    /** How many rows a list shows (0 before it has an adapter). */
    private static int count(RecyclerView list) {
        // Both null checks let waitFor poll a list that is not yet inflated or has no adapter yet,
        // returning 0 instead of throwing.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void homeShowsCategoriesOffersBadgesAndDrawer() {
        prefs().set("chat_count", 3);
        Home home = home();
        waitFor("categories", () -> count(home.findViewById(R.id.rvCategory)) > 0);
        // Categories arrive later, so the exact count of 5 is checked only once the wait has seen
        // any.
        assertEquals(5, count(home.findViewById(R.id.rvCategory)));
        // The offers pager is the first child of the slider view, not the slider itself.
        ViewPager offers = (ViewPager) ((ViewGroup) home.findViewById(R.id.slider)).getChildAt(0);
        assertEquals(2, offers.getAdapter().getCount());
        // The chat badge shows the chat_count preference set before login, here 3.
        assertEquals("3", text(home, R.id.tvChatCount));
        // The drawer's other rows are opened by the tests of their screens.
        drawerRow(home, 8);
        // Row 8 of the drawer starts Settings.
        opened(Settings.class);
    }

    @Test
    public void postRequestWithImageAppearsInMyPosts() throws Exception {
        Home home = home();
        waitFor("categories", () -> count(home.findViewById(R.id.rvCategory)) > 0);
        tap(home.getWindow().getDecorView(), R.id.btnPost);
        Service service = follow(Service.class);
        // idleFor lets the form finish its setup before the date and text fields are used.
        idleFor(100);
        View form = service.getWindow().getDecorView();
        pickTomorrow(form, R.id.npDate);
        type(form, R.id.edtDetails, "Ceiling fan in the hall wobbles and hums.");

        pickPhoto(service, R.id.imgUpload);
        // Picking one photo leaves two rows in the photo list; the edit screen later shows the
        // same count for the stored post.
        assertEquals(2, count(service.findViewById(R.id.rvWorkPhotos)));

        // The first Post tap only shows a confirmation with the category name; the request is sent
        // by btnBid below, which ends on a screen with btnOk.
        tap(form, R.id.btnPost);
        idleFor(100);
        assertEquals("Electrician", text(service, R.id.tvCatName));
        tap(service.getWindow().getDecorView(), R.id.btnBid);
        waitFor("thank you", () -> service.findViewById(R.id.btnOk) != null);
        tap(service.getWindow().getDecorView(), R.id.btnOk);

        // OK leads to My posts, where the new post joins the one already there for 2 rows, and the
        // new one is row 0, whose edit button is used.
        Posts posts = follow(Posts.class);
        waitFor("my new posts", () -> count(posts.findViewById(R.id.rvPosts)) == 2);
        click(row(posts.getWindow().getDecorView(), R.id.rvPosts, 0).findViewById(R.id.imgEdit));

        Service edit = follow(Service.class);
        RecyclerView stored = edit.findViewById(R.id.rvWorkPhotos);
        waitFor("the post's photo from the backend", () -> count(stored) == 2);
        type(edit.getWindow().getDecorView(), R.id.edtDetails, "Hall fan and one more in the kitchen.");
        tap(edit.getWindow().getDecorView(), R.id.btnPost);
        // The edit screen must finish before handResultBack is given it; row 0 of tab 0 is then
        // polled until it shows the new details.
        waitFor("the edit to save", edit::isFinishing);
        handResultBack(posts, edit);
        waitFor("the edited post", () -> "Hall fan and one more in the kitchen.".equals(postText(postTab(posts, 0), 0, R.id.tvDetails)));
    }

    /** The text a row of a tab's posts shows in a field. */
    private static String postText(View tab, int row, int field) {
        return text((RecyclerView) tab.findViewById(R.id.rvPosts), row, field);
    }

    @Test
    public void postRefusesEmptyDetailsAndAnOtherRequestWithoutATitle() {
        Home home = home();
        waitFor("categories", () -> count(home.findViewById(R.id.rvCategory)) > 0);
        tap(home.getWindow().getDecorView(), R.id.btnPost);
        Service service = follow(Service.class);
        idleFor(100);
        View form = service.getWindow().getDecorView();
        pickTomorrow(form, R.id.npDate);
        tap(form, R.id.btnPost);
        // getError returns a CharSequence, and String.valueOf turns it into a comparable String,
        // giving "null" rather than throwing when no error is set.
        assertEquals("Require", String.valueOf(((EditText) form.findViewById(R.id.edtDetails)).getError()));

        ((ListView) service.findViewById(R.id.lstCategory)).performItemClick(null, 4, 4);
        assertEquals("Other Services", service.titleView.getText().toString());
        assertEquals(View.VISIBLE, form.findViewById(R.id.edtTitle).getVisibility());
        type(form, R.id.edtDetails, "Help carrying a sofa upstairs.");
        tap(form, R.id.btnPost);
        assertEquals("Require", String.valueOf(((EditText) form.findViewById(R.id.edtTitle)).getError()));
        // The absence of btnBid shows the confirmation step never appeared, so nothing was
        // submitted.
        assertNull(service.findViewById(R.id.btnBid));
    }

    @Test
    public void myPostsTabsListByStatusAndCancelRemovesANewPost() {
        Posts posts = myPosts();
        // Tab 0 lists new posts, tab 1 upcoming jobs and tab 2 history, as the empty messages
        // below confirm.
        waitFor("new posts", () -> count(postTab(posts, 0).findViewById(R.id.rvPosts)) == 1);
        assertEquals("Electrician", postText(postTab(posts, 0), 0, R.id.tvPostTitle));

        ((TabLayout) posts.findViewById(R.id.tabLayout)).getTabAt(2).select();
        waitFor("history", () -> count(postTab(posts, 2).findViewById(R.id.rvPosts)) == 1);
        assertEquals("Plumber", postText(postTab(posts, 2), 0, R.id.tvPostTitle));
        ((TabLayout) posts.findViewById(R.id.tabLayout)).getTabAt(1).select();
        TextView upcomingEmpty = postTab(posts, 1).findViewById(R.id.tvError);
        waitFor("no upcoming jobs", () -> "You have no upcoming jobs".equals(upcomingEmpty.getText().toString()));

        ((TabLayout) posts.findViewById(R.id.tabLayout)).getTabAt(0).select();
        // Cancel asks for confirmation, and btnyes on the latest dialog carries it out.
        click(row(postTab(posts, 0), R.id.rvPosts, 0).findViewById(R.id.btnCancel));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnyes).performClick();
        waitFor("the cancel", () -> count(postTab(posts, 0).findViewById(R.id.rvPosts)) == 0);
        ((TabLayout) posts.findViewById(R.id.tabLayout)).getTabAt(1).select();
        ((TabLayout) posts.findViewById(R.id.tabLayout)).getTabAt(0).select();
        TextView newEmpty = postTab(posts, 0).findViewById(R.id.tvError);
        waitFor("no new posts", () -> "You have no new posts".equals(newEmpty.getText().toString()));
    }

    /** Asha's My posts, opened from the home screen. */
    private Posts myPosts() {
        Home home = home();
        tap(home.getWindow().getDecorView(), R.id.llMyPost);
        Posts posts = follow(Posts.class);
        // postTab gives null until the pager has created the first tab, so this wait guards every
        // later postTab call.
        waitFor("My posts", () -> postTab(posts, 0) != null);
        return posts;
    }

    /** A row's view of a list on a screen. */
    private static View row(View screen, int list, int row) {
        return row((RecyclerView) screen.findViewById(list), row);
    }

    /** From My posts, the bids on Asha's open Electrician post; Ravi's bid is opened and hired. */
    private Bids hireRavi(Posts posts) {
        // On a new post, btnViewBid opens its bids. The chosen bid's details load into the same
        // Bids screen, and Hire me leads to the Payment screen that callers follow.
        click(row(postTab(posts, 0), R.id.rvPosts, 0).findViewById(R.id.btnViewBid));
        Bids bids = follow(Bids.class);
        waitFor("Ravi's bid", () -> count(bids.findViewById(R.id.rvBids)) == 1);
        assertEquals("Ravi Kumar", text(row(bids.getWindow().getDecorView(), R.id.rvBids, 0), R.id.tvName));
        click(row(bids.getWindow().getDecorView(), R.id.rvBids, 0).findViewById(R.id.btnViewBidDetail));
        waitFor("the bid's details", () -> bids.findViewById(R.id.tvProposal) != null
                && text(bids, R.id.tvProposal).startsWith("I can come on the 12th"));
        tap(bids.getWindow().getDecorView(), R.id.btnHireMe);
        return bids;
    }

    /** Taps Pay now; the served checkout opens (and, being billing, never completes here). */
    private Intent payNow(Payment payment) {
        tap(payment.getWindow().getDecorView(), R.id.btnPayNow);
        return opened(CheckoutActivity.class);
    }

    @Test
    public void bidOnMyPostIsHiredBehindThePaymentAndMovesToUpcoming() throws Exception {
        Posts posts = myPosts();
        waitFor("new posts", () -> count(postTab(posts, 0).findViewById(R.id.rvPosts)) == 1);
        Bids bids = hireRavi(posts);
        Payment payment = follow(Payment.class);
        // The payable amount is the bid price of 450, shown with one decimal.
        assertEquals("₹ 450.0", text(payment, R.id.tvPayable));
        payNow(payment);
        // Opening the checkout alone must not close the Payment screen; only the success callback
        // below does.
        assertFalse(payment.isFinishing());

        payment.onPaymentSuccess("pay_test_hire");
        waitFor("the payment to be recorded", payment::isFinishing);
        // Results travel back in stacking order: first Payment to Bids, then, once Bids has
        // finished hiring, Bids to Posts.
        handResultBack(bids, payment);
        waitFor("the hire", bids::isFinishing);
        handResultBack(posts, bids);
        waitFor("the job in Upcoming", () -> count(postTab(posts, 1).findViewById(R.id.rvPosts)) == 1);
        // After a hire, Posts switches its pager to tab 1, Upcoming.
        assertEquals(1, posts.viewPager.getCurrentItem());
        assertEquals("Electrician", postText(postTab(posts, 1), 0, R.id.tvPostTitle));
        // The provider's job list, fetched with the provider's own login, must now hold request 1,
        // which shows the hire reached the backend.
        JsonObject ravisJobs = onAnotherPhone("9000000003", "ravi123", "provider/myJobList", "{\"User_ID\":\"3\"}");
        assertEquals(1, ravisJobs.getAsJsonArray("data").get(0).getAsJsonObject().get("Request_ID").getAsInt());
    }

    @Test
    public void paymentListsCouponsRefusesAWrongCodeAndPaysTheDiscountedAmount() throws Exception {
        Posts posts = myPosts();
        waitFor("new posts", () -> count(postTab(posts, 0).findViewById(R.id.rvPosts)) == 1);
        hireRavi(posts);
        Payment payment = follow(Payment.class);
        View screen = payment.getWindow().getDecorView();
        waitFor("the coupons", () -> count(payment.findViewById(R.id.rvPromoCode)) == 2);
        // The two spaces before the parenthesis are part of the text the row builds.
        assertEquals("FIRST50  ( 50% Off )", text(row(screen, R.id.rvPromoCode, 0), R.id.tvCodeText));

        type(screen, R.id.edtPromoCode, "BOGUS");
        tap(screen, R.id.btnApply);
        // A wrong code only raises the toast, and the payable amount stays at 450.
        waitFor("the refusal", () -> "Invalid coupon code".equals(lastToast()));
        assertEquals("₹ 450.0", text(payment, R.id.tvPayable));

        click(row(screen, R.id.rvPromoCode, 0).findViewById(R.id.btnSelect));
        // Selecting the 50% coupon halves 450 to 225.
        waitFor("the discount", () -> "₹ 225.0".equals(text(payment, R.id.tvPayable)));
        Intent checkout = payNow(payment);
        // Razorpay takes the amount in the smallest currency unit, so ₹225.0 becomes 225 × 100 =
        // 22500 paise.
        assertEquals(22500, new JSONObject(checkout.getStringExtra("OPTIONS")).getInt("amount"));
        assertFalse(payment.isFinishing());
    }

    /** Earlier, on her other phone, Asha paid for Ravi's bid on her Electrician post and hired him. */
    private void ashaHiredRaviEarlier() throws Exception {
        // The payment for request 1 is recorded first and the change to status 1 follows, which
        // leaves the post as a hired job in tab 1 of My posts.
        onAnotherPhone("9000000002", "asha123", "Paynow", "{\"User_ID\":\"2\",\"Payment_Type\":\"RAZORPAY\","
                + "\"Bid_Price\":\"450\",\"Payable_Amount\":\"450\",\"Request_ID\":\"1\",\"Transaction_ID\":\"pay_earlier\"}");
        onAnotherPhone("9000000002", "asha123", "change_request_status",
                "{\"User_ID\":\"2\",\"Request_ID\":1,\"Provider_ID\":3,\"Post_Status\":1}");
    }

    /** The detail screen of a job in a tab of My posts. */
    private PostDetail openJob(Posts posts, int tabIndex, int rowIndex) {
        ((TabLayout) posts.findViewById(R.id.tabLayout)).getTabAt(tabIndex).select();
        // Waits until the tab has more rows than rowIndex, so the requested row exists before it
        // is clicked.
        waitFor("the job", () -> count(postTab(posts, tabIndex).findViewById(R.id.rvPosts)) > rowIndex);
        click(row(postTab(posts, tabIndex), R.id.rvPosts, rowIndex).findViewById(R.id.btnViewBid));
        return follow(PostDetail.class);
    }

    @Test
    public void hiredJobTakesThePriceChangeThenIsPaidAndShowsItsReceipt() throws Exception {
        ashaHiredRaviEarlier();
        // The provider raises the bid to 520 and flags the change, which makes the job's detail
        // screen ask the customer to accept it.
        onAnotherPhone("9000000003", "ravi123", "provider/edit_bid",
                "{\"User_ID\":\"3\",\"Bid_ID\":1,\"Bid_Price\":\"520\",\"IS_Bid_Price_Changed\":1}");
        Posts posts = myPosts();
        PostDetail detail = openJob(posts, 1, 0);
        Dialog change = dialogWith(R.id.btnyes);
        assertEquals("Ravi Kumar has change bid to ₹520", ((TextView) change.findViewById(R.id.tvMsg)).getText().toString());
        change.findViewById(R.id.btnyes).performClick();
        // Accepting closes the prompt and the detail then shows the new price; checking every
        // shown dialog ensures no prompt is still open before Complete is tapped.
        waitFor("the agreed price", () -> !change.isShowing() && ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count() == 0
                && "₹520".equals(text(detail, R.id.tvBidPrice)));

        // Complete opens Payment with the agreed 520, not the original 450.
        tap(detail.getWindow().getDecorView(), R.id.btnComplete);
        Payment payment = follow(Payment.class);
        assertEquals("₹ 520.0", text(payment, R.id.tvPayable));
        payNow(payment);
        payment.onPaymentSuccess("pay_test_complete");
        waitFor("the payment to be recorded", payment::isFinishing);
        handResultBack(detail, payment);
        // The detail screen finishes as soon as it has the payment result, so no wait is needed
        // here.
        assertTrue(detail.isFinishing());
        handResultBack(posts, detail);
        // History then holds this job beside the one already there, 2 rows, and a Feedback screen
        // has been started.
        waitFor("the job in History", () -> count(postTab(posts, 2).findViewById(R.id.rvPosts)) == 2);
        Feedback feedback = follow(Feedback.class);

        tap(feedback.getWindow().getDecorView(), R.id.btnReceipt);
        Receipt receipt = follow(Receipt.class);
        waitFor("the invoice", () -> receipt.findViewById(R.id.tvPaidAmount) != null
                && "₹520".equals(text(receipt, R.id.tvPaidAmount)));
        assertEquals("Ravi Kumar", text(receipt, R.id.tvProviderName));
        // The order id shown is the request id, 1.
        assertEquals("1", text(receipt, R.id.tvOrderId));
    }

    @Test
    public void ratingReachesTheProvidersReviewsAndTheFavouriteIsListed() throws Exception {
        ashaHiredRaviEarlier();
        // After this second payment the job is expected in History, at row 1.
        onAnotherPhone("9000000002", "asha123", "Paynow", "{\"User_ID\":\"2\",\"Payment_Type\":\"RAZORPAY\","
                + "\"Bid_Price\":\"450\",\"Payable_Amount\":\"450\",\"Request_ID\":\"1\",\"Transaction_ID\":\"pay_done\"}");
        Posts posts = myPosts();
        PostDetail detail = openJob(posts, 2, 1);
        waitFor("the job's bid", () -> "Ravi Kumar".equals(text(detail, R.id.tvBidName)));
        tap(detail.getWindow().getDecorView(), R.id.btnViewReceipt);
        Receipt receipt = follow(Receipt.class);
        waitFor("the invoice", () -> receipt.findViewById(R.id.btnFeedback) != null
                && "₹450".equals(text(receipt, R.id.tvPaidAmount)));
        tap(receipt.getWindow().getDecorView(), R.id.btnFeedback);

        Feedback feedback = follow(Feedback.class);
        View form = feedback.getWindow().getDecorView();
        tap(form, R.id.btnSendFeedback);
        // Sending without a rating is refused with the lbl_provide_rating text.
        assertEquals(app().getString(R.string.lbl_provide_rating), lastToast());
        ((RatingBar) form.findViewById(R.id.ratingbar)).setRating(4);
        type(form, R.id.edtFeedback, "Neat wiring, on time.");
        ((CompoundButton) form.findViewById(R.id.switchFavourite)).setChecked(true);
        tap(form, R.id.btnSendFeedback);
        waitFor("the feedback to be sent", feedback::isFinishing);
        handResultBack(receipt, feedback);
        // Once the receipt has the feedback result, it hides its feedback button.
        waitFor("the receipt to know", () -> receipt.findViewById(R.id.btnFeedback).getVisibility() == View.GONE);

        // The detail screen is still open under the receipt; its rating row opens the provider's
        // reviews, where the new review is the only one.
        tap(detail.getWindow().getDecorView(), R.id.llRating);
        Review reviews = follow(Review.class);
        waitFor("Ravi's reviews", () -> count(reviews.findViewById(R.id.rvReviews)) == 1);
        assertEquals("Neat wiring, on time.", text(row(reviews.getWindow().getDecorView(), R.id.rvReviews, 0), R.id.tvBidDetail));

        // Uses the home field set through myPosts; drawer row 2 leads to Favourite, whose list
        // reuses the rvReviews id.
        drawerRow(home, 2);
        Favourite favourites = follow(Favourite.class);
        waitFor("my favourites", () -> count(favourites.findViewById(R.id.rvReviews)) > 0);
        assertEquals("Ravi Kumar", text(row(favourites.getWindow().getDecorView(), R.id.rvReviews, 0), R.id.tvName));
    }

    @Test
    public void providersForMyPostUnlockOnlyOncePaid() {
        Posts posts = myPosts();
        waitFor("new posts", () -> count(postTab(posts, 0).findViewById(R.id.rvPosts)) == 1);
        click(row(postTab(posts, 0), R.id.rvPosts, 0).findViewById(R.id.btnViewBid2));
        Provider providers = follow(Provider.class);
        View screen = providers.getWindow().getDecorView();
        waitFor("the providers", () -> count(providers.findViewById(R.id.rvBids)) == 1);
        assertEquals("Ravi Kumar", text(row(screen, R.id.rvBids, 0), R.id.tvName));
        // The contact row stays hidden until the unlock is paid.
        assertEquals(View.GONE, row(screen, R.id.rvBids, 0).findViewById(R.id.rl_wtsp).getVisibility());

        click(row(screen, R.id.rvBids, 0).findViewById(R.id.btnUnlockContact));
        dialogWith(R.id.btnPayRazor).findViewById(R.id.btnPayRazor).performClick();
        opened(CheckoutActivity.class);
        // A second of idle time without a payment result must leave the contact hidden.
        idleFor(1000);
        assertEquals(View.GONE, row(screen, R.id.rvBids, 0).findViewById(R.id.rl_wtsp).getVisibility());

        providers.onPaymentSuccess("pay_test_unlock");
        waitFor("the unlocked contact", () -> row(screen, R.id.rvBids, 0).findViewById(R.id.rl_wtsp).getVisibility() == View.VISIBLE);
        // The WhatsApp button shows the provider's phone number with a leading space.
        assertEquals(" 9000000003", text(row(screen, R.id.rvBids, 0), R.id.btnWhatsappContact));
    }

    @Test
    public void orderToOneProviderOffersDeliveryOnlyWhereItsPincodesCoverTheAddress() throws Exception {
        Home home = home();
        tap(home.getWindow().getDecorView(), R.id.toolbar_button);
        follow(Preview.class);
        // Preview fills the categorylist preference, and the provider page is started only after
        // that preference is non-empty.
        waitFor("the browsed categories", () -> !prefs().getString("categorylist").isEmpty());
        Intent page = new Intent(app(), provider_detail.class)
                .putExtra("categorytext", "Grocery").putExtra("filtertext", "").putExtra("subcategory", 105)
                .putExtra("category", 3).putExtra("category_text", "").putExtra("category_delivery", true)
                .putExtra("provider", "{\"Provider_ID\":5,\"Name\":\"Fresh Mart\",\"UPI\":\"true\","
                        + "\"Phone\":\"9000000005\",\"Address\":\"80 Feet Road, Koramangala, Bengaluru\",\"Lat\":\"12.9352\",\"Lng\":\"77.6245\"}");
        // The provider page is started directly from these extras, with category_delivery set to
        // true and the provider passed as a JSON string.
        provider_detail freshMart = start(provider_detail.class, page);
        idleFor(1000);
        tap(freshMart.getWindow().getDecorView(), R.id.btnPost);
        Service order = follow(Service.class);
        idleFor(100);
        View form = order.getWindow().getDecorView();
        // Delivery stays hidden until an address is picked; the pincode chosen here makes it
        // appear.
        assertEquals(View.GONE, form.findViewById(R.id.chbDelivery).getVisibility());
        pickAddress(order, R.id.btnGetAddress, "5th Block, Koramangala", 12.9340, 77.6230, "560034");
        assertEquals(View.VISIBLE, form.findViewById(R.id.chbDelivery).getVisibility());
        ((CompoundButton) form.findViewById(R.id.chbDelivery)).setChecked(true);
        pickTomorrow(form, R.id.npDate);
        type(form, R.id.edtDetails, "2 kg tomatoes and a litre of milk.");
        tap(form, R.id.btnPost);
        idleFor(100);
        // For an order to one provider, the confirm button reads Place Order.
        assertEquals("Place Order", text(order, R.id.btnBid));
        tap(order.getWindow().getDecorView(), R.id.btnBid);
        waitFor("the order", () -> order.findViewById(R.id.btnOk) != null);
        assertEquals("Your Order has been placed", text(order, R.id.tv1));
        tap(order.getWindow().getDecorView(), R.id.btnOk);

        Posts posts = follow(Posts.class);
        waitFor("the order in my new posts", () -> count(postTab(posts, 0).findViewById(R.id.rvPosts)) == 2);
        assertEquals("Grocery", postText(postTab(posts, 0), 0, R.id.tvPostTitle));
        // The new order is row 0 of new posts, and its two buttons read View details and Show
        // Provider.
        assertEquals(app().getString(R.string.lbl_view_details), postText(postTab(posts, 0), 0, R.id.btnViewBid));
        assertEquals("Show Provider", postText(postTab(posts, 0), 0, R.id.btnViewBid2));
    }
}
