/*
 * Wires a provider row: each view the item holder uses is found by id and assigned to its field,
 * and seven of them also get a click listener that hands the tapped view to the holder's single
 * onClick, which routes by view id. Display-only views are found and cast in one step. Clickable
 * ones are found first so the same instance can receive both the field and the listener.
 */
package com.gallarex.ui.preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallarex.R;

public class PreviewListAdapter$ViewHolderITEM_ViewBinding implements Unbinder {
    @Override
    public void unbind() {
    }

    public PreviewListAdapter$ViewHolderITEM_ViewBinding(final PreviewListAdapter.ViewHolderITEM viewHolderITEM, View view) {
        // The description names both the field and the method, so a missing id reports every
        // binding that depends on that view.
        View nameView = Utils.findRequiredView(view, R.id.tvName, "field 'tvName' and method 'onClick'");
        // castView throws if the view found under this id is not a TextView.
        viewHolderITEM.tvName = Utils.castView(nameView, R.id.tvName, "field 'tvName'", TextView.class);
        // Taps arriving before the re-enable posted by the previous tap has run are ignored, so a
        // fast double tap reaches onClick once.
        nameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                viewHolderITEM.onClick(view2);
            }
        });
        viewHolderITEM.tvSubscribeText = Utils.findRequiredViewAsType(view, R.id.tvSubscribeText, "field 'tvSubscribeText'", TextView.class);
        viewHolderITEM.tvRating = Utils.findRequiredViewAsType(view, R.id.tvRating, "field 'tvRating'", TextView.class);
        // The distance text is clickable and goes to the same handler as the direction icon, which
        // routes both ids to one callback.
        View distanceView = Utils.findRequiredView(view, R.id.tv_distance, "field 'tvDistance' and method 'onClick'");
        viewHolderITEM.tvDistance = Utils.castView(distanceView, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        distanceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                viewHolderITEM.onClick(view2);
            }
        });
        // The rating container, bar and no-rating text get no listener; the adapter only toggles
        // and fills them.
        viewHolderITEM.llRating = Utils.findRequiredViewAsType(view, R.id.llRating, "field 'llRating'", LinearLayout.class);
        viewHolderITEM.ratingBar = Utils.findRequiredViewAsType(view, R.id.rating_provider, "field 'ratingBar'", RatingBar.class);
        viewHolderITEM.tvNoRating = Utils.findRequiredViewAsType(view, R.id.tvNoRating, "field 'tvNoRating'", TextView.class);
        // The star icon is both displayed and clickable, so it is found once and shared by the
        // field and the listener.
        View starView = Utils.findRequiredView(view, R.id.iv_star, "field 'ivStar' and method 'onClick'");
        viewHolderITEM.ivStar = Utils.castView(starView, R.id.iv_star, "field 'ivStar'", ImageView.class);
        starView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                viewHolderITEM.onClick(view2);
            }
        });
        viewHolderITEM.tvFollowers = Utils.findRequiredViewAsType(view, R.id.tvFollowers, "field 'tvFollowers'", TextView.class);
        View whatsappView = Utils.findRequiredView(view, R.id.iv_whatsapp, "field 'v_whatsapp' and method 'onClick'");
        viewHolderITEM.v_whatsapp = Utils.castView(whatsappView, R.id.iv_whatsapp, "field 'v_whatsapp'", ImageView.class);
        whatsappView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                viewHolderITEM.onClick(view2);
            }
        });
        View previewPicView = Utils.findRequiredView(view, R.id.iv_previewpic, "field 'ivPreviewPic' and method 'onClick'");
        viewHolderITEM.ivPreviewPic = Utils.castView(previewPicView, R.id.iv_previewpic, "field 'ivPreviewPic'", ImageView.class);
        previewPicView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                viewHolderITEM.onClick(view2);
            }
        });
        viewHolderITEM.ivBadge = Utils.findRequiredViewAsType(view, R.id.iv_badge, "field 'ivBadge'", ImageView.class);
        View callView = Utils.findRequiredView(view, R.id.iv_call, "field 'v_call' and method 'onClick'");
        viewHolderITEM.v_call = Utils.castView(callView, R.id.iv_call, "field 'v_call'", ImageView.class);
        callView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                viewHolderITEM.onClick(view2);
            }
        });
        View directionView = Utils.findRequiredView(view, R.id.iv_direction, "field 'v_direction' and method 'onClick'");
        // Assigned without a cast, so the holder's plain View field accepts whatever view type the
        // layout uses for this id.
        viewHolderITEM.v_direction = directionView;
        directionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                viewHolderITEM.onClick(view2);
            }
        });
    }
}
