/*
 * Activity that hosts the post-service flow: it reads an existing post, the selected category and
 * a provider id from the intent, loads the category list from saved JSON, and offers a category
 * picker from the toolbar title. PostServiceFragment fills the container first; showPostPreview
 * swaps in the preview on the back stack, and showThankYou replaces the form with ThankyouFragment
 * and points navigation at Posts. onCreate runs init first, because the spinner and fragment setup
 * both index categories by selectedPosition. Back presses ask for confirmation while the form is
 * visible, then reset the toolbar for whichever fragment is showing.
 */
package com.gallarex.ui.post_service;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gallarex.R;
import com.gallarex.models.home.CategoryRes;
import com.gallarex.models.posts.PostListRes;
import com.gallarex.ui.BaseActivity;
import com.gallarex.ui.posts.Posts;
import com.gallarex.utils.AppLog;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class Service extends BaseActivity implements AdapterView.OnItemClickListener {


    @BindView(R.id.imgDown)
    ImageView imgDown;
    @BindView(R.id.lstCategory)
    ListView lstCategory;
    String TAG = "Service";


    PostListRes.PostListData postData;
    String[] categoryNames;
    /**
     * Read by ThankyouFragment to choose its text; nothing in this class sets it.
     */
    public boolean orderPlaced = false;
    private PostServiceFragment postFragment;
    private PostServiceViewFragment postViewFragment;
    private ThankyouFragment thankyouFragment;
    private ArrayList<CategoryRes.CategoryData> categories = new ArrayList<>();
    /**
     * Index into both categories and categoryNames; it starts at the intent's selected_position
     * and init may override it by matching a category name.
     */
    private int selectedPosition = 0;
    /**
     * Zero lets the user pick a category and loads the list from SERVICE_CATEGORY_JSON; any other
     * value hides the arrow, keeps the list closed and reads categorylist instead.
     */
    int providerId = 0;
    /**
     * Becomes "thank_you" only in showThankYou, and onBackPressed checks it before anything else.
     */
    private String currentPage = "";

    private void setupPostServiceFragment() {
        setupCategorySpinner();

        postFragment = new PostServiceFragment();

        // The form receives the activity's own intent extras as arguments, so it sees the same
        // postData and category keys that init read.
        postFragment.setArguments(getIntent().getExtras());
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();


        fragmentTransaction.replace(R.id.fragment, postFragment);
        fragmentTransaction.commit();


        for (int i = 0; i < categories.size(); i++) {
            AppLog.e(TAG, "setupPostServiceFragment: " + categories.get(i));
        }
        // Requires at least one category, because get with selectedPosition on an empty list
        // throws.
        if (postFragment != null)
            postFragment.setCategory(categories.get(selectedPosition));
    }

    private void setupCategorySpinner() {

        if (providerId == 0) {
            imgDown.setVisibility(View.VISIBLE);
        } else {
            imgDown.setVisibility(View.GONE);
        }
        // The list shows categoryNames in the same order as categories, so a clicked position
        // indexes both.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_spinner, R.id.tvItem, categoryNames);
        lstCategory.setAdapter(adapter);
        lstCategory.setOnItemClickListener(this);
        titleView.setText(categories.get(selectedPosition).getCategoryName());

    }

    private void init() {

        String catName = "";

        if (getIntent().getExtras() != null) {
            postData = (PostListRes.PostListData) getIntent().getExtras().getSerializable("postData");
            // The TypeToken keeps the generic element type so that Gson builds CategoryData
            // objects instead of plain maps.
            Type service_category_json = new TypeToken<ArrayList<CategoryRes.CategoryData>>() {
            }.getType();
            selectedPosition = getIntent().getExtras().getInt("selected_position", 0);

            AppLog.e(TAG, "selected_pos: " + selectedPosition);

            catName = getIntent().getExtras().getString("selected_category", "");

            // Bundle.getInt returns 0 when the key is missing, which selects the user-picked
            // category mode.
            providerId = getIntent().getExtras().getInt("providerid");

            if (providerId == 0)
                categories = new Gson().fromJson(appPreference.getString("SERVICE_CATEGORY_JSON"), service_category_json);
            else {
                categories = new Gson().fromJson(appPreference.getString("categorylist"), service_category_json);
            }
            int i = getIntent().getExtras().getInt("category");
            i = getIntent().getExtras().getInt("subcategory");
        }

        // Names are built in list order; an existing post's category wins over the intent's
        // category name, matching ignores case, and a later match overwrites an earlier one.
        // Example: names Plumbing and Cleaning with a post category of cleaning give
        // selectedPosition 1. Without extras, categories stays empty and so does this array.
        categoryNames = new String[categories.size()];
        for (int i = 0; i < categories.size(); i++) {
            categoryNames[i] = categories.get(i).getCategoryName();

            if (postData != null) {
                if (categoryNames[i].equalsIgnoreCase(postData.getCategoryName())) {
                    selectedPosition = i;
                }
            } else if (!catName.equalsIgnoreCase("")) {

                if (categoryNames[i].equalsIgnoreCase(catName)) {
                    selectedPosition = i;
                }

            }
        }

    }

    private void showCancelDialog() {
        final Dialog dialog = new Dialog(Service.this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_confirmation_popup);
        // A transparent window background lets only the dialog layout's own background show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // The form counts as being in edit mode when it holds existing post data, and that picks
        // which confirmation message appears.
        boolean isEditMode = postFragment.postData != null;

        if (isEditMode) {
            ((TextView) dialog.findViewById(R.id.tvMsg)).setText(getResources().getString(R.string.msg_post_edit_cancel_confirmation));
        } else {
            ((TextView) dialog.findViewById(R.id.tvMsg)).setText(getResources().getString(R.string.msg_post_cancel_confirmation));
        }
        dialog.findViewById(R.id.btnyes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // Yes closes the activity and discards the form; No at 400 only closes the dialog.
                Service.this.finish();

            }
        });
        dialog.findViewById(R.id.btnNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

        dialog.show();


    }

    /**
     * Restores the toolbar for the fragment now visible: the form gets the category picker back,
     * while the preview and thank-you pages get the app name with no arrow and no title click.
     */
    private void updateToolbarForFragment() {
        if (postFragment.isVisible()) {


            setupCategorySpinner();
        } else if (postViewFragment.isVisible()) {
            titleView.setText(getString(R.string.app_name));
            imgDown.setVisibility(View.GONE);
            titleView.setOnClickListener(null);
        } else if (thankyouFragment.isVisible()) {
            titleView.setText(getString(R.string.app_name));
            imgDown.setVisibility(View.GONE);
            titleView.setOnClickListener(null);

        } else {
            AppLog.e(TAG, "No update Require");
        }
    }

    protected void showPostPreview(Bundle bundle) {
        titleView.setText("POST PREVIEW");
        imgDown.setVisibility(View.GONE);
        titleView.setOnClickListener(null);

        AppLog.e("Called", "PostView");


        postViewFragment = new PostServiceViewFragment();
        postViewFragment.setArguments(bundle);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // Adding the preview to the back stack lets the default back press return to the form.
        fragmentTransaction.addToBackStack("");
        fragmentTransaction.replace(R.id.fragment, postViewFragment);
        fragmentTransaction.commit();

    }

    public void showThankYou(Bundle bundle) {
        currentPage = "thank_you";
        titleView.setText(getString(R.string.app_name));
        imgDown.setVisibility(View.GONE);
        titleView.setOnClickListener(null);

        thankyouFragment = new ThankyouFragment();
        if (bundle != null)
            thankyouFragment.setArguments(bundle);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The thank-you page is not added to the back stack, so leaving it goes through the
        // navigation listener below or onBackPressed, both of which open Posts.
        fragmentTransaction.remove(postFragment);
        fragmentTransaction.replace(R.id.fragment, thankyouFragment);
        fragmentTransaction.commit();


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("from", "post");
                openActivity(Posts.class, bundle, true);

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request code 123 that has extras reaches the form's address
        // handler.
        if (requestCode == 123) {
            if (resultCode == RESULT_OK) {
                if (data != null && data.getExtras() != null) {
                    if (postFragment != null)
                        postFragment.onAddressSelected(data.getExtras());

                }

            }
        }
    }

    @Override
    public void onBackPressed() {
        // After the thank-you page, back opens Posts; on the form it asks for confirmation;
        // otherwise, as on the preview, the default pop runs.
        if (currentPage.equalsIgnoreCase("thank_you")) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "post");
            openActivity(Posts.class, bundle, true);
        } else if (postFragment.isVisible()) {
            showCancelDialog();
        } else {
            super.onBackPressed();
        }
        updateToolbarForFragment();

    }

    @OnClick({R.id.llTitle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llTitle:
                // The category list opens only in the mode where the user may change the category.
                if (providerId == 0) {
                    lstCategory.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);

        // init only needs the intent, but setupCategorySpinner writes to bound views, so
        // ButterKnife.bind has to run before it.
        init();
        ButterKnife.bind(this);
        setToolbarTitle("");
        setupCategorySpinner();
        setupPostServiceFragment();

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        switch (adapterView.getId()) {
            case R.id.lstCategory:
                lstCategory.setVisibility(View.GONE);
                // The chosen category is pushed into the form along with its isOther flag, so the
                // form can change its fields to match.
                selectedPosition = position;
                titleView.setText(categoryNames[position]);
                if (postFragment != null) {
                    postFragment.setCategory(categories.get(position));
                    postFragment.setOtherType(categories.get(position).getIsOther());
                }

        }
    }
}
