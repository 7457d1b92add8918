/*
 * Shows a bid together with its delivery order, filled once in init from two serializable extras,
 * "orderDetails" and "bidDetail", on the launching intent. init writes the bid text, then order
 * fields such as status, address, weight and driver data when an order model is present, then the
 * totals and the provider image, and last attaches the button handlers. The stored order is read
 * again at click time to get the driver's number.
 */
package com.gallarex.ui.post_detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.gallarex.R;
import com.gallarex.binding.OrderDetailBaseBinding;
import com.gallarex.models.bid.provider.BidDetailRes;
import com.gallarex.models.jobRequest.OrderDetailResponse;
import com.gallarex.ui.BaseActivity;

public class DeliveryTypeDetailsActivity  extends BaseActivity {

    /**
     * Replaced by the "orderDetails" extra in init; the call and WhatsApp handlers read the driver
     * from it when clicked.
     */
    OrderDetailResponse orderDetails = new OrderDetailResponse();
    OrderDetailBaseBinding binding;
    BidDetailRes bidDetail;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to run before init, because init reaches every view through this
        // binding.
        binding = (OrderDetailBaseBinding) DataBindingUtil.setContentView(this, R.layout.activity_delivery_type_details);
        setToolbarTitle(getResources().getString(R.string.title_details));
        init();
        }
        private void init() {
        // Both contact buttons start hidden; only the driver-number check further down shows them
        // again.
        binding.imgCall.setVisibility(View.GONE);
       binding. imgWhatsapp.setVisibility(View.GONE);

            // Without extras nothing is filled in and no click handler is attached, since all
            // listeners are set inside this block.
            if (getIntent().getExtras()!=null)
             {
                     orderDetails = (OrderDetailResponse) getIntent().getSerializableExtra("orderDetails");
                   bidDetail = (BidDetailRes) getIntent().getSerializableExtra("bidDetail");
                binding.tvName.setText(bidDetail.getProviderName());
                binding.tvProfessionType.setText(bidDetail.getCategory_Name());
                binding.tvDetail.setText(bidDetail.getProposal());
                binding.tvItemDetail.setText(bidDetail.getDetails());
                binding.tvDeliveryCharge.setText(getResources().getString(R.string.RupeeSymbol)+bidDetail.getDeliveryCharge());
                  if (orderDetails.getOrderDetailModel()!=null)
                 {
                      // A show-provider value of "false", in any case, hides the provider row and
                      // the time card and relabels the detail heading; any other value shows them.
                      if (orderDetails.getOrderDetailModel().getShow_provider_info().equalsIgnoreCase("false"))
                      {
                          binding.rlProvider.setVisibility(View.GONE);
                          binding.cardTime.setVisibility(View.GONE);
                          binding.tvDetailLbl.setText("Pickup Detail");
                      }else {
                        binding.  rlProvider.setVisibility(View.VISIBLE);
                        binding.  cardTime.setVisibility(View.VISIBLE);
                      }
                      if (orderDetails.getOrderDetailModel().getWeight()!=null&&!TextUtils.isEmpty(orderDetails.getOrderDetailModel().getWeight()))
                      {
                          binding.rlWeight.setVisibility(View.VISIBLE);
                          binding.tvWeight.setText(orderDetails.getOrderDetailModel().getWeight());
                      }else {
                          binding.rlWeight.setVisibility(View.GONE);
                      }
                     binding. tvStatus.setText(orderDetails.getOrderDetailModel().getOrder_status_text());
                     binding. tvAddress.setText(orderDetails.getOrderDetailModel().getDelivery_address());
                     Glide.with(this).load(orderDetails.getOrderDetailModel().getDriver_details().getProfile_picture()).into(binding.imgProvider);
                     binding. tvDriverName.setText(orderDetails.getOrderDetailModel().getDriver_details().getDriver_name());
                     // The rating arrives as a string for Float.parseFloat, so only a non-empty
                     // value is parsed; an empty one leaves the bar at its default.
                     if (orderDetails.getOrderDetailModel().getDriver_details().getRatings()!=null&&!TextUtils.isEmpty(orderDetails.getOrderDetailModel().getDriver_details().getRatings()))
                     binding.ratingBar.setRating(Float.parseFloat(orderDetails.getOrderDetailModel().getDriver_details().getRatings()));
                     // call and WhatsApp buttons only when the driver has a number
                     if (!TextUtils.isEmpty(orderDetails.getOrderDetailModel().getDriver_details().getMobile_no()))
                     {
                         binding.imgCall.setVisibility(View.VISIBLE);
                         binding.imgWhatsapp.setVisibility(View.VISIBLE);
                     }

                 }

                  binding.tvTotal.setText(getResources().getString(R.string.RupeeSymbol)+bidDetail.getTotalAmount());
                    binding.tvSubTotal.setText(getResources().getString(R.string.RupeeSymbol)+bidDetail.getTotalAmount());
                 // This loads into the same image view as the driver picture above, and Glide
                 // replaces the earlier request on a view, so the provider image is the one left
                 // showing.
                 Glide.with(DeliveryTypeDetailsActivity.this).load(bidDetail.getProviderImage()).into(binding.imgProvider);
            binding.  btnTrack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
            binding.  imgCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialled number is the country code followed directly by the mobile
                        // number; dialPhone adds the leading plus.
                        dialPhone(orderDetails.getOrderDetailModel().getDriver_details().getCountry_code()+orderDetails.getOrderDetailModel().getDriver_details().getMobile_no());
                    }
                });

               binding. imgWhatsapp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openWhatsApp();
                    }
                });
                }
        }

        public void dialPhone(String number) {
            // For country code "1" and mobile "5550100" the URI is tel:+15550100; ACTION_DIAL
            // opens the dialer with the number filled in but does not place the call.
            Uri uri = Uri.parse("tel:+"+number);
            startActivity(new Intent(Intent.ACTION_DIAL, uri));
        }
        private void openWhatsApp(){
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Hi");
            // The jid is the fixed prefix 91, then the driver's mobile number, then the WhatsApp
            // user domain; the driver's country code is not used here.
            sendIntent.putExtra("jid", "91" +orderDetails.getOrderDetailModel().getDriver_details().getMobile_no() + "@s.whatsapp.net");
            sendIntent.setType("text/plain");
            // Fixing the package limits the send to WhatsApp, so resolveActivity returns null when
            // it is not installed and the toast appears instead.
            sendIntent.setPackage("com.whatsapp");
            if (sendIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(sendIntent);
            } else {
                Toast.makeText(this, "WhatsApp application not found", Toast.LENGTH_SHORT).show();
            }
        }
    }
