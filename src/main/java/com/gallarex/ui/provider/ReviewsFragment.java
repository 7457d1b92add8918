/*
 * Shows a list of reviews. At start-up it chooses between one counterpart's reviews, when a
 * non-zero providerId argument is given, and the user's own reviews otherwise. initView binds the
 * views, builds the presenter and recycler, then starts the request. The presenter later calls
 * onReviewsLoaded, which refills the shared list, toggles the empty text and puts the review count
 * in the host's toolbar title.
 */
package com.gallarex.ui.provider;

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
import com.gallarex.models.review.MyReviewReq;
import com.gallarex.models.review.ReviewReq;
import com.gallarex.models.review.ReviewRes;
import com.gallarex.ui.BaseFragment;
import com.gallarex.ui.bid.Bids;
import com.gallarex.utils.AppLog;

import java.util.ArrayList;

public class ReviewsFragment extends BaseFragment implements ReviewsView {
    int providerId;
    private View rootView;
    ReviewsPresenter presenter;
    @BindView(R.id.rvReviews)
    RecyclerView rvReviews;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    /**
     * This is the same list instance the adapter holds, so it is cleared and refilled in place
     * rather than replaced.
     */
    ArrayList<ReviewRes.Review> reviews = new ArrayList<>();
    ReviewsAdapter adapter;

    private void loadMyReviews() {

        if (!isOnline())
            return;

        MyReviewReq req = new MyReviewReq();
        req.setUserID(appPreference.getString("USER_ID"));
        req.setUser_Type(appPreference.getInt("PREFERRED_LOGIN"));
        presenter.loadMyReviews(req);

    }

    private void loadReviews() {

        if (!isOnline())
            return;

        ReviewReq req = new ReviewReq();
        AppLog.e("ReviewsFragment", "PreferedLogin: " + appPreference.getInt("PREFERRED_LOGIN"));
        // The login preference decides which id goes in which field. With value 1, the stored user
        // id is the user and providerId is the provider. Otherwise the two roles swap and the
        // user-reviews call is used.
        if (appPreference.getInt("PREFERRED_LOGIN") == 1) {
            req.setUserID(appPreference.getString("USER_ID"));
            req.setProvider_ID(providerId + "");
            presenter.loadProviderReviews(req);
        } else {
            req.setUserID(providerId + "");
            req.setProvider_ID(appPreference.getString("USER_ID"));
            presenter.loadUserReviews(req);
        }

    }

    private void initView(View view) {
        // Binding must come first because setupRecycler and the result handler use the bound
        // views. The presenter must also exist before either load method runs.
        ButterKnife.bind(this, view);
        presenter = new ReviewsPresenter(this);
        setupRecycler();
        if (getArguments() != null)
            providerId = getArguments().getInt("providerId", 0);
        else
            providerId = 0;
        if (providerId != 0)
            loadReviews();
        else
            loadMyReviews();

    }

    private void setupRecycler() {
        rvReviews.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ReviewsAdapter(reviews);
        rvReviews.setAdapter(adapter);
    }


    @Override
    public void onReviewsLoaded(ReviewRes reviewRes) {
        AppLog.e("ReviewsFragment", "Review RES: " + reviewRes.toString());
        if (reviewRes.isStatus()) {
            reviews.clear();
            reviews.addAll(reviewRes.getReview());
            adapter.notifyDataSetChanged();

            AppLog.e("List: ", "size: " + reviews.size());
            // An empty list hides the recycler. Otherwise, for example with three reviews, the
            // toolbar shows the reviews label followed by (3), set through Bids when that is the
            // host and through ReviewsActivity otherwise.
            if (reviews.size() == 0) {
                rvReviews.setVisibility(View.GONE);
                tvEmpty.setText("Data Not Found !!");
            } else {
                rvReviews.setVisibility(View.VISIBLE);
                tvEmpty.setText("");
                if (getActivity() instanceof Bids)
                    ((Bids) getActivity()).setToolbarTitle(getResources().getString(R.string.lbl_reviews) + "(" + reviews.size() + ")");
                else
                    ((ReviewsActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.lbl_reviews) + "(" + reviews.size() + ")");
            }

        } else {
            // On a false status, the server's message takes the place of the empty-state text.
            rvReviews.setVisibility(View.GONE);
            tvEmpty.setText(reviewRes.getMsg());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_reviews, container, false);
        initView(rootView);
        return rootView;
    }


}
