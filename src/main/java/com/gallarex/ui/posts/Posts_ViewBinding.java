/*
 * Finds the activity's tab layout and view pager in the given root view and assigns them to its
 * fields. unbind does nothing and keeps no reference to the activity.
 */
package com.gallarex.ui.posts;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gallarex.R;

public class Posts_ViewBinding implements Unbinder {
    public Posts_ViewBinding(Posts posts, android.view.View view) {
        posts.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        posts.viewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
    }
}
