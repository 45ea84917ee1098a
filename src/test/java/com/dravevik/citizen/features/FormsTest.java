package com.dravevik.citizen.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dravevik.citizen.AppRun;
import com.dravevik.citizen.features.NvspLogin.NvspLogin;
import com.dravevik.citizen.features.home.HomeActivity;
import com.dravevik.citizen.features.splash.Splash;
import com.dravevik.citizen.features.voter.ApplicationStatusActivity;
import com.dravevik.citizen.features.voter.CommonFormSevenProgram;
import com.dravevik.citizen.features.voter.formsv2.Form7NewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Voter forms (J14-J26): submissions get reference numbers from the server, status finds them. */
@RunWith(RobolectricTestRunner.class)
public class FormsTest {

    private final ByteArrayOutputStream serverLog = new ByteArrayOutputStream();
    private PrintStream stdout;
    private AppRun app;

    @Before
    public void setUp() {
        AppRun.server();
        stdout = System.out;
        System.setOut(new PrintStream(new TeeStream(stdout, serverLog), true));
    }

    @After
    public void tearDown() {
        System.setOut(stdout);
    }

    /** Logs in as the registered user through the login screen and lands on Home. */
    private AppRun logIn(String mobile) {
        app = new AppRun().launch(Splash.class).run(4000);
        assertTrue(app.current() instanceof NvspLogin);
        type("etPhone", mobile);
        click("sendOtp");
        type("etOtp", lastOtp(mobile));
        click("btnLogin");
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !(app.current() instanceof HomeActivity)) {
            app.run(300);
        }
        assertTrue(app.current() instanceof HomeActivity);
        return app;
    }

    private String lastOtp(String mobile) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !serverLog.toString().contains("SMS to " + mobile)) {
            app.run(300);
        }
        Matcher m = Pattern.compile("SMS to " + mobile + ": OTP (\\d+)").matcher(serverLog.toString());
        String otp = null;
        while (m.find()) {
            otp = m.group(1);
        }
        assertNotNull("no OTP sent to " + mobile, otp);
        return otp;
    }

    private void type(String id, String text) {
        ((EditText) app.view(id)).setText(text);
    }

    private void click(String idOrText) {
        View v = app.view(idOrText);
        if (v == null) {
            v = app.viewWithText(idOrText);
        }
        assertNotNull("nothing to click: " + idOrText, v);
        v.performClick();
        app.run(1500);
    }

    private void select(String spinnerId, String item) {
        Spinner spinner = (Spinner) app.view(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (String.valueOf(spinner.getItemAtPosition(i)).trim().equalsIgnoreCase(item)) {
                spinner.setSelection(i);
                app.run(300);
                return;
            }
        }
        throw new AssertionError("no item " + item + " in " + spinnerId);
    }

    private String text(String id) {
        return String.valueOf(((TextView) app.view(id)).getText());
    }

    private String refFrom(String text) {
        Matcher m = Pattern.compile("([A-Z0-9]+-[A-Z0-9]+-\\d+)").matcher(text);
        assertTrue("no reference number in: " + text, m.find());
        return m.group(1);
    }

    private void typeInto(String hint, String text) {
        EditText field = findByHint(app.current().getWindow().getDecorView(), hint);
        assertNotNull("no field " + hint, field);
        field.setText(text);
    }

    private static EditText findByHint(View view, String hint) {
        if (view instanceof EditText && hint.equals(String.valueOf(((EditText) view).getHint()))) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findByHint(group.getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the reply's dialog (the progress dialog closes first). */
    private void awaitResultDialog() {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && (AppRun.dialog() == null || AppRun.dialog() instanceof android.app.ProgressDialog)) {
            app.run(300);
        }
        assertNotNull("no result dialog; toast " + toast(), AppRun.dialog());
    }

    private static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Submits Form 7 from the Home menu for the logged-in user's own EPIC; returns the reference shown. */
    private String submitForm7() {
        app.menuItem("VOTER SERVICES/Form-7: Objection / Deletion").run(1000);
        click("btnProceed");
        assertTrue(app.current() instanceof CommonFormSevenProgram);
        click("rbSearchByEpic");
        click("tvNext");
        type("edtEpicNo", "DVK1100011");
        select("spinnerState1", "Aranya Pradesh");
        click("fetchDetails");
        click("tvNext");
        assertTrue(app.current() instanceof Form7NewActivity);
        typeInto("Reason for objection / deletion", "Shifted out of the constituency");
        typeInto("Place", "Vanapur");
        click("Submit");
        awaitResultDialog();
        String ref = refFrom(text("tv_ref"));
        click("btnClose");
        return ref;
    }

    @Test
    public void form7FromTheMenuGetsAReferenceThatTheStatusScreenFinds() {
        logIn("9876500001");
        String ref = submitForm7();
        app = new AppRun().open(HomeActivity.class, null).run(1000);
        app.menuItem("VOTER SERVICES/Track Application Status").run(1000);
        assertTrue(app.current() instanceof ApplicationStatusActivity);
        select("spinnerState", "Aranya Pradesh");
        type("edtReferenceId", ref);
        click("btnTrackStatus");
        assertEquals(ref, text("tvRefNumber"));
        assertEquals("Submitted", text("tvStatus"));
        assertEquals("Form 7", text("tvFormType"));
        assertEquals("Aranya Pradesh", text("tvState"));
    }

    /** Asserts that the screen's flipper shows its first step and that step's own view is on screen. */
    private void assertFirstStep(String firstScreenId, String viewOfFirstStep) {
        android.widget.ViewFlipper flipper = (android.widget.ViewFlipper) app.view("viewFlipper");
        assertEquals(app.view(firstScreenId), flipper.getCurrentView());
        assertTrue(viewOfFirstStep + " not shown", app.view(viewOfFirstStep).isShown());
    }

    @Test
    public void form6FromTheMenuOpensTheRegistrationAtItsFirstStep() {
        logIn("9876500001");
        app.menuItem("VOTER SERVICES/Form-6: New Voter Registration").run(1000);
        click("btnProceed");
        assertTrue(app.current() instanceof com.dravevik.citizen.features.voter.VoterPortalNewRegistrationActivity);
        assertFirstStep("screen00", "radioApplyFirstTime");
    }

    /** Nothing in the app starts the shifting form yet, so it is opened directly for the logged-in user. */
    @Test
    public void shiftingFormOpensAtItsFirstStep() {
        logIn("9876500001");
        app = new AppRun().open(com.dravevik.citizen.features.voter.TransferShiftingActivity.class, null).run(1000);
        assertFirstStep("screen00", "tv_epic_no");
    }

    @Test
    public void form6bFromTheMenuOpensAtTheElectorsDetails() {
        logIn("9876500001");
        app.menuItem("VOTER SERVICES/Form-6B: Aadhaar Linking").run(1000);
        click("btnProceed");
        click("rbSearchByEpic");
        click("tvNext");
        type("edtEpicNo", "DVK1100011");
        select("spinnerState1", "Aranya Pradesh");
        click("fetchDetails");
        click("tvNext");
        assertTrue(app.current() instanceof com.dravevik.citizen.features.voter.formsv2.Form6BNewActivity);
        assertFirstStep("screen1", "tv_epic_no");
        assertEquals("DVK1100011", text("tv_epic_no"));
    }

    /** Copies what is written to two streams. */
    private static final class TeeStream extends java.io.OutputStream {
        private final java.io.OutputStream a, b;

        TeeStream(java.io.OutputStream a, java.io.OutputStream b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public void write(int c) throws java.io.IOException {
            a.write(c);
            b.write(c);
        }
    }
}
