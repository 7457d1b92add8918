package com.gallarex.host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.gallarex.stub.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app with Robolectric as its host against the stand-in backend. It starts the
 * backend on a free loopback port and points the app at it, resolves the manifest's launcher activity,
 * lets Robolectric create the manifest's Application, launches the activity, runs the main looper
 * through the version check (following any screen the app opens next), and shows what the screen
 * reached: the activity, the texts and buttons on it, and a PNG picture of it.
 */
public class Start {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(Host.class, "run"));
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Host {

        @Test
        public void run() throws Exception {
            // Retrofit delivers replies on the main looper only on "Dalvik" (see AppHarness).
            System.setProperty("java.vm.name", "Dalvik");
            BackendServer server = BackendServer.start(0);
            server.pointAppHere();
            System.out.println("Stand-in backend: " + server.apiUrl());
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("Application: " + app.getClass().getName());
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            for (int hop = 0; hop < 5; hop++) {
                Intent next = settle();
                if (next == null || next.getComponent() == null) break;
                screen = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
            show(screen);
            server.stop();
        }

        /** Runs the main looper for a few seconds of replies and delays; returns a screen the app opened. */
        private Intent settle() throws InterruptedException {
            for (int i = 0; i < 60; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null) return next;
                Thread.sleep(50);
            }
            return null;
        }

        private void show(Activity screen) throws Exception {
            View root = screen.getWindow().getDecorView();
            System.out.println("Screen: " + screen.getClass().getName());
            list(root, "  ");
            Bitmap picture = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            File png = new File("target/start/screen.png").getAbsoluteFile();
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + png);
        }

        private void list(View view, String indent) {
            if (!view.isShown()) return;
            if (view instanceof CompoundButton) {
                System.out.println(indent + "[" + (((CompoundButton) view).isChecked() ? "x" : " ") + "] "
                        + view.getClass().getSimpleName() + " " + ((TextView) view).getText());
            } else if (view instanceof Button) {
                System.out.println(indent + "<" + ((Button) view).getText() + ">");
            } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(indent + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) list(group.getChildAt(i), indent);
            }
        }
    }
}
