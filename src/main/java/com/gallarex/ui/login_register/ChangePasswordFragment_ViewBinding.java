/*
 * Binds ChangePasswordFragment's three password fields, its reset button and both eye icons by id.
 * Clicks from those four views, plus tvDontHaveAcc and tvSignUp, are forwarded to the fragment's
 * single onClick. Each required lookup throws if the layout lacks the id or holds another view
 * type there. ButterKnife.bind in the fragment's onCreateView constructs this class after
 * inflation.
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

public class ChangePasswordFragment_ViewBinding implements Unbinder {
    public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
        target.edtCurrent = Utils.findRequiredViewAsType(source, R.id.edtCurrent, "field 'edtCurrent'", EditText.class);
        // Both fields are cast to TextView to match the fragment's declarations. An EditText in
        // the layout passes, since it extends TextView.
        target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edtNewPassword, "field 'edtNewPassword'", TextView.class);
        target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edtConfirmPassword, "field 'edtConfirmPassword'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.btnResetPassword, "field 'btnResetPassword' and method 'onClick'");
        target.btnResetPassword = Utils.castView(view, R.id.btnResetPassword, "field 'btnResetPassword'", TextView.class);
        // Debouncing ignores a second click that lands before the reset posted to the main thread
        // has run.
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
        // iv_eye_newpass is bound as a field, with a listener that forwards to onClick.
        target.ivEyeNewPass = Utils.findRequiredViewAsType(source, R.id.iv_eye_newpass, "field 'ivEyeNewPass' and method 'onClick'", ImageView.class);
        target.ivEyeNewPass.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tvDontHaveAcc and tvSignUp have no field; the fragment reacts to them only inside
        // onClick, by id.
        view = Utils.findRequiredView(source, R.id.tvDontHaveAcc, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSignUp, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Leaves the bound fields and listeners in place.
     */
    @Override
    public void unbind() {
    }
}
