package com.gallarex.ui.Address;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallarex.R;
import com.gallarex.ui.BaseActivity;

/**
 * Hosts SelectAddressFragment in R.id.fragment. The fragment receives this activity's intent extras
 * as its arguments and returns the picked address through setResult.
 */
public class SelectAddress extends BaseActivity {
    @BindView(R.id.fragment)
    FrameLayout fragment;

    SelectAddressFragment selectAddressFragment;

    private void showFragment() {
        selectAddressFragment = new SelectAddressFragment();
        selectAddressFragment.setArguments(getIntent().getExtras());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment, selectAddressFragment);
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        ButterKnife.bind(this);
        showFragment();
    }

    /**
     * Hands every result to the fragment, which handles the place search (request 11).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (selectAddressFragment != null) {
            selectAddressFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
