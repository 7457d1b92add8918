package com.gallarex.ui.home;

import com.gallarex.R;
import com.gallarex.models.home.CategoryRes;
import com.gallarex.utils.AppLog;

import java.util.ArrayList;

public class OfferSliderAdapter extends ss.com.bannerslider.i.b {

    private final ArrayList<CategoryRes.Offers> offers;

    public OfferSliderAdapter(ArrayList<CategoryRes.Offers> offers) {
        this.offers = offers;
    }

    @Override
    public int a() {
        // The slide count equals the offer list size, so an empty list gives no slides.
        return offers.size();
    }

    @Override
    public void b(int position, ss.com.bannerslider.l.a imageView) {
        AppLog.e("hideImage", offers.get(position).getImage());
        // icon_blank_image is passed for both drawable arguments, together with the offer's image.
        imageView.a(offers.get(position).getImage(), R.drawable.icon_blank_image, R.drawable.icon_blank_image);
    }
}
