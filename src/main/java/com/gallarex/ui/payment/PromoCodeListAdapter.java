/*
 * Shows coupon codes in a RecyclerView, one row each with a label and a select button, and reports
 * the chosen coupon to an OnCouponSelectListener. The list is held by reference, so its size and
 * order define the rows. A tap looks up the coupon at the row's current adapter position.
 */
package com.gallarex.ui.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallarex.R;
import com.gallarex.models.payment.promocode.PromoCodeListRes;

import java.util.ArrayList;

public class PromoCodeListAdapter extends RecyclerView.Adapter<PromoCodeListAdapter.ViewHolder> {
    /**
     * Taken from the parent in onCreateViewHolder, which RecyclerView always runs before binding,
     * so it is set when onBindViewHolder needs the currency string.
     */
    Context context;
    OnCouponSelectListener listener;
    private ArrayList<PromoCodeListRes.CouponCode> couponCodes;

    public PromoCodeListAdapter(OnCouponSelectListener listener, ArrayList<PromoCodeListRes.CouponCode> couponCodes){
        this.listener = listener;
        this.couponCodes = couponCodes;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
         PromoCodeListRes.CouponCode couponCode = couponCodes.get(position);

         // Type 1 reads as a percentage: code SAVE10 with discount 10 gives "SAVE10  ( 10% Off )".
         // Any other type shows a flat amount followed by the currency string.
         if(couponCode.getDiscountType() == 1){
             holder.tvCodeText.setText(couponCode.getCode()+"  ( "+couponCode.getDiscount()+"% Off )");
         }
         else{
             holder.tvCodeText.setText(couponCode.getCode()+"  ( Flat "+couponCode.getDiscount()+context.getString(R.string.currency)+" Off )");
         }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_promocode, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return couponCodes.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvCodeText)
        TextView tvCodeText;


        public ViewHolder(View iew) {
            super(iew);
            ButterKnife.bind(this, iew);
        }

        @OnClick(R.id.btnSelect)
        public void onClick(View view) {
            // A row being removed or not yet laid out has no position, and indexing the list with
            // it would fail.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            if (view.getId() == R.id.btnSelect) {
                listener.onCouponSelect(couponCodes.get(getAdapterPosition()));

            }
        }

    }

    public interface OnCouponSelectListener{
        void onCouponSelect(PromoCodeListRes.CouponCode couponCode);
    }
}
