/*
 * Hosts three job-list pages in a tabbed pager and keeps them in step with the tab strip.
 * onCreateView inflates the layout, binds the tab layout and pager, builds the pages in
 * setupViewPager, and then passes the arguments and tab layout to Utils.setTab. The fragments
 * array holds the pages by tab position. Both onActivityResult and the tab listener use that
 * position to reach the matching page. Selecting a tab resets that page's paging to 1 and asks it
 * to load again.
 */
package com.gallarex.ui.provider_ui.provider_home.all_jobs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.gallarex.R;
import com.gallarex.ui.BaseFragment;
import com.gallarex.ui.posts.PostPagerAdapter;
import com.gallarex.utils.AppLog;
import com.gallarex.utils.Utils;

public class AllJobsFragment extends BaseFragment {

    /**
     * Indexed by tab position 0 to 2 and filled once in setupViewPager. onActivityResult and the
     * tab listener both read it, so it must be populated before either runs.
     */
    public Fragment[] fragments = new Fragment[3];
    View rootView;
    /**
     * Titles run parallel to fragments; the two arrays are passed together to the pager adapter,
     * so index i gives both the page and its tab label.
     */
    String[] tabTitles = new String[3];
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    private String logTag = "AllJobsFragment";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLog.e(logTag, "ALL JOb RESULT ACTIVITY ");
        // Only the page currently on screen receives the result, chosen by the pager's current
        // index.
        int position = viewPager.getCurrentItem();

        if (position == 0) {
            AppLog.e(logTag, "Job frag Called");
            fragments[0].onActivityResult(requestCode, resultCode, data);
        } else if (position == 1) {
            AppLog.e(logTag, "My Bid frag Called");
            fragments[1].onActivityResult(requestCode, resultCode, data);
        } else if (position == 2) {
            AppLog.e(logTag, "My Job frag Called");
            fragments[2].onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_all_jobs, container, false);
        // Binding must come before setupViewPager, which dereferences tabLayout and viewPager.
        ButterKnife.bind(this, rootView);
        setupViewPager();
        // Runs after the pager is set up, so the tabs it receives already exist.
        Utils.setTab(getArguments(), tabLayout);

        return rootView;
    }



    @Override
    public void onResume() {
        super.onResume();
        // appPreference comes from BaseFragment; this only logs the stored login preference.
        AppLog.e(logTag, "Prefered Login: " + appPreference.getInt("PREFERRED_LOGIN"));
        hideKeyBoard(rootView);
    }

    public void setupViewPager() {
        // TabLayout follows the pager's adapter, so the tabs appear once setAdapter runs below.
        tabLayout.setupWithViewPager(viewPager);

        fragments[0] = new JobListFragment();
        Bundle bundle1 = new Bundle();
        // Each page gets a 1-based "pos" argument, one more than its array index; for example,
        // index 0 gets 1 and index 2 gets 3.
        bundle1.putInt("pos", 1);
        fragments[0].setArguments(bundle1);

        fragments[1] = new MyBidListFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("pos", 2);
        fragments[1].setArguments(bundle2);

        fragments[2] = new MyJobListFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("pos", 3);
        fragments[2].setArguments(bundle3);

        tabTitles[0] = getResources().getString(R.string.lbl_all_jobs);
        tabTitles[1] = getResources().getString(R.string.lbl_my_bids);
        tabTitles[2] = getResources().getString(R.string.lbl_my_jobs);
        PostPagerAdapter pagerAdapter = new PostPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // With only three pages, a limit of 3 keeps every page attached instead of destroying
        // off-screen ones.
        viewPager.setOffscreenPageLimit(3);
        // Reload the selected tab's list from its first page
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions match the fragments array. Each branch casts to the class stored at
                // that index in setupViewPager, so reordering the pages there means updating these
                // casts.
                int position = tab.getPosition();
                if (position == 0) {
                    ((JobListFragment) fragments[0]).page = 1;
                    ((JobListFragment) fragments[0]).loadJobs();
                }
                if (position == 1) {
                    if (fragments[1] == null) {
                        AppLog.e(logTag, "Frag Null");
                    }
                    ((MyBidListFragment) fragments[1]).page = 1;
                    ((MyBidListFragment) fragments[1]).loadJobs();
                }
                if (position == 2) {
                    ((MyJobListFragment) fragments[2]).page = 1;
                    ((MyJobListFragment) fragments[2]).loadJobs();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

}
