/*
 * Drives the account flows end to end against the server from AppRun.server(): OTP login,
 * registration, password reset, profile and EPIC checks, logout and token refresh. A flow starts
 * either from Splash through sendLoginOtp or logIn, or by opening one screen directly. It types
 * into views found by their id names and waits with until(), because replies arrive in real time.
 * OTPs are read back from the server with lastOtp, keyed by mobile number or email address. Each
 * test then checks the screen reached and the toast or dialog text. It also checks what was saved:
 * the login flag, the mobile number and the JSON session under "T_USER_INFO" in PrefsHelper, and
 * the name and EPIC in ElectionPrefs.
 */
package com.dravevik.citizen.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dravevik.citizen.AppRun;
import com.dravevik.citizen.DataRepository.Model.NvspLoginResponse;
import com.dravevik.citizen.features.NvspLogin.NewForgotPassword;
import com.dravevik.citizen.features.NvspLogin.NewNvspRegistration;
import com.dravevik.citizen.features.NvspLogin.NvspLogin;
import com.dravevik.citizen.features.NvspLogin.NvspRegistration;
import com.dravevik.citizen.features.NvspLogin.UserUpdateActivity;
import com.dravevik.citizen.features.home.HomeActivity;
import com.dravevik.citizen.features.splash.Splash;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.api.RetrofitClients;
import app.common.ElectionPrefs;
import app.core.PrefsHelper;
import in.gov.dravevik.garuda.e2.repo.TRestClient;
import stubs.server.StandInServer;

/**
 * Log in with mobile OTP, register, reset a forgotten password, profile and EPIC
 * verification, log out, token refresh, legacy registration; the OTPs are read as their
 * owner would read the SMS.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Set before each test; it hands out OTPs and can expire a user's tokens for the refresh
     * tests.
     */
    private StandInServer server;
    /**
     * Application context used for every preference read.
     */
    private Application ctx;
    /**
     * Replaced by each flow helper or test; the helpers below all act on whatever screen it
     * currently drives.
     */
    private AppRun app;

    @Before
    public void setUp() {
        server = AppRun.server();
        ctx = RuntimeEnvironment.getApplication();
    }

    /**
     * Sets the text only; no run follows, so nothing reacts until the next click or run.
     */
    private void type(String id, String text) {
        ((EditText) app.view(id)).setText(text);
    }

    /**
     * Each click gets a short 300 ms run, so synchronous reactions such as field errors can be
     * asserted straight away; network replies need until().
     */
    private void click(String id) {
        app.view(id).performClick();
        app.run(300);
    }

    /** Runs the app until {@code done} holds, for up to ten seconds of real time (replies arrive in real time). */
    private void until(java.util.function.BooleanSupplier done) {
        // The deadline is wall-clock time, and each pass gives runUntil a 500 ms slice. On timeout
        // the loop simply returns, so the caller's next assertion is what reports the failure.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            app.runUntil(500, done);
        }
    }

    /**
     * Null-safe, so an id absent from the current layout reads as not shown instead of throwing.
     */
    private boolean shown(String id) {
        View v = app.view(id);
        return v != null && v.isShown();
    }

    /**
     * Starts from Splash and waits for the login screen. It then asks for an OTP and waits until
     * the OTP field appears, which is the sign that the server accepted the number.
     */
    private void sendLoginOtp(String mobile) {
        app = new AppRun().launch(Splash.class);
        until(() -> app.current() instanceof NvspLogin);
        type("etPhone", mobile);
        click("sendOtp");
        until(() -> shown("etOtp"));
    }

    /** Logs in from the app's start as a user does, with the OTP the server sent. */
    private void logIn(String mobile) {
        sendLoginOtp(mobile);
        type("etOtp", server.lastOtp(mobile));
        click("btnLogin");
        until(() -> app.current() instanceof HomeActivity);
    }

    /**
     * Parses the JSON saved under "T_USER_INFO"; it returns null if nothing was saved, so callers
     * use it only after a login.
     */
    private NvspLoginResponse session() {
        return new Gson().fromJson(PrefsHelper.getString(ctx, "T_USER_INFO"), NvspLoginResponse.class);
    }

    @Test
    public void otpLoginStoresTheSessionAndGreetsTheUserOnHome() {
        // The EPIC and greeting name expected below are the server's data for this mobile number.
        logIn("9876500001");
        assertTrue(app.current() instanceof HomeActivity);
        assertTrue(PrefsHelper.getBoolean(ctx, "is_ngs_user_login"));
        assertEquals("9876500001", PrefsHelper.getString(ctx, "ngs_user_mobile_number"));
        assertFalse(session().getAccessToken().isEmpty());
        assertEquals("DVK1100011", ElectionPrefs.getEpicNumber(ctx));
        assertEquals("Hello, Asha Verma", ((TextView) app.view("tv_user_name")).getText().toString());
        assertEquals("LOGOUT", ((Button) app.view("btnLoginLogout")).getText().toString());
    }

    @Test
    public void wrongOtpKeepsTheUserOut() {
        sendLoginOtp("9876500001");
        String otp = server.lastOtp("9876500001");
        // Makes sure the typed code differs from the real one: if the server sent 123456, 654321
        // is typed, otherwise 123456.
        type("etOtp", otp.equals("123456") ? "654321" : "123456");
        click("btnLogin");
        // A refused login changes no screen, so there is nothing to wait for; a fixed run lets the
        // reply and the toast arrive.
        app.run(2000);
        assertTrue(app.current() instanceof NvspLogin);
        assertFalse(PrefsHelper.getBoolean(ctx, "is_ngs_user_login"));
        assertTrue(shown("sendOtp"));
        assertEquals("Invalid OTP. Please try again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newUserRegistersAndThenLogsIn() {
        sendLoginOtp("9876500001");
        click("newUser");
        until(() -> app.current() instanceof NewNvspRegistration);
        type("etPhone", "9876500077");
        click("btnOtp");
        until(() -> shown("etFName"));
        type("etFName", "Nina");
        type("etLName", "Gupta");
        type("etPin", server.lastOtp("9876500077"));
        click("btnLogin");
        until(() -> AppRun.dialog() != null);
        // The dialog is the only visible content, so its texts are exactly the message and the OK
        // label.
        assertEquals(java.util.Arrays.asList("Registration successful. Please login with your mobile number.", "OK"), app.visibleTexts());
        click("tvOK");
        until(() -> app.current() instanceof NvspLogin);
        assertTrue(app.current() instanceof NvspLogin);

        logIn("9876500077");
        assertTrue(app.current() instanceof HomeActivity);
        assertEquals("Nina Gupta", ElectionPrefs.getUserName(ctx));
    }

    @Test
    public void registeredNumberIsNotSentAnOtpToRegisterAgain() {
        // Read before the attempt: if the last OTP for the number is unchanged afterwards, the
        // test takes it that no new OTP was sent.
        String before = server.lastOtp("9876500002");
        app = new AppRun().open(NewNvspRegistration.class, null);
        type("etPhone", "9876500002");
        click("btnOtp");
        app.run(2000);
        assertEquals("This mobile number is already registered. Please login.", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.lastOtp("9876500002"));
        assertFalse(shown("etFName"));
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsOtp() {
        app = new AppRun().open(NewForgotPassword.class, null);
        type("etPhone", "9876500001");
        click("btnLogin");
        until(() -> shown("sendotpText"));
        type("sendotpText", server.lastOtp("9876500001"));
        type("edtPassword", "Secret@12");
        // On this screen, the field with this id takes the repeated password; the mismatch test
        // below types a different value here.
        type("edtMobileNumber", "Secret@12");
        click("tvNext");
        until(() -> AppRun.dialog() != null);
        assertEquals(java.util.Arrays.asList("Password changed successfully", "OK"), app.visibleTexts());
    }

    @Test
    public void resetWithMismatchedPasswordsIsNotSent() {
        app = new AppRun().open(NewForgotPassword.class, null);
        type("etPhone", "9876500001");
        click("btnLogin");
        until(() -> shown("sendotpText"));
        type("sendotpText", server.lastOtp("9876500001"));
        type("edtPassword", "Secret@12");
        type("edtMobileNumber", "Secret@13");
        click("tvNext");
        // A refused reset shows no dialog, so a fixed run is used; afterwards no dialog and a
        // still-visible tvNext show the form was not sent.
        app.run(1500);
        assertNull(AppRun.dialog());
        assertTrue(shown("tvNext"));
    }

    /** The legacy account registration asks for the SMS OTP before its form can be sent. */
    @Test
    public void legacyRegistrationIsSentOnlyAfterTheSmsOtp() {
        // The legacy screen takes the mobile number from its extras instead of a field.
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("MobileNumber", "9876500088");
        app = new AppRun().open(NvspRegistration.class, extras);
        // The same button first sends the OTP and, once etPin shows, submits it; the form's Next
        // only appears after that.
        click("btnLogin");
        until(() -> shown("etPin"));
        assertFalse(shown("tvNext"));
        type("etPin", server.lastOtp("9876500088"));
        click("btnLogin");
        until(() -> shown("tvNext"));
        type("edtEpicNo", "D3200032");
        type("edtEmailId", "nina@example.org");
        type("edtPassword", "Secret@12");
        type("edtMobileNumber", "Secret@12");
        click("tvNext");
        // The screen finishing is the sign that registration succeeded; its toast is checked after
        // it.
        until(() -> app.current().isFinishing());
        assertTrue(app.current().isFinishing());
        assertEquals("Registration successful", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void profileUpdatesOnlyAfterTheEpicIsVerified() {
        logIn("9876500002");
        click("btnSettings");
        // The profile is loaded from the server, so the wait also requires nameEdit to be filled
        // before its contents are compared.
        until(() -> app.current() instanceof UserUpdateActivity
                && ((EditText) app.view("nameEdit")).getText().length() > 0);
        assertEquals("Ravi Kumar", ((EditText) app.view("nameEdit")).getText().toString());
        assertEquals("9876500002", ((EditText) app.view("mobileEdit")).getText().toString());

        type("epicEdit", "DVK1200012");
        assertEquals("Verify", ((Button) app.view("verifyButton")).getText().toString());
        // Update before verification is refused locally, with an error on the EPIC field and no
        // confirmation dialog.
        click("updateButton");
        assertNull(AppRun.dialog());
        assertEquals("Please verify the EPIC before proceeding.", ((EditText) app.view("epicEdit")).getError().toString());

        click("verifyButton");
        // Verification is complete when the button's text turns from "Verify" to "Valid".
        until(() -> "Valid".contentEquals(((Button) app.view("verifyButton")).getText()));
        click("updateButton");
        until(() -> AppRun.dialog() != null);
        // Update asks for confirmation first; "Proceed" is what sends the change.
        app.viewWithText("Proceed").performClick();
        until(() -> app.current().isFinishing());
        assertTrue(app.current().isFinishing());
        assertTrue(PrefsHelper.getString(ctx, "T_LOGGED_USER_INFO").contains("DVK1200012"));
    }

    @Test
    public void newEmailIsTakenOnlyWithTheOtpSentToIt() {
        logIn("9876500001");
        click("btnSettings");
        until(() -> app.current() instanceof UserUpdateActivity
                && ((EditText) app.view("nameEdit")).getText().length() > 0);
        type("emailEdit", "asha.verma@example.org");
        click("getOtpButton");
        until(() -> shown("otpEdit"));
        // The OTP for an email change is keyed by the new address, not by the mobile number.
        String otp = server.lastOtp("asha.verma@example.org");

        // Same trick as for the login OTP: 000000 is typed unless that is the real code, in which
        // case 111111 is.
        type("otpEdit", otp.equals("000000") ? "111111" : "000000");
        click("updateButton");
        until(() -> AppRun.dialog() != null);
        app.viewWithText("Proceed").performClick();
        // String.valueOf keeps the check from throwing while no toast has been shown yet.
        until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Invalid OTP"));
        assertEquals("Invalid OTP. Please enter the OTP sent to your new email address.", ShadowToast.getTextOfLatestToast());
        // A refused OTP leaves the saved profile without the new address; the same screen is then
        // reused with the right OTP.
        assertFalse(PrefsHelper.getString(ctx, "T_LOGGED_USER_INFO").contains("asha.verma@example.org"));

        type("otpEdit", otp);
        click("updateButton");
        until(() -> AppRun.dialog() != null);
        app.viewWithText("Proceed").performClick();
        until(() -> app.current().isFinishing());
        assertTrue(PrefsHelper.getString(ctx, "T_LOGGED_USER_INFO").contains("asha.verma@example.org"));
    }

    @Test
    public void epicOfSomeoneElseIsNotVerified() {
        logIn("9876500002");
        click("btnSettings");
        until(() -> app.current() instanceof UserUpdateActivity
                && ((EditText) app.view("nameEdit")).getText().length() > 0);
        type("epicEdit", "DVK1300013");
        click("verifyButton");
        app.run(2000);
        assertEquals("Verify", ((Button) app.view("verifyButton")).getText().toString());
        assertEquals("Name does not match the electoral roll", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutEndsTheSessionOnTheServerAndInTheApp() throws Exception {
        logIn("9876500001");
        String token = session().getAccessToken();
        // Kept so the wait below can tell the new HomeActivity from the one logout started on.
        android.app.Activity home = app.current();
        click("btnLoginLogout");
        until(() -> app.current() instanceof HomeActivity && app.current() != home);
        assertTrue(app.current() instanceof HomeActivity);
        assertFalse(PrefsHelper.getBoolean(ctx, "is_ngs_user_login"));
        assertEquals("", PrefsHelper.getString(ctx, "ngs_user_mobile_number"));
        assertEquals("", ElectionPrefs.getUserName(ctx));
        assertEquals("LOGIN", ((Button) app.view("btnLoginLogout")).getText().toString());
        assertEquals("Hello, Guest User", ((TextView) app.view("tv_user_name")).getText().toString());
        // the server no longer takes the old token
        assertEquals(401, status("nvsp-user-management/user/profile/users", token));
    }

    /** The HTTP status the stand-in gateway answers a GET with this bearer token. */
    private int status(String path, String token) throws Exception {
        // Plain GET to the server's URL plus the gateway path, with the token as a bearer header.
        // getResponseCode returns 401 without throwing, unlike reading the body would.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                server.url() + "/gateway.dravevik.gov.in/api/" + path).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        return c.getResponseCode();
    }

    @Test
    public void expiredAccessTokenIsRefreshedAndTheCallRetried() {
        logIn("9876500001");
        String before = session().getAccessToken();
        // With false, the renewal that follows is still accepted: the changed token and the kept
        // login below show the refused call was refreshed and retried.
        server.expireLogin("9876500001", false);
        click("btnSettings");
        until(() -> app.current() instanceof UserUpdateActivity
                && ((EditText) app.view("nameEdit")).getText().length() > 0);
        assertEquals("Asha Verma", ((EditText) app.view("nameEdit")).getText().toString());
        assertFalse(app.current().isFinishing());
        assertNotEquals(before, session().getAccessToken());
        assertTrue(PrefsHelper.getBoolean(ctx, "is_ngs_user_login"));
    }

    /** On a fresh install no session is saved: a refused (401) call of a screen is answered as refused, with no renewal tried. */
    @Test
    public void refusedCallWithNoSavedSessionIsAnsweredAsRefused() throws Exception {
        app = new AppRun().launch(Splash.class);
        until(() -> app.current() instanceof NvspLogin);
        // A direct synchronous call with a bogus bearer token, made while no session is stored;
        // the 401 comes back unchanged to the caller.
        assertEquals(401, RetrofitClients.getClient(app.current()).create(TRestClient.class)
                .getUser("Bearer x", "", "").execute().code());
    }

    @Test
    public void failedRefreshLogsTheUserOut() {
        logIn("9876500001");
        // With true, the renewal is refused too, so opening settings ends in logout and a fresh
        // HomeActivity.
        server.expireLogin("9876500001", true);
        android.app.Activity home = app.current();
        click("btnSettings");
        until(() -> app.current() instanceof HomeActivity && app.current() != home);
        assertTrue(app.current() instanceof HomeActivity);
        assertFalse(PrefsHelper.getBoolean(ctx, "is_ngs_user_login"));
        assertEquals("", ElectionPrefs.getUserName(ctx));
    }
}
