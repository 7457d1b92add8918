/*
 * Binds a layout whose root is a RelativeLayout holding one FrameLayout with id container, and
 * hands that frame to RootFrameBaseBinding. The public constructor has mapBindings collect the
 * root into slot 0 and the container into slot 1. The private constructor then casts those slots,
 * tags the root and marks the binding dirty. dirtyFlags carries the only state: invalidateAll sets
 * it to 1 and schedules a rebind, executeBindings sets it back to 0, and hasPendingBindings
 * reports whether it is nonzero.
 */
package com.gallarex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.gallarex.R;

public   class ContainerBinding extends RootFrameBaseBinding {

  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 1);
  }
  private final RelativeLayout rootLayout;
  private long dirtyFlags = -1L;
  public ContainerBinding(DataBindingComponent bindingComponent, View view) {
    // The array size 2 is one past the highest slot in sViewsWithIds, so it covers the root at 0
    // and the container at 1.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
  }
  private ContainerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // The root's tag is cleared before setRootTag stores this binding on the root view, where
    // DataBindingUtil can find it again.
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
