/*
 * Binds the fragment's two spinners, job list and empty-state text to their views by id when
 * constructed with the root view. It is the binding that ButterKnife.bind in onCreateView relies
 * on.
 */
package com.gallarex.ui.provider_ui.provider_home.all_jobs;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class JobListFragment_ViewBinding implements Unbinder {
  public JobListFragment_ViewBinding(JobListFragment target, View source) {
    // findRequiredViewAsType throws if the id is absent or the view has another type.
    target.spCategory = Utils.findRequiredViewAsType(source, R.id.spCategory, "field 'spCategory'", Spinner.class);
    target.spFilter = Utils.findRequiredViewAsType(source, R.id.spFilter, "field 'spFilter'", Spinner.class);
    target.rvJobs = Utils.findRequiredViewAsType(source, R.id.rvJobs, "field 'rvJobs'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
