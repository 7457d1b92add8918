/*
 * Lists image paths in a RecyclerView, adding one blank trailing slot while fewer than four images
 * are present. Each path is loaded with Glide, either as a URL or as a local file, at a fixed 80
 * dp square. Cell taps go to an OnImageActionListener and only while the editable flag is set:
 * upload only from the slot at position images.size(), remove with the tapped position. The path
 * list is the caller's own list object, read directly on every bind and count.
 */
package com.gallarex.ui.MyAds;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.picasso.Picasso;
import com.gallarex.R;
import com.gallarex.utils.AppLog;
import com.gallarex.utils.Utils;

import java.io.File;
import java.util.ArrayList;

public class UploadImageAdapter extends RecyclerView.Adapter<UploadImageAdapter.ViewHolder> {
  /**
   * Used by reference, so size and contents are read fresh on each bind, count and click.
   */
  private final ArrayList<String> images;
  Context context;
  OnImageActionListener listener;
  boolean editable;

  public UploadImageAdapter(ArrayList<String> images, OnImageActionListener listener, boolean editable) {
    this.images = images;
    this.listener = listener;
    this.editable = editable;
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

    // the slot after the last image is left blank
    if (images.size() == position) {
      viewHolder.imgRemove.setVisibility(View.GONE);
      viewHolder.imgUpload.setVisibility(View.GONE);
      // Loading the blank drawable replaces any image left in a recycled cell that is now the
      // trailing slot.
      Picasso.get().load(R.drawable.icon_blank_image).into(viewHolder.imgUpload);
    } else {

      // The remove button appears only in editable mode, on image cells.
      if (editable) {
        viewHolder.imgRemove.setVisibility(View.VISIBLE);
      } else {
        viewHolder.imgRemove.setVisibility(View.GONE);
      }
      viewHolder.imgUpload.setVisibility(View.VISIBLE);
      try {
        Uri bitmapToShow;
        String imagePath = images.get(position);

        if (imagePath.toLowerCase().contains("http://") || imagePath.contains("https://")) {
          bitmapToShow = Uri.parse(imagePath);
          AppLog.e("UploadImageAdapter", "GetTarget");
        } else {
          bitmapToShow = Uri.fromFile(new File(imagePath));
        }
        // The same dp value serves as both width and height, so Glide scales each image to a
        // square.
        int radius = 80;

        // context is set in onCreateViewHolder, which runs for a holder before it is first bound.
        final int imageWidthInPX = Utils.dpToPx(context.getResources().getDisplayMetrics(), radius);
        final int imageheightInPX = Utils.dpToPx(context.getResources().getDisplayMetrics(), radius);

        RequestOptions options = new RequestOptions();
        options.override(imageWidthInPX, imageheightInPX);
        // The placeholder shows until the load finishes.
        options.placeholder(R.drawable.app_icon);
        Glide.with(context).load(bitmapToShow).apply(options).into(viewHolder.imgUpload);

      } catch (Exception e) {
        // A failed load is only printed; the cell keeps whatever it showed before.
        e.printStackTrace();
      }
    }
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Stored for onBindViewHolder, which needs resources and a Glide context.
    context = parent.getContext();
    View view = LayoutInflater.from(context).inflate(R.layout.item_image_upload, parent, false);
    return new ViewHolder(view);
  }

  public void setEditable(boolean editable) {
    // Only the flag changes, so cells already bound keep their remove visibility until they are
    // rebound.
    this.editable = editable;
  }

  // one extra slot while fewer than four images are set
  @Override
  public int getItemCount() {
    // With 3 images the count is 4 and position 3 is the blank slot. With 4 images the count is 4
    // and there is no blank slot.
    if (images.size() < 4)
      return images.size() + 1;
    else
      return images.size();
  }

  /**
   * Implemented by the caller; the adapter calls it only while editable is true.
   */
  public interface OnImageActionListener {

    void onUploadClick();

    void onRemoveClick(int pos);
  }

  public class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.imgUpload)
    ImageView imgUpload;

    @BindView(R.id.imgRemove)
    ImageView imgRemove;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      // Fills both image fields and wires their clicks to onClick through the generated binding.
      ButterKnife.bind(this, itemView);
    }

    @OnClick({R.id.imgUpload, R.id.imgRemove})
    public void onClick(View view) {
      switch (view.getId()) {

        case R.id.imgUpload:
          // getAdapterPosition equals images.size() only on the trailing blank slot, so taps on
          // real images never request an upload.
          if (editable) {
            if (images.size() == getAdapterPosition())
              listener.onUploadClick();
          }
          break;

        case R.id.imgRemove:
          if (editable) {
            // For image cells the adapter position matches the index in images, so the listener
            // can remove by that index.
            listener.onRemoveClick(getAdapterPosition());
          }
          break;
      }
    }
  }

}
