package com.gallarex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.location.Address;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gallarex.stub.backend.BackendServer;
import com.gallarex.ui.Splash;
import com.gallarex.ui.login_register.Login;
import com.gallarex.ui.posts.Posts;
import com.gallarex.ui.provider_ui.provider_home.all_jobs.AllJobsFragment;
import com.gallarex.utils.AppPreference;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against a fresh stand-in backend on loopback for each test, and
 * gives the tests the few moves a user makes: start a screen, tap, type, wait for the reply.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(0);
        server.pointAppHere();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected AppPreference prefs() {
        return AppPreference.getInstance(app());
    }

    /** Runs the main looper (where Retrofit delivers replies) until the condition holds. */
    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the main looper's clock run on, e.g. through a splash delay. */
    protected void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next activity the app started, or null. */
    protected Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * Waits for the app to start a screen, which must be the given one, and gives its intent; the
     * screen itself is not started (e.g. a library's, like Razorpay's checkout).
     */
    protected Intent opened(Class<? extends Activity> expected) {
        Intent[] started = new Intent[1];
        // Intents with no screen of this app behind them (e.g. the permission request) are passed over.
        waitFor("a screen to open", () -> (started[0] = nextStarted()) != null && started[0].getComponent() != null);
        if (!expected.getName().equals(started[0].getComponent().getClassName()))
            throw new AssertionError("expected " + expected.getName() + " but " + started[0].getComponent().getClassName() + " opened");
        return started[0];
    }

    /** Waits for the app to start an activity and starts it as Android would. */
    protected <T extends Activity> T follow(Class<T> expected) {
        return start(expected, opened(expected));
    }

    protected void type(View root, int id, String text) {
        EditText field = root.findViewById(id);
        assertNotNull("no field " + id, field);
        field.setText(text);
    }

    protected void tap(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("no view " + id, view);
        click(view);
    }

    /** Taps a view the test holds (a list row's button, a dialog's); the looper then runs, as after a real tap. */
    protected void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the view with that id under root, or null when there is none. */
    protected static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The bound row at that position, after laying the list out tall enough to bind every row it shows. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The text of a view in the bound row at that position. */
    protected static String text(RecyclerView list, int position, int id) {
        return text(row(list, position), id);
    }

    protected String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in through the app's own Login screen; the app then opens its home for that user. */
    protected Login loginAs(String user, String password) {
        Login login = start(Login.class);
        View root = login.getWindow().getDecorView();
        type(root, R.id.edtEmail, user);
        type(root, R.id.edtPassword, password);
        tap(root, R.id.btnSignIn);
        waitFor("login", () -> prefs().isLogin());
        return login;
    }

    /**
     * Creates the manifest's PicassoProvider as Android does at start (Robolectric installs no
     * content providers); Picasso.get() takes its context from it.
     */
    @Before
    public void installPicassoProvider() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
    }

    /**
     * Retrofit 2.9 picks its Android platform (replies delivered on the main looper, as on a
     * phone) only when java.vm.name is "Dalvik"; on the JVM it would call back on OkHttp's threads.
     */
    @Before
    public void runRetrofitAsOnAndroid() {
        System.setProperty("java.vm.name", "Dalvik");
    }

    /**
     * Starts each test as a new process: Robolectric keeps the app's static fields from the test
     * before, and AppPreference's singleton would go on reading that test's preferences.
     */
    @Before
    public void freshProcess() throws Exception {
        Field instance = AppPreference.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Gives the installed package a signing certificate, as every installed app has (Robolectric's
     * has none); AppSignatureHelper hashes it for the SMS Retriever key the OTP screens send.
     */
    @Before
    public void signThePackage() {
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).signatures =
                new Signature[]{new Signature("3082016a30820113a0030201020204")};
    }

    /**
     * Hands the result a finished screen set back to the screen that started it for a result (its
     * onActivityResult, or its fragment's), as Android does when the screen closes.
     */
    protected void handResultBack(Activity caller, Activity finished) {
        assertTrue(finished.getClass().getSimpleName() + " has not finished", finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * What the backend's staff or a delivery driver does, which the app never calls: POST
     * /admin/{command} on the stand-in (e.g. "broadcast/1/approve"). Returns the reply's JSON;
     * fails unless the command was carried out.
     */
    protected String staff(String command) {
        try {
            HttpURLConnection c = (HttpURLConnection)
                    new URL(server.javaServerUrl() + "admin/" + command).openConnection();
            c.setRequestMethod("POST");
            int status = c.getResponseCode();
            InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
            String reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            c.disconnect();
            if (status != 200)
                fail(command + ": " + status + " " + reply);
            return reply;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the app to show a dialog holding the view (e.g. an OTP pin), and gives the latest such. */
    protected Dialog dialogWith(int viewId) {
        Dialog[] found = new Dialog[1];
        waitFor("a dialog", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d.isShowing() && d.findViewById(viewId) != null)
                    found[0] = d;
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits for the app's alert to show that message, and gives the alert (e.g. to tap its OK). */
    protected AlertDialog alertSaying(String message) {
        waitFor("the alert " + message, () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Taps a row of Home's or ProviderHome's drawer (its header is row 0). */
    protected void drawerRow(Activity home, int row) {
        ListView drawer = home.findViewById(R.id.listDrawer);
        drawer.performItemClick(null, row, row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the view that opens the screen's ImagePickerFragment, chooses "Gallery" and picks a new
     * small PNG there, as the gallery app hands it back.
     */
    protected void pickPhoto(Activity screen, int pickerViewId) throws IOException {
        pickPhoto(screen, pickerViewId, true);
    }

    /** As pickPhoto; with stillThere false the photo is deleted before the gallery hands it back. */
    protected void pickPhoto(Activity screen, int pickerViewId, boolean stillThere) throws IOException {
        tap(screen.getWindow().getDecorView(), pickerViewId);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent gallery;
        do {
            gallery = nextStarted(); // past a permission request left unanswered
        } while (!Intent.ACTION_CHOOSER.equals(gallery.getAction()));
        File photo = File.createTempFile("photo", ".png", app().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        if (!stillThere)
            photo.delete();
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the view that opens SelectAddress and hands back a chosen place the way SelectAddress
     * returns it (the picker itself is the address job's, run in GuestJobsTest with MapAndGeocoderShadows).
     */
    protected void pickAddress(Activity screen, int pickerViewId, String line, double lat, double lng, String postalCode) {
        tap(screen.getWindow().getDecorView(), pickerViewId);
        Intent picker;
        do {
            picker = nextStarted(); // past a permission request left unanswered
        } while (picker.getComponent() == null);
        Address place = new Address(Locale.US);
        place.setAddressLine(0, line);
        place.setLatitude(lat);
        place.setLongitude(lng);
        place.setPostalCode(postalCode);
        Bundle b = new Bundle();
        b.putParcelable("location", place);
        b.putString("bundleaddress", line);
        b.putString("bundleaddressfloor", "2nd floor");
        b.putString("bundleaddresspostal", postalCode);
        b.putString("key_latitude", String.valueOf(lat));
        b.putString("key_longitude", String.valueOf(lng));
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtras(b));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Binding to Play services' advertising-id service fails, as on a phone without Play services
     * (Robolectric accepts every bind and never connects): Razorpay's checkout otherwise waits for
     * that binding forever on AsyncTask's one serial thread, and every later AsyncTask of the run
     * (ReverseGeocodeTask among them) never runs.
     */
    @Before
    public void noPlayServicesToBind() {
        shadowOf(app()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
    }

    /**
     * Runs the app from Splash (agreeing to the terms on a first start) to the screen it opens; the
     * screens asked for before this start are forgotten.
     */
    protected <T extends Activity> T openApp(Class<T> expected) {
        shadowOf(app()).clearNextStartedActivities();
        Splash splash = start(Splash.class);
        CheckBox terms = splash.findViewById(R.id.rbTerms);
        if (app().getSharedPreferences("termspref", 0).getBoolean("isuseragreedterms", false)) {
            waitFor("the splash to move on", () -> {
                idleFor(200);
                return shadowOf(app()).peekNextStartedActivity() != null;
            });
        } else {
            waitFor("the terms", () -> terms.getVisibility() == View.VISIBLE);
            terms.setChecked(true);
        }
        return follow(expected);
    }

    /** Types the code into an OTP dialog (see dialogWith(R.id.pinEdtText)) and taps Verify. */
    protected void enterOtp(Dialog dialog, String otp) {
        ((EditText) dialog.findViewById(R.id.pinEdtText)).setText(otp);
        click(dialog.findViewById(R.id.btnVerify));
    }

    /** Taps the date field and moves its calendar dialog to tomorrow (so every time slot is open). */
    protected void pickTomorrow(View root, int dateField) {
        tap(root, dateField);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        picker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH),
                tomorrow.get(Calendar.DAY_OF_MONTH));
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The page of one tab of My posts (0 New, 1 Upcoming, 2 History); its list is R.id.rvPosts. */
    protected static View postTab(Posts posts, int tab) {
        return posts.getSupportFragmentManager().getFragments().get(tab).getView();
    }

    /** The job tabs ProviderHome shows once its gate lets the provider in, or null. */
    /** Waits until a subscribed provider's home has its job tabs and its categories (with the java server's URL). */
    protected void settled(FragmentActivity providerHome) {
        waitFor("the provider's home", () -> jobTabs(providerHome) != null && !prefs().getString("javaserverurl").isEmpty());
    }

    protected static AllJobsFragment jobTabs(
            FragmentActivity providerHome) {
        Fragment shown = providerHome.getSupportFragmentManager().findFragmentById(R.id.fragment);
        return shown instanceof AllJobsFragment
                ? (AllJobsFragment) shown : null;
    }

    /** Restarts the backend on the seed data (stubs/backend/data.json) changed as given. */
    protected void restartBackendWith(Consumer<JsonObject> change) throws IOException {
        Path seed = Paths.get("stubs/backend/data.json");
        JsonObject data = JsonParser.parseString(
                new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(data);
        Path changed = Files.createTempFile("seed", ".json");
        Files.write(changed, data.toString().getBytes(StandardCharsets.UTF_8));
        server.stop();
        server = BackendServer.start(0, changed).pointAppHere();
    }

    /**
     * POSTs a JSON body to a URL of the backend, as another phone does (Authorization: the
     * session key, "" for none); the reply's body.
     */
    protected static String post(String url, String json, String key) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "application/json");
            c.setRequestProperty("Authorization", key);
            c.setDoOutput(true);
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The session key the backend gives the user logging in on another phone. */
    protected String apiKeyOf(String user, String password) {
        String reply = post(server.apiUrl() + "Login", "{\"Email\":\"" + user + "\",\"Password\":\"" + password
                + "\",\"Signup_Type\":1}", "");
        return JsonParser.parseString(reply).getAsJsonObject().get("Apikey").getAsString();
    }

    /** A user acts from another phone: logs in to the backend and sends one request; its reply, which must succeed. */
    protected JsonObject onAnotherPhone(String user, String password, String path, String json) {
        JsonObject reply = JsonParser.parseString(
                post(server.apiUrl() + path, json, apiKeyOf(user, password))).getAsJsonObject();
        assertTrue(path + ": " + reply, reply.get("status").getAsBoolean());
        return reply;
    }

    /** The body a GET of that URL of the backend gives. */
    protected static byte[] download(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
