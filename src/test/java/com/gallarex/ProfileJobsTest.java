/*
 * Robolectric tests of the profile screen and of nearby customer and provider screens, run against
 * the test server that AppHarness provides. Each test logs in, follows the activity each action
 * starts, and waits on a condition with waitFor before reading views, toasts or saved preferences.
 * Some tests also read the backend's stored data directly to confirm what the app sent.
 * openProfile and waitForHome are shared first steps. Home counts as ready once it has saved a
 * non-empty java server URL.
 */
package com.gallarex;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import com.gallarex.ui.contact_us.Contact;
import com.gallarex.ui.home.Home;
import com.gallarex.ui.preview.Preview;
import com.gallarex.ui.profile.Profile;
import com.gallarex.ui.provider_ui.provider_home.ProviderHome;
import com.gallarex.ui.refer_and_earn.ReferAndEarn;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.razorpay.CheckoutActivity;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login, navigation, waiting, view and dialog helpers and the shared server all come from
 * AppHarness.
 */
public class ProfileJobsTest extends AppHarness {

    /**
     * The same menu item switches edit mode on and then saves, so it is clicked twice around the
     * edits. The female radio button is checked before, during and after editing, which shows that
     * editing does not reset the gender.
     */
    @Test
    public void customerEditsNamePhotoAddressAndGenderAndSeesThemOnTheNextView() throws Exception {
        Profile profile = openProfile("9000000002", "asha123");
        View root = profile.getWindow().getDecorView();
        waitFor("the profile", () -> "Asha Rao".equals(text(root, R.id.tvName)));
        assertTrue(((RadioButton) root.findViewById(R.id.rbFemale)).isChecked());

        shadowOf(profile).clickMenuItem(R.id.menu_edit);
        idleFor(0);
        type(root, R.id.tvName, "Asha Menon");
        pickPhoto(profile, R.id.rlMore);
        pickAddress(profile, R.id.btnGetAddress, "7 Church Street, Bengaluru", 12.975, 77.605, "560001");
        assertTrue(((RadioButton) root.findViewById(R.id.rbFemale)).isChecked());
        shadowOf(profile).clickMenuItem(R.id.menu_edit);

        // The new name alone is already in the field that was typed into, so the change-password
        // view being found is what shows the profile was redrawn after saving.
        waitFor("the profile again", () -> root.findViewById(R.id.tvChangePassword) != null
                && "Asha Menon".equals(text(root, R.id.tvName)));
        assertEquals("Profile updated successfully", lastToast());
        assertEquals("7 Church Street, Bengaluru", text(root, R.id.tvAddress));
        assertTrue(((RadioButton) root.findViewById(R.id.rbFemale)).isChecked());
        // The saved image preference is a comma-separated value. After the picked photo it must
        // have exactly two entries.
        assertEquals(2, prefs().getString("User_Profile_Image").split(",").length);
        assertTrue(prefs().getBoolean("profile_update", false));
        // Her category alerts moved with her on the java server.
        JsonObject alerts = JsonParser.parseString(new String(download(server.javaServerUrl()
                + "categorySubscription/getSubscription/9000000002"), StandardCharsets.UTF_8)).getAsJsonObject();
        // Compared as strings against the coordinates picked for the address, so the app must send
        // them without rounding.
        assertEquals("12.975", alerts.get("lat").getAsString());
        assertEquals("77.605", alerts.get("lon").getAsString());
    }

    /**
     * Each switch tap waits for its own reply toast before the next tap, so each request is
     * confirmed separately. The notify icon opens a dialog, and its tv_switch view sends the
     * broadcast.
     */
    @Test
    public void providerHidesProfileAndWhatsappAndNotifiesFollowers() {
        loginAs("9000000003", "ravi123");
        ProviderHome home = follow(ProviderHome.class);
        waitForHome();
        drawerRow(home, 1);
        Profile profile = follow(Profile.class);
        View root = profile.getWindow().getDecorView();
        waitFor("the profile", () -> "Ravi Kumar".equals(text(root, R.id.tvName)));
        assertFalse(((Switch) root.findViewById(R.id.switch_hideprofile)).isChecked());

        tap(root, R.id.switch_hideprofile);
        waitFor("the duty reply", () -> "Your profile is hidden from customers".equals(lastToast()));
        tap(root, R.id.switch_hidewtsp);
        waitFor("the WhatsApp reply", () -> "WhatsApp button hidden".equals(lastToast()));
        tap(root, R.id.iv_notify);
        click(dialogWith(R.id.tv_switch).findViewById(R.id.tv_switch));
        waitFor("the announcement", () -> "Broadcast Sent Successfully".equals(lastToast()));

        // The next view shows what the backend stored.
        profile.finish();
        // A fresh Profile opened from the drawer loads the switches from the backend rather than
        // reusing the tapped instance. The call switch was never touched, so it must stay off.
        drawerRow(home, 1);
        View again = follow(Profile.class).getWindow().getDecorView();
        waitFor("the profile", () -> "Ravi Kumar".equals(text(again, R.id.tvName)));
        assertTrue(((Switch) again.findViewById(R.id.switch_hideprofile)).isChecked());
        assertTrue(((Switch) again.findViewById(R.id.switch_hidewtsp)).isChecked());
        assertFalse(((Switch) again.findViewById(R.id.switch_hidecall)).isChecked());
    }

    /**
     * A new mobile number makes saving ask for an OTP. The code comes from the server's record for
     * the new number, so it is the code sent to that number.
     */
    @Test
    public void providerChangesMobileWithOtpAndUpiId() {
        loginAs("9000000003", "ravi123");
        ProviderHome home = follow(ProviderHome.class);
        waitForHome();
        drawerRow(home, 1);
        Profile profile = follow(Profile.class);
        View root = profile.getWindow().getDecorView();
        waitFor("the profile", () -> "ravi@upi".equals(text(root, R.id.tvUPIId)));
        shadowOf(profile).clickMenuItem(R.id.menu_edit);
        idleFor(0);
        type(root, R.id.tvMobile, "9000000033");
        type(root, R.id.tvUPIId, "ravi@newbank");
        shadowOf(profile).clickMenuItem(R.id.menu_edit);
        enterOtp(dialogWith(R.id.pinEdtText), server.lastOtp("9000000033"));

        waitFor("the profile again", () -> root.findViewById(R.id.tvChangePassword) != null
                && "9000000033".equals(text(root, R.id.tvMobile)));
        assertEquals("ravi@newbank", text(root, R.id.tvUPIId));
        assertEquals("9000000033", prefs().getString("Phone"));
        assertEquals("Profile updated successfully", lastToast());
    }

    /**
     * The first pay tap without the terms checkbox must only produce the toast. The checkout is
     * then launched on the backend's order but never returns, so IS_VERIFIED stays 0. Calling
     * onPaymentSuccess directly plays the payment library's success callback, which turns the
     * profile to Verified with the badge shown.
     */
    @Test
    public void paidVerificationStaysUnverifiedUntilThePaymentSucceeds() {
        Profile profile = openProfile("9000000002", "asha123");
        View root = profile.getWindow().getDecorView();
        waitFor("the profile", () -> "Asha Rao".equals(text(root, R.id.tvName)));
        tap(root, R.id.tv_verify);
        assertEquals("Pay Validation Fees Rs. 99", text(root, R.id.btn_payNow));
        tap(root, R.id.btn_payNow);
        assertEquals("Please agree to terms to continue", lastToast());
        tap(root, R.id.rbTerms);
        tap(root, R.id.btn_payNow);

        // Razorpay's checkout opens on the backend's order and never completes here: unpaid.
        Intent checkout = opened(CheckoutActivity.class);
        assertTrue(checkout.getStringExtra("OPTIONS").contains("order_standin"));
        assertEquals(0, prefs().getInt("IS_VERIFIED"));

        profile.onPaymentSuccess("pay_standin42");
        waitFor("the verified profile", () -> "Verified".equals(text(root, R.id.tv_verify)));
        assertEquals(View.VISIBLE, root.findViewById(R.id.ivBadge).getVisibility());
        assertEquals(1, prefs().getInt("IS_VERIFIED"));
    }

    /**
     * The visitor count of 12 is first confirmed on the profile, and the referral screen must show
     * the same figure. The referral screen is reached through the toolbar, then Preview's share
     * button.
     */
    @Test
    public void referAndEarnShowsTheCodeAndFiguresFromTheProfileAndSharesIt() {
        loginAs("9000000003", "ravi123");
        ProviderHome home = follow(ProviderHome.class);
        drawerRow(home, 1);
        Profile profile = follow(Profile.class);
        waitFor("the profile", () -> "12".equals(text(profile.getWindow().getDecorView(), R.id.tvVisitors)));
        profile.finish();

        tap(home.getWindow().getDecorView(), R.id.toolbar_button);
        Preview preview = follow(Preview.class);
        tap(preview.getWindow().getDecorView(), R.id.toolbar_share);
        ReferAndEarn refer = follow(ReferAndEarn.class);
        View root = refer.getWindow().getDecorView();
        assertEquals("RAVI3", text(root, R.id.tvReferCode));
        assertEquals("12", text(root, R.id.tvVisitors));

        tap(root, R.id.ll_share);
        Intent chooser;
        // Skips any intents started before the share until the chooser arrives. The share intent
        // travels inside it as EXTRA_INTENT.
        do {
            chooser = nextStarted();
        } while (!Intent.ACTION_CHOOSER.equals(chooser.getAction()));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Use my refer code RAVI3 to join"));
    }

    /**
     * Email and mobile come pre-filled from the account. The error is compared with the app's
     * required-field string resource rather than with a literal.
     */
    @Test
    public void supportMessageIsSentAndTheTicketShownAndAnEmptyFieldRefused() {
        loginAs("9000000002", "asha123");
        Home home = follow(Home.class);
        drawerRow(home, 11);
        Contact contact = follow(Contact.class);
        View root = contact.getWindow().getDecorView();
        assertEquals("asha@example.com", text(root, R.id.edtEmail));
        assertEquals("9000000002", text(root, R.id.edtMobile));
        type(root, R.id.edtDetails, "The electrician never came.");
        tap(root, R.id.btnSend);
        assertEquals(contact.getString(R.string.lbl_require), ((EditText) root.findViewById(R.id.edtSubject)).getError().toString());

        type(root, R.id.edtSubject, "Missed visit");
        tap(root, R.id.btnSend);
        // Ticket 1: the refused form sent nothing.
        TextView reply = dialogWith(R.id.tvMsg).findViewById(R.id.tvMsg);
        assertEquals("Thank you for contacting us. Your ticket number is #1; our support team will get back to you soon.",
                reply.getText().toString());
    }

    /** Logs in and opens the profile from Home's drawer. */
    private Profile openProfile(String user, String password) {
        // Profile is row 3 in the customer Home drawer but row 1 in the ProviderHome drawer, as
        // the other tests use.
        loginAs(user, password);
        Home home = follow(Home.class);
        waitForHome();
        drawerRow(home, 3);
        return follow(Profile.class);
    }

    /** Waits for the home's categories, which bring the java server's address. */
    private void waitForHome() {
        // Readiness is judged only by the saved java server URL being non-empty.
        waitFor("the home", () -> !prefs().getString("javaserverurl").isEmpty());
    }
}
