/*
 * Abstract base extended by FragmentContainerBinding; its constructor accepts the FrameLayout
 * fragment but keeps no field for it.
 */
package com.gallarex.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public  abstract class FragmentFrameBaseBinding extends ViewDataBinding {

  protected FragmentFrameBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragment) {
    super(_bindingComponent, _root, _localFieldCount);

  }


}
