/*
 * Connects JobDetailFragment's view fields to the inflated layout and later disconnects them. The
 * constructor looks up each field's view in source by id and assigns it, and unbind sets every one
 * of them back to null. The layout therefore has to contain each listed id before binding. The
 * quoted description strings appear only in the error raised when a view is absent or has the
 * wrong type.
 */
package com.gallarex.ui.provider_ui.job_details;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class JobDetailFragment_ViewBinding implements Unbinder {

    /**
     * The fragment whose fields are filled, kept so that unbind clears the same instance.
     */
    private JobDetailFragment target;

    /**
     * Every lookup is required. findRequiredView fails with the quoted field description if the id
     * is not in source, and the AsType form also checks the view's class. For example, a missing
     * tvDate stops the binding with "field 'tvDate'" in the message.
     */
    public JobDetailFragment_ViewBinding(JobDetailFragment target, View source) {
        this.target = target;
        target.rvWorkPhotos = Utils.findRequiredViewAsType(source,R.id.rvWorkPhotos,"field 'rvWorkPhotos'",RecyclerView.class);
        target.imgService = Utils.findRequiredViewAsType(source,R.id.imgService,"field 'imgService'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source,R.id.tvUserName,"field 'tvUserName'", TextView.class);
        target.ratingbar = Utils.findRequiredViewAsType(source,R.id.ratingbar,"field 'ratingbar'", AppCompatRatingBar.class);
        target.tvReviews = Utils.findRequiredViewAsType(source,R.id.tvReviews,"field 'tvReviews'", TextView.class);
        target.tvCatName = Utils.findRequiredViewAsType(source,R.id.tvCatName,"field 'tvCatName'", TextView.class);
        target.tvProperty = Utils.findRequiredViewAsType(source,R.id.tvProperty,"field 'tvProperty'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source,R.id.tvDate,"field 'tvDate'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source,R.id.tvTime,"field 'tvTime'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source,R.id.tvAddress,"field 'tvAddress'", TextView.class);
        target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tvCustomerPhone, "field 'tvCustomerPhone'", TextView.class);
        // Bound as a plain View, so the layout may use any view type for this id.
        target.llCustomerPhone = Utils.findRequiredView(source, R.id.ll_CustomerPhone, "field 'llCustomerPhone'");
        target.tvDetails = Utils.findRequiredViewAsType(source,R.id.tvDetails,"field 'tvDetails'", TextView.class);
        target.tvNoRating = Utils.findRequiredViewAsType(source,R.id.tvNoRating,"field 'tvNoRating'", TextView.class);
        target.llRating = Utils.findRequiredViewAsType(source,R.id.llRating,"field 'llRating'", LinearLayout.class);
        target.llImages = Utils.findRequiredViewAsType(source,R.id.llImages,"field 'llImages'", LinearLayout.class);
        target.llPropertyType = Utils.findRequiredViewAsType(source,R.id.llPropertyType,"field 'llPropertyType'", LinearLayout.class);
        target.btnBid = Utils.findRequiredViewAsType(source,R.id.btnBid,"field 'btnBid'", Button.class);
        target.lblProperty = Utils.findRequiredViewAsType(source,R.id.lblProperty,"field 'lblProperty'", TextView.class);
        target.tvProgress = Utils.findRequiredViewAsType(source,R.id.tvProgress,"field 'tvProgress'", TextView.class);

        // delivery
        target.btnTrack = Utils.findRequiredView(source,R.id.ll_constrain_Track_order,"field 'btnTrack'");
        // The track row and its label are plain Views too; the fragment only sets click listeners,
        // alpha and the enabled state on them.
        target.tvTrackOrder = Utils.findRequiredView(source,R.id.tvTrackOrder,"field 'tvTrackOrder'");
        target.tvDeliveryStatus = Utils.findRequiredViewAsType(source,R.id.tvStatusText,"field 'tvDeliveryStatus'", TextView.class);
        target.tvStatusTime = Utils.findRequiredViewAsType(source,R.id.tvStatusTime,"field 'tvStatusTime'", TextView.class);
        target.tvWorkLocationLbl = Utils.findRequiredViewAsType(source,R.id.tvWorkLocationLbl,"field 'tvWorkLocationLbl'", TextView.class);
        target.tvWorkDetailsLbl = Utils.findRequiredViewAsType(source,R.id.tvWorkDetailsLbl,"field 'tvWorkDetailsLbl'", TextView.class);
        // The delivery section is only shown and hidden, so a plain View is enough.
        target.llDeliverySection = Utils.findRequiredView(source,R.id.ll_deliverysection,"field 'llDeliverySection'");
        target.tvDeliveryName = Utils.findRequiredViewAsType(source,R.id.tvDeliveryName,"field 'tvDeliveryName'", TextView.class);
        // The driver's profile picture is loaded into this view by showOrderDetail.
        target.imgDelivery = Utils.findRequiredViewAsType(source,R.id.imgDelivery,"field 'imgDelivery'", ImageView.class);


    }

    /**
     * Clears every bound field so the view hierarchy can be released.
     */
    @Override
    public void unbind() {
        JobDetailFragment target = this.target;
        // A second call finds target already null and returns without touching the fragment.
        if (target == null) return;
        this.target = null;

        // After this every view field is null, so fragment code that touches a view after unbind
        // would throw a NullPointerException.
        target.rvWorkPhotos = null;
        target.imgService = null;
        target.tvUserName = null;
        target.ratingbar = null;
        target.tvReviews = null;
        target.tvCatName = null;
        target.tvProperty = null;
        target.tvDate = null;
        target.tvTime = null;
        target.tvAddress = null;
        target.tvCustomerPhone = null;
        target.llCustomerPhone = null;
        target.tvDetails = null;
        target.tvNoRating = null;
        target.llRating = null;
        target.llImages = null;
        target.llPropertyType = null;
        target.btnBid = null;
        target.lblProperty = null;
        target.tvProgress = null;
        target.btnTrack = null;
        target.tvTrackOrder = null;
        target.tvDeliveryStatus = null;
        target.tvStatusTime = null;
        target.tvWorkLocationLbl = null;
        target.tvWorkDetailsLbl = null;
        target.llDeliverySection = null;
        target.tvDeliveryName = null;
        target.imgDelivery = null;
    }
}
