package com.gallarex.ui.profile;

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
import com.bumptech.glide.request.RequestOptions;
import com.gallarex.R;
import com.gallarex.utils.Utils;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows the profile's images, each with a remove icon. Adding images is done outside the list, so
 * there is no add-image slot.
 */
public class UploadImageAdapter extends RecyclerView.Adapter<UploadImageAdapter.ViewHolder> {
    Context context;
    ImageRemoveListener listener;
    private final ArrayList<String> images;

    public UploadImageAdapter(ArrayList<String> images, ImageRemoveListener listener) {
        this.images = images;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(UploadImageAdapter.ViewHolder holder, int position) {
        String image = images.get(position);
        Uri uri;
        // Entries with an http or https prefix load as remote URIs, anything else as a local file.
        if (image.toLowerCase().contains("http://") || image.toLowerCase().contains("https://")) {
            uri = Uri.parse(image);
        } else {
            uri = Uri.fromFile(new File(image));
        }
        int size = Utils.dpToPx(context.getResources().getDisplayMetrics(), 80);
        RequestOptions options = new RequestOptions();
        options.override(size, size);
        options.placeholder(R.drawable.app_icon);
        Glide.with(context).load(uri).apply(options).into(holder.imgUpload);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.item_image_upload, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public interface ImageRemoveListener {
        void onImageRemoved(int position);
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

        @OnClick(R.id.imgRemove)
        public void onClick(View view) {
            // The listener removes the entry from the same list this adapter holds.
            listener.onImageRemoved(getAdapterPosition());
        }
    }
}
