/*
 * Hosts the treasure screen: on creation it sets the layout through data binding, sets the toolbar
 * title, then places a TreasureFragment in the fragment container and passes it the launching
 * intent's extras as its arguments.
 */
package com.gallarex.ui.treasure;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.gallarex.R;
import com.gallarex.binding.HostFrameBaseBinding;
import com.gallarex.ui.BaseActivity;

public class Treasure extends BaseActivity {
    HostFrameBaseBinding binding;

    TreasureFragment treasureFragment;

    /**
     * Uses replace, not add, so whatever is in the container is swapped out. The commit is
     * asynchronous, so the fragment attaches after onCreate returns.
     */
    private void init(){
        treasureFragment = new TreasureFragment();
        treasureFragment.setArguments(getIntent().getExtras());
        FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        mFragmentTransaction.replace(R.id.fragment, treasureFragment);
        mFragmentTransaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (HostFrameBaseBinding) DataBindingUtil.setContentView(this, R.layout.activity_treasure);
        setToolbarTitle(getResources().getString(R.string.title_treasure));
        init();
    }
}
