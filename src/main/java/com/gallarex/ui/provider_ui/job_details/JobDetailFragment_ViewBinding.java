package com.gallarex.ui.provider_ui.job_details;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import com.gallarex.utils.Utils;

import com.gallarex.R;

/**
 * Binds every view field of JobDetailFragment from the inflated layout by id. The string passed
 * with each id names the target field. Every field must be bound here before the fragment uses it.
 */
public class JobDetailFragment_ViewBinding implements Unbinder {

    public JobDetailFragment_ViewBinding(JobDetailFragment target, View source) {
        target.rvWorkPhotos = Utils.d(source,R.id.rvWorkPhotos,"field 'rvWorkPhotos'",RecyclerView.class);
        target.imgService = Utils.d(source,R.id.imgService,"field 'imgService'", ImageView.class);
        target.tvUserName = Utils.d(source,R.id.tvUserName,"field 'tvUserName'", TextView.class);
        target.ratingbar = Utils.d(source,R.id.ratingbar,"field 'ratingbar'", AppCompatRatingBar.class);
        target.tvReviews = Utils.d(source,R.id.tvReviews,"field 'tvReviews'", TextView.class);
        target.tvCatName = Utils.d(source,R.id.tvCatName,"field 'tvCatName'", TextView.class);
        target.tvProperty = Utils.d(source,R.id.tvProperty,"field 'tvProperty'", TextView.class);
        target.tvDate = Utils.d(source,R.id.tvDate,"field 'tvDate'", TextView.class);
        target.tvTime = Utils.d(source,R.id.tvTime,"field 'tvTime'", TextView.class);
        target.tvAddress = Utils.d(source,R.id.tvAddress,"field 'tvAddress'", TextView.class);
        target.tvCustomerPhone = Utils.d(source, R.id.tvCustomerPhone, "field 'tvCustomerPhone'", TextView.class);
        // The phone row, tracking views and delivery section are bound as plain View, matching
        // their View-typed fields.
        target.llCustomerPhone = Utils.findRequiredView(source, R.id.ll_CustomerPhone, "field 'llCustomerPhone'");
        target.tvDetails = Utils.d(source,R.id.tvDetails,"field 'tvDetails'", TextView.class);
        target.tvNoRating = Utils.d(source,R.id.tvNoRating,"field 'tvNoRating'", TextView.class);
        target.llRating = Utils.d(source,R.id.llRating,"field 'llRating'", LinearLayout.class);
        target.llImages = Utils.d(source,R.id.llImages,"field 'llImages'", LinearLayout.class);
        target.llPropertyType = Utils.d(source,R.id.llPropertyType,"field 'llPropertyType'", LinearLayout.class);
        target.btnBid = Utils.d(source,R.id.btnBid,"field 'btnBid'", Button.class);
        target.lblProperty = Utils.d(source,R.id.lblProperty,"field 'lblProperty'", TextView.class);
        target.tvProgress = Utils.d(source,R.id.tvProgress,"field 'tvProgress'", TextView.class);

        // delivery
        target.btnTrack = Utils.findRequiredView(source,R.id.ll_constrain_Track_order,"field 'btnTrack'");
        // tvTrackOrder and btnTrack are separate views but lead to the same case in onClick.
        target.tvTrackOrder = Utils.findRequiredView(source,R.id.tvTrackOrder,"field 'tvTrackOrder'");
        target.tvDeliveryStatus = Utils.d(source,R.id.tvStatusText,"field 'tvDeliveryStatus'", TextView.class);
        target.tvStatusTime = Utils.d(source,R.id.tvStatusTime,"field 'tvStatusTime'", TextView.class);
        target.tvWorkLocationLbl = Utils.d(source,R.id.tvWorkLocationLbl,"field 'tvWorkLocationLbl'", TextView.class);
        target.tvWorkDetailsLbl = Utils.d(source,R.id.tvWorkDetailsLbl,"field 'tvWorkDetailsLbl'", TextView.class);
        target.llDeliverySection = Utils.findRequiredView(source,R.id.ll_deliverysection,"field 'llDeliverySection'");
        target.tvDeliveryName = Utils.d(source,R.id.tvDeliveryName,"field 'tvDeliveryName'", TextView.class);
        target.imgDelivery = Utils.d(source,R.id.imgDelivery,"field 'imgDelivery'", ImageView.class);


    }

    /**
     * Leaves every field set; nothing is released on unbind.
     */
    @Override
    public void unbind() {



    }
}
