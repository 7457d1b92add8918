/*
 * Lets a provider place a new bid on a job, or view and edit an existing bid. initView reads the
 * arguments: with addBid true, it parses the job from the data JSON and shows an empty editable
 * form. Otherwise it takes bid_id, or the bid id inside the data JSON when bid_id is 0, and asks
 * the presenter for the bid, which arrives through onBidDetailResult as a read-only view. The edit
 * button makes that view editable, and the submit button validates the fields and sends either a
 * new bid or an edit. A successful add or edit, or a failed add flagged as cancelled, ends the
 * activity with RESULT_OK and an add_bid extra.
 */
package com.gallarex.ui.provider_ui.bid_details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.gallarex.R;
import com.gallarex.models.BaseRes;
import com.gallarex.models.bid.provider.AddBidReq;
import com.gallarex.models.bid.provider.AddBidRes;
import com.gallarex.models.bid.provider.BidDetailReq;
import com.gallarex.models.bid.provider.BidDetailRes;
import com.gallarex.models.bid.provider.EditBidReq;
import com.gallarex.models.jobRequest.JobDetailRes;
import com.gallarex.models.jobRequest.JobListRes;
import com.gallarex.ui.BaseFragment;
import com.gallarex.utils.AppLog;
import com.gallarex.utils.Utils;

public class AddBidFragment extends BaseFragment implements BidView {

    private View rootView;
    BidPresenter presenter;
    @BindView(R.id.cardDetail)
    CardView cardDetail;
    @BindView(R.id.tvProposal)
    TextView tvProposal;
    @BindView(R.id.edtProposal)
    EditText edtProposal;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.edtPrice)
    EditText edtPrice;
    @BindView(R.id.btnEditBid)
    Button btnEditBid;
    @BindView(R.id.btnSubmitBid)
    Button btnSubmitBid;
    @BindView(R.id.tvBidName)
    TextView tvBidName;
    @BindView(R.id.ratingBarBidUser)
    AppCompatRatingBar ratingBarBidUser;
    @BindView(R.id.tvReviews)
    TextView tvReviews;
    @BindView(R.id.imgBidUser)
    ImageView imgBidUser;
    /**
     * Chosen once in initView. It decides both which form is shown and which request the submit
     * button sends.
     */
    boolean isNewBid;
    JobDetailRes jobDetailRes;
    /**
     * Set when the bid detail arrives. The edit button and submitBidEdit read its price, so the
     * detail must be loaded before either runs.
     */
    BidDetailRes bidDetail;
    /**
     * Zero means no bid_id argument was given. For an existing bid, initView then fills it from
     * the data JSON.
     */
    int bidId;

    @BindView(R.id.llRating)
    LinearLayout llRating;
    @BindView(R.id.tvNoRating)
    TextView tvNoRating;

    JobListRes.JobDetail jobListItem;


    private void submitNewBid() {

        if (!isOnline())
            return;

        AddBidReq req = new AddBidReq();
        // USER_ID is stored as text and parsed here, so it must hold a decimal integer or
        // Integer.valueOf throws NumberFormatException.
        req.setUserID(Integer.valueOf(appPreference.getString("USER_ID")));
        req.setRequest_ID(jobDetailRes.getRequestID());
        req.setProposal(edtProposal.getText().toString());
        req.setBid_Price(edtPrice.getText().toString());
        req.setLocation("Ahmedabad");

        presenter.addBid(req);
    }


    private void submitBidEdit() {

        if (!isOnline())
            return;

        EditBidReq req = new EditBidReq();
        req.setUserID(Integer.valueOf(appPreference.getString("USER_ID")));
        req.setBid_ID(bidId);
        req.setProposal(edtProposal.getText().toString());
        req.setBid_Price(edtPrice.getText().toString());

        // Prices are compared as text, ignoring case. A stored 500 with an entered 500 gives 0, an
        // entered 550 gives 1, and an entered 500.00 against a stored 500 also gives 1.
        if (bidDetail.getBidPrice().equalsIgnoreCase(edtPrice.getText().toString()))
            req.setIS_Bid_Price_Changed(0);
        else
            req.setIS_Bid_Price_Changed(1);

        presenter.editBid(req);
    }

    private void loadBidDetail() {

        if (!isOnline())
            return;

        BidDetailReq req = new BidDetailReq();
        req.setUserID(appPreference.getString("USER_ID"));
        req.setBid_ID(bidId);

        presenter.loadBidDetail(req);
    }

    private void hideKeyboard() {
        try {
            // Any failure here, such as a fragment with no activity or view, is caught and only
            // logged.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        } catch (Exception e) {
            AppLog.e("AddBidFragment", "fail to close kayboard");
        }
    }

    private void initView(View view) {
        ButterKnife.bind(this, view);
        cardDetail.setVisibility(View.GONE);
        presenter = new BidPresenter(this);
        // getArguments must not be null here. A missing addBid key reads as false, and a missing
        // bid_id reads as 0.
        isNewBid = getArguments().getBoolean("addBid");
        bidId = getArguments().getInt("bid_id", 0);

        if (isNewBid) {
            jobDetailRes = new Gson().fromJson(getArguments().getString("data"), JobDetailRes.class);
            showNewBidForm();
        } else {
            if (bidId == 0) {
                jobListItem = new Gson().fromJson(getArguments().getString("data"), JobListRes.JobDetail.class);
                bidId = jobListItem.getBid_Id();
            }

            loadBidDetail();
        }

    }

    private boolean validateInputs() {
        // Proposal is checked before price, and the method stops at the first empty field. With
        // both empty, only the proposal gets focus and the error.
        if (TextUtils.isEmpty(edtProposal.getText())) {
            edtProposal.requestFocus();
            edtProposal.setError(getString(R.string.lbl_require));
            return false;
        }

        if (TextUtils.isEmpty(edtPrice.getText())) {
            edtPrice.requestFocus();
            edtPrice.setError(getString(R.string.lbl_require));
            return false;
        }

        return true;
    }

    private void showBidDetail(BidDetailRes bidDetailRes) {
        this.bidDetail = bidDetailRes;

        // Read-only view: text views and the edit button are shown; the inputs and the submit
        // button are hidden.
        tvProposal.setVisibility(View.VISIBLE);
        edtProposal.setVisibility(View.GONE);

        tvPrice.setVisibility(View.VISIBLE);
        edtPrice.setVisibility(View.GONE);

        btnEditBid.setVisibility(View.VISIBLE);
        btnSubmitBid.setVisibility(View.GONE);

        tvBidName.setText(bidDetailRes.getProviderName());
        // A null average rating leaves the rating bar at its current value.
        if (bidDetailRes.getAverageRating() != null)
            ratingBarBidUser.setRating(bidDetailRes.getAverageRating());
        tvReviews.setText("(" + bidDetailRes.getNoOfReview() + ")");

        if (bidDetailRes.getProviderImage() != null) {
            // The image is resized to a 50 dp square converted to pixels for the current display,
            // with the app icon shown until it loads. With no image, the view keeps its current
            // drawable.
            int w = Utils.dpToPx(getResources().getDisplayMetrics(), 50);
            RequestCreator requestCreator = Picasso.get().load(bidDetailRes.getProviderImage());
            requestCreator.placeholder(R.drawable.app_icon);
            requestCreator.resize(w, w);
            requestCreator.placeholder(R.drawable.app_icon);
            requestCreator.into(imgBidUser);
        }

        tvProposal.setText(bidDetailRes.getProposal());
        // The price text carries the currency prefix, which is why editing takes the raw price
        // from bidDetail rather than from this view.
        tvPrice.setText(getString(R.string.currency) + " " + bidDetailRes.getBidPrice());
    }

    private void showNewBidForm() {
        tvProposal.setVisibility(View.GONE);
        edtProposal.setVisibility(View.VISIBLE);

        tvPrice.setVisibility(View.GONE);
        edtPrice.setVisibility(View.VISIBLE);

        btnEditBid.setVisibility(View.GONE);
        btnSubmitBid.setVisibility(View.VISIBLE);

        tvBidName.setText(jobDetailRes.getName());

        // The rating and count are shown only when the job has reviews. Zero reviews shows the
        // no-rating text instead.
        if (jobDetailRes.getNumReview() != 0) {
            if (jobDetailRes.getAverageRating() != null)
                ratingBarBidUser.setRating(jobDetailRes.getAverageRating());
            tvReviews.setText("(" + jobDetailRes.getNumReview() + ")");

            llRating.setVisibility(View.VISIBLE);
            tvNoRating.setVisibility(View.GONE);
        } else {
            llRating.setVisibility(View.GONE);
            tvNoRating.setVisibility(View.VISIBLE);
        }


        // Any exception from the image load is swallowed, leaving the form usable without the
        // picture.
        try {
            RequestCreator requestCreator = Picasso.get().load(jobDetailRes.getImage());
            requestCreator.placeholder(R.drawable.app_icon);
            requestCreator.into(imgBidUser);
        } catch (Exception ignored) {
        }
    }


    @Override
    public void onEditBidResult(BaseRes response) {
        // On success, the activity ends with RESULT_OK and add_bid set to true for its caller. The
        // server message is toasted whether or not the edit succeeded.
        if (response.isStatus()) {
            Intent result = new Intent();
            result.putExtra("add_bid", true);
            if (getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK, result);
                getActivity().finish();
            }
        }
        showToast(response.getMsg());
    }

    @Override
    public void onBidDetailResult(BidDetailRes response) {
        showBidDetail(response);
    }

    @Override
    public void onAddBidResult(AddBidRes response) {
        AppLog.e("AddBidFragment", response.toString());
        // Unlike editing, a failed add still ends the activity with RESULT_OK when the response's
        // cancel flag is 1, after toasting the message.
        if (response.isStatus()) {
            Intent result = new Intent();
            result.putExtra("add_bid", true);
            if (getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK, result);
                getActivity().finish();
            }
        } else {
            showToast(response.getMsg());
            if (response.getIsCancel() == 1) {
                Intent result = new Intent();
                result.putExtra("add_bid", true);
                if (getActivity() != null) {
                    getActivity().setResult(Activity.RESULT_OK, result);
                    getActivity().finish();
                }
            }
        }

    }

    @OnClick({R.id.btnEditBid, R.id.btnSubmitBid})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btnEditBid:
                // Switches to edit mode. The price text goes INVISIBLE and keeps its space, while
                // the proposal text goes GONE. The inputs are prefilled from the loaded bid, so
                // this case needs bidDetail to be set.
                btnEditBid.setVisibility(View.GONE);

                tvProposal.setVisibility(View.GONE);
                tvPrice.setVisibility(View.INVISIBLE);

                btnSubmitBid.setVisibility(View.VISIBLE);
                edtPrice.setVisibility(View.VISIBLE);
                edtProposal.setVisibility(View.VISIBLE);

                edtPrice.setText(bidDetail.getBidPrice());
                edtProposal.setText(tvProposal.getText().toString());
                hideKeyboard();
                break;

            case R.id.btnSubmitBid:

                hideKeyboard();

                // Both tests call validateInputs, and the non-short-circuit & runs it even when
                // the mode part is false. Only the branch matching isNewBid can submit, and only
                // with both fields filled.
                if (validateInputs() & isNewBid) {
                    submitNewBid();
                }
                if (validateInputs() & !isNewBid)
                    submitBidEdit();
                break;

        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_add_bid, container, false);
        initView(rootView);
        return rootView;
    }

    public void onBidError(int errorCode, String errorMsg) {
        // Only an error whose code equals the current bid id toasts and finishes the activity.
        // Other codes are ignored.
        if (bidId == errorCode) {
            showToast(errorMsg);
            getActivity().finish();
        }
    }
}
