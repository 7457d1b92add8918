/*
 * Shows the receipt for one service request. After the view is inflated it binds the widgets,
 * reads the request id and provider id from its arguments, and asks InvoicePresenter for the
 * invoice when the device is online. onInvoiceDetailReceived fills the amounts and labels and
 * keeps the response, which the feedback button then uses to open the Feedback screen. When that
 * screen returns with feedback_provided set, the invoice is fetched again so the button state
 * refreshes.
 */
package com.gallarex.ui.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallarex.R;
import com.gallarex.models.InvoiceDetailReq;
import com.gallarex.models.invoice_detail.InvoiceDetailRes;
import com.gallarex.ui.BaseFragment;
import com.gallarex.ui.feedback.Feedback;
import com.gallarex.utils.AppLog;

public class ReceiptFragment extends BaseFragment implements InvoiceDetailListener {
    private View rootView;

    @BindView(R.id.tvOrderId)
    TextView tvOrderId;

    @BindView(R.id.tvDate)
    TextView tvDate;

    @BindView(R.id.tvAddress)
    TextView tvAddress;

    @BindView(R.id.tvProviderName)
    TextView tvProviderName;

    @BindView(R.id.tvCategory)
    TextView tvCategory;

    @BindView(R.id.tvActualAmount)
    TextView tvActualAmount;

    @BindView(R.id.tvWalletAmount)
    TextView tvWalletAmount;

    @BindView(R.id.tvPromoDiscount)
    TextView tvPromoDiscount;

    @BindView(R.id.tvPaidAmount)
    TextView tvPaidAmount;

    @BindView(R.id.lblPromoDiscount)
    TextView lblPromoDiscount;

    @BindView(R.id.btnFeedback)
    Button btnFeedback;

    /**
     * Both come from the argument keys "id" and "providerId" and default to 0 when absent.
     */
    int requestId;
    int providerId;

    /**
     * Set only by a successful invoice response; onClick reads its request id and feedback flag.
     */
    InvoiceDetailRes invoiceDetail;
    InvoicePresenter invoicePresenter;

    private void loadInvoiceDetail(){
        // When offline nothing is requested and no dialog is shown, so the fields keep their
        // layout defaults.
        if(isOnline()){
            InvoiceDetailReq req = new InvoiceDetailReq();
            req.setRequest_ID(requestId);
            req.setUserID(appPreference.getString("USER_ID"));
            invoicePresenter.fetchInvoiceDetail(req);
        }
    }

    private void initViews(View view){
        ButterKnife.bind(this, view);
        // Arguments must be set before the view is created, which Receipt does before committing
        // the fragment.
        requestId = getArguments().getInt("id", 0);
        providerId = getArguments().getInt("providerId", 0);
        // Created before loadInvoiceDetail, which uses it at once.
        invoicePresenter = new InvoicePresenter(this);
        loadInvoiceDetail();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the startActivityForResult call in onClick.
        if(1 == requestCode && Activity.RESULT_OK == resultCode && data != null){
            boolean isupdateDone = data.getBooleanExtra("feedback_provided",false);
            if(isupdateDone){
               loadInvoiceDetail();
            }
        }
    }

    @OnClick({R.id.btnFeedback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnFeedback:
                // Opens feedback only for an invoice that has a request id and no feedback yet
                // (flag 0).
                if(invoiceDetail.getRequestID() != null && invoiceDetail.getISGivenFeedback() == 0){
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", invoiceDetail.getRequestID());
                    bundle.putInt("providerId", providerId);
                    Intent intent = new Intent(getContext(), Feedback.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                }
                break;
        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_receipt, container, false);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onInvoiceDetailReceived(InvoiceDetailRes invoiceDetail) {
        AppLog.e("Receipt Fragment: ", "" + invoiceDetail.toString());
            // On a false status the message is shown as a toast, and the earlier fields and
            // invoiceDetail stay as they were.
            if(invoiceDetail.isStatus()){
               this.invoiceDetail = invoiceDetail ;

                tvOrderId.setText(""+invoiceDetail.getRequestID());
                tvDate.setText(invoiceDetail.getRequestDate());
                tvAddress.setText(invoiceDetail.getAddress());
                tvProviderName.setText(invoiceDetail.getProviderName());
                tvCategory.setText(invoiceDetail.getCategoryName());
                // Amounts are shown as the currency string followed by the value as received, with
                // no formatting.
                tvActualAmount.setText(getString(R.string.currency) + invoiceDetail.getBidPrice());
                tvWalletAmount.setText(getString(R.string.currency) + invoiceDetail.getWalletAmount());
                 // An applied coupon SAVE10 turns the label into "<promo discount label>
                 // (SAVE10)"; an empty string leaves just the label.
                 if(!invoiceDetail.getAppliedCoupon().equalsIgnoreCase("")){
                     lblPromoDiscount.setText(getString(R.string.lbl_promocode_discount)+" ("+invoiceDetail.getAppliedCoupon()+")");
                 }
                 else {
                     lblPromoDiscount.setText(getString(R.string.lbl_promocode_discount));
                 }
                tvPromoDiscount.setText(getString(R.string.currency) + invoiceDetail.getCouponCodeDiscount());
                tvPaidAmount.setText(getString(R.string.currency) + invoiceDetail.getPayableAmount());

                // Made visible on every successful load and hidden again when the feedback flag is
                // 1, so a refresh after feedback removes it.
                btnFeedback.setVisibility(View.VISIBLE);
                if(invoiceDetail.getISGivenFeedback() == 1){
                    btnFeedback.setVisibility(View.GONE);
                    btnFeedback.setText("Feedback given");
                }

            }
            else{
              showToast(invoiceDetail.getMsg());
            }

    }


}
