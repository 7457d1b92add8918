/*
 * Fills SendWhatsappActivity's viewPager and fragment fields from the layout and throws if either
 * id is missing or has another type; unbind() releases nothing.
 */
package com.gallarex.ui.sendWhatsapp;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class SendWhatsappActivity_ViewBinding implements Unbinder {
  public SendWhatsappActivity_ViewBinding(SendWhatsappActivity target, View source) {
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
