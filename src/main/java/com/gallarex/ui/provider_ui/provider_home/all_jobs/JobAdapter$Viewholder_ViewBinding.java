/*
 * Connects the views of one job row to a JobAdapter.Viewholder. Each required view is found by id
 * in the row view and stored in the matching holder field. Seven of them also get a click listener
 * that forwards to the holder's single onClick. The holder's constructor reaches this class
 * through ButterKnife.bind, so every id must exist in the row layout or the lookup fails when the
 * holder is built. unbind does nothing, so fields and listeners stay set for the holder's
 * lifetime.
 */
package com.gallarex.ui.provider_ui.provider_home.all_jobs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallarex.R;

public class JobAdapter$Viewholder_ViewBinding implements Unbinder {
  public JobAdapter$Viewholder_ViewBinding(final JobAdapter.Viewholder target, View source) {
    target.llMiddle = Utils.findRequiredViewAsType(source, R.id.llMiddle, "field 'llMiddle'", LinearLayout.class);
    target.llPFeedback = Utils.findRequiredViewAsType(source, R.id.llPFeedback, "field 'llPFeedback'", LinearLayout.class);
    // view2 is stored as a plain View, so no type cast is checked for it.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.llBidDetail = Utils.findRequiredViewAsType(source, R.id.llBidDetail, "field 'llBidDetail'", LinearLayout.class);
    // Reused for each clickable view: the view is found once, cast into its field, and then given
    // its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btnBidDetail, "field 'btnBidDetail' and method 'onClick'");
    target.btnBidDetail = Utils.castView(view, R.id.btnBidDetail, "field 'btnBidDetail'", Button.class);
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled. It passes the clicked view on so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Both job detail buttons go to the same onClick, which treats them alike.
    view = Utils.findRequiredView(source, R.id.btnJobDetail, "field 'btnJobDetail' and method 'onClick'");
    target.btnJobDetail = Utils.castView(view, R.id.btnJobDetail, "field 'btnJobDetail'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnJobDetail1, "field 'btnJobDetail1' and method 'onClick'");
    target.btnJobDetail1 = Utils.castView(view, R.id.btnJobDetail1, "field 'btnJobDetail1'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.imgBidUser = Utils.findRequiredViewAsType(source, R.id.imgBidUser, "field 'imgBidUser'", ImageView.class);
    target.tvCatName = Utils.findRequiredViewAsType(source, R.id.tvCatName, "field 'tvCatName'", TextView.class);
    target.tvReviews = Utils.findRequiredViewAsType(source, R.id.tvReviews, "field 'tvReviews'", TextView.class);
    target.ratingBarBidUser = Utils.findRequiredViewAsType(source, R.id.ratingBarBidUser, "field 'ratingBarBidUser'", AppCompatRatingBar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvProperty = Utils.findRequiredViewAsType(source, R.id.tvProperty, "field 'tvProperty'", TextView.class);
    target.tvBidPrice = Utils.findRequiredViewAsType(source, R.id.tvBidPrice, "field 'tvBidPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnFeedback, "field 'btnFeedback' and method 'onClick'");
    target.btnFeedback = Utils.castView(view, R.id.btnFeedback, "field 'btnFeedback'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancelBid, "field 'btnCancelBid' and method 'onClick'");
    target.btnCancelBid = Utils.castView(view, R.id.btnCancelBid, "field 'btnCancelBid'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvPaid = Utils.findRequiredViewAsType(source, R.id.tvPaid, "field 'tvPaid'", TextView.class);
    // llRating is a layout, not a button, yet it is made clickable and forwards to onClick like
    // the buttons.
    view = Utils.findRequiredView(source, R.id.llRating, "field 'llRating' and method 'onClick'");
    target.llRating = Utils.castView(view, R.id.llRating, "field 'llRating'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.llNoRating = Utils.findRequiredViewAsType(source, R.id.llNoRating, "field 'llNoRating'", LinearLayout.class);
    // The field name differs from the id tv_notinterested; the quoted string only labels the
    // failure message.
    view = Utils.findRequiredView(source, R.id.tv_notinterested, "field 'tvNotInterested' and method 'onClick'");
    target.tvNotInterested = Utils.castView(view, R.id.tv_notinterested, "field 'tvNotInterested'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
