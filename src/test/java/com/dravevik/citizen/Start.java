package com.dravevik.citizen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dravevik.citizen.features.splash.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (run.sh): starts the stand-in server, then the app from its launcher as Android
 * would (AppController, Splash, and where Splash leads), or opens the screen named by -Dscreen.
 * -Dsteps="type:etPhone=9876500001;click:sendOtp;otp:etOtp=9876500001;click:btnLogin;item:VOTER SERVICES/...;
 * wait:2000;back" acts on the screen as a person would (otp: types the code the stand-in server
 * last sent by SMS to that mobile; allow: allows the permissions the screen asked for; push:Title=Body
 * delivers a push message as the device would; notification: taps the latest notification; enter:id presses
 * the keyboard's action key in that box; location:lat,lng gives the device's GPS that fix). Prints the visible texts of the screen it reaches and writes a
 * screenshot (-Dshot, default run-output/screen.png). Not part of the test run (see pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server: " + AppRun.server().url());
        AppRun app = new AppRun();
        String screen = System.getProperty("screen", "");
        if (screen.isEmpty()) {
            app.launch(Splash.class).run(4000);
        } else {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(screen);
            app.open(cls, null).run(1000);
        }
        for (String step : System.getProperty("steps", "").split(";")) {
            if (!step.trim().isEmpty()) {
                step(app, step.trim());
            }
        }
        System.out.println("== screen: " + app.current().getClass().getName()
                + (AppRun.dialog() != null ? " (dialog showing)" : ""));
        for (String text : app.visibleTexts()) {
            System.out.println("  " + text.replace('\n', ' '));
        }
        if (org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("== last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        File shot = app.screenshot(new File(System.getProperty("shot", "run-output/screen.png")));
        System.out.println("== screenshot: " + shot.getPath());
    }

    private static void step(AppRun app, String step) {
        System.out.println("-- " + step);
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        if (step.startsWith("type:")) {
            String[] kv = arg.split("=", 2);
            ((EditText) app.view(kv[0])).setText(kv[1]);
        } else if (step.startsWith("otp:")) {
            String[] kv = arg.split("=", 2);
            ((EditText) app.view(kv[0])).setText(AppRun.server().lastOtp(kv[1]));
        } else if (step.startsWith("click:")) {
            View view = app.view(arg);
            if (view == null) {
                view = app.viewWithText(arg);
            }
            if (view == null) {
                throw new IllegalStateException("nothing to click: " + arg);
            }
            AppRun.tap(view);
        } else if (step.startsWith("item:")) {
            app.menuItem(arg);
        } else if (step.startsWith("wait:")) {
            app.run(Long.parseLong(arg));
            return;
        } else if (step.equals("back")) {
            app.current().onBackPressed();
        } else if (step.equals("allow")) {
            // the person allows what the permission dialog asks
            String[] asked = shadowOf(app.current()).getLastRequestedPermission().requestedPermissions;
            shadowOf(app.current().getApplication()).grantPermissions(asked);
            int[] granted = new int[asked.length];
            app.current().onRequestPermissionsResult(shadowOf(app.current()).getLastRequestedPermission().requestCode, asked, granted);
        } else if (step.startsWith("enter:")) {
            // the keyboard's action key (search, done, ...) pressed in that box
            TextView box = (TextView) app.view(arg);
            box.onEditorAction(box.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        } else if (step.startsWith("location:")) {
            // the device's GPS gets a fix at lat,lng
            LocationManager manager = app.current().getSystemService(LocationManager.class);
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(Double.parseDouble(arg.split(",")[0]));
            fix.setLongitude(Double.parseDouble(arg.split(",")[1]));
            fix.setTime(System.currentTimeMillis());
            shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            shadowOf(manager).simulateLocation(fix);
        } else if (step.startsWith("push:")) {
            String[] kv = arg.split("=", 2);
            Bundle wire = new Bundle();
            wire.putString("gcm.notification.title", kv[0]);
            wire.putString("gcm.notification.body", kv.length > 1 ? kv[1] : "");
            try {
                AppRun.deliverPush(wire);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            Notification posted = latestNotification();
            System.out.println("   notification: " + shadowOf(posted).getContentTitle() + " / " + shadowOf(posted).getContentText());
        } else if (step.equals("notification")) {
            try {
                latestNotification().contentIntent.send();
            } catch (PendingIntent.CanceledException e) {
                throw new IllegalStateException(e);
            }
        }
        app.run(1500);
    }

    private static Notification latestNotification() {
        java.util.List<Notification> all = shadowOf(RuntimeEnvironment.getApplication()
                .getSystemService(NotificationManager.class)).getAllNotifications();
        return java.util.Collections.max(all, java.util.Comparator.comparingLong(n -> n.when));
    }
}
