/*
 * Drives the app in Robolectric through complaint flows: an NGS grievance with a photo filed from
 * the home drawer, a check that it is refused without a name, cVIGIL registration and sign-in by
 * OTP, photo and audio complaints, and the cVIGIL status list with its single rating. setUp copies
 * stdout into a buffer, so the tests read the server's printed SMS lines and request lines ("...
 * -> 200") as text. await runs the app in real time until a condition holds, because replies
 * arrive in real time while AppRun.run advances the looper's virtual clock. loggedIn and
 * cvigilSignedIn bring the app to a starting screen; describeAndSubmit, newestId, statusRow and
 * like then act on the submit and status screens.
 */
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
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.dravevik.citizen.AppRun;
import com.dravevik.citizen.features.NvspLogin.NvspLogin;
import com.dravevik.citizen.features.home.ECI_Home.CVIGIL.AttachmentActivity;
import com.dravevik.citizen.features.home.ECI_Home.CVIGIL.AudioRecordingActivity;
import com.dravevik.citizen.features.home.ECI_Home.CVIGIL.ChooseLanguage;
import com.dravevik.citizen.features.home.ECI_Home.CVIGIL.ComplaintStatusActivity;
import com.dravevik.citizen.features.home.ECI_Home.CVIGIL.OTPActivity;
import com.dravevik.citizen.features.home.ECI_Home.CVIGIL.SubmitComplaintActivity;
import com.dravevik.citizen.features.home.HomeActivity;
import com.dravevik.citizen.features.home.mcc.AddNGSComplaintActivity;
import com.dravevik.citizen.features.home.myvote.MccHistoryActivity;
import com.dravevik.citizen.features.splash.Splash;

import app.core.PrefsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** An NGS grievance with a photo, filed from the home drawer and listed in the complaint history. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintsTest {

    /**
     * The mobile used for the NGS login and for OTP lookup; it is placed literally into the SMS
     * regex in otp.
     */
    private static final String MOBILE = "9876500001";

    /**
     * photo() creates "photo.jpg" here, so it can be called only once per test, because
     * TemporaryFolder.newFile throws if the file already exists.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Holds every byte written to stdout since setUp; sent and otp search all of it, so a line
     * logged earlier in the test still matches later.
     */
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    /**
     * The original System.out, restored in tearDown so later output again goes only to the real
     * console.
     */
    private PrintStream stdout;

    @Before
    public void setUp() {
        // Called before System.out is replaced, so anything this call prints goes only to the
        // console and never reaches log.
        AppRun.server();
        // The new PrintStream is created with autoflush on, so each println reaches log at once
        // and a sent() check right after a reply can see it.
        stdout = System.out;
        // The stand-in server writes the OTP "SMS" to stdout: keep a copy to read it as a phone would.
        System.setOut(new PrintStream(new TeeStream(stdout, log), true));
    }

    @After
    public void tearDown() {
        // Without this restore, the next test would tee into this test's buffer.
        System.setOut(stdout);
    }

    /**
     * Runs the app until {@code done} holds or {@code seconds} of real time pass: replies arrive in
     * real time, while AppRun's own deadline is counted on the looper's virtual clock.
     */
    private static void await(AppRun app, int seconds, BooleanSupplier done) {
        // The deadline is in nanoseconds of real time; the long literal keeps the product from
        // overflowing, since 20 s gives 20,000,000,000, which is beyond int.
        long end = System.nanoTime() + seconds * 1_000_000_000L;
        // The condition is checked before each pass, so a condition already true costs no run;
        // each pass advances the looper by 100 ms of virtual time.
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            app.run(100);
        }
        // Runs even when the deadline passed without the condition, so work posted after the reply
        // can settle; await never fails by itself, and the callers assert afterwards.
        app.run(300);
    }

    private boolean sent(String text) {
        // A plain substring test over the whole log decoded with the default charset; it has no
        // notion of order or of which request a line belongs to.
        return log.toString().contains(text);
    }

    /** The last OTP the stand-in SMS gateway sent to {@code mobile}. */
    private String otp(String mobile) {
        // Finds every OTP line sent to that mobile, e.g. "SMS to 9876500001: OTP 4821" captures
        // "4821".
        Matcher m = Pattern.compile("SMS to " + mobile + ": OTP (\\d+)").matcher(log.toString());
        String code = null;
        // Keeps the last match, so after a resend the newest code wins over earlier ones.
        while (m.find()) {
            code = m.group(1);
        }
        // Fails the test here when no OTP was sent, instead of typing null into the box.
        assertNotNull("no OTP sent to " + mobile, code);
        return code;
    }

    /**
     * Sets the text directly with no focus or key events; a missing view gives a
     * NullPointerException, and a view that is not an EditText gives a ClassCastException.
     */
    private static void type(AppRun app, String id, String text) {
        ((EditText) app.view(id)).setText(text);
    }

    private static void click(AppRun app, String id) {
        // Asserts the view exists first, naming the current screen, so a wrong screen shows up as
        // a readable failure rather than a NullPointerException.
        assertNotNull("no view " + id + " on " + app.current(), app.view(id));
        app.view(id).performClick();
    }

    /**
     * Position 1 is chosen throughout the tests; the 800 ms run lets the selection listener and
     * the work it posts run before the next step.
     */
    private static void select(AppRun app, String id, int position) {
        ((Spinner) app.view(id)).setSelection(position);
        app.run(800);
    }

    /** Starts the app, logs in on the OTP login screen and lands on the home screen. */
    private AppRun loggedIn() {
        // Starts from Splash as the launcher would and gives it 5000 ms of virtual time to reach
        // the login screen.
        AppRun app = new AppRun().launch(Splash.class).run(5000);
        assertTrue(app.current() instanceof NvspLogin);
        type(app, "etPhone", MOBILE);
        click(app, "sendOtp");
        // Waits up to 20 s of real time for the server's SMS line; otp then reads the code from
        // that line.
        await(app, 20, () -> sent("SMS to " + MOBILE));
        type(app, "etOtp", otp(MOBILE));
        click(app, "btnLogin");
        await(app, 20, () -> app.current() instanceof HomeActivity);
        // Repeats the check as an assertion, with the current screen as the message, because await
        // does not fail on timeout.
        assertTrue(String.valueOf(app.current()), app.current() instanceof HomeActivity);
        return app;
    }

    /** A small JPEG such as a camera or gallery would hand back. */
    private File photo() throws Exception {
        File file = folder.newFile("photo.jpg");
        // A 64×48 bitmap filled with one colour and compressed as JPEG at quality 90 gives a real,
        // decodable image file.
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
        // The path names a drawer group and its item, separated by a slash.
        app.menuItem("VOTER SERVICES/NGS Complaint").run(1500);
        assertTrue(app.current() instanceof AddNGSComplaintActivity);
        Activity screen = app.current();
        // The same position 1 is picked in each cascading spinner, state then district then
        // constituency.
        select(app, "sp_state", 1);
        select(app, "sp_district", 1);
        select(app, "sp_constituency", 1);
        type(app, "et_name", "Asha Verma");
        select(app, "sp_state_complaint", 1);
        // Extra runs after the complaint state, category and subcategory give the screen time
        // before the spinners that follow them are used.
        app.run(1500);
        select(app, "sp_district_complaint", 1);
        select(app, "sp_constituency_complaint", 1);
        select(app, "spinnerCategory", 1);
        app.run(1500);
        select(app, "spinnerSubCategory", 1);
        app.run(1500);
        type(app, "et_additional_data", "Part 12");
        type(app, "et_description", "My name is missing from the roll");
        // The gallery tap opens a chooser dialog; its item 1 is clicked with position 1 and id 1.
        click(app, "gallery");
        AlertDialog chooser = (AlertDialog) AppRun.dialog();
        ListView items = chooser.getListView();
        items.performItemClick(items.getChildAt(1), 1, 1);
        // The chooser started an activity for result; pick keeps its intent so the result can be
        // routed back to the same request.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull(pick);
        // the picker screen's own work (camera or gallery) has no stand-in here: hand its result back
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Delivers RESULT_OK with a file Uri of photo() to the screen's onActivityResult, matched
        // to pick.intent's request code.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        app.run(500);
        click(app, "tv_submit");
        app.run(500);
        click(app, "tv_confirm");
        // Polls the visible texts, joined with spaces, until the confirmation mentioning
        // "complaint ID" appears.
        await(app, 20, () -> String.join(" ", app.visibleTexts()).contains("complaint ID"));
        String texts = String.join(" ", app.visibleTexts());
        // Captures the id as "NGS" followed by digits; id.group(1) is reused below to find the
        // complaint in the history list.
        Matcher id = Pattern.compile("complaint ID for future references : - (NGS\\d+)").matcher(texts);
        assertTrue(texts, id.find());
        assertTrue("the photo went up before the complaint", sent("POST /gateway.dravevik.gov.in/api/document/uploadFile -> 200"));
        // The button on the result finishes the complaint screen, which the next line checks.
        click(app, "tv_button");
        assertTrue(screen.isFinishing());

        // A separate AppRun on a fresh HomeActivity with no extras, so the history is opened from
        // the drawer as a new visit.
        AppRun home = new AppRun().open(HomeActivity.class, null).run(1000);
        home.menuItem("VOTER SERVICES/Complaint Status");
        // Both conditions must hold, so a history screen still loading does not end the wait
        // early.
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
        // Passes when no dialog is up, or when a dialog is up without "Confirm" text.
        assertTrue(AppRun.dialog() == null || !String.join(" ", app.visibleTexts()).contains("Confirm"));
        // The log must not contain the submit request at all, so the client-side check stopped the
        // complaint before any network call.
        assertTrue(!sent("submitComplaintCitizen"));
    }

    /** A citizen registers for cVIGIL on the OTP screen with name, address and area, then picks a language. */
    @Test
    public void cvigilRegistrationByOtpSignsIn() {
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        // The mobile is stored in prefs under this key before the OTP screen opens.
        PrefsHelper.putString(ctx, "ngs_user_mobile_number", MOBILE);
        android.os.Bundle extras = new android.os.Bundle();
        // is_register 0 here, while cvigilSignedIn passes 1 for an existing user with no profile
        // block.
        extras.putInt("is_register", 0);
        AppRun app = new AppRun().open(OTPActivity.class, extras);
        // Waits until the state list holds more than its first entry, so selecting position 1 is
        // possible.
        await(app, 20, () -> ((Spinner) app.view("sp_state")).getCount() > 1);
        click(app, "tv_resend");
        await(app, 20, () -> sent("SMS to " + MOBILE));
        type(app, "et_name", "Asha Verma");
        type(app, "et_address", "12 Lake Road");
        select(app, "sp_state", 1);
        // The district list fills only after a state is chosen, so its count is polled the same
        // way.
        await(app, 20, () -> ((Spinner) app.view("sp_district")).getCount() > 1);
        select(app, "sp_district", 1);
        ((android.widget.CheckBox) app.view("cb_acknowledgement")).setChecked(true);
        String code = otp(MOBILE);
        String[] pins = {"pin_first_edittext", "pin_second_edittext", "pin_third_edittext", "pin_forth_edittext"};
        // The code is split one digit per box, so a code of another length would fill the boxes
        // wrongly; this assertion catches that first.
        assertEquals("one box per OTP digit", pins.length, code.length());
        for (int i = 0; i < pins.length; i++) {
            // substring(i, i + 1) takes one character each, e.g. "4821" fills the boxes with "4",
            // "8", "2" and "1".
            type(app, pins[i], code.substring(i, i + 1));
        }
        click(app, "tv_verify");
        await(app, 20, () -> app.current() instanceof ChooseLanguage);
        assertTrue(String.valueOf(app.current()), app.current() instanceof ChooseLanguage);
        // Sign-in state is read back from prefs: logged in, not a guest, the typed name, and a
        // non-empty token.
        assertTrue(PrefsHelper.getBoolean(ctx, "is_login"));
        assertTrue(!PrefsHelper.getBoolean(ctx, "is_guest"));
        assertEquals("Asha Verma", PrefsHelper.getString(ctx, "user_name"));
        assertTrue(!PrefsHelper.getString(ctx, "token").isEmpty());
    }

    /** Signs in to cVIGIL on its OTP screen (an existing user: no profile block) and picks English. */
    private AppRun cvigilSignedIn(String mobile) {
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        PrefsHelper.putString(ctx, "ngs_user_mobile_number", mobile);
        android.os.Bundle extras = new android.os.Bundle();
        extras.putInt("is_register", 1);
        // is_register 1 and 500 ms of virtual time before the resend tap.
        AppRun app = new AppRun().open(OTPActivity.class, extras).run(500);
        click(app, "tv_resend");
        await(app, 20, () -> sent("SMS to " + mobile));
        String code = otp(mobile);
        String[] pins = {"pin_first_edittext", "pin_second_edittext", "pin_third_edittext", "pin_forth_edittext"};
        for (int i = 0; i < pins.length; i++) {
            type(app, pins[i], code.substring(i, i + 1));
        }
        click(app, "tv_verify");
        await(app, 20, () -> app.current() instanceof ChooseLanguage);
        // The language is chosen by its visible label, which leads on to the attachment screen.
        app.viewWithText("English").performClick();
        await(app, 20, () -> app.current() instanceof AttachmentActivity);
        assertTrue(String.valueOf(app.current()), app.current() instanceof AttachmentActivity);
        return app;
    }

    /** The device's geocoder: names the place of any fix. */
    @org.robolectric.annotation.Implements(android.location.Geocoder.class)
    public static class PlaceGeocoder {
        @org.robolectric.annotation.Implementation
        protected static boolean isPresent() {
            // Reports a geocoder present, so code that checks Geocoder.isPresent() goes on to call
            // getFromLocation.
            return true;
        }

        @org.robolectric.annotation.Implementation
        protected java.util.List<android.location.Address> getFromLocation(double lat, double lng, int max) {
            android.location.Address place = new android.location.Address(java.util.Locale.ENGLISH);
            place.setAddressLine(0, "Lake Road, Civil Lines, Nagpur");
            place.setLatitude(lat);
            place.setLongitude(lng);
            return java.util.Collections.singletonList(place);
        }
    }

    /** The device's GPS: on, with a fix near a polling station. */
    private static void gpsFix() {
        android.app.Application ctx = RuntimeEnvironment.getApplication();
        // Grants both location permissions to the application, so permission checks pass without a
        // dialog.
        shadowOf(ctx).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager lm = (android.location.LocationManager) ctx.getSystemService(android.content.Context.LOCATION_SERVICE);
        // The GPS provider is switched on and given a last known fix at 21.11, 79.01, stamped with
        // the current time; the audio test expects exactly these numbers in the log.
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(21.11);
        fix.setLongitude(79.01);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix);
    }

    /** A signed-in citizen photographs an incident near a polling station and files it. */
    @Test
    @org.robolectric.annotation.Config(shadows = PlaceGeocoder.class)
    public void cvigilPhotoComplaintIsFiled() throws Exception {
        android.app.Application ctx = RuntimeEnvironment.getApplication();
        gpsFix();
        // Registers an activity with an IMAGE_CAPTURE filter in the DEFAULT category, so the
        // camera intent resolves to a handler.
        android.content.ComponentName camera = new android.content.ComponentName("com.example.camera", "com.example.camera.Capture");
        android.content.IntentFilter takesPictures = new android.content.IntentFilter(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        takesPictures.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(ctx.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(ctx.getPackageManager()).addIntentFilterForActivity(camera, takesPictures);

        AppRun app = cvigilSignedIn(MOBILE);
        Activity screen = app.current();
        app.run(101_000); // a first complaint waits out the cool-down the screen starts with
        // The cool-down has run out when this pref reads "0".
        assertEquals("0", PrefsHelper.getString(ctx, "complaint_time"));
        click(app, "iv_photo");
        // After the photo tap, waits until the getElectionStatus request appears in the log before
        // proceeding.
        await(app, 20, () -> sent("getElectionStatus"));
        click(app, "proceed");
        ShadowActivity.IntentForResult shot = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("no camera started", shot);
        // the camera app has no stand-in here: write its photo (with the capture time) where it was asked to
        java.lang.reflect.Field out = AttachmentActivity.class.getDeclaredField("imageFile");
        out.setAccessible(true);
        File target = (File) out.get(screen);
        // REPLACE_EXISTING is needed because the screen may already have created the target file.
        java.nio.file.Files.copy(photo().toPath(), target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        android.media.ExifInterface exif = new android.media.ExifInterface(target.getAbsolutePath());
        // The EXIF DateTime tag uses the "yyyy:MM:dd HH:mm:ss" layout and is set to now.
        exif.setAttribute(android.media.ExifInterface.TAG_DATETIME, new java.text.SimpleDateFormat("yyyy:MM:dd HH:mm:ss").format(new java.util.Date()));
        exif.saveAttributes();
        // The result carries no data Intent; the photo is at the file the screen named.
        shadowOf(screen).receiveResult(shot.intent, Activity.RESULT_OK, null);
        await(app, 10, () -> app.current() instanceof SubmitComplaintActivity);
        assertTrue(String.valueOf(app.current()), app.current() instanceof SubmitComplaintActivity);
        describeAndSubmit(app, 1, "Cash handed out near the school");
        // The exact texts of the result dialog, in order; any change in wording or order fails
        // here.
        assertEquals(java.util.Arrays.asList("Success", "View complaint status",
                "Your complaint has been sent. You can follow its status under Complaint Status.", "OK"), app.visibleTexts());
        // The dialog appears before the upload finishes, so the test waits up to 30 s for the
        // server's 200 line.
        await(app, 30, () -> sent("submitComplaint -> 200"));
        assertTrue(sent("POST /gateway.dravevik.gov.in/api/submitComplaint -> 200"));
        // it lists in the status, its sealed parts opened with the session key
        String type = ((Spinner) app.view("sp_type")).getItemAtPosition(1).toString();
        AppRun status = new AppRun().open(ComplaintStatusActivity.class, null);
        // A fresh status screen, waited on until "Disposed" shows, so the list has loaded before
        // the newest row is expanded.
        await(status, 20, () -> status.visibleTexts().contains("Disposed"));
        statusRow(status, newestId(status)).findViewById(com.dravevik.citizen.R.id.ll_arrow).performClick();
        status.run(300);
        assertTrue(status.visibleTexts().toString(), status.visibleTexts().contains("Cash handed out near the school")
                && status.visibleTexts().contains(type) && status.visibleTexts().contains("Submitted"));
    }

    /**
     * A new user records audio on the app's recorder and files it with the phone's GPS fix, even
     * when the location answer comes late; the result's OK opens the status, which lists it.
     */
    @Test
    @org.robolectric.annotation.Config(shadows = PlaceGeocoder.class)
    public void cvigilAudioComplaintIsFiledAndListed() throws Exception {
        gpsFix();
        AppRun app = cvigilSignedIn("9876500071");
        Activity screen = app.current();
        // Waits out the same cool-down as the photo test.
        app.run(101_000);
        click(app, "iv_audio");
        await(app, 20, () -> sent("getElectionStatus"));
        click(app, "proceed");
        await(app, 10, () -> app.current() instanceof AudioRecordingActivity);
        Activity recorder = app.current();
        // The first tap starts recording, and the second, 4000 ms later, stops it; button stays
        // the same view across both taps.
        View button = app.viewWithText("Record");
        button.performClick();
        app.run(4000);
        button.performClick();
        // Forwards the recorder's own result code to the attachment screen's pending request,
        // since the recorder's result is not handed back to that screen otherwise.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, shadowOf(recorder).getResultCode(), null);
        await(app, 10, () -> app.current() instanceof SubmitComplaintActivity);
        describeAndSubmit(app, 2, "Loudspeaker playing after the campaign ended");
        // the upload starts a second after the confirmation; the UI thread, which the location
        // request goes through, answers only after the upload went or five seconds passed
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Sleeps in real time for up to 50 × 100 ms = 5 s without running the looper, until any
        // submitComplaint line appears.
        for (int i = 0; i < 50 && !sent("submitComplaint ->"); i++) {
            Thread.sleep(100);
        }
        await(app, 30, () -> sent("submitComplaint -> 200"));
        // Captures whatever follows "located by GPS at " up to the first whitespace; it must equal
        // the fix set in gpsFix.
        Matcher gps = Pattern.compile("located by GPS at (\\S*)").matcher(log.toString());
        assertTrue(gps.find());
        assertEquals("21.11,79.01", gps.group(1));
        // The result's OK button must lead to the status screen.
        click(app, "tv_button");
        await(app, 20, () -> app.current() instanceof ComplaintStatusActivity);
        statusRow(app, newestId(app)).findViewById(com.dravevik.citizen.R.id.ll_arrow).performClick();
        app.run(300);
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Loudspeaker playing after the campaign ended"));
    }

    /** On the submit screen: picks offence {@code type} once the list has arrived, types the text, submits and confirms. */
    private static void describeAndSubmit(AppRun app, int type, String text) {
        // Waits until the offence list holds more than type entries, so position type exists
        // before it is selected.
        await(app, 20, () -> ((Spinner) app.view("sp_type")).getCount() > type);
        select(app, "sp_type", type);
        type(app, "et_description", text);
        click(app, "tv_submit");
        app.run(500);
        click(app, "tv_confirm");
    }

    /** The newest complaint on the status list (the server's ids count up), once the list has arrived. */
    private static String newestId(AppRun status) {
        // Starts from an empty string, which any matching text beats; returns "" when no text of
        // four or more digits is visible.
        await(status, 20, () -> status.visibleTexts().contains("Submitted"));
        String id = "";
        for (String text : status.visibleTexts()) {
            // compareTo compares as text, so ids of equal length order as numbers, e.g. "1042"
            // beats "1039".
            if (text.matches("\\d{4,}") && text.compareTo(id) > 0) id = text;
        }
        return id;
    }

    /** The status list's row of complaint {@code id}, once the history has arrived. */
    private static View statusRow(AppRun app, String id) {
        await(app, 20, () -> app.current() instanceof ComplaintStatusActivity
                && String.join(" ", app.visibleTexts()).contains(id));
        androidx.recyclerview.widget.RecyclerView list = app.current().findViewById(com.dravevik.citizen.R.id.recyclerView);
        // Only rows currently attached to the RecyclerView are searched, so the row must be among
        // those laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // contentEquals compares the CharSequence from getText with the id, regardless of its
            // concrete type.
            if (id.contentEquals(((android.widget.TextView) row.findViewById(com.dravevik.citizen.R.id.tv_enetra_id)).getText())) {
                return row;
            }
        }
        // Fails with all visible texts, so a missing id can be told apart from a list that did not
        // load.
        throw new AssertionError("no row " + id + " in " + app.visibleTexts());
    }

    /** Taps "like" on the row and confirms, as the person does; returns the toast the reply brings. */
    private static String like(AppRun app, View row) {
        // Clears earlier toasts, so the wait below ends only on the toast brought by this reply.
        ShadowToast.reset();
        row.findViewById(com.dravevik.citizen.R.id.iv_like).performClick();
        app.run(300);
        // button1 is the dialog's positive button, which confirms the rating.
        AppRun.dialog().findViewById(android.R.id.button1).performClick();
        await(app, 20, () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** A signed-in citizen opens cVIGIL complaint status, sees what officers did and rates it once. */
    @Test
    public void cvigilStatusListsEarlierComplaintsAndTakesOneRatingOfTheAction() {
        AppRun app = cvigilSignedIn("9876500002");
        // Opens the status screen through its options-menu item, as the person would.
        shadowOf(app.current()).clickMenuItem(com.dravevik.citizen.R.id.action_cvigil_status);
        statusRow(app, "512").findViewById(com.dravevik.citizen.R.id.ll_arrow).performClick();
        app.run(300);
        // The row is looked up again after the expand and run, so later checks use the view now
        // showing id 512.
        View disposed = statusRow(app, "512");
        String texts = String.join(" ", app.visibleTexts());
        assertTrue(texts, texts.contains("Escalated") && texts.contains("Disposed") && texts.contains("Dropped")
                && texts.contains("Loudspeaker seized and case registered"));
        // The total shown must be 3, matching the three statuses checked above.
        assertEquals("3", ((android.widget.TextView) app.view("tv_total")).getText().toString());
        assertEquals(android.view.View.VISIBLE, disposed.findViewById(com.dravevik.citizen.R.id.rl_feedback).getVisibility());

        // the same list open on a second screen, before the rating
        AppRun other = new AppRun().open(ComplaintStatusActivity.class, null);
        // The second screen loads its row before any rating is sent, so it still offers the
        // rating.
        View stale = statusRow(other, "512");
        // The first rating succeeds; the same complaint rated from the stale screen then gets the
        // server's refusal text.
        assertEquals("Feedback recorded", like(app, disposed));
        // the server takes one rating per complaint and says why in the field the list reads
        assertEquals("You have already rated the action taken", like(other, stale));
    }

    /** A citizen with no complaint on the server yet: the status total still counts the one kept on the phone. */
    @Test
    public void cvigilStatusTotalCountsTheComplaintKeptOnThePhoneWhenTheServerHasNone() {
        AppRun app = cvigilSignedIn("9876500009");
        com.dravevik.citizen.DataRepository.Model.cvigilModel.ComplaintModel failed =
                new com.dravevik.citizen.DataRepository.Model.cvigilModel.ComplaintModel();
        // A complaint with status "Failed", stored only in the phone's ComplaintStore and never
        // sent to the server.
        failed.setSubject("Cash distribution");
        failed.setStatus("Failed");
        failed.setCreatedDate("2024-04-02 10:15:00");
        failed.setUploadTime("2024-04-02 10:15:00");
        failed.setGpsLocation("Vanapur");
        new database.ComplaintStore(app.current()).addComplaint(failed);
        shadowOf(app.current()).clickMenuItem(com.dravevik.citizen.R.id.action_cvigil_status);
        // Waits until the count label has been filled, i.e. it starts with "Total:".
        await(app, 20, () -> app.current() instanceof ComplaintStatusActivity
                && ((android.widget.TextView) app.view("tv_count")).getText().toString().startsWith("Total:"));
        // The server has no complaint for this mobile, so the count of 1 comes from the stored
        // one.
        assertEquals("Total: 1", ((android.widget.TextView) app.view("tv_count")).getText().toString());
    }

    /** Copies stdout into a buffer. */
    private static final class TeeStream extends java.io.OutputStream {
        /**
         * a is the original stdout and b is the log buffer; each write goes to a first, so if a
         * throws, b is not written.
         */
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
