/*
 * Feeds the offers list to a banner slider, one slide per offer. Each slide binds the offer's
 * image string and uses icon_blank_image for both fallback drawables. The list is held by
 * reference, so later changes to it change what the slider reports.
 */
package com.gallarex.ui.home;

import com.gallarex.R;
import com.gallarex.models.home.CategoryRes;
import com.gallarex.utils.AppLog;

import java.util.ArrayList;

public class OfferSliderAdapter extends ss.com.bannerslider.adapters.SliderAdapter {

    private final ArrayList<CategoryRes.Offers> offers;

    public OfferSliderAdapter(ArrayList<CategoryRes.Offers> offers) {
        this.offers = offers;
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    @Override
    public void onBindImageSlide(int position, ss.com.bannerslider.viewholder.ImageSlideViewHolder imageView) {
        AppLog.e("hideImage", offers.get(position).getImage());
        imageView.bindImageSlide(offers.get(position).getImage(), R.drawable.icon_blank_image, R.drawable.icon_blank_image);
    }
}
