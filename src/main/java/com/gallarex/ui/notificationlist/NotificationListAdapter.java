/*
 * Shows notifications in a RecyclerView, one row for each entry of a list it shares with its
 * caller; the caller refreshes the display by changing that list and notifying the adapter.
 * onCreateViewHolder sets up the context, time-ago formatter and date parser. onBindViewHolder
 * uses them to fill each row's texts, its relative time and a user image loaded with Glide. A row
 * tap becomes an onNotificationClick call on the listener with the notification at that position.
 */
package com.gallarex.ui.notificationlist;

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
import com.gallarex.models.notification.NotificationListRes;
import com.gallarex.ui.TimeAgoFormatter;
import com.gallarex.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ViewHolder> {
    Context context;
    ArrayList<NotificationListRes.Notification> notifications;
    OnItemClickListener listener;
    TimeAgoFormatter timeAgoFormatter;

    /**
     * Parses server date strings in the pattern yyyy-MM-dd HH:mm:ss; it is created in
     * onCreateViewHolder, which runs before any holder is bound.
     */
    SimpleDateFormat inputDateFormat;

    public NotificationListAdapter(OnItemClickListener listener, ArrayList<NotificationListRes.Notification> notifications) {
        // The list is kept by reference, so later changes to it are what getItemCount and
        // onBindViewHolder see.
        this.notifications = notifications;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NotificationListRes.Notification n = notifications.get(position);
        holder.tvName.setText(n.getUserName());
        holder.tvCategory.setText(n.getCategoryName());
        holder.tvNotificationMsg.setText(n.getDetails());
        holder.tvType.setText(n.getMessage());
        Date date = null;
        try {
            // If the string does not match the pattern, the exception is printed and tvTime keeps
            // its current text.
            date = inputDateFormat.parse(n.getDateTime());
            holder.tvTime.setText(timeAgoFormatter.formatTimeAgo(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            // Requests the image at 50 dp square, converted to pixels for this display, with the
            // app icon as placeholder; any exception from the load is caught so the rest of the
            // row still shows.
            int dp = Utils.dpToPx(context.getResources().getDisplayMetrics(), 50);
            BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions().placeholder(R.drawable.app_icon).override(dp, dp);
            Glide.with(context).load(n.getUserImage()).apply(requestOptions).into(holder.imgUser);
        } catch (Exception ex) {
        }
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Get the context and inflate the layout
        context = parent.getContext();
        timeAgoFormatter = new TimeAgoFormatter(context);
        inputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_notification_list, parent, false);
        // Return a new holder instance
        return new ViewHolder(view);
    }

    public interface OnItemClickListener {
        void onNotificationClick(NotificationListRes.Notification notification);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgUser)
        ImageView imgUser;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvCategory)
        TextView tvCategory;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.tvNotificationMsg)
        TextView tvNotificationMsg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION when the holder is no longer tied to
                    // an item, for example during removal, and that tap is ignored.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) listener.onNotificationClick(notifications.get(position));
                }
            });
        }
    }
}
