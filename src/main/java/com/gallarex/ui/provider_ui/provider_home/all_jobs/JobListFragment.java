/*
 * Shows a provider's open jobs, or past jobs when the "history" argument is true, in a paged list
 * filtered by category and preferred time. Spinner changes, scrolling near the end and presenter
 * messages all go through loadJobs or loadHistoryJobs. These build a JobListReq from the spinner
 * positions and the shared page counter and hand it to AllJobPresenter. The presenter answers
 * through showJobList, showMessage or showError. The jobs list is shared with JobAdapter and is
 * changed in place, so the adapter only needs a refresh notice. onCreateView must read arguments,
 * build the spinners and create the adapter before the first load.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gallarex.R;
import com.gallarex.models.bid.provider.NotInterestedReq;
import com.gallarex.models.home.CategoryRes;
import com.gallarex.models.home.ProviderDetailRes;
import com.gallarex.models.jobRequest.JobListReq;
import com.gallarex.models.jobRequest.JobListRes;
import com.gallarex.ui.BaseFragment;
import com.gallarex.ui.bid.Review;
import com.gallarex.ui.chat.Chat;
import com.gallarex.ui.provider_ui.job_details.JobDetail;
import com.gallarex.ui.provider_ui.provider_feedback.ProviderFeedback;
import com.gallarex.ui.provider_ui.provider_history.ProviderHistory;
import com.gallarex.ui.provider_ui.provider_request.ProviderRequest;
import com.gallarex.utils.AppLog;

import java.util.ArrayList;

public class JobListFragment extends BaseFragment implements AllJobView, AdapterView.OnItemSelectedListener, JobAdapter.JobActionListener {
    /**
     * Created in readArguments; every load and the hide action go through it, so it must exist
     * before the first request.
     */
    AllJobPresenter presenter;
    private View rootView;
    /**
     * Tab index passed to JobAdapter; it stays 1 unless the "pos" argument is given.
     */
    int position = 1;
    JobAdapter adapter;
    boolean isHistory;
    @BindView(R.id.spCategory)
    Spinner spCategory;
    @BindView(R.id.spFilter)
    Spinner spFilter;
    @BindView(R.id.rvJobs)
    RecyclerView rvJobs;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    private ArrayList<CategoryRes.PreferredTime> preferredTimes = new ArrayList<>();
    /**
     * Owned by this fragment and handed to the adapter by reference, so entries are cleared and
     * added in place instead of replacing the list.
     */
    private ArrayList<JobListRes.JobDetail> jobs = new ArrayList<>();
    ArrayList<ProviderDetailRes.SelectedCategoryData> categories = new ArrayList<>();
    /**
     * Page to request next; reset to 1 on any reload from the top, and also rewritten by the
     * scroll listener.
     */
    public int page = 1;
    int perPage = 10;
    /**
     * Set true when a request is built and cleared in showJobList; while true, scrolling requests
     * no further page.
     */
    boolean isLoading = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_job_list, container, false);
        ButterKnife.bind(this, rootView);
        // Arguments come first because isHistory picks the load method and the presenter is
        // created there.
        readArguments();
        // Spinners must be filled before loading, since the request reads their selected positions
        // and preferredTimes.
        setupSpinners();
        setupRecyclerView();
        if (!isHistory) {
            loadJobs();
        } else {
            loadHistoryJobs();
        }
        return rootView;
    }

    private void setupRecyclerView() {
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

                boolean loadMore = dy > 0;
                // Paging stops once page is no longer below perPage, so with perPage 10 the scroll
                // listener never asks beyond page 10.
                loadMore &= perPage > page;

                if (!isLoading && loadMore) {
                    // derive the current page from the items already loaded, 10 per page
                    int totalItems = recyclerView.getAdapter().getItemCount();
                    if (totalItems < 10) {
                        page = 1;
                    } else {
                        // Integer division of the loaded count: 25 items gives page 2, which the
                        // increment below turns into 3.
                        page = totalItems / 10;
                    }

                    // Loads only when the last visible row reaches the item count and the list has
                    // scrolled off its first row, so a short list that fits on screen never pages.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition > 0) {
                        page++;
                        AppLog.e("List", "onScrollCalled " + page);
                        if (!isHistory) {
                            loadJobs();
                        } else {
                            loadHistoryJobs();
                        }
                    }
                }
            }
        });
    }

    /**
     * Public so other code can trigger a reload; it uses whatever page value is current at the
     * time of the call.
     */
    public void loadJobs() {
        if (!isOnlineAndShowDialog(null)) {
            return;
        }
        isLoading = true;
        JobListReq jobListReq = new JobListReq();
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
            // Spinner index i maps to preferredTimes[i - 1] because index 0 is the added "All"
            // label.
            jobListReq.setPreferredID(
                    preferredTimes.get(spFilter.getSelectedItemPosition() - 1).getPreferredTimeId());
        }
        // The stored user id is parsed as an int here but sent as a string in markNotInterested.
        jobListReq.setUserID(Integer.parseInt(appPreference.getString("USER_ID")));
        presenter.loadAllJobs(jobListReq);
    }

    private void loadHistoryJobs() {
        if (!isOnlineAndShowDialog(null)) {
            return;
        }
        isLoading= true;
        JobListReq jobListReq = new JobListReq();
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
            jobListReq.setPreferredID(
                    preferredTimes.get(spFilter.getSelectedItemPosition() - 1).getPreferredTimeId());
        }
        jobListReq.setUserID(Integer.parseInt(appPreference.getString("USER_ID")));

        // Builds the same request as loadJobs but sends it through loadJobHistory.
        presenter.loadJobHistory(jobListReq);

    }

    /**
     * Sends the job's request id as the post id; the presenter's reply reaches showMessage, which
     * reloads the list from page 1.
     */
    private void markNotInterested(JobListRes.JobDetail jobDetail) {
        if (!isOnlineAndShowDialog(null)) {
            return;
        }
        isLoading = true;
        NotInterestedReq req = new NotInterestedReq();
        req.setPost_ID(String.valueOf(jobDetail.getRequestID()));

        req.setUserID(appPreference.getString("USER_ID"));
        presenter.removeNotInterested(req);
    }

    /**
     * Matches the spinner label to a category name ignoring case, and keeps the last match if
     * names repeat. Returns -1 when nothing matches.
     */
    private int getSelectedCategoryId() {
        int catId = -1;
        String selCateName = spCategory.getSelectedItem().toString();
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getCategoryName().equalsIgnoreCase(selCateName)) {
                catId = categories.get(i).getCategoryId();
            }
        }
        return catId;
    }

    private void readArguments() {
        if (getArguments() != null) {
            // Defaults apply when a key is missing; with no arguments at all, position stays 1 and
            // isHistory stays false.
            position = getArguments().getInt("pos", 1);
            isHistory = getArguments().getBoolean("history", false);
        }
        AppLog.e("JobListFragment", "pos : " + position);
        presenter = new AllJobPresenter(this);
    }

    @Override
    public void onBidDetailClick(JobListRes.JobDetail jobDetail) {
    }

    @Override
    public void onCancelBidClick(JobListRes.JobDetail jobDetail) {

    }

    /**
     * Opens the feedback screen only when no feedback has been given yet. Request code 2 is
     * handled in onActivityResult.
     */
    @Override
    public void onFeedbackClick(JobListRes.JobDetail jobDetail) {
        if (jobDetail.getIsFeedbackGiven() == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("requestId", jobDetail.getRequestID());
            bundle.putInt("customerId", jobDetail.getCustomer_ID());
            Intent intent = new Intent(getContext(), ProviderFeedback.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 2);
        }

    }

    @Override
    public void onRatingClick(JobListRes.JobDetail jobDetail) {
        Bundle bundle = new Bundle();
        // The customer's id is passed under the key "providerId".
        bundle.putInt("providerId", jobDetail.getCustomer_ID());
        gotoActivity(Review.class, bundle, false);

    }

    @Override
    public void onJobDetailClick(JobListRes.JobDetail jobDetail) {
        Intent intent = new Intent(getContext(), JobDetail.class);

        Bundle bundle = new Bundle();
        bundle.putInt("id", jobDetail.getRequestID());
        bundle.putInt("isDelivery", jobDetail.getIsdelivery());
        bundle.putBoolean("history", isHistory);
        intent.putExtras(bundle);
        // Request code 11 lets onActivityResult switch tabs after a bid is added on the detail
        // screen.
        startActivityForResult(intent, 11);
    }

    @Override
    public void onNameClick(JobListRes.JobDetail jobDetail) {
        Bundle bundle = new Bundle();
        bundle.putInt("providerId", jobDetail.getCustomer_ID());
        bundle.putInt("requestId", jobDetail.getRequestID());
        bundle.putString("name", jobDetail.getUserName());
        bundle.putString("image", jobDetail.getUserImage());
        gotoActivity(Chat.class, bundle, false);
    }

    @Override
    public void onHideJobClick(JobListRes.JobDetail jobDetail) {
        markNotInterested(jobDetail);
    }

    /**
     * The message text is not displayed; any message from the presenter resets to page 1 and
     * reloads the current list.
     */
    @Override
    public void showMessage(String msg) {
        page = 1;
        if (!isHistory) {
            loadJobs();
        } else {
            loadHistoryJobs();
        }

    }

    @Override
    public void showJobList(JobListRes jobListRes) {
        AppLog.e("JoBList Set:", "Called");
        isLoading = false;
        if (jobListRes.isStatus()) {
            // An unverified account on the open-jobs list closes the host activity and opens
            // ProviderRequest with "notVerified" set. The method returns before touching the list.
            if (jobListRes.getIsVerified() == 0 & !isHistory) {
                getActivity().finish();
                Intent intent = new Intent(getContext(), ProviderRequest.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("notVerified", true);
                startActivity(intent);
                return;
            }
            appPreference.set("User_is_provider", 1);
            // Page 1 replaces the list; later pages append, so results of a new filter never mix
            // with old rows.
            if (page == 1) {
                jobs.clear();
                jobs.addAll(jobListRes.getJobList());
            } else {
                jobs.addAll(jobListRes.getJobList());
            }
            // An empty result swaps the list for tvEmpty showing the server's message.
            if (jobs.size() == 0) {
                tvEmpty.setText(jobListRes.getMsg());
                tvEmpty.setVisibility(View.VISIBLE);
                rvJobs.setVisibility(View.GONE);
            } else {
                tvEmpty.setVisibility(View.GONE);
                rvJobs.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();

        } else {
            // A failed first page clears the data and shows the empty view; a failed later page
            // keeps the rows already shown.
            if (page == 1) {
                jobs.clear();
                tvEmpty.setVisibility(View.VISIBLE);
                rvJobs.setVisibility(View.GONE);
            } else {
                tvEmpty.setVisibility(View.GONE);
                rvJobs.setVisibility(View.VISIBLE);
            }
        }

        if (jobListRes.getWinnerNumber() != null && !jobListRes.getWinnerNumber().equalsIgnoreCase("")) {
            // The "winner_shown" preference limits the dialog to one showing for as long as that
            // flag stays set.
            if (!appPreference.getBoolean("winner_shown", false)) {
                appPreference.set("winner_shown", true);
                showWinnerDialog(jobListRes.getWinnerNumber(), jobListRes.getWinnerAmount());
            }

        }
    }


    @Override
    public void showError(String err) {
        Toast.makeText(getActivity(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        switch (adapterView.getId()) {
            case R.id.spCategory:
                page = 1;
                if (!isHistory) {
                    loadJobs();
                } else {
                    loadHistoryJobs();
                }
                break;
            case R.id.spFilter:
                page = 1;
                if (!isHistory) {
                    loadJobs();
                } else {
                    loadHistoryJobs();
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode1, Intent data) {

        super.onActivityResult(requestCode, resultCode1, data);
        // Only the low 16 bits of requestCode are kept, so the switch matches the plain codes 2
        // and 11 used when starting the screens.
        int resultCode = requestCode & 0xFFFF;
        AppLog.e("JobListFragment", "JObList On Activity Result " + resultCode);
        switch (resultCode) {
            case 2:
                if (resultCode1 == Activity.RESULT_OK) {
                    if (data.getBooleanExtra("feedback_provided", false)) {
                        if (getActivity() instanceof ProviderHistory) {
                            // When hosted by ProviderHistory, the fragment in R.id.fragment
                            // reloads its history with its own current page.
                            JobListFragment jobListFragment = (JobListFragment) ((ProviderHistory) getActivity()).getSupportFragmentManager().findFragmentById(R.id.fragment);
                            jobListFragment.loadHistoryJobs();
                        }
                    }
                }
                break;
            case 11:
                AppLog.e("JobListFragment", "REsult from Job  detail");
                if (resultCode1 == Activity.RESULT_OK) {
                    boolean isAddBid = data.getBooleanExtra("add_bid", false);
                    AppLog.e("JobListFragment", "isAddBid: " + isAddBid);
                    if (isAddBid) {
                        // The parent holds the tab pager; on a new bid it moves to tab 1. A
                        // missing parent is only logged.
                        AllJobsFragment jobsFragment = (AllJobsFragment) getParentFragment();
                        if (jobsFragment != null) {
                            jobsFragment.viewPager.setCurrentItem(1);
                        } else {
                            AppLog.e("JobListFragment", "All Job  Frag NUll");
                        }
                        AppLog.e("JobListFragment", "called jobListFragment");
                    }
                } else {
                    AppLog.e("JobListFragment", "Result code error");
                }
                break;
        }
    }

    public void setupSpinners() {
        AppLog.e("selcat", appPreference.getString("provider_category"));
        // Categories come from JSON stored in preferences; getSelectedCategoryId later maps
        // spinner labels back to ids through this list.
        categories = new Gson().fromJson(appPreference.getString("provider_category"), new TypeToken<ArrayList<ProviderDetailRes.SelectedCategoryData>>() {
        }.getType());
        if (categories != null) {
            AppLog.e("dataList", "dataList Size: " + categories.size());
        }
        ArrayList<CategoryRes.CategoryData> providerCategories =
                new Gson().fromJson(appPreference.getString("SELECTED_CATEGORY_JSON"),
                        new TypeToken<ArrayList<CategoryRes.CategoryData>>() {
                        }.getType());
        ArrayList<String> catNames = new ArrayList<>();
        catNames.add("All");
        // The list opens with "All" and adds only categories with isSelected == 1. If categories
        // is null, the exception ends the loop and only "All" remains.
        for (int j = 0; ; j++) {
            try {
                if (j >= categories.size()) {
                    break;
                }
                if (categories.get(j).getIsSelected() == 1) {
                    catNames.add(categories.get(j).getCategoryName());
                }
            } catch (Exception e) {
                break;
            }
        }
        AppLog.e("CatSize", catNames.size() + " ");
        ArrayAdapter<String> adapterCat = new ArrayAdapter<>(activity, R.layout.item_spinner,
                R.id.tvItem, catNames);
        spCategory.setAdapter(adapterCat);
        spCategory.setSelected(false);
        // The selection is set to "All" without animation before the listener is attached.
        spCategory.setSelection(0, false);
        spCategory.setOnItemSelectedListener(this);

        preferredTimes = new Gson().fromJson(appPreference.getString("PREFERRED_TIME"),
                new TypeToken<ArrayList<CategoryRes.PreferredTime>>() {
                }.getType());

        AppLog.e("JobListFragment", "Prefeered List: " + preferredTimes.size());
        // One slot longer than preferredTimes so index 0 can hold "All" and each time sits one
        // position later.
        String[] preferredTime = new String[preferredTimes.size() + 1];
        preferredTime[0] = "All";
        for (int j = 0; j < preferredTimes.size(); j++) {
            String ptime = preferredTimes.get(j).getPreferredTime();
            try {
                // Each label keeps words 1 to 4 of the stored text and drops word 0, so "w a b c d
                // e" becomes "a b c d". A text with fewer than five words is shown whole.
                String[] times = ptime.split(" ");
                preferredTime[j + 1] =
                        times[1] + " " + times[2] + " " + times[3] + " " + times[4];
            } catch (Exception e) {
                // The fallback also turns a null text into an empty label.
                preferredTime[j + 1] = ptime == null ? "" : ptime;
            }
        }
        ArrayAdapter<String> adapterTime = new ArrayAdapter<>(activity, R.layout.item_spinner_white,
                R.id.tvItem, preferredTime);
        spFilter.setAdapter(adapterTime);
        spFilter.setSelected(false);
        spFilter.setSelection(0, false);
        spFilter.setOnItemSelectedListener(this);
    }

    public void showWinnerDialog(String winnerNumber, String amount) {
        // The dialog is not cancelable and closes only from tv_close. The transparent window
        // background lets the layout draw its own shape.
        Dialog winnerDialog = new Dialog(getActivity());
        winnerDialog.setContentView(R.layout.dialog_winner);
        winnerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        winnerDialog.setCancelable(false);
        TextView tvWinnerNumber = winnerDialog.findViewById(R.id.tv_winner_number);
        tvWinnerNumber.setText(winnerNumber);
        winnerDialog.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (winnerDialog != null)
                    winnerDialog.cancel();
            }
        });
        winnerDialog.show();
    }

}
