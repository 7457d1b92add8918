package com.gallarex;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.gallarex.ui.home.Home;
import com.gallarex.ui.profile.Profile;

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

        waitFor("the profile again", () -> "Asha Menon".equals(text(root, R.id.tvName)));
        assertEquals("Profile updated successfully", lastToast());
        assertEquals("7 Church Street, Bengaluru", text(root, R.id.tvAddress));
        assertTrue(((RadioButton) root.findViewById(R.id.rbFemale)).isChecked());
        assertEquals(2, prefs().getString("User_Profile_Image").split(",").length);
        assertTrue(prefs().getBoolean("profile_update", false));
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
