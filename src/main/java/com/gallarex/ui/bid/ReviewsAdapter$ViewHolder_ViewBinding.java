package com.gallarex.ui.bid;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import com.gallarex.utils.Utils;

import com.gallarex.R;

public class ReviewsAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ReviewsAdapter$ViewHolder_ViewBinding(ReviewsAdapter.ViewHolder viewHolder, View view) {
        viewHolder.imgBidUser = Utils.d(view, R.id.imgBidUser, "field 'imgBidUser'", ImageView.class);
        viewHolder.tvName = Utils.d(view, R.id.tvName, "field 'tvName'", TextView.class);
        viewHolder.tvTime = Utils.d(view, R.id.tvTime, "field 'tvTime'", TextView.class);
        viewHolder.tvBidDetail = Utils.d(view, R.id.tvBidDetail, "field 'tvBidDetail'", TextView.class);
        viewHolder.tvReviews = Utils.d(view, R.id.tvReviews, "field 'tvReviews'", TextView.class);
        viewHolder.ratingBarBidUser = Utils.d(view, R.id.ratingBarBidUser, "field 'ratingBarBidUser'", AppCompatRatingBar.class);
        viewHolder.tvCategory = Utils.d(view, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    }
}
