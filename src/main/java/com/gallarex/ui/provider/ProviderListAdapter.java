/*
 * Shows a list of providers in a RecyclerView, one row per element of the list it was given. Each
 * row shows the provider's name, rating, review count and price, plus either an unlock button or
 * the unlocked phone number. Taps are reported to an OnProviderActionListener: tapping the unlock
 * button or the row itself asks to unlock, and tapping the phone number asks for WhatsApp.
 */
package com.gallarex.ui.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallarex.R;
import com.gallarex.models.provider.ProviderListRes;

import java.util.ArrayList;

public class ProviderListAdapter extends RecyclerView.Adapter<ProviderListAdapter.ViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder; onBindViewHolder reads it for string resources,
     * which relies on RecyclerView creating a holder before binding one.
     */
    Context context;
    /**
     * The caller's list itself, held by reference; positions from getAdapterPosition index
     * straight into it.
     */
    ArrayList<ProviderListRes.Provider> providers;
    OnProviderActionListener listener;

    public ProviderListAdapter(OnProviderActionListener listener, ArrayList<ProviderListRes.Provider> providers) {
        this.listener = listener;
        this.providers = providers;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ProviderListRes.Provider provider = providers.get(position);
        holder.tvName.setText(provider.getProviderName());

        // Only an unlock value of exactly 1 reveals the phone number; any other value shows the
        // unlock button.
        if (provider.getUnlock() == 1){
            holder.btnWhatsapp.setText(" "+provider.getProviderPhone());
            holder.btnUnlock.setVisibility(View.GONE);
            holder.rlWhatsapp.setVisibility(View.VISIBLE);

        }else{
            // Both branches set both visibilities because recycled holders keep the state of the
            // row they showed before.
            holder.btnUnlock.setText(context.getString(R.string.lbl_view_phonenumber));
            holder.rlWhatsapp.setVisibility(View.GONE);
            holder.btnUnlock.setVisibility(View.VISIBLE);
        }

        // An average of 0 is treated as unrated and shows the "no rating" label in place of the
        // stars.
        if (provider.getAverageRating() == 0) {
            holder.llRating.setVisibility(View.GONE);
            holder.tvNoRating.setVisibility(View.VISIBLE);
        } else {
            holder.llRating.setVisibility(View.VISIBLE);
            holder.tvNoRating.setVisibility(View.GONE);
            // For example, 12 reviews show as "(12)".
            holder.tvReviews.setText("(" + provider
                    .getNoOfReview() + ")");
            holder.ratingBarBidUser.setRating(provider.getAverageRating());
        }
        // The price text is a leading space, then the currency string, then the price.
        holder.tvPrice.setText(" "+context.getString(R.string.currency) + provider.getPrice());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView =
                LayoutInflater.from(context).inflate(R.layout.item_provider, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return providers.size();
    }

    /**
     * Callbacks through which rows report which provider the user wants to unlock or contact.
     */
    public interface OnProviderActionListener {
        void onUnlockRequested(ProviderListRes.Provider provider);

        void onWhatsappRequested(ProviderListRes.Provider provider);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgOnlineOffline)
        ImageView imgOnlineOffline;
        @BindView(R.id.imgBidUser)
        ImageView imgBidUser;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.ratingBarBidUser)
        AppCompatRatingBar ratingBarBidUser;
        @BindView(R.id.tvReviews)
        TextView tvReviews;
        @BindView(R.id.llRating)
        LinearLayout llRating;
        @BindView(R.id.tvNoRating)
        TextView tvNoRating;
        @BindView(R.id.btnUnlockContact)
        Button btnUnlock;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.rl_wtsp)
        View rlWhatsapp;
        @BindView(R.id.btnWhatsappContact)
        TextView btnWhatsapp;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A tap anywhere on the row also asks to unlock, even when the provider is already
            // unlocked.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A holder being removed or laid out can report NO_POSITION (-1), and
                    // providers.get(-1) would throw, so such taps are dropped.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    listener.onUnlockRequested(providers.get(getAdapterPosition()));
                }
            });
        }

        /**
         * Bound through the generated ViewHolder binding; the view id decides which listener
         * method receives the provider at this row.
         */
        @OnClick({R.id.btnUnlockContact, R.id.btnWhatsappContact})
        public void onClick(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (view.getId()) {
                case R.id.btnUnlockContact:
                    listener.onUnlockRequested(providers.get(getAdapterPosition()));
                    break;
                case R.id.btnWhatsappContact:
                    listener.onWhatsappRequested(providers.get(getAdapterPosition()));
                    break;
            }
        }
    }
}
