package com.gallarex;

import android.app.Dialog;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallarex.ui.home.Home;
import com.gallarex.ui.login_register.Login;
import com.gallarex.ui.preview.Preview;
import com.gallarex.ui.profile.Profile;
import com.gallarex.ui.provider_ui.provider_home.ProviderHome;
import com.gallarex.ui.provider_ui.provider_request.ProviderRequest;
import com.gallarex.ui.provider_ui.provider_request.ProviderSubcategoryActivity;
import com.gallarex.ui.provider_ui.provider_settings.ProviderSettings;
import com.google.gson.JsonElement;

import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.*;

public class AccountJobsTest extends AppHarness {

    @Test
    public void customerSignsUpWithOtpAndLandsOnHome() throws Exception {
        Preview preview = openApp(Preview.class);
        tap(preview.getWindow().getDecorView(), R.id.toolbar_button);
        Login login = follow(Login.class);
        View root = login.getWindow().getDecorView();
        tap(root, R.id.tvSignUp);
        tap(root, R.id.ll_customer);
        // A photo that can't be read (compression fails) is passed over; the next pick is used.
        pickPhoto(login, R.id.imgProfile, false);
        pickPhoto(login, R.id.imgProfile);
        pickAddress(login, R.id.btnGetAddress, "12 MG Road, Bengaluru", 12.9716, 77.5946, "560001");
        type(root, R.id.edtName, "Nila Das");
        type(root, R.id.edtMobile, "9000000050");
        type(root, R.id.edtPassword, "nila123");
        tap(root, R.id.rbFemale);
        tap(root, R.id.btnRegister);
        Dialog otp = dialogWith(R.id.pinEdtText);

        enterOtp(otp, "0000".equals(server.lastOtp("9000000050")) ? "1111" : "0000");
        assertEquals(login.getString(R.string.msg_wrong_otp), lastToast());

        enterOtp(otp, server.lastOtp("9000000050"));
        follow(Home.class);
        assertTrue(prefs().isLogin());
        assertEquals("Nila Das", prefs().getString("Name"));
        assertFalse(prefs().getString("API_KEY").isEmpty());
        // The backend stored the gender she chose.
        assertTrue(post(server.apiUrl() + "ProfileDetails", "{\"User_ID\":\"" + prefs().getString("USER_ID") + "\",\"User_Type\":1}",
                prefs().getString("API_KEY")).contains("\"Gender\":\"Female\""));
    }

    @Test
    public void providerSignsUpWithOtpAndCategoriesAndWaitsForApproval() throws Exception {
        Preview preview = openApp(Preview.class);
        tap(preview.getWindow().getDecorView(), R.id.toolbar_button);
        Login login = follow(Login.class);
        View root = login.getWindow().getDecorView();
        tap(root, R.id.tvSignUp);
        tap(root, R.id.ll_provider);
        pickPhoto(login, R.id.imgProfile);
        pickAddress(login, R.id.btnGetAddress, "12 MG Road, Bengaluru", 12.9716, 77.5946, "560001");
        type(root, R.id.edtName, "Arun Fixit");
        type(root, R.id.edtMobile, "9000000051");
        type(root, R.id.edtPassword, "arun123");
        tap(root, R.id.btnRegister);
        enterOtp(dialogWith(R.id.pinEdtText), server.lastOtp("9000000051"));

        // ProviderReqFragment lists the app categories; Electrician opens its subcategory picker.
        RecyclerView grid = root.findViewById(R.id.rvCategory);
        waitFor("the categories", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        click(row(grid, 0));
        ProviderSubcategoryActivity picker = follow(ProviderSubcategoryActivity.class);
        RecyclerView subs = picker.findViewById(R.id.rvSubCatList);
        click(row(subs, 1).findViewById(R.id.tvCatName));
        tap(picker.getWindow().getDecorView(), R.id.tv_done);
        handResultBack(login, picker);
        tap(root, R.id.btnSubmit);

        follow(ProviderRequest.class);
        long settled = System.currentTimeMillis() + 1000;
        waitFor("the other replies", () -> System.currentTimeMillis() > settled);
        assertNull("nothing was refused on the way (the java server's addEvent included)", lastToast());
        assertEquals(2, prefs().getInt("PREFERRED_LOGIN"));
        assertFalse(prefs().getBoolean("is_provider_verified", true));
        // The backend holds a provider waiting for the staff's approval.
        assertTrue(server.approveProvider(prefs().getString("USER_ID")));
    }

    @Test
    public void customerLogsInAndHomeOpens() {
        loginAs("9000000002", "asha123");
        follow(Home.class);
        assertEquals("Asha Rao", prefs().getString("Name"));
        assertEquals("asha@example.com", prefs().getString("Email"));
        assertEquals("ASHA2", prefs().getString("User_Refer_code"));
        assertEquals(1, prefs().getInt("PREFERRED_LOGIN"));
        assertFalse(prefs().getString("API_KEY").isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheBackendsMessage() {
        Login login = start(Login.class);
        View root = login.getWindow().getDecorView();
        type(root, R.id.edtEmail, "asha@example.com");
        type(root, R.id.edtPassword, "nope1");
        tap(root, R.id.btnSignIn);
        waitFor("the reply", () -> lastToast() != null);
        assertEquals("Invalid password. Please try again.", lastToast());
        assertFalse(prefs().isLogin());
        assertNull(nextStarted());
    }

    @Test
    public void unverifiedNumberLogsInOnceTheOtpMatches() throws Exception {
        restartBackendWith(seed -> {
            for (JsonElement user : seed.getAsJsonArray("users"))
                if ("9000000002".equals(user.getAsJsonObject().get("phone").getAsString()))
                    user.getAsJsonObject().addProperty("phoneVerified", 0);
        });
        Login login = start(Login.class);
        View root = login.getWindow().getDecorView();
        type(root, R.id.edtEmail, "9000000002");
        type(root, R.id.edtPassword, "asha123");
        tap(root, R.id.btnSignIn);
        Dialog otp = dialogWith(R.id.pinEdtText);
        assertFalse(prefs().isLogin());
        enterOtp(otp, server.lastOtp("9000000002"));
        follow(Home.class);
        assertTrue(prefs().isLogin());
        assertEquals("Asha Rao", prefs().getString("Name"));
        assertFalse(otp.isShowing());
    }

    @Test
    public void forgottenPasswordIsResetWithTheMailedOtp() {
        Login login = start(Login.class);
        View root = login.getWindow().getDecorView();
        tap(root, R.id.tvForgotPassword);
        type(root, R.id.edtEmail, "asha@example.com");
        tap(root, R.id.btnResetPassword);
        waitFor("the reset form", () -> root.findViewById(R.id.edtOtp) != null);
        assertEquals("An OTP has been sent to your email asha@example.com", lastToast());
        type(root, R.id.edtOtp, server.lastOtp("asha@example.com"));
        type(root, R.id.edtNewPassword, "fresh789");
        type(root, R.id.edtConfirmPassword, "fresh789");
        TextView newPassword = root.findViewById(R.id.edtNewPassword);
        tap(root, R.id.iv_eye_newpass);
        tap(root, R.id.iv_eye_newpass);
        assertTrue(newPassword.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        tap(root, R.id.btnResetPassword);
        waitFor("the login form", () -> root.findViewById(R.id.btnSignIn) != null);

        type(root, R.id.edtEmail, "asha@example.com");
        type(root, R.id.edtPassword, "fresh789");
        tap(root, R.id.btnSignIn);
        follow(Home.class);
    }

    @Test
    public void passwordChangedFromTheProfileWorksAtTheNextLogin() {
        loginAs("asha@example.com", "asha123");
        Home home = follow(Home.class);
        drawerRow(home, 3);
        Profile profile = follow(Profile.class);
        tap(profile.getWindow().getDecorView(), R.id.tvChangePassword);
        Login change = follow(Login.class);
        View root = change.getWindow().getDecorView();
        type(root, R.id.edtCurrent, "asha123");
        type(root, R.id.edtNewPassword, "newer456");
        type(root, R.id.edtConfirmPassword, "newer456");
        tap(root, R.id.btnResetPassword);
        waitFor("the change", change::isFinishing);
        assertEquals("Password changed successfully", lastToast());

        loginAs("asha@example.com", "newer456");
    }

    @Test
    public void providerSwitchesToCustomerAndMutesAndTheNextStartOpensHome() {
        loginAs("9000000003", "ravi123");
        ProviderHome providerHome = follow(ProviderHome.class);
        drawerRow(providerHome, 7);
        ProviderSettings settings = follow(ProviderSettings.class);
        View root = settings.getWindow().getDecorView();
        tap(root, R.id.tvCustomer);
        tap(root, R.id.switchPush);
        waitFor("the settings to be stored", () -> prefs().getInt("mute_notification") == 1);
        assertEquals(1, prefs().getInt("SELECTED_PREFERRED_LOGIN"));

        openApp(Home.class);
        // The backend keeps both: the next login opens the customer home, muted.
        loginAs("9000000003", "ravi123");
        follow(Home.class);
        assertEquals(1, prefs().getInt("SELECTED_PREFERRED_LOGIN"));
        assertEquals(1, prefs().getInt("mute_notification"));
    }

    @Test
    public void logoutFromTheDrawerEndsTheSession() throws Exception {
        loginAs("9000000002", "asha123");
        Home home = follow(Home.class);
        String token = prefs().getApiKey();
        drawerRow(home, 10);
        follow(Preview.class);
        assertTrue(home.isFinishing());
        assertFalse(prefs().isLogin());
        assertEquals("", prefs().getApiKey());
        assertEquals(401, profileStatusWith(token));
    }

    @Test
    public void providerDeletesTheAccountFromTheDrawer() {
        loginAs("9000000003", "ravi123");
        ProviderHome home = follow(ProviderHome.class);
        settled(home);
        drawerRow(home, 9);
        click(dialogWith(R.id.btnyes).findViewById(R.id.btnyes));
        follow(Preview.class);
        assertFalse(prefs().isLogin());

        Login login = start(Login.class);
        View root = login.getWindow().getDecorView();
        type(root, R.id.edtEmail, "9000000003");
        type(root, R.id.edtPassword, "ravi123");
        tap(root, R.id.btnSignIn);
        TextView message = dialogWith(R.id.tvMsg).findViewById(R.id.tvMsg);
        assertEquals("You are not registered with us. Please sign up.", message.getText().toString());
    }

    @Test
    public void aSessionTheBackendNoLongerAcceptsGoesToLogin() throws Exception {
        loginAs("9000000002", "asha123");
        Home home = follow(Home.class);
        deleteAccountFromAnotherPhone("9000000002", "asha123", "2");
        drawerRow(home, 3);
        follow(Profile.class);
        follow(Login.class);
        assertEquals(app().getString(R.string.msg_un_authorized), lastToast());
        assertFalse(prefs().isLogin());
    }

    /** The status the backend gives ProfileDetails asked with this Authorization value. */
    private int profileStatusWith(String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.apiUrl() + "ProfileDetails").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", token);
        c.setRequestProperty("Content-Type", "application/json");
        c.setDoOutput(true);
        c.getOutputStream().write("{\"User_ID\":\"2\",\"User_Type\":1}".getBytes(StandardCharsets.UTF_8));
        int status = c.getResponseCode();
        c.disconnect();
        return status;
    }

    /** The same user logs in on another phone and deletes the account there. */
    private void deleteAccountFromAnotherPhone(String user, String password, String userId) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.apiUrl() + "deleteUser/User_ID/" + userId).openConnection();
        c.setRequestProperty("Authorization", apiKeyOf(user, password));
        assertEquals(200, c.getResponseCode());
    }
}
