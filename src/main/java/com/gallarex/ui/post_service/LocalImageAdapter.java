/*
 * Shows a list of local image file paths as 50dp thumbnails in a RecyclerView and reports a tapped
 * path through ImageSelectListener. onCreateViewHolder stores the parent's Context, and
 * onBindViewHolder then uses it to size and load each thumbnail with Glide, so binding relies on a
 * holder having been created first. Each holder's click handler reads the path at its current
 * adapter position from the same list that getItemCount counts.
 */
package com.gallarex.ui.post_service;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.gallarex.R;
import com.gallarex.utils.Utils;

import java.io.File;
import java.util.ArrayList;

public class LocalImageAdapter extends RecyclerView.Adapter<LocalImageAdapter.ImageViewHolder> {

    /**
     * List shared with the caller and only read here; if the caller changes it, the adapter must
     * be notified so counts and positions stay in step.
     */
    ArrayList<String> images;

    ImageSelectListener listener;
    private Context context;

    public LocalImageAdapter(ImageSelectListener listener, ArrayList<String> images) {
        this.listener = listener;
        this.images = images;
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {

        String image_path = images.get(position);
        // Each entry is treated as a filesystem path, and Uri.fromFile turns it into a file uri
        // for Glide.
        Uri uri = Uri.fromFile(new File(image_path));

        // Any exception during sizing or loading is swallowed, which leaves the holder showing
        // whatever it showed before.
        try {
            {
                // 50dp is converted to pixels for the current display, and override makes Glide
                // decode to a square of that size instead of the full image.
                int size = Utils.dpToPx(context.getResources().getDisplayMetrics(), 50);
                BaseRequestOptions<RequestOptions> optionsList = new RequestOptions();
                optionsList.placeholder(R.drawable.app_icon);
                optionsList.override(size, size);

                Glide.with(context).load(uri).apply(optionsList).into(holder.imageView);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        context = parent.getContext();

        View v = LayoutInflater.from(context).inflate(R.layout.item_image_upload, parent, false);

        return new ImageViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public interface ImageSelectListener {
        void onImageSelected(String path);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imgUpload);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A holder whose item was removed or is waiting for layout reports NO_POSITION
                    // (-1), and images.get(-1) would throw.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    LocalImageAdapter adapter = getOuterAdapter();
                    // The path is read at tap time, not bind time, so it follows the item if
                    // positions shifted since binding.
                    adapter.listener.onImageSelected(images.get(getAdapterPosition()));
                }
            });

        }

        final LocalImageAdapter getOuterAdapter() {
            return LocalImageAdapter.this;
        }

    }
}
