/*
 * Binds a LinearLayout-rooted layout with one CircleImageView and three TextViews to
 * ToolsOptBaseBinding. mapBindings places the root at slot 0 and the four id-bearing views at 1 to
 * 4, following sViewsWithIds. The private constructor casts the slots in base-parameter order,
 * keeps the root privately, tags it and marks the binding dirty. executeBindings resets dirtyFlags
 * and writes nothing to the views.
 */
package com.gallarex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.gallarex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public   class ToolsOptBinding extends ToolsOptBaseBinding {

  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgToolsOptBG, 1);
    sViewsWithIds.put(R.id.tvToolsOptMessage, 2);
    sViewsWithIds.put(R.id.tvViewDetails, 3);
    sViewsWithIds.put(R.id.tvToolsOptTime, 4);
  }
  private final LinearLayout rootLayout;
  private long dirtyFlags = -1L;
  public ToolsOptBinding(DataBindingComponent bindingComponent, View view) {
    // Size 5 covers the root at slot 0 plus the four ids mapped to slots 1 through 4.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
  }
  private ToolsOptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read in parameter order, so tvToolsOptTime takes bindings[4] before tvViewDetails
    // takes bindings[3]; both are TextViews, so swapping these two indexes would still run but
    // would put each view in the other's field.
    super(bindingComponent, root, 0
        , (CircleImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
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
