/*
 * Shows a list of reviews, each with the reviewer's name, text, rating, category, a relative time
 * and a picture. The Context, time formatter and date parser are created in onCreateViewHolder and
 * reused by every later bind, which relies on RecyclerView creating a holder before it binds one.
 * The list is the caller's object, not a copy, so the caller must notify the adapter after
 * changing it.
 */
package com.gallarex.ui.bid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gallarex.R;
import com.gallarex.models.review.ReviewRes;
import com.gallarex.ui.TimeAgoFormatter;
import com.gallarex.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ReviewsAdapter extends RecyclerView.Adapter<ReviewsAdapter.ViewHolder> {


    ArrayList<ReviewRes.Review> reviews;
    Context context;
    TimeAgoFormatter timeFormatter;
    SimpleDateFormat dateFormat;


    public ReviewsAdapter(ArrayList<ReviewRes.Review> reviews) {
        this.reviews = reviews;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ReviewRes.Review review = reviews.get(position);

        holder.tvName.setText(review.getName());
        holder.tvBidDetail.setText(review.getReview());
        holder.ratingBarBidUser.setRating(review.getRating());
        holder.tvCategory.setText(review.getCategoryName());

        try {
            // The timestamp must match the yyyy-MM-dd HH:mm:ss pattern. If parsing fails, the
            // stack trace is printed and tvTime is not set for this bind.
            Date parse = dateFormat.parse(review.getDateTime());
            holder.tvTime.setText(timeFormatter.formatTimeAgo(parse));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            // As in BidListAdapter, the picture is requested at the square size dpToPx gives for
            // 50, with the app icon as placeholder.
            int requestWidth = Utils.dpToPx(context.getResources().getDisplayMetrics(), 50);

            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.app_icon);
            requestOptions.override(requestWidth, requestWidth);

            Glide.with(context)
                    .load(review.getImage())
                    .apply(requestOptions)
                    .into(holder.imgBidUser);

        } catch (Exception e) {

        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // These are rebuilt each time a holder is created, and each time they replace the shared
        // fields with equivalent objects.
        timeFormatter = new TimeAgoFormatter(context);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        View view = LayoutInflater.from(context).inflate(R.layout.item_reviews_2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgBidUser)
        ImageView imgBidUser;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvBidDetail)
        TextView tvBidDetail;
        @BindView(R.id.tvReviews)
        TextView tvReviews;
        @BindView(R.id.ratingBarBidUser)
        AppCompatRatingBar ratingBarBidUser;
        @BindView(R.id.tvCategory)
        TextView tvCategory;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
