package com.gallarex.ui.preview;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.gallarex.R;
import com.gallarex.models.home.CategoryRes;

import java.util.ArrayList;

/**
 * Lists categories as rows showing an image and a name. Each image is loaded with Picasso, with a
 * blank-image drawable shown on error. A tap on a row reports its position and the row's x and y
 * to the ItemClickListener given at construction. Rows are built in onCreateViewHolder and filled
 * in onBindViewHolder from the list passed to the constructor.
 */
public class PreviewCategoryAdapter extends RecyclerView.Adapter<PreviewCategoryAdapter.ViewHolder> {


    Context context;
    ItemClickListener listener;

    /**
     * The caller's list is kept as given, so any later change to it must be followed by a notify
     * call for the rows to match.
     */
    private final ArrayList<CategoryRes.CategoryData> categories;
    public PreviewCategoryAdapter(ItemClickListener listener, ArrayList<CategoryRes.CategoryData> categories, int width) {
        this.listener = listener;
        this.categories = categories;
    }

    public void onItemRemoved(int position) {
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder,final int position) {
        holder.tvCatName.setVisibility(View.VISIBLE);
        final CategoryRes.CategoryData listBean = categories.get(position);
        RequestCreator picasso = Picasso.get().load(listBean.getCategoryImage());
        picasso.error(R.drawable.icon_blank_image);
        picasso.into(holder.imgCategory);
        holder.tvCatName.setText(listBean.getCategoryName());
        // The listener captures the position at bind time; if items shift without a rebind, the
        // reported position is the old one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("onClick","pos ,x, y : "+position+" , "+holder.itemView.getX()+" , "+holder.itemView.getY());
                // getX and getY give the row's position inside the RecyclerView in pixels,
                // including any translation applied to the row.
                listener.onItemClick(position ,holder.itemView.getX(),holder.itemView.getY());
            }
        });

    }

    @Override
    public PreviewCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_previewcategory, parent, false);
        return new PreviewCategoryAdapter.ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Non-static inner class; its constructor fills both fields through the matching
     * ViewHolder_ViewBinding lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgCategory)
        ImageView imgCategory;
        @BindView(R.id.tvCatName)
        TextView tvCatName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public interface ItemClickListener {
        void onItemClick(int position, float x, float y);
    }
}
