/*
 * Lets a provider pick service categories, subcategories and filters from two lists, the "app"
 * list and the "bizz" list, and submits them as a new request, an edit, or the final step of
 * sign-up. onCreateView reads the arguments and then either fetches the provider's saved detail
 * (edit) or loads the category list for the current tab. The presenter answers through the
 * ProviderRequestView callbacks: showCategoryList fills appCategories, showAllCategories fills
 * bizzCategories, and saved selections in selectedCategories are copied onto whichever list
 * arrives. The isBizz flag picks which list the grid shows and which list clicks and subcategory
 * results change. On submit, validateSelection gates everything, then one request path runs
 * depending on fromRegister.
 */
package com.gallarex.ui.provider_ui.provider_request;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.gallarex.models.SelectedCategoryListModel;
import com.gallarex.models.SelectedCategoryModel;
import com.gallarex.models.categorysubscription.AddCategorySubscription;
import com.gallarex.models.categorysubscription.Property_Type;
import com.gallarex.models.categorysubscription.Subscription;
import com.gallarex.models.home.CategoryRes;
import com.gallarex.models.home.ProviderDetailRes;
import com.gallarex.models.login_register.User;
import com.gallarex.models.providerRequest.AddProviderReq;
import com.gallarex.ui.BaseFragment;
import com.gallarex.ui.category_subscription.SelectedCategoryAdapter;
import com.gallarex.ui.provider_ui.provider_home.ProviderHome;
import com.gallarex.utils.AppLog;
import com.gallarex.utils.ImagePickerFragment;
import com.gallarex.utils.Utils;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Besides acting as the presenter's view, it receives grid clicks from SelectedCategoryAdapter and
 * picked image paths from the child ImagePickerFragment.
 */
public class ProviderReqFragment extends BaseFragment implements ProviderRequestView, SelectedCategoryAdapter.OnCategoryClickListener, ImagePickerFragment.OnImageSelectedListener {

    private View rootView;

    @BindView(R.id.llMain)
    LinearLayout llMain;
    @BindView(R.id.rvCategory)
    RecyclerView rvCategory;

    @BindView(R.id.tv_switchapp)
    TextView tvSwitchApp;

    @BindView(R.id.tv_switchbizz)
    TextView tvSwitchBizz;



    /**
     * Created in initView, so every presenter call needs onCreateView to have run first.
     */
    ProviderRequestPresenter presenter;
    /**
     * Path of the compressed photo; stays null until onImageSelected succeeds, and a failed
     * compression keeps the earlier value.
     */
    private String photoPath;

    /**
     * Attached as a child fragment into R.id.fragment by addImagePickerFragment; the photo button
     * only opens its dialog.
     */
    ImagePickerFragment imagePicker;
    /**
     * isBizz is false for the app tab and true for the bizz tab; isEdit and fromRegister come from
     * the fragment arguments and default to false.
     */
    boolean isBizz, isEdit, fromRegister;
    /**
     * Read from the "signupreq" argument; submit and the phone and name lookups use it only when
     * fromRegister is true.
     */
    User.SignUpReq signUpReq;
    String tag="ProviderReqFragment";
    PopupWindow popupWindow;

    /**
     * Both lists start empty in initView; an empty list makes loadCategories fetch from the server
     * instead of reusing it.
     */
    private ArrayList<CategoryRes.CategoryData> appCategories;
    private ArrayList<CategoryRes.CategoryData> bizzCategories;

    /**
     * Saved selections from the provider's earlier request; showCategoryList and showAllCategories
     * copy them onto freshly fetched lists, so they must arrive before those lists to take effect.
     */
    private ArrayList<ProviderDetailRes.SelectedCategoryData> selectedCategories = new ArrayList<>();


    public ProviderReqFragment() {
    }


    /**
     * Handles submit, the photo button and the two tab switches from one ButterKnife binding.
     */
    @OnClick({R.id.btnSubmit, R.id.imgPhoto, R.id.tv_switchapp, R.id.tv_switchbizz})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btnSubmit:

                // Nothing is sent unless validation passes; it also shows the toast that explains
                // a failure.
                if (validateSelection()) {
                    AddCategorySubscription addCategorySubscription = new AddCategorySubscription();


                    // During sign-up the user is not stored yet, so phone and name come from
                    // signUpReq; otherwise they come from preferences saved at login.
                    addCategorySubscription.setMobile(fromRegister ? signUpReq.getPhone() : appPreference.getString("Phone"));



                    addCategorySubscription.setLat(appPreference.getString("current_lat"));

                    addCategorySubscription.setLon(appPreference.getString("current_lon"));

                    addCategorySubscription.setServiceProviderName(fromRegister ? signUpReq.getName() : appPreference.getString("Name"));

                    ArrayList<Subscription> subscriptions = new ArrayList<>();

                    // Builds the subscription list from the app tab: only categories that are
                    // selected and whose isEssential value is "1" are included, each with only its
                    // selected subcategories.
                    for (CategoryRes.CategoryData categoryData : appCategories) {

                        if(categoryData.getIS_Selected()==1)
                        {
                            // isEssential is compared as a string; a category with any other value
                            // is still submitted below but gets no subscription entry.
                            if(categoryData.getIsEssential().equalsIgnoreCase("1"))
                            {
                                Subscription subscription = new Subscription();
                                subscription.setCategory_ID(""+categoryData.getCategoryId());
                                subscription.setIs_Business("false");
                                subscription.setCategory_Name(categoryData.getCategoryName());

                                ArrayList<Property_Type> property_types = new ArrayList<>();

                                // Subcategory ids and names are sent as strings, e.g. subcategory
                                // id 12 becomes "12".
                                for(int j=0;j<categoryData.getSubCategory().size();j++)
                                {
                                    if(categoryData.getSubCategory().get(j).getIS_Selected()==1)
                                    {
                                        Property_Type property_type = new Property_Type();

                                        property_type.setProperty_ID(""+categoryData.getSubCategory().get(j).getSubcategoryId());
                                        property_type.setProperty_Name(categoryData.getSubCategory().get(j).getSubcategoryName());

                                        property_types.add(property_type);
                                    }
                                }

                                subscription.setProperty_type(property_types);
                                subscriptions.add(subscription);

                            }

                        }
                    }

                    // Same rules as the app loop, but entries are tagged Is_Business "true"
                    // instead of "false".
                    if(bizzCategories!=null)
                    {
                        for (CategoryRes.CategoryData categoryData : bizzCategories) {

                            if(categoryData.getIS_Selected()==1)
                            {
                                if(categoryData.getIsEssential().equalsIgnoreCase("1")) {
                                    Subscription subscription = new Subscription();
                                    subscription.setCategory_ID("" + categoryData.getCategoryId());
                                    subscription.setIs_Business("true");
                                    subscription.setCategory_Name(categoryData.getCategoryName());

                                    ArrayList<Property_Type> property_types = new ArrayList<>();

                                    for (int j = 0; j < categoryData.getSubCategory().size(); j++) {
                                        if (categoryData.getSubCategory().get(j).getIS_Selected() == 1) {
                                            Property_Type property_type = new Property_Type();

                                            property_type.setProperty_ID("" + categoryData.getSubCategory().get(j).getSubcategoryId());
                                            property_type.setProperty_Name(categoryData.getSubCategory().get(j).getSubcategoryName());

                                            property_types.add(property_type);
                                        }
                                    }

                                    subscription.setProperty_type(property_types);
                                    subscriptions.add(subscription);
                                }

                            }
                        }
                    }


                    addCategorySubscription.setSubscription(subscriptions);

                    // The subscription call is skipped when no essential category was selected or
                    // the "javaserverurl" preference is empty; either way the main submit below
                    // still runs.
                    if(subscriptions.size()>0) {

                        if(!appPreference.getString("javaserverurl").equalsIgnoreCase("")) {
                            presenter.addCategorySubscription(addCategorySubscription, appPreference.getString("javaserverurl"));
                        }
                    }

                    // The main request runs after the subscription call is started, without
                    // waiting for its reply.
                    if (!fromRegister) {
                        submitProviderRequest();
                    } else {
                        submitSignUpRequest();
                    }
                }
                break;

            case R.id.imgPhoto:
                imagePicker.showImageSelectDialog();
                break;

            // Switching tabs only does work when the tab actually changes; loadCategories then
            // reuses the cached list or fetches it.
            case R.id.tv_switchapp:
                if(isBizz)
                {
                    isBizz = false;
                    updateSwitchColors();
                    loadCategories();
                }
                break;

            case R.id.tv_switchbizz:
                if(!isBizz)
                {
                    isBizz = true;
                    updateSwitchColors();
                    loadCategories();

                }
                break;
        }
    }

    /**
     * Collects selected ids from both lists into comma-separated strings and sends them as a new
     * provider request, or as an update when isEdit is set.
     */
    private void submitProviderRequest() {
        // No request is built before the app list has been set.
        if(appCategories==null)return;

        if (!isOnlineAndShowDialog(rootView)) return;

        AddProviderReq addProviderReq = new AddProviderReq();
        ArrayList<SelectedCategoryModel> selectedList = new ArrayList<>();
        String categoryIds = "";
        String subCat = "";
        String filters = "";

        // For each selected category, adds its id, the ids of its selected subcategories and,
        // inside those, the ids of the selected filters; filters of unselected subcategories are
        // skipped.
        for (int i = 0; i < appCategories.size(); i++) {
            if (appCategories.get(i).getIS_Selected() == 1) {

                categoryIds += appCategories.get(i).getCategoryId() + ",";

                for (int j = 0; j < appCategories.get(i).getSubCategory().size(); j++) {
                    if (appCategories.get(i).getSubCategory().get(j).getIS_Selected()==1) {

                        subCat += appCategories.get(i).getSubCategory().get(j).getSubcategoryId() + ",";
                        for(int k=0;k<appCategories.get(i).getSubCategory().get(j).getFilters().size();k++)
                        {
                            if(appCategories.get(i).getSubCategory().get(j).getFilters().get(k).getIS_Selected()==1)
                            {
                                filters += appCategories.get(i).getSubCategory().get(j).getFilters().get(k).getFilterId() + ",";
                            }
                        }
                    }
                }
                selectedList.add(new SelectedCategoryModel(appCategories.get(i).getCategoryId(), appCategories.get(i).getCategoryName()));
            }
        }

        // The bizz ids are appended after the app ids in the same strings, so the server cannot
        // tell the two lists apart by position alone.
        for (int i = 0; i < bizzCategories.size(); i++) {
            if (bizzCategories.get(i).getIS_Selected() == 1) {

                categoryIds += bizzCategories.get(i).getCategoryId() + ",";

                for (int j = 0; j < bizzCategories.get(i).getSubCategory().size(); j++) {
                    if (bizzCategories.get(i).getSubCategory().get(j).getIS_Selected()==1) {

                        subCat += bizzCategories.get(i).getSubCategory().get(j).getSubcategoryId() + ",";
                        for(int k=0;k<bizzCategories.get(i).getSubCategory().get(j).getFilters().size();k++)
                        {
                            if(bizzCategories.get(i).getSubCategory().get(j).getFilters().get(k).getIS_Selected()==1)
                            {
                                filters += bizzCategories.get(i).getSubCategory().get(j).getFilters().get(k).getFilterId() + ",";
                            }
                        }

                    }
                }
                selectedList.add(new SelectedCategoryModel(bizzCategories.get(i).getCategoryId(), bizzCategories.get(i).getCategoryName()));

            }
        }

        // Every id was appended with a trailing comma, so one character is cut: selected
        // categories 4 and 9 give "4,9," which becomes "4,9". An empty string stays empty.
        if (categoryIds.length() > 0)
            categoryIds = categoryIds.substring(0, categoryIds.length() - 1);

        if (subCat.length() > 0)
            subCat = subCat.substring(0, subCat.length() - 1);

        if (filters.length() > 0)
            filters = filters.substring(0, filters.length() - 1);

        addProviderReq.setCategoryIds(categoryIds);
        addProviderReq.setSubCategoryIds(subCat);
        addProviderReq.setFilterIds(filters);

        // May be null when no photo was picked.
        addProviderReq.setPhotoId(photoPath);
        addProviderReq.setUserId(appPreference.getString("USER_ID"));

        // Saves the selection locally before the request is sent, so it is stored even if the
        // request later fails.
        saveSelectedCategories(selectedList);

        // A new request always sends isUpdate 0. An edit sends 1 only when a new photo was picked,
        // e.g. an edit that changes categories but not the photo sends 0.
        if (!isEdit) {
            addProviderReq.setIsUpdate(0);
            presenter.addProviderRequest(addProviderReq);
        } else {
            if (TextUtils.isEmpty(photoPath)) {
                addProviderReq.setIsUpdate(0);
            } else {
                addProviderReq.setIsUpdate(1);
            }
            presenter.updateProviderRequest(addProviderReq);
        }
    }

    /**
     * Sign-up variant of the submit: fills category and subcategory ids into signUpReq and
     * registers the user; filter ids are not collected here.
     */
    private void submitSignUpRequest() {

        // Unlike submitProviderRequest, a missing app list is reported to the user with a toast.
        if (appCategories == null) {
            showToast("Some Error Occured , Please Try After Sometime");
            return;
        }

        if (!isOnlineAndShowDialog(rootView)) return;

        String categoryIds = "";
        String subCat = "";

        ArrayList<SelectedCategoryModel> selectedList = new ArrayList<>();

        // Same id collection as submitProviderRequest, minus filters: app categories first, then
        // bizz categories.
        for (int i = 0; i < appCategories.size(); i++) {
            if (appCategories.get(i).getIS_Selected() == 1) {

                categoryIds += appCategories.get(i).getCategoryId() + ",";

                for (int j = 0; j < appCategories.get(i).getSubCategory().size(); j++) {
                    if (appCategories.get(i).getSubCategory().get(j).getIS_Selected()==1) {
                        subCat += appCategories.get(i).getSubCategory().get(j).getSubcategoryId() + ",";
                    }
                }
                selectedList.add(new SelectedCategoryModel(appCategories.get(i).getCategoryId(), appCategories.get(i).getCategoryName()));

            }
        }

        for (int i = 0; i < bizzCategories.size(); i++) {
            if (bizzCategories.get(i).getIS_Selected() == 1) {

                categoryIds += bizzCategories.get(i).getCategoryId() + ",";

                for (int j = 0; j < bizzCategories.get(i).getSubCategory().size(); j++) {
                    if (bizzCategories.get(i).getSubCategory().get(j).getIS_Selected()==1) {
                        subCat += bizzCategories.get(i).getSubCategory().get(j).getSubcategoryId() + ",";
                    }
                }
                selectedList.add(new SelectedCategoryModel(bizzCategories.get(i).getCategoryId(), bizzCategories.get(i).getCategoryName()));

            }
        }

        // Cuts the trailing comma left by the loops, e.g. "3,7," becomes "3,7".
        if (categoryIds.length() > 0)
            categoryIds = categoryIds.substring(0, categoryIds.length() - 1);

        if (subCat.length() > 0)
            subCat = subCat.substring(0, subCat.length() - 1);

        Log.e(tag, "Catids , subcats : " + categoryIds + " , " + subCat);

        signUpReq.setCategoryID(categoryIds);
        signUpReq.setSubcategoryID(subCat);
        // An empty or missing photo path leaves whatever photo id signUpReq already held.
        if (photoPath != null && !photoPath.equalsIgnoreCase("")) signUpReq.setPhoto_ID(photoPath);

        saveSelectedCategories(selectedList);

        // On success the presenter answers through onRegistered.
        presenter.signUp(signUpReq);
    }

    /**
     * Shows the list for the current tab, fetching it only when the cached list is empty.
     */
    private void loadCategories() {
        // Passing null means no root view is handed to the offline dialog helper.
        if (!isOnlineAndShowDialog(null)) return;
        AppLog.e(tag,"getCategories : "+isBizz);
        // Both lists are read here, so they must be non-null; initView sets them to empty lists
        // before the first call.
        AppLog.e(tag,"getCategories bizz size : : "+bizzCategories.size());
        AppLog.e(tag,"getCategories app size: "+appCategories.size());
        // A cached list is reused with a new adapter; the adapter also receives a count from
        // countSelectedIn, where false counts the app list and true counts the bizz list.
        if (isBizz) {
            if (bizzCategories.size() > 0) {
                rvCategory.setAdapter(new SelectedCategoryAdapter(this, bizzCategories,countSelectedIn(false)));
                return;
            }
        } else {
            if (appCategories.size() > 0) {
                rvCategory.setAdapter(new SelectedCategoryAdapter(this, appCategories, countSelectedIn(true)));
                return;
            }
        }
        Log.e(tag,"Calling category LIst : "+isBizz);
        // Reached only when the list for the current tab is still empty; the reply fills it
        // through showCategoryList or showAllCategories.
        presenter.fetchCategories(isBizz);
    }

    /**
     * Resets the view state: app tab active, both lists empty, a new presenter and a three-column
     * grid.
     */
    private void initView() {
        isBizz=false;

        updateSwitchColors();

        appCategories = new ArrayList<>();

        bizzCategories = new ArrayList<>();

        presenter = new ProviderRequestPresenter(this);

        rvCategory.setLayoutManager(new GridLayoutManager(activity, 3));

        // The image picker is attached here so the photo button works as soon as the view exists.
        addImagePickerFragment();

    }

    /**
     * Uses replace rather than add, so any fragment already in R.id.fragment is swapped out.
     */
    private void addImagePickerFragment() {
        imagePicker = new ImagePickerFragment();
        androidx.fragment.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment, imagePicker);
        transaction.commit();
    }

    /**
     * Checks three rules in order and shows a toast for the first that fails: at least one
     * category selected in either list, every selected category that has subcategories has one
     * selected, and no more than three categories selected in total.
     */
    private boolean validateSelection() {
        boolean selectedCategory = false;
        // Starts true and only turns false; a failure found in the app list cannot be undone by
        // the bizz loop.
        boolean isSubcat=true;
        if(appCategories!=null)
        {
            for (int i=0;i<appCategories.size();i++)
            {
                if(appCategories.get(i).getIS_Selected()==1)
                {
                    selectedCategory=true;
                    break;
                }
            }

            // The subcategory check runs only when a category is selected, e.g. app category A
            // selected with two subcategories and none of them chosen sets isSubcat to false.
            if(selectedCategory)
            {
                for(int i=0;i<appCategories.size();i++)
                {
                    boolean selectedInner = false;
                    if(appCategories.get(i).getIS_Selected()==1)
                    {
                        Log.e(tag,"i " +i);

                        for(int j=0;j<appCategories.get(i).getSubCategory().size();j++)
                        {
                            if(appCategories.get(i).getSubCategory().get(j).getIS_Selected()==1) {
                                selectedInner = true;
                                break;
                            }
                        }

                        // a selected category without subcategories needs no subcategory selection
                        if(!selectedInner && appCategories.get(i).getSubCategory().size() > 0)
                        {
                            isSubcat=false;
                            break;
                        }

                    }
                }
            }

        }

        // selectedCategory keeps its value from the app loop, so the bizz subcategory check also
        // runs when only an app category is selected.
        if(bizzCategories!=null)
        {
            for (int i=0;i<bizzCategories.size();i++)
            {
                if(bizzCategories.get(i).getIS_Selected()==1)
                {
                    selectedCategory=true;
                    break;
                }
            }

            if(selectedCategory)
            {
                for(int i=0;i<bizzCategories.size();i++)
                {
                    boolean selectedInner = false;
                    if(bizzCategories.get(i).getIS_Selected()==1) {
                        Log.e(tag, "i " + i);

                        for (int j = 0; j < bizzCategories.get(i).getSubCategory().size(); j++) {

                            Log.e(tag,"subcate : (i , j) : "+i+" , "+j+" .... "+bizzCategories.get(i).getSubCategory().get(j).getSubcategoryName()+" , "+bizzCategories.get(i).getSubCategory().get(j).getIS_Selected());

                            if (bizzCategories.get(i).getSubCategory().get(j).getIS_Selected()==1) {
                                selectedInner = true;
                                break;
                            }
                        }

                        if (!selectedInner && bizzCategories.get(i).getSubCategory().size() > 0) {
                            isSubcat = false;
                            break;
                        }
                    }
                }
            }

        }


        // Example: two app and two bizz categories selected, each with a subcategory, pass the
        // first two checks but fail the limit because countSelectedCategories returns 4.
        if(!selectedCategory)
        {
            Toast.makeText(activity, "Select At Least One Category", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if(!isSubcat)
        {
            Toast.makeText(activity, "Select At Least One Subcategory From All Selected Categories", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if(countSelectedCategories()>3) {
            Toast.makeText(activity, "You can select maximum 3 categories only", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }


    /**
     * Loads the saved provider detail for edit mode; the presenter also receives isEdit.
     */
    private void fetchProviderStatus() {
        if (!isOnlineAndShowDialog(null)) return;
        presenter.fetchProviderDetail(appPreference.getString("USER_ID"), isEdit);
    }


    /**
     * Stores the provider's category list as JSON under "provider_category" and marks the provider
     * as verified.
     */
    @Override
    public void onProviderDetailLoaded(ProviderDetailRes providerDetailRes) {

        ArrayList<ProviderDetailRes.SelectedCategoryData> data = providerDetailRes.getCategoryList();
        String json = new Gson().toJson(data);
        appPreference.set("provider_category", json);
        appPreference.set("is_provider_verified", true);
    }

    /**
     * Marks the provider as not verified and lets the host activity react, but only when it is a
     * ProviderRequest.
     */
    @Override
    public void onNotVerified() {
        appPreference.set("is_provider_verified", false);
        if (activity instanceof ProviderRequest) {
            ((ProviderRequest) activity).onProviderNotVerified();
        }
    }


    /**
     * Stores the raw state number under "User_is_provider" without checking its value.
     */
    @Override
    public void setVerificationState(int verificationState) {
        appPreference.set("User_is_provider", verificationState);
    }

    /**
     * Receives the bizz category list, copies saved selections onto it, and shows it only if the
     * bizz tab is active.
     */
    @Override
    public void showAllCategories(ArrayList<CategoryRes.CategoryData> categories) {
        llMain.setVisibility(View.VISIBLE);
        bizzCategories = categories;
        if(selectedCategories.size()>0)
        {
            for(int i=0;i<bizzCategories.size();i++)
            {
                for(int j=0;j<selectedCategories.size();j++)
                {
                    // Categories are matched by id, and only saved entries flagged selected are
                    // applied.
                    if(selectedCategories.get(j).getCategoryId()==bizzCategories.get(i).getCategoryId() && selectedCategories.get(j).getIsSelected()==1)
                    {
                        bizzCategories.get(i).setIS_Selected(1);

                        for(int k=0;k<bizzCategories.get(i).getSubCategory().size();k++)
                        {
                            // Subcategories and filters are paired by position k and l, not by id,
                            // so the saved lists must have the same order and at least the same
                            // length as the fetched ones.
                            bizzCategories.get(i).getSubCategory().get(k).setIS_Selected(selectedCategories.get(j).getSubCategoryList().get(k).getIsSelected());

                            if(selectedCategories.get(j).getSubCategoryList().get(k).getIsSelected()==1)
                            {
                                bizzCategories.get(i).setIS_Selected(1);

                                for(int l=0;l<bizzCategories.get(i).getSubCategory().get(k).getFilters().size();l++)
                                {
                                    bizzCategories.get(i).getSubCategory().get(k).getFilters().get(l).setIS_Selected(selectedCategories.get(j).getSubCategoryList().get(k).getFilters().get(l).getIS_Selected());
                                }
                            }
                        }
                    }
                }
            }


        }
        // If the app tab is active the list is kept for later, and loadCategories will reuse it
        // without fetching.
        if(isBizz) {
            rvCategory.setAdapter(new SelectedCategoryAdapter(this, bizzCategories,countSelectedIn(false)));
        }


    }

    /**
     * Besides the toast, hides the whole form.
     */
    @Override
    public void showError(String msg) {
        showToast(msg);
        llMain.setVisibility(View.GONE);
    }

    /**
     * Appends the saved selections, so a second call adds the same entries again; the list is only
     * used when category lists arrive later.
     */
    @Override
    public void showSelectedCategories(ArrayList<ProviderDetailRes.SelectedCategoryData> categories, String photoId) {

        selectedCategories.addAll(categories);

        Log.e(tag,new Gson().toJson(categories));

        try {
            new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.app_icon);

        } catch (Exception e) {
            AppLog.e(tag, "setProfileView: " + e.getMessage());
        }

    }

    /**
     * App-list counterpart of showAllCategories: copies saved selections onto the fetched list and
     * shows it only if the app tab is active.
     */
    @Override
    public void showCategoryList(ArrayList<CategoryRes.CategoryData> categories) {
        llMain.setVisibility(View.VISIBLE);
        appCategories = categories;
        if(selectedCategories.size()>0)
        {
            for(int i=0;i<categories.size();i++)
            {
                for(int j=0;j<selectedCategories.size();j++)
                {
                    // Same id match and position-based pairing of subcategories and filters as in
                    // showAllCategories.
                    if(selectedCategories.get(j).getCategoryId()==categories.get(i).getCategoryId() && selectedCategories.get(j).getIsSelected()==1)
                    {
                        categories.get(i).setIS_Selected(1);

                        for(int k=0;k<categories.get(i).getSubCategory().size();k++)
                        {
                            categories.get(i).getSubCategory().get(k).setIS_Selected(selectedCategories.get(j).getSubCategoryList().get(k).getIsSelected());

                            if(selectedCategories.get(j).getSubCategoryList().get(k).getIsSelected()==1)
                            {
                                categories.get(i).setIS_Selected(1);

                                for(int l=0;l<categories.get(i).getSubCategory().get(k).getFilters().size();l++)
                                {
                                    categories.get(i).getSubCategory().get(k).getFilters().get(l).setIS_Selected(selectedCategories.get(j).getSubCategoryList().get(k).getFilters().get(l).getIS_Selected());
                                }
                            }
                        }
                    }
                }
            }


        }
        if(!isBizz) {
            rvCategory.setAdapter(new SelectedCategoryAdapter(this, categories,countSelectedIn(true)));
        }


    }

    /**
     * Stores the login data of the new account, marks it logged in but not yet verified, and
     * restarts on the ProviderRequest screen.
     */
    @Override
    public void onRegistered(User.LoginRes loginRes) {

        saveLoginData(loginRes);
        appPreference.set("is_provider_verified", false);
        appPreference.set("IS_LOGIN", true);

        gotoActivity(ProviderRequest.class, null, true);

    }

    /**
     * Loads the bizz list, which arrives through showAllCategories.
     */
    @Override
    public void onNotProvider() {
        presenter.fetchAllCategories();

    }

    /**
     * A verified provider goes to ProviderHome and the current activity is closed so it cannot be
     * returned to.
     */
    @Override
    public void onVerified() {
        gotoActivity(ProviderHome.class, null, true);
        activity.finish();

    }

    /**
     * Copies the login response into preferences; USER_ID saved here is what later provider
     * requests send.
     */
    private void saveLoginData(User.LoginRes loginRes) {


        // Reads the first address, so the response must contain at least one.
        appPreference.set("USER_ADDRESS", new Gson().toJson(loginRes.getUserAddress().get(0)));
        appPreference.set("USER_ID", loginRes.getUserId());
        appPreference.set("Name", loginRes.getName());
        appPreference.set("Email", loginRes.getEmail());
        appPreference.set("API_KEY", loginRes.getApikey());
        appPreference.set("Phone", loginRes.getPhone());
        appPreference.set("PREFERRED_LOGIN", loginRes.getPreferred_Login());
        // Both preferred-login keys start with the same value.
        appPreference.set("SELECTED_PREFERRED_LOGIN", loginRes.getPreferred_Login());
        appPreference.set("login_otp", loginRes.getOTP());
        appPreference.set("mute_notification", 1);


    }

    /**
     * Intentionally takes no action on this callback.
     */
    @Override
    public void showSuccess(String msg) {

    }

    /**
     * Sets "category_update" so another screen can see the change, then goes back, if the fragment
     * is still attached to an activity.
     */
    @Override
    public void showEditSuccess(String msg) {
        showToast(msg);
        appPreference.set("category_update", true);
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }

    }

    /**
     * Tapping an unselected category with subcategories opens the subcategory picker; one without
     * subcategories is selected at once; tapping a selected category deselects it.
     */
    @Override
    public void onCategoryClick(int position) {

        Log.e(tag, "OnCategory CLicked : " + position);

        if (!isBizz) {

            if(appCategories.get(position).getIS_Selected() == 0) {

                // The position and the whole category are passed to the picker; its reply is
                // handled in onActivityResult under request code 100.
                if (appCategories.get(position).getSubCategory().size() > 0) {

                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putSerializable("category", appCategories.get(position));

                    Intent intent = new Intent(activity, ProviderSubcategoryActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 100);
                } else {
                    appCategories.get(position).setIS_Selected(1);

                }
            } else {

                       // Deselecting leaves the subcategory flags as they were, so they are still
                       // set if the category is selected again.
                       appCategories.get(position).setIS_Selected(0);

                if(popupWindow!=null) {
                    popupWindow.dismiss();
                }

            }
        } else {

            if(bizzCategories.get(position).getIS_Selected() == 0) {

                if (bizzCategories.get(position).getSubCategory().size() > 0) {

                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putSerializable("category", bizzCategories.get(position));

                    Intent intent = new Intent(activity, ProviderSubcategoryActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 100);
                } else {
                    bizzCategories.get(position).setIS_Selected(1);

                }

            } else {

                      bizzCategories.get(position).setIS_Selected(0);
                if(popupWindow!=null) {
                    popupWindow.dismiss();
                }

            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLog.e(tag, " resultCode: " + resultCode + " ,data: " + data);



        // Request 100 is the subcategory picker started in onCategoryClick. The returned "catid"
        // is looked up in the list of the current tab, so isBizz must not change while the picker
        // is open.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {

                // The picker returns the chosen subcategories as JSON under "selectedcat" and the
                // category id under "catid".
                Bundle bundle = data.getExtras();
                Type type = new TypeToken<ArrayList<CategoryRes.CategoryData.Subcategory>>() {
                }.getType();
                ArrayList<CategoryRes.CategoryData.Subcategory> subcategories = new ArrayList<>();

                subcategories = new Gson().fromJson(bundle.getString("selectedcat"), type);

                int catid = bundle.getInt("catid");

                Log.e(tag,"catId : "+catid);



                if (!isBizz) {
                    for (int i=0;i<appCategories.size();i++)
                    {
                        if(catid==appCategories.get(i).getCategoryId())
                        {
                            // A non-empty result selects the category and replaces its subcategory
                            // list with the returned one; an empty result deselects it, e.g.
                            // closing the picker with nothing chosen leaves the category
                            // unselected.
                            if(subcategories.size()>0) {
                                appCategories.get(i).setIS_Selected(1);
                                appCategories.get(i).setSubCategory(subcategories);

                            } else {
                                appCategories.get(i).setIS_Selected(0);
                            }
                            break;
                        }
                    }

                } else {
                    for (int i=0;i<bizzCategories.size();i++)
                    {
                        if(catid==bizzCategories.get(i).getCategoryId())
                        {
                            if(subcategories.size()>0) {
                                bizzCategories.get(i).setIS_Selected(1);
                                bizzCategories.get(i).setSubCategory(subcategories);
                            } else {
                                bizzCategories.get(i).setIS_Selected(0);
                            }
                            break;
                        }
                    }
                }


                // Refreshes whichever adapter is currently set on the grid.
                rvCategory.getAdapter().notifyDataSetChanged();


                AppLog.e(tag, "subcategories:::::" + subcategories);
            }
        }



    }

    /**
     * Binds the views and sets up state before reading arguments, so initView cannot rely on
     * isEdit or fromRegister.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_provider_request, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        if (getArguments() != null) {
            isEdit = getArguments().getBoolean("isEdit", false);
            if (getArguments().getBoolean("fromregister", false)) {
                fromRegister = true;
            } else {
                fromRegister = false;
            }
            // Read whenever arguments exist, even when fromregister is false.
            signUpReq = (User.SignUpReq) getArguments().getSerializable("signupreq");
        } else {
            isEdit = false;
            signUpReq = null;
            fromRegister = false;
        }
        // Edit mode starts with the saved provider detail; otherwise the current tab's categories
        // are loaded straight away.
        if (isEdit) {
            fetchProviderStatus();
        } else {
            loadCategories();
        }
        return rootView;
    }

    /**
     * The active tab label gets the accent color and the other the gray divider color.
     */
    private void updateSwitchColors() {
        if(isBizz){
            tvSwitchApp.setTextColor(getResources().getColor(R.color.colorDividerGray));
            tvSwitchBizz.setTextColor(getResources().getColor(R.color.colorAccent));
        } else {
            tvSwitchApp.setTextColor(getResources().getColor(R.color.colorAccent));
            tvSwitchBizz.setTextColor(getResources().getColor(R.color.colorDividerGray));
        }
    }


    /**
     * Closes any popup still showing when the fragment stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        if(popupWindow!=null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Compresses the picked image to at most 800 pixels wide and keeps the path of the compressed
     * copy; a null path is ignored.
     */
    public void onImageSelected(String filePath) {
        if (filePath != null) {
            File f = new File(filePath);

            AppLog.e(tag, "OmImageSelected : " + filePath);

            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();

            int fixedWidth = Utils.dpToPx(dm, 50);

            File compressed = null;

            try {
                Compressor compressor = new Compressor(getActivity());
                compressor.setMaxWidth(800);
                compressed = compressor.compressToFile(new File(filePath));
            } catch (IOException e) {
                e.printStackTrace();
            }
            // If compression throws, compressed stays null and photoPath is not changed.
            if (compressed != null) {
                photoPath = compressed.getAbsolutePath();
            }
        }

    }

    /**
     * Stores only appCategories as JSON under "SELECTED_CATEGORY_JSON"; bizz selections are not
     * part of that string.
     */
    public void saveSelectedCategories(ArrayList<SelectedCategoryModel> list) {
        AppLog.e(tag, "Selected Cat: " + appPreference.getString("SELECTED_CATEGORY_JSON"));
        String selectedCatJson = new Gson().toJson(appCategories);
        appPreference.set("SELECTED_CATEGORY_JSON", selectedCatJson);
        AppLog.e(tag, "Selected Cat: " + appPreference.getString("SELECTED_CATEGORY_JSON"));

        SelectedCategoryListModel model = new SelectedCategoryListModel();
        model.setList(list);
    }

    /**
     * Total number of selected categories across both lists; if either list is null it counts the
     * saved selections instead.
     */
    private int countSelectedCategories()
    {
        int count = 0;
        if(appCategories==null || bizzCategories==null)
        {
            for(ProviderDetailRes.SelectedCategoryData data:selectedCategories)
            {
                if(data.getIsSelected()==1)
                {
                    Log.e(tag,"category selected : "+data.getCategoryName());
                    count++;
                }
            }
            return count;
        }

        // Example: two selected app categories and one selected bizz category give 3.
        for (CategoryRes.CategoryData data:appCategories)
        {
            if(data.getIS_Selected()==1)
            {
                Log.e(tag,"category selected : "+data.getCategoryName());
                count++;
            }
        }

        for (CategoryRes.CategoryData data:bizzCategories)
        {
            if(data.getIS_Selected()==1)
            {
                Log.e(tag,"category selected : "+data.getCategoryName());
                count++;
            }
        }

        return count;
    }

    /**
     * Counts selected categories in one list: false counts the app list and true counts the bizz
     * list.
     */
    private int countSelectedIn(boolean isCommercial)
    {
        int count = 0;

        if(!isCommercial) {

            for (CategoryRes.CategoryData data : appCategories) {
                if (data.getIS_Selected() == 1) {
                    Log.e(tag, "category selected : " + data.getCategoryName());
                    count++;
                }
            }

        } else {

            // With the bizz list not loaded, the count is derived from saved selections, e.g. 3
            // saved selected entries and 1 selected app category give 3 - 1 = 2.
            if(bizzCategories.size()>0) {

                for (CategoryRes.CategoryData data : bizzCategories) {
                    if (data.getIS_Selected() == 1) {
                        Log.e(tag, "category selected : " + data.getCategoryName());
                        count++;
                    }
                }
            } else {
                int countAll = 0;

                for (ProviderDetailRes.SelectedCategoryData data : selectedCategories) {
                    if (data.getIsSelected() == 1) {
                        Log.e(tag, "category selected : " + data.getCategoryName());
                        countAll++;
                    }
                }

                // bizz list not loaded yet: all saved selections minus those in the app list
                count = countAll - countSelectedIn(false);
            }

        }

        return count;
    }


}
