/*
 * Holds the views of one review row: the user's image, name, time, detail text and rating bar.
 * Each field is filled by its binding class from the view id in its @BindView annotation.
 */
package com.gallarex.ui.bid;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gallarex.R;

public class ReviewsAdapter2$ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.imgBidUser)
    ImageView imgBidUser;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.tvTime)
    TextView tvTime;

    @BindView(R.id.tvBidDetail)
    TextView tvBidDetail;

    @BindView(R.id.ratingBarBidUser)
    AppCompatRatingBar ratingBarBidUser;

    protected ReviewsAdapter2$ViewHolder() {
        super(null);
    }
}
