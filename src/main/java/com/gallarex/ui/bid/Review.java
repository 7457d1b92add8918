/*
 * Opens a standalone reviews screen. onCreate reuses the bids layout, sets the reviews title and
 * puts a ReviewsFragment in R.id.fragment with the intent extras as its arguments. No back-stack
 * entry is added, so back leaves the activity.
 */
package com.gallarex.ui.bid;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gallarex.R;
import com.gallarex.ui.BaseActivity;

public class Review extends BaseActivity {

    ReviewsFragment reviewsFragment;

    public void showReviews(Bundle bundle) {
        reviewsFragment = new ReviewsFragment();
        reviewsFragment.setArguments(bundle);

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment, reviewsFragment);
        fragmentTransaction.commit();
    }


    @Override
    public void onBackPressed() {
        // Back has no extra handling here, unlike Bids, which sets a result first.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bids);
        setToolbarTitle(getResources().getString(R.string.title_reviews));
        showReviews(getIntent().getExtras());
    }
}
