/*
 * Binds UploadImageAdapter.ViewHolder's imgUpload and imgRemove views and routes clicks on both to
 * one onClick, which tells them apart by view id. A missing view, or one of the wrong type, throws
 * during lookup.
 */
package com.gallarex.ui.post_service;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallarex.R;

public class UploadImageAdapter$ViewHolder_ViewBinding implements Unbinder {

    public UploadImageAdapter$ViewHolder_ViewBinding(UploadImageAdapter.ViewHolder target, View view) {


        // The upload image is both a field and a click target, so one lookup feeds the cast and
        // the listener.
        View view2 = Utils.findRequiredView(view, R.id.imgUpload, "field 'imgUpload' and method 'onClick'");
        target.imgUpload = Utils.castView(view2, R.id.imgUpload, "field 'imgUpload'", ImageView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The remove icon uses the same onClick, and the holder's switch on the view id keeps the
        // two actions apart.
        View view3 = Utils.findRequiredView(view, R.id.imgRemove, "field 'imgRemove' and method 'onClick'");
        target.imgRemove = Utils.castView(view3, R.id.imgRemove, "field 'imgRemove'", ImageView.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

  /**
   * Does nothing, so the holder keeps its bound views.
   */
  @Override
  public void unbind() {
  }
}
