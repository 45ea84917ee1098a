/*
 * Robolectric tests that drive the citizen app screen by screen: electoral-roll search by EPIC, by
 * personal details and by mobile with an OTP, the voter slip image, the personal vault, the
 * polling-station queue and the station map. Each test builds its own AppRun, either by launching
 * Splash or by opening one screen directly. The helpers then find views by their id names, act on
 * them, and poll with waitFor until a screen change or a server reply shows. Checks read visible
 * texts, toasts, started intents, posted notifications and, through reflection, private fields of
 * the activities. The server and the application context come from setUp and are shared state,
 * which is why some tests reset a saved EPIC before they run.
 */
package com.dravevik.citizen.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dravevik.citizen.AppRun;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.Docs;
import com.dravevik.citizen.features.NvspLogin.NvspLogin;
import com.dravevik.citizen.features.PersonalVault.NewVoterPersonalVault;
import com.dravevik.citizen.features.PersonalVault.VoterPersonalVault;
import com.dravevik.citizen.features.electoralSearch.ElectoralSearchActivity;
import com.dravevik.citizen.features.electoralSearch.ElectoralSearchResultsActivity;
import com.dravevik.citizen.features.home.HomeActivity;
import com.dravevik.citizen.features.home.mcc.PSQueueDetailsActivity;
import com.dravevik.citizen.features.home.mcc.SearchPSActivity;
import com.dravevik.citizen.features.pollingStation.PollingStationMapActivity;
import com.dravevik.citizen.features.splash.Splash;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.common.ElectionPrefs;
import stubs.server.StandInServer;

/**
 * Electoral-roll search (EPIC, details, mobile+OTP), voter slip image, personal vault,
 * polling-station queue, polling stations on the map.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Taken from AppRun.server(); the tests only ask it for the last OTP it sent to a mobile
     * number, so no fixed code is needed.
     */
    private StandInServer server;
    private Application ctx;
    /**
     * Each test assigns this itself, through openSearch, logIn or an open call; every helper reads
     * it, so a helper must only run after that assignment.
     */
    private AppRun app;

    @Before
    public void setUp() {
        server = AppRun.server();
        ctx = RuntimeEnvironment.getApplication();
    }

    /** Lets the last tap's posted work run, so the next test's taps are not debounced. */
    @After
    public void tearDown() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private void type(String id, String text) {
        ((EditText) app.view(id)).setText(text);
    }

    /**
     * After the tap, the app runs for 300 so that the tap's posted work and any screen change
     * happen before the next step reads views.
     */
    private void click(String id) {
        app.view(id).performClick();
        app.run(300);
    }

    /** Picks the spinner entry whose text is {@code label}, as a finger on the drop-down does. */
    private void pick(String spinnerId, String label) {
        // Entries of a dependent spinner arrive only after a server reply; the district list, for
        // example, fills after a state is picked. The loop therefore waits until the label exists
        // before it selects.
        waitFor(() -> position((Spinner) app.view(spinnerId), label) >= 0);
        Spinner spinner = (Spinner) app.view(spinnerId);
        // the two-argument form: the one-argument one is shadowed to report the pick at once and
        // again at the next layout, which a device does only once
        spinner.setSelection(position(spinner, label), false);
        // The 500 run lets the selection's listener act, for instance by loading the next
        // spinner's list, before the caller picks again.
        app.run(500);
    }

    /**
     * Matches on String.valueOf of each adapter item, trimmed, so an item's toString must equal
     * the label. It returns -1 when there is no adapter or no match, and pick's waitFor keeps
     * polling on that -1.
     */
    private static int position(Spinner spinner, String label) {
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            if (String.valueOf(spinner.getAdapter().getItem(i)).trim().equals(label)) {
                return i;
            }
        }
        return -1;
    }

    /** Runs the app until {@code done} holds, while the stand-in server's replies arrive. */
    private void waitFor(BooleanSupplier done) {
        // The 10000 ms limit is wall-clock time. A timeout does not fail here; the caller's next
        // assertion reports what was actually shown.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each round hands runUntil a budget of 100 together with the same condition, so the
            // loop stops as soon as the condition holds.
            app.runUntil(100, done);
        }
    }

    /** Taps the view and checks that the reply shows {@code expected} as a toast. */
    private void clickExpectingToast(String id, String expected) {
        // The wait ends only on a toast with this exact text. If it never comes, assertEquals
        // fails and reports the latest toast that did show.
        app.view(id).performClick();
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    private String text(String id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    /** From the app's start (as a guest who skips login, unless still logged in): the start page's "Search in Electoral Roll". */
    private void openSearch() {
        app = new AppRun().launch(Splash.class);
        waitFor(() -> app.current() instanceof NvspLogin || app.current() instanceof HomeActivity);
        // A session left by an earlier logIn goes straight to HomeActivity; only the login screen
        // has tvSkip to tap.
        if (app.current() instanceof NvspLogin) {
            click("tvSkip");
        }
        waitFor(() -> app.current() instanceof HomeActivity);
        click("btnSearchElectoralRoll");
        assertTrue(app.current() instanceof ElectoralSearchActivity);
    }

    private void searchEpic(String epic) {
        openSearch();
        click("rbSearchByEpic");
        type("edt_epic_no", epic);
        click("btn_search");
        waitFor(() -> app.current() instanceof ElectoralSearchResultsActivity);
    }

    /** Logs in from the app's start with the OTP the server sent, as LoginTest does. */
    private void logIn(String mobile) {
        app = new AppRun().launch(Splash.class);
        waitFor(() -> app.current() instanceof NvspLogin);
        type("etPhone", mobile);
        click("sendOtp");
        waitFor(() -> app.view("etOtp").isShown());
        // The OTP is read back from the server for this mobile number, so the login works whatever
        // code the server generated.
        type("etOtp", server.lastOtp(mobile));
        click("btnLogin");
        waitFor(() -> app.current() instanceof HomeActivity);
    }

    @Test
    public void epicSearchFromHomeShowsTheVoterSlip() {
        // The EPIC is typed in lower case, and the result screen is expected to show it in upper
        // case.
        searchEpic("dvk1100011");
        assertTrue(app.current() instanceof ElectoralSearchResultsActivity);
        List<String> texts = app.visibleTexts();
        assertTrue(texts.contains("EPIC No: DVK1100011"));
        assertTrue(texts.contains("Name: Asha Verma"));
        assertTrue(texts.contains("Polling Station: Government School, Vanapur North"));
        // The record counter reads "1 record(s) found" for a single EPIC match.
        assertEquals("1 record(s) found", text("tv_record_num"));
    }

    @Test
    public void unknownEpicStaysOnTheSearchWithNoResult() {
        openSearch();
        click("rbSearchByEpic");
        type("edt_epic_no", "ZZ9999999");
        // For an EPIC with no match, the app stays on the search screen and shows only the toast.
        clickExpectingToast("btn_search", "No Result Found!");
        assertTrue(app.current() instanceof ElectoralSearchActivity);
    }

    @Test
    public void detailsSearchFiltersByNameRelativeGenderAndState() {
        openSearch();
        click("rbSearchByName");
        // Switching to name mode shows the name section and hides both the EPIC field and the OTP
        // button.
        assertTrue(app.view("ll_searchByName").isShown());
        assertFalse(app.view("edt_epic_no").isShown());
        assertFalse(app.view("btn_otp").isShown());
        type("edt_user_name", "Asha");
        type("edt_father_name", "Mohan");
        type("edt_age", "35");
        click("rbGenderFemale");
        // the state is required before a details search is sent
        click("btn_search");
        assertTrue(app.current() instanceof ElectoralSearchActivity);
        // District and constituency are picked in this order because pick waits for each list to
        // fill after the previous pick.
        pick("spinnerState", "Aranya Pradesh");
        pick("spinnerDistrict", "Vanapur");
        pick("spinnerConstituency", "Vanapur North");
        click("btn_search");
        waitFor(() -> app.current() instanceof ElectoralSearchResultsActivity);
        assertTrue(app.visibleTexts().contains("EPIC No: DVK1100011"));

        // the same details as a man match nobody
        openSearch();
        // In this second run the gender radio is never tapped and no district or constituency is
        // picked; only the state is set.
        click("rbSearchByName");
        type("edt_user_name", "Asha");
        type("edt_father_name", "Mohan");
        type("edt_age", "35");
        pick("spinnerState", "Aranya Pradesh");
        clickExpectingToast("btn_search", "No Result Found!");
        assertTrue(app.current() instanceof ElectoralSearchActivity);
    }

    /** More hits than a page of 10: swiping to the end loads the next page, and each elector shows once. */
    @Test
    public void detailsSearchPagesThroughEveryHitOnce() throws Exception {
        // Twelve hits, two more than one page of 10, so reaching this list needs at least one
        // later page.
        List<String> hits = List.of("DVK1200012", "DVK1500015", "DVK1500016", "DVK1500017", "DVK1500018", "DVK1500019",
                "DVK1500020", "DVK1500021", "DVK1500023", "DVK1500024", "DVK1500025", "DVK1500026");
        // With pickPlace true, district and constituency are picked as well; both runs must yield
        // the same EPICs in the same order.
        assertEquals(hits, swipeThroughDetailsSearch(true));
        // a district and assembly left unpicked go to the later pages as "-1", which limits nothing
        assertEquals(hits, swipeThroughDetailsSearch(false));
    }

    /** A details search for R.. with relative S.., aged about 44; the EPICs of every record swiped to. */
    private List<String> swipeThroughDetailsSearch(boolean pickPlace) throws ReflectiveOperationException {
        openSearch();
        click("rbSearchByName");
        type("edt_user_name", "R");
        type("edt_father_name", "S");
        type("edt_age", "44");
        click("rbGenderMale");
        pick("spinnerState", "Aranya Pradesh");
        if (pickPlace) {
            pick("spinnerDistrict", "Vanapur");
            pick("spinnerConstituency", "Vanapur North");
        }
        return swipeThroughResults();
    }

    /** Searches with the details typed; the EPICs of every record swiped to. */
    private List<String> swipeThroughResults() throws ReflectiveOperationException {
        click("btn_search");
        waitFor(() -> app.current() instanceof ElectoralSearchResultsActivity);
        // The results are shown in a ViewPager with the id "container", one record per page.
        ViewPager pager = (ViewPager) app.view("container");
        // The loop reads getCount again on every pass. When swiping near the end loads the next
        // page, the adapter grows, and the loop goes on to the new records.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            // Each swipe runs for 1000 so that a next-page request can be answered before the next
            // swipe.
            app.run(1000);
        }
        // The records loaded so far are read from the activity's private docs list, which holds
        // one entry per record in pager order.
        Field docs = ElectoralSearchResultsActivity.class.getDeclaredField("docs");
        docs.setAccessible(true);
        List<String> epics = new ArrayList<>();
        for (Object doc : (List<?>) docs.get(app.current())) {
            epics.add(((Docs) doc).getEpicNo());
        }
        // once a later page came, the header and the counter read the whole search's total
        assertEquals(epics.size() + " record(s) found", text("tv_record_num"));
        // With 12 records, the last page must read "Record 12 of 12".
        assertEquals("Record " + epics.size() + " of " + epics.size(), text("tv_page_num"));
        return epics;
    }

    /** The later pages keep the last names: An.. Pillai with a relative Ma.. Pillai, aged about 32, each once. */
    @Test
    public void detailsSearchWithLastNamesPagesThroughTheirHitsOnce() throws Exception {
        openSearch();
        click("rbSearchByName");
        type("edt_user_name", "An");
        type("edt_user_last_name", "Pillai");
        type("edt_father_name", "Ma");
        type("edt_father_last_name", "Pillai");
        type("edt_age", "32");
        pick("spinnerState", "Sindhukara");
        // Both the given names and the last names are typed, and the state is Sindhukara with no
        // district; the expected twelve EPICs cover more than one page.
        assertEquals(List.of("DVK3300031", "DVK3300032", "DVK3300033", "DVK3300034", "DVK3300036", "DVK3300037", "DVK3300038",
                "DVK3300040", "DVK3300041", "DVK3300043", "DVK3300044", "DVK3300045"), swipeThroughResults());
    }

    @Test
    public void mobileSearchSendsAnOtpAndListsEveryLinkedElector() {
        openSearch();
        // mobile mode is the first one shown: the OTP field and search button wait for the OTP
        assertFalse(app.view("edt_otp").isShown());
        // Before an OTP is sent, both the OTP field and the search button are hidden.
        assertFalse(app.view("btn_search").isShown());
        pick("spinnerStateMobile", "Aranya Pradesh");
        type("edt_mobile", "9876500002");
        click("btn_otp");
        waitFor(() -> app.view("edt_otp").isShown());
        assertTrue(app.view("btn_search").isShown());
        String otp = server.lastOtp("9876500002");
        assertNotNull(otp);

        // A wrong OTP is built so that it can never equal the real one: when the real code is
        // 123456 the test types 654321, and otherwise it types 123456.
        type("edt_otp", otp.equals("123456") ? "654321" : "123456");
        // The expected text is read from the app's own error_otp string resource.
        clickExpectingToast("btn_search", ctx.getString(com.dravevik.citizen.R.string.error_otp));
        assertTrue(app.current() instanceof ElectoralSearchActivity);

        type("edt_otp", otp);
        click("btn_search");
        waitFor(() -> app.current() instanceof ElectoralSearchResultsActivity);
        // Mobile 9876500002 is linked to two electors, so the pager starts at "Record 1 of 2".
        assertEquals("2 record(s) found", text("tv_record_num"));
        assertEquals("Record 1 of 2", text("tv_page_num"));
    }

    @Test
    public void mobileWithNoElectorGetsNoOtp() {
        openSearch();
        pick("spinnerStateMobile", "Aranya Pradesh");
        type("edt_mobile", "9876500099");
        clickExpectingToast("btn_otp", "No elector is linked to this mobile number");
        // With no linked elector the OTP field stays hidden, so no search can follow.
        assertFalse(app.view("edt_otp").isShown());
    }

    @Test
    public void voterSlipIsSavedAndShared() throws Exception {
        searchEpic("DVK1100011");
        // Slips are expected in a VOTER_SLIP folder under the app's external Pictures directory.
        File dir = new File(ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "VOTER_SLIP");
        click("fab");
        // The filter keeps only files named VOTER_SLIP_*.jpg; exactly one such file, and not an
        // empty one, is expected after the tap on fab.
        File[] saved = dir.listFiles((d, name) -> name.startsWith("VOTER_SLIP_") && name.endsWith(".jpg"));
        assertNotNull(saved);
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        // The visible texts must be exactly the dialog's title, message and button, in that order.
        assertEquals(Arrays.asList("Digital Photo Voter Slip", "Your photo voter slip has been successfully saved in the /Android/data/com.dravevik.citizen/ directory."
                + " You can carry the print out and present it at the polling station.", "OK"), app.visibleTexts());
        // The dialog is dismissed so that the later taps reach the screen underneath.
        AppRun.dialog().dismiss();
        // the person taps the notification of the saved slip: a viewer app opens the slip itself
        java.util.List<android.app.Notification> posted = shadowOf(ctx.getSystemService(android.app.NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        // Sending the notification's PendingIntent stands for a tap on it; Robolectric records the
        // activity start, which the next line reads.
        posted.get(0).contentIntent.send();
        Intent view = shadowOf(ctx).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content", view.getData().getScheme());
        assertEquals("com.dravevik.citizen.fileprovider", view.getData().getAuthority());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The slip is read back through the content URI and compared byte for byte with the saved
        // file, so the viewer must get the slip itself.
        try (java.io.InputStream in = ctx.getContentResolver().openInputStream(view.getData())) {
            assertTrue(Arrays.equals(java.nio.file.Files.readAllBytes(saved[0].toPath()), in.readAllBytes()));
        }

        // The share button wraps an ACTION_SEND-style intent in a chooser; the inner intent
        // travels in EXTRA_INTENT.
        app.view("fabMore").performClick();
        Intent chooser = shadowOf(ctx).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.dravevik.citizen.fileprovider", uri.getAuthority());
        // Sharing writes a copy named voter-slip-share.jpg into the same folder.
        assertTrue(new File(dir, "voter-slip-share.jpg").length() > 0);
    }

    @Test
    public void personalVaultShowsTheOwnEntryAndTheBlo() {
        logIn("9876500001");
        app.open(NewVoterPersonalVault.class, null);
        // Both the entry and the BLO fields start empty, so the test waits until both are filled.
        waitFor(() -> !text("tvEpicNo").isEmpty() && !text("bloName").isEmpty());
        assertEquals("DVK1100011", text("tvEpicNo"));
        assertEquals("Asha Verma", text("tvEnglishName"));
        assertEquals("F", text("gendorEnglish"));
        assertEquals("Sunita BLO-S0111", text("bloName"));
        assertEquals("9000001011", text("mobileText"));
    }

    @Test
    public void tappingTheBlosNumberInTheVaultCallsThemWithTheCallPermission() {
        // The permission is granted before the tap, so that the tap can start ACTION_CALL
        // directly.
        shadowOf(ctx).grantPermissions(android.Manifest.permission.CALL_PHONE);
        logIn("9876500001");
        app.open(NewVoterPersonalVault.class, null);
        waitFor(() -> !text("mobileText").isEmpty());
        app.view("mobileText").performClick();
        Intent call = shadowOf(ctx).getNextStartedActivity();
        // The message identifies the case where the tap started no activity at all.
        assertNotNull("no call started", call);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9000001011", call.getDataString());
    }

    @Test
    public void olderVaultAlsoShowsTheQueueAtTheOwnPollingStation() {
        logIn("9876500001");
        app.open(VoterPersonalVault.class, null);
        waitFor(() -> !text("bloName").isEmpty() && !text("psQueueDetails").isEmpty());
        assertEquals("DVK1100011", text("tvEpicNo"));
        assertEquals("Vanapur North", text("consituencyName"));
        assertEquals("Sunita BLO-S0111", text("bloName"));
        // The queue line is built from the count, so 12 here matches the 12 on the queue details
        // screen.
        assertEquals("12 voters in queue", text("psQueueDetails"));
    }

    @Test
    public void olderVaultFindsTheEpicFromTheMobileWhenTheAccountHasNone() {
        logIn("9876500002");
        // the account may have been given its EPIC by an earlier test sharing the server
        ElectionPrefs.setEpicNumber(ctx, "");
        app.open(VoterPersonalVault.class, null);
        waitFor(() -> !text("tvEpicNo").isEmpty());
        // With the saved EPIC blank, the older vault looks the EPIC up from the logged-in mobile;
        // 9876500002 leads to DVK1200012.
        assertEquals("DVK1200012", text("tvEpicNo"));
        assertEquals("Ravi Kumar", text("tvEnglishName"));
    }

    @Test
    public void vaultLoadsNothingForAGuest() {
        // an EPIC left from an earlier session does not open the vault without the login
        ElectionPrefs.setEpicNumber(ctx, "DVK1100011");
        // The vault is opened directly without logIn, and the test expects both fields still empty
        // after 1000.
        app = new AppRun().open(NewVoterPersonalVault.class, null).run(1000);
        assertEquals("", text("tvEpicNo"));
        assertEquals("", text("bloName"));
    }

    @Test
    public void pollingStationQueueFoundByEpicFromTheVault() {
        logIn("9876500001");
        // A logged-in user reaches the queue search from the vault's psQueueOther button.
        app.open(NewVoterPersonalVault.class, null).run(1000);
        click("psQueueOther");
        assertTrue(app.current() instanceof SearchPSActivity);
        click("enterEPICBtn");
        type("edt_epic_no", "DVK1100011");
        click("btn_search");
        // The wait needs both the details screen and a filled name, because the name arrives later
        // than the screen change.
        waitFor(() -> app.current() instanceof PSQueueDetailsActivity && !text("tvPsName").isEmpty());
        assertEquals("Government School, Vanapur North (Ward 1)", text("tvPsName"));
        assertEquals("12", text("tvQueue"));
    }

    @Test
    public void pollingStationQueueFoundByPickingTheStation() {
        // The queue search screen is opened directly, with no login.
        app = new AppRun().open(SearchPSActivity.class, null).run(1000);
        pick("spinnerState", "Aranya Pradesh");
        pick("spinnerDistrict", "Vanapur");
        pick("spinnerConstituency", "Vanapur North");
        pick("spinnerPollingStation", "Community Hall, Vanapur North (Ward 2)");
        click("okbtn");
        waitFor(() -> app.current() instanceof PSQueueDetailsActivity && !text("tvPsName").isEmpty());
        assertEquals("Community Hall, Vanapur North (Ward 2)", text("tvPsName"));
        // Ward 2 reports a queue of 5, as against 12 at Ward 1.
        assertEquals("5", text("tvQueue"));
    }

    @Test
    public void mapPutsTheConstituencysStationsOnTheMap() throws Exception {
        app = new AppRun().open(PollingStationMapActivity.class, null).run(1000);
        pick("spinnerState", "Aranya Pradesh");
        pick("spinnerDistrict", "Vanapur");
        pick("spinnerConstituency", "Vanapur North");
        // Waits until the constituency's two stations are both on the map as markers.
        waitFor(() -> markerTitles().size() == 2);
        // titles sorts the names, so the expected list is in alphabetical order whatever order the
        // markers were added in.
        assertEquals(List.of("Community Hall, Vanapur North (Ward 2)", "Government School, Vanapur North (Ward 1)"), markerTitles());
    }

    /** The titles of the markers on the screen's map (the map stand-in draws nothing). */
    private List<String> markerTitles() {
        // Turns the checked reflective exceptions into an AssertionError, so that this method can
        // run inside the BooleanSupplier lambda given to waitFor.
        try {
            return titles();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private List<String> titles() throws ReflectiveOperationException {
        // Reads the current activity's private googleMap field, then a private markers list
        // declared on that map object's own class.
        Field mapField = PollingStationMapActivity.class.getDeclaredField("googleMap");
        mapField.setAccessible(true);
        Object map = mapField.get(app.current());
        Field markersField = map.getClass().getDeclaredField("markers");
        markersField.setAccessible(true);
        List<String> titles = new ArrayList<>();
        for (Object marker : (List<?>) markersField.get(map)) {
            titles.add(((com.google.android.gms.maps.model.Marker) marker).getTitle());
        }
        // Sorting with a null comparator uses the natural String order.
        titles.sort(null);
        return titles;
    }
}
