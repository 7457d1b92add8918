/*
 * Connects an AdDetailEditFragment to its inflated layout. The constructor looks up each listed
 * view in the source view by resource id and assigns it to the matching field on the fragment.
 * Every clickable view gets a handler that forwards to the fragment's single onClick(View) method,
 * which branches on the clicked view's id. The constructor must run after the layout is inflated
 * and before the fragment reads any of these fields. unbind leaves all of it in place.
 */
package com.gallarex.ui.MyAds;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gallarex.R;

public class AdDetailEditFragment_ViewBinding implements Unbinder {
  /**
   * Every lookup is required: Utils throws if an id is missing from source or the view has the
   * wrong type. The quoted description names the field or method in that error, so a layout change
   * fails here at bind time rather than later as a null field.
   */
  public AdDetailEditFragment_ViewBinding(AdDetailEditFragment target, View source) {
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edtAdTitle, "field 'edtTitle'", EditText.class);
    target.edtDetails = Utils.findRequiredViewAsType(source, R.id.edtAdDetails, "field 'edtDetails'", EditText.class);
    target.edtWinningPrice = Utils.findRequiredViewAsType(source, R.id.edtAdWinningPrice, "field 'edtWinningPrice'", EditText.class);
    View view;
    // A view that is both a field and a click target is fetched once as a plain View. That one
    // instance is then cast for the field and also given the listener.
    view = Utils.findRequiredView(source, R.id.tv_startdate, "field 'tvStartDate' and method 'onClick'");
    target.tvStartDate = Utils.castView(view, R.id.tv_startdate, "field 'tvStartDate'", TextView.class);
    // DebouncingOnClickListener drops a repeat click that arrives before the first one has been
    // handled, so a quick double tap reaches target.onClick only once. Every clickable view in
    // this constructor uses the same wrapper.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enddate, "field 'tvEndDate' and method 'onClick'");
    target.tvEndDate = Utils.castView(view, R.id.tv_enddate, "field 'tvEndDate'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPost, "field 'btnPost' and method 'onClick'");
    target.btnPost = Utils.castView(view, R.id.btnPost, "field 'btnPost'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvAdImages = Utils.findRequiredViewAsType(source, R.id.rvAdImages, "field 'rvAdImages'", RecyclerView.class);
    target.skRange = Utils.findRequiredViewAsType(source, R.id.sk_adrange, "field 'skRange'", SeekBar.class);
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_rangevalue, "field 'tvRange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlMore, "field 'rlMore' and method 'onClick'");
    target.rlMore = Utils.castView(view, R.id.rlMore, "field 'rlMore'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMoreImg = Utils.findRequiredViewAsType(source, R.id.tvMoreImg, "field 'tvMoreImg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fabDelete, "field 'fabDelete' and method 'onClick'");
    target.fabDelete = Utils.castView(view, R.id.fabDelete, "field 'fabDelete'", FloatingActionButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabEdit, "field 'fabEdit' and method 'onClick'");
    target.fabEdit = Utils.castView(view, R.id.fabEdit, "field 'fabEdit'", FloatingActionButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAdViewBy = Utils.findRequiredViewAsType(source, R.id.tvAdViewBy, "field 'tvAdViewBy'", TextView.class);
    target.rvViewList = Utils.findRequiredViewAsType(source, R.id.rvViewList, "field 'rvViewList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rlMorevideo, "field 'rlMorevideo' and method 'onClick'");
    target.rlMorevideo = Utils.castView(view, R.id.rlMorevideo, "field 'rlMorevideo'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flvideoview = Utils.findRequiredViewAsType(source, R.id.flvideoview, "field 'flvideoview'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.imgRemove, "field 'imgRemove' and method 'onClick'");
    // imgRemove is stored uncast, so the fragment's field only has to be a View.
    target.imgRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cbDaily = Utils.findRequiredViewAsType(source, R.id.cb_paydaily, "field 'cbDaily'", CheckBox.class);
    target.cbHourly = Utils.findRequiredViewAsType(source, R.id.cb_payhourly, "field 'cbHourly'", CheckBox.class);
    // imgvideoUpload gets a click handler but no field; the fragment sees it only through the id
    // passed to onClick.
    view = Utils.findRequiredView(source, R.id.imgvideoUpload, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nothing is released here: the fragment keeps its view references, and the listeners keep their
   * reference to the fragment.
   */
  @Override
  public void unbind() {
  }
}
