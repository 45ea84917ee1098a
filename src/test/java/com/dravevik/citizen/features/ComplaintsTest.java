package com.dravevik.citizen.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.dravevik.citizen.AppRun;
import com.dravevik.citizen.features.NvspLogin.NvspLogin;
import com.dravevik.citizen.features.home.HomeActivity;
import com.dravevik.citizen.features.home.mcc.AddNGSComplaintActivity;
import com.dravevik.citizen.features.home.myvote.MccHistoryActivity;
import com.dravevik.citizen.features.splash.Splash;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** J27: an NGS grievance with a photo, filed from the home drawer and listed in the complaint history. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintsTest {

    private static final String MOBILE = "9876500001";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private PrintStream stdout;

    @Before
    public void setUp() {
        AppRun.server();
        stdout = System.out;
        // The stand-in server writes the OTP "SMS" to stdout: keep a copy to read it as a phone would.
        System.setOut(new PrintStream(new TeeStream(stdout, log), true));
    }

    @After
    public void tearDown() {
        System.setOut(stdout);
    }

    /**
     * Runs the app until {@code done} holds or {@code seconds} of real time pass: replies arrive in
     * real time, while AppRun's own deadline is counted on the looper's virtual clock.
     */
    private static void await(AppRun app, int seconds, BooleanSupplier done) {
        long end = System.nanoTime() + seconds * 1_000_000_000L;
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            app.run(100);
        }
        app.run(300);
    }

    private boolean sent(String text) {
        return log.toString().contains(text);
    }

    /** The last OTP the stand-in SMS gateway sent to {@code mobile}. */
    private String otp(String mobile) {
        Matcher m = Pattern.compile("SMS to " + mobile + ": OTP (\\d+)").matcher(log.toString());
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        assertNotNull("no OTP sent to " + mobile, code);
        return code;
    }

    private static void type(AppRun app, String id, String text) {
        ((EditText) app.view(id)).setText(text);
    }

    private static void click(AppRun app, String id) {
        assertNotNull("no view " + id + " on " + app.current(), app.view(id));
        app.view(id).performClick();
    }

    private static void select(AppRun app, String id, int position) {
        ((Spinner) app.view(id)).setSelection(position);
        app.run(800);
    }

    /** Starts the app, logs in on the OTP login screen and lands on the home screen. */
    private AppRun loggedIn() {
        AppRun app = new AppRun().launch(Splash.class).run(5000);
        assertTrue(app.current() instanceof NvspLogin);
        type(app, "etPhone", MOBILE);
        click(app, "sendOtp");
        await(app, 20, () -> sent("SMS to " + MOBILE));
        type(app, "etOtp", otp(MOBILE));
        click(app, "btnLogin");
        await(app, 20, () -> app.current() instanceof HomeActivity);
        assertTrue(String.valueOf(app.current()), app.current() instanceof HomeActivity);
        return app;
    }

    /** A small JPEG such as a camera or gallery would hand back. */
    private File photo() throws Exception {
        File file = folder.newFile("photo.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 120, 200));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void ngsComplaintWithPhotoIsFiledAndListed() throws Exception {
        AppRun app = loggedIn();
        app.menuItem("VOTER SERVICES/NGS Complaint").run(1500);
        assertTrue(app.current() instanceof AddNGSComplaintActivity);
        Activity screen = app.current();
        select(app, "sp_state", 1);
        select(app, "sp_district", 1);
        select(app, "sp_constituency", 1);
        type(app, "et_name", "Asha Verma");
        select(app, "sp_state_complaint", 1);
        app.run(1500);
        select(app, "sp_district_complaint", 1);
        select(app, "sp_constituency_complaint", 1);
        select(app, "spinnerCategory", 1);
        app.run(1500);
        select(app, "spinnerSubCategory", 1);
        app.run(1500);
        type(app, "et_additional_data", "Part 12");
        type(app, "et_description", "My name is missing from the roll");
        click(app, "gallery");
        AlertDialog chooser = (AlertDialog) AppRun.dialog();
        ListView items = chooser.getListView();
        items.performItemClick(items.getChildAt(1), 1, 1);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull(pick);
        // the picker screen's own work (camera or gallery) has no stand-in here: hand its result back
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        app.run(500);
        click(app, "tv_submit");
        app.run(500);
        click(app, "tv_confirm");
        await(app, 20, () -> String.join(" ", app.visibleTexts()).contains("complaint ID"));
        String texts = String.join(" ", app.visibleTexts());
        Matcher id = Pattern.compile("complaint ID for future references : - (NGS\\d+)").matcher(texts);
        assertTrue(texts, id.find());
        assertTrue("the photo went up before the complaint", sent("POST /gateway.dravevik.gov.in/api/document/uploadFile -> 200"));
        click(app, "tv_button");
        assertTrue(screen.isFinishing());

        AppRun home = new AppRun().open(HomeActivity.class, null).run(1000);
        home.menuItem("VOTER SERVICES/Complaint Status");
        await(home, 20, () -> home.current() instanceof MccHistoryActivity
                && String.join(" ", home.visibleTexts()).contains(id.group(1)));
        assertTrue(String.join(" ", home.visibleTexts()).contains("Complaint ID: " + id.group(1)));
    }

    @Test
    public void ngsComplaintWithoutComplainantNameIsNotSent() {
        AppRun app = loggedIn();
        app.menuItem("VOTER SERVICES/NGS Complaint").run(1500);
        select(app, "sp_state", 1);
        select(app, "sp_district", 1);
        select(app, "sp_constituency", 1);
        click(app, "tv_submit");
        app.run(500);
        assertTrue(String.join(" ", app.visibleTexts()).contains("Please add complainant name"));
        assertTrue(AppRun.dialog() == null || !String.join(" ", app.visibleTexts()).contains("Confirm"));
        assertTrue(!sent("submitComplaintCitizen"));
    }

    /** Copies stdout into a buffer. */
    private static final class TeeStream extends java.io.OutputStream {
        private final java.io.OutputStream a;
        private final java.io.OutputStream b;

        TeeStream(java.io.OutputStream a, java.io.OutputStream b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public synchronized void write(int c) throws java.io.IOException {
            a.write(c);
            b.write(c);
        }

        @Override
        public synchronized void write(byte[] buf, int off, int len) throws java.io.IOException {
            a.write(buf, off, len);
            b.write(buf, off, len);
        }
    }
}
