/*
 * Abstract base extended by ScreenFrameBinding; the FrameLayout fragment argument is received but
 * not kept, so subclasses see only ViewDataBinding state.
 */
package com.gallarex.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public  abstract class ScreenFrameBaseBinding extends ViewDataBinding {

  protected ScreenFrameBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragment) {
    super(_bindingComponent, _root, _localFieldCount);

  }


}
