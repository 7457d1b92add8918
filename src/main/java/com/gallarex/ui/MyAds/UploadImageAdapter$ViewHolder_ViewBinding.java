/*
 * Binds an upload cell's two image views to the ViewHolder fields. Both views send their clicks,
 * through debouncing listeners, to the holder's single onClick, which tells them apart by view id.
 */
package com.gallarex.ui.MyAds;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallarex.R;

public class UploadImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  public UploadImageAdapter$ViewHolder_ViewBinding(final UploadImageAdapter.ViewHolder target,
      View source) {
    View view;
    // The lookup fails at bind time if the cell layout lacks this id, rather than later on first
    // use.
    view = Utils.findRequiredView(source, R.id.imgUpload, "field 'imgUpload' and method 'onClick'");
    target.imgUpload = Utils.castView(view, R.id.imgUpload, "field 'imgUpload'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remove button reuses the same onClick as the upload image.
    view = Utils.findRequiredView(source, R.id.imgRemove, "field 'imgRemove' and method 'onClick'");
    target.imgRemove = Utils.castView(view, R.id.imgRemove, "field 'imgRemove'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
