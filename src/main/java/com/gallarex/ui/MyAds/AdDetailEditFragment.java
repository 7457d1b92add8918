/*
 * Shows one of the user's ads, passed in the fragment arguments, and lets the user edit or delete
 * it. onCreateView binds the views, reads the ad and upload credentials from the arguments, builds
 * the image list and a child image picker, then fills the fields, with all inputs disabled at
 * first. The edit button turns on edit mode at its first tap; at the next tap it validates the
 * form and sends an edit request through AdDetailPresenter, which answers through the AdDetailView
 * callbacks. Images live in imageList, which mixes server URLs and newly picked local paths, and
 * server images the user removes are gathered in deletedImages.
 */
package com.gallarex.ui.MyAds;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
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

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.github.florent37.singledateandtimepicker.dialog.DoubleDateAndTimePickerDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.gallarex.R;
import com.gallarex.models.BaseRes;
import com.gallarex.models.login_register.User;
import com.gallarex.models.myads.AddAdReq;
import com.gallarex.models.myads.DeleteAdReq;
import com.gallarex.models.myads.EditAdReq;
import com.gallarex.models.myads.MyAdListRes;
import com.gallarex.models.profile.ProfileDetailRes;
import com.gallarex.ui.Address.SelectAddress;
import com.gallarex.ui.BaseFragment;
import com.gallarex.ui.preview.PreviewViewedByAdapter;
import com.gallarex.ui.upload.ImageUploader;
import com.gallarex.ui.upload.S3Helper;
import com.gallarex.utils.AppDialog;
import com.gallarex.utils.AppLog;
import com.gallarex.utils.DateTimeHelper;
import com.gallarex.utils.ImagePickerFragment;
import com.gallarex.utils.ImageUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the image adapter's action listener, the presenter's view and the image picker's
 * selection listener, so picks, removals and server replies all come back into the fields below.
 */
public class AdDetailEditFragment extends BaseFragment implements UploadImageAdapter.OnImageActionListener, AdDetailView, ImagePickerFragment.OnImageSelectedListener {

    /**
     * Local file path of the last video handed to startVideoUpload; the uploaded result is kept
     * separately in videoUrl.
     */
    private String videoPath = "";
    private View rootView;
    @BindView(R.id.rvImages)
    RecyclerView rvAdImages;
    @BindView(R.id.edtTitle)
    EditText edtTitle;
    @BindView(R.id.edtDetails)
    EditText edtDetails;
    @BindView(R.id.edtWinningPrice)
    EditText edtWinningPrice;
    @BindView(R.id.btnPost)
    Button btnPost;
    UploadImageAdapter imageAdapter;
    @BindView(R.id.fabEdit)
    FloatingActionButton fabEdit;
    @BindView(R.id.fabDelete)
    FloatingActionButton fabDelete;
    @BindView(R.id.rlMore)
    RelativeLayout rlMore;
    @BindView(R.id.tv_startdate)
    TextView tvStartDate;
    @BindView(R.id.tv_enddate)
    TextView tvEndDate;
    @BindView(R.id.rvViewList)
    RecyclerView rvViewList;
    @BindView(R.id.tvAdViewBy)
    TextView tvAdViewBy;
    @BindView(R.id.cbDaily)
    CheckBox cbDaily;
    @BindView(R.id.cbHourly)
    CheckBox cbHourly;
    @BindView(R.id.skRange)
    SeekBar skRange;
    @BindView(R.id.tvRange)
    TextView tvRange;
    @BindView(R.id.more_img)
    TextView tvMoreImg;
    @BindView(R.id.flvideoview)
    FrameLayout flvideoview;
    @BindView(R.id.imgRemove)
    View imgRemove;
    @BindView(R.id.rlMorevideo)
    RelativeLayout rlMorevideo;
    /**
     * Address pieces copied from the stored user address in initData and passed to the address
     * picker as extras.
     */
    String floorNumber, addressLine, postalCode;
    /**
     * False in view mode and true after the first tap on fabEdit; this class never sets it back to
     * false.
     */
    boolean editMode;
    MyAdListRes.MyAd ad;
    /**
     * imagePath is the server prefix placed before each stored image name, so remote entries in
     * imageList are imagePath plus a name. awsKey and awsSecret are handed to ImageUploader.
     * videoUrl is empty when the ad has no video, and it is sent as is in add and edit requests.
     */
    String imagePath, awsKey, awsSecret, videoUrl;
    /**
     * Holds server URLs (imagePath + name) and local paths picked in this session, in display
     * order; the 4 is only an initial capacity, not a limit.
     */
    ArrayList<String> imageList = new ArrayList<>(4);
    /**
     * Image names, without imagePath, of server images the user removed; joined with commas and
     * sent in the edit request.
     */
    ArrayList<String> deletedImages = new ArrayList<>();
    ImagePickerFragment imagePicker;
    AdDetailPresenter presenter;
    Address location;
    User.LoginRes.UserAddress userAddress;
    /**
     * SeekBar progress p from 1 to 9 picks rangeValues[p - 1], so progress 1 gives 10 and progress
     * 9 gives 10000; progress 0 has no entry and is pushed up to 1 by the listener.
     */
    int[] rangeValues = new int[]{10, 50, 100, 200, 500, 1000, 2000, 5000, 10000};

    /**
     * Builds a modal player for videoUrl; because the dialog is not cancelable, only the close
     * button dismisses it, and it pauses playback first.
     */
    private void showVideoPlayerDialog() {
        final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_videoview);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView iv_close = dialog.findViewById(R.id.iv_close);
        final VideoView videoView = dialog.findViewById(R.id.videoView);
        final ImageView playPauseButton = dialog.findViewById(R.id.imgPayPause);
        videoView.requestFocus();
        videoView.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion() {
                // Resets the button icon at the end of playback so the next tap starts the video
                // again.
                playPauseButton.setImageDrawable(getResources().getDrawable(R.drawable.play_button));
            }
        });
        // With an empty videoUrl no source is set, and the dialog opens with nothing to play.
        if (!TextUtils.isEmpty(videoUrl)) {
            videoView.setVideoURI(Uri.parse(videoUrl));
            // Pauses right after setting the source and shows the play icon, so playback starts
            // only when the user taps the button.
            videoView.pause();
            playPauseButton.setImageDrawable(getResources().getDrawable(R.drawable.play_button));
        }
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // One button toggles between play and pause, and the icon always shows the action
                // the next tap will take.
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playPauseButton.setImageDrawable(getResources().getDrawable(R.drawable.play_button));
                } else {
                    videoView.start();
                    playPauseButton.setImageDrawable(getResources().getDrawable(R.drawable.pause));
                }
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                videoView.pause();
                playPauseButton.setImageDrawable(getResources().getDrawable(R.drawable.play_button));
                dialog.dismiss();
            }
        });
        dialog.show();

    }


    /**
     * Parses both date labels and requires the start to be no later than the end minus 3,590,000
     * ms. With the picker's 30-minute steps this means at least one hour: start 10:00 and end
     * 10:30 compares against 9:30:10, and start is after it, so the range is rejected; end 11:00
     * gives 10:00:10, and it passes.
     */
    private boolean isDateRangeValid() {
        // The labels hold "yyyy-MM-dd HH:mm:ss"; parse(String) stops after the minutes and ignores
        // the trailing seconds, so both label formats are read.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        try {
            java.util.Date startDate = format.parse(tvStartDate.getText().toString());
            java.util.Date endDate = format.parse(tvEndDate.getText().toString());

            Log.e("AdDetailEditFragment", "startDateMillis :" + startDate.getTime());
            Log.e("AdDetailEditFragment", "endDateMillis : " + endDate.getTime());

            // compare against the end time moved back by 59 min 50 s
            endDate.setTime(endDate.getTime() - 3590000);
            Log.e("AdDetailEditFragment", "endDateMillis after : " + endDate.getTime() + "  , 3590000");
            if (startDate.after(endDate)) {
                Toast.makeText(getActivity(), "Please select valid start and end dates.", Toast.LENGTH_SHORT).show();
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "Please select valid start and end dates.", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Checks only the storage permission, but asks for camera and storage together. Request code 3
     * is matched in onRequestPermissionsResult, and request code 101 is matched in
     * onActivityResult.
     */
    private void pickVideo() {
        if (!hasStoragePermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            requestPermissions(new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    3);
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("video/*");
            startActivityForResult(Intent.createChooser(intent, "Select Video"), 101);
        }
    }

    /**
     * Passes the current address pieces and coordinates as extras only when a location is known.
     */
    private void openAddressPicker() {
        Intent addressIntent = new Intent(getContext(), SelectAddress.class);
        if (location != null) {
            Bundle bundle = new Bundle();
            if (location != null) {
                bundle.putString("bundleaddress", addressLine);
                bundle.putString("bundleaddressfloor", floorNumber);
                bundle.putString("bundleaddresspostal", postalCode);
                bundle.putParcelable("location", location);
            }
            addressIntent.putExtras(bundle);
        }
        // Started from the host activity with request code 123, so the result goes to the activity
        // and not to this fragment's onActivityResult, which handles only 101.
        getActivity().startActivityForResult(addressIntent, 123);
    }

    /**
     * Must run first in onCreateView: it binds the views and loads ad, imagePath and the
     * credentials, which the later setup steps read.
     */
    private void initData() {
        ButterKnife.bind(this, rootView);
        presenter = new AdDetailPresenter(this);
        Gson gson = new Gson();
        // The stored address is JSON saved under "USER_ADDRESS", the same key that
        // showProfileDetail writes; its latitude and longitude are stored as strings and parsed
        // into an Address.
        String addressJson = appPreference.getString("USER_ADDRESS");
        userAddress = gson.fromJson(addressJson, User.LoginRes.UserAddress.class);
        addressLine = userAddress.getAddress();
        floorNumber = userAddress.getFloorNumber();
        postalCode = userAddress.getPostalCode();
        location = new Address(Locale.US);
        location.setLatitude(Double.parseDouble(userAddress.getLat()));
        location.setLongitude(Double.parseDouble(userAddress.getLng()));
        // While a finger is down on the multi-line details field, the parent is told not to
        // intercept touches, so the field can scroll its own text; on ACTION_UP the parent gets
        // touches back. Returning false lets the EditText still handle the event.
        edtDetails.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.edtDetails) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
        // The ad opens read-only; the fabEdit branch of onClick enables these same four inputs.
        edtTitle.setEnabled(false);
        edtDetails.setEnabled(false);
        edtWinningPrice.setEnabled(false);
        skRange.setEnabled(false);
        presenter = new AdDetailPresenter(this);
        // The ad arrives as a Serializable argument under "ad", and the code below reads it
        // without a null check, so callers must always supply it.
        ad = ((MyAdListRes.MyAd) getArguments().getSerializable("ad"));
        imagePath = getArguments().getString("image_path");
        awsKey = getArguments().getString("aws_key");
        awsSecret = getArguments().getString("aws_secret");
        // Only ads whose status is "Pending" (case ignored) can be edited. INVISIBLE hides the
        // button but keeps its layout space.
        if (ad.getStatus().equalsIgnoreCase("Pending")) {
            fabEdit.setVisibility(View.VISIBLE);
        } else {
            fabEdit.setVisibility(View.INVISIBLE);
        }
        editMode = false;
    }

    /**
     * The picker is placed as a child fragment in R.id.fragment; rlMore clicks call its dialog,
     * and chosen paths come back through onImageSelected.
     */
    private void setupImagePicker() {
        imagePicker = new ImagePickerFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment, imagePicker);
        transaction.commit();
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with one toast. Order:
     * required text fields, price, both dates present, date range, then image count.
     */
    private boolean validateForm() {
        if (!isValidField(edtDetails))
            return false;
        if (!isValidField(edtWinningPrice))
            return false;
        if (!isValidField(edtTitle))
            return false;

        // If parsing fails, for example on "abc" or on a value too large for int, price stays 0
        // and is rejected below. A price that passes is a whole number from 1 to 10000 inclusive,
        // so the later parseInt in onClick cannot fail.
        int price = 0;
        try {
            price = Integer.parseInt(edtWinningPrice.getText().toString());
        } catch (Exception e) {

        }
        if (price < 1) {
            Toast.makeText(getActivity(), getResources().getString(R.string.winning_amount_warning), Toast.LENGTH_SHORT).show();
            return false;
        } else if (price > 10000) {
            Toast.makeText(getActivity(), getResources().getString(R.string.winning_amount_warning), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (tvStartDate.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(getActivity(), "Please select valid start and end dates.", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (tvEndDate.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(getActivity(), "Please select valid start and end dates.", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!isDateRangeValid()) {
            return false;
        }
        // The image count comes from the adapter: with a video at least 2 images are required, and
        // without one at least 3.
        if (!TextUtils.isEmpty(videoUrl)) {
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

    @Override
    public void showAdResult(BaseRes res) {
        if (res.isStatus()) {
            Toast.makeText(getActivity(), res.getMsg(), Toast.LENGTH_SHORT).show();
            getActivity().onBackPressed();
        } else {
            Toast.makeText(getActivity(), res.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onUploadClick() {
    }

    @Override
    public void onRemoveClick(int position) {
        String strImageSrc = imageList.get(position);
        if (strImageSrc.contains("http://") || strImageSrc.contains("https://")) {
            String[] url = strImageSrc.split(imagePath);
            if (url.length > 1)
                deletedImages.add(url[1]);
        }
        imageList.remove(position);
        imageAdapter.notifyItemRemoved(position);
    }

    @Override
    public void showProfileDetail(ProfileDetailRes res) {
        AppLog.e("AdDetailEditFragment", res.toString());
        hideKeyBoard(rootView);
        if (res.isStatus()) {
            appPreference.set("USER_ADDRESS", new Gson().toJson(res.getUserAddress().get(0)));
        } else {
            showToast(res.getMsg());
        }
    }

    @Override
    public void showMessage(String s) {
        showToast(s);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK && null != intent) {
                Uri videoFile = intent.getData();
                // Resolves the content Uri to a file path; this local variable hides the field of
                // the same name, which startVideoUpload sets.
                String videoPath = ImageUtils.getPath(getActivity(), videoFile);
                Log.e("AdDetailEditFragment", "videoPath -> " + videoPath);
                if (!TextUtils.isEmpty(videoPath))
                    startVideoUpload(videoPath);
                else
                    Toast.makeText(getActivity(), "Can't get Video", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Stores the path, then checks the file size in whole megabytes by integer division against
     * S3Helper.urlExpiryDays, so 5,767,168 bytes counts as 5. A file that passes is uploaded with
     * the AWS credentials while a loading indicator is shown.
     */
    private void startVideoUpload(String path) {
        AppLog.e("AdDetailEditFragment", "path : " + path);
        videoPath = path;
        File file = new File(videoPath);
        if (file.length() / 1024 / 1024 <= S3Helper.urlExpiryDays) {

            if (!TextUtils.isEmpty(videoPath)) {
                AppLog.e("AdDetailEditFragment", "selectedvideoPath: " + videoPath);
                showLoading();
                ImageUploader uploader = new ImageUploader(videoPath, awsKey, awsSecret);
                uploader.upload(new ImageUploader.UploadCallback() {
                    @Override
                    public void onComplete(String filename) {
                        onVideoUploaded(filename);
                    }
                });
            }
        } else {
            showToast("Maximum Video size supported " + S3Helper.urlExpiryDays + " MB");
        }

    }

    /**
     * Always hides the loading indicator. An empty filename leaves videoUrl and the views
     * unchanged. Otherwise the name is turned into a URL with S3Helper.getUrl2, and the video
     * preview takes the place of the upload slot.
     */
    private void onVideoUploaded(String filename) {
        AppLog.e("AdDetailEditFragment", "video uploaded: ");
        hideLoading();
        if (!TextUtils.isEmpty(filename)) {
            videoUrl = S3Helper.getUrl2(getActivity(), filename);
            flvideoview.setVisibility(View.VISIBLE);
            rlMorevideo.setVisibility(View.GONE);
            showToast("Video uploaded successfully");
        }
    }

    /**
     * A single handler for all bound clicks. The date labels open the picker only in edit mode,
     * and btnPost, fabEdit and fabDelete each build their own request.
     */
    @OnClick({R.id.btnPost, R.id.fabEdit, R.id.fabDelete, R.id.rlMore, R.id.tv_startdate, R.id.tv_enddate
    ,R.id.rlMorevideo,R.id.imgRemove,R.id.imgvideoUpload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnGetAddress:
                openAddressPicker();
                break;
            case R.id.rlMore:
                imagePicker.showImageSelectDialog();
                break;
            case R.id.rlMorevideo:
                pickVideo();
                break;
            case R.id.tv_startdate:
                if (editMode) {
                    showDatePicker();
                }
                break;
            case R.id.imgvideoUpload:
                showVideoPlayerDialog();
                break;
            case R.id.tv_enddate:
                if (editMode) {
                    showDatePicker();
                }
                break;
            case R.id.btnPost:
                // Builds an add request. Unlike the edit branch, it sends every imageList entry,
                // remote URLs included, and sets an empty location.
                if (validateForm()) {
                    if (!isOnlineAndShowDialog(view)) {
                        return;
                    }

                    AppLog.e("AdDetailEditFragment", "onClick: " + imageList.size());
                    AddAdReq req = new AddAdReq();
                    req.setUserId(appPreference.getString("USER_ID"));
                    req.setLocation("");
                    req.setTitle(edtTitle.getText().toString());
                    req.setDescription(edtDetails.getText().toString());
                    req.setWin_price(Integer.parseInt(edtWinningPrice.getText().toString()));
                    req.setImages(imageList);
                    req.setName(appPreference.getString("Name"));
                    req.setPhoneNo(appPreference.getString("Phone"));
                    // The range sent is the value shown on the SeekBar, for example progress 4
                    // gives 200.
                    req.setRange(rangeValues[skRange.getProgress() - 1]);
                    req.setStartDate(tvStartDate.getText().toString());
                    req.setEndDate(tvEndDate.getText().toString());
                    req.setVideourl(videoUrl);
                    presenter.addAd(req);
                }
                break;
            case R.id.fabDelete:
                // The dialog is dismissed before the delete request is sent; the result comes back
                // through the presenter callback.
                AppDialog.showConfirmDialog(getActivity(), "Are you sure you want to remove ad?", new AppDialog.AppDialogListener() {
                    @Override
                    public void onOkClick(DialogInterface dialog) {
                        if (dialog != null)
                            dialog.dismiss();
                        DeleteAdReq req = new DeleteAdReq();
                        req.setUserID(appPreference.getString("USER_ID"));
                        req.setAdID(ad.getAdID());
                        presenter.deleteAd(req);
                    }
                });
                break;
            case R.id.fabEdit:
                // The first tap unlocks the inputs, shows the add-image slot, hides the viewed-by
                // list, makes adapter items editable and swaps the icon to a tick. The video area
                // shows either the current video with its remove control or the empty upload slot.
                if (!editMode) {
                    edtTitle.setEnabled(true);
                    edtDetails.setEnabled(true);
                    edtWinningPrice.setEnabled(true);
                    skRange.setEnabled(true);
                    rlMore.setVisibility(View.VISIBLE);
                    tvAdViewBy.setVisibility(View.GONE);
                    rvViewList.setVisibility(View.GONE);
                    editMode = true;
                    imageAdapter.setEditable(true);
                    imageAdapter.notifyDataSetChanged();
                    fabEdit.setImageResource(R.drawable.icon_tick);
                    if (!TextUtils.isEmpty(videoUrl)) {
                        rlMorevideo.setVisibility(View.GONE);
                        flvideoview.setVisibility(View.VISIBLE);
                        imgRemove.setVisibility(View.VISIBLE);
                    } else {
                        rlMorevideo.setVisibility(View.VISIBLE);
                        flvideoview.setVisibility(View.GONE);
                    }
                } else {
                    // The second tap, made in edit mode, submits the changes.
                    if (validateForm()) {
                        if (!isOnlineAndShowDialog(view)) {
                            return;
                        }

                        EditAdReq req = new EditAdReq();
                        req.setUserId(appPreference.getString("USER_ID"));
                        req.setAddId("" + ad.getAdID());
                        req.setLocation("");
                        req.setTitle(edtTitle.getText().toString());
                        req.setDescription(edtDetails.getText().toString());
                        req.setWinningPrice(edtWinningPrice.getText().toString());
                        req.setName(appPreference.getString("Name"));
                        req.setPhoneNo(appPreference.getString("Phone"));
                        req.setRange(rangeValues[skRange.getProgress() - 1]);
                        req.setStartDate(tvStartDate.getText().toString());
                        req.setEndDate(tvEndDate.getText().toString());
                        req.setVideourl(videoUrl);

                        // only newly added (local) images are sent
                        ArrayList<String> imagesList = new ArrayList<>();
                        for (int i = 0; i < imageList.size(); i++) {
                            if (!imageList.get(i).contains("http://") && !imageList.get(i).contains("https://")) {
                                imagesList.add(imageList.get(i));

                            }
                        }

                        req.setImages(imagesList);

                        // Joins the removed names with commas and no trailing comma: ["a.jpg",
                        // "b.jpg"] becomes "a.jpg,b.jpg", and an empty list becomes "".
                        String deletedImagesPath = "";
                        for (int i = 0; i < deletedImages.size(); i++) {
                            deletedImagesPath += deletedImages.get(i);
                            if (i != deletedImages.size() - 1)
                                deletedImagesPath += ",";
                        }
                        req.setDeletedImages(deletedImagesPath);
                        presenter.editAd(req);
                    }
                }
                break;
            case R.id.imgRemove:
                // Clearing videoUrl makes the next request send no video and lowers validateForm's
                // image minimum back to 3.
                videoUrl = "";
                flvideoview.setVisibility(View.GONE);
                if(editMode) {
                    rlMorevideo.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Opens a bottom-sheet picker with start and end tabs, 30-minute steps and no date before now.
     * When two dates come back both labels are set; when one comes back only the start label
     * changes.
     */
    private void showDatePicker() {
        DoubleDateAndTimePickerDialog.Builder singleBuilder = new DoubleDateAndTimePickerDialog.Builder(getActivity());
        singleBuilder.bottomSheet();
        singleBuilder.backgroundColor(getResources().getColor(R.color.white));
        singleBuilder.minutesStep(30);
        singleBuilder.title("Ad Duration");
        singleBuilder.tab0Text("Start Date");
        singleBuilder.tab1Text("End Date");
        singleBuilder.minDateRange(Calendar.getInstance().getTime());
        singleBuilder.listener(new DoubleDateAndTimePickerDialog.Listener() {
            @Override
            public void onDateSelected(List<Date> dates) {
                if (dates.size() > 1) {
                    // Seconds are always written as "00"; isDateRangeValid ignores them anyway.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:00");
                    tvStartDate.setText(format.format(dates.get(0).getTime()));
                    tvEndDate.setText(format.format(dates.get(1).getTime()));
                } else if (dates.size() == 1) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:00");
                    tvStartDate.setText(format.format(dates.get(0).getTime()));
                }
            }
        });
        singleBuilder.display();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_addetail_view, container, false);
        initData();
        setupImageList();
        setupImagePicker();
        populateAdDetails();
        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 3 && hasStoragePermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            pickVideo();
        }

    }

    /**
     * Returns true below Android M, with no activity attached, or for a null or empty array;
     * otherwise any single permission that is not granted makes it return false.
     */
    public boolean hasStoragePermissions(String[] permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getActivity() != null && permissions != null) {
            for (String permission : permissions) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void showAdStatus(BaseRes res) {
        Toast.makeText(getActivity(), res.getMsg(), Toast.LENGTH_SHORT).show();
        getActivity().finish();
    }

    /**
     * Appends the local path after the existing entries and refreshes the whole adapter; the label
     * switches to "Add More" once any image is picked.
     */
    public void onImageSelected(String path) {
        AppLog.e("ImagePath: ", "" + path);
        int size = imageList.size();
        tvMoreImg.setText("Add More");
        imageList.add(path);
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the view from the ad. In view mode the video upload slot stays hidden even when there
     * is no video, and the remove control stays hidden until edit mode.
     */
    public void populateAdDetails() {
        String start = DateTimeHelper.convertFormat(ad.getStartDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
        String end = DateTimeHelper.convertFormat(ad.getEndDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
        AppLog.e("AdDetailEditFragment", "Videourrlllllll: " + ad.getVideourl());
        if (!TextUtils.isEmpty(ad.getVideourl())) {
            videoUrl = ad.getVideourl();
            rlMorevideo.setVisibility(View.GONE);
            flvideoview.setVisibility(View.VISIBLE);
        } else {
            videoUrl = "";
            rlMorevideo.setVisibility(View.GONE);
            flvideoview.setVisibility(View.GONE);
        }
        imgRemove.setVisibility(View.GONE);
        // Price type 0 checks Daily; any other value checks Hourly. The listeners are attached
        // afterwards, so this first set does not trigger them.
        if (ad.getWinprice_type() == 0) {
            cbDaily.setChecked(true);
        } else {
            cbHourly.setChecked(true);
        }

        // Keeps the two boxes opposite to each other. Checking Daily while Hourly is checked
        // unchecks Hourly, and unchecking Daily while Hourly is unchecked checks Hourly. The
        // chained call stops after one step, because by then the states already differ.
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
        tvRange.setText("" + ad.getRange());
        edtDetails.setText(ad.getDesc());
        edtWinningPrice.setText("" + ad.getWinningPrice());
        edtTitle.setText(ad.getTitle());
        tvStartDate.setText(start);
        tvEndDate.setText(end);
        // Each stored image name gets the imagePath prefix, which is how onRemoveClick and the
        // edit request later tell server images from local ones.
        if (ad.getImageList().length != 0) {
            for (String path : ad.getImageList()) {
                imageList.add(imagePath + path);
            }
            imageAdapter.notifyDataSetChanged();
        }

        if (ad.getViewedBy().size() > 0) {
            PreviewViewedByAdapter previewViewedByAdapter = new PreviewViewedByAdapter(ad.getViewedBy(), getActivity());
            rvViewList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            rvViewList.setAdapter(previewViewedByAdapter);
            rvViewList.setNestedScrollingEnabled(false);
        } else {
            tvAdViewBy.setVisibility(View.GONE);
            rvViewList.setVisibility(View.GONE);
        }

        skRange.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 has no rangeValues entry, so it is pushed to 1; that causes another
                // callback, which updates the label to 10.
                if (progress < 1) {
                    seekBar.setProgress(1);
                } else
                    tvRange.setText("" + rangeValues[progress - 1]);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Picks the first preset at or above the ad's range: 150 gives index 3 (200) and progress
        // 4. A range above 10000 matches none, and progress goes to 9.
        boolean rangeFound = false;
        for (int i = 0; i < rangeValues.length; i++) {
            Log.e("AdDetailEditFragment", "range from api : " + ad.getRange());
            if (rangeValues[i] >= ad.getRange()) {
                skRange.setProgress(i + 1);
                rangeFound = true;
                break;
            }
        }
        if (!rangeFound)
            skRange.setProgress(9);
    }

    /**
     * The adapter shares the imageList instance, so changes elsewhere need only a notify call. It
     * starts non-editable until fabEdit enables it.
     */
    private void setupImageList() {
        imageAdapter = new UploadImageAdapter(imageList, this, false);
        rvAdImages.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        rvAdImages.setAdapter(imageAdapter);
    }


}
