/*
 * Hosts the tools screen: on create it sets the layout, picks the toolbar title by whether the
 * launching intent carried extras, and places a ToolsFragment in the fragment container, handing
 * it those same extras as its arguments.
 */
package com.gallarex.ui.tools;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.gallarex.R;
import com.gallarex.ui.BaseActivity;

public class Tools extends BaseActivity {

    ToolsFragment fragment;

    private void addToolsFragment() {
        fragment = new ToolsFragment();
        // These extras become the fragment's arguments, which is the only place the fragment reads
        // its "from" key.
        fragment.setArguments(getIntent().getExtras());
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment, fragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools);
        if (getIntent().getExtras() != null) {
            setToolbarTitle(getResources().getString(R.string.title_open_tools));
        } else {
            setToolbarTitle(getResources().getString(R.string.title_tools));
        }
        addToolsFragment();
    }
}
