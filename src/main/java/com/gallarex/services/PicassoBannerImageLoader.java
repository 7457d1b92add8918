/*
 * Adapts the banner slider's image-loading interface to Picasso. The image is stretched to fill
 * the view, with a placeholder while loading and an error drawable on failure. The context given
 * to the constructor is not stored.
 */
package com.gallarex.services;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import ss.com.bannerslider.ImageLoadingService;

public class PicassoBannerImageLoader implements ImageLoadingService {
    public PicassoBannerImageLoader(Context context) {
    }

    @Override
    public void loadImage(String path, int default_drawable, int error_drawable, ImageView imageView) {
        // FIT_XY ignores the aspect ratio so banners fill the slider exactly.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Picasso picasso = Picasso.get();
        RequestCreator requestCreator = picasso.load(path);
        requestCreator.placeholder(default_drawable);
        requestCreator.error(error_drawable);
        requestCreator.into(imageView);
    }
}
