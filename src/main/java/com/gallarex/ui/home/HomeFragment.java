/*
 * Drives the home screen content. It hands itself to a HomePresenter as the HomeView and asks for
 * data keyed by the current isBizzMode and the device's unique id. The HomeView methods here
 * receive the results: they fill a three-column category grid and an offer slider, and save
 * several values to preferences that deleteAccount and other screens read back. A two-way switch
 * flips isBizzMode and fetches again. Category taps and the post button open the service screen
 * with the whole category list and the preferred times as JSON. The fragment also runs logout and
 * account deletion for the hosting activity, an app-version gate that can block the screen, and a
 * one-time winner dialog.
 */
package com.gallarex.ui.home;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gallarex.R;
import com.gallarex.models.BaseRes;
import com.gallarex.models.CreateOrderRes;
import com.gallarex.models.categorysubscription.AddCategorySubscription;
import com.gallarex.models.categorysubscription.Subscription;
import com.gallarex.models.home.CategoryRes;
import com.gallarex.models.home.ProviderDetailRes;
import com.gallarex.models.profile.ProfileDetailRes;
import com.gallarex.services.PicassoBannerImageLoader;
import com.gallarex.ui.BaseFragment;
import com.gallarex.ui.chat.Chat;
import com.gallarex.ui.login_register.Login;
import com.gallarex.ui.post_service.Service;
import com.gallarex.ui.posts.Posts;
import com.gallarex.ui.preview.Preview;
import com.gallarex.utils.AppLog;
import com.gallarex.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import ss.com.bannerslider.Slider;

public class HomeFragment extends BaseFragment implements CategoryAdapter.OnCategoryClickListener, HomeView {

    /**
     * Kept so that the online checks can anchor their dialog to this view.
     */
    private View rootView;

    @BindView(R.id.rv_category)
    RecyclerView rvCategory;

    @BindView(R.id.slider)
    Slider slider;

    @BindView(R.id.tv_chat_count)
    TextView tvChatCount;

    @BindView(R.id.tv_switchapp)
    TextView tvSwitchApp;

    @BindView(R.id.tv_switchbizz)
    TextView tvSwitchBizz;

    /**
     * The same list instance is handed to every OfferSliderAdapter created here, and showOffers
     * refills it in place.
     */
    ArrayList<CategoryRes.Offers> offers = new ArrayList<>();
    HomePresenter presenter;
    /**
     * Null until showCategories runs, and taps that need it are ignored until then.
     */
    private ArrayList<CategoryRes.CategoryData> categories;
    /**
     * Null until showPreferredTimes runs; if a tap comes first, Gson serializes it as the JSON
     * literal null.
     */
    private ArrayList<CategoryRes.PreferredTime> preferredTimes;
    private String logTag = "CS_HomeFragment";
    /**
     * Chooses which of the two switch labels is active and is sent with each category request. It
     * is reset to false on every view creation.
     */
    boolean isBizzMode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, rootView);
        presenter = new HomePresenter(this);
        isBizzMode = false;
        // The colors are set to match the initial mode before the first fetch.
        updateSwitchColors();
        fetchHomeData();
        // The slider starts with the still-empty offers list and is rebuilt when showOffers
        // delivers data.
        Slider.init(new PicassoBannerImageLoader(activity));
        slider.setAdapter(new OfferSliderAdapter(offers));
        return rootView;
    }

    private void fetchHomeData() {
        // When offline, a dialog is shown against the root view and no request is sent.
        if (!isOnlineAndShowDialog(rootView))
            return;
        presenter.sendCategoryRequest(isBizzMode, Utils.getUniqueID(getActivity()), getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badges each time the fragment resumes, so counts stored while the user was
        // away appear on return.
        updateBadgeCounts();
    }

    public void logout() {
        // Unlike fetchHomeData, this returns without a dialog when offline.
        if (!isOnline())
            return;
        presenter.logout(appPreference.getString("USER_ID"));
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    @Override
    public void showOffers(ArrayList<CategoryRes.Offers> offerList) {

        offers.clear();
        // Cleared and refilled rather than replaced, so the field keeps pointing to the list the
        // adapters hold.
        offers.addAll(offerList);
        AppLog.e(logTag, "OfferSize: " + offerList.size());
        // An empty list hides the slider, and a non-empty list shows it again.
        if (offerList.size() == 0)
            slider.setVisibility(View.GONE);
        else
            slider.setVisibility(View.VISIBLE);

        // A new loader and a new adapter are set on every delivery, which rebinds the slider to
        // the refilled list.
        Slider.init(new PicassoBannerImageLoader(activity));
        slider.setAdapter(new OfferSliderAdapter(offers));
    }

    @Override
    public void onSuccess(String message) {
        Log.e(logTag, "remove Event Success");
    }

    @Override
    public void onCategoryClick(int pos) {
        if (!appPreference.isLogin()) {
            gotoActivity(Login.class, null, false);
            return;
        }
        // Nothing happens if the category data has not arrived yet.
        if (categories == null)
            return;
        Bundle bundle = new Bundle();


        // The whole list is sent together with the tapped index, not just the tapped item.
        bundle.putString("category_json", new Gson().toJson(categories));
        bundle.putString("prefer_time_json", new Gson().toJson(preferredTimes));
        bundle.putInt("selected_position", pos);
        gotoActivity(Service.class, bundle, false);
    }

    @Override
    public void showPreferredTimes(ArrayList<CategoryRes.PreferredTime> times) {
        preferredTimes = times;
        // Also saved as JSON under PREFERRED_TIME.
        appPreference.set("PREFERRED_TIME", new Gson().toJson(times));
    }

    private void openPlayStore() {
        //you can use package name like: https://play.google.com/store/apps/details?id=com.package.name
        final String appPackageName = getActivity().getPackageName(); //getPackageName() from Context or Activity object
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            // Falls back to the web URL when no app handles the market scheme.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google" +
                    ".com/store/apps/details?id=" + appPackageName)));
        }
    }

    @Override
    public void showCategories(ArrayList<CategoryRes.CategoryData> mainCategoriesData, String winner_no, String winner_detail, String appversion, String jserver) {
        categories = mainCategoriesData;

        // The same list is stored twice, under provider_category and under SERVICE_CATEGORY_JSON.
        // javaserverurl is the address deleteAccount later passes with the subscription removal.
        appPreference.set("provider_category", new Gson().toJson(categories));
        appPreference.set("javaserverurl", jserver);
        appPreference.set("SERVICE_CATEGORY_JSON", new Gson().toJson(mainCategoriesData));

        // A fresh three-column layout manager and adapter are set on each delivery, such as after
        // a mode switch.
        rvCategory.setLayoutManager(new GridLayoutManager(activity, 3));
        rvCategory.setAdapter(new CategoryAdapter(this, mainCategoriesData));

        if (appversion != null) {
            if (!appversion.equalsIgnoreCase("")) {
                // appversion must be a decimal integer, or parseInt throws NumberFormatException.
                // For example, server 42 against an installed versionCode of 40 shows the update
                // dialog and returns, which skips the winner check, while 40 against 40 continues.
                int versionCodr = Integer.parseInt(appversion);


                // If the fragment is detached by the time the response arrives, the winner check
                // is skipped as well.
                if (getActivity() == null)
                    return;
                try {
                    int verCode = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionCode;
                    if (versionCodr > verCode) {
                        showVersionExpiredDialog("Please Update App To Latest Version To Continue");
                        return;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

            }
        }

        // winner_no must be non-null, and an empty string means there is no winner. The
        // winner_shown flag limits the dialog to a single showing until preferences are cleared,
        // as a successful showResult does.
        if (!winner_no.equalsIgnoreCase("")) {
            boolean isWinnerShown = appPreference.getBoolean("winner_shown", false);
            if (!isWinnerShown) {
                appPreference.set("winner_shown", true);
                showWinnerDialog(winner_no, winner_detail);
            }


        }

    }

    @Override
    public void showProfile(ProfileDetailRes profileDeatail) {

    }

    @Override
    public void onOrderCreated(CreateOrderRes res) {

    }

    @Override
    public void showBaseResponse(BaseRes res) {

    }

    @Override
    public void showProviderDetail(ProviderDetailRes providerDetail) {

    }

    /**
     * Builds the request from stored values. A blank selection, a JSON null or an empty array all
     * send an empty list. The account is deleted afterwards as well.
     */
    public void deleteAccount() {
        if (!isOnlineAndShowDialog(rootView))
            return;

        AddCategorySubscription mAddCatSubscription = new AddCategorySubscription();

        mAddCatSubscription.setMobile(appPreference.getString("Phone"));
        // These coordinates come from the host activity's location callback, so they stay unset
        // until a location has been received.
        mAddCatSubscription.setLat(appPreference.getString("current_lat"));
        mAddCatSubscription.setLon(appPreference.getString("current_lon"));
        mAddCatSubscription.setServiceProviderName(appPreference.getString("Name"));
        ArrayList<Subscription> subscription = new ArrayList<>();
        Type listType = new TypeToken<ArrayList<Subscription>>() {
        }.getType();

        if (!appPreference.getString("provider_selected_category").equalsIgnoreCase("")) {

            subscription = new Gson().fromJson(appPreference.getString("provider_selected_category"),
                    listType);
            if (subscription != null) {
                if (subscription.size() > 0) {
                    mAddCatSubscription.setSubscription(subscription);
                } else {
                    mAddCatSubscription.setSubscription(new ArrayList<Subscription>());
                }
            } else {
                mAddCatSubscription.setSubscription(new ArrayList<Subscription>());
            }
        } else {
            mAddCatSubscription.setSubscription(new ArrayList<Subscription>());
        }

        // Passes the server URL that showCategories saved.
        presenter.removeCategorySubscription(mAddCatSubscription,
                appPreference.getString("javaserverurl"));

        // Sent right after the removal call, without waiting for its result.
        presenter.deleteUser(appPreference.getString("USER_ID"));
    }

    @Override
    public void showResult(BaseRes baseRes) {
        if(baseRes.isStatus()) {
            // On success, every stored preference is cleared; then Preview opens and the hosting
            // activity is finished.
            appPreference.clearData();
            showToast(baseRes.getMsg());
            gotoActivity(Preview.class, null, true);
            getActivity().finish();
        } else {
            showToast(baseRes.getMsg());
        }

    }


    @OnClick({R.id.tv_switchapp, R.id.tv_switchbizz, R.id.btnPost, R.id.llChat, R.id.llMyPost})
    public void onClick(View v) {
        // All five buttons, including the mode switch, require a logged-in user.
        if (!appPreference.isLogin()) {
            gotoActivity(Login.class, null, false);
            return;
        }
        switch (v.getId()) {
            case R.id.llMyPost:
                gotoActivity(Posts.class, null, false);
                break;
            case R.id.llChat:
                gotoActivity(Chat.class, null, false);
                break;

            case R.id.tv_switchapp:
                // Tapping the side that is already active does nothing; only a real change
                // recolors the labels and fetches again.
                if (isBizzMode) {
                    isBizzMode = false;
                    updateSwitchColors();
                    fetchHomeData();
                }
                break;

            case R.id.tv_switchbizz:
                if (!isBizzMode) {
                    isBizzMode = true;
                    updateSwitchColors();
                    fetchHomeData();
                }
                break;

            case R.id.btnPost:
                // Sends the same payload as a category tap, with the first category preselected.
                if (categories == null)
                    return;
                Bundle bundle = new Bundle();


                bundle.putString("category_json", new Gson().toJson(categories));
                bundle.putString("prefer_time_json", new Gson().toJson(preferredTimes));
                bundle.putInt("selected_position", 0);
                gotoActivity(Service.class, bundle, false);
                break;
        }
    }

    private void updateSwitchColors() {
        // The active side gets the accent color and the other side the gray divider color.
        if (isBizzMode) {
            tvSwitchApp.setTextColor(getResources().getColor(R.color.colorDividerGray));
            tvSwitchBizz.setTextColor(getResources().getColor(R.color.colorAccent));
        } else {
            tvSwitchApp.setTextColor(getResources().getColor(R.color.colorAccent));
            tvSwitchBizz.setTextColor(getResources().getColor(R.color.colorDividerGray));
        }
    }


    public void showWinnerDialog(String winner_no, String winner_detail) {

        final Dialog mDialog = new Dialog(getActivity());
        mDialog.setContentView(R.layout.dialog_winner);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Back presses and outside touches do not dismiss it; only the close text does.
        mDialog.setCancelable(false);
        TextView tvWinnerNo = (TextView) mDialog.findViewById(R.id.tv_winner_number);
        tvWinnerNo.setText(winner_no);
        TextView tvClose = (TextView) mDialog.findViewById(R.id.tv_close);

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null)
                    mDialog.cancel();
            }
        });

        mDialog.show();

    }



    public void updateBadgeCounts() {
        int chatCount = appPreference.getInt("chat_count");
        // Only the chat badge lives in this fragment. The notification count is just logged, and
        // invalidateOptionsMenu makes the activity rebuild its menu, which reads
        // notification_count again.
        int notificationCount = appPreference.getInt("notification_count");
        AppLog.e(logTag, "UpdateCountCalled chat:" + chatCount + " notification: " + notificationCount);
        if (chatCount != 0) {
            tvChatCount.setVisibility(View.VISIBLE);
            tvChatCount.setText("" + chatCount);
        } else {
            tvChatCount.setVisibility(View.GONE);
        }

        getActivity().invalidateOptionsMenu();
    }

    private void showVersionExpiredDialog(String msg) {
        final Dialog dialog = new Dialog(getActivity());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_versionexpired);
        // The dialog cannot be cancelled, and its button opens the store without dismissing it, so
        // the screen stays blocked behind it.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPlayStore();
            }
        };


        TextView text = (TextView) dialog.findViewById(R.id.tvMsg);
        Button button = (Button) dialog.findViewById(R.id.btOk);
        text.setText(msg);
        button.setText("Update");

        try {
            // Any exception from show() is swallowed, and the dialog then stays hidden.
            dialog.show();
        } catch (Exception ee) {
        }
        // The listener is attached after show(); since clicks can only arrive later, this order
        // still works.
        dialog.findViewById(R.id.btOk).setOnClickListener(onClickListener);
    }

}
