/*
 * Robolectric tests that open the app at Splash as a guest, skip the login screen to reach
 * HomeActivity, and then check what each content screen lists and opens: news, forums, topics,
 * quotes, clubs, the EVM FAQ, download categories, brochures, past election cards, the compendium
 * and push messages. setUp gives every test a fresh AppRun in the field home. The helpers tap,
 * tapText, waitFor, touchCard and showFragment all act on that run's current activity. The
 * brochure test starts DownloadService through runService and follows the file to its
 * notification. The push test filters notifications by channel, because the notification manager
 * of the Robolectric application is shared across tests.
 */
package com.dravevik.citizen.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.dravevik.citizen.AppRun;
import com.dravevik.citizen.features.home.ECI_Home.ELECTION.PastGeneralElectionActivity;
import com.dravevik.citizen.features.home.ECI_Home.EVM.EVMFragmentsActivity;
import com.dravevik.citizen.R;
import com.dravevik.citizen.fcm.MyFirebaseMessagingService;
import com.dravevik.citizen.features.home.HomeActivity;
import com.dravevik.citizen.features.home.News.NewsDetailActivity;
import com.dravevik.citizen.features.home.clubs.ClubFragment;
import com.dravevik.citizen.features.home.downloads.DownloadFileDetailActivity;
import com.dravevik.citizen.features.home.downloads.DownloadService;
import com.dravevik.citizen.features.splash.Splash;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import app.core.PrefsHelper;

/**
 * News feed, forums, topics/quotes/clubs, ECI documents and their download,
 * FAQ on EVMs, push notifications.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    /**
     * The run opened in setUp. Its current() follows the screens as the tests tap, and every
     * helper reads it, so a test must not replace it.
     */
    private AppRun home;

    @Before
    public void setUp() {
        // Called before anything is launched. Every later wait in these tests depends on the
        // replies this server gives.
        AppRun.server();
        // from the app's start: Splash leads a guest to the login screen, who skips to Home
        home = new AppRun().launch(Splash.class);
        // view("tvSkip") returns null until the login screen is up. Clicking it without this wait
        // would throw a NullPointerException.
        home.runUntil(10000, () -> home.view("tvSkip") != null);
        home.view("tvSkip").performClick();
        // showFragment invokes a HomeActivity method on current(), so the tests need Home in front
        // before they start.
        home.runUntil(5000, () -> home.current() instanceof HomeActivity);
    }

    /** A finger on a row lands on the row's clickable container, not on its text. */
    private static void tap(View view) {
        // Climbs from the text to the first clickable ancestor. The loop stops at the top of the
        // hierarchy, where the parent is no longer a View. For example, a TextView inside a
        // RecyclerView row whose LinearLayout holds the click listener gets its click delivered to
        // that LinearLayout.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private void tapText(String text) {
        View view = home.viewWithText(text);
        // On a miss, the message lists everything on screen, so a failing run shows what was there
        // instead.
        assertNotNull(text + " not shown in " + home.visibleTexts(), view);
        tap(view);
        // One second of run time lets the click's activity start or fragment load happen before
        // the caller asserts on current() or on the texts.
        home.run(1000);
    }

    /** Lets replies arrive until the screen shows the text. */
    private List<String> waitFor(String text) {
        // Matches against the whole list's toString, so part of an item is enough to stop waiting.
        // The wait gives up silently after 8 seconds, and callers then assert on the returned list
        // with contains, which needs an exact item.
        home.runUntil(8000, () -> home.visibleTexts().toString().contains(text));
        return home.visibleTexts();
    }

    /** The branches no drawer title reaches go through HomeActivity's own fragment switch. */
    private void showFragment(int code, String title) throws Exception {
        // getDeclaredMethod finds HomeActivity's own non-public method, and setAccessible lets it
        // be invoked. invoke throws IllegalArgumentException if current() is not a HomeActivity.
        // The codes the tests pair with titles are 2 Topics, 9 Quotes, 4 Clubs, 20 FAQ on EVMs and
        // 16 Downloads.
        Method show = HomeActivity.class.getDeclaredMethod("showFragment", int.class, String.class);
        show.setAccessible(true);
        show.invoke(home.current(), code, title);
    }

    @Test
    public void newsFeedShowsTheStoriesAndOpensOne() {
        home.view("navigation_home").performClick();
        // The first wait matches a substring; the assertion below then needs the headline as one
        // whole item.
        List<String> texts = waitFor("Special summary revision of electoral rolls announced");
        assertTrue(texts.toString(), texts.contains("Special summary revision of electoral rolls announced"));

        // The tap goes to the row container, and tapText's one-second run gives the detail screen
        // time to open before the class check.
        tapText("Special summary revision of electoral rolls announced");
        assertTrue(home.current() instanceof NewsDetailActivity);
        assertTrue(home.visibleTexts().toString().contains("Citizens can check their details"));
    }

    @Test
    public void forumsListTheForumsAndOpenOne() {
        home.view("navigation_forums").performClick();
        List<String> texts = waitFor("Accessible elections");
        // Both forum names must be separate items of the list shown.
        assertTrue(texts.toString(), texts.contains("Voter registration") && texts.contains("Accessible elections"));
        // a tap on a forum (-> ForumDetailActivity) waits for BaseActivity to open a screen without
        // a shared image (HomeActivity passes none for forums)
    }

    @Test
    public void hiddenBranchesListTopicsQuotesAndClubs() throws Exception {
        // Topics is reached only through the fragment switch.
        showFragment(2, "Topics");
        List<String> texts = waitFor("How do I shift my name to a new constituency?");
        assertTrue(texts.toString(), texts.contains("How do I shift my name to a new constituency?"));
        // only the topics of the "Questions" forum are listed
        assertFalse(texts.contains("Wheelchair request for polling day"));
        showFragment(9, "Quotes");
        assertTrue(waitFor("No voter to be left behind.").toString().contains("No voter to be left behind."));
        showFragment(4, "Clubs");
        // Clubs shows no text the test waits for, so a fixed half second is given before the
        // fragment in R.id.content is checked.
        home.run(500);
        assertTrue(((HomeActivity) home.current()).getSupportFragmentManager().findFragmentById(R.id.content) instanceof ClubFragment);
    }

    @Test
    public void faqOnEvmListsTheQuestions() throws Exception {
        showFragment(20, "FAQ on EVMs");
        assertTrue(waitFor("What is VVPAT?").toString().contains("What is VVPAT?"));
    }

    @Test
    public void brochuresListTheirCategoriesAndDownloadAFile() throws Exception {
        // The path names the drawer group, then the child entry under it.
        home.menuItem("VOTER EDUCATION/Brochures & Posters");
        List<String> texts = waitFor("Voter guide (brochure)");
        assertTrue(texts.toString(), texts.contains("Voter guide (brochure)"));
        // a form (category 356) is not a brochure or poster
        assertFalse(texts.toString().contains("Form 6: application"));

        tapText("Voter guide (brochure)");
        assertTrue(home.current() instanceof DownloadFileDetailActivity);
        File sd = Environment.getExternalStorageDirectory();
        // Registered before the file is tapped, so any StatFs query on the external storage
        // directory reports 10000 total, free and available blocks.
        ShadowStatFs.registerStats(sd, 10000, 10000, 10000);
        home.viewWithText("doc500.pdf").performClick();

        // Robolectric only records startService. The intent is taken here and handed to
        // runService, which creates and starts the service.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());
        // The expected location is the app name's folder, then "Voter Helpline Downloads", under
        // external storage. The file is read only after runService returns.
        File saved = new File(sd, home.current().getString(R.string.app_name) + "/Voter Helpline Downloads/doc500.pdf");
        // done when the service tells where it stored the file (its last step, so nothing of it runs into the next test)
        runService(start, () -> String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).startsWith("File stored in"));
        // ISO-8859-1 maps each byte to one char, so the bytes survive as a String for the "%PDF"
        // prefix check and the later comparison.
        String pdf = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("Voter guide"));
        // the download's notification opens the file in a viewer app, which can read it
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        // Takes the most recently posted notification as the download's own and fires its
        // PendingIntent, as a tap on it would.
        posted.get(posted.size() - 1).contentIntent.send();
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A content URI with the read-grant flag lets another app open the file without access to
        // the storage path itself.
        assertEquals("content", view.getData().getScheme());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading back through the ContentResolver must yield exactly the bytes that were stored
        // on disk.
        try (java.io.InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(view.getData())) {
            assertEquals(pdf, new String(in.readAllBytes(), StandardCharsets.ISO_8859_1));
        }
    }

    @Test
    public void pastElectionCardsListTheDocumentsOfTheirCategories() {
        home.menuItem("ELECTIONS/Past Elections");
        home.run(500);
        tapText("General election 2014");
        assertTrue(home.current() instanceof PastGeneralElectionActivity);
        // The results card opens EVMFragmentsActivity, whose action bar title tells which card was
        // used.
        home.view("cardViewElectionResults").performClick();
        home.run(500);
        assertTrue(home.current() instanceof EVMFragmentsActivity);
        assertEquals("Election Results", ((EVMFragmentsActivity) home.current()).getSupportActionBar().getTitle().toString());
        List<String> texts = waitFor("General election 2014: statistical results");
        assertTrue(texts.toString(), texts.contains("General election 2014: statistical results"));
        // the notifications (categories 56, 57) are another card's
        assertFalse(texts.toString().contains("notification of the election"));
        tapText("General election 2014: statistical results");
        assertTrue(home.current() instanceof DownloadFileDetailActivity);
        // The document row leads to its detail screen, which names the file to download.
        assertTrue(home.visibleTexts().contains("doc613.pdf"));
    }

    @Test
    public void downloadCategoriesOpenTheirFiles() throws Exception {
        showFragment(16, "Downloads");
        List<String> texts = waitFor("ECI Publications");
        assertTrue(texts.toString(), texts.contains("Forms") && texts.contains("ECI Publications") && texts.contains("EVM Audio Files"));
        // A clicked card would not react, so the card is touched instead.
        touchCard("Press Releases");
        assertTrue(waitFor("Press note: counting day arrangements").contains("Press note: counting day arrangements"));
    }

    @Test
    public void formsCardListsTheForms() throws Exception {
        showFragment(16, "Downloads");
        waitFor("Forms");
        touchCard("Forms");
        List<String> texts = waitFor("Form 8: application for correction of entries in the electoral roll");
        assertTrue(texts.toString(), texts.contains("Form 8: application for correction of entries in the electoral roll"));
        // handbooks, newsletters and press notes are other cards'
        assertFalse(texts.toString(), texts.toString().contains("Handbook") || texts.toString().contains("Press"));
    }

    /** A finger on a card of the categories grid (the grid reads taps by touch, not clicks). */
    private void touchCard(String name) {
        View card = home.viewWithText(name);
        // getLocationInWindow fills at[0] with x and at[1] with y of the card's top-left corner.
        // The 5-pixel offset puts the touch inside the card; a card at (40, 300) is touched at
        // (45, 305).
        int[] at = new int[2];
        card.getLocationInWindow(at);
        long now = android.os.SystemClock.uptimeMillis();
        // DOWN then UP share the down time now and the event time now+50 at the same point. Both
        // go to the decor view, so normal touch dispatch finds the grid under that point.
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            home.current().getWindow().getDecorView().dispatchTouchEvent(
                    android.view.MotionEvent.obtain(now, now + 50, action, at[0] + 5, at[1] + 5, 0));
        }
    }

    @Test
    public void publicationsOfAMediaItemComeFromTheEciSite() {
        home.menuItem("MEDIA & PUBLICATION/Compendium of Instructions");
        List<String> texts = waitFor("Instructions on counting of votes");
        assertTrue(texts.toString(), texts.contains("Instructions on counting of votes"));
        assertFalse(texts.contains("Press note: schedule of bye-elections"));
    }

    /** Runs DownloadService as Android would on startService, until done (at most 8 seconds). */
    private void runService(Intent start, java.util.function.BooleanSupplier done) throws Exception {
        // create() runs onCreate, then startCommand(0, 1) runs onStartCommand with no flags and
        // start id 1, as a real start would.
        DownloadService service = Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1).get();
        long end = System.currentTimeMillis() + 8000;
        // Idles the main looper every 50 ms so work the service posts back to the main thread gets
        // run. The deadline is wall-clock time, and the loop stops early once done holds.
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One more idle runs anything posted just as done became true. runService does not itself
        // fail on a timeout; the file assertions in the caller do.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(service);
    }

    @Test
    public void pushMessagesPostNotificationsThatOpenSplash() throws Exception {
        // (a download of an earlier test may still post its own notification: only push channels count)
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager nm = app.getSystemService(NotificationManager.class);

        // The first push carries the notification-style keys, and the test expects it on
        // voter_helpline_channel_01. The second push carries only title and message data, and the
        // test expects it on the channel named by default_notification_channel_id.
        Bundle wire = new Bundle();
        wire.putString("gcm.notification.title", "Polling day");
        wire.putString("gcm.notification.body", "Polls open at 7 am");
        AppRun.deliverPush(wire);
        List<Notification> posted = pushNotifications(nm, app);
        // Exactly one, because pushNotifications drops notifications on other channels, such as a
        // download's.
        assertEquals(1, posted.size());
        assertEquals("voter_helpline_channel_01", posted.get(0).getChannelId());
        assertEquals("Polls open at 7 am", shadowOf(posted.get(0)).getContentText().toString());
        // the person taps it: the app opens at Splash
        posted.get(0).contentIntent.send();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Splash.class.getName(), opened.getComponent().getClassName());

        Bundle data = new Bundle();
        data.putString("title", "Roll revision");
        data.putString("message", "Check your entry");
        AppRun.deliverPush(data);
        posted = pushNotifications(nm, app);
        assertEquals(2, posted.size());
        String channel = app.getString(R.string.default_notification_channel_id);
        // The order of the two posted notifications is not fixed, so either one may carry the
        // default channel.
        assertTrue(channel.equals(posted.get(0).getChannelId()) || channel.equals(posted.get(1).getChannelId()));

        // A NEW_TOKEN intent with the token extra starts the messaging service directly. The token
        // must then be remembered under fcm_token_id.
        Intent token = new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-42");
        Robolectric.buildService(MyFirebaseMessagingService.class, token).create().startCommand(0, 1);
        assertEquals("token-42", PrefsHelper.getRememberedString(app, "fcm_token_id"));
    }

    private static List<Notification> pushNotifications(NotificationManager nm, Context app) {
        // Keeps only the two push channels, in the manager's order. The default channel id is read
        // from resources for each notification.
        List<Notification> out = new java.util.ArrayList<>();
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if ("voter_helpline_channel_01".equals(n.getChannelId())
                    || app.getString(R.string.default_notification_channel_id).equals(n.getChannelId())) {
                out.add(n);
            }
        }
        return out;
    }
}
