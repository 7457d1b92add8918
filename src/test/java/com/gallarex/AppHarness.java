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
        waitFor("a screen to open", () -> (started[0] = nextStarted()) != null);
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
}
