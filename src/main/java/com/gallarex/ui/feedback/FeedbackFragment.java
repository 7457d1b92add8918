/*
 * Collects a star rating, a written review and a favourite toggle for one provider's request, and
 * sends them through FeedbackPresenter. The request id and provider id come from the fragment
 * arguments, and both the feedback submission and the favourite toggle use them. Flipping the
 * switch sends its own favourite request at once, and a rejected response flips it back. A
 * successful submission returns RESULT_OK to the caller and closes the activity; the receipt
 * button opens Receipt, and the skip view closes the activity without setting a result.
 */
package com.gallarex.ui.feedback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallarex.R;
import com.gallarex.models.BaseRes;
import com.gallarex.models.favourite.AddFavouriteReq;
import com.gallarex.models.feedback.FeedbackReq;
import com.gallarex.ui.BaseFragment;
import com.gallarex.ui.payment.Receipt;
import com.gallarex.utils.AppLog;

public class FeedbackFragment extends BaseFragment implements FeedbackView, CompoundButton.OnCheckedChangeListener {

  @BindView(R.id.ratingbar)
  AppCompatRatingBar ratingbar;

  @BindView(R.id.edtFeedback)
  EditText edtFeedback;

  @BindView(R.id.btnReceipt)
  Button btnReceipt;

  @BindView(R.id.btnSendFeedback)
  Button btnSendFeedback;

  @BindView(R.id.switchFavourite)
  Switch switchFavourite;

  private View rootView;
  FeedbackPresenter presenter;
  private String logTag = "FeedbackFragment";
  int requestId;
  int providerId;


  private void submitFeedback() {
    if (!isOnline())
      return;
    FeedbackReq req = new FeedbackReq();
    req.setUserID(appPreference.getString("USER_ID"));
    req.setProvider_ID(providerId);
    // The rating is sent as a string, so 3.5f becomes "3.5".
    req.setRating(ratingbar.getRating() + "");
    req.setRequest_ID(requestId);
    req.setReview(edtFeedback.getText().toString());
    if (switchFavourite.isChecked()) {
      req.setIS_Favourite(1);
    } else {
      req.setIS_Favourite(0);
    }
    presenter.submitFeedback(req);
  }

  private void initView(View view) {
    ButterKnife.bind(this, view);
    presenter = new FeedbackPresenter(this);
    // getArguments must be non-null, so the activity needs to be started with extras; a missing
    // key defaults to 0.
    requestId = getArguments().getInt("id", 0);
    providerId = getArguments().getInt("providerId", 0);
    getArguments().getBoolean("showReceipt", false);
    ratingbar.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Log.e("Rating", "OnClicked Called");
      }
    });
    ratingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
      @Override
      public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        Log.e(logTag, "RatingChanged : " + rating);
      }
    });
    // Attached last, so the switch's initial state from the layout does not send a favourite
    // request.
    switchFavourite.setOnCheckedChangeListener(this);
  }

  /**
   * A rating of zero stars counts as no rating: a toast asks for one and no request is sent.
   */
  private boolean validateRating() {
    if (ratingbar.getRating() == 0) {
      showToast(getString(R.string.lbl_provide_rating));
      return false;
    }
    return true;
  }

  @Override
  public void onFavouriteResponse(BaseRes response) {
    AppLog.e(logTag, response.toString());
    if (!response.isStatus()) {
      showToast(response.getMsg());
      // revert the switch when the server rejects the change
      switchFavourite.setOnCheckedChangeListener(null);
      // Detaching the listener first keeps this setChecked from firing onCheckedChanged and
      // sending another favourite request; the listener is attached again right after.
      switchFavourite.setChecked(!switchFavourite.isChecked());
      switchFavourite.setOnCheckedChangeListener(this);
    }
  }

  @Override
  public void onFeedbackResponse(BaseRes response) {
    if (response.isStatus()) {
      Intent returnIntent = new Intent();
      returnIntent.putExtra("feedback_provided", true);
      // A caller that started this screen for a result gets RESULT_OK along with feedback_provided
      // set to true.
      getActivity().setResult(Activity.RESULT_OK, returnIntent);
      getActivity().finish();
    } else {
      showToast(response.getMsg());
    }
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // When isOnline returns false, the switch stays in its new position and no request is sent.
    if (!isOnline())
      return;
    AddFavouriteReq req = new AddFavouriteReq();
    req.setUserID(appPreference.getString("USER_ID"));
    req.setProvider_ID(providerId);
    req.setRequest_ID(requestId);
    if (isChecked) {
      req.setIS_Favourite(1);
    } else {
      req.setIS_Favourite(0);
    }
    presenter.addFavourite(req);
  }

  @OnClick({R.id.btnSendFeedback, R.id.btnReceipt, R.id.llSkip})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btnSendFeedback:
        if (validateRating()) {
          submitFeedback();
        }
        break;
      case R.id.btnReceipt:
        Bundle bundle = new Bundle();
        bundle.putInt("id", requestId);
        bundle.putInt("providerId", providerId);
        gotoActivity(Receipt.class, bundle, false);
        break;
      case R.id.llSkip:
        // Finishes without calling setResult.
        activity.finish();
        break;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    rootView = inflater.inflate(R.layout.fragment_feedback, container, false);
    initView(rootView);
    return rootView;
  }
}
