/*
 * Connects LoginFragment's fields to views found by id in its inflated root, and routes clicks
 * from seven views to its onClick. The required lookups throw when an id is missing, and the typed
 * lookups cast to each field's declared type, including the LoginButton. Every listener is a
 * ButterKnife DebouncingOnClickListener, which ignores a second click that arrives right after the
 * first, so a quick double tap on sign-in does not send two logins. unbind does nothing, so fields
 * and listeners stay set.
 */
package com.gallarex.ui.login_register.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.gallarex.R;

public class LoginFragment_ViewBinding implements Unbinder
{
    /**
     * target is final because each anonymous listener captures it.
     */
    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
        // One local is reused for every view that gets both a field and a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onClick'");
        target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // edtPassword and tvValidateMsg are bound as fields only, with no click listener.
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
        target.tvValidateMsg = Utils.findRequiredViewAsType(source, R.id.tvValidateMsg, "field 'tvValidateMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvSignUp, "field 'tvSignUp' and method 'onClick'");
        target.tvSignUp = Utils.castView(view, R.id.tvSignUp, "field 'tvSignUp'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvForgotPassword, "field 'tvForgotPassword' and method 'onClick'");
        target.tvForgotPassword = Utils.castView(view, R.id.tvForgotPassword, "field 'tvForgotPassword'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The LoginButton's click also goes to the fragment's shared onClick.
        view = Utils.findRequiredView(source, R.id.login_button, "field 'login_button' and method 'onClick'");
        target.login_button = Utils.castView(view, R.id.login_button, "field 'login_button'", LoginButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // btnSignIn, tvDontHaveAcc and btnGoToHome get listeners but no fields, because the
        // fragment declares none for them.
        view = Utils.findRequiredView(source, R.id.btnSignIn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDontHaveAcc, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // btnGoToHome reaches the branch that opens Preview.
        view = Utils.findRequiredView(source, R.id.btnGoToHome, "method 'onClick'");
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
