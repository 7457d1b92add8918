/*
 * Shows a list of reviews in a RecyclerView, one row per entry, with name, text, rating, category,
 * time ago and a thumbnail. onCreateViewHolder sets up the context, time formatter and date parser
 * that onBindViewHolder then reads for every row, so binding depends on a holder having been
 * created first. The list is held by reference, so whoever changes it must notify the adapter.
 */
package com.gallarex.ui.provider;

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
import com.bumptech.glide.request.BaseRequestOptions;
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
    Context context;

    ArrayList<ReviewRes.Review> reviews;
    TimeAgoFormatter dateFormatter;
    /**
     * Parses the review time strings with the pattern year-month-day hours:minutes:seconds;
     * created in onCreateViewHolder.
     */
    SimpleDateFormat dateParser;

    public ReviewsAdapter(ArrayList<ReviewRes.Review> reviews) {
        this.reviews = reviews;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ReviewRes.Review bid = reviews.get(position);

        holder.tvName.setText(bid.getName());
        holder.tvBidDetail.setText(bid.getReview());
        holder.ratingBarBidUser.setRating(bid.getRating());
        holder.tvCategory.setText(bid.getCategoryName());
        // A parse error is only logged, so a row whose time string does not match the pattern
        // keeps whatever time text its recycled view showed before.
        try {
            Date date = dateParser.parse(bid.getDateTime());
            holder.tvTime.setText(dateFormatter.formatTimeAgo(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Any image load failure is swallowed. The placeholder shows until the image arrives, and
        // the request is sized to a 50 dp square converted to pixels.
        try {
            int width = Utils.dpToPx(context.getResources().getDisplayMetrics(), 50);
            BaseRequestOptions<RequestOptions> options = new RequestOptions();
            options.placeholder(R.drawable.app_icon);
            options.override(width, width);

            Glide.with(context).load(bid.getImage()).apply(options).into(holder.imgBidUser);
        } catch (Exception ignored) {
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Context, formatter and parser are rebuilt on every holder creation, and binding reads
        // whichever were set last.
        context = parent.getContext();
        dateFormatter = new TimeAgoFormatter(context);
        dateParser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        View v = LayoutInflater.from(context).inflate(R.layout.item_reviews_2, parent, false);

        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // The count follows the held list directly, so it changes as soon as the list does.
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
