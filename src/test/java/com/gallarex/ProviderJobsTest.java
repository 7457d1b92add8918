/*
 * Robolectric tests of the provider's screens against AppHarness's test server. The customer's
 * actions are sent straight to the backend through asCustomer, customerPosts and hireAndComplete,
 * so jobs, bids and statuses exist before the provider's screens load them. Most tests start from
 * jobTabsOf. list and showTab then reach into jobTabs(home).fragments by index: 0 for all jobs, 1
 * for my bids and 2 for my jobs. Results from child activities are passed back by hand with
 * handResultBack. Assertions wait on adapter counts, toasts or activities finishing.
 */
package com.gallarex;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallarex.ui.home.Home;
import com.gallarex.ui.profile.Profile;
import com.gallarex.ui.provider_ui.bid_details.AddBid;
import com.gallarex.ui.provider_ui.job_details.JobDetail;
import com.gallarex.ui.provider_ui.provider_feedback.ProviderFeedback;
import com.gallarex.ui.provider_ui.provider_history.ProviderHistory;
import com.gallarex.ui.provider_ui.provider_home.Payments;
import com.gallarex.ui.provider_ui.provider_home.ProviderHome;
import com.gallarex.ui.provider_ui.provider_home.dashboard.ProviderDashBordFragment;
import com.gallarex.ui.provider_ui.provider_request.ProviderRequest;
import com.gallarex.ui.provider_ui.provider_request.ProviderSubcategoryActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.razorpay.CheckoutActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The provider's side: the request to become a provider, the home gate (approval, subscription),
 * the job tabs (all jobs, my bids, my jobs), job detail and bids, history and rating the customer,
 * the dashboard, payments and settings.
 */
public class ProviderJobsTest extends AppHarness {

    // ---- the home gate

    @Test
    public void unsubscribedProviderPaysInTheSubscriptionDialogThenSeesJobTabs() {
        // The checkout opens but never completes, so the job tabs stay absent. Only the direct
        // onPaymentSuccess call brings up the paid dialog, whose button leads on to the tabs.
        loginAs("9000000006", "sunil123");
        ProviderHome home = follow(ProviderHome.class);
        Dialog dialog = dialogWith(R.id.btnGoToHome);
        click(dialog.findViewById(R.id.btnSubscribeNow));
        opened(CheckoutActivity.class);
        assertNull(jobTabs(home));

        home.onPaymentSuccess("pay_test_sunil");
        Dialog paid = dialogWith(R.id.tv_duedate);
        click(paid.findViewById(R.id.btnSubscribeNow));
        waitFor("job tabs", () -> jobTabs(home) != null);
    }

    // ---- the request to become a provider

    @Test
    public void customerAppliesAsProviderAndWaitsForStaffApproval() throws Exception {
        // Tapping the provider entry on customer Home starts ProviderHome, which then opens
        // ProviderRequest, so both are followed in that order.
        loginAs("9000000002", "asha123");
        Home home = follow(Home.class);
        click(home.findViewById(R.id.llServiceProvider));
        follow(ProviderHome.class);
        ProviderRequest request = follow(ProviderRequest.class);
        RecyclerView grid = request.findViewById(R.id.rvCategory);
        waitFor("categories", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        click(row(grid, 0));
        ProviderSubcategoryActivity picker = follow(ProviderSubcategoryActivity.class);
        RecyclerView subs = picker.findViewById(R.id.rvSubCatList);
        click(row(subs, 0).findViewById(R.id.tvCatName));
        tap(picker.findViewById(android.R.id.content), R.id.tv_done);
        // Without passing the picker's result back, the request screen would not record the chosen
        // subcategory.
        handResultBack(request, picker);

        pickPhoto(request, R.id.imgPhoto);
        tap(request.findViewById(android.R.id.content), R.id.btnSubmit);
        waitFor("the request", () -> "Your provider request is waiting for approval".equals(lastToast()));

        // Approval is made on the server for user id 2, the customer's account, as asCustomer's
        // User_ID also shows.
        assertTrue(server.approveProvider("2"));
        // After the reopened ProviderHome's gate dialog appears, the stored category JSON must
        // mark only the first subcategory selected (1, then 0), matching the one row picked.
        start(ProviderHome.class);
        dialogWith(R.id.btnGoToHome);
        JsonObject electrician = JsonParser.parseString(prefs().getString("provider_category")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Electrician", electrician.get("Category_Name").getAsString());
        assertEquals(1, electrician.getAsJsonArray("SubCategory").get(0).getAsJsonObject().get("IS_Selected").getAsInt());
        assertEquals(0, electrician.getAsJsonArray("SubCategory").get(1).getAsJsonObject().get("IS_Selected").getAsInt());
    }

    @Test
    public void approvedProviderChangesItsCategoriesFromItsProfile() {
        // Picks the second category, whose name must later appear in the stored provider
        // categories. Two back presses leave the profile, and handing its result to home leads
        // home to save the new categories.
        ProviderHome home = jobTabsOf("9000000003", "ravi123");
        drawerRow(home, 1);
        Profile profile = follow(Profile.class);
        shadowOf(profile).clickMenuItem(R.id.menu_edit);
        idleFor(100);
        tap(profile.findViewById(android.R.id.content), R.id.btnCategory);
        ProviderRequest request = follow(ProviderRequest.class);
        RecyclerView grid = request.findViewById(R.id.rvCategory);
        waitFor("categories", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 1);
        click(row(grid, 1));
        ProviderSubcategoryActivity picker = follow(ProviderSubcategoryActivity.class);
        click(row(picker.<RecyclerView>findViewById(R.id.rvSubCatList), 0).findViewById(R.id.tvCatName));
        tap(picker.findViewById(android.R.id.content), R.id.tv_done);
        handResultBack(request, picker);

        tap(request.findViewById(android.R.id.content), R.id.btnSubmit);
        waitFor("the update", request::isFinishing);
        assertEquals("Your categories have been updated", lastToast());
        profile.onBackPressed();
        profile.onBackPressed();
        handResultBack(home, profile);
        waitFor("the new categories", () -> prefs().getString("provider_category").contains("Plumber"));
    }

    @Test
    public void providerRequestWithoutACategoryIsRefused() {
        // Submitting with nothing picked is refused with a toast alone.
        loginAs("9000000008", "kiran123");
        ProviderRequest request = start(ProviderRequest.class);
        RecyclerView grid = request.findViewById(R.id.rvCategory);
        waitFor("categories", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        tap(request.findViewById(android.R.id.content), R.id.btnSubmit);
        assertEquals("Select At Least One Category", lastToast());
    }

    // ---- the job tabs

    @Test
    public void providerHidesAnOpenJob() throws Exception {
        // The customer's posted job is the only open one. Confirming the alert empties the list
        // and shows the empty-state text.
        customerPosts("A fan point in the hall");
        ProviderHome home = jobTabsOf("9000000003", "ravi123");
        RecyclerView all = list(home, 0);
        waitFor("the open job", () -> all.getAdapter().getItemCount() == 1);
        View job = row(all, 0);
        assertEquals("Asha Rao", ((TextView) job.findViewById(R.id.tvName)).getText().toString());
        click(job.findViewById(R.id.tv_notinterested));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        TextView empty = jobTabs(home).fragments[0].getView().findViewById(R.id.tvEmpty);
        waitFor("the job hidden", () -> all.getAdapter().getItemCount() == 0 && empty.getVisibility() == View.VISIBLE);
        assertEquals("No jobs for your categories right now", empty.getText().toString());
    }

    @Test
    public void openJobsAreFilteredByPreferredTime() throws Exception {
        customerPosts("A fan point in the hall");
        ProviderHome home = jobTabsOf("9000000003", "ravi123");
        RecyclerView all = list(home, 0);
        waitFor("the afternoon job", () -> all.getAdapter().getItemCount() == 1);
        android.widget.Spinner time = jobTabs(home).fragments[0].getView().findViewById(R.id.spFilter);
        time.setSelection(1);
        waitFor("no morning job", () -> all.getAdapter().getItemCount() == 0);
        time.setSelection(2);
        waitFor("the afternoon job again", () -> all.getAdapter().getItemCount() == 1);
    }

    /**
     * The session is ended on the server with the app's own key, without the app knowing. The next
     * tab load must return to Login with the unauthorized message and clear the login flag.
     */
    @Test
    public void jobTabOfAnEndedSessionGoesToLogin() throws Exception {
        ProviderHome home = jobTabsOf("9000000003", "ravi123");
        Request logout = new Request.Builder().url(server.apiUrl() + "logout/User_ID/3").header("Authorization", prefs().getApiKey()).build();
        // Closing the response releases its connection. The reply itself is not checked.
        new OkHttpClient().newCall(logout).execute().close();
        showTab(home, 2);
        follow(com.gallarex.ui.login_register.Login.class);
        assertEquals(home.getString(R.string.msg_un_authorized), lastToast());
        assertFalse(prefs().isLogin());
    }

    /**
     * The first submit has only a price, so it must set the required error on the proposal and
     * leave AddBid open. The bid result goes back through JobDetail to home, which switches to My
     * Bids (index 1). That list counts two: the new bid and the one already in the server's data.
     * The customer then sees the proposal through listbid on the new request id.
     */
    @Test
    public void providerBidsOnAnOpenJobWithAProposalAndTheCustomerSeesTheBid() throws Exception {
        int requestId = customerPosts("A fan point in the hall");
        ProviderHome home = jobTabsOf("9000000003", "ravi123");
        RecyclerView all = list(home, 0);
        waitFor("the open job", () -> all.getAdapter().getItemCount() == 1);
        click(row(all, 0).findViewById(R.id.btnJobDetail));
        JobDetail detail = follow(JobDetail.class);
        TextView details = detail.findViewById(R.id.tvDetails);
        waitFor("the job's details", () -> "A fan point in the hall".equals(details.getText().toString()));
        tap(detail.findViewById(android.R.id.content), R.id.btnBid);

        AddBid bid = follow(AddBid.class);
        View form = bid.findViewById(android.R.id.content);
        type(form, R.id.edtPrice, "350");
        tap(form, R.id.btnSubmitBid);
        assertEquals(bid.getString(R.string.lbl_require), bid.<TextView>findViewById(R.id.edtProposal).getError().toString());
        assertFalse(bid.isFinishing());
        type(form, R.id.edtProposal, "I can fit it tomorrow morning.");
        tap(form, R.id.btnSubmitBid);
        waitFor("the bid", bid::isFinishing);
        handResultBack(detail, bid);
        handResultBack(home, detail);
        assertEquals(1, jobTabs(home).viewPager.getCurrentItem());
        RecyclerView myBids = list(home, 1);
        waitFor("my bids", () -> myBids.getAdapter().getItemCount() == 2);

        JsonObject bids = asCustomer("listbid", "{\"User_ID\":\"2\",\"Request_ID\":" + requestId + "}");
        assertTrue(bids.toString(), bids.toString().contains("I can fit it tomorrow morning."));
    }

    @Test
    public void providerEditsItsBid() {
        ProviderHome home = jobTabsOf("9000000003", "ravi123");
        RecyclerView myBids = showTab(home, 1);
        waitFor("my bids", () -> myBids.getAdapter().getItemCount() == 1);
        click(row(myBids, 0).findViewById(R.id.btnBidDetail));
        AddBid bid = follow(AddBid.class);
        View form = bid.findViewById(android.R.id.content);
        TextView price = bid.findViewById(R.id.tvPrice);
        waitFor("the bid", () -> price.getText().toString().endsWith("450"));
        assertTrue(bid.findViewById(R.id.btnEditBid).isShown());
        tap(form, R.id.btnEditBid);
        assertEquals("450", bid.<TextView>findViewById(R.id.edtPrice).getText().toString());
        type(form, R.id.edtPrice, "500");
        tap(form, R.id.btnSubmitBid);
        waitFor("the edit", bid::isFinishing);
        assertEquals("Your bid has been updated", lastToast());
        handResultBack(home, bid);
        waitFor("the new price", () -> row(myBids, 0).<TextView>findViewById(R.id.tvBidPrice).getText().toString().endsWith(" 500.0"));
    }

    @Test
    public void providerWithdrawsItsBid() {
        ProviderHome home = jobTabsOf("9000000003", "ravi123");
        RecyclerView myBids = showTab(home, 1);
        waitFor("my bids", () -> myBids.getAdapter().getItemCount() == 1);
        click(row(myBids, 0).findViewById(R.id.btnCancelBid));
        click(dialogWith(R.id.btnyes).findViewById(R.id.btnyes));
        waitFor("the bid withdrawn", () -> myBids.getAdapter().getItemCount() == 0);
        assertEquals("Your bid has been withdrawn", lastToast());
        RecyclerView all = showTab(home, 0);
        waitFor("the job open again", () -> all.getAdapter().getItemCount() == 1);
    }

    @Test
    public void hiredJobShowsInMyJobsWithTheCustomersPhone() throws Exception {
        // Post_Status 1 with Provider_ID 3 hires this provider on request 1 before he logs in, so
        // the job shows under My Jobs as IN PROGRESS.
        asCustomer("change_request_status", "{\"User_ID\":\"2\",\"Request_ID\":1,\"Provider_ID\":3,\"Post_Status\":1}");
        ProviderHome home = jobTabsOf("9000000003", "ravi123");
        RecyclerView myJobs = showTab(home, 2);
        waitFor("my jobs", () -> myJobs.getAdapter().getItemCount() == 1);
        click(row(myJobs, 0).findViewById(R.id.btnJobDetail1));
        JobDetail detail = follow(JobDetail.class);
        TextView phone = detail.findViewById(R.id.tvCustomerPhone);
        waitFor("the customer's phone", () -> "9000000002".equals(phone.getText().toString()));
        assertEquals("IN PROGRESS", detail.<TextView>findViewById(R.id.tvProgress).getText().toString());
    }

    @Test
    public void completedJobShowsInHistoryWhereTheProviderRatesTheCustomerWithStars() throws Exception {
        // Sending without a rating must only toast. A rating of 4 with text finishes the screen,
        // and the returned result makes history hide that job's feedback button.
        hireAndComplete();
        ProviderHome home = jobTabsOf("9000000003", "ravi123");
        drawerRow(home, 8);
        ProviderHistory history = follow(ProviderHistory.class);
        RecyclerView jobs = history.findViewById(R.id.rvJobs);
        waitFor("history", () -> jobs.getAdapter().getItemCount() == 1);
        click(row(jobs, 0).findViewById(R.id.btnFeedback));
        ProviderFeedback feedback = follow(ProviderFeedback.class);
        View form = feedback.findViewById(android.R.id.content);
        tap(form, R.id.btnSendFeedback);
        assertEquals(feedback.getString(R.string.lbl_provide_rating), lastToast());
        assertFalse(feedback.isFinishing());
        feedback.<android.widget.RatingBar>findViewById(R.id.ratingbar).setRating(4);
        type(form, R.id.edtFeedback, "Clear about the work, paid on time.");
        tap(form, R.id.btnSendFeedback);
        waitFor("the rating", feedback::isFinishing);
        handResultBack(history, feedback);
        waitFor("feedback given", () -> row(jobs, 0).findViewById(R.id.btnFeedback).getVisibility() == View.GONE);
    }

    @Test
    public void dashboardShowsTheEarningOfACompletedJob() throws Exception {
        // The completed 450 job makes this month's total 450.0 and its month bar full at 100.
        // Calendar.MONTH counts from 0, so the array maps January (0) to pb1 and December (11) to
        // pb12. Tapping the bar keeps the same month text.
        hireAndComplete();
        ProviderHome home = jobTabsOf("9000000003", "ravi123");
        tap(home.findViewById(android.R.id.content), R.id.imgDashBoard);
        waitFor("the dashboard", () -> home.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof ProviderDashBordFragment);
        View dashboard = home.getSupportFragmentManager().findFragmentById(R.id.fragment).getView();
        TextView month = dashboard.findViewById(R.id.tvMonth);
        waitFor("this month's earning", () -> month.getText().toString().endsWith("(Total Earning: 450.0)"));
        RecyclerView categories = dashboard.findViewById(R.id.rvCategoryProgress);
        waitFor("the earning by category", () -> categories.getAdapter().getItemCount() == 1);
        int thisMonth = java.util.Calendar.getInstance().get(java.util.Calendar.MONTH);
        android.widget.ProgressBar bar = dashboard.findViewById(new int[]{R.id.pb1, R.id.pb2, R.id.pb3, R.id.pb4, R.id.pb5,
                R.id.pb6, R.id.pb7, R.id.pb8, R.id.pb9, R.id.pb10, R.id.pb11, R.id.pb12}[thisMonth]);
        assertEquals(100, bar.getProgress());
        click(bar);
        assertTrue(month.getText().toString().endsWith("(Total Earning: 450.0)"));
    }

    /**
     * An expired subscriber gets in through Go To Home. A plan's renew checkout that fails through
     * onPaymentError must still leave Subscribe Now opening a subscription-payment order. Success
     * then turns the status to ACTIVE.
     */
    @Test
    public void paymentsShowsTheSubscriptionAndPayNowRecordsThePayment() {
        loginAs("9000000006", "sunil123");
        ProviderHome home = follow(ProviderHome.class);
        click(dialogWith(R.id.btnGoToHome).findViewById(R.id.btnGoToHome));
        waitFor("job tabs", () -> jobTabs(home) != null);
        drawerRow(home, 2);
        Payments payments = follow(Payments.class);
        TextView status = payments.findViewById(R.id.tv_subscription_status);
        waitFor("the subscription", () -> "EXPIRED".equals(status.getText().toString()));
        // A plan's renew checkout that fails leaves Subscribe Now on its own order.
        RecyclerView plans = payments.findViewById(R.id.rvSubscriptionPlans);
        waitFor("plans", () -> plans.getAdapter().getItemCount() > 0);
        tap(row(plans, 0), R.id.ll_renewbutton);
        opened(CheckoutActivity.class);
        payments.onPaymentError(2, "Payment cancelled");
        tap(payments.findViewById(android.R.id.content), R.id.btnSubscribeNow);
        assertTrue(opened(CheckoutActivity.class).getStringExtra("OPTIONS").contains("Subscription Payment"));

        payments.onPaymentSuccess("pay_test_sunil");
        click(dialogWith(R.id.tv_duedate).findViewById(R.id.btnSubscribeNow));
        waitFor("the paid subscription", () -> "ACTIVE".equals(status.getText().toString()));
    }

    // ---- helpers

    /** Logs in as a subscribed provider and waits for the job tabs. */
    private ProviderHome jobTabsOf(String user, String password) {
        // Also waits for the first fragment's view, because list() reads rvJobs from it and would
        // otherwise hit null.
        loginAs(user, password);
        ProviderHome home = follow(ProviderHome.class);
        waitFor("job tabs", () -> jobTabs(home) != null && jobTabs(home).fragments[0].getView() != null);
        return home;
    }

    /**
     * fragments[tab] must already have a view. jobTabsOf ensures that for tab 0 and showTab does
     * so for the others.
     */
    private RecyclerView list(ProviderHome home, int tab) {
        return jobTabs(home).fragments[tab].getView().findViewById(R.id.rvJobs);
    }

    /** Taps a job tab, as the user does. */
    private RecyclerView showTab(ProviderHome home, int tab) {
        // Selects the tab through the TabLayout only once its fragment has a view, so the returned
        // list is never read from a missing view.
        waitFor("tab " + tab, () -> jobTabs(home).fragments[tab].getView() != null);
        TabLayout tabLayout = jobTabs(home).getView().findViewById(R.id.tabLayout);
        tabLayout.getTabAt(tab).select();
        return list(home, tab);
    }

    // ---- the customer's side, done from her own phone through the backend's API

    /** Asha, the customer, sends a request to the backend as her app does. */
    private JsonObject asCustomer(String path, String json) {
        // Sends as the customer's account through onAnotherPhone, separate from whoever is logged
        // in to the app.
        return onAnotherPhone("9000000002", "asha123", path, json);
    }

    /** Asha posts a new Electrician (appliance repair, afternoon) request; returns its id. */
    private int customerPosts(String details) throws Exception {
        // Every field is fixed except Details. The server assigns the new Request_ID and returns
        // it.
        RequestBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("User_ID", "2").addFormDataPart("Category_ID", "1")
                .addFormDataPart("Property_ID", "102").addFormDataPart("Preferred_ID", "2")
                .addFormDataPart("Request_Date", "2030-01-15").addFormDataPart("Details", details).build();
        Request request = new Request.Builder().url(server.apiUrl() + "Requestpost")
                .header("Authorization", apiKeyOf("9000000002", "asha123")).post(form).build();
        // try-with-resources closes the response. A reply without Request_ID throws
        // NullPointerException.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("Request_ID").getAsInt();
        }
    }

    /** Asha hires Ravi on her open Electrician request (his bid of 450) and marks the job complete. */
    private void hireAndComplete() throws Exception {
        // Sent in order: status 1 hires provider 3 on request 1, then status 2 marks it complete.
        asCustomer("change_request_status", "{\"User_ID\":\"2\",\"Request_ID\":1,\"Provider_ID\":3,\"Post_Status\":1}");
        asCustomer("change_request_status", "{\"User_ID\":\"2\",\"Request_ID\":1,\"Provider_ID\":3,\"Post_Status\":2}");
    }
}
