/*
 * This activity shows either a create screen or an edit screen for an ad in one fragment
 * container. It picks the edit screen when the launching intent carries a serialized ad under
 * "ad", and passes the intent extras to the chosen fragment as its arguments. showThankYou later
 * swaps in a thank-you page. A result with request code 123 is forwarded to the create fragment.
 * Tapping the title row shows a category list, and an item click on that list hides it.
 */
package com.gallarex.ui.MyAds;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallarex.R;
import com.gallarex.models.myads.MyAdListRes;
import com.gallarex.ui.BaseActivity;
import com.gallarex.utils.AppLog;

public class AdDetail extends BaseActivity implements AdapterView.OnItemClickListener {


    /**
     * Stays null unless the intent extras hold "ad"; init uses this to choose edit or create mode.
     */
    MyAdListRes.MyAd ad;
    @BindView(R.id.imgDown)
    ImageView imgDown;
    @BindView(R.id.lstCategory)
    ListView lstCategory;
    String logTag2 = "AdDetail";
    /**
     * Kept so onActivityResult can reach the create fragment; it stays null in edit mode, so
     * forwarded results are dropped there.
     */
    private AdDetailFragment createFragment;
    private AdDetailEditFragment editFragment;

    /**
     * The extras may be null when the activity was started without any, in which case the fragment
     * gets no arguments.
     */
    private void showCreateFragment(Bundle extra) {
        titleView.setText("Create your Ad");
        titleView.setOnClickListener(null);
        createFragment = new AdDetailFragment();
        createFragment.setArguments(extra);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment, createFragment);
        transaction.commit();
    }

    private void init() {
        if (getIntent().getExtras() != null) {
            ad = (MyAdListRes.MyAd) getIntent().getExtras().getSerializable("ad");
            getIntent().getExtras().getInt("pay_per_hour");

        }
        setToolbarTitle("");

        // Example: extras without "ad", or no extras at all, leave ad null and open the create
        // screen.
        if (ad != null) {
            showEditFragment(getIntent().getExtras());
        } else {
            showCreateFragment(getIntent().getExtras());
        }

    }

    protected void showEditFragment(Bundle extra) {
        titleView.setText("Ad Details");
        titleView.setOnClickListener(null);

        AppLog.e("Called", "PostView");

        editFragment = new AdDetailEditFragment();

        // The whole extras bundle, including the "ad" entry, becomes the edit fragment's
        // arguments.
        editFragment.setArguments(extra);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment, editFragment);
        transaction.commit();

    }

    /**
     * Replaces the create screen once the ad is created. The thank-you page's OK button closes this
     * activity.
     */
    public void showThankYou() {
        titleView.setText(getString(R.string.app_name));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment, new ThankyouFragment());
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, another request code, or missing extras is ignored.
        if (requestCode == 123 && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            if (createFragment != null) {
                createFragment.restoreAddress(data.getExtras());
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.llTitle)
    public void onClick(View view) {
        if (view.getId() == R.id.llTitle) {
            lstCategory.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        // init runs before ButterKnife binds the views, so it touches only the title and fragment
        // manager, not imgDown or lstCategory.
        init();
        ButterKnife.bind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Only item clicks coming from the category list close it.
        if (adapterView.getId() == R.id.lstCategory) {
            lstCategory.setVisibility(View.GONE);
        }
    }
}
