/*
 * Lets the user post a new service request or edit an existing one, depending on whether a
 * "postData" argument is present. The host calls setCategory first, then onCreateView binds the
 * views, reads preferences and arguments, builds the date pickers, time-slot list, image strip and
 * address line, and in edit mode asks the presenter for the stored job so onJobDetailLoaded can
 * refill the form. The chosen date lives in day, month and year, while availableTimes must stay
 * index-aligned with the time spinner, because every submit path looks up the slot by spinner
 * position. Pressing Post validates, checks connectivity and a chosen slot, then either sends an
 * update through the presenter or hands a new request to the host activity's preview screen.
 */
package com.gallarex.ui.post_service;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shawnlin.numberpicker.NumberPicker;
import com.gallarex.DistanceCalculator;
import com.gallarex.R;
import com.gallarex.models.BaseRes;
import com.gallarex.models.home.CategoryRes;
import com.gallarex.models.jobRequest.JobDetailReq;
import com.gallarex.models.jobRequest.JobDetailRes;
import com.gallarex.models.login_register.User;
import com.gallarex.models.post_service.PostServiceEditReq;
import com.gallarex.models.post_service.PostServiceReq;
import com.gallarex.models.post_service.PostServiceRes;
import com.gallarex.models.posts.PostListRes;
import com.gallarex.models.profile.ProfileDetailRes;
import com.gallarex.ui.Address.SelectAddress;
import com.gallarex.ui.BaseFragment;
import com.gallarex.utils.AppLog;
import com.gallarex.utils.ImagePickerFragment;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PostServiceFragment extends BaseFragment implements UploadImageAdapter.OnImageActionListener, PostServiceView, ImagePickerFragment.OnImageSelectedListener {

    PostServicePresenter presenter;
    UploadImageAdapter imageAdapter;
    ImagePickerFragment imagePicker;
    /**
     * Holds both local file paths picked on the device and http or https URLs of images already on
     * the server; the adapter and both submit paths read this same list.
     */
    ArrayList<String> imagePaths = new ArrayList<>(4);
    @BindView(R.id.rvWorkPhotos)
    RecyclerView rvWorkPhotos;
    @BindView(R.id.edtTitle)
    EditText edtTitle;
    @BindView(R.id.edtDetails)
    EditText edtDetails;
    @BindView(R.id.tvPropertyType)
    TextView tvPropertyType;
    @BindView(R.id.lbl_servicetype)
    TextView lbl_servicetype;
    @BindView(R.id.spPropertyType)
    Spinner spPropertyType;
    @BindView(R.id.chbDelivery)
    CheckBox chbDelivery;
    @BindView(R.id.tvFilterType)
    TextView tvFilterType;
    @BindView(R.id.lltextPropertyType)
    View lltextPropertyType;
    @BindView(R.id.llFilter)
    View llFilter;

    @BindView(R.id.spPreferredTime)
    Spinner spPreferredTime;
    @BindView(R.id.npYear)
    NumberPicker npYear;
    @BindView(R.id.npMonth)
    NumberPicker npMonth;
    @BindView(R.id.npDate)
    NumberPicker npDate;
    @BindView(R.id.llDate)
    FrameLayout llDate;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.llspPropertyType)
    View llspPropertyType;
    @BindView(R.id.btnPost)
    Button btnPost;
    @BindView(R.id.btnGetAddress)
    Button btnGetAddress;
    @BindView(R.id.llPostTypeDateTime)
    LinearLayout llPostTypeDateTime;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    /**
     * Set by initDefaultDate to the moment the form opened, and compared with cutoffCalendar to
     * decide the earliest date the dialog allows.
     */
    Calendar minDateCalendar;
    /**
     * Today at 21:00; once the current time passes it, today is no longer offered as a request
     * date.
     */
    Calendar cutoffCalendar;
    private View rootView;
    PostListRes.PostListData postData;
    /**
     * 1 marks a category posted with a free title and no property type, 0 a category with
     * subcategories; it switches the visible rows, validation and request fields.
     */
    private int isOther = 0;
    private String requestDate;
    User.LoginRes.UserAddress userAddress;
    String address;
    String addressFloor;
    String postalCode;
    Address location;
    private CategoryRes.CategoryData categoryData;
    /**
     * Every slot from the "PREFERRED_TIME" preference, while availableTimes keeps only those still
     * open for the chosen date.
     */
    private ArrayList<CategoryRes.PreferredTime> allPreferredTimes = new ArrayList<>();
    ArrayList<CategoryRes.PreferredTime> availableTimes = new ArrayList<>();
    /**
     * The chosen request date with a 1-based month, joined as year-month-day without zero padding
     * when a request is built.
     */
    int day, month, year;
    /**
     * Server images of the job being edited; their positions match the leading entries of
     * imagePaths so onRemoveImage can find the id to delete.
     */
    ArrayList<JobDetailRes.image> jobImages = new ArrayList<>();
    ArrayList<Integer> deletedImageIds = new ArrayList<>();
    Calendar currentDate;
    String distance;
    /**
     * Coordinates are kept as text and parsed in updateAddressAndDistance; "0" means no position
     * was supplied.
     */
    String userLat = "0", userLng = "0";
    String providerLng = "0", providerLat = "0";
    ArrayList<String> pincodes;
    /**
     * providerId 0 means no particular provider and shows every subcategory; subcategoryId -1
     * means no subcategory was preselected.
     */
    int providerId, subcategoryId = -1;
    String filterType = "";
    boolean deliveryAllowed = false;

    /**
     * Only getMonthNames(1) is requested, which falls to the default branch and yields all twelve
     * names. The time list is built here before initDefaultDate may move the pickers to tomorrow,
     * so onCreateView refreshes it again afterwards.
     */
    private void initDatePickers() {
        npDate.setValue(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        String[] months = getMonthNames(1);
        npMonth.setDisplayedValues(months);
        npMonth.setValue(Calendar.getInstance().get(Calendar.MONTH) + 1);
        npYear.setValue(Calendar.getInstance().get(Calendar.YEAR));
        llDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
        refreshAvailableTimes();
        initDefaultDate();
    }

    /**
     * Builds the edit request from the current form and sends it through presenter.updatePost. The
     * image limit counts only new local images, for example three paths of which two are http URLs
     * give 1. Deleted server image ids are joined with commas, so ids 5 and 9 give "5,9" and no
     * deletions give an empty string. The later isOther branch overwrites the slot and property
     * fields set earlier; for the title-based type the slot text goes into the property name and
     * the preferred name is left empty.
     */
    private void submitEditPost() {
        requestDate = year + "-" + month + "-" + day;
        PostServiceEditReq postServiceReq = new PostServiceEditReq();
        postServiceReq.setUserId(appPreference.getString("USER_ID"));
        postServiceReq.setCategoryId(categoryData.getCategoryId());
        if (isOther == 0)
            postServiceReq.setPropertyId(categoryData.getSubCategory().get(spPropertyType.getSelectedItemPosition()).getSubcategoryId());
        postServiceReq.setPreferredId(availableTimes.get(spPreferredTime.getSelectedItemPosition()).getPreferredTimeId());
        postServiceReq.setAddress(tvAddress.getText().toString());
        postServiceReq.setPincode(postalCode);
        postServiceReq.setAddressId(0);
        postServiceReq.setRequestDate(requestDate);
        postServiceReq.setPreferredName(availableTimes.get(spPreferredTime.getSelectedItemPosition()).getPreferredTime());
        if (isOther == 0)
            postServiceReq.setPropertyName(categoryData.getSubCategory().get(spPropertyType.getSelectedItemPosition()).getSubcategoryName());
        postServiceReq.setIsOther(isOther);
        postServiceReq.setDetails(edtDetails.getText().toString());
        postServiceReq.setCategoryName(categoryData.getCategoryName());
        postServiceReq.setRequestId(postData.getRequestId());
        int limit = 0;
        for (int i = 0; i < imagePaths.size(); i++) {
            if (imagePaths.get(i).contains("http://") || imagePaths.get(i).contains("https://")) {
                limit++;
            }
        }

        postServiceReq.setImgLimit(imagePaths.size() - limit);
        postServiceReq.setImages(imagePaths);
        String deletedImages = "";
        for (int i = 0; i < deletedImageIds.size(); i++) {
            deletedImages += String.valueOf(deletedImageIds.get(i));
            if (i != deletedImageIds.size() - 1) {
                deletedImages += ",";
            }
        }
        postServiceReq.setDeletedImages(deletedImages);
        if (isOther == 0) {
            postServiceReq.setPreferredId(availableTimes.get(spPreferredTime.getSelectedItemPosition()).getPreferredTimeId());
            postServiceReq.setPreferredName(availableTimes.get(spPreferredTime.getSelectedItemPosition()).getPreferredTime());
            postServiceReq.setPropertyId(categoryData.getSubCategory().get(spPropertyType.getSelectedItemPosition()).getSubcategoryId());
            postServiceReq.setPropertyName(categoryData.getSubCategory().get(spPropertyType.getSelectedItemPosition()).getSubcategoryName());
            postServiceReq.setRequestDate(requestDate);
            postServiceReq.setTitle("");
        } else {
            postServiceReq.setPreferredId(availableTimes.get(spPreferredTime.getSelectedItemPosition()).getPreferredTimeId());
            postServiceReq.setPreferredName("");
            postServiceReq.setPropertyId(0);
            postServiceReq.setPropertyName(availableTimes.get(spPreferredTime.getSelectedItemPosition()).getPreferredTime());
            postServiceReq.setRequestDate(requestDate);
            postServiceReq.setTitle(edtTitle.getText().toString());
        }

        presenter.updatePost(postServiceReq);
    }

    /**
     * The adapter is given imagePaths itself, which is why adding or removing paths elsewhere only
     * needs notifyDataSetChanged.
     */
    private void setupImageList() {
        imageAdapter = new UploadImageAdapter(imagePaths, this);
        rvWorkPhotos.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rvWorkPhotos.setAdapter(imageAdapter);
    }

    /**
     * Defaults the date to today, or to tomorrow once the current time is past 21:00. For example
     * at 21:30 on the last day of a month, nextDay rolls into the next month, so the day picker
     * shows 1 and the month picker the following month.
     */
    private void initDefaultDate() {
        minDateCalendar = Calendar.getInstance();
        cutoffCalendar = Calendar.getInstance();
        cutoffCalendar.set(Calendar.HOUR_OF_DAY, 21);
        cutoffCalendar.set(Calendar.MINUTE, 0);
        currentDate = Calendar.getInstance();
        day = currentDate.get(Calendar.DATE);
        month = currentDate.get(Calendar.MONTH) + 1;
        year = currentDate.get(Calendar.YEAR);
        if (minDateCalendar.getTimeInMillis() > cutoffCalendar.getTimeInMillis()) {
            Calendar nextDay = Calendar.getInstance();
            nextDay.add(Calendar.DAY_OF_MONTH, 1);
            npDate.setValue(nextDay.get(Calendar.DAY_OF_MONTH));
            npMonth.setValue(nextDay.get(Calendar.MONTH) + 1);
            npYear.setValue(nextDay.get(Calendar.YEAR));
            day = nextDay.get(Calendar.DATE);
            month = nextDay.get(Calendar.MONTH) + 1;
            year = nextDay.get(Calendar.YEAR);
        }
    }

    /**
     * Rebuilds the time spinner from the slots whose end time is still ahead for the date in the
     * pickers, filling availableTimes in the same order as the spinner labels. When no slot
     * qualifies the spinner is empty and its selected position is -1, which onClick checks before
     * any lookup.
     */
    private void refreshAvailableTimes() {
        ArrayList<String> availableTimesPart = new ArrayList<>();
        availableTimesPart.clear();
        availableTimes.clear();

        for (int i = 0; i < allPreferredTimes.size(); i++) {
            if (isTimeSlotAvailable(allPreferredTimes.get(i).getPreferredTime())) {
                availableTimesPart.add(allPreferredTimes.get(i).getPreferredTime());
                availableTimes.add(allPreferredTimes.get(i));
            }
        }
        AppLog.e("PostServiceFragment", "Available Time " + availableTimes.size());
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity, R.layout.item_spinner, R.id.tvItem, availableTimesPart);
        spPreferredTime.setAdapter(arrayAdapter);
        AppLog.e("Month: ", npMonth.getValue() + " " + Calendar.getInstance().get(Calendar.MONTH));
    }

    /**
     * Does nothing for title-based categories. Otherwise it lists all subcategories when no
     * provider was chosen, or only the one matching subcategoryId, shows a fixed text row for
     * exactly one entry, the spinner for several and neither for none. The spinner adapter is set
     * in every case, so a single entry is still selectable at position 0.
     */
    private void refreshPropertyTypes() {
        if (isOther == 0) {
            ArrayList<String> propertyList = new ArrayList<>();
            for (int i = 0; i < categoryData.getSubCategory().size(); i++) {
                Log.e("PostServiceFragment", "SubCategory: " + categoryData.getSubCategory().get(i).getSubcategoryId());
                if (providerId == 0 || categoryData.getSubCategory().get(i).getSubcategoryId() == subcategoryId)
                    propertyList.add(categoryData.getSubCategory().get(i).getSubcategoryName());
            }
            if (propertyList.size() == 1) {
                lltextPropertyType.setVisibility(View.VISIBLE);
                llspPropertyType.setVisibility(View.GONE);
                tvPropertyType.setText(propertyList.get(0));
            } else if (propertyList.size() > 1) {
                llspPropertyType.setVisibility(View.VISIBLE);
                lltextPropertyType.setVisibility(View.GONE);
            } else {
                llspPropertyType.setVisibility(View.GONE);
                lltextPropertyType.setVisibility(View.GONE);
            }
            if (!filterType.equalsIgnoreCase("")) {
                llFilter.setVisibility(View.VISIBLE);
                tvFilterType.setText(filterType);
            } else {
                llFilter.setVisibility(View.GONE);
            }

            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity, R.layout.item_spinner, R.id.tvItem, propertyList);
            spPropertyType.setAdapter(arrayAdapter);
        }
    }

    /**
     * Shows the address as floor, street and postal code, and offers delivery only when the postal
     * code is among the provider's pincodes. The distance arrives later through the callback as
     * kilometres in text, for example 2500 metres gives "2.5" and a zero result gives "0".
     * Delivery visibility is updated at once and does not wait for the distance.
     */
    private void updateAddressAndDistance() {
        tvAddress.setText(addressFloor + ", " + address + ", " + postalCode);
        if (pincodes != null && pincodes.contains(postalCode)) {
            delivery = true;
        } else {
            delivery = false;
        }

        LatLng origin = new LatLng(Double.parseDouble(providerLat), Double.parseDouble(providerLng));
        LatLng destination = new LatLng(Double.parseDouble(userLat), Double.parseDouble(userLng));

        DistanceCalculator distanceDirection = new DistanceCalculator(getActivity(), origin, destination);
        distanceDirection.calculate(new DistanceCalculator.DistanceCallback() {
            @Override
            public void onDistanceCalculated(long distanceMeter, String distance, String duration) {
                if (distanceMeter != 0) {
                    double distanceInKm = (double) distanceMeter / 1000;
                    PostServiceFragment.this.distance = "" + distanceInKm;
                    AppLog.e("PostServiceFragment", "DISTANCE = " + PostServiceFragment.this.distance);
                } else {
                    PostServiceFragment.this.distance = "0";
                }
            }
        });

        updateDeliveryVisibility();
    }

    /**
     * Takes the end time after "TO " in a slot label, so every preferred time must contain "TO "
     * followed by an hh:mm a time. That end time is placed on the date in the pickers and the slot
     * counts as open only if it is later than now; for example with a slot ending at 12:00 PM,
     * today at 13:00 hides it while tomorrow shows it. A label that fails to parse returns false.
     */
    private Boolean isTimeSlotAvailable(String preferredTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
        Date dateObj;
        Calendar calendar = Calendar.getInstance();
        Calendar calender2 = Calendar.getInstance();
        Calendar limitCalender2 = Calendar.getInstance();
        limitCalender2.set(Calendar.HOUR_OF_DAY, 21);
        limitCalender2.set(Calendar.MINUTE, 0);
        String slotLimit = preferredTime.split("TO ")[1];
        try {
            dateObj = sdf.parse(slotLimit);
            calendar.set(Calendar.DATE, npDate.getValue());
            calendar.set(Calendar.MONTH, npMonth.getValue() - 1);
            calendar.set(Calendar.YEAR, npYear.getValue());
            calendar.set(Calendar.HOUR_OF_DAY, dateObj.getHours());
            calendar.set(Calendar.MINUTE, dateObj.getMinutes());

            if (calendar.getTimeInMillis() > calender2.getTimeInMillis()) {
                return true;
            } else return false;
        } catch (final ParseException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Passes the current address and location to SelectAddress when a location exists, and starts
     * it from the host activity with request code 123, so the result reaches the activity and
     * comes back here through onAddressSelected.
     */
    private void openAddressSelection() {
        Intent intent = new Intent(getContext(), SelectAddress.class);

        if (location != null) {
            Bundle bundle = new Bundle();
            if (location != null) {
                bundle.putString("bundleaddress", address);
                bundle.putString("bundleaddressfloor", addressFloor);
                bundle.putString("bundleaddresspostal", postalCode);
                bundle.putParcelable("location", location);
            }

            intent.putExtras(bundle);
        }

        getActivity().startActivityForResult(intent, 123);
    }

    /**
     * Asks the presenter for the stored job of the post being edited, identified by its request id
     * plus the user id and login type from preferences; the answer arrives in onJobDetailLoaded.
     */
    private void fetchJobDetail() {
        JobDetailReq req = new JobDetailReq();
        req.setRequest_ID(postData.getRequestId());
        req.setUserID(appPreference.getString("USER_ID"));
        req.setUser_Type(appPreference.getInt("PREFERRED_LOGIN"));
        presenter.fetchJobDetail(req);
    }

    /**
     * Returns the month names from the given month, 1 to 12, through December; any other value
     * gives all twelve.
     */
    private String[] getMonthNames(int month) {
        switch (month) {
            case 2:
                return new String[]{"Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
            case 3:
                return new String[]{"Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
            case 4:
                return new String[]{"Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
            case 5:
                return new String[]{"May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
            case 6:
                return new String[]{"Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
            case 7:
                return new String[]{"Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
            case 8:
                return new String[]{"Aug", "Sep", "Oct", "Nov", "Dec"};
            case 9:
                return new String[]{"Sep", "Oct", "Nov", "Dec"};
            case 10:
                return new String[]{"Oct", "Nov", "Dec"};
            case 11:
                return new String[]{"Nov", "Dec"};
            case 12:
                return new String[]{"Dec"};
            default:
                return new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        }
    }

    /**
     * Must run first in onCreateView because it binds the views that every later step uses. It
     * loads the saved preferred times and user address from preferences, starting the location,
     * postal code and coordinates from that address, and the "providerid" key switches on the
     * provider flow with its subcategory, filter, delivery flag, pincodes and provider
     * coordinates.
     */
    private void readArguments() {
        ButterKnife.bind(this, rootView);
        presenter = new PostServicePresenter(this);
        Bundle extras = getArguments();

        if (extras != null) {
            Type type = new TypeToken<ArrayList<CategoryRes.PreferredTime>>() {
            }.getType();
            allPreferredTimes = new Gson().fromJson(appPreference.getString("PREFERRED_TIME"), type);
        }
        Gson gson = new Gson();
        userAddress = gson.fromJson(appPreference.getString("USER_ADDRESS"), User.LoginRes.UserAddress.class);
        address = userAddress.getAddress();
        addressFloor = userAddress.getFloorNumber();
        postalCode = userAddress.getPostalCode();
        userLat = userAddress.getLat();
        userLng = userAddress.getLng();
        location = new Address(Locale.US);
        location.setLatitude(Double.parseDouble(userAddress.getLat()));
        location.setLongitude(Double.parseDouble(userAddress.getLng()));

        postData = (PostListRes.PostListData) extras.getSerializable("postData");

        if (extras.containsKey("providerid")) {
            providerId = extras.getInt("providerid");
            int categoryId = extras.getInt("category");
            if (extras.containsKey("subcategory")) {
                subcategoryId = extras.getInt("subcategory");
            } else {
                subcategoryId = -1;
            }
            if(extras.containsKey("selected_filter")){
                filterType = extras.getString("selected_filter");
            }
            deliveryAllowed = extras.getBoolean("category_delivery");

            pincodes = extras.getStringArrayList("pincodes");
            providerLat = extras.getString("provider_lat");
            providerLng = extras.getString("provider_lng");

        } else {
            providerId = 0;
        }

        // While a finger is on the details box the parent is told not to intercept touches, so the
        // text can scroll inside a scrolling layout; lifting the finger hands touches back, and
        // returning false lets the EditText still handle the event.
        edtDetails.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.edtDetails) {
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
    }

    /**
     * Hosts the image picker as a child fragment in the R.id.fragment container; onAddImageClick
     * calls into it and it reports back through onImageSelected.
     */
    private void addImagePickerFragment() {
        imagePicker = new ImagePickerFragment();
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment, imagePicker);
        fragmentTransaction.commit();
    }

    /**
     * Title-based posts need both a title and details, others need only details; isValidField
     * decides what counts as valid.
     */
    private boolean validateForm() {
        if (isOther == 1) {
            if (!isValidField(edtTitle)) {
                return false;
            }

            if (!isValidField(edtDetails)) {
                return false;
            }

        } else {
            if (!isValidField(edtDetails)) {
                return false;
            }

        }

        return true;
    }

    /**
     * Receives the result of SelectAddress, taking the same keys openAddressSelection sends plus
     * the coordinates, then recomputes the address line, delivery eligibility and distance.
     */
    public void onAddressSelected(Bundle bundle) {
        location = bundle.getParcelable("location");
        address = bundle.getString("bundleaddress");
        addressFloor = bundle.getString("bundleaddressfloor");
        postalCode = bundle.getString("bundleaddresspostal");
        userLat = bundle.getString("key_latitude");
        userLng = bundle.getString("key_longitude");
        updateAddressAndDistance();
    }

    /**
     * The delivery checkbox needs both the postal code to be in the provider's pincodes and the
     * category argument to allow delivery.
     */
    public void updateDeliveryVisibility() {
        if (delivery && deliveryAllowed) {
            chbDelivery.setVisibility(View.VISIBLE);
        } else {
            chbDelivery.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only when the host is a Service activity. In edit mode it returns RESULT_OK with
     * "Edit_Post" set and closes the activity; for a new post it shows the thank-you screen.
     */
    @Override
    public void onPostSuccess(PostServiceRes response) {
        if (activity instanceof Service) {
            if (postData != null) {
                Intent intent = new Intent();
                intent.putExtra("Edit_Post", true);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                showToast(response.getMsg());
            } else {
                ((Service) activity).showThankYou(null);
            }
        }
    }

    /**
     * Sets which form layout is shown and refreshes property types; for type 0 the spinner row is
     * shown first and refreshPropertyTypes may then swap it for the text row or hide both.
     */
    public void setOtherType(int type) {
        isOther = type;
        AppLog.e("PostServiceFragment", "isOther : " + isOther);
        if (type == 1) {
            llPostTypeDateTime.setVisibility(View.VISIBLE);
            lltextPropertyType.setVisibility(View.GONE);
            llspPropertyType.setVisibility(View.GONE);
            llTitle.setVisibility(View.VISIBLE);
        } else {
            llPostTypeDateTime.setVisibility(View.VISIBLE);
            llspPropertyType.setVisibility(View.VISIBLE);
            lltextPropertyType.setVisibility(View.GONE);
            llTitle.setVisibility(View.GONE);
        }
        refreshPropertyTypes();
    }

    @Override
    public void onAddImageClick() {
        imagePicker.showImageSelectDialog();
    }

    /**
     * Removes the image at that position from the strip. If the position also falls inside
     * jobImages, it is a server image and its id is queued for deletion; a position past jobImages
     * throws and is ignored, so a newly picked local image adds no id.
     */
    @Override
    public void onRemoveImage(int position) {
        imagePaths.remove(position);
        imageAdapter.notifyDataSetChanged();
        try {
            int imageId = jobImages.get(position).getImage_ID();
            deletedImageIds.add(imageId);
            AppLog.e("PostServiceFragment", "Del Image: " + jobImages.get(position).getImage_ID());
            jobImages.remove(position);
        } catch (Exception e) {

        }
    }

    /**
     * On success stores the first address of the profile as "USER_ADDRESS", which readArguments
     * reads the next time the form opens.
     */
    @Override
    public void onProfileLoaded(ProfileDetailRes response) {
        AppLog.e("PostServiceFragment", response.toString());
        hideKeyBoard(rootView);
        if (response.isStatus()) {
            appPreference.set("USER_ADDRESS", new Gson().toJson(response.getUserAddress().get(0)));

        } else {
            showToast(response.getMsg());
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Refills the form from the stored job: details, the property spinner position whose
     * subcategory id matches, the date and the time slot. The stored date, in MMM dd, yyyy form,
     * takes the current time of day so it can be compared with today's 21:00 cutoff. If that
     * moment is past the cutoff and within a day of it, the pickers move to tomorrow; for example
     * at 22:00 with a job stored for today, the difference is 0 days and tomorrow is chosen. The
     * time list is rebuilt for that date before the stored slot is selected, and server images are
     * appended to imagePaths.
     */
    @Override
    public void onJobDetailLoaded(JobDetailRes response) {
        AppLog.e("PostServiceFragment", response.toString());
        spPropertyType.setEnabled(true);
        edtDetails.setText(response.getDetails());

        int position = 0;
        int categoryID = response.getPropertyID();
        ArrayList<CategoryRes.CategoryData.Subcategory> propertyList = categoryData.getSubCategory();
        AppLog.e("propertyList", "" + propertyList.size());
        for (int i = 0; i < propertyList.size(); i++) {
            if (propertyList.get(i).getSubcategoryId() == categoryID) {
                position = i;
                spPropertyType.setSelection(position);
            }
        }
        AppLog.e(" spPropertyType", "" + spPropertyType.getSelectedItemPosition());

        String date = response.getRequestDate();
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");
        Date dateObj = null;
        try {
            dateObj = sdf.parse(date);
        } catch (final ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        Calendar calendarOld = Calendar.getInstance();
        if (dateObj != null)
            calendarOld.setTime(dateObj);
        calendarOld.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
        calendarOld.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
        calendarOld.set(Calendar.SECOND, calendar.get(Calendar.SECOND));

        AppLog.e("PostServiceFragment", date + " " + calendarOld.get(Calendar.MONTH) + " " + calendarOld.get(Calendar.DATE) + " " + calendarOld.get(Calendar.YEAR));
        AppLog.e("PostServiceFragment", date + " " + calendarOld.get(Calendar.HOUR_OF_DAY) + ":" + calendarOld.get(Calendar.MINUTE));

        day = calendarOld.get(Calendar.DATE);
        month = calendarOld.get(Calendar.MONTH) + 1;
        year = calendarOld.get(Calendar.YEAR);
        npDate.setValue(day);
        npMonth.setValue(month);
        npYear.setValue(year);

        if (calendarOld.getTimeInMillis() > cutoffCalendar.getTimeInMillis()) {

            Date start = new Date(calendarOld.get(Calendar.YEAR), calendarOld.get(Calendar.MONTH), calendarOld.get(Calendar.DAY_OF_MONTH));
            Date end = new Date(cutoffCalendar.get(Calendar.YEAR), cutoffCalendar.get(Calendar.MONTH), cutoffCalendar.get(Calendar.DAY_OF_MONTH));
            int diff = daysBetween(end, start);
            if (diff <= 1) {
                Calendar nextDay = Calendar.getInstance();
                nextDay.add(Calendar.DAY_OF_MONTH, 1);
                npDate.setValue(nextDay.get(Calendar.DAY_OF_MONTH));
                npMonth.setValue(nextDay.get(Calendar.MONTH) + 1);
                npYear.setValue(nextDay.get(Calendar.YEAR));
                day = nextDay.get(Calendar.DATE);
                month = nextDay.get(Calendar.MONTH) + 1;
                year = nextDay.get(Calendar.YEAR);
            }
        }

        refreshAvailableTimes();

        int preferredId = response.getPreferredID();
        int preferredPosition = 0;
        AppLog.e("availableTime", "" + availableTimes.size());
        for (int i = 0; i < availableTimes.size(); i++) {
            if (availableTimes.get(i).getPreferredTimeId() == preferredId) {
                preferredPosition = i;
                spPreferredTime.setSelection(preferredPosition);
            }
        }
        AppLog.e(" spPreferredTime", "" + spPreferredTime.getSelectedItemPosition());
        jobImages = response.getImages();

        for (int i = 0; i < jobImages.size(); i++) {
            imagePaths.add(jobImages.get(i).getImage());
        }
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the system date dialog at the picker values, converting the 1-based month to the
     * dialog's 0-based one. The earliest allowed date is tomorrow when the form was opened after
     * 21:00, otherwise the opening moment. Choosing a date updates the pickers and the day, month
     * and year fields, then rebuilds the time list for it.
     */
    public void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        int year = npYear.getValue();
        int month = npMonth.getValue() - 1;
        int day = npDate.getValue();

        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                npDate.setValue(dayOfMonth);
                npMonth.setValue(monthOfYear + 1);
                npYear.setValue(year);
                PostServiceFragment.this.month = monthOfYear + 1;
                PostServiceFragment.this.day = dayOfMonth;
                PostServiceFragment.this.year = year;
                AppLog.e("SelDate", dayOfMonth + " " + (monthOfYear + 1) + " " + year);
                refreshAvailableTimes();

            }
        }, year, month, day);

        try {
            if (minDateCalendar.getTimeInMillis() > cutoffCalendar.getTimeInMillis()) {
                Calendar nextDay = Calendar.getInstance();
                nextDay.add(Calendar.DAY_OF_MONTH, 1);
                datePickerDialog.getDatePicker().setMinDate(nextDay.getTimeInMillis());
            } else
                datePickerDialog.getDatePicker().setMinDate(minDateCalendar.getTimeInMillis());
        } catch (Exception e) {

        }
        datePickerDialog.show();
    }

    /**
     * Tapping any of the number pickers opens the date dialog rather than scrolling them.
     */
    @OnClick({R.id.btnPost, R.id.btnGetAddress, R.id.npDate, R.id.npYear, R.id.npMonth})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.npDate:
            case R.id.npYear:
            case R.id.npMonth:
                showDatePicker();
                break;
            case R.id.btnGetAddress:
                openAddressSelection();
                break;
            case R.id.btnPost:
                // Checks run in order: form fields, then connectivity, then a selected time slot,
                // since both submit paths index availableTimes with the spinner position.
                if (validateForm()) {
                    if (!isOnlineAndShowDialog(v)) {
                        return;
                    }
                    if (spPreferredTime.getSelectedItemPosition() == -1) {
                        showToast("No time slots are available for this date. Please choose another date.");
                        return;
                    }

                    if (postData != null) {
                        submitEditPost();
                    } else {
                        // The new request is not sent here; it goes to the host's showPostPreview.
                        // Coordinates come from location and the distance is whatever the last
                        // distance callback stored.
                        requestDate = year + "-" + month + "-" + day;
                        PostServiceReq postServiceReq = new PostServiceReq();
                        postServiceReq.setUserId(appPreference.getString("USER_ID"));
                        postServiceReq.setProviderId(providerId);
                        postServiceReq.setAddress(tvAddress.getText().toString());
                        postServiceReq.setPincode(postalCode);
                        postServiceReq.setAddressId(0);
                        postServiceReq.setDetails(edtDetails.getText().toString());
                        postServiceReq.setImageList(imagePaths);
                        postServiceReq.setImgLimit(imagePaths.size());
                        postServiceReq.setIsOther(isOther);
                        postServiceReq.setCategoryId(categoryData.getCategoryId());
                        postServiceReq.setCategoryName(categoryData.getCategoryName());
                        postServiceReq.setUserName(appPreference.getString("Name"));
                        postServiceReq.setLat("" + location.getLatitude());
                        postServiceReq.setLng("" + location.getLongitude());
                        postServiceReq.setDistance(distance);

                        // Delivery is requested only when the address allows it and the box is
                        // checked, and the host's orderPlaced flag is set to match.
                        if (delivery && chbDelivery.isChecked()) {
                            if (getActivity() instanceof Service) {
                                ((Service) getActivity()).orderPlaced = true;
                            }

                            postServiceReq.setDelivery("true");
                        } else {
                            if (getActivity() instanceof Service) {
                                ((Service) getActivity()).orderPlaced = false;
                            }

                            postServiceReq.setDelivery("false");
                        }

                        if (isOther == 0) {
                            postServiceReq.setPreferredId(availableTimes.get(spPreferredTime.getSelectedItemPosition()).getPreferredTimeId());
                            postServiceReq.setPreferredName(availableTimes.get(spPreferredTime.getSelectedItemPosition()).getPreferredTime());
                            // With a preselected subcategory the id comes from subcategoryId and
                            // the name from the single-entry text row; otherwise both come from
                            // the subcategory at the spinner position.
                            if (spPropertyType.getSelectedItemPosition() != -1) {
                                if (categoryData.getSubCategory().size() > 0) {
                                    if (subcategoryId == -1) {
                                        postServiceReq.setPropertyId(categoryData.getSubCategory().get(spPropertyType.getSelectedItemPosition()).getSubcategoryId());
                                        postServiceReq.setPropertyName(categoryData.getSubCategory().get(spPropertyType.getSelectedItemPosition()).getSubcategoryName());
                                    } else {
                                        postServiceReq.setPropertyId(subcategoryId);
                                        postServiceReq.setPropertyName(tvPropertyType.getText().toString());
                                    }
                                } else {
                                    postServiceReq.setPropertyId(0);
                                    postServiceReq.setPropertyName("");
                                }
                            }
                            postServiceReq.setRequestDate(requestDate);
                            postServiceReq.setTitle("");
                        } else {
                            postServiceReq.setPreferredId(availableTimes.get(spPreferredTime.getSelectedItemPosition()).getPreferredTimeId());
                            postServiceReq.setPreferredName(availableTimes.get(spPreferredTime.getSelectedItemPosition()).getPreferredTime());
                            postServiceReq.setPropertyId(0);
                            postServiceReq.setPropertyName("");
                            postServiceReq.setRequestDate(requestDate);
                            postServiceReq.setTitle(edtTitle.getText().toString());
                        }

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("postData", postServiceReq);
                        ((Service) getActivity()).showPostPreview(bundle);
                    }
                }
                break;


        }
    }

    /**
     * The calls run in this order because each step reads state set by the one before: views and
     * arguments first, then dates, the time list, images, address and finally the category layout.
     * In edit mode the stored job is requested and the button text changes.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_post_service, container, false);
        readArguments();
        initDatePickers();
        refreshAvailableTimes();
        setupImageList();
        addImagePickerFragment();
        updateAddressAndDistance();
        setOtherType(isOther);
        updateDeliveryVisibility();
        if (postData != null) {
            fetchJobDetail();
            btnPost.setText(getString(R.string.lbl_post));
        }
        return rootView;
    }

    @Override
    public void onErrorResponse(BaseRes response) {
        if (!response.isStatus())
            showToast(response.getMsg());
    }

    /**
     * Called by the image picker with the chosen file path, which becomes a local image in the
     * strip and raises the image limit on submit.
     */
    public void onImageSelected(String path) {
        AppLog.e("ImagePath: ", "" + path);
        imagePaths.add(path);
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the whole days from startDate to endDate, truncated toward zero, so 36 hours gives 1
     * and a later start gives a negative number. The hours, minutes and seconds are only computed
     * for the printed breakdown.
     */
    public int daysBetween(Date startDate, Date endDate) {
        long diff = endDate.getTime() - startDate.getTime();
        System.out.println("startDate : " + startDate);
        System.out.println("endDate : " + endDate);
        System.out.println("different : " + diff);

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        long elapsedDays = diff / daysInMilli;
        diff = diff % daysInMilli;

        long elapsedHours = diff / hoursInMilli;
        diff = diff % hoursInMilli;

        long elapsedMinutes = diff / minutesInMilli;
        diff = diff % minutesInMilli;

        long elapsedSeconds = diff / secondsInMilli;

        System.out.printf(
                "%d days, %d hours, %d minutes, %d seconds%n",
                elapsedDays,
                elapsedHours, elapsedMinutes, elapsedSeconds);

        return (int) elapsedDays;

    }

    /**
     * Must be called before the view is created, since onCreateView passes isOther into
     * setOtherType and, for type 0, reads the subcategories; it also seeds the delivery flag from
     * the category.
     */
    public void setCategory(CategoryRes.CategoryData selectedCategory) {
        this.categoryData = selectedCategory;
        this.isOther = categoryData.getIsOther();
        this.delivery = categoryData.isDelivery();
        AppLog.e("PostServiceFragment", "selectedCategory : " + selectedCategory);
    }
}
