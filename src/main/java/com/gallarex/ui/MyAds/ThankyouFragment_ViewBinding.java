/*
 * Binds a thank-you fragment's views to its fields by resource id: a button, a circular image and
 * two text views. It also sends button clicks to the fragment's onClick. Each lookup throws if its
 * id is missing from the source view.
 */
package com.gallarex.ui.MyAds;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallarex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ThankyouFragment_ViewBinding implements Unbinder {
  public ThankyouFragment_ViewBinding(final ThankyouFragment target, View source) {
    View view;
    // The description string is used only in the exception raised when the id is not found or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    // The debouncing listener drops a repeated tap that arrives before the first one has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgService = Utils.findRequiredViewAsType(source, R.id.imgService, "field 'imgService'", CircleImageView.class);
    target.tvServiceTitle = Utils.findRequiredViewAsType(source, R.id.tvServiceTitle, "field 'tvServiceTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
