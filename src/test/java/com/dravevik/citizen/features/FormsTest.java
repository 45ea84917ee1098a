/*
 * Robolectric end-to-end tests of the voter forms: each test logs in through the splash and OTP
 * screens, fills a form (Form 6, 6B, 7 or 8) through its views, and checks both the reference
 * shown in the result dialog and what the status screen returns for it. Everything printed to
 * standard output is copied into a buffer so OTPs can be read from the server's SMS lines. The
 * field app always holds the current screen driver; helpers act on it and trackStatus replaces it.
 * setUp must run before any helper, because the OTP lookups depend on the copied output.
 */
package com.dravevik.citizen.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dravevik.citizen.AppRun;
import com.dravevik.citizen.features.NvspLogin.NvspLogin;
import com.dravevik.citizen.features.home.HomeActivity;
import com.dravevik.citizen.features.splash.Splash;
import com.dravevik.citizen.features.voter.ApplicationStatusActivity;
import com.dravevik.citizen.features.voter.CommonFormSevenProgram;
import com.dravevik.citizen.features.voter.formsv2.Form7NewActivity;
import com.dravevik.citizen.features.voter.formsv2.Form8NewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Voter forms: submissions get reference numbers from the server, status finds them. */
@RunWith(RobolectricTestRunner.class)
public class FormsTest {

    /**
     * Collects every byte printed after setUp. JUnit makes a new test instance per test, so each
     * test searches only its own output for OTPs and server calls.
     */
    private final ByteArrayOutputStream serverLog = new ByteArrayOutputStream();
    /**
     * Holds the real standard output so tearDown can put it back.
     */
    private PrintStream stdout;
    /**
     * Reassigned by logIn, trackStatus and the tests that reopen Home, so helpers always act on
     * the latest screen.
     */
    private AppRun app;

    @Before
    public void setUp() {
        // The returned value is ignored here; the tests call it again later to record decisions.
        AppRun.server();
        stdout = System.out;
        // Auto-flush is on and TeeStream forwards byte by byte, so a line is in serverLog as soon
        // as it is printed and lastOtp can poll for it.
        System.setOut(new PrintStream(new TeeStream(stdout, serverLog), true));
    }

    @After
    public void tearDown() {
        // Without this, later test classes would keep printing into this instance's buffer through
        // the tee.
        System.setOut(stdout);
    }

    /** Logs in as the registered user through the login screen and lands on Home. */
    private AppRun logIn(String mobile) {
        // Four seconds covers the splash delay, so the login screen should be showing when
        // checked.
        app = new AppRun().launch(Splash.class).run(4000);
        assertTrue(app.current() instanceof NvspLogin);
        app.type("etPhone", mobile);
        app.click("sendOtp");
        app.type("etOtp", lastOtp(mobile));
        app.click("btnLogin");
        // Polls for up to ten seconds of wall-clock time, running the app 300 ms per pass, because
        // login completes only after the server reply is handled.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !(app.current() instanceof HomeActivity)) {
            app.run(300);
        }
        assertTrue(app.current() instanceof HomeActivity);
        return app;
    }

    /**
     * Waits up to ten seconds for any SMS line to this number, then scans all of them and keeps
     * the last match. A resent OTP therefore wins over an earlier one: with "OTP 111111" then "OTP
     * 222222" logged, it returns "222222".
     */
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
        // Fails here when nothing matched, instead of typing null into the OTP field.
        assertNotNull("no OTP sent to " + mobile, otp);
        return otp;
    }

    private String text(String id) {
        // String.valueOf turns a null text into "null", so a missing value fails the assertions
        // visibly rather than throwing.
        return String.valueOf(((TextView) app.view(id)).getText());
    }

    private String refFrom(String text) {
        // Matches three dash-separated groups whose last is all digits, e.g. "S01-FORM7-999999",
        // anywhere in the text; the first match wins.
        Matcher m = Pattern.compile("([A-Z0-9]+-[A-Z0-9]+-\\d+)").matcher(text);
        assertTrue("no reference number in: " + text, m.find());
        return m.group(1);
    }

    private void typeInto(String hint, String text) {
        // Searches the whole window of the current screen, so the field may sit at any depth.
        EditText field = findByHint(app.current().getWindow().getDecorView(), hint);
        assertNotNull("no field " + hint, field);
        field.setText(text);
    }

    /**
     * Depth-first, pre-order search returning the first EditText whose hint equals the given text,
     * or null when none does. A null hint compares as "null".
     */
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
        // A progress dialog or no dialog both mean the reply is still pending; the loop stops at
        // the first other dialog or after ten seconds.
        while (System.currentTimeMillis() < end && (AppRun.dialog() == null || AppRun.dialog() instanceof android.app.ProgressDialog)) {
            app.run(300);
        }
        // Includes the latest toast in the failure, since errors are often reported that way
        // rather than in a dialog.
        assertNotNull("no result dialog; toast " + toast(), AppRun.dialog());
    }

    private static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Submits Form 7 from the Home menu for the logged-in user's own EPIC; returns the reference shown. */
    private String submitForm7() {
        // The menu path joins the section title and the entry with a slash.
        app.menuItem("VOTER SERVICES/Form-7: Objection / Deletion").run(1000);
        app.click("btnProceed");
        assertTrue(app.current() instanceof CommonFormSevenProgram);
        // Loads the roll entry of the logged-in user's EPIC, which Form 7 needs before it can be
        // filled.
        app.fetchByEpic("DVK1100011");
        assertTrue(app.current() instanceof Form7NewActivity);
        typeInto("Reason for objection / deletion", "Shifted out of the constituency");
        typeInto("Place", "Vanapur");
        app.click("Submit");
        awaitResultDialog();
        String ref = refFrom(text("tv_ref"));
        // Closing the dialog leaves the app ready for the next navigation.
        app.click("btnClose");
        return ref;
    }

    @Test
    public void form7FromTheMenuGetsAReferenceThatTheStatusScreenFinds() {
        logIn("9876500001");
        String ref = submitForm7();
        // Home is reopened afresh because the form screen stays current after submission.
        app = new AppRun().open(HomeActivity.class, null).run(1000);
        app.menuItem("VOTER SERVICES/Track Application Status").run(1000);
        assertTrue(app.current() instanceof ApplicationStatusActivity);
        app.select("spinnerState", "Aranya Pradesh");
        app.type("edtReferenceId", ref);
        app.click("btnTrackStatus");
        assertEquals(ref, text("tvRefNumber"));
        assertEquals("Submitted", text("tvStatus"));
        assertEquals("Form 7", text("tvFormType"));
        // The state comes back exactly as chosen in the spinner.
        assertEquals("Aranya Pradesh", text("tvState"));
    }

    /** A pending application looked up after an accepted one, on the same screen, shows no decision. */
    @Test
    public void statusOfAPendingApplicationAfterAnAcceptedOneShowsNoDecision() {
        logIn("9876500001");
        String accepted = submitForm7();
        // Home is reopened so the second Form 7 starts from the menu like the first one.
        app = new AppRun().open(HomeActivity.class, null).run(1000);
        String pending = submitForm7();
        // The decision is recorded on the server only after both submissions, so the second
        // reference stays pending.
        AppRun.server().decide(accepted, "Accepted", "2026-12-01T10:00:00");
        trackStatus("Aranya Pradesh", accepted);
        // The accepted decision shows its status and a day-first date on two lines.
        assertEquals("Accepted\n01-12-2026", text("tvAcceptedRejected"));
        // Typed on the same status screen without reopening it, so values left by the first lookup
        // would show if the screen kept them.
        app.type("edtReferenceId", pending);
        app.click("btnTrackStatus");
        assertEquals(pending, text("tvRefNumber"));
        assertEquals("Submitted", text("tvStatus"));
        // The placeholder label shows the field was reset instead of keeping the earlier decision.
        assertEquals("Accepted / Rejected", text("tvAcceptedRejected"));
    }

    /** Form 8 from the menu with the surname alone corrected: the first name stays the roll's. */
    @Test
    public void form8SurnameCorrectionReachesTheStatus() {
        logIn("9876500001");
        app.menuItem("VOTER SERVICES/Form-8: Correction / Shifting").run(1000);
        app.click("btnProceed");
        app.fetchByEpic("DVK1100011");
        assertTrue(app.current() instanceof Form8NewActivity);
        // Only the surname field is filled; the first name must come from the roll entry.
        typeInto("Corrected last name", "Sharma");
        typeInto("Place", "Vanapur");
        app.click("Submit");
        awaitResultDialog();
        trackStatus("Aranya Pradesh", refFrom(text("tv_ref")));
        assertEquals("Form 8", text("tvFormType"));
        // Comes from the roll entry fetched by EPIC, not from the form.
        assertEquals("Asha", text("tvFirstName"));
        assertEquals("Sharma", text("tvLastName"));
    }

    /** Asserts that the screen's flipper shows its first step and that step's own view is on screen. */
    private void assertFirstStep(String firstScreenId, String viewOfFirstStep) {
        // The flipper id is the same on every form screen checked, so only the ids of the first
        // step differ.
        android.widget.ViewFlipper flipper = (android.widget.ViewFlipper) app.view("viewFlipper");
        assertEquals(app.view(firstScreenId), flipper.getCurrentView());
        // isShown also fails if any parent is hidden, which proves the first step is actually
        // visible.
        assertTrue(viewOfFirstStep + " not shown", app.view(viewOfFirstStep).isShown());
    }

    @Test
    public void form6FromTheMenuOpensTheRegistrationAtItsFirstStep() {
        logIn("9876500001");
        app.menuItem("VOTER SERVICES/Form-6: New Voter Registration").run(1000);
        app.click("btnProceed");
        assertTrue(app.current() instanceof com.dravevik.citizen.features.voter.VoterPortalNewRegistrationActivity);
        assertFirstStep("screen00", "radioApplyFirstTime");
    }

    /** Nothing in the app starts the shifting form yet, so it is opened directly for the logged-in user. */
    @Test
    public void shiftingFormOpensAtItsFirstStep() {
        logIn("9876500001");
        // Logging in first gives the screen a logged-in user even though it is not opened from the
        // menu.
        app = new AppRun().open(com.dravevik.citizen.features.voter.TransferShiftingActivity.class, null).run(1000);
        assertFirstStep("screen00", "tv_epic_no");
    }

    @Test
    public void form6bFromTheMenuOpensAtTheElectorsDetails() {
        logIn("9876500001");
        app.menuItem("VOTER SERVICES/Form-6B: Aadhaar Linking").run(1000);
        app.click("btnProceed");
        app.fetchByEpic("DVK1100011");
        assertTrue(app.current() instanceof com.dravevik.citizen.features.voter.formsv2.Form6BNewActivity);
        // Form 6B starts at screen1 rather than screen00, and its first step shows the fetched
        // EPIC.
        assertFirstStep("screen1", "tv_epic_no");
        assertEquals("DVK1100011", text("tv_epic_no"));
    }

    /**
     * Types into a field and moves on, as a person does: online, leaving the field fills its
     * regional twin; offline, the person closes the keyboard tip and types the regional text.
     */
    private void typeAndLeave(String id, String text, String regional) {
        EditText field = (EditText) app.inStep(id);
        field.setText(text);
        // Calls the focus listener directly with hasFocus false to act as leaving the field; a
        // field without a listener throws here.
        field.getOnFocusChangeListener().onFocusChange(field, false);
        EditText twin = (EditText) app.inStep(id + "InRegional");
        // Online is decided by whether an active network is reported; the offline test clears it
        // through the shadow, which selects the second branch.
        if (app.current().getSystemService(android.net.ConnectivityManager.class).getActiveNetworkInfo() != null) {
            // Waits up to five seconds for the app to fill the regional field itself.
            app.runUntil(5000, () -> twin.length() > 0);
        } else {
            app.run(300);
            // Closes the tip dialog only when one appeared, then types the regional text by hand.
            if (AppRun.dialog() != null) {
                app.click("OK");
            }
            twin.setText(regional);
        }
    }

    /** Taps the view that opens the image picker and picks a photo from the gallery. */
    private void pickGalleryImage(String id) throws Exception {
        // Taken before the click, so the pick goes back to the form screen even if the click
        // changes the current screen.
        android.app.Activity screen = app.current();
        app.click(id);
        app.pickFromGallery(screen);
    }

    private View popupView(String id) {
        // Searches only the most recently shown popup, and resolves the id by name through the
        // current screen's resources and package.
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(app.current().getResources().getIdentifier(id, "id", app.current().getPackageName()));
    }

    /** Home -> Form-6 as a first-time applicant: Aranya Pradesh / Vanapur North, born 15/06/2007, a birth certificate as age proof. */
    private void form6UpToTheAgeProof() {
        // Each click and selection below follows the order of the form's steps; tvNext moves one
        // step on.
        app.menuItem("VOTER SERVICES/Form-6: New Voter Registration").run(1000);
        app.click("btnProceed");
        app.click("radioApplyFirstTime");
        app.click("tvNext");
        app.click("radioCitizenResidence");
        app.click("tvNext");
        app.select("spinnerState", "Aranya Pradesh");
        app.select("spinnerAssembly", "Vanapur North");
        app.click("edtDOB");
        // The month argument is zero-based, which gives the June birth date of the comment above.
        app.pickDate(2007, 5, 15);
        app.select("spinnerAgeDocument", "Birth certificate");
    }

    /** Fills every step of Form 6 from the Home menu as a first-time applicant and taps Done on the preview. */
    private void fillAndSendForm6() throws Exception {
        // Stops on the age-proof step, so the gallery pick here completes it before moving on.
        form6UpToTheAgeProof();
        pickGalleryImage("ageView");
        app.click("tvNext");
        pickGalleryImage("photographProofView");
        typeAndLeave("edtNameOfApplicant", "Ravi", "रवि");
        typeAndLeave("edtSurnameOfApplicant", "Kumar", "कुमार");
        app.click("radioButtonMale");
        // Typed directly, as no regional twin exists for the email field.
        app.type("edtEmailId", "ravi@example.org");
        app.click("tvNext");
        app.click("radioCitizenFather");
        typeAndLeave("edtNameOfRelativeOfApplicant", "Mohan Kumar", "मोहन कुमार");
        app.click("tvNext");
        typeAndLeave("edtHouseNo", "12", "12");
        typeAndLeave("edtStreetAreaLocality", "Lake Road", "लेक रोड");
        typeAndLeave("edtTownVillage", "Vanapur", "वनपुर");
        typeAndLeave("edtPostOffice", "Vanapur", "वनपुर");
        // The pincode and the spinners below take no regional text, so they skip typeAndLeave.
        app.type("edtPincode", "560001");
        app.select("areaTypeSpinner", "Urban");
        app.select("spinnerDistrict", "Vanapur");
        app.select("spinnerAssembly", "Vanapur North");
        app.select("spinnerAddressDocument", "Aadhaar card");
        pickGalleryImage("addressProofView");
        app.click("tvNext");
        app.click("edtResidingAtTheAddress");
        app.pickDate(2010, 5, 1);
        app.type("edtName", "Ravi Kumar");
        app.type("edtMyPlace", "Vanapur");
        app.click("tvNext");
        // The last Next opens a preview popup instead of a new step; its district of birth is
        // checked before confirming.
        assertEquals("Vanapur", String.valueOf(((TextView) popupView("tvDistrictBirth")).getText()));
        popupView("tvDone").performClick();
        // Gives the submission time to start before the caller waits for its result.
        app.run(1500);
    }

    private in.gov.dravevik.garuda.model.formsModel.NewFormsRequest storedForm() {
        // Reads the forms saved in the app's Room database through the DAO, in the order it
        // returns them.
        java.util.List<in.gov.dravevik.garuda.model.formsModel.NewFormsRequest> forms =
                in.gov.dravevik.garuda.service.ElectorsRoomDatabase.getDatabase(app.current()).getElectorDao().getAllForms();
        // Takes the last row as the most recent submission; an empty table throws
        // IndexOutOfBoundsException.
        return forms.get(forms.size() - 1);
    }

    private void trackStatus(String state, String ref) {
        // Always starts from a fresh Home screen, so the status screen carries nothing over from
        // an earlier lookup.
        app = new AppRun().open(HomeActivity.class, null).run(1000);
        app.menuItem("VOTER SERVICES/Track Application Status").run(1000);
        app.select("spinnerState", state);
        app.type("edtReferenceId", ref);
        app.click("btnTrackStatus");
    }

    @Test
    public void form6SentOnlineIsStoredWithItsReferenceAndTrackedWithTheApplicantsDetails() throws Exception {
        logIn("9876500001");
        fillAndSendForm6();
        awaitResultDialog();
        // The reference is searched in all visible texts, as the Form 6 dialog is not read through
        // a fixed id.
        String ref = refFrom(String.join(" ", app.visibleTexts()));
        assertEquals(ref, storedForm().getRefno());
        // The stored message tells an online send from a queued one.
        assertEquals("ONLINE_SUCCESSFUL", storedForm().getMsg());
        trackStatus("Aranya Pradesh", ref);
        assertEquals(ref, text("tvRefNumber"));
        assertEquals("Ravi", text("tvFirstName"));
        assertEquals("Aranya Pradesh", text("tvState"));
        assertEquals("Vanapur North", text("tvACName"));
    }

    @Test
    public void form6SentOfflineIsQueuedAndSentByTheWorkerOnceTheNetworkIsBack() throws Exception {
        logIn("9876500001");
        android.net.ConnectivityManager network = app.current().getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkInfo connected = network.getActiveNetworkInfo();
        // Cleared before filling the form, so typeAndLeave also takes its offline branch.
        shadowOf(network).setActiveNetworkInfo(null);
        fillAndSendForm6();
        awaitResultDialog();
        assertTrue(String.join(" ", app.visibleTexts()).contains("will be submitted when the network is back"));
        app.run(2000);
        // A queued form is saved with this placeholder until the worker sends it.
        assertEquals("OFFLINE_REF", storedForm().getRefno());
        // the network comes back: WorkManager's network tracker hears it and runs the queued work
        shadowOf(network).setActiveNetworkInfo(connected);
        // Internet and validated capabilities together are what mark the network as usable for the
        // queued work.
        android.net.NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), capabilities);
        // Each registered callback is called by hand so every network listener learns of the
        // restored connection.
        for (android.net.ConnectivityManager.NetworkCallback callback : shadowOf(network).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(network.getActiveNetwork(), capabilities);
        }
        // Waits up to twenty seconds for the worker to replace the placeholder with a real
        // reference.
        app.runUntil(20000, () -> !"OFFLINE_REF".equals(storedForm().getRefno()));
        assertEquals("OFFLINE_SUCCESSFUL", storedForm().getMsg());
        // refFrom fails here if the worker stored something that is not a reference.
        String ref = refFrom(storedForm().getRefno());
        trackStatus("Aranya Pradesh", ref);
        assertEquals("Ravi", text("tvFirstName"));
    }

    /** Opens Form 6B for the logged-in user's own EPIC, fills its details and taps Verify of the mobile number. */
    private void fillForm6bAndVerifyMobile() {
        app.menuItem("VOTER SERVICES/Form-6B: Aadhaar Linking").run(1000);
        app.click("btnProceed");
        app.fetchByEpic("DVK1100011");
        app.click("tvNext");
        // Typed directly as plain values; mobile verification happens after these are filled.
        app.type("edtAadhaar", "234123412346");
        app.type("edtMobileNumber", "9876500001");
        app.type("edtMyPlace", "Vanapur");
        // Sends an OTP to the mobile number and opens the PIN popup read below.
        app.click("btnMobileVerify");
    }

    @Test
    public void form6bWithAVerifiedMobileGetsAReferenceThatTheStatusScreenFinds() {
        logIn("9876500001");
        fillForm6bAndVerifyMobile();
        ((EditText) popupView("etPin")).setText(lastOtp("9876500001"));
        popupView("btnLogin").performClick();
        // Leaves time for the check to finish before moving to the next step.
        app.run(1500);
        app.click("tvNext");
        // The preview shows the roll's name in the state's script
        assertEquals("आशा", String.valueOf(((TextView) popupView("tvNameOfApplicantInRegional")).getText()));
        assertEquals("वर्मा", String.valueOf(((TextView) popupView("tvSurnameOfApplicantInRegional")).getText()));
        popupView("tvDone").performClick();
        awaitResultDialog();
        String ref = refFrom(text("tv_ref"));
        assertEquals(ref, storedForm().getRefno());
        trackStatus("Aranya Pradesh", ref);
        assertEquals("Form 6B", text("tvFormType"));
        assertEquals("Vanapur North", text("tvACName"));
    }

    @Test
    public void form6bWithAWrongOtpLeavesTheMobileUnverifiedAndSendsNothing() {
        logIn("9876500001");
        fillForm6bAndVerifyMobile();
        String otp = lastOtp("9876500001");
        ((EditText) popupView("etPin")).setText((otp.charAt(0) == '1' ? "2" : "1") + otp.substring(1));
        popupView("btnLogin").performClick();
        app.run(1500);
        // The rejection is reported as a toast.
        assertEquals("Please enter the valid 6-digit OTP", toast());
        popupView("ivClose").performClick();
        app.click("tvNext");
        assertEquals("Please verify your mobile number first", toast());
        // Proves no Form 6B submission was logged in this test's output.
        assertTrue(!serverLog.toString().contains("submitNewForm6b"));
    }

    @Test
    public void form6AgeProofFetchedFromDigiLockerLetsTheApplicantGoOn() {
        logIn("9876500001");
        form6UpToTheAgeProof();
        // Choosing DigiLocker replaces the gallery upload with a document fetch.
        app.click("radioButtonDigiloker");
        app.click("ageViewDigi");
        ((EditText) popupView("etPhone")).setText("9876500001");
        // Sends the OTP read below; the PIN popup replaces this popup.
        popupView("btnVerify").performClick();
        app.run(1500);
        ((EditText) popupView("etPin")).setText(lastOtp("9876500001"));
        popupView("btnLogin").performClick();
        app.run(2000);
        androidx.recyclerview.widget.RecyclerView documents = (androidx.recyclerview.widget.RecyclerView) popupView("recyclerView");
        // A RecyclerView creates its row views only on layout, so it is measured and laid out by
        // hand at 480 by 800 pixels; without this getChildAt(0) would be null.
        documents.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        documents.layout(0, 0, 480, 800);
        View first = documents.getChildAt(0);
        assertTrue(String.valueOf(((TextView) first.findViewById(app.current().getResources().getIdentifier("tvOfficialName", "id", app.current().getPackageName()))).getText()).length() > 0);
        // Selecting this row's radio button picks that document as the age proof.
        first.findViewById(app.current().getResources().getIdentifier("radioButtonFemale", "id", app.current().getPackageName())).performClick();
        app.run(1500);
        // The message shows the actual path when it fails.
        assertTrue(text("tvAgeProofFilePath"), text("tvAgeProofFilePath").endsWith(".pdf"));
        app.click("tvNext");
        assertTrue(app.inStep("photographProofView").isShown());
    }

    @Test
    public void statusIsNotFoundUnderAnotherStateNorForAnUnknownReference() {
        logIn("9876500001");
        String ref = submitForm7();
        // The same reference under another state must not be found.
        trackStatus("Meghavati", ref);
        assertTrue(toast(), toast().startsWith("No application found for reference number " + ref));
        // The result card stays hidden when nothing is found.
        assertTrue(!app.view("cardViewResponseDetail").isShown());
        // A well-formed reference never issued in this test.
        trackStatus("Aranya Pradesh", "S01-FORM7-999999");
        assertTrue(toast(), toast().startsWith("No application found for reference number S01-FORM7-999999"));
    }

    /** Copies what is written to two streams. */
    private static final class TeeStream extends java.io.OutputStream {
        /**
         * Neither stream is closed or flushed by this class; each write goes to a first, then b.
         */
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
