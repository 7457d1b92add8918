/*
 * Binds a layout to RateItemBaseBinding, whose root view is also one of the exposed fields.
 * mapBindings fills four slots: the root at 0, imgCheckbox at 1, checkbox at 2 and tvRate at 3.
 * The private constructor passes them all to the base. Unlike the other bindings here, this class
 * declares no rootLayout of its own and relies on the inherited public one.
 */
package com.gallarex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.gallarex.R;

public   class RateItemBinding extends RateItemBaseBinding {

  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgCheckbox, 1);
    sViewsWithIds.put(R.id.checkbox, 2);
    sViewsWithIds.put(R.id.tvRate, 3);
  }
  private long dirtyFlags = -1L;
  public RateItemBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
  }
  private RateItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (ImageView) bindings[1]
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[3]
        );
    // rootLayout is the base field filled from bindings[0] by the super call, so this line relies
    // on that call having run; the tag is cleared first so that setRootTag can then store this
    // binding on the root.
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
