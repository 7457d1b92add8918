/*
 * Shows a three-column grid of categories under two tabs, general and business, and lets a
 * logged-in user pick categories and subcategories to subscribe to. On creation it asks the
 * presenter for the user's existing subscriptions. onSubscriptionAdded stores them and requests
 * the current tab's categories, and onCategoriesLoaded caches that list per tab and pre-marks each
 * category and subcategory whose ID appears in the subscriptions. Tapping a category that has
 * subcategories opens CS_SubcategoryActivity, and its picks come back through onActivityResult,
 * where they are merged into the cached list by ID. Done turns the IS_Selected flags of both
 * cached lists into one payload, sent as an update once subscriptions are known and as a new
 * subscription before that.
 */
package com.gallarex.ui.category_subscription;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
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
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gallarex.R;
import com.gallarex.models.BaseRes;
import com.gallarex.models.categorysubscription.AddCategorySubscription;
import com.gallarex.models.categorysubscription.AddCategorySubscriptionRes;
import com.gallarex.models.categorysubscription.Property_Type;
import com.gallarex.models.categorysubscription.Subscription;
import com.gallarex.models.home.CategoryRes;
import com.gallarex.models.home.ProviderDetailRes;
import com.gallarex.ui.BaseFragment;
import com.gallarex.ui.login_register.Login;
import com.gallarex.ui.preview.Preview;
import com.gallarex.utils.AppLog;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Serves as the presenter's SubscriptionView and as the grid's click listener; the selection that
 * createSubscription and updateSubscription send is read entirely from the IS_Selected flags on
 * the cached CategoryData objects.
 */
public class CS_HomeFragment extends BaseFragment implements SubscriptionView, SelectedCategoryAdapter.OnCategoryClickListener {

    /**
     * Root view inflated in onCreateView; it is handed to the connectivity check before each
     * request.
     */
    private View rootView;
    private String logTag = "CS_HomeFragment";
    @BindView(R.id.rvCategory)
    RecyclerView rvCategory;
    @BindView(R.id.tv_switchapp)
    TextView tvSwitchApp;
    @BindView(R.id.tv_switchbizz)
    TextView tvSwitchBizz;
    @BindView(R.id.tv_done)
    TextView tvDone;
    /**
     * Created in onCreateView with this fragment as its view, so every load call has to come after
     * onCreateView.
     */
    CategoryPresenter presenter;

    /**
     * Per-tab caches of the last category list loaded. Each stays null until that tab's first
     * load, which is how onClick chooses between reusing a list and fetching one, and how the
     * payload builders skip a tab never loaded.
     */
    private ArrayList<CategoryRes.CategoryData> categories, businessCategories;
    /**
     * Existing subscriptions, null until onSubscriptionAdded runs; once set, Done sends an update
     * instead of a create.
     */
    private ArrayList<Subscription> subscriptions;
    /**
     * True while the business tab is shown; it picks which cache each callback fills and which
     * list clicks and results act on.
     */
    boolean isBusiness;

    /**
     * Requests the list for whichever tab isBusiness names at call time. The reply arrives in
     * onCategoriesLoaded, which reads isBusiness again to choose the cache, so the list lands in
     * the cache of the tab shown when the reply comes in.
     */
    private void loadCategories() {
        // When the connectivity check fails, nothing is requested and the caches stay as they
        // were.
        if (!isOnlineAndShowDialog(rootView)) return;
        presenter.getCategories(isBusiness);
    }

    private void loadSubscriptions(String phone) {
        if (!isOnlineAndShowDialog(rootView)) return;
        // The server address is read from the stored "javaserverurl" preference on every call.
        presenter.getSubscriptions(phone, appPreference.getString("javaserverurl"));
    }

    private void openPlayStore() {
        final String appPackageName = getActivity().getPackageName();
        // The market: scheme is tried first; if no installed app handles it,
        // ActivityNotFoundException sends the same package ID to the web store address instead.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Colours the active tab with the accent colour and the other with the divider grey; it is
     * called after each change of isBusiness.
     */
    private void updateTabColors() {
        if (isBusiness) {
            tvSwitchApp.setTextColor(getResources().getColor(R.color.colorDividerGray));
            tvSwitchBizz.setTextColor(getResources().getColor(R.color.colorAccent));
        } else {
            tvSwitchApp.setTextColor(getResources().getColor(R.color.colorAccent));
            tvSwitchBizz.setTextColor(getResources().getColor(R.color.colorDividerGray));
        }
    }

    /**
     * The dialog cannot be cancelled and its button only opens the store page without dismissing
     * it, so the user cannot get back to the grid from here.
     */
    private void showVersionExpiredDialog(String msg) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_versionexpired);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPlayStore();
            }
        };
        dialog.findViewById(R.id.btOk).setOnClickListener(listener);
        TextView tvMsg = (TextView) dialog.findViewById(R.id.tvMsg);
        Button btOk = (Button) dialog.findViewById(R.id.btOk);
        tvMsg.setText(msg);
        btOk.setText("Update");
        // An exception thrown by show() is dropped, in which case no dialog appears.
        try {
            dialog.show();
        } catch (Exception e) {

        }

    }

    @Override
    public void onCategoryClick(int position) {
        // Guests are sent to Login before any flag changes.
        if (!appPreference.isLogin()) {
            gotoActivity(Login.class, null, false);
            return;
        }

        Log.e(logTag, "OnCategory CLicked : " + position);
        // Ignores taps on a tab whose list has not arrived yet.
        if ((isBusiness ? businessCategories : categories) == null) return;

        if (!isBusiness) {
            // An unselected category with subcategories is not selected here: its flag is set only
            // when CS_SubcategoryActivity returns a non-empty pick under request code 100. One
            // without subcategories is selected at once. Tapping a selected one clears its flag
            // but leaves its subcategory flags untouched, which is harmless because those flags
            // are only read for selected categories.
            if (categories.get(position).getIS_Selected() == 0) {
                if (categories.get(position).getSubCategory().size() > 0) {
                    Bundle args = new Bundle();
                    args.putInt("position", position);
                    // The category travels as a Serializable extra, so the activity edits its own
                    // copy and the picks have to come back through onActivityResult.
                    args.putSerializable("category", categories.get(position));
                    args.putBoolean("isbizz", isBusiness);
                    Intent i = new Intent(activity, CS_SubcategoryActivity.class);
                    i.putExtras(args);
                    startActivityForResult(i, 100);
                } else {
                    categories.get(position).setIS_Selected(1);
                }
            } else {
                categories.get(position).setIS_Selected(0);
            }
        } else {
            // Same rules as above, applied to the business list.
            if (businessCategories.get(position).getIS_Selected() == 0) {
                if (businessCategories.get(position).getSubCategory().size() > 0) {
                    Bundle args = new Bundle();
                    args.putInt("position", position);
                    args.putSerializable("category", businessCategories.get(position));
                    args.putBoolean("isbizz", isBusiness);
                    Intent i = new Intent(activity, CS_SubcategoryActivity.class);
                    i.putExtras(args);
                    startActivityForResult(i, 100);
                } else {
                    businessCategories.get(position).setIS_Selected(1);
                }
            } else {
                businessCategories.get(position).setIS_Selected(0);
            }
        }

    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSubscriptionAdded(AddCategorySubscriptionRes res) {
        // Stores the returned subscriptions before loading categories, so onCategoriesLoaded can
        // use them for pre-marking.
        subscriptions = res.getSubscription();
        loadCategories();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLog.e(logTag, " resultCode: " + resultCode + " ,data: " + data);
        // Only results from CS_SubcategoryActivity (code 100) that ended with RESULT_OK are
        // merged; a back press leaves every flag as it was.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {

            Bundle bundle = data.getExtras();

            Type listType = new TypeToken<ArrayList<CategoryRes.CategoryData.Subcategory>>() {
            }.getType();
            ArrayList<CategoryRes.CategoryData.Subcategory> subcategories = new ArrayList<>();
            // "selectedcat" holds the JSON list of picked subcategories written by the activity;
            // the parse replaces the empty list created above.
            subcategories = new Gson().fromJson(bundle.getString("selectedcat"), listType);

            int catId = bundle.getInt("catid");
            Log.e(logTag, "catId : " + catId);

            // Finds the category by ID in the current tab's list, then rewrites every one of its
            // subcategory flags from the returned IDs. Example: a category with subcategories 4, 5
            // and 6 and a returned list holding only 5 ends with 4 at 0, 5 at 1, 6 at 0, and the
            // category itself at 1.
            if (!isBusiness) {
                for (int i = 0; i < categories.size(); i++) {
                    if (catId == categories.get(i).getCategoryId()) {
                        if (subcategories.size() > 0) {
                            categories.get(i).setIS_Selected(1);

                            for (CategoryRes.CategoryData.Subcategory categorySubcategory : categories.get(i).getSubCategory()) {
                                boolean iscontains = false;
                                for (CategoryRes.CategoryData.Subcategory subcategory : subcategories) {
                                    if (categorySubcategory.getSubcategoryId() == subcategory.getSubcategoryId()) {
                                        categorySubcategory.setIS_Selected(1);
                                        iscontains = true;
                                    }
                                }
                                if (!iscontains) {
                                    categorySubcategory.setIS_Selected(0);
                                }
                            }
                        } else {
                            // An empty returned list deselects the category.
                            categories.get(i).setIS_Selected(0);
                        }
                        // The search stops at the first category with a matching ID.
                        break;
                    }
                }
            } else {
                // Same merge for the business list.
                for (int i = 0; i < businessCategories.size(); i++) {
                    if (catId == businessCategories.get(i).getCategoryId()) {
                        if (subcategories.size() > 0) {
                            businessCategories.get(i).setIS_Selected(1);
                            for (CategoryRes.CategoryData.Subcategory categorySubcategory : businessCategories.get(i).getSubCategory()) {
                                boolean iscontains = false;
                                for (CategoryRes.CategoryData.Subcategory subcategory : subcategories) {
                                    if (categorySubcategory.getSubcategoryId() == subcategory.getSubcategoryId()) {
                                        categorySubcategory.setIS_Selected(1);
                                        iscontains = true;
                                    }
                                }
                                if (!iscontains) {
                                    categorySubcategory.setIS_Selected(0);
                                }
                            }
                        } else {
                            businessCategories.get(i).setIS_Selected(0);
                        }
                        break;
                    }
                }
            }

            rvCategory.getAdapter().notifyDataSetChanged();
            AppLog.e(logTag, "subcategories:::::" + subcategories);
        }

    }

    @OnClick({R.id.tv_switchapp, R.id.tv_switchbizz, R.id.tv_done})
    public void onClick(View view) {
        // Every button needs a logged-in user; guests go to Login.
        if (!appPreference.isLogin()) {
            gotoActivity(Login.class, null, false);
            return;
        }

        switch (view.getId()) {
            case R.id.tv_done:
                // Once onSubscriptionAdded has stored a list, the payload goes out as an update;
                // before that it is sent as a create.
                if (subscriptions != null) updateSubscription();
                else createSubscription();
                break;
            case R.id.tv_switchapp:
                // Tapping the tab already shown does nothing. Switching reuses the cached list
                // when it has entries and otherwise fetches it, so a cached empty list is fetched
                // again.
                if (isBusiness) {
                    isBusiness = false;
                    updateTabColors();
                    if (categories != null && categories.size() > 0) {
                        rvCategory.removeAllViews();
                        rvCategory.setAdapter(new SelectedCategoryAdapter(this, categories, 0));
                    } else {
                        loadCategories();
                    }
                }
                break;
            case R.id.tv_switchbizz:
                if (!isBusiness) {
                    isBusiness = true;
                    updateTabColors();
                    if (businessCategories != null && businessCategories.size() > 0) {
                        rvCategory.removeAllViews();
                        rvCategory.setAdapter(new SelectedCategoryAdapter(this, businessCategories, 0));
                    } else {
                        loadCategories();
                    }
                }
                break;
        }
    }

    @Override
    public void onLogoutResult(BaseRes res) {
        // On success, all stored preferences are cleared before moving to Preview and closing the
        // host activity; on failure, only the server message is shown.
        if (res.isStatus()) {
            appPreference.clearData();
            showToast(res.getMsg());
            gotoActivity(Preview.class, null, true);
            getActivity().finish();
        } else {
            showToast(res.getMsg());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views are bound before the presenter exists, and the tab starts on general with matching
        // colours before the first request goes out.
        rootView = inflater.inflate(R.layout.fragment_home_cs, container, false);
        ButterKnife.bind(this, rootView);
        presenter = new CategoryPresenter(this);
        isBusiness = false;
        updateTabColors();
        // Only subscriptions are requested here; categories are loaded from onSubscriptionAdded or
        // from a tab switch.
        loadSubscriptions(appPreference.getString("Phone"));

        return rootView;
    }

    @Override
    public void onError(String errMsg) {
        showToast(errMsg);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(logTag, "OnResume Called");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e(logTag, "OnStart Called");
    }

    /**
     * Builds one Subscription for each selected category in both caches, general first and
     * business second, each carrying only its selected subcategories as Property_Type entries with
     * IDs turned into strings. Example: general category 7 selected with subcategory 2 picked and
     * 3 not gives one entry with Category_ID "7", Is_Business "false" and a single property "2".
     * With nothing selected, the list is sent empty.
     */
    public void createSubscription() {
        AddCategorySubscription addCategory = new AddCategorySubscription();
        // Phone and coordinates come straight from stored preferences.
        addCategory.setMobile(appPreference.getString("Phone"));
        addCategory.setLat(appPreference.getString("current_lat"));
        addCategory.setLon(appPreference.getString("current_lon"));

        ArrayList<Subscription> subscriptionArrayList = new ArrayList<>();
        if (categories != null) {
            for (CategoryRes.CategoryData category : categories) {
                if (category.getIS_Selected() == 1) {
                    Subscription subscription = new Subscription();
                    subscription.setCategory_ID("" + category.getCategoryId());
                    subscription.setIs_Business("false");
                    subscription.setCategory_Name(category.getCategoryName());

                    ArrayList<Property_Type> properties = new ArrayList<>();
                    for (int i = 0; i < category.getSubCategory().size(); i++) {
                        if (category.getSubCategory().get(i).getIS_Selected() == 1) {
                            Property_Type property = new Property_Type();
                            property.setProperty_ID("" + category.getSubCategory().get(i).getSubcategoryId());
                            property.setProperty_Name(category.getSubCategory().get(i).getSubcategoryName());
                            properties.add(property);
                        }
                    }
                    subscription.setProperty_type(properties);
                    subscriptionArrayList.add(subscription);
                }
            }
        }

        // A business tab never opened leaves businessCategories null and adds nothing.
        if (businessCategories != null) {
            for (CategoryRes.CategoryData category : businessCategories) {
                if (category.getIS_Selected() == 1) {
                    Subscription subscription = new Subscription();
                    subscription.setCategory_ID("" + category.getCategoryId());
                    subscription.setIs_Business("true");
                    subscription.setCategory_Name(category.getCategoryName());

                    ArrayList<Property_Type> properties = new ArrayList<>();
                    for (int i = 0; i < category.getSubCategory().size(); i++) {
                        if (category.getSubCategory().get(i).getIS_Selected() == 1) {
                            Property_Type property = new Property_Type();
                            property.setProperty_ID("" + category.getSubCategory().get(i).getSubcategoryId());
                            property.setProperty_Name(category.getSubCategory().get(i).getSubcategoryName());
                            properties.add(property);
                        }
                    }
                    subscription.setProperty_type(properties);
                    subscriptionArrayList.add(subscription);
                }
            }
        }

        addCategory.setSubscription(subscriptionArrayList);

        presenter.addSubscription(addCategory, appPreference.getString("javaserverurl"));
    }

    /**
     * Same payload as createSubscription. A tab never loaded is skipped.
     */
    public void updateSubscription() {
        AddCategorySubscription addCategory = new AddCategorySubscription();
        addCategory.setMobile(appPreference.getString("Phone"));
        addCategory.setLat(appPreference.getString("current_lat"));
        addCategory.setLon(appPreference.getString("current_lon"));

        ArrayList<Subscription> subscriptionArrayList = new ArrayList<>();
        if (categories != null) {
            for (CategoryRes.CategoryData category : categories) {
                if (category.getIS_Selected() == 1) {
                    Subscription subscription = new Subscription();
                    subscription.setCategory_ID("" + category.getCategoryId());
                    subscription.setIs_Business("false");
                    subscription.setCategory_Name(category.getCategoryName());
    
                    ArrayList<Property_Type> properties = new ArrayList<>();
                    for (int i = 0; i < category.getSubCategory().size(); i++) {
                        if (category.getSubCategory().get(i).getIS_Selected() == 1) {
                            Property_Type property = new Property_Type();
                            property.setProperty_ID("" + category.getSubCategory().get(i).getSubcategoryId());
                            property.setProperty_Name(category.getSubCategory().get(i).getSubcategoryName());
                            properties.add(property);
                        }
                    }
                    subscription.setProperty_type(properties);
                    subscriptionArrayList.add(subscription);
                }
            }
        }

        if (businessCategories != null) {
            for (CategoryRes.CategoryData category : businessCategories) {
                if (category.getIS_Selected() == 1) {
                    Subscription subscription = new Subscription();
                    subscription.setCategory_ID("" + category.getCategoryId());
                    subscription.setIs_Business("true");
                    subscription.setCategory_Name(category.getCategoryName());

                    ArrayList<Property_Type> properties = new ArrayList<>();
                    for (int i = 0; i < category.getSubCategory().size(); i++) {
                        if (category.getSubCategory().get(i).getIS_Selected() == 1) {
                            Property_Type property = new Property_Type();
                            property.setProperty_ID("" + category.getSubCategory().get(i).getSubcategoryId());
                            property.setProperty_Name(category.getSubCategory().get(i).getSubcategoryName());
                            properties.add(property);
                        }
                    }
                    subscription.setProperty_type(properties);
                    subscriptionArrayList.add(subscription);
                }
            }
        }

        addCategory.setSubscription(subscriptionArrayList);

        // This presenter call is the only difference from createSubscription.
        presenter.updateSubscription(addCategory, appPreference.getString("javaserverurl"));

    }

    @Override
    public void onBaseResult(BaseRes res) {

    }

    @Override
    public void onProviderDetails(ProviderDetailRes res) {

    }

    @Override
    public void onCategoriesLoaded(ArrayList<CategoryRes.CategoryData> categories, String winnerNumber, String winnerDetail, String minVersion) {

        if (isBusiness) this.businessCategories = categories;
        else this.categories = categories;

        // Pre-marks from the stored subscriptions, comparing IDs as strings while ignoring case. A
        // matching category gets flag 1, and so does each of its subcategories whose ID equals one
        // of that subscription's property IDs. Flags are only raised here, never cleared. Example:
        // subscription "12" with property "3" marks category 12 and its subcategory 3.
        if (isBusiness) {
            for (CategoryRes.CategoryData category : businessCategories) {
                if (subscriptions != null)
                    for (Subscription subscription : subscriptions) {
                        if (("" + category.getCategoryId()).equalsIgnoreCase(subscription.getCategory_ID())) {
                            category.setIS_Selected(1);
                            for (CategoryRes.CategoryData.Subcategory subcategory : category.getSubCategory())
                                for (Property_Type propertyType : subscription.getProperty_type()) {
                                    if (("" + subcategory.getSubcategoryId()).equalsIgnoreCase(propertyType.getProperty_ID())) {
                                        subcategory.setIS_Selected(1);
                                    }
                                }
                        }
                    }
            }
        } else {
            for (CategoryRes.CategoryData category : categories) {
                if (subscriptions != null)
                    for (Subscription subscription : subscriptions) {
                        if (("" + category.getCategoryId()).equalsIgnoreCase(subscription.getCategory_ID())) {
                            category.setIS_Selected(1);
                            for (CategoryRes.CategoryData.Subcategory subcategory : category.getSubCategory())
                                for (Property_Type propertyType : subscription.getProperty_type()) {
                                    if (("" + subcategory.getSubcategoryId()).equalsIgnoreCase(propertyType.getProperty_ID())) {
                                        subcategory.setIS_Selected(1);
                                    }
                                }
                        }
                    }
            }
        }

        // A fresh three-column layout manager and adapter are installed on each load.
        rvCategory.setLayoutManager(new GridLayoutManager(activity, 3));
        rvCategory.setAdapter(new SelectedCategoryAdapter(this, categories, 0));

        // A null or empty minVersion skips the check; otherwise the value has to parse as an
        // integer, and it is compared with this build's versionCode.
        if (minVersion != null && !minVersion.equalsIgnoreCase("")) {
            int int_minVersion = Integer.parseInt(minVersion);
            try {
                PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
                if (int_minVersion > pInfo.versionCode) {
                    // Returning here also skips the winner dialog.
                    showVersionExpiredDialog("Please Update App To Latest Version To Continue");
                    return;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        // The winner dialog appears only while the stored "winner_shown" flag is false, and the
        // flag is set before showing, so later loads skip it.
        if (!winnerNumber.equalsIgnoreCase("") && !appPreference.getBoolean("winner_shown", false)) {
            appPreference.set("winner_shown", true);
            showWinnerDialog(winnerNumber, winnerDetail);
        }
    }

    /**
     * Puts msg into the winner number view. The dialog ignores back presses and outside taps and
     * closes only through tv_close.
     */
    public void showWinnerDialog(String msg, String detail) {
        Dialog winnerDialog = new Dialog(getActivity());
        winnerDialog.setContentView(R.layout.dialog_winner);
        winnerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        winnerDialog.setCancelable(false);
        TextView tvDetail = (TextView) winnerDialog.findViewById(R.id.tv_winner_number);
        tvDetail.setText(msg);
        winnerDialog.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (winnerDialog != null) winnerDialog.cancel();
            }
        });
        winnerDialog.show();
    }
}
