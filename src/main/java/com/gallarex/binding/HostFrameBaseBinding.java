/*
 * Abstract binding base whose constructor takes a FrameLayout named fragment and forwards only the
 * other three arguments to ViewDataBinding.
 */
package com.gallarex.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public  abstract class HostFrameBaseBinding extends ViewDataBinding {

  protected HostFrameBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragment) {
    super(_bindingComponent, _root, _localFieldCount);

  }


}
