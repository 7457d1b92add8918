/*
 * Callbacks the job presenter drives: a job list, a success message or an error text, besides
 * BaseView's dialog and failure calls.
 */
package com.gallarex.ui.provider_ui.provider_home.all_jobs;

import com.gallarex.models.jobRequest.JobListRes;
import com.gallarex.ui.BaseView;

public interface AllJobView extends BaseView {

     void showJobList(JobListRes result);

    void showError(String msg);

    void showMessage(String msg);
}
