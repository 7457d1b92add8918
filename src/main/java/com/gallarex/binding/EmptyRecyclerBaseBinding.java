/*
 * Abstract base that exposes a layout's TextView emptyView and RecyclerView recyclerToolsOpt as
 * public final fields, both stored unchanged from the constructor.
 */
package com.gallarex.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public  abstract class EmptyRecyclerBaseBinding extends ViewDataBinding {
  public final TextView emptyView;

  public final RecyclerView recyclerToolsOpt;

  protected EmptyRecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyView, RecyclerView recyclerToolsOpt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerToolsOpt = recyclerToolsOpt;
  }


}
