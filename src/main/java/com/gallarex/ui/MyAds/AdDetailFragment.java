/*
 * Builds the form for posting a new ad: title, details, a winning price paid daily or hourly, a
 * reach picked from fixed steps, a start and end time, up to four images and an optional video.
 * onCreateView sets things up in a fixed order: view binding and the stored user address, then the
 * image list, the child image picker, and finally the pay rate, S3 keys and range slider from the
 * fragment arguments. Images arrive through onImageSelected into imagePaths. A video is picked,
 * size-checked and uploaded with the argument keys before its URL is kept. Posting runs
 * validateForm and then hands an AddAdReq built from the fields to AdDetailPresenter.
 */
package com.gallarex.ui.MyAds;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.github.florent37.singledateandtimepicker.dialog.DoubleDateAndTimePickerDialog;
import com.google.gson.Gson;
import com.gallarex.R;
import com.gallarex.models.BaseRes;
import com.gallarex.models.login_register.User;
import com.gallarex.models.myads.AddAdReq;
import com.gallarex.models.profile.ProfileDetailRes;
import com.gallarex.ui.Address.SelectAddress;
import com.gallarex.ui.BaseFragment;
import com.gallarex.ui.upload.ImageUploader;
import com.gallarex.ui.upload.S3Helper;
import com.gallarex.utils.AppLog;
import com.gallarex.utils.ImagePickerFragment;
import com.gallarex.utils.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements three callback roles: image remove and upload events from UploadImageAdapter, result
 * callbacks from the presenter through AdDetailView, and selections from the child
 * ImagePickerFragment.
 */
public class AdDetailFragment extends BaseFragment implements UploadImageAdapter.OnImageActionListener, AdDetailView, ImagePickerFragment.OnImageSelectedListener {
    @BindView(R.id.imgRemove)
    ImageView ivremove;
    @BindView(R.id.ivvideoview)
    CircleImageView ivvideoview;
    @BindView(R.id.flVideoView)
    FrameLayout flVideoView;
    @BindView(R.id.edtTitle)
    EditText edtTitle;
    @BindView(R.id.edtDetails)
    EditText edtDetails;
    @BindView(R.id.edtWinningPrice)
    EditText edtWinningPrice;
    @BindView(R.id.cb_paydaily)
    CheckBox cbDaily;
    @BindView(R.id.cb_payhourly)
    CheckBox cbHourly;
    @BindView(R.id.rvAdImages)
    RecyclerView rvAdImages;
    @BindView(R.id.tv_rangevalue)
    TextView tvRange;
    @BindView(R.id.sk_adrange)
    SeekBar skRange;
    @BindView(R.id.btnPost)
    Button btnPost;
    @BindView(R.id.tv_startdate)
    TextView tvStartDate;
    @BindView(R.id.tv_ad_rate)
    TextView tvAdRate;
    @BindView(R.id.tv_enddate)
    TextView tvEndDate;
    @BindView(R.id.rlMore)
    RelativeLayout rlMore;
    @BindView(R.id.rlMorevideo)
    RelativeLayout rlMoreVideo;
    @BindView(R.id.tvMoreImg)
    TextView tvMoreImg;
    UploadImageAdapter imageAdapter;
    ImagePickerFragment imagePicker;
    /**
     * Holds the chosen image paths in selection order. The list is handed to UploadImageAdapter
     * and sent as the request's images. onImageSelected and onRemoveClick hide rlMore once it
     * holds four.
     */
    ArrayList<String> imagePaths = new ArrayList<>(4);
    /**
     * Reach steps, indexed by slider progress minus one: progress 1 gives 10, progress 3 gives 100
     * and progress 9 gives 10000.
     */
    int[] rangeValues = {10, 50, 100, 200, 500, 1000, 2000, 5000, 10000};
    /**
     * Read from the "pay_per_hour" argument and stays 0 when there are no arguments. It is only
     * shown in the rate label.
     */
    int payPerHour = 0;
    AdDetailPresenter presenter;
    //address data
    Address location;

    /**
     * These address fields are seeded from the stored user address in initViews, replaced by
     * restoreAddress, and handed back to SelectAddress by openAddressPicker.
     */
    String address;
    String floorNumber;
    String postalCode;
    User.LoginRes.UserAddress userAddress;
    private View rootView;


    private String selectedVideoPath = "";
    /**
     * Stays null or empty until an upload succeeds. It decides the image minimum in validateForm,
     * sets what the video dialog plays, and is sent as the ad's video URL. imgRemove resets it to
     * empty.
     */
    String uploadedVideoUrl;
    /**
     * Taken from the fragment arguments and passed unchanged to ImageUploader.
     */
    private String awsKey, awsSecret;

    /**
     * The dialog is not cancelable, so only the close control dismisses it. The video loads
     * paused, and one image toggles play and pause; its icon goes back to play when playback
     * completes and when the dialog closes.
     */
    private void showVideoDialog() {
        final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_videoview);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView iv_close = dialog.findViewById(R.id.iv_close);
        final VideoView videoView = dialog.findViewById(R.id.videoView);
        ImageView playpause = dialog.findViewById(R.id.imgPayPause);
        videoView.requestFocus();
        videoView.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion() {
                playpause.setImageDrawable(getResources().getDrawable(R.drawable.play_button));
            }
        });
        // With no uploaded URL, the dialog opens with nothing loaded.
        if (!TextUtils.isEmpty(uploadedVideoUrl)) {
            videoView.setVideoURI(Uri.parse(uploadedVideoUrl));
            videoView.pause();
            playpause.setImageDrawable(getResources().getDrawable(R.drawable.play_button));
        }
        playpause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playpause.setImageDrawable(getResources().getDrawable(R.drawable.play_button));
                } else {
                    videoView.start();
                    playpause.setImageDrawable(getResources().getDrawable(R.drawable.pause));
                }

            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                videoView.pause();
                playpause.setImageDrawable(getResources().getDrawable(R.drawable.play_button));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private boolean validateDates() {
        SimpleDateFormat timeseconds = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        Date startDate = null;
        Date endDate = null;
        try {
            // The labels end in ":00", as written by showDatePicker. parse(String) stops after the
            // minutes and ignores that trailing text.
            startDate = timeseconds.parse(tvStartDate.getText().toString());
            endDate = timeseconds.parse(tvEndDate.getText().toString());
            Log.e("AdDetailFragment", "startDateMillis :" + startDate.getTime() );
            Log.e("AdDetailFragment", "endDateMillis : " + endDate.getTime());
            // Example: with start 10:00 and end 11:00, the subtraction leaves end at 10:00:10,
            // which is not before start, so the pair passes. With end 10:30 it becomes 09:30:10,
            // which is earlier than start, so the pair is rejected.
            endDate.setTime(endDate.getTime() - 3590000);

            Log.e("AdDetailFragment", "endDateMillis after : " + endDate.getTime() + "  , 3590000");

            if (startDate.after(endDate)) {
                Toast.makeText(getActivity(), "Please select valid start and end dates.", Toast.LENGTH_SHORT).show();

                return false;
            }
        } catch (ParseException e) {
            // If either label does not parse, the exception is only printed and the method returns
            // true.
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Only write-storage is checked, but both camera and write-storage are requested under code 3.
     * onRequestPermissionsResult reopens the picker once write-storage is granted. The chosen
     * video comes back to onActivityResult under code 101.
     */
    private void openVideoPicker() {
        if (hasPermission(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("video/*");
            startActivityForResult(Intent.createChooser(intent, "Select Video"), 101);
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
        }
    }

    /**
     * Started from the host activity with code 123, so the result is delivered to the activity,
     * not to this fragment's onActivityResult. The current address goes along as extras only when
     * location is set.
     */
    private void openAddressPicker() {
        Intent intent = new Intent(getContext(), SelectAddress.class);
        if (location != null) {
            Bundle bundle = new Bundle();
            if (location != null) {
                bundle.putString("bundleaddress", address);
                bundle.putString("bundleaddressfloor", floorNumber);
                bundle.putString("bundleaddresspostal", postalCode);
                bundle.putParcelable("location", location);
            }
            intent.putExtras(bundle);
        }
        getActivity().startActivityForResult(intent, 123);
    }

    private void initViews() {
        ButterKnife.bind(this, rootView);
        presenter = new AdDetailPresenter(this);

        Gson gson = new Gson();

        String obj = appPreference.getString("USER_ADDRESS");
        userAddress = gson.fromJson(obj, User.LoginRes.UserAddress.class);

        address = userAddress.getAddress();
        floorNumber = userAddress.getFloorNumber();
        postalCode = userAddress.getPostalCode();

        // Only latitude and longitude are set on this Address before it is passed to the address
        // picker.
        location = new Address(Locale.US);
        location.setLatitude(Double.parseDouble(userAddress.getLat()));
        location.setLongitude(Double.parseDouble(userAddress.getLng()));
        // let the details field scroll inside its scrolling parent
        edtDetails.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.edtDetails) {

                    // Claiming the gesture on touch stops the scrolling parent from taking it, and
                    // ACTION_UP hands it back. Returning false still lets the EditText handle the
                    // touch for editing.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                return false;
            }


        });
        // Daily is checked before any listener is attached, so this sets the default pay type
        // without running the toggle logic.
        cbDaily.setChecked(true);
        // The two listeners keep the boxes opposite: a change flips the other box only when both
        // states match. Checking hourly unchecks daily; daily's listener then finds the states
        // differ and stops. Unchecking daily checks hourly.
        cbDaily.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cbHourly.isChecked() == isChecked) {
                    cbHourly.setChecked(!isChecked);
                }
            }
        });

        cbHourly.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cbDaily.isChecked() == isChecked) {
                    cbDaily.setChecked(!isChecked);
                }
            }
        });
    }

    /**
     * Places the picker as a child fragment in R.id.fragment. rlMore clicks call its
     * showImageSelectDialog, and this fragment implements its OnImageSelectedListener.
     */
    private void setupImagePicker() {
        imagePicker = new ImagePickerFragment();
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.fragment, imagePicker);
        ft.commit();
    }

    /**
     * Checks run in order and stop at the first failure. Details, title and price must pass
     * isValidField. The price must be a whole number from 1 to 10000 (toasts here), both dates
     * must be chosen (toasts), the dates must pass validateDates, and then there must be enough
     * images (toast).
     */
    private boolean validateForm() {

        if (!isValidField(edtDetails)) return false;
        if (!isValidField(edtTitle)) return false;
        if (!isValidField(edtWinningPrice)) return false;
        int winningAmount = 0;
        try {
            // Text that does not parse leaves winningAmount at 0, so it fails the minimum check
            // below. An entry of "10001" fails the maximum check.
            winningAmount = Integer.parseInt(edtWinningPrice.getText().toString());
        } catch (Exception e) {
        }
        if (winningAmount < 1) {
            Toast.makeText(getActivity(), getResources().getString(R.string.winning_amount_warning), Toast.LENGTH_SHORT).show();
            return false;

        }

        if (winningAmount > 10000) {
            Toast.makeText(getActivity(), getResources().getString(R.string.winning_amount_warning), Toast.LENGTH_SHORT).show();

            return false;

        }
        if(tvStartDate.getText().toString().equalsIgnoreCase("")){
            Toast.makeText(getActivity(), "Please select valid start and end dates.", Toast.LENGTH_SHORT).show();
            return false;
        }
        if(tvEndDate.getText().toString().equalsIgnoreCase("")){
            Toast.makeText(getActivity(), "Please select valid start and end dates.", Toast.LENGTH_SHORT).show();
            return false;
        }
        boolean validateDates = validateDates();

        if (!validateDates) return false;

        // The adapter's item count is compared with a threshold: 2 items are enough when a video
        // has been uploaded, and 3 are needed when there is none.
        if (!TextUtils.isEmpty(uploadedVideoUrl)) {

            if (rvAdImages.getAdapter().getItemCount() < 2) {
                Toast.makeText(getActivity(), "Please upload minimum 2 images for ad.", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            if (rvAdImages.getAdapter().getItemCount() < 3) {
                Toast.makeText(getActivity(), "Please upload minimum 2 images for ad.", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        return true;
    }

    /**
     * Called with ImageUploader's result. Loading is hidden whatever the outcome, but an empty
     * result leaves the video state unchanged. A non-empty result is turned into the stored URL by
     * S3Helper.getUrl2, and the add-video tile is swapped for the preview.
     */
    private void onVideoUploaded(String url) {
        AppLog.e("AdDetailFragment", "video uploaded: ");
        hideLoading();
        if (!TextUtils.isEmpty(url)) {
            uploadedVideoUrl = S3Helper.getUrl2(getActivity(), url);
            flVideoView.setVisibility(View.VISIBLE);
            rlMoreVideo.setVisibility(View.GONE);
            showToast("Video uploaded successfully");
        }
    }

    private void processVideoPath(String path) {

        AppLog.e("AdDetailFragment", "path : " + path);
        selectedVideoPath = path;

        // Size in whole megabytes by integer division, so a 5.9 MB file counts as 5. It is
        // compared with S3Helper.urlExpiryDays, the same value the rejection toast quotes as the
        // limit.
        long size = (new File(selectedVideoPath).length() / 1024 / 1024);
        if (size <= S3Helper.urlExpiryDays) {
            if (!TextUtils.isEmpty(selectedVideoPath)) {

                AppLog.e("AdDetailFragment", "selectedvideoPath: " + selectedVideoPath);
                showLoading();
                // The upload uses the argument credentials and reports back through
                // onVideoUploaded.
                new ImageUploader(selectedVideoPath, awsKey, awsSecret).upload(s -> onVideoUploaded(s));

            }
        } else {
            showToast("Maximum Video size supported " + S3Helper.urlExpiryDays + " MB");
        }
    }

    /**
     * Images scroll horizontally in a single row.
     */
    private void setupImageList() {
        imageAdapter = new UploadImageAdapter(imagePaths, this, true);
        rvAdImages.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rvAdImages.setAdapter(imageAdapter);
    }


    /**
     * Called from onCreateView and again from restoreAddress. Each call rereads the arguments,
     * reattaches the slider listener and sets progress to 1. Only whether the keys are present is
     * logged.
     */
    private void initAdSettings() {
        if (getArguments() != null) {
            payPerHour = getArguments().getInt("pay_per_hour");
            awsKey = getArguments().getString("aws_key");
            awsSecret = getArguments().getString("aws_secret");
        }
        Log.e("AdDetailFragment", "awskey , awssecret present : " + !TextUtils.isEmpty(awsKey) + " ____ " + !TextUtils.isEmpty(awsSecret));

        tvAdRate.setText(payPerHour + " Rs Per Hour");
        skRange.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 would index rangeValues at -1, so it is pushed back to 1; the
                // callback that triggers fills the label.
                if (progress < 1) {
                    seekBar.setProgress(1);
                    return;
                }
                tvRange.setText(rangeValues[progress - 1] + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

        });
        // Moving progress off its starting value of 0 fires the listener, so the range label
        // starts at 10.
        skRange.setProgress(1);
    }

    /**
     * Both date labels open this same two-tab picker, limited to times from now on with 30-minute
     * steps. Choosing two dates fills both labels; a single date fills only the start and leaves
     * the end as it was.
     */
    private void showDatePicker() {
        final DoubleDateAndTimePickerDialog.Builder picker = new DoubleDateAndTimePickerDialog.Builder(getActivity());
        picker.bottomSheet();
        picker.backgroundColor(getResources().getColor(R.color.white));
        picker.minutesStep(30);
        picker.title("Ad Duration");
        picker.tab0Text("Start Date");
        picker.tab1Text("End Date");
        picker.minDateRange(Calendar.getInstance().getTime());
        picker.listener(new DoubleDateAndTimePickerDialog.Listener() {
            @Override
            public void onDateSelected(List<Date> dates) {
                if (dates.size() > 1) {
                    // Seconds are written as a literal 00, so each stored value has the same
                    // shape. This same text is sent as the request's dates.
                    SimpleDateFormat timeseconds = new SimpleDateFormat("yyyy-MM-dd HH:mm:00");
                    tvStartDate.setText(timeseconds.format(dates.get(0).getTime()));
                    tvEndDate.setText(timeseconds.format(dates.get(1).getTime()));
                } else if (dates.size() == 1) {
                    SimpleDateFormat timeseconds = new SimpleDateFormat("yyyy-MM-dd HH:mm:00");
                    tvStartDate.setText(timeseconds.format(dates.get(0).getTime()));

                }
            }
        });
        picker.display();
    }

    @Override
    public void onRemoveClick(int position) {
        // Visibility is decided after the removal, so removing from a full list of four brings
        // rlMore back.
        imagePaths.remove(position);
        imageAdapter.notifyItemRemoved(position);
        if (imagePaths.size() >= 4) {
            rlMore.setVisibility(View.GONE);
        } else {
            rlMore.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onUploadClick() {

    }

    /**
     * Returns true below API 23, where permissions are granted at install, and also when context
     * or permissions is null. Otherwise every listed permission must be granted.
     */
    public boolean hasPermission(Context context, String[] permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context == null || permissions == null)
            return true;
        for (String permission : permissions) {

            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    /**
     * On success, the first address is saved as the "USER_ADDRESS" JSON that initViews reads the
     * next time the view is created.
     */
    @Override
    public void showProfileDetail(ProfileDetailRes res) {
        AppLog.e("AdDetailFragment", res.toString());
        hideKeyBoard(rootView);
        if (res.isStatus()) {
            Gson gson = new Gson();
            appPreference.set("USER_ADDRESS", gson.toJson(res.getUserAddress().get(0)));

        } else {
            showToast(res.getMsg());
        }

    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }


    /**
     * Only code 101 from openVideoPicker is handled here. The path from ImageUtils.getPath must
     * contain ".mp4" before processVideoPath runs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri selectedvideo = data.getData();
                String videoPath = ImageUtils.getPath(getActivity(), selectedvideo);

                Log.e("AdDetailFragment", "videoPath -> " + videoPath);
                if (!TextUtils.isEmpty(videoPath)) {
                    if (videoPath.contains(".mp4")) {
                        processVideoPath(videoPath);
                    } else {
                        showToast("Select Video only");
                    }

                } else {
                    Toast.makeText(getActivity(), "Can't get Video", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    @OnClick({R.id.rlMore, R.id.btnPost, R.id.tv_startdate, R.id.tv_enddate,
            R.id.btnGetAddress, R.id.rlMorevideo, R.id.imgRemove,R.id.imgvideoUpload})
    public void onClick(View view) {
        // One handler for every bound click, branching on the view id.
        switch (view.getId()) {
            case R.id.imgvideoUpload:
                showVideoDialog();
                break;
            case R.id.imgRemove:
                // Clearing the URL also raises the image minimum in validateForm from 2 to 3.
                uploadedVideoUrl = "";
                rlMoreVideo.setVisibility(View.VISIBLE);
                flVideoView.setVisibility(View.GONE);
                break;
            case R.id.rlMorevideo:
                openVideoPicker();
                break;
            case R.id.btnGetAddress:
                openAddressPicker();
                break;
            case R.id.btnPost:
                if (validateForm()) {
                    // Connectivity is checked only after validation passes, so form errors still
                    // show while offline.
                    if (!isOnlineAndShowDialog(view)) return;
                    AppLog.e("AdDetailFragment", "onClick: " + imagePaths.size());

                    AddAdReq req = new AddAdReq();
                    req.setUserId(appPreference.getString("USER_ID"));
                    req.setLocation("");
                    req.setTitle(edtTitle.getText().toString());
                    req.setDescription(edtDetails.getText().toString());
                    req.setImages(imagePaths);
                    // Daily maps to 0 and hourly to 1.
                    req.setWinprice_type(cbDaily.isChecked() ? 0 : 1);
                    try {
                        // validateForm has already parsed this text, so the parse normally
                        // succeeds here.
                        req.setWin_price(Integer.parseInt(edtWinningPrice.getText().toString()));
                    }catch (Exception e){
                        Toast.makeText(getActivity(), getResources().getString(R.string.winning_amount_warning), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    req.setName(appPreference.getString("Name"));
                    req.setPhoneNo(appPreference.getString("Phone"));
                    // The slider listener keeps progress at 1 or more, so the index is never below
                    // 0.
                    req.setRange(rangeValues[skRange.getProgress() - 1]);
                    req.setStartDate(tvStartDate.getText().toString());
                    req.setEndDate(tvEndDate.getText().toString());
                    req.setVideourl(uploadedVideoUrl);
                    presenter.addAd(req);
                }
                break;
            case R.id.rlMore:

                imagePicker.showImageSelectDialog();
                break;
            case R.id.tv_enddate:
                showDatePicker();
                break;
            case R.id.tv_startdate:
                showDatePicker();
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_addetail, container, false);
        initViews();
        setupImageList();
        setupImagePicker();
        initAdSettings();
        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 3 comes from openVideoPicker. The picker reopens only if write-storage is now
        // granted; otherwise nothing happens.
        if (requestCode == 3) {
            boolean hasPermission = hasPermission(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
            if (hasPermission) {

                openVideoPicker();
            }
        }
    }

    @Override
    public void showAdResult(BaseRes res) {

    }

    @Override
    public void showAdStatus(BaseRes res) {
        Toast.makeText(getActivity(), res.getMsg(), Toast.LENGTH_SHORT).show();
        // The host then shows the thank-you page, whose OK button closes it.
        ((AdDetail) getActivity()).showThankYou();
    }

    /**
     * rlMore visibility uses the count before the new path is added: a size of 3 means this is the
     * fourth image, so the add tile is hidden. Both label branches set the same text.
     */
    public void onImageSelected(String imagePath) {
        AppLog.e("ImagePath: ", "" + imagePath);
        if (imagePaths.size() == 3) {
            rlMore.setVisibility(View.GONE);
        } else {
            rlMore.setVisibility(View.VISIBLE);
        }

        if (imagePaths.size() == 0) {
            tvMoreImg.setText("Add More");

        } else {
            tvMoreImg.setText("Add More");
        }
        imagePaths.add(imagePath);
        imageAdapter.notifyDataSetChanged();

    }

    /**
     * Expects the same keys that openAddressPicker sends. It then reruns initAdSettings, which
     * rereads the arguments and sets slider progress back to 1.
     */
    public void restoreAddress(Bundle data) {
        location = data.getParcelable("location");
        address = data.getString("bundleaddress");
        floorNumber = data.getString("bundleaddressfloor");
        postalCode = data.getString("bundleaddresspostal");
        initAdSettings();
    }


}
