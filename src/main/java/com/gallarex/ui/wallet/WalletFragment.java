/*
 * Shows the user's wallet: the balance, earnings and counts per source, a transaction list and,
 * for providers only, a grid of subscription plans. setupViews binds the views, builds the
 * presenter, then asks for wallet data and, for providers, the plan list; the WalletView methods
 * here display the answers. Buying a plan runs onRenewClick, then onOrderCreated hands a bundle to
 * the host Wallet activity for payment, and the activity calls submitSubscription once the payment
 * id has been added. Withdrawals go through showWithdrawDialog, opened directly or after a UPI
 * code scan that the activity handles.
 */
package com.gallarex.ui.wallet;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.integration.android.IntentIntegrator;
import com.gallarex.R;
import com.gallarex.models.BaseRes;
import com.gallarex.models.CreateOrderReq;
import com.gallarex.models.CreateOrderRes;
import com.gallarex.models.wallet.SubscribeReq;
import com.gallarex.models.wallet.SubscriptionListRes;
import com.gallarex.models.wallet.WalletReq;
import com.gallarex.models.wallet.WalletRes;
import com.gallarex.models.wallet.WithdrawReq;
import com.gallarex.ui.BaseFragment;
import com.gallarex.utils.AppLog;

import java.util.ArrayList;

public class WalletFragment extends BaseFragment implements WalletView, SubscriptionAdapter.RenewListener {


    @BindView(R.id.rvTransactions)
    RecyclerView rvTransactions;
    @BindView(R.id.rvSubscriptionPlans)
    RecyclerView rvSubscriptionPlans;
    @BindView(R.id.tvadvertiseAmount)
    TextView tvAdvertiseAmount;
    @BindView(R.id.tvadvertiseCount)
    TextView tvAdvertiseCount;
    @BindView(R.id.tvreferralAmount)
    TextView tvreferralAmount;
    @BindView(R.id.tvreferralCount)
    TextView tvreferralCount;
    @BindView(R.id.tvvisitorAmount)
    TextView tvvisitorAmount;
    @BindView(R.id.tvvisitorCount)
    TextView tvvisitorCount;
    @BindView(R.id.tvWalletAmount)
    TextView tvWalletAmount;
    @BindView(R.id.cvTransaction)
    CardView cvTransaction;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.llvisitordata)
    LinearLayout llvisitordata;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrCode;
    @BindView(R.id.tvBroadcastAmt)
    TextView tvBroadcastAmt;
    @BindView(R.id.tvBroadcastCount)
    TextView tvBroadcastCount;
    @BindView(R.id.ll_broadcast)
    LinearLayout ll_broadcast;
    @BindView(R.id.tvJobAmt)
    TextView tvJobAmt;
    @BindView(R.id.tvJobCount)
    TextView tvJobCount;
    @BindView(R.id.ll_job)
    LinearLayout llJob;
    @BindView(R.id.tvDeliveryAmt)
    TextView tvDeliveryAmt;
    @BindView(R.id.tvDeliveryCount)
    TextView tvDeliveryCount;
    @BindView(R.id.ll_delivery)
    LinearLayout llDelivery;
    @BindView(R.id.iv_withdraw)
    ImageView ivWithdraw;

    TransactionAdapter transactionAdapter;
    SubscriptionAdapter subscriptionAdapter;
    WalletPresenter presenter;
    /**
     * This is the same list object the transaction adapter holds; showWallet clears and refills it
     * in place so the adapter sees the new rows.
     */
    ArrayList<WalletRes.WalletTransaction> transactions = new ArrayList<WalletRes.WalletTransaction>();
    /**
     * Starts out as the adapter's list. showSubscriptionPlans points both this field and the
     * adapter at the same new list, so a tapped row position indexes the matching plan here.
     */
    ArrayList<SubscriptionListRes.Subscription> subscriptions = new ArrayList<>();
    private IntentIntegrator scanner;
    private View rootView;
    /**
     * Read from the isProvider argument, false by default; it controls the visitor section and the
     * plan list.
     */
    Boolean isProvider = false;

    private void loadWallet() {
        WalletReq walletReq = new WalletReq();
        walletReq.setUserID(appPreference.getString("USER_ID"));
        presenter.loadWallet(walletReq);
    }

    private void loadSubscriptions() {
        WalletReq walletReq = new WalletReq();
        walletReq.setUserID(appPreference.getString("USER_ID"));
        presenter.loadSubscriptionPlans(walletReq);
    }

    /**
     * Order matters: views are bound before use, the presenter exists before the load calls, and
     * each adapter is set before its data is requested. Non-providers get no subscription adapter
     * and never load plans.
     */
    private void setupViews(View view) {
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            isProvider = getArguments().getBoolean("isProvider", false);
        }
        if (isProvider) {
            llvisitordata.setVisibility(View.VISIBLE);
        } else {
            llvisitordata.setVisibility(View.GONE);
        }
        presenter = new WalletPresenter(this);
        setupTransactionList();
        loadWallet();
        if (isProvider) {
            setupSubscriptionList();
            loadSubscriptions();
        } else {
            rvSubscriptionPlans.setVisibility(View.GONE);
        }

        ivWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Withdrawal is allowed according to the button's opacity, which showWallet sets
                // to 1.0 when withdraw is 1 and to 0.30 otherwise; 0.6 splits the two. Before the
                // first wallet response, the layout's own opacity decides.
                if (ivWithdraw.getAlpha() > 0.6) {
                    showWithdrawDialog("");
                } else {
                    Toast.makeText(getActivity(), "Sorry , You don't have enough balance to withdraw", Toast.LENGTH_SHORT).show();
                }

            }
        });


        ivQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same balance check as the withdraw button. The scan is started on the
                // activity, so its result arrives in Wallet.onActivityResult.
                if (ivWithdraw.getAlpha() > 0.6) {
                    scanner = new IntentIntegrator(getActivity());
                    scanner.initiateScan();
                } else {
                    Toast.makeText(getActivity(), "Sorry , You don't have enough balance to withdraw", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    private void setupSubscriptionList() {
        // Plans are laid out two per row.
        rvSubscriptionPlans.setLayoutManager(new GridLayoutManager(activity, 2));
        subscriptionAdapter = new SubscriptionAdapter(this, subscriptions);
        rvSubscriptionPlans.setAdapter(subscriptionAdapter);
    }

    private void setupTransactionList() {
        rvTransactions.setLayoutManager(new LinearLayoutManager(activity));
        transactionAdapter = new TransactionAdapter(transactions);
        rvTransactions.setAdapter(transactionAdapter);
    }

    /**
     * Sends the plan's amount times 100, so 499 becomes 49900. The plan is recorded before the
     * request so that onOrderCreated can build its payment bundle from it.
     */
    @Override
    public void onRenewClick(int adapterPosition) {
        CreateOrderReq req = new CreateOrderReq();
        req.setAmount(subscriptions.get(adapterPosition).getCalAmount() * 100);
        req.setUserID(appPreference.getString("USER_ID"));
        selectedSubscription = subscriptions.get(adapterPosition);
        presenter.createOrder(req);
    }

    @Override
    public void onGenericResponse(BaseRes res) {
        // Reloads the wallet only on success; the server message is shown either way.
        if (res.isStatus()) {
            loadWallet();
            Toast.makeText(getActivity(), res.getMsg(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), res.getMsg(), Toast.LENGTH_SHORT).show();

        }
    }



    @Override
    public void showWallet(WalletRes res) {
        AppLog.e("WalletFragment", "walletres: " + res);
        if (res.isStatus()) {
            // Both the transaction card and the empty text are hidden whatever the status.
            cvTransaction.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.GONE);
            // getString needs an attached fragment, so a response that arrives after detach stops
            // here.
            if (getActivity() == null) {
                return;
            }

            tvWalletAmount.setText(getString(R.string.currency) + res.getAvailableWalletAmount());
            tvreferralAmount.setText(getString(R.string.currency) + res.getReferral_Earned_Amount());
            tvreferralCount.setText("" + res.getMy_Referrals());
            // Clearing and refilling keeps the adapter's list object, so notifyDataSetChanged is
            // enough.
            transactions.clear();
            transactions.addAll(res.getWalletTransaction());
            transactionAdapter.notifyDataSetChanged();
            // This opacity is what the withdraw and scan buttons compare against 0.6.
            if (res.getWithdraw() == 1) {
                ivWithdraw.setAlpha(1.0f);
            } else {
                ivWithdraw.setAlpha(.30f);
            }
            if (isProvider) {
                llvisitordata.setVisibility(View.VISIBLE);
                tvvisitorAmount.setText(getString(R.string.currency) + res.getVisitor_Earned_Amount());
                tvvisitorCount.setText("" + res.getMy_visitor());
            } else {
                // Non-providers also lose the job and delivery sections; providers leave them as
                // laid out.
                llvisitordata.setVisibility(View.GONE);
                llJob.setVisibility(View.GONE);
                llDelivery.setVisibility(View.GONE);
            }
            tvAdvertiseAmount.setText(getString(R.string.currency) + res.getAdvertise_Earned_Amount());
            tvAdvertiseCount.setText("" + res.getMy_advertise());
            tvBroadcastAmt.setText(getString(R.string.currency) + res.getBroadcast_Amount());
            tvBroadcastCount.setText("" +res.getBroadcast_Count());
            tvJobAmt.setText(getString(R.string.currency) + res.getJob_Amount());
            tvJobCount.setText("" + res.getJob_Count());
            tvDeliveryAmt.setText(getString(R.string.currency) + res.getDelivery_Amount());
            tvDeliveryCount.setText("" + res.getDelivery_Count());
        } else {
            // On a failed status, the header figures are still shown from the response, but the
            // transaction list, the withdraw opacity and the job and delivery figures are left as
            // they were.
            cvTransaction.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.GONE);
            tvWalletAmount.setText(getString(R.string.currency) + res.getAvailableWalletAmount());
            tvreferralAmount.setText(getString(R.string.currency) + res.getReferral_Earned_Amount());
            tvreferralCount.setText("" + res.getMy_Referrals());
            tvAdvertiseAmount.setText(getString(R.string.currency) + res.getAdvertise_Earned_Amount());
            tvAdvertiseCount.setText("" + res.getMy_advertise());
            tvBroadcastAmt.setText(getString(R.string.currency) + res.getBroadcast_Amount());
            tvBroadcastCount.setText("" +res.getBroadcast_Count());
            if (isProvider) {
                llvisitordata.setVisibility(View.VISIBLE);
                tvvisitorAmount.setText(getString(R.string.currency) + res.getVisitor_Earned_Amount());
                tvvisitorCount.setText("" + res.getMy_visitor());
            } else {
                llvisitordata.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Set by onRenewClick and read by onOrderCreated.
     */
    SubscriptionListRes.Subscription selectedSubscription;


    @Override
    public void onOrderCreated(CreateOrderRes res) {
        // These bundle keys are read later by Wallet.startRazorpayCheckout and submitSubscription.
        // keys_amount is the unscaled plan amount, which Wallet multiplies by 100 itself.
        Bundle bundle = new Bundle();
        bundle.putInt("keys_amount", selectedSubscription.getCalAmount());
        bundle.putString("keys_description", selectedSubscription.getCalText());
        bundle.putInt("keys_subscriptionid", selectedSubscription.getId());
        if (getActivity() != null) {
            // An empty order id means no order was made, so the server message is shown instead of
            // checkout. The cast requires the host activity to be Wallet.
            if (!res.getOrderId().equalsIgnoreCase("")) {
                ((Wallet) getActivity()).startRazorpayCheckout(bundle, res.getOrderId(), res.getRazorkey());
            } else {
                Toast.makeText(getContext(), res.getMsg(), Toast.LENGTH_SHORT).show();

            }
        }
    }

    @Override
    public void showSubscriptionPlans(SubscriptionListRes res) {
        // The fragment and the adapter both end up on the same new list, which keeps tap positions
        // aligned with plans.
        subscriptions = res.getSubs();
        subscriptionAdapter.updateSubscriptions(res.getSubs());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_wallet, container, false);
        setupViews(rootView);
        return rootView;
    }

    @Override
    public void onWithdrawSuccess(BaseRes res) {
        if (res.isStatus()) {
            Toast.makeText(getActivity(), res.getMsg(), Toast.LENGTH_SHORT).show();
            // A successful withdrawal reloads the plan list, not the wallet.
            loadSubscriptions();
        } else {
            Toast.makeText(getActivity(), res.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The parameter prefills the UPI field: empty from the withdraw button, or the scanned pa
     * value from Wallet. An empty field on submit shows a toast and keeps the dialog open;
     * otherwise the dialog closes and the entered UPI ID is sent with the user id.
     */
    public void showWithdrawDialog(String amount) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_withdraw);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final EditText upiField = dialog.findViewById(R.id.et_upi);
        upiField.setText(amount);
        dialog.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_switch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (upiField.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "Please Enter Valid UPI ID", Toast.LENGTH_SHORT).show();
                    return;
                }
                dialog.dismiss();
                WithdrawReq withdrawReq = new WithdrawReq();
                withdrawReq.setUserID(appPreference.getString("USER_ID"));
                withdrawReq.setUpiID(upiField.getText().toString());
                presenter.withdraw(withdrawReq);
            }
        });
        dialog.show();
    }

    /**
     * Reads the subscription id, transaction id and amount that the payment flow put in the bundle
     * and sends them as strings, unscaled, so an amount of 499 is sent as "499".
     */
    public void submitSubscription(Bundle pendingPaymentArgs) {
        SubscribeReq req = new SubscribeReq();
        req.setUserID(appPreference.getString("USER_ID"));
        req.setSubscriptionID(pendingPaymentArgs.getInt("keys_subscriptionid") + "");
        req.setTransactionID(pendingPaymentArgs.getString("keys_transID"));
        req.setAmount(pendingPaymentArgs.getInt("keys_amount") + "");
        presenter.subscribe(req);
    }
}
