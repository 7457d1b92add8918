/*
 * Runs the preview home screen: a grid of categories loaded through PreviewListPresenter, a device
 * location, and a single ad for that location shown in a large dialog. onStart asks the presenter
 * for categories and starts location updates; a fix from Google Play services, a picked address or
 * a timeout reaches onLocationUpdate or onAddressSelected. These store latitude and longitude as
 * strings and call requestAds at most once per instance, guarded by addressResolved. The presenter
 * is built with this activity as its view, and results come back through the overridden callbacks.
 * onAdLoaded opens the ad dialog, whose submit row is gated by waitingFlags and waitingOver. A
 * submitted phone number goes out through requestViewAd, and onStatusResponse or onError closes
 * the dialog.
 */
package com.gallarex.ui.preview;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;
import com.gallarex.ApiCallbacks;
import com.gallarex.GoogleApiConnector;
import com.gallarex.R;
import com.gallarex.ReverseGeocodeTask;
import com.gallarex.models.BaseRes;
import com.gallarex.models.CreateOrderRes;
import com.gallarex.models.home.CategoryRes;
import com.gallarex.models.myads.GetAdReq;
import com.gallarex.models.myads.GetAdRes;
import com.gallarex.models.myads.MyAdListRes;
import com.gallarex.models.myads.ViewAdReq;
import com.gallarex.models.provider.PreviewListRes;
import com.gallarex.ui.BaseActivity;
import com.gallarex.ui.Address.SelectAddress;
import com.gallarex.ui.MyAds.AdList;
import com.gallarex.ui.PreviewNotifcationList;
import com.gallarex.ui.SearchActivity;
import com.gallarex.ui.home.Home;
import com.gallarex.ui.login_register.Login;
import com.gallarex.ui.provider_ui.provider_home.ProviderHome;
import com.gallarex.ui.provider_ui.provider_request.ProviderRequest;
import com.gallarex.ui.refer_and_earn.ReferAndEarn;
import com.gallarex.ui.tools.Tools;
import com.gallarex.utils.AppDialog;
import com.gallarex.utils.AppLog;
import com.gallarex.utils.Utils;

import douglasspgyn.com.github.circularcountdown.CircularCountdown;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Implements many listener interfaces so that it can pass itself to adapters, the presenter, the
 * location client and the GoogleApiClient builder. Several of the overrides further down are
 * deliberately empty.
 */
public class Preview extends BaseActivity implements PreviewCategoryAdapter.ItemClickListener,
        SeekBar.OnSeekBarChangeListener, ApiCallbacks, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        ReverseGeocodeTask.AddressListener, PreviewSubCategoryAdapter.OnSubCategoryClickListener, RecyclerView.OnItemTouchListener, LocationListener, PreviewListView {

    /**
     * Created in onCreate and used only to post and cancel locationTimeout. onLocationUpdate and
     * onStop remove any pending run.
     */
    Handler timeoutHandler;
    RecyclerView categoryList;
    /**
     * Built anew in each onConnected call. It is stopped and disconnected by the first
     * onLocationUpdate, so a device location is taken only once per connection.
     */
    GoogleApiConnector locationClient;
    /**
     * Becomes true when the current ad dialog's 120 s countdown ends. showAdDialog resets it to
     * false for every new ad.
     */
    boolean waitingOver;
    private ArrayList<CategoryRes.CategoryData> categories;
    /**
     * Set by onAddressSelected and cleared in onStop. onStart starts location updates only while
     * it is false.
     */
    boolean addressReceived = false;
    /**
     * Only onCreate sets this to false. Once it is true, locationTimeout does nothing, so a late
     * timeout cannot undo a fix that has already arrived.
     */
    boolean locationUpdated = false;
    /**
     * Index into categories. onCreate sets it to 1, setCategories resets it to 0, and onItemClick
     * and onSubCategorySelected use it to pick the category to open.
     */
    int selectedCategory;
    // Falls back to the no-location path when no update has arrived in time
    Runnable locationTimeout = new Runnable() {
        @Override
        public void run() {
            if (!locationUpdated) {
                onLocationUpdate(null);
            }
        }
    };
    private ImageView sosButton;
    private ImageView toolbarButton;
    private ImageView shareButton;
    private ImageView adListButton;
    private ImageView switchButton;
    private RecyclerView adImagesList;
    private TextView adDescription;
    private TextView winPriceText;
    /**
     * Chooses which category set loadCategories fetches and which toolbar title is shown. init
     * sets it to false, and only switchMode flips it.
     */
    boolean businessMode;

    /**
     * Tries the store app's market: scheme first. If no activity handles that,
     * ActivityNotFoundException triggers the second intent with the web store address for the same
     * package name.
     */
    private void openPlayStore() {
        String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Opens the system location settings under request code 129. onActivityResult checks GPS again
     * when the user returns from that screen.
     */
    private void openLocationSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 129);
    }

    /**
     * Passes only the category on, as a Serializable extra under "category", to
     * PreviewSubCategoryListActivity. The false argument is handed straight to openActivity.
     */
    private void openSubCategories(Activity activity, CategoryRes.CategoryData categoryData, float x, float y) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("category", categoryData);
        openActivity(PreviewSubCategoryListActivity.class, bundle, false);
    }

    /**
     * Builds a non-cancelable dialog whose only button opens the store and does not dismiss it.
     * The dialog therefore stays up when the user comes back, which blocks the screen until the
     * app is updated.
     */
    private void showUpdateDialog(String msg) {
        final Dialog versionExpiredDialog = new Dialog(Preview.this);
        versionExpiredDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        versionExpiredDialog.setContentView(R.layout.dialog_versionexpired);
        versionExpiredDialog.setCancelable(false);
        versionExpiredDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        versionExpiredDialog.findViewById(R.id.btOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPlayStore();
            }
        });
        TextView tvMsg = (TextView) versionExpiredDialog.findViewById(R.id.tvMsg);
        Button btOk = (Button) versionExpiredDialog.findViewById(R.id.btOk);
        tvMsg.setText(msg);
        btOk.setText("Update");
        // Any exception thrown by show is swallowed, so a failed show leaves no dialog and raises
        // no error.
        try {
            versionExpiredDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Plays a video URL in its own full-width dialog. Playback starts right away, and the close
     * label pauses the player, resets the icon and dismisses the dialog.
     */
    private void showVideoDialog(String videoUrl) {
        final Dialog videoDialog = new Dialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);

        videoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        videoDialog.setContentView(R.layout.dialog_videoview);
        videoDialog.setCancelable(false);
        videoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView ivClose = (TextView) videoDialog.findViewById(R.id.iv_close);
        final VideoView videoView = (VideoView) videoDialog.findViewById(R.id.videoView);
        final ImageView payPauseButton = (ImageView) videoDialog.findViewById(R.id.imgPayPause);
        // The play/pause control is hidden, so playback here is driven by the start call below and
        // ends at close or completion.
        payPauseButton.setVisibility(View.GONE);
        videoView.requestFocus();
        videoView.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion() {
                payPauseButton.setImageDrawable(getResources()
                        .getDrawable(R.drawable.play_button));
            }

        });
        // With a null or empty URL nothing is loaded or started, and the dialog shows an idle
        // player.
        if (!TextUtils.isEmpty(videoUrl)) {
            videoView.setVideoURI(Uri.parse(videoUrl));
            videoView.start();
        }
        payPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    payPauseButton.setImageDrawable(getResources()
                            .getDrawable(R.drawable.play_button));
                } else {
                    videoView.start();
                    payPauseButton.setImageDrawable(getResources()
                            .getDrawable(R.drawable.pause));

                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                videoView.pause();
                payPauseButton.setImageDrawable(getResources()
                        .getDrawable(R.drawable.play_button));
                videoDialog.dismiss();
            }

        });
        videoDialog.show();
    }

    /**
     * Confirmed through showSwitchDialog. It flips the mode, sets the matching toolbar title and
     * reloads categories, whose result arrives in onCategoriesLoaded.
     */
    private void switchMode() {
        businessMode = !businessMode;
        if (businessMode) {
            setupPreviewToolbar(getResources().getString(R.string.title_preview_business), "", false);
        } else {
            setupPreviewToolbar(getResources().getString(R.string.title_preview_app), "", false);
        }
        loadCategories(businessMode);
    }


    /**
     * Shows the toast from showLocationError and leaves latitude and longitude as they are.
     */
    private void showLocationUnavailable() {
        showLocationError(true);
    }


    /**
     * Must run after onCreate has looked up the toolbar views, because every listener here is
     * attached to one of those fields.
     */
    private void init() {
        toolbarButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The toolbar button leads to the logged-in home, or to login, through
                // goToNextScreen.
                AppLog.e("Previews", "goToNextScreen:");

                goToNextScreen();
            }
        });

        sosButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("from", "sos");
                openActivity(Tools.class, bundle, false);
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openReferAndEarn();

            }
        });
        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSwitchDialog();

            }
        });
        adListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAdList();
            }
        });
        // Starts in app mode, so the first onStart loads the non-business categories.
        businessMode = false;

    }

    /**
     * Note the argument order: requestViewAd takes the ad id first and the number second.
     */
    private void submitAdEntry(String number, int id) {
        requestViewAd(id, number);

    }

    /**
     * Decides when the ad dialog's submit row can appear. All flags in waitingFlags must be true,
     * meaning every ad image has been tapped, and waitingOver must be true, meaning the countdown
     * has ended. Example: a three-image ad starts with flags [true, false, false]. Tapping images
     * 1 and 2 makes them all true, which hides only the hint while the timer still runs. When the
     * timer ends, the waiting row is swapped for the submit row. This relies on waitingFlags
     * having been built by showAdDialog.
     */
    private void checkWaitingOver() {

        Log.e("Previews", "CheckIfwaitingOver : " + waitingOver);
        for (boolean bool : waitingFlags) {
            Log.e("Previews", "boolean : " + bool);
        }
        // Countdown finished: the waiting label goes away whether or not every image has been
        // seen.
        if (waitingOver) {
            if (adDialog != null) {
                View lbl = adDialog
                        .findViewById(R.id.tv_lblwaiting);
                if (lbl != null) {
                    lbl.setVisibility(View.INVISIBLE);
                }
            }
            // Any false flag means at least one image has not been tapped yet, so the submit row
            // stays hidden.
            boolean shouldShow = true;
            for (boolean bool : waitingFlags) {
                if (bool == false) {
                    shouldShow = false;
                    break;
                }
            }
            Log.e("Previews", "after loop : " + shouldShow);
            if (shouldShow) {
                Log.e("Previews", "In If loop : " + shouldShow);
                if (adDialog != null) {
                    View llWaiting = adDialog.findViewById(R.id.ll_waiting);
                    View tvLbl = adDialog
                            .findViewById(R.id.tv_visitallimage);
                    View llSubmit = adDialog.findViewById(R.id.ll_submit);
                    if (llWaiting != null) {
                        llWaiting.setVisibility(View.INVISIBLE);
                        llSubmit.setVisibility(View.VISIBLE);
                        tvLbl.setVisibility(View.INVISIBLE);
                    }
                }
            }

        } else {
            // Countdown still running: once every image has been seen, only the hint asking the
            // user to view all images is hidden.
            boolean shouldShow = true;
            for (boolean bool : waitingFlags) {
                if (bool == false) {
                    shouldShow = false;
                    break;
                }
            }
            if (shouldShow) {
                Log.e("Previews", "In If loop  2 : " + shouldShow);

                if (adDialog != null) {
                    View tvLbl = adDialog.findViewById(R.id.tv_visitallimage);
                    if (tvLbl != null) {
                        tvLbl.setVisibility(View.INVISIBLE);
                    }
                }

            }
        }
    }

    /**
     * Receives the extras from the address picker through onActivityResult for request 123. The
     * "bundleaddress" text becomes the toolbar title, and the "location" Address supplies the
     * coordinates.
     */
    public void onAddressSelected(Bundle data) {
        // Marks that an address came from the user, so onStart does not start location updates
        // while this stays set.
        addressReceived = true;
        Log.e("Previews", "GotADrress " + data.getString("bundleaddress"));

        setupPreviewToolbar(data.getString("bundleaddress", ""), "", false);

        Address address = data.getParcelable("location");
        if (address != null) {
            // String concatenation turns the doubles into decimal text; for example 12.97 becomes
            // "12.97". requestAds and the list screens expect these strings.
            latitude = address.getLatitude() + "";
            longitude = address.getLongitude() + "";
            AppLog.e("Previews", "gotAddress::isfirsttime : " + addressResolved);
            // Ads are requested only if no earlier path has already done so. A later address
            // changes the stored coordinates and the title but fetches no new ad.
            if (!addressResolved) {
                addressResolved = true;
                requestAds(latitude, longitude);


            }
        }

    }

    /**
     * Checks the trimmed text against Android's Patterns.PHONE expression. Empty input fails. On
     * failure, focus moves to the field so the user can correct it, and the caller shows the
     * toast.
     */
    public boolean validatePhone(EditText edtPhoneNumber) {
        String phoneNumber = edtPhoneNumber.getText().toString().trim();
        boolean valid = true;
        if (!(Patterns.PHONE.matcher(phoneNumber).matches())) {
            valid = false;
        }
        if (!(Patterns.PHONE.matcher(phoneNumber).matches())) {
            valid = false;
        }
        if (!valid) {
            edtPhoneNumber.requestFocus();
        }
        return valid;
    }

    /**
     * Opens the WhatsApp send page for the ad's phone number, which showAdDialog built as country
     * code plus phone. The prefilled text holds the current time in the dd/MM/yyyy hh:mm:ss.SSS
     * pattern followed by the epoch milliseconds.
     */
    public void shareWhatsapp(Bundle bundle) {
        long timeCode = new Date().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss.SSS");
        String timeFormatted = simpleDateFormat.format(new Date());

        Uri imgUri = Uri.parse("https://api.whatsapp.com/send?phone=" + bundle.getString("keys_phonoe") + "&text=Trust order: "
                + timeFormatted + " :: " + timeCode);
        startActivity(new Intent(Intent.ACTION_VIEW, imgUri));
    }

    /**
     * Only a short toast; the stored coordinates are left unchanged.
     */
    public void showLocationError(boolean pushToScreenWhenDismissed) {
        Toast.makeText(this, "Couldn't get your location , Please change location manually from top bar.", Toast.LENGTH_SHORT).show();

    }

    /**
     * A failed Play services connection is handled like a missing fix. onLocationUpdate(null)
     * stops the client, cancels the timeout and shows the location toast.
     */
    @Override
    public void onConnectionFailed(ConnectionResult result) {

        onLocationUpdate(null);
    }

    public void openReferAndEarn() {
        openActivity(ReferAndEarn.class, null, false);
    }

    /**
     * Both branches dispatch the same way; the outer check only decides whether selectedCategory
     * is updated first. A category with subcategories opens the subcategory list. Any other
     * category opens PreviewListActivity directly, with subcategory_id -1 and the current
     * coordinates, which may still be null before a fix.
     */
    @Override
    public void onItemClick(int position, float x, float y) {
        Log.e("Previews", "OnCAtegoryCLIck : " + position);

        if (selectedCategory != position) {
            selectedCategory = position;
            if (categories.get(position).getSubCategory().size() > 0) {
                openSubCategories(this, categories.get(selectedCategory), x, y);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("category_id", categories.get(selectedCategory).getCategoryId());
                bundle.putInt("range", categories.get(selectedCategory).getRange());
                bundle.putInt("subcategory_id", -1);
                bundle.putString("lat", latitude);
                bundle.putString("lng", longitude);
                bundle.putInt("range", categories.get(selectedCategory).getRange());
                bundle.putString("cat_name", categories.get(selectedCategory).getCategoryName());
                openActivity(PreviewListActivity.class, bundle, false);
            }
        } else {
            if (categories.get(selectedCategory).getSubCategory().size() > 0) {
                openSubCategories(this, categories.get(selectedCategory), x, y);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("category_id", categories.get(selectedCategory).getCategoryId());
                bundle.putInt("range", categories.get(selectedCategory).getRange());
                bundle.putInt("subcategory_id", -1);
                bundle.putString("lat", latitude);
                bundle.putString("lng", longitude);
                bundle.putInt("range", categories.get(selectedCategory).getRange());
                bundle.putString("cat_name", categories.get(selectedCategory).getCategoryName());
                openActivity(PreviewListActivity.class, bundle, false);
            }
        }
    }

    /**
     * Builds a new ad dialog each time and points the shared view fields at it, so closeAdDialog,
     * onDestroy and checkWaitingOver act on the newest ad. The dialog has images or a video,
     * contact actions, a 120 s countdown and a phone entry form.
     */
    public void showAdDialog(final GetAdRes.MyAd ad, String baseImageUrl, boolean fromList) {

        Log.e("Previews", "ShowAD Called " + ad.getAdID());
        // An earlier ad dialog is paused and cancelled first, so only one ad dialog is on screen.
        // The fields reassigned below then refer to the new one.
        if (adDialog != null) {
            adVideoView.pause();
            payPauseImage.setImageDrawable(getResources()
                    .getDrawable(R.drawable.play_button));
            adDialog.cancel();
        }
        adDialog = new Dialog(Preview.this);
        // API 23 and above use the layout with the circular countdown, and older versions use the
        // text countdown. The countdown branch further down must use the same version test so that
        // it finds its view.
        if (Build.VERSION.SDK_INT >= 23) {
            adDialog.setContentView(R.layout.dialog_ad);
        } else {
            adDialog.setContentView(R.layout.dialog_ad_below6);
        }
        adImage = (ImageView) adDialog.findViewById(R.id.iv_adImage);
        adImagesList = (RecyclerView) adDialog.findViewById(R.id.rv_adImages);
        adDescription = (TextView) adDialog.findViewById(R.id.tvAdDescription);
        nameText = (TextView) adDialog.findViewById(R.id.tvName);
        winPriceText = (TextView) adDialog
                .findViewById(R.id.tv_adwinning);
        payImage = (ImageView) adDialog.findViewById(R.id.imgPay);
        videoContainer = (FrameLayout) adDialog
                .findViewById(R.id.fl_videoview);
        adVideoView = (VideoView) adDialog.findViewById(R.id.videoView);
        payPauseImage = (ImageView) adDialog.findViewById(R.id.imgPayPause);
        final Bundle details = new Bundle();
        // One bundle serves three actions: call and WhatsApp read the country-code-prefixed phone,
        // and directions read the ad's latitude and longitude.
        details.putString("keys_phonoe", getString(R.string.country_code) + ad.getPhone());
        details.putString("key_latitude", ad.getLat());
        details.putString("key_longitude", ad.getLng());
        adDialog.findViewById(R.id.iv_direction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDirections(details);
            }
        });
        adDialog.findViewById(R.id.iv_whatsapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWhatsapp(details);
            }
        });

        adDialog.findViewById(R.id.iv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(details);
            }
        });
        // The shared list is cleared and refilled with full URLs made from the base plus each
        // relative path; for example, base "B/" and path "1.jpg" give "B/1.jpg".
        adImageUrls.clear();
        if (ad.getImageList().length != 0) {
            for (String url : ad.getImageList()) {
                adImageUrls.add(baseImageUrl + url);
            }
        }
        PreviewImageAdapter adapter = new PreviewImageAdapter(adImageUrls);
        adImagesList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adImagesList.setAdapter(adapter);
        adImagesList.setNestedScrollingEnabled(false);
        adImage.setVisibility(View.VISIBLE);
        // An ad with a video shows the video container with the player loaded but paused. An ad
        // without one loads the first image with Picasso, which needs at least one image URL in
        // the list.
        if (!TextUtils.isEmpty((ad.getVideourl()))) {
            payImage.setVisibility(View.VISIBLE);
            adVideoView.setVideoURI(Uri.parse(ad
                    .getVideourl()));
            adVideoView.pause();
            payPauseImage.setImageDrawable(getResources()
                    .getDrawable(R.drawable.play_button));
            videoContainer.setVisibility(View.VISIBLE);
            adImage.setVisibility(View.GONE);
        } else {
            payImage.setVisibility(View.GONE);
            Picasso.get().load(adImageUrls.get(0))
                    .into(adImage);
            videoContainer.setVisibility(View.GONE);
            adImage.setVisibility(View.VISIBLE);
        }
        // This only reveals the video container. Playback itself happens in the separate dialog
        // opened by the play/pause control.
        payImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoContainer.setVisibility(View.VISIBLE);
                adImage.setVisibility(View.GONE);

            }
        });
        // Opens the full-width video dialog rather than playing inside the ad dialog.
        payPauseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVideoDialog(ad.getVideourl());
            }
        });
        adDescription.setText(ad.getDesc());
        nameText.setText(ad.getName());
        winPriceText.setText(ad.getWinprice_text());
        // A tap on a thumbnail marks its index as viewed when it is in range (-1 and indexes past
        // the end are skipped), rechecks the submit gate, and shows that image in place of the
        // video.
        adapter.setOnImageClickListener(new PreviewImageAdapter.OnImageClickListener() {
            @Override
            public void onImageClicked(String url, int index) {
                if (index != -1 && waitingFlags.size() > index) {
                    waitingFlags.set(index, true);
                    checkWaitingOver();
                }
                Picasso.get().load(url).into(adImage);
                videoContainer.setVisibility(View.GONE);
                adImage.setVisibility(View.VISIBLE);
            }
        });
        Window window = adDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Not cancelable, so it closes only through tv_close or closeAdDialog, which is called
        // after a submit result or an error.
        adDialog.setCancelable(false);
        final TextView adTitle = (TextView) adDialog.findViewById(R.id.tv_adtitle);
        adTitle.setText(ad.getTitle());
        final EditText phoneNumber = (EditText) adDialog.findViewById(R.id.edt_number);
        final Button btnSubmitUserEntry = (Button) adDialog.findViewById(R.id.btn_submit_entry);
        // Sends the trimmed number with the ad id only if it passes validatePhone. The server
        // reply closes the dialog through onStatusResponse or onError.
        btnSubmitUserEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validatePhone(phoneNumber)) {
                    submitAdEntry(phoneNumber.getText().toString().trim(), ad.getAdID());
                } else {
                    Toast.makeText(Preview.this, "Enter Valid Phone Number", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Both countdowns last 120 s, and when they finish while their dialog is still the
        // current one they set waitingOver and run checkWaitingOver again.
        final Dialog shownDialog = adDialog;
        if (Build.VERSION.SDK_INT >= 23) {
            final CircularCountdown countdown = (CircularCountdown) adDialog.findViewById(R.id.circularCountdown);
            countdown.create(0, 120, 0);
            countdown.listener(new douglasspgyn.com.github.circularcountdown.listener.CircularListener() {
                @Override
                public void onFinish(boolean isFinished, int progress) {
                    countdown.setVisibility(View.INVISIBLE);
                    countdown.stop();
                    if (shownDialog == adDialog) {
                        waitingOver = true;
                        checkWaitingOver();
                    }
                }

                @Override
                public void onTick(int progress) {

                }
            });
            countdown.start();
        } else {
            final TextView countdown = (TextView) adDialog.findViewById(R.id.tv_countdown);
            // 120000 ms with 1000 ms ticks. The label shows whole seconds left, so 119500 ms
            // remaining displays "119".
            new CountDownTimer(120000, 1000) {

                public void onTick(long millisUntilFinished) {
                    countdown.setText("" + millisUntilFinished / 1000);
                }

                public void onFinish() {
                    countdown.setVisibility(View.INVISIBLE);
                    if (shownDialog == adDialog) {
                        waitingOver = true;
                        checkWaitingOver();
                    }
                }
            }.start();
        }
        // Pauses the inline player before cancelling, so audio does not keep playing from a closed
        // dialog. adDialog keeps pointing at the closed dialog.
        adDialog.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adDialog != null) {
                    adVideoView.pause();
                    payPauseImage.setImageDrawable(getResources()
                            .getDrawable(R.drawable.play_button));
                    adDialog.cancel();
                }
            }
        });
        // One flag per ad image; the first image counts as already viewed
        waitingFlags = new ArrayList<>();
        // Example: a three-image ad gets [true, false, false]. A single-image ad gets [true], so
        // its submit row waits only for the countdown.
        for (int i = 0; i < ad.getImageList().length; i++) {
            if (i == 0) {
                waitingFlags.add(true);
            } else {
                waitingFlags.add(false);
            }
        }
        // Reset for the new ad so that a finished countdown from an earlier ad cannot open its
        // submit row.
        waitingOver = false;
        // Any exception from show is ignored and leaves the dialog unshown.
        try {
            adDialog.show();
        } catch (Exception e) {
        }

    }

    /**
     * The message and title describe the mode being switched to: business mode shows the to-app
     * texts and app mode the to-business texts. Confirming cancels the dialog and then calls
     * switchMode.
     */
    public void showSwitchDialog() {
        final Dialog switchDialog = new Dialog(Preview.this);
        switchDialog.setContentView(R.layout.dialog_switchpopup);
        switchDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (businessMode) {
            TextView tvSureText = (TextView) switchDialog.findViewById(R.id.tv_suretext);
            tvSureText.setText(R.string.lbl_suretext_toapp);
        } else {
            TextView tvSureText = (TextView) switchDialog.findViewById(R.id.tv_suretext);
            tvSureText.setText(R.string.lbl_suretext_tobizz);
        }
        if (businessMode) {
            TextView tvSureText = (TextView) switchDialog.findViewById(R.id.tv_switchtexttitle);
            tvSureText.setText(R.string.lbl_switchtexttitle_toapp);
        } else {
            TextView tvSureText = (TextView) switchDialog.findViewById(R.id.tv_switchtexttitle);
            tvSureText.setText(R.string.lbl_switchtexttitle_tobizz);
        }
        switchDialog.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchDialog.cancel();
            }
        });
        switchDialog.findViewById(R.id.tv_switch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchDialog.cancel();
                switchMode();
            }
        });
        switchDialog.show();
    }


    /**
     * Single-shot handler for device location, reached from onLocationChanged, the connection
     * failure callback, the timeout and cancelled settings. Each call marks the update as done,
     * stops and disconnects the connector and cancels the pending timeout. A null location then
     * only shows the location toast and returns, leaving any earlier coordinates in place.
     */
    public void onLocationUpdate(Location lastLocation) {
        Log.e("Previews", "LocationUpdateFromFusedAPI");

        locationUpdated = true;
        if (locationClient != null) {
            locationClient.stopLocationUpdates();
            locationClient.disconnect();
        }
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacks(locationTimeout);
        }
        if (lastLocation == null) {
            showLocationUnavailable();
            return;
        }
        // Stored as decimal strings, the form requestAds, openAdList and the list screens use.
        latitude = "" + lastLocation.getLatitude();
        longitude = "" + lastLocation.getLongitude();


        // addressResolved is never cleared in this class. Ads are therefore requested at most once
        // per activity instance, by whichever of this method, onAddressSelected,
        // onAddressDetected or setCategories gets here first.
        if (!addressResolved) {
            if (latitude != null) {

                requestAds(latitude, longitude);
                addressResolved = true;
            }
        }
    }

    /**
     * Every loaded ad is shown at once, replacing any ad dialog already open.
     */
    @Override
    public void onAdLoaded(GetAdRes.MyAd ad, String baseUrl) {
        showAdDialog(ad, baseUrl, true);
    }

    /**
     * Shows the winner number in a non-cancelable dialog that only its close label dismisses.
     * onCategoriesLoaded makes sure it appears at most once per stored "winner_shown" flag.
     */
    public void showWinnerDialog(String number, String imageUrl) {
        final Dialog winnerDialog = new Dialog(Preview.this);
        winnerDialog.setContentView(R.layout.dialog_winner);
        winnerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        winnerDialog.setCancelable(false);
        TextView tvNumber = (TextView) winnerDialog.findViewById(R.id.tv_winner_number);
        tvNumber.setText(number);

        winnerDialog.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (winnerDialog != null) {
                    winnerDialog.cancel();
                }

            }
        });
        winnerDialog.show();

    }

    /**
     * Request code 123 routes the picker's result to onAddressSelected. "frompreview" is passed to
     * the picker as a flag.
     */
    public void openSelectAddress() {
        Intent intent = new Intent(this, SelectAddress.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("frompreview", true);
        intent.putExtras(bundle);
        startActivityForResult(intent, 123);
    }

    /**
     * Opened without waiting for a result, with the same "frompreview" flag as the address picker.
     */
    public void openNotifications() {
        Intent intent = new Intent(this, PreviewNotifcationList.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("frompreview", true);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Same launch pattern as openNotifications, for the search screen.
     */
    public void openSearch() {
        Intent intent = new Intent(this, SearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("frompreview", true);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Opens the ad list only when latitude holds a non-empty string. Null, before any fix or
     * address, and empty text both give the same toast.
     */
    public void openAdList() {
        if (latitude != null) {
            if (!latitude.equalsIgnoreCase("")) {
                Bundle bundle = new Bundle();
                bundle.putString("lat", latitude);
                bundle.putString("lng", longitude);
                openActivity(AdList.class, bundle, false);
            } else {
                Toast.makeText(Preview.this, "Location not available", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(Preview.this, "Location not available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * When isOnline is false nothing is sent, and this method shows no message. Otherwise the
     * presenter's reply arrives in onStatusResponse or onError.
     */
    public void requestViewAd(int id, String number) {
        if (!isOnline()) {
            return;
        }
        ViewAdReq viewAdReq = new ViewAdReq();
        viewAdReq.setPhoneNO(number);
        viewAdReq.setAdID(id);
        previewApi.viewAd(viewAdReq);
    }

    /**
     * Hides the progress dialog, then requests ads with the latitude and longitude already stored
     * in the fields rather than the address's own coordinates. This happens only if no earlier
     * path has requested ads.
     */
    @Override
    public void onAddressDetected(Address address) {
        hideDialog();
        Log.e("Previews", "onLocationDetect + " + address.getAddressLine(0));
        if (!addressResolved) {
            addressResolved = true;

            requestAds(latitude, longitude);
        }
    }

    /**
     * Relies on selectedCategory having been set by the onItemClick that opened the subcategory
     * list. It calls onItemRemoved on the grid adapter for that index, refreshes the grid, and
     * opens PreviewListActivity for the chosen subcategory.
     */
    @Override
    public void onSubCategorySelected(int subCategoryId, String subCategoryName, int position) {
        ((PreviewCategoryAdapter) categoryList.getAdapter()).onItemRemoved(selectedCategory);
        categoryList.getAdapter().notifyDataSetChanged();

        Bundle bundle = new Bundle();
        bundle.putInt("category_id", categories.get(selectedCategory).getCategoryId());
        bundle.putInt("subcategory_id", subCategoryId);
        bundle.putString("lat", latitude);
        bundle.putString("lng", longitude);
        bundle.putInt("range", categories.get(selectedCategory).getRange());
        bundle.putString("cat_name", categories.get(selectedCategory).getCategoryName());
        openActivity(PreviewListActivity.class, bundle, false);
    }

    /**
     * Re-arms the fallback: removing the callback first keeps at most one timeout pending. If
     * nothing arrives within 3000 ms, locationTimeout runs the no-location path.
     */
    @Override
    public void onLocationUnavailable() {
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacks(locationTimeout);
            timeoutHandler.postDelayed(locationTimeout, 3000);
        }
    }

    /**
     * Caches the list as JSON under "categorylist", rebuilds the three-column grid with index 0
     * selected, and requests ads when coordinates already exist. This covers a location fix that
     * arrived before the categories.
     */
    public void setCategories(final ArrayList<CategoryRes.CategoryData> categories) {
        Log.e("Previews", "SetCategory");
        this.categories = categories;
        appPreference.set("categorylist", new Gson().toJson(categories));

        categoryList.setLayoutManager(new GridLayoutManager(Preview.this, 3));
        selectedCategory = 0;
        PreviewCategoryAdapter categoryAdapter = new PreviewCategoryAdapter(Preview.this, categories, selectedCategory);
        categoryList.setAdapter(categoryAdapter);
        if (!addressResolved) {
            if (latitude != null) {

                requestAds(latitude, longitude);
                addressResolved = true;
            }
        }

    }


    /**
     * Handles three request codes. 129 comes back from location settings. 123 comes back from the
     * address picker. 139 rechecks GPS whatever the result code is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("Previews", "Resolution OnResult");

        switch (requestCode) {
            case 129:
                // GPS is checked again after the settings screen. If it is still off, settings are
                // opened again, so the user loops there until GPS is on or the screen is
                // cancelled.
                if (resultCode == RESULT_OK) {
                    Log.e("Previews", "ResolutionCheck OK");

                    LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    boolean gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    if (!gpsEnabled) {
                        openLocationSettings();
                    } else {
                        if (locationClient != null) {
                            locationClient.requestLocationUpdates();
                        }

                    }
                } else if (resultCode == RESULT_CANCELED) {
                    // Cancelling the settings screen gives up on device location and shows the
                    // manual-location toast.
                    onLocationUpdate(null);
                    Log.e("Previews", "ResolutionCheck CANCEL");
                }
                break;

            case 123:
                if (resultCode == RESULT_OK) {
                    // Only an OK result carries the extras that onAddressSelected reads.
                    onAddressSelected(data.getExtras());
                }
                break;

            case 139:
                LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                boolean gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                // GPS still off leads to the no-location path, and GPS on reconnects through
                // startLocationUpdates.
                if (!gpsEnabled) {
                    onLocationUpdate(null);
                } else {
                    startLocationUpdates();
                }
                break;

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * The order here matters: views are looked up before init attaches listeners, and the
     * presenter is created before onStart calls loadCategories.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        categoryList = (RecyclerView) findViewById(R.id.rvCategoryPreview);
        sosButton = (ImageView) findViewById(R.id.toolbar_sos);
        toolbarButton = (ImageView) findViewById(R.id.toolbar_button);
        shareButton = (ImageView) findViewById(R.id.toolbar_share);
        adListButton = (ImageView) findViewById(R.id.toolbar_ad_list);
        switchButton = (ImageView) findViewById(R.id.toolbar_switch);
        setupPreviewToolbar(getResources().getString(R.string.title_preview_app), "", false);
        selectedCategory = 1;
        // Registered only to observe touches. onInterceptTouchEvent returns false, so the grid
        // handles every touch as usual.
        categoryList.addOnItemTouchListener(this);
        addressReceived = false;
        locationUpdated = false;
        timeoutHandler = new Handler();
        // The device id is stored once in the "UUID" preferences under "IMEI" and then kept.
        // commit writes it synchronously before the screen continues.
        SharedPreferences sharedPreferences = getSharedPreferences("UUID", 0);
        if (sharedPreferences.getString("IMEI", "").equalsIgnoreCase("")) {
            sharedPreferences.edit().putString("IMEI", getDeviceId(this)).commit();
        }
        init();
        previewApi = new PreviewListPresenter(this);

    }

    /**
     * Dismisses any ad dialog so that its window does not outlive the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adDialog != null) {
            adDialog.dismiss();
        }
    }

    /**
     * Any presenter error closes an open ad dialog first, then shows the message.
     */
    @Override
    public void onError(String msg) {
        closeAdDialog();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Every platform fix goes through onLocationUpdate, whose first run disconnects the connector.
     */
    @Override
    public void onLocationChanged(Location location) {
        Log.e("Previews", "LocationChanged Called : " + location);
        onLocationUpdate(location);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Keeps the slider at 1 or above: progress 0 is set back to 1, and the callback that follows
     * with 1 changes nothing.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        if (i < 1) {
            seekBar.setProgress(1);
        }
    }

    /**
     * Code 1 matches the request in startLocationUpdates. On a grant that method runs again and
     * now passes its permission check. A denial, or an empty result array from an interrupted
     * request, shows a toast and the location message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Log.e("Previews", "location permission given : ");
                        startLocationUpdates();
                    } else {
                        Log.e("Previews", "location permission Denied ");
                        Toast.makeText(this, "Permission Denied , Please select location manually .", Toast.LENGTH_SHORT).show();
                        showLocationUnavailable();
                    }
                } else {
                    Toast.makeText(this, "Permission Denied , Please select location manually .", Toast.LENGTH_SHORT).show();
                    showLocationUnavailable();
                }
                break;
            // Code 143 stores the device id, or the text "Permission_Denied", under "IMEI" in
            // appPreference. This is a different store from the "UUID" shared preferences written
            // in onCreate.
            case 143:
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if (!getDeviceId(this).equalsIgnoreCase("")) {
                            appPreference.set("IMEI", getDeviceId(this));
                        }
                    } else {
                        appPreference.set("IMEI", "Permission_Denied");
                    }
                }
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Categories are fetched again on every start, so onCategoriesLoaded can show the update or
     * winner dialog after returning to this screen. Device location is started unless an address
     * was picked.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Log.e("Previews", "UUID " + getSharedPreferences("UUID", 0).getString("IMEI", "default"));

        loadCategories(businessMode);

        if (!addressReceived) {
            startLocationUpdates();
        }

    }

    /**
     * Clearing addressReceived makes the next onStart look for device location again. The
     * GoogleApiClient object is kept, and startLocationUpdates reconnects it on the next start.
     */
    @Override
    protected void onStop() {
        super.onStop();
        addressReceived = false;
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacks(locationTimeout);
        }
        if (apiClient != null) {
            apiClient.stopAutoManage(this);
            apiClient.disconnect();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    @Override
    public void onPreviewListLoaded(PreviewListRes previewListRes) {

    }

    @Override
    public void onMyAdsLoaded(MyAdListRes myAdListRes) {

    }

    @Override
    public void onStatusResponse(BaseRes baseRes) {

        closeAdDialog();
        AppDialog.showOKDialog(Preview.this, baseRes.getMsg(), new AppDialog.AppDialogListener() {
            @Override
            public void onOkClick(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        });
    }

    @Override
    public void onOrderCreated(CreateOrderRes res) {

    }

    @Override
    public void onJsonLoaded(JsonObject jsonObjectResponse) {

    }

    @Override
    public void onPreviewSaved(String msg) {

    }

    @Override
    public void onPreviewUpdated(String msg) {

    }

    @Override
    public void onPreviewSubmitted(String msg) {

    }

    /**
     * Returning false never takes touches away from the category grid's items.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

        return false;
    }

    /**
     * Built in onCreate with this activity as its view. Every server request goes through it.
     */
    PreviewListPresenter previewApi;
    FrameLayout videoContainer;
    /**
     * Decimal text from a fix or a picked address. It stays null until the first one arrives.
     */
    String latitude;
    /**
     * One entry per ad image. It is rebuilt by each showAdDialog call and read by
     * checkWaitingOver.
     */
    ArrayList<Boolean> waitingFlags;
    /**
     * The most recently built ad dialog. It stays set after the dialog closes, which is why
     * callers also check isShowing or cancel it again.
     */
    Dialog adDialog;
    /**
     * Reused for every ad. showAdDialog clears it before filling it with full image URLs for the
     * adapter.
     */
    ArrayList<String> adImageUrls = new ArrayList<>();
    boolean addressResolved = false;
    private ImageView adImage;
    /**
     * Built once by startLocationUpdates and reused. onStop disconnects it.
     */
    GoogleApiClient apiClient;
    String longitude;
    VideoView adVideoView;
    private TextView nameText;
    private ImageView payImage;
    private ImageView payPauseImage;
    /**
     * Delegates to Utils.getUniqueID with this activity.
     */
    public String getDeviceId(Context context) {
        return Utils.getUniqueID(Preview.this);
    }

    /**
     * For a logged-in user, chooses the next home screen from "SELECTED_PREFERRED_LOGIN" and
     * "is_provider_verified", opens it and finishes this activity. Type 1, the default, goes to
     * Home. ProviderRequest is reached only when the plain lookup is false and the lookup with
     * default true is true. A user who is not logged in goes to login, and this screen stays on
     * the back stack.
     */
    public void goToNextScreen() {
        if (appPreference.getBoolean("IS_LOGIN")) {
            Class clazz = null;
            int userType = appPreference.getInt("SELECTED_PREFERRED_LOGIN", 1);
            if (userType == 1) {
                clazz = Home.class;
            } else if (appPreference.getBoolean("is_provider_verified")) {
                clazz = ProviderHome.class;
            } else if (!appPreference.getBoolean("is_provider_verified", true)) {
                clazz = ProviderHome.class;
            } else {
                clazz = ProviderRequest.class;
            }
            Intent intent = new Intent(this, clazz);
            intent.putExtra("notVerified", true);
            openActivity(clazz, null, true);
            finish();
        } else {
            openLogin();
        }
    }

    /**
     * Starts Login with "notVerified" set to true and keeps this activity running underneath.
     */
    public void openLogin() {
        Intent intent = new Intent(this, Login.class);
        intent.putExtra("notVerified", true);
        startActivity(intent);
    }

    /**
     * Skips the request silently when offline. Otherwise it asks the presenter for an ad near the
     * given coordinates, with the user id fixed to "1" and this activity as the callback.
     * onAdLoaded receives the result.
     */
    public void requestAds(String latitude, String longitude) {
        if (!isOnline()) {
            return;
        }
        Log.e("Previews", "getAd Called :" + latitude);
        GetAdReq getAdReq = new GetAdReq();
        getAdReq.setUserID("1");
        getAdReq.setLat(latitude);
        getAdReq.setLng(longitude);
        previewApi.getAd(getAdReq, this);
    }

    /**
     * Categories are shown first, so the grid fills even when the version gate below stops here.
     */
    @Override
    public void onCategoriesLoaded(ArrayList<CategoryRes.CategoryData> categories, String wNumber, String wUrl, String maxCode) {
        this.setCategories(categories);
        // A non-empty maxCode is compared as an integer with the installed versionCode. For
        // example, maxCode "42" against installed 40 shows the update dialog and returns, skipping
        // the winner dialog.
        if (maxCode != null && !maxCode.equalsIgnoreCase("")) {
            int markedVersionCode = Integer.parseInt(maxCode);
            int versionCode = 0;
            try {
                versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                if (markedVersionCode > versionCode) {
                    showUpdateDialog("Please Update App To Latest Version To Continue");
                    return;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        // A non-empty winner number is shown only if "winner_shown" is not set. The flag is
        // written before the dialog is shown, so the dialog appears at most once.
        if (!wNumber.equalsIgnoreCase("")) {

            if (!appPreference.getBoolean("winner_shown", false)) {
                appPreference.set("winner_shown", true);
                showWinnerDialog(wNumber, wUrl);
            }
        }

    }

    /**
     * Offline calls return without fetching. The flag selects business or app categories, and the
     * result arrives in onCategoriesLoaded.
     */
    public void loadCategories(boolean isBusiness) {
        if (!isOnline()) {
            return;
        }
        previewApi.fetchProviders(isBusiness);
    }

    /**
     * Builds a geo: URI from the bundle's coordinates, for example "12.5" and "77.1" give
     * "geo:12.5,77.1?q=12.5,77.1", with the optional "name" value appended. The intent is limited
     * to the Google Maps package, so without that app resolveActivity returns null and nothing
     * happens.
     */
    public void openDirections(Bundle bundle) {
        Log.e("Previews", "GetDirection Called");
        Uri naviGateIntentUri = Uri.parse("geo:" + bundle.getString("key_latitude") + "," + bundle.getString("key_longitude") + "?q=" + bundle.getString("key_latitude") + "," + bundle.getString("key_longitude") + bundle.getString("name", "") + "");
        Intent intent = new Intent(Intent.ACTION_VIEW, naviGateIntentUri);
        intent.setPackage("com.google.android.apps.maps");
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * With the fine location permission, it builds the Play services client once, registering this
     * activity for connection callbacks and, through enableAutoManage, for failures, and then
     * connects. onConnected follows on success. Without the permission, API 23 and above request
     * it with code 1; below 23 nothing is requested.
     */
    public void startLocationUpdates() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            if (apiClient == null) {
                GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
                builder.addApi(com.google.android.gms.location.LocationServices.API);
                builder.enableAutoManage(this, 121, this);
                builder.addConnectionCallbacks(this);
                apiClient = builder.build();
            }
            apiClient.connect();

        } else if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION}
                    , 1);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * ACTION_DIAL only opens the dialer with "+" and the stored number filled in. The user still
     * has to place the call.
     */
    public void callPhone(Bundle bundle) {
        Uri number = Uri.parse("tel:" + "+" + bundle.getString("keys_phonoe"));
        Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
        startActivity(callIntent);
    }

    /**
     * Acts only when the ad dialog is actually showing. It pauses the inline video and resets its
     * icon before cancelling, so a dialog that is already closed is left alone.
     */
    public void closeAdDialog() {
        Log.e("Previews", "CloseDialog Called " + (adDialog != null));
        if (adDialog != null) {
            Log.e("Previews", "addialog not null : " + adDialog.isShowing());
            if (adDialog.isShowing()) {
                adVideoView.pause();
                payPauseImage.setImageDrawable(getResources()
                        .getDrawable(R.drawable.play_button));
                adDialog.cancel();
            }
        }
    }

    /**
     * Creates a new connector on every connection, passing this activity twice, and asks it for
     * updates. onLocationUpdate stops and disconnects it after the first result.
     */
    @Override
    public void onConnected(Bundle bundle) {
        Log.e("Previews", "OnConnected");
        locationClient = new GoogleApiConnector(this, this);
        locationClient.requestLocationUpdates();
    }
}
