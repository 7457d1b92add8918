/*
 * Shows a list of image locations as a RecyclerView of image tiles, with Picasso loading each path
 * into the tile's ImageView on bind. A caller may register an OnImageClickListener to learn which
 * path and position was tapped; with none registered, taps do nothing.
 */
package com.gallarex.ui.preview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.gallarex.R;

import java.util.ArrayList;

public class PreviewImageAdapter extends RecyclerView.Adapter<PreviewImageAdapter.ImageViewHolder> {
    /**
     * Held by reference, not copied; getItemCount reads its size on each call, so changes to the
     * list show only after the adapter is notified.
     */
    private ArrayList<String> imagePaths;
    private OnImageClickListener listener;

    public PreviewImageAdapter(ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ad_view_images, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        String imagePath = imagePaths.get(position);
        Picasso.get().load(imagePath).into(holder.imageView);

        // The handler captures the path and position from this bind but reads listener at click
        // time, so a listener set after binding still receives taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onImageClicked(imagePath, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    public interface OnImageClickListener {
        void onImageClicked(String imagePath, int position);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
        }
    }
}
