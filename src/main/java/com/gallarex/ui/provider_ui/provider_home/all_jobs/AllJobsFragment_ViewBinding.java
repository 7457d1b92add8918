/*
 * Copies the tab layout and pager from the inflated fragment view into the fragment's fields by
 * id. A missing id makes the lookup fail with a message naming the field. unbind clears nothing.
 */
package com.gallarex.ui.provider_ui.provider_home.all_jobs;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gallarex.R;

public class AllJobsFragment_ViewBinding implements Unbinder {
  public AllJobsFragment_ViewBinding(AllJobsFragment target, View source) {
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
  }
}
