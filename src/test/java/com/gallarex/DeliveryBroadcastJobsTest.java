/*
 * Covers the customer's booking tools reached from the Tools screen: each test logs in through
 * openTool, fills in or taps a screen, and waits for toasts, texts and list counts. Backend
 * actions such as accepting or delivering an order or approving a broadcast are made with staff
 * calls between steps. Payments are finished by calling onPaymentSuccess once the checkout
 * activity is seen to open. Map screens get a proxy map from mapReady and engine that answers
 * every call with a neutral value. Driver positions are written to the driver collection in
 * Firestore so the tracking screens compute a distance and ETA.
 */
package com.gallarex;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallarex.models.jobRequest.OrderDetailResponse;
import com.gallarex.ui.anyDelivery.AnyDeliveryActivity;
import com.gallarex.ui.broadcast.Broadcast;
import com.gallarex.ui.home.Home;
import com.gallarex.ui.posts.Posts;
import com.gallarex.ui.sendWhatsapp.SendWhatsappActivity;
import com.gallarex.ui.tools.Tools;
import com.gallarex.ui.trackorder.LiveTrackOrderActivity;
import com.gallarex.ui.trackorder.TrackOrderActivity;
import com.gallarex.ui.treasure.Treasure;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.razorpay.CheckoutActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Any delivery and any trip, tracking the driver, broadcasts, treasures and Send WhatsApp (issue
 * 13), from a logged-in start against the stand-in backend.
 */
public class DeliveryBroadcastJobsTest extends AppHarness {

    /** The id the backend gives the first new request (data.json seeds requests 1 to 3). */
    private static final int NEW_REQUEST = 4;

    /**
     * Set by openTool and read by openOrder, so openOrder needs an earlier openTool in the same
     * test.
     */
    private Home home;

    @Test
    public void customerPricesAndPaysAnyDeliveryAndSeesItInMyPosts() {
        AnyDeliveryActivity booking = openTool(R.id.llAnyDelivery, AnyDeliveryActivity.class);
        View form = fillDelivery(booking, "25");
        tap(form, R.id.btnSubmit);
        // At 25 kg, over the 20 kg limit, Submit only warns and no summary opens; the same form is
        // then retyped with 3.
        waitFor("the warning", () -> "Parcels over 20 kg can't be delivered. Please book Any Trip instead.".equals(lastToast()));

        type(form, R.id.edtWeight, "3");
        tap(form, R.id.btnSubmit);
        waitFor("the summary", () -> booking.findViewById(R.id.tvDeliveryCharge) != null);
        // For 3 kg between the two fixed addresses, the summary prices the delivery at ₹80 over
        // 5.2 and echoes the weight as 3 KG.
        assertEquals("\u20b9 80", text(booking, R.id.tvDeliveryCharge));
        assertEquals("5.2 M", text(booking, R.id.tvDistance));
        assertEquals("3 KG", text(booking, R.id.tvWeight));
        pay(booking, "pay_delivery1");
        Posts posts = follow(Posts.class);
        RecyclerView fresh = postTab(posts, 0).findViewById(R.id.rvPosts);
        // The new order joins the one already in tab 0, giving 2 rows with the new one first.
        waitFor("the new order", () -> fresh.getAdapter() != null && fresh.getAdapter().getItemCount() == 2);
        assertEquals("Any Delivery", text(fresh, 0, R.id.tvPostTitle));
        assertEquals("Two books", text(fresh, 0, R.id.tvDetails));
    }

    @Test
    public void customerBooksAnSuvReturnTrip() {
        AnyDeliveryActivity booking = openTool(R.id.llAnyTrip, AnyDeliveryActivity.class);
        View form = fillDelivery(booking, null);
        Spinner vehicles = booking.findViewById(R.id.spWeight);
        waitFor("the vehicles", () -> vehicles.getAdapter() != null);
        vehicles.setSelection(2);
        // setSelection does not run the listener at once, so it is called directly with position 2
        // to apply the vehicle choice before submitting.
        vehicles.getOnItemSelectedListener().onItemSelected(vehicles, null, 2, 2);
        ((CheckBox) booking.findViewById(R.id.checkboxNeedSuv)).setChecked(true);
        ((CheckBox) booking.findViewById(R.id.checkboxReturnTrip)).setChecked(true);
        tap(form, R.id.btnSubmit);
        waitFor("the summary", () -> booking.findViewById(R.id.tvDeliveryCharge) != null);
        assertEquals("SUV Car", text(booking, R.id.tvWeight));
        // The return trip doubles the one-way 5.2 of the delivery test to 10.4 for the same two
        // addresses.
        assertEquals("10.4 M", text(booking, R.id.tvDistance));
        assertEquals("\u20b9 376", text(booking, R.id.tvDeliveryCharge));
        pay(booking, "pay_trip1");
        follow(Posts.class);
        // The staff accept for the new request returns it with the vehicle chosen here.
        assertTrue(staff("delivery/" + NEW_REQUEST + "/accept").contains("\"vehicle_type\":\"SUV Car\""));
    }

    @Test
    public void customerTracksTheDriverAndRatesHim() {
        AnyDeliveryActivity booking = openTool(R.id.llAnyDelivery, AnyDeliveryActivity.class);
        tap(fillDelivery(booking, "3"), R.id.btnSubmit);
        waitFor("the summary", () -> booking.findViewById(R.id.tvDeliveryCharge) != null);
        pay(booking, "pay_delivery2");
        opened(Posts.class);
        // Request 4 is accepted with driver 501, whose Firestore document is written below. The
        // response is kept to build the order handed to TrackOrderActivity.
        String accepted = staff("delivery/" + NEW_REQUEST + "/accept?driver=501");
        LiveTrackOrderActivity track = openOrder(1);
        // The map fragment is the screen's map callback, and mapReady hands it a proxy map so it
        // can draw without Play services.
        mapReady((OnMapReadyCallback) track.getSupportFragmentManager().findFragmentById(R.id.fragment));
        waitFor("the order", () -> text(track, R.id.tvTotalPrice).length() > 0);
        assertEquals("Driver assigned", text(track, R.id.tvOrderStatus));
        // The status time is an @ followed by a 12-hour clock time, for example @09:05 AM.
        assertTrue(text(track, R.id.tvStatusTime).matches("@\\d\\d:\\d\\d [AP]M"));
        assertEquals("Manoj Singh", text(track, R.id.tvDriverName));
        assertEquals("Total Price: \u20b9 80", text(track, R.id.tvTotalPrice));

        Map<String, Object> position = new HashMap<>();
        position.put("lat", 12.9740);
        position.put("lng", 77.6050);
        // Writing the driver's position to Firestore is what makes the screen show a distance and
        // ETA.
        FirebaseFirestore.getInstance().collection("driver").document("501").set(position);
        waitFor("the distance", () -> text(track, R.id.tvDistance).startsWith("Distance"));
        assertEquals("Distance: 1.159 km", text(track, R.id.tvDistance));
        assertEquals("ETA: 2 mins", text(track, R.id.tvEta));

        // The order as PostDetail and JobDetail hand it to TrackOrder.
        Bundle order = new Bundle();
        // The data object of the accept response is parsed into the model that the screen reads
        // from the item extra.
        order.putSerializable("item", new Gson().fromJson(JsonParser.parseString(accepted).getAsJsonObject().get("data"),
                OrderDetailResponse.OrderDetailModel.class));
        TrackOrderActivity map = start(TrackOrderActivity.class, new Intent(app(), TrackOrderActivity.class).putExtras(order));
        mapReady((OnMapReadyCallback) map.getSupportFragmentManager().findFragmentById(R.id.fragment));
        // Only the latitude moves, giving a new distance of 1.229 km on this screen.
        position.put("lat", 12.9760);
        FirebaseFirestore.getInstance().collection("driver").document("501").set(position);
        waitFor("the distance", () -> text(map, R.id.tvDistance).length() > 0);
        assertEquals("Order ID : " + NEW_REQUEST, text(map, R.id.toolbar_title));
        assertEquals("Distance: 1.229 km", text(map, R.id.tvDistance));
        // This screen's ETA text ends in a space, unlike the live screen's.
        assertEquals("ETA: 2 mins ", text(map, R.id.tvETA));

        // Once staff marks the order delivered it sits in tab 2, History, and opening it shows the
        // rating dialog.
        staff("delivery/" + NEW_REQUEST + "/deliver");
        openOrder(2);
        Dialog rating = dialogWith(R.id.ratingBar);
        View dialog = rating.getWindow().getDecorView();
        tap(dialog, R.id.btnSubmit);
        // Submitting without stars is refused with this toast, double space included.
        assertEquals("Give  Rating", lastToast());
        ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(4);
        type(dialog, R.id.etReview, "Careful with the parcel");
        tap(dialog, R.id.btnSubmit);
        waitFor("the thanks", () -> "Thank you for rating your driver".equals(lastToast()));
    }

    @Test
    public void customerSendsEditsAndPaysForABroadcast() {
        Broadcast screen = openTool(R.id.ll_broadcast, Broadcast.class);
        View page = screen.findViewById(android.R.id.content);
        RecyclerView plans = screen.findViewById(R.id.rvBroadcastPlan);
        // Three plans load, and each plan's text is on its row's checkbox.
        waitFor("the plans", () -> plans.getAdapter().getItemCount() == 3);
        assertEquals("Reach 100 people near you", text(plans, 0, R.id.checkbox));
        type(page, R.id.edt_message, "Yoga classes at Church Street, first week free");
        tap(page, R.id.btn_submit);
        // A message sent without a plan is refused.
        assertEquals("Select broadcast plan", lastToast());

        // Clicking row 1 selects the 500-people plan that the sent broadcast later shows.
        click(row(plans, 1));
        tap(page, R.id.btn_submit);
        RecyclerView mine = screen.findViewById(R.id.rvBroadcastList);
        // The alert must be dismissed with its positive button; the list is then polled for the
        // new broadcast, marked Pending.
        click(alertSaying("Your broadcast has been sent for approval").getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor("my broadcasts", () -> mine.getAdapter().getItemCount() == 1);
        assertEquals("Pending", text(mine, 0, R.id.tvStatus));
        assertEquals("Reach 500 people near you", text(mine, 0, R.id.tvText));

        tap(row(mine, 0), R.id.btnEdit);
        waitFor("the broadcast to edit", () -> ((TextView) screen.findViewById(R.id.edt_message)).getText().length() > 0);
        type(page, R.id.edt_message, "Yoga classes at Church Street, two weeks free");
        tap(page, R.id.btn_submit);
        click(alertSaying("Your broadcast has been updated").getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor("the edit", () -> text(mine, 0, R.id.tvMessage).endsWith("two weeks free"));

        // Broadcast 2 is approved by staff, and the list is read again only after switching tabs
        // away and back.
        staff("broadcast/2/approve");
        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(0).select();
        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(1).select();
        waitFor("the approval", () -> text(mine, 0, R.id.tvStatus).equals("Approved"));
        tap(row(mine, 0), R.id.btnPay);
        opened(CheckoutActivity.class);
        // After the success callback the broadcast shows as Visible with 0 views.
        screen.onPaymentSuccess("pay_broadcast1");
        waitFor("the payout", () -> "Payment successful. Your broadcast is now live.".equals(lastToast()));
        waitFor("the live broadcast", () -> text(mine, 0, R.id.tvStatus).equals("Visible"));
        assertEquals("0", text(mine, 0, R.id.tvViewed));
    }

    @Test
    public void customerScratchesATreasureAndSwitchesTheReceiverOff() {
        Treasure screen = openTool(R.id.ll_treasure, Treasure.class);
        RecyclerView cards = screen.findViewById(R.id.rvTreasureList);
        waitFor("the treasures", () -> cards.getAdapter().getItemCount() == 1);
        // Nothing has been earned yet, and the receiver switch starts on.
        assertEquals("\u20b90", text(screen, R.id.tvTotalAmount));
        assertTrue(((CompoundButton) screen.findViewById(R.id.switchBroadcast)).isChecked());
        assertEquals("Fresh Mart: free delivery on orders above Rs. 300 this weekend", text(cards, 0, R.id.tvMessage));
        assertEquals(View.VISIBLE, row(cards, 0).findViewById(R.id.layoutScratch).getVisibility());

        tap(row(cards, 0), R.id.cardTreasure);
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("\u20b91", ((TextView) card.findViewById(R.id.tvAmount)).getText().toString());
        // scratch needs the card laid out, and idleFor(0) runs pending work before Back closes the
        // dialog.
        scratch(card.findViewById(R.id.scratchCard));
        idleFor(0);
        card.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The ₹1 shown on the card is added to the total, and the row switches to its revealed
        // layout.
        waitFor("the earning", () -> text(screen, R.id.tvTotalAmount).equals("\u20b91"));
        assertEquals(View.VISIBLE, row(cards, 0).findViewById(R.id.layoutRevealed).getVisibility());

        tap(screen.findViewById(android.R.id.content), R.id.switchBroadcast);
        waitFor("the receiver", () -> "You will no longer receive broadcasts".equals(lastToast()));
    }

    @Test
    public void customerOpensWhatsappForANumber() {
        SendWhatsappActivity screen = openTool(R.id.ll_send_whasapp, SendWhatsappActivity.class);
        View page = screen.findViewById(android.R.id.content);
        tap(page, R.id.btnSend);
        // An empty number is refused and no activity is started.
        assertEquals("Enter whatsapp mobile number", lastToast());
        assertNull(nextStarted());

        type(page, R.id.edtMobile, "9876543210");
        tap(page, R.id.btnSend);
        Intent chat = nextStarted();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // A ten-digit number gets the 91 country code in front.
        assertEquals("https://api.whatsapp.com/send?phone=919876543210", chat.getDataString());

        type(page, R.id.edtMobile, "+91 98765 43210");
        tap(page, R.id.btnSend);
        // A number typed with a plus sign, spaces and 91 yields the same twelve digits, without
        // the country code added twice.
        assertEquals("https://api.whatsapp.com/send?phone=919876543210", nextStarted().getDataString());
    }

    // ---- moves

    /**
     * Fills the booking form: from MG Road to Koramangala tomorrow at 10:30, with the weight typed
     * for a delivery (null for a trip).
     */
    private View fillDelivery(AnyDeliveryActivity booking, String kg) {
        // Every booking test uses these same two addresses, which keeps the distances comparable:
        // 5.2 one way, 10.4 for a return trip.
        View form = booking.findViewById(android.R.id.content);
        pickAddress(booking, R.id.tvStartLocation, "12 MG Road, Bengaluru", 12.9716, 77.5946, "560001");
        type(form, R.id.edtStartFlatAddress, "Shop 4");
        type(form, R.id.edtDeliveryTask, "Two books");
        if (kg != null)
            type(form, R.id.edtWeight, kg);
        pickTomorrowAt(form, R.id.tvScheduleTime, 10, 30);
        pickAddress(booking, R.id.tvEndLocation, "80 Feet Road, Koramangala", 12.9352, 77.6245, "560034");
        type(form, R.id.edtEndFlatAddress, "Flat 2B");
        type(form, R.id.edtReceiverPhone, "9876543210");
        return form;
    }

    /**
     * Taps Pay on the summary; once Razorpay's checkout is open, reports the payment made as the
     * checkout would (it never completes here).
     */
    private void pay(AnyDeliveryActivity booking, String paymentId) {
        // After the summary is shown, the same Submit button starts the payment.
        tap(booking.findViewById(android.R.id.content), R.id.btnSubmit);
        opened(CheckoutActivity.class);
        // Called directly because the checkout never reports back here.
        booking.onPaymentSuccess(paymentId);
    }

    /** Rubs a finger over the whole card, row after row. */
    private void scratch(View card) {
        int width = card.getWidth();
        int height = card.getHeight();
        // At zero size the loop would cover nothing, so a card that has not been laid out fails
        // here.
        assertTrue("the card is laid out", width > 0 && height > 0);
        long time = android.os.SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Moves run every 10 px down while x alternates between the right edge and 0, a zigzag;
        // for a height of 30 they are y 0, 10, 20, 30 at x width, 0, width, 0.
        for (int y = 0; y <= height; y += 10) {
            card.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, (y / 10) % 2 == 0 ? width : 0, y, 0));
        }
        // All events share one time stamp, and ACTION_UP ends the stroke at the bottom left.
        card.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 0, height, 0));
    }

    /** Opens My posts from the drawer and the first order of a tab (1 upcoming, 2 history). */
    private LiveTrackOrderActivity openOrder(int tab) {
        // Uses the home field set by openTool; drawer row 1 opens My posts.
        drawerRow(home, 1);
        Posts posts = follow(Posts.class);
        ((TabLayout) posts.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        RecyclerView list = postTab(posts, tab).findViewById(R.id.rvPosts);
        // Waits for at least one row, and the first order's btnViewBid then leads to the live
        // tracking screen.
        waitFor("the orders", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        tap(row(list, 0), R.id.btnViewBid);
        return follow(LiveTrackOrderActivity.class);
    }

    /**
     * Plays Google Play services' part, which is not here: the map engine behind MapView (its
     * marker and camera factories and the map itself) takes every call and answers with a neutral
     * value, and the screen is told its map is ready, as MapView.getMapAsync does on a phone.
     */
    private static void mapReady(OnMapReadyCallback screen) {
        try {
            // Each static void method of the two factories that takes one interface gets a proxy
            // of that interface, so the factories have an object to call. A reflection failure
            // becomes a test failure.
            for (Class<?> factory : new Class<?>[]{BitmapDescriptorFactory.class, CameraUpdateFactory.class})
                for (Method m : factory.getMethods())
                    if (Modifier.isStatic(m.getModifiers()) && m.getReturnType() == void.class
                            && m.getParameterCount() == 1 && m.getParameterTypes()[0].isInterface())
                        m.invoke(null, engine(m.getParameterTypes()[0]));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The map is built on a proxy delegate and handed to onMapReady right away, on the test's
        // thread.
        screen.onMapReady(new GoogleMap((IGoogleMapDelegate) engine(IGoogleMapDelegate.class)));
    }

    private static Object engine(Class<?> type) {
        // Calls on the proxy are answered by return type; an interface result is itself a new
        // proxy, so chained calls never meet null.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, method, args) -> {
            Class<?> answer = method.getReturnType();
            // Object methods: equals compares by identity, hashCode uses identityHashCode, and
            // anything else, such as toString, gives the interface's simple name.
            if (method.getDeclaringClass() == Object.class)
                return method.getName().equals("equals") ? self == args[0] : method.getName().equals("hashCode")
                        ? System.identityHashCode(self) : type.getSimpleName();
            // Wrapped objects carry the first argument, or the method name when there are no
            // arguments, so whatever unwraps them gets a non-null value.
            if (answer == IObjectWrapper.class)
                return ObjectWrapper.wrap(args == null ? method.getName() : args[0]);
            if (answer.isInterface())
                return engine(answer);
            if (answer == boolean.class)
                return false;
            // Casting the last two branches to Object stops the conditional from promoting every
            // number to one type, so each branch returns the box the method needs, for example
            // Float for float.
            if (answer.isPrimitive() && answer != void.class)
                return answer == float.class ? 0f : answer == double.class ? 0d : answer == long.class ? (Object) 0L : (Object) 0;
            // void and any class type, such as strings, arrays or concrete objects, get null.
            return null;
        });
    }

    /** Opens a tool of Asha's Tools screen (from her Home's drawer). */
    private <T extends Activity> T openTool(int entry, Class<T> screen) {
        loginAs("9000000002", "asha123");
        home = follow(Home.class);
        // Drawer row 7 opens Tools, and entry is the id of the tool's row there.
        drawerRow(home, 7);
        Tools tools = follow(Tools.class);
        tap(tools.findViewById(android.R.id.content), entry);
        T opened = follow(screen);
        shadowOf(app()).clearNextStartedActivities(); // Home's permission request, answered by no one here
        return opened;
    }

    /** Picks tomorrow's date, then the time, in the screen's date and time pickers. */
    private void pickTomorrowAt(View root, int field, int hour, int minute) {
        pickTomorrow(root, field);
        // After the date is picked, the time picker is the latest dialog.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idleFor(0) runs the work posted by the confirm before the form is used again.
        idleFor(0);
    }
}
