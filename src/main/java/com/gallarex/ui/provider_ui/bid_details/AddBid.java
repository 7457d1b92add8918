/*
 * Hosts AddBidFragment and passes the intent's extras on as its arguments. The extras must be
 * present and carry the addBid flag plus data or bid_id, because the fragment reads its arguments
 * without a null check.
 */
package com.gallarex.ui.provider_ui.bid_details;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.gallarex.R;
import com.gallarex.ui.BaseActivity;

public class AddBid  extends BaseActivity {

    AddBidFragment bidFragment;

    private void addFragment(Bundle extras) {

        bidFragment = new AddBidFragment();
        bidFragment.setArguments(extras);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment, bidFragment);
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid_detail);
        setToolbarTitle(getResources().getString(R.string.title_bids_details));
        addFragment(getIntent().getExtras());
    }
}
