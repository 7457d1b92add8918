/*
 * Generated ButterKnife binder for PostDetailFragment, built when setupViews calls
 * ButterKnife.bind. The constructor looks up each annotated view id in the inflated layout, stores
 * it in the fragment's field, and wires the click-handled views to the fragment's onClick. unbind
 * reverses this by removing those listeners and nulling every bound field; after that the fragment
 * must not touch its views.
 */
package com.gallarex.ui.post_detail;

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

public class PostDetailFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind and null afterwards, which makes a second unbind call return early.
     */
    private PostDetailFragment target;

    /**
     * source is the fragment's root view. Every lookup is required, so an id missing from the
     * layout, or a view of the wrong type, throws at once instead of leaving a null field; the
     * quoted descriptions appear only in those error messages.
     */
    public PostDetailFragment_ViewBinding(final PostDetailFragment target, View source) {
        this.target = target;
        target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
        target.imgBidUser = Utils.findRequiredViewAsType(source, R.id.imgBidUser, "field 'imgBidUser'", ImageView.class);
        target.tvBidName = Utils.findRequiredViewAsType(source, R.id.tvBidName, "field 'tvBidName'", TextView.class);
        target.ratingBarBidUser = Utils.findRequiredViewAsType(source, R.id.ratingBarBidUser, "field 'ratingBarBidUser'", AppCompatRatingBar.class);
        target.tvReviews = Utils.findRequiredViewAsType(source, R.id.tvReviews, "field 'tvReviews'", TextView.class);
        target.tvProposal = Utils.findRequiredViewAsType(source, R.id.tvProposal, "field 'tvProposal'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
        target.tvBidPrice = Utils.findRequiredViewAsType(source, R.id.tvBidPrice, "field 'tvBidPrice'", TextView.class);
        // Click-handled views are fetched once as a plain View, so the same reference can be cast
        // into the field and also given the listener.
        View view = Utils.findRequiredView(source, R.id.btnComplete, "field 'btnComplete' and method 'onClick'");
        target.btnComplete = Utils.castView(view, R.id.btnComplete, "field 'btnComplete'", Button.class);
        // DebouncingOnClickListener drops further clicks until the next frame, so a fast double
        // tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnViewReceipt, "field 'btnViewReceipt' and method 'onClick'");
        target.btnViewReceipt = Utils.castView(view, R.id.btnViewReceipt, "field 'btnViewReceipt'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvPostDetail = Utils.findRequiredViewAsType(source, R.id.tvPostDetail, "field 'tvPostDetail'", TextView.class);
        target.llRating = Utils.findRequiredViewAsType(source, R.id.llRating, "field 'llRating'", LinearLayout.class);
        target.tvNoRating = Utils.findRequiredViewAsType(source, R.id.tvNoRating, "field 'tvNoRating'", TextView.class);
        // The bid-provider row is the third view sent to onClick; llRating and the tracking views
        // are not wired here and get their listeners from the fragment.
        view = Utils.findRequiredView(source, R.id.llBidProvider, "field 'llBidProvider' and method 'onClick'");
        target.llBidProvider = Utils.castView(view, R.id.llBidProvider, "field 'llBidProvider'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Fields declared as plain View in the fragment use findRequiredView with no cast.
        target.btnTrack = Utils.findRequiredView(source, R.id.ll_constrain_Track_order, "field 'btnTrack'");
        target.tvTrackOrder = Utils.findRequiredView(source, R.id.tvTrackOrder, "field 'tvTrackOrder'");
        target.tvDeliveryStatus = Utils.findRequiredViewAsType(source, R.id.tvStatusText, "field 'tvDeliveryStatus'", TextView.class);
        target.tvStatusTime = Utils.findRequiredViewAsType(source, R.id.tvStatusTime, "field 'tvStatusTime'", TextView.class);
        target.llDeliverySection = Utils.findRequiredView(source, R.id.ll_deliverysection, "field 'llDeliverySection'");
        target.tvDeliveryName = Utils.findRequiredViewAsType(source, R.id.tvDeliveryName, "field 'tvDeliveryName'", TextView.class);
        target.imgDelivery = Utils.findRequiredViewAsType(source, R.id.imgDelivery, "field 'imgDelivery'", ImageView.class);
        target.tvDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.tvDeliveryPrice, "field 'tvDeliveryPrice'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
        target.llDeliveryRate = Utils.findRequiredView(source, R.id.ll_delivery_rate, "field 'llDeliveryRate'");
        target.llTotalAmount = Utils.findRequiredView(source, R.id.ll_total_amount, "field 'llTotalAmount'");
    }

  @Override
  public void unbind() {
    // The field is cleared before any work, so a repeated call returns early.
    PostDetailFragment target = this.target;
    if (target == null) return;
    this.target = null;

    // Only the three listeners set in the constructor are removed; listeners the fragment attached
    // itself stay in place.
    target.btnComplete.setOnClickListener(null);
    target.btnViewReceipt.setOnClickListener(null);
    target.llBidProvider.setOnClickListener(null);

    // Every field bound in the constructor is nulled, so the fragment no longer holds the view
    // tree; any later use of these fields throws NullPointerException.
    target.tvCategory = null;
    target.imgBidUser = null;
    target.tvBidName = null;
    target.ratingBarBidUser = null;
    target.tvReviews = null;
    target.tvProposal = null;
    target.tvLocation = null;
    target.tvBidPrice = null;
    target.btnComplete = null;
    target.btnViewReceipt = null;
    target.tvPostDetail = null;
    target.llRating = null;
    target.tvNoRating = null;
    target.llBidProvider = null;
    target.btnTrack = null;
    target.tvTrackOrder = null;
    target.tvDeliveryStatus = null;
    target.tvStatusTime = null;
    target.llDeliverySection = null;
    target.tvDeliveryName = null;
    target.imgDelivery = null;
    target.tvDeliveryPrice = null;
    target.tvTotalPrice = null;
    target.llDeliveryRate = null;
    target.llTotalAmount = null;
  }
}
