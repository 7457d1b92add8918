/*
 * Gives callers the views of the any-delivery booking form as public final fields, so the form can
 * read its inputs and show or hide its rows directly. BookingFormBinding finds the views and
 * passes them in field order to the protected constructor, which sets each field exactly once.
 */
package com.gallarex.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the any-delivery booking form. Each input, row and label the form reads
 * or changes is a public final field.
 */
public abstract class BookingFormBaseBinding extends ViewDataBinding {
  public final Button btnSubmit;

  public final CheckBox checkboxNeedSuv;

  public final CheckBox checkboxReturnTrip;

  public final EditText edtDeliveryTask;

  public final EditText edtEndFlatAddress;

  public final EditText edtReceiverPhone;

  public final EditText edtStartFlatAddress;

  public final EditText edtStartPincode;

  public final EditText edtWeight;

  public final LinearLayout llReturnTrip;

  public final LinearLayout llWeight;

  public final Spinner spWeight;

  public final Toolbar toolbar;

  public final TextView tvAnyTypeNote;

  public final TextView tvEndLocation;

  public final TextView tvReturnScheduleTime;

  public final TextView tvScheduleTime;

  public final TextView tvStartLocation;

  public final TextView tvToolbarLabel;

  /**
   * The 19 views follow _localFieldCount in the order of BookingFormBinding's slots 1 to 19; for
   * example, spWeight is twelfth and comes from slot 12 of the bindings array. Swapping two
   * parameters of the same type would still compile but would wire the wrong view to a field.
   */
  protected BookingFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, CheckBox checkboxNeedSuv, CheckBox checkboxReturnTrip,
      EditText edtDeliveryTask, EditText edtEndFlatAddress, EditText edtReceiverPhone,
      EditText edtStartFlatAddress, EditText edtStartPincode, EditText edtWeight,
      LinearLayout llReturnTrip, LinearLayout llWeight, Spinner spWeight, Toolbar toolbar,
      TextView tvAnyTypeNote, TextView tvEndLocation, TextView tvReturnScheduleTime,
      TextView tvScheduleTime, TextView tvStartLocation, TextView tvToolbarLabel) {
    // _localFieldCount sets how many observable objects ViewDataBinding watches; the subclass
    // passes 0 because nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are all assigned before the subclass constructor goes on, so they are set by the
    // time it calls invalidateAll.
    this.btnSubmit = btnSubmit;
    this.checkboxNeedSuv = checkboxNeedSuv;
    this.checkboxReturnTrip = checkboxReturnTrip;
    this.edtDeliveryTask = edtDeliveryTask;
    this.edtEndFlatAddress = edtEndFlatAddress;
    this.edtReceiverPhone = edtReceiverPhone;
    this.edtStartFlatAddress = edtStartFlatAddress;
    this.edtStartPincode = edtStartPincode;
    this.edtWeight = edtWeight;
    this.llReturnTrip = llReturnTrip;
    this.llWeight = llWeight;
    this.spWeight = spWeight;
    this.toolbar = toolbar;
    this.tvAnyTypeNote = tvAnyTypeNote;
    this.tvEndLocation = tvEndLocation;
    this.tvReturnScheduleTime = tvReturnScheduleTime;
    this.tvScheduleTime = tvScheduleTime;
    this.tvStartLocation = tvStartLocation;
    this.tvToolbarLabel = tvToolbarLabel;
  }
}
