/*
 * Finds the seven views of one ad row by id in the row layout and assigns them to the matching
 * ViewHolder fields. The snake_case ids tv_status, tv_viewmore and tv_paynow map to camelCase
 * fields. Each lookup is required, so a row layout missing any of these ids fails while the holder
 * is being built. unbind does nothing.
 */
package com.gallarex.ui.MyAds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class MyAdsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MyAdsAdapter$ViewHolder_ViewBinding(MyAdsAdapter.ViewHolder target, View source) {
    target.tvAdTitle = Utils.findRequiredViewAsType(source, R.id.tvAdTitle, "field 'tvAdTitle'", TextView.class);
    target.tvAdDescription = Utils.findRequiredViewAsType(source, R.id.tvAdDescription, "field 'tvAdDescription'", TextView.class);
    target.ivAdImage = Utils.findRequiredViewAsType(source, R.id.ivAdImage, "field 'ivAdImage'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvViewMore = Utils.findRequiredViewAsType(source, R.id.tv_viewmore, "field 'tvViewMore'", TextView.class);
    target.tvPayNow = Utils.findRequiredViewAsType(source, R.id.tv_paynow, "field 'tvPayNow'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
