/*
 * Binds the email field, validation label and sign-up text into a ForgotPassFragment. Clicks from
 * tvSignUp, btnResetPassword and tvDontHaveAcc go through debouncing listeners to its onClick. A
 * missing or wrongly typed id makes a lookup throw, and unbind releases nothing.
 */
package com.gallarex.ui.login_register;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallarex.R;

public class ForgotPassFragment_ViewBinding implements Unbinder {
    public ForgotPassFragment_ViewBinding(final ForgotPassFragment target, View source) {
        target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
        target.tvValidateMsg = Utils.findRequiredViewAsType(source, R.id.tvValidateMsg, "field 'tvValidateMsg'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tvSignUp, "field 'tvSignUp' and method 'onClick'");
        target.tvSignUp = Utils.castView(view, R.id.tvSignUp, "field 'tvSignUp'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // btnResetPassword and tvDontHaveAcc get only listeners; the fragment keeps no field for
        // either.
        view = Utils.findRequiredView(source, R.id.btnResetPassword, "method 'onClick'");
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
    }

    @Override
    public void unbind() {
    }
}
