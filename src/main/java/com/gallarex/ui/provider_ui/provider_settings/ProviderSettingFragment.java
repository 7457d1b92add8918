/*
 * Settings screen where a provider picks the preferred login role and toggles notification muting.
 * Role clicks store the choice under SELECTED_PREFERRED_LOGIN, and the switch changes its own
 * state. Either way, sendSettings builds a request from those stored and shown values and sends it
 * through ProviderSettingPresenter, whose reply comes back in onSettingUpdated. Only a successful
 * reply saves the switch as mute_notification and redraws the role buttons.
 */
package com.gallarex.ui.provider_ui.provider_settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallarex.R;
import com.gallarex.models.BaseRes;
import com.gallarex.models.setting.ProviderSettingReq;
import com.gallarex.ui.BaseFragment;
import com.gallarex.utils.AppLog;

public class ProviderSettingFragment extends BaseFragment
        implements View.OnClickListener, ProviderSettingView, CompoundButton.OnCheckedChangeListener {

    private String logTag = "ProviderSettingFragment";

    @BindView(R.id.tvProvider)
    TextView tvProvider;

    @BindView(R.id.tvCustomer)
    TextView tvCustomer;


    @BindView(R.id.switchPush)
    SwitchCompat switchPush;

    private View rootView;
    ProviderSettingPresenter presenter;

    private void initViews(View view) {
        ButterKnife.bind(this, view);
        presenter = new ProviderSettingPresenter(this);
        // The switch is set from the saved value before its listener is attached below, so this
        // initial state does not send a request.
        if (appPreference.getInt("mute_notification") == 1) {
            switchPush.setChecked(true);
        } else {
            switchPush.setChecked(false);
        }
        updateRoleButtons();
        tvCustomer.setOnClickListener(this);
        tvProvider.setOnClickListener(this);
        switchPush.setOnCheckedChangeListener(this);


    }

    private void updateRoleButtons() {
        // 1 highlights the customer button; any other value, including the default 0 and the 2
        // stored by a provider click, highlights the provider button.
        if (appPreference.getInt("SELECTED_PREFERRED_LOGIN", 0) == 1) {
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
        AppLog.e(logTag, "Prefer Login Set :" + appPreference.getInt("PREFERRED_LOGIN") + " ");
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        sendSettings();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCustomer:
                // The preference is written before sending because sendSettings reads the role
                // from it; it stays written even when the request is skipped or rejected.
                appPreference.set("SELECTED_PREFERRED_LOGIN", 1);
                sendSettings();
                break;
            case R.id.tvProvider:
                appPreference.set("SELECTED_PREFERRED_LOGIN", 2);
                sendSettings();
                break;
        }
    }

    private void sendSettings() {
        // When offline nothing is sent and nothing is reverted, so the toggled switch or stored
        // role stays as the user left it.
        if (!isOnline()) return;
        ProviderSettingReq providerSettingReq = new ProviderSettingReq();
        providerSettingReq.setUserID(appPreference.getString("USER_ID"));
        providerSettingReq.setPreferred_Login(appPreference.getInt("SELECTED_PREFERRED_LOGIN"));
        // A checked switch sends 1 for muting; unchecked sends 0.
        if (switchPush.isChecked()) {
            providerSettingReq.setMute_Notification(1);
        } else {
            providerSettingReq.setMute_Notification(0);
        }
        presenter.updateSetting(providerSettingReq);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_provider_settings, container, false);
        initViews(rootView);
        return rootView;
    }


    @Override
    public void onSettingUpdated(BaseRes res) {
        // The saved mute value and role highlight are refreshed only here, after the server
        // accepts the change; on a false status the message is shown and the switch is left as
        // toggled.
        if (res.isStatus()) {
            if (switchPush.isChecked()) {
                appPreference.set("mute_notification", 1);
            } else {
                appPreference.set("mute_notification", 0);
            }
            updateRoleButtons();


        } else {
            showToast(res.getMsg());
        }
    }

}
