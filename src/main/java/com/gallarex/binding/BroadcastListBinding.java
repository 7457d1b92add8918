package com.gallarex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallarex.R;

public class BroadcastListBinding extends BroadcastListBaseBinding  {

  private static final ViewDataBinding.d_2 includes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  private final RelativeLayout rootLayout;

  public BroadcastListBinding(androidx.databinding.d_2 bindingComponent, View root) {
    this(bindingComponent, root, s(bindingComponent, root, 2, includes, sViewsWithIds));
  }

  @Override
  protected void g() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean o() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void p() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    v();
  }

  private BroadcastListBinding(androidx.databinding.d_2 bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.x(root);
    p();
  }
  // No included layouts; binding index of each view with an id.
  static {
    includes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rvBroadcastList, 1);
  }
}
