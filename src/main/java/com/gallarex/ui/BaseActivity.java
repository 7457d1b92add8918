/*
 * Shared base for the app's activities. It keeps a static handle on the newest live instance and
 * loads the preference store in onCreate. While started, it listens for in-app "notify_postwork"
 * broadcasts. Each broadcast either refreshes badge counts, when it carries updateCount, or is
 * parsed as JSON and dispatched by its Notification_Type to a handler; most handlers check which
 * concrete activity and fragment are showing and tell that fragment to reload. It also gives
 * subclasses toolbar setup for several layouts, one reusable progress dialog, connectivity checks
 * with a retry dialog, fragment replacement and a logout path for unauthorized responses. The
 * receiver is registered in onStart and unregistered in onStop, so broadcasts reach an activity
 * only between those two calls.
 */
package com.gallarex.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gallarex.R;
import com.gallarex.ui.bid.BidListFragment;
import com.gallarex.ui.bid.Bids;
import com.gallarex.ui.chat.Chat;
import com.gallarex.ui.chat.ChatDetailFragment;
import com.gallarex.ui.chat.ChatListFragment;
import com.gallarex.ui.home.Home;
import com.gallarex.ui.home.HomeFragment;
import com.gallarex.ui.login_register.Login;
import com.gallarex.ui.post_detail.PostDetail;
import com.gallarex.ui.post_detail.PostDetailFragment;
import com.gallarex.ui.preview.Preview;
import com.gallarex.ui.preview.PreviewListActivity;
import com.gallarex.ui.provider_ui.bid_details.AddBid;
import com.gallarex.ui.provider_ui.bid_details.AddBidFragment;
import com.gallarex.ui.provider_ui.job_details.JobDetail;
import com.gallarex.ui.provider_ui.job_details.JobDetailFragment;
import com.gallarex.ui.provider_ui.provider_history.ProviderHistory;
import com.gallarex.ui.provider_ui.provider_home.ProviderHome;
import com.gallarex.ui.provider_ui.provider_home.all_jobs.AllJobsFragment;
import com.gallarex.ui.provider_ui.provider_home.all_jobs.JobListFragment;
import com.gallarex.ui.provider_ui.provider_home.all_jobs.MyJobListFragment;
import com.gallarex.ui.provider_ui.provider_request.ProviderRequest;
import com.gallarex.utils.AppLog;
import com.gallarex.utils.AppPreference;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set in onCreate, so it holds the subclass instance created last. Cleared in onDestroy when
     * it still holds the activity being destroyed.
     */
    public static BaseActivity instance;
    private static String logTag = "BASE";
    public Toolbar toolbar;
    public TextView titleView;
    /**
     * Null until onCreate runs. onStart, onStop, the toolbar handlers and the notification
     * handlers all read it, so they rely on onCreate having run first.
     */
    public AppPreference appPreference;
    /**
     * Created lazily by showProgress and then reused. dismissLoading sets it back to null, so the
     * next showProgress builds a fresh dialog.
     */
    private ProgressDialog progressDialog;

    /**
     * onReceive runs on the main thread for each "notify_postwork" broadcast while the receiver is
     * registered. With the updateCount extra it goes to refreshUi. isApproved defaults to 1, so a
     * broadcast without that extra never triggers closeProviderSession. Any other broadcast must
     * carry a JSON object string in its "data" extra.
     */
    BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent.getBooleanExtra("updateCount", false)) {
                    int isApproved = intent.getIntExtra("isApproved", 1);
                    refreshUi(isApproved);
                } else {
                    // A string that is not a JSON object throws JSONException. It is caught below,
                    // so that broadcast is dropped after printing the stack trace.
                    String json = intent.getStringExtra("data");
                    JSONObject data = new JSONObject(json);
                    handleNotification(data);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Handles "Deactive". It acts only for a provider login, meaning PREFERRED_LOGIN is 2 and
     * User_is_provider is 1. It then restarts the task at Home and finishes this activity; for any
     * other login it does nothing.
     */
    private void openHomeIfProvider(JSONObject data) {
        // Example: PREFERRED_LOGIN 2 with User_is_provider 1 gives true; PREFERRED_LOGIN 1 gives
        // false whatever User_is_provider holds.
        boolean isUserProvider = appPreference.getInt("PREFERRED_LOGIN") == 2 & appPreference.getInt("User_is_provider") == 1;
        if (isUserProvider) {
            Intent intent = new Intent(this, Home.class);
            // NEW_TASK together with CLEAR_TASK removes every activity in the task before Home
            // starts, so Back cannot return to the provider screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Returns null when no live subclass instance is held, and in that case only logs. Callers must
     * handle null.
     */
    public static BaseActivity getInstance() {
        if (instance == null) {
            AppLog.e(logTag, "BAse null");
        }
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appPreference = AppPreference.getInstance(this);
        instance = this;
    }

    @Override
    protected void onDestroy() {
        // Without this check, destroying an older activity after a newer one was created would
        // null out the newer activity's handle.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Handles "Edit_Bid_Price". It acts only when this is a PostDetail whose R.id.fragment slot
     * holds a PostDetailFragment. It marks that fragment as opened from a notification, hands it
     * the bid id and makes it fetch the bid again.
     */
    private void updatePostDetailBid(JSONObject data) {
        if (this instanceof PostDetail) {
            Fragment fragment = ((PostDetail) this).getSupportFragmentManager().findFragmentById(R.id.fragment);
            if (fragment instanceof PostDetailFragment) {
                PostDetailFragment postDetailFragment = (PostDetailFragment) fragment;
                postDetailFragment.fromNotification = true;
                // optInt gives 0 when Bid_ID is absent or not numeric, so the fragment then
                // fetches with id 0.
                int bidId = data.optInt("Bid_ID");
                postDetailFragment.bidId = bidId;
                postDetailFragment.fetchBidDetail();
            }
        }
    }

    /**
     * Dispatches on Notification_Type; a missing or unknown type matches no case and leaves the
     * screen untouched. Cancel_Request and Accept_Bid share handleAcceptBid. Disapprove and
     * Deactive act on the stored login preferences whatever this activity is. The other types act
     * only when this activity is of the matching type.
     */
    private void handleNotification(JSONObject data) {
        String notificationType = data.optString("Notification_Type");
        switch (notificationType) {
            case "Post_Request":
                refreshJobList();
                break;
            case "Add_Bid":
                refreshBidList(data);
                break;
            case "Edit_Bid_Price":
                updatePostDetailBid(data);
                break;
            case "Disapprove":
                closeProviderSession();
                break;
            case "Approve":
                handleApprove();
                break;
            case "Deactive":
                openHomeIfProvider(data);
                break;
            case "Cancel_Request":
                handleAcceptBid(data);
                break;
            case "Accept_Bid":
                handleAcceptBid(data);
                break;
            case "Payment":
                refreshHistory();
                break;
            case "Chatting":
                refreshChat();
                break;
        }
    }

    /**
     * Runs for updateCount broadcasts. An isApproved of 0 first runs closeProviderSession. Badge
     * counts then refresh on Home's HomeFragment or on ProviderHome. Other activity types get only
     * the approval check.
     */
    private void refreshUi(int isApproved) {
        AppLog.e(logTag, "Update UI CALLED");
        if (isApproved == 0)
            closeProviderSession();
        if (this instanceof Home) {
            Fragment fragment = ((Home) this).getSupportFragmentManager().findFragmentById(R.id.fragment);
            if (fragment instanceof HomeFragment) {
                HomeFragment homeFragment = (HomeFragment) fragment;
                homeFragment.updateBadgeCounts();
            }
        } else if (this instanceof ProviderHome) {
            ((ProviderHome) this).updateBadgeCounts();
        }
    }

    /**
     * Handles "Add_Bid". On a Bids screen showing BidListFragment, it copies the payload's Bid_ID
     * into the fragment's requestId, or 0 when absent, and then reloads the bid list.
     */
    private void refreshBidList(JSONObject data) {
        if (this instanceof Bids) {
            Fragment fragment = ((Bids) this).getSupportFragmentManager().findFragmentById(R.id.fragment);
            if (fragment instanceof BidListFragment) {
                BidListFragment bidListFragment = (BidListFragment) fragment;
                int requestId = data.optInt("Bid_ID");
                bidListFragment.requestId = requestId;
                bidListFragment.requestBidList();
            }
        }
    }

    /**
     * Handles "Post_Request" on ProviderHome showing AllJobsFragment. If another tab is current,
     * it only switches the pager to tab 0. If tab 0 is already current, it restarts that tab's
     * list from page 1. Example: from tab 2 the pager just moves to tab 0; on tab 0 the list
     * reloads from page 1.
     */
    private void refreshJobList() {
        if (this instanceof ProviderHome) {
            Fragment fragment = ((ProviderHome) this).getSupportFragmentManager().findFragmentById(R.id.fragment);
            if (fragment instanceof AllJobsFragment) {
                AllJobsFragment allJobsFragment = (AllJobsFragment) fragment;

                if (allJobsFragment.viewPager.getCurrentItem() != 0) {
                    allJobsFragment.viewPager.setCurrentItem(0);
                } else {
                    // The cast requires fragments[0] to be a JobListFragment. Anything else throws
                    // ClassCastException, which the receiver does not catch, since it catches only
                    // JSONException.
                    JobListFragment jobListFragment = (JobListFragment) allJobsFragment.fragments[0];
                    // Setting page to 1 before loadJobs makes the reload start at the first page
                    // rather than at whatever page was last loaded.
                    jobListFragment.page = 1;
                    jobListFragment.loadJobs();
                }
            }
        }
    }

    /**
     * Serves both Accept_Bid and Cancel_Request through three independent checks rather than
     * else-ifs. On ProviderHome it does what refreshJobList does, but for tab 2 and its
     * MyJobListFragment. On AddBid or JobDetail it passes the payload's id and message to that
     * fragment's error callback.
     */
    private void handleAcceptBid(JSONObject data) {
        if (this instanceof ProviderHome) {
            Fragment fragment = ((ProviderHome) this).getSupportFragmentManager().findFragmentById(R.id.fragment);
            if (fragment instanceof AllJobsFragment) {
                AllJobsFragment allJobsFragment = (AllJobsFragment) fragment;

                if (allJobsFragment.viewPager.getCurrentItem() != 2) {
                    allJobsFragment.viewPager.setCurrentItem(2);
                } else {
                    // Like the tab 0 case, fragments[2] must be a MyJobListFragment, or the cast
                    // throws.
                    MyJobListFragment myJobListFragment = (MyJobListFragment) allJobsFragment.fragments[2];
                    myJobListFragment.page = 1;
                    myJobListFragment.loadJobs();
                }
            }
        }
        if (this instanceof AddBid) {
            Fragment fragment = ((AddBid) this).getSupportFragmentManager().findFragmentById(R.id.fragment);
            // The id is logged before the fragment check, so it appears even when AddBidFragment
            // is not in the slot.
            AppLog.e(logTag, " bid Id: " + data.optInt("Bid_ID"));
            if (fragment instanceof AddBidFragment) {
                ((AddBidFragment) fragment).onBidError(data.optInt("Bid_ID"), data.optString("message"));
            }
        }
        if (this instanceof JobDetail) {
            Fragment fragment = ((JobDetail) this).getSupportFragmentManager().findFragmentById(R.id.fragment);
            // Here the id comes from Request_ID, not Bid_ID, and is likewise logged whether or not
            // JobDetailFragment is showing.
            AppLog.e(logTag, " Req Id: " + data.optInt("Request_ID"));
            if (fragment instanceof JobDetailFragment) {
                ((JobDetailFragment) fragment).onRequestError(data.optInt("Request_ID"), data.optString("message"));
            }
        }
    }

    /**
     * Handles "Payment". On ProviderHistory it reloads the job list without resetting its page. On
     * ProviderHome it reloads MyJobListFragment from page 1, but only when tab 2 is already
     * current. Unlike handleAcceptBid, it never switches tabs.
     */
    private void refreshHistory() {
        if (this instanceof ProviderHistory) {
            Fragment fragment = ((ProviderHistory) this).getSupportFragmentManager().findFragmentById(R.id.fragment);
            if (fragment instanceof JobListFragment) {
                JobListFragment jobListFragment = (JobListFragment) fragment;
                jobListFragment.loadJobs();
            }
        }
        if (this instanceof ProviderHome) {
            Fragment fragment = ((ProviderHome) this).getSupportFragmentManager().findFragmentById(R.id.fragment);
            if (fragment instanceof AllJobsFragment) {
                AllJobsFragment allJobsFragment = (AllJobsFragment) fragment;
                if (allJobsFragment.viewPager.getCurrentItem() == 2) {
                    MyJobListFragment myJobListFragment = (MyJobListFragment) allJobsFragment.fragments[2];
                    myJobListFragment.page = 1;
                    myJobListFragment.loadJobs();
                }
            }
        }
    }

    /**
     * Handles "Approve", only on the ProviderRequest screen. finish only schedules the close, so
     * the startActivity after it still runs from this activity, and the user lands on
     * ProviderHome.
     */
    private void handleApprove() {
        if (this instanceof ProviderRequest) {
            finish();
            startActivity(new Intent(this, ProviderHome.class));
        }
    }

    /**
     * Runs for "Disapprove" and for updateCount broadcasts with isApproved 0. For a provider
     * login, using the same test as openHomeIfProvider, finishAffinity closes this activity and
     * those below it with the same affinity. ProviderRequest then opens in a cleared task with
     * notVerified set. Non-provider logins are left alone.
     */
    private void closeProviderSession() {
        AppLog.e(logTag, "Close Provider prefrred: " + appPreference.getInt("PREFERRED_LOGIN")
                + " Is_ptovider: " + appPreference.getInt("User_is_provider"));
        boolean isUserProvider = appPreference.getInt("PREFERRED_LOGIN") == 2 & appPreference.getInt("User_is_provider") == 1;
        if (isUserProvider) {
            finishAffinity();
            Intent intent = new Intent(this, ProviderRequest.class);
            intent.putExtra("notVerified", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    /**
     * Handles "Chatting" on the Chat screen. It reloads whichever of the detail or list fragment
     * occupies R.id.fragment. The log line after the check runs on every Chatting broadcast,
     * whatever screen is showing.
     */
    private void refreshChat() {
        if (this instanceof Chat) {
            Fragment fragment = ((Chat) this).getSupportFragmentManager().findFragmentById(R.id.fragment);
            if (fragment instanceof ChatDetailFragment) {
                ChatDetailFragment chatDetailFragment = (ChatDetailFragment) fragment;
                chatDetailFragment.loadChatDetail();
            }
            if (fragment instanceof ChatListFragment) {
                ChatListFragment chatListFragment = (ChatListFragment) fragment;
                chatListFragment.loadChatList();
            }
        }
        AppLog.e(logTag, "Service Restarted");
    }

    /**
     * Starts the given activity with optional extras. With shouldClear, the new activity becomes
     * the only one in a fresh task. This activity is not finished here; callers that need that,
     * such as unAuthorized, call finish themselves.
     */
    public void openActivity(Class activity, Bundle data, boolean shouldClear) {
        Intent intent = new Intent(this, activity);
        if (data != null)
            intent.putExtras(data);
        if (shouldClear)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Needs the focused view's window token, so with nothing focused it does nothing. Call it
     * before focus leaves the edited view.
     */
    public void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Only a showing dialog is dismissed and dropped. A dialog that exists but is hidden stays in
     * the field and is reused by showProgress. dismiss can throw once the dialog's window is gone,
     * for example after the activity finished, so that is caught and printed.
     */
    public void dismissLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            progressDialog = null;
        }
    }

    /**
     * For screens without a visible toolbar: hides R.id.toolbar if the layout has one and removes
     * any support action bar.
     */
    public void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null)
            toolbar.setVisibility(View.GONE);
        setSupportActionBar(null);
    }

    /**
     * getActiveNetworkInfo returns null when there is no default network. The resulting exception
     * is caught and reported as offline, as is any other failure. A network that is still
     * connecting counts as online.
     */
    public boolean isOnline() {
        boolean isOnline = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            isOnline = netInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            isOnline = false;
        }
        return isOnline;
    }

    /**
     * Returns true at once when online. Otherwise it shows the no-connection dialog and returns
     * false, so the caller should stop its action. Try Again closes the dialog only once a network
     * is present. This dialog leaves cancelable at its default, unlike the fragment versions.
     */
    public boolean checkOnlineWithRetry(final View anchorView) {
        if (isOnline())
            return true;

        final Dialog dialog = new Dialog(this, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_no_connection);
        dialog.findViewById(R.id.btnTryAgain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOnline()) {
                    dialog.dismiss();
                    if (anchorView != null) {
                        // performClick runs anchorView's own click listener again. If that
                        // listener calls this method first, the check now passes and the original
                        // action proceeds.
                        anchorView.performClick();
                    }
                }
            }
        });
        dialog.show();
        return false;
    }

    /**
     * Shows R.id.toolbar as the support action bar and writes the title into the custom
     * R.id.toolbar_title view. Home and ProviderHome get a menu icon that opens their drawer.
     * Every other activity gets a back arrow. The layout must contain both views, since neither
     * lookup is null-checked.
     */
    public void setToolbarTitle(String title) {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");    // To clear default Toolbar title
        }
        titleView = findViewById(R.id.toolbar_title);
        titleView.setText(title);

        if (this instanceof Home) {
            toolbar.setNavigationIcon(R.drawable.icon_menu);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Home) BaseActivity.this).openDrawer();
                }
            });
        } else if (this instanceof ProviderHome) {
            toolbar.setNavigationIcon(R.drawable.icon_menu);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ProviderHome) BaseActivity.this).openDrawer();
                }
            });
        } else {
            toolbar.setNavigationIcon(R.drawable.icon_back_arrow);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The keyboard is hidden first, while the focused view still exists, then the
                    // back action runs.
                    hideKeyboard();
                    onBackPressed();
                }
            });
        }
    }

    /**
     * Meant only for Preview: each click listener casts this activity to Preview, so from any
     * other activity type the first click throws ClassCastException. Unlike setToolbarTitle, it
     * leaves the toolbar's visibility as the layout sets it and adds no navigation icon. The title
     * view shows location.
     */
    public void setupPreviewToolbar(String location, String categoryName, boolean isFirstServices) {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");    // To clear default Toolbar title
        }
        titleView = findViewById(R.id.toolbar_title);
        titleView.setText(location);

        findViewById(R.id.ll_location).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Preview) BaseActivity.this).openSelectAddress();
            }
        });

        findViewById(R.id.toolbar_bell).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Preview) BaseActivity.this).openNotifications();
            }
        });


        findViewById(R.id.toolbar_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Preview) BaseActivity.this).openSearch();
            }
        });
    }

    /**
     * Pairs with showDialog; both delegate to the progress-dialog helpers.
     */
    public void hideDialog() {
        dismissLoading();
    }

    /**
     * Meant only for PreviewListActivity, the type the location click casts to. The address goes
     * into R.id.tv_address_text rather than toolbar_title, and titleView then points at that view.
     * Later setTitleText calls therefore change the address text.
     */
    public void setupAddressToolbar(String location, String categoryName, boolean isFirstServices) {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");    // To clear default Toolbar title
        }
        titleView = findViewById(R.id.tv_address_text);
        titleView.setText(location);

        toolbar.setNavigationIcon(R.drawable.icon_back_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                onBackPressed();
            }
        });

        findViewById(R.id.ll_location).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PreviewListActivity) BaseActivity.this).openAddressPicker();
            }
        });
    }

    /**
     * Same as setToolbarTitle, plus on Home and ProviderHome the R.id.toolbar_button opens Preview
     * as the only activity in a new task. On other activities the button keeps whatever listener
     * it already had.
     */
    public void setupToolbarWithButton(String title) {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");    // To clear default Toolbar title
        }
        titleView = findViewById(R.id.toolbar_title);
        titleView.setText(title);

        if (this instanceof Home) {
            toolbar.setNavigationIcon(R.drawable.icon_menu);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Home) BaseActivity.this).openDrawer();
                }
            });

            toolbar.findViewById(R.id.toolbar_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openActivity(Preview.class, null, true);
                }
            });

        } else if (this instanceof ProviderHome) {
            toolbar.setNavigationIcon(R.drawable.icon_menu);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ProviderHome) BaseActivity.this).openDrawer();
                }
            });
            toolbar.findViewById(R.id.toolbar_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openActivity(Preview.class, null, true);
                }
            });

        } else {
            toolbar.setNavigationIcon(R.drawable.icon_back_arrow);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard();
                    onBackPressed();
                }
            });
        }
    }

    /**
     * Shows the generic API-failure toast; no state changes.
     */
    public void onFailure() {
        showToast(getResources().getString(R.string.msg_api_failure));
    }

    /**
     * Order matters here. The toast reads resources first, the preferences are cleared before
     * Login is started in a cleared task, and finish then ends this activity as well.
     */
    public void unAuthorized() {
        showToast(getResources().getString(R.string.msg_un_authorized));
        appPreference.clearData();
        openActivity(Login.class, null, true);
        finish();
    }

    /**
     * Registration here must pair with the unregister in onStop, because unregistering a receiver
     * that is not registered throws IllegalArgumentException. RECEIVER_NOT_EXPORTED limits
     * delivery to broadcasts from this app. APP is set true here and false in onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        ContextCompat.registerReceiver(this, notificationReceiver, new IntentFilter("notify_postwork"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        appPreference.set("APP", true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        appPreference.set("APP", false);
        unregisterReceiver(notificationReceiver);
    }

    /**
     * Does nothing until one of the toolbar setup methods has set titleView.
     */
    public void setTitleText(String title) {
        if (titleView != null)
            titleView.setText(title);
    }

    /**
     * On first use, builds an untitled dialog with the loading text at 1.2 times normal size, then
     * shows it. Later calls reuse that dialog until dismissLoading clears it. The dialog is not
     * cancelable, so every call needs a matching dismissLoading or hideDialog. Show failures, such
     * as a finishing activity's window, are swallowed.
     */
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            SpannableString ss1 = new SpannableString(getResources().getString(R.string.lbl_loading));
            ss1.setSpan(new RelativeSizeSpan(1.2f), 0, ss1.length(), 0);
            progressDialog.setMessage(ss1);
            try {
                progressDialog.show();
            } catch (Exception e) {

            }
        } else {
            try {
                progressDialog.show();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Swaps the fragment in R.id.container. popBackStack only enqueues the pop, ahead of this
     * transaction's commit, so the pop runs first. Example: with a back stack holding B over A,
     * reset and shouldCreate together pop back to A, then record C, and Back returns to A. Without
     * shouldCreate, the replace cannot be undone with Back.
     */
    public void replaceFragment(Fragment fragment, boolean shouldCreate, boolean reset) {
        FragmentManager mn = getSupportFragmentManager();
        FragmentTransaction transaction = mn.beginTransaction();
        if (reset) {
            mn.popBackStack();
        }
        if (shouldCreate) {
            transaction.addToBackStack(null);
        }
        transaction.replace(R.id.container, fragment);
        // Once the state is saved, the transaction is committed allowing state loss.
        if (mn.isStateSaved()) {
            transaction.commitAllowingStateLoss();
        } else {
            // Plain commit is used only while state is unsaved, since after onSaveInstanceState it
            // throws IllegalStateException.
            transaction.commit();
        }
    }

    /**
     * Same as showProgress; it exists so callers can use the showDialog/hideDialog pair.
     */
    public void showDialog() {
        showProgress();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

}
