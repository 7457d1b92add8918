/*
 * Connects BidDetailFragment's annotated fields to views in its inflated layout. It also routes
 * clicks on btnHireMe, btnChat and llBidProvider to the fragment's onClick. The constructor looks
 * up each view by id, casts it where a type is needed and assigns it to the fragment. unbind
 * reverses this, clearing the fields and detaching the three listeners. Each clickable view is
 * kept in a field only so unbind can reach it.
 */
package com.gallarex.ui.bid;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallarex.R;

public class BidDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; the click listeners use the constructor's own target parameter instead.
   */
  private BidDetailFragment target;

  private View viewBtnHireMe;

  private View viewBtnChat;

  private View viewLlBidProvider;

  /**
   * A required view that is absent from source, or of the wrong type, makes the lookup throw. The
   * quoted description names the field or method in that error.
   */
  public BidDetailFragment_ViewBinding(final BidDetailFragment target, View source) {
    this.target = target;
    target.imgBidUser = Utils.findRequiredViewAsType(source, R.id.imgBidUser, "field 'imgBidUser'", ImageView.class);
    target.tvBidName = Utils.findRequiredViewAsType(source, R.id.tvBidName, "field 'tvBidName'", TextView.class);
    target.ratingBarBidUser = Utils.findRequiredViewAsType(source, R.id.ratingBarBidUser, "field 'ratingBarBidUser'", AppCompatRatingBar.class);
    target.tvReviews = Utils.findRequiredViewAsType(source, R.id.tvReviews, "field 'tvReviews'", TextView.class);
    target.tvProposal = Utils.findRequiredViewAsType(source, R.id.tvProposal, "field 'tvProposal'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvBidPrice = Utils.findRequiredViewAsType(source, R.id.tvBidPrice, "field 'tvBidPrice'", TextView.class);
    target.tvDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.tvDeliveryPrice, "field 'tvDeliveryPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.llDeliveryRate = Utils.findRequiredView(source, R.id.ll_delivery_rate, "field 'llDeliveryRate'");
    target.llPackagingRate = Utils.findRequiredView(source, R.id.ll_packaging_rate, "field 'llPackagingRate'");
    target.llGST = Utils.findRequiredView(source, R.id.ll_GST, "field 'llGST'");
    target.llTotalAmount = Utils.findRequiredView(source, R.id.ll_total_amount, "field 'llTotalAmount'");
    target.llRating = Utils.findRequiredViewAsType(source, R.id.llRating, "field 'llRating'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnHireMe, "field 'btnHireMe' and method 'onClick'");
    viewBtnHireMe = view;
    target.btnHireMe = Utils.castView(view, R.id.btnHireMe, "field 'btnHireMe'", Button.class);
    // DebouncingOnClickListener filters rapid repeated taps, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvNoRating = Utils.findRequiredViewAsType(source, R.id.tvNoRating, "field 'tvNoRating'", TextView.class);
    target.imgOnlineOffline = Utils.findRequiredViewAsType(source, R.id.imgOnlineOffline, "field 'imgOnlineOffline'", ImageView.class);
    // btnChat and llBidProvider are looked up only to attach listeners; no fragment field keeps them.
    view = Utils.findRequiredView(source, R.id.btnChat, "method 'onClick'");
    viewBtnChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBidProvider, "method 'onClick'");
    viewLlBidProvider = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * An override of unbind must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The fragment is read into a local before the field is cleared, so its view fields can still
    // be nulled through it.
    BidDetailFragment target = this.target;
    this.target = null;

    // Clearing these lets the fragment drop its view references after unbinding.
    target.imgBidUser = null;
    target.tvBidName = null;
    target.ratingBarBidUser = null;
    target.tvReviews = null;
    target.tvProposal = null;
    target.tvLocation = null;
    target.tvBidPrice = null;
    target.tvDeliveryPrice = null;
    target.tvTotalPrice = null;
    target.llDeliveryRate = null;
    target.llPackagingRate = null;
    target.llGST = null;
    target.llTotalAmount = null;
    target.llRating = null;
    target.btnHireMe = null;
    target.tvNoRating = null;
    target.imgOnlineOffline = null;

    // Listeners are removed so the views no longer point back at the fragment through their click
    // callbacks.
    viewBtnHireMe.setOnClickListener(null);
    viewBtnHireMe = null;
    viewBtnChat.setOnClickListener(null);
    viewBtnChat = null;
    viewLlBidProvider.setOnClickListener(null);
    viewLlBidProvider = null;
  }
}
