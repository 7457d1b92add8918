/*
 * Hosts a ReviewsFragment. onCreate sets the layout and title, then passes the launching intent's
 * extras to the fragment as its arguments. Extras without a non-zero providerId make the fragment
 * load the user's own reviews.
 */
package com.gallarex.ui.provider;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.gallarex.R;
import com.gallarex.ui.BaseActivity;

public class ReviewsActivity extends BaseActivity {
    ReviewsFragment reviewsFragment;

    public void showReviews(Bundle extras) {

        reviewsFragment = new ReviewsFragment();
        reviewsFragment.setArguments(extras);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Uses replace rather than add, so repeated calls still leave a single fragment in the
        // container.
        transaction.replace(R.id.fragment, reviewsFragment);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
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
