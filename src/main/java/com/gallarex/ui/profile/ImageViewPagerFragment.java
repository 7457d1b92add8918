/*
 * Fragment that shows one image, loaded by Glide from the "url" argument into the bound image
 * view, with the profile icon shown while loading and on failure.
 */
package com.gallarex.ui.profile;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.gallarex.R;
import com.gallarex.ui.BaseFragment;

public class ImageViewPagerFragment extends BaseFragment {
    @BindView(R.id.image)
    ImageView image;

    /**
     * Views are bound first because image is null until ButterKnife assigns it. Glide is also
     * asked for a thumbnail at 10% size to show before the full image.
     */
    private void loadImage(View view) {
        ButterKnife.bind(this, view);
        int page = getArguments().getInt("page", 1);
        String url = getArguments().getString("url", "");

        Drawable placeholder_icon = view.getContext().getResources().getDrawable(R.drawable.icon_my_profile);
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder_icon)
                .error(placeholder_icon);
        RequestBuilder<Drawable> thumb = Glide.with(view.getContext()).load(url).apply(options);
        thumb.thumbnail(0.1f);

        thumb.into(image);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        inflater = LayoutInflater.from(inflater.getContext());
        View rootView = inflater.inflate(R.layout.fragment_image_view_pager, container, false);
        loadImage(rootView);

        return rootView;
    }
}
