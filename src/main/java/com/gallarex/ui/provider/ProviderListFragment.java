/*
 * Shows the service providers for one post, either as a list or as map markers, and runs the paid
 * flow that reveals a provider's phone number. setupViews reads the fragment arguments, wires the
 * views and seek bar, requests the map and makes the first loadProviders call. Presenter results
 * come back through showProviders, showOrderCreated and onUnlockSuccess. The providers list is one
 * instance shared with the adapter and refilled in place, and the showList flag picks which view
 * each result is drawn into. The map stays null until onMapReady, so switching to map mode before
 * then falls back to the list.
 */
package com.gallarex.ui.provider;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.gallarex.R;
import com.gallarex.models.CreateOrderReq;
import com.gallarex.models.CreateOrderRes;
import com.gallarex.models.provider.ProviderListReq;
import com.gallarex.models.provider.ProviderListRes;
import com.gallarex.models.provider.UnlockProviderReq;
import com.gallarex.ui.BaseFragment;
import com.gallarex.utils.AppLog;
import com.gallarex.utils.Utils;

import java.util.ArrayList;

public class ProviderListFragment extends BaseFragment implements ProviderView, ProviderListAdapter.OnProviderActionListener, OnMapReadyCallback, GoogleMap.OnMarkerClickListener, View.OnClickListener, AdapterView.OnItemSelectedListener, SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.rvBids)
    RecyclerView rvBids;
    @BindView(R.id.sb_range)
    SeekBar sbRange;
    @BindView(R.id.tv_range_selected)
    TextView tvRange;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.mapView)
    View mapView;
    @BindView(R.id.tv_listormap)
    TextView listOrMap;
    @BindView(R.id.viewProvider)
    View viewProvider;
    /**
     * True while the list is shown and false while the map is; the toggle flips it, and it is
     * forced back to true whenever the map is not ready yet.
     */
    boolean showList;
    private View rootView;
    ProviderPresenter presenter;
    /**
     * Post id from the arguments, defaulting to 0; it is sent with every provider request.
     */
    public int postId;
    String category;
    SupportMapFragment mapFragment;
    GoogleMap map;
    /**
     * Markers currently on the map, created lazily on the first non-empty map draw.
     */
    ArrayList<Marker> markers;
    ProviderListAdapter adapter;
    /**
     * Filled in place by showProviders and handed to the adapter once, so the adapter always reads
     * the latest results without being replaced.
     */
    ArrayList<ProviderListRes.Provider> providers = new ArrayList<>();
    /**
     * Bundle of the unlock waiting for a Razorpay order; stored when that option is picked and
     * read by showOrderCreated once the order arrives.
     */
    Bundle paymentBundle;
    /**
     * Provider of the last tapped marker; the contact buttons in the detail panel act on it.
     */
    ProviderListRes.Provider selectedProvider;
    /**
     * Category range in kilometres from the arguments; each seek bar step picks a fifth of it.
     */
    int range;
    /**
     * When set, the seek bar and its label are hidden, so every request keeps the starting
     * progress of 3.
     */
    boolean isSingle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_providers_list, container, false);
        setupViews(rootView);
        return rootView;
    }

    /**
     * Must run before anything else uses the presenter or the bound views: it binds the fields,
     * creates the presenter and needs non-null arguments.
     */
    private void setupViews(View rootView) {
        ButterKnife.bind(this, rootView);
        presenter = new ProviderPresenter(this);
        Bundle args = getArguments();
        postId = args.getInt("id", 0);
        category = args.getString("category");
        range = args.getInt("category_range");
        args.getBoolean("isHire", false);
        isSingle = args.getBoolean("single", false);

        if (isSingle) {
            sbRange.setVisibility(View.GONE);
            tvRange.setVisibility(View.GONE);
        }
        // Set before setupRecyclerView because that method picks the visible view from this flag.
        showList = true;
        listOrMap.setOnClickListener(this);
        // The map fragment is a child of this fragment, and getMapAsync calls onMapReady later, so
        // map stays null until then.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapView);
        mapFragment.getMapAsync(this);
        setupRecyclerView();
        sbRange.setOnSeekBarChangeListener(this);
        sbRange.setMax(5);
        sbRange.setProgress(3);
        // Matches the starting progress of 3: with range 10 the label reads 10 * 3 / 5 = 6 KMs,
        // and integer division drops any fraction.
        tvRange.setText((range * 3) / 5 + " KMs");
        loadProviders();
    }

    /**
     * Only the label changes while the thumb moves; the request is sent from onStopTrackingTouch,
     * so dragging does not send one request per step.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        tvRange.setText((range * i / 5) + " KMs");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        loadProviders();
    }

    /**
     * Does nothing while offline. The range is multiplied before dividing and then truncated, so
     * range 7 at progress 3 gives 21 / 5 = 4, sent as 4000, and progress 0 sends 0.
     */
    public void loadProviders() {
        if (!isOnline()) {
            return;
        }
        ProviderListReq req = new ProviderListReq();
        req.setUserID(appPreference.getString("USER_ID"));
        req.setPostID(postId);
        // each seek bar step is a fifth of the category range, sent in metres
        req.setRange(sbRange.getProgress() * range / 5 * 1000);
        presenter.loadProviders(req);
    }

    /**
     * Fills the bottom panel for one tapped provider and makes this fragment the click listener of
     * whichever contact button it shows, so onClick can act on selectedProvider.
     */
    private void showProviderDetail(ProviderListRes.Provider provider) {
        viewProvider.setVisibility(View.VISIBLE);
        TextView tvName = (TextView) viewProvider.findViewById(R.id.tvName);
        tvName.setText(provider.getProviderName());
        // When unlock is 1 the phone number is shown with the WhatsApp button; any other value
        // shows the unlock button instead.
        if (provider.getUnlock() == 1) {
            ((TextView) viewProvider.findViewById(R.id.btnWhatsappContact)).setText(" " + provider.getProviderPhone());
            viewProvider.findViewById(R.id.btnUnlockContact).setVisibility(View.GONE);
            viewProvider.findViewById(R.id.rl_wtsp).setVisibility(View.VISIBLE);
            viewProvider.findViewById(R.id.btnWhatsappContact).setOnClickListener(this);
        } else {
            ((Button) viewProvider.findViewById(R.id.btnUnlockContact)).setText(getActivity().getString(R.string.lbl_view_phonenumber));
            viewProvider.findViewById(R.id.rl_wtsp).setVisibility(View.GONE);
            viewProvider.findViewById(R.id.btnUnlockContact).setVisibility(View.VISIBLE);
            viewProvider.findViewById(R.id.btnUnlockContact).setOnClickListener(this);
        }
        // An average of exactly 0 counts as no ratings and shows the placeholder text instead of
        // the stars and review count.
        if (provider.getAverageRating() == 0) {
            viewProvider.findViewById(R.id.llRating).setVisibility(View.GONE);
            viewProvider.findViewById(R.id.tvNoRating).setVisibility(View.VISIBLE);
        } else {
            viewProvider.findViewById(R.id.llRating).setVisibility(View.VISIBLE);
            viewProvider.findViewById(R.id.tvNoRating).setVisibility(View.GONE);
            TextView tvReviews = (TextView) viewProvider.findViewById(R.id.tvReviews);
            tvReviews.setText("(" + provider.getNoOfReview() + ")");
            AppCompatRatingBar ratingBarBidUser = (AppCompatRatingBar) viewProvider.findViewById(R.id.ratingBarBidUser);
            ratingBarBidUser.setRating(provider.getAverageRating());
        }
        ((TextView) viewProvider.findViewById(R.id.tv_price)).setText(" " + getActivity().getString(R.string.currency) + provider.getPrice());
    }

    /**
     * Redraws the markers for the current providers; both callers reach it only with a non-null
     * map. A lat or lng string that is not a number makes Double.parseDouble throw
     * NumberFormatException.
     */
    private void addMarkersToMap() {
        if (providers != null) {
            if (providers.size() > 0) {
                map.clear();
                // The markers from the previous load are each passed to remove() before the list is
                // cleared, so the list only ever holds the current markers.
                if (markers == null) {
                    markers = new ArrayList<>();
                } else {
                    for (Marker mark : markers) {
                        mark.remove();
                    }
                    markers.clear();
                }
                // The bounds grow to cover every provider, so the camera below fits them all.
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (ProviderListRes.Provider provider : providers) {
                    LatLng location = new LatLng(Double.parseDouble(provider.getLat()), Double.parseDouble(provider.getLng()));

                    builder.include(location);
                    Marker mk = map.addMarker(new MarkerOptions().position(location).title("Daily Rate : " + provider.getPrice()));
                    // The tag carries the provider, so onMarkerClick can get it back without a
                    // lookup.
                    mk.setTag(provider);

                    markers.add(mk);

                }
                LatLngBounds bounds = builder.build();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // A padding of 40 dp is turned into pixels with the screen's display metrics
                // before the camera is fitted to the bounds.
                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, Utils.dpToPx(displayMetrics, 40));
                map.animateCamera(cu);
                map.setOnMarkerClickListener(this);
            } else {
                // An empty result still clears the map, so markers from an earlier range do not
                // stay visible.
                map.clear();
                Toast.makeText(getActivity(), "Providers Not Found For This Range", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Runs once from setupViews while showList is still true, so the list branch is the one taken
     * at start.
     */
    private void setupRecyclerView() {
        rvBids.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter gets the same providers list that showProviders refills.
        adapter = new ProviderListAdapter(this, providers);
        rvBids.setAdapter(adapter);
        if (showList) {
            rvBids.setVisibility(View.VISIBLE);
            mapView.setVisibility(View.INVISIBLE);
            listOrMap.setText("Show Map");
        } else {
            mapView.setVisibility(View.VISIBLE);
            rvBids.setVisibility(View.GONE);
            listOrMap.setText("Show List");
        }
        viewProvider.setVisibility(View.GONE);
    }

    /**
     * Offers two payment options for one unlock, and each button dismisses the dialog first. The
     * Razorpay button asks the presenter for an order, and the flow continues in showOrderCreated.
     * The Paytm button hands the bundle straight to the host activity.
     */
    private void showPaymentDialog(Bundle bundle) {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_payment_popup_without_cod);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.btnPayRazor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                // Stored before createOrder because the order response arrives later in
                // showOrderCreated, which needs this bundle.
                paymentBundle = bundle;

                CreateOrderReq req = new CreateOrderReq();

                req.setAmount(2500);
                req.setUserID(appPreference.getString("USER_ID"));

                presenter.createOrder(req);

            }
        });

        dialog.findViewById(R.id.btnPayPaytm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ((Provider) getActivity()).requestChecksum(bundle);
            }
        });
        dialog.show();
    }

    @Override
    public void onUnlockRequested(ProviderListRes.Provider provider) {
        if (activity instanceof Provider) {
            Bundle mBundle = new Bundle();
            mBundle.putInt("keys_providerid", provider.getProviderId());
            mBundle.putInt("keys_amount", 25);
            showPaymentDialog(mBundle);
        }
    }

    @Override
    public void onWhatsappRequested(ProviderListRes.Provider provider) {
        if (activity instanceof Provider) {
            Bundle mBundle = new Bundle();
            mBundle.putInt("keys_providerid", provider.getProviderId());
            mBundle.putInt("keys_amount", 25);
            // The phone number is prefixed with the country code string before it is passed to the
            // activity.
            mBundle.putString("keys_phonoe", getString(R.string.country_code) + provider.getProviderPhone());
            ((Provider) activity).shareOnWhatsapp(mBundle);
        }

    }


    @Override
    public void onMapReady(GoogleMap map) {
        this.map = map;
        this.map.setOnMarkerClickListener(this);
    }

    @Override
    public void showProviders(ProviderListRes listRes) {
        AppLog.e("ProviderList: ", listRes.toString());
        providers.clear();
        providers.addAll(listRes.getListProviders());
        if (showList) {
            adapter.notifyDataSetChanged();
            if (providers.size() == 0) {
                tvEmpty.setVisibility(View.VISIBLE);
                rvBids.setVisibility(View.GONE);
                tvEmpty.setText(listRes.getMsg());
                ((Provider) getActivity()).setToolbarTitle(getResources().getString(R.string.title_providers) + " " + category + " Services");
            } else {
                tvEmpty.setVisibility(View.GONE);
                rvBids.setVisibility(View.VISIBLE);
                ((Provider) getActivity()).setToolbarTitle(getResources().getString(R.string.title_providers) + " " + category + " Services (" + providers.size() + ")");
            }
        } else {
            if (map != null) {
                addMarkersToMap();
            } else {
                Toast.makeText(getActivity(), "Sorry , Map could not be displayed", Toast.LENGTH_SHORT).show();
                showList = true;
                showProviders(listRes);
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void showOrderCreated(CreateOrderRes res) {
        if (getActivity() != null) {
            // An empty order id counts as failure and only the server message is shown; otherwise
            // checkout starts with the bundle stored in paymentBundle.
            if (!res.getOrderId().equalsIgnoreCase("")) {
                ((Provider) getActivity()).startRazorpayCheckout(paymentBundle, res.getOrderId(), res.getRazorkey());
            } else {
                Toast.makeText(getContext(), res.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        selectedProvider = (ProviderListRes.Provider) marker.getTag();
        showProviderDetail(selectedProvider);
        return true;
    }

    @Override
    public void onUnlockSuccess() {
        // Reloads the providers at the current range so the shown data reflects the unlock.
        loadProviders();
    }

    /**
     * Sends the unlock request after a payment, and sends nothing while offline. The provider id
     * and amount come from the bundle built in onUnlockRequested. The caller must add the
     * transaction id and payment type to the bundle, or getString returns null for them.
     */
    public void onPaymentSuccess(Bundle mBundle) {
        if (isOnline()) {
            UnlockProviderReq req = new UnlockProviderReq();
            req.setUserID(appPreference.getString("USER_ID"));
            req.setProviderID(mBundle.getInt("keys_providerid"));
            req.setAmount(mBundle.getInt("keys_amount"));
            req.setTransID(mBundle.getString("keys_transID"));
            req.setPayment_Type(mBundle.getString("payment_type"));
            presenter.unlockProvider(req);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_listormap) {
            // XOR with true flips the flag.
            showList ^= true;
            if (showList) {
                listOrMap.setText("Show Map");
            } else {
                listOrMap.setText("Show List");
            }
            updateListOrMap(providers);
        } else if (v.getId() == R.id.btnWhatsappContact) {
            // selectedProvider is always set here, because these buttons get this listener only
            // inside showProviderDetail, which runs only after a marker tap has set it.
            onWhatsappRequested(selectedProvider);
        } else if (v.getId() == R.id.btnUnlockContact) {
            onUnlockRequested(selectedProvider);
        }
    }

    /**
     * Redraws the current providers after a toggle without a new request and hides the detail
     * panel in both modes. Unlike in showProviders, the list title shows only the count, with no
     * category.
     */
    public void updateListOrMap(ArrayList<ProviderListRes.Provider> providers) {
        if (showList) {
            adapter.notifyDataSetChanged();
            if (providers.size() == 0) {
                tvEmpty.setVisibility(View.VISIBLE);
                rvBids.setVisibility(View.GONE);
                ((Provider) getActivity()).setToolbarTitle(getResources().getString(R.string.title_providers));

            } else {
                tvEmpty.setVisibility(View.GONE);
                rvBids.setVisibility(View.VISIBLE);
                ((Provider) getActivity()).setToolbarTitle(getResources().getString(R.string.title_providers) + "(" + providers.size() + ")");
            }
            mapView.setVisibility(View.INVISIBLE);
            viewProvider.setVisibility(View.GONE);
        } else {
            rvBids.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.GONE);
            mapView.setVisibility(View.VISIBLE);
            viewProvider.setVisibility(View.GONE);
            if (map != null) {
                addMarkersToMap();
            } else {
                Toast.makeText(getActivity(), "Sorry , Map could not be displayed", Toast.LENGTH_SHORT).show();
                // Falls back to the list while the map is not ready: the flag and toggle text are
                // reset, and the recursive call then takes the list branch, so it runs only once
                // more.
                showList = true;
                listOrMap.setText("Show Map");
                updateListOrMap(providers);
            }
        }
    }
}
