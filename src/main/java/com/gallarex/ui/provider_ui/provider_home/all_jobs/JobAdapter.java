/*
 * Shows job records in a RecyclerView for one of several list kinds chosen at construction.
 * onBindViewHolder picks which row sections and buttons are visible from listType. bindJobItem
 * then fills text, rating, image and price from the job at that position. Because rows are
 * recycled, both steps set visibility again on each bind. Viewholder finds its views through
 * ButterKnife and turns taps into calls on the JobActionListener, passing the job at the holder's
 * current adapter position. The jobs list is stored by reference, so the caller that changes it
 * must notify the adapter.
 */
package com.gallarex.ui.provider_ui.provider_home.all_jobs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.gallarex.R;
import com.gallarex.models.jobRequest.JobListRes;
import com.gallarex.utils.AppDialog;
import com.gallarex.utils.AppLog;
import com.gallarex.utils.Utils;

import java.util.ArrayList;

public class JobAdapter extends RecyclerView.Adapter<JobAdapter.Viewholder> {

    /**
     * Selects the row layout: 2, 3 and 4 have their own cases, while 1 and any other value use the
     * default branch. It is also read by bindJobItem and by the Viewholder constructor.
     */
    int listType = 1;
    ArrayList<JobListRes.JobDetail> jobs;

    /**
     * Taken from the parent in onCreateViewHolder and used by bindJobItem and the hide dialog, so
     * it is set only once a holder has been created.
     */
    Context context;
    JobActionListener listener;

    public JobAdapter(int jobListType, ArrayList<JobListRes.JobDetail> jobs, JobActionListener listener) {
        this.listType = jobListType;
        this.jobs = jobs;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_job_list, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {
        // Every case sets the same group of views, so a recycled row shows nothing left over from
        // another state. Default is written first but still only catches values other than 2, 3
        // and 4.
        switch (listType) {
            default:
                holder.view2.setVisibility(View.INVISIBLE);
                holder.tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.llBidDetail.setVisibility(View.GONE);
                // For listType 1, bindJobItem afterwards chooses between llRating and llNoRating
                // from the review count, overriding this.
                holder.llRating.setVisibility(View.VISIBLE);
                holder.btnJobDetail.setTextAppearance(context, R.style.ListButton);
                holder.btnJobDetail.setVisibility(View.VISIBLE);
                holder.btnJobDetail1.setVisibility(View.GONE);
                holder.llPFeedback.setVisibility(View.GONE);
                holder.tvNotInterested.setVisibility(View.VISIBLE);
                holder.btnCancelBid.setVisibility(View.GONE);
                holder.llMiddle.setVisibility(View.VISIBLE);

                bindJobItem(holder, position);
                break;

            // Case 2 shows the bid details and cancel button, hides the rating, and shows the name
            // without an icon.
            case 2:
                holder.llMiddle.setVisibility(View.VISIBLE);
                holder.view2.setVisibility(View.VISIBLE);
                holder.tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.llBidDetail.setVisibility(View.VISIBLE);
                holder.llRating.setVisibility(View.GONE);
                holder.btnJobDetail.setVisibility(View.GONE);
                holder.btnJobDetail1.setVisibility(View.VISIBLE);
                holder.llPFeedback.setVisibility(View.GONE);
                holder.tvNotInterested.setVisibility(View.GONE);
                holder.btnCancelBid.setVisibility(View.VISIBLE);
                bindJobItem(holder, position);


                break;
            // Case 3 matches case 2, except the name gets a chat icon on its right and there is no
            // cancel button. In this list and in list 4 the name is also tappable.
            case 3:
                holder.llMiddle.setVisibility(View.VISIBLE);
                holder.view2.setVisibility(View.VISIBLE);
                holder.tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_chat, 0);
                holder.llBidDetail.setVisibility(View.VISIBLE);
                holder.llRating.setVisibility(View.GONE);
                holder.btnJobDetail.setVisibility(View.GONE);
                holder.btnJobDetail1.setVisibility(View.VISIBLE);
                holder.llPFeedback.setVisibility(View.GONE);
                holder.tvNotInterested.setVisibility(View.GONE);
                holder.btnCancelBid.setVisibility(View.GONE);
                bindJobItem(holder, position);

                break;
            // Case 4 replaces the bid details with the feedback section.
            case 4:
                holder.llMiddle.setVisibility(View.VISIBLE);
                holder.view2.setVisibility(View.VISIBLE);
                holder.tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_chat, 0);
                holder.llBidDetail.setVisibility(View.GONE);
                holder.llRating.setVisibility(View.GONE);
                holder.btnJobDetail.setVisibility(View.GONE);
                holder.btnJobDetail1.setVisibility(View.VISIBLE);
                holder.llPFeedback.setVisibility(View.VISIBLE);
                holder.tvNotInterested.setVisibility(View.GONE);
                holder.btnCancelBid.setVisibility(View.GONE);
                bindJobItem(holder, position);

                break;
        }

    }

    private void bindJobItem(Viewholder holder, int position) {
        AppLog.e("JobAdapter: ", "" + listType);
        // position comes from the RecyclerView and indexes jobs directly, so the list must still
        // hold the items the adapter last reported.
        final JobListRes.JobDetail job = jobs.get(position);
        AppLog.e("TAG","IsDelivery: " + job.getIsdelivery());
        // Values other than 0 or 1 leave the three button labels as the previous bind set them.
        if(job.getIsdelivery() == 1){
            holder.btnJobDetail.setText(context.getResources().getString(R.string.lbl_order_details));
            holder.btnJobDetail1.setText(context.getResources().getString(R.string.lbl_order_details));
            holder.btnCancelBid.setText("Delete Rate");
        }else if(job.getIsdelivery()==0){
            holder.btnJobDetail.setText(context.getResources().getString(R.string.lbl_job_details));
            holder.btnJobDetail1.setText(context.getResources().getString(R.string.lbl_job_details));
            holder.btnCancelBid.setText(context.getResources().getString(R.string.lbl_cancelbid));
        }
        holder.tvName.setText(job.getUserName());
        holder.tvCatName.setText(job.getCategoryName());
        // A null rating leaves the bar showing whatever it last held.
        if (job.getAverageRating() != null) {
            holder.ratingBarBidUser.setRating(job.getAverageRating());

        }
        // The non-short-circuit & evaluates both sides, which has no effect here because neither
        // side has side effects. For example, listType 1 with 7 reviews shows llRating with "(7)",
        // and listType 1 with 0 reviews shows llNoRating.
        if (job.getNoOfReview() != null & listType == 1) {
            if (job.getNoOfReview() == 0) {
                holder.llNoRating.setVisibility(View.VISIBLE);
                holder.llRating.setVisibility(View.GONE);
            } else {
                holder.llRating.setVisibility(View.VISIBLE);
                holder.llNoRating.setVisibility(View.GONE);
                holder.tvReviews.setText("(" + job.getNoOfReview() + ")");
            }

        } else {
            // A null review count in list 1 counts as no reviews; every other list hides both
            // rating layouts.
            if (listType == 1) {
                holder.llNoRating.setVisibility(View.VISIBLE);
                holder.llRating.setVisibility(View.GONE);
            } else {
                holder.llNoRating.setVisibility(View.GONE);
                holder.llRating.setVisibility(View.GONE);
            }
        }
        holder.tvDate.setText(job.getRequestDate());
        // Only the first space-separated word is shown; for example, "Evening Shift" becomes
        // "Evening".
        String[] str = job.getPreferredName().split(" ");
        holder.tvTime.setText(str[0]);
        holder.tvProperty.setText(job.getPropertyName());
        try {
            // The image target is 50 dp converted to pixels for this screen, so Glide loads a
            // square of that size.
            int size = Utils.dpToPx(context.getResources().getDisplayMetrics(), 50);
            BaseRequestOptions<RequestOptions> options = new RequestOptions();
            options.placeholder(R.drawable.app_icon);
            options.override(size, size);
            // Any exception while building or starting the request is caught and ignored, so the
            // rest of the row still binds.
            Glide.with(context).load(job.getUserImage()).apply(options).into(holder.imgBidUser);
        } catch (Exception e) {
        }

        // A null flag leaves the feedback button's visibility as it was.
        if (job.getIsFeedbackGiven() != null) {
            if (job.getIsFeedbackGiven() == 1) {
                holder.btnFeedback.setVisibility(View.GONE);

            } else {
                holder.btnFeedback.setVisibility(View.VISIBLE);
            }
        }
        // Both price fields get the same text: the currency string, a space, then the price, so
        // 250 appears right after the currency label. A null price leaves both fields unchanged.
        if (job.getBid_Price() != null) {
            holder.tvBidPrice.setText(context.getString(R.string.currency) + " " + job.getBid_Price());
            holder.tvPaid.setText(context.getString(R.string.currency) + " " + job.getBid_Price());
        }
    }

    @Override
    public int getItemCount() {
        // Reads the live size of the list the caller passed in.
        return jobs.size();
    }

    /**
     * Non-static so it can read listType, jobs, listener and context from the adapter.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.llMiddle)
        LinearLayout llMiddle;
        @BindView(R.id.llPFeedback)
        LinearLayout llPFeedback;
        @BindView(R.id.view2)
        View view2;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.llBidDetail)
        LinearLayout llBidDetail;
        @BindView(R.id.btnBidDetail)
        Button btnBidDetail;
        @BindView(R.id.btnJobDetail)
        Button btnJobDetail;
        @BindView(R.id.btnJobDetail1)
        Button btnJobDetail1;
        @BindView(R.id.imgBidUser)
        ImageView imgBidUser;
        @BindView(R.id.tvCatName)
        TextView tvCatName;
        @BindView(R.id.tvReviews)
        TextView tvReviews;
        @BindView(R.id.ratingBarBidUser)
        AppCompatRatingBar ratingBarBidUser;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvProperty)
        TextView tvProperty;
        @BindView(R.id.tvBidPrice)
        TextView tvBidPrice;
        @BindView(R.id.btnFeedback)
        Button btnFeedback;
        @BindView(R.id.btnCancelBid)
        Button btnCancelBid;
        @BindView(R.id.tvPaid)
        TextView tvPaid;
        @BindView(R.id.llRating)
        LinearLayout llRating;
        @BindView(R.id.llNoRating)
        LinearLayout llNoRating;
        @BindView(R.id.tv_notinterested)
        TextView tvNotInterested;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only lists 3 and 4 make the name tappable. tvName is not in the @OnClick set, so in
            // other lists taps on it do nothing.
            if (listType == 3 || listType == 4) {
                tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // NO_POSITION means the row is being removed or the data changed before
                        // layout caught up; returning here avoids indexing jobs with -1.
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        listener.onNameClick(jobs.get(getAdapterPosition()));

                    }
                });
            }
        }

        /**
         * These ids match the listeners attached in JobAdapter$Viewholder_ViewBinding. The switch
         * below sends each one to its listener method.
         */
        @OnClick({R.id.btnBidDetail, R.id.btnCancelBid, R.id.btnJobDetail1, R.id.llRating, R.id.btnJobDetail, R.id.btnFeedback, R.id.tv_notinterested})
        public void onClick(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (view.getId()) {
                case R.id.llRating:
                    listener.onRatingClick(jobs.get(getAdapterPosition()));
                    break;
                case R.id.btnBidDetail:
                    listener.onBidDetailClick(jobs.get(getAdapterPosition()));
                    break;
                case R.id.btnJobDetail:
                // Both detail buttons lead to the same callback.
                case R.id.btnJobDetail1:
                    listener.onJobDetailClick(jobs.get(getAdapterPosition()));
                    break;
                case R.id.btnFeedback:
                    listener.onFeedbackClick(jobs.get(getAdapterPosition()));
                    break;
                case R.id.btnCancelBid:
                    listener.onCancelBidClick(jobs.get(getAdapterPosition()));
                    break;
                case R.id.tv_notinterested:
                    // Hiding asks for confirmation first, and the listener is called only when OK
                    // is tapped.
                    AppDialog.showConfirmDialog(context, "Are you sure you want to Hide Job??", new AppDialog.AppDialogListener() {
                            @Override
                            public void onOkClick(DialogInterface dialogInterface) {
                                // The position is read again on OK because the list may have
                                // changed while the dialog was open.
                                int position = getAdapterPosition();
                                if (position == RecyclerView.NO_POSITION) {
                                    return;
                                }
                                listener.onHideJobClick(jobs.get(position));
                            }
                        });
                    break;

            }
        }
    }

    /**
     * Implemented by the hosting screen. Every call from the holder passes the JobDetail of the
     * tapped row rather than a position.
     */
    public interface JobActionListener {
        void onRatingClick(JobListRes.JobDetail job);
        void onHideJobClick(JobListRes.JobDetail job);

        void onBidDetailClick(JobListRes.JobDetail job);

        void onCancelBidClick(JobListRes.JobDetail job);

        void onJobDetailClick(JobListRes.JobDetail job);

        void onFeedbackClick(JobListRes.JobDetail job);

        /**
         * Called only from lists 3 and 4, where the name is tappable.
         */
        void onNameClick(JobListRes.JobDetail job);
    }
}
