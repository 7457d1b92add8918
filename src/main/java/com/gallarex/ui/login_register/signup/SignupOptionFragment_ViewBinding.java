/*
 * Wires the three sign-up option views to SignupOptionFragment.onClick, passing the tapped view so
 * the fragment can switch on its id. Each lookup throws if the layout lacks that id. Each listener
 * is a debouncing one, which drops a click that arrives before the previous one has been handled.
 */
package com.gallarex.ui.login_register.signup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallarex.R;

public class SignupOptionFragment_ViewBinding implements Unbinder {
  public SignupOptionFragment_ViewBinding(final SignupOptionFragment target, View view) {
    Utils.findRequiredView(view, R.id.ll_customer, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    Utils.findRequiredView(view, R.id.ll_provider, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    Utils.findRequiredView(view, R.id.ll_admin, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
