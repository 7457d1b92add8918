/*
 * Holds the seven views of one broadcast row as final public fields. MyBroadcastBinding finds them
 * by ID in slots 1 to 7 and passes them in constructor order, keeping its LinearLayout root
 * private.
 */
package com.gallarex.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for one row of the user's broadcasts: its texts and the edit and pay buttons.
 */
public abstract class MyBroadcastBaseBinding extends ViewDataBinding {
  public final Button btnEdit;

  public final Button btnPay;

  public final TextView tvCreatedAt;

  public final TextView tvMessage;

  public final TextView tvStatus;

  public final TextView tvText;

  public final TextView tvViewed;

  /**
   * Five TextViews are passed by position, so swapping two of them still compiles but binds the
   * wrong view.
   */
  protected MyBroadcastBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEdit, Button btnPay, TextView tvCreatedAt, TextView tvMessage, TextView tvStatus,
      TextView tvText, TextView tvViewed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.btnPay = btnPay;
    this.tvCreatedAt = tvCreatedAt;
    this.tvMessage = tvMessage;
    this.tvStatus = tvStatus;
    this.tvText = tvText;
    this.tvViewed = tvViewed;
  }
}
