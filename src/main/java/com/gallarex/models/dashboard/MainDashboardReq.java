package com.gallarex.models.dashboard;

/**
 * The provider's main dashboard: a DashboardReq of which only User_ID is set.
 */
public class MainDashboardReq extends DashboardReq {
}
