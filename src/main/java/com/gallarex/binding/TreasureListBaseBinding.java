/*
 * Abstract base that exposes three views of a layout as public final fields: the RecyclerView
 * rvTreasureList, the SwitchMaterial switchBroadcast and the TextView tvTotalAmount. The
 * constructor also receives rlMain, rlSwitch, tvLbl and tvSwitchLbl but keeps no field for them,
 * so only the three stored views can be reached from a binding.
 */
package com.gallarex.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

public  abstract class TreasureListBaseBinding extends ViewDataBinding {
  public final RecyclerView rvTreasureList;

  public final SwitchMaterial switchBroadcast;

  public final TextView tvTotalAmount;

  protected TreasureListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlMain, RelativeLayout rlSwitch, RecyclerView rvTreasureList,
      SwitchMaterial switchBroadcast, TextView tvLbl, TextView tvSwitchLbl,
      TextView tvTotalAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTreasureList = rvTreasureList;
    this.switchBroadcast = switchBroadcast;
    this.tvTotalAmount = tvTotalAmount;
  }


}
