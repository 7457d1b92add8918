/*
 * Shows bids as RecyclerView rows and reports taps on them to a BidActionListener. The adapter
 * keeps the caller's list object, not a copy, so the caller edits or re-sorts that list and then
 * calls notifyDataSetChanged. onCreateViewHolder stores the parent's Context, which
 * onBindViewHolder later uses for the currency string and the image load. A tap is mapped by view
 * id to showBidDetail, openProviderReviews or openChat.
 */
package com.gallarex.ui.bid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gallarex.R;
import com.gallarex.models.bid.user.UserBidListRes;
import com.gallarex.utils.Utils;

import java.util.ArrayList;

public class BidListAdapter extends RecyclerView.Adapter<BidListAdapter.ViewHolder> {


    ArrayList<UserBidListRes.UserBid> bids;
    Context context;

    BidActionListener listener;

    /**
     * mode stays fixed for the adapter's life; a value of 1 relabels the detail button in every
     * row.
     */
    public BidListAdapter(BidActionListener listener, ArrayList<UserBidListRes.UserBid> bids, int mode) {
        this.listener = listener;
        this.bids = bids;
        this.mode=mode;
    }

    /**
     * This initializer runs before the constructor body despite its position, so the value set in
     * the constructor stays.
     */
    private int mode = 0;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        UserBidListRes.UserBid bid = bids.get(position);

        if(position % 2 == 0){
            holder.imgOnlineOffline.setImageResource(R.drawable.online_round_dot);
        }else{
            holder.imgOnlineOffline.setImageResource(R.drawable.offline_round_dot);
        }

        holder.tvName.setText(bid.getProviderName());
        holder.tvBidDetail.setText(bid.getProposal());

        // A bid with no reviews hides the rating row and shows tvNoRating. Otherwise the count is
        // wrapped in brackets, so 7 reviews show as (7), next to the average rating. Both branches
        // set both visibilities because holders are recycled between rows.
        if(bid.getNoOfReview() == 0) {
            holder.llRating.setVisibility(View.GONE);
            holder.tvNoRating.setVisibility(View.VISIBLE);
        }else{
            holder.llRating.setVisibility(View.VISIBLE);
            holder.tvNoRating.setVisibility(View.GONE);
            holder.tvReviews.setText("(" + bid.getNoOfReview() + ")");
            holder.ratingBarBidUser.setRating(bid.getAverageRating());
        }

        // Any other mode leaves the button with the text from the item layout.
        if(mode==1){
            holder.btnViewBidDetail.setText("View Order Details");
        }


        if(bid.getIS_Online() == 1){
            holder.imgOnlineOffline.setImageResource(R.drawable.online_round_dot);
        }else{
            holder.imgOnlineOffline.setImageResource(R.drawable.offline_round_dot);
        }

        // The price string is parsed as a float and formatted to one decimal after the currency
        // prefix, so 12.34 shows as 12.3. A string that is not a number makes parseFloat throw
        // here, outside the try.
        holder.tvBidPrice.setText(context.getString(R.string.currency) +
                String.format("%.1f", Float.parseFloat(bid.getBidPrice())));


        try {
            // The picture is requested at a square size, using the pixel count dpToPx gives for
            // 50, and the app icon shows until the image arrives.
            int requestWidth = Utils.dpToPx(context.getResources().getDisplayMetrics(), 50);

            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.app_icon);
            requestOptions.override(requestWidth, requestWidth);

            Glide.with(context)
                    .load(bid.getProviderImage())
                    .apply(requestOptions)
                    .into(holder.imgBidUser);

        } catch (Exception e) {

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The Context is taken here because the constructor does not receive one. RecyclerView
        // creates a holder before it binds one, so the Context is set before its first use.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_bid, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return bids.size();
    }

    public interface BidActionListener {
        void openProviderReviews(UserBidListRes.UserBid bid);

        void openChat(UserBidListRes.UserBid bid);

        void showBidDetail(UserBidListRes.UserBid bid);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgOnlineOffline)
        ImageView imgOnlineOffline;
        @BindView(R.id.imgBidUser)
        ImageView imgBidUser;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvBidDetail)
        TextView tvBidDetail;
        @BindView(R.id.ratingBarBidUser)
        AppCompatRatingBar ratingBarBidUser;
        @BindView(R.id.tvReviews)
        TextView tvReviews;
        @BindView(R.id.tvBidPrice)
        TextView tvBidPrice;
        @BindView(R.id.llRating)
        LinearLayout llRating;
        @BindView(R.id.tvNoRating)
        TextView tvNoRating;
        @BindView(R.id.btnViewBidDetail)
        Button btnViewBidDetail;

        /**
         * A tap anywhere on the row opens the bid detail, the same action as the detail button.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the holder has no current adapter position, for example
                    // while its row is being removed, so there is no bid to report.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    listener.showBidDetail(bids.get(getAdapterPosition()));
                }
            });
        }

        @OnClick({R.id.ratingBarBidUser, R.id.btnViewBidDetail, R.id.llBidProvider, R.id.btnChat})
        public void onClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (v.getId()) {
                case R.id.btnViewBidDetail:
                    listener.showBidDetail(bids.get(getAdapterPosition()));
                    break;
                case R.id.llBidProvider:
                    listener.openProviderReviews(bids.get(getAdapterPosition()));
                    break;
                case R.id.btnChat:
                    listener.openChat(bids.get(getAdapterPosition()));
                    break;
            }
        }
    }

}
