/*
 * Connects a HomeFragment to its inflated layout. It looks up required views by id, stores them in
 * the fragment's fields, and sends clicks from five views to the single HomeFragment.onClick,
 * which has to tell them apart by view id. ButterKnife's Utils lookups throw if an id is missing
 * or has the wrong view type, so the layout must contain every id used here. The constructor must
 * run after inflation and before the fragment reads these fields.
 */
package com.gallarex.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallarex.R;

import ss.com.bannerslider.Slider;

public class HomeFragment_ViewBinding implements Unbinder {
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", Slider.class);
        target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rvCategory, "field 'rvCategory'", RecyclerView.class);
        target.tvChatCount = Utils.findRequiredViewAsType(source, R.id.tvChatCount, "field 'tvChatCount'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_switchapp, "field 'tvSwitchApp' and method 'onClick'");
        target.tvSwitchApp = Utils.castView(view, R.id.tv_switchapp, "field 'tvSwitchApp'", TextView.class);
        // DebouncingOnClickListener ignores further clicks until a reset it posts to the main
        // thread has run. A quick double tap therefore reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_switchbizz, "field 'tvSwitchBizz' and method 'onClick'");
        target.tvSwitchBizz = Utils.castView(view, R.id.tv_switchbizz, "field 'tvSwitchBizz'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // btnPost, llMyPost and llChat get only a listener and no field. The fragment sees them
        // only as the View passed to onClick.
        view = Utils.findRequiredView(source, R.id.btnPost, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llMyPost, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llChat, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * unbind leaves the fields and listeners as they are; it clears nothing.
     */
    @Override
    public void unbind() {
    }
}
