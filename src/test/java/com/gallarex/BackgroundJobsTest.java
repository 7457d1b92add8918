/*
 * Drives the app's background paths. Push data messages are handed straight to
 * MyFirebaseMessagingService, and the tests check the notification it posts under id 2, the screen
 * that notification's tap opens, and the effect a push has on the screen in front. A separate test
 * checks the CheckUserOnline poll updating Home's badges. Each test logs in through Login first,
 * and follow picks up and starts the activity the app then asked for. A notification's tap sends
 * its contentIntent, so follow can check which screen that intent names.
 */
package com.gallarex;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallarex.notifications.MyFirebaseMessagingService;
import com.gallarex.services.CheckUserOnline;
import com.gallarex.ui.PreviewNotifcationList;
import com.gallarex.ui.home.Home;
import com.gallarex.ui.provider_ui.job_details.JobDetail;
import com.gallarex.ui.provider_ui.provider_home.ProviderHome;
import com.gallarex.ui.provider_ui.provider_home.all_jobs.AllJobsFragment;
import com.gallarex.ui.provider_ui.provider_request.ProviderRequest;
import com.gallarex.ui.trackorder.LiveTrackOrderActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push messages (FCM can't be had: the test hands the app's messaging service what Firebase
 * would), the system notification and its tap, the screens' notify_postwork receiver, and the
 * online-status poll.
 */
public class BackgroundJobsTest extends AppHarness {

    /** Hands the app's messaging service a data message, as Firebase does when a push arrives. */
    private void push(String json) {
        // Each push gets a newly created service, destroyed once onMessageReceived has returned on
        // the test thread.
        ServiceController<MyFirebaseMessagingService> service = Robolectric.buildService(MyFirebaseMessagingService.class).create();
        // The whole payload is one data entry, "message", whose value is the JSON string the
        // service parses.
        service.get().onMessageReceived(new RemoteMessage.Builder("gallarex@fcm.googleapis.com")
                .addData("message", json).build());
        service.destroy();
    }

    /** The app's notification (it always posts under id 2), or null. */
    private Notification shown() {
        // Gives null when nothing was posted under id 2; text() and tapNotification() then throw
        // NullPointerException.
        return shadowOf(app().getSystemService(NotificationManager.class)).getNotification(2);
    }

    /** Taps the app's notification in the shade. */
    private void tapNotification() {
        try {
            // Sends the PendingIntent as the shade would on a tap; the activity it starts is then
            // picked up by follow.
            shown().contentIntent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(Notification n) {
        // A notification without the big-text extra gives null here, and toString throws.
        return n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString();
    }

    @Test
    public void providerPushShowsANotificationThatOpensTheJob() {
        ServiceController<MyFirebaseMessagingService> messaging = Robolectric.buildService(MyFirebaseMessagingService.class).create();
        // The token is handed over before login; the assertion after loginAs checks that logging
        // in delivered it to the backend under that user.
        messaging.get().onNewToken("fcm-ravi-1");
        messaging.destroy();
        loginAs("9000000003", "ravi123");
        assertEquals("fcm-ravi-1", server.pushToken("9000000003"));
        ProviderHome home = follow(ProviderHome.class);
        waitFor("the jobs tabs", () -> jobTabs(home) != null);
        AllJobsFragment jobs = jobTabs(home);
        // The pager starts on tab 0, so the later move to tab 2 can only come from the push.
        assertEquals(0, jobs.viewPager.getCurrentItem());

        push("{\"Notification_Type\":\"Accept_Bid\",\"message\":\"Asha Rao hired you\",\"bid_id\":\"1\",\"order_id\":\"1\",\"receiver_type\":\"provider\"}");
        assertEquals("Asha Rao hired you", text(shown()));
        // The visible screen's receiver moves a hired provider to the My Jobs tab.
        assertEquals(2, jobs.viewPager.getCurrentItem());

        // JobDetail must be the screen the notification's intent names; follow fails on any other.
        tapNotification();
        JobDetail detail = follow(JobDetail.class);
        TextView details = detail.findViewById(R.id.tvDetails);
        // tvDetails stays empty until the backend's job reply is shown, so an empty text means not
        // loaded yet.
        waitFor("the job", () -> details.getText().length() > 0);
        assertEquals("Two new switch boards and a fan point in the bedroom.", details.getText().toString());
    }

    @Test
    public void cancelPushClosesTheJobTheProviderIsViewing() {
        loginAs("9000000003", "ravi123");
        // Opened directly with id 1, the same request the cancel push names by Request_ID.
        JobDetail detail = start(JobDetail.class, new Intent(app(), JobDetail.class).putExtra("id", 1));
        TextView details = detail.findViewById(R.id.tvDetails);
        waitFor("the job", () -> details.getText().length() > 0);

        push("{\"Notification_Type\":\"Cancel_Request\",\"message\":\"Asha Rao cancelled the job\",\"Request_ID\":1}");
        assertEquals("Asha Rao cancelled the job", lastToast());
        // The push both toasts its message and finishes the open JobDetail.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void onlineStatusPollUpdatesTheHomeBadges() {
        loginAs("9000000002", "asha123");
        Home home = follow(Home.class);
        // The intent the app used to start the poll is reused, so the built service gets the same
        // extras.
        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(CheckUserOnline.class.getName(), started.getComponent().getClassName());
        waitFor("the home page", () -> home.findViewById(R.id.tvChatCount) != null);
        TextView chatBadge = home.findViewById(R.id.tvChatCount);
        assertEquals(View.GONE, chatBadge.getVisibility());

        // Flags 0 and start id 1 match a first start by the system; the poll's reply comes on the
        // main looper, which waitFor runs.
        ServiceController<CheckUserOnline> poll = Robolectric.buildService(CheckUserOnline.class, started).create().startCommand(0, 1);
        waitFor("the chat badge", () -> chatBadge.getVisibility() == View.VISIBLE);
        poll.destroy();
        // Ravi's reply to Asha is her one unread message; she has no notifications.
        assertEquals("1", chatBadge.getText().toString());
        // The poll stores the counts in preferences as well as on the badge.
        assertEquals(1, prefs().getInt("chat_count"));
        assertEquals(0, prefs().getInt("notification_count"));
    }

    @Test
    public void approvalPushTakesAWaitingProviderHomeAndItsTapOpensTheList() {
        loginAs("9000000008", "kiran123");
        follow(ProviderHome.class);
        // This provider is not yet approved, so ProviderHome passes on to ProviderRequest with
        // notVerified set.
        ProviderRequest waiting = follow(ProviderRequest.class);
        assertTrue(waiting.getIntent().getBooleanExtra("notVerified", false));
        assertEquals("Your provider request is waiting for approval", lastToast());

        // The backend is updated before the push, so the list fetched after the tap already holds
        // the approval notice.
        assertTrue(server.approveProvider("8"));
        push("{\"Notification_Type\":\"Approve\",\"message\":\"Your provider account has been approved.\"}");
        assertTrue(waiting.isFinishing());
        // The Approve push finishes the waiting screen and opens ProviderHome again.
        follow(ProviderHome.class);

        tapNotification();
        PreviewNotifcationList list = follow(PreviewNotifcationList.class);
        RecyclerView notes = list.findViewById(R.id.rvReviews);
        // A count of exactly 1 rules out other notices, and the bound holder must exist before its
        // row can be read.
        waitFor("the backend's approval notice", () -> notes.getAdapter() != null && notes.getAdapter().getItemCount() == 1
                && notes.findViewHolderForAdapterPosition(0) != null);
        TextView row = notes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvType);
        assertEquals("Your provider account has been approved.", row.getText().toString());
    }

    @Test
    public void customerPushOpensTrackingAndAMalformedOneIsDropped() {
        loginAs("9000000002", "asha123");
        follow(Home.class);
        push("{\"Notification_Type\":\"Accept_Bid\",\"message\":\"Your order is on its way\",\"bid_id\":\"1\",\"order_id\":\"1\",\"receiver_type\":\"user\"}");
        tapNotification();
        LiveTrackOrderActivity track = follow(LiveTrackOrderActivity.class);
        TextView price = track.findViewById(R.id.tvTotalPrice);
        waitFor("the bid", () -> price.getText().length() > 0);
        assertEquals("Total Price: \u20b9 450", price.getText().toString());

        // Malformed JSON is dropped: the earlier notification under id 2 is still the one shown,
        // and the service does not throw.
        push("{Notification_Type: Payment");
        assertEquals("Your order is on its way", text(shown()));
    }
}
