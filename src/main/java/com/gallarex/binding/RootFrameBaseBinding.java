/*
 * Abstract base extended by ContainerBinding; its constructor takes the FrameLayout container but
 * passes only the component, root and field count to ViewDataBinding.
 */
package com.gallarex.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public  abstract class RootFrameBaseBinding extends ViewDataBinding {

  protected RootFrameBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);

  }


}
