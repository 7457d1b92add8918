/*
 * Shows the bids on one request in a list the user can sort by date, rating or price, and hands
 * row actions to the hosting Bids activity. setupViews, called from onCreateView, binds views,
 * reads the request id and delivery mode from the arguments, builds the adapter and spinner, then
 * asks the presenter to load bids. The presenter answers through showUserBidList, which refills
 * the bids list in place. Spinner choices sort that same list object, which the adapter also
 * holds, so each change ends with notifyDataSetChanged.
 */
package com.gallarex.ui.bid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallarex.R;
import com.gallarex.models.bid.user.UserBidListReq;
import com.gallarex.models.bid.user.UserBidListRes;
import com.gallarex.ui.BaseFragment;
import com.gallarex.ui.chat.Chat;
import com.gallarex.utils.AppLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class BidListFragment extends BaseFragment implements UserBidListView,
        BidListAdapter.BidActionListener, AdapterView.OnItemSelectedListener {

    UserBidListPresenter presenter;

    @BindView(R.id.rvBids)
    RecyclerView rvBids;

    @BindView(R.id.spBidList)
    Spinner spBidList;

    BidListAdapter adapter;
    ArrayList<UserBidListRes.UserBid> bids = new ArrayList<>();

    public int requestId;

    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    /**
     * Parses bid timestamps for the date sort; a string that does not match this exact pattern
     * fails to parse.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private void setupViews(View view) {
        ButterKnife.bind(this, view);

        presenter = new UserBidListPresenter(this);
        // The arguments must be set before the view is created. The id and delivery mode default
        // to 0 when absent.
        requestId = getArguments().getInt("id", 0);
        deliveryMode = getArguments().getInt("isDelivery",0);
        getArguments().getBoolean("isHire",false);


        // The order matters: the adapter is built with the deliveryMode read above, and
        // requestBidList runs last so that the presenter and adapter already exist.
        setupRecyclerView();
        setupSpinner();

        requestBidList();
    }

    private void setupRecyclerView() {
        rvBids.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new BidListAdapter(this, bids, deliveryMode);
        rvBids.setAdapter(adapter);
    }

    private void setupSpinner() {
        String[] list = {"By Date", "By Reviews", "By Price"};
        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(activity, R.layout.item_spinner_white,
                R.id.tvItem, list);
        spBidList.setAdapter(spinnerArrayAdapter);
        spBidList.setOnItemSelectedListener(this);
    }

    @Override
    public void showUserBidList(UserBidListRes res) {
        AppLog.e("bidList: ", res.toString());

        // The list is refilled in place rather than replaced, because the adapter holds this same
        // object.
        bids.clear();
        bids.addAll(res.getListbid());
        adapter.notifyDataSetChanged();

        // With no bids, the server's message is shown instead of the list and the title has no
        // count. With 3 bids, (3) is appended to the title. Both branches cast the host to Bids,
        // so the fragment must live in that activity.
        if (bids.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            rvBids.setVisibility(View.GONE);
            tvEmpty.setText(res.getMsg());
            ((Bids) getActivity()).setToolbarTitle(getResources().getString(R.string.title_bids));
        } else {
            tvEmpty.setVisibility(View.GONE);
            rvBids.setVisibility(View.VISIBLE);
            ((Bids) getActivity()).setToolbarTitle(getResources().getString(R.string.title_bids) +
                    "(" + bids.size() + ")");
        }


    }

    @Override
    public void showBidDetail(UserBidListRes.UserBid bid) {
        // Outside a Bids host the tap does nothing. The detail screen receives only the bid id,
        // under the key id.
        if (activity instanceof Bids) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", bid.getBidID());
            ((Bids) activity).showBidDetail(bundle);
        }
    }

    @Override
    public void openProviderReviews(UserBidListRes.UserBid bid) {
        if (activity instanceof Bids) {
            Bundle bundle = new Bundle();
            bundle.putInt("providerId", bid.getProviderId());
            ((Bids) activity).showReviews(bundle, true, false);
        }
    }

    @Override
    public void openChat(UserBidListRes.UserBid bid) {
        // Chat is started directly, so unlike the other actions it needs no Bids host. It receives
        // the provider id, request id, image and name.
        Bundle bundle = new Bundle();
        bundle.putInt("providerId", bid.getProviderId());
        bundle.putInt("requestId", bid.getRequestID());
        bundle.putString("image", bid.getProviderImage());
        bundle.putString("name", bid.getProviderName());
        gotoActivity(Chat.class, bundle, false);
    }

    private View rootView;

    public void requestBidList() {
        // When offline, nothing is requested and the current list stays as it is.
        if (!isOnline()) return;

        UserBidListReq request = new UserBidListReq();
        request.setUserID(appPreference.getString("USER_ID"));
        request.setRequest_ID(requestId);

        presenter.loadUserBids(request);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_bid_list, container, false);
        setupViews(rootView);
        return rootView;
    }

    private int deliveryMode=0;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Spinner positions match the list built in setupSpinner: 0 is date, 1 is rating and 2 is
        // price.
        if (position == 0) {

            AppLog.e("MyBidListFragment", "OnItemslected by Date");

            //// If item selected on by Date
            Collections.sort(bids, new Comparator<UserBidListRes.UserBid>() {
                @Override
                public int compare(UserBidListRes.UserBid o1, UserBidListRes.UserBid o2) {

                    long bid1Time = 0;
                    long bid2Time = 0;

                    try {
                        // If o2's time fails to parse, o1 is not parsed either, and the pair
                        // compares as equal. If only o1's time fails, o1 counts as time 0 and
                        // sorts as earliest.
                        bid2Time = dateFormat.parse(o2.getBidDateTime()).getTime();
                        bid1Time = dateFormat.parse(o1.getBidDateTime()).getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                    // Ascending order puts the oldest bid first.
                    return Long.compare(bid1Time, bid2Time);
                }
            });

            adapter.notifyDataSetChanged();


        }

        if (position == 1) {

            AppLog.e("MyBidListFragment", "OnItemslected by Rating");

            //// If item selected on by rating
            Collections.sort(bids, new Comparator<UserBidListRes.UserBid>() {
                @Override
                public int compare(UserBidListRes.UserBid o1, UserBidListRes.UserBid o2) {

                    // The arguments are swapped, so the highest average rating comes first.
                    return (o2.getAverageRating().compareTo(o1.getAverageRating()));
                }
            });

            adapter.notifyDataSetChanged();

        }
        if(position == 2) {

            AppLog.e("MyBidListFragment", "OnItemslected by Price");

            Collections.sort(bids, new Comparator<UserBidListRes.UserBid>() {
                @Override
                public int compare(UserBidListRes.UserBid o1, UserBidListRes.UserBid o2) {

                    // Prices are compared as floats with the arguments swapped, so the highest bid
                    // comes first. A price that is not a number makes parseFloat throw during the
                    // sort.
                    return Float.compare(Float.parseFloat(o2.getBidPrice()), Float.parseFloat(o1.getBidPrice()));
                }
            });

            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
