/*
 * Drives My Ads, the ads a customer watches to win, and category alerts through the app's own
 * screens under Robolectric, using the harness's moves (login, drawer rows, taps, waits for
 * replies, staff commands). The post, pay, edit and delete tests share one logged-in provider
 * home, created by the first openMyAds call. postAd fills and sends the ad form; pickAdDates sets
 * its dates, and the pay test's bill figures follow from those dates. Alert tests go from
 * CategorySubscription to CS_SubcategoryActivity and hand the chosen subcategory back by hand,
 * then read the choices from the grid's text colours.
 */
package com.gallarex;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.gallarex.models.myads.MyAdListRes;
import com.gallarex.ui.MyAds.AdDetail;
import com.gallarex.ui.MyAds.AdList;
import com.gallarex.ui.MyAds.MyAds;
import com.gallarex.ui.category_subscription.CS_SubcategoryActivity;
import com.gallarex.ui.category_subscription.CategorySubscription;
import com.gallarex.ui.home.Home;
import com.gallarex.ui.preview.Preview;
import com.gallarex.ui.provider_ui.provider_home.ProviderHome;
import com.razorpay.CheckoutActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * My Ads, ads to watch and win, and category subscription alerts, from a logged-in start
 * against the stand-in backend.
 */
public class AdsAlertsJobsTest extends AppHarness {

    /**
     * Set by the first openMyAds call of a test and reused after that, so the provider logs in
     * only once. JUnit builds a new instance for each test method, so it starts null in every
     * test.
     */
    private ProviderHome providerHome;

    @Test
    public void providerPostsAnAdWithImagesDatesAndVideoThenEditsAndDeletesIt() throws Exception {
        // The provider has no ads yet. Waiting for any empty-list text means the list reply has
        // arrived before its wording is checked.
        MyAds list = openMyAds();
        TextView empty = list.findViewById(R.id.tvEmpty);
        waitFor("my ads", () -> empty.getText().length() > 0);
        assertEquals("You have not posted any ads yet", empty.getText().toString());

        // 4096 bytes, all 7. They are downloaded again later and compared byte for byte with what
        // the form uploaded.
        byte[] video = new byte[4096];
        Arrays.fill(video, (byte) 7);
        postAd(list, video);

        MyAds again = openMyAds();
        RecyclerView ads = again.findViewById(R.id.rvMyAds);
        // Each openMyAds opens a new MyAds from the drawer, so the list is loaded again. A newly
        // posted ad is Pending.
        waitFor("the new ad", () -> ads.getAdapter().getItemCount() == 1);
        assertEquals("Pending", text(ads, 0, R.id.tv_status));
        tap(row(ads, 0), R.id.tv_viewmore);
        Intent open = opened(AdDetail.class);
        // The row's ad reaches AdDetail as a serializable extra. With a video, postAd added two
        // photos, hence two images.
        MyAdListRes.MyAd ad = (MyAdListRes.MyAd) open.getSerializableExtra("ad");
        assertEquals(2, ad.getImageList().length);
        assertArrayEquals(video, download(ad.getVideourl()));

        AdDetail detail = start(AdDetail.class, open);
        View view = detail.findViewById(android.R.id.content);
        assertEquals("Ravi Electricals: 20% off wiring", ((TextView) detail.findViewById(R.id.edtAdTitle)).getText().toString());
        // fabEdit is tapped before and after typing. The toast that follows shows that the second
        // tap sent the change.
        tap(view, R.id.fabEdit);
        type(view, R.id.edtAdTitle, "Ravi Electricals: 25% off wiring");
        tap(view, R.id.fabEdit);
        waitFor("the edit", () -> "Your ad has been updated".equals(lastToast()));
        // A successful update closes the detail screen.
        assertTrue(detail.isFinishing());
        RecyclerView edited = openMyAds().findViewById(R.id.rvMyAds);
        waitFor("the edited ad", () -> edited.getAdapter().getItemCount() == 1);
        assertEquals("Ravi Electricals: 25% off wiring", text(edited, 0, R.id.tvAdTitle));

        tap(row(edited, 0), R.id.tv_viewmore);
        AdDetail removing = follow(AdDetail.class);
        tap(removing.findViewById(android.R.id.content), R.id.fabDelete);
        // Deleting first asks for confirmation in an alert; its positive button confirms.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the removal", () -> "Your ad has been deleted".equals(lastToast()));
        TextView none = openMyAds().findViewById(R.id.tvEmpty);
        waitFor("no ads", () -> none.getText().toString().equals("You have not posted any ads yet"));
    }

    @Test
    public void unverifiedCustomerCannotPostAnAd() {
        loginAs("9000000002", "asha123");
        Home home = follow(Home.class);
        // Row 4 of the customer's Home drawer opens MyAds; on the provider's home it is row 3.
        drawerRow(home, 4);
        MyAds list = follow(MyAds.class);
        shadowOf(app()).clearNextStartedActivities(); // Home's permission request, answered by no one here
        // For an unverified customer the post button only shows the warning. The check for no next
        // started screen proves nothing opened.
        tap(list.findViewById(android.R.id.content), R.id.fab);
        assertEquals(list.getString(R.string.adpost_warning), lastToast());
        assertNull(nextStarted());
    }

    @Test
    public void providerPaysForHisApprovedAdToMakeItVisible() throws Exception {
        // With no video, postAd adds three photos.
        postAd(openMyAds(), null);
        // Approval comes through the admin path, which the app itself never calls.
        staff("ads/2/approve");
        MyAds list = openMyAds();
        RecyclerView ads = list.findViewById(R.id.rvMyAds);
        waitFor("the approved ad", () -> ads.getAdapter().getItemCount() == 1);
        assertEquals("Approved", text(ads, 0, R.id.tv_status));
        tap(row(ads, 0), R.id.tv_paynow);
        Dialog bill = ShadowDialog.getLatestDialog();
        // pickAdDates chose tomorrow 09:00 to the day after at 18:00: 24 + 9 = 33 hours. 165 is 33
        // times 5.
        assertEquals("33", ((TextView) bill.findViewById(R.id.tvAdTotalHours)).getText().toString());
        assertEquals("165 Rs", ((TextView) bill.findViewById(R.id.tvAdTotalAmount)).getText().toString());
        click(bill.findViewById(R.id.btn_payNow));
        // opened only checks the intent and never runs the checkout screen, so the payment result
        // is given straight to MyAds' onPaymentSuccess.
        opened(CheckoutActivity.class);
        list.onPaymentSuccess("pay_ad1");
        waitFor("the payment", () -> lastToast() != null && lastToast().startsWith("Payment successful. Your ad will be shown from"));
        RecyclerView visible = openMyAds().findViewById(R.id.rvMyAds);
        waitFor("the visible ad", () -> visible.getAdapter().getItemCount() == 1);
        assertEquals("Active", text(visible, 0, R.id.tv_status));
    }

    @Test
    public void customerWatchesAnAdThroughAndEntersHerNumberToWin() {
        loginAs("9000000002", "asha123");
        Home home = follow(Home.class);
        // Picking an address on Preview makes it show an ad dialog, which is closed before the ad
        // list is opened.
        tap(home.getWindow().getDecorView(), R.id.toolbar_button);
        Preview preview = follow(Preview.class);
        pickAddress(preview, R.id.ll_location, "14 Church Street, Bengaluru", 12.9750, 77.6040, "560001");
        Dialog shown = dialogWith(R.id.tv_adtitle);
        assertEquals("Fresh Mart weekend sale", ((TextView) shown.findViewById(R.id.tv_adtitle)).getText().toString());
        tap(shown.getWindow().getDecorView(), R.id.tv_close);

        tap(preview.getWindow().getDecorView(), R.id.toolbar_ad_list);
        AdList list = follow(AdList.class);
        RecyclerView ads = list.findViewById(R.id.rvMyAds);
        waitFor("the ads", () -> ads.getAdapter().getItemCount() == 1);
        tap(row(ads, 0), R.id.llMain);
        Dialog ad = dialogWith(R.id.tv_adtitle);
        View card = ad.getWindow().getDecorView();
        // The entry form stays hidden at first and after two minutes of looper time. Only tapping
        // the second image row shows it.
        assertEquals(View.INVISIBLE, ad.findViewById(R.id.ll_submit).getVisibility());
        idleFor(120_000);
        assertEquals(View.INVISIBLE, ad.findViewById(R.id.ll_submit).getVisibility());
        click(row(ad.findViewById(R.id.rv_adImages), 1));
        assertEquals(View.VISIBLE, ad.findViewById(R.id.ll_submit).getVisibility());
        // A two-digit number is refused with a toast. A ten-digit one is accepted and thanked in
        // an alert.
        type(card, R.id.edt_number, "12");
        tap(card, R.id.btn_submit_entry);
        assertEquals("Enter Valid Phone Number", lastToast());
        type(card, R.id.edt_number, "9876500001");
        tap(card, R.id.btn_submit_entry);
        alertSaying("Thank you for watching");
    }

    @Test
    public void customerAddsACategoryToHerAlerts() {
        loginAs("9000000002", "asha123");
        Home home = follow(Home.class);
        CategorySubscription alerts = openAlerts(home, 5);
        RecyclerView grid = alerts.findViewById(R.id.rvCategory);
        // Five categories are shown, and this customer already has Tutor chosen before any change.
        waitFor("the categories", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 5);
        assertEquals(Arrays.asList("Tutor"), chosen(grid));

        // A category row opens its subcategory screen. Done with nothing selected is refused with
        // a toast.
        click(row(grid, 0));
        CS_SubcategoryActivity subs = follow(CS_SubcategoryActivity.class);
        tap(subs.findViewById(android.R.id.content), R.id.tv_done);
        assertEquals("You Must Select Atleast One Subcategory", lastToast());
        tap(row(subs.findViewById(R.id.rvSubCatList), 0), R.id.tvCatName);
        tap(subs.findViewById(android.R.id.content), R.id.tv_done);
        // Robolectric delivers no result when a screen finishes, so handResultBack passes it on.
        // Electrician then shows as chosen, listed in grid order.
        handResultBack(alerts, subs);
        assertEquals(Arrays.asList("Electrician", "Tutor"), chosen(grid));
        // For a customer who already had alerts, saving reports an update.
        tap(alerts.findViewById(android.R.id.content), R.id.tv_done);
        waitFor("the update", () -> "Subscription Updated".equals(lastToast()));

        // A newly opened screen loads the alerts again, so this proves they were saved.
        RecyclerView again = openAlerts(home, 5).findViewById(R.id.rvCategory);
        waitFor("the saved alerts", () -> again.getAdapter() != null && again.getAdapter().getItemCount() == 5);
        assertEquals(Arrays.asList("Electrician", "Tutor"), chosen(again));
    }

    @Test
    public void providerWithoutAlertsCreatesThemForABusinessCategory() {
        loginAs("9000000003", "ravi123");
        ProviderHome home = follow(ProviderHome.class);
        // Opening the drawer waits until the provider's home has its job tabs and the server URL.
        settled(home);
        CategorySubscription alerts = openAlerts(home, 4);
        RecyclerView grid = alerts.findViewById(R.id.rvCategory);
        waitFor("the categories", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 5);
        assertTrue(chosen(grid).isEmpty());
        // The switch replaces the five categories with three business ones.
        tap(alerts.findViewById(android.R.id.content), R.id.tv_switchbizz);
        waitFor("the business categories", () -> grid.getAdapter().getItemCount() == 3);
        click(row(grid, 1));
        CS_SubcategoryActivity subs = follow(CS_SubcategoryActivity.class);
        tap(row(subs.findViewById(R.id.rvSubCatList), 0), R.id.tvCatName);
        tap(subs.findViewById(android.R.id.content), R.id.tv_done);
        handResultBack(alerts, subs);
        assertEquals(Arrays.asList("Printing"), chosen(grid));
        tap(alerts.findViewById(android.R.id.content), R.id.tv_done);
        // For a provider who had no alerts, saving reports that they were added, not updated.
        waitFor("the new alerts", () -> "Subscription Added".equals(lastToast()));

        RecyclerView again = openAlerts(home, 4).findViewById(R.id.rvCategory);
        waitFor("the categories", () -> again.getAdapter() != null && again.getAdapter().getItemCount() == 5);
        // A reopened screen starts on the five regular categories, so the switch is tapped again.
        tap(again.getRootView(), R.id.tv_switchbizz);
        waitFor("the saved alerts", () -> again.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("Printing"), chosen(again));
    }

    // ---- moves

    /** Opens Get Notification from the drawer's row of that home. */
    private CategorySubscription openAlerts(Activity home, int row) {
        // The drawer row differs by home: 5 on Home, 4 on ProviderHome, so the caller passes it.
        drawerRow(home, row);
        CategorySubscription screen = follow(CategorySubscription.class);
        shadowOf(app()).clearNextStartedActivities(); // the home's permission request, answered by no one here
        return screen;
    }

    /** The names the grid shows as chosen (in the accent colour). */
    private static List<String> chosen(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        // row() lays the list out on every call, so each position below the count is bound when
        // read.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            TextView name = row(grid, i).findViewById(R.id.tvCatName);
            // A category counts as chosen only when its name's text colour equals the accent
            // colour, resolved with the grid's context.
            if (name.getCurrentTextColor() == androidx.core.content.ContextCompat.getColor(grid.getContext(), R.color.colorAccent))
                names.add(name.getText().toString());
        }
        return names;
    }

    /**
     * Posts an ad from My Ads: title, details, winning price, dates, pictures (two with a video,
     * else three) and the video, if any, uploaded first.
     */
    private void postAd(MyAds list, byte[] video) throws IOException {
        tap(list.findViewById(android.R.id.content), R.id.fab);
        AdDetail form = follow(AdDetail.class);
        View page = form.findViewById(android.R.id.content);
        type(page, R.id.edtAdTitle, "Ravi Electricals: 20% off wiring");
        type(page, R.id.edtAdDetails, "All of November, for homes within 10 km.");
        type(page, R.id.edtAdWinningPrice, "200");
        // The dates chosen here decide the hours and amount on the bill the pay test checks.
        pickAdDates(form, R.id.tv_startdate);
        pickPhoto(form, R.id.rlMore);
        pickPhoto(form, R.id.rlMore);
        // Without a video a third photo is added; with one, two photos and then the video.
        if (video == null) {
            pickPhoto(form, R.id.rlMore);
        } else {
            pickVideo(form, video);
            // Post is tapped only after the upload toast, so the video upload has finished first.
            waitFor("the video upload", () -> "Video uploaded successfully".equals(lastToast()));
        }
        tap(page, R.id.btnPost);
        // btnOk turns up once the post's reply is handled, and the toast is read after that.
        waitFor("the thanks", () -> form.findViewById(R.id.btnOk) != null);
        assertEquals("Your ad has been sent for approval", lastToast());
    }

    /** Opens My Ads from Ravi's drawer (logging him in the first time). */
    private MyAds openMyAds() {
        if (providerHome == null) {
            loginAs("9000000003", "ravi123");
            providerHome = follow(ProviderHome.class);
        }
        // Row 3 of the provider's drawer opens My Ads.
        drawerRow(providerHome, 3);
        MyAds screen = follow(MyAds.class);
        shadowOf(app()).clearNextStartedActivities(); // the home's permission request, answered by no one here
        return screen;
    }

    /** Picks tomorrow 09:00 to the day after at 18:00 in the ad's two-tab date picker. */
    private void pickAdDates(Activity screen, int field) {
        tap(screen.findViewById(android.R.id.content), field);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> all = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), all);
        // day starts at now and each DatePicker adds one more day to it. On the 10th, the first
        // picker gets the 11th and the second the 12th.
        Calendar day = Calendar.getInstance();
        // Counts TimePickers: the first is set to 09:00, every later one to 18:00.
        int page = 0;
        for (View v : all) {
            if (v instanceof DatePicker) {
                day.add(Calendar.DAY_OF_MONTH, 1);
                ((DatePicker) v).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
            } else if (v instanceof TimePicker) {
                ((TimePicker) v).setHour(page++ == 0 ? 9 : 18);
                ((TimePicker) v).setMinute(0);
            }
        }
        // The OK buttons were collected before any click, so each one found gets two clicks. The
        // looper runs afterwards.
        for (View v : all)
            if (v instanceof Button && ((Button) v).getText().toString().equals(screen.getString(android.R.string.ok))) {
                v.performClick();
                v.performClick();
            }
        idleFor(0);
    }

    /**
     * Visits a view before its children, depth first. This order decides which picker gets which
     * date in pickAdDates.
     */
    private static void collect(View v, List<View> into) {
        into.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), into);
    }

    /** Picks a video file (the user has allowed storage) through the form's video picker. */
    private void pickVideo(Activity screen, byte[] bytes) throws IOException {
        // Storage and camera are granted up front, so tapping the video picker needs no permission
        // answer.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        tap(screen.findViewById(android.R.id.content), R.id.rlMorevideo);
        // The for-result record gives the intent that receiveResult must match. nextStarted then
        // takes one intent off the application's queue as well.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        nextStarted();
        // The same cache file name is written on every call, replacing any earlier video.
        File file = new File(app().getCacheDir(), "ad.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        // The result carries the file's URI as its data.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Runs the looper so the app handles the result, leading to the upload toast postAd waits
        // for.
        idleFor(0);
    }
}
