/*
 * Receives the two dashboard replies, the yearly overview and one month's category data, on top of
 * BaseView's calls.
 */
package com.gallarex.ui.provider_ui.provider_home.dashboard;

import com.gallarex.models.dashboard.MainDashboardRes;
import com.gallarex.models.dashboard.MonthlyDataRes;
import com.gallarex.ui.BaseView;

public interface DashboardView extends BaseView {
    void onMainDashboardLoaded(MainDashboardRes res);
    void onMonthlyDataLoaded(MonthlyDataRes res);
}
