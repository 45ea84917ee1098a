package com.dravevik.citizen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dravevik.citizen.DataRepository.Model.NvspLoginResponse;
import com.dravevik.citizen.DataRepository.Model.cvigilModel.LocationDetail;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.LoginSignUpResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.candidateAffidavit.AffidavitStateListResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ElectionListResponse;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.io.FileOutputStream;

import app.api.RetrofitClients;
import app.common.ElectionPrefs;
import app.core.PrefsHelper;
import in.gov.dravevik.garuda.e2.repo.TRestClient;
import in.gov.dravevik.garuda.model.userModel.TUserResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import model.UserDetails;

/**
 * Base of every screen. Extras travel as one Bundle under {@link Intent#EXTRA_INTENT}; screens read
 * it with {@code getIntent().getBundleExtra(Intent.EXTRA_INTENT)}. The keys handed out here are this
 * build's own, shared with the stand-in servers.
 */
public class BaseActivity extends AppCompatActivity implements ActivityHost, View.OnClickListener {

    static {
        System.loadLibrary("native_lib");
    }

    private static final String SVEEP_API_KEY = "sveep-standin-key";
    private static final String ECISITE_API_KEY = "ecisite-standin-key";
    private static final String EVP_API_SECURE_KEY = "evp-standin-secure-key";
    private static final String OFFICIAL_DETAIL_SECURE_KEY = "officials-standin-key";
    private static final String EEPIC_HASH_KEY = "eepic-standin-hash-key";
    private static final String ELECTION_RESULT_TOKEN_KEY = "results-standin-token";
    private static final String PS_DETAIL_SECURE_KEY = "ps-standin-secure-key";
    private static final String SEARCH_DETAIL_EPIC_KEY = "search-standin-epic-key";
    private static final String SESSION_KEY = "cvigil-standin-session";
    /** "user/password" with which the forms worker asks the forms service for a token (X-CRED). */
    private static final String FORMS_CREDENTIALS = "vha-forms/standin-forms-secret";
    /** 16 characters: the AES key of the electoral-search secure token (Encryptor). */
    private static final String TC_KEY = "SearchTokenKey16";
    /** Base64 DER of the RSA public key with which login payloads are sealed (HybridCrypto). */
    private static final String T_EXTERNAL = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAqaRdm6ob1p4gO9pTZOUyCVKuP6uWcUBAVVMRac7xHPy/9yOvz3TorwtTIkpIehkQiwxYBRqSgHLYHjByOxGq5MBGGhFY8H9NKxmQvvZCiXvWU+lUB6HPyaM98Ppi7slwLz2E8DXmnGvHZquoOn7vIf/QXeb8j08F5MZYq7QbMGPcJRee1YWizlj3O5bogKI00N/UQOSpFwjzl4Rh6F7wFVED+C3KM6gRUn5W9wpHOT4qPibLQkiCu/hks+3BsT5twEvuy9HKTQiagJoHU4U5n/JpaMQC5RRriHoq1VPqUWWs+7PCfJw81hNtMiTCaMZYV4M6BV1gIZyvlt3xEE6cgQIDAQAB";

    private ProgressDialog progressDialog;

    private native String getNativeElectionResultDate();

    /** Screens that bind clicks to themselves override this. */
    @Override
    public void onClick(View view) {
    }

    public Context context() {
        return this;
    }

    @Override
    public String getSveepAPIKEY() {
        return SVEEP_API_KEY;
    }

    @Override
    public String getECISITEAPIKEY() {
        return ECISITE_API_KEY;
    }

    public String getEvpApiSecureEci() {
        return EVP_API_SECURE_KEY;
    }

    public String getOfficialDetailSecureKey() {
        return OFFICIAL_DETAIL_SECURE_KEY;
    }

    public String getEepicHashNew() {
        return EEPIC_HASH_KEY;
    }

    public String getElectionResultTokenKey() {
        return ELECTION_RESULT_TOKEN_KEY;
    }

    public String getPSDetailSecureKEY() {
        return PS_DETAIL_SECURE_KEY;
    }

    public String getSearchDetailEpic() {
        return SEARCH_DETAIL_EPIC_KEY;
    }

    public String getSessionKey() {
        return SESSION_KEY;
    }

    public String getAuthenticationTokenCredentials() {
        return FORMS_CREDENTIALS;
    }

    /** The mobile number the user logged in with (pref "ngs_user_mobile_number"). */
    public String getLoggedInMobile() {
        return PrefsHelper.getString(this, "ngs_user_mobile_number");
    }

    /** Shows an image (e.g. an attached document) in a dialog. */
    public void showAlertDialogImage(Bitmap bitmap) {
        android.widget.ImageView imageView = new android.widget.ImageView(this);
        imageView.setImageBitmap(bitmap);
        imageView.setAdjustViewBounds(true);
        new androidx.appcompat.app.AlertDialog.Builder(this).setView(imageView)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public String getTc() {
        return TC_KEY;
    }

    public String getTExternal() {
        return T_EXTERNAL;
    }

    /** Date (yyyy-MM-dd) from which election results are shown in the app. */
    public String getElectionResultDate() {
        return getNativeElectionResultDate();
    }

    /** The logged-in session stored at login as JSON under "T_USER_INFO", or null. */
    public NvspLoginResponse getTUserDetails() {
        return new Gson().fromJson(PrefsHelper.getString(this, "T_USER_INFO"), NvspLoginResponse.class);
    }

    /** The profile stored by the profile screen under "T_LOGGED_USER_INFO", or null. */
    public UserDetails getLoggedTUserDetails() {
        return new Gson().fromJson(PrefsHelper.getString(this, "T_LOGGED_USER_INFO"), UserDetails.class);
    }

    /** The legacy login stored under "user_details", or null. */
    public LoginSignUpResponse getLoggedUserDetails() {
        return new Gson().fromJson(PrefsHelper.getString(this, "user_details"), LoginSignUpResponse.class);
    }

    /** The location details that the cVIGIL election status stored under "loc_detail", or null. */
    public LocationDetail getLocationDetails() {
        return new Gson().fromJson(PrefsHelper.getString(this, "loc_detail"), LocationDetail.class);
    }

    @Override
    public void showProgressDialog() {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.app_name));
            progressDialog.setCancelable(false);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void setUpToolbar(String title, boolean back) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(back);
            actionBar.setDisplayShowHomeEnabled(back);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showToastMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void showSnackBar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    public void showCustomToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /** Writes a diagnostic line to the log under the screen's name. */
    public void write(String line) {
        Log.i(getClass().getSimpleName(), line);
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** A touch outside the text fields under {@code view} hides the keyboard. */
    @SuppressLint("ClickableViewAccessibility")
    public void setupUI(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hideKeyboard();
                }
                return false;
            });
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setupUI(group.getChildAt(i));
            }
        }
    }

    private Intent intentFor(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtra(Intent.EXTRA_INTENT, extras);
        }
        return intent;
    }

    @Override
    public void goToActivity(Class<?> cls, Bundle extras) {
        startActivity(intentFor(cls, extras));
    }

    public void gotoActivityWithFinish(Class<?> cls, Bundle extras) {
        startActivity(intentFor(cls, extras));
        finish();
    }

    /** Starts the screen as the only one of a new task: back leaves the app. */
    public void gotoActivityWithAllFinish(Class<?> cls, Bundle extras) {
        Intent intent = intentFor(cls, extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void goToActivityWithImageTransition(Class<?> cls, Bundle extras, SimpleDraweeView draweeView) {
        String name = draweeView == null ? null : ViewCompat.getTransitionName(draweeView);
        if (name == null) {
            goToActivity(cls, extras);
            return;
        }
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, draweeView, name);
        startActivity(intentFor(cls, extras), options.toBundle());
    }

    /**
     * Shows {@code fragment} in {@code containerId}, optionally on the back stack, titled {@code subject}.
     * The back-stack entry is named by the title, which HomeActivity shows again when the user goes back.
     */
    public void setFragment(int containerId, boolean addToBackStack, Fragment fragment, String tag, String subject) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(subject != null ? subject : tag);
        }
        transaction.commitAllowingStateLoss();
        if (subject != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(subject);
        }
    }

    /** setFragment without a title. */
    public void setFragment(int containerId, boolean addToBackStack, Fragment fragment, String tag) {
        setFragment(containerId, addToBackStack, fragment, tag, null);
    }

    /** The date of a turnout reply as shown on screen. */
    public String getConvertedDate(String date) {
        return getFormattedDate(date);
    }

    public void clearFragmentsBackStack() {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /** Writes {@code bitmap} as a JPEG into the app's files and returns its path, or null. */
    public String saveImage(Bitmap bitmap) {
        File file = new File(getFilesDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** A server date (yyyy-MM-dd, optionally with a time) as dd-MM-yyyy; other text unchanged. */
    public String getFormattedDate(String date) {
        if (date == null || date.length() < 10) {
            return date;
        }
        try {
            Date parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date.substring(0, 10));
            return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }

    /** The election types of the result service, kept for the day under "result_election_types". */
    public void setElectionTypeFromResultToPref(List<ElectionListResponse.ElectionItem> electionTypes) {
        PrefsHelper.putString(this, "result_election_types", new Gson().toJson(electionTypes));
    }

    /** The states of the candidate service, kept for the day under "suvidha_states". */
    public void setStatesFromSuvidhaToPref(List<AffidavitStateListResponse.AffidavitStateItem> states) {
        PrefsHelper.putString(this, "suvidha_states", new Gson().toJson(states));
    }

    public List<AffidavitStateListResponse.AffidavitStateItem> getStatesFromSuvidha() {
        List<AffidavitStateListResponse.AffidavitStateItem> states = new Gson().fromJson(PrefsHelper.getString(this, "suvidha_states"),
                new TypeToken<List<AffidavitStateListResponse.AffidavitStateItem>>() { }.getType());
        return states == null ? new ArrayList<>() : states;
    }

    /**
     * Fetches the signed-in user's profile, caches the "self" record under "T_LOGGED_USER_INFO"
     * and takes the user's name from it; failures leave the cached values as they are.
     */
    public void callUserDetailsAPI() {
        NvspLoginResponse session = getTUserDetails();
        if (session == null) {
            return;
        }
        RetrofitClients.getClient(this).create(TRestClient.class).getUser(session.b(), session.c(), session.e())
                .enqueue(new Callback<TUserResponse>() {
                    @Override
                    public void onResponse(Call<TUserResponse> call, Response<TUserResponse> response) {
                        if (!response.isSuccessful() || response.body() == null || response.body().payload == null) {
                            return;
                        }
                        for (UserDetails user : response.body().payload) {
                            if ("self".equalsIgnoreCase(user.getRelationType())) {
                                PrefsHelper.putString(context(), "T_LOGGED_USER_INFO", new Gson().toJson(user));
                                ElectionPrefs.setUserName(context(), user.getName());
                                return;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<TUserResponse> call, Throwable t) {
                    }
                });
    }
}
