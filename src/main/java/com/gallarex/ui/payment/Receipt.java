/*
 * Hosts the receipt screen: on creation it sets the layout and the app-name title. It then places
 * a ReceiptFragment in the fragment container, handing it the launching intent's extras as its
 * arguments.
 */
package com.gallarex.ui.payment;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.gallarex.R;
import com.gallarex.ui.BaseActivity;

public class Receipt extends BaseActivity {
    ReceiptFragment receiptFragment;
    public Receipt() {
    }

    private void addReceiptFragment(Bundle bundle){
        receiptFragment = new ReceiptFragment();
        receiptFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Replace rather than add, so each onCreate leaves a single ReceiptFragment in the
        // container.
        fragmentTransaction.replace(R.id.fragment, receiptFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt);
        setToolbarTitle(getResources().getString(R.string.app_name));


        Bundle bundle = getIntent().getExtras();
        addReceiptFragment(bundle);
    }
}
