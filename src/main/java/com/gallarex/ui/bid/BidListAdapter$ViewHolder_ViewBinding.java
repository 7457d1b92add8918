/*
 * Connects one bid row's ViewHolder to its inflated layout. Each field of
 * BidListAdapter.ViewHolder is looked up by id in the row view and cast to its widget type, and
 * four views get click listeners that pass the tap to the holder's onClick. This constructor runs
 * through ButterKnife.bind in the holder's constructor, so it must finish before onBindViewHolder
 * touches any field. unbind does nothing, so the holder keeps its view references for its whole
 * life.
 */
package com.gallarex.ui.bid;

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

public class BidListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public BidListAdapter$ViewHolder_ViewBinding(final BidListAdapter.ViewHolder holder, View view) {
        holder.imgOnlineOffline = Utils.findRequiredViewAsType(view, R.id.imgOnlineOffline, "field 'imgOnlineOffline'", ImageView.class);
        holder.imgBidUser = Utils.findRequiredViewAsType(view, R.id.imgBidUser, "field 'imgBidUser'", ImageView.class);
        holder.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", TextView.class);
        holder.tvBidDetail = Utils.findRequiredViewAsType(view, R.id.tvBidDetail, "field 'tvBidDetail'", TextView.class);
        // The rating bar needs both a field and a click listener, so it is found once as a plain
        // View, cast for the field, and then that same View gets the listener.
        View view2 = Utils.findRequiredView(view, R.id.ratingBarBidUser, "field 'ratingBarBidUser' and method 'onClick'");
        holder.ratingBarBidUser = Utils.castView(view2, R.id.ratingBarBidUser, "field 'ratingBarBidUser'", AppCompatRatingBar.class);
        // DebouncingOnClickListener drops clicks that arrive in quick succession and then calls
        // doClick. doClick hands the view to holder.onClick, where the view's id picks the action.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                holder.onClick(view);
            }
        });
        holder.tvReviews = Utils.findRequiredViewAsType(view, R.id.tvReviews, "field 'tvReviews'", TextView.class);
        holder.tvBidPrice = Utils.findRequiredViewAsType(view, R.id.tvBidPrice, "field 'tvBidPrice'", TextView.class);
        holder.llRating = Utils.findRequiredViewAsType(view, R.id.llRating, "field 'llRating'", LinearLayout.class);
        holder.tvNoRating = Utils.findRequiredViewAsType(view, R.id.tvNoRating, "field 'tvNoRating'", TextView.class);
        View view3 = view;
        View view4 = Utils.findRequiredView(view3, R.id.btnViewBidDetail, "field 'btnViewBidDetail' and method 'onClick'");
        holder.btnViewBidDetail = Utils.castView(view4, R.id.btnViewBidDetail, "field 'btnViewBidDetail'", Button.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                holder.onClick(view);
            }
        });
        // llBidProvider and btnChat have no holder field. They are looked up only to attach the
        // click forwarding, and a missing id fails here with the quoted description.
        Utils.findRequiredView(view, R.id.llBidProvider, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                holder.onClick(view);
            }
        });
        Utils.findRequiredView(view3, R.id.btnChat, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                holder.onClick(view);
            }
        });
    }

  @Override
  public void unbind() {
  }
}
