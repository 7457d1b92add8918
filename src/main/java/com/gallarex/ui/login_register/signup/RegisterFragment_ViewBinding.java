/*
 * Connects RegisterFragment's view fields to the inflated layout by id. Clicks on the eye icon,
 * the Register button, the profile image and the address button are routed to the fragment's
 * onClick. Each lookup fails at once if a required view is missing or has the wrong type. unbind
 * removes the four click listeners and nulls every bound field.
 */
package com.gallarex.ui.login_register.signup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallarex.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edtMobile, "field 'edtMobile'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", EditText.class);
    target.tvValidateMsg = Utils.findRequiredViewAsType(source, R.id.tvValidateMsg, "field 'tvValidateMsg'", TextView.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'edtCode'", EditText.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rbMale, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rbFemale, "field 'rbFemale'", RadioButton.class);
    // A single lookup serves both the field and its click handler.
    View view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onClick'");
    target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgProfile, "field 'imgProfile' and method 'onClick'");
    target.imgProfile = Utils.castView(view, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGetAddress, "field 'btnGetAddress' and method 'onClick'");
    target.btnGetAddress = Utils.castView(view, R.id.btnGetAddress, "field 'btnGetAddress'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    // target is cleared before the work is done, so a second unbind returns here without doing
    // anything.
    if (target == null) return;
    this.target = null;

    // Listeners are removed before the fields are nulled, because the fields are the only way to
    // reach the views.
    target.ivEye.setOnClickListener(null);
    target.btnRegister.setOnClickListener(null);
    target.imgProfile.setOnClickListener(null);
    target.btnGetAddress.setOnClickListener(null);

    target.edtName = null;
    target.edtMobile = null;
    target.edtPassword = null;
    target.edtAddress = null;
    target.tvValidateMsg = null;
    target.edtCode = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.ivEye = null;
    target.btnRegister = null;
    target.imgProfile = null;
    target.btnGetAddress = null;
  }
}
