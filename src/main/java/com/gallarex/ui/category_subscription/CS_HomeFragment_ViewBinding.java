/*
 * Connects CS_HomeFragment to its layout: the constructor looks up the grid and the three text
 * views by ID, stores them in the fragment's fields and forwards taps on the three texts to the
 * fragment's onClick. ButterKnife.bind in the fragment creates this object, and unbind reverses
 * the work by clearing those fields and listeners.
 */
package com.gallarex.ui.category_subscription;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallarex.R;

public class CS_HomeFragment_ViewBinding implements Unbinder {
    private CS_HomeFragment target;
    private View viewSwitchApp;
    private View viewSwitchBizz;
    private View viewDone;

    /**
     * Every view is required, so a layout missing one of these IDs fails here, with the quoted
     * field name in the error.
     */
    public CS_HomeFragment_ViewBinding(final CS_HomeFragment cs_HomeFragment, View view) {
        this.target = cs_HomeFragment;
        cs_HomeFragment.rvCategory = Utils.findRequiredViewAsType(view, R.id.rvCategory, "field 'rvCategory'", RecyclerView.class);
        View clickable = Utils.findRequiredView(view, R.id.tv_switchapp, "field 'tvSwitchApp' and method 'onClick'");
        cs_HomeFragment.tvSwitchApp = Utils.castView(clickable, R.id.tv_switchapp, "field 'tvSwitchApp'", TextView.class);
        viewSwitchApp = clickable;
        // DebouncingOnClickListener suppresses rapid repeated taps before they reach onClick.
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                cs_HomeFragment.onClick(view);
            }
        });
        clickable = Utils.findRequiredView(view, R.id.tv_switchbizz, "field 'tvSwitchBizz' and method 'onClick'");
        cs_HomeFragment.tvSwitchBizz = Utils.castView(clickable, R.id.tv_switchbizz, "field 'tvSwitchBizz'", TextView.class);
        viewSwitchBizz = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                cs_HomeFragment.onClick(view);
            }
        });
        clickable = Utils.findRequiredView(view, R.id.tv_done, "field 'tvDone' and method 'onClick'");
        cs_HomeFragment.tvDone = Utils.castView(clickable, R.id.tv_done, "field 'tvDone'", TextView.class);
        viewDone = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                cs_HomeFragment.onClick(view);
            }
        });
    }

  @Override
  public void unbind() {
    CS_HomeFragment target = this.target;
    // The target is cleared first, so a second call returns at once instead of touching views
    // already released.
    if (target == null) return;
    this.target = null;

    target.rvCategory = null;
    target.tvSwitchApp = null;
    target.tvSwitchBizz = null;
    target.tvDone = null;

    // Removing the listeners drops their references to the fragment.
    viewSwitchApp.setOnClickListener(null);
    viewSwitchApp = null;
    viewSwitchBizz.setOnClickListener(null);
    viewSwitchBizz = null;
    viewDone.setOnClickListener(null);
    viewDone = null;
  }
}
