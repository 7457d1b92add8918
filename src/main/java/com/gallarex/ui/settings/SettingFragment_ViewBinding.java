/*
 * Assigns the settings fragment's switch and its two label fields from the inflated view, throwing
 * if any id is missing or has the wrong type; unbind() is empty, so the fields keep their views.
 */
package com.gallarex.ui.settings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class SettingFragment_ViewBinding implements Unbinder {
  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    target.switchPush = Utils.findRequiredViewAsType(source, R.id.switchPush, "field 'switchPush'", SwitchCompat.class);
    target.tvProvider = Utils.findRequiredViewAsType(source, R.id.tvProvider, "field 'tvProvider'", TextView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tvCustomer, "field 'tvCustomer'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
