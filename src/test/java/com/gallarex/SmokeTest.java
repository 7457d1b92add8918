package com.gallarex;

import android.os.Looper;
import android.view.View;

import com.gallarex.stub.backend.BackendServer;
import com.gallarex.ui.Splash;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Retrofit delivers replies on the main looper only on "Dalvik" (see AppHarness).
        System.setProperty("java.vm.name", "Dalvik");
        server = BackendServer.start(0);
        server.pointAppHere();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void splashShowsTerms() throws Exception {
        ActivityController<Splash> c = Robolectric.buildActivity(Splash.class).setup();
        Splash a = c.get();
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && a.findViewById(R.id.rbTerms).getVisibility() != View.VISIBLE) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(View.VISIBLE, a.findViewById(R.id.rbTerms).getVisibility());
    }
}
