/*
 * Looks up ThankyouFragment's views in the inflated root by id and assigns them to its fields; any
 * missing view, or one of the wrong type, throws. btnOk is looked up once, cast to Button and
 * given a debouncing listener that forwards clicks to the fragment's onClick.
 */
package com.gallarex.ui.post_service;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallarex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ThankyouFragment_ViewBinding implements Unbinder {

    public ThankyouFragment_ViewBinding(ThankyouFragment target, View view) {

        // One lookup serves both the field and the click listener, and the description names both
        // uses so that an error message points at each.
        View view2 = Utils.findRequiredView(view, R.id.btnOk, "field 'btnOk' and method 'onClick'");
        target.btnOk = Utils.castView(view2, R.id.btnOk, "field 'btnOk'", Button.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The other views are only assigned, not wired for clicks.
        target.imgService = Utils.findRequiredViewAsType(view, R.id.imgService, "field 'imgService'", CircleImageView.class);
        target.tvServiceTitle = Utils.findRequiredViewAsType(view, R.id.tvServiceTitle, "field 'tvServiceTitle'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(view, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(view, R.id.tv2, "field 'tv2'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    }

  /**
   * Releases nothing, so the fragment's fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
