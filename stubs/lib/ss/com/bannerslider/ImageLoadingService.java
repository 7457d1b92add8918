package ss.com.bannerslider;

import android.widget.ImageView;

/**
 * Stand-in for ss.com.bannerslider's ImageLoadingService (com.ss.bannerslider:bannerslider, not
 * served by the Maven registry): the app's image loader that Slider uses to fill each slide.
 */
public interface ImageLoadingService {

    void loadImage(String url, int placeHolder, int errorDrawable, ImageView imageView);
}
