/*
 * Shows the signed-in provider's bids as a paged list, filtered by a category spinner and a
 * preferred-time spinner that are both filled from JSON kept in appPreference. onCreateView binds
 * the views, reads the "pos" argument, builds the spinners and the adapter, then requests page 1.
 * loadJobs builds a JobListReq from the two spinner positions and the page counter and hands it to
 * AllJobPresenter.loadBidList, whose answer lands in showJobList. The page, jobs and loading
 * fields are shared by the scroll listener, the spinner callbacks and the result handlers: page 1
 * replaces the list, later pages append to it, and loading blocks a second scroll request while
 * one is pending. Cancelling a bid asks for confirmation in a dialog and then calls
 * presenter.deleteBid.
 */
package com.gallarex.ui.provider_ui.provider_home.all_jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gallarex.R;
import com.gallarex.models.bid.provider.DeleteBidReq;
import com.gallarex.models.home.CategoryRes;
import com.gallarex.models.home.ProviderDetailRes;
import com.gallarex.models.jobRequest.JobListReq;
import com.gallarex.models.jobRequest.JobListRes;
import com.gallarex.ui.BaseFragment;
import com.gallarex.ui.chat.Chat;
import com.gallarex.ui.provider_ui.bid_details.AddBid;
import com.gallarex.ui.provider_ui.job_details.JobDetail;
import com.gallarex.utils.AppLog;

import java.util.ArrayList;

/**
 * Provider screen listing the user's own bids, filtered by category and preferred-time spinners.
 * Each request goes through AllJobPresenter.loadBidList, and the response comes back in
 * showJobList.
 */
public class MyBidListFragment extends BaseFragment implements AllJobView, AdapterView.OnItemSelectedListener, JobAdapter.JobActionListener {

    /**
     * Tab index taken from the "pos" argument, 1 when the argument is absent; it is passed on to
     * JobAdapter and to JobDetail.
     */
    int position = 1;

    @BindView(R.id.spCategory)
    Spinner spCategory;

    @BindView(R.id.spFilter)
    Spinner spFilter;

    /**
     * Preferred-time entries in the same order as spFilter items 1 and up; item 0 is "All", hence
     * the minus one in loadJobs.
     */
    private ArrayList<CategoryRes.PreferredTime> preferredTimes = new ArrayList<>();

    @BindView(R.id.rvJobs)
    RecyclerView rvJobs;

    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    AllJobPresenter presenter;
    /**
     * Rows shown by the adapter; this same list object is handed to JobAdapter, so it is changed
     * in place and never reassigned.
     */
    private ArrayList<JobListRes.JobDetail> jobs = new ArrayList<>();
    JobAdapter adapter;
    private View rootView;
    /**
     * Every stored provider category, not only the selected ones; getSelectedCategoryId searches
     * this whole list by name.
     */
    ArrayList<ProviderDetailRes.SelectedCategoryData> categories = new ArrayList<>();
    /**
     * 1-based page index of the latest request; spinner changes and add-bid results reset it to 1,
     * and each scroll trigger raises it by one.
     */
    public int page = 1;
    int perPage = 10;

    /**
     * True from loadJobs or cancelBid until showJobList or showError runs; the scroll listener
     * sends no request while it is set.
     */
    boolean loading = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_job_list, container, false);
        ButterKnife.bind(this, rootView);
        initPresenter();
        // Spinners are built before loadJobs runs, because loadJobs reads both spinner positions
        // and preferredTimes.
        loadSpinners();
        AppLog.e("SetJoblist", "Called");
        setupRecyclerView();
        // Explicit first request for page 1, with both spinners on "All".
        loadJobs();

        return rootView;
    }

    private void initPresenter() {
        if (getArguments() != null) {
            position = getArguments().getInt("pos", 1);
        }
        AppLog.e("MyBidListFragment", "pos : " + position);
        presenter = new AllJobPresenter(this);
    }

    private void setupRecyclerView() {
        // Final so the scroll listener can query visible positions and the item count.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rvJobs.setLayoutManager(layoutManager);
        adapter = new JobAdapter(position, jobs, this);
        rvJobs.setAdapter(adapter);
        rvJobs.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                // Loads only on downward scroll (dy > 0), with no request pending, the list off its
                // top, and every page loaded so far full (perPage rows each).
                if (!loading && jobs.size() >= page * perPage && dy > 0 &&
                        (visibleItemCount + firstVisibleItemPosition >= totalItemCount) && firstVisibleItemPosition > 0) {
                    // Example: perPage 10, page 1 and ten rows held give 10 >= 10; when 5 visible
                    // children plus first position 5 reach the 10 items, page becomes 2. If that
                    // page brings 4 rows, 14 < 20 and no further scroll request is made.
                    page++;
                    AppLog.e("List", "onScrollCalled " + page);
                    loadJobs();
                }
            }
        });
    }

    @Override
    public void showJobList(JobListRes jobListData) {
        AppLog.e("MyBidList Set:", "Called");
        loading = false;
        // On success page 1 replaces the rows and later pages append them; the empty view shows
        // only when the whole list, not just this page, is empty.
        if (jobListData.isStatus()) {

            if (page == 1) {
                jobs.clear();
                jobs.addAll(jobListData.getJobList());
            } else {
                jobs.addAll(jobListData.getJobList());
            }
            if (jobs.size() == 0) {
                tvEmpty.setVisibility(View.VISIBLE);
                rvJobs.setVisibility(View.GONE);
            } else {
                tvEmpty.setVisibility(View.GONE);
                rvJobs.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();

        } else {
            // On failure the first page clears the rows and shows the empty view. A later page
            // keeps the rows already shown; since page was already raised, jobs.size() stays below
            // page * perPage and scrolling requests nothing more.
            if (page == 1) {
                jobs.clear();
                tvEmpty.setVisibility(View.VISIBLE);
                rvJobs.setVisibility(View.GONE);
            } else {
                tvEmpty.setVisibility(View.GONE);
                rvJobs.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showError(String errorMessage) {
        // Clears loading so a later scroll may request again; page keeps its value.
        loading = false;
        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Either spinner restarts paging at page 1 with the new filter pair.
        switch (adapterView.getId()) {
            case R.id.spCategory:
                page = 1;
                loadJobs();
                break;
            case R.id.spFilter:
                page = 1;
                loadJobs();
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void showMessage(String message) {
        // Toasts the presenter's message, then reloads using the current page value without
        // resetting it to 1.
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        loadJobs();
    }

    public void loadJobs() {
        // Returns before loading is set when isOnlineAndShowDialog reports false; a page already
        // raised by the scroll listener stays raised.
        if (!isOnlineAndShowDialog(null)) return;
        loading = true;
        JobListReq jobListReq = new JobListReq();;
        // Position 0 is the "All" entry and is sent as category 0.
        if (spCategory.getSelectedItemPosition() == 0) {
            jobListReq.setCategoryID(0);
        } else {
            jobListReq.setCategoryID(getSelectedCategoryId());
        }
        jobListReq.setPage(page);
        jobListReq.setPerpage(perPage);
        if (spFilter.getSelectedItemPosition() == 0) {
            jobListReq.setPreferredID(0);
        } else {
            // Spinner item n maps to preferredTimes entry n - 1, because "All" sits at position 0.
            jobListReq.setPreferredID(preferredTimes.get(spFilter.getSelectedItemPosition() - 1).getPreferredTimeId());
        }
        // Integer.parseInt throws NumberFormatException unless the stored USER_ID is a decimal
        // integer string.
        jobListReq.setUserID(Integer.parseInt(appPreference.getString("USER_ID")));
        presenter.loadBidList(jobListReq);
    }

    /**
     * Maps the selected label back to an id by case-insensitive name match over all categories;
     * the last match wins, and -1 comes back when no name matches.
     */
    private int getSelectedCategoryId() {
        String category = spCategory.getSelectedItem().toString();
        int categoryId = -1;
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getCategoryName().equalsIgnoreCase(category)) {
                categoryId = categories.get(i).getCategoryId();
            }
        }
        return categoryId;
    }

    @Override
    public void onJobDetailClick(JobListRes.JobDetail jobDetail) {
        // Opens JobDetail in history mode under request code 1, so a result carrying add_bid
        // reloads page 1.
        Intent intent = new Intent(getContext(), JobDetail.class);
        Bundle bundle = new Bundle();

        bundle.putInt("id", jobDetail.getRequestID());
        bundle.putBoolean("history", true);
        bundle.putInt("isDelivery", jobDetail.getIsdelivery());
        bundle.putInt("pos", position);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onBidDetailClick(JobListRes.JobDetail jobDetail) {
        Intent intent = new Intent(getContext(), AddBid.class);
        Bundle bundle = new Bundle();
        // AddBid receives the row's toString() text under "data".
        bundle.putString("data", jobDetail.toString());
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onFeedbackClick(JobListRes.JobDetail jobDetail) {

    }

    @Override
    public void onCancelBidClick(JobListRes.JobDetail jobDetail) {
        // Confirmation dialog with no title and a transparent window background, so only the
        // layout's own drawing shows.
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirmation_popup);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        tvMsg.setText(getResources().getString(R.string.msg_bid_cancel_confirmation));

        dialog.findViewById(R.id.btnyes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then starts the delete; the No button only dismisses.
                dialog.dismiss();
                cancelBid(jobDetail);
            }
        });

        dialog.findViewById(R.id.btnNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onHideJobClick(JobListRes.JobDetail jobDetail) {

    }

    @Override
    public void onRatingClick(JobListRes.JobDetail jobDetail) {
    }

    @Override
    public void onNameClick(JobListRes.JobDetail job) {
        Bundle bundle = new Bundle();
        // The row's customer id goes under the "providerId" key, together with the request id.
        bundle.putInt("providerId", job.getCustomer_ID());
        bundle.putInt("requestId", job.getRequestID());
        gotoActivity(Chat.class, bundle, false);
    }

    private void cancelBid(JobListRes.JobDetail jobDetail) {
        if (!isOnlineAndShowDialog(null)) return;
        // Marks a request as pending, so the scroll listener stays idle until the presenter calls
        // back.
        loading = true;
        DeleteBidReq deleteBidReq = new DeleteBidReq();
        // Both ids go into DeleteBidReq as strings, unlike the integer user id in JobListReq.
        deleteBidReq.setBid_ID(String.valueOf(jobDetail.getBid_Id()));
        deleteBidReq.setUserID(appPreference.getString("USER_ID"));
        presenter.deleteBid(deleteBidReq);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Compares only the low 16 bits, so request code 1 still matches if the host packs extra
        // bits above them; only a RESULT_OK result with add_bid set to true reloads page 1.
        if ((requestCode & 0xffff) == 1) {
            if (resultCode == Activity.RESULT_OK) {
                boolean isAdd = data.getBooleanExtra("add_bid", false);
                if (isAdd) {
                    AppLog.e("MyBidListFragment", "called jobListFragment");
                    page = 1;
                    loadJobs();
                }
            }
        }
    }

    public void loadSpinners() {
        AppLog.e("selcat", appPreference.getString("provider_category"));
        // Gson parses the stored "provider_category" JSON into the full list used for both the
        // spinner labels and the id lookup.
        categories = new Gson().fromJson(appPreference.getString("provider_category"), new TypeToken<ArrayList<ProviderDetailRes.SelectedCategoryData>>() {
        }.getType());
        AppLog.e("dataList", "dataList Size: " + categories.size());
        final ArrayList<CategoryRes.CategoryData> selectedCategory1 = new Gson().fromJson(appPreference.getString("SELECTED_CATEGORY_JSON"), new TypeToken<ArrayList<CategoryRes.CategoryData>>() {
        }.getType());
        ArrayList<String> categoryName = new ArrayList<>();
        // "All" is item 0, followed in stored order by only those categories whose isSelected
        // equals 1.
        categoryName.add("All");
        try {
            for (int i = 0; i < categories.size(); i++) {
                if (categories.get(i).getIsSelected() == 1) {
                    categoryName.add(categories.get(i).getCategoryName());
                }
            }
        } catch (Exception e) {

        }

        AppLog.e("CatSize", (categoryName.size() + " "));
        ArrayAdapter<String> adapterCat = new ArrayAdapter<>(activity, R.layout.item_spinner, R.id.tvItem, categoryName);
        spCategory.setAdapter(adapterCat);
        spCategory.setSelected(false);
        // Starts on "All" without animation, before the listener is attached.
        spCategory.setSelection(0, false);
        spCategory.setOnItemSelectedListener(this);

        preferredTimes = new Gson().fromJson(appPreference.getString("PREFERRED_TIME"), new TypeToken<ArrayList<CategoryRes.PreferredTime>>(){}.getType());
        // One slot more than preferredTimes, for the leading "All".
        String preferredTimeArr[] = new String[preferredTimes.size() + 1];
        preferredTimeArr[0] = "All";
        try {
            for (int i = 0; i < preferredTimes.size(); i++) {
                // Each label joins tokens 1 to 4 of the space-split time text and drops token 0. A
                // text with fewer than five tokens throws and ends the loop, and the remaining
                // slots stay null.
                String tempArray[] = preferredTimes.get(i).getPreferredTime().split(" ");
                preferredTimeArr[i + 1] = "" + tempArray[1] + " " + tempArray[2] + " " + tempArray[3] + " " + tempArray[4];
            }
        } catch (Exception e) {

        }

        ArrayAdapter<String> adapterFil = new ArrayAdapter<>(activity, R.layout.item_spinner_white, R.id.tvItem, preferredTimeArr);
        spFilter.setAdapter(adapterFil);
        spFilter.setSelected(false);
        spFilter.setSelection(0, false);
        spFilter.setOnItemSelectedListener(this);
    }
}
