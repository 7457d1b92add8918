/*
 * Provider earnings dashboard: twelve bars show each month's share of the year's earnings, and a
 * horizontal list shows the selected month's earnings per category. onCreateView binds the views,
 * creates the presenter, attaches an empty adapter and requests the yearly overview; that reply
 * fills monthData and the bars, then triggers the request for the current month's category data.
 * Tapping a bar with nonzero progress requests that month's data and updates the heading and a
 * tooltip. monthData, yearTotalEarning, monthlyData and totalEarning are shared between the reply
 * handlers and the click path.
 */
package com.gallarex.ui.provider_ui.provider_home.dashboard;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallarex.R;
import com.gallarex.models.dashboard.MainDashboardReq;
import com.gallarex.models.dashboard.MainDashboardRes;
import com.gallarex.models.dashboard.MonthlyDataReq;
import com.gallarex.models.dashboard.MonthlyDataRes;
import com.gallarex.ui.BaseFragment;
import com.gallarex.utils.AppLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lib.tooltip.view.core.Tooltip;

public class ProviderDashBordFragment extends BaseFragment implements DashboardView {
    private View rootView;
    @BindView(R.id.rvCategoryProgress)
    RecyclerView rvCategoryProgress;

    @BindView(R.id.InfoView)
    CardView InfoView;

    @BindView(R.id.tvMonth)
    TextView tvMonth;

    /**
     * Filled in pb1..pb12 order, so index i is month i+1; showMonthDetails and updateProgressBars
     * both rely on that.
     */
    @BindViews({R.id.pb1, R.id.pb2, R.id.pb3, R.id.pb4, R.id.pb5,
            R.id.pb6, R.id.pb7, R.id.pb8, R.id.pb9, R.id.pb10, R.id.pb11, R.id.pb12})
    List<ProgressBar> progressList;

    ArrayList<MonthlyDataRes.Data> monthlyData = new ArrayList<>();
    /**
     * Holds one entry per month from the overview reply, indexed like progressList; it must have
     * at least twelve entries, since the bars and the month heading both index it by month.
     */
    ArrayList<MainDashboardRes.MonthData> monthData = new ArrayList<>();
    DashboardPresenter presenter;
    CategoryProgressAdapter adapter;
    float totalEarning;
    float yearTotalEarning;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_provider_dashboard, container, false);
        ButterKnife.bind(this, rootView);
        presenter = new DashboardPresenter(this);

        setupRecyclerView();

        loadDashboard();

        return rootView;
    }

    private void setupRecyclerView() {
        rvCategoryProgress.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // Starts with an empty list and a zero total; the adapter is replaced once the month reply
        // arrives.
        adapter = new CategoryProgressAdapter(monthlyData, totalEarning);
        rvCategoryProgress.setAdapter(adapter);
    }

    // Loading Data
    private void loadDashboard() {
        // When offline, no request is sent and the screen keeps its empty state.
        if (!isOnline())
            return;

        MainDashboardReq mainDashboardReq = new MainDashboardReq();
        Calendar calendar = Calendar.getInstance();
        mainDashboardReq.setUserID(appPreference.getString("USER_ID"));
        presenter.loadMainDashboard(mainDashboardReq);
    }

    private void loadMonthlyData(int month) {
        if (!isOnline())
            return;

        MonthlyDataReq monthlyDataReq = new MonthlyDataReq();
        monthlyDataReq.setUserID(appPreference.getString("USER_ID"));
        // Month 0 stands for the current month: Calendar.MONTH counts from 0, so in March it
        // yields 2 and the request carries 3.
        if (month == 0) {
            monthlyDataReq.setMonthNo(Calendar.getInstance().get(Calendar.MONTH) + 1);
        } else {
            monthlyDataReq.setMonthNo(month);
        }

        presenter.loadMonthlyData(monthlyDataReq);
    }


    // On Button Click Listener
    @OnClick({R.id.pb1, R.id.pb2, R.id.pb3, R.id.pb4, R.id.pb5, R.id.pb6,
            R.id.pb7, R.id.pb8, R.id.pb9, R.id.pb10, R.id.pb11, R.id.pb12})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.pb1:
                showMonthDetails(1);
                break;

            case R.id.pb2:
                showMonthDetails(2);
                break;

            case R.id.pb3:
                showMonthDetails(3);
                break;

            case R.id.pb4:
                showMonthDetails(4);
                break;

            case R.id.pb5:
                showMonthDetails(5);
                break;

            case R.id.pb6:
                showMonthDetails(6);
                break;

            case R.id.pb7:
                showMonthDetails(7);
                break;

            case R.id.pb8:
                showMonthDetails(8);
                break;

            case R.id.pb9:
                showMonthDetails(9);
                break;

            case R.id.pb10:
                showMonthDetails(10);
                break;

            case R.id.pb11:
                showMonthDetails(11);
                break;

            case R.id.pb12:
                showMonthDetails(12);
                break;
        }
    }


    //On month select
    private void showMonthDetails(int month) {
        ProgressBar currentProgressBar = progressList.get(month - 1);
        // A bar with progress 0 cannot be selected; because updateProgressBars truncates, a month
        // earning under 1% of the year also ends at 0, e.g. 5 of 1000.
        if (currentProgressBar.getProgress() != 0) {

            loadMonthlyData(month);

            // Name of the selected month, not the current one
            Calendar selectedMonth = Calendar.getInstance();
            // The day is set to 1 before the month so a lenient Calendar does not roll over: on
            // the 31st, moving to February would otherwise land in March.
            selectedMonth.set(Calendar.DAY_OF_MONTH, 1);
            selectedMonth.set(Calendar.MONTH, month - 1);
            String month_name = (String) DateFormat.format("MMMM", selectedMonth);
            tvMonth.setText(month_name + " " + "(Total Earning: " + monthData.get(month - 1).getTotalEarning() + ")");

            Tooltip tooltip = Tooltip.forView(this, currentProgressBar);
            tooltip.targetRadius(30);
            tooltip.gravity(Tooltip.Gravity.TOP);
            tooltip.outerCircleColor(getResources().getColor(R.color.colorPrimary));
            tooltip.description("Num of Job: " + monthData.get(month - 1).getNumOfJobs() + "  " + "Total Earning: " + monthData.get(month - 1).getTotalEarning());
            tooltip.show();
        }
    }


    // Updating progress bars
    private void updateProgressBars() {
        for (int i = 0; i < progressList.size(); i++) {

            // The month's share as a whole percent: 300 of a 1200 year total gives 25, and the
            // cast cuts 33.3 to 33.
            float progress = (monthData.get(i).getTotalEarning() / yearTotalEarning) * 100;
            AppLog.e("ProviderDashBordFragment", "Progress_" + i + ":" + progress);
            progressList.get(i).setProgress((int) (progress));

            // Every bar gets the selected progress drawable
            progressList.get(i).setProgressDrawable(getResources().getDrawable(R.drawable.vertical_progress_bg_selected));
        }
    }


    // Main Dashboard loaded
    @Override
    public void onMainDashboardLoaded(MainDashboardRes res) {

        AppLog.e("ProviderDashBordFragment", res.toString());
        // With a false status only the message is shown, so the bars and month data keep their
        // previous values.
        if (res.isStatus()) {
            // Progress Bar Dashboard
            yearTotalEarning = res.getTotalEarning();
            monthData.clear();
            monthData.addAll(res.getData());
            // The bars are updated only after monthData has been replaced, since
            // updateProgressBars reads it by index.
            updateProgressBars();

            // Monthly Data
            loadMonthlyData(0);

            String month_name = (String) DateFormat.format("MMMM", new Date());
            int currentMonth = Calendar.getInstance().get(Calendar.MONTH);

            // currentMonth is 0-based, which matches the monthData index for the current month.
            tvMonth.setText(month_name + " " + "(Total Earning: " + monthData.get(currentMonth).getTotalEarning() + ")");
        } else {
            showToast(res.getMsg());
        }
    }


    // Monthly data loaded
    @Override
    public void onMonthlyDataLoaded(MonthlyDataRes res) {
        AppLog.e("ProviderDashBordFragment", "Monthly Data: " + res.getMsg());

        if (res.isStatus()) {
            totalEarning = res.getTotalEarning();
            monthlyData.clear();
            monthlyData.addAll(res.getData());
            // A new adapter is built because CategoryProgressAdapter keeps the total it was
            // constructed with; notifying the old one would keep the earlier total.
            rvCategoryProgress.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            adapter = new CategoryProgressAdapter(monthlyData, totalEarning);
            rvCategoryProgress.setAdapter(adapter);

        } else {
            showToast(res.getMsg());
        }

    }

}
