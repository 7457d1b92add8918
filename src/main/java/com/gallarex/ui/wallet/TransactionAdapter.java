/*
 * Lists wallet transactions, one row each showing the order id, category, amount with the currency
 * text and a formatted time. The list is held by reference, so the owner updates rows by changing
 * that same list and then calling notifyDataSetChanged.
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
import com.gallarex.models.wallet.WalletRes;
import com.gallarex.utils.Utils;

import java.util.ArrayList;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.ViewHolder> {
    Context context;
    ArrayList<WalletRes.WalletTransaction> transactions;

    public TransactionAdapter(ArrayList<WalletRes.WalletTransaction> transactions){
        this.transactions = transactions;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tvOrderId)
        TextView orderId;
        @BindView(R.id.tvCategory)
        TextView tvCategory;
        @BindView(R.id.tvMsg)
        TextView tvMsg;
        @BindView(R.id.tvTime)
        TextView tvTime;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public TransactionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for the currency lookup in onBindViewHolder; a holder is always created before it
        // is bound, so the field is set by then.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TransactionAdapter.ViewHolder holder, int position) {
        WalletRes.WalletTransaction transaction = transactions.get(position);
        // For example, request id 1024 is shown as "Order Id: 1024".
        holder.orderId.setText("Order Id: "+transaction.getRequestID());
        holder.tvCategory.setText(transaction.getCategoryName());
        // The currency resource text is put directly in front of the raw amount, with no space
        // between them.
        holder.tvMsg.setText(context.getString(R.string.currency) + transaction.getWalletAmount());
        holder.tvTime.setText(Utils.formatDate(transaction.getDateTime()));
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }


}
