/*
 * Lets the user toggle push notifications and choose a preferred login of customer or provider,
 * sending each change to the server through SettingPresenter. setupViews binds the views and sets
 * their initial state from stored preferences. A switch toggle or a tap on either label builds a
 * request from the current preferences and the switch state. mute_notification is saved and the
 * login highlight redrawn only when the server reports success, but the chosen login is stored
 * before the request is sent.
 */
package com.gallarex.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallarex.R;
import com.gallarex.models.BaseRes;
import com.gallarex.models.setting.ProviderSettingReq;
import com.gallarex.ui.BaseFragment;
import com.gallarex.utils.AppLog;

public class SettingFragment extends BaseFragment implements
        SettingView, CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Created in setupViews, so it is null until onCreateView has run.
     */
    SettingPresenter presenter;
    private View rootView;
    @BindView(R.id.switchPush)
    SwitchCompat switchPush;
    @BindView(R.id.tvCustomer)
    TextView tvCustomer;
    @BindView(R.id.tvProvider)
    TextView tvProvider;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Fires only on later changes, because this listener is attached after setupViews sets the
        // initial state.
        updatePushSetting();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCustomer:
                // Saved before the request, so the stored choice changes even when
                // updatePushSetting returns early while offline or the server rejects it; only the
                // highlight waits for success.
                appPreference.set("SELECTED_PREFERRED_LOGIN", 1);
                updatePushSetting();
                break;
            case R.id.tvProvider:
                appPreference.set("SELECTED_PREFERRED_LOGIN", 2);
                updatePushSetting();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        setupViews(rootView);
        return rootView;
    }

    private void setupViews(View rootView) {
        ButterKnife.bind(this, rootView);
        presenter = new SettingPresenter(this);

        // Any stored value other than 1 leaves the switch off.
        if (appPreference.getInt("mute_notification") == 1) {
            switchPush.setChecked(true);
        } else {
            switchPush.setChecked(false);
        }
        updatePreferredLoginUi();

        tvCustomer.setOnClickListener(this);
        tvProvider.setOnClickListener(this);
        // Attached last, so the setChecked calls above do not send a server update.
        switchPush.setOnCheckedChangeListener(this);
    }


    private void updatePreferredLoginUi() {
        // Default 0, and any value other than 1, draws provider as selected, so a user who has
        // never chosen sees provider highlighted.
        int preferredLogin = appPreference.getInt("SELECTED_PREFERRED_LOGIN", 0);
        if (preferredLogin == 1) {
            tvProvider.setBackground(getResources().getDrawable(R.drawable.provider_not_selected_bg));
            tvProvider.setTextColor(getResources().getColor(R.color.colorText));
            tvCustomer.setBackground(getResources().getDrawable(R.drawable.customer_selected_bg));
            tvCustomer.setTextColor(getResources().getColor(R.color.colorTextWhite));
        } else {
            tvProvider.setBackground(getResources().getDrawable(R.drawable.provider_selected_bg));
            tvProvider.setTextColor(getResources().getColor(R.color.colorTextWhite));
            tvCustomer.setBackground(getResources().getDrawable(R.drawable.customer_not_selected_bg));
            tvCustomer.setTextColor(getResources().getColor(R.color.colorText));
        }
        // Logs the PREFERRED_LOGIN key, which is a different key from the SELECTED_PREFERRED_LOGIN
        // read above.
        AppLog.e("Setting Fragment", "Prefer Login Set :" + appPreference.getInt("PREFERRED_LOGIN") + " ");

    }


    @Override
    public void onSettingUpdated(BaseRes baseRes) {
        if (baseRes.isStatus()) {
            // Stores the switch's position at the time the response arrives, not the value that
            // was sent.
            if (switchPush.isChecked()) {
                appPreference.set("mute_notification", 1);
            } else {
                appPreference.set("mute_notification", 0);
            }
            updatePreferredLoginUi();
        } else {
            // On a rejected update the switch keeps its new position while mute_notification keeps
            // its old value.
            showToast(baseRes.getMsg());
        }
    }

    private void updatePushSetting() {
        // While offline nothing is sent and the switch is not reverted.
        if (!isOnline()) {
            return;
        }
        ProviderSettingReq settingReq = new ProviderSettingReq();
        settingReq.setUserID(appPreference.getString("USER_ID"));
        settingReq.setPreferred_Login(appPreference.getInt("SELECTED_PREFERRED_LOGIN"));
        if (switchPush.isChecked()) {
            settingReq.setMute_Notification(1);
        } else {
            settingReq.setMute_Notification(0);
        }
        presenter.updateSettings(settingReq);
    }
}
