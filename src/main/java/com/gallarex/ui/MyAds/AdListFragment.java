/*
 * Shows a list of ads near a location and routes taps on them to the hosting AdList activity.
 * setupViews reads lat and lng from the fragment arguments, and each list request carries them
 * along with the stored user id. The requests go through AdListPresenter every time the fragment
 * starts. showAdList refills the ads list that the adapter holds by reference, so updating it in
 * place and then calling notifyDataSetChanged is what refreshes the screen. viewAd sends a
 * separate detail request, whose reply arrives in showAdDetails; that method closes the activity's
 * dialog and shows the server message.
 */
package com.gallarex.ui.MyAds;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallarex.R;
import com.gallarex.models.BaseRes;
import com.gallarex.models.myads.AdListReq;
import com.gallarex.models.myads.AdListRes;
import com.gallarex.models.myads.ViewAdReq;
import com.gallarex.ui.BaseFragment;
import com.gallarex.utils.AppDialog;
import com.gallarex.utils.AppLog;

import java.util.ArrayList;

public class AdListFragment extends BaseFragment implements AdListView, AdListAdapter.OnAdClickListener {

    @BindView(R.id.rvMyAds)
    RecyclerView rvMyAds;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    private View rootView;
    AdListAdapter adapter;
    /**
     * The adapter keeps this same list object, so it is changed in place rather than reassigned.
     */
    ArrayList<AdListRes.MyAd> ads = new ArrayList<>();

    AdListPresenter presenter;

    /**
     * imagePath is the base URL from the last successful list response and is passed on with a
     * tapped ad; lat and lng stay null when no arguments were given.
     */
    String imagePath, lat, lng;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ads, container, false);
        setupViews(rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // This runs on every start, so returning to the screen reloads the list.
        loadAds();
    }

    private void loadAds() {

        // When offline, nothing is requested and the current list stays as it is.
        if (!isOnline())
            return;

        AdListReq req = new AdListReq();
        req.setLat(lat);
        req.setLng(lng);
        req.setUserID(appPreference.getString("USER_ID"));
        presenter.loadAds(req, getActivity());

    }

    private void setupViews(View rootView) {

        // Binding must run before setupRecyclerView, which touches rvMyAds.
        ButterKnife.bind(this, rootView);

        presenter = new AdListPresenter(this);
        setupRecyclerView();

        if (getArguments() != null) {
            getArguments().getInt("providerId", 0);
            lat = getArguments().getString("lat");
            lng = getArguments().getString("lng");
        }
    }

    private void setupRecyclerView() {

        rvMyAds.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new AdListAdapter(this, ads);
        rvMyAds.setAdapter(adapter);
    }

    @Override
    public void showAdList(AdListRes res) {
        AppLog.e("AdListFragment", "Review RES: " + res.toString());
        // A false status hides the list and shows the server message instead. A true status with
        // zero ads shows the fixed empty text.
        if (res.isStatus()) {
            ads.clear();
            ads.addAll(res.getMyAds());
            imagePath = res.getImagePath();
            AppLog.e("AdListFragment", "imagePath: " + imagePath);
            // The base URL is set before notifyDataSetChanged so that rebound rows load from the
            // new path.
            adapter.setImageBaseUrl(imagePath);
            adapter.notifyDataSetChanged();

            if (ads.size() == 0) {
                rvMyAds.setVisibility(View.GONE);
                tvEmpty.setText("Data Not Found !!");
            } else {
                rvMyAds.setVisibility(View.VISIBLE);
                tvEmpty.setText("");
            }

        } else {
            rvMyAds.setVisibility(View.GONE);
            tvEmpty.setText(res.getMsg());
        }
    }

    @Override
    public void onError(String msg) {


        // The cast expects an AdList host; the null check skips it when the fragment is detached.
        if (getActivity() != null) {
            Log.e("AdListFragment", "OnError called : " + (getActivity() != null));
            ((AdList) getActivity()).closeDialog();
        }

        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdClick(AdListRes.MyAd ad) {
        AdList activity = (AdList) getActivity();
        if (activity != null) {
            activity.showAd(ad, imagePath, false);
        }
    }

    /**
     * Sends the ad id and phone number as a detail request; the reply arrives in showAdDetails or
     * onError.
     */
    public void viewAd(int adid, String phoneNo) {
        if (!isOnline())
            return;
        ViewAdReq req = new ViewAdReq();
        req.setPhoneNO(phoneNo);
        req.setAdID(adid);
        presenter.loadAdDetail(req);
    }

    @Override
    public void showAdDetails(BaseRes res) {
        if (getActivity() != null) {
            Log.e("AdListFragment", "OnSuccess : " + (getActivity() != null));
            ((AdList) getActivity()).closeDialog();
        }

        // OK only dismisses; the dialog has no other action.
        AppDialog.showOKDialog(getActivity(), res.getMsg(), new AppDialog.AppDialogListener() {
            @Override
            public void onOkClick(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
    }
}
