package com.gallarex;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.gallarex.stub.backend.BackendServer;
import com.gallarex.ui.login_register.Login;
import com.gallarex.utils.AppPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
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

    /** Waits for the app to start an activity and starts it as Android would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Class<T> expected) {
        Intent[] started = new Intent[1];
        // Intents with no screen of this app behind them (e.g. the permission request) are passed over.
        waitFor("a screen to open", () -> (started[0] = nextStarted()) != null && started[0].getComponent() != null);
        if (!expected.getName().equals(started[0].getComponent().getClassName()))
            throw new AssertionError("expected " + expected.getName() + " but " + started[0].getComponent().getClassName() + " opened");
        return start(expected, started[0]);
    }

    protected void type(View root, int id, String text) {
        EditText field = root.findViewById(id);
        assertNotNull("no field " + id, field);
        field.setText(text);
    }

    protected void tap(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
        java.lang.reflect.Field instance = AppPreference.class.getDeclaredField("sInstance");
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
                new android.content.pm.Signature[]{new android.content.pm.Signature("3082016a30820113a0030201020204")};
    }

    /**
     * Hands the result a finished screen set back to the screen that started it for a result (its
     * onActivityResult, or its fragment's), as Android does when the screen closes.
     */
    protected void handResultBack(Activity caller, Activity finished) {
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
            java.net.HttpURLConnection c = (java.net.HttpURLConnection)
                    new java.net.URL(server.javaServerUrl() + "admin/" + command).openConnection();
            c.setRequestMethod("POST");
            int status = c.getResponseCode();
            java.io.InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
            String reply = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            c.disconnect();
            if (status != 200)
                fail(command + ": " + status + " " + reply);
            return reply;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the app to show a dialog holding the view (e.g. an OTP pin), and gives the latest such. */
    protected android.app.Dialog dialogWith(int viewId) {
        android.app.Dialog[] found = new android.app.Dialog[1];
        waitFor("a dialog", () -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
                if (d.isShowing() && d.findViewById(viewId) != null)
                    found[0] = d;
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps a row of Home's or ProviderHome's drawer (its header is row 0). */
    protected void drawerRow(Activity home, int row) {
        android.widget.ListView drawer = home.findViewById(R.id.listDrawer);
        drawer.performItemClick(null, row, row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the view that opens the screen's ImagePickerFragment, chooses "Gallery" and picks a new
     * small PNG there, as the gallery app hands it back.
     */
    protected void pickPhoto(Activity screen, int pickerViewId) throws java.io.IOException {
        tap(screen.getWindow().getDecorView(), pickerViewId);
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent gallery;
        do {
            gallery = nextStarted(); // past a permission request left unanswered
        } while (!Intent.ACTION_CHOOSER.equals(gallery.getAction()));
        java.io.File photo = java.io.File.createTempFile("photo", ".png", app().getCacheDir());
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(photo)));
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
        android.location.Address place = new android.location.Address(java.util.Locale.US);
        place.setAddressLine(0, line);
        place.setLatitude(lat);
        place.setLongitude(lng);
        place.setPostalCode(postalCode);
        android.os.Bundle b = new android.os.Bundle();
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
}
