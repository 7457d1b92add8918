/*
 * Wires the image field of ImageViewPagerFragment to the view with id image;
 * findRequiredViewAsType fails with an error naming the field if that view is absent or is not an
 * ImageView.
 */
package com.gallarex.ui.preview;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class ImageViewPagerFragment_ViewBinding implements Unbinder {
    public ImageViewPagerFragment_ViewBinding(ImageViewPagerFragment fragment, View view) {
        fragment.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'", ImageView.class);
    }

  @Override
  public void unbind() {
  }
}
