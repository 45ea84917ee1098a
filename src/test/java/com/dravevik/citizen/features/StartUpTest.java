/*
 * Launches the Splash activity under Robolectric and checks where start-up leads. A normal launch
 * should keep a device id, fill master data and flags, then open login. Either logged-in
 * preference flag should lead home. A pause and resume should still give one next screen. A
 * changed or empty remote version code should hold the splash behind a dialog, and an installed
 * package should make the app finish. remoteVersion writes an edited config into the temporary
 * folder and points stubs.dir at it, and tearDown clears that property so the edit lasts one test
 * only.
 */
package com.dravevik.citizen.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.dravevik.citizen.AppRun;
import com.dravevik.citizen.app.AppController;
import com.dravevik.citizen.features.NvspLogin.NvspLogin;
import com.dravevik.citizen.features.home.HomeActivity;
import com.dravevik.citizen.features.splash.Splash;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.core.PrefsHelper;
import app.offline.AppDatabaseHolder;

import static org.robolectric.Shadows.shadowOf;

/** Application start-up, launch (remote config, version gate, master data, routing), the root and tamper checks. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    /**
     * JUnit makes a fresh directory for each test and deletes it afterwards, so configs written by
     * remoteVersion never carry over to another test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;

    @Before
    public void setUp() {
        AppRun.server();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        System.clearProperty("stubs.dir");
    }

    /** Remote config as the stand-in serves it, with another version code. */
    private void remoteVersion(String versionCode) throws Exception {
        // Only the first "version_code_vha" entry is rewritten, whatever spacing surrounds its
        // colon and whatever quoted value it holds. Called with "1004" it becomes
        // "version_code_vha": "1004"; with "" the value becomes empty. If the key is absent, the
        // text is written back unchanged.
        String json = new String(Files.readAllBytes(Paths.get("stubs/data/remote_config.json")), StandardCharsets.UTF_8)
                .replaceFirst("\"version_code_vha\"\\s*:\\s*\"[^\"]*\"", "\"version_code_vha\": \"" + versionCode + "\"");
        // The edited file sits at data/remote_config.json under the folder root, the same relative
        // path as the file read above, since stubs.dir is set to the root and not to data.
        File data = new File(folder.getRoot(), "data");
        data.mkdirs();
        Files.write(new File(data, "remote_config.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("stubs.dir", folder.getRoot().getPath());
    }

    @Test
    public void applicationStartKeepsADeviceId() {
        assertTrue(app instanceof AppController);
        new AppRun().launch(Splash.class).run(500);
        // The id must be non-empty under "is_device_id" and equal to the static
        // AppController.deviceId, so the preference and the static field hold one value.
        assertFalse(PrefsHelper.getString(app, "is_device_id").isEmpty());
        assertEquals(PrefsHelper.getString(app, "is_device_id"), AppController.deviceId);
    }

    @Test
    public void launchStoresFlagsFillsMasterDataAndOpensLogin() {
        // The condition never holds, so the run is not cut short and the launch gets the whole
        // 8000 limit to finish its work before routing.
        AppRun run = new AppRun().launch(Splash.class).runUntil(8000, () -> false);
        assertTrue(run.current() instanceof NvspLogin);
        // Master data must give exactly three states and at least one row for state code "S01".
        assertEquals(3, AppDatabaseHolder.getInstance(app).getDatabase().offlineDao().getAllStates().size());
        assertFalse(AppDatabaseHolder.getInstance(app).getDatabase().offlineDao().getAcsByState("S01").isEmpty());
        assertTrue(PrefsHelper.getBoolean(app, "is_velfie_enable"));
        assertTrue(PrefsHelper.getBoolean(app, "IS_FILE_DOWNLOAD_TERMS_CHECK"));
    }

    @Test
    public void loggedInUserAndSkippedLoginGoHome() {
        // is_ngs_user_login is reset to false before the second launch so that only is_login_time
        // can account for the second route home.
        PrefsHelper.putBoolean(app, "is_ngs_user_login", true);
        assertTrue(new AppRun().launch(Splash.class).run(5000).current() instanceof HomeActivity);
        PrefsHelper.putBoolean(app, "is_ngs_user_login", false);
        PrefsHelper.putBoolean(app, "is_login_time", true);
        assertTrue(new AppRun().launch(Splash.class).run(5000).current() instanceof HomeActivity);
    }

    /** A splash paused and resumed during its wait still opens the next screen only once. */
    @Test
    public void splashResumedDuringItsWaitOpensTheNextScreenOnce() throws Exception {
        // Built like the launcher's own intent, with MAIN action and LAUNCHER category.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, Splash.class);
        // setup() creates, starts and resumes the splash; the extra pause and resume then happen
        // while its wait is still pending.
        Robolectric.buildActivity(Splash.class, launch).setup().pause().resume();
        // Loops for 8 s of wall time, idling the main looper 100 ms per round and sleeping 25 ms
        // so other threads can post back. At most 320 rounds run, so up to about 32 s of looper
        // time pass.
        for (long end = System.currentTimeMillis() + 8000; System.currentTimeMillis() < end; Thread.sleep(25)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The first poll must find a started activity and the second none, so exactly one start
        // was queued.
        assertNotNull(shadowOf(app).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void newerVersionStopsAtTheUpdateDialog() throws Exception {
        // The splash must stay current with a dialog whose text mentions Play Store, and no other
        // screen may start.
        remoteVersion("1004");
        AppRun run = new AppRun().launch(Splash.class).run(5000);
        assertTrue(run.current() instanceof Splash);
        assertNotNull(AppRun.dialog());
        assertTrue(String.join(" ", run.visibleTexts()).contains("Play Store"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void missingVersionStopsAtTheNetworkDialog() throws Exception {
        remoteVersion("");
        AppRun run = new AppRun().launch(Splash.class).run(5000);
        assertTrue(run.current() instanceof Splash);
        assertNotNull(AppRun.dialog());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void rootManagementAppClosesTheApp() {
        PackageInfo info = new PackageInfo();
        info.packageName = "eu.chainfire.supersu";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
        // No run follows the launch, so the splash must already be finishing right after creation.
        AppRun run = new AppRun().launch(Splash.class);
        assertTrue(run.current().isFinishing());
        // the home screen checks again on a worker thread
        AppRun home = new AppRun().open(HomeActivity.class, null);
        // Waits up to 3000 for the home screen to finish; the assertion after it fails if time ran
        // out first.
        home.runUntil(3000, () -> home.current().isFinishing());
        assertTrue(home.current().isFinishing());
    }
}
