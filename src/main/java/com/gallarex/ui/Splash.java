/*
 * Runs the launch screen: onCreate notes the start time, creates the Play update manager, sends
 * the server version check and binds the terms views. The version response decides what happens
 * next: an expired version shows a dialog that leads to the store, and otherwise the server URL is
 * saved and the user either moves on after a two-second minimum or must tick the terms box first.
 * Each onResume also asks Play for update info and may start an update flow whose result returns
 * through onActivityResult. getNextActivity picks the target screen from stored login flags, and
 * openNextScreen leaves the splash.
 */
package com.gallarex.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.gallarex.R;
import com.gallarex.api.ApiManager;
import com.gallarex.api.RetrofitServiceFactory;
import com.gallarex.models.GetAppVersionReq;
import com.gallarex.models.GetAppVersionRes;
import com.gallarex.ui.home.Home;
import com.gallarex.ui.preview.Preview;
import com.gallarex.ui.provider_ui.provider_home.ProviderHome;
import com.gallarex.ui.provider_ui.provider_request.ProviderRequest;
import com.gallarex.utils.AppLog;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Splash extends BaseActivity {
    /**
     * Time onCreate ran, used later to hold the splash on screen for at least 2000 ms.
     */
    long startTime;
    /**
     * Stores only the "isuseragreedterms" flag, which decides whether the terms checkbox must be
     * shown.
     */
    SharedPreferences termsPrefs;
    CheckBox termsCheckBox;
    TextView termsText;
    /**
     * Posts the delayed proceedRunnable; onDestroy removes it so a navigation still pending cannot
     * fire after the activity is gone.
     */
    Handler handler = new Handler();

    String privacyUrl = "http://legal.example/pp.html";
    String termsUrl = "http://legal.example/tos.html";
    String disclaimerUrl = "http://legal.example/disclaimer.html";
    /**
     * Ties the update flow started in onResume to the result checked in onActivityResult.
     */
    private static final int UPDATE_REQUEST_CODE = 1234;

    AppUpdateManager updateManager;

    /**
     * Delayed form of the navigation step, used when the version check answers before two seconds
     * have passed.
     */
    Runnable proceedRunnable = new Runnable() {
        @Override
        public void run() {
            openNextScreen(getNextActivity());
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK, such as the user cancelling, sends the user to the
        // store listing.
        if (requestCode == UPDATE_REQUEST_CODE) {
            if (resultCode != RESULT_OK) {
                Log.e("SPLASH", "Update flow failed! Result code: " + resultCode);
                openPlayStore();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        startTime = Calendar.getInstance().getTimeInMillis();
        termsPrefs = getSharedPreferences("termspref", MODE_PRIVATE);

        updateManager = AppUpdateManagerFactory.create(Splash.this);

        checkAppVersion();

        termsText = (TextView) findViewById(R.id.tvTerms);
        termsCheckBox = (CheckBox) findViewById(R.id.rbTerms);
        setupTermsText();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the update check repeats when the user comes back from the
        // store or the update screen.
        this.updateManager
                .getAppUpdateInfo()
                .addOnSuccessListener(
                        new OnSuccessListener<AppUpdateInfo>() {
                            @Override
                            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                                // The flow starts only when updateAvailability() returns 3. Its outcome arrives in
                                // onActivityResult under UPDATE_REQUEST_CODE.
                                if (appUpdateInfo.updateAvailability() == 3) {
                                    try {
                                        updateManager.startUpdateFlowForResult(
                                                appUpdateInfo, 1, Splash.this, UPDATE_REQUEST_CODE);
                                    } catch (IntentSender.SendIntentException e) {
                                        // A failed start is only printed, and the splash carries
                                        // on with its normal flow.
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(proceedRunnable);
        super.onDestroy();
    }

    private void openPlayStore() {
        final String appPackageName = getPackageName();
        try {
            // The market scheme opens the store app; when no app handles it,
            // ActivityNotFoundException falls back to the web listing.
            startActivity(
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                    "https://play.google.com/store/apps/details?id="
                                            + appPackageName)));
        }
    }


    private void setupTermsText() {
        // The span offsets below are fixed character positions in this string resource, so they
        // must be changed whenever its wording or a translation shifts the three phrases.
        String termsStr = getString(R.string.lbl_signup_terms);

        SpannableString ss = new SpannableString(termsStr);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                openUrl(termsUrl);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                openUrl(privacyUrl);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };

        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                openUrl(disclaimerUrl);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
        // Covers characters 37 to 48, twelve characters, ending before index 49 because
        // SPAN_EXCLUSIVE_EXCLUSIVE ends are exclusive.
        ss.setSpan(clickableSpan1, 37, 37+12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(clickableSpan2, 51, 51+14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(clickableSpan3, 70, 70+10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsText.setLinkTextColor(getResources().getColor(R.color.colorPrimary));
        termsText.setText(ss);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, and
        // the links would not respond.
        termsText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void openUrl(String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(url));
        startActivity(browserIntent);
    }

    private void checkAppVersion() {

        GetAppVersionReq getAppVersionReq = new GetAppVersionReq();
        // The server compares this device type and fixed version string to decide whether the
        // installed build has expired.
        getAppVersionReq.setDevice_Type("android");
        getAppVersionReq.setVersion("296");

        AppLog.e("SPLASH","Req : "+getAppVersionReq);
        ApiManager apiManager = new ApiManager();

        Call<GetAppVersionRes> call = RetrofitServiceFactory.createService(apiManager.buildGuestClient()).getAppVersion(getAppVersionReq);
        AppLog.e("URL data: ", "Url: " + call.request().url().toString());
        AppLog.e("URL data: ", "Data : " + getAppVersionReq.toString());

        // The request runs in the background, and Retrofit delivers these callbacks on the main
        // thread, so they can touch views directly.
        call.enqueue(new Callback<GetAppVersionRes>() {
            @Override
            public void onFailure(Call<GetAppVersionRes> call, Throwable t) {
                // After a network failure the splash stays up with no retry, so the user has to
                // restart to try again.
                Toast.makeText(Splash.this, "API Failed, Please Try Again", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<GetAppVersionRes> call, Response<GetAppVersionRes> response) {

                // A 401 ends handling with no message and no navigation, so the splash stays as it
                // is.
                if (response.code() == 401) {
                    return;
                }

                if (response.body() != null) {
                    AppLog.e("URL data: ", "RESPONSE : " + response.body().toString());
                    if (response.body().isStatus()) {
                        if (response.body().isVersionExpired()) {
                            showVersionExpiredDialog(response.body().getMsg());
                        }else {
                            // Saved before any navigation so the screens that open next can read
                            // the server address.
                            appPreference.set("javaserverurl", response.body().getJavaserver());
                            if (termsPrefs.getBoolean("isuseragreedterms", false)) {
                                // Keep the splash screen visible for at least two seconds
                                if (!(Calendar.getInstance().getTimeInMillis() - startTime > 2000)) {
                                    handler.postDelayed(proceedRunnable, 2000 - (Calendar.getInstance().getTimeInMillis() - startTime));
                                }else {
                                    openNextScreen(getNextActivity());
                                }
                            }else {
                                // First launch without agreement: the terms text and checkbox
                                // appear, and only ticking the box moves on.
                                termsText.setVisibility(View.VISIBLE);
                                termsCheckBox.setVisibility(View.VISIBLE);
                                termsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                        // Unticking does nothing. commit writes the flag
                                        // synchronously before navigating, so the next launch
                                        // skips the terms.
                                        if(b) {
                                            termsPrefs.edit().putBoolean("isuseragreedterms", true).commit();
                                            openNextScreen(getNextActivity());
                                        }
                                    }
                                });
                            }
                        }
                    } else {
                        // Status false means the server rejected the request, and its own message
                        // is shown.
                        Toast.makeText(Splash.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // Retrofit leaves the body null for unsuccessful responses, so any error code
                    // other than 401 ends up here.
                    Toast.makeText(Splash.this, "Server Error Occured , Please Try Again", Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    private void showVersionExpiredDialog(String msg) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_versionexpired);
        // Not cancellable, so Back or a tap outside cannot dismiss it and the user cannot get past
        // an expired version.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.findViewById(R.id.btOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store but leaves the dialog up, so returning to the app still shows
                // it.
                openPlayStore();
            }
        });

        TextView tvMsg = (TextView) dialog.findViewById(R.id.tvMsg);
        Button btOk = (Button) dialog.findViewById(R.id.btOk);

        tvMsg.setText(msg);
        btOk.setText("Update");
        try {
            // Any exception from show is swallowed, so the dialog may not appear.
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Logged-out users get Preview. Logged-in users whose SELECTED_PREFERRED_LOGIN is 1, or
     * missing, get Home, and the rest are routed by is_provider_verified.
     */
    private Class getNextActivity() {
        if (appPreference.getBoolean("IS_LOGIN")) {
            if (appPreference.getInt("SELECTED_PREFERRED_LOGIN", 1) == 1) {
                return Home.class;
            }else {
                if (appPreference.getBoolean("is_provider_verified")) {
                    return ProviderHome.class;
                }else if (!appPreference.getBoolean("is_provider_verified", true)) {
                    return ProviderHome.class;
                }else {
                    return ProviderRequest.class;
                }
            }
        }else {
            return Preview.class;
        }
    }

    private void openNextScreen(Class nextActivity) {
        // Resets winner_shown on every launch, before the next screen opens.
        appPreference.set("winner_shown", false);
        Intent intent = new Intent(this, nextActivity);
        intent.putExtra("notVerified", true);
        openActivity(nextActivity, null, true);
        // finish removes the splash, so Back from the next screen does not return here.
        finish();
    }

}
