/*
 * Shows a list of reviews in a RecyclerView. onCreateView inflates the layout, and initViews binds
 * the views, creates the ReviewsPresenter and the adapter, then chooses a request from the
 * "providerId" argument. A value of 0, or no arguments, loads the signed-in user's own reviews;
 * any other value loads reviews tied to that provider. The presenter answers through showReviews,
 * which refills the list the adapter was given, toggles the empty message and writes the count
 * into the host activity's toolbar title.
 */
package com.gallarex.ui.bid;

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
import com.gallarex.utils.AppLog;

import java.util.ArrayList;

public class ReviewsFragment extends BaseFragment implements ReviewsView {

    @BindView(R.id.rvReviews)
    RecyclerView rvReviews;

    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    ReviewsPresenter presenter;
    /**
     * Given to the adapter at setup; showReviews refills it in place with clear and addAll instead
     * of assigning a new list.
     */
    ArrayList<ReviewRes.Review> reviews = new ArrayList<>();
    ReviewsAdapter adapter;
    int providerId;
    private View rootView;

    public ReviewsFragment() {
        // Required empty public constructor
    }


    /**
     * Both fetch methods return without a request when isOnline() is false, so the list stays
     * empty and no message is set.
     */
    private void fetchMyReviews() {
        if (!isOnline()) return;
        MyReviewReq req = new MyReviewReq();
        req.setUserID(appPreference.getString("USER_ID"));
        req.setUser_Type(appPreference.getInt("PREFERRED_LOGIN"));
        presenter.loadMyReviews(req);
    }

    /**
     * PREFERRED_LOGIN decides which field each id fills. When it is 1, the stored USER_ID goes in
     * UserID, providerId goes in Provider_ID, and loadProviderReviews is called. For any other
     * value the two ids swap places and loadUserReviews is called. Example: with providerId 42 and
     * login type 2, UserID becomes "42" and Provider_ID becomes the stored user id.
     */
    private void fetchProviderReviews() {
        if (!isOnline()) return;
        ReviewReq req=new ReviewReq();
        AppLog.e("ReviewsFragment","PreferedLogin: "+appPreference.getInt("PREFERRED_LOGIN"));
        if(appPreference.getInt("PREFERRED_LOGIN") == 1) {
            req.setUserID(appPreference.getString("USER_ID"));
            req.setProvider_ID(providerId+"");
            presenter.loadProviderReviews(req);
        } else {
            req.setUserID(providerId+"");
            req.setProvider_ID(appPreference.getString("USER_ID"));
            presenter.loadUserReviews(req);
        }
    }

    private void initViews(View view) {
        ButterKnife.bind(this,view);
        presenter=new ReviewsPresenter(this);
        // The adapter must exist before a fetch starts, because showReviews calls
        // notifyDataSetChanged on it.
        setupRecyclerView();
        if(getArguments()!=null)
            providerId=getArguments().getInt("providerId",0);
        else
            providerId=0;
        if(providerId==0)
            fetchMyReviews();
        else
            fetchProviderReviews();
    }

    private void setupRecyclerView() {
        rvReviews.setLayoutManager(new LinearLayoutManager(activity));
        adapter=new ReviewsAdapter(reviews);
        rvReviews.setAdapter(adapter);
    }

    @Override
    public void showReviews(ReviewRes res) {
        AppLog.e("ReviewsFragment","Review RES: "+res.toString());
        if(res.isStatus()) {
            reviews.clear();
            reviews.addAll(res.getReview());
            adapter.notifyDataSetChanged();
            AppLog.e("List: ","size: "+reviews.size());
            if(reviews.size() == 0) {
                rvReviews.setVisibility(View.GONE);
                tvEmpty.setText("Data Not Found !!");
            } else {
                rvReviews.setVisibility(View.VISIBLE);
                tvEmpty.setText("");
                // The host must be Bids or, failing that, Review, since every other activity is
                // cast to Review. Example: 3 reviews make the title the reviews label followed by
                // "(3)".
                if(getActivity() instanceof Bids) {
                    ((Bids)getActivity()).setToolbarTitle(getResources().getString(R.string.lbl_reviews)+"("+reviews.size()+")");

                } else {
                    ((Review)getActivity()).setToolbarTitle(getResources().getString(R.string.lbl_reviews)+"("+reviews.size()+")");
                }
            }
        } else {
            // A false status hides the list and shows the server's message; the list contents are
            // left as they were.
            rvReviews.setVisibility(View.GONE);
            tvEmpty.setText(res.getMsg());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView=inflater.inflate(R.layout.fragment_reviews, container, false);
        initViews(rootView);
        return rootView;
    }


}
