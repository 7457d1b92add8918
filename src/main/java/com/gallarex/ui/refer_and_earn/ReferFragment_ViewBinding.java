/*
 * Wires eight views of the refer layout to the fragment's single onClick(View) handler, so that
 * handler can tell the sources apart only by the view it receives. Each view is looked up as
 * required, and each click passes through a debouncing listener before reaching the target.
 * unbind() does nothing, so the listeners and their reference to the fragment stay attached for
 * the life of the views.
 */
package com.gallarex.ui.refer_and_earn;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallarex.R;

public class ReferFragment_ViewBinding implements Unbinder {
  public ReferFragment_ViewBinding(final ReferFragment target, View source) {
    // Reused for every lookup; once the listener is set, only the view itself keeps it.
    View view;
    // findRequiredView throws if the id is absent from source; the string only names the binding
    // in that error message.
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClick'");
    // The debouncing listener drops a click that arrives before the previous one has been
    // released, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_youtube, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wtsp, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_offers, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fb_help, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_twitter, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_insta, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_linkedin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Empty, so no listener is removed and no reference to target is cleared.
   */
  @Override
  public void unbind() {
  }
}
