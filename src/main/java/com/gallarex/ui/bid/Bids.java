/*
 * Hosts the bid screens in one container, R.id.fragment, and swaps between the bid list, a bid
 * detail and a provider's reviews. onCreate reads the showBid extra to choose the first screen and
 * passes the intent extras on as that fragment's arguments. BidListFragment calls back into
 * showBidDetail and showReviews. Their transactions go on the back stack under bid_list, so back
 * returns to the list.
 */
package com.gallarex.ui.bid;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gallarex.R;
import com.gallarex.ui.BaseActivity;

public class Bids extends BaseActivity {

    BidListFragment bidListFragment;
    BidDetailFragment bidDetailFragment;
    ReviewsFragment reviewsFragment;
    /**
     * Set once in onCreate and read by every later showBidDetail call.
     */
    boolean showBidDetailFirst;

    private void showBidList(Bundle bundle) {
        bidListFragment = new BidListFragment();
        bidListFragment.setArguments(bundle);

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment, bidListFragment);
        fragmentTransaction.commit();
    }


    public void showBidDetail(Bundle bundle) {
        bidDetailFragment = new BidDetailFragment();

        if (bundle != null)
            bidDetailFragment.setArguments(bundle);

        // When the detail is the first screen, the transaction leaves out addToBackStack("bid_list"). When it
        // is opened from the list, the transaction includes it.
        if (showBidDetailFirst) {

            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragment, bidDetailFragment);
            fragmentTransaction.commit();

        } else {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragment, bidDetailFragment);
            fragmentTransaction.addToBackStack("bid_list");
            fragmentTransaction.commit();
        }
    }

    public void showReviews(Bundle bundle, boolean addTransation, boolean hireNow) {
        // The title changes even when addTransation is false, and in that case no fragment is
        // shown.
        setToolbarTitle(getResources().getString(R.string.title_reviews));

        reviewsFragment = new ReviewsFragment();
        if (bundle != null)
            reviewsFragment.setArguments(bundle);

        if (addTransation) {
            // hireNow adds a call to popBackStack() on the manager before commit().
            if (hireNow) {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment, reviewsFragment);
                fragmentTransaction.addToBackStack("bid_list");
                // popBackStack only queues the pop, and it is queued before the commit. The top
                // back-stack entry is therefore removed first, and the reviews screen is pushed in
                // its place.
                supportFragmentManager.popBackStack();
                fragmentTransaction.commit();
            } else {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment, reviewsFragment);
                fragmentTransaction.addToBackStack("bid_list");
                fragmentTransaction.commit();
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Every back press sets is_hire to false with RESULT_OK, before a press that finishes.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("is_hire", false);
        setResult(RESULT_OK, returnIntent);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bids);

        setToolbarTitle(getResources().getString(R.string.title_bids));

        // getExtras is used directly, so the intent must carry extras. showBid defaults to false,
        // which opens the list.
        showBidDetailFirst = getIntent().getExtras().getBoolean("showBid", false);

        if (showBidDetailFirst) {
            // The same extras bundle becomes the first fragment's arguments; for the list it
            // carries id, isDelivery and isHire.
            showBidDetail(getIntent().getExtras());
        } else {
            showBidList(getIntent().getExtras());
        }
    }
}
