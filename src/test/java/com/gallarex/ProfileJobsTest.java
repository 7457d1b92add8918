package com.gallarex;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import com.gallarex.ui.home.Home;
import com.gallarex.ui.profile.Profile;
import com.gallarex.ui.provider_ui.provider_home.ProviderHome;

import org.junit.Test;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ProfileJobsTest extends AppHarness {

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

        waitFor("the profile again", () -> root.findViewById(R.id.tvChangePassword) != null
                && "Asha Menon".equals(text(root, R.id.tvName)));
        assertEquals("Profile updated successfully", lastToast());
        assertEquals("7 Church Street, Bengaluru", text(root, R.id.tvAddress));
        assertTrue(((RadioButton) root.findViewById(R.id.rbFemale)).isChecked());
        assertEquals(2, prefs().getString("User_Profile_Image").split(",").length);
        assertTrue(prefs().getBoolean("profile_update", false));
    }

    @Test
    public void providerHidesProfileAndWhatsappAndNotifiesFollowers() {
        loginAs("9000000003", "ravi123");
        ProviderHome home = follow(ProviderHome.class);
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
        dialogWith(R.id.tv_switch).findViewById(R.id.tv_switch).performClick();
        waitFor("the announcement", () -> "Broadcast Sent Successfully".equals(lastToast()));

        // The next view shows what the backend stored.
        profile.finish();
        drawerRow(home, 1);
        View again = follow(Profile.class).getWindow().getDecorView();
        waitFor("the profile", () -> "Ravi Kumar".equals(text(again, R.id.tvName)));
        assertTrue(((Switch) again.findViewById(R.id.switch_hideprofile)).isChecked());
        assertTrue(((Switch) again.findViewById(R.id.switch_hidewtsp)).isChecked());
        assertFalse(((Switch) again.findViewById(R.id.switch_hidecall)).isChecked());
    }

    @Test
    public void providerChangesMobileWithOtpAndUpiId() {
        loginAs("9000000003", "ravi123");
        drawerRow(follow(ProviderHome.class), 1);
        Profile profile = follow(Profile.class);
        View root = profile.getWindow().getDecorView();
        waitFor("the profile", () -> "ravi@upi".equals(text(root, R.id.tvUPIId)));
        shadowOf(profile).clickMenuItem(R.id.menu_edit);
        idleFor(0);
        type(root, R.id.tvMobile, "9000000033");
        type(root, R.id.tvUPIId, "ravi@newbank");
        shadowOf(profile).clickMenuItem(R.id.menu_edit);
        Dialog otp = dialogWith(R.id.pinEdtText);
        ((EditText) otp.findViewById(R.id.pinEdtText)).setText(server.lastOtp("9000000033"));
        otp.findViewById(R.id.btnVerify).performClick();

        waitFor("the profile again", () -> root.findViewById(R.id.tvChangePassword) != null
                && "9000000033".equals(text(root, R.id.tvMobile)));
        assertEquals("ravi@newbank", text(root, R.id.tvUPIId));
        assertEquals("9000000033", prefs().getString("Phone"));
        assertEquals("Profile updated successfully", lastToast());
    }

    /** Logs in and opens the profile from Home's drawer. */
    private Profile openProfile(String user, String password) {
        loginAs(user, password);
        Home home = follow(Home.class);
        drawerRow(home, 3);
        return follow(Profile.class);
    }

    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }
}
