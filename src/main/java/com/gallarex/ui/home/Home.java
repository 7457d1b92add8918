/*
 * Hosts the main screen. It swaps a HomeFragment into the content area and fills a navigation
 * drawer whose header shows the stored name, address and profile photo. Drawer taps open other
 * screens or call back into the fragment for logout and account deletion. It also asks for
 * fine-location permission and builds an auto-managed Google API client; once that connects, it
 * hands itself to a GoogleApiConnector, and the location callbacks write the current coordinates
 * to preferences. Request code 1 is shared by the profile screen and the permission request, and
 * the toolbar menu shows a badge with a stored notification count.
 */
package com.gallarex.ui.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.gallarex.ApiCallbacks;
import com.gallarex.GoogleApiConnector;
import com.gallarex.R;
import com.gallarex.models.DrawerItem;
import com.gallarex.models.login_register.User;
import com.gallarex.services.CheckUserOnline;
import com.gallarex.ui.BaseActivity;
import com.gallarex.ui.MyAds.MyAds;
import com.gallarex.ui.PreviewNotifcationList;
import com.gallarex.ui.category_subscription.CategorySubscription;
import com.gallarex.ui.contact_us.Contact;
import com.gallarex.ui.favourite.Favourite;
import com.gallarex.ui.login_register.Login;
import com.gallarex.ui.posts.Posts;
import com.gallarex.ui.preview.Preview;
import com.gallarex.ui.profile.Profile;
import com.gallarex.ui.provider_ui.provider_home.ProviderHome;
import com.gallarex.ui.settings.Settings;
import com.gallarex.ui.tools.Tools;
import com.gallarex.ui.wallet.Wallet;
import com.gallarex.utils.AppLog;
import com.gallarex.utils.Utils;

import java.util.ArrayList;

public class Home extends BaseActivity implements AdapterView.OnItemClickListener, ApiCallbacks,
        GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks
{
    @BindView(R.id.drawer)
    DrawerLayout drawer;

    @BindView(R.id.listDrawer)
    ListView listDrawer;

    /**
     * Assigned only in showHomeFragment; the delete dialog checks it for null before calling into
     * it.
     */
    HomeFragment homeFragment;

    /**
     * Built on the first call that finds the permission granted, then reused by later calls.
     */
    GoogleApiClient googleApiClient;
    GoogleApiConnector connector;

    private void setupDrawer() {
        // Inflated with the list as parent but not attached, so that addHeaderView can own it. As
        // a header it takes list position 0, which shifts every drawer entry up by one in
        // onItemClick.
        View view = getLayoutInflater().inflate(R.layout.drawer_header, listDrawer, false);
        listDrawer.addHeaderView(view);

        LinearLayout llUserInfo = view.findViewById(R.id.llUserInfo);
        llUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When logged in, Profile opens with request code 1 so that onActivityResult can
                // refresh this header on return; otherwise Login opens.
                if (appPreference.isLogin()) {
                    startActivityForResult(new Intent(Home.this, Profile.class),
                            1);
                } else {
                    openActivity(Login.class, null, false);
                }
            }
        });

        // The order of entries fixes the positions handled in onItemClick, from My Posts at
        // position 1 to Contact support at position 11.
        ArrayList<DrawerItem> drawerItems = new ArrayList<>();
        drawerItems.add(new DrawerItem(R.drawable.icon_my_posts,
                getResources().getString(R.string.lbl_drawer_my_posts)));
        drawerItems.add(new DrawerItem(R.drawable.icon_my_favourite,
                getResources().getString(R.string.lbl_drawer_my_favourites)));
        drawerItems.add(new DrawerItem(R.drawable.icon_my_profile,
                getResources().getString(R.string.lbl_drawer_my_profile)));
        drawerItems.add(new DrawerItem(R.drawable.icon_ad,
                "My Ads"));
        drawerItems.add(new DrawerItem(R.drawable.icon_subscriptions,
                getResources().getString(R.string.lbl_drawer_category_subscription)));
        drawerItems.add(new DrawerItem(R.drawable.icon_my_wallet,
                getResources().getString(R.string.lbl_drawer_my_wallet)));
        drawerItems.add(new DrawerItem(R.drawable.icon_analyse,
                getResources().getString(R.string.lbl_drawer_tools)));
        drawerItems.add(new DrawerItem(R.drawable.icon_settings,
                getResources().getString(R.string.lbl_drawer_setting)));
        drawerItems.add(new DrawerItem(R.drawable.icon_delete,
                getResources().getString(R.string.lbl_drawer_deleteprofile)));
        // Either branch adds exactly one entry here, so the list always holds 11 items and Contact
        // support stays at position 11. This check reads the IS_LOGIN flag rather than isLogin(),
        // and the header is filled only when that flag is set.
        if (appPreference.getBoolean("IS_LOGIN")) {
            drawerItems.add(new DrawerItem(R.drawable.icon_logout,
                    getResources().getString(R.string.lbl_drawer_logout)));
            updateDrawerHeader();
        } else {
            drawerItems.add(new DrawerItem(R.drawable.icon_logout,
                    "Login"));
        }
        drawerItems.add(new DrawerItem(R.drawable.icon_contact_support,
                getResources().getString(R.string.lbl_drawer_contact_support)));

        view.findViewById(R.id.llServiceProvider).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The service-provider entry is gated on login, just like the user-info row above.
                if (appPreference.isLogin()) {
                    openActivity(ProviderHome.class, null, false);
                } else {
                    openActivity(Login.class, null, false);
                }
            }
        });

        listDrawer.setAdapter(new DrawerAdapter(this, drawerItems));
        listDrawer.setOnItemClickListener(this);

    }

    private void showHomeFragment() {
        // replace drops whatever fragment is already in the container. The instance kept in the
        // field is the one the delete dialog calls.
        homeFragment = new HomeFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment, homeFragment);
        ft.commit();
    }

    private void showDeleteProfileDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirmation_popup);
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView tvMsg = (TextView) dialog.findViewById(R.id.tvMsg);
        tvMsg.setText(getResources().getString(R.string.msg_delete_profile_confirmation));

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed first for either button, so the dialog closes even when deletion
                // returns early because the device is offline.
                dialog.dismiss();
                switch (view.getId()) {
                    case R.id.btnyes:
                        // Deletion and its online check run inside the fragment.
                        if (homeFragment != null) {
                            homeFragment.deleteAccount();
                        }
                        break;

                    case R.id.btnNo:

                        break;
                }
            }
        };
        dialog.findViewById(R.id.btnyes).setOnClickListener(onClickListener);
        dialog.findViewById(R.id.btnNo).setOnClickListener(onClickListener);
        dialog.show();
    }

    @Override
    public void onConnected(Bundle bundle)
    {
        Log.e("Home", "OnConnected");
        // Runs on each successful connect, and every time it creates a new connector that gets
        // this activity as both of its arguments.
        connector = new GoogleApiConnector(this, this);
        connector.connect();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture)
    {

    }

    @Override
    public void onLocationChanged(Location location)
    {
        // Stored as strings. HomeFragment.deleteAccount reads them back under these
        // same keys.
        appPreference.set("current_lat", location.getLatitude() + "");
        appPreference.set("current_lon", location.getLongitude() + "");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult)
    {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onLocationUnavailable()
    {

    }

    public void closeDrawer() {
        drawer.closeDrawer(Gravity.START);
    }

    public void requestLocationPermission()
    {
        // Connect to Google APIs once the location permission has been granted, otherwise ask for it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            if (googleApiClient == null)
            {
                // Adds LocationServices.API and connection callbacks to this activity.
                // enableAutoManage with client id 121 ties connect and disconnect to this
                // activity's lifecycle and sends failures to onConnectionFailed.
                GoogleApiClient.Builder builder =  new GoogleApiClient.Builder(this);
                builder.addApi(com.google.android.gms.location.LocationServices.API);
                builder.enableAutoManage(this, 121, this);
                builder.addConnectionCallbacks(this);

                googleApiClient = builder.build();
            }
            // Called on every granted check, not only right after the client is built.
            googleApiClient.connect();
        } else {
            // Below API 23, permissions are granted at install time and no runtime request exists,
            // so nothing is asked there. The request code 1 is the same one the profile screen
            // uses.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    public void openDrawer() {
        drawer.openDrawer(Gravity.LEFT);
    }

    public void updateDrawerHeader() {
        // The views are found through the list, which also searches its header views. This works
        // once setupDrawer has added the header.
        TextView tvUserName = (TextView) listDrawer.findViewById(R.id.tvUserName);
        TextView tvLocation = (TextView) listDrawer.findViewById(R.id.tvLocation);

        tvUserName.setText(appPreference.getString("Name"));
        // USER_ADDRESS holds a UserAddress as JSON. A missing or malformed value throws inside the
        // try and leaves the location text as it was.
        try {
            tvLocation.setText(new Gson().fromJson(appPreference.getString("USER_ADDRESS"),
                    User.LoginRes.UserAddress.class).getAddress());
        } catch (Exception e){}

        ImageView imgProfile = (ImageView) listDrawer.findViewById(R.id.imgProfile);
        try {
            // 50 dp is converted to pixels for the current display and used as both the width and
            // the height of the loaded image.
            int dimenValue = Utils.dpToPx(getResources().getDisplayMetrics(), 50);
            com.bumptech.glide.request.BaseRequestOptions options = new com.bumptech.glide.request.RequestOptions();
            options.placeholder(R.drawable.app_icon);
            options.override(dimenValue, dimenValue);
            // The stored image value may list several comma-separated names, and only the first is
            // loaded. For example, "a.jpg,b.jpg" with path prefix P loads P + "a.jpg". Any
            // exception in this block is swallowed, and the image keeps its current content.
            String[] temp = appPreference.getString("User_Profile_Image").split(",");
            com.bumptech.glide.Glide.with(this).load(appPreference.getString("User_Profile_ImagePath") + temp[0]).apply(options).into(imgProfile);
        } catch (Exception e) {}
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the profile screen. The stored profile_update flag decides whether the
        // header is refreshed, and the flag is then reset so the next return does not refresh
        // again.
        if (requestCode == 1 && appPreference.getBoolean("profile_update",
                false)) {
            updateDrawerHeader();
            appPreference.set("profile_update", false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        ButterKnife.bind(this);

        // Overwritten with 1 each time this screen is created.
        appPreference.set("PREFERRED_LOGIN", 1);
        // A logged-in home keeps the online status and the badge counts polled.
        if (appPreference.isLogin())
            startService(new Intent(this, CheckUserOnline.class));

        // The fragment field is set before the drawer is built, so the delete entry already has a
        // fragment to call.
        showHomeFragment();

        setupToolbarWithButton(getResources().getString(R.string.title_home));

        setupDrawer();

        // Runs last, after the layout and its views are bound.
        requestLocationPermission();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        MenuItem item = menu.findItem(R.id.menu_notification);
        View view = item.getActionView();
        TextView tvNotificationCount = (TextView) view.findViewById(R.id.tvNotificationCount);
        // This method runs again whenever the menu is invalidated, as
        // HomeFragment.updateBadgeCounts does, so the badge shows the stored count at that moment.
        // A count of zero hides the badge.
        int notificationCount = appPreference.getInt("notification_count");
        if (notificationCount == 0) {
            tvNotificationCount.setVisibility(View.GONE);
        } else {
            tvNotificationCount.setVisibility(View.VISIBLE);
            tvNotificationCount.setText("" + notificationCount);
        }
        // A custom action view receives its own clicks, so the tap is handled here as well as in
        // onOptionsItemSelected.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Home.this, PreviewNotifcationList.class));
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onItemClick(AdapterView<?>adapterView, View view, int position, long l) {

        // While logged out, every drawer tap, including the header row, opens Login and leaves the
        // drawer open.
        if(!appPreference.isLogin())
        {
            openActivity(Login.class, null, false);
            return;
        }

        closeDrawer();

        AppLog.e("Home", "pos : " + position);
        // Each position is one above its index in the setupDrawer list because the header occupies
        // position 0. Position 0 falls through to default and does nothing.
        switch (position) {
            case 1:
                openActivity(Posts.class, null, false);
                break;

            case 2:
                openActivity(Favourite.class, null, false);
                break;

            case 3:
                // Uses the same request code 1 as the header's profile click, so the header is
                // refreshed on return.
                startActivityForResult(new Intent(this, Profile.class),
                        1);
                break;

            case 4:
                openActivity(MyAds.class, null, false);
                break;

            case 5:
                openActivity(CategorySubscription.class, null, false);
                break;

            case 6:
                openActivity(Wallet.class, null, false);
                break;

            case 7:
                openActivity(Tools.class, null, false);
                break;

            case 8:
                openActivity(Settings.class, null, false);
                break;

            case 9:
                // Cases 9 and 10 check the IS_LOGIN flag again, separately from the isLogin() gate
                // above.
                if (appPreference.getBoolean("IS_LOGIN")) {
                    showDeleteProfileDialog();
                } else {
                    openActivity(Login.class, null, false);
                }
                break;

            case 10:
                if (appPreference.getBoolean("IS_LOGIN")) {
                    // Finds the fragment in the container instead of using the homeFragment field,
                    // and calls logout only if it is a HomeFragment.
                    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment);
                    if (fragment instanceof HomeFragment) {
                        ((HomeFragment) fragment).logout();
                    }
                } else {
                    openActivity(Preview.class, null, false);
                }
                break;

            case 11:
                openActivity(Contact.class, null, false);
                break;

            default: {

            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_notification:
                startActivity(new Intent(this, PreviewNotifcationList.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Set to true each time the activity becomes visible.
        appPreference.set("APP", true);

    }
}
