/*
 * Loads the notification list through NotificationListPresenter and shows the results in a
 * RecyclerView. onCreateView binds the views, creates the presenter and adapter, then loads the
 * data. onResume loads again, so the first display requests the list twice. A tap on a row is
 * routed to a screen chosen by PREFERRED_LOGIN, the post status and the feedback state.
 */
package com.gallarex.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallarex.R;
import com.gallarex.models.PreviewNotificationRes;
import com.gallarex.models.notification.NotificationListReq;
import com.gallarex.models.notification.NotificationListRes;
import com.gallarex.ui.bid.Bids;
import com.gallarex.ui.notificationlist.NotificationListPresenter;
import com.gallarex.ui.notificationlist.NotificationListView;
import com.gallarex.ui.post_detail.PostDetail;
import com.gallarex.ui.provider_ui.job_details.JobDetail;
import com.gallarex.ui.provider_ui.provider_feedback.ProviderFeedback;
import com.gallarex.utils.AppLog;

import java.util.ArrayList;

/**
 * Shows notifications. Logged-out users get the winners from fetchWinnerNotifications, and
 * logged-in users get a request built from USER_ID and PREFERRED_LOGIN. A tap opens a screen chosen
 * by role and post status.
 */
public class PreviewNotifcationListFragement extends BaseFragment implements PreviewNotificationAdapter.OnNotificationClickListener, NotificationListView {
    NotificationListPresenter presenter;
    int position;

    @BindView(R.id.rvReviews)
    RecyclerView rvReviews;

    @BindView(R.id.tvEmpty)
    TextView tvEmpty;


    PreviewNotificationAdapter adapter;
    /**
     * The same list object is handed to the adapter. Changing its contents and calling
     * notifyDataSetChanged is how the rows refresh.
     */
    ArrayList<PreviewNotificationRes.Notification> notifications = new ArrayList<>();
    private View rootView;

    private void loadNotifications() {
        // Offline calls return without any message, and the list keeps its previous contents.
        if (!isOnline())
            return;
        if (!appPreference.isLogin()) {
            presenter.fetchWinnerNotifications();
        } else {

            NotificationListReq req = new NotificationListReq();
            req.setUserID(appPreference.getString("USER_ID"));
            req.setUser_Type(appPreference.getInt("PREFERRED_LOGIN"));
            presenter.requestNotifications(req);
        }
    }

    /**
     * Binding must happen before setupRecycler uses rvReviews. The presenter must exist before
     * loadNotifications runs.
     */
    private void initViews(View view) {
        ButterKnife.bind(this, view);
        presenter = new NotificationListPresenter(this);
        setupRecycler();
        loadNotifications();
    }

    private void setupRecycler() {
        rvReviews.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new PreviewNotificationAdapter(this, notifications);
        rvReviews.setAdapter(adapter);
    }

    /**
     * Routing for users who are not providers. For example, status 2 with no feedback given and
     * isOther 0 opens ProviderFeedback. A status other than 0, 1 or 2 does nothing.
     */
    private void handleNormalNotification(PreviewNotificationRes.Notification notification) {
        Bundle bundle = new Bundle();
        if (notification.getPost_Status() == 0) {
            // Only status 0 opens JobDetail with fromNotification false. Every other JobDetail
            // route passes true.
            bundle.putBoolean("fromNotification", false);
            bundle.putInt("id", notification.getRequest_ID());
            gotoActivity(JobDetail.class, bundle, false);
        } else if (notification.getPost_Status() == 1) {
            bundle.putBoolean("fromNotification", true);
            bundle.putInt("id", notification.getRequest_ID());
            gotoActivity(JobDetail.class, bundle, false);
        } else if (notification.getPost_Status() == 2) {
            if (notification.getIs_feedback_given() == 0) {
                // With isOther equal to 1 the job is shown along with a toast of the other user's
                // text, instead of the feedback screen.
                if (notification.getIsOther() == 1) {
                    bundle.putBoolean("fromNotification", true);
                    bundle.putInt("id", notification.getRequest_ID());
                    gotoActivity(JobDetail.class, bundle, false);
                    showToast(notification.getOtherUser());
                } else {
                    bundle.putInt("requestId", notification.getRequest_ID());
                    bundle.putInt("customerId", notification.getCustomerId());
                    AppLog.e("PreviewNotifcationListFragement", "" + position);
                    gotoActivity(ProviderFeedback.class, bundle, false);
                }
            } else {
                bundle.putBoolean("fromNotification", true);
                bundle.putInt("id", notification.getRequest_ID());
                gotoActivity(JobDetail.class, bundle, false);
            }

        }
    }

    /**
     * Provider routing. Status 0 opens the request's bids, status 1 opens the post by its bid id
     * with payNow set, and any other status opens JobDetail.
     */
    private void handleProviderNotification(PreviewNotificationRes.Notification notification) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromNotification", true);
        if (notification.getPost_Status() == 0) {
            bundle.putInt("id", notification.getRequest_ID());
            gotoActivity(Bids.class, bundle, false);
        } else if (notification.getPost_Status() == 1) {
            bundle.putInt("id", notification.getBid_ID());
            bundle.putBoolean("payNow", true);
            gotoActivity(PostDetail.class, bundle, false);
        } else {
            bundle.putInt("id", notification.getRequest_ID());
            gotoActivity(JobDetail.class, bundle, false);
        }
    }


    @Override
    public void onPreviewLoaded(PreviewNotificationRes res) {
        AppLog.e("PreviewNotifcationListFragement", "Review RES: " + res.toString());
        // On success the list is replaced entirely. On failure the server message takes the place
        // of the list.
        if (res.isStatus()) {
            notifications.clear();
            notifications.addAll(res.getNotification());
            adapter.notifyDataSetChanged();
            if (notifications.size() == 0) {
                rvReviews.setVisibility(View.GONE);
                tvEmpty.setText("Data Not Found !!");
            } else {
                rvReviews.setVisibility(View.VISIBLE);
                tvEmpty.setText("");

            }
        } else {
            rvReviews.setVisibility(View.GONE);
            tvEmpty.setText(res.getMsg());
        }
    }

    @Override
    public void onNotificationClicked(PreviewNotificationRes.Notification notification) {
        // An int joined with "" is never empty, so in effect only type 13 is excluded. Role 1 in
        // PREFERRED_LOGIN is treated as a provider.
        if (!TextUtils.isEmpty(notification.getNotification_Type() + "") && notification.getNotification_Type() != 13) {
            if (appPreference.getInt("PREFERRED_LOGIN") == 1) {
                handleProviderNotification(notification);
            } else
                handleNormalNotification(notification);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_preview_notifcation_list_fragement, container, false);
        initViews(rootView);

        return rootView;
    }

    @Override
    public void onNotificationsLoaded(NotificationListRes res) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the front, so counts and statuses changed on
        // other screens are picked up.
        loadNotifications();
    }
}
