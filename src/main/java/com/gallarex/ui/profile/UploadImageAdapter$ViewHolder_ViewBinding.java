/*
 * Wires one UploadImageAdapter row: it fills imgUpload and imgRemove on the holder and sends taps
 * on imgRemove to the holder's onClick, which reports the row's position to the adapter's
 * listener.
 */
package com.gallarex.ui.profile;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallarex.R;

public class UploadImageAdapter$ViewHolder_ViewBinding implements Unbinder {

    public UploadImageAdapter$ViewHolder_ViewBinding(final UploadImageAdapter.ViewHolder target, View view) {
        target.imgUpload = Utils.findRequiredViewAsType(view, R.id.imgUpload, "field 'imgUpload'", ImageView.class);
        View view2 = Utils.findRequiredView(view, R.id.imgRemove, "field 'imgRemove' and method 'onClick'");
        target.imgRemove = Utils.castView(view2, R.id.imgRemove, "field 'imgRemove'", ImageView.class);
        // The debouncing listener ignores a second tap that comes before the first is handled, so
        // a quick double tap reports the position once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

  @Override
  public void unbind() {
  }
}
