/*
 * Shows one tab of the post list. It reads its status type from the arguments, asks a
 * PostListPresenter for the stored user's posts with that status, and shows them in a RecyclerView
 * or shows an error text. As the adapter's PostActionListener it opens chat, bids, providers,
 * edit, detail or tracking screens, and it confirms cancellations in a dialog. Results from the
 * screens it starts for result, and a REFRESH_ORDER preference flag checked on resume, reload a
 * tab held in the Posts activity's fragments array and move the pager to it, so this fragment must
 * be hosted by Posts.
 */
package com.gallarex.ui.posts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallarex.R;
import com.gallarex.models.posts.CancelPostReq;
import com.gallarex.models.posts.PostListReq;
import com.gallarex.models.posts.PostListRes;
import com.gallarex.ui.BaseFragment;
import com.gallarex.ui.bid.Bids;
import com.gallarex.ui.chat.Chat;
import com.gallarex.ui.feedback.Feedback;
import com.gallarex.ui.post_detail.PostDetail;
import com.gallarex.ui.post_service.Service;
import com.gallarex.ui.provider.Provider;
import com.gallarex.ui.trackorder.LiveTrackOrderActivity;
import com.gallarex.utils.AppLog;

import java.util.ArrayList;

public class PostListFragment extends BaseFragment implements PostListAdapter.PostActionListener, PostListView {

    /**
     * 0 is new, 1 is upcoming, 2 is history. The field is public because Posts and other tabs set
     * it directly before calling loadPosts.
     */
    public int type = 0;
    PostListPresenter presenter;
    @BindView(R.id.rvPosts)
    RecyclerView rvPosts;
    @BindView(R.id.tvError)
    TextView tvError;

    private View rootView;
    /**
     * This is the same list object handed to the adapter, so removing an entry here changes what
     * the adapter counts.
     */
    private ArrayList<PostListRes.PostListData> posts;
    private PostListAdapter adapter;
    private String userId;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_post_list, container, false);
        ButterKnife.bind(this, rootView);
        // Read once when the view is created and reused by every loadPosts call, while cancel
        // reads the preference again.
        userId = appPreference.getString("USER_ID");
        presenter = new PostListPresenter(this);
        // Must run before loadPosts, otherwise the first request goes out with the default type 0.
        readArguments();
        loadPosts();
        return rootView;
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type", 0);
            AppLog.e("PostListFragment", "Type : " + type);
        }
    }

    public void loadPosts() {
        // When the connectivity check fails, no request is made and the current list stays on
        // screen.
        if (!isOnlineAndShowDialog(rootView)) {
            return;
        }
        PostListReq req = new PostListReq();
        req.setUserId(userId);
        req.setPostStatus(type);

        presenter.loadPosts(req);
    }

    @Override
    public void showPosts(ArrayList<PostListRes.PostListData> posts) {
        // An empty result changes nothing here, so the recycler and the error text keep their
        // previous state. A non-empty result replaces the adapter and layout manager on every
        // load.
        if (posts.size() > 0) {
            this.posts = posts;
            rvPosts.setLayoutManager(new LinearLayoutManager(activity));
            adapter = new PostListAdapter(this, posts);
            rvPosts.setAdapter(adapter);
            tvError.setVisibility(View.GONE);
            rvPosts.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPostListError(String message) {
        rvPosts.setVisibility(View.GONE);
        tvError.setVisibility(View.VISIBLE);
        tvError.setText(message);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showCancelSuccess(String message, int pos) {
        showToast(message);
        if (posts != null && adapter != null) {
            posts.remove(pos);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onChatClick(PostListRes.PostListData item) {
        // Chat gets the provider and request ids plus the user image and provider name of the
        // tapped post.
        Bundle bundle = new Bundle();
        bundle.putInt("providerId", item.getProviderId());
        bundle.putInt("requestId", item.getRequestId());
        bundle.putString("image", item.getUserImage());
        bundle.putString("name", item.getProvider_Name());
        gotoActivity(Chat.class, bundle, false);
    }

    @Override
    public void onViewBids(PostListRes.PostListData item) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", item.getRequestId());
        bundle.putInt("isDelivery", item.getIsdelivery());
        Intent intent = new Intent(activity, Bids.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onViewProviders(PostListRes.PostListData item) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", item.getRequestId());
        bundle.putString("category", item.getCategoryName());
        bundle.putInt("category_range", item.getCategoryRange());
        // The boolean is true when assignTO equals "single", ignoring case, matching the adapter's
        // label choice.
        bundle.putBoolean("single",item.getAssignTO().equalsIgnoreCase("single"));
        Intent intent = new Intent(activity, Provider.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onEditPost(PostListRes.PostListData item) {
        Bundle bundle = new Bundle();
        // The whole entry is passed as a Serializable. Request code 3 makes a successful edit
        // reload the new tab.
        bundle.putSerializable("postData", item);
        Intent intent = new Intent(activity, Service.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 3);
    }

    @Override
    public void onCancelPost(final int position) {
        // Connectivity is checked before the dialog opens, not when yes is pressed.
        if (!isOnlineAndShowDialog(rootView)) {
            return;
        }

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirmation_popup);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) dialog.findViewById(R.id.tvMsg)).setText(getResources().getString(R.string.msg_post_cancel_confirmation));
        dialog.findViewById(R.id.btnyes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                CancelPostReq req = new CancelPostReq();
                // The position was captured when the dialog opened, and the list is read only when
                // yes is pressed.
                req.setRequestId(posts.get(position).getRequestId());
                req.setUserId(appPreference.getString("USER_ID"));
                // The position travels with the request so the success callback can remove that
                // same entry.
                presenter.cancelPost(req, position);
            }
        });
        dialog.findViewById(R.id.btnNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onPostDetails(PostListRes.PostListData item) {
        Bundle bundle = new Bundle();
        // The detail screens get the bid id as "id" and the request id separately.
        bundle.putInt("id", item.getBid_ID());
        bundle.putInt("request_id", item.getRequestId());
        // payNow is added only for upcoming posts (status 1).
        if (item.getPostStatus() == 1) {
            bundle.putBoolean("payNow", true);
        }
        // Delivery posts open live tracking without expecting a result. Other posts open
        // PostDetail with request code 2.
        if (item.getIsdelivery() == 1) {
            Intent intent = new Intent(activity, LiveTrackOrderActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Intent intent = new Intent(activity, PostDetail.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 2);
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        AppLog.e("PostListFragment", "Called Result: " + requestCode + " " + resultCode);

        // A hire made from bids or providers (request code 1) reloads the upcoming tab and
        // switches the pager to it.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                boolean is_hire = data.getBooleanExtra("is_hire", false);
                AppLog.e("PostListFragment", "is_hire : " + is_hire);
                if (is_hire) {

                    // The fragments array index equals the tab type, so index 1 is the upcoming
                    // tab. The cast assumes the host is Posts.
                    PostListFragment postListFragment = ((PostListFragment) ((Posts) activity).fragments[1]);
                    postListFragment.type = 1;
                    postListFragment.loadPosts();

                    ((Posts) activity).viewPager.setCurrentItem(1);
                }
            }
        }


        // A payment made in PostDetail (request code 2) reloads history, switches to it and opens
        // Feedback. A missing request or provider id is sent as 0.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                boolean is_hire = data.getBooleanExtra("amount_paid", false);
                int providerId = data.getIntExtra("providerId", 0);
                int requestId = data.getIntExtra("requestId", 0);
                AppLog.e("PostListFragment", "amount_paid : " + is_hire + " " + providerId + " " + requestId);
                if (is_hire) {

                    PostListFragment postListFragment = ((PostListFragment) ((Posts) activity).fragments[2]);
                    postListFragment.type = 2;
                    postListFragment.loadPosts();
                    ((Posts) activity).viewPager.setCurrentItem(2);
                    Intent intent = new Intent(getContext(), Feedback.class);
                    intent.putExtra("id", requestId);
                    intent.putExtra("showReceipt", true);
                    AppLog.e("ProviderId: ", data.getIntExtra("providerId", 0) + data.getIntExtra("requestId", 0) + " result");
                    intent.putExtra("providerId", providerId);
                    startActivity(intent);
                }
            }
        }

        // A saved edit (request code 3) reloads the new tab and switches to it.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                boolean is_Edit = data.getBooleanExtra("Edit_Post", false);
                AppLog.e("PostListFragment", "is_Edit : " + is_Edit);
                if (is_Edit) {
                    PostListFragment postListFragment = ((PostListFragment) ((Posts) activity).fragments[0]);
                    postListFragment.type = 0;
                    postListFragment.loadPosts();
                    ((Posts) activity).viewPager.setCurrentItem(0);
                }
            }
        }
    }



    @Override
    public void onResume() {
        super.onResume();

        // Whichever tab resumes first while the flag is set handles it, and clearing the flag
        // stops the other tabs from reloading upcoming again.
        if (appPreference.getBoolean("REFRESH_ORDER",false)) {
            PostListFragment progressFragment = (PostListFragment) ((Posts) activity).fragments[1];
            progressFragment.type = 1;
            progressFragment.loadPosts();

            ((Posts) activity).viewPager.setCurrentItem(1);
            appPreference.set("REFRESH_ORDER", false);
        }
    }
}
