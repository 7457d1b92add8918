/*
 * Drives the wallet, review and job screens end to end through the AppHarness helpers, against
 * accounts logged in by phone and password. Each step opens the next screen by following the
 * activity the previous one started, then waits for asynchronous replies before asserting on
 * texts, list sizes and toasts. The counts and amounts asserted are those the tests expect for
 * these accounts: balances of 400 and 250, one transaction, three plans and one review.
 * openProviderWallet is shared by the two provider wallet tests.
 */
package com.gallarex;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.gallarex.ui.bid.Review;
import com.gallarex.ui.home.Home;
import com.gallarex.ui.profile.Profile;
import com.gallarex.ui.provider_ui.job_details.JobDetail;
import com.gallarex.ui.provider_ui.provider_home.ProviderHome;
import com.gallarex.ui.wallet.Wallet;

import com.razorpay.CheckoutActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;

public class WalletReviewJobsTest extends AppHarness {

    @Test
    public void providerWithdrawsWalletToUpi() {
        Wallet wallet = openProviderWallet();
        TextView balance = wallet.findViewById(R.id.tvWalletAmount);
        // endsWith is used because the balance is shown with the currency string in front, as the
        // later equality check shows.
        waitFor("balance", () -> balance.getText().toString().endsWith("400"));
        RecyclerView moves = wallet.findViewById(R.id.rvTransactions);
        assertEquals(1, moves.getAdapter().getItemCount());

        tap(wallet.findViewById(android.R.id.content), R.id.iv_withdraw);
        // The withdraw tap opens a dialog; the most recently shown one is taken as it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog.getWindow().getDecorView(), R.id.et_upi, "meena@okbank");
        tap(dialog.getWindow().getDecorView(), R.id.tv_switch);
        // The list reloads with a second row for the withdrawal, which marks the request as done.
        waitFor("reload", () -> moves.getAdapter().getItemCount() == 2);
        // Withdrawing the whole 400 leaves the currency string followed by "0".
        assertEquals(wallet.getString(R.string.currency) + "0", balance.getText().toString());
        assertEquals("Rs. 400 will be sent to meena@okbank", lastToast());
        tap(wallet.findViewById(android.R.id.content), R.id.iv_withdraw);
        // With the balance now zero, a second withdraw tap is refused by toast.
        assertEquals("Sorry , You don't have enough balance to withdraw", lastToast());
    }

    @Test
    public void customerSeesHerReviews() {
        loginAs("9000000002", "asha123");
        Home home = follow(Home.class);
        // Drawer rows are picked by index; for this customer, row 3 leads to Profile.
        drawerRow(home, 3);
        Profile profile = follow(Profile.class);
        waitFor("profile", () -> profile.findViewById(R.id.tvMyReview) != null);
        tap(profile.findViewById(android.R.id.content), R.id.tvMyReview);
        Review mine = follow(Review.class);
        RecyclerView mineList = mine.findViewById(R.id.rvReviews);
        waitFor("my reviews", () -> mineList.getAdapter().getItemCount() == 1);
        assertEquals("Clear instructions and paid on time.", text(mineList, 0, R.id.tvBidDetail));
    }

    @Test
    public void providerSeesACustomersReviews() {
        loginAs("9000000003", "ravi123");
        ProviderHome home = follow(ProviderHome.class);
        waitFor("all jobs", () -> home.findViewById(R.id.tabLayout) != null);
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        RecyclerView bids = jobTabs(home).fragments[1].getView().findViewById(R.id.rvJobs);
        // The adapter can still be null until that fragment receives its data, so the wait checks
        // for it first.
        waitFor("my bids", () -> bids.getAdapter() != null && bids.getAdapter().getItemCount() == 1);
        tap(row(bids, 0), R.id.btnJobDetail1);
        JobDetail job = follow(JobDetail.class);
        // The job detail counts as loaded once its review count reads "(1)".
        waitFor("job detail", () -> "(1)".equals(text(job, R.id.tvReviews)));
        tap(job.findViewById(android.R.id.content), R.id.llRating);
        Review reviews = follow(Review.class);
        RecyclerView list = reviews.findViewById(R.id.rvReviews);
        waitFor("customer's reviews", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("Clear instructions and paid on time.", text(list, 0, R.id.tvBidDetail));
    }

    @Test
    public void providerRenewsAPlanAfterPaying() {
        Wallet wallet = openProviderWallet();
        RecyclerView plans = wallet.findViewById(R.id.rvSubscriptionPlans);
        waitFor("plans", () -> plans.getAdapter().getItemCount() == 3);
        assertEquals("Subscribe", text(plans, 0, R.id.tv_button));
        tap(row(plans, 0), R.id.ll_renewbutton);
        // Unpaid here: the served checkout opens and never reports back.
        opened(CheckoutActivity.class);

        // Calls the payment success callback directly with a payment id, taking the place of the
        // checkout that never reports back here.
        wallet.onPaymentSuccess("pay_test_plan");
        waitFor("plan renewed", () -> text(plans, 0, R.id.tvExpireText).startsWith("Expires on"));
        assertTrue(lastToast().startsWith("Monthly plan active until"));
        // Once renewed, the plan's renew button is disabled.
        assertFalse(row(plans, 0).findViewById(R.id.ll_renewbutton).isEnabled());
    }

    @Test
    public void customerWithdrawalNeedsAUpiId() {
        loginAs("9000000002", "asha123");
        Home home = follow(Home.class);
        // For the customer, the wallet is drawer row 6; for the provider in openProviderWallet, it
        // is row 5.
        drawerRow(home, 6);
        Wallet wallet = follow(Wallet.class);
        TextView balance = wallet.findViewById(R.id.tvWalletAmount);
        waitFor("balance", () -> balance.getText().toString().endsWith("250"));
        tap(wallet.findViewById(android.R.id.content), R.id.iv_withdraw);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Submitting with the UPI field left empty is rejected with a toast, and the dialog stays
        // open.
        tap(dialog.getWindow().getDecorView(), R.id.tv_switch);
        assertEquals("Please Enter Valid UPI ID", lastToast());
        assertTrue(dialog.isShowing());
    }

    private Wallet openProviderWallet() {
        // Logs in as the provider account whose wallet the balance, withdrawal and plan tests
        // expect.
        loginAs("9000000004", "meena123");
        ProviderHome home = follow(ProviderHome.class);
        drawerRow(home, 5);
        return follow(Wallet.class);
    }
}
