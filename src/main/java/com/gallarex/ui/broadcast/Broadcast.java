/*
 * Hosts the send-broadcast and my-broadcasts pages in two tabs and receives payment results for
 * them. onCreate binds the activity_tools layout, shows the tab strip and pager, hides the
 * single-fragment container and builds the pages. Static fields carry state across screens:
 * tabLayout lets other code switch tabs, and broadcastData together with fromEdit hand a broadcast
 * to the send page for editing. PaymentResultListener callbacks decide what happens after a
 * payment.
 */
package com.gallarex.ui.broadcast;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.razorpay.PaymentResultListener;
import com.gallarex.R;
import com.gallarex.models.BroadcastListModel;
import com.gallarex.ui.BaseActivity;
import com.gallarex.ui.posts.PostPagerAdapter;
import com.gallarex.utils.AppLog;

public class Broadcast extends BaseActivity implements PaymentResultListener {

    @BindView(R.id.fragment)
    FrameLayout fragment;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Static so that selectBroadcastTab and selectMyBroadcastTab work without an activity
     * reference. It holds the instance set in the latest onCreate and is null until then.
     */
    public static TabLayout tabLayout;

    Fragment[] fragments=new Fragment[2];
    String[] titles=new String[2];
    /**
     * BroadcastFragment.refreshData reads this only while fromEdit is true, and resets fromEdit
     * after copying the data.
     */
    public static BroadcastListModel.BroadcastData broadcastData = new BroadcastListModel.BroadcastData();
    public static boolean fromEdit = false;
    String TAG = "BroadCast";

    /**
     * Kept up to date by the tab listener so that onPaymentSuccess can choose where the payment id
     * goes.
     */
    private int selectedTab = 0;

    public static void selectBroadcastTab() {
        tabLayout.getTabAt(0).select();
    }

    public static void selectMyBroadcastTab() {
        tabLayout.getTabAt(1).select();
    }

    private void setupViewPager() {
        fragments[0]=new BroadcastFragment();
        titles[0]=getResources().getString(R.string.title_send_broadcast);
        Bundle sendBunde=new Bundle();
        sendBunde.putInt("type",0);
        fragments[0].setArguments(sendBunde);
        fragments[1]=new MyBroadcastFragment();
        titles[1]=getResources().getString(R.string.title_my_broadcast);
        Bundle myPostBunde=new Bundle();
        myPostBunde.putInt("type",1);
        fragments[1].setArguments(myPostBunde);
        tabLayout.setupWithViewPager(viewPager);
        PostPagerAdapter pagerAdapter=new PostPagerAdapter(getSupportFragmentManager(),fragments,titles);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 covers both pages, so neither fragment is destroyed when the other page is
        // shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.setCurrentItem(0);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 calls refreshData on the send page and tab 1 calls reloadBroadcasts;
                // reselecting a tab does nothing.
                selectedTab = tab.getPosition();
                if(selectedTab == 0) {
                    ((BroadcastFragment)fragments[0]).refreshData();
                } else if(selectedTab == 1) {
                    ((MyBroadcastFragment)fragments[1]).reloadBroadcasts();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools);
        ButterKnife.bind(this);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        fragment.setVisibility(View.GONE);
        setToolbarTitle(getResources().getString(R.string.title_broadcast));
        setupViewPager();
    }

    @Override
    public void onPaymentError(int code, String response) {
        AppLog.e(TAG, "onPaymentError() code : " + code);
        AppLog.e(TAG, "onPaymentError() response : " + response);
        showToast(response);
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        AppLog.e(TAG, "onPaymentSuccess()");
        AppLog.e(TAG, "razorpayPaymentID :: " + razorpayPaymentID);

        // After a success on tab 1 the payment id goes to MyBroadcastFragment.requestPayout; on
        // any other tab the activity closes.
        if(selectedTab == 1) {
            ((MyBroadcastFragment)fragments[1]).requestPayout(razorpayPaymentID);
        } else {
            finish();
        }
    }
}
