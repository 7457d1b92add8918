/*
 * Renders the user's own ads as rows showing title, description, status and first image. Taps on
 * "view more" and "pay now" are reported to an AdActionListener. The list belongs to the caller
 * and is held by reference, so the caller changes it and then notifies the adapter. Each image is
 * loaded from the base URL given to setImageUrl plus the first entry of the ad's image list, so
 * that URL should be set before rows bind.
 */
package com.gallarex.ui.MyAds;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.gallarex.R;
import com.gallarex.models.myads.MyAdListRes;
import com.gallarex.utils.AppLog;
import com.gallarex.utils.Utils;

import java.util.ArrayList;

public class MyAdsAdapter extends RecyclerView.Adapter<MyAdsAdapter.ViewHolder> {

    Context context;
    String imageUrl;
    ArrayList<MyAdListRes.MyAd> ads;
    AdActionListener listener;

    public MyAdsAdapter(AdActionListener listener, ArrayList<MyAdListRes.MyAd> ads) {
        this.ads = ads;
        this.listener = listener;
    }

    @Override
    public MyAdsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context captured here is reused in onBindViewHolder for resources and Glide, so
        // binding relies on a holder having been created first.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_myad, parent, false);
        return new MyAdsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyAdsAdapter.ViewHolder holder, int position) {

        MyAdListRes.MyAd ad = ads.get(position);

        holder.tvAdTitle.setText(ad.getTitle());
        holder.tvAdDescription.setText(ad.getDesc());
        holder.tvStatus.setText(ad.getStatus());

        // Only ads whose status equals Approved, ignoring case, show the pay button. Rows are
        // recycled, so the GONE branch is needed to hide the button again on reuse.
        if (ad.getStatus().equalsIgnoreCase("Approved")) {
            holder.tvPayNow.setVisibility(View.VISIBLE);
        } else {
            holder.tvPayNow.setVisibility(View.GONE);
        }

        try {
            // The same size is used for width and height, so Glide loads a square image.
            int iconSize = (int) context.getResources().getDimension(R.dimen.size_list_adimage);
            int iconSizePx = Utils.dpToPx(context.getResources()
                    .getDisplayMetrics(), iconSize);
            BaseRequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.app_icon);
            options.override(iconSizePx, iconSizePx);

            String[] images = ad.getImageList();
            // With an empty image list no load is started.
            if (images.length > 0) {
                Log.e("AdsAdapter", images[0]);
                Glide.with(context).load(imageUrl + images[0]).apply(options).into(holder.ivAdImage);
            }

        } catch (Exception e) {
            // Any failure in sizing or loading is printed, and the text already set on the row
            // stays.
            e.printStackTrace();
        }
    }

    public void setImageUrl(String url) {
        imageUrl = url;
    }


    @Override
    public int getItemCount() {
        return ads.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tvAdTitle)
        TextView tvAdTitle;
        @BindView(R.id.tvAdDescription)
        TextView tvAdDescription;
        @BindView(R.id.ivAdImage)
        ImageView ivAdImage;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_viewmore)
        TextView tvViewMore;
        @BindView(R.id.tv_paynow)
        TextView tvPayNow;
        @BindView(R.id.llMain)
        LinearLayout llMain;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            tvViewMore.setOnClickListener(this);
            tvPayNow.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A holder whose row is being removed or not yet laid out reports NO_POSITION, and
            // using that as an index would fail, so the click is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (view.getId()) {
                case R.id.tv_viewmore:
                    AppLog.e("AdsAdapter", "Videourrlllllll: " + ads.get(getAdapterPosition()).getVideourl());
                    listener.onViewMoreClick(ads.get(getAdapterPosition()));
                    break;
                case R.id.tv_paynow:
                    listener.onPayNowClick(ads.get(getAdapterPosition()));
                    break;
            }
        }
    }

    /**
     * Both callbacks receive the ad at the clicked row's current position.
     */
    public interface AdActionListener {
        void onPayNowClick(MyAdListRes.MyAd ad);

        void onViewMoreClick(MyAdListRes.MyAd ad);
    }
}
