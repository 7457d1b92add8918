/*
 * Fills ViewImage's two view fields by finding each id under the source view and casting it to the
 * field's type. The quoted string names the field in the error raised when the view is missing.
 * unbind leaves both fields set.
 */
package com.gallarex.ui.ViewImage;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.gallarex.R;

public class ViewImage_ViewBinding implements Unbinder {
  public ViewImage_ViewBinding(ViewImage target, View source) {
    target.imgView = Utils.findRequiredViewAsType(source, R.id.imgView, "field 'imgView'", PhotoView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
