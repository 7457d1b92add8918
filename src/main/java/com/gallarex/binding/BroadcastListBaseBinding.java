/*
 * Abstract data-binding base for the broadcast list layout that exposes its RecyclerView as a
 * public final field, which the concrete binding fills through this constructor.
 */
package com.gallarex.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BroadcastListBaseBinding extends ViewDataBinding {
  public final RecyclerView broadcastList;

  protected BroadcastListBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView broadcastList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.broadcastList = broadcastList;
  }
}
