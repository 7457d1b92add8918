/*
 * Hosts a single web-page fragment under a toolbar: onCreate sets the layout, takes the toolbar
 * title from the launching intent's extras, then places a new fragment that receives those same
 * extras as its arguments.
 */
package com.gallarex.ui.webViewPayment;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gallarex.R;
import com.gallarex.ui.BaseActivity;

public class WebviewActivity extends BaseActivity {
    WebviewFragment fragment;

    private void showWebFragment(Bundle args) {
        fragment = new WebviewFragment();
        fragment.setArguments(args);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment, fragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_payment);
        // Without extras the title falls back to a fixed label, and the fragment below gets null
        // arguments.
        if (getIntent().getExtras() != null) {
            setToolbarTitle(getIntent().getExtras().getString("title"));
        } else {
            setToolbarTitle("Web Browser");
        }
        showWebFragment(getIntent().getExtras());
    }
}
