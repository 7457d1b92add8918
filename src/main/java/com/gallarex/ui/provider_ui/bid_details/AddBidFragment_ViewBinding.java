/*
 * Connects AddBidFragment to its inflated layout with ButterKnife. The constructor looks up each
 * view by id, requiring it to exist with the given type, and assigns it to the matching fragment
 * field. It also routes both buttons' clicks to the fragment's single onClick. unbind reverses all
 * of this, so the fragment must not touch its views afterwards; the two button views are kept here
 * so their listeners can still be removed once the target's fields are null.
 */
package com.gallarex.ui.provider_ui.bid_details;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallarex.R;

public class AddBidFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which makes a second unbind call return at once.
   */
  private AddBidFragment target;

  /**
   * Kept apart from target.btnEditBid so that unbind can still reach the button after clearing the
   * target's fields.
   */
  private View viewBtnEditBid;

  private View viewBtnSubmitBid;

  public AddBidFragment_ViewBinding(AddBidFragment target, View view) {
    this.target = target;
    target.cardDetail = Utils.findRequiredViewAsType(view, R.id.cardDetail, "field 'cardDetail'", CardView.class);
    target.tvProposal = Utils.findRequiredViewAsType(view, R.id.tvProposal, "field 'tvProposal'", TextView.class);
    target.edtProposal = Utils.findRequiredViewAsType(view, R.id.edtProposal, "field 'edtProposal'", EditText.class);
    target.tvPrice = Utils.findRequiredViewAsType(view, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvBidName = Utils.findRequiredViewAsType(view, R.id.tvBidName, "field 'tvBidName'", TextView.class);
    target.ratingBarBidUser = Utils.findRequiredViewAsType(view, R.id.ratingBarBidUser, "field 'ratingBarBidUser'", AppCompatRatingBar.class);
    target.tvReviews = Utils.findRequiredViewAsType(view, R.id.tvReviews, "field 'tvReviews'", TextView.class);
    target.edtPrice = Utils.findRequiredViewAsType(view, R.id.edtPrice, "field 'edtPrice'", EditText.class);
    target.imgBidUser = Utils.findRequiredViewAsType(view, R.id.imgBidUser, "field 'imgBidUser'", ImageView.class);
    View view1;
    view1 = Utils.findRequiredView(view, R.id.btnEditBid, "field 'btnEditBid' and method 'onClick'");
    target.btnEditBid = Utils.castView(view1, R.id.btnEditBid, "field 'btnEditBid'", Button.class);
    viewBtnEditBid = view1;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one is
    // handled, so a quick double tap triggers onClick only once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Submit is wired the same way, so both ids reach the one onClick switch in the fragment.
    view1 = Utils.findRequiredView(view, R.id.btnSubmitBid, "field 'btnSubmitBid' and method 'onClick'");
    target.btnSubmitBid = Utils.castView(view1, R.id.btnSubmitBid, "field 'btnSubmitBid'", Button.class);
    viewBtnSubmitBid = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llRating = Utils.findRequiredViewAsType(view, R.id.llRating, "field 'llRating'", LinearLayout.class);
    target.tvNoRating = Utils.findRequiredViewAsType(view, R.id.tvNoRating, "field 'tvNoRating'", TextView.class);
  }

  /**
   * Clears the bound fields and the click listeners of both buttons.
   */
  @Override
  public void unbind() {
    AddBidFragment target = this.target;
    if (target == null) return;
    this.target = null;

    target.cardDetail = null;
    target.tvProposal = null;
    target.edtProposal = null;
    target.tvPrice = null;
    target.tvBidName = null;
    target.ratingBarBidUser = null;
    target.tvReviews = null;
    target.edtPrice = null;
    target.imgBidUser = null;
    target.btnEditBid = null;
    target.btnSubmitBid = null;
    target.llRating = null;
    target.tvNoRating = null;

    // Listeners are removed through the stored views because target.btnEditBid and
    // target.btnSubmitBid were set to null just above.
    viewBtnEditBid.setOnClickListener(null);
    viewBtnEditBid = null;
    viewBtnSubmitBid.setOnClickListener(null);
    viewBtnSubmitBid = null;
  }
}
