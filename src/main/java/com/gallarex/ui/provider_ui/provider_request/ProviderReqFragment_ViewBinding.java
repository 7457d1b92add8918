/*
 * Runs once for each bind of ProviderReqFragment against its root view. Each findRequired call
 * throws when its id is missing from the layout, and the message names the field or method, so a
 * layout that drops one of these ids fails at bind time rather than later.
 */
package com.gallarex.ui.provider_ui.provider_request;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallarex.R;

/**
 * Binds llMain, rvCategory and the two switch labels, and routes clicks on btnSubmit, imgPhoto and
 * the two labels to ProviderReqFragment.onClick.
 */
public class ProviderReqFragment_ViewBinding implements Unbinder {
  public ProviderReqFragment_ViewBinding(final ProviderReqFragment target, View source) {
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rvCategory, "field 'rvCategory'", RecyclerView.class);
    // One listener object serves all four clickable views; onClick tells them apart by the view it
    // is handed.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    View view;
    view = Utils.findRequiredView(source, R.id.tv_switchapp, "field 'tvSwitchApp' and method 'onClick'");
    target.tvSwitchApp = Utils.castView(view, R.id.tv_switchapp, "field 'tvSwitchApp'", TextView.class);
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.tv_switchbizz, "field 'tvSwitchBizz' and method 'onClick'");
    target.tvSwitchBizz = Utils.castView(view, R.id.tv_switchbizz, "field 'tvSwitchBizz'", TextView.class);
    view.setOnClickListener(click);
    // These two views are only wired for clicks and get no field on the fragment.
    Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'").setOnClickListener(click);
    Utils.findRequiredView(source, R.id.imgPhoto, "method 'onClick'").setOnClickListener(click);
  }

  @Override
  public void unbind() {
  }
}
