/*
 * Shows the signed-in user's profile and keeps the stored preferences in step with it.
 * onCreateView binds the views and creates the presenter through initViews. onStart then asks the
 * presenter for the profile on every start, and the presenter answers through
 * onProfileDetailLoaded. That callback fills the views, rebuilds the image pager, re-attaches the
 * visibility switch listeners and writes many profile fields to appPreference. Clicks, switch
 * changes and the notify dialog send further requests through the same presenter, and their
 * results come back as toasts. The pager listener and the arrow buttons share the pages and
 * currentPage fields.
 */
package com.gallarex.ui.profile;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gallarex.R;
import com.gallarex.models.BaseRes;
import com.gallarex.models.BroadcastListModel;
import com.gallarex.models.BroadcastPlanModel;
import com.gallarex.models.CreateOrderRes;
import com.gallarex.models.TreasureListModel;
import com.gallarex.models.UpdateDutyStatusReq;
import com.gallarex.models.UpdateDutyStatusRes;
import com.gallarex.models.UpdateWhatsappStatusReq;
import com.gallarex.models.UpdateWhatsappStatusRes;
import com.gallarex.models.categorysubscription.AddCategorySubscriptionRes;
import com.gallarex.models.home.ProviderDetailRes;
import com.gallarex.models.login_register.User;
import com.gallarex.models.profile.ProfileDetailReq;
import com.gallarex.models.profile.ProfileDetailRes;
import com.gallarex.models.profile.ProfileUpdateRes;
import com.gallarex.ui.BaseFragment;
import com.gallarex.ui.bid.Review;
import com.gallarex.ui.login_register.Login;
import com.gallarex.utils.AppLog;
import com.gallarex.utils.Utils;

import java.util.ArrayList;

/**
 * Implements ProfileView so the presenter can call back into this fragment; only the
 * profile-detail, success, error, duty and WhatsApp callbacks do anything here, and the rest are
 * left empty.
 */
public class ProfileViewFragment extends BaseFragment implements ProfileView, View.OnClickListener {


    @BindView(R.id.tvChangePassword)
    TextView tvChangePassword;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvVisitors)
    TextView tvVisitors;
    @BindView(R.id.tvCategory)
    TextView tvCategory;
    @BindView(R.id.imgId) ImageView imgId;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvFloor)
    TextView tvFloor;
    @BindView(R.id.tvPostalCode)
    TextView tvPostalCode;
    @BindView(R.id.tvMobile)
    TextView tvMobile;
    @BindView(R.id.tvMinimumPrice)
    TextView tvMinimumPrice;
    @BindView(R.id.tvAboutBusiness)
    TextView tvAboutBusiness;
    @BindView(R.id.tvReviews)
    TextView tvReviews;
    @BindView(R.id.tvNoRating)
    TextView tvNoRating;
    @BindView(R.id.ratingbar)
    AppCompatRatingBar ratingbar;
    @BindView(R.id.tvUPIId)
    TextView tvUPIId;
    @BindView(R.id.llProvider)
    LinearLayout llProvider;

    @BindView(R.id.llsubprovider)
    LinearLayout llsubprovider;

    @BindView(R.id.rbMale)
    RadioButton rbMale;
    @BindView(R.id.rbFemale)
    RadioButton rbFemale;
    @BindView(R.id.llUpiId)
    LinearLayout llUpiId;
    @BindView(R.id.llCategory)
    LinearLayout llCategory;


    /**
     * Created in initViews during onCreateView, which runs before onStart, so it already exists
     * when fetchProfile first uses it.
     */
    ProfilePresenter presenter;
    private String tag=ProfileViewFragment.class.getSimpleName();
    /**
     * Read from the "isProvider" argument and false when no arguments are given; it decides
     * whether the switches are shown and which branch of onProfileDetailLoaded runs.
     */
    boolean isProvider = false;

    @BindView(R.id.switchesView)
    View switchesView;
    @BindView(R.id.switchHideProfile)
    Switch switchHideProfile;
    @BindView(R.id.switchHideWhatsapp)
    Switch switchHideWhatsapp;
    @BindView(R.id.switchHideCall)
    Switch switchHideCall;
    @BindView(R.id.iv_notify) ImageView ivNotify;


    @BindView(R.id.rlImages)
    View rlImages;
    @BindView(R.id.ivPaymentPic)
    ImageView ivPaymentPic;
    @BindView(R.id.cvPaymentPic)
    View cvPaymentPic;


    @BindView(R.id.tv_verify)
    TextView tvVerify;

    @BindView(R.id.ivBadge)
    View ivBadge;

    /**
     * Filled only when a loaded profile is not verified; before the first load it is 0 and
     * verificationAgreement is null, and both are passed on when tv_verify is clicked.
     */
    int verifyAmount;
    String verificationAgreement;

    ProfileFragmentAdapter pagerAdapter;
    /**
     * Starts as an empty array in initViews, so the right-arrow test against pages.length - 1
     * (that is, -1) cannot move the pager before images arrive.
     */
    Fragment[] pages;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    /**
     * Index of the shown image, updated by onPageSelected on swipes and by the arrow buttons, and
     * reset to 0 whenever the pager is rebuilt.
     */
    int currentPage = 0;
    /**
     * Kept so that the next setupImagePager call can remove it before adding a new one; otherwise
     * every profile load would add one more listener.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    @BindView(R.id.tvMyReview)
    TextView tvMyReview;

    /**
     * Runs from the confirm button of the notify dialog and sends the stored "Phone" and
     * "javaserverurl" values; when offline it returns without sending anything.
     */
    private void notifyFollowers() {
        if (!isOnline()) {
            return;
        }
        presenter.sendBroadcastNotice(appPreference.getString("Phone"),appPreference.getString("javaserverurl"));
    }

    /**
     * Builds the detail request from the stored USER_ID and PREFERRED_LOGIN values; when offline
     * no request is made and the views keep whatever they showed before.
     */
    private void fetchProfile() {
        if (!isOnline()) {
            return;
        }
        ProfileDetailReq profileDetailReq = new ProfileDetailReq();
        profileDetailReq.setUser_ID(appPreference.getString("USER_ID"));
        profileDetailReq.setUser_Type(appPreference.getInt("PREFERRED_LOGIN"));
        presenter.getProfileDetail(profileDetailReq);
    }

    /**
     * Must run before any presenter call or bound-view access, because it performs the ButterKnife
     * binding and creates the presenter.
     */
    private void initViews(View view) {
        ButterKnife.bind(this, view);
        presenter = new ProfilePresenter(this);
        // Without arguments the fragment stays in non-provider mode.
        if (getArguments() != null)
            isProvider = getArguments().getBoolean("isProvider", false);
        tvChangePassword.setOnClickListener(this);
        tvMyReview.setOnClickListener(this);
        ivLeft.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        ivNotify.setOnClickListener(this);

        // The hide-profile, WhatsApp and call switches are shown only to providers.
        if (!isProvider) {
            switchesView.setVisibility(View.GONE);
        } else {
            switchesView.setVisibility(View.VISIBLE);
        }

        // Shows the underlined "Verify Profile" link until a loaded profile says otherwise; its
        // click listener is attached only in onProfileDetailLoaded, for unverified users.
        tvVerify.setVisibility(View.VISIBLE);
        tvVerify.setText(Html.fromHtml("<u><font color='yellow'>Verify Profile</font></u>."), TextView.BufferType.SPANNABLE);

        // Gives the pager an empty adapter so it has an adapter from the start; setupImagePager
        // replaces it later.
        pages = new Fragment[0];
        pagerAdapter = new ProfileFragmentAdapter(getChildFragmentManager(), pages);
        viewPager.setAdapter(pagerAdapter);
    }


    /**
     * Builds one ImageViewPagerFragment per comma-separated name, each with its index and the URL
     * imgPath + name. For example, "a.jpg,b.jpg" with path "p/" gives two pages with URLs
     * "p/a.jpg" and "p/b.jpg". An empty string still splits into one empty name, so one page gets
     * imgPath alone. Only a string made of commas, such as ",", reaches the early return.
     */
    private void setupImagePager(String imgList, String imgPath) {
        String[] images = imgList.split(",");
        if (images.length == 0) {
            return;
        }
        pages = new Fragment[images.length];
        for (int i = 0; i < pages.length; i++) {
            Fragment fragment = new ImageViewPagerFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("page", i);
            bundle.putString("url", imgPath + images[i]);
            fragment.setArguments(bundle);
            pages[i] = fragment;
        }
        // A new adapter is created on each load rather than updating the old one, so the pager
        // always reflects the latest image list.
        pagerAdapter = new ProfileFragmentAdapter(getChildFragmentManager(), pages);
        viewPager.setAdapter(pagerAdapter);
        currentPage = 0;
        pagerAdapter.notifyDataSetChanged();
        // Drops the previous listener so that only one listener remains attached across repeated
        // loads.
        if (pageChangeListener != null)
            viewPager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            // dragging marks an ongoing drag; scrollPending asks the next onPageScrolled call to
            // log the direction once.
            private boolean dragging;
            private boolean scrollPending;

            @Override
            public void onPageScrolled(int position, float positionOffset, int scrollY) {
                if (scrollPending) {
                    // An offset below 0.5 on the first scroll after a drag begins is logged as
                    // moving left, otherwise as moving right; only a log results.
                    if (0.5f > positionOffset) {
                        AppLog.e("TAG", "going left");
                    } else {
                        AppLog.e("TAG", "going right");
                    }
                    scrollPending = false;
                }
            }

            @Override
            public void onPageSelected(int arg0) {
                // Keeps currentPage matched to swipes so the arrow buttons continue from the page
                // the user swiped to.
                currentPage = arg0;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Only the first DRAGGING state sets both flags; any other state, including a
                // repeated DRAGGING, clears dragging so the next drag logs again.
                if (!dragging && state == ViewPager.SCROLL_STATE_DRAGGING) {
                    dragging = true;
                    scrollPending = true;
                } else {
                    dragging = false;
                }
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void onProfileUpdated(ProfileUpdateRes profileUpdateRes) {
    }

    @Override
    public void onSuccessResponse(String msg) {
        // The response can arrive after the fragment has left its activity, so the toast is
        // skipped when there is no activity.
        if (getActivity() != null)
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTreasureListLoaded(TreasureListModel.TreasureListRes treasureListRes) {
    }

    @Override
    public void onError(BaseRes baseRes) {
        // Shows the message carried in the failed response.
        showToast(baseRes.getMsg());
    }


    @Override
    public void onDutyStatusUpdated(UpdateDutyStatusRes updateDutyStatusRes) {
        // Shows the status text that the server returned after the hide-profile switch changed.
        Toast.makeText(getActivity(), updateDutyStatusRes.getStatusText(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onWhatsappStatusUpdated(UpdateWhatsappStatusRes updateWhatsappStatusRes) {
        // Handles results for both the WhatsApp and the call switch, since both send
        // UpdateWhatsappStatusReq.
        Toast.makeText(getActivity(), updateWhatsappStatusRes.getStatusText(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onOtpSent(User.OTPRes otpRes) {
    }

    @Override
    public void onOtpResent(User.OTPRes otpRes) {
    }

    @Override
    public void onOtpVerified(User.OTPRes otpRes) {
    }

    @Override
    public void onLocationUpdated(String msg) {
    }

    @Override
    public void onStatusUpdated(BaseRes baseRes) {
    }

    @Override
    public void onBroadcastCreated(String message) {

    }

    @Override
    public void onBroadcastListLoaded(BroadcastListModel.BroadcastRes broadcastRes) {

    }

    @Override
    public void onBroadcastUpdated(String message) {

    }

    @Override
    public void onBroadcastAlertCreated(String message) {

    }

    @Override
    public void onTreasureViewed(String message) {

    }

    @Override
    public void onOrderCreated(CreateOrderRes createOrderRes) {

    }

    @Override
    public void onBroadcastPlansLoaded(BroadcastPlanModel.BroadcastRes broadcastRes) {

    }

    @Override
    public void onCategorySubscribed(AddCategorySubscriptionRes addCategorySubscriptionRes) {

    }

    @Override
    public void onMobileNumberUpdated(String s) {

    }

    @Override
    public void onPayoutCompleted(String s) {

    }

    /**
     * Dispatches every click listener registered in this fragment by view id. The verify and edit
     * paths cast the activity to Profile, so the fragment must be hosted by Profile.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvChangePassword:
                Bundle bundle = new Bundle();
                // The "changepassword" flag is passed to the Login screen.
                bundle.putBoolean("changepassword", true);
                Intent intent = new Intent(getContext(), Login.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tvMyReview:
                gotoActivity(Review.class, null, false);
                break;
            // Reached only for unverified profiles, because onProfileDetailLoaded removes this
            // listener once the profile is verified.
            case R.id.tv_verify:
                Bundle b = new Bundle();
                b.putInt("amount", verifyAmount);
                b.putString("agreement", verificationAgreement);

                ((Profile) getActivity()).showVerifyFragment(b);
                break;

            case R.id.ivLeft:
                // Pre-decrement updates currentPage before moving, and onPageSelected then
                // confirms the same value; at page 0 nothing happens.
                if (currentPage > 0)
                    viewPager.setCurrentItem(--currentPage);
                break;
            case R.id.ivRight:
                // With three pages and currentPage 2, the test 2 < 2 fails and the pager stays on
                // the last image.
                if (currentPage < pages.length - 1)
                    viewPager.setCurrentItem(++currentPage);
                break;
            case R.id.iv_notify:
                showNotifyDialog();
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Inflates the edit menu and replaces the icon of its first item with the white pen.
        inflater.inflate(R.menu.profile_edit, menu);
        menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.icon_pen_white));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Sets the toolbar title and enables the options menu before binding views, so the edit
        // action appears with this screen.
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        ((Profile) getActivity()).setToolbarTitle("Profile");
        setHasOptionsMenu(true);
        initViews(view);
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.menu_edit:
                AppLog.e("Called", "OnMenu Profile ");
                 ((Profile) getActivity()).showEditFragment(getActivity().getIntent().getExtras());
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Reloads the profile on every start, so returning from the edit or verify screens shows
     * current data.
     */
    @Override
    public void onStart() {
        super.onStart();
        Log.e(tag, "OnStart Called");
        ((Profile) getActivity()).setToolbarTitle("Profile");
        fetchProfile();
    }

    /**
     * Fills the screen from the response and then writes its fields to appPreference; later
     * requests such as fetchProfile and notifyFollowers read USER_ID and Phone from those
     * preferences.
     */
    @Override
    public void onProfileDetailLoaded(ProfileDetailRes profileDetailRes) {
        Log.e(tag, "profiledetail response : " + profileDetailRes.toString());

        // The gender radios only display the stored value and cannot be changed here.
        rbMale.setEnabled(false);
        rbFemale.setEnabled(false);

        AppLog.e(tag, profileDetailRes.toString());

        tvName.setText(profileDetailRes.getName());

        tvVisitors.setText(profileDetailRes.getVisitors());

        // The listener is removed before setChecked so that showing the loaded state does not send
        // an update request, then it is attached again. The switch is checked when onduty is 0.
        switchHideProfile.setOnCheckedChangeListener(null);
        switchHideProfile.setChecked(profileDetailRes.getOnduty() == 0 ? true : false);
        switchHideProfile.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isOnline()) {
                    return;
                }
                UpdateDutyStatusReq updateDutyStatusReq = new UpdateDutyStatusReq();
                updateDutyStatusReq.setUserId(appPreference.getString("USER_ID"));
                // The request carries only the user id and not isChecked, so the new switch
                // position is not sent with it.
                presenter.updateDutyStatus(updateDutyStatusReq);
            }
        });

        switchHideWhatsapp.setOnCheckedChangeListener(null);
        // Checked for any non-zero WhatsApp value; the same detach, set and reattach order
        // prevents a request on load.
        switchHideWhatsapp.setChecked(profileDetailRes.getWhatsapp() != 0 ? true : false);
        switchHideWhatsapp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isOnline()) {
                    return;
                }
                UpdateWhatsappStatusReq updateWhatsappStatusReq = new UpdateWhatsappStatusReq();
                updateWhatsappStatusReq.setUserId(appPreference.getString("USER_ID"));
                updateWhatsappStatusReq.setType("whatsapp");
                presenter.updateWhatsappStatus(updateWhatsappStatusReq);
            }
        });

        switchHideCall.setOnCheckedChangeListener(null);
        // Same pattern as the WhatsApp switch, but the request type is "call".
        switchHideCall.setChecked(profileDetailRes.getCall() != 0 ? true : false);
        switchHideCall.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isOnline()) {
                    return;
                }
                UpdateWhatsappStatusReq updateWhatsappStatusReq = new UpdateWhatsappStatusReq();
                updateWhatsappStatusReq.setUserId(appPreference.getString("USER_ID"));
                updateWhatsappStatusReq.setType("call");
                presenter.updateWhatsappStatus(updateWhatsappStatusReq);
            }
        });

        // A null or empty address list throws here; the exception is logged and the four address
        // fields keep their earlier text.
        try {
            User.LoginRes.UserAddress address = profileDetailRes.getUserAddress().get(0);
            tvLocation.setText(address.getAddress());
            tvAddress.setText(address.getAddress());
            tvPostalCode.setText(address.getPostalCode());
            tvFloor.setText(address.getFloorNumber());
        } catch (Exception e) {
            AppLog.e(tag, e.getMessage());
        }

        // The pager is rebuilt on every load, which resets currentPage to 0.
        setupImagePager(profileDetailRes.getImage(), profileDetailRes.getImagePath());
        tvMobile.setText(profileDetailRes.getPhone());
        appPreference.set("UPI_ID", profileDetailRes.getUPI_ID());
        tvUPIId.setText(profileDetailRes.getUPI_ID());

        // With 4 reviews the label reads "(4)" and the stars show the average; with none, only the
        // no-rating text is visible.
        if (profileDetailRes.getNo_Of_Review() != 0) {
            tvReviews.setText("(" + profileDetailRes.getNo_Of_Review() + ")");
            ratingbar.setRating(profileDetailRes.getAverage_Rating());

            tvNoRating.setVisibility(View.GONE);
            tvReviews.setVisibility(View.VISIBLE);
            ratingbar.setVisibility(View.VISIBLE);
        } else {
            tvNoRating.setVisibility(View.VISIBLE);
            tvReviews.setVisibility(View.GONE);
            ratingbar.setVisibility(View.GONE);
        }

        // Any gender other than "Male" (case-insensitive) checks Female; a null gender leaves both
        // radios untouched.
        if(profileDetailRes.getGender()!=null){
            if (profileDetailRes.getGender().equalsIgnoreCase("Male")) {
                rbMale.setChecked(true);
                rbFemale.setChecked(false);
            }else {
                rbMale.setChecked(false);
                rbFemale.setChecked(true);
            }
        }

        // Verified profiles show "Verified", the badge, and lose the click listener; other
        // profiles keep the link and save the amount and agreement for the verify screen.
        if (profileDetailRes.getIs_Verified() == 1) {
            tvVerify.setText("Verified");
            tvVerify.setOnClickListener(null);
            ivBadge.setVisibility(View.VISIBLE);
        } else {
            ivBadge.setVisibility(View.GONE);
            verifyAmount = profileDetailRes.getVerifyAmount();
            verificationAgreement = profileDetailRes.getVerificationAgreement();
            tvVerify.setText(Html.fromHtml("<u><font color='yellow'>Verify Profile</font></u>."), TextView.BufferType.SPANNABLE);
            tvVerify.setOnClickListener(this);
        }

        if (isProvider) {

            // An empty price shows the "Not Set Minimum Price" text instead.
            if (!profileDetailRes.getPrice().equalsIgnoreCase("")) {
                tvMinimumPrice.setText(profileDetailRes.getPrice());
            } else {
                tvMinimumPrice.setText("Not Set Minimum Price");
            }

            // A null or empty description leaves the field's existing text.
            if (profileDetailRes.getAboutBusiness() != null && !profileDetailRes.getAboutBusiness().equalsIgnoreCase("")) {
                tvAboutBusiness.setText(profileDetailRes.getAboutBusiness());
            }
            AppLog.e(tag, "getReference_Refer_Code: " + profileDetailRes.getReference_Refer_Code());
            // Category details, the photo ID and the payment image are filled only when a
            // reference code is present.
            if (profileDetailRes.getReference_Refer_Code() != null) {
                // Builds one line per category. Example: category "Art" with "Paint" (its filter
                // "Oil" selected) and "Sketch" selected gives "Art : Paint : Oil, Sketch \n". A
                // category with no subcategories gives "Art \n", and a category whose
                // subcategories are all unselected gives "Art \n" too.
                if (profileDetailRes.getCategory().size() != 0) {
                    ArrayList<ProviderDetailRes.SelectedCategoryData> categories = profileDetailRes.getCategory();
                    String cat = "";
                    for (int i = 0; i < categories.size(); i++) {
                        if (categories.get(i).getSubCategoryList().size() > 0) {
                            cat += categories.get(i).getCategoryName();
                            boolean isfirst = false;
                            for (ProviderDetailRes.SelectedCategoryData.SelectedSubCategoryData subCategoryData : categories.get(i).getSubCategoryList()) {
                                if (subCategoryData.getIsSelected() == 1) {
                                    if (isfirst) {
                                        cat += ", " + subCategoryData.getSubcategoryName();
                                    } else {
                                        cat += " : " + subCategoryData.getSubcategoryName();
                                        isfirst = true;
                                    }
                                    // append the selected filters of this subcategory
                                    if (subCategoryData.getFilters().size() > 0) {
                                        // Reset for each subcategory, so each selected
                                        // subcategory's first selected filter is introduced with "
                                        // : ".
                                        boolean isFirstFilter = false;
                                        for (ProviderDetailRes.SelectedCategoryData.SelectedSubCategoryData.Filter filterData : subCategoryData.getFilters()) {
                                            if (filterData.getIS_Selected()==1){
                                                if (isFirstFilter){
                                                    cat+= ", "+filterData.getFilterName();
                                                }else {
                                                    cat+= " : "+filterData.getFilterName();
                                                    isFirstFilter=true;
                                                }

                                            }
                                        }
                                    }
                                }
                            }
                            cat += " \n";
                        } else {
                            cat += categories.get(i).getCategoryName() + " \n";
                        }
                    }

                    llCategory.setVisibility(View.VISIBLE);
                    // Every iteration ends with " \n", so dropping the last character removes only
                    // the final newline and leaves a trailing space.
                    tvCategory.setText(cat.substring(0, cat.length() - 1));
                    // Saves the full category list as JSON in the provider_category preference.
                    appPreference.set("provider_category", new Gson().toJson(categories));

                    appPreference.set("photo_id", profileDetailRes.getPhoto_ID());

                    llProvider.setVisibility(View.VISIBLE);

                    try {
                        // The image size comes from R.dimen.size_list_adimage passed through
                        // Utils.dpToPx, and the same value is used for width and height; the app
                        // icon is shown as a placeholder until the photo loads.
                        int px = Utils.dpToPx(getActivity().getResources().getDisplayMetrics(), (int) getActivity().getResources().getDimension(R.dimen.size_list_adimage));
                        RequestOptions requestOptions = new RequestOptions();
                        requestOptions.placeholder(R.drawable.app_icon);
                        requestOptions.override(px, px);
                        Glide.with(getContext()).load(profileDetailRes.getPhoto_ID())
                                .apply(requestOptions).into(imgId);
                    } catch (Exception e) {
                        AppLog.e(tag, "setProfileView: " + e.getMessage());
                    }
                }
                // Providers with a reference code see the image area, the payment picture and the
                // UPI row.
                rlImages.setVisibility(View.VISIBLE);
                ivPaymentPic.setVisibility(View.VISIBLE);
                llUpiId.setVisibility(View.VISIBLE);
                try {
                    int px = Utils.dpToPx(getActivity().getResources().getDisplayMetrics(), (int) getActivity().getResources().getDimension(R.dimen.size_list_adimage));
                    RequestOptions requestOptions = new RequestOptions();
                    requestOptions.placeholder(R.drawable.icon_upload);
                    requestOptions.override(px, px);
                    // Loads the payment picture into the same square size, with the upload icon as
                    // the placeholder; failures are only logged.
                    Glide.with(getContext()).load(profileDetailRes.getPaymentPic())
                            .apply(requestOptions).into(ivPaymentPic);
                } catch (Exception e) {
                    AppLog.e(tag, "setProfileView: " + e.getMessage());
                }


            }
        } else {
            // Non-providers see the provider block only when a reference code is present, and the
            // subprovider, category, payment picture and UPI sections are hidden.
            if (profileDetailRes.getReference_Refer_Code() != null) {
                llProvider.setVisibility(View.VISIBLE);
            }
            llsubprovider.setVisibility(View.GONE);
            llCategory.setVisibility(View.GONE);
            rlImages.setVisibility(View.VISIBLE);
            ivPaymentPic.setVisibility(View.GONE);
            cvPaymentPic.setVisibility(View.GONE);
            llUpiId.setVisibility(View.GONE);
        }


        // Stores 1 for "Male" and 2 for anything else, including a null gender, because
        // "Male".equalsIgnoreCase(null) is false.
        appPreference.set("gender", "Male".equalsIgnoreCase(profileDetailRes.getGender()) ? 1 : 2);
        // Unlike the earlier display code, this checks for null and empty, so the address is
        // stored only when one exists.
        if (profileDetailRes.getUserAddress() != null && profileDetailRes.getUserAddress().size() > 0)
            appPreference.set("USER_ADDRESS", new Gson().toJson(profileDetailRes.getUserAddress().get(0)));
        // Overwrites the stored session values with the server's, so later requests use the
        // refreshed user id, phone and API key.
        appPreference.set("USER_ID", "" + profileDetailRes.getUserID());
        appPreference.set("Name", profileDetailRes.getName());
        appPreference.set("Email", profileDetailRes.getEmail());
        appPreference.set("API_KEY", profileDetailRes.getApikey());
        appPreference.set("Phone", profileDetailRes.getPhone());
        appPreference.set("Visitors", profileDetailRes.getVisitors());
        appPreference.set("User_Refer_code", profileDetailRes.getReferCode());
        appPreference.set("User_Profile_Image", profileDetailRes.getImage());
        appPreference.set("IS_VERIFIED", profileDetailRes.getIs_Verified().intValue());
        appPreference.set("User_Profile_ImagePath", profileDetailRes.getImagePath());
        appPreference.set("IS_EMAIL_VERIFIED", profileDetailRes.getIS_Email_Verified().intValue());
        appPreference.set("REFERENCE_REFER_CODE", profileDetailRes.getReference_Refer_Code());
    }

    /**
     * Builds a new confirm dialog on each click of iv_notify. The close button only dismisses it,
     * and the confirm button sends the follower notice through notifyFollowers and then dismisses
     * it.
     */
    public void showNotifyDialog() {
        Dialog dialogpay = new Dialog(getActivity());
        dialogpay.setContentView(R.layout.dialog_confirmnotify);
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialogpay.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogpay.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogpay != null)
                    dialogpay.cancel();
            }
        });
        dialogpay.findViewById(R.id.tv_switch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyFollowers();
                if (dialogpay != null)
                    dialogpay.cancel();
            }
        });

        dialogpay.show();
    }
}
