/*
 * Concrete data binding for the broadcast list layout. The public constructor maps the inflated
 * view tree into an array indexed by binding slot, and the private constructor takes the root
 * RelativeLayout from slot 0 and the RecyclerView from slot 1. The layout has no variables or
 * observed fields, so executing bindings only clears a dirty flag.
 */
package com.gallarex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallarex.R;

public class BroadcastListBinding extends BroadcastListBaseBinding  {

  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1 (all bits set), so a new binding reports pending bindings until the first
   * executeBindings clears it to 0.
   */
  private long mDirtyFlags = -1L;

  private final RelativeLayout rootLayout;

  public BroadcastListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Two slots are requested: the root at index 0, plus the single view with an id, which
    // sViewsWithIds places at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  private BroadcastListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }
  // No included layouts; binding index of each view with an id.
  static {
    includes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rvBroadcastList, 1);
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
