/*
 * Checks that the home screen's drawer, buttons and popup each lead to the right screen. Each test
 * drives HomeActivity through AppRun: it taps a drawer entry by its "GROUP/Item" path or a view by
 * its id name, then lets the app run. It then asserts which activity is current and what the
 * launching intent carried in its EXTRA_INTENT bundle. When a test needs the home screen again, it
 * builds a new AppRun instead of reusing the one from setUp. The login gate is tested both ways:
 * first as a guest, then with the login flag written straight into PrefsHelper.
 */
package com.dravevik.citizen.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import com.dravevik.citizen.AppRun;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.NvspLogin.NvspLogin;
import com.dravevik.citizen.features.home.DisclaimerActivity;
import com.dravevik.citizen.features.home.ECI_Home.ELECTION.ElectionsDetailActivity;
import com.dravevik.citizen.features.home.ECI_Home.ELECTION.PastGeneralElectionActivity;
import com.dravevik.citizen.features.home.HomeActivity;
import com.dravevik.citizen.features.home.search.AdvanceSearchActivity;
import com.dravevik.citizen.features.home.search.HowToRegistration;
import com.dravevik.citizen.features.home.temp.HomeMenuActivity;
import com.dravevik.citizen.features.voter.FormSixSplash;
import com.dravevik.citizen.features.voter.VoterCorrectionOfEntriesActivity;
import com.dravevik.citizen.features.webView.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.PrefsHelper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.menu.MenuSections;

/** Home hub and its drawer, information pages, the elections page and the past-elections popup, sharing the app. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Driver for the screen under test; tests reassign it whenever they reopen HomeActivity, so
     * after that it no longer refers to the instance setUp built.
     */
    private AppRun home;

    @Before
    public void setUp() {
        // Obtained before HomeActivity opens so the server exists when the screen starts; this
        // class never uses the returned server itself.
        AppRun.server();
        home = new AppRun().open(HomeActivity.class, null).run(1000);
    }

    @Test
    public void drawerShowsTheMenuSectionsAndStartsOnTheSearchPage() {
        ExpandableListView list = home.current().findViewById(R.id.navList);
        // The drawer has one expandable group per entry in MenuSections.menuTitles, so adding a
        // title without a group (or the reverse) fails here.
        assertEquals(MenuSections.menuTitles.length, list.getExpandableListAdapter().getGroupCount());
        // The hub opens on the electoral-roll search page, recognised by its localised title among
        // the visible texts.
        assertTrue(home.visibleTexts().contains(home.current().getString(R.string.search_in_electoral_roll)));
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        // Drawer entries are addressed as "GROUP/Item"; the group is expanded or tapped first and
        // the child second.
        home.menuItem("LEGAL/Terms of Usage").run(500);
        assertTrue(home.current() instanceof WebViewActivity);
        // Web pages receive their address inside the EXTRA_INTENT bundle under "URL"; here it is a
        // bundled asset page, not a remote one.
        assertEquals("file:///android_asset/policy/term_of_service.html",
                home.current().getIntent().getBundleExtra(Intent.EXTRA_INTENT).getString("URL"));

        // The current screen is now the web view, so a fresh home screen is opened before the next
        // drawer entry can be reached.
        home = new AppRun().open(HomeActivity.class, null).menuItem("LEGAL/Disclaimer").run(500);
        assertTrue(home.current() instanceof DisclaimerActivity);
        // the app's own disclaimer, not the turnout page's that the remote config holds
        assertTrue(home.visibleTexts().contains(home.current().getString(R.string.disclaimer_text)));

        home = new AppRun().open(HomeActivity.class, null).menuItem("VOTER EDUCATION/How to Register").run(500);
        assertTrue(home.current() instanceof HowToRegistration);
    }

    @Test
    public void electionsPageOpensItsPagesAndTheFaqSearch() {
        home.menuItem("VOTER EDUCATION/Elections").run(500);
        assertTrue(home.current() instanceof ElectionsDetailActivity);
        // The card's click starts the web view asynchronously, so the click and the run are
        // separate steps before the URL is read.
        home.view("cardViewTermsOfHouse").performClick();
        home.run(500);
        assertEquals("https://www.dravevik.gov.in/term-of-the-houses",
                home.current().getIntent().getBundleExtra(Intent.EXTRA_INTENT).getString("URL"));

        home = new AppRun().open(HomeActivity.class, null).menuItem("VOTER EDUCATION/Elections").run(500);
        // The options menu is built by hand and handed to onCreateOptionsMenu, so its items can be
        // counted and one selected directly, without an action bar.
        Menu menu = new MenuBuilder(home.current());
        home.current().onCreateOptionsMenu(menu);
        assertEquals(1, menu.size());
        assertEquals("FAQs", menu.getItem(0).getTitle().toString());
        home.current().onOptionsItemSelected(menu.getItem(0));
        home.run(500);
        assertTrue(home.current() instanceof AdvanceSearchActivity);
        // The FAQ search is opened filtered to the "election" category through the
        // AdvanceSearchActivity key.
        assertEquals("election", home.current().getIntent().getBundleExtra(Intent.EXTRA_INTENT)
                .getString(AdvanceSearchActivity.EXTRA_SEARCH_CATEGORY));
    }

    @Test
    public void pastElectionsPopupListsTheElectionsAndOpensOne() throws Exception {
        home.menuItem("ELECTIONS/Past Elections").run(500);
        // The popup is only reachable through HomeActivity's private popupWindow field, so
        // renaming that field breaks this test.
        java.lang.reflect.Field field = HomeActivity.class.getDeclaredField("popupWindow");
        field.setAccessible(true);
        ViewGroup rows = ((PopupWindow) field.get(home.current())).getContentView().findViewById(R.id.llContentMain);
        List<String> titles = new ArrayList<>();
        // Collects each row's tvFileName text in child order, so the assertion below also checks
        // the order of the rows.
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.tvFileName)).getText().toString());
        }
        assertEquals(Arrays.asList("General Election 2019", "General Election 2014", "General Election 2009",
                "Past Assembly Elections", "Past Bye-Elections"), titles);
        // Child index 1 is the second row, "General Election 2014"; tapping its title opens the
        // past general election screen.
        rows.getChildAt(1).findViewById(R.id.tvFileName).performClick();
        home.run(1000);
        assertTrue(home.current() instanceof PastGeneralElectionActivity);
    }

    @Test
    public void voterServicesAskAGuestToLogIn() {
        // No login is saved at this point, so a voter service sends the guest to the login screen
        // rather than to the form.
        home.menuItem("VOTER SERVICES/Form-6: New Voter Registration").run(500);
        assertTrue(home.current() instanceof NvspLogin);
    }

    @Test
    public void formsButtonListsTheVoterServicesBehindTheSameLoginGate() {
        home.view("btn_forms").performClick();
        home.run(500);
        assertTrue(home.current() instanceof HomeMenuActivity);
        // The expected list comes from the voter_array resource, so every form it names must be
        // visible on the menu screen.
        String[] forms = home.current().getResources().getStringArray(R.array.voter_array);
        assertTrue(home.visibleTexts().containsAll(java.util.Arrays.asList(forms)));
        AppRun.tap(home.viewWithText(forms[0]));
        home.run(500);
        assertTrue(home.current() instanceof NvspLogin);

        // Only the login flag is set, with no session behind it; this is enough for the menu to
        // open a form. Tapping forms[1] then reaches FormSixSplash with form type "form7".
        PrefsHelper.putBoolean(RuntimeEnvironment.getApplication(), "is_ngs_user_login", true);
        home = new AppRun().open(HomeMenuActivity.class, null).run(500);
        AppRun.tap(home.viewWithText(forms[1]));
        home.run(500);
        assertTrue(home.current() instanceof FormSixSplash);
        assertEquals("form7", home.current().getIntent().getBundleExtra(Intent.EXTRA_INTENT)
                .getString(VoterCorrectionOfEntriesActivity.paramFormType));
    }

    @Test
    public void shareAppOffersTheStoreLink() {
        // every group starts expanded: the first tap folds it, the second unfolds it and shares
        home.menuItem("SHARE APP").menuItem("SHARE APP");
        // Sharing starts a chooser whose EXTRA_INTENT is the ACTION_SEND intent carrying the store
        // link text.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.dravevik.citizen"));
    }
}
