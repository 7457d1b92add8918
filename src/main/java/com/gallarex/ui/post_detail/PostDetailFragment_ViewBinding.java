package com.gallarex.ui.post_detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import com.gallarex.utils.Utils;

import com.gallarex.R;

public class PostDetailFragment_ViewBinding implements Unbinder {
    public PostDetailFragment_ViewBinding(final PostDetailFragment target, View source) {
        target.tvCategory = Utils.d(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
        target.imgBidUser = Utils.d(source, R.id.imgBidUser, "field 'imgBidUser'", ImageView.class);
        target.tvBidName = Utils.d(source, R.id.tvBidName, "field 'tvBidName'", TextView.class);
        target.ratingBarBidUser = Utils.d(source, R.id.ratingBarBidUser, "field 'ratingBarBidUser'", AppCompatRatingBar.class);
        target.tvReviews = Utils.d(source, R.id.tvReviews, "field 'tvReviews'", TextView.class);
        target.tvProposal = Utils.d(source, R.id.tvProposal, "field 'tvProposal'", TextView.class);
        target.tvLocation = Utils.d(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
        target.tvBidPrice = Utils.d(source, R.id.tvBidPrice, "field 'tvBidPrice'", TextView.class);
        // Clickable views are looked up once, stored in the field and given a
        // DebouncingOnClickListener, which drops a second tap arriving before the first is
        // handled, then calls target.onClick.
        View view = Utils.c(source, R.id.btnComplete, "field 'btnComplete' and method 'onClick'");
        target.btnComplete = Utils.b(view, R.id.btnComplete, "field 'btnComplete'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = Utils.c(source, R.id.btnViewReceipt, "field 'btnViewReceipt' and method 'onClick'");
        target.btnViewReceipt = Utils.b(view, R.id.btnViewReceipt, "field 'btnViewReceipt'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        target.tvPostDetail = Utils.d(source, R.id.tvPostDetail, "field 'tvPostDetail'", TextView.class);
        // llRating gets its click listener in setupViews, not here.
        target.llRating = Utils.d(source, R.id.llRating, "field 'llRating'", LinearLayout.class);
        target.tvNoRating = Utils.d(source, R.id.tvNoRating, "field 'tvNoRating'", TextView.class);
        // onClick has no case for llBidProvider's id, so a tap here passes through the switch
        // without effect.
        view = Utils.c(source, R.id.llBidProvider, "field 'llBidProvider' and method 'onClick'");
        target.llBidProvider = Utils.b(view, R.id.llBidProvider, "field 'llBidProvider'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        // The track views and the delivery rows get no listener here; showOrderDetail attaches the
        // track listeners only when tracking is possible.
        target.btnTrack = Utils.c(source, R.id.ll_constrain_Track_order, "field 'btnTrack'");
        target.tvTrackOrder = Utils.c(source, R.id.tvTrackOrder, "field 'tvTrackOrder'");
        target.tvDeliveryStatus = Utils.d(source, R.id.tvStatusText, "field 'tvDeliveryStatus'", TextView.class);
        target.tvStatusTime = Utils.d(source, R.id.tvStatusTime, "field 'tvStatusTime'", TextView.class);
        target.llDeliverySection = Utils.c(source, R.id.ll_deliverysection, "field 'llDeliverySection'");
        target.tvDeliveryName = Utils.d(source, R.id.tvDeliveryName, "field 'tvDeliveryName'", TextView.class);
        target.imgDelivery = Utils.d(source, R.id.imgDelivery, "field 'imgDelivery'", ImageView.class);
        target.tvDeliveryPrice = Utils.d(source, R.id.tvDeliveryPrice, "field 'tvDeliveryPrice'", TextView.class);
        target.tvTotalPrice = Utils.d(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
        target.llDeliveryRate = Utils.c(source, R.id.ll_delivery_rate, "field 'llDeliveryRate'");
        target.llTotalAmount = Utils.c(source, R.id.ll_total_amount, "field 'llTotalAmount'");
    }
}
