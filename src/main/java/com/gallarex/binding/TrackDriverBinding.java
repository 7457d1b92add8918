/*
 * Binds a ConstraintLayout-rooted layout with a card, three circular images and three text views
 * to TrackItemBaseBinding. sViewsWithIds numbers the seven view ids from 1 to 7, and mapBindings
 * returns an eight-slot array with the root at 0. The private constructor casts each slot in the
 * base's parameter order, then tags the root and calls invalidateAll. dirtyFlags is the binding's
 * only state: it is 1 while a rebind is pending and 0 after executeBindings.
 */
package com.gallarex.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.gallarex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public   class TrackDriverBinding extends TrackItemBaseBinding {

  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each id's slot must match the bindings index read in the constructor; for example, tvETA is
    // slot 7, and bindings[7] is passed as tvETA.
    sViewsWithIds.put(R.id.ivTrackLocation, 1);
    sViewsWithIds.put(R.id.cardDetail, 2);
    sViewsWithIds.put(R.id.ivDriveImage, 3);
    sViewsWithIds.put(R.id.tvDriverName, 4);
    sViewsWithIds.put(R.id.ivCall, 5);
    sViewsWithIds.put(R.id.tvDistance, 6);
    sViewsWithIds.put(R.id.tvETA, 7);
  }
  private final ConstraintLayout rootLayout;
  private long dirtyFlags = -1L;
  public TrackDriverBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
  }
  private TrackDriverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order comes from TrackItemBaseBinding, not from slot order: ivCall is
    // bindings[5] while ivTrackLocation is bindings[1]. The three images share the CircleImageView
    // type and the three texts share AppCompatTextView. A wrong index would therefore pass the
    // cast and bind the wrong view.
    super(bindingComponent, root, 0
        , (CardView) bindings[2]
        , (CircleImageView) bindings[5]
        , (CircleImageView) bindings[3]
        , (CircleImageView) bindings[1]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[7]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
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
