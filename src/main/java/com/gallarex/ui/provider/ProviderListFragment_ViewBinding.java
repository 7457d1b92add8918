/*
 * Looks up each of the seven views by id in the given root view and assigns it to the matching
 * field of the fragment. A missing id, or a view of the wrong type, makes the lookup throw, and
 * the quoted field name goes into the error message.
 */
package com.gallarex.ui.provider;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class ProviderListFragment_ViewBinding implements Unbinder {
    /**
     * The fragment's bound fields can be used only after this constructor has run.
     */
    public ProviderListFragment_ViewBinding(ProviderListFragment fragment, View view) {
        fragment.rvBids = Utils.findRequiredViewAsType(view, R.id.rvBids, "field 'rvBids'", RecyclerView.class);
        fragment.sbRange = Utils.findRequiredViewAsType(view, R.id.sb_range, "field 'sbRange'", SeekBar.class);
        fragment.tvRange = Utils.findRequiredViewAsType(view, R.id.tv_range_selected, "field 'tvRange'", TextView.class);
        fragment.tvEmpty = Utils.findRequiredViewAsType(view, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
        fragment.mapView = Utils.findRequiredView(view, R.id.mapView, "field 'mapView'");
        fragment.listOrMap = Utils.findRequiredViewAsType(view, R.id.tv_listormap, "field 'listOrMap'", TextView.class);
        fragment.viewProvider = Utils.findRequiredView(view, R.id.viewProvider, "field 'viewProvider'");
    }

  @Override
  public void unbind() {
  }
}
