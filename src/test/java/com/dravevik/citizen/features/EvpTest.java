/*
 * Robolectric tests, with native graphics so bitmaps really encode, that walk through the
 * electors' verification programme screen by screen and check where each answer leads. Most tests
 * set ElectionPrefs values on the shared application first, such as the EPIC number, names and EVP
 * status, and then open one screen through AppRun. Afterwards they read the same preferences back
 * to see the stage move. The status values these tests assert are 1 through 4, with the skips and
 * submits that lead to each. Proof images are made by photo, answered through the chooser and
 * cropper by pickAndCrop, and what reached the server is read from AppRun.serverLogOf.
 * TownGeocoder replaces the platform geocoder for the address-tagging test.
 */
package com.dravevik.citizen.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravevik.citizen.AppRun;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.EvpSearchDetails;
import com.dravevik.citizen.features.eepic.EdigitalEpic;
import com.dravevik.citizen.features.electoralSearch.ElectoralSearchActivity;
import com.dravevik.citizen.features.electoralSearch.ElectoralSearchResultsActivity;
import com.dravevik.citizen.features.home.ECI_Home.CANDIDATE.CandidatePoliticalDetailActivity;
import com.dravevik.citizen.features.home.ECI_Home.EVM.EVMVVPATDetailActivity;
import com.dravevik.citizen.features.home.ECI_Home.contactUs.ContactUsActivity;
import com.dravevik.citizen.features.home.HomeActivity;
import com.dravevik.citizen.features.home.evp.EVPFamilyDetailsModifyActivity;
import com.dravevik.citizen.features.home.evp.EVPSearchDetailsActivity;
import com.dravevik.citizen.features.home.search.TechnologyClaim;
import com.dravevik.citizen.features.home.evp.CertificateActivity;
import com.dravevik.citizen.features.home.evp.EVPAddFamilyMemberActivity;
import com.dravevik.citizen.features.home.evp.EVPDashboard;
import com.dravevik.citizen.features.home.evp.EVPFamilyTaggingDashboard;
import com.dravevik.citizen.features.home.evp.EVPFeedBackActivity;
import com.dravevik.citizen.features.home.evp.EVPParentTreeActivity;
import com.dravevik.citizen.features.home.evp.EVPRelationTreeActivity;
import com.dravevik.citizen.features.home.evpdetailsearch.EVPElectoralSearchResultsActivity;
import com.dravevik.citizen.features.home.evpdetailsearch.MapActivity;
import com.dravevik.citizen.features.webView.ChatBotActivity;
import com.google.gson.Gson;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import app.common.ElectionPrefs;
import app.core.PrefsHelper;

/**
 * Electors' verification programme: verify/correct my details with proofs, tag my home
 * address with a document, add a family member, polling-station feedback, the EVP
 * dashboards, and the home entry points (e-EPIC, Voter Mitra).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EvpTest {

    /**
     * Reset in every setUp. It is the application whose preferences, toasts, popups and
     * permissions the tests read and grant.
     */
    private Application app;

    @Before
    public void setUp() {
        AppRun.server();
        app = RuntimeEnvironment.getApplication();
    }

    /** The EVP record of roll entry DVK1100011 as the EVP detail search returns it. */
    private static EvpSearchDetails asha() {
        // Gson fills EvpSearchDetails from these field names. DVK1100011 is the EPIC number that
        // later appears in the preferences and in the server log assertions.
        return new Gson().fromJson("{\"EPIC_NO\":\"DVK1100011\",\"FM_NAME_EN\":\"Asha\",\"LASTNAME_EN\":\"Verma\","
                + "\"RLN_FM_NM_EN\":\"Mohan\",\"RLN_L_NM_EN\":\"Verma\",\"RLN_TYPE\":\"FTHR\",\"GENDER\":\"F\",\"AGE\":34,"
                + "\"DOB\":\"34\",\"AC_NO\":1,\"AC_NAME\":\"Vanapur North\",\"PART_NO\":1,\"SLNO_INPART\":11,"
                + "\"STATE\":\"Aranya Pradesh\",\"STATE_CODE\":\"S01\",\"C_HOUSE_NO\":\"10\","
                + "\"Address\":\"School Road, Vanapur North\",\"PwdStatus\":\"N\"}", EvpSearchDetails.class);
    }

    private AppRun openMyDetails() {
        Bundle bundle = new Bundle();
        HashMap<String, String> params = new HashMap<>();
        params.put("page_no", "1");
        // The keys are the results activity's own constants. The map holds only page_no=1.
        bundle.putSerializable(EVPElectoralSearchResultsActivity.MAP_MODEL_KEY, params);
        bundle.putSerializable(EVPElectoralSearchResultsActivity.ELECTORAL_MODEL_KEY, asha());
        bundle.putString("where", "EVP");
        // Half a second lets the screen fill its fields before the tests read tv_name.
        return new AppRun().open(EVPElectoralSearchResultsActivity.class, bundle).run(500);
    }

    /** A small image file, as the gallery would hand one back. */
    private File photo(String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        // An 8×8 bitmap in one colour is enough for a non-empty file. PNG is lossless, so the
        // quality 100 passed to compress does not change its bytes.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        // The file goes to the cache directory and is overwritten when a name is reused, as
        // bill.png is in two tests.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Answers the image chooser the screen opened with a picked file, then lets the cropper
     * stand-in crop it and hands its result back, as Android would.
     */
    private void pickAndCrop(Activity screen, View attach, File picked) {
        ShadowActivity shadow = shadowOf(screen);
        // Empties the queue of earlier starts so the next read returns what this click starts, not
        // an older request.
        while (shadow.getNextStartedActivityForResult() != null) {
            // screens started before this one are already open
        }
        click(attach);
        ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
        // Request code 2011 means the screen asked for the camera permission instead of opening
        // the chooser.
        if (chooser.requestCode == 2011) {
            // the screen asks for the camera permission first; the person allows it
            shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            // The shadow records the grant and the callback is invoked directly, because no
            // permission dialog runs under Robolectric.
            screen.onRequestPermissionsResult(2011, new String[]{Manifest.permission.CAMERA},
                    new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
            chooser = shadow.getNextStartedActivityForResult();
            if (chooser == null) {
                // the screen does not go on by itself after the grant: the person taps again
                click(attach);
                chooser = shadow.getNextStartedActivityForResult();
            }
        }
        // After the permission step, the started intent must be a chooser. The message prints the
        // intent to show what was started instead.
        assertEquals(chooser.intent.toString(), Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // Delivers the picked file's Uri with RESULT_OK to the request the chooser was started
        // for. The screen answers by starting the cropper, which the next read picks up.
        shadow.receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        // setup() creates, starts and resumes the cropper with the screen's crop intent. Whatever
        // result code and intent it set are then fed back to the screen unchanged.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        shadow.receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // the chooser, permission and cropper were answered here: the app's screen stays in front
        while (shadowOf(screen.getApplication()).getNextStartedActivity() != null) {
            // drained
        }
    }

    /** Taps a view and lets the main looper run, as between two taps of a person. */
    private static void click(View view) {
        view.performClick();
        // Idling after each click runs the handlers and posted work the click triggered, so the
        // next step sees their effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(AppRun run, String idName) {
        click(run.view(idName));
    }

    /** Runs the app until {@code done} holds: the stand-in server answers in real time. */
    private static void waitFor(AppRun run, java.util.function.BooleanSupplier done) {
        // Ten seconds of wall-clock time, spent in 100 ms slices of the run. Timing out is not a
        // failure here; the caller's next assertion reports it.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            run.runUntil(100, done);
        }
    }

    /** Waits for the server's reply to bring up the dialog whose texts hold {@code text}. */
    private static boolean dialogShows(AppRun run, String text) {
        // Waits for both a dialog and the text, since the dialog can appear before its message is
        // set.
        waitFor(run, () -> AppRun.dialog() != null && String.join(" | ", run.visibleTexts()).contains(text));
        // The failure message adds the latest toast, which is where an error reply shows instead
        // of the dialog. The method only returns true, so callers can write
        // assertTrue(dialogShows(...)).
        assertTrue(run.visibleTexts() + " / toast: " + ShadowToast.getTextOfLatestToast(), dialogText(run).contains(text));
        return true;
    }

    private static String dialogText(AppRun run) {
        assertNotNull("a dialog shows", AppRun.dialog());
        return String.join(" | ", run.visibleTexts());
    }

    // ----------------------------------------------------------------

    @Test
    public void correctingMyNameNeedsAProofAndThenReachesTheServer() throws Exception {
        AppRun run = openMyDetails();
        // The screen fills the name from the record's first and last names.
        assertEquals("Asha Verma", ((EditText) run.view("tv_name")).getText().toString());

        // The pencil makes the name field editable before the new name is typed.
        click(run, "ivName");
        ((EditText) run.view("tv_name")).setText("Asha Sharma");
        click(run, "flModify");
        // Modify opens the correction form in a popup, which shows the name typed on the screen.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View form = popup.getContentView();
        assertEquals("Asha Sharma", ((TextView) form.findViewById(com.dravevik.citizen.R.id.tv_name)).getText().toString());

        // The first Done has no proof attached, so the form refuses with a toast and sends
        // nothing.
        click(form.findViewById(com.dravevik.citizen.R.id.tvDone));
        assertEquals(app.getString(com.dravevik.citizen.R.string.please_select_name_proof), ShadowToast.getTextOfLatestToast());

        pickAndCrop(run.current(), form.findViewById(com.dravevik.citizen.R.id.ivNameProof), photo("name-proof.png"));
        TextView path = form.findViewById(com.dravevik.citizen.R.id.tvNameProofFilePath);
        // The cropped proof is stored as a non-empty file whose path ends in name.jpg.
        assertTrue(path.getText().toString().endsWith("name.jpg"));
        assertTrue(new File(path.getText().toString()).length() > 0);

        click(form.findViewById(com.dravevik.citizen.R.id.tvDone));
        assertTrue(dialogShows(run, "Your correction request has been submitted successfully."));
        // A successful submit both shows the dialog and closes the popup.
        assertFalse(popup.isShowing());
    }

    @Test
    public void correctingAFamilyMembersAddressSendsTheAddressProof() throws Exception {
        // My identity is set first, so the searched EPIC DVK1300013 is treated as a family member
        // of DVK1200012.
        ElectionPrefs.setEpicNumber(app, "DVK1200012");
        ElectionPrefs.setSelfName(app, "Ravi Kumar");
        Bundle bundle = new Bundle();
        bundle.putString("epicNo", "DVK1300013");
        bundle.putString("stateCode", "S01");
        bundle.putString("acNumber", "1");
        bundle.putString("from", "familySearch");
        AppRun run = new AppRun().open(EVPSearchDetailsActivity.class, bundle);
        // From familySearch, the search screen moves on by itself to the modify screen once the
        // record arrives.
        waitFor(run, () -> run.current() instanceof EVPFamilyDetailsModifyActivity);
        assertEquals("Meena Kumar", ((EditText) run.view("tv_name")).getText().toString());
        assertEquals("41", ((EditText) run.view("tv_dob")).getText().toString());

        click(run, "ivAddress");
        ((EditText) run.view("tv_address")).setText("House 12, Lake Road, Vanapur");
        click(run, "flModify");
        View form = shadowOf(app).getLatestPopupWindow().getContentView();
        // An address change shows only the address-proof part of the form and hides the name part.
        assertEquals(View.VISIBLE, form.findViewById(com.dravevik.citizen.R.id.addressProofViewMain).getVisibility());
        assertEquals(View.GONE, form.findViewById(com.dravevik.citizen.R.id.nameLayout).getVisibility());

        pickAndCrop(run.current(), form.findViewById(com.dravevik.citizen.R.id.ivAddressProof), photo("rent.png"));
        click(form.findViewById(com.dravevik.citizen.R.id.tvDone));
        // With an image but no document type, Done still refuses.
        assertEquals(app.getString(com.dravevik.citizen.R.string.please_select_type_of_document), ShadowToast.getTextOfLatestToast());
        ((Spinner) form.findViewById(com.dravevik.citizen.R.id.spinnerAddressDocument)).setSelection(6);
        // setSelection delivers its selection callback through the main looper, so the looper is
        // idled before Done.
        shadowOf(Looper.getMainLooper()).idle();
        String sent = correctionSentOnDone(run, form, "DVK1300013");
        assertTrue(sent, sent.contains("\"address\":\"House 12, Lake Road, Vanapur\""));
    }

    /**
     * Taps Done on the correction form, sees the request submitted, and gives the server's log line
     * of the correction it received for {@code epic}.
     */
    private static String correctionSentOnDone(AppRun run, View form, String epic) {
        // serverLogOf collects the server's log lines while the block runs. The Done tap and the
        // dialog wait must both sit inside it.
        String serverLog = AppRun.serverLogOf(() -> {
            click(form.findViewById(com.dravevik.citizen.R.id.tvDone));
            assertTrue(dialogShows(run, "Your correction request has been submitted successfully."));
        });
        for (String line : serverLog.split("\n")) {
            if (line.startsWith("[stand-in] correction of " + epic + ": ")) {
                return line;
            }
        }
        // Returned instead of failing, so the caller's assertTrue prints this line as its message.
        return "no correction of " + epic + " reached the server";
    }

    @Test
    public void correctingMyAddressSendsTheNewAddress() throws Exception {
        AppRun run = openMyDetails();
        click(run, "ivAddress");
        ((EditText) run.view("tv_address")).setText("House 4, Lake Road, Vanapur North");
        click(run, "flModify");
        View form = shadowOf(app).getLatestPopupWindow().getContentView();
        pickAndCrop(run.current(), form.findViewById(com.dravevik.citizen.R.id.ivAddressProof), photo("bill.png"));
        ((Spinner) form.findViewById(com.dravevik.citizen.R.id.spinnerAddressDocument)).setSelection(4);
        shadowOf(Looper.getMainLooper()).idle();
        String sent = correctionSentOnDone(run, form, "DVK1100011");
        assertTrue(sent, sent.contains("\"address\":\"House 4, Lake Road, Vanapur North\""));
    }

    @Test
    public void verifyingMyDetailsLeadsToTaggingMyAddress() {
        AppRun run = openMyDetails();
        click(run, "flModify");
        // Modify before any pencil tap shows a hint dialog instead of the form; tv_button closes
        // it.
        assertTrue(dialogText(run).contains("Click on the pencil icon"));
        click(run, "tv_button");

        click(run, "flVerify");
        assertTrue(dialogText(run).contains("You have verified your EPIC details."));
        click(run, "tv_button");
        run.run(500);
        // Closing the verified dialog leads on to address tagging on the map.
        assertTrue(run.current() instanceof MapActivity);
        // The map screen receives its bundle inside the EXTRA_INTENT extra, and the EPIC number is
        // also stored in the preferences.
        assertEquals("DVK1100011", run.current().getIntent().getBundleExtra(Intent.EXTRA_INTENT).getString("epicNo"));
        assertEquals("DVK1100011", ElectionPrefs.getEpicNumber(app));
    }

    // ----------------------------------------------------------------

    /** The device's geocoder: finds addresses in Vanapur North, names any position by its street. */
    @org.robolectric.annotation.Implements(android.location.Geocoder.class)
    public static class TownGeocoder {
        /**
         * A forward lookup finds one place at 21.1458, 79.0882 only when the text ends with
         * "Vanapur North"; any other text gives an empty list.
         */
        @org.robolectric.annotation.Implementation
        protected java.util.List<android.location.Address> getFromLocationName(String name, int max) {
            return name.endsWith("Vanapur North") ? place(21.1458, 79.0882, name) : java.util.Collections.emptyList();
        }

        @org.robolectric.annotation.Implementation
        protected java.util.List<android.location.Address> getFromLocation(double lat, double lng, int max) {
            // Any position reverse-geocodes to the same street. That is why the GPS position
            // 21.25, 79.125 shows as "Station Road, Vanapur North".
            return place(lat, lng, "Station Road, Vanapur North");
        }

        private static java.util.List<android.location.Address> place(double lat, double lng, String line) {
            android.location.Address place = new android.location.Address(java.util.Locale.ENGLISH);
            place.setAddressLine(0, line);
            place.setLatitude(lat);
            place.setLongitude(lng);
            return java.util.Collections.singletonList(place);
        }
    }

    @Test
    @org.robolectric.annotation.Config(shadows = TownGeocoder.class)
    public void taggingMyAddressWithADocumentOpensTheFeedback() throws Exception {
        // The location permission and a last known GPS position are set before the map opens, so
        // the auto-location button finds a position.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.LocationManager lm = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(21.25);
        fix.setLongitude(79.125);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix);
        Bundle bundle = new Bundle();
        bundle.putString("epicNo", "DVK1100011");
        bundle.putString("selfName", "Asha Verma");
        AppRun run = new AppRun().open(MapActivity.class, bundle).run(300);
        assertTrue(dialogText(run).contains("Please help us tag your home address"));
        click(run, "tv_button");

        click(run, "autolocation");
        assertEquals("Station Road, Vanapur North", ((TextView) run.view("search_Et")).getText().toString());
        ((EditText) run.view("search_Et")).setText("House 10, School Road, Vanapur North");
        ((EditText) run.view("search_Et")).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);

        click(run, "tvDone");
        // Done checks the document type before the upload; the next Done, with a type chosen, then
        // asks for the document.
        assertEquals("Please Select Document Type", ShadowToast.getTextOfLatestToast());
        ((Spinner) run.view("spinnerAddressDocument")).setSelection(4);
        run.run(200);
        click(run, "tvDone");
        assertEquals("Please upload document", ShadowToast.getTextOfLatestToast());

        pickAndCrop(run.current(), run.view("photographProofView"), photo("bill.png"));
        assertEquals(View.VISIBLE, run.view("tvPhotographFilePath").getVisibility());

        String serverLog = AppRun.serverLogOf(() -> {
            click(run, "tvDone");
            assertTrue(dialogShows(run, "Your address has been tagged successfully."));
        });
        // The tagged coordinates 21.1458, 79.0882 are those TownGeocoder gives for the typed
        // address.
        assertTrue(serverLog, serverLog.contains("home of DVK1100011 tagged at 21.1458,79.0882: House 10, School Road, Vanapur North"));
        click(run, "tv_button");
        run.run(500);
        assertTrue(run.current() instanceof EVPFeedBackActivity);
        // Tagging sets EVP status 1 and opens the feedback screen.
        assertEquals(1, ElectionPrefs.getEvpStatus(app));
        assertEquals("DVK1100011", ElectionPrefs.getEpicNumber(app));
    }

    // ----------------------------------------------------------------

    private AppRun openFeedback(int status) {
        ElectionPrefs.setEvpStatus(app, status);
        ElectionPrefs.setEpicNumber(app, "DVK1100011");
        ElectionPrefs.setUserName(app, "Asha Verma");
        // A null bundle opens the screen with no extras; it reads its identity from the
        // preferences set just above.
        AppRun run = new AppRun().open(EVPFeedBackActivity.class, null);
        waitFor(run, () -> ((RecyclerView) run.view("rvfeedback")).getAdapter() != null);
        RecyclerView list = (RecyclerView) run.view("rvfeedback");
        // Exact width and unspecified height let every row be laid out at once, so
        // findViewHolderForAdapterPosition has a holder for each question, not only the visible
        // ones.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return run;
    }

    private static void answer(AppRun run, int question, boolean yes) {
        RecyclerView list = (RecyclerView) run.view("rvfeedback");
        // Works only for rows that are laid out. An unbound position returns null and this line
        // throws.
        View row = list.findViewHolderForAdapterPosition(question).itemView;
        ((RadioButton) row.findViewById(yes ? com.dravevik.citizen.R.id.rbYes : com.dravevik.citizen.R.id.rbNo)).setChecked(true);
    }

    @Test
    public void feedbackOnMyPollingStationMovesOnToFamilyTagging() {
        AppRun run = openFeedback(1);
        RecyclerView list = (RecyclerView) run.view("rvfeedback");
        assertEquals(6, list.getAdapter().getItemCount());

        answer(run, 0, true);
        click(run, "tvFamilyTagging");
        // One answer out of six is refused with a toast.
        assertEquals("Please answer all the your feedback questions!", ShadowToast.getTextOfLatestToast());

        for (int q = 1; q < 6; q++) {
            // Questions 1 to 4 are answered yes and question 5 no, so the answers mix.
            answer(run, q, q != 5);
        }
        click(run, "tvFamilyTagging");
        assertTrue(dialogShows(run, "You have successfully submitted polling station feedback."));
        click(run, "tv_button");
        run.run(500);
        assertTrue(run.current() instanceof EVPFamilyTaggingDashboard);
        // The submitted feedback raises the status from 1 to 2.
        assertEquals(2, ElectionPrefs.getEvpStatus(app));
    }

    @Test
    public void feedbackAnsweredFromTheLastQuestionUpGoesThrough() {
        AppRun run = openFeedback(1);
        // Answering the last question first must still count all six answers.
        answer(run, 5, false);
        for (int q = 0; q < 5; q++) {
            answer(run, q, true);
        }
        click(run, "tvFamilyTagging");
        assertTrue(dialogShows(run, "You have successfully submitted polling station feedback."));
    }

    /** The legacy OTP login for EVP: the server's EVP stage of the elector decides the next screen. */
    private AppRun evpLogin(String mobile) {
        Bundle type = new Bundle();
        type.putString("type", "EVP");
        AppRun run = new AppRun().open(com.dravevik.citizen.features.home.mcc.ComplaintLogin.class, type).run(300);
        ((EditText) run.view("etPhone")).setText(mobile);
        click(run, "btnLogin");
        // The phone field is disabled once the OTP is sent, which marks the moment the OTP can be
        // read back from the server.
        waitFor(run, () -> !run.view("etPhone").isEnabled());
        ((EditText) run.view("etPin")).setText(AppRun.server().lastOtp(mobile));
        click(run, "btnLogin");
        waitFor(run, () -> !(run.current() instanceof com.dravevik.citizen.features.home.mcc.ComplaintLogin));
        return run;
    }

    @Test
    public void evpStageKeptByTheServerAdvancesOnceTheFeedbackIsSent() {
        AppRun run = evpLogin("9876500007");
        assertTrue(String.valueOf(run.current()), run.current() instanceof EVPFeedBackActivity);
        // After this login the questions arrive from the server, so the wait includes all six
        // rows.
        waitFor(run, () -> ((RecyclerView) run.view("rvfeedback")).getAdapter() != null
                && ((RecyclerView) run.view("rvfeedback")).getAdapter().getItemCount() == 6);
        RecyclerView list = (RecyclerView) run.view("rvfeedback");
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int q = 0; q < 6; q++) {
            answer(run, q, q != 5);
        }
        click(run, "tvFamilyTagging");
        assertTrue(dialogShows(run, "You have successfully submitted polling station feedback."));

        // on another phone (nothing kept in the app) the same elector now goes on to family tagging
        ElectionPrefs.setEvpStatus(app, 0);
        AppRun again = evpLogin("9876500007");
        assertTrue(String.valueOf(again.current()), again.current() instanceof EVPFamilyTaggingDashboard);
        assertEquals(2, ElectionPrefs.getEvpStatus(app));
    }

    @Test
    public void aChangedAddressMustBeFilledInBeforeTheFeedbackGoes() {
        AppRun run = openFeedback(1);
        for (int q = 0; q < 6; q++) {
            answer(run, q, true);
        }
        ((EditText) run.view("buildingnameET")).setText("Rose Villa");
        click(run, "tvFamilyTagging");
        run.run(300);
        // The missing street stops the submit before any dialog and shows as the field's error.
        assertNull(AppRun.dialog());
        assertEquals("Please enter street/area name.", ((EditText) run.view("streetET")).getError().toString());

        ((EditText) run.view("streetET")).setText("Lake Road");
        ((EditText) run.view("villageET")).setText("Vanapur");
        ((EditText) run.view("postOfficeET")).setText("Vanapur");
        ((EditText) run.view("pinCodeET")).setText("450001");
        click(run, "tvFamilyTagging");
        assertTrue(dialogShows(run, "You have successfully submitted polling station feedback."));
    }

    @Test
    public void skippingFeedbackAfterTaggingReturnsToTheDashboard() {
        // Skipping from status 3 goes back to the dashboard and sets status 4.
        AppRun run = openFeedback(3);
        click(run, "tvFamilyTaggingSkip");
        run.run(300);
        assertTrue(run.current() instanceof EVPDashboard);
        assertEquals(4, ElectionPrefs.getEvpStatus(app));
    }

    // ----------------------------------------------------------------

    /** My EVP identity, then the family member search from "Add family member" by EPIC number. */
    private AppRun searchFamilyMember(String epic) {
        ElectionPrefs.setEpicNumber(app, "DVK1200012");
        ElectionPrefs.setUserName(app, "Ravi Kumar");
        AppRun run = new AppRun().open(EVPAddFamilyMemberActivity.class, null).run(300);
        click(run, "btnSearchMember");
        run.run(500);
        assertTrue(run.current() instanceof ElectoralSearchActivity);
        // The search is switched to EPIC mode before the number is typed.
        click(run, "rbSearchByEpic");
        ((EditText) run.view("edt_epic_no")).setText(epic);
        click(run, "btn_search");
        // The results screen opens only after the server replies, so the wait follows the search.
        waitFor(run, () -> run.current() instanceof ElectoralSearchResultsActivity);
        return run;
    }

    @Test
    public void iCannotAddMyselfAsAFamilyMember() {
        AppRun run = searchFamilyMember("DVK1200012");
        // The add button on my own EPIC must be refused with a toast, and the results screen stays
        // open.
        click(run, "fabfamily");
        run.run(300);
        assertEquals("Sorry! You cannot add yourself as your family member.", ShadowToast.getTextOfLatestToast());
        assertTrue(run.current() instanceof ElectoralSearchResultsActivity);
    }

    @Test
    public void addingAFamilyMemberLinksThemToMe() {
        AppRun run = searchFamilyMember("DVK1300013");
        click(run, "fabfamily");
        run.run(300);
        assertTrue(run.current() instanceof EVPParentTreeActivity);
        assertTrue(run.visibleTexts().contains("Meena Kumar"));

        click(run, "btn_submit");
        // The checks run in order: relation, then the disability type once "yes" is picked, then
        // the rest of the form.
        assertEquals(app.getString(com.dravevik.citizen.R.string.please_enter_relation), ShadowToast.getTextOfLatestToast());

        ((Spinner) run.view("spinnerRelationType")).setSelection(4);
        click(run, "yesrb");
        click(run, "btn_submit");
        assertEquals(app.getString(com.dravevik.citizen.R.string.please_select_pwdtype), ShadowToast.getTextOfLatestToast());
        click(run, "norb");

        ((EditText) run.view("etmobilenumber")).setText("9876500002");
        click(run, "btn_submit");
        waitFor(run, () -> run.current() instanceof EVPRelationTreeActivity);
        assertEquals("Member added successfully!", ShadowToast.getTextOfLatestToast());
        assertTrue(run.visibleTexts().contains("Ravi Kumar"));
        // Adding a member sets EVP status 4 and shows the relation tree, which includes me.
        assertEquals(4, ElectionPrefs.getEvpStatus(app));
    }

    // ---------------------------------------------------------------- dashboards

    @Test
    public void dashboardsFollowTheVerificationStatus() {
        // the feedback skipped and family tagging finished with no member added: nothing is done
        AppRun run = openFeedback(1);
        // Skip from status 1, then Finish with no member added, leave the status at 1. Nothing
        // counts as done, so no certificate button is shown.
        click(run, "tvFamilyTaggingSkip");
        run.run(300);
        assertTrue(run.current() instanceof EVPFamilyTaggingDashboard);
        click(run, "btnFinish");
        run.run(300);
        assertTrue(run.current() instanceof EVPDashboard);
        assertEquals(1, ElectionPrefs.getEvpStatus(app));
        assertTrue(run.visibleTexts().contains("Details verified: Yes\nPolling station feedback: Pending\nFamily tagging: Pending"));
        assertEquals(View.GONE, run.view("btnCertificate").getVisibility());

        // from the app's start (it loads the master data), the elector's own page stores her state
        logIn("9876500001");
        openMyDetails();
        // Status 3 is set by hand to make the certificate button usable.
        ElectionPrefs.setEvpStatus(app, 3);
        AppRun done = new AppRun().open(EVPDashboard.class, null).run(300);
        click(done, "btnCertificate");
        done.run(500);
        assertTrue(done.current() instanceof CertificateActivity);
        assertTrue(String.join(" ", done.visibleTexts()).contains("Asha Verma"));
        assertTrue(done.visibleTexts().toString(), done.visibleTexts().contains("(Aranya Pradesh)"));
    }

    @Test
    public void familyTaggingOpensFromTheDashboardBeforeTheFeedback() {
        ElectionPrefs.setEvpStatus(app, 1);
        AppRun run = new AppRun().open(EVPDashboard.class, null).run(300);
        // At status 1 the dashboard already offers family tagging before the feedback.
        assertEquals(View.VISIBLE, run.view("btnFamilyTagging").getVisibility());
        click(run, "btnFamilyTagging");
        run.run(300);
        assertTrue(run.current() instanceof EVPFamilyTaggingDashboard);
    }

    // ----------------------------------------------------------------

    /** Logs in from the app's start as a person does, with the OTP the server sent by SMS. */
    private static AppRun logIn(String mobile) {
        AppRun run = new AppRun().launch(com.dravevik.citizen.features.splash.Splash.class);
        // A fresh launch passes Splash and waits for the login screen; the OTP is read from the
        // server for the given mobile.
        waitFor(run, () -> run.current() instanceof com.dravevik.citizen.features.NvspLogin.NvspLogin);
        ((EditText) run.view("etPhone")).setText(mobile);
        click(run, "sendOtp");
        waitFor(run, () -> run.view("etOtp").isShown());
        ((EditText) run.view("etOtp")).setText(AppRun.server().lastOtp(mobile));
        click(run, "btnLogin");
        waitFor(run, () -> run.current() instanceof HomeActivity);
        return run;
    }

    @Test
    public void eEpicOfTheLoggedInUserIsFetchedAndSavedOnlyWithItsOtp() {
        AppRun run = logIn("9876500001");
        // Granted up front so saving the card is not held up by a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The EPIC field is filled from the logged-in user's record.
        click(run, "fabEVP");
        run.run(300);
        assertTrue(run.current() instanceof EdigitalEpic);
        assertEquals("DVK1100011", ((EditText) run.view("etEpicNumber")).getText().toString());
        click(run, "btnSendOtp");
        waitFor(run, () -> run.view("etOtp").isShown());
        String otp = AppRun.server().lastOtp("9876500001");

        ((EditText) run.view("etOtp")).setText(otp.equals("000000") ? "111111" : "000000");
        click(run, "btnVerifyOtp");
        waitFor(run, () -> "Invalid OTP".contentEquals(((TextView) run.view("tvMessage")).getText()));
        // A wrong OTP shows "Invalid OTP" and no card.
        assertFalse(run.view("tvEpicCard").isShown());

        ((EditText) run.view("etOtp")).setText(otp);
        click(run, "btnVerifyOtp");
        waitFor(run, () -> ((TextView) run.view("tvMessage")).getText().toString().contains("saved"));
        String card = ((TextView) run.view("tvEpicCard")).getText().toString();
        assertTrue(card, card.contains("Asha Verma") && card.contains("Vanapur North"));
        // The card image is saved as e-EPIC_<EPIC>.png in the app's external Downloads directory.
        assertTrue(new File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "e-EPIC_DVK1100011.png").length() > 0);
    }

    @Test
    public void homeButtonOpensVoterMitraForALoggedInUser() {
        // The login flag is set directly in the preferences, so Home shows the Voter Mitra button
        // without a real login.
        PrefsHelper.putBoolean(app, "is_ngs_user_login", true);
        AppRun run = new AppRun().open(HomeActivity.class, null).run(1000);
        assertEquals(View.VISIBLE, run.view("fabVoterMitra").getVisibility());
        click(run, "fabVoterMitra");
        run.run(300);
        assertTrue(run.current() instanceof ChatBotActivity);
    }

    // ----------------------------------------------------------------

    @Test
    public void drawerEntriesOpenTheScreensThatWereMissing() {
        // Each pair is a drawer path and the class name of the screen it must open.
        String[][] entries = {
                {"VOTER EDUCATION/EVM-VVPAT", EVMVVPATDetailActivity.class.getName()},
                {"VOTER EDUCATION/Technology Claims", TechnologyClaim.class.getName()},
                {"CANDIDATE/POLITICAL PARTIES", CandidatePoliticalDetailActivity.class.getName()},
                {"CONTACT US", ContactUsActivity.class.getName()},
        };
        for (String[] entry : entries) {
            // A fresh Home per entry, so a screen opened by the previous entry does not stay in
            // front.
            AppRun home = new AppRun().open(HomeActivity.class, null).run(500);
            home.menuItem(entry[0]).run(300);
            // A group still in front after one tap was folded by it, so a second tap opens it.
            if (home.current() instanceof HomeActivity) {
                // a group without children starts expanded: the first tap folds it
                home.menuItem(entry[0]).run(300);
            }
            // The path is the failure message, so a failure names the entry that went to the wrong
            // screen.
            assertEquals(entry[0], entry[1], home.current().getClass().getName());
        }
    }
}
