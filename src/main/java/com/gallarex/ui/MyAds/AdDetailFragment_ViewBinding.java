/*
 * Binds the ad-detail form's views into an AdDetailFragment. The constructor looks up each view in
 * source by resource id, casts it to the declared widget type and stores it in the matching target
 * field. Seven of the views (start date, end date, post button, the two "more" layouts, the video
 * upload image and the remove image) also get a DebouncingOnClickListener that forwards every
 * click to the single target.onClick, so that method must tell them apart by view id. If a
 * required id is missing from source, or has the wrong type, ButterKnife's Utils throws, and the
 * quoted description names the field in the error.
 */
package com.gallarex.ui.MyAds;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallarex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdDetailFragment_ViewBinding implements Unbinder {
    
    /**
     * Runs the lookups in order against source, so source must already be the inflated layout that
     * holds every id used here.
     */
    public AdDetailFragment_ViewBinding(AdDetailFragment target, View source) {
        // Reused for each clickable view: it is found once as a plain View, cast for the field,
        // and then given a listener.
        View view;
        target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edtAdTitle, "field 'edtTitle'", EditText.class);
        target.edtDetails = Utils.findRequiredViewAsType(source, R.id.edtAdDetails, "field 'edtDetails'", EditText.class);
        target.edtWinningPrice = Utils.findRequiredViewAsType(source, R.id.edtAdWinningPrice, "field 'edtWinningPrice'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_startdate, "field 'tvStartDate' and method 'onClick'");
        target.tvStartDate = Utils.castView(view, R.id.tv_startdate, "field 'tvStartDate'", TextView.class);
        // The debouncing listener drops a click that arrives right after another, so a double tap
        // calls target.onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_enddate, "field 'tvEndDate' and method 'onClick'");
        target.tvEndDate = Utils.castView(view, R.id.tv_enddate, "field 'tvEndDate'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The post button shares the same onClick as the date fields; the handler must branch on
        // v.getId().
        view = Utils.findRequiredView(source, R.id.btnPost, "field 'btnPost' and method 'onClick'");
        target.btnPost = Utils.castView(view, R.id.btnPost, "field 'btnPost'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click handler take the one-step find-and-cast path.
        target.rvAdImages = Utils.findRequiredViewAsType(source, R.id.rvAdImages, "field 'rvAdImages'", RecyclerView.class);
        target.skRange = Utils.findRequiredViewAsType(source, R.id.sk_adrange, "field 'skRange'", SeekBar.class);
        target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_rangevalue, "field 'tvRange'", TextView.class);
        // The layouts themselves, not their children, receive the click.
        view = Utils.findRequiredView(source, R.id.rlMore, "field 'rlMore' and method 'onClick'");
        target.rlMore = Utils.castView(view, R.id.rlMore, "field 'rlMore'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvMoreImg = Utils.findRequiredViewAsType(source, R.id.tvMoreImg, "field 'tvMoreImg'", TextView.class);
        target.tvAdRate = Utils.findRequiredViewAsType(source, R.id.tvAdRate, "field 'tvAdRate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlMorevideo, "field 'rlMoreVideo' and method 'onClick'");
        target.rlMoreVideo = Utils.castView(view, R.id.rlMorevideo, "field 'rlMoreVideo'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The id is R.id.rlvideoview but the field is flVideoView and the type is FrameLayout;
        // match fields by id, not by name, when the layout changes.
        target.flVideoView = Utils.findRequiredViewAsType(source, R.id.rlvideoview, "field 'flVideoView'", FrameLayout.class);
        // The field is named ivvideoview while the id is imgvideoUpload; its clicks reach
        // target.onClick like the others.
        view = Utils.findRequiredView(source, R.id.imgvideoUpload, "field 'ivvideoview' and method 'onClick'");
        target.ivvideoview = Utils.castView(view, R.id.imgvideoUpload, "field 'ivvideoview'", CircleImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remove image also routes to the shared onClick, where it is told apart by
        // R.id.imgRemove.
        view = Utils.findRequiredView(source, R.id.imgRemove, "field 'ivremove' and method 'onClick'");
        target.ivremove = Utils.castView(view, R.id.imgRemove, "field 'ivremove'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.cbDaily = Utils.findRequiredViewAsType(source, R.id.cb_paydaily, "field 'cbDaily'", CheckBox.class);
        target.cbHourly = Utils.findRequiredViewAsType(source, R.id.cb_payhourly, "field 'cbHourly'", CheckBox.class);
    }

    /**
     * Does nothing: fields set in the constructor stay on the target and listeners stay attached
     * after unbind.
     */
    @Override
    
    public void unbind() {
        
    }
}
