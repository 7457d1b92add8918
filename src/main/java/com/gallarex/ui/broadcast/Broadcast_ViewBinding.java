/*
 * Binds a Broadcast's viewPager and fragment fields to the views with those ids in the source
 * view; the binder keeps no reference to the target.
 */
package com.gallarex.ui.broadcast;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class Broadcast_ViewBinding implements Unbinder {
  public Broadcast_ViewBinding(Broadcast target, View source) {
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
  }

  /**
   * Unbinding does nothing, so both fields stay assigned.
   */
  @Override
  public void unbind() {
  }
}
