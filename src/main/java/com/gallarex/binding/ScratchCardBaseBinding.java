/*
 * Holds the six views of the scratch-card dialog as final public fields: the ScratchCardLayout,
 * the content and posted-by LinearLayouts, and the amount, date and message texts.
 * ScratchCardBinding finds them by ID in slots 1 to 6 and passes them in constructor order,
 * keeping its RelativeLayout root private.
 */
package com.gallarex.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout;

/**
 * Abstract binding for the scratch-card dialog: the scratch layer, the content under it and the
 * posted-by row.
 */
public abstract class ScratchCardBaseBinding extends ViewDataBinding {
  public final LinearLayout layoutContent;

  public final LinearLayout layoutPostedBy;

  public final ScratchCardLayout scratchCard;

  public final TextView tvAmount;

  public final TextView tvDate;

  public final TextView tvMessage;

  /**
   * Same-typed arguments are positional, so swapping two of them still compiles but binds the
   * wrong view.
   */
  protected ScratchCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutContent, LinearLayout layoutPostedBy, ScratchCardLayout scratchCard,
      TextView tvAmount, TextView tvDate, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
    this.layoutPostedBy = layoutPostedBy;
    this.scratchCard = scratchCard;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
  }
}
