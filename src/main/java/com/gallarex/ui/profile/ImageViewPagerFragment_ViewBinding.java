/*
 * ButterKnife binding that finds the required view with id image and assigns it to the fragment's
 * image field. unbind leaves that field set.
 */
package com.gallarex.ui.profile;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class ImageViewPagerFragment_ViewBinding implements Unbinder {
  public ImageViewPagerFragment_ViewBinding(ImageViewPagerFragment target, View source) {
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
