/*
 * Shows the chosen images, local file paths or http(s) URLs, as 80dp thumbnails with a remove
 * icon, and adds a trailing add-image slot while fewer than four are chosen. getItemCount,
 * onBindViewHolder and the holder's click handler all treat position images.size() as that slot,
 * so changes to the list must be followed by a notify call for these to agree. Clicks only report
 * the intent to OnImageActionListener; the listener changes the list. onCreateViewHolder stores
 * the Context that binding uses.
 */
package com.gallarex.ui.post_service;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.picasso.Picasso;
import com.gallarex.R;
import com.gallarex.utils.AppLog;
import com.gallarex.utils.Utils;

import java.io.File;
import java.util.ArrayList;

public class UploadImageAdapter extends RecyclerView.Adapter<UploadImageAdapter.ViewHolder> {
    Context context;
    OnImageActionListener listener;
    /**
     * Shared with the caller, who changes it when the listener is told to add or remove.
     */
    private final ArrayList<String> images;

    public UploadImageAdapter(ArrayList<String> images, OnImageActionListener listener) {
        this.images = images;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(UploadImageAdapter.ViewHolder holder, int position) {

        // the slot after the last image is the add-image placeholder
        if (images.size() == position) {
            holder.imgRemove.setVisibility(View.GONE);
            // Cancels any Glide load still pending for this recycled view, so an old image can't
            // arrive over the placeholder drawn by Picasso.
            Glide.with(context).clear(holder.imgUpload);
            Picasso.get().load(R.drawable.icon_blank_image).into(holder.imgUpload);
        } else {
            holder.imgRemove.setVisibility(View.VISIBLE);
        // Any loading error is printed and the holder keeps its previous image.
        try {

            String image = images.get(position);
            Uri uri;

            if (image.toLowerCase().contains("http://") || image.toLowerCase().contains("https://"))
            {
                uri = Uri.parse(image);
                AppLog.e("UploadImageAdapter", "GetTarget");

            } else {
                uri = Uri.fromFile(new File(image));


            }

            // 80dp in pixels, and override decodes each image to that square size.
            int size = Utils.dpToPx(context.getResources().getDisplayMetrics(), 80);
            BaseRequestOptions<RequestOptions> optionsList = new RequestOptions();
            optionsList.override(size, size);
            optionsList.placeholder(R.drawable.app_icon);


            Glide.with(context).load(uri).apply(optionsList).into(holder.imgUpload);



        }catch (Exception e){
            e.printStackTrace();
        }}

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();

        View v = LayoutInflater.from(context).inflate(R.layout.item_image_upload, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {

        // one extra slot for the add-image placeholder while fewer than 4 images are chosen
        if (images.size() < 4)
            return images.size() + 1;
        else {
            return images.size();
        }

    }

    public interface OnImageActionListener {
        void onAddImageClick();

        void onRemoveImage(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgUpload)
        ImageView imgUpload;
        @BindView(R.id.imgRemove)
        ImageView imgRemove;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.imgUpload, R.id.imgRemove})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.imgRemove:
                    // The remove icon is hidden on the placeholder, so this only fires for real
                    // images; the position is passed as it is, NO_POSITION included.
                    listener.onRemoveImage(getAdapterPosition());
                    break;
                case R.id.imgUpload:
                    // Tapping a real thumbnail does nothing; only the placeholder slot asks for a
                    // new image.
                    if (images.size() == getAdapterPosition()) {
                        listener.onAddImageClick();
                    }
                    break;
            }
        }
    }
}
