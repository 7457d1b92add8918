/*
 * Collects a delivery or trip booking: pickup and drop addresses, task text, weight or vehicle,
 * schedule and optional return time, and receiver phone. It then turns these into a
 * delivery-charge request. The "type" argument picks the mode: "anyTrip" shows a vehicle spinner
 * and a return-trip option, while any other value shows a free-text weight field. Addresses come
 * back from SelectAddress through onActivityResult under request codes 11 and 12. Dates come from
 * chained date-then-time dialogs that write into two Calendars. On submit, the inputs are
 * validated, a DistanceCalculator measures the route, and the request goes to PostDetailPresenter.
 * Its showDeliveryCharge answer opens DeliverySummaryFragment with everything bundled.
 */
package com.gallarex.ui.anyDelivery;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.gallarex.DistanceCalculator;
import com.gallarex.R;
import com.gallarex.binding.BookingFormBaseBinding;
import com.gallarex.models.BaseRes;
import com.gallarex.models.DeliveryChargeModel;
import com.gallarex.models.WeightListModel;
import com.gallarex.models.bid.provider.BidDetailRes;
import com.gallarex.models.jobRequest.OrderDetailResponse;
import com.gallarex.models.login_register.User;
import com.gallarex.ui.Address.SelectAddress;
import com.gallarex.ui.BaseFragment;
import com.gallarex.ui.post_detail.PostDetailPresenter;
import com.gallarex.ui.post_detail.PostDetailView;
import com.gallarex.utils.AppLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class AnyDeliveryFragment extends BaseFragment implements PostDetailView {
    /**
     * Created in setupViews. This fragment is the presenter's view, so results come back through
     * the show* methods below.
     */
    PostDetailPresenter presenter;
    /**
     * Stays null until SelectAddress returns a pickup. Only after that does
     * openPickupAddressPicker send the previous values back to the picker.
     */
    Address pickupAddress;
    Address dropAddress;
    String pickupAddressText;
    String pickupFloor;
    String pickupPostal;
    String dropAddressText;
    String dropFloor;
    String dropPostal;
    BookingFormBaseBinding binding;
    private String logTag = "AnyDeliveryFragment";
    /**
     * Route distance divided by 1000, kept as text. It is "0" whenever the calculator reports
     * zero.
     */
    private String distance = "0";
    /**
     * In trip mode this holds the unit of the chosen spinner row. In delivery mode, the submit
     * handler copies the weight field's text into it. An empty value or "0" fails validation.
     */
    private String weight = "0";
    private String requestType = "";
    /**
     * Null until submitDeliveryRequest builds it, and then passed on to the summary. When
     * setupViews or showWeightList runs with it set, the form is restored from its values.
     */
    private DeliveryChargeModel.DeliveryChargeReq deliveryChargeReq;
    /**
     * Row 0 is always a placeholder whose unit is "0", so leaving it selected fails validation.
     */
    private ArrayList<WeightListModel.WeightListData> weightList;

    /**
     * Starts at the current time. The date and time pickers overwrite its fields, and
     * validateInputs compares it with the time at submit.
     */
    Calendar scheduleCalendar = Calendar.getInstance();
    /**
     * Return-trip counterpart of scheduleCalendar. Its value only matters while the return-trip
     * box is checked.
     */
    Calendar returnTripCalendar = Calendar.getInstance();

    /**
     * Request code 11 is what onActivityResult uses to route the answer to onPickupAddressResult.
     */
    private void openPickupAddressPicker() {
        Intent intent = new Intent(getContext(), SelectAddress.class);
        Bundle bundle = new Bundle();

        if (pickupAddress != null) {
            bundle.putString("bundleaddress", pickupAddressText);
            bundle.putString("bundleaddressfloor", pickupFloor);
            bundle.putString("bundleaddresspostal", pickupPostal);
            bundle.putParcelable("location", pickupAddress);
        }
        bundle.putBoolean("fromregister", true);
        intent.putExtras(bundle);
        startActivityForResult(intent, 11);
    }

    /**
     * Reads the same four keys that openDropAddressPicker sends. The drop postal code is only
     * stored, for submitDeliveryRequest to use as drop_pincode, and is not shown on screen.
     */
    public void onDropAddressResult(Bundle bundle) {
        dropAddress = bundle.getParcelable("location");
        dropAddressText = bundle.getString("bundleaddress");
        dropFloor = bundle.getString("bundleaddressfloor");
        dropPostal = bundle.getString("bundleaddresspostal");
        binding.tvEndLocation.setText(dropAddressText);
        binding.edtEndFlatAddress.setText(dropFloor);
    }

    /**
     * Filling edtStartPincode here is what lets the pincode check in validateInputs pass without
     * the user typing it.
     */
    public void onPickupAddressResult(Bundle bundle) {
        pickupAddress = bundle.getParcelable("location");
        pickupAddressText = bundle.getString("bundleaddress");
        pickupFloor = bundle.getString("bundleaddressfloor");
        pickupPostal = bundle.getString("bundleaddresspostal");

        binding.tvStartLocation.setText(pickupAddressText);
        binding.edtStartPincode.setText(pickupPostal);
        binding.edtStartFlatAddress.setText(pickupFloor);
    }

    /**
     * Runs from onCreateView once binding exists. The arguments must contain "type", because every
     * mode check compares against it.
     */
    private void setupViews() {
        presenter = new PostDetailPresenter(this);
        requestType = getArguments().getString("type");

        // Trip mode shows the vehicle spinner and return-trip row. Delivery mode hides both and
        // shows the free weight field.
        if (requestType.equalsIgnoreCase("anyTrip")) {
            binding.tvToolbarLabel.setText("Any Trip");
            binding.edtStartFlatAddress.setHint(R.string.lbl_start_address);
            binding.tvAnyTypeNote.setText(R.string.lbl_trip_summary);
            binding.edtDeliveryTask.setHint(R.string.lbl_task_of_trip);
            binding.edtEndFlatAddress.setHint(R.string.lbl_destination_address);
            binding.edtReceiverPhone.setHint(R.string.hint_passenger_phone);
            binding.llReturnTrip.setVisibility(View.VISIBLE);
            binding.spWeight.setVisibility(View.VISIBLE);
            binding.llWeight.setVisibility(View.GONE);
        } else {
            binding.tvToolbarLabel.setText("Any Delivery");
            binding.edtStartFlatAddress.setHint(R.string.lbl_flat_shop_address);
            binding.tvAnyTypeNote.setText(R.string.lbl_summery);
            binding.edtDeliveryTask.setHint(R.string.lbl_task_of_delivery);
            binding.edtEndFlatAddress.setHint(R.string.lbl_flat_shop_address);
            binding.edtReceiverPhone.setHint(R.string.hint_receiver_phone);
            binding.llReturnTrip.setVisibility(View.GONE);
            binding.spWeight.setVisibility(View.GONE);
            binding.llWeight.setVisibility(View.VISIBLE);
        }

        // The list arrives asynchronously in showWeightList, which fills the spinner.
        presenter.getWeightList(appPreference.getString("USER_ID"));

        Gson gson = new Gson();
        User.LoginRes.UserAddress model = gson.fromJson(appPreference.getString("USER_ADDRESS"), User.LoginRes.UserAddress.class);
        String address = model.getAddress();
        String floor = model.getFloorNumber();
        String postal = model.getPostalCode();

        address = floor + ", " + address + ", " + postal;

        // Restores an earlier request into the form.
        if (deliveryChargeReq != null) {
            binding.tvStartLocation.setText(deliveryChargeReq.getPickup_address());
            binding.tvEndLocation.setText(deliveryChargeReq.getDrop_address());

            binding.tvScheduleTime.setText(deliveryChargeReq.getScheduleTime());
            // The checkbox listener is only attached further down, so setChecked here does not
            // fire toggleReturnTripTime. That is why the visibility is set by hand.
            if (deliveryChargeReq.getReturnTrip().equalsIgnoreCase("1")) {
                binding.checkboxReturnTrip.setChecked(true);
                binding.tvReturnScheduleTime.setVisibility(View.VISIBLE);
            } else {
                binding.checkboxReturnTrip.setChecked(false);
                binding.tvReturnScheduleTime.setVisibility(View.GONE);
            }

            // Delivery requests store an empty NeedSUV, so they always take the branch that hides
            // the SUV box.
            if (deliveryChargeReq.getNeedSUV().equalsIgnoreCase("1")) {
                binding.checkboxNeedSuv.setVisibility(View.VISIBLE);
                binding.checkboxNeedSuv.setChecked(true);
            } else {
                binding.checkboxNeedSuv.setVisibility(View.INVISIBLE);
                binding.checkboxNeedSuv.setChecked(false);
            }

            binding.tvReturnScheduleTime.setText(deliveryChargeReq.getReturnTripTime());

            String location = deliveryChargeReq.getDrop_address();
            String postalCode = deliveryChargeReq.getDrop_pincode();


        }

        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        // In delivery mode the typed weight is copied before validation, because validateInputs
        // checks the weight field rather than the text view.
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!requestType.equalsIgnoreCase("anyTrip"))
                    weight = binding.edtWeight.getText().toString().trim();

                if (validateInputs()) {
                    // The coordinates come from the Address objects that SelectAddress returned
                    // for pickup and drop.
                    LatLng source = new LatLng(pickupAddress.getLatitude(), pickupAddress.getLongitude());
                    LatLng dest = new LatLng(dropAddress.getLatitude(), dropAddress.getLongitude());
                    new DistanceCalculator(getActivity(), source, dest).calculate(new DistanceCalculator.DistanceCallback() {
                        @Override
                        public void onDistanceCalculated(long distanceval, String durationVal, String distanceText) {
                            // The value is divided by 1000, so 12500 becomes "12.5". Zero stays
                            // "0". Both branches still submit the request.
                            if (distanceval != 0) {
                                double distance_val = distanceval / 1000d;
                                distance = distance_val + "";
                                AppLog.e(logTag, "DISTANCE = " + distance);
                                submitDeliveryRequest();
                            } else {
                                distance = "0";
                                submitDeliveryRequest();
                            }
                        }
                    });
                }
            }
        });

        binding.tvStartLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPickupAddressPicker();
            }
        });

        binding.tvEndLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDropAddressPicker();
            }
        });

        binding.tvScheduleTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showScheduleDatePicker();
            }
        });

        // Only changes whether the return-time field is visible. Its text stays, and submit
        // ignores it while the box is unchecked.
        binding.checkboxReturnTrip.setOnCheckedChangeListener((button, isChecked) -> toggleReturnTripTime(button, isChecked));

        binding.tvReturnScheduleTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReturnDatePicker();
            }
        });

    }

    /**
     * Checks the form in a fixed order and stops at the first failure with a toast, so the order
     * decides which message the user sees.
     */
    private boolean validateInputs() {
        Calendar now = Calendar.getInstance();

        if (TextUtils.isEmpty(binding.tvStartLocation.getText().toString())) {
            showToast("Enter Start Location");
            return false;
        }

        if (TextUtils.isEmpty(binding.edtStartPincode.getText().toString())) {
            showToast("Enter Pincode");
            return false;
        }

        if (TextUtils.isEmpty(binding.edtStartFlatAddress.getText().toString())) {
            showToast("Enter Start Flat/Shop Address");
            return false;
        }

        if (TextUtils.isEmpty(binding.edtDeliveryTask.getText().toString())) {
            showToast("Enter Delivery Task");
            return false;
        }
        // "0" is the placeholder row's unit, so an untouched spinner fails here. The message
        // depends on the mode.
        if (weight.isEmpty() || weight.equalsIgnoreCase("0")) {
            if (requestType.equalsIgnoreCase("anyTrip")) {
                showToast("Select Vehicle");
            } else {
                showToast("Enter Weight");
            }
            return false;
        }

        if (binding.tvScheduleTime.getText().toString().trim().isEmpty()) {
            showToast("Select Schedule Time");
            return false;
        }

        // A time in the past, even by a minute on today's date, is rejected.
        if (!binding.tvScheduleTime.getText().toString().trim().isEmpty() && scheduleCalendar.getTime().before(now.getTime())) {
            showToast("Schedule Time Must Be After Current Time");
            return false;
        }

        // Checked only when the box is ticked and a return time has been chosen. An empty return
        // time passes, and a return time equal to the schedule time passes because before() is
        // strict.
        if (binding.checkboxReturnTrip.isChecked() && !binding.tvReturnScheduleTime.getText().toString().trim().isEmpty() && returnTripCalendar.getTime().before(scheduleCalendar.getTime())) {
            showToast("Return Time Must Be After Schedule Time");
            return false;
        }

        if (TextUtils.isEmpty(binding.tvEndLocation.getText().toString())) {
            showToast("Enter End Location");
            return false;
        }

        if (TextUtils.isEmpty(binding.edtEndFlatAddress.getText().toString())) {
            showToast("Enter End Flat/Shop Address");
            return false;
        }

        if (TextUtils.isEmpty(binding.edtReceiverPhone.getText().toString())) {
            showToast("Enter Receiver Phone Number");
            return false;
        }

        // Only the length of the trimmed text is checked, so at least 10 characters are needed.
        if (binding.edtReceiverPhone.getText().toString().trim().length() < 10) {
            showToast("Enter Valid Receiver Phone Number");
            return false;
        }
        return true;
    }

    private void toggleReturnTripTime(CompoundButton compoundButton, boolean isEnable) {
        if (isEnable) {
            binding.tvReturnScheduleTime.setVisibility(View.VISIBLE);
        } else {
            binding.tvReturnScheduleTime.setVisibility(View.GONE);
        }
    }

    /**
     * Last step of the date-then-time chain. The text written here is what marks the schedule time
     * as chosen for validation and for submitDeliveryRequest.
     */
    private void onScheduleTimeSet(TimePicker timePicker, int hour, int minute) {
        scheduleCalendar.set(Calendar.HOUR_OF_DAY, hour);
        scheduleCalendar.set(Calendar.MINUTE, minute);
        Log.v(logTag, "The choosen one " + scheduleCalendar.getTime());
        java.text.DateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
        binding.tvScheduleTime.setText(df.format(scheduleCalendar.getTime()));
    }

    /**
     * set(year, month, day) keeps the previous hour and minute. The time dialog opens at those
     * values in 12-hour mode.
     */
    private void onScheduleDateSet(DatePicker datePicker, int year, int month, int day) {
        scheduleCalendar.set(year, month, day);
        new TimePickerDialog(getContext(), (timePicker, hour, minute) -> onScheduleTimeSet(timePicker, hour, minute), scheduleCalendar.get(Calendar.HOUR_OF_DAY), scheduleCalendar.get(Calendar.MINUTE), false).show();
    }

    /**
     * Writes the chosen return time and shows it in the same dd/MM/yyyy HH:mm format as the
     * schedule.
     */
    private void onReturnTimeSet(TimePicker timePicker, int hour, int minute) {
        returnTripCalendar.set(Calendar.HOUR_OF_DAY, hour);
        returnTripCalendar.set(Calendar.MINUTE, minute);
        java.text.DateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
        binding.tvReturnScheduleTime.setText(df.format(returnTripCalendar.getTime()));
    }

    /**
     * Same chain as the schedule date, applied to returnTripCalendar.
     */
    private void onReturnDateSet(DatePicker datePicker, int year, int month, int day) {
        returnTripCalendar.set(year, month, day);
        new TimePickerDialog(getContext(), (timePicker, hour, minute) -> onReturnTimeSet(timePicker, hour, minute), returnTripCalendar.get(Calendar.HOUR_OF_DAY), returnTripCalendar.get(Calendar.MINUTE), false).show();
    }

    /**
     * Request code 12 routes the answer to onDropAddressResult.
     */
    private void openDropAddressPicker() {
        Intent intent = new Intent(getContext(), SelectAddress.class);
        Bundle bundle = new Bundle();
        if (dropAddress != null) {
            bundle.putString("bundleaddress", dropAddressText);
            bundle.putString("bundleaddressfloor", dropFloor);
            bundle.putString("bundleaddresspostal", dropPostal);
            bundle.putParcelable("location", dropAddress);
        }
        bundle.putBoolean("fromregister", true);
        intent.putExtras(bundle);
        startActivityForResult(intent, 12);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must be inflated before setupViews runs, because setupViews uses it
        // throughout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(inflater.getContext()),
                R.layout.fragment_any_delivery, container, false);
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showWarning(String warning) {
        showToast(warning);
    }

    @Override
    public void showBidDetail(BidDetailRes model) {

    }

    @Override
    public void showOrderDetail(OrderDetailResponse model) {

    }

    @Override
    public void showGenericResponse(BaseRes model) {

    }

    @Override
    public void showDeliveryCharge(DeliveryChargeModel.DeliveryChargeRes model) {
        java.text.DateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
        String scheduleTimeS = binding.tvScheduleTime.getText().toString().trim().isEmpty() ? "" : df.format(scheduleCalendar.getTime());
        String returnTripTimeS = binding.tvReturnScheduleTime.getText().toString().trim().isEmpty()
                ? "" : df.format(returnTripCalendar.getTime());
        Bundle bundle = new Bundle();
        bundle.putString("deliveryCharge", model.getDeliveryCharge());
        bundle.putString("totalDistance", model.getTotal_distance());
        bundle.putString("priceDetails", model.getPrice_details());
        bundle.putString("details", binding.edtDeliveryTask.getText().toString());
        bundle.putString("weight", weight);
        bundle.putString("promoCode", "");
        bundle.putString("scheduleTime", scheduleTimeS);
        bundle.putString("receiverPhone", binding.edtReceiverPhone.getText().toString());
        bundle.putSerializable("deliveryChargeReq", deliveryChargeReq);
        bundle.putSerializable("requestType", requestType);
        // The return time is only passed when the box is checked. Otherwise the flag is "0" and
        // the time is empty.
        if (binding.checkboxReturnTrip.isChecked()) {
            bundle.putSerializable("returnTrip", "1");
            bundle.putSerializable("returnTripTime", returnTripTimeS);
        } else {
            bundle.putSerializable("returnTrip", "0");
            bundle.putSerializable("returnTripTime", "");
        }
        if (binding.checkboxNeedSuv.isChecked())
            bundle.putSerializable("need_suv", "1");
        else
            bundle.putSerializable("need_suv", "0");

        ((AnyDeliveryActivity) getActivity()).replaceFragment(DeliverySummaryFragment.newInstance(bundle), true, false);
    }

    @Override
    public void showWeightList(WeightListModel.WeightListRes model) {
        // An empty list leaves the spinner without an adapter, and weight keeps its current value.
        if (model.getWeightListData().size() > 0) {
            weightList = new ArrayList<>();
            WeightListModel.WeightListData select = new WeightListModel.WeightListData();
            if (requestType.equalsIgnoreCase("anyTrip")) {
                select.setWeight("Select Vehicle");
            } else {
                select.setWeight("Select Weight");
            }
            // Placeholder row. Its unit "0" is what validateInputs rejects.
            select.setWeight_id("0");
            select.setWeightUnit("0");
            weightList.add(select);

            // Trip mode ignores the server's entries and offers three fixed vehicles with empty
            // ids. The chosen vehicle's unit becomes weight.
            if (requestType.equalsIgnoreCase("anyTrip")) {
                WeightListModel.WeightListData bike = new WeightListModel.WeightListData();
                bike.setWeight("Bike");
                bike.setWeight_id("");
                bike.setWeightUnit("1");
                weightList.add(bike);

                WeightListModel.WeightListData car = new WeightListModel.WeightListData();
                car.setWeight("Car");
                car.setWeight_id("");
                car.setWeightUnit("5.5");
                weightList.add(car);

                WeightListModel.WeightListData auto = new WeightListModel.WeightListData();
                auto.setWeight("Auto");
                auto.setWeight_id("");
                auto.setWeightUnit("2.0");
                weightList.add(auto);
            } else {
                weightList.addAll(model.getWeightListData());
            }

            ArrayAdapter<WeightListModel.WeightListData> dataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, weightList);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.spWeight.setAdapter(dataAdapter);
            // Restores the earlier choice by matching the stored weight to each row's unit. If
            // several rows match, the last one wins.
            if (deliveryChargeReq != null) {
                for (int i = 0; i < weightList.size(); i++) {
                    if (deliveryChargeReq.getWeight().equalsIgnoreCase(weightList.get(i).getWeightUnit())) {
                        binding.spWeight.setSelection(i);
                    }
                }
            }

            binding.spWeight.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Choosing "Car" shows the SUV box. Any other row unticks and hides it, so
                    // need_suv becomes "0".
                    weight = weightList.get(i).getWeightUnit();

                    if (weightList.get(i).getWeight().equalsIgnoreCase("Car")) {
                        binding.checkboxNeedSuv.setVisibility(View.VISIBLE);
                    } else {
                        binding.checkboxNeedSuv.setChecked(false);
                        binding.checkboxNeedSuv.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    /**
     * The bundle must carry "type", which setupViews reads.
     */
    public static AnyDeliveryFragment newInstance(Bundle b) {
        AnyDeliveryFragment fragment = new AnyDeliveryFragment();
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * The earliest selectable date is today, and the dialog opens on the date already held in
     * scheduleCalendar.
     */
    public void showScheduleDatePicker() {
        Calendar currentdate = Calendar.getInstance();
        final DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), (datePicker, year, month, day) -> onScheduleDateSet(datePicker, year, month, day), scheduleCalendar.get(Calendar.YEAR), scheduleCalendar.get(Calendar.MONTH), scheduleCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMinDate(currentdate.getTime().getTime());
        datePickerDialog.show();
    }

    public void showReturnDatePicker() {
        final DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), (datePicker, year, month, day) -> onReturnDateSet(datePicker, year, month, day), returnTripCalendar.get(Calendar.YEAR), returnTripCalendar.get(Calendar.MONTH), returnTripCalendar.get(Calendar.DAY_OF_MONTH));
        // The minimum date is the return calendar's own current value, not the schedule time.
        // validateInputs is what enforces that the return comes after the schedule.
        datePickerDialog.getDatePicker().setMinDate(returnTripCalendar.getTime().getTime());
        datePickerDialog.show();
    }

    /**
     * Builds a new request on every submit, replacing the previous one. The result comes back in
     * showDeliveryCharge.
     */
    private void submitDeliveryRequest() {
        java.text.DateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());

        String scheduleTimeS = binding.tvScheduleTime.getText().toString().trim().isEmpty() ? ""
                : df.format(scheduleCalendar.getTime());
        String returnTripTimeS = binding.tvReturnScheduleTime.getText().toString().trim().isEmpty() ? ""
                : df.format(returnTripCalendar.getTime());

        deliveryChargeReq = new DeliveryChargeModel.DeliveryChargeReq();
        deliveryChargeReq.setUser_id(appPreference.getString("USER_ID"));
        deliveryChargeReq.setPickup_lat(pickupAddress.getLatitude() + "");
        deliveryChargeReq.setPickup_lng(pickupAddress.getLongitude() + "");
        deliveryChargeReq.setDrop_lat(dropAddress.getLatitude() + "");
        deliveryChargeReq.setDrop_lng(dropAddress.getLongitude() + "");
        deliveryChargeReq.setDistance(distance);
        // The typed flat or shop text is prefixed to the picked address. For example, "Flat 4" and
        // "Park Street" become "Flat 4, Park Street".
        deliveryChargeReq.setPickup_address(binding.edtStartFlatAddress.getText().toString() + ", " + pickupAddressText);
        deliveryChargeReq.setDrop_address(binding.edtEndFlatAddress.getText().toString() + ", " + dropAddressText);
        deliveryChargeReq.setPickup_pincode(pickupPostal);
        deliveryChargeReq.setDrop_pincode(dropPostal);
        deliveryChargeReq.setWeight(weight);
        deliveryChargeReq.setPromocode("");
        deliveryChargeReq.setScheduleTime(scheduleTimeS);
        deliveryChargeReq.setReceiverPhone(binding.edtReceiverPhone.getText().toString());
        if (binding.checkboxReturnTrip.isChecked()) {
            deliveryChargeReq.setReturnTrip("1");
            deliveryChargeReq.setReturnTripTime(returnTripTimeS);
        } else {
            deliveryChargeReq.setReturnTrip("0");
            deliveryChargeReq.setReturnTripTime("");
        }

        // Trip requests send the SUV checkbox as "1" or "0". Delivery requests send an empty
        // NeedSUV.
        if (requestType.equalsIgnoreCase("anyTrip")) {
            deliveryChargeReq.setIsAnyTrip("1");
            if (binding.checkboxNeedSuv.isChecked()) {
                deliveryChargeReq.setNeedSUV("1");
            } else {
                deliveryChargeReq.setNeedSUV("0");
            }
        } else {
            deliveryChargeReq.setIsAnyTrip("0");
            deliveryChargeReq.setNeedSUV("");
        }

        presenter.getDeliveryCharge(deliveryChargeReq, getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e(logTag, "OnActivity Result Called" + requestCode);
        // Codes 11 and 12 match the two pickers. A result other than RESULT_OK keeps the previous
        // address, and any other code is passed to super.
        switch (requestCode) {
            case 11:
                if (resultCode == Activity.RESULT_OK) {
                    onPickupAddressResult(data.getExtras());
                }
                break;
            case 12:
                if (resultCode == Activity.RESULT_OK)
                    onDropAddressResult(data.getExtras());
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }
}
