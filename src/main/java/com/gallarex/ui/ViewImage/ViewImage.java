/*
 * Shows one image full screen in a zoomable PhotoView, with a back icon that acts like the system
 * back button. onCreate sets the layout before init runs, because init binds the views with
 * ButterKnife and they must already exist. init then reads the "image" extra and turns it into a
 * Uri. It hands that Uri to Glide, which loads it into the PhotoView and shows the app icon while
 * loading.
 */
package com.gallarex.ui.ViewImage;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.gallarex.R;
import com.gallarex.ui.BaseActivity;
import com.gallarex.utils.AppLog;

import java.io.File;

public class ViewImage extends BaseActivity implements View.OnClickListener {

    /**
     * Tag for every AppLog entry this screen writes.
     */
    String logTag3 = "ViewImageActivity";
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.imgView)
    PhotoView imgView;

    String imagePath;
    Uri imageUri;

    private void init() {
        ButterKnife.bind(this);

        imgBack.setOnClickListener(this);

        // The "image" extra holds either a web address or a local file path.
        imagePath = getIntent().getStringExtra("image");
        if (imagePath.contains("http")) {
            imageUri = Uri.parse(imagePath);
        } else {
            File imgFile = new File(imagePath);
            imageUri = Uri.fromFile(imgFile);
        }

        AppLog.e(logTag3, imagePath);
        // Only exceptions thrown while the request is built land in this catch. Failures that
        // Glide reports later, during the asynchronous load, never reach it.
        try {
            Glide.with(this)
                    .load(imageUri)
                    .apply(new RequestOptions().placeholder(R.drawable.app_icon).dontAnimate())
                    .into(imgView);
        } catch (Exception e) {
            AppLog.e(logTag3, e.getMessage());
        }
    }


    @Override
    public void onClick(View v) {
        // Only the back icon registers this listener, so the single case covers every click it
        // receives.
        switch (v.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_view);
        // Must follow setContentView, since the views that init binds come from that layout.
        init();
    }
}
