/*
 * Binds the my-broadcast row layout, which has no variables. mapBindings finds two buttons and
 * five text views by ID, and the private constructor casts them into the base class. The binding
 * is then marked dirty until its first executeBindings. invalidateAll, hasPendingBindings and
 * executeBindings share the one dirty flag under a lock on this.
 */
package com.gallarex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.gallarex.R;

/**
 * Binding for layout/layout_my_broadcast. The views named in sViewsWithIds, found by ID, fill
 * MyBroadcastBaseBinding.
 */
public class MyBroadcastBinding extends MyBroadcastBaseBinding {

  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnEdit, 1);
    sViewsWithIds.put(R.id.btnPay, 2);
    sViewsWithIds.put(R.id.tvCreatedAt, 3);
    sViewsWithIds.put(R.id.tvMessage, 4);
    sViewsWithIds.put(R.id.tvStatus, 5);
    sViewsWithIds.put(R.id.tvText, 6);
    sViewsWithIds.put(R.id.tvViewed, 7);
  }
  private final LinearLayout rootLayout;
  private long dirtyFlags = -1L;
  /**
   * The slot count passed below must be one more than the highest slot in sViewsWithIds, here 7,
   * so that every slot fits in the array.
   */
  public MyBroadcastBinding(DataBindingComponent bindingComponent, View view) {
    // 8 slots: the root plus 7 IDs.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
  }
  private MyBroadcastBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (Button) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Empties the root's plain tag; setRootTag then ties this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L is the single invalidation bit; any nonzero value makes hasPendingBindings return
        // true.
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

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // With nothing to write into the views, executing only resets the flag, so
        // hasPendingBindings turns false.
        dirtyFlags = 0;
    }
  }
}
