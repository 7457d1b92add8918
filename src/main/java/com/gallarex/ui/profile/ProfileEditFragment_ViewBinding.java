/*
 * ButterKnife binding for ProfileEditFragment. The constructor looks up each required view in the
 * inflated layout and stores it in the fragment's matching field. unbind sets the same fields back
 * to null so the fragment stops holding those views. Some ids differ from their field names, such
 * as ivpaymentpic for imgPaymentPic and edtPostalCode for tvPostalCode.
 */
package com.gallarex.ui.profile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class ProfileEditFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind clears it, so a second call returns early.
   */
  private ProfileEditFragment target;

  /**
   * Every lookup is required, so a layout missing any of these ids makes construction throw.
   */
  public ProfileEditFragment_ViewBinding(ProfileEditFragment target, View source) {
    this.target = target;
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
    target.imgPaymentPic = Utils.findRequiredViewAsType(source, R.id.ivpaymentpic, "field 'imgPaymentPic'", ImageView.class);
    target.imgId = Utils.findRequiredViewAsType(source, R.id.imgId, "field 'imgId'", ImageView.class);
    // cvPaymentPIc and rlImages are found as plain views, with no type cast.
    target.cvPaymentPIc = Utils.findRequiredView(source, R.id.cv_paymentpic, "field 'cvPaymentPIc'");
    target.rlImages = Utils.findRequiredView(source, R.id.rl_images, "field 'rlImages'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", EditText.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", EditText.class);
    target.btnGetAddress = Utils.findRequiredViewAsType(source, R.id.btnGetAddress, "field 'btnGetAddress'", Button.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", EditText.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", EditText.class);
    target.tvUPIId = Utils.findRequiredViewAsType(source, R.id.tvUPIId, "field 'tvUPIId'", EditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", EditText.class);
    target.etMinimumPrice = Utils.findRequiredViewAsType(source, R.id.etMinimumPrice, "field 'etMinimumPrice'", EditText.class);
    // etAboutBusiness is bound as a TextView, not an EditText.
    target.etAboutBusiness = Utils.findRequiredViewAsType(source, R.id.etAboutBusiness, "field 'etAboutBusiness'", TextView.class);
    // The postal code and floor fields come from the ids edtPostalCode and edtFloor.
    target.tvPostalCode = Utils.findRequiredViewAsType(source, R.id.edtPostalCode, "field 'tvPostalCode'", EditText.class);
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.edtFloor, "field 'tvFloor'", EditText.class);
    target.btnCategory = Utils.findRequiredViewAsType(source, R.id.btnCategory, "field 'btnCategory'", Button.class);
    target.llProvider = Utils.findRequiredViewAsType(source, R.id.llProvider, "field 'llProvider'", LinearLayout.class);
    target.llUpiId = Utils.findRequiredViewAsType(source, R.id.llUpiId, "field 'llUpiId'", LinearLayout.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rbMale, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rbFemale, "field 'rbFemale'", RadioButton.class);
    target.tvMoreImg = Utils.findRequiredViewAsType(source, R.id.tvMoreImg, "field 'tvMoreImg'", TextView.class);
    target.rlMore = Utils.findRequiredViewAsType(source, R.id.rlMore, "field 'rlMore'", RelativeLayout.class);
    target.llsubprovider = Utils.findRequiredViewAsType(source, R.id.ll_subprovider, "field 'llsubprovider'", LinearLayout.class);
  }

  /**
   * this.target is cleared before the fields, so calling unbind again does nothing.
   */
  @Override
  public void unbind() {
    ProfileEditFragment target = this.target;
    if (target == null) return;
    this.target = null;

    // Nulls each field set in the constructor, in the same order. A field added to the constructor
    // needs a matching line here.
    target.imgProfile = null;
    target.imgPaymentPic = null;
    target.imgId = null;
    target.cvPaymentPIc = null;
    target.rlImages = null;
    target.tvName = null;
    target.tvLocation = null;
    target.btnGetAddress = null;
    target.tvAddress = null;
    target.tvMobile = null;
    target.tvUPIId = null;
    target.tvDate = null;
    target.etMinimumPrice = null;
    target.etAboutBusiness = null;
    target.tvPostalCode = null;
    target.tvFloor = null;
    target.btnCategory = null;
    target.llProvider = null;
    target.llUpiId = null;
    target.rvImages = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.tvMoreImg = null;
    target.rlMore = null;
    target.llsubprovider = null;
  }
}
