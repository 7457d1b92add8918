package com.gallarex.ui.broadcast;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.b.d_2;

import com.gallarex.R;

public class Broadcast_ViewBinding implements Unbinder {
  /**
   * Assigns target's viewPager and fragment from source; both fields must stay package-visible.
   */
  public Broadcast_ViewBinding(Broadcast target, View source) {
    target.viewPager = d_2.d(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.fragment = d_2.d(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
  }
}
