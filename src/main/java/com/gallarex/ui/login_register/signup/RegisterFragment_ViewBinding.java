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
import com.gallarex.utils.Utils;

import com.gallarex.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    target.edtName = Utils.d(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.edtMobile = Utils.d(source, R.id.edtMobile, "field 'edtMobile'", EditText.class);
    target.edtPassword = Utils.d(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    target.edtAddress = Utils.d(source, R.id.edtAddress, "field 'edtAddress'", EditText.class);
    target.tvValidateMsg = Utils.d(source, R.id.tvValidateMsg, "field 'tvValidateMsg'", TextView.class);
    target.edtCode = Utils.d(source, R.id.edtCode, "field 'edtCode'", EditText.class);
    target.rbMale = Utils.d(source, R.id.rbMale, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.d(source, R.id.rbFemale, "field 'rbFemale'", RadioButton.class);
    View view = Utils.c(source, R.id.iv_eye, "field 'ivEye' and method 'onClick'");
    target.ivEye = Utils.b(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.c(source, R.id.btnRegister, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.b(view, R.id.btnRegister, "field 'btnRegister'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.c(source, R.id.imgProfile, "field 'imgProfile' and method 'onClick'");
    target.imgProfile = Utils.b(view, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.c(source, R.id.btnGetAddress, "field 'btnGetAddress' and method 'onClick'");
    target.btnGetAddress = Utils.b(view, R.id.btnGetAddress, "field 'btnGetAddress'", Button.class);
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

  }
}
