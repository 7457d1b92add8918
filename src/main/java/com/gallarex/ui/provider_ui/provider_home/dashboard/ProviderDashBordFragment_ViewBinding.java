/*
 * Wires the dashboard fragment to its layout: three single views are assigned by id, each of the
 * twelve month bars gets a click listener that forwards to the fragment's onClick, and the same
 * twelve bars are collected into progressList. Every lookup goes through findRequiredView or
 * findRequiredViewAsType, which throw if the id is missing or the view has another type, so the
 * layout must contain all of them. unbind clears nothing.
 */
package com.gallarex.ui.provider_ui.provider_home.dashboard;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallarex.R;

public class ProviderDashBordFragment_ViewBinding implements Unbinder {
  public ProviderDashBordFragment_ViewBinding(final ProviderDashBordFragment target,
      View source) {
    target.rvCategoryProgress = Utils.findRequiredViewAsType(source, R.id.rvCategoryProgress, "field 'rvCategoryProgress'", RecyclerView.class);
    target.InfoView = Utils.findRequiredViewAsType(source, R.id.InfoView, "field 'InfoView'", CardView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    // One local is reused for each bar; every listener captures target, not the view, so the reuse
    // does not change what each one calls.
    View view;
    view = Utils.findRequiredView(source, R.id.pb1, "method 'onClick'");
    // The library's debouncing listener ignores clicks that arrive, on any of these bars, before
    // the main thread has re-enabled it after the previous click; doClick passes the tapped view,
    // whose id the fragment switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pb2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pb3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pb4, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pb5, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pb6, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pb7, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pb8, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pb9, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pb10, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pb11, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order in which listeners are set does not matter; only the ids that the fragment's
    // switch maps to months 1 to 12 do.
    view = Utils.findRequiredView(source, R.id.pb12, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // listFilteringNull builds the list in argument order and drops nulls; since each required
    // lookup throws instead of returning null, the list always has twelve bars, pb1 at index 0
    // through pb12 at index 11, which the fragment treats as months 1 to 12.
    target.progressList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.pb1, "field 'progressList'", ProgressBar.class), Utils.findRequiredViewAsType(source, R.id.pb2, "field 'progressList'", ProgressBar.class), Utils.findRequiredViewAsType(source, R.id.pb3, "field 'progressList'", ProgressBar.class), Utils.findRequiredViewAsType(source, R.id.pb4, "field 'progressList'", ProgressBar.class), Utils.findRequiredViewAsType(source, R.id.pb5, "field 'progressList'", ProgressBar.class), Utils.findRequiredViewAsType(source, R.id.pb6, "field 'progressList'", ProgressBar.class), Utils.findRequiredViewAsType(source, R.id.pb7, "field 'progressList'", ProgressBar.class), Utils.findRequiredViewAsType(source, R.id.pb8, "field 'progressList'", ProgressBar.class), Utils.findRequiredViewAsType(source, R.id.pb9, "field 'progressList'", ProgressBar.class), Utils.findRequiredViewAsType(source, R.id.pb10, "field 'progressList'", ProgressBar.class), Utils.findRequiredViewAsType(source, R.id.pb11, "field 'progressList'", ProgressBar.class), Utils.findRequiredViewAsType(source, R.id.pb12, "field 'progressList'", ProgressBar.class));
  }

  /**
   * Does nothing, so the fragment keeps its view references and the listeners stay attached after
   * unbind.
   */
  @Override
  public void unbind() {
  }
}
