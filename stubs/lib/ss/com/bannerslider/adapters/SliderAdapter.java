package ss.com.bannerslider.adapters;

import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

/**
 * Stand-in for ss.com.bannerslider's SliderAdapter (com.ss.bannerslider:bannerslider, not served
 * by the Maven registry): tells a Slider how many slides it has and binds each one.
 */
public abstract class SliderAdapter {

    public abstract int getItemCount();

    public abstract void onBindImageSlide(int position, ImageSlideViewHolder imageSlideViewHolder);
}
