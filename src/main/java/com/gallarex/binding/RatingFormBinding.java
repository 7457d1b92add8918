/*
 * Binds the driver-feedback dialog layout, which has no variables. mapBindings looks up the submit
 * button, review field, close and driver images, rating bar and name by ID. The private
 * constructor casts each slot to its view type for the base class. The binding holds only a dirty
 * flag, set at construction and cleared by executeBindings.
 */
package com.gallarex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.gallarex.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for layout/dialog_feedback_driver. The views named in sViewsWithIds, found by ID, fill
 * RatingFormBaseBinding.
 */
public class RatingFormBinding extends RatingFormBaseBinding {

  private static final IncludedLayouts sIncludes = null;

  /**
   * A slot's number here sets the bindings index the constructor reads. Renumbering one means
   * changing its cast, and a mismatch fails with ClassCastException.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnSubmit, 1);
    sViewsWithIds.put(R.id.etReview, 2);
    sViewsWithIds.put(R.id.ivClose, 3);
    sViewsWithIds.put(R.id.ivDriverImage, 4);
    sViewsWithIds.put(R.id.ratingBar, 5);
    sViewsWithIds.put(R.id.tvDriverName, 6);
  }
  private final RelativeLayout rootLayout;
  /**
   * -1 marks all bits dirty, so until the first rebind the binding reports pending bindings.
   */
  private long dirtyFlags = -1L;
  public RatingFormBinding(DataBindingComponent bindingComponent, View view) {
    // 7 slots: the root plus 6 IDs.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
  }
  private RatingFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (EditText) bindings[2]
        , (ImageView) bindings[3]
        , (CircleImageView) bindings[4]
        , (RatingBar) bindings[5]
        , (TextView) bindings[6]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Requests the first rebind only after rootLayout and the base fields are assigned.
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
    // Takes the same lock on this as invalidateAll and hasPendingBindings, which write and read
    // the same flag.
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
}
