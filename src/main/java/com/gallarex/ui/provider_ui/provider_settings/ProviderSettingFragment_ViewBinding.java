/*
 * Binds the provider and customer role labels and the push switch of ProviderSettingFragment by
 * id; each lookup is required, so a layout missing any of the three ids fails during binding, and
 * unbind leaves the fields set.
 */
package com.gallarex.ui.provider_ui.provider_settings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class ProviderSettingFragment_ViewBinding implements Unbinder {
  public ProviderSettingFragment_ViewBinding(ProviderSettingFragment target, View source) {
    target.tvProvider = Utils.findRequiredViewAsType(source, R.id.tvProvider, "field 'tvProvider'", TextView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tvCustomer, "field 'tvCustomer'", TextView.class);
    target.switchPush = Utils.findRequiredViewAsType(source, R.id.switchPush, "field 'switchPush'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
  }
}
