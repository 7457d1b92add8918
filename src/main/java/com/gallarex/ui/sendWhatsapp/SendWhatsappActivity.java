/*
 * Presents two tabs in a ViewPager, a send-number form and a second page, after hiding the
 * single-fragment container. onCreate binds the views, publishes the tab strip through the static
 * field and calls setupTabs. setupTabs builds both fragments with a "type" argument, links the tab
 * strip and the pager in both directions and records the selected tab. When launched with the
 * extra "from" equal to "sos" in any letter case, the tab strip is hidden but the pager still
 * holds both pages.
 */
package com.gallarex.ui.sendWhatsapp;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.gallarex.R;
import com.gallarex.models.BroadcastListModel;
import com.gallarex.ui.BaseActivity;
import com.gallarex.ui.posts.PostPagerAdapter;

public class SendWhatsappActivity extends BaseActivity {
    private int selectedTab; // 0 -> send, 1 -> my whatsapp
    /**
     * Index-aligned with titles; both arrays go to PostPagerAdapter, so each slot must be filled
     * before the adapter is built.
     */
    Fragment[] fragments = new Fragment[2];
    String[] titles = new String[2];
    @BindView(R.id.fragment)
    FrameLayout fragment;

    static {
        // Runs once, when the class is first loaded.
        new BroadcastListModel.BroadcastData();
    }

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Static, so it is shared by all instances and points at the tab strip of the most recently
     * created activity; it is cleared when that activity is destroyed.
     */
    public static TabLayout tabLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_whatsapp);
        // Must come before any use of viewPager or fragment, which this call fills.
        ButterKnife.bind(this);
        tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        fragment.setVisibility(View.GONE);
        setToolbarTitle(getResources().getString(R.string.title_whatsapp));
        setupTabs();
    }

    @Override
    protected void onDestroy() {
        // Compared by identity, so destroying an older instance leaves a newer instance's strip in
        // place.
        if (tabLayout == findViewById(R.id.tabLayout)) {
            tabLayout = null;
        }
        super.onDestroy();
    }

    private void setupTabs() {
        if (getIntent().getExtras() != null) {
            // The first call guards against a missing extra before equalsIgnoreCase is invoked on
            // the second.
            if (getIntent().getStringExtra("from") != null && getIntent().getStringExtra("from").equalsIgnoreCase("sos")) {
                tabLayout.setVisibility(View.GONE);
            }
        }
        fragments[0] = new SendWhatsappFragment();
        titles[0] = getResources().getString(R.string.title_send_whatsapp);
        Bundle sendBundle = new Bundle();
        sendBundle.putInt("type", 0);
        fragments[0].setArguments(sendBundle);
        fragments[1] = new MyWhatsappFragment();
        titles[1] = getResources().getString(R.string.title_my_whatsapp);
        Bundle myBundle = new Bundle();
        myBundle.putInt("type", 1);
        fragments[1].setArguments(myBundle);
        // Called before the adapter is set; the tab strip then fills its tabs from the adapter's
        // titles once setAdapter runs.
        tabLayout.setupWithViewPager(viewPager);
        PostPagerAdapter pagerAdapter = new PostPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 covers both pages, so neither fragment's view is destroyed when swiping.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.setCurrentItem(0);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the send page and 1 the other page, matching the fragments array.
                selectedTab = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

    }
}
