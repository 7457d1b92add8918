/*
 * Binds each view field of ProviderListAdapter.ViewHolder to its view in the item layout, looking
 * each one up by id. It also routes taps on the unlock and WhatsApp buttons to the holder's
 * onClick through a debouncing listener.
 */
package com.gallarex.ui.provider;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallarex.R;

public class ProviderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Each required lookup throws IllegalStateException, naming the field in its description, when
   * the id is missing from the item view or the view is not of the expected type.
   */
  public ProviderListAdapter$ViewHolder_ViewBinding(final ProviderListAdapter.ViewHolder holder, View source) {
    holder.imgOnlineOffline = Utils.findRequiredViewAsType(source, R.id.imgOnlineOffline,
        "field 'imgOnlineOffline'", ImageView.class);
    holder.imgBidUser = Utils.findRequiredViewAsType(source, R.id.imgBidUser,
        "field 'imgBidUser'", ImageView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tvName,
        "field 'tvName'", TextView.class);
    holder.ratingBarBidUser = Utils.findRequiredViewAsType(source, R.id.ratingBarBidUser,
        "field 'ratingBarBidUser'", AppCompatRatingBar.class);
    holder.tvReviews = Utils.findRequiredViewAsType(source, R.id.tvReviews,
        "field 'tvReviews'", TextView.class);
    holder.llRating = Utils.findRequiredViewAsType(source, R.id.llRating,
        "field 'llRating'", LinearLayout.class);
    holder.tvNoRating = Utils.findRequiredViewAsType(source, R.id.tvNoRating,
        "field 'tvNoRating'", TextView.class);
    View view;
    // The button is looked up once, and that single instance is both cast into the field and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btnUnlockContact, "field 'btnUnlock' and method 'onClick'");
    holder.btnUnlock = Utils.castView(view, R.id.btnUnlockContact, "field 'btnUnlock'", Button.class);
    // DebouncingOnClickListener ignores further debounced clicks until the main thread has handled
    // the current one, so a quick double tap triggers only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        holder.onClick(clicked);
      }
    });
    holder.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price,
        "field 'tvPrice'", TextView.class);
    // The WhatsApp row is stored as a plain View, so no type check is done.
    holder.rlWhatsapp =  Utils.findRequiredView(source, R.id.rl_wtsp,
        "field 'rlWhatsapp'");
    view = Utils.findRequiredView(source, R.id.btnWhatsappContact, "field 'btnWhatsapp' and method 'onClick'");
    holder.btnWhatsapp = Utils.castView(view, R.id.btnWhatsappContact, "field 'btnWhatsapp'", TextView.class);
    // Both buttons share holder.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        holder.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
