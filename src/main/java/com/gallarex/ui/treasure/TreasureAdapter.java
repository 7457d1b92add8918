/*
 * Shows treasure cards in a RecyclerView. setTreasures stamps each item with a color code taken
 * from a list shuffled once in the constructor, so the same position gets the same code for the
 * life of this adapter. Binding then gives pending items the gradient background for that code and
 * shows their scratch area; any other item gets a white card with its revealed area. Taps on a
 * card or on its posted-by area go to the listener given at construction, when it is non-null.
 */
package com.gallarex.ui.treasure;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.gallarex.R;
import com.gallarex.binding.CardItemBaseBinding;
import com.gallarex.models.TreasureListModel;
import com.gallarex.utils.DateTimeHelper;

import java.util.ArrayList;
import java.util.Collections;

public class TreasureAdapter extends RecyclerView.Adapter<TreasureAdapter.TreasureViewHolder> {

    /**
     * Null until setTreasures is first called; getItemCount reports 0 until then, so no bind
     * happens early.
     */
    private ArrayList<TreasureListModel.TreasureListData> treasures;
    /**
     * Taken from the parent in onCreateViewHolder and used during binding for resources; a holder
     * is always created before it is bound, so it is set by then.
     */
    private Context context;
    private OnTreasureActionListener listener;

    // color codes 1..4, shuffled once per adapter and cycled over the items
    ArrayList<Integer> colors=new ArrayList<>();
    /**
     * The listener may be null; both click handlers check it before forwarding.
     */
    public TreasureAdapter(OnTreasureActionListener listener) {

        this.listener = listener;
        colors.add(1);
        colors.add(2);
        colors.add(3);
        colors.add(4);
        Collections.shuffle(colors);
    }
    /**
     * Cycles through the four shuffled codes by position: with an order of [3,1,4,2], position 5
     * gives 5 % 4 = 1, which is index 1, so code 1.
     */
    private int colorFor(int absoluteAdapterPosition) {
        return colors.get(absoluteAdapterPosition % colors.size());
    }

    /**
     * Writes the code into the given items themselves, so the fragment's scratch dialog later
     * reads the same code from the item it receives. The list reference is kept as given, and it
     * must be non-null because size() is called on it.
     */
    public void setTreasures(ArrayList<TreasureListModel.TreasureListData> treasures) {
        for (int i=0;i<treasures.size();i++){
            treasures.get(i).color = colorFor(i);
        }
        this.treasures = treasures;
        // Redraws every row, since no finer change information is tracked.
        notifyDataSetChanged();
    }

    @Override
    public TreasureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();

        CardItemBaseBinding cardItemBaseBinding = (CardItemBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_treasure_list, parent, false);
        return new TreasureAdapter.TreasureViewHolder(cardItemBaseBinding);

    }

    @Override
    public void onBindViewHolder(TreasureViewHolder holder, int position) {

        final TreasureListModel.TreasureListData treasure = treasures.get(position);

        // The status is compared ignoring case, so "Pending" and "PENDING" both count as pending;
        // any other value shows the card as revealed. The status must be non-null.
        if (treasure.getStatus().equalsIgnoreCase("pending")) {
            // colorFor only yields 1 to 4, so for items passed through setTreasures one of these
            // branches always matches.
            if (treasure.color==1){
                holder.binding.layoutCard.setBackgroundResource(R.drawable.blue_gradient_bg);

            }else if (treasure.color==2){
                holder.binding.layoutCard.setBackgroundResource(R.drawable.purple_gradient_bg);

            }else if (treasure.color==3){
                holder.binding.layoutCard.setBackgroundResource(R.drawable.red_gradient_bg);

            }else if (treasure.color==4){
                holder.binding.layoutCard.setBackgroundResource(R.drawable.gray_gradient_bg);

            }

            holder.binding.layoutRevealed.setVisibility(View.GONE);
            holder.binding.layoutScratch.setVisibility(View.VISIBLE);

        } else {
            // The background and both visibilities are set in each branch, because holders are
            // reused between pending and revealed items.
            holder.binding.layoutCard.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.binding.layoutRevealed.setVisibility(View.VISIBLE);
            holder.binding.layoutScratch.setVisibility(View.GONE);
        }

        holder.binding.tvMessage.setText(treasure.getMessage());
        holder.binding.tvAmount.setText(context.getResources().getString(R.string.RupeeSymbol) + treasure.getEarn_amount());
        // The created date is read in "yyyy-MM-dd HH:mm:ss" form and shown as day, short month
        // name, comma, then year.
        holder.binding.tvDate.setText(DateTimeHelper.convertFormat(treasure.getCreated_date(), "yyyy-MM-dd HH:mm:ss", "dd MMM,yyyy"));

        // The listeners are set again on every bind, so a recycled holder reports the item now at
        // its position, not the one it held before.
        holder.binding.cardTreasure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTreasureSelected(treasure);
                }
            }
        });

        // Visibility is set both ways, because a reused holder may still show the area from an
        // earlier item.
        if (treasure.getPostedby() != null && !TextUtils.isEmpty(treasure.getPostedby())) {
            holder.binding.layoutPostedBy.setVisibility(View.VISIBLE);
        } else {
            holder.binding.layoutPostedBy.setVisibility(View.GONE);
        }

        holder.binding.layoutPostedBy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onProviderClicked(treasure);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return treasures != null ? treasures.size() : 0;
    }


    /**
     * Keeps the card binding so onBindViewHolder can reach the views without looking them up.
     */
    public class TreasureViewHolder extends RecyclerView.ViewHolder {

        CardItemBaseBinding binding;

        public TreasureViewHolder(CardItemBaseBinding cardItemBaseBinding) {
            super(cardItemBaseBinding.getRoot());
            this.binding = cardItemBaseBinding;
        }

    }

    public interface OnTreasureActionListener {
        public void onTreasureSelected(TreasureListModel.TreasureListData data);

        public void onProviderClicked(TreasureListModel.TreasureListData data);
    }

}
