/*
 * Adapts a list of ads into rows that show title, description, winning price and a thumbnail of
 * the first image. Rows are inflated in onCreateViewHolder, which also records the context that
 * onBindViewHolder uses for image loading. Each holder forwards taps on its llMain container to
 * the OnAdClickListener, passing the ad at its current adapter position. setImageBaseUrl should be
 * called before rows bind, since every image URL is that base plus a file name.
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
import com.gallarex.models.myads.AdListRes;
import com.gallarex.utils.Utils;

import java.util.ArrayList;

public class AdListAdapter extends RecyclerView.Adapter<AdListAdapter.ViewHolder> {

    /**
     * Taken from the parent on each onCreateViewHolder, so it is set before any bind call that
     * uses it.
     */
    Context context;
    /**
     * The caller's list is held directly, not copied; getItemCount and clicks read it live.
     */
    ArrayList<AdListRes.MyAd> ads;
    String imageBaseUrl;
    OnAdClickListener listener;

    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context=parent.getContext();
        View view= LayoutInflater.from(this.context).inflate(R.layout.item_ad,parent,false);
        return new ViewHolder(view);
    }

    
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AdListRes.MyAd ad=this.ads.get(position);
        holder.tvAdTitle.setText(ad.getTitle());
        holder.tvAdDescription.setText(ad.getDesc());
        holder.tvAdWinningPrice.setText(ad.getWinningPrice());
        try{
            int dimens=Utils.dpToPx(context.getResources().getDisplayMetrics(), (int) context.getResources().getDimension(R.dimen.size_list_adimage));
            BaseRequestOptions requestOptions=new RequestOptions();
            requestOptions.placeholder(R.drawable.app_icon);
            requestOptions.override(dimens,dimens);
            String [] imageList=ad.getImageList();
            if(imageList.length>0){
                Log.e("AdsAdapter",imageList[0]);
                // Only the first image is shown; an ad with no images keeps whatever the recycled
                // holder's image view held before.
                Glide.with(this.context).load(this.imageBaseUrl+imageList[0]).apply(requestOptions).into(holder.ivAdImage);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public AdListAdapter(OnAdClickListener listener, ArrayList<AdListRes.MyAd> ads) {
        this.ads = ads;
        this.listener=listener;
    }

    
    @Override
    public int getItemCount() {
        return this.ads.size();
    }

    public void setImageBaseUrl(String imageBaseUrl) {
        this.imageBaseUrl = imageBaseUrl;
    }

    /**
     * Declared as an inner class so onClick can reach the adapter's listener and ads.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{


        @BindView(R.id.tvAdTitle)
        TextView tvAdTitle;
        @BindView(R.id.tvAdDescription)
        TextView tvAdDescription;
        @BindView(R.id.ivAdImage)
        ImageView ivAdImage;
        @BindView(R.id.tvAdWinningPrice)
        TextView tvAdWinningPrice;
        @BindView(R.id.llMain)
        LinearLayout llMain;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            llMain.setOnClickListener(this);
        }

        
        @Override
        public void onClick(View v) {
            // A holder being removed or rebound can report NO_POSITION, and that tap is ignored
            // rather than indexing ads with -1.
            if(v.getId()==R.id.llMain && this.getAdapterPosition()!=RecyclerView.NO_POSITION){
                listener.onAdClick(ads.get(this.getAdapterPosition()));
            }
        }
    }

    public interface OnAdClickListener {
        void onAdClick(AdListRes.MyAd item);
    }
}
