package com.dravevik.citizen.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravevik.citizen.AppRun;
import com.dravevik.citizen.features.PersonalVault.NewVoterPersonalVault;
import com.dravevik.citizen.features.home.ECI_Home.CANDIDATE.CandidateAffidavitActivityOne;
import com.dravevik.citizen.features.home.ECI_Home.CANDIDATE.CandidateProfileActivity;
import com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNew.GeneralElectionResultMainActivity;
import com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewLara.ResultByBarcodeActivity;
import com.dravevik.citizen.features.home.ECI_Home.ELECTION.schedule.ElectionScheduleDatesActivity;
import com.dravevik.citizen.features.splash.Splash;
import com.dravevik.citizen.features.voterTurnout.PollTurnout.PollFinalTurnout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import app.core.PrefsHelper;

/** Candidates, bookmarks and results, voter turnout, election schedule. */
@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

    @Before
    public void setUp() {
        AppRun.server();
    }

    private static String screen(AppRun app) {
        String texts = String.join(" | ", app.visibleTexts()).replace('\n', ' ');
        System.out.println("== " + app.current().getClass().getSimpleName() + ": " + texts);
        return texts;
    }

    /** Taps a list row as a finger would: down and up on its centre. */
    private static void tapRow(AppRun app, String listId, int position) {
        tapRow((RecyclerView) app.view(listId), position);
    }

    private static void tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The result-by-EPIC screen: the EPIC number typed, Search, and the reply shown. */
    private static void findByEpic(AppRun app, String epic) {
        ((EditText) app.view("edt_epic_no")).setText(epic);
        app.click("btn_search");
        app.run(3000);
    }

    /**
     * Taps the share sheet's "More" as a person who allows storage access, and checks that the app
     * hands the sheet a content Uri of its FileProvider that reads back as {@code saved}.
     */
    private static void shareAndCheckTheImage(AppRun app, String saved) throws Exception {
        Application ctx = RuntimeEnvironment.getApplication();
        assertTrue(app.view("menuShare").isShown());
        shadowOf(ctx).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.view("fabMore").performClick();
        Intent chooser = shadowOf(ctx).getNextStartedActivity();
        // the tap's posted work runs, so that the next tap (of this or the next test) is not debounced
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.dravevik.citizen.fileprovider", uri.getAuthority());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // the receiving app reads the very image the app saved
        File file = new File(ctx.getFilesDir(), ctx.getString(com.dravevik.citizen.R.string.app_name) + saved);
        try (InputStream in = ctx.getContentResolver().openInputStream(uri)) {
            byte[] read = in.readAllBytes();
            assertTrue(read.length > 0);
            assertTrue(java.util.Arrays.equals(Files.readAllBytes(file.toPath()), read));
        }
    }

    @Test
    public void affidavitsListFiltersByStatusAndOpenTheProfile() {
        AppRun app = new AppRun().open(CandidateAffidavitActivityOne.class, null).run(3000);
        String texts = screen(app);
        assertTrue(texts.contains("All 30"));
        assertTrue(texts.contains("Rejected 10"));

        app.view("cardViewRejected").performClick();
        app.run(2000);
        texts = screen(app);
        assertTrue(texts.contains("Status: Rejected"));
        assertFalse(texts.contains("Status: Accepted"));

        tapRow(app, "recyclerView", 0);
        app.run(3000);
        assertTrue(app.current() instanceof CandidateProfileActivity);
        screen(app);
    }

    @Test
    public void bookmarkedCandidateIsListedAmongBookmarks() {
        // the remote flag Splash stores
        PrefsHelper.putBoolean(RuntimeEnvironment.getApplication(), "is_candidate_enable_in_live", true);
        AppRun app = new AppRun().open(CandidateAffidavitActivityOne.class, null).run(3000);
        tapRow(app, "recyclerView", 0);
        app.run(3000);
        assertTrue(app.current() instanceof CandidateProfileActivity);
        View bookmark = app.view("btnBookmark");
        assertEquals(View.VISIBLE, bookmark.getVisibility());
        bookmark.performClick();
        app.run(500);

        Bundle extras = new Bundle();
        extras.putString("type", "param_bookmarked_candidate");
        extras.putString("title", "Bookmarked");
        app = new AppRun().open(CandidateAffidavitActivityOne.class, extras).run(1000);
        String texts = screen(app);
        assertTrue(texts.contains("Anil Sharma"));
    }

    @Test
    public void resultsOpenOnlyOnceTheLiveDateHasReachedTheResultDate() {
        PrefsHelper.putBoolean(RuntimeEnvironment.getApplication(), "is_ngs_user_login", true);
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "election_result_live_date", "2026-06-03");
        AppRun app = new AppRun().open(NewVoterPersonalVault.class, null).run(1500);
        app.view("allresults").performClick();
        app.run(500);
        assertTrue(app.current() instanceof NewVoterPersonalVault);

        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "election_result_live_date", "2026-06-04");
        app.view("allresults").performClick();
        app.run(3000);
        assertTrue(app.current() instanceof GeneralElectionResultMainActivity);
        screen(app);
    }

    @Test
    public void resultPagesOfTheByeFlowAllBuild() {
        Bundle extras = new Bundle();
        extras.putBoolean("IS_GENERAL_AC", false);
        AppRun app = new AppRun().open(GeneralElectionResultMainActivity.class, extras).run(3000);
        screen(app);
        ViewPager pager = (ViewPager) app.view("container");
        for (int page = 1; page < 4; page++) {
            pager.setCurrentItem(page);
            app.run(2000);
            System.out.println("-- page " + page);
            assertTrue(screen(app).contains("Lotus Progress Party"));
        }
    }

    /** An affidavit is found by the candidate's EPIC number, or by the name the search box asks for. */
    @Test
    public void affidavitSearchByEpicOrNameFindsTheCandidate() {
        AppRun app = new AppRun().open(CandidateAffidavitActivityOne.class, null).run(3000);
        ((EditText) app.view("edit_search")).setText("DVK9005004");
        app.view("ivSearch").performClick();
        app.run(3000);
        String texts = screen(app);
        assertTrue(texts.contains("Deepa Ghosh"));
        assertFalse(texts.contains("Anil Sharma"));

        ((EditText) app.view("edit_search")).setText("Ghosh");
        app.view("ivSearch").performClick();
        app.run(3000);
        texts = screen(app);
        assertTrue(texts.contains("Indu Ghosh"));
        assertFalse(texts.contains("Anil Sharma"));
    }

    /** A candidate bookmarked on the Parliamentary election's affidavits shows with its result on the Bookmarked page. */
    @Test
    public void bookmarkedCandidateShowsItsResult() {
        PrefsHelper.putBoolean(RuntimeEnvironment.getApplication(), "is_candidate_enable_in_live", true);
        AppRun app = new AppRun().open(CandidateAffidavitActivityOne.class, null).run(3000);
        app.view("fabFilter").performClick();
        Spinner elections = (Spinner) app.view("spinnerElectionType");
        for (int i = 0; i < elections.getCount(); i++) {
            if (elections.getItemAtPosition(i).toString().contains("Parliamentary")) elections.setSelection(i);
        }
        app.run(3000);
        app.view("fabDone").performClick();
        app.run(3000);
        assertTrue(screen(app).contains("All 2"));
        tapRow(app, "recyclerView", 0);
        app.run(3000);
        app.view("btnBookmark").performClick();
        app.run(500);

        Bundle extras = new Bundle();
        extras.putBoolean("IS_GENERAL_PC", true);
        app = new AppRun().open(com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewAc.GeneralElectionResultMainActivity.class, extras).run(3000);
        ((ViewPager) app.view("container")).setCurrentItem(3);
        app.run(3000);
        String texts = screen(app);
        // Anil Sharma won the Vanapur PC with 81240 votes, 1366 ahead of Beena Reddy
        assertTrue(texts.contains("Anil Sharma"));
        assertEquals(1, texts.split("Votes: 81240", -1).length - 1);
        assertTrue(texts.contains("Margin ( + 1366 )"));
    }

    /** The filter sheet lists the states where the picked election has candidates. */
    @Test
    public void affidavitFilterListsTheStatesOfThePickedElection() {
        AppRun app = new AppRun().open(CandidateAffidavitActivityOne.class, null).run(3000);
        app.view("fabFilter").performClick();
        app.select("spinnerElectionType", "General Election to Parliamentary Constituencies 2026(PC)");
        app.run(3000);
        Spinner states = (Spinner) app.view("spinnerState");
        StringBuilder listed = new StringBuilder();
        for (int i = 0; i < states.getCount(); i++) {
            listed.append(states.getItemAtPosition(i)).append(" | ");
        }
        // the Parliamentary election (id 3, type 1) has candidates in Aranya Pradesh only; election 1 in three states
        assertEquals("Select State | Aranya Pradesh | ", listed.toString());
    }

    /** An EPIC number no candidate holds finds no affidavit. */
    @Test
    public void affidavitSearchByAnUnknownEpicFindsNoOne() {
        AppRun app = new AppRun().open(CandidateAffidavitActivityOne.class, null).run(3000);
        ((EditText) app.view("edit_search")).setText("DVK9999999");
        app.view("ivSearch").performClick();
        app.run(3000);
        String texts = screen(app);
        assertTrue(texts.contains("All 0"));
        assertFalse(texts.contains("Status: Accepted"));
    }

    private static AppRun openResultsFromTheVault() {
        PrefsHelper.putBoolean(RuntimeEnvironment.getApplication(), "is_ngs_user_login", true);
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "election_result_live_date", "2026-06-04");
        AppRun app = new AppRun().open(NewVoterPersonalVault.class, null).run(1500);
        app.view("allresults").performClick();
        return app.run(3000);
    }

    /** The Parliamentary Party-wise page counts each party's seats won and leading, out of the 4 PCs. */
    @Test
    public void partyWiseTrendsCountSeatsWonAndLeading() {
        Bundle extras = new Bundle();
        extras.putBoolean("IS_GENERAL_PC", true);
        AppRun app = new AppRun().open(com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewAc.GeneralElectionResultMainActivity.class, extras).run(3000);
        ((ViewPager) app.view("container")).setCurrentItem(2);
        app.run(3000);
        String texts = screen(app);
        // LPP has won Vanapur and leads in Meghnagar; GFL leads in Tarangam
        assertTrue(texts.contains("Lotus Progress Party | 1 | 1 | 2"));
        assertTrue(texts.contains("Green Farmers League | 0 | 1 | 1"));
    }

    /** A bye-election constituency row opens its candidates with vote counts and the winner's margin. */
    @Test
    public void constituencyRowOpensItsCandidatesWithVotesAndMargin() {
        AppRun app = openResultsFromTheVault();
        ((ViewPager) app.view("container")).setCurrentItem(1);
        app.run(3000);
        String texts = screen(app);
        // the bye-election's one contest, none of the general election's
        assertTrue(texts.contains("Meghnagar West - 2 | Meghavati | Result declared"));
        assertFalse(texts.contains("Vanapur North"));
        ViewPager pager = (ViewPager) app.view("container");
        for (int i = 0; i < pager.getChildCount(); i++) {
            View list = pager.getChildAt(i).findViewById(app.current().getResources().getIdentifier("recyclerView", "id", app.current().getPackageName()));
            if (list != null && ((RecyclerView) list).getAdapter() instanceof com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewAc.ConstituencyWiseTrendsRecyclerViewAdapter) {
                tapRow((RecyclerView) list, 0);
            }
        }
        app.run(4000);
        assertTrue(app.current() instanceof com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNew.CandidateElectionResultActivity);
        texts = screen(app);
        assertTrue(texts.contains("Won 1"));
        assertTrue(texts.contains("Votes: 45210"));
        assertTrue(texts.contains("Margin ( + 1334 )"));
    }

    /** Results left while a refresh is pending leave no progress dialog once the reply comes. */
    @Test
    public void resultsLeftWhileRefreshingLeaveNoProgressDialog() {
        Bundle extras = new Bundle();
        extras.putBoolean("IS_GENERAL_AC", true);
        AppRun app = new AppRun().open(GeneralElectionResultMainActivity.class, extras).run(3000);
        org.robolectric.Shadows.shadowOf(app.current()).clickMenuItem(com.dravevik.citizen.R.id.action_refresh);
        assertTrue(AppRun.dialog() != null);
        // the reply reaches the screen only once the main looper runs, after it is left
        app.current().finish();
        app.runUntil(5000, () -> AppRun.dialog() == null);
        assertTrue(AppRun.dialog() == null);
    }

    /** The general results' EPIC card leads to the voter's constituency result. */
    @Test
    public void epicCardOfTheTrendsPageFindsTheVotersResult() {
        Bundle extras = new Bundle();
        extras.putBoolean("IS_GENERAL_AC", true);
        AppRun app = new AppRun().open(GeneralElectionResultMainActivity.class, extras).run(3000);
        app.view("cardViewBarcode").performClick();
        app.run(1000);
        assertTrue(app.current() instanceof ResultByBarcodeActivity);
        findByEpic(app, "DVK2100021");
        String texts = screen(app);
        // DVK2100021 votes in Meghnagar East, where Naveen Sharma won
        assertTrue(texts.contains("Meghavati >> Meghnagar East"));
        assertTrue(texts.contains("Naveen Sharma"));

        // his assembly profile, though the screen's first election type stored "PC"
        tapRow(app, "recyclerView", 0);
        app.run(4000);
        texts = screen(app);
        assertTrue(texts.contains("Naveen Sharma | Lotus Progress Party | Won | Votes | 41685"));
        assertTrue(texts.contains("Meghnagar East | Meghavati"));
    }

    /** The Parliamentary results' EPIC card opens the candidates of the PC that holds the voter's AC. */
    @Test
    public void pcResultsOpenTheCandidatesOfAPc() {
        Bundle extras = new Bundle();
        extras.putBoolean("IS_GENERAL_PC", true);
        AppRun app = new AppRun().open(com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewAc.GeneralElectionResultMainActivity.class, extras).run(3000);
        app.click("cardViewBarcode");
        findByEpic(app, "DVK1400014");
        String texts = screen(app);
        // DVK1400014 votes in AC 3 Kesarigarh, of PC 2 Kesarigarh
        assertTrue(texts.contains("Aranya Pradesh >> Kesarigarh - 2"));
        assertTrue(texts.contains("Meera Nair"));
        assertFalse(texts.contains("Harish Pillai"));
    }

    /** The candidate list shows only the party's candidates of the tapped status, then of the name searched. */
    @Test
    public void candidateListFiltersByPartyStatusAndName() {
        Bundle extras = new Bundle();
        for (String key : new String[]{"selectedCandidateName", "selectedStateId", "selectedConstituencyId", "selectedStatusId",
                "title", "selectedStateName", "selectedConstituencyName"}) {
            extras.putString(key, "");
        }
        extras.putString("selectedElectionTypeId", "1");
        extras.putString("selectedPartyId", "2");
        AppRun app = new AppRun().open(com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewLara.CandidateElectionResultActivity.class, extras).run(3000);
        app.click("cardViewAccepted");
        app.run(2000);
        // Peoples Unity Front won Kesarigarh only
        String texts = screen(app);
        assertTrue(texts.contains("Meera Nair"));
        assertFalse(texts.contains("Beena Reddy"));

        ((EditText) app.view("edit_search")).setText("Reddy");
        app.click("ivSearch");
        app.run(2000);
        texts = screen(app);
        assertTrue(texts.contains("All 1 |"));
        assertTrue(texts.contains("Beena Reddy"));
        assertFalse(texts.contains("Meera Nair"));
    }

    /** The candidate list loads its later pages as it is scrolled, each row once, and stops at the end. */
    @Test
    public void candidateListScrollsThroughEveryCandidateOnce() {
        // the assembly election's whole list, as the result screen's search opens it with nothing chosen
        Bundle extras = new Bundle();
        for (String key : new String[]{"selectedCandidateName", "selectedStateId", "selectedConstituencyId", "selectedStatusId",
                "selectedPartyId", "title", "selectedStateName", "selectedConstituencyName"}) {
            extras.putString(key, "");
        }
        extras.putString("selectedElectionTypeId", "3");
        AppRun app = new AppRun().open(com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewLara.CandidateElectionResultActivity.class, extras).run(3000);
        RecyclerView list = (RecyclerView) app.view("recyclerView");
        for (int i = 0; i < 4; i++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 1600);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            list.scrollBy(0, 10);
            app.run(2000);
        }
        int all = Integer.parseInt(((TextView) app.view("tvAll")).getText().toString().replace("All ", ""));
        assertTrue(all > GeneralElectionResultMainActivity.PER_PAGE_RECORD);
        assertEquals(all, list.getAdapter().getItemCount());
    }

    /** PC-wise turnout gives each state's PC its own figure. */
    @Test
    public void pcWiseTurnoutGivesEachStatesPcItsFigure() {
        AppRun app = new AppRun().open(PollFinalTurnout.class, null).run(3000);
        app.view("rl_state_filter").performClick();
        app.run(500);
        AppRun.dialog().findViewById(app.current().getResources().getIdentifier("btn_pc", "id", app.current().getPackageName())).performClick();
        app.run(3000);
        String texts = screen(app);
        // PC 1 of Aranya Pradesh (ACs 1, 2): 235557 of 357342 electors voted
        assertTrue(texts.contains("Vanapur | 65.08 %"));
        assertTrue(texts.contains("Meghnagar | 64.97 %"));
    }

    @Test
    public void pollTurnoutShowsStateTurnout() {
        AppRun app = new AppRun().open(PollFinalTurnout.class, null).run(3000);
        String texts = screen(app);
        // S01 over all phases: 483654 of 749677 electors voted
        assertTrue(texts.contains("Aranya Pradesh | 64.51 %"));
    }

    /** The filter sheet's election type and phase choose the turnout that the screen shows. */
    @Test
    public void turnoutFilterShowsThePickedPhase() {
        AppRun app = new AppRun().open(PollFinalTurnout.class, null).run(3000);
        app.view("rl_phase_filter").performClick();
        android.app.Dialog sheet = AppRun.dialog();
        for (String[] pick : new String[][]{{"spinnerElectionType", "Assembly election (AC)"}, {"spinnerPhase", "Phase 2"}}) {
            Spinner spinner = sheet.findViewById(app.current().getResources().getIdentifier(pick[0], "id", app.current().getPackageName()));
            for (int i = 0; i < spinner.getCount(); i++) {
                if (pick[1].equals(spinner.getItemAtPosition(i))) {
                    spinner.setSelection(i);
                }
            }
            app.run(2000);
        }
        sheet.findViewById(com.dravevik.citizen.R.id.cv_done).performClick();
        app.run(3000);
        String texts = screen(app);
        // S01 in phase 2 (ACs 1, 2): 232561 of 357342 electors voted; 64.51 % is all phases
        assertTrue(texts.contains("SECOND PHASE"));
        assertTrue(texts.contains("Aranya Pradesh | 65.08 %"));
        assertFalse(texts.contains("64.51 %"));
    }

    @Test
    public void resultByEpicOpensTheResultOfTheVotersConstituency() {
        Bundle extras = new Bundle();
        extras.putString("selectedElectionTypeId", "3");
        AppRun app = new AppRun().open(ResultByBarcodeActivity.class, extras).run(1000);
        findByEpic(app, "DVK1100011");
        assertTrue(app.current() instanceof com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewLara.CandidateElectionResultActivity);
        String texts = screen(app);
        // DVK1100011 is on the roll of Vanapur North
        assertTrue(texts.contains("Aranya Pradesh >> Vanapur North"));
        assertTrue(texts.contains("Anil Sharma"));
        assertEquals(View.GONE, app.view("fabFilter").getVisibility());
    }

    @Test
    public void turnoutHomeShowsATabPerElectionWithItsStateTurnout() {
        // Splash reads the election tabs from the remote config
        new AppRun().launch(Splash.class).run(4000);
        AppRun app = new AppRun().open(com.dravevik.citizen.features.turnout.Activity.MainActivity.class, null).run(3000);
        String texts = screen(app);
        assertTrue(texts.contains("General Election to Assembly Constituencies"));
        assertTrue(texts.contains("Aranya Pradesh"));
    }

    /** The turnout sheet's Done with an AC picked opens the AC-wise turnout of the AC's district. */
    @Test
    public void turnoutFilterWithAnAcPickedOpensItsDistrictsAcWiseTurnout() {
        new AppRun().launch(Splash.class).run(4000);
        AppRun app = new AppRun().open(com.dravevik.citizen.features.turnout.Activity.MainActivity.class, null).run(3000);
        app.click("fabFilter");
        android.app.Dialog sheet = AppRun.dialog();
        for (String[] pick : new String[][]{{"spinnerElectionType", "AC General Election"}, {"spinnerPhase", "Phase 1"},
                {"spinnerState", "Aranya Pradesh"}, {"spinnerConstituency", "Kesarigarh"}, {"spinnerAsembly", "Tilakpur"}}) {
            Spinner spinner = sheet.findViewById(app.current().getResources().getIdentifier(pick[0], "id", app.current().getPackageName()));
            for (int i = 0; i < spinner.getCount(); i++) {
                if (pick[1].equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                    spinner.setSelection(i);
                }
            }
            app.run(2000);
        }
        sheet.findViewById(com.dravevik.citizen.R.id.cv_done).performClick();
        app.run(3000);
        assertTrue(app.current() instanceof com.dravevik.citizen.features.turnout.Activity.DistrictToAcWiseActivity);
        String texts = screen(app);
        // the district Kesarigarh polls its ACs Kesarigarh and Tilakpur in phase 1
        assertTrue(texts.contains("Kesarigarh, Aranya Pradesh"));
        assertTrue(texts.contains("Tilakpur | 63.89 %"));
    }

    @Test
    public void turnoutOpenedOfflineAsksBeforeClosingOnBack() {
        android.net.ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        org.robolectric.Shadows.shadowOf(network).setActiveNetworkInfo(null);
        AppRun app = new AppRun().open(com.dravevik.citizen.features.turnout.Activity.MainActivity.class, null).run(1000);
        app.current().onBackPressed();
        app.run(300);
        assertTrue(screen(app), screen(app).contains(app.current().getString(com.dravevik.citizen.R.string.do_you_want_to_exit)));
    }

    @Test
    public void turnoutDrawerOpensTheOfficersContactPage() {
        AppRun app = new AppRun().open(com.dravevik.citizen.features.turnout.Activity.MainActivity.class, null).run(2000);
        ((com.google.android.material.navigation.NavigationView) app.view("navigationDrawer")).getMenu()
                .performIdentifierAction(com.dravevik.citizen.R.id.nav_officerscontactdetails, 0);
        app.run(1000);
        assertEquals(app.current().getString(com.dravevik.citizen.R.string.officer_contact_details_url),
                org.robolectric.Shadows.shadowOf((android.webkit.WebView) app.view("webView")).getLastLoadedUrl());
    }

    @Test
    public void electionScheduleShowsTheDatesOfTheChosenConstituency() {
        AppRun app = new AppRun().open(ElectionScheduleDatesActivity.class, null).run(3000);
        Spinner constituencies = (Spinner) app.view("spinnerConstituency");
        assertTrue(constituencies.getCount() > 1);
        constituencies.setSelection(1);
        app.run(3000);
        String texts = screen(app);
        assertTrue(texts.contains("Aranya Pradesh"));
        // Vanapur South, of the PC Vanapur, polls in phase 2: the turnout data's phase, on its poll date
        assertTrue(texts, texts.contains("Vanapur South | 1 - Vanapur | Aranya Pradesh | Phase | 2 |"));
        assertTrue(texts, texts.contains("Date of poll | 2026-04-17"));
        assertEquals(View.VISIBLE, app.view("menuShare").getVisibility());
    }

    @Test
    public void electionScheduleIsSharedAsAnImageOtherAppsCanRead() throws Exception {
        AppRun app = new AppRun().open(ElectionScheduleDatesActivity.class, null).run(3000);
        ((Spinner) app.view("spinnerConstituency")).setSelection(1);
        app.run(3000);
        shareAndCheckTheImage(app, "/.VoterHelpline/election-schedule.jpg");
    }

    /** A profile not seen before shows its share menu until the candidate's details arrive (stored ones hide it at once). */
    @Test
    public void candidateProfileIsSharedAsAnImageOtherAppsCanRead() throws Exception {
        AppRun app = new AppRun().open(CandidateAffidavitActivityOne.class, null).run(3000);
        // a candidate whose profile no other test opens
        tapRow(app, "recyclerView", 1);
        app.runUntil(3000, () -> app.current() instanceof CandidateProfileActivity);
        shareAndCheckTheImage(app, "/.CandidateProfiles/candidate-slip-share.jpg");
    }

    /** The result profile shows its share menu until the candidate's details arrive. */
    @Test
    public void candidateResultProfileIsSharedAsAnImageOtherAppsCanRead() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("selectedElectionTypeId", "3");
        AppRun app = new AppRun().open(ResultByBarcodeActivity.class, extras).run(1000);
        findByEpic(app, "DVK1100011");
        tapRow(app, "recyclerView", 0);
        app.runUntil(3000, () -> app.current() instanceof com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewLara.ResultCandidateProfileActivity);
        shareAndCheckTheImage(app, "/.CandidateProfiles/candidate-slip-share.jpg");
    }
}
