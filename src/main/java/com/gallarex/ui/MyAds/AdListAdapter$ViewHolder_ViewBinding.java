/*
 * Binds the four text and image views and the llMain row container of an ad list row into an
 * AdListAdapter.ViewHolder by id. Missing or mistyped ids make ButterKnife's Utils throw during
 * construction.
 */
package com.gallarex.ui.MyAds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class AdListAdapter$ViewHolder_ViewBinding implements Unbinder {
    
    public AdListAdapter$ViewHolder_ViewBinding(AdListAdapter.ViewHolder target, View source) {
        target.tvAdTitle = Utils.findRequiredViewAsType(source, R.id.tvAdTitle, "field 'tvAdTitle'", TextView.class);
        target.tvAdDescription = Utils.findRequiredViewAsType(source, R.id.tvAdDescription, "field 'tvAdDescription'", TextView.class);
        target.ivAdImage = Utils.findRequiredViewAsType(source, R.id.ivAdImage, "field 'ivAdImage'", ImageView.class);
        target.tvAdWinningPrice = Utils.findRequiredViewAsType(source, R.id.tvAdWinningPrice, "field 'tvAdWinningPrice'", TextView.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    }

    /**
     * Clears nothing; holder fields keep their views.
     */
    @Override
    
    public void unbind() {
        
    }
}
