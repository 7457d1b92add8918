/*
 * Shows one list of broadcast items, chosen by the "optType" extra, and lets the user open a
 * provider's details. onCreate sets the layout and title and wires a RecyclerView to a
 * ToolsOptAdapter. Then init creates the presenter and calls loadTools, which sends the saved
 * location to the presenter. The presenter answers through onToolsLoaded, which switches between
 * the list and the empty view, and a tap on a row's details link comes back through
 * onProviderClick.
 */
package com.gallarex.ui.toolsOpt;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.gallarex.R;
import com.gallarex.binding.EmptyRecyclerBaseBinding;
import com.gallarex.models.ViewTreasureModel;
import com.gallarex.models.login_register.User;
import com.gallarex.models.toolsOpt.ToolsOptModel;
import com.gallarex.ui.BaseActivity;
import com.gallarex.ui.preview.PreviewListActivity;
import com.gallarex.utils.AppLog;

import java.util.ArrayList;
import java.util.List;

public class ToolsOptActivity extends BaseActivity implements ToolsOptView, ToolsOptAdapter.OnProviderClickListener {

    ToolsOptPresenter presenter;
    EmptyRecyclerBaseBinding binding;
    ToolsOptAdapter adapter;
    private List<ViewTreasureModel> list = new ArrayList<>();
    String optType = "";
    String treasureId = "";

    private void init() {
        // The presenter must exist before loadTools runs, since loadTools calls it straight away.
        presenter = new ToolsOptPresenter(this, appPreference);
        Log.e("TAG OptType ",optType);
        loadTools();
    }

    @Override
    public void onToolsLoaded(List<ToolsOptModel> list) {
        // A null list arrives here when a 200 response has no body, and it is shown as empty, just
        // like a failure.
        if(list == null || list.isEmpty()) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.recyclerToolsOpt.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.recyclerToolsOpt.setVisibility(View.VISIBLE);
            adapter.setItems(list);
        }
    }

    public void loadTools() {
        // The saved address, if any, gives the location for the query
        Gson gson = new Gson();
        // When no address is stored, Gson returns null here, and the query goes out with empty
        // latitude and longitude strings.
        User.LoginRes.UserAddress addresses = gson.fromJson(appPreference.getString("USER_ADDRESS"), User.LoginRes.UserAddress.class);
        if (addresses == null) {
            presenter.loadByType(optType, "", "");
        } else {
            // Appending "" turns the coordinates into text, so 12.5 becomes "12.5".
            presenter.loadByType(optType, addresses.getLat() + "", addresses.getLng() + "");
        }
    }

    @Override
    public void onProviderClick(String providerId) {
        treasureId = providerId;

        ViewTreasureModel.ViewTreasureReq viewTreasureReq = new ViewTreasureModel.ViewTreasureReq();
        viewTreasureReq.setTreasure_id(treasureId);
        viewTreasureReq.setUser_id(appPreference.getString("USER_ID"));
        AppLog.e("TAG", "viewTreasureReq: " + viewTreasureReq);
        // The view-treasure request is sent and the preview screen is opened at once; the preview
        // does not wait for that request's answer.
        presenter.viewTreasure(viewTreasureReq);
        Bundle bundle = new Bundle();
        bundle.putString("providerId",treasureId);
        bundle.putString("cat_name","Provider");
        openActivity(PreviewListActivity.class, bundle, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_tools_opt);
        // Without extras, optType stays "", the title is left unchanged, and the presenter sends
        // no request.
        if (getIntent().getExtras() != null) {
            optType = getIntent().getExtras().getString("optType");
            if (optType.equalsIgnoreCase("offers")) {
                setToolbarTitle(getResources().getString(R.string.lbl_hot_offers));
            } else if (optType.equalsIgnoreCase("queries")) {
                setToolbarTitle(getResources().getString(R.string.lbl_queries));
            } else if (optType.equalsIgnoreCase("jobs")) {
                setToolbarTitle(getResources().getString(R.string.lbl_local_job));
            } else if (optType.equalsIgnoreCase("sharedTrip")) {
                setToolbarTitle(getResources().getString(R.string.lbl_shared_trip));
            }
            else {
                setToolbarTitle(getResources().getString(R.string.title_tools));
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerToolsOpt.setLayoutManager(layoutManager);

        // The adapter is created and attached before init so that setItems has a target when
        // results arrive.
        adapter = new ToolsOptAdapter(this, optType, this);

        binding.recyclerToolsOpt.setAdapter(adapter);

        init();
    }

}
