/*
 * Binds a LinearLayout-rooted layout to EmptyRecyclerBaseBinding. mapBindings fills a three-slot
 * array with the root at 0, the RecyclerView at 1 and the TextView at 2, and the private
 * constructor casts those slots and hands the two views to the base. Construction ends with
 * invalidateAll, so a new binding reports pending bindings until the first executeBindings resets
 * dirtyFlags. No variables or observables exist, so the rebind pass writes nothing to the views.
 */
package com.gallarex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.gallarex.R;

public   class EmptyRecyclerBinding extends EmptyRecyclerBaseBinding {

  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerToolsOpt, 1);
    sViewsWithIds.put(R.id.empty_view, 2);
  }
  private final LinearLayout rootLayout;
  private long dirtyFlags = -1L;
  public EmptyRecyclerBinding(DataBindingComponent bindingComponent,
      View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
  }
  private EmptyRecyclerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order: slot 2 (empty_view) is passed
    // before slot 1 (recyclerToolsOpt), and swapping them would fail the casts.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (RecyclerView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  /**
   * The layout declares no variables, so none can be set.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /**
   * No observable fields are registered, so no change is ever handled here.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
