/*
 * Runs a five-screen form that files a Form001 application for a voter record passed in from
 * electoral search. onCreate reads the search result from the intent and binds one holder per
 * included screen. It then fills the read-only voter details and starts a revision-year request
 * that may replace currentYear. The Next button moves the ViewFlipper on only after the current
 * holder's validate() passes. On the last screen it opens a preview popup whose confirm button
 * builds the request JSON from the holders and the first search record and posts it. Back steps
 * through the screens, and pageIndex must stay in step with the flipper because it decides whether
 * the button reads next or done.
 */
package com.dravevik.citizen.features.voter;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.Unbinder;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.ApiClient;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.ServerPakage.ConnectionHelper;
import com.dravevik.citizen.DataRepository.ServerPakage.TransliterationHelper;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.RevisionYearResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.Docs;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.Response;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.voterRegistrationEntity.ApplicationStatusResult;
import com.dravevik.citizen.DataRepository.dataaccess.FormResponseDAO;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.electoralSearch.ElectoralSearchResultsActivity;
import com.dravevik.citizen.features.home.mcc.CountdownListener;
import app.core.ApiCallback;
import app.common.ElectionPrefs;
import app.common.AppUtils;
import app.core.PrefsHelper;
import app.widgets.TitledDatePickerDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Implements CountdownListener so the countdown started for the preview popup can report its
 * start, ticks and finish back to this activity.
 */
public class VortalPortal001 extends BaseActivity implements CountdownListener {

    @BindView(R.id.ivBackward)
    ImageView ivBackward;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    /**
     * Root of an included screen. onCreate binds one holder to each root, and the Next handler
     * compares viewFlipper.getCurrentView() against these roots to choose which holder validates.
     */
    @BindView(R.id.screen1)
    View screenLayout1;
    IncludeLayoutScreen1 voterDetailsScreen;
    @BindView(R.id.screen2)
    View screenLayout2;
    IncludeLayoutScreen2 addressScreen;
    @BindView(R.id.screen3)
    View screenLayout3;
    IncludeLayoutScreen3 contactScreen;
    @BindView(R.id.screen4)
    View screenLayout4;
    IncludeLayoutScreen4 collectOptionScreen;
    @BindView(R.id.screen5)
    View screenLayout5;
    IncludeLayoutScreen5 declarationScreen;

    /**
     * One-based position of the screen on display, used only to pick the Next button label.
     * onCreate raises it from 0 to 1. If the flipper holds five screens, four successful Next
     * presses bring it to 5, which equals the child count and turns the label into done.
     */
    private int pageIndex;
    /**
     * Stays -1 until the date-of-birth field is tapped. updateDobField writes a picked date only
     * when this equals R.id.edtDOB, and nothing sets it back afterwards.
     */
    private int focusedViewId = -1;
    /**
     * Read from preferences in loadRevisionYear; submitForm reads the token again into a local of
     * the same name.
     */
    String authToken = "";
    /**
     * Shared by showDatePicker, which replaces it with a fresh instance on every call, and by
     * dateSetListener and updateDobField, which store the picked date in it and format it.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * The lambda reads the calendar field when the user confirms, so it writes into whichever
     * instance showDatePicker created last; year, month and day are overwritten, and the time of
     * day is left as it was.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = (view, year, monthOfYear, dayOfMonth) -> {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        updateDobField();
    };
    /**
     * stateCode keeps its default only when the intent carries no search records; otherwise
     * onCreate replaces it with the first record's trimmed state code, which selects the
     * transliteration language. mobileNumber stays empty unless a stored number is found.
     */
    private String stateCode = "S02", mobileNumber = "";
    /**
     * Search records from the intent. Every use reads only the first entry, so whenever the list
     * is non-null it must hold at least one element.
     */
    private List<Docs> docs;
    /**
     * The preview popup currently built; onTimerFinish dismisses it, as do its own close and
     * confirm buttons.
     */
    private PopupWindow previewPopup;
    private TextView dialogMessage;
    private HashMap<String, Object> extrasMap;
    private Response searchResponse;
    /**
     * Local store for successful submissions; created in onCreate and null-checked before each
     * save.
     */
    private FormResponseDAO formDao;
    /**
     * Set from the server response after a successful submission.
     */
    String referenceNo, applicationDate;
    /**
     * Starts as the device's current year in onCreate and becomes the server's revision year if
     * loadRevisionYear succeeds. It sets the age limit of the date picker and the year of
     * PublicationDate.
     */
    private int currentYear;

    /**
     * Created in onCreate, so it posts to the main thread. It runs the countdown runnable, and
     * cancelTimer empties it.
     */
    private Handler handler;
    private TextView timerText;
    /**
     * Replaced with a new instance each time onTimerStart runs.
     */
    private com.dravevik.citizen.utility.timer.CountdownTimer countdownTimer;
    /**
     * Releases only the activity-level bindings in onDestroy; the Unbinders returned for the
     * screen holders are not kept.
     */
    private Unbinder unbinder;
    private FirebaseAnalytics analytics;

    /**
     * Requests the revision year for the first record's state and stores it in currentYear. The
     * call is asynchronous, so until the answer arrives currentYear holds the device year set in
     * onCreate; a progress dialog covers the wait.
     */
    private void loadRevisionYear() {
        showProgressDialog();
        authToken = PrefsHelper.getString(context(), "AUTHENTICATION_TOKEN");
        // Requires docs to contain an entry; onCreate calls this only when docs is non-null.
        Call<RevisionYearResponse> call = ApiClient.getRetrofit().create(RestClient.class).getRevisionYear("application/json", getEepicHashNew(), authToken,
                "application/x-www-form-urlencoded", "" + docs.get(0).getStCode().trim());
        call.enqueue(new ApiCallback<RevisionYearResponse>(call, context()) {
            @Override
            public void onResponse(Call<RevisionYearResponse> call, retrofit2.Response<RevisionYearResponse> response) {
                hideProgressDialog();
                String error = null;
                if (response.body() != null) {
                    try {
                        // A year that does not parse as an integer is logged and ignored, and the
                        // earlier value of currentYear stays.
                        currentYear = Integer.parseInt(response.body().getYear());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                } else {
                    // With no body, the text comes from the errorMessage key of the JSON error
                    // body. A missing body, invalid JSON or a missing key falls into the catch,
                    // and no message is shown.
                    try {
                        error = new JSONObject(response.errorBody().string()).getString("errorMessage");
                        showToastMessage(error);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Submit Form
     */
    private void submitForm() {
        // Gathers every screen's input and the first record's identity fields into one JSON
        // object, wraps it with a formType, and posts it with the stored token. The preview's
        // confirm button calls this only after a network check.
        showProgressDialog();
        JSONObject requestJson = new JSONObject();
        try {
            // Gender code M, F or T for the three buttons, checked in that order, and empty when
            // none is checked.
            String strGender = "";
            if (contactScreen.radioButtonMale.isChecked()) {
                strGender = "M";
            } else if (contactScreen.radioButtonFemale.isChecked()) {
                strGender = "F";
            } else if (contactScreen.radioButtonOther.isChecked()) {
                strGender = "T";
            }
            // Collection option sent as VRC/CSC, POST or BLO, or as an empty string when no button
            // is checked.
            String strEpicCollectOption = "";
            if (collectOptionScreen.radioButtonVrcScs.isChecked()) {
                strEpicCollectOption = "VRC/CSC";
            } else if (collectOptionScreen.radioButtonPost.isChecked()) {
                strEpicCollectOption = "POST";
            } else if (collectOptionScreen.radioButtonBlo.isChecked()) {
                strEpicCollectOption = "BLO";
            }
            // AC_NO is added only when present. The record values below are concatenated with an
            // empty string, so a missing one is sent as the text null.
            if (docs.get(0).getAcNo() != null) {
                requestJson.put("AC_NO", docs.get(0).getAcNo());
            }
            requestJson.put("DIST_NO", "" + docs.get(0).getDistrictCode());
            requestJson.put("ST_CODE", "" + docs.get(0).getStCode());
            requestJson.put("Captcha", "12345");
            requestJson.put("CURR_DISTRICT_NO", docs.get(0).getDistrictCode());
            // Address inputs are sent as typed, without trimming. The English and regional
            // locality texts are sent a second time as Locality and Locality_v1.
            requestJson.put("CURR_HOUSE_NO", "" + addressScreen.edtHouseNo.getText().toString());
            requestJson.put("CURR_HOUSE_NO_V1", "" + addressScreen.edtHouseNoInRegional.getText().toString());
            requestJson.put("CURR_PIN_CODE", "" + addressScreen.edtPincode.getText().toString());
            requestJson.put("CURR_POLICE_STATION", "" + addressScreen.edtPostOffice.getText().toString());
            requestJson.put("CURR_POLICE_STATION_V1", "" + addressScreen.edtPostOfficeInRegional.getText().toString());
            requestJson.put("CURR_STATE_CODE", "" + docs.get(0).getStCode());
            requestJson.put("CURR_STREET_AREA", "" + addressScreen.edtStreetAreaLocality.getText().toString());
            requestJson.put("CURR_STREET_AREA_V1", "" + addressScreen.edtStreetAreaLocalityInRegional.getText().toString());
            requestJson.put("CURR_VILLAGE", "" + addressScreen.edtTownVillage.getText().toString());
            requestJson.put("CURR_VILLAGE_V1", "" + addressScreen.edtTownVillageInRegional.getText().toString());
            requestJson.put("Locality", "" + addressScreen.edtStreetAreaLocality.getText().toString());
            requestJson.put("Locality_v1", "" + addressScreen.edtStreetAreaLocalityInRegional.getText().toString());
            requestJson.put("IsSameAsCurrent", false);
            // The previous card number comes from the searched record, not from anything the
            // applicant typed.
            requestJson.put("PREV_EPIC_NO", "" + docs.get(0).getEpicNo().trim());
            requestJson.put("Reason_For_Applying_Duplicate", "" + contactScreen.edtReasonForApplying.getText().toString().trim());
            requestJson.put("EPIC_Collect_Option", strEpicCollectOption);
            requestJson.put("EMAIL_ID", "" + contactScreen.edtEmailId.getText().toString());
            requestJson.put("MOBILE_NO", "" + contactScreen.edtMobileNumber.getText().toString());
            requestJson.put("MOBILE_TYPE", "");
            requestJson.put("MOBILE_OWNER", "");
            // Names have every period removed, are trimmed, and have whitespace runs collapsed.
            // For example, "X.  Y. Z" becomes "X  Y Z" after the replace and "X Y Z" after the
            // collapse.
            requestJson.put("FMNAME_EN", "" + docs.get(0).getFullName().replace(".", "").trim().replaceAll("\\s+", " "));
            requestJson.put("FMNAME_V1", "" + docs.get(0).getFullNameV1().replace(".", "").trim().replaceAll("\\s+", " "));
            requestJson.put("FMNAME_V2", "");
            requestJson.put("LASTNAME_EN", "");
            requestJson.put("LASTNAME_V1", "");
            requestJson.put("LASTNAME_V2", "");
            // Relative names are only trimmed and collapsed; their periods are kept.
            requestJson.put("RLN_FMNAME_EN", "" + docs.get(0).getRlnFullName().trim().replaceAll("\\s+", " "));
            requestJson.put("RLN_FMNAME_V1", "" + docs.get(0).getRlnFullNameV1().trim().replaceAll("\\s+", " "));
            requestJson.put("RLN_LASTNAME_EN", "");
            requestJson.put("RLN_LASTNAME_V1", "");
            requestJson.put("RLN_FMNAME_V2", "");
            requestJson.put("RLN_LASTNAME_V2", "");
            requestJson.put("GENDER", strGender);
            requestJson.put("AGEON", "");
            requestJson.put("AGE_MONTHS", "");
            requestJson.put("AGE_YEARS", "");
            requestJson.put("DOB", "" + contactScreen.edtDOB.getText().toString());
            // Sent as 01/01/ followed by currentYear, so it carries the server's revision year
            // only if loadRevisionYear has already answered.
            requestJson.put("PublicationDate", "01/01/" + currentYear);
            requestJson.put("IS_SubmittedByNVSPLite", false);
            requestJson.put("IS_SubmittedByAPI", true);
            requestJson.put("REF_NO", "");
            requestJson.put("IS_OFFLINE", false);
            requestJson.put("FormType", "Form001");
            // The same current date that the preview shows in its date row.
            requestJson.put("APPLICANT_DATE", "" + AppUtils.getCurrentDate().trim());
            requestJson.put("APPLICANT_PLACE", "" + declarationScreen.edtMyPlace.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The server receives the JSON object together with a lowercase formType, while inside the
        // JSON FormType is Form001.
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("formJson", requestJson);
        parameters.put("formType", "form001");

        Log.d("alex", requestJson.toString());

        try {
            // Uses the second Retrofit client, unlike loadRevisionYear, with a token read fresh
            // from preferences.
            RestClient restClient = ApiClient.getRetrofitV2().create(RestClient.class);
            String authToken = PrefsHelper.getString(context(), "AUTHENTICATION_TOKEN");
            Call<ApplicationStatusResult> call = restClient.submitNewVoterRegistationWithToken("application/json",
                    getEepicHashNew(), authToken,
                    "application/x-www-form-urlencoded", parameters);
            call.enqueue(new ApiCallback<ApplicationStatusResult>(call, context()) {
                @Override
                public void onResponse(Call<ApplicationStatusResult> call, retrofit2.Response<ApplicationStatusResult> response) {
                    hideProgressDialog();
                    String error = null;
                    Log.d("alex", response.toString());
                    String strMessage = "";
                    // Three outcomes are possible. A successful body is saved and its reference
                    // number reported. A body without success shows the server's message. No body
                    // shows errorMessage from the error body.
                    if (response.body() != null) {
                        if (response.body().isSuccess()) {
                            // The response is stamped with the form type and today's date before
                            // it is stored, so the saved record carries both.
                            response.body().setFormType("Form001");
                            response.body().setSubmissionDate("" + AppUtils.getCurrentDate());
                            if (formDao != null)
                                formDao.saveFormResponseIntoDB(response.body());
                            applicationDate = AppUtils.getCurrentDate();
                            referenceNo = response.body().getReferenceNo();
                            // The success text fills the format string with the date first and the
                            // reference number second.
                            strMessage = String.format(getResources().getString(R.string.complaint_status_success_message), AppUtils.getCurrentDate(), response.body().getReferenceNo());
                            // The result dialog cannot be cancelled; its button clears the session
                            // and closes this activity.
                            showResultDialog(context(), true, getResources().getDrawable(R.drawable.success_icon),
                                    getResources().getString(R.string.thank_you), strMessage, getString(R.string.ok_opt), response.body(), AppUtils.getCurrentDate(), response.body().getReferenceNo());

                            // Analytics are logged only after a successful submission, and only if
                            // the instance from onCreate exists.
                            if (analytics != null){
                                Bundle bundle = new Bundle();
                                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "FORM001");
                                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Form001");
                                analytics.logEvent("form_001", bundle);
                            }
                        } else {
                            showToast("" + response.body().getMessage());
                        }
                    } else {
                        try {
                            error = new JSONObject(response.errorBody().string()).getString("errorMessage");
                            showToastMessage(error);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Show Voter Details
     */
    private void showVoterDetails() {
        // Fills the first screen's read-only labels from the first search record. Without docs,
        // every label keeps its layout text.
        if (this.docs != null) {
            voterDetailsScreen.mStateName.setText("" + docs.get(0).getState());
            voterDetailsScreen.mDistrictName.setText("" + docs.get(0).getDistrict());
            // Shows the assembly number and name joined by " - ".
            voterDetailsScreen.mAssemblyConstituency.setText(docs.get(0).getAcNo() + " - " + docs.get(0).getAcName());
            voterDetailsScreen.mParliamentaryConstituency.setText("" + docs.get(0).getPcName());
            // The regional form of the name goes on the first line and the English form on the
            // second; the relative's name below follows the same pattern with whitespace runs
            // collapsed.
            voterDetailsScreen.mVoterName.setText(docs.get(0).getFullNameV1() + "\n" + docs.get(0).getFullName());
            voterDetailsScreen.mGender.setText("" + docs.get(0).getGender());
            if (docs.get(0).getEpicNo() != null) {
                voterDetailsScreen.mEpicNo.setText("" + docs.get(0).getEpicNo().trim());
            }
            voterDetailsScreen.mFatherHusbandname.setText(docs.get(0).getRlnFullNameV1().replaceAll("\\s+", " ") + "\n" + docs.get(0).getRlnFullName().replaceAll("\\s+", " "));
            voterDetailsScreen.mPartNo.setText("" + docs.get(0).getPartNo());
            voterDetailsScreen.mPartName.setText("" + docs.get(0).getPartName());
            voterDetailsScreen.mSerialNo.setText("" + docs.get(0).getSlnoInpart());
            voterDetailsScreen.mPollingStation.setText("" + docs.get(0).getPsName());
            // Fixed text, not read from the record.
            voterDetailsScreen.mPollingDate.setText("No election scheduled currently");
            voterDetailsScreen.mLastUpdatedOn.setText("" + docs.get(0).getLastUpdate());
            // Docs holds a single date of birth (dob); both checks below read it.
            if (docs.get(0).getDob() != null && !docs.get(0).getDob().isEmpty()) {
                voterDetailsScreen.mDOB.setText("" + docs.get(0).getDob());
            }
            if (docs.get(0).getDob() != null && !docs.get(0).getDob().equals("")) {
                voterDetailsScreen.mDOB.setText("" + docs.get(0).getDob());
            }

            // The map card and its label appear only when the first coordinate is present and
            // above zero. A null or non-positive value hides both, along with mineDocuments, which
            // the visible branch leaves as it is.
            if (docs.get(0).getPsLatLong0Coordinate() != null && docs.get(0).getPsLatLong0Coordinate() > 0) {
                voterDetailsScreen.cardViewLocateOnMap.setVisibility(View.VISIBLE);
                voterDetailsScreen.tvLocateOnMap.setVisibility(View.VISIBLE);
            } else {
                voterDetailsScreen.cardViewLocateOnMap.setVisibility(View.GONE);
                voterDetailsScreen.tvLocateOnMap.setVisibility(View.GONE);
                voterDetailsScreen.mineDocuments.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Go To Previous Page
     */
    private void goToPreviousPage() {
        // Lowers pageIndex by one for any displayed child from 1 to 5; its only caller already
        // ensures the child is above 0. It must run before showPrevious, because it reads the
        // child still on screen. With five screens, going back from the last takes pageIndex from
        // 5 to 4, below the child count, so the label returns to next.
        if (viewFlipper.getDisplayedChild() == 1)
            pageIndex--;
        else if (viewFlipper.getDisplayedChild() == 2)
            pageIndex--;
        else if (viewFlipper.getDisplayedChild() == 3)
            pageIndex--;
        else if (viewFlipper.getDisplayedChild() == 4)
            pageIndex--;
        else if (viewFlipper.getDisplayedChild() == 5)
            pageIndex--;
        if (pageIndex < viewFlipper.getChildCount()) {
            tvNext.setText(getResources().getString(R.string.next));
        }
    }

    /**
     * Go To Next Page
     */
    private void goToNextPage() {
        // Runs once in onCreate and after each successful showNext. When pageIndex reaches the
        // flipper's child count the last screen is showing, and the label done makes the Next
        // handler open the preview instead of advancing.
        pageIndex++;
        if (viewFlipper.getChildCount() == pageIndex) {
            tvNext.setText(getResources().getString(R.string.done));
        }
    }

    /**
     * Show Date picker dialog
     *
     * @param isMaxDate
     */
    private void showDatePicker(boolean isMaxDate) {
        // Replaces the shared calendar and opens the picker on today's date. With isMaxDate, the
        // latest selectable day is the first day of the year 18 years before currentYear: for
        // currentYear Y, the limit is day 1 of Y minus 18, at the current time of day. Without it,
        // the limit is now.
        calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new TitledDatePickerDialog(context(), dateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        if (isMaxDate) {
            // Only the year of this calendar changes. minusYears(18) on that instant yields year
            // currentYear minus 18, and only that year is used below.
            Calendar calendarForYear = Calendar.getInstance();
            calendarForYear.set(Calendar.YEAR, currentYear);
            DateTime minusMinimumAge = new DateTime(calendarForYear.getTime()).minusYears(18);
            int year = minusMinimumAge.getYear();
            calendar.set(Calendar.YEAR, year);
            // Setting DAY_OF_YEAR to 1 moves to the first day of the chosen year while keeping the
            // current time of day.
            calendar.set(Calendar.DAY_OF_YEAR, 1);
            datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        } else {
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        }
        datePickerDialog.show();
    }

    /**
     * Show Form-001 Preview
     */
    private void showPreview() {
        // Builds a full-screen popup that mirrors the values submitForm will send, so the
        // applicant can check them and then confirm or close. The activity is handed to
        // ConnectionHelper.checkConnection, and the countdown callbacks of this class update
        // tvTimer and dismiss the popup when the countdown finishes.
        LayoutInflater layoutInflater = (LayoutInflater) context().getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.form_001_preview_layout, null);
        previewPopup = new PopupWindow(context());
        previewPopup.setContentView(view);
        previewPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        previewPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        previewPopup.setFocusable(true);
        previewPopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_white)));
        // Shown before its views are filled; the texts set below appear in the already open popup.
        previewPopup.showAtLocation(view, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        LinearLayout llContentMain = view.findViewById(R.id.llContentMain);
        ImageView ivClose = view.findViewById(R.id.ivClose);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        // Kept in a field so onTimerTick and onTimerStart can reach the popup's timer view. It
        // stays set after the popup closes.
        timerText = view.findViewById(R.id.tvTimer);
        tvTitle.setText(getString(R.string.form_001) + " " + getString(R.string.preview) +
                "\n\n" + getString(R.string.form_001_heading));
        TextView tvState = view.findViewById(R.id.tvState);
        TextView tvDistrict = view.findViewById(R.id.tvDistrict);
        TextView tvAcName = view.findViewById(R.id.tvACName);
        TextView tvNameOfApplicant = view.findViewById(R.id.tvNameOfApplicant);
        TextView tvNameOfApplicantInRegional = view.findViewById(R.id.tvNameOfApplicantInRegional);
        TextView tvSurnameOfApplicant = view.findViewById(R.id.tvSurnameOfApplicant);
        TextView tvSurnameOfApplicantInRegional = view.findViewById(R.id.tvSurnameOfApplicantInRegional);
        TextView tvEmailId = view.findViewById(R.id.tvEmailId);
        TextView tvMobileNumber = view.findViewById(R.id.tvMobileNumber);
        TextView tvDOB = view.findViewById(R.id.tvDOB);
        TextView tvEpicNo = view.findViewById(R.id.tvEpicNo);
        TextView tvGenderCorrected = view.findViewById(R.id.tvGenderCorrected);
        TextView tvReasonForApplyingDuplicate = view.findViewById(R.id.tvReasonForDuplicate);
        TextView tvEpicCollectOption = view.findViewById(R.id.tvEpicCollectOption);
        LinearLayout llDOB = view.findViewById(R.id.llDOB);

        // Address
        LinearLayout llAddress = view.findViewById(R.id.llAddress);
        LinearLayout llRelative = view.findViewById(R.id.llRelative);
        LinearLayout llGender = view.findViewById(R.id.llGender);
        TextView tvHouseNo = view.findViewById(R.id.tvHouseNo);
        TextView tvHouseNoInRegional = view.findViewById(R.id.tvHouseNoInRegional);
        TextView tvStreetAreaLocality = view.findViewById(R.id.tvStreetAreaLocality);
        TextView tvStreetAreaLocalityInRegional = view.findViewById(R.id.tvStreetAreaLocalityInRegional);
        TextView tvTownVillage = view.findViewById(R.id.tvTownVillage);
        TextView tvTownVillageInRegional = view.findViewById(R.id.tvTownVillageInRegional);
        TextView tvPoliceStation = view.findViewById(R.id.tvPoliceStation);
        TextView tvPoliceStationInRegional = view.findViewById(R.id.tvPoliceStationInRegional);
        TextView tvPincode = view.findViewById(R.id.tvPincode);

        TextView tvStateCurrent = view.findViewById(R.id.tvStateCurrent);
        TextView tvDistrictCurrent = view.findViewById(R.id.tvDistrictCurrent);

        TextView tvNameOfRelativeOfApplicant = view.findViewById(R.id.tvNameOfRelativeOfApplicant);
        TextView tvNameOfRelativeOfApplicantInRegional = view.findViewById(R.id.tvNameOfRelativeOfApplicantInRegional);
        TextView tvLastNameOfRelativeOfApplicant = view.findViewById(R.id.tvLastNameOfRelativeOfApplicant);
        TextView tvLastNameOfRelativeOfApplicantInRegional = view.findViewById(R.id.tvLastNameOfRelativeOfApplicantInRegional);

        TextView tvPlace = view.findViewById(R.id.tvPlace);
        TextView tvDate = view.findViewById(R.id.tvDate);

        // Without a network the popup is dismissed at once, yet the lines below still fill its
        // hidden views.
        if (AppUtils.isNetworkAvailable(context())) {
            ConnectionHelper.checkConnection(this, this);
        } else {
            showToast("" + getString(R.string.check_network));
            previewPopup.dismiss();
        }

        // Reads the first record and the screen holders directly. State, district, both names,
        // relative names and the card number are dereferenced without null checks, so the record
        // must supply them.
        tvState.setText("" + docs.get(0).getState().trim());
        tvDistrict.setText("" + docs.get(0).getDistrict().trim());
        if (docs.get(0).getAcName() != null)
            tvAcName.setText("" + docs.get(0).getAcName().trim());
        tvNameOfApplicant.setText("" + docs.get(0).getFullName().replaceAll("\\s+", " "));
        tvNameOfApplicantInRegional.setText("" + docs.get(0).getFullNameV1().replaceAll("\\s+", " "));
        tvEmailId.setText("" + contactScreen.edtEmailId.getText().toString());
        tvMobileNumber.setText(contactScreen.edtMobileNumber.getText().toString());
        tvEpicNo.setText("" + docs.get(0).getEpicNo().trim());
        llGender.setVisibility(View.VISIBLE);
        // The label follows the same order as the gender code in submitForm: Male, Female, Other,
        // or empty when no button is checked.
        tvGenderCorrected.setText("" + (contactScreen.radioButtonMale.isChecked() ? "Male" : contactScreen.radioButtonFemale.isChecked() ? "Female" : contactScreen.radioButtonOther.isChecked() ? "Other" : ""));

        llRelative.setVisibility(View.VISIBLE);
        tvNameOfRelativeOfApplicant.setText("" + docs.get(0).getRlnFullName().replaceAll("\\s+", " "));
        tvNameOfRelativeOfApplicantInRegional.setText("" + docs.get(0).getRlnFullNameV1().replaceAll("\\s+", " "));
        // Last-name rows stay blank, matching the empty LASTNAME values sent with the form.
        tvLastNameOfRelativeOfApplicant.setText("");
        tvLastNameOfRelativeOfApplicantInRegional.setText("");

        tvReasonForApplyingDuplicate.setText("" + contactScreen.edtReasonForApplying.getText().toString().trim());
        String strSelectedEpicCollectOption = "";

        // Appends the label of each checked option; with one option checked, the result is just
        // that label.
        if (collectOptionScreen.radioButtonVrcScs.isChecked()) {
            strSelectedEpicCollectOption = strSelectedEpicCollectOption.concat("" + collectOptionScreen.radioButtonVrcScs.getText());
        }
        if (collectOptionScreen.radioButtonPost.isChecked()) {
            strSelectedEpicCollectOption = strSelectedEpicCollectOption.concat("" + collectOptionScreen.radioButtonPost.getText());
        }
        if (collectOptionScreen.radioButtonBlo.isChecked()) {
            strSelectedEpicCollectOption = strSelectedEpicCollectOption.concat("" + collectOptionScreen.radioButtonBlo.getText());
        }

        tvEpicCollectOption.setText(strSelectedEpicCollectOption);
        llAddress.setVisibility(View.VISIBLE);
        tvHouseNo.setText("" + addressScreen.edtHouseNo.getText());
        tvHouseNoInRegional.setText("" + addressScreen.edtHouseNoInRegional.getText());
        tvStreetAreaLocality.setText("" + addressScreen.edtStreetAreaLocality.getText());
        tvStreetAreaLocalityInRegional.setText("" + addressScreen.edtStreetAreaLocalityInRegional.getText());
        tvTownVillage.setText("" + addressScreen.edtTownVillage.getText());
        tvTownVillageInRegional.setText("" + addressScreen.edtTownVillageInRegional.getText());
        // The post office inputs fill the police-station rows, just as submitForm sends them under
        // CURR_POLICE_STATION.
        tvPoliceStation.setText("" + addressScreen.edtPostOffice.getText());
        tvPoliceStationInRegional.setText("" + addressScreen.edtPostOfficeInRegional.getText());
        tvPincode.setText("" + addressScreen.edtPincode.getText());

        tvStateCurrent.setText("" + docs.get(0).getState().trim());
        tvDistrictCurrent.setText("" + docs.get(0).getDistrict().trim());

        tvPlace.setText("" + declarationScreen.edtMyPlace.getText().toString());
        // The same date that submitForm sends as APPLICANT_DATE.
        tvDate.setText("" + AppUtils.getCurrentDate().trim());

        /**
         * Submit Form
         */
        view.findViewById(R.id.tvDone).setOnClickListener(v -> {
            // Confirm closes the popup first, then submits only if the network is up, and stops
            // the countdown in either case.
            previewPopup.dismiss();
            if (AppUtils.isNetworkAvailable(context())) {
                submitForm();
            } else {
                showToast("" + getString(R.string.check_network));
            }
            cancelTimer();
        });

        /**
         * Close Pop Up
         */
        ivClose.setOnClickListener(v -> {
            // Closing without submitting also empties the handler, so no countdown tick or finish
            // runs afterwards.
            previewPopup.dismiss();
            cancelTimer();
        });
    }

    /**
     * Show Main result Dialog
     *
     * @param context
     * @param showSuccess
     * @param faceDrawable
     * @param header
     * @param message
     * @param buttonText
     * @param applicantResponse
     * @param applicationDate
     * @param references
     */
    private void showResultDialog(Context context, boolean showSuccess, Drawable faceDrawable,
                                  String header, String message, String buttonText,
                                  ApplicationStatusResult applicantResponse,
                                  String applicationDate, String references) {
        // Returns without showing anything when context is null or its activity is finishing.
        // context must be a BaseActivity, since it is cast both for this check and for the final
        // finish().
        if (context == null || ((BaseActivity) context).isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(context, R.style.customDialog);
        dialog.setContentView(R.layout.dialog_form_one);
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        // Not cancelable, so the button is the only way out, and that button always finishes the
        // activity.
        dialog.setCancelable(false);
        dialog.setTitle(null);

        LinearLayout llHeader = dialog.findViewById(R.id.ll_header);
        ImageView iV_Face = dialog.findViewById(R.id.iv_face);
        TextView tV_Header = dialog.findViewById(R.id.tv_header);
        dialogMessage = dialog.findViewById(R.id.tv_message);
        TextView tV_Button = dialog.findViewById(R.id.tv_button);

        // showSuccess picks a green or red header and button; the only caller passes true.
        if (showSuccess) {
            llHeader.setBackgroundColor(context.getResources().getColor(R.color.dialog_green));
            tV_Button.setBackgroundResource(R.drawable.round_green);


        } else {
            llHeader.setBackgroundColor(context.getResources().getColor(R.color.dialog_red));
            tV_Button.setBackgroundResource(R.drawable.round_red);
        }
        iV_Face.setImageDrawable(faceDrawable);
        tV_Header.setText(header);
        dialogMessage.setText(message);
        tV_Button.setText(buttonText);

        tV_Button.setOnClickListener(v -> {
            dialog.dismiss();
            ElectionPrefs.clearSession(this, "");
            ((BaseActivity) context).finish();
        });
        dialog.show();
    }

    /**
     * Puts the picked date into the DOB field
     */
    private void updateDobField() {
        // Does nothing unless the date-of-birth field was the one tapped. Day and month are padded
        // to two digits, and the month gains 1 because Calendar months start at 0; for example,
        // day 5 with month index 0 gives 05/01.
        if (focusedViewId == R.id.edtDOB) {
            contactScreen.edtDOB.setText(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))
                    + "/" + String.format("%02d", (calendar.get(Calendar.MONTH) + 1)) + "/" +
                    String.format("%02d", calendar.get(Calendar.YEAR)));
            DateTime selectedAge = new DateTime(calendar.getTime());
            Calendar calendarForYear = Calendar.getInstance();
            calendarForYear.set(Calendar.YEAR, currentYear);
            DateTime publicationAge = new DateTime(calendarForYear.getTime());
        }
    }

    public void cancelTimer() {
        // A null token removes every callback and message on the handler, which stops the
        // countdown runnable. Calling it again is harmless, and before onCreate creates the
        // handler it does nothing.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);

    }

    /**
     * Holder for the read-only voter-details screen. Its binding class fills the fields, and the
     * constructor ignores the context.
     */
    static class IncludeLayoutScreen1 {
        @BindView(R.id.tv_state)
        TextView mStateName;
        @BindView(R.id.tv_district)
        TextView mDistrictName;
        @BindView(R.id.tv_assembly_constituency)
        TextView mAssemblyConstituency;
        @BindView(R.id.tv_parliamentary_constituency)
        TextView mParliamentaryConstituency;
        @BindView(R.id.tv_name)
        TextView mVoterName;
        @BindView(R.id.tv_gender)
        TextView mGender;
        @BindView(R.id.tv_epic_no)
        TextView mEpicNo;
        @BindView(R.id.tv_father_husband_name)
        TextView mFatherHusbandname;
        @BindView(R.id.tv_serial_no)
        TextView mSerialNo;
        @BindView(R.id.tv_part_no)
        TextView mPartNo;
        @BindView(R.id.tv_part_name)
        TextView mPartName;
        @BindView(R.id.tv_polling_station)
        TextView mPollingStation;
        @BindView(R.id.tv_polling_date)
        TextView mPollingDate;
        @BindView(R.id.tv_last_updated_on)
        TextView mLastUpdatedOn;
        @BindView(R.id.tv_dob)
        TextView mDOB;
        @BindView(R.id.tvLocateOnMap)
        TextView tvLocateOnMap;
        @BindView(R.id.cardViewLocateOnMap)
        CardView cardViewLocateOnMap;
        @BindView(R.id.mineDocuments)
        ImageView mineDocuments;
        @BindView(R.id.llCaptureLayout)
        LinearLayout mCaptureLayout;
        @BindView(R.id.llCaptureLayout2)
        LinearLayout mCaptureLayout2;
        @BindView(R.id.ivVerified)
        ImageView ivVerified;

        public IncludeLayoutScreen1(Context context) {

        }

        /**
         * Nothing on this screen can be edited, so Next always passes it.
         */
        public boolean validate() {

            return true;
        }
    }

    /**
     * Holder for the address screen: English inputs whose regional twins are filled by
     * transliteration, plus the pincode.
     */
    static class IncludeLayoutScreen2 {
        @BindView(R.id.edtHouseNo)
        EditText edtHouseNo;
        @BindView(R.id.edtHouseNoInRegional)
        EditText edtHouseNoInRegional;
        @BindView(R.id.edtStreetAreaLocality)
        EditText edtStreetAreaLocality;
        @BindView(R.id.edtStreetAreaLocalityInRegional)
        EditText edtStreetAreaLocalityInRegional;
        @BindView(R.id.edtTownVillage)
        EditText edtTownVillage;
        @BindView(R.id.edtTownVillageInRegional)
        EditText edtTownVillageInRegional;
        @BindView(R.id.edtPostOffice)
        EditText edtPostOffice;
        @BindView(R.id.edtPostOfficeInRegional)
        EditText edtPostOfficeInRegional;
        @BindView(R.id.edtPincode)
        EditText edtPincode;
        /**
         * Used for strings in validate and, cast to BaseActivity, for the toasts.
         */
        private Context context;

        public IncludeLayoutScreen2(Context context) {
            this.context = context;
        }

        /**
         * Checks run in a fixed order and stop at the first failure: every field for emptiness,
         * English before regional; then the pincode length; then each field's format through
         * InputValidator. An empty English field gets an inline error and focus. An empty regional
         * field only gets a toast asking the user to tap it, because tapping fills it by
         * transliteration.
         */
        public boolean validate() {
            if (TextUtils.isEmpty(edtHouseNo.getText().toString().trim())) {
                edtHouseNo.setError(context.getString(R.string.please_enter_house_no));
                edtHouseNo.requestFocus();
                return false;
            } else if (TextUtils.isEmpty(edtHouseNoInRegional.getText().toString().trim())) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_click_on_in_regional_box));
                return false;
            } else if (TextUtils.isEmpty(edtStreetAreaLocality.getText().toString().trim())) {
                edtStreetAreaLocality.setError(context.getString(R.string.please_enter_locality));
                edtStreetAreaLocality.requestFocus();
                return false;
            } else if (TextUtils.isEmpty(edtStreetAreaLocalityInRegional.getText().toString().trim())) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_click_on_in_regional_box));
                return false;
            } else if (TextUtils.isEmpty(edtTownVillage.getText().toString().trim())) {
                edtTownVillage.setError(context.getString(R.string.please_enter_town_village));
                edtTownVillage.requestFocus();
                return false;
            } else if (TextUtils.isEmpty(edtTownVillageInRegional.getText().toString().trim())) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_click_on_in_regional_box));
                return false;
            } else if (TextUtils.isEmpty(edtPostOffice.getText().toString().trim())) {
                edtPostOffice.setError(context.getString(R.string.please_enter_police_station));
                edtPostOffice.requestFocus();
                return false;
            } else if (TextUtils.isEmpty(edtPostOfficeInRegional.getText().toString().trim())) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_click_on_in_regional_box));
                return false;
            } else if (TextUtils.isEmpty(edtPincode.getText().toString().trim())) {
                edtPincode.setError(context.getString(R.string.please_enter_pincode));
                edtPincode.requestFocus();
                return false;
            } else if (edtPincode.getText().toString().length() != 6) {
                edtPincode.setError(context.getString(R.string.please_enter_valid_pincode));
                edtPincode.requestFocus();
                return false;
            } else if (!InputValidator.isValidHouseNo(edtHouseNo.getText().toString().trim())) {
                edtHouseNo.setError(context.getString(R.string.please_enter_house_no_valid));
                edtHouseNo.requestFocus();
                return false;
            } else if (!InputValidator.isValidRegionalHouseNo(edtHouseNoInRegional.getText().toString().trim())) {
                edtHouseNoInRegional.setError(context.getString(R.string.please_click_on_in_regional_box_valid));
                edtHouseNoInRegional.requestFocus();
                return false;
            } else if (!InputValidator.isValidLocality(edtStreetAreaLocality.getText().toString().trim())) {
                edtStreetAreaLocality.setError(context.getString(R.string.please_enter_locality_valid));
                edtStreetAreaLocality.requestFocus();
                return false;
            } else if (!InputValidator.isValidRegionalLocality(edtStreetAreaLocalityInRegional.getText().toString().trim())) {
                edtStreetAreaLocalityInRegional.setError(context.getString(R.string.please_click_on_in_regional_box_valid));
                edtStreetAreaLocalityInRegional.requestFocus();
                return false;
            } else if (!InputValidator.isValidTownVillage(edtTownVillage.getText().toString().trim())) {
                edtTownVillage.setError(context.getString(R.string.please_enter_town_village_valid));
                edtTownVillage.requestFocus();
                return false;
            } else if (!InputValidator.isValidRegionalTownVillage(edtTownVillageInRegional.getText().toString().trim())) {
                edtTownVillageInRegional.setError(context.getString(R.string.please_click_on_in_regional_box_valid));
                edtTownVillageInRegional.requestFocus();
                return false;
            } else if (!InputValidator.isValidPostOffice(edtPostOffice.getText().toString().trim())) {
                edtPostOffice.setError(context.getString(R.string.please_enter_police_station_valid));
                edtPostOffice.requestFocus();
                return false;
            } else if (!InputValidator.isValidRegionalPostOffice(edtPostOfficeInRegional.getText().toString().trim())) {
                edtPostOfficeInRegional.setError(context.getString(R.string.please_click_on_in_regional_box_valid));
                edtPostOfficeInRegional.requestFocus();
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Holder for the contact screen: reason, optional email, mobile number, gender buttons and
     * date of birth.
     */
    static class IncludeLayoutScreen3 {
        @BindView(R.id.edtReasonForApplying)
        EditText edtReasonForApplying;
        @BindView(R.id.edtEmailId)
        EditText edtEmailId;
        @BindView(R.id.edtMobileNumber)
        EditText edtMobileNumber;
        @BindView(R.id.radioButtonMale)
        RadioButton radioButtonMale;
        @BindView(R.id.radioButtonFemale)
        RadioButton radioButtonFemale;
        @BindView(R.id.radioButtonOther)
        RadioButton radioButtonOther;
        @BindView(R.id.edtDOB)
        EditText edtDOB;
        private Context context;

        public IncludeLayoutScreen3(Context context) {
            this.context = context;
        }

        /**
         * Stops at the first failing check. Email is optional: an empty field passes, and only
         * non-empty text must satisfy isValidEmail. The mobile number must be non-empty, pass
         * isValidPhone and be exactly 10 characters long. No gender check is made, so with no
         * button checked submitForm sends an empty GENDER.
         */
        public boolean validate() {
            if (TextUtils.isEmpty(edtReasonForApplying.getText().toString().trim())) {
                edtReasonForApplying.setError(context.getString(R.string.please_enter_reason_for_applying));
                edtReasonForApplying.requestFocus();
                return false;
            } else if (!TextUtils.isEmpty(edtEmailId.getText().toString().trim())
                    && !AppUtils.isValidEmail(edtEmailId.getText().toString().trim())) {
                edtEmailId.setError("" + context.getString(R.string.please_enter_valid_email));
                edtEmailId.requestFocus();
                return false;
            } else if (TextUtils.isEmpty(edtMobileNumber.getText().toString().trim())) {
                edtMobileNumber.setError("" + context.getString(R.string.please_enter_mobile));
                edtMobileNumber.requestFocus();
                return false;
            } else if (!AppUtils.isValidPhone(edtMobileNumber.getText().toString().trim())) {
                edtMobileNumber.setError("" + context.getString(R.string.please_enter_valid_mobile));
                edtMobileNumber.requestFocus();
                return false;
            } else if (edtMobileNumber.getText().toString().length() != 10) {
                edtMobileNumber.setError("" + context.getString(R.string.please_enter_valid_number));
                edtMobileNumber.requestFocus();
                return false;
            } else if (TextUtils.isEmpty(edtDOB.getText().toString().trim())) {
                edtDOB.setError("" + context.getString(R.string.please_enter_dob));
                edtDOB.requestFocus();
                return false;
            } else {
                return true;
            }
        }

    }

    /**
     * Holder for the collection-option screen. validate always passes, so with no option checked
     * the preview shows an empty option and an empty value is sent.
     */
    static class IncludeLayoutScreen4 {
        @BindView(R.id.radioButtonBlo)
        RadioButton radioButtonBlo;
        @BindView(R.id.radioButtonPost)
        RadioButton radioButtonPost;
        @BindView(R.id.radioButtonVrcScs)
        RadioButton radioButtonVrcScs;

        public IncludeLayoutScreen4(Context context) {

        }

        public boolean validate() {
            return true;
        }
    }

    /**
     * Holder for the declaration screen: name, place and the current-date label.
     */
    static class IncludeLayoutScreen5 {
        @BindView(R.id.edtDate)
        TextView edtDate;
        @BindView(R.id.edtName)
        EditText edtName;
        @BindView(R.id.edtMyPlace)
        EditText edtMyPlace;
        private Context context;

        public IncludeLayoutScreen5(Context context) {
            this.context = context;
        }

        /**
         * Both emptiness checks come before either format check, so an empty place is reported
         * ahead of an invalid name.
         */
        public boolean validate() {
            if (TextUtils.isEmpty(edtName.getText().toString().trim())) {
                edtName.setError(context.getString(R.string.please_enter_name));
                edtName.requestFocus();
                return false;
            } else if (TextUtils.isEmpty(edtMyPlace.getText().toString().trim())) {
                edtMyPlace.setError(context.getString(R.string.please_enter_my_place));
                edtMyPlace.requestFocus();
                return false;
            } else if (!InputValidator.isValidName(edtName.getText().toString().trim())) {
                edtName.setError("" + context.getString(R.string.please_enter_valid_name));
                edtName.requestFocus();
                return false;
            } else if (!InputValidator.isValidPlace(edtMyPlace.getText().toString().trim())) {
                edtMyPlace.setError(context.getString(R.string.please_enter_my_place_valid));
                edtMyPlace.requestFocus();
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * When one of the four English address fields loses focus, its trimmed text is transliterated
     * into the matching regional field in the language chosen for stateCode. Gaining focus does
     * nothing, and an IOException is only logged.
     */
    @OnFocusChange({R.id.edtHouseNo, R.id.edtStreetAreaLocality, R.id.edtTownVillage, R.id.edtPostOffice})
    public void OnFocusChange(View view, boolean isFocused) {
        switch (view.getId()) {
            case R.id.edtHouseNo:
                if (!isFocused) {
                    try {
                        TransliterationHelper.transliterate(addressScreen.edtHouseNo.getText().toString().trim(), addressScreen.edtHouseNoInRegional, TransliterationHelper.getLanguageCode(stateCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtStreetAreaLocality:
                if (!isFocused) {
                    try {
                        TransliterationHelper.transliterate(addressScreen.edtStreetAreaLocality.getText().toString().trim(), addressScreen.edtStreetAreaLocalityInRegional, TransliterationHelper.getLanguageCode(stateCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtTownVillage:
                if (!isFocused) {
                    try {
                        TransliterationHelper.transliterate(addressScreen.edtTownVillage.getText().toString().trim(), addressScreen.edtTownVillageInRegional, TransliterationHelper.getLanguageCode(stateCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtPostOffice:
                if (!isFocused) {
                    try {
                        TransliterationHelper.transliterate(addressScreen.edtPostOffice.getText().toString().trim(), addressScreen.edtPostOfficeInRegional, TransliterationHelper.getLanguageCode(stateCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Handles the date field, the four regional address fields, the Next button and the back
     * arrow.
     */
    @OnClick({R.id.edtDOB, R.id.tvNext, R.id.ivBackward, R.id.edtHouseNoInRegional,
            R.id.edtStreetAreaLocalityInRegional, R.id.edtTownVillageInRegional, R.id.edtPostOfficeInRegional})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.edtDOB:
                // Marks the date field as the target so that updateDobField writes the picked
                // date. The picker allows nothing after the first day of the year 18 years before
                // currentYear.
                focusedViewId = R.id.edtDOB;
                showDatePicker(true);
                break;

            // Tapping a regional field reruns transliteration of its English twin, which is what
            // the address validation toast asks the user to do.
            case R.id.edtHouseNoInRegional:
                try {
                    TransliterationHelper.transliterate(addressScreen.edtHouseNo.getText().toString().trim(), addressScreen.edtHouseNoInRegional, TransliterationHelper.getLanguageCode(stateCode));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.edtStreetAreaLocalityInRegional:
                try {
                    TransliterationHelper.transliterate(addressScreen.edtStreetAreaLocality.getText().toString().trim(), addressScreen.edtStreetAreaLocalityInRegional, TransliterationHelper.getLanguageCode(stateCode));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.edtTownVillageInRegional:
                try {
                    TransliterationHelper.transliterate(addressScreen.edtTownVillage.getText().toString().trim(), addressScreen.edtTownVillageInRegional, TransliterationHelper.getLanguageCode(stateCode));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.edtPostOfficeInRegional:
                try {
                    TransliterationHelper.transliterate(addressScreen.edtPostOffice.getText().toString().trim(), addressScreen.edtPostOfficeInRegional, TransliterationHelper.getLanguageCode(stateCode));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.tvNext:
                // The button label, not pageIndex, decides between previewing and advancing; it
                // reads done only once goToNextPage has reached the child count.
                if (tvNext.getText().toString().equalsIgnoreCase(getResources().getString(R.string.done))) {
                    if (AppUtils.isNetworkAvailable(context())) {
                        // The preview needs a network, the last screen on display and a valid
                        // declaration. A failed validation leaves the user on that screen with the
                        // inline error.
                        if ((viewFlipper.getCurrentView() == screenLayout5) && declarationScreen.validate()) {
                            showPreview();
                        }
                    } else {
                        AppUtils.showNetworkErrorDialog(context());
                    }
                } else {
                    /**
                     * Go To Next
                     */
                    if (viewFlipper.getCurrentView() == screenLayout1 && voterDetailsScreen.validate()) {
                        viewFlipper.showNext();
                        goToNextPage();
                    } else if (viewFlipper.getCurrentView() == screenLayout2 && addressScreen.validate()) {
                        viewFlipper.showNext();
                        goToNextPage();
                    } else if (viewFlipper.getCurrentView() == screenLayout3 && contactScreen.validate()) {
                        viewFlipper.showNext();
                        goToNextPage();
                    } else if (viewFlipper.getCurrentView() == screenLayout4 && collectOptionScreen.validate()) {
                        viewFlipper.showNext();
                        goToNextPage();
                    }
                }
                break;

            case R.id.ivBackward:
                // The back arrow behaves exactly like the system back button.
                onBackPressed();
                break;
        }
    }

    /**
     * Writes each tick into the preview's timer view; ticks are ignored until a preview has been
     * built.
     */
    @Override
    public void onTimerTick(String time) {
        if (timerText != null) {
            timerText.setText("" + time);
        }
    }

    /**
     * When the countdown ends, the preview closes without submitting and the handler is emptied.
     */
    @Override
    public void onTimerFinish() {
        if (previewPopup != null) {
            previewPopup.dismiss();
        }
        cancelTimer();
    }

    /**
     * Shows the timer view and schedules a new countdown runnable on the shared handler, first run
     * 100 ms later, with timeRemaining set to 1000*60*5. Because the runnable goes through the
     * handler that cancelTimer empties, confirming, closing or destroying the activity stops it.
     */
    @Override
    public void onTimerStart() {
        if (timerText != null) {
            timerText.setVisibility(View.VISIBLE);
        }
        if (handler != null) {
            countdownTimer = new com.dravevik.citizen.utility.timer.CountdownTimer(handler, 1000 * 100, context());
            countdownTimer.setListener(this);
            handler.removeCallbacks(countdownTimer);
            countdownTimer.timeRemaining = 1000 * 60 * 5;
            handler.postDelayed(countdownTimer, 100);
        }
    }

    /**
     * On any screen after the first, goToPreviousPage runs before showPrevious so that it reads
     * the screen being left. On the first screen a confirmation dialog appears instead of leaving
     * at once.
     */
    @Override
    public void onBackPressed() {
        if (viewFlipper.getDisplayedChild() > 0) {
            goToPreviousPage();
            viewFlipper.showPrevious();
        } else {
            AppUtils.showGoBackDialog(context(), getString(R.string.are_sure_to_go_back));
        }
    }

    /**
     * Order matters here. The activity must be bound before its screen roots can be given to the
     * holders. The holders must be bound before any of their fields are set. docs must be read
     * before the name field and the voter details are filled.
     */
    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.form_zero_one);
        unbinder = ButterKnife.bind(this);
        handler = new Handler();
        analytics = FirebaseAnalytics.getInstance(this);
        formDao = new FormResponseDAO(context());
        // Fallback year until loadRevisionYear replaces it.
        currentYear = Calendar.getInstance().get(Calendar.YEAR);

        voterDetailsScreen = new IncludeLayoutScreen1(context());
        addressScreen = new IncludeLayoutScreen2(context());
        contactScreen = new IncludeLayoutScreen3(context());
        collectOptionScreen = new IncludeLayoutScreen4(context());
        declarationScreen = new IncludeLayoutScreen5(context());
        // Each holder is bound against its own screen root, so its ids are searched only within
        // that screen.
        ButterKnife.bind(voterDetailsScreen, screenLayout1);
        ButterKnife.bind(addressScreen, screenLayout2);
        ButterKnife.bind(contactScreen, screenLayout3);
        ButterKnife.bind(collectOptionScreen, screenLayout4);
        ButterKnife.bind(declarationScreen, screenLayout5);
        declarationScreen.edtDate.setText("" + AppUtils.getCurrentDate());
        // Moves pageIndex from 0 to 1 for the first screen without flipping any view.
        goToNextPage();
        Intent intent = getIntent();
        // The search screen's data arrives as a Bundle stored under Intent.EXTRA_INTENT, not as
        // direct extras.
        Bundle intentExtras = intent.getBundleExtra(Intent.EXTRA_INTENT);
        // Fetch extras
        if (intentExtras != null) {
            extrasMap = (HashMap<String, Object>) intentExtras.getSerializable(ElectoralSearchResultsActivity.paramSearchParams);
            searchResponse = (Response) intentExtras.getSerializable(ElectoralSearchResultsActivity.paramSearchResponse);
            // When the bundle exists, searchResponse is expected inside it. A non-null docs must
            // have an entry, since the first element's state code is read.
            docs = searchResponse.getDocs();
            if (docs != null)
                stateCode = docs.get(0).getStCode().trim();
        }

        /**
         * Disable Mobile Number
         */
        if (!PrefsHelper.getString(context(), "ngs_user_mobile_number").trim().isEmpty())
            mobileNumber = PrefsHelper.getString(context(), "ngs_user_mobile_number");
        // The mobile number is the stored one and cannot be edited here; when none is stored, the
        // field stays empty.
        contactScreen.edtMobileNumber.setText("" + mobileNumber);
        contactScreen.edtMobileNumber.setEnabled(false);

        /**
         * Show Applicant Name in name edit text
         */
        if (docs != null) {
            // The declaration name defaults to the voter's English name with whitespace runs
            // collapsed.
            if (docs.get(0).getFullName() != null)
                declarationScreen.edtName.setText("" + docs.get(0).getFullName().replaceAll("\\s+", " "));
        }

        /**
         * Show voter's all details in Screen1
         */
        showVoterDetails();
        List<String> stateList = new ArrayList<>();

        /**
         * Load revision year
         */
        if (AppUtils.isNetworkAvailable(context())) {
            // The revision year is requested only with both a network and search records;
            // otherwise the device year stays in use.
            if (docs != null)
                loadRevisionYear();
        } else {
            showToast(getString(R.string.check_network));
        }
    }

    /**
     * Releases the activity's bound views and empties the handler, so no countdown callback runs
     * after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        cancelTimer();
    }
}
