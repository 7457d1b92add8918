/*
 * Turns a list of posts into rows built from item_posts and turns taps on a row's controls into
 * calls on a PostActionListener. The adapter keeps the list it was given rather than a copy, so
 * the owner can remove entries and notify, and getItemCount reads that same list. onBindViewHolder
 * chooses labels, visibility and the chat icon from the post status and delivery flags. The
 * holder's onClick reads the adapter position at tap time and passes the listener either the item
 * or, for cancel, the position.
 */
package com.gallarex.ui.posts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.gallarex.R;
import com.gallarex.models.posts.PostListRes;
import com.gallarex.utils.AppLog;
import com.gallarex.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class PostListAdapter extends RecyclerView.Adapter<PostListAdapter.ViewHolder> {

    /**
     * This is the caller's list, not a copy. Removing from it without calling a notify method
     * leaves the shown rows out of step with it.
     */
    private final ArrayList<PostListRes.PostListData> items;
    /**
     * Set in onCreateViewHolder, which RecyclerView always calls before the first bind, so
     * onBindViewHolder can use it for resources.
     */
    Context context;
    PostActionListener listener;

    public PostListAdapter(PostActionListener listener, ArrayList<PostListRes.PostListData> items) {
        this.listener = listener;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_posts, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The position is within 0..getItemCount()-1, so the get cannot go out of range while the
        // list is unchanged.
        final PostListRes.PostListData data = items.get(position);
        holder.tvPostTitle.setText(data.getCategoryName());

        holder.tvDate.setText(data.getRequestDate());
        // The time field shows getPreferredName, not a time value.
        holder.tvTime.setText(data.getPreferredName());
        holder.tvDetails.setText(data.getDetails());

        // post status: 0 = new, 1 = upcoming, anything else = history
        if (data.getPostStatus() == 0) {
            // Status 0 (new) shows every control and removes any chat icon left on a recycled row.
            holder.btnViewBid.setText(context.getResources().getString(R.string.lbl_view_bid));
            holder.btnCancel.setVisibility(View.VISIBLE);
            holder.imgEdit.setVisibility(View.VISIBLE);
            holder.btnViewProviders.setVisibility(View.VISIBLE);
            holder.tvPostTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (data.getPostStatus() == 1) {
            // Status 1 (upcoming): cancel stays visible only for non-delivery posts, and edit and
            // providers are hidden.
            holder.btnViewBid.setText(context.getResources().getString(R.string.lbl_bid_details));
            if (data.getIsdelivery() == 1) {
                holder.btnCancel.setVisibility(View.GONE);
            } else {
                holder.btnCancel.setVisibility(View.VISIBLE);
            }

            holder.imgEdit.setVisibility(View.GONE);
            holder.btnViewProviders.setVisibility(View.GONE);
            holder.tvPostTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_chat, 0);
            // The chat icon is hidden when isAnydelivery is true and shown otherwise.
            if (data.isAnydelivery()) {
                holder.tvPostTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                holder.tvPostTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_chat, 0);
            }
        } else {
            // Any status other than 0 or 1, such as 2 (history), hides every action except the
            // detail button.
            holder.btnViewBid.setText(context.getResources().getString(R.string.lbl_details));
            holder.btnCancel.setVisibility(View.GONE);
            holder.imgEdit.setVisibility(View.GONE);
            holder.btnViewProviders.setVisibility(View.GONE);
            holder.tvPostTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // Runs after the status branch, so delivery posts replace the label just set. For example,
        // status 0 with isdelivery 1 ends as lbl_view_details, and status 2 with isdelivery 1 ends
        // as lbl_order_details.
        if (data.getIsdelivery() == 1) {
            if (data.getPostStatus() == 0) {
                holder.btnViewBid.setText(context.getResources().getString(R.string.lbl_view_details));
            } else {
                holder.btnViewBid.setText(context.getResources().getString(R.string.lbl_order_details));
            }
        }
        // Matched without regard to case, so "Single" also gets the hard-coded label, while any
        // other value gets the string resource.
        if (data.getAssignTO().equalsIgnoreCase("single")) {
            holder.btnViewProviders.setText("Show Provider");
        } else {
            holder.btnViewProviders.setText(context.getResources().getString(R.string.lbl_view_allprovider));
        }

        // Pixel size that Utils.dpToPx returns for 50 dp on this display, used for both the width
        // and the height of the resized image.
        int size = Utils.dpToPx(context.getResources().getDisplayMetrics(), 50);

        // If building or starting the Picasso request throws, the catch cancels any request still
        // bound to this recycled view and shows app_icon, so an earlier row's image cannot land
        // here later.
        try {
            RequestCreator creator = Picasso.get().load(data.getCategoryImage());
            creator.resize(size, size);
            creator.placeholder(R.drawable.app_icon);
            creator.into(holder.imgService);
        } catch (Exception e) {
            AppLog.e("PostListAdapter", e.getMessage());
            Picasso.get().cancelRequest(holder.imgService);
            holder.imgService.setImageResource(R.drawable.app_icon);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Not static, so clicks can read the adapter's items and listener directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgService)
        CircleImageView imgService;
        @BindView(R.id.imgEdit)
        ImageView imgEdit;
        @BindView(R.id.tvPostTitle)
        TextView tvPostTitle;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvDetails)
        TextView tvDetails;
        @BindView(R.id.btnViewBid)
        Button btnViewBid;
        @BindView(R.id.btnViewBid2)
        Button btnViewProviders;
        @BindView(R.id.btnCancel)
        Button btnCancel;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.btnCancel, R.id.btnViewBid, R.id.btnViewBid2, R.id.imgEdit, R.id.tvPostTitle})
        public void onClick(View view) {
            // NO_POSITION means the row is no longer tied to a list entry, for example just after
            // removal, so the tap is ignored instead of indexing the list.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (view.getId()) {
                case R.id.tvPostTitle:
                    listener.onChatClick(items.get(getAdapterPosition()));
                    break;
                case R.id.btnViewBid:
                    // The status is read again at tap time: 0 opens bids, and every other status
                    // opens details.
                    if (items.get(getAdapterPosition()).getPostStatus() == 0) {
                        listener.onViewBids(items.get(getAdapterPosition()));
                    } else {
                        listener.onPostDetails(items.get(getAdapterPosition()));
                    }
                    break;
                case R.id.btnViewBid2:
                    // Providers open only for status 0, and taps on other statuses do nothing even
                    // if the button were visible.
                    if (items.get(getAdapterPosition()).getPostStatus() == 0) {
                        listener.onViewProviders(items.get(getAdapterPosition()));
                    }
                    break;
                case R.id.imgEdit:
                    listener.onEditPost(items.get(getAdapterPosition()));
                    break;
                case R.id.btnCancel:
                    // Cancel passes the index rather than the item, because the fragment removes
                    // the entry from its list by that index after success.
                    listener.onCancelPost(getAdapterPosition());
                    break;
            }
        }
    }

    /**
     * Implemented by the screen that owns the list. Each callback except onCancelPost receives the
     * tapped entry.
     */
    public interface PostActionListener {
        void onChatClick(PostListRes.PostListData item);

        void onViewBids(PostListRes.PostListData item);

        void onViewProviders(PostListRes.PostListData item);

        void onEditPost(PostListRes.PostListData item);

        void onCancelPost(int adapterPosition);

        void onPostDetails(PostListRes.PostListData item);
    }
}
