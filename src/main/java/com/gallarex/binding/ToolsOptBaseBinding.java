/*
 * Abstract base that exposes four views of a layout as public final fields, each assigned once
 * after ViewDataBinding is set up: the CircleImageView imgToolsOptBG and the TextViews
 * tvToolsOptMessage, tvToolsOptTime and tvViewDetails.
 */
package com.gallarex.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public  abstract class ToolsOptBaseBinding extends ViewDataBinding {
  public final CircleImageView imgToolsOptBG;

  public final TextView tvToolsOptMessage;

  public final TextView tvToolsOptTime;

  public final TextView tvViewDetails;

  protected ToolsOptBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView imgToolsOptBG, TextView tvToolsOptMessage, TextView tvToolsOptTime,
      TextView tvViewDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgToolsOptBG = imgToolsOptBG;
    this.tvToolsOptMessage = tvToolsOptMessage;
    this.tvToolsOptTime = tvToolsOptTime;
    this.tvViewDetails = tvViewDetails;
  }


}
