/*
 * Loads the signed-in user's notifications into a list and opens a detail screen for the one
 * tapped. onCreateView binds the views, creates the presenter and adapter, and requests the list;
 * onResume requests it again. The presenter answers through onNotificationsLoaded, which refills
 * the list shared with the adapter and toggles the empty message. A tap picks the customer or
 * provider route from the stored PREFERRED_LOGIN, then the target screen from the notification's
 * post status.
 */
package com.gallarex.ui.notificationlist;

import android.os.Bundle;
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
import com.gallarex.ui.BaseFragment;
import com.gallarex.ui.bid.Bids;
import com.gallarex.ui.post_detail.PostDetail;
import com.gallarex.ui.provider_ui.job_details.JobDetail;
import com.gallarex.ui.provider_ui.provider_feedback.ProviderFeedback;
import com.gallarex.utils.AppLog;

import java.util.ArrayList;

public class NotificationListFragment extends BaseFragment implements NotificationListView, NotificationListAdapter.OnItemClickListener {
    private View rootView;

    @BindView(R.id.rvReviews)
    RecyclerView rvReviews;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    int pendingCount;
    NotificationListPresenter presenter;
    NotificationListAdapter adapter;
    /**
     * The adapter holds this same list object, so it is changed in place with clear and addAll;
     * assigning a new list would leave the adapter showing the old one.
     */
    ArrayList<NotificationListRes.Notification> notifications = new ArrayList<>();

    private void loadNotifications() {
        // When offline, no request is sent and the current list stays as it is.
        if (!isOnline()) return;
        NotificationListReq request = new NotificationListReq();
        request.setUserID(appPreference.getString("USER_ID"));
        // The stored PREFERRED_LOGIN value is also the request's user type, the same value
        // onNotificationClick uses to choose a route.
        request.setUser_Type(appPreference.getInt("PREFERRED_LOGIN"));
        presenter.loadNotificationList(request);
    }

    private void setupViews(View view) {
        ButterKnife.bind(this, view);
        presenter = new NotificationListPresenter(this);
        setupRecyclerView();
        loadNotifications();
    }

    private void setupRecyclerView() {
        rvReviews.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new NotificationListAdapter(this, notifications);
        rvReviews.setAdapter(adapter);
    }

    /**
     * Post status 0 opens JobDetail with fromNotification false, and 1 opens it with true. For
     * status 2 with no feedback given, ProviderFeedback opens unless getIsOther is 1, in which
     * case JobDetail opens with a toast of getOtherUser. Status 2 with feedback given opens
     * JobDetail. Any other status does nothing.
     */
    private void handleProviderClick(NotificationListRes.Notification notification) {
        Bundle bundle = new Bundle();
        if (notification.getPost_Status() == 0) {
            bundle.putBoolean("fromNotification", false);
            bundle.putInt("id", notification.getRequest_ID());
            gotoActivity(JobDetail.class, bundle, false);
        } else if (notification.getPost_Status() == 1){
            bundle.putBoolean("fromNotification", true);
            bundle.putInt("id", notification.getRequest_ID());
            gotoActivity(JobDetail.class, bundle, false);
        } else if (notification.getPost_Status() == 2){
            if (notification.getIs_feedback_given() == 0) {
                if (notification.getIsOther() == 1 ) {
                    bundle.putBoolean("fromNotification", true);
                    bundle.putInt("id", notification.getRequest_ID());
                    gotoActivity(JobDetail.class, bundle, false);
                    showToast(notification.getOtherUser());
                } else {
                    bundle.putInt("requestId", notification.getRequest_ID());
                    bundle.putInt("customerId", notification.getCustomerId());
                    AppLog.e("NotificationListFragment", pendingCount + "");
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
     * Every path sets fromNotification true. Status 0 opens Bids for the request, 1 opens
     * PostDetail with the bid id and payNow set, and any other status opens JobDetail for the
     * request.
     */
    private void handleCustomerClick(NotificationListRes.Notification notification) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromNotification", true);
        if (notification.getPost_Status() == 0) {
            bundle.putInt("id", notification.getRequest_ID());
            gotoActivity(Bids.class, bundle, false);
        } else if (notification.getPost_Status() == 1){
            bundle.putInt("id", notification.getBid_ID());
            bundle.putBoolean("payNow", true);
            gotoActivity(PostDetail.class, bundle, false);
        } else {
            bundle.putInt("id", notification.getRequest_ID());
            gotoActivity(JobDetail.class, bundle, false);
        }
    }

    @Override
    public void onNotificationsLoaded(NotificationListRes res) {
        AppLog.e("NotificationListFragment", "Review RES: " + res.toString());
        // A false status hides the list and shows the server's message, leaving the old items in
        // the list.
        if (res.isStatus()) {
            notifications.clear();
            notifications.addAll(res.getNotification());
            adapter.notifyDataSetChanged();
            // A successful but empty result hides the list and shows a fixed "Data Not Found !!"
            // text; a non-empty one clears that text.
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
    public void onPreviewLoaded(PreviewNotificationRes res) {

    }

    @Override
    public void onNotificationClick(NotificationListRes.Notification notification) {
        int preferedLogin = appPreference.getInt("PREFERRED_LOGIN");
        // Only the value 1 selects the customer route; any other value goes to the provider route.
        if (preferedLogin == 1)     //Customer
            handleCustomerClick(notification);
        else            //Provider
            handleProviderClick(notification);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_favourite, container, false);
        setupViews(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads whenever the fragment returns to the foreground, so the list reflects changes
        // made while another screen was on top.
        loadNotifications();
    }
}
