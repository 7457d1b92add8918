/*
 * Collects a star rating and a free-text review for one request and sends them through
 * ProviderFeedbackPresenter. onCreateView inflates the layout, binds the views, creates the
 * presenter and reads requestId and customerId from the arguments. A click on the send button
 * checks for a nonzero rating, then builds a ProviderFeedbackReq and hands it to the presenter.
 * The presenter answers through onFeedbackSubmitted, which either finishes the host activity with
 * RESULT_OK or shows the server's message.
 */
package com.gallarex.ui.provider_ui.provider_feedback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallarex.R;
import com.gallarex.models.BaseRes;
import com.gallarex.models.feedback.ProviderFeedbackReq;
import com.gallarex.ui.BaseFragment;

public class ProviderFeedbackFragment extends BaseFragment implements ProviderFeedbackView {
    private View rootView;

    @BindView(R.id.ratingbar)
    AppCompatRatingBar ratingbar;

    @BindView(R.id.edtFeedback)
    EditText edtFeedback;

    @BindView(R.id.btnSendFeedback)
    Button btnSendFeedback;

    ProviderFeedbackPresenter presenter;
    int requestId, customerId;

    private void submitFeedback() {
        // With no connection nothing is sent, so the presenter's dialog is never shown.
        if (!isOnline()) return;

        ProviderFeedbackReq req = new ProviderFeedbackReq();
        req.setUserID(appPreference.getString("USER_ID"));
        req.setCustomer_ID(customerId);
        // The float rating is sent as text, so 3.5 stars becomes "3.5".
        req.setRating(ratingbar.getRating() + "");
        req.setRequest_ID(requestId);
        req.setReview(edtFeedback.getText().toString());
        // Feedback from this screen is always sent with the favourite flag at 0.
        req.setIS_Favourite(0);
        presenter.submitFeedback(req);
    }

    private void initViews(View rootView) {
        ButterKnife.bind(this, rootView);

        presenter = new ProviderFeedbackPresenter(this);
        // Missing keys default to 0, so a request built without them carries ids of 0.
        requestId = getArguments().getInt("requestId", 0);
        customerId = getArguments().getInt("customerId", 0);
    }

    private boolean validateRating() {
        // A rating bar the user never touched reads 0, which blocks submission.
        if (ratingbar.getRating() == 0) {
            showToast(getString(R.string.lbl_provide_rating));
            return false;
        }
        return true;
    }

    @Override
    public void onFeedbackSubmitted(BaseRes res) {
        if (res.isStatus()) {
            Intent intent = new Intent();
            intent.putExtra("feedback_provided", true);
            // The caller receives RESULT_OK with feedback_provided set to true before this
            // activity closes.
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else showToast(res.getMsg());
    }

    @OnClick
    public void onClick(View v) {
        // The binding class wires only the send button to this handler.
        switch (v.getId()) {
            case R.id.btnSendFeedback:
                if (validateRating())
                    submitFeedback();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_provider_feedback, container, false);

        // Binding and presenter setup happen here, so both exist before any click can arrive.
        initViews(rootView);

        return rootView;
    }
}
