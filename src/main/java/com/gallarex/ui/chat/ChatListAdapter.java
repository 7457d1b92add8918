/*
 * Renders the conversation list, each row showing the partner's name, category, last message,
 * formatted time, an online or offline dot and an avatar. Row taps are reported through
 * OnChatClickListener with the tapped item, which the host uses to open that conversation. The
 * list is held by reference, so the host refreshes it in place and calls notifyDataSetChanged.
 */
package com.gallarex.ui.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.gallarex.R;
import com.gallarex.models.chat.ChatListRes;
import com.gallarex.utils.AppLog;
import com.gallarex.utils.Utils;

import java.util.ArrayList;

public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.ViewHolder> {

    Context context;
    /**
     * The caller's list as passed to the constructor. It is also read at click time, so it must
     * still match what is displayed.
     */
    ArrayList<ChatListRes.ChatList> chats;
    OnChatClickListener listener;

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvCategory)
        TextView tvCategory;
        @BindView(R.id.tvMsg)
        TextView tvMsg;
        @BindView(R.id.tvTime)
        TextView tvTime;

        @BindView(R.id.imgUser)
        ImageView imgUser;
        @BindView(R.id.imgOnlineOffline)
        ImageView imgOnlineOffline;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns NO_POSITION while a layout update is pending or
                    // after the item is removed. Such taps are dropped instead of indexing the
                    // list with -1.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onChatClick(chats.get(position));
                }
            });

        }
    }

    public ChatListAdapter(OnChatClickListener listener, ArrayList<ChatListRes.ChatList> users) {
        this.listener = listener;
        this.chats = users;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // context is captured here and used later by onBindViewHolder for Glide and the display
        // metrics.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ChatListRes.ChatList chat = chats.get(position);
        holder.tvName.setText(chat.getName());
        holder.tvMsg.setText(chat.getMsg());
        holder.tvCategory.setText(chat.getCategoryName());
        holder.tvTime.setText(Utils.formatTime(chat.getDateTime()));
        // Only the value 1 counts as online; any other value shows the offline dot.
        if (chat.getIS_Online() == 1) {
            holder.imgOnlineOffline.setImageResource(R.drawable.online_round_dot);
        } else {
            holder.imgOnlineOffline.setImageResource(R.drawable.offline_round_dot);
        }

        // The avatar is capped at 50 dp in pixels, with the app icon as placeholder. A load
        // exception is logged, and the row still shows its text.
        try {
            int size = Utils.dpToPx(context.getResources().getDisplayMetrics(), 50);
            BaseRequestOptions<RequestOptions> options = new RequestOptions();
            options.placeholder(R.drawable.app_icon);
            options.override(size, size);
            Glide.with(context).load(chat.getImage()).apply(options).into(holder.imgUser);
        } catch (Exception e) {
            AppLog.e("ChatListAdapter", e.getMessage());
        }

    }

    @Override
    public int getItemCount() {
        return chats.size();
    }

    /**
     * Implemented by ChatListFragment, which turns the chosen row into extras for the detail
     * screen.
     */
    public interface OnChatClickListener {
        void onChatClick(ChatListRes.ChatList chat);
    }
}
