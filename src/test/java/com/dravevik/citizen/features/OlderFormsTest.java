/*
 * Fills in the older voter form screens step by step after an OTP login and submits each one
 * through its preview popup. It then pulls the reference number out of the result dialog and, for
 * most forms, looks that reference up again in Track Application Status. All helpers share the one
 * AppRun in app: logIn leaves it on HomeActivity; proceedToForm, correctionScreenFor and
 * fillCorrectionScreen replace it with a driver on the screen under test; assertTracked replaces
 * it again with a fresh home screen. Images reach the screens through ShadowActivity result queues
 * (pickImage) or AppRun.pickFromGallery. Regional-language twins are filled by leaving a field
 * (leave). Some tests capture the server log around the submit with AppRun.serverLogOf to check
 * what was sent.
 */
package com.dravevik.citizen.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravevik.citizen.AppRun;
import com.dravevik.citizen.R;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.Response;
import com.dravevik.citizen.features.NvspLogin.NvspLogin;
import com.dravevik.citizen.features.electoralSearch.ElectoralSearchResultsActivity;
import com.dravevik.citizen.features.home.HomeActivity;
import com.dravevik.citizen.features.home.downloads.DownloadService;
import com.dravevik.citizen.features.home.evpdetailsearch.EVPVoterCorrectionOfEntriesActivity;
import com.dravevik.citizen.features.splash.Splash;
import com.dravevik.citizen.features.voter.ApplicationStatusActivity;
import com.dravevik.citizen.features.voter.NewVoterForm001Activity;
import com.dravevik.citizen.features.voter.OverseasFormActivity;
import com.dravevik.citizen.features.voter.SplashNVSP;
import com.dravevik.citizen.features.voter.TransferShiftingActivity;
import com.dravevik.citizen.features.voter.VoterCorrectionOfEntriesActivity;
import com.dravevik.citizen.features.voter.VoterForm7Activity;
import com.dravevik.citizen.features.voter.VoterForm8ActivityNew;
import com.dravevik.citizen.features.voter.VoterForm8aActivity;
import com.dravevik.citizen.features.voter.VoterWheelChair;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The older form screens, reached as the app reaches them: the EVP screens'
 * SplashNVSP with a form type, the correction screen that picks the roll entry, or, for screens
 * nothing opens, the extras their callers pass. Each submission gets a reference number that Track
 * Application Status then finds with the applicant's name and state.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderFormsTest {

    /**
     * Replaced by each helper that opens a screen, so it always refers to the screen the last
     * helper opened.
     */
    private AppRun app;

    /**
     * Logs in from Splash with the first test user's mobile number and the OTP the server holds
     * for it. It waits up to 10 s for the home screen.
     */
    private void logIn() {
        AppRun.server();
        app = new AppRun().launch(Splash.class).run(4000);
        assertTrue(app.current() instanceof NvspLogin);
        app.type("etPhone", "9876500001");
        app.click("sendOtp");
        app.type("etOtp", AppRun.server().lastOtp("9876500001"));
        app.click("btnLogin");
        app.runUntil(10000, () -> app.current() instanceof HomeActivity);
        assertTrue(app.current() instanceof HomeActivity);
    }

    /**
     * Looks the view up within the current form step and checks it directly instead of clicking
     * it, so no click listener runs for this change.
     */
    private void check(String id) {
        ((CompoundButton) app.inStep(id)).setChecked(true);
    }

    /**
     * Taps a view. ButterKnife ignores a tap until the main looper has run its re-enabling task;
     * a looper that a previous test left behind never runs it, so the flag is set as that task would.
     */
    private static void tap(View v) {
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        v.performClick();
    }

    /** Taps a view of the popup on top (the preview). */
    private void clickInPopup(int id) {
        // The latest popup must still be showing and must contain the id, so a wrong popup fails
        // with its content in the message instead of at the tap.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no preview", popup != null && popup.isShowing());
        assertNotNull("not the preview: " + popup.getContentView(), popup.getContentView().findViewById(id));
        tap(popup.getContentView().findViewById(id));
        // Waits for the result dialog, skipping the progress dialog shown while the form is being
        // sent.
        app.runUntil(10000, () -> AppRun.dialog() != null && !(AppRun.dialog() instanceof android.app.ProgressDialog));
    }

    /** The reference number the result dialog shows. */
    private String reference() {
        // All visible texts are joined with spaces and searched for three hyphen-separated parts
        // ending in digits; a text such as "S01-FORM7-12" yields that reference.
        Matcher m = Pattern.compile("([A-Z0-9]+-[A-Z0-9]+-\\d+)").matcher(String.join(" ", app.visibleTexts()));
        assertTrue("no reference in " + app.visibleTexts(), m.find());
        return m.group(1);
    }

    /** Track Application Status from the Home menu finds the reference with the name, state and constituency. */
    private void assertTracked(String ref, String firstName, String state, String constituency) {
        // A fresh home screen, because the submitting form is still current.
        app = new AppRun().open(HomeActivity.class, null).run(1000);
        app.menuItem("VOTER SERVICES/Track Application Status").run(1000);
        assertTrue(app.current() instanceof ApplicationStatusActivity);
        // The state is picked before the reference is typed, and the lookup checks both against
        // the stored application.
        app.select("spinnerState", state);
        app.type("edtReferenceId", ref);
        app.click("btnTrackStatus");
        assertEquals(ref, text("tvRefNumber"));
        assertEquals(firstName, text("tvFirstName"));
        assertEquals(state, text("tvState"));
        assertEquals(constituency, text("tvACName"));
    }

    private String text(String id) {
        return String.valueOf(((TextView) app.inStep(id)).getText());
    }

    /** SplashNVSP with the form type, as the Home menu opens it; its Proceed opens the form (or the correction screen). */
    private void proceedToForm(String formType) {
        // The form type travels in the extras under paramFormType, as the home menu passes it;
        // Proceed then picks the screen from it.
        Bundle extras = new Bundle();
        extras.putString(VoterCorrectionOfEntriesActivity.paramFormType, formType);
        app = new AppRun().open(SplashNVSP.class, extras).run(1000);
        app.click("btnProceed");
    }

    /** SplashNVSP with the form type, then the correction screen picks Asha Verma's entry. */
    private void correctionScreenFor(String formType) {
        proceedToForm(formType);
        assertTrue(app.current() instanceof EVPVoterCorrectionOfEntriesActivity);
        app.select("spinnerState", "Aranya Pradesh");
        app.select("spinnerDistrict", "Vanapur");
        app.select("spinnerAssembly", "Vanapur North");
        app.type("edtNameOfApplicant", "Asha");
        app.type("edtSurnameOfApplicant", "Verma");
        app.type("edtPartNoElectoralRoll", "1");
        app.type("edtSerialNoElectoralRoll", "11");
        app.type("edtEmailId", "asha@example.com");
        app.type("edtMobileNumber", "9876500001");
        app.type("edtEpicNo", "DVK1100011");
        // Form 8 also requires the names in the regional language, as
        // form8CorrectionNeedsTheRegionalNames checks.
        if (formType.equals("form8")) {
            app.type("edtNameOfApplicantInRegional", "आशा");
            app.type("edtSurnameOfApplicantInRegional", "वर्मा");
        }
        app.click("tvNext");
    }

    /** The declaration step: place, date, consent; Next shows the preview, Submit sends. */
    private String declareAndSubmit() {
        // Place and consent are entered, Next shows the preview, and tapping tvDone in it sends
        // the form; the reference is read from the result dialog that follows.
        app.type("edtPlace", "Vanapur");
        check("checkBoxConfirmation");
        app.click("tvNext");
        clickInPopup(R.id.tvDone);
        return reference();
    }

    /** A small image, as the gallery would hand one back, chosen for the tap area and cropped. */
    private void pickImage(String tapArea) throws Exception {
        Activity screen = app.current();
        ShadowActivity shadow = shadowOf(screen);
        // Drains results recorded earlier so that the next one read belongs to this tap.
        while (shadow.getNextStartedActivityForResult() != null) {
            // screens opened before are already on the stack
        }
        tap(app.inStep(tapArea));
        app.run(300);
        ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
        if (chooser == null || chooser.requestCode == 2011) {
            // the screen asks for the camera first; the person allows it and taps again
            shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
            screen.onRequestPermissionsResult(2011, new String[]{android.Manifest.permission.CAMERA},
                    new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
            // Once permission is granted the screen may open the chooser on its own; if it does
            // not, the area is tapped again.
            chooser = shadow.getNextStartedActivityForResult();
            if (chooser == null) {
                tap(app.inStep(tapArea));
                app.run(300);
                chooser = shadow.getNextStartedActivityForResult();
            }
        }
        // An 8×8 PNG written to the screen's cache directory, named after the tap area so that
        // each area gets its own file.
        File file = new File(screen.getCacheDir(), tapArea + ".png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file's URI is returned as the gallery's answer, and the screen reacts by starting
        // the cropper.
        shadow.receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        // The cropper is built from the intent the screen sent, and its own result code and intent
        // are handed back as the crop result.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        shadow.receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // Empties the queue of started activities so that later checks do not see the chooser or
        // cropper.
        while (shadowOf(screen.getApplication()).getNextStartedActivity() != null) {
            // the chooser and the cropper were answered here
        }
        app.run(300);
    }

    /** What a roll search hands to the form screens: the search reply's docs and its parameters. */
    private static Bundle rollEntry(String epic) throws Exception {
        // Fetches the search reply over HTTP and parses its "response" member, mirroring the data
        // a roll search hands on. The EPIC goes into the params map, and both values are stored
        // under the result screen's keys.
        String json = new String(new java.net.URL(AppRun.server().url() + "/electoralsearch.in/searchElectoralOne?epic_no=" + epic)
                .openStream().readAllBytes(), StandardCharsets.UTF_8);
        Response response = new Gson().fromJson(JsonParser.parseString(json).getAsJsonObject().get("response"), Response.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("epic_no", epic);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchResponse, response);
        bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchParams, params);
        return bundle;
    }

    @Test
    public void olderForm7ThroughTheCorrectionScreenGetsAReferenceThatStatusFinds() {
        logIn();
        correctionScreenFor("form7");
        assertTrue(app.current() instanceof VoterForm7Activity);
        app.type("edtName", "Ravi");
        app.type("edtSurname", "Kumar");
        app.type("edtPartNo", "1");
        app.type("edtSerialNo", "12");
        // This radio button states the objection; the next step then asks for its reason.
        check("radioButton2");
        app.click("tvNext");
        app.select("spinnerReasonForObjection", "Expired");
        String ref = declareAndSubmit();
        // The middle part of the reference names the form, so a Form 7 submission must start with
        // "S01-FORM7-".
        assertTrue(ref, ref.startsWith("S01-FORM7-"));
        assertTracked(ref, "Asha", "Aranya Pradesh", "Vanapur North");
    }

    @Test
    public void olderForm8CorrectsTheRelationTypeAndStatusFindsIt() {
        logIn();
        correctionScreenFor("form8");
        assertTrue(app.current() instanceof VoterForm8ActivityNew);
        check("checkBoxTypeOfRelation");
        app.click("tvNext");
        // only the field of the ticked correction is asked for
        assertFalse(app.inStep("edtName").isShown());
        // The relation step comes after the ticked-corrections step, and each step is reached with
        // its own Next.
        app.select("spinnerRelationType", "Mother");
        app.click("tvNext");
        String ref = declareAndSubmit();
        assertTracked(ref, "Asha", "Aranya Pradesh", "Vanapur North");
    }

    /** An age correction with its document type gets a reference; the next form of the session is sent with its own ticks alone. */
    @Test
    public void olderForm8AgeCorrectionWithItsDocumentTypeGetsAReference() throws Exception {
        logIn();
        correctionScreenFor("form8");
        check("checkBoxAge");
        app.click("tvNext");
        app.type("edtAge", "35");
        // The age proof image is picked before its document type is chosen; both belong to the
        // same step.
        pickImage("ageView");
        app.select("spinnerAgeDocument", "Birth certificate");
        app.click("tvNext");
        String ref = declareAndSubmit();
        assertTrue(ref, ref.startsWith("S01-FORM8-"));
        // A second Form 8 in the same login session, this time ticking only the relation type.
        correctionScreenFor("form8");
        check("checkBoxTypeOfRelation");
        app.click("tvNext");
        app.select("spinnerRelationType", "Mother");
        app.click("tvNext");
        // The log is captured only while this submit runs, so the line shows only RLN_TYPE. That
        // means the age tick of the first form was not carried over. reference() still reads the
        // dialog on screen afterwards.
        String serverLog = AppRun.serverLogOf(this::declareAndSubmit);
        assertTrue(serverLog, serverLog.contains(reference() + " of DVK1100011 corrects [RLN_TYPE]"));
    }

    @Test
    public void form8aShiftingWithinTheConstituencyGetsAReference() throws Exception {
        logIn();
        correctionScreenFor("form8a");
        assertTrue(app.current() instanceof VoterForm8aActivity);
        app.type("edtHouseNo", "12");
        app.type("edtStreetAreaLocality", "Temple Street");
        app.type("edtTownVillage", "Vanapur");
        app.type("edtPostOffice", "Vanapur");
        app.type("edtPincode", "440001");
        app.type("edtHouseNoInRegional", "१२");
        app.type("edtStreetAreaLocalityInRegional", "मंदिर मार्ग");
        app.type("edtTownVillageInRegional", "वनपुर");
        app.type("edtPostOfficeInRegional", "वनपुर");
        app.click("tvNext");
        pickImage("photographProofView");
        pickImage("addressProofView");
        app.select("spinnerAddressDocument", "Passport");
        app.click("tvNext");
        String ref = declareAndSubmit();
        assertTrue(ref, ref.startsWith("S01-FORM8A-"));
        assertTracked(ref, "Asha", "Aranya Pradesh", "Vanapur North");
    }

    /**
     * Form 6 for an elector already on the roll: the search's Proceed opens the shifting form with the
     * entry; filled step by step it gets a reference that Track Application Status finds.
     */
    @Test
    public void alreadyRegisteredForm6ShiftingGetsAReferenceThatStatusFinds() throws Exception {
        openShiftingFormOfAsha();
        // Proceed after the EPIC search opens the shifting form prefilled from the found roll
        // entry, shown in the checks below.
        assertTrue(app.current() instanceof TransferShiftingActivity);
        assertEquals("DVK1100011", text("tv_epic_no"));
        // the relative's name in the state's language and in English
        assertEquals("Mohan Verma\nमोहन वर्मा", text("tv_father_husband_name"));
        assertEquals("2026-01-05 10:00:00", text("tv_last_updated_on"));
        // The first Next leaves the prefilled summary; each later Next moves one step through the
        // form.
        app.click("tvNext");
        app.select("spinnerState", "Aranya Pradesh");
        app.select("spinnerAssembly", "Vanapur North");
        app.click("edtDOB");
        app.pickDate(1992, 0, 15);
        app.select("spinnerAgeDocument", "Birth certificate");
        pickGalleryImage("ageView");
        app.click("tvNext");
        pickGalleryImage("photographProofView");
        app.click("radioButtonFemale");
        app.type("edtEmailId", "asha@example.com");
        app.click("tvNext");
        app.click("radioCitizenFather");
        // The relative's name is entered with leave, so its regional twin is filled by the screen
        // before the next step.
        leave("edtNameOfRelativeOfApplicant", "Mohan Verma");
        app.click("tvNext");
        leave("edtHouseNo", "12");
        leave("edtStreetAreaLocality", "Temple Street");
        leave("edtTownVillage", "Vanapur");
        leave("edtPostOffice", "Vanapur");
        app.type("edtPincode", "440001");
        app.select("areaTypeSpinner", "Urban");
        app.select("spinnerDistrict", "Vanapur");
        app.select("spinnerAssembly", "Vanapur North");
        app.select("spinnerAddressDocument", "Passport");
        pickGalleryImage("addressProofView");
        app.click("tvNext");
        app.type("edtHouseNoPrev", "10");
        app.type("edtStreetAreaLocalityPrev", "School Road");
        app.type("edtTownVillagePrev", "Vanapur");
        app.type("edtPostOfficePrev", "Vanapur");
        app.type("edtPincodePrev", "440001");
        app.click("tvNext");
        app.click("edtResidingAtTheAddress");
        app.pickDate(2020, 0, 1);
        app.type("edtMyPlace", "Vanapur");
        app.click("tvNext");
        clickInPopup(R.id.tvDone);
        // The whole name is tracked here because the shifting form stores the full name in the
        // first-name field, unlike the correction forms.
        String ref = reference();
        assertTracked(ref, "Asha Verma", "Aranya Pradesh", "Vanapur North");
    }

    /** Types into a field and leaves it: the screen fills its regional twin. */
    private void leave(String id, String text) {
        // Calls the field's focus listener directly with hasFocus false, as if the user left the
        // field. It then waits up to 5 s for the twin named id plus "InRegional" (edtHouseNo →
        // edtHouseNoInRegional) to be filled.
        EditText field = (EditText) app.inStep(id);
        field.setText(text);
        field.getOnFocusChangeListener().onFocusChange(field, false);
        EditText twin = (EditText) app.inStep(id + "InRegional");
        app.runUntil(5000, () -> twin.length() > 0);
    }

    /** Taps the view that opens the image picker and picks a photo from the gallery. */
    private void pickGalleryImage(String id) throws Exception {
        // The screen is read before the click, so pickFromGallery answers the screen that asked
        // even if the click changes what is current.
        Activity screen = app.current();
        app.click(id);
        app.pickFromGallery(screen);
    }

    @Test
    public void form6aForAnOverseasElectorGetsAReferenceThatStatusFinds() throws Exception {
        // With the birth state and district picked, and a six-digit code abroad.
        String ref = fileForm6a(true, "500001");
        assertTrue(ref, ref.startsWith("S01-FORM6A-"));
        assertTracked(ref, "Kiran", "Aranya Pradesh", "Vanapur North");
    }

    /**
     * The birth state and district are optional, and a postal code abroad need not have six
     * characters: with them unpicked and a five-digit code, the form is still sent.
     */
    @Test
    public void form6aWithoutABirthDistrictStillGetsAReference() throws Exception {
        // Five digits, with no birth state or district picked, must still be accepted.
        assertTrue(fileForm6a(false, "12345").startsWith("S01-FORM6A-"));
    }

    /** Files Form 6A for Kiran Joshi in Dubai, with or without the birth state and district, and gives its reference. */
    private String fileForm6a(boolean birthPlace, String zipCode) throws Exception {
        logIn();
        proceedToForm("form6a");
        assertTrue(app.current() instanceof OverseasFormActivity);
        app.select("spinnerState", "Aranya Pradesh");
        app.select("spinnerDistrict", "Vanapur");
        app.select("spinnerAssembly", "Vanapur North");
        app.click("tvNext");
        app.type("edtNameOfApplicant", "Kiran");
        app.type("edtSurnameOfApplicant", "Joshi");
        app.type("edtNameOfApplicantInRegional", "किरण");
        app.type("edtSurnameOfApplicantInRegional", "जोशी");
        check("radioButtonMale");
        app.type("edtDOB", "10/05/1990");
        app.type("etVillageTown", "Vanapur");
        // The spinners are the birth-place pickers on the personal step; later steps reuse the
        // same ids for other addresses.
        if (birthPlace) {
            app.select("spinnerState", "Aranya Pradesh");
            app.select("spinnerDistrict", "Vanapur");
        }
        app.type("edtEmailId", "kiran@example.com");
        app.type("edtMobileNumber", "9876500001");
        app.click("tvNext");
        app.select("spinnerState", "Aranya Pradesh");
        app.select("spinnerDistrict", "Vanapur");
        app.type("edtHouseNo", "10");
        app.type("edtStreetAreaLocality", "School Road");
        app.type("edtTownVillage", "Vanapur");
        app.type("edtPostOffice", "Vanapur");
        app.type("edtPincode", "440001");
        app.type("edtOrdinaryResidenceDate", "01/01/2020");
        app.type("edtHouseNoInRegional", "१०");
        app.type("edtStreetAreaLocalityInRegional", "स्कूल रोड");
        app.type("edtTownVillageInRegional", "वनपुर");
        app.type("edtPostOfficeInRegional", "वनपुर");
        app.type("edtHouseNoCurrentlyResiding", "5");
        app.type("edtStreetAreaLocalityCurrentlyResiding", "King Street");
        app.type("edtTownVillageCurrentlyResiding", "Dubai");
        app.type("edtStateCurrentlyResiding", "Dubai");
        app.type("edtCountryCurrentlyResiding", "United Arab Emirates");
        // The code for the address abroad; the only value the caller varies besides the birth
        // place.
        app.type("edtZipCodeCurrentlyResiding", zipCode);
        check("radioButtonEmployment");
        app.click("tvNext");
        app.type("edtPassportNo", "K1234567");
        app.type("edtPassportDateOfIssue", "01/01/2018");
        app.type("edtPassportDateOfExpiry", "01/01/2028");
        app.type("edtVisaNumber", "V123456");
        app.type("edtVisaDateOfIssue", "01/01/2020");
        app.type("edtVisaDateOfExpiry", "01/01/2027");
        app.select("spinnerVisaType", "Employment");
        app.click("tvNext");
        app.type("edtRelativeName", "Mohan");
        app.type("edtLastNameOfRelativeOfApplicant", "Joshi");
        app.type("edtNameOfRelativeOfApplicantInRegional", "मोहन");
        app.type("edtLastNameOfRelativeOfApplicantInRegional", "जोशी");
        app.select("spinnerRelationType", "Father");
        app.click("tvNext");
        // Both images belong to the same step, one per tap area, each with its own file.
        pickImage("photographProofView");
        pickImage("passportView");
        app.click("tvNext");
        check("radioButton1");
        app.type("edtMyPlace", "Dubai");
        app.click("tvNext");
        clickInPopup(R.id.tvDone);
        return reference();
    }

    /** The older Form 6 for a 17-year-old: "same as above" copies the district into the permanent address. */
    @Test
    public void prospectiveForm6WithThePermanentAddressSameAsAboveGetsAReference() throws Exception {
        // The form type "form6-prospective" selects the older Form 6 screen for an applicant not
        // yet eighteen.
        logIn();
        proceedToForm("form6-prospective");
        app.select("spinnerState", "Aranya Pradesh");
        app.select("spinnerDistrict", "Kesarigarh");
        app.select("spinnerAssembly", "Tilakpur");
        app.click("tvNext");
        app.type("edtNameOfApplicant", "Neha");
        app.type("edtNameOfApplicantInRegional", "नेहा");
        app.click("edtDOB");
        app.pickDate(2010, 2, 3);
        app.type("edtMobileNumber", "9876500001");
        check("radioButtonFemale");
        check("checkBoxConfirmationScreen1");
        app.click("tvNext");
        app.select("spinnerState", "Aranya Pradesh");
        app.select("spinnerDistrict", "Kesarigarh");
        leave("edtHouseNo", "7");
        leave("edtStreetAreaLocality", "Fort Road");
        leave("edtTownVillage", "Kesarigarh");
        leave("edtPostOffice", "Kesarigarh");
        app.type("edtPincode", "440002");
        app.click("edtResidingAtTheAddress");
        app.pickDate(2015, 0, 1);
        // Ticked after the present address is complete, so that the district copied is the one
        // already picked.
        app.click("checkBoxSameAsAbove");
        app.click("tvNext");
        leave("edtNameOfRelativeOfApplicant", "Suresh");
        app.select("spinnerRelationType", "Father");
        app.click("tvNext");
        pickImage("photographProofView");
        pickImage("ageView");
        pickImage("addressProofView");
        app.select("spinnerAgeDocument", "Birth certificate");
        app.select("spinnerAddressDocument", "Passport");
        app.click("tvNext");
        app.select("spinnerState", "Aranya Pradesh");
        app.select("spinnerDistrict", "Kesarigarh");
        check("checkBoxNotApplied");
        app.type("edtMyPlace", "Kesarigarh");
        check("checkBoxConfirmation");
        app.click("tvNext");
        // Read before Done is tapped: the preview's permanent district must equal the present one.
        PopupWindow preview = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("Kesarigarh", String.valueOf(((TextView) preview.getContentView().findViewById(R.id.tvDistrictPermanent)).getText()));
        clickInPopup(R.id.tvDone);
        // Only the state part of the reference is checked for this form.
        assertTrue(reference().startsWith("S01-"));
    }

    /** The correction screen's radio buttons follow the form type it is opened for. */
    @Test
    public void correctionScreenLocksTheFormTypeItIsOpenedFor() {
        logIn();
        Bundle extras = new Bundle();
        extras.putString(VoterCorrectionOfEntriesActivity.paramFormType, "form7");
        // Opened without a correction choice: the form type alone preselects deletion and disables
        // the other choices.
        app = new AppRun().open(VoterCorrectionOfEntriesActivity.class, extras).run(500);
        assertTrue(((CompoundButton) app.inStep("radioButtonDeletionOfName")).isChecked());
        assertFalse(app.inStep("radioButtonMyEntryAppearing").isEnabled());
        assertFalse(app.inStep("radioButtonShiftedMyPlace").isEnabled());
    }

    /** The correction screen lists the states, districts and assemblies, and Next hands the picked ones to the form. */
    @Test
    public void correctionScreenHandsThePickedAssemblyToForm7() {
        fillCorrectionScreen(VoterCorrectionOfEntriesActivity.class, "form7");
        app.click("tvNext");
        assertTrue(app.current() instanceof VoterForm7Activity);
        Bundle handed = app.current().getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        // The assembly model handed to the form prints as the assembly's name.
        assertEquals("Vanapur North", handed.getSerializable(VoterCorrectionOfEntriesActivity.paramAssemblyModel).toString());
    }

    /** Form 8 asks for the names in the state's language; without them Next stays on the correction screen. */
    @Test
    public void form8CorrectionNeedsTheRegionalNames() {
        fillCorrectionScreen(EVPVoterCorrectionOfEntriesActivity.class, "form8");
        app.type("edtEmailId", "asha@example.com");
        app.click("tvNext");
        // Without the regional names, Next stays on the correction screen.
        assertTrue(app.current() instanceof EVPVoterCorrectionOfEntriesActivity);
    }

    /** Logs in, opens the correction {@code screen} for {@code formType} and fills Asha's roll entry, name and mobile. */
    private void fillCorrectionScreen(Class<? extends Activity> screen, String formType) {
        // The surname, email and EPIC are left to each caller;
        // form8CorrectionNeedsTheRegionalNames adds only the email.
        logIn();
        Bundle extras = new Bundle();
        extras.putString(VoterCorrectionOfEntriesActivity.paramFormType, formType);
        app = new AppRun().open(screen, extras).run(1000);
        app.select("spinnerState", "Aranya Pradesh");
        app.select("spinnerDistrict", "Vanapur");
        app.select("spinnerAssembly", "Vanapur North");
        app.type("edtNameOfApplicant", "Asha");
        app.type("edtPartNoElectoralRoll", "1");
        app.type("edtSerialNoElectoralRoll", "11");
        app.type("edtMobileNumber", "9876500001");
    }

    @Test
    public void duplicateEpicRequestCarriesTheLoggedInEpicAndStatusFindsIt() {
        logIn();
        // Opened with no extras; the EPIC on the request comes from the logged-in session.
        app = new AppRun().open(NewVoterForm001Activity.class, null).run(500);
        app.type("edtReasonForApplying", "Card lost");
        app.click("radioButtonPost");
        app.click("radioButtonPayOffline");
        app.click("tvNext");
        // This screen has no preview popup: Next sends directly, so the wait for the result dialog
        // happens here.
        app.runUntil(10000, () -> AppRun.dialog() != null && !(AppRun.dialog() instanceof android.app.ProgressDialog));
        String ref = reference();
        assertTrue(ref, ref.startsWith("S01-FORM001-"));
        assertTracked(ref, "Asha", "Aranya Pradesh", "Vanapur North");
    }

    @Test
    public void wheelchairRequestForARollEntryGetsAReference() throws Exception {
        logIn();
        // The screen is given the same search reply and parameters a roll search would hand it,
        // for this EPIC.
        app = new AppRun().open(VoterWheelChair.class, rollEntry("DVK1200012")).run(1000);
        // The name is shown in the regional language first, then in English.
        assertEquals("रवि कुमार\nRavi Kumar", text("tv_name"));
        app.click("tvNext");
        app.select("pwdTypeSpinner", "Locomotor");
        check("ivRememberMe");
        app.click("tvNext");
        app.type("edtMyPlace", "Vanapur");
        app.click("tvNext");
        // The log covers only the submit, so the line below must come from this request.
        String serverLog = AppRun.serverLogOf(() -> clickInPopup(R.id.tvDone));
        String ref = reference();
        assertTrue(ref, ref.startsWith("S01-PWD-"));
        // the type picked is the disability marked
        assertTrue(serverLog, serverLog.contains(ref + " of DVK1200012: locomotor true, visual false, hearing and speech false"));
        assertTracked(ref, "Ravi Kumar", "Aranya Pradesh", "Vanapur North");
    }

    /** Logs in and goes Home -> Form-6 -> already registered -> EPIC search of Asha Verma -> Proceed. */
    private void openShiftingFormOfAsha() throws Exception {
        logIn();
        // Same entry point the home drawer offers; Proceed and the already-registered choice then
        // lead to the EPIC search.
        app.menuItem("VOTER SERVICES/Form-6: New Voter Registration").run(1000);
        app.click("btnProceed");
        check("radioAlreadyUser");
        app.run(1000);
        app.fetchByEpic("DVK1100011");
    }

    @Test
    public void ageDeclarationFormDownloadsAsAPdf() throws Exception {
        openShiftingFormOfAsha();
        app.click("tvNext");
        // Registering the directory's block counts lets space queries on it return a nonzero
        // answer.
        File sd = Environment.getExternalStorageDirectory();
        ShadowStatFs.registerStats(sd, 10000, 10000, 10000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // The tap starts DownloadService instead of downloading itself; the start intent is
        // captured to run the service by hand.
        tap(app.inStep("tvAgeDeclarationDocument"));
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());
        // The expected path is built from the app name, the downloads folder and the English
        // form's file name.
        File saved = new File(sd, app.current().getString(R.string.app_name) + "/Voter Helpline Downloads/Age_Declaration_Form_english.pdf");
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        // The service works in real time, so the main looper is idled and the thread sleeps in 50
        // ms steps. This repeats until the file has content or 8 s pass.
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end && saved.length() == 0) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // ISO-8859-1 maps each byte to one character, so the binary file reads without decoding
        // errors. The PDF header, the form's title text and the trailing "%%EOF" can then all be
        // checked.
        String pdf = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("Declaration as to age") && pdf.trim().endsWith("%%EOF"));
    }
}
