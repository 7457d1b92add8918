/*
 * Shows one preview image. onCreateView inflates the layout, binds the image view through
 * ButterKnife, and then loads the URL from the fragment arguments into it with Glide.
 */
package com.gallarex.ui.preview;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gallarex.R;
import com.gallarex.ui.BaseFragment;

public class ImageViewPagerFragment extends BaseFragment {


    @BindView(R.id.image)
    ImageView image;

    /**
     * Requires arguments to be set; a missing "url" key yields an empty string. The same profile
     * drawable is shown as the placeholder while loading and as the image when loading fails.
     */
    private void loadImage(View view) {
        ButterKnife.bind(this, view);
        getArguments().getInt("page", 1);
        String url = getArguments().getString("url", "");
        Log.e("ImageViewPreivew", "url : " + url);
        Drawable placeHolder = view.getContext().getResources().getDrawable(R.drawable.icon_my_profile);
        RequestOptions options = new RequestOptions().placeholder(placeHolder).error(placeHolder);
        Glide
                .with(view.getContext())
                .load(url)
                .apply(options)
                .into(image);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_image_preview, container, false);
        loadImage(view);
        return view;
    }

}
