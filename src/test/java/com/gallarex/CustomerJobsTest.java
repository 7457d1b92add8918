package com.gallarex;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.gallarex.ui.bid.Bids;
import com.gallarex.ui.home.Home;
import com.gallarex.ui.payment.Payment;
import com.gallarex.ui.post_service.Service;
import com.gallarex.ui.posts.Posts;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class CustomerJobsTest extends AppHarness {

    @org.junit.Before
    public void debugLog() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    /** Asha logs in; her home opens (its location-permission request is left unanswered). */
    private Home home() {
        loginAs("9000000002", "asha123");
        Home home = follow(Home.class);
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
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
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

        File photo = new File(app().getCacheDir(), "fan.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        RecyclerView photos = service.findViewById(R.id.rvWorkPhotos);
        click(photos.getChildAt(0).findViewById(R.id.imgUpload));
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        Intent gallery = nextStarted();
        shadowOf(service).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(2, count(photos));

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

    /** The text a row of a list shows in a field. */
    private static String rowText(View list, int row, int field) {
        return ((TextView) ((RecyclerView) list.findViewById(R.id.rvPosts)).getChildAt(row).findViewById(field)).getText().toString();
    }

    @Test
    public void myPostsTabsListByStatusAndCancelRemovesANewPost() {
        Home home = home();
        tap(home.getWindow().getDecorView(), R.id.llMyPost);
        Posts posts = follow(Posts.class);
        waitFor("new posts", () -> count(tab(posts, 0).findViewById(R.id.rvPosts)) == 1);
        assertEquals("Electrician", rowText(tab(posts, 0), 0, R.id.tvPostTitle));

        ((TabLayout) posts.findViewById(R.id.tabLayout)).getTabAt(2).select();
        waitFor("history", () -> count(tab(posts, 2).findViewById(R.id.rvPosts)) == 1);
        assertEquals("Plumber", rowText(tab(posts, 2), 0, R.id.tvPostTitle));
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
        waitFor("new posts", () -> count(tab(posts, 0).findViewById(R.id.rvPosts)) == 1);
        return posts;
    }

    /** A row's view of a list. */
    private static View row(View screen, int list, int row) {
        return ((RecyclerView) screen.findViewById(list)).getChildAt(row);
    }

    @Test
    public void bidOnMyPostIsHiredBehindThePaymentAndMovesToUpcoming() {
        Posts posts = myPosts();
        click(row(tab(posts, 0), R.id.rvPosts, 0).findViewById(R.id.btnViewBid));
        Bids bids = follow(Bids.class);
        waitFor("Ravi's bid", () -> count(bids.findViewById(R.id.rvBids)) == 1);
        assertEquals("Ravi Kumar", ((TextView) row(bids.getWindow().getDecorView(), R.id.rvBids, 0).findViewById(R.id.tvName)).getText().toString());
        click(row(bids.getWindow().getDecorView(), R.id.rvBids, 0).findViewById(R.id.btnViewBidDetail));
        waitFor("the bid's details", () -> bids.findViewById(R.id.tvProposal) != null
                && ((TextView) bids.findViewById(R.id.tvProposal)).getText().toString().startsWith("I can come on the 12th"));
        tap(bids.getWindow().getDecorView(), R.id.btnHireMe);

        Payment payment = follow(Payment.class);
        assertEquals("₹ 450.0", ((TextView) payment.findViewById(R.id.tvPayable)).getText().toString());
        tap(payment.getWindow().getDecorView(), R.id.btnPayNow);
        waitFor("the checkout", () -> (checkout = nextStarted()) != null);
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        assertFalse(payment.isFinishing());

        payment.onPaymentSuccess("pay_test_hire");
        waitFor("the payment to be recorded", payment::isFinishing);
        handResultBack(bids, payment);
        waitFor("the hire", bids::isFinishing);
        handResultBack(posts, bids);
        waitFor("the job in Upcoming", () -> count(tab(posts, 1).findViewById(R.id.rvPosts)) == 1);
        assertEquals(1, posts.viewPager.getCurrentItem());
        assertEquals("Electrician", rowText(tab(posts, 1), 0, R.id.tvPostTitle));
    }

    private Intent checkout;
}
