/*
 * Shows a horizontal strip of job photos. Each row inflates item_image_upload and loads the
 * record's image URL with Glide into a fixed square. Taps are reported back through
 * OnImageClickListener with the tapped record. The list is kept by reference, so when the owner
 * adds to it and calls notifyDataSetChanged the rows follow without a new adapter.
 */
package com.gallarex.ui.provider_ui.job_details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gallarex.R;
import com.gallarex.models.jobRequest.JobDetailRes;
import com.gallarex.utils.Utils;

import java.util.ArrayList;

public class JobDetailAdapter extends RecyclerView.Adapter<JobDetailAdapter.ImageViewHolder> {

    private Context context;

    OnImageClickListener listener;
    ArrayList<JobDetailRes.image> images;

    public JobDetailAdapter(OnImageClickListener listener, ArrayList<JobDetailRes.image> images) {
        this.listener = listener;
        this.images = images;
    }

    public interface OnImageClickListener{
        void onImageClick(JobDetailRes.image item);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context comes from the parent here and is reused by onBindViewHolder, which
        // RecyclerView only calls for holders already created.
        context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_image_upload, parent, false);
        return new ImageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {

        String img = images.get(position).getImage();
        // An empty URL skips the load and clears the holder's current image.
        if (!img.equalsIgnoreCase("")) {
            // 80 is in dp. Utils.dpToPx turns it into pixels for this display, and override asks
            // Glide for an image of that size on both sides.
            int width = 80;
            int size = Utils.dpToPx(context.getResources().getDisplayMetrics(), width);
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.app_icon);
            options.override(size, size);
            Glide.with(context).load(img).apply(options).into(holder.imageView);
        } else {
            // Clearing matters because holders are recycled: a load still pending for the item
            // this holder showed before could otherwise land in this row.
            Glide.with(context).clear(holder.imageView);
            holder.imageView.setImageResource(R.drawable.app_icon);
        }

    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imgUpload);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // The holder can have no adapter position while items are being changed, and
                    // indexing the list with NO_POSITION would fail, so the tap is dropped.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onImageClick(images.get(position));
                }
            });
        }
    }
}
