/*
 * ButterKnife binding for PostServiceFragment. The constructor looks up each view by id in the
 * inflated source, casts it to the type required and stores it in the fragment's field. Five views
 * (npDate, npMonth, npYear, btnPost and btnGetAddress) also get a debouncing click listener that
 * forwards to the fragment's single onClick. unbind undoes this by detaching those listeners and
 * setting every bound field back to null. The binding must be built after the layout is inflated
 * and before the fragment reads any of these fields.
 */
package com.gallarex.ui.post_service;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shawnlin.numberpicker.NumberPicker;
import com.gallarex.R;

public class PostServiceFragment_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can reach the fields. It is set to null by the first unbind.
   */
  private PostServiceFragment target;

  /**
   * Each findRequiredView call throws if the id is missing from source. The quoted description
   * names the field, and the method where one applies, in that error.
   */
  public PostServiceFragment_ViewBinding(final PostServiceFragment target, View source) {
    this.target = target;
    target.spPropertyType = Utils.findRequiredViewAsType(source, R.id.spPropertyType, "field 'spPropertyType'", Spinner.class);
    target.tvPropertyType = Utils.findRequiredViewAsType(source, R.id.tvPropertyType, "field 'tvPropertyType'", TextView.class);
    // Assigned as a plain View with no cast, so the fragment field is declared with a
    // View-compatible type. The same holds for llFilter and lltextPropertyType.
    target.llspPropertyType = Utils.findRequiredView(source, R.id.ll_spproperty, "field 'llspPropertyType'");
    target.lltextPropertyType = Utils.findRequiredView(source, R.id.llTextProperty, "field 'lltextPropertyType'");
    target.llFilter = Utils.findRequiredView(source, R.id.llFilter, "field 'llFilter'");
    target.tvFilterType = Utils.findRequiredViewAsType(source, R.id.tvFilterType, "field 'tvFilterType'", TextView.class);
    target.lbl_servicetype = Utils.findRequiredViewAsType(source, R.id.lbl_servicetype, "field 'lbl_servicetype'", TextView.class);
    target.spPreferredTime = Utils.findRequiredViewAsType(source, R.id.spPreferredTime, "field 'spPreferredTime'", Spinner.class);
    // One local is reused for each clickable view, because both the cast field and the listener
    // must attach to the same looked-up object.
    View view;
    view = Utils.findRequiredView(source, R.id.npDate, "field 'npDate' and method 'onClick'");
    target.npDate = Utils.castView(view, R.id.npDate, "field 'npDate'", NumberPicker.class);
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same onClick, which must tell them apart by v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.npMonth, "field 'npMonth' and method 'onClick'");
    target.npMonth = Utils.castView(view, R.id.npMonth, "field 'npMonth'", NumberPicker.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.npYear, "field 'npYear' and method 'onClick'");
    target.npYear = Utils.castView(view, R.id.npYear, "field 'npYear'", NumberPicker.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edtTitle, "field 'edtTitle'", EditText.class);
    target.edtDetails = Utils.findRequiredViewAsType(source, R.id.edtDetails, "field 'edtDetails'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnPost, "field 'btnPost' and method 'onClick'");
    target.btnPost = Utils.castView(view, R.id.btnPost, "field 'btnPost'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.chbDelivery = Utils.findRequiredViewAsType(source, R.id.chbDelivery, "field 'chbDelivery'", CheckBox.class);
    target.rvWorkPhotos = Utils.findRequiredViewAsType(source, R.id.rvWorkPhotos, "field 'rvWorkPhotos'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnGetAddress, "field 'btnGetAddress' and method 'onClick'");
    target.btnGetAddress = Utils.castView(view, R.id.btnGetAddress, "field 'btnGetAddress'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.llPostTypeDateTime = Utils.findRequiredViewAsType(source, R.id.llPostTypeDateTime, "field 'llPostTypeDateTime'", LinearLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.llDate, "field 'llDate'", FrameLayout.class);
  }

  /**
   * unbind removes the click listeners and clears the fragment's view references.
   */
  @Override
  public void unbind() {
    // A local copy is used because the field is cleared straight away. A second unbind finds null
    // and returns without doing anything.
    PostServiceFragment target = this.target;
    if (target == null) return;
    this.target = null;

    // Listeners are removed while the fields still point at the views, since nulling the fields
    // first would lose the references needed to detach them.
    target.npDate.setOnClickListener(null);
    target.npMonth.setOnClickListener(null);
    target.npYear.setOnClickListener(null);
    target.btnPost.setOnClickListener(null);
    target.btnGetAddress.setOnClickListener(null);

    // Clearing every field releases the fragment's references to the destroyed view tree.
    target.spPropertyType = null;
    target.tvPropertyType = null;
    target.llspPropertyType = null;
    target.lltextPropertyType = null;
    target.llFilter = null;
    target.tvFilterType = null;
    target.lbl_servicetype = null;
    target.spPreferredTime = null;
    target.npDate = null;
    target.npMonth = null;
    target.npYear = null;
    target.edtTitle = null;
    target.edtDetails = null;
    target.btnPost = null;
    target.chbDelivery = null;
    target.rvWorkPhotos = null;
    target.btnGetAddress = null;
    target.tvAddress = null;
    target.llPostTypeDateTime = null;
    target.llTitle = null;
    target.llDate = null;
  }
}
