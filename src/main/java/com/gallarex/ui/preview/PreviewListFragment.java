/*
 * Shows service providers near the user, either as a scrolling list or as markers on a map, with a
 * provider card and a full-screen image pager layered over them. A host calls requestPreviewList,
 * which picks one of four presenter requests. The reply comes back through onPreviewListLoaded.
 * That method refills the shared previews list, fills the category header, asks the server for
 * follower data using the provider phone numbers, and then draws the list or the map. isListMode
 * is flipped by the list/map button and decides what refreshListOrMap draws. The map can only be
 * drawn after onMapReady has stored googleMap. Until then, map mode falls back to the list. Every
 * provider action (call, WhatsApp, directions, picture, detail) also reports a visit through
 * presenter.visitProvider.
 */
package com.gallarex.ui.preview;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.gallarex.R;
import com.gallarex.models.BaseRes;
import com.gallarex.models.CreateOrderRes;
import com.gallarex.models.home.CategoryRes;
import com.gallarex.models.myads.GetAdRes;
import com.gallarex.models.myads.MyAdListRes;
import com.gallarex.models.provider.PreviewListCategoryReq;
import com.gallarex.models.provider.PreviewListFilterReq;
import com.gallarex.models.provider.PreviewListReq;
import com.gallarex.models.provider.PreviewListRes;
import com.gallarex.models.provider.PreviewListSubCategoryReq;
import com.gallarex.models.provider.ProviderListRes;
import com.gallarex.models.provider.VisitProviderReq;
import com.gallarex.ui.BaseFragment;
import com.gallarex.ui.profile.ProfileFragmentAdapter;
import com.gallarex.utils.AppDialog;
import com.gallarex.utils.AppLog;
import com.gallarex.utils.Utils;

import java.util.ArrayList;

public class PreviewListFragment extends BaseFragment implements PreviewListView, PreviewListAdapter.ProviderActionListener, View.OnClickListener, OnMapReadyCallback, GoogleMap.OnMarkerClickListener {

    /**
     * Provider whose marker was tapped last; set in onMarkerClick just before its card is shown.
     */
    ProviderListRes.Provider selectedProvider;
    private View rootView;
    @BindView(R.id.mapView)
    View mapView;
    @BindView(R.id.rv_bids)
    RecyclerView rvBids;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_categorytext)
    LinearLayout ll_categorytext;
    @BindView(R.id.rl_previewvp)
    View rlPreviewVP;
    @BindView(R.id.vp_images)
    ViewPager vpImages;

    @BindView(R.id.iv_listormap)
    ImageView listOrMap;

    @BindView(R.id.viewProvider)
    View viewProvider;

    @BindView(R.id.ivLeft)
    View ivLeft;

    @BindView(R.id.ivRight)
    View ivRight;

    @BindView(R.id.tv_close)
    View tvClose;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_categorytext)
    TextView tvCategoryText;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    /**
     * True only after a request with catId -1; it is handed to adapter.hideMore when the list is
     * rendered.
     */
    boolean isNearbyMode;
    /**
     * Markers drawn by drawMapMarkers. The list is created on the first draw and emptied before
     * each redraw, so it only ever holds the current markers.
     */
    ArrayList<Marker> mapMarkers;
    /**
     * User position, parsed in requestPreviewList once the online check passes; it stays 0.0
     * before that. It is used for card distances, for the adapter, and as the map centre when
     * there are no results.
     */
    double userLat, userLng;
    /**
     * Empty until requestPreviewList stores the caller's name; when it is empty,
     * onPreviewListLoaded copies the name from the first preview and shows the category header.
     */
    String categoryName = "";
    String filterId = "";
    /**
     * Stays null until onMapReady runs; the map-mode branches check it before drawing markers.
     */
    SupportMapFragment mapFragment;
    GoogleMap googleMap;

    PreviewListPresenter presenter;
    PreviewListAdapter adapter;

    /**
     * Preferences file read for the stored "IMEI" value sent with every visit report.
     */
    SharedPreferences prefs;
    /**
     * Base URL joined in front of each provider image file name; set by onPreviewListLoaded and
     * onMyAdsLoaded.
     */
    String imagePath;
    /**
     * Index of the page shown in vpImages. It is reset to 0 for each new pager and kept in step by
     * swipes (onPageSelected) and by the arrow buttons.
     */
    int currentImageIndex = 0;
    boolean isListMode;
    /**
     * This one list object is given to the adapter in setupList and later cleared and refilled in
     * place. Assigning a new list here would leave the adapter showing the old one.
     */
    ArrayList<PreviewListRes.Preview> previews = new ArrayList<>();
    String categoryText = "";
    boolean deliveryAvailable = false;
    /**
     * -1 means no category has been chosen; both ids are passed as extras to the detail screen and
     * categoryId is also sent by showProviderByBroadcast.
     */
    int categoryId = -1;
    int subCategoryId = -1;

    /**
     * Binding has to come first, because every later step uses bound views. setupList must run
     * before any presenter reply arrives, since onPreviewListLoaded calls methods on the adapter
     * it creates.
     */
    private void initViews(View rootView) {
        ButterKnife.bind(this, rootView);
        presenter = new PreviewListPresenter(this);
        prefs = getActivity().getSharedPreferences("UUID", Context.MODE_PRIVATE);
        isListMode = true;
        listOrMap.setOnClickListener(this);
        // The map fragment is looked up under the same id that is also bound to the mapView field;
        // the cast expects a SupportMapFragment there.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapView);
        // The map is delivered later to onMapReady; until that happens googleMap is null.
        mapFragment.getMapAsync(this);
        setupList();
    }

    /**
     * Fills the overlay card for the provider behind a tapped marker. The click listeners are set
     * again on every call so that they capture the provider now shown, not an earlier one.
     */
    private void showProviderCard(final ProviderListRes.Provider provider) {
        viewProvider.setVisibility(View.VISIBLE);
        // The name, the star and the rating all open the provider detail screen.
        viewProvider.findViewById(R.id.tvName).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onProviderClick(provider);
            }
        });
        viewProvider.findViewById(R.id.iv_star).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onProviderClick(provider);
            }
        });
        viewProvider.findViewById(R.id.tvRating).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onProviderClick(provider);
            }
        });
        // Position 0 is passed because the card is not tied to an adapter row.
        viewProvider.findViewById(R.id.iv_whatsapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onWhatsappClick(provider, 0);
            }
        });
        viewProvider.findViewById(R.id.iv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCallClick(provider, 0);
            }
        });
        viewProvider.findViewById(R.id.iv_direction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDirectionClick(provider, 0);
            }
        });
        viewProvider.findViewById(R.id.tv_distance).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDirectionClick(provider, 0);
            }
        });
        viewProvider.findViewById(R.id.iv_previewpic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPreviewPicClick(provider);
            }
        });
        // Upper-cases only the first letter, so "anna" becomes "Anna"; an empty name shows "--".
        if (provider.getProviderName().length() > 0) {
            ((TextView) viewProvider.findViewById(R.id.tvName)).setText(provider.getProviderName().substring(0, 1).toUpperCase() + provider.getProviderName().substring(1));
        } else {
            ((TextView) viewProvider.findViewById(R.id.tvName)).setText("--");
        }


        // Longitude is passed before latitude for both points, in the order
        // Utils.calculateDistance takes them. A coordinate string that is not a number makes
        // parseDouble throw NumberFormatException.
        double distance = Utils.calculateDistance(userLng, userLat, Double.parseDouble(provider.getLng()), Double.parseDouble(provider.getLat()));
        // Any distance of 0.1 or less is shown as "0.1 KM"; 2.36 is shown as "2.4 KM".
        // String.format uses the default locale, so the decimal mark may be a comma.
        if (distance > 0.1) {
            ((TextView) viewProvider.findViewById(R.id.tv_distance)).setText(String.format("%.1f", distance) + " KM");
        } else {
            ((TextView) viewProvider.findViewById(R.id.tv_distance)).setText("0.1 KM");
        }
        // The picture is decoded at the list-item image size, with the app icon as placeholder.
        // Only the first entry of the comma-separated image list is loaded, so "a.jpg,b.jpg" loads
        // imagePath + "a.jpg".
        int px = getActivity().getResources().getDimensionPixelSize(R.dimen.preview_list_item_img);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.app_icon);
        options.override(px, px);
        Log.e("PreviewsListFragment", "image : " + imagePath + "::" + provider.getProviderImage().split(",")[0]);
        com.bumptech.glide.Glide.with(getActivity())
                .load(imagePath + provider.getProviderImage().split(",")[0])
                .apply(options)
                .into(((ImageView) viewProvider.findViewById(R.id.iv_previewpic)));
        // A null rating or one below 1.0 shows the no-rating text. Otherwise the star image is
        // picked by half-point bands: 4.5 and up gives five stars, 3.5 gives four, 2.5 gives
        // three, 1.5 gives two, and anything lower gives one. For example, 3.7 shows icon_star_4,
        // and tvRating is set to "3" but kept hidden.
        if (provider.getAverageRating() != null) {
            if (provider.getAverageRating().floatValue() < 1.0) {
                ((TextView) viewProvider.findViewById(R.id.tvRating)).setText("");
                viewProvider.findViewById(R.id.llRating).setVisibility(View.GONE);
                ((TextView) viewProvider.findViewById(R.id.tvNoRating)).setVisibility(View.VISIBLE);
            } else {
                viewProvider.findViewById(R.id.llRating).setVisibility(View.VISIBLE);
                ((TextView) viewProvider.findViewById(R.id.tvNoRating)).setVisibility(View.GONE);
                ((TextView) viewProvider.findViewById(R.id.tvRating)).setVisibility(View.GONE);
                ((TextView) viewProvider.findViewById(R.id.tvRating)).setText("" + (int) provider.getAverageRating().floatValue());
                if (provider.getAverageRating().floatValue() >= 4.5) {
                    ((ImageView) viewProvider.findViewById(R.id.iv_star)).setImageResource(R.drawable.icon_star_5);
                } else if (provider.getAverageRating().floatValue() >= 3.5) {
                    ((ImageView) viewProvider.findViewById(R.id.iv_star)).setImageResource(R.drawable.icon_star_4);
                } else if (provider.getAverageRating().floatValue() >= 2.5) {
                    ((ImageView) viewProvider.findViewById(R.id.iv_star)).setImageResource(R.drawable.icon_star_3);
                } else if (provider.getAverageRating().floatValue() >= 1.5) {
                    ((ImageView) viewProvider.findViewById(R.id.iv_star)).setImageResource(R.drawable.icon_star_2);
                } else {
                    ((ImageView) viewProvider.findViewById(R.id.iv_star)).setImageResource(R.drawable.icon_star_1);
                }
            }
        } else {
            viewProvider.findViewById(R.id.llRating).setVisibility(View.GONE);
            ((TextView) viewProvider.findViewById(R.id.tvNoRating)).setVisibility(View.VISIBLE);
            ((TextView) viewProvider.findViewById(R.id.tvRating)).setText("");
        }
        // Null and empty subscription text are handled alike; INVISIBLE keeps the text's space in
        // the layout.
        if (provider.getSubscriptionText() != null) {
            if (!provider.getSubscriptionText().equalsIgnoreCase("")) {
                ((TextView) viewProvider.findViewById(R.id.tvSubscribeText)).setText(provider.getSubscriptionText());
                ((TextView) viewProvider.findViewById(R.id.tvSubscribeText)).setVisibility(View.VISIBLE);
            } else {
                ((TextView) viewProvider.findViewById(R.id.tvSubscribeText)).setVisibility(View.INVISIBLE);
            }
        } else {
            ((TextView) viewProvider.findViewById(R.id.tvSubscribeText)).setVisibility(View.INVISIBLE);
        }
        // A follower count of 0 is displayed as "1+".
        if (provider.getFollower() == 0) {
            ((TextView) viewProvider.findViewById(R.id.tvFollowers)).setText("1+");
        } else {
            ((TextView) viewProvider.findViewById(R.id.tvFollowers)).setText("" + provider.getFollower());
        }
        // The verified badge shows only when the flag equals 1.
        if (provider.getIs_Verified() == 1) {
            viewProvider.findViewById(R.id.iv_badge).setVisibility(View.VISIBLE);
        } else {
            viewProvider.findViewById(R.id.iv_badge).setVisibility(View.GONE);
        }
        // When hidewhatsapp or hidecall is 1, the icon is greyed and the view disabled, so a tap
        // no longer reaches the listener set above.
        if (provider.getHidewhatsapp() == 1) {
            ((ImageView) viewProvider.findViewById(R.id.iv_whatsapp)).setImageResource(R.drawable.whatsapp_gray);
            ((ImageView) viewProvider.findViewById(R.id.iv_whatsapp)).setEnabled(false);
        } else {
            ((ImageView) viewProvider.findViewById(R.id.iv_whatsapp)).setImageResource(R.drawable.icon_whatsapp);
            ((ImageView) viewProvider.findViewById(R.id.iv_whatsapp)).setEnabled(true);
        }
        if (provider.getHidecall() == 1) {
            ((ImageView) viewProvider.findViewById(R.id.iv_call)).setImageResource(R.drawable.call_gray);
            ((ImageView) viewProvider.findViewById(R.id.iv_call)).setEnabled(false);
        } else {
            ((ImageView) viewProvider.findViewById(R.id.iv_call)).setImageResource(R.drawable.icon_call);
            ((ImageView) viewProvider.findViewById(R.id.iv_call)).setEnabled(true);
        }
    }

    /**
     * Callers must check that googleMap is non-null first. Only the providers of the first preview
     * are placed on the map, each marker tagged with its Provider for onMarkerClick. The camera is
     * then fitted around all of them with 40 dp of padding.
     */
    private void drawMapMarkers() {
        if (previews != null) {
            if (previews.size() > 0) {
                // clear() wipes the map; the loop below then empties mapMarkers so it matches the
                // blank map.
                googleMap.clear();

                if (mapMarkers == null) {
                    mapMarkers = new ArrayList<>();
                } else {
                    for (Marker marker : mapMarkers) {
                        marker.remove();
                    }
                    mapMarkers.clear();
                }

                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                ArrayList<ProviderListRes.Provider> listProvider = previews.get(0).getListProvider();
                if (listProvider != null && listProvider.size() > 0) {
                    for (ProviderListRes.Provider ads : listProvider) {
                        // Latitude comes first here, in the order the LatLng constructor takes it,
                        // unlike the distance call in showProviderCard.
                        LatLng loc = new LatLng(Double.parseDouble(ads.getLat()), Double.parseDouble(ads.getLng()));
                        builder.include(loc);
                        Marker marker = googleMap.addMarker(new MarkerOptions()
                                .position(loc)
                                .title("Daily Rate : " + ads.getPrice())
                        );
                        // onMarkerClick casts this tag back to ProviderListRes.Provider, so every
                        // marker must carry one.
                        marker.setTag(ads);
                        mapMarkers.add(marker);
                    }
                    LatLngBounds bounds = builder.build();
                    DisplayMetrics metrics = new DisplayMetrics();
                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, Utils.dpToPx(metrics, 40));
                    googleMap.animateCamera(cu);
                    // Registered again here, in addition to onMapReady, so marker taps are routed
                    // to this fragment after each redraw.
                    googleMap.setOnMarkerClickListener(this);
                } else {
                    Toast.makeText(getActivity(), "No Providers Founds", Toast.LENGTH_SHORT).show();
                }
            } else {
                // With no previews, the camera moves to a bounds box made of the single user
                // point, and the empty-range toast is shown.
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                LatLng loc = new LatLng(userLat, userLng);
                builder.include(loc);
                LatLngBounds bounds = builder.build();
                DisplayMetrics metrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, Utils.dpToPx(metrics, 40));
                googleMap.animateCamera(cu);
                Toast.makeText(getActivity(), "Providers Not Found For This Range", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * The adapter is built with whatever userLat and userLng hold now, which is 0.0 at start-up;
     * onPreviewListLoaded updates them through updateLocation. The card is hidden in both modes.
     */
    private void setupList() {
        rvBids.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new PreviewListAdapter(this, previews, userLat, userLng);
        rvBids.setAdapter(adapter);
        // Made visible here, then hidden again just below when the fragment is in map mode.
        rvBids.setVisibility(View.VISIBLE);
        if (isListMode) {
            rvBids.setVisibility(View.VISIBLE);
            mapView.setVisibility(View.INVISIBLE);
            listOrMap.setImageResource(R.drawable.icon_map);
        } else {
            mapView.setVisibility(View.VISIBLE);
            rvBids.setVisibility(View.GONE);
            listOrMap.setImageResource(R.drawable.icon_list);
        }
        viewProvider.setVisibility(View.GONE);
    }

    /**
     * Builds one page per comma-separated image, plus one extra last page when paymentImage is
     * non-empty. For example, "a.jpg,b.jpg" with "p.png" gives three pages: baseUrl + "a.jpg",
     * baseUrl + "b.jpg", and "p.png" used as is, without baseUrl. paymentImage must be non-null;
     * an empty string means there is no payment page.
     */
    private void setupImagePager(ViewPager viewPager, String images, String baseUrl, String paymentImage) {
        final String[] imgs = images.split(",");
        // split drops trailing empty strings, so "," yields no entries and the method returns; an
        // empty images string still yields one empty entry.
        if (imgs.length == 0) {
            return;
        }
        Fragment[] fragments;
        if (paymentImage.equalsIgnoreCase("")) {
            fragments = new Fragment[imgs.length];
        } else {
            fragments = new Fragment[imgs.length + 1];
        }
        for (int i = 0; i < imgs.length; i++) {
            Log.e("SetupViewPager", "image : " + baseUrl + "::: " + imgs[i]);
            ImageViewPagerFragment fragment = new ImageViewPagerFragment();
            Bundle args = new Bundle();
            args.putInt("page", i);
            args.putString("url", baseUrl + imgs[i]);
            fragment.setArguments(args);
            fragments[i] = fragment;
        }
        if (!paymentImage.equalsIgnoreCase("")) {
            Log.e("SetupViewPager", "paymentimage : " + paymentImage);
            ImageViewPagerFragment fragment = new ImageViewPagerFragment();
            Bundle args = new Bundle();
            args.putInt("page", fragments.length - 1);
            args.putString("url", paymentImage);
            fragment.setArguments(args);
            fragments[fragments.length - 1] = fragment;
        }
        ProfileFragmentAdapter adapter = new ProfileFragmentAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Each new pager starts at page 0, so the arrow index is reset to match.
        currentImageIndex = 0;
        // Removes the listener added by an earlier preview, so repeated previews do not stack
        // listeners.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private boolean isDragging;
            private boolean isPendingDirection;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // On the first scroll callback after a drag starts, an offset below 0.5 is logged
                // as left and anything else as right; this listener only logs the direction.
                if (isPendingDirection) {
                    if (0.5f > positionOffset)
                        AppLog.e("TAG", "going left");
                    else
                        AppLog.e("TAG", "going right");
                    isPendingDirection = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Any state other than a fresh drag resets isDragging, so the next drag again sets
                // the pending direction check.
                if (!isDragging && state == ViewPager.SCROLL_STATE_DRAGGING) {
                    isDragging = true;
                    isPendingDirection = true;
                } else {
                    isDragging = false;
                }

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the arrow buttons stepping from the page the user swiped to.
                currentImageIndex = position;

            }
        });
    }

    /**
     * Runs only when the host is a PreviewListActivity. The bundle keys, including "keys_phonoe",
     * are the ones that activity reads, and the phone number is prefixed with the country code
     * string. The visit is reported after the directions screen has been asked to open.
     */
    @Override
    public void onDirectionClick(ProviderListRes.Provider provider, int position) {
        if (activity instanceof PreviewListActivity) {
            final Bundle bundle = new Bundle();
            bundle.putInt("keys_providerid", provider.getProviderId());
            bundle.putString("keys_providername", provider.getProviderName());
            bundle.putString("key_latitude", provider.getLat());
            bundle.putString("key_longitude", provider.getLng());
            bundle.putString("keys_phonoe", getString(R.string.country_code) + provider.getProviderPhone());
            ((PreviewListActivity) activity).openDirections(bundle);
            VisitProviderReq req = new VisitProviderReq();
            req.setProviderID(provider.getProviderId());
            // "no_imei" is sent when no IMEI value has been stored.
            req.setImei(prefs.getString("IMEI", "no_imei"));
            req.setMobileNo(appPreference.getString("Phone"));
            presenter.visitProvider(req);
        }
    }

    /**
     * Only the image base path is taken from this reply.
     */
    @Override
    public void onMyAdsLoaded(MyAdListRes myAdRes) {
        this.imagePath = myAdRes.getImagePath();
    }

    /**
     * Map mode can draw markers only from this point on.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        googleMap.setOnMarkerClickListener(this);
    }

    /**
     * Reports the visit, then opens the pager with the provider's images, the current imagePath,
     * and its payment picture.
     */
    @Override
    public void onPreviewPicClick(ProviderListRes.Provider provider) {
        VisitProviderReq req = new VisitProviderReq();
        req.setProviderID(provider.getProviderId());
        req.setImei(prefs.getString("IMEI", "no_imei"));
        req.setMobileNo(appPreference.getString("Phone"));
        presenter.visitProvider(req);
        showImagePreview(provider.getProviderImage(), imagePath, provider.getPaymentPic());
    }

    /**
     * Left empty, like the other empty-bodied callbacks in this class; this screen does not react
     * to these results.
     */
    @Override
    public void onAdLoaded(GetAdRes.MyAd ad, String catname) {

    }

    @Override
    public void onCategoriesLoaded(ArrayList<CategoryRes.CategoryData> categories, String s, String catId, String imgPath) {

    }

    /**
     * Presenter reply for the preview requests. It copies the data into the shared list, fills the
     * header, sends the follower lookup, and then renders according to isListMode.
     */
    @Override
    public void onPreviewListLoaded(PreviewListRes previewListRes) {
        AppLog.e("PreviewList: ", previewListRes.toString());

        this.imagePath = previewListRes.getImagePath();
        // Cleared and refilled in place so that the adapter, which holds this same list, sees the
        // new rows.
        previews.clear();
        previews.addAll(previewListRes.getListPreview());
        // When categoryName is empty, the header is shown and all category context is taken from
        // the first preview. That fills categoryName, so a later reply without a new
        // requestPreviewList takes the else branch and hides the header.
        if (TextUtils.isEmpty(categoryName)) {
            ll_categorytext.setVisibility(View.VISIBLE);
            if (!previewListRes.getListPreview().isEmpty() && previewListRes.getListPreview().get(0).getCategoryName() != null) {
                categoryName = previewListRes.getListPreview().get(0).getCategoryName();
                // Both ids arrive as strings and are parsed with Integer.parseInt; a non-numeric
                // value throws NumberFormatException.
                categoryId = Integer.parseInt(previewListRes.getListPreview().get(0).getCategory_ID());
                subCategoryId = Integer.parseInt(previewListRes.getListPreview().get(0).getSubcategory_id());
                filterId = previewListRes.getListPreview().get(0).getFilter_id();
                categoryText = previewListRes.getListPreview().get(0).getCategory_text();
                // Delivery is true only for the text "true", in any letter case.
                deliveryAvailable = previewListRes.getListPreview().get(0).getDelivery().equalsIgnoreCase("true");
                tvCategoryText.setText(previewListRes.getListPreview().get(0).getCategory_text());
            }
        } else {
            ll_categorytext.setVisibility(View.GONE);
        }


        // Phones are gathered from every preview, not only the first one as on the map. They are
        // sent only when at least one is found, and the reply arrives in onJsonLoaded.
        JsonArray phones = new JsonArray();
        for (PreviewListRes.Preview preview : previewListRes.getListPreview()) {
            if (preview.getListProvider() != null) {
                for (ProviderListRes.Provider provider : preview.getListProvider()) {
                    phones.add(provider.getProviderPhone());
                }
            }
        }
        AppLog.e("PreviewsListFragment", "Array : " + phones.toString());
        if (phones.size() > 0) {
            fetchProvidersByPhones(phones);
        }
        if (isListMode) {
            AppLog.e("PreviewList: ", previews.size() + " : " + imagePath);
            // The adapter gets the current base URL, the nearby flag and the user position before
            // it redraws.
            adapter.setImageBaseUrl(imagePath);
            adapter.hideMore(isNearbyMode);
            adapter.updateLocation(userLat, userLng);
            adapter.notifyDataSetChanged();

            // previews is never null here, so the empty message depends only on whether any
            // preview has providers.
            if (previews == null || !hasProviders(previews)) {
                tvEmpty.setVisibility(View.VISIBLE);
                rvBids.setVisibility(View.GONE);
                tvEmpty.setText("No Providers Found For " + categoryName);
            } else {
                tvEmpty.setVisibility(View.GONE);
                rvBids.setVisibility(View.VISIBLE);
            }
        } else {
            rvBids.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.GONE);
            mapView.setVisibility(View.VISIBLE);
            viewProvider.setVisibility(View.GONE);
            // If the map is not ready, the fragment switches to list mode and re-runs this method.
            // The re-run takes the list branch, so it recurses only once, and it sends the phone
            // lookup again.
            if (googleMap != null) {
                drawMapMarkers();
            } else {
                // Map not ready yet: fall back to the list view
                Toast.makeText(getActivity(), "Sorry , Map could not be displayed", Toast.LENGTH_SHORT).show();
                isListMode = true;
                onPreviewListLoaded(previewListRes);
            }
        }

    }

    @Override
    public void onPreviewSaved(String message) {

    }

    /**
     * The tag is the Provider set in drawMapMarkers. Returning true consumes the tap, so the map's
     * default marker handling does not run and only the card is shown.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        selectedProvider = (ProviderListRes.Provider) marker.getTag();
        showProviderCard(selectedProvider);
        return true;
    }

    /**
     * Does nothing while offline. The server address comes from the "javaserverurl" preference,
     * and the reply is handled by onJsonLoaded.
     */
    public void fetchProvidersByPhones(JsonArray phones) {
        if (!isOnline()) {
            return;
        }
        presenter.submitJson(phones, appPreference.getString("javaserverurl"));

    }

    @Override
    public void onClick(View view) {
        // The button toggles the mode and shows the icon of the other mode: a map icon while the
        // list is shown. The view is then redrawn from the current previews.
        if (view.getId() == R.id.iv_listormap) {
            isListMode = !isListMode;
            if (isListMode) {
                listOrMap.setImageResource(R.drawable.icon_map);
            } else {
                listOrMap.setImageResource(R.drawable.icon_list);
            }
            refreshListOrMap(previews);

        } else if (view.getId() == R.id.ivLeft) {
            // The left arrow stops at page 0.
            if (currentImageIndex > 0) {
                currentImageIndex = currentImageIndex - 1;
            } else {
                currentImageIndex = 0;
            }
            vpImages.setCurrentItem(currentImageIndex);
        } else if (view.getId() == R.id.ivRight) {
            // The right arrow may ask for a page past the end. ViewPager clamps the request, and
            // reading the page back puts the index in range again: with 3 pages at index 2, a
            // request for 3 leaves the pager on 2 and the index back at 2.
            currentImageIndex = currentImageIndex + 1;
            vpImages.setCurrentItem(currentImageIndex);
            currentImageIndex = vpImages.getCurrentItem();
        } else if (view.getId() == R.id.tv_close) {
            // Only hides the overlay; the pager keeps its pages until the next showImagePreview.
            rlPreviewVP.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // initViews needs the inflated root to bind views before the fragment is returned.
        rootView = inflater.inflate(R.layout.fragment_preview_list, container, false);

        initViews(rootView);
        return rootView;
    }

    @Override
    public void onError(String message) {
        if (getActivity() != null) {
            // The dialog is closed and the toast shown only while attached.
            Log.e("PreviewsListFragment", "OnError called : " + (getActivity() != null));
            ((Preview) getActivity()).closeAdDialog();
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the server message in an OK dialog that closes when OK is tapped.
     */
    @Override
    public void onStatusResponse(BaseRes baseRes) {
        AppDialog.showOKDialog(getActivity(), baseRes.getMsg(), new AppDialog.AppDialogListener() {

            @Override
            public void onOkClick(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * categoryName and filterId are stored before the online check, so they change even when
     * offline; the ids and position are set only after it. Coordinates are parsed with
     * parseDouble. range is multiplied by 1000 before it is sent, so 5 becomes 5000. filterNames
     * must be non-null.
     */
    public void requestPreviewList(int catId, int subcatId, String filterNames, String filterIds, String lat, String lng, int range, String catName) {
        Log.e("PreviewsListFragment", "GetPreviewList : catID->" + catId + " , subcat _> " + subcatId + " filterNames:" + filterIds);
        this.categoryName = catName;
        this.filterId = filterIds;
        if (!isOnline()) {
            return;
        }
        categoryId = catId;
        subCategoryId = subcatId;
        userLat = Double.parseDouble(lat);
        userLng = Double.parseDouble(lng);
        // The request type is chosen by the first rule that matches: catId -1 asks for everything
        // nearby, subcatId -1 for a whole category, empty filterNames for a subcategory, and
        // anything else for a filtered subcategory.
        if (catId == -1) {
            PreviewListReq req = new PreviewListReq();
            req.setUser(1);
            req.setRange(range * 1000);
            req.setLat(lat);
            req.setLng(lng);
            presenter.fetchPreviewList(req);
            // Only the request for everything nearby sets isNearbyMode; the other three clear it.
            isNearbyMode = true;
        } else if (subcatId == -1) {
            Log.e("PreviewsListFragment", "GetPreviewList categories only ");
            PreviewListCategoryReq req = new PreviewListCategoryReq();
            req.setUser(1);
            req.setCategory_id(catId);
            req.setRange(range * 1000);
            req.setLat(lat);
            req.setLng(lng);
            presenter.fetchCategoryList(req);
            isNearbyMode = false;
        } else if (filterNames.equalsIgnoreCase("")) {
            Log.e("PreviewsListFragment", "GetPreviewList categories/subcategory only ");

            PreviewListSubCategoryReq req = new PreviewListSubCategoryReq();
            req.setUser(1);
            req.setSubCategory_id(subcatId);
            req.setCategory_id(catId);
            req.setRange(range * 1000);
            req.setLat(lat);
            req.setLng(lng);
            presenter.fetchSubCategoryList(req);
            isNearbyMode = false;
        } else {
            Log.e("PreviewsListFragment", "GetPreviewList filter");
            PreviewListFilterReq req = new PreviewListFilterReq();
            req.setUser(1);
            req.setSubCategory_id(subcatId);
            req.setCategory_id(catId);
            req.setRange(range * 1000);
            req.setFilter(filterNames);
            req.setLat(lat);
            req.setLng(lng);
            presenter.fetchFilters(req);
            isNearbyMode = false;

        }

    }

    /**
     * Shows this fragment's own toolbar with a back arrow and hides the activity's toolbar, which
     * assumes the host is a PreviewListActivity. It then searches for one provider. Unlike
     * requestPreviewList, it leaves userLat and userLng unchanged.
     */
    public void showProviderByBroadcast(String pid, String lat, String lng) {
        Log.e("PreviewsListFragment", "getProviderListByBroadcast : providerId->" + pid);
        toolbar.setVisibility(View.VISIBLE);
        ((PreviewListActivity) getActivity()).setToolbarVisible(false);
        toolbar_title.setText("Provider");
        toolbar.setNavigationIcon(R.drawable.icon_back_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        PreviewListReq req = new PreviewListReq();
        // The stored user id must be numeric; without one, "1" is used.
        req.setUser(Integer.parseInt(appPreference.getString("USER_ID", "1")));
        req.setLat(lat);
        req.setLng(lng);
        // Sent as text, so with no category chosen the request carries "-1".
        req.setCategory_ID("" + categoryId);
        req.setProvider_ID(pid);
        presenter.fetchPreviewSearch(req);
    }

    /**
     * Reports the visit, then opens the detail screen with the current category context. The
     * provider is passed as a Gson JSON string, so the receiving screen has to parse that same
     * form.
     */
    @Override
    public void onProviderClick(ProviderListRes.Provider provider) {
        VisitProviderReq req = new VisitProviderReq();
        req.setProviderID(provider.getProviderId());
        req.setImei(prefs.getString("IMEI", "no_imei"));
        req.setMobileNo(appPreference.getString("Phone"));
        presenter.visitProvider(req);


        Intent intent = new Intent(getActivity(), provider_detail.class);
        intent.putExtra("categorytext", categoryName);
        intent.putExtra("filtertext", filterId);
        intent.putExtra("subcategory", subCategoryId);
        intent.putExtra("category", categoryId);
        intent.putExtra("category_text", categoryText);
        intent.putExtra("category_delivery", deliveryAvailable);
        intent.putExtra("provider", new com.google.gson.Gson().toJson(provider));
        startActivity(intent);
    }

    /**
     * Runs only when the host is a PreviewListActivity and sends the same keys as onCallClick,
     * including a fixed amount of 25. The visit is reported after the share is started.
     */
    @Override
    public void onWhatsappClick(ProviderListRes.Provider provider, int position) {
        if (activity instanceof PreviewListActivity) {
            final Bundle bundle = new Bundle();
            bundle.putInt("keys_providerid", provider.getProviderId());
            bundle.putInt("keys_amount", 25);
            bundle.putString("keys_phonoe", getString(R.string.country_code) + provider.getProviderPhone());
            ((PreviewListActivity) activity).shareViaWhatsApp(bundle);
            VisitProviderReq req = new VisitProviderReq();
            req.setProviderID(provider.getProviderId());
            req.setImei(prefs.getString("IMEI", "no_imei"));
            req.setMobileNo(appPreference.getString("Phone"));
            presenter.visitProvider(req);
        }
    }

    /**
     * Shows the overlay and routes the arrow and close taps to onClick, which tells them apart by
     * view id; then builds the pager.
     */
    public void showImagePreview(String images, String baseUrl, String paymentImage) {
        rlPreviewVP.setVisibility(View.VISIBLE);
        ivLeft.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        tvClose.setOnClickListener(this);
        setupImagePager(vpImages, images, baseUrl, paymentImage);
    }


    /**
     * The whole reply to the phone lookup is handed to the adapter as follower data.
     */
    @Override
    public void onJsonLoaded(JsonObject jsonObject) {
        Log.e("PreviewsListFragment", "Response : " + jsonObject);
        adapter.setFollowers(jsonObject);
    }

    /** True when at least one preview carries a provider. */
    private static boolean hasProviders(ArrayList<PreviewListRes.Preview> previews) {
        // Null previews and previews whose provider list is null or empty are skipped; one preview
        // with any provider is enough to return true.
        for (PreviewListRes.Preview preview : previews) {
            if (preview != null && preview.getListProvider() != null && preview.getListProvider().size() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Redraws from data already loaded, without updating the adapter's base URL, location or
     * nearby flag. onClick passes the field previews, so the empty check and the adapter see the
     * same list.
     */
    public void refreshListOrMap(ArrayList<PreviewListRes.Preview> previews) {
        if (isListMode) {
            adapter.notifyDataSetChanged();
            if (!hasProviders(previews)) {
                tvEmpty.setVisibility(View.VISIBLE);
                rvBids.setVisibility(View.GONE);
                tvEmpty.setText("No Providers Found For " + categoryName);
            } else {
                tvEmpty.setVisibility(View.GONE);
                rvBids.setVisibility(View.VISIBLE);
            }
            mapView.setVisibility(View.INVISIBLE);
            viewProvider.setVisibility(View.GONE);
        } else {
            rvBids.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.GONE);
            mapView.setVisibility(View.VISIBLE);
            viewProvider.setVisibility(View.GONE);
            // With no map yet, the fragment falls back to list mode and calls itself once; the
            // second call takes the list branch.
            if (googleMap != null) {
                drawMapMarkers();
            } else {
                Toast.makeText(getActivity(), "Sorry , Map could not be displayed", Toast.LENGTH_SHORT).show();
                isListMode = true;
                refreshListOrMap(previews);
            }
        }
    }

    /**
     * Runs only when the host is a PreviewListActivity. It passes the provider id, a fixed amount
     * of 25, and the phone number with the country code prefix, then reports the visit.
     */
    @Override
    public void onCallClick(ProviderListRes.Provider provider, int position) {
        if (activity instanceof PreviewListActivity) {
            final Bundle bundle = new Bundle();
            bundle.putInt("keys_providerid", provider.getProviderId());
            bundle.putInt("keys_amount", 25);
            bundle.putString("keys_phonoe", getString(R.string.country_code) + provider.getProviderPhone());
            ((PreviewListActivity) activity).dialPhone(bundle);
            VisitProviderReq req = new VisitProviderReq();
            req.setProviderID(provider.getProviderId());
            req.setImei(prefs.getString("IMEI", "no_imei"));
            req.setMobileNo(appPreference.getString("Phone"));
            presenter.visitProvider(req);
        }
    }

    @Override
    public void onOrderCreated(CreateOrderRes orderRes) {

    }

    @Override
    public void onPreviewSubmitted(String msg) {

    }

    @Override
    public void onMoreClick(String s) {

    }

    @Override
    public void onPreviewUpdated(String msg) {

    }


}
