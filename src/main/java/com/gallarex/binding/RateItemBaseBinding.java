/*
 * Abstract base that exposes a layout's TextView checkbox, ImageView imgCheckbox and
 * RelativeLayout rootLayout as public final fields; the TextView tvRate is passed in but not
 * stored.
 */
package com.gallarex.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public  abstract class RateItemBaseBinding extends ViewDataBinding {
  public final TextView checkbox;

  public final ImageView imgCheckbox;

  public final RelativeLayout rootLayout;

  protected RateItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView checkbox, ImageView imgCheckbox, RelativeLayout rootLayout, TextView tvRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.imgCheckbox = imgCheckbox;
    this.rootLayout = rootLayout;
  }


}
