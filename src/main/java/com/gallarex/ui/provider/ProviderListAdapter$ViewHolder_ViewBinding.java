package com.gallarex.ui.provider;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.d_2;

import com.gallarex.R;

public class ProviderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ProviderListAdapter$ViewHolder_ViewBinding(final ProviderListAdapter.ViewHolder holder, View source) {
    holder.imgOnlineOffline = d_2.d(source, R.id.imgOnlineOffline,
        "field 'imgOnlineOffline'", ImageView.class);
    holder.imgBidUser = d_2.d(source, R.id.imgBidUser,
        "field 'imgBidUser'", ImageView.class);
    holder.tvName = d_2.d(source, R.id.tvName,
        "field 'tvName'", TextView.class);
    holder.ratingBarBidUser = d_2.d(source, R.id.ratingBarBidUser,
        "field 'ratingBarBidUser'", AppCompatRatingBar.class);
    holder.tvReviews = d_2.d(source, R.id.tvReviews,
        "field 'tvReviews'", TextView.class);
    holder.llRating = d_2.d(source, R.id.llRating,
        "field 'llRating'", LinearLayout.class);
    holder.tvNoRating = d_2.d(source, R.id.tvNoRating,
        "field 'tvNoRating'", TextView.class);
    View view;
    view = d_2.c(source, R.id.btnUnlockContact, "field 'btnUnlock' and method 'onClick'");
    holder.btnUnlock = d_2.b(view, R.id.btnUnlockContact, "field 'btnUnlock'", Button.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View clicked) {
        holder.onClick(clicked);
      }
    });
    holder.tvPrice = d_2.d(source, R.id.tv_price,
        "field 'tvPrice'", TextView.class);
    holder.rlWhatsapp =  d_2.c(source, R.id.rl_wtsp,
        "field 'rlWhatsapp'");
    view = d_2.c(source, R.id.btnWhatsappContact, "field 'btnWhatsapp' and method 'onClick'");
    holder.btnWhatsapp = d_2.b(view, R.id.btnWhatsappContact, "field 'btnWhatsapp'", TextView.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View clicked) {
        holder.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
