/*
 * Binds a RelativeLayout-rooted layout holding an EditText and a Button to MobileEntryBaseBinding.
 * Using sViewsWithIds, mapBindings places the root at slot 0, edtMobile at 1 and btnSend at 2. The
 * private constructor casts those slots and passes them on. The binding starts dirty through
 * invalidateAll and becomes clean after one executeBindings pass, which does nothing more than
 * reset dirtyFlags.
 */
package com.gallarex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.gallarex.R;

public   class MobileEntryBinding extends MobileEntryBaseBinding {

  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.edtMobile, 1);
    sViewsWithIds.put(R.id.btnSend, 2);
  }
  private final RelativeLayout rootLayout;
  private long dirtyFlags = -1L;
  public MobileEntryBinding(DataBindingComponent bindingComponent, View view) {
    // Size 3 covers slot 0 for the root plus the two ids mapped to 1 and 2; a slot whose id is not
    // found in the layout stays null.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
  }
  private MobileEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // btnSend is slot 2 but comes first, because arguments follow the base constructor's parameter
    // order.
    super(bindingComponent, root, 0
        , (Button) bindings[2]
        , (EditText) bindings[1]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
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
