/*
 * RecyclerView adapter for the notification list, which renders each row in one of two layouts
 * depending on the notification type. It shares its list with the fragment, which refills the list
 * and notifies the adapter. Each row's click is sent back through OnNotificationClickListener.
 * Times stored as "yyyy-MM-dd HH:mm:ss" are shown as relative text by TimeAgoFormatter.
 */
package com.gallarex.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gallarex.R;
import com.gallarex.models.PreviewNotificationRes;
import com.gallarex.utils.AppLog;
import com.gallarex.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PreviewNotificationAdapter extends RecyclerView.Adapter<PreviewNotificationAdapter.ViewHolder> {
    Context context;
    TimeAgoFormatter timeFormatter;
    SimpleDateFormat dateFormat;
    /**
     * The caller's list object, not a copy, so the caller's changes show after a notify call.
     */
    ArrayList<PreviewNotificationRes.Notification> notifications;
    OnNotificationClickListener listener;

    public PreviewNotificationAdapter(OnNotificationClickListener listener, ArrayList<PreviewNotificationRes.Notification> notifications) {
        this.notifications = notifications;
        this.listener = listener;
    }

    /**
     * The context, formatter and date format are set here, and onBindViewHolder depends on them.
     * RecyclerView always creates a holder before binding one.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        timeFormatter = new TimeAgoFormatter(context);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        View rootView = LayoutInflater.from(context)
                .inflate(R.layout.item_notification_list, parent, false);

        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        PreviewNotificationRes.Notification notification = notifications.get(position);
        AppLog.e("PreviewNotificationAdapter", "notificationtype: " + notification.getNotification_Type());
        // Types other than 0 and 13 show the sender, category, details and photo. Types 0 and 13
        // fall to the simpler title-and-text row.
        if (!TextUtils.isEmpty(notification.getNotification_Type() + "") && notification.getNotification_Type() != 13 && notification.getNotification_Type() != 0) {
            holder.llbottom.setVisibility(View.GONE);
            AppLog.e("PreviewNotificationAdapter", "notification: " + new Gson().toJson(notification));
            holder.tvName.setText(notification.getUserName());
            holder.tvCategory.setText(notification.getCategoryName());
            holder.tvNotificationMsg.setText(notification.getDetails());
            holder.tvType.setText(notification.getMessage());
            // Cleared first so a recycled row never keeps an older time. An unparseable date
            // leaves the time blank.
            holder.tvTime.setText("");
            if (!TextUtils.isEmpty(notification.getDate_Time())) {
                try {
                    Date bidDate = dateFormat.parse(notification.getDate_Time());
                    holder.tvTime.setText(timeFormatter.formatTimeAgo(bidDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            try {
                // Loads the user photo at a fixed 50 dp square, converted to pixels with the
                // screen's display metrics. Any exception is caught, so the row still binds
                // without the photo.
                int px = Utils.dpToPx(context.getResources().getDisplayMetrics(), 50);
                BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.app_icon);
                requestOptions.override(px, px);
                Glide.with(context).load(notification.getUserImage()).apply(requestOptions).into(holder.imgUser);
            } catch (Exception e) {
            }
        } else {
            holder.tvName.setText(notification.getTitle());
            holder.tvType.setText(notification.getText());
            holder.tvTime.setText("");
            holder.llbottom.setVisibility(View.GONE);
            // Resetting the image matters because a recycled holder may still hold another user's
            // photo.
            holder.imgUser.setImageDrawable(context.getResources().getDrawable(R.drawable.app_icon));

            if (!TextUtils.isEmpty(notification.getDate_Time())) {
                try {
                    Date bidDate = dateFormat.parse(notification.getDate_Time());
                    holder.tvTime.setText(timeFormatter.formatTimeAgo(bidDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return notifications.size();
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

        @BindView(R.id.ll_bottom)
        LinearLayout llbottom;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position can be NO_POSITION while the list is changing. The check stops
                    // such taps from reaching notifications.get.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onNotificationClicked(notifications.get(position));
                }
            });
        }
    }


    /**
     * Implemented by the fragment, which decides which screen a tapped notification opens.
     */
    public interface OnNotificationClickListener {
        void onNotificationClicked(PreviewNotificationRes.Notification notification);
    }
}
