/*
 * Read-only preview of a service post, built from a PostServiceReq passed in the fragment
 * arguments under "postData". onCreateView inflates fragment_job_detail, binds the views, creates
 * a PostServicePresenter and fills the labels from the request. Pressing the bid button sends the
 * same request through presenter.createPost, but only when online. When the host is a Service
 * activity, success clears its back stack and shows its thank-you screen. Tapping a photo opens
 * ViewImage with that path.
 */
package com.gallarex.ui.post_service;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallarex.R;
import com.gallarex.models.BaseRes;
import com.gallarex.models.jobRequest.JobDetailRes;
import com.gallarex.models.post_service.PostServiceReq;
import com.gallarex.models.post_service.PostServiceRes;
import com.gallarex.models.profile.ProfileDetailRes;
import com.gallarex.ui.BaseFragment;
import com.gallarex.ui.ViewImage.ViewImage;
import com.gallarex.utils.Utils;

import java.util.ArrayList;

public class PostServiceViewFragment extends BaseFragment implements PostServiceView, View.OnClickListener, LocalImageAdapter.ImageSelectListener {

    @BindView(R.id.rvWorkPhotos)
    RecyclerView rvWorkPhotos;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.ratingbar)
    AppCompatRatingBar ratingbar;
    @BindView(R.id.tvReviews)
    TextView tvReviews;
    @BindView(R.id.tvCatName)
    TextView tvCatName;
    @BindView(R.id.tvProperty)
    TextView tvProperty;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvWorkDetailsLbl)
    TextView tvWorkDetailsLbl;
    @BindView(R.id.tvWorkLocationLbl)
    TextView tvWorkLocationLbl;
    @BindView(R.id.llDelivery)
    LinearLayout llDelivery;
    @BindView(R.id.viewDelivery)
    View viewDelivery;
    @BindView(R.id.tvDetails)
    TextView tvDetails;
    @BindView(R.id.btnBid)
    Button btnBid;
    @BindView(R.id.tvNoRating)
    TextView tvNoRating;
    @BindView(R.id.llRating)
    LinearLayout llRating;
    @BindView(R.id.llImages)
    LinearLayout llImages;
    @BindView(R.id.llUser)
    LinearLayout llUser;
    @BindView(R.id.llPropertyType)
    LinearLayout llPropertyType;
    @BindView(R.id.lblProperty)
    TextView lblProperty;
    /**
     * Given to LocalImageAdapter in setupPhotoList. populateDetails appends the request's images
     * here and then notifies that adapter.
     */
    ArrayList<String> imageUrls = new ArrayList<>();
    PostServicePresenter presenter;
    PostServiceReq postRequest;
    private View rootView;
    LocalImageAdapter photoAdapter;


    /**
     * Uses a horizontal, non-reversed list. activity comes from BaseFragment.
     */
    private void setupPhotoList() {
        rvWorkPhotos.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        photoAdapter = new LocalImageAdapter(this, imageUrls);
        rvWorkPhotos.setAdapter(photoAdapter);
    }

    /**
     * When isOnline() is false, the method returns and no request is made.
     */
    private void submitPost() {
        if (!isOnline()) {
            return;
        }
        presenter.createPost(postRequest);
    }

    private void initViews(View view) {
        // Binding must come first, because every step below reads bound fields.
        ButterKnife.bind(this, view);
        presenter = new PostServicePresenter(this);
        postRequest = (PostServiceReq) getArguments().getSerializable("postData");
        // The adapter is created before populateDetails, which calls notifyDataSetChanged on it.
        setupPhotoList();
        // The button is shown and wired here in code, because the binding class attaches no
        // listener.
        btnBid.setVisibility(View.VISIBLE);
        btnBid.setOnClickListener(this);
        // Without a request in the arguments, the labels and details keep their layout values.
        if (postRequest != null) {
            // A Service host with orderPlaced true relabels the button and both section headings.
            // A Service host with orderPlaced false keeps the layout text. Any other host gets
            // "POST".
            if (getActivity() instanceof Service) {
                if (((Service) getActivity()).orderPlaced) {
                    btnBid.setText("Place Order");
                    tvWorkDetailsLbl.setText("Order Detail");
                    tvWorkLocationLbl.setText("Customer Location");
                }
            } else {
                btnBid.setText("POST");
            }
            populateDetails();
        }
    }

    @Override
    public void onPostSuccess(PostServiceRes res) {
        if (activity instanceof Service) {
            FragmentManager fm = ((Service) activity).getSupportFragmentManager();
            // Pops inclusively from the id of the bottom entry, which empties the whole back
            // stack. getBackStackEntryAt(0) needs at least one entry to exist.
            fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            ((Service) activity).showThankYou(null);
        }
    }


    @Override
    public void onProfileLoaded(ProfileDetailRes res) {

    }

    /**
     * Called by LocalImageAdapter with the tapped image's path, which is passed to ViewImage under
     * the "image" extra.
     */
    @Override
    public void onImageSelected(String imagePath) {
        Intent intent = new Intent(getContext(), ViewImage.class);
        intent.putExtra("image", imagePath);
        startActivity(intent);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onJobDetailLoaded(JobDetailRes response) {

    }

    @Override
    public void onErrorResponse(BaseRes response) {

    }

    /**
     * Only btnBid is handled, and other ids fall through with no effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBid:
                submitPost();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the returned view is added to container by the fragment
        // framework.
        rootView = inflater.inflate(R.layout.fragment_job_detail, container, false);
        initViews(rootView);
        return rootView;
    }


    public void populateDetails() {
        // getIsOther() == 1 switches the row to a title: the label becomes lbl_title and the text
        // becomes getTitle(). Any other value, such as 0, shows getPropertyName() under the
        // layout's own label.
        if (postRequest.getIsOther() == 1) {
            lblProperty.setText(getString(R.string.lbl_title));
            tvProperty.setText(postRequest.getTitle());
        } else
            tvProperty.setText(postRequest.getPropertyName());
        // The user row is always hidden in this preview.
        llUser.setVisibility(View.GONE);
        tvCatName.setText(postRequest.getCategoryName());
        tvDate.setText(Utils.formatDate(postRequest.getRequestDate()));
        tvTime.setText(postRequest.getPreferredName());
        tvAddress.setText(postRequest.getAddress());
        tvDetails.setText(postRequest.getDetails());
        // isDelivery() is a String compared case-insensitively, so "true" or "TRUE" shows the
        // delivery row and its divider. Any other text hides both.
        if (postRequest.isDelivery().equalsIgnoreCase("true")) {
            llDelivery.setVisibility(View.VISIBLE);
            viewDelivery.setVisibility(View.VISIBLE);
        } else {
            llDelivery.setVisibility(View.GONE);
            viewDelivery.setVisibility(View.GONE);
        }
        // The images section is made visible only for a non-empty list. An empty list leaves it at
        // its layout visibility.
        if (postRequest.getImageList().size() != 0) {
            imageUrls.addAll(postRequest.getImageList());
            photoAdapter.notifyDataSetChanged();
            llImages.setVisibility(View.VISIBLE);
        }
    }
}
