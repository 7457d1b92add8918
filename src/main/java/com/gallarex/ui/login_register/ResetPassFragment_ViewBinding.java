/*
 * Connects ResetPassFragment's fields to views found by id in its inflated root, and routes clicks
 * from five views to its onClick. findRequiredView and findRequiredViewAsType throw when an id is
 * missing from the layout, and the typed lookups cast to each field's declared type. Every
 * listener is a ButterKnife DebouncingOnClickListener, which ignores a second click that arrives
 * right after the first, so one quick double tap does not submit twice. unbind does nothing, so
 * fields and listeners stay set.
 */
package com.gallarex.ui.login_register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallarex.R;

public class ResetPassFragment_ViewBinding implements Unbinder
{
    /**
     * target is final because each anonymous listener captures it.
     */
    public ResetPassFragment_ViewBinding(final ResetPassFragment target, View source) {
        target.edtOtp = Utils.findRequiredViewAsType(source, R.id.edtOtp, "field 'edtOtp'", EditText.class);
        target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edtNewPassword, "field 'edtNewPassword'", TextView.class);
        target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edtConfirmPassword, "field 'edtConfirmPassword'", TextView.class);
        // One local is reused for every view that needs both a field and a click listener.
        View view;
        view = Utils.findRequiredView(source, R.id.btnResetPassword, "field 'btnResetPassword' and method 'onClick'");
        target.btnResetPassword = Utils.castView(view, R.id.btnResetPassword, "field 'btnResetPassword'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onClick'");
        target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_eye_newpass, "field 'ivEyeNewPass' and method 'onClick'");
        target.ivEyeNewPass = Utils.castView(view, R.id.iv_eye_newpass, "field 'ivEyeNewPass'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tvDontHaveAcc and tvSignUp get listeners but no field, because the fragment declares no
        // field for them.
        view = Utils.findRequiredView(source, R.id.tvDontHaveAcc, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Both of these ids reach the same sign-up branch in onClick.
        view = Utils.findRequiredView(source, R.id.tvSignUp, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

  /**
   * Leaves every bound field and listener in place.
   */
  @Override
  public void unbind() {
  }
}
