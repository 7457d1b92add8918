/*
 * A single-choice list of broadcast plans, each drawn as a row with text and a checkbox image.
 * Selection is kept in two places, the selectedPosition index and each plan's selected flag.
 * Binding reconciles the two, and a row click updates both, reports the plan to the
 * PlanSelectionListener and rebinds every row. clearSelection resets both and needs setPlans to
 * have been called first.
 */
package com.gallarex.ui.broadcast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.gallarex.R;
import com.gallarex.binding.RateItemBaseBinding;
import com.gallarex.models.BroadcastPlanModel;

import java.util.ArrayList;

public class BroadcastPlanAdapter extends RecyclerView.Adapter<BroadcastPlanAdapter.PlanViewHolder> {

    Context context;
    private ArrayList<BroadcastPlanModel.BroadcastData> plans;
    private PlanSelectionListener listener;

    // Position of the plan picked by a click, -1 when none
    private int selectedPosition = -1;

    public BroadcastPlanAdapter(Context context, PlanSelectionListener listener) {
        this.listener = listener;
        this.context = context;
    }

    public void setPlans(ArrayList<BroadcastPlanModel.BroadcastData> plans) {
        this.plans = plans;
        notifyDataSetChanged();
    }

    public void clearSelection() {
        // Every flag has to be cleared because binding falls back to the flags once
        // selectedPosition is -1.
        for (BroadcastPlanModel.BroadcastData plan : plans) {
            plan.setSelected(false);
        }
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    public class PlanViewHolder extends RecyclerView.ViewHolder {
        RateItemBaseBinding binding;

        public PlanViewHolder(RateItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(PlanViewHolder holder, int position) {
        final BroadcastPlanModel.BroadcastData plan = plans.get(position);
        holder.binding.checkbox.setText(plan.getText());

        // Plans whose type is query, in any letter case, get a different text color; a null type
        // gets the default color.
        if (plan.getType() != null && plan.getType().equalsIgnoreCase("query")) {
            holder.binding.checkbox.setTextColor(context.getResources().getColor(R.color.providers));
        } else {
            holder.binding.checkbox.setTextColor(context.getResources().getColor(R.color.colorText));
        }

        // With no clicked position, the flags decide what is shown, for example for plans already
        // marked selected in the list given to setPlans.
        if (selectedPosition == -1) {
            // No position picked - use the plan's own selected flag
            if (plan.isSelected()) {
                holder.binding.imgCheckbox.setImageResource(R.drawable.ic_checkbox_black_selected);
            } else {
                holder.binding.imgCheckbox.setImageResource(R.drawable.ic_checkbox_black_unselected);
            }
        } else {
            // Show selection state based on selectedPosition
            if (selectedPosition == position) {
                holder.binding.imgCheckbox.setImageResource(R.drawable.ic_checkbox_black_selected);
                // Writing the flag back keeps the plan objects in step with what is drawn.
                plan.setSelected(true);
            } else {
                holder.binding.imgCheckbox.setImageResource(R.drawable.ic_checkbox_black_unselected);
                plan.setSelected(false);
            }
        }

        holder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: with three plans and none clicked, tapping row 1 sets selectedPosition
                // to 1 and the flags to false, true, false. Tapping row 1 again sets it to -1 with
                // all flags false, so the rebind shows every box empty.
                if (selectedPosition != position) {
                    // Select new item
                    holder.binding.imgCheckbox.setImageResource(R.drawable.ic_checkbox_black_selected);
                    for (BroadcastPlanModel.BroadcastData other : plans) {
                        other.setSelected(false);
                    }
                    plan.setSelected(true);
                    selectedPosition = position;
                } else {
                    // Deselect current item
                    holder.binding.imgCheckbox.setImageResource(R.drawable.ic_checkbox_black_unselected);
                    plan.setSelected(false);
                    selectedPosition = -1;
                }

                // Notify listener
                if (listener != null) {
                    // The listener is also called on deselect, when the plan's flag is already
                    // false, so it has to read isSelected to tell the two cases apart.
                    listener.onPlanSelected(plan);
                }

                // Refresh all items to update selection state
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public PlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RateItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_broadcast_plan, parent, false);
        return new PlanViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return plans != null ? plans.size() : 0;
    }

    public interface PlanSelectionListener {
        void onPlanSelected(BroadcastPlanModel.BroadcastData plan);
    }
}
