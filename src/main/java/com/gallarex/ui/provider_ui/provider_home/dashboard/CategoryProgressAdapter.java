/*
 * Lists earnings per category for one month, each row showing the category name, the amount with a
 * currency prefix, and a circular bar set to the category's share of the month's total. The list
 * and the total are fixed when the adapter is built, so the dashboard fragment creates a new
 * adapter for each month's reply rather than updating this one.
 */
package com.gallarex.ui.provider_ui.provider_home.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallarex.R;
import com.gallarex.models.dashboard.MonthlyDataRes;
import com.gallarex.utils.AppLog;

import java.util.ArrayList;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public class CategoryProgressAdapter extends RecyclerView.Adapter<CategoryProgressAdapter.ViewHolder> {
    private String logTag = CategoryProgressAdapter.class.getSimpleName();
    ArrayList<MonthlyDataRes.Data> data;
    /**
     * Taken from the parent in onCreateViewHolder; RecyclerView creates a holder before binding
     * it, so this is set by the time onBindViewHolder reads it.
     */
    Context context;
    float totalEarning;

    public CategoryProgressAdapter(ArrayList<MonthlyDataRes.Data> data, float totalEarning) {
        this.data = data;
        this.totalEarning = totalEarning;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MonthlyDataRes.Data item = data.get(position);
        holder.tvCategoryName.setText(item.getCategoryName());
        holder.tvEarned.setText(context.getString(R.string.currency) + item.getCategoryEarning());

        AppLog.e("Total", totalEarning + " ");
        // Share in percent, e.g. 250 of 1000 gives 25; a zero total would divide by zero, so the
        // bar is set to 0 instead.
        if (totalEarning != 0) {
            AppLog.e(logTag, item.getCategoryEarning() + "/" + totalEarning + "*100 = " + (item.getCategoryEarning() / totalEarning) * 100);
            holder.pbCircular.setProgress(((item.getCategoryEarning() / totalEarning) * 100));
        } else {
            holder.pbCircular.setProgress(0);
        }

    }

    @Override
    public CategoryProgressAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_progress, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvCategoryName)
        TextView tvCategoryName;

        @BindView(R.id.tvEarned)
        TextView tvEarned;

        @BindView(R.id.pbCircular)
        CircularSeekBar pbCircular;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
