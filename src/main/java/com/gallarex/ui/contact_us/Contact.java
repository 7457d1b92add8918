/*
 * Hosts the contact-support screen: it sets the layout and toolbar title, then places a
 * ContactFragment in the layout's R.id.fragment container. The fragment gets the launching
 * intent's extras as its arguments.
 */
package com.gallarex.ui.contact_us;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.gallarex.R;
import com.gallarex.ui.BaseActivity;

public class Contact extends BaseActivity {

    ContactFragment contactFragment;

    private void showContactFragment() {

        contactFragment = new ContactFragment();
        // Intent.getExtras() returns null when the intent carries no extras, and the fragment then
        // simply gets no arguments.
        Bundle bundle = getIntent().getExtras();
        contactFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction;
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment, contactFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        setToolbarTitle(getResources().getString(R.string.lbl_drawer_contact_support));
        // Must follow setContentView, because the replace target R.id.fragment lives in that
        // layout.
        showContactFragment();
    }
}
