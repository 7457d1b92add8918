/*
 * Common base for the app's fragments. onAttach stores the host as a BaseActivity and loads the
 * preference store, and the helpers use that host for intents, toasts, the keyboard and a lazily
 * built, reusable progress dialog. Two connectivity checks can show a non-cancelable no-connection
 * dialog whose Try Again re-tests the network. Simple validators mark empty or malformed EditText
 * input. showDialog, hideDialog, onFailure and unAuthorized mirror the BaseActivity methods of the
 * same names.
 */
package com.gallarex.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.gallarex.R;
import com.gallarex.ui.login_register.Login;
import com.gallarex.utils.AppLog;
import com.gallarex.utils.AppPreference;

public class BaseFragment extends Fragment {
    /**
     * Set in onAttach, whose cast requires every host activity to extend BaseActivity, or
     * attaching throws ClassCastException.
     */
    public BaseActivity activity;
    public AppPreference appPreference;
    protected boolean delivery = false;
    private String TAG = "BaseFragment";
    private ProgressDialog dialog;

    /**
     * Like BaseActivity.openActivity, but any failure to start, such as an unknown activity, is
     * swallowed, so callers get no signal.
     */
    public void gotoActivity(Class className, Bundle extras, boolean clearData) {
        Intent intent = new Intent(activity, className);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (clearData) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        try {
            startActivity(intent);
        } catch (Exception e) { }
    }

    public void onFailure() {
        if (getActivity() != null)
            showToast(getActivity().getResources().getString(R.string.msg_api_failure));
    }

    /**
     * The toast is skipped when the fragment is detached. The preference clear, navigation and
     * finish still run through the activity field set in onAttach.
     */
    public void unAuthorized() {
        if (getActivity() != null)
            showToast(getActivity().getResources().getString(R.string.msg_un_authorized));
        appPreference.clearData();
        gotoActivity(Login.class, null, true);
        activity.finish();
    }

    public void showToast(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same rule as BaseActivity.dismissLoading: only a showing dialog is dismissed and the field
     * reset, so a hidden one is reused.
     */
    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            }catch (Exception e){
                e.printStackTrace();
            }
            dialog = null;
        }
    }

    /**
     * Showing needs a focused view. Hiding uses the decor view's token, so it works even with
     * nothing focused. HIDE_NOT_ALWAYS leaves open a keyboard that the user opened explicitly.
     */
    protected void showSoftwareKeyboard(boolean show) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        if (show) {
            if (focus != null)
                imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Same lazy, non-cancelable dialog as BaseActivity.showProgress, but owned by this fragment.
     * The two dialogs are separate and each needs its own hide call.
     */
    public void showLoading() {
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            dialog.setCancelable(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            SpannableString ss1 = new SpannableString(getResources().getString(R.string.lbl_loading));
            ss1.setSpan(new RelativeSizeSpan(1.2f), 0, ss1.length(), 0);
            dialog.setMessage(ss1);
            try{
                if (activity != null)
                    dialog.show();
            }catch (Exception e){  }
        }else {
            try{
                if (activity != null)
                dialog.show();
            }catch (Exception e){  }
        }
    }

    public void showDialog() {
        showLoading();
    }

    public void hideDialog() {
        hideLoading();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;
        appPreference = AppPreference.getInstance(activity);
        AppLog.e(TAG, "On Attach called");
    }

    /**
     * Dismisses a leftover dialog so it does not outlive the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null)
            dialog.dismiss();
    }

    public void hideKeyBoard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Falls back to the newest BaseActivity when this fragment has not been attached. The dialog
     * appears only through the catch, meaning no network info at all or a failed lookup. A network
     * that exists but is disconnected returns false without a dialog. Try Again here only closes
     * the dialog once online and retries nothing.
     */
    public boolean isOnline() {
        if (activity == null) {
            activity = BaseActivity.getInstance();
        }
        boolean isOnline;
        try {
            ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            isOnline = netInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            isOnline = false;

            final Dialog dialog = new Dialog(activity, android.R.style.Theme_Light);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_no_connection);
            dialog.setCancelable(false);
            dialog.findViewById(R.id.btnTryAgain).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hasActiveConnection())
                        dialog.dismiss();
                }
            });
            dialog.show();
        }
        return isOnline;
    }

    private boolean hasActiveConnection() {
        if (activity == null) {
            activity = BaseActivity.getInstance();
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            return netInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Works like BaseActivity.checkOnlineWithRetry, except that Back cannot cancel this dialog.
     * The user has to regain a connection and press Try Again, which then replays a click on
     * anchorView.
     */
    public boolean isOnlineAndShowDialog(final View anchorView) {

        if (BaseFragment.this.hasActiveConnection())
            return true;

        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_no_connection);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.btnTryAgain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseFragment.this.hasActiveConnection()) {
                    dialog.dismiss();
                    if (anchorView != null) {
                        anchorView.performClick();
                    }
                }
            }
        });
        dialog.show();
        return false;
    }

    /**
     * Whitespace-only input counts as empty. On failure it sets the inline error and moves focus
     * to the field; on success it clears the error.
     */
    public boolean isValidField(EditText editText) {
        boolean isValid = true;
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            isValid = false;
            editText.setError("Require");
            editText.requestFocus();
        } else {
            editText.setError(null);
        }
        return isValid;
    }
    /**
     * Writes the message to a separate TextView and never clears it on success, so callers reset
     * txtError themselves.
     */
    public boolean isValidField(EditText editText, TextView txtError, String error) {
        boolean isValid = true;
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            isValid = false;
            txtError.setText(error);
            editText.requestFocus();
        }
        return isValid;
    }

    /**
     * Input passes if it matches either the platform email pattern or the phone pattern, so a
     * digits-only number such as 5550100 is accepted. Empty input matches neither pattern.
     * txtError is not cleared on success.
     */
    public boolean isValidEmail(EditText editText, TextView txtError, String error){
        String email = editText.getText().toString().trim();

        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches() && !Patterns.PHONE.matcher(email).matches()) {
            txtError.setText(error);
            editText.requestFocus();
            return false;
        }
        return true;
    }

}
