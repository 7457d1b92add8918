/*
 * Finds each profile-screen view in an inflated view tree by resource id and stores it in the
 * matching field of a ProfileViewFragment, then clears the same fields again on unbind. All
 * lookups run eagerly in the constructor. A layout missing any of these ids fails at bind time
 * instead of leaving a null field to fail later. The binding keeps the target only so unbind can
 * reach it, and drops it after the first unbind.
 */
package com.gallarex.ui.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class ProfileViewFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until the first unbind, then null; that null is how unbind detects a
   * repeated call.
   */
  private ProfileViewFragment target;

  /**
   * source must contain every id looked up below. Each quoted field name only labels the error
   * raised when that lookup fails.
   */
  public ProfileViewFragment_ViewBinding(ProfileViewFragment target, View source) {
    this.target = target;

    // Typed lookups also check the found view against the given class, so a layout element of
    // another widget type fails here rather than at first use.
    target.ivPaymentPic = Utils.findRequiredViewAsType(source, R.id.ivpaymentpic, "field 'ivPaymentPic'", ImageView.class);
    target.imgId = Utils.findRequiredViewAsType(source, R.id.imgId, "field 'imgId'", ImageView.class);
    // Untyped lookups like this one assign a plain View with no type check, so only View-level
    // operations apply to these fields.
    target.cvPaymentPic = Utils.findRequiredView(source, R.id.cv_paymentpic, "field 'cvPaymentPic'");
    target.rlImages = Utils.findRequiredView(source, R.id.rl_images, "field 'rlImages'");
    target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'tvVerify'", TextView.class);
    target.ivBadge = Utils.findRequiredView(source, R.id.ivBadge, "field 'ivBadge'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvVisitors = Utils.findRequiredViewAsType(source, R.id.tvVisitors, "field 'tvVisitors'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    target.tvUPIId = Utils.findRequiredViewAsType(source, R.id.tvUPIId, "field 'tvUPIId'", TextView.class);
    target.tvPostalCode = Utils.findRequiredViewAsType(source, R.id.tvPostalCode, "field 'tvPostalCode'", TextView.class);
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tvFloor, "field 'tvFloor'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    target.tvMyReview = Utils.findRequiredViewAsType(source, R.id.tvMyReview, "field 'tvMyReview'", TextView.class);
    target.llCategory = Utils.findRequiredViewAsType(source, R.id.llCategory, "field 'llCategory'", LinearLayout.class);
    target.llUpiId = Utils.findRequiredViewAsType(source, R.id.llUpiId, "field 'llUpiId'", LinearLayout.class);
    target.tvChangePassword = Utils.findRequiredViewAsType(source, R.id.tvChangePassword, "field 'tvChangePassword'", TextView.class);
    target.tvReviews = Utils.findRequiredViewAsType(source, R.id.tvReviews, "field 'tvReviews'", TextView.class);
    // The resource id is ratingBar while the field is ratingbar; renaming either side must keep
    // the pair matched.
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingbar'", AppCompatRatingBar.class);
    target.tvNoRating = Utils.findRequiredViewAsType(source, R.id.tvNoRating, "field 'tvNoRating'", TextView.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rbMale, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rbFemale, "field 'rbFemale'", RadioButton.class);
    target.llProvider = Utils.findRequiredViewAsType(source, R.id.llProvider, "field 'llProvider'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvMinimumPrice = Utils.findRequiredViewAsType(source, R.id.tvMinimumPrice, "field 'tvMinimumPrice'", TextView.class);
    target.tvAboutBusiness = Utils.findRequiredViewAsType(source, R.id.tvAboutBusiness, "field 'tvAboutBusiness'", TextView.class);
    target.llsubprovider = Utils.findRequiredViewAsType(source, R.id.ll_subprovider, "field 'llsubprovider'", LinearLayout.class);
    target.ivNotify = Utils.findRequiredViewAsType(source, R.id.iv_notify, "field 'ivNotify'", ImageView.class);
    // These are framework android.widget.Switch views, so the layout elements must be of that
    // class for the typed lookup to pass.
    target.switchHideProfile = Utils.findRequiredViewAsType(source, R.id.switch_hideprofile, "field 'switchHideProfile'", Switch.class);
    target.switchHideCall = Utils.findRequiredViewAsType(source, R.id.switch_hidecall, "field 'switchHideCall'", Switch.class);
    target.switchHideWhatsapp = Utils.findRequiredViewAsType(source, R.id.switch_hidewtsp, "field 'switchHideWhatsapp'", Switch.class);
    target.switchesView = Utils.findRequiredView(source, R.id.ll_provider_switches, "field 'switchesView'");
  }

  /**
   * Every bound field of the target is cleared here, so it keeps no view after unbind.
   */
  @Override
  public void unbind() {
    // The target is read into a local before the field is nulled, so the clears below still reach
    // the fragment while this binding already counts as unbound.
    ProfileViewFragment target = this.target;
    // A second unbind finds null and returns without touching the fragment.
    if (target == null) return;
    this.target = null;

    // One clear per field bound in the constructor, in the same order; a lookup added there needs
    // a matching line here, or the fragment keeps holding that view.
    target.ivPaymentPic = null;
    target.imgId = null;
    target.cvPaymentPic = null;
    target.rlImages = null;
    target.tvVerify = null;
    target.ivBadge = null;
    target.tvName = null;
    target.tvLocation = null;
    target.tvVisitors = null;
    target.tvAddress = null;
    target.tvMobile = null;
    target.tvUPIId = null;
    target.tvPostalCode = null;
    target.tvFloor = null;
    target.tvCategory = null;
    target.tvMyReview = null;
    target.llCategory = null;
    target.llUpiId = null;
    target.tvChangePassword = null;
    target.tvReviews = null;
    target.ratingbar = null;
    target.tvNoRating = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.llProvider = null;
    target.viewPager = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.tvMinimumPrice = null;
    target.tvAboutBusiness = null;
    target.llsubprovider = null;
    target.ivNotify = null;
    target.switchHideProfile = null;
    target.switchHideCall = null;
    target.switchHideWhatsapp = null;
    target.switchesView = null;
  }
}
