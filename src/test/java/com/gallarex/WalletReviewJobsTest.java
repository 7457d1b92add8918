package com.gallarex;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.gallarex.ui.bid.Review;
import com.gallarex.ui.home.Home;
import com.gallarex.ui.post_detail.PostDetail;
import com.gallarex.ui.posts.PostListFragment;
import com.gallarex.ui.posts.Posts;
import com.gallarex.ui.profile.Profile;
import com.gallarex.ui.provider_ui.job_details.JobDetail;
import com.gallarex.ui.provider_ui.provider_home.ProviderHome;
import com.gallarex.ui.provider_ui.provider_home.all_jobs.AllJobsFragment;
import com.gallarex.ui.wallet.Wallet;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;

public class WalletReviewJobsTest extends AppHarness {

    @Test
    public void providerWithdrawsWalletToUpi() {
        Wallet wallet = openProviderWallet();
        TextView balance = wallet.findViewById(R.id.tvWalletAmount);
        waitFor("balance", () -> balance.getText().toString().endsWith("400"));
        RecyclerView moves = wallet.findViewById(R.id.rvTransactions);
        assertEquals(1, moves.getAdapter().getItemCount());

        tap(wallet.findViewById(android.R.id.content), R.id.iv_withdraw);
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog.getWindow().getDecorView(), R.id.et_upi, "meena@okbank");
        tap(dialog.getWindow().getDecorView(), R.id.tv_switch);
        waitFor("reload", () -> moves.getAdapter().getItemCount() == 2);
        assertEquals(wallet.getString(R.string.currency) + "0", balance.getText().toString());
        assertEquals("Rs. 400 will be sent to meena@okbank", lastToast());
        tap(wallet.findViewById(android.R.id.content), R.id.iv_withdraw);
        assertEquals("Sorry , You don't have enough balance to withdraw", lastToast());
    }

    @Test
    public void customerSeesHerReviews() {
        loginAs("9000000002", "asha123");
        Home home = follow(Home.class);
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
    public void customerSeesHerProvidersReviews() {
        loginAs("9000000002", "asha123");
        Home home = follow(Home.class);
        drawerRow(home, 1);
        Posts posts = follow(Posts.class);
        ((TabLayout) posts.findViewById(R.id.tabLayout)).getTabAt(2).select();
        RecyclerView history = ((PostListFragment) posts.getSupportFragmentManager().getFragments().get(2)).getView().findViewById(R.id.rvPosts);
        waitFor("history", () -> history.getAdapter() != null && history.getAdapter().getItemCount() == 1);
        tap(row(history, 0), R.id.btnViewBid);
        PostDetail job = follow(PostDetail.class);
        waitFor("job detail", () -> ((TextView) job.findViewById(R.id.tvBidName)).getText().toString().equals("Meena Plumbing Works"));
        tap(job.findViewById(android.R.id.content), R.id.llRating);
        Review providers = follow(Review.class);
        RecyclerView providersList = providers.findViewById(R.id.rvReviews);
        waitFor("provider's reviews", () -> providersList.getAdapter().getItemCount() == 1);
        assertEquals("Fixed the leak quickly and cleaned up after.", text(providersList, 0, R.id.tvBidDetail));
    }

    @Test
    public void providerSeesACustomersReviews() {
        loginAs("9000000003", "ravi123");
        ProviderHome home = follow(ProviderHome.class);
        waitFor("all jobs", () -> home.findViewById(R.id.tabLayout) != null);
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        AllJobsFragment tabs = (AllJobsFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment);
        RecyclerView bids = tabs.fragments[1].getView().findViewById(R.id.rvJobs);
        waitFor("my bids", () -> bids.getAdapter() != null && bids.getAdapter().getItemCount() == 1);
        tap(row(bids, 0), R.id.btnJobDetail1);
        JobDetail job = follow(JobDetail.class);
        waitFor("job detail", () -> ((TextView) job.findViewById(R.id.tvReviews)).getText().toString().equals("(1)"));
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
        waitFor("the checkout to open", () -> {
            Intent next = nextStarted();
            return next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals("com.razorpay.CheckoutActivity");
        });

        wallet.onPaymentSuccess("pay_test_plan");
        waitFor("plan renewed", () -> text(plans, 0, R.id.tvExpireText).startsWith("Expires on"));
        assertTrue(lastToast().startsWith("Monthly plan active until"));
        assertFalse(row(plans, 0).findViewById(R.id.ll_renewbutton).isEnabled());
    }

    @Test
    public void customerWithdrawalNeedsAUpiId() {
        loginAs("9000000002", "asha123");
        Home home = follow(Home.class);
        drawerRow(home, 6);
        Wallet wallet = follow(Wallet.class);
        TextView balance = wallet.findViewById(R.id.tvWalletAmount);
        waitFor("balance", () -> balance.getText().toString().endsWith("250"));
        tap(wallet.findViewById(android.R.id.content), R.id.iv_withdraw);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.getWindow().getDecorView(), R.id.tv_switch);
        assertEquals("Please Enter Valid UPI ID", lastToast());
        assertTrue(dialog.isShowing());
    }

    private Wallet openProviderWallet() {
        loginAs("9000000004", "meena123");
        ProviderHome home = follow(ProviderHome.class);
        drawerRow(home, 5);
        return follow(Wallet.class);
    }

    /** The bound row at that position, after laying the list out. */
    private View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
