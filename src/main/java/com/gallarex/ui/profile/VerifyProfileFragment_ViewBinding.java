/*
 * Fills VerifyProfileFragment's agreement text, pay button and terms checkbox from the inflated
 * layout by id, failing at bind time if an id or widget type is absent; unbind is empty, so the
 * fields are never cleared.
 */
package com.gallarex.ui.profile;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class VerifyProfileFragment_ViewBinding implements Unbinder {
  public VerifyProfileFragment_ViewBinding(VerifyProfileFragment target, View source) {
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.payNow = Utils.findRequiredViewAsType(source, R.id.btn_payNow, "field 'payNow'", Button.class);
    target.rbTerms = Utils.findRequiredViewAsType(source, R.id.rbTerms, "field 'rbTerms'", CheckBox.class);
  }

  @Override
  public void unbind() {
  }
}
