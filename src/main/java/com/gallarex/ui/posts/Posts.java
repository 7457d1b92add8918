/*
 * Hosts three PostListFragment pages, new, upcoming and history, in a ViewPager with tabs. Each
 * page's array index equals its type argument, and child fragments rely on that when they reach
 * into fragments and viewPager. onCreate reads the launch "from" extra, then init builds the
 * pages, swaps in any fragments the FragmentManager restored, and sets up the tabs. Selecting a
 * tab sets that page's type and reloads it. Back navigation goes to Home when launched from "post"
 * and otherwise finishes the activity.
 */
package com.gallarex.ui.posts;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.gallarex.R;
import com.gallarex.ui.BaseActivity;
import com.gallarex.ui.home.Home;
import com.gallarex.utils.AppLog;
import com.gallarex.utils.Utils;

public class Posts extends BaseActivity {

    /**
     * Index equals type: 0 is new, 1 is upcoming, 2 is history. Only three slots exist, so a type
     * outside 0..2 cannot be stored.
     */
    Fragment[] fragments = new Fragment[3];
    String[] titles = new String[3];
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    /**
     * Starts as an empty string so the equalsIgnoreCase calls never run on null.
     */
    private String from = "";

    private void setupTabs() {

        tabLayout.setupWithViewPager(viewPager);

        PostPagerAdapter postPageAdapter = new PostPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(postPageAdapter);
        // A limit at least as large as the page count keeps every page alive once created, so a
        // tab can call loadPosts on another tab.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.setCurrentItem(0);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                AppLog.e("Posts", "tab pos : " + tab.getPosition());
                // Each tab position sets the same type number on its own page before reloading.
                if (tab.getPosition() == 0) {
                    ((PostListFragment) fragments[0]).type = 0;
                    ((PostListFragment) fragments[0]).loadPosts();
                } else if (tab.getPosition() == 1) {
                    ((PostListFragment) fragments[1]).type = 1;
                    ((PostListFragment) fragments[1]).loadPosts();
                } else if (tab.getPosition() == 2) {
                    ((PostListFragment) fragments[2]).type = 2;
                    ((PostListFragment) fragments[2]).loadPosts();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

    }

    private void init() {
        // Clears a flag that may remain from earlier, so the first resume does not force a switch
        // to upcoming.
        appPreference.set("REFRESH_ORDER", false);

        fragments[0] = new PostListFragment();
        titles[0] = getResources().getString(R.string.lbl_new);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        // onCreate reads the "from" extra before init runs, so these bundles carry the launch
        // value.
        bundle.putString("from",from);
        fragments[0].setArguments(bundle);

        fragments[1] = new PostListFragment();
        titles[1] = getResources().getString(R.string.lbl_upcoming);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 1);
        bundle1.putString("from",from);
        fragments[1].setArguments(bundle1);

        fragments[2] = new PostListFragment();
        titles[2] = getResources().getString(R.string.lbl_history);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 2);
        bundle2.putString("from",from);
        fragments[2].setArguments(bundle2);

        // After recreation the FragmentManager already holds restored pages. Replacing the new
        // instances by their type argument keeps the array pointing at the pages actually shown.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof PostListFragment && restored.getArguments() != null) {
                fragments[restored.getArguments().getInt("type")] = restored;
            }
        }

        setupTabs();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_posts);
        ButterKnife.bind(this);
        setToolbarTitle(getResources().getString(R.string.title_posts));
        // "from" is replaced only when the extra is present, otherwise it keeps the empty default.
        if (getIntent().getExtras() != null && getIntent().getStringExtra("from") != null) {
            from = getIntent().getStringExtra("from");
        }
        init();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar arrow also goes to Home for "any_delivery", while the back key does
                // that only for "post".
                if (from.equalsIgnoreCase("post")||from.equalsIgnoreCase("any_delivery")) {
                    openActivity(Home.class, null, true);
                } else {
                    onBackPressed();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hands the launch extras to Utils.setTab on every resume, including when returning from a
        // child screen.
        Utils.setTab(getIntent().getExtras(), tabLayout);
    }

    @Override
    public void onBackPressed() {
        if (from.equalsIgnoreCase("post")) {
            openActivity(Home.class, null, true);
        } else {
            finish();
        }
    }
}
