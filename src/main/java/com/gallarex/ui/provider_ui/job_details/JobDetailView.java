/*
 * Callbacks the job detail presenter uses to hand parsed job and order responses to the screen.
 */
package com.gallarex.ui.provider_ui.job_details;

import com.gallarex.models.jobRequest.JobDetailRes;
import com.gallarex.models.jobRequest.OrderDetailResponse;
import com.gallarex.ui.BaseView;

public interface JobDetailView extends BaseView {

    void showOrderDetail(OrderDetailResponse response);

    void showJobDetail(JobDetailRes res);

}
