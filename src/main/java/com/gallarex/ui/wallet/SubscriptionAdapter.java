/*
 * Shows subscription plans as rows with a name, price text, expiry text and a subscribe or renew
 * button, and reports button taps by row position to a RenewListener. The owner hands in a plan
 * list and may later swap it through updateSubscriptions. onBindViewHolder reads this list by
 * position, but the listener looks the plan up again in its own list, so both must hold the same
 * items in the same order.
 */
package com.gallarex.ui.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallarex.R;
import com.gallarex.models.wallet.SubscriptionListRes;

import java.util.ArrayList;

public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.ViewHolder> {
    Context context;
    /**
     * Held by reference, not copied, and replaced wholesale by updateSubscriptions.
     */
    private ArrayList<SubscriptionListRes.Subscription> subscriptions;
    RenewListener listener;

    public SubscriptionAdapter(RenewListener listener,ArrayList<SubscriptionListRes.Subscription> subscriptions){
        this.listener = listener;
        this.subscriptions = subscriptions;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tvSubscriptionName)
        TextView tvSubscriptionName;
        @BindView(R.id.tvSubscriptionPrice)
        TextView tvSubscriptionPrice;
        @BindView(R.id.tvExpireText)
        TextView tvExpireText;
        @BindView(R.id.tv_button)
        TextView tvButton;
        @BindView(R.id.ll_renewbutton)
        View ll_renewbutton;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The position is read when the row is tapped, not when it is bound, so it follows
            // rows that have moved since the holder was last bound.
            ll_renewbutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getAdapter().listener.onRenewClick(getAdapterPosition());
                }
            });
        }
        final SubscriptionAdapter getAdapter() {
            return SubscriptionAdapter.this;
        }
    }

    public interface RenewListener {

        void onRenewClick(int adapterPosition);
    }
    /**
     * Swaps in the new list reference and redraws every row, since no finer change notice is sent.
     */
    public void updateSubscriptions(ArrayList<SubscriptionListRes.Subscription> subscriptions){
        this.subscriptions = subscriptions;
        notifyDataSetChanged();
    }
    @Override
    public SubscriptionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_subscription, parent, false);
        return new SubscriptionAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SubscriptionAdapter.ViewHolder holder, int position) {
        SubscriptionListRes.Subscription subscription = subscriptions.get(position);
        holder.tvExpireText.setText(subscription.getExpireText());
        holder.tvSubscriptionName.setText(subscription.getName());
        holder.tvSubscriptionPrice.setText(subscription.getCalText());
        // Button state by flags: subscribed and expired gives an enabled Renew; subscribed and not
        // expired gives a disabled Renew at 25% opacity; any subscribed value other than "true"
        // (in any case) gives an enabled Subscribe.
        if(subscription.getSubscribed().equalsIgnoreCase("true")) {
            if(subscription.getExpired().equalsIgnoreCase("true")) {
                holder.tvButton.setText("Renew");
                holder.ll_renewbutton.setEnabled(true);
                holder.ll_renewbutton.setAlpha(1);
            } else {
                // Every branch sets enabled, alpha and text, so a recycled holder never keeps the
                // previous row's disabled look.
                holder.ll_renewbutton.setEnabled(false);
                holder.ll_renewbutton.setAlpha((float) 0.25);
                holder.tvButton.setText("Renew");
            }
        } else {
            holder.ll_renewbutton.setEnabled(true);
            holder.ll_renewbutton.setAlpha(1);
            holder.tvButton.setText("Subscribe");
        }
    }

    @Override
    public int getItemCount() {
        return subscriptions.size();
    }


}
