/*
 * Drives a seven-screen overseas voter registration form shown in a ViewFlipper. Each Next press
 * runs the validator of the visible screen's holder before flipping, and progressIndex with the
 * step markers tracks the position. Each screen's views sit in a static holder bound with
 * ButterKnife to its included layout; the holders carry the validation rules and, for the
 * documents screen, the Base64 images. States, districts and assemblies arrive through Retrofit
 * calls whose callbacks receive this activity, and focus loss on English fields fills their
 * regional twins by transliteration. On the last screen a preview popup shows every value, and its
 * Done button calls submitForm, which packs all fields into one JSON object and posts it with the
 * stored token.
 */
package com.dravevik.citizen.features.voter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.textfield.TextInputEditText;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.Unbinder;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.ApiClientProvider;
import com.dravevik.citizen.DataRepository.CdacAssembly;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.ServerPakage.ConnectionHelper;
import com.dravevik.citizen.DataRepository.ServerPakage.TransliterationHelper;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.CdacDistric;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.StateList;
import com.dravevik.citizen.DataRepository.dataaccess.FormResponseDAO;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.home.mcc.CountdownListener;
import app.common.AppUtils;
import com.dravevik.citizen.utility.timer.CountdownTimer;
import app.widgets.TitledDatePickerDialog;
import com.dravevik.citizen.utility.ImageUtils;
import app.core.PrefsHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.imagecache.ImageCache;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Implements CountdownListener so the CountdownTimer created in onTimerStart can report back here
 * through setListener(this). onTimerTick writes the remaining time into the preview's timer view,
 * and onTimerFinish closes the preview.
 */
public class OverseasFormActivity extends BaseActivity implements CountdownListener {

    /**
     * Holder for screen0, a class reused from NewVoterRegistrationActivity. OnClick calls its
     * validateState, onCreate sets its declaration text, and submitForm and showPreview read its
     * state, district and assembly spinners.
     */
    NewVoterRegistrationActivity.IncludeLayoutScreen0 declarationScreen;
    /**
     * Holders for screens 1 to 6 in flipper order: personal details, address, passport and visa,
     * relative, documents, and electoral roll. Each is created and bound in onCreate, and its view
     * fields stay null until then.
     */
    IncludeLayoutScreen1 personalDetailsScreen;
    IncludeLayoutScreen2 addressScreen;
    IncludeLayoutScreen3 passportVisaScreen;
    IncludeLayoutScreen4 relativeScreen;
    IncludeLayoutScreen5 documentsScreen;
    IncludeLayoutScreen6 electoralScreen;
    ArrayList<StateList> stateList;
    /**
     * Returned by binding the activity itself, and released in onDestroy. The unbinders returned
     * by the seven holder bindings are not kept.
     */
    private Unbinder unbinder;
    /**
     * Built from ApiClientProvider.getClient() in onCreate and used for the state, district and
     * assembly lookups. submitForm builds its own client from getRetrofit() instead.
     */
    private RestClient restClient;

    FormResponseDAO formResponseDao;
    FirebaseAnalytics firebaseAnalytics;
    /**
     * Created in onCreate and carries the countdown runnable. cancelSessionTimer clears everything
     * posted to it.
     */
    private Handler timerHandler;
    /**
     * Replaced by a new instance on every onTimerStart.
     */
    private CountdownTimer sessionTimer;
    private TextView timerTextView;
    @BindView(R.id.tvNext)
    TextView tvNext;
    /**
     * Counts the steps reached. onCreate's goToNextStep makes it 1 while screen 0 shows, each
     * successful Next adds one and each back step removes one, so it stays one above the displayed
     * child index. When it equals the flipper's child count, the Next button reads done.
     */
    private int progressIndex;

    /**
     * Included layout roots. OnClick compares viewFlipper.getCurrentView() against them by
     * identity to pick which holder validates, and onCreate binds each holder to one of them.
     */
    @BindView(R.id.screen0)
    View screenLayout0;
    @BindView(R.id.screen1)
    View screenLayout1;
    @BindView(R.id.screen2)
    View screenLayout2;
    @BindView(R.id.screen3)
    View screenLayout3;
    @BindView(R.id.screen4)
    View screenLayout4;
    @BindView(R.id.screen5)
    View screenLayout5;
    @BindView(R.id.screen6)
    View screenLayout6;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    /**
     * Step markers. goToNextStep darkens and goToPreviousStep lightens the marker whose number
     * matches the displayed child, for children 1 to 6.
     */
    @BindView(R.id.tvProgress1)
    TextView tvProgress1;
    @BindView(R.id.tvProgress2)
    TextView tvProgress2;
    @BindView(R.id.tvProgress3)
    TextView tvProgress3;
    @BindView(R.id.tvProgress4)
    TextView tvProgress4;
    @BindView(R.id.tvProgress5)
    TextView tvProgress5;
    @BindView(R.id.tvProgress6)
    TextView tvProgress6;
    @BindView(R.id.tvProgress7)
    TextView tvProgress7;
    /**
     * Connector bars between markers, recoloured together with the marker of the same number.
     */
    @BindView(R.id.view_1)
    View view_1;
    @BindView(R.id.view_2)
    View view_2;

    @BindView(R.id.view_3)
    View view_3;

    @BindView(R.id.view_4)
    View view_4;

    @BindView(R.id.view_5)
    View view_5;

    @BindView(R.id.view_6)
    View view_6;
    @BindView(R.id.ivBackward)
    ImageView ivBackward;
    /**
     * Holds the picked image while READ_EXTERNAL_STORAGE is being requested, so
     * onRequestPermissionsResult can resume cropping. After a successful crop it is overwritten
     * with the cropped image's URI.
     */
    private Uri pendingImageUri;
    /**
     * The last preview built by showPreview. onTimerFinish dismisses it when one exists.
     */
    private PopupWindow previewPopup;

    /**
     * View id of the date field whose picker is open. OnClick sets it before the dialog appears,
     * and updateSelectedDate reads it when a date is chosen. The initial -1 matches no field, so a
     * date set before any field was tapped writes nothing.
     */
    private int dateFieldId = -1;
    /**
     * Set to true for the photograph and false for the passport in OnClick, just before the picker
     * opens.
     */
    boolean isPhotographProof = true;
    /**
     * Absolute path of the last cropped image, set in onActivityResult.
     */
    private String imagePath = "";


    /**
     * Builds the request body from every holder and sends it. In this class it is called only from
     * the preview's Done button, after a network check. Spinner items are cast to StateList,
     * CdacDistric or CdacAssembly, which needs those spinners to hold loaded items rather than
     * prompts wherever there is no instanceof guard.
     */
    private void submitForm() {

        // The progress dialog is not closed in this method. The enqueued FormSubmitCallback is
        // handed this activity.
        showProgressDialog();
        JSONObject formJson = new JSONObject();
        try {
            // Gender is reduced to one letter, and GENDER is sent as an empty string when no radio
            // button is checked. showPreview shows full words instead.
            String gender = "";
            if (personalDetailsScreen.radioButtonMale.isChecked()) gender = "M";
            else if (personalDetailsScreen.radioButtonFemale.isChecked()) gender = "F";
            else if (personalDetailsScreen.radioButtonOther.isChecked()) gender = "O";
            // The absence reason is a fixed English word, or empty when none of the three radio
            // buttons is checked.
            String reason = "";
            if (addressScreen.radioButtonEmployment.isChecked())
                reason = "Employment";
            else if (addressScreen.radioButtonEducation.isChecked())
                reason = "Education";
            else if (addressScreen.radioButtonOther.isChecked()) reason = "Other";


            formJson.put("formtype", "Form6a");
            // The declaration state spinner must hold a StateList selection. The empty-string
            // prefix turns its value into text.
            formJson.put("ST_CODE", "" + ((StateList) declarationScreen.spinnerState.getSelectedItem()).getValue());
            // AC_NO is a three-way choice. An assembly with a non-null number is sent as is.
            // Otherwise 1 is sent for the state whose value equals U01 ignoring case, and 0 for
            // any other state. A prompt-only assembly spinner holds a String, so it fails the
            // instanceof test and falls through to the state check.
            if (declarationScreen.spinnerAssembly.getSelectedItem() != null &&
                    declarationScreen.spinnerAssembly.getSelectedItem() instanceof CdacAssembly &&
                    ((CdacAssembly) declarationScreen.spinnerAssembly.getSelectedItem()).getAcNo() != null)
                formJson.put("AC_NO", ((CdacAssembly) declarationScreen.spinnerAssembly.getSelectedItem()).getAcNo());
            else if (((StateList) declarationScreen.spinnerState.getSelectedItem()) != null &&
                    ((StateList) declarationScreen.spinnerState.getSelectedItem()).getValue().equalsIgnoreCase("U01"))
                formJson.put("AC_NO", 1);
            else
                formJson.put("AC_NO", 0);
            // English name fields are sent as typed, while surnames and relative last names are
            // trimmed first. The regional fields carry what OnFocusChange transliterated into
            // them.
            formJson.put("FMNAME_EN", "" + personalDetailsScreen.edtNameOfApplicant.getText().toString());
            formJson.put("FMNAME_V1", "" + personalDetailsScreen.edtNameOfApplicantInRegional.getText().toString());
            formJson.put("LASTNAME_EN", "" + personalDetailsScreen.edtSurnameOfApplicant.getText().toString().trim());
            formJson.put("LASTNAME_V1", "" + personalDetailsScreen.edtSurnameOfApplicantInRegional.getText().toString().trim());
            formJson.put("RLN_FMNAME_EN", "" + relativeScreen.edtRelativeName.getText().toString());
            formJson.put("RLN_FMNAME_V1", "" + relativeScreen.edtNameOfRelativeOfApplicantInRegional.getText().toString());
            formJson.put("RLN_LASTNAME_EN", "" + relativeScreen.edtLastNameOfRelativeOfApplicant.getText().toString().trim());
            formJson.put("RLN_LASTNAME_V1", "" + relativeScreen.edtLastNameOfRelativeOfApplicantInRegional.getText().toString().trim());
            // Only the first letter of the uppercased relation label is sent, so a label "Mother"
            // would give "M". A selection must exist, because toString is called on it.
            formJson.put("RLN_TYPE", "" + relativeScreen.spinnerRelationType.getSelectedItem().toString().toUpperCase().charAt(0));
            // Sent as the dd/MM/yyyy text that updateSelectedDate wrote.
            formJson.put("DOB", "" + personalDetailsScreen.edtDOB.getText().toString());
            formJson.put("GENDER", gender);
            formJson.put("BIRTH_VILLAGE", "" + personalDetailsScreen.etVillageTown.getText().toString().trim());
            // The birth district may be a String prompt or absent. Anything other than a
            // CdacDistric becomes an empty string instead of failing a cast.
            Object birthDistrict = personalDetailsScreen.spinnerDistrict.getSelectedItem();
            formJson.put("BIRTH_DISRTICT_NO", birthDistrict instanceof CdacDistric ? "" + ((CdacDistric) birthDistrict).getValue() : "");
            // This cast has no guard, so a StateList must be selected in the birth state spinner.
            formJson.put("BIRTH_STATE_CODE", "" + ((StateList) personalDetailsScreen.spinnerState.getSelectedItem()).getValue());
            formJson.put("MOBILE_NO", "" + personalDetailsScreen.edtMobileNumber.getText().toString());
            formJson.put("EMAIL_ID", "" + personalDetailsScreen.edtEmailId.getText().toString());
            // Home address text fields are added without the empty-string prefix, and
            // getText().toString() already yields the same String type.
            formJson.put("HOUSE_NO", addressScreen.edtHouseNo.getText().toString());
            formJson.put("HOUSE_NO_V1", "" + addressScreen.edtHouseNoInRegional.getText().toString());
            formJson.put("STREET_AREA", addressScreen.edtStreetAreaLocality.getText().toString());
            formJson.put("STREET_AREA_V1", "" + addressScreen.edtStreetAreaLocalityInRegional.getText().toString());
            formJson.put("VILLAGE", addressScreen.edtTownVillage.getText().toString());
            formJson.put("VILLAGE_V1", "" + addressScreen.edtTownVillageInRegional.getText().toString());
            formJson.put("POST_OFFICE", addressScreen.edtPostOffice.getText().toString());
            formJson.put("POST_OFFICE_V1", "" + addressScreen.edtPostOfficeInRegional.getText().toString());
            formJson.put("PIN_CODE", addressScreen.edtPincode.getText().toString());
            // Unlike the birth district, this cast has no instanceof guard, and Integer.parseInt
            // needs the district value to be a decimal integer string.
            formJson.put("DISTRICT_NO", Integer.parseInt(((CdacDistric) addressScreen.spinnerDistrict.getSelectedItem()).getValue()));
            formJson.put("PASSPORT_NO", passportVisaScreen.edtPassportNo.getText().toString());
            // Always sent as an empty string, because no screen collects an issue place.
            formJson.put("PASSPORT_ISSUE_PLACE", "");
            formJson.put("PASSPORT_ISSUE_DATE", passportVisaScreen.edtPassportDateOfIssue.getText().toString());
            formJson.put("PASSPORT_EXPIRY_DATE", passportVisaScreen.edtPassportDateOfExpiry.getText().toString());
            formJson.put("VISA_NO", passportVisaScreen.edtVisaNumber.getText().toString());
            // The visa type label is sent as displayed. validatePassportVisa has already required
            // a position above 0.
            formJson.put("VISA_TYPE", "" + passportVisaScreen.spinnerVisaType.getSelectedItem().toString());
            formJson.put("VISA_ISSUE_DATE", passportVisaScreen.edtVisaDateOfIssue.getText().toString());
            formJson.put("VISA_EXPIRY_DATE", passportVisaScreen.edtVisaDateOfExpiry.getText().toString());
            formJson.put("ABSENT_REASON", "" + reason);
            // All ABSENT_* and ABROAD_* values come from the address screen and are trimmed.
            formJson.put("ABSENT_DATE", "" + addressScreen.edtOrdinaryResidenceDate.getText().toString().trim());
            formJson.put("ABROAD_HOUSE_NO", "" + addressScreen.edtHouseNoCurrentlyResiding.getText().toString().trim());
            formJson.put("ABROAD_STREET_AREA", "" + addressScreen.edtStreetAreaLocalityCurrentlyResiding.getText().toString().trim());
            formJson.put("ABROAD_VILLAGE", "" + addressScreen.edtTownVillageCurrentlyResiding.getText().toString().trim());
            formJson.put("ABROAD_ZIP_CODE", "" + addressScreen.edtZipCodeCurrentlyResiding.getText().toString().trim());
            formJson.put("ABROAD_STATE", "" + addressScreen.edtStateCurrentlyResiding.getText().toString().trim());
            formJson.put("ABROAD_COUNTRY", "" + addressScreen.edtCountryCurrentlyResiding.getText().toString().trim());
            // Checking radioButton2 means the applicant reports an earlier roll entry, and only
            // then are the PREV_* values read from the electoral screen. PREV_AC_NO follows the
            // same three-way rule as AC_NO.
            if (electoralScreen.radioButton2.isChecked()) {
                formJson.put("PREV_EPIC_EXISTS", true);
                formJson.put("PREV_EPIC_NO", "" + electoralScreen.edtEpicNo.getText().toString().trim());
                formJson.put("PREV_STATE_CODE", "" + ((StateList) electoralScreen.spinnerState.getSelectedItem()).getValue());
                if (electoralScreen.spinnerAssembly.getSelectedItem() != null &&
                        electoralScreen.spinnerAssembly.getSelectedItem() instanceof CdacAssembly &&
                        ((CdacAssembly) electoralScreen.spinnerAssembly.getSelectedItem()).getAcNo() != null)
                    formJson.put("PREV_AC_NO", ((CdacAssembly) electoralScreen.spinnerAssembly.getSelectedItem()).getAcNo());
                else if (((StateList) electoralScreen.spinnerState.getSelectedItem()) != null &&
                        ((StateList) electoralScreen.spinnerState.getSelectedItem()).getValue().equalsIgnoreCase("U01"))
                    formJson.put("PREV_AC_NO", 1);
                else
                    formJson.put("PREV_AC_NO", 0);
                formJson.put("PREV_PLACE", "" + electoralScreen.edtPreviousPlace.getText().toString().trim());
                formJson.put("PREV_EPIC_ISSUE_DATE", "" + electoralScreen.edtEpicIssueDate.getText().toString().trim());
            } else {
                // With no earlier entry, every PREV_* key is still sent as false, an empty string
                // or 0, so the body always has the same set of keys.
                formJson.put("PREV_EPIC_EXISTS", false);
                formJson.put("PREV_EPIC_NO", "");
                formJson.put("PREV_STATE_CODE", "");
                formJson.put("PREV_AC_NO", 0);
                formJson.put("PREV_PLACE", "");
                formJson.put("PREV_EPIC_ISSUE_DATE", "");
            }
            // APPLICANT_DATE holds the current date prefilled in onCreate unless the user edited
            // it.
            formJson.put("APPLICANT_PLACE", "" + electoralScreen.edtMyPlace.getText().toString().trim());
            formJson.put("APPLICANT_DATE", "" + electoralScreen.edtDate.getText().toString().trim());
            // These are the Base64 strings produced by handleProofImage. The Next button only
            // leaves the documents screen once validateDocuments finds both non-blank.
            formJson.put("APPLICANT_PHOTO_string", "" + documentsScreen.photographBase64);
            formJson.put("applicant_passport_string", "" + documentsScreen.passportProofBase64);

        } catch (JSONException e) {
            // A JSONException stops filling at the failing key, but the partly filled object is
            // still submitted below.
            e.printStackTrace();
        }

        // The body is a map holding the JSON object under formJson plus the type name. The call
        // receives this map, not the Gson string.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("formJson", formJson);
        params.put("formType", "form6a");

        Gson gson = new Gson();
        String object = gson.toJson(params);

        // The Gson rendering of the map is only printed to standard output.
        System.out.println(object);

        try {
            // The call uses a client from getRetrofit() and the token stored in preferences under
            // AUTHENTICATION_TOKEN. The callback receives the JSON object as well as the call.
            Call call = ApiClientProvider.getRetrofit().create(RestClient.class).submitNewVoterRegistationWithToken(PrefsHelper.getString(context(), "AUTHENTICATION_TOKEN"), params);
            call.enqueue(new FormSubmitCallback(this, call, context(), formJson));
        } catch (Exception e) {
            // An exception while building or enqueuing the call is printed, and the form is not
            // sent.
            e.printStackTrace();
        }

    }

    /**
     * Fetches the state list and is called from onCreate only when a network is available.
     */
    private void loadStates() {
        showProgressDialog();
        // Uses the restClient field, so onCreate must create it before this runs.
        Call call = restClient.getAllStatesList();
        call.enqueue(new StateListCallback(this, call, context()));
    }

    /**
     * Must run before viewFlipper.showPrevious, because it reads the displayed child to know which
     * marker to reset. Leaving child 3, for example, returns tvProgress3 and view_3 to the light
     * style and lowers progressIndex by one. At child 0 no branch matches, but onBackPressed only
     * calls this when the displayed child is above 0.
     */
    private void goToPreviousStep() {
        if (viewFlipper.getDisplayedChild() == 1) {
            tvProgress1.setBackgroundResource(R.drawable.round_shape);
            view_1.setBackgroundResource(R.color.drak_shadow_color);
            progressIndex--;
        } else if (viewFlipper.getDisplayedChild() == 2) {
            tvProgress2.setBackgroundResource(R.drawable.round_shape);
            view_2.setBackgroundResource(R.color.drak_shadow_color);
            progressIndex--;
        } else if (viewFlipper.getDisplayedChild() == 3) {
            tvProgress3.setBackgroundResource(R.drawable.round_shape);
            view_3.setBackgroundResource(R.color.drak_shadow_color);
            progressIndex--;
        } else if (viewFlipper.getDisplayedChild() == 4) {
            tvProgress4.setBackgroundResource(R.drawable.round_shape);
            view_4.setBackgroundResource(R.color.drak_shadow_color);
            progressIndex--;
        } else if (viewFlipper.getDisplayedChild() == 5) {
            tvProgress5.setBackgroundResource(R.drawable.round_shape);
            view_5.setBackgroundResource(R.color.drak_shadow_color);
            progressIndex--;
        } else if (viewFlipper.getDisplayedChild() == 6) {
            tvProgress6.setBackgroundResource(R.drawable.round_shape);
            view_6.setBackgroundResource(R.color.drak_shadow_color);
            progressIndex--;
        }
        // Once the counter is below the child count, the button label goes back from done to next,
        // and OnClick checks that label text.
        if (progressIndex < viewFlipper.getChildCount()) {
            tvNext.setText(getResources().getString(R.string.next));
        }
    }

    /**
     * Runs after viewFlipper.showNext, so the displayed child is the screen just entered and its
     * marker and bar turn dark. With seven children, Next on screen 5 shows child 6, darkens
     * tvProgress6 and view_6, and raises progressIndex from 6 to 7. That equals the child count,
     * so the button reads done.
     */
    private void goToNextStep() {
        if (viewFlipper.getDisplayedChild() == 1) {
            tvProgress1.setBackgroundResource(R.drawable.round_shape_dark);
            view_1.setBackgroundResource(R.color.pink_shadow_color_with_alpha);
        } else if (viewFlipper.getDisplayedChild() == 2) {
            tvProgress2.setBackgroundResource(R.drawable.round_shape_dark);
            view_2.setBackgroundResource(R.color.pink_shadow_color_with_alpha);
        } else if (viewFlipper.getDisplayedChild() == 3) {
            tvProgress3.setBackgroundResource(R.drawable.round_shape_dark);
            view_3.setBackgroundResource(R.color.pink_shadow_color_with_alpha);
        } else if (viewFlipper.getDisplayedChild() == 4) {
            tvProgress4.setBackgroundResource(R.drawable.round_shape_dark);
            view_4.setBackgroundResource(R.color.pink_shadow_color_with_alpha);
        } else if (viewFlipper.getDisplayedChild() == 5) {
            tvProgress5.setBackgroundResource(R.drawable.round_shape_dark);
            view_5.setBackgroundResource(R.color.pink_shadow_color_with_alpha);
        } else if (viewFlipper.getDisplayedChild() == 6) {
            tvProgress6.setBackgroundResource(R.drawable.round_shape_dark);
            view_6.setBackgroundResource(R.color.pink_shadow_color_with_alpha);
        }
        // The counter rises even when no branch matched, as in onCreate while child 0 is
        // displayed.
        progressIndex++;
        if (viewFlipper.getChildCount() == progressIndex) {
            tvNext.setText(getResources().getString(R.string.done));
        }
    }

    /**
     * Wires the four state spinners and two district spinners to listener classes that each
     * receive this activity. The birth and current-address district spinners get no listener here.
     * Called at the end of onCreate, after every holder is bound.
     */
    private void setSpinnerListeners() {

        declarationScreen.spinnerState.setOnItemSelectedListener(new DeclarationStateSelectedListener(this));
        personalDetailsScreen.spinnerState.setOnItemSelectedListener(new BirthStateSelectedListener(this));
        addressScreen.spinnerState.setOnItemSelectedListener(new CurrentAddressStateSelectedListener(this));
        electoralScreen.spinnerState.setOnItemSelectedListener(new PreviousStateSelectedListener(this));
        declarationScreen.spinnerDistrict.setOnItemSelectedListener(new DeclarationDistrictSelectedListener(this));
        electoralScreen.spinnerDistrict.setOnItemSelectedListener(new PreviousDistrictSelectedListener(this));
    }

    /**
     * Opens an open-ended picker on today, used for the passport and visa expiry dates, which may
     * lie in the future. It replaces the shared calendar, which dateSetListener later fills with
     * the chosen day.
     */
    private void showDatePicker() {
        calendar = Calendar.getInstance();
        new TitledDatePickerDialog(context(), dateSetListener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Passed to TransliterationHelper.getScheme on every focus-loss transliteration in
     * OnFocusChange.
     */
    String transliterationScheme = "S02";
    /**
     * Request code for READ_EXTERNAL_STORAGE, matched in onRequestPermissionsResult. The camera
     * request uses 2011 instead.
     */
    private static final int PERMISSIONS_REQUEST_READ_STORAGE = 201;

    /**
     * Builds a full-screen popup from form_6a_preview_layout, copies the values of all seven
     * screens into it, and wires its two buttons. It is reached only from Next on the last screen
     * after validateElectoralDetails passes. The popup's tvTimer view becomes timerTextView for
     * the countdown callbacks.
     */
    private void showPreview() {
        LayoutInflater layoutInflater
                = (LayoutInflater) context().getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.form_6a_preview_layout, null);
        previewPopup = new PopupWindow(context());
        previewPopup.setContentView(popupView);
        previewPopup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        previewPopup.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // Focusable, so the popup takes touches and key input away from the form underneath while
        // it is open.
        previewPopup.setFocusable(true);
        Drawable backgroundDrawable = new ColorDrawable(getResources().getColor(R.color.transparent_white));
        previewPopup.setBackgroundDrawable(backgroundDrawable);
        previewPopup.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        LinearLayout llContentMain = popupView.findViewById(R.id.llContentMain);
        ImageView ivClose = popupView.findViewById(R.id.ivClose);
        TextView tvTitle = popupView.findViewById(R.id.tvTitle);
        // timerTextView exists only while a preview popup has been built. onTimerStart and
        // onTimerTick both check it for null for that reason.
        timerTextView = popupView.findViewById(R.id.tvTimer);
        // The title joins three string resources: the form name and the preview word on one line,
        // and the registration title on the next.
        tvTitle.setText(getString(R.string.form_6a) + " " + getString(R.string.preview) + "\n" + getString(R.string.overseas_voter_registration));

        TextView tvState = popupView.findViewById(R.id.tvState);
        TextView tvDistrict = popupView.findViewById(R.id.tvDistrict);
        TextView tvACName = popupView.findViewById(R.id.tvACName);
        TextView tvNameOfApplicant = popupView.findViewById(R.id.tvNameOfApplicant);
        TextView tvNameOfApplicantInRegional = popupView.findViewById(R.id.tvNameOfApplicantInRegional);
        TextView tvSurnameOfApplicant = popupView.findViewById(R.id.tvSurnameOfApplicant);
        TextView tvSurnameOfApplicantInRegional = popupView.findViewById(R.id.tvSurnameOfApplicantInRegional);
        TextView tvEmailId = popupView.findViewById(R.id.tvEmailId);
        TextView tvMobileNumber = popupView.findViewById(R.id.tvMobileNumber);
        TextView tvDOB = popupView.findViewById(R.id.tvDOB);
        TextView tvGenderCorrected = popupView.findViewById(R.id.tvGenderCorrected);
        LinearLayout llDOB = popupView.findViewById(R.id.llDOB);
        LinearLayout llAddress = popupView.findViewById(R.id.llAddress);
        LinearLayout llRelative = popupView.findViewById(R.id.llRelative);
        LinearLayout llTypeOfRelation = popupView.findViewById(R.id.llTypeOfRelation);
        LinearLayout llGender = popupView.findViewById(R.id.llGender);
        LinearLayout llIfNameIncluded = popupView.findViewById(R.id.llIfNameIncluded);
        TextView tvHouseNo = popupView.findViewById(R.id.tvHouseNo);
        TextView tvHouseNoInRegional = popupView.findViewById(R.id.tvHouseNoInRegional);
        TextView tvStreetAreaLocality = popupView.findViewById(R.id.tvStreetAreaLocality);
        TextView tvStreetAreaLocalityInRegional = popupView.findViewById(R.id.tvStreetAreaLocalityInRegional);
        TextView tvTownVillage = popupView.findViewById(R.id.tvTownVillage);
        TextView tvTownVillageInRegional = popupView.findViewById(R.id.tvTownVillageInRegional);
        TextView tvPostOffice = popupView.findViewById(R.id.tvPostOffice);
        TextView tvPostOfficeInRegional = popupView.findViewById(R.id.tvPostOfficeInRegional);
        TextView tvPincode = popupView.findViewById(R.id.tvPincode);
        TextView tvCurrentResidingDate = popupView.findViewById(R.id.tvCurrentResidingDate);
        TextView tvStateCurrent = popupView.findViewById(R.id.tvStateCurrent);
        TextView tvDistrictCurrent = popupView.findViewById(R.id.tvDistrictCurrent);
        TextView tvAbsenceDesc = popupView.findViewById(R.id.tvAbsenceDesc);
        TextView tvHouseNoPermanent = popupView.findViewById(R.id.tvHouseNoPermanent);
        TextView tvStreetAreaLocalityPermanent = popupView.findViewById(R.id.tvStreetAreaLocalityPermanent);
        TextView tvTownVillagePermanent = popupView.findViewById(R.id.tvTownVillagePermanent);
        TextView tvZipCodePermanent = popupView.findViewById(R.id.tvZipCodePermanent);
        TextView tvStatePermanent = popupView.findViewById(R.id.tvStatePermanent);
        TextView tvCountryPermanent = popupView.findViewById(R.id.tvCountryPermanent);
        TextView tvFullAddressPrev = popupView.findViewById(R.id.tvFullAddressPrev);
        TextView tvEPICPrev = popupView.findViewById(R.id.tvEPICPrev);
        TextView tvEPICDateOfIssue = popupView.findViewById(R.id.tvEPICDateOfIssue);
        TextView tvPreviousPlace = popupView.findViewById(R.id.tvPreviousPlace);
        TextView tvStatePrev = popupView.findViewById(R.id.tvStatePrev);
        TextView tvDistrictPrev = popupView.findViewById(R.id.tvDistrictPrev);
        TextView tvACPrev = popupView.findViewById(R.id.tvACPrev);
        TextView tvPassportNo = popupView.findViewById(R.id.tvPassportNo);
        TextView tvPassportDateOfIssue = popupView.findViewById(R.id.tvPassportDateOfIssue);
        TextView tvPassportDateOfExpiry = popupView.findViewById(R.id.tvPassportDateOfExpiry);
        TextView tvVisaNumber = popupView.findViewById(R.id.tvVisaNumber);
        TextView tvVisaDateOfIssue = popupView.findViewById(R.id.tvVisaDateOfIssue);
        TextView tvVisaDateOfExpiry = popupView.findViewById(R.id.tvVisaDateOfExpiry);
        TextView tvVisaType = popupView.findViewById(R.id.tvVisaType);
        TextView tvNameOfRelativeOfApplicant = popupView.findViewById(R.id.tvNameOfRelativeOfApplicant);
        TextView tvNameOfRelativeOfApplicantInRegional = popupView.findViewById(R.id.tvNameOfRelativeOfApplicantInRegional);
        TextView tvLastNameOfRelativeOfApplicant = popupView.findViewById(R.id.tvLastNameOfRelativeOfApplicant);
        TextView tvLastNameOfRelativeOfApplicantInRegional = popupView.findViewById(R.id.tvLastNameOfRelativeOfApplicantInRegional);
        TextView tvTypeOfRelation = popupView.findViewById(R.id.tvTypeOfRelation);
        ImageView ivPhotograph = popupView.findViewById(R.id.ivPhotograph);
        ImageView ivPassport = popupView.findViewById(R.id.ivPassport);
        TextView tvStateBirth = popupView.findViewById(R.id.tvStateBirth);
        TextView tvDistrictBirth = popupView.findViewById(R.id.tvDistrictBirth);
        TextView tvTownVillageBirth = popupView.findViewById(R.id.tvTownVillageBirth);
        TextView tvNameNotIncludedOrInclude = popupView.findViewById(R.id.tvNameNotIncludedOrInclude);
        TextView tvPlace = popupView.findViewById(R.id.tvPlace);
        TextView tvDate = popupView.findViewById(R.id.tvDate);
        // ConnectionHelper.checkConnection is given this activity for both of its arguments.
        // Offline, a toast appears and the popup is dismissed at once, and the rest of this method
        // still runs.
        if (AppUtils.isNetworkAvailable(context())) {
            ConnectionHelper.checkConnection(this, this);
        } else {
            showToast("" + getString(R.string.check_network));
            previewPopup.dismiss();
        }
        // The DOB, gender, relative and address sections are made visible every time. Only the
        // earlier-roll section depends on a radio button.
        llDOB.setVisibility(View.VISIBLE);
        tvState.setText("" + declarationScreen.spinnerState.getSelectedItem().toString());
        // The declaration district spinner must have a selection, because toString is called on
        // it. The assembly spinner just below is checked for null first.
        tvDistrict.setText("" + declarationScreen.spinnerDistrict.getSelectedItem().toString());
        if (declarationScreen.spinnerAssembly != null && declarationScreen.spinnerAssembly.getSelectedItem() != null)
            tvACName.setText("" + declarationScreen.spinnerAssembly.getSelectedItem().toString());
        // Text is copied as it appears on screen, without the trimming submitForm applies to
        // several of these fields.
        tvNameOfApplicant.setText("" + personalDetailsScreen.edtNameOfApplicant.getText());
        tvNameOfApplicantInRegional.setText("" + personalDetailsScreen.edtNameOfApplicantInRegional.getText());
        tvSurnameOfApplicant.setText("" + personalDetailsScreen.edtSurnameOfApplicant.getText());
        tvSurnameOfApplicantInRegional.setText("" + personalDetailsScreen.edtSurnameOfApplicantInRegional.getText());
        tvEmailId.setText("" + personalDetailsScreen.edtEmailId.getText());
        tvMobileNumber.setText("" + personalDetailsScreen.edtMobileNumber.getText());
        tvDOB.setText("" + personalDetailsScreen.edtDOB.getText());
        llGender.setVisibility(View.VISIBLE);
        String gender = "";
        if (personalDetailsScreen.radioButtonMale.isChecked()) gender = "Male";
        else if (personalDetailsScreen.radioButtonFemale.isChecked()) gender = "Female";
        else if (personalDetailsScreen.radioButtonOther.isChecked()) gender = "Other";
        tvGenderCorrected.setText("" + gender);
        tvPassportNo.setText("" + passportVisaScreen.edtPassportNo.getText());
        tvPassportDateOfIssue.setText("" + passportVisaScreen.edtPassportDateOfIssue.getText());
        tvPassportDateOfExpiry.setText("" + passportVisaScreen.edtPassportDateOfExpiry.getText());
        tvVisaNumber.setText("" + passportVisaScreen.edtVisaNumber.getText());
        tvVisaDateOfIssue.setText("" + passportVisaScreen.edtVisaDateOfIssue.getText());
        tvVisaDateOfExpiry.setText("" + passportVisaScreen.edtVisaDateOfExpiry.getText());
        tvVisaType.setText("" + passportVisaScreen.spinnerVisaType.getSelectedItem().toString());
        llRelative.setVisibility(View.VISIBLE);
        tvNameOfRelativeOfApplicant.setText("" + relativeScreen.edtRelativeName.getText());
        tvNameOfRelativeOfApplicantInRegional.setText("" + relativeScreen.edtNameOfRelativeOfApplicantInRegional.getText());
        tvLastNameOfRelativeOfApplicant.setText("" + relativeScreen.edtLastNameOfRelativeOfApplicant.getText());
        tvLastNameOfRelativeOfApplicantInRegional.setText("" + relativeScreen.edtLastNameOfRelativeOfApplicantInRegional.getText());
        llTypeOfRelation.setVisibility(View.VISIBLE);
        tvTypeOfRelation.setText("" + relativeScreen.spinnerRelationType.getSelectedItem().toString());
        // Both images are decoded back from the Base64 strings kept on the documents screen and
        // shown as sampled bitmaps.
        ivPhotograph.setImageBitmap(ImageUtils.decodeSampledBitmap(AppUtils.decodeBase64(documentsScreen.photographBase64), 100, 100));
        ivPassport.setImageBitmap(ImageUtils.decodeSampledBitmap(AppUtils.decodeBase64(documentsScreen.passportProofBase64), 100, 100));
        llAddress.setVisibility(View.VISIBLE);
        tvHouseNo.setText("" + addressScreen.edtHouseNo.getText());
        tvHouseNoInRegional.setText("" + addressScreen.edtHouseNoInRegional.getText());
        tvStreetAreaLocality.setText("" + addressScreen.edtStreetAreaLocality.getText());
        tvStreetAreaLocalityInRegional.setText("" + addressScreen.edtStreetAreaLocalityInRegional.getText());
        tvTownVillage.setText("" + addressScreen.edtTownVillage.getText());
        tvTownVillageInRegional.setText("" + addressScreen.edtTownVillageInRegional.getText());
        tvPostOffice.setText("" + addressScreen.edtPostOffice.getText());
        tvPostOfficeInRegional.setText("" + addressScreen.edtPostOfficeInRegional.getText());
        tvPincode.setText("" + addressScreen.edtPincode.getText());
        tvStateCurrent.setText("" + addressScreen.spinnerState.getSelectedItem().toString());
        tvDistrictCurrent.setText("" + addressScreen.spinnerDistrict.getSelectedItem().toString());
        tvCurrentResidingDate.setText("" + addressScreen.edtOrdinaryResidenceDate.getText());
        String reason = "";
        if (addressScreen.radioButtonEmployment.isChecked())
            reason = "Employment";
        else if (addressScreen.radioButtonEducation.isChecked())
            reason = "Education";
        else if (addressScreen.radioButtonOther.isChecked())
            reason = "Other";
        tvAbsenceDesc.setText("" + reason);
        // The abroad address typed on the address screen fills the views whose ids end in
        // Permanent.
        tvHouseNoPermanent.setText("" + addressScreen.edtHouseNoCurrentlyResiding.getText());
        tvStreetAreaLocalityPermanent.setText("" + addressScreen.edtStreetAreaLocalityCurrentlyResiding.getText());
        tvTownVillagePermanent.setText("" + addressScreen.edtTownVillageCurrentlyResiding.getText());
        tvZipCodePermanent.setText("" + addressScreen.edtZipCodeCurrentlyResiding.getText());
        tvStatePermanent.setText("" + addressScreen.edtStateCurrentlyResiding.getText());
        tvCountryPermanent.setText("" + addressScreen.edtCountryCurrentlyResiding.getText());
        // The earlier-roll details show only when radioButton2 is checked. Either way, the label
        // of the checked radio button is copied into tvNameNotIncludedOrInclude.
        if (electoralScreen.radioButton2.isChecked()) {
            llIfNameIncluded.setVisibility(View.VISIBLE);
            tvNameNotIncludedOrInclude.setText("" + electoralScreen.radioButton2.getText());
            tvFullAddressPrev.setText("" + electoralScreen.edtFullAddress.getText());
            tvEPICPrev.setText("" + electoralScreen.edtEpicNo.getText());
            tvEPICDateOfIssue.setText("" + electoralScreen.edtEpicIssueDate.getText());
            tvPreviousPlace.setText("" + electoralScreen.edtPreviousPlace.getText());
            tvStatePrev.setText("" + electoralScreen.spinnerState.getSelectedItem().toString());
            tvDistrictPrev.setText("" + electoralScreen.spinnerDistrict.getSelectedItem().toString());
            if (electoralScreen.spinnerAssembly != null && electoralScreen.spinnerAssembly.getSelectedItem() != null)
                tvACPrev.setText("" + electoralScreen.spinnerAssembly.getSelectedItem().toString());
        } else {
            tvNameNotIncludedOrInclude.setText("" + electoralScreen.radioButton1.getText());
            llIfNameIncluded.setVisibility(View.GONE);
        }

        tvStateBirth.setText("" + personalDetailsScreen.spinnerState.getSelectedItem().toString());
        // The birth district spinner may have no selection, and toString on the null item would
        // then throw. The try keeps the preview building and leaves that view as the layout
        // defines it.
        try {
            tvDistrictBirth.setText("" + personalDetailsScreen.spinnerDistrict.getSelectedItem().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvTownVillageBirth.setText("" + personalDetailsScreen.etVillageTown.getText().toString());
        tvPlace.setText("" + electoralScreen.edtMyPlace.getText().toString());
        tvDate.setText("" + electoralScreen.edtDate.getText().toString());
        // Done closes the preview, submits only when a network is available, and always stops the
        // countdown. When offline, the user stays on the last screen and can press done again to
        // build a fresh preview.
        popupView.findViewById(R.id.tvDone).setOnClickListener(v -> {

            previewPopup.dismiss();
            if (AppUtils.isNetworkAvailable(context())) {
                submitForm();
            } else {
                showToast("" + getString(R.string.check_network));
            }
            cancelSessionTimer();
        });
        // Closing without submitting also clears the handler, so no further tick or finish reaches
        // the closed popup.
        ivClose.setOnClickListener(v -> {
            previewPopup.dismiss();
            cancelSessionTimer();
        });
    }


    /**
     * One listener serves every picker. It copies the chosen day into the shared calendar and lets
     * updateSelectedDate route the text by dateFieldId. Year, month and day are all overwritten,
     * so the cap that showRestrictedDatePicker wrote into the calendar does not leak into the
     * result.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = (view, year, monthOfYear,
                                                          dayOfMonth) -> {
        // store the values selected into a Calendar instance
        this.calendar.set(Calendar.YEAR, year);
        this.calendar.set(Calendar.MONTH, monthOfYear);
        this.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        updateSelectedDate();
    };

    /**
     * Shared by both picker methods and dateSetListener. Each picker call replaces it with a fresh
     * instance set to now.
     */
    Calendar calendar = Calendar.getInstance();

    /**
     * Writes the calendar as dd/MM/yyyy into the field named by dateFieldId. MONTH is zero-based,
     * hence the +1, so day 5 with month index 2 becomes "05/03/" followed by the year. %02d leaves
     * a four-digit year unchanged. Seven ids are handled, and any other value writes nothing.
     */
    private void updateSelectedDate() {
        if (dateFieldId == R.id.edtDOB) {
            personalDetailsScreen.edtDOB.setText(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH)) + "/" +
                    String.format("%02d", (calendar.get(Calendar.MONTH) + 1)) + "/" +
                    String.format("%02d", calendar.get(Calendar.YEAR)));
        } else if (dateFieldId == R.id.edtOrdinaryResidenceDate) {
            addressScreen.edtOrdinaryResidenceDate.setText(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH)) + "/" +
                    String.format("%02d", (calendar.get(Calendar.MONTH) + 1)) + "/" +
                    String.format("%02d", calendar.get(Calendar.YEAR)));
        } else if (dateFieldId == R.id.edtPassportDateOfIssue) {
            passportVisaScreen.edtPassportDateOfIssue.setText(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH)) + "/" +
                    String.format("%02d", (calendar.get(Calendar.MONTH) + 1)) + "/" +
                    String.format("%02d", calendar.get(Calendar.YEAR)));
        } else if (dateFieldId == R.id.edtPassportDateOfExpiry) {
            passportVisaScreen.edtPassportDateOfExpiry.setText(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH)) + "/" +
                    String.format("%02d", (calendar.get(Calendar.MONTH) + 1)) + "/" +
                    String.format("%02d", calendar.get(Calendar.YEAR)));
        } else if (dateFieldId == R.id.edtVisaDateOfIssue) {
            passportVisaScreen.edtVisaDateOfIssue.setText(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH)) + "/" +
                    String.format("%02d", (calendar.get(Calendar.MONTH) + 1)) + "/" +
                    String.format("%02d", calendar.get(Calendar.YEAR)));
        } else if (dateFieldId == R.id.edtVisaDateOfExpiry) {
            passportVisaScreen.edtVisaDateOfExpiry.setText(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH)) + "/" +
                    String.format("%02d", (calendar.get(Calendar.MONTH) + 1)) + "/" +
                    String.format("%02d", calendar.get(Calendar.YEAR)));
        } else if (dateFieldId == R.id.edtEpicIssueDate)
            electoralScreen.edtEpicIssueDate.setText(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH)) + "/" +
                    String.format("%02d", (calendar.get(Calendar.MONTH) + 1)) + "/" +
                    String.format("%02d", calendar.get(Calendar.YEAR)));
    }

    /**
     * One ButterKnife handler serves back, Next, both document pickers and the seven date fields.
     * These ids live in the included screen layouts, which binding the activity reaches because
     * they are inside its content view.
     */
    @OnClick({R.id.ivBackward, R.id.edtDOB,
            R.id.edtOrdinaryResidenceDate, R.id.passportView, R.id.photographProofView, R.id.edtPassportDateOfIssue, R.id.edtPassportDateOfExpiry, R.id.edtVisaDateOfIssue, R.id.edtVisaDateOfExpiry, R.id.edtEpicIssueDate, R.id.tvNext})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ivBackward:
                onBackPressed();
                break;
            case R.id.tvNext:
                // The button's role is read from its label. goToNextStep writes done at the last
                // step, and goToPreviousStep writes next again.
                if (tvNext.getText().toString().equalsIgnoreCase(getResources().getString(R.string.done))) {
                    if (AppUtils.isNetworkAvailable(context())) {
                        // Done only opens the preview, and only from the electoral screen once it
                        // validates. Submission waits for the preview's own Done button.
                        if (viewFlipper.getCurrentView() == screenLayout6 && electoralScreen.validateElectoralDetails()) {
                            showPreview();
                        }

                    } else {
                        AppUtils.showNetworkErrorDialog(context());
                    }

                } else {
                    // Each branch pairs the visible layout with its holder's validator, so only
                    // the current screen is checked. On failure the validator shows its own error
                    // and the flipper stays put. showNext must come before goToNextStep, which
                    // reads the new displayed child.
                    if (viewFlipper.getCurrentView() == screenLayout0 && declarationScreen.validateState()) {
                        viewFlipper.showNext();
                        goToNextStep();
                    } else if (viewFlipper.getCurrentView() == screenLayout1 && personalDetailsScreen.validatePersonalDetails()) {
                        viewFlipper.showNext();
                        goToNextStep();
                    } else if (viewFlipper.getCurrentView() == screenLayout2 && addressScreen.validateAddress()) {
                        viewFlipper.showNext();
                        goToNextStep();
                    } else if (viewFlipper.getCurrentView() == screenLayout3 && passportVisaScreen.validatePassportVisa()) {
                        viewFlipper.showNext();
                        goToNextStep();
                    } else if (viewFlipper.getCurrentView() == screenLayout4 && relativeScreen.validateRelativeDetails()) {
                        viewFlipper.showNext();
                        goToNextStep();
                    } else if (viewFlipper.getCurrentView() == screenLayout5 && documentsScreen.validateDocuments()) {
                        viewFlipper.showNext();
                        goToNextStep();
                    }
                }
                break;

            // The birth date uses the adult cut-off picker. Residence, issue and EPIC dates use
            // the picker capped at today, and the two expiry dates use the open picker.
            case R.id.edtDOB:
                dateFieldId = R.id.edtDOB;
                showRestrictedDatePicker(true);
                break;
            case R.id.edtOrdinaryResidenceDate:
                dateFieldId = R.id.edtOrdinaryResidenceDate;
                showRestrictedDatePicker(false);
                break;


            // The text view chosen here marks which document the next crop belongs to.
            // handleProofImage compares filePathView by identity to decide which Base64 string to
            // replace.
            case R.id.passportView:
                isPhotographProof = false;
                documentsScreen.filePathView = documentsScreen.tvPassportProofFilePath;
                onSelectImageClick(view);
                break;
            case R.id.photographProofView:
                isPhotographProof = true;
                documentsScreen.filePathView = documentsScreen.tvPhotographFilePath;
                onSelectImageClick(view);
                break;
            case R.id.edtPassportDateOfIssue:
                dateFieldId = R.id.edtPassportDateOfIssue;
                showRestrictedDatePicker(false);
                break;
            case R.id.edtPassportDateOfExpiry:
                dateFieldId = R.id.edtPassportDateOfExpiry;
                showDatePicker();
                break;
            case R.id.edtVisaDateOfIssue:
                dateFieldId = R.id.edtVisaDateOfIssue;
                showRestrictedDatePicker(false);
                break;
            case R.id.edtVisaDateOfExpiry:
                dateFieldId = R.id.edtVisaDateOfExpiry;
                showDatePicker();
                break;
            case R.id.edtEpicIssueDate:
                dateFieldId = R.id.edtEpicIssueDate;
                showRestrictedDatePicker(false);
                break;


        }

    }

    /**
     * On focus loss (b false), the trimmed English text of each listed field is transliterated
     * into its regional twin with the scheme from transliterationScheme. Gaining focus does
     * nothing. The validators answer an empty regional twin with a toast asking the user to click
     * the regional box, and that click moves focus off the English field and fires this handler.
     */
    @OnFocusChange({R.id.edtNameOfApplicant, R.id.edtSurnameOfApplicant, R.id.edtTownVillage, R.id.edtHouseNo, R.id.edtStreetAreaLocality, R.id.edtPostOffice, R.id.edtRelativeName, R.id.edtLastNameOfRelativeOfApplicant})
    public void OnFocusChange(View view, boolean b) {
        switch (view.getId()) {
            case R.id.edtNameOfApplicant:
                if (!b) {
                    try {
                        TransliterationHelper.transliterate(personalDetailsScreen.edtNameOfApplicant.getText().toString().trim(), personalDetailsScreen.edtNameOfApplicantInRegional, TransliterationHelper.getScheme(transliterationScheme));

                    } catch (IOException e) {
                        // The IOException is only printed, and the user moves on with whatever the
                        // regional box holds.
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtSurnameOfApplicant:
                if (!b) {
                    try {
                        TransliterationHelper.transliterate(personalDetailsScreen.edtSurnameOfApplicant.getText().toString().trim(), personalDetailsScreen.edtSurnameOfApplicantInRegional, TransliterationHelper.getScheme(transliterationScheme));

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtHouseNo:
                if (!b) {

                    try {
                        TransliterationHelper.transliterate(addressScreen.edtHouseNo.getText().toString().trim(), addressScreen.edtHouseNoInRegional, TransliterationHelper.getScheme(transliterationScheme));

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtStreetAreaLocality:
                if (!b) {
                    try {
                        TransliterationHelper.transliterate(addressScreen.edtStreetAreaLocality.getText().toString().trim(), addressScreen.edtStreetAreaLocalityInRegional, TransliterationHelper.getScheme(transliterationScheme));

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtTownVillage:
                if (!b) {
                    try {
                        TransliterationHelper.transliterate(addressScreen.edtTownVillage.getText().toString().trim(), addressScreen.edtTownVillageInRegional, TransliterationHelper.getScheme(transliterationScheme));

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtPostOffice:
                if (!b) {
                    try {
                        TransliterationHelper.transliterate(addressScreen.edtPostOffice.getText().toString().trim(), addressScreen.edtPostOfficeInRegional, TransliterationHelper.getScheme(transliterationScheme));

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtRelativeName:
                if (!b) {
                    try {
                        TransliterationHelper.transliterate(relativeScreen.edtRelativeName.getText().toString().trim(), relativeScreen.edtNameOfRelativeOfApplicantInRegional, TransliterationHelper.getScheme(transliterationScheme));

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtLastNameOfRelativeOfApplicant:
                if (!b) {
                    try {
                        TransliterationHelper.transliterate(relativeScreen.edtLastNameOfRelativeOfApplicant.getText().toString().trim(), relativeScreen.edtLastNameOfRelativeOfApplicantInRegional, TransliterationHelper.getScheme(transliterationScheme));

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }

    }

    /**
     * Called through the CountdownListener interface, since nothing in this class calls it
     * directly. It reveals the preview's timer text if a preview exists, then schedules a new
     * CountdownTimer on timerHandler. The timer's timeRemaining is set to 300000 and its first run
     * is posted 100 milliseconds later.
     */
    @Override
    public void onTimerStart() {
        if (timerTextView != null) {
            timerTextView.setVisibility(View.VISIBLE);
        }
        if (timerHandler != null) {
            sessionTimer = new CountdownTimer(timerHandler, 100000, context());
            sessionTimer.setListener(this);
            // Any earlier posting of this runnable is removed before it is posted once.
            timerHandler.removeCallbacks(sessionTimer);
            sessionTimer.timeRemaining = 300000L;
            timerHandler.postDelayed(sessionTimer, 100);
        }
    }

    /**
     * Passing null to removeCallbacksAndMessages clears every runnable and message on
     * timerHandler, which stops the countdown. Called from both preview buttons, onTimerFinish and
     * onDestroy.
     */
    public void cancelSessionTimer() {
        if (timerHandler != null)
            timerHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Handles the picker result first, then the cropper result. Both feed the document chosen in
     * OnClick.
     */
    @Override
    @SuppressLint("NewApi")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 200: image picked, 203: crop finished
        if (requestCode == 200 && resultCode == RESULT_OK) {
            // When reading the picked URI needs storage permission, the URI is parked in
            // pendingImageUri and cropping resumes from onRequestPermissionsResult. Otherwise
            // cropping starts at once.
            Uri imageUri = CropImage.getPickImageResultUri(this, data);
            if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                pendingImageUri = imageUri;
                // Activity.requestPermissions needs API level 23, which the NewApi suppression on
                // this method covers.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_READ_STORAGE);
            } else {
                startImageCrop(imageUri);
            }
        } else if (requestCode == 203) {
            // The crop result carries the cropped image's URI. Its path is resolved, its file name
            // shown under the chosen document, and its content encoded by handleProofImage.
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                pendingImageUri = result.getUri();
                // The cropped URI is turned into a path through AppUtils and wrapped in a File,
                // which handleProofImage deletes after encoding.
                File photoFile = new File(AppUtils.getRealPathFromUri(pendingImageUri, context()));
                imagePath = photoFile.getAbsolutePath().toString();
                if (documentsScreen.filePathView != null) {
                    documentsScreen.filePathView.setVisibility(View.VISIBLE);
                    // The substring keeps the leading slash, so a path ending in /pics/crop.jpg
                    // shows as /crop.jpg. filePathView stays null only if no document view has
                    // been tapped yet.
                    documentsScreen.filePathView.setText(imagePath.substring(imagePath.lastIndexOf("/")));
                }
                // Encodes the image into the matching Base64 field, which validateDocuments and
                // submitForm read later.
                handleProofImage(imagePath, photoFile);
            } else if (resultCode == 204) {
                result.getError();
            }
        }

    }

    /**
     * Back steps one screen while there is a screen behind the current one. On the first screen it
     * asks before leaving, through AppUtils.showGoBackDialog. The ivBackward button also routes
     * here.
     */
    @Override
    public void onBackPressed() {
        if (viewFlipper.getDisplayedChild() > 0) {
            // The marker reset must come before showPrevious, because it reads the displayed
            // child.
            goToPreviousStep();
            viewFlipper.showPrevious();

        } else {
            AppUtils.showGoBackDialog(context(), getString(R.string.are_sure_to_go_back));
        }
    }

    /**
     * Both electoral radio buttons arrive here on every check change. The holder reads
     * radioButton1 itself to show or hide the earlier-roll section.
     */
    @OnCheckedChanged({R.id.radioButton1, R.id.radioButton2})
    public void onCheckedChange(CompoundButton compoundButton, boolean b) {
        electoralScreen.toggleElectoralView(b, compoundButton.getId());
    }

    /**
     * Order matters here. The content view must be set before binding. The activity binding fills
     * screenLayout0..6, which the holder bindings then use as roots. restClient must exist before
     * loadStates runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overseas_form);
        unbinder = ButterKnife.bind(this);
        // The no-argument Handler uses the current thread's looper, so the countdown runs on the
        // main thread.
        timerHandler = new Handler();
        formResponseDao = new FormResponseDAO(context());
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        declarationScreen = new NewVoterRegistrationActivity.IncludeLayoutScreen0(context());
        personalDetailsScreen = new IncludeLayoutScreen1(context());
        addressScreen = new IncludeLayoutScreen2(context());
        passportVisaScreen = new IncludeLayoutScreen3(context());
        relativeScreen = new IncludeLayoutScreen4(context());
        documentsScreen = new IncludeLayoutScreen5(context());
        electoralScreen = new IncludeLayoutScreen6(context());

        // Binding each holder to its own layout root keeps repeated ids such as spinnerState and
        // spinnerDistrict separate across screens.
        ButterKnife.bind(declarationScreen, screenLayout0);
        ButterKnife.bind(personalDetailsScreen, screenLayout1);
        ButterKnife.bind(addressScreen, screenLayout2);
        ButterKnife.bind(passportVisaScreen, screenLayout3);
        ButterKnife.bind(relativeScreen, screenLayout4);
        ButterKnife.bind(documentsScreen, screenLayout5);
        ButterKnife.bind(electoralScreen, screenLayout6);

        stateList = new ArrayList<>();
        declarationScreen.tvFirstScreenDeclaration.setText(getString(R.string.form_6a_first_screen_declaration));
        // Sets progressIndex to 1 while screen 0 shows. No marker changes, because goToNextStep
        // has no branch for child 0.
        goToNextStep();
        restClient = ApiClientProvider.getClient().create(RestClient.class);
        // When offline, states are not requested and a network dialog appears instead. Nothing in
        // this method retries later.
        if (AppUtils.isNetworkAvailable(context())) {
            loadStates();
        } else {
            AppUtils.showNetworkErrorDialog(context());
        }

        // The signing date is prefilled, and OnClick opens no picker for it.
        electoralScreen.edtDate.setText(AppUtils.getCurrentDate());
        // The current-address state and district spinners are disabled so the user cannot change
        // them here. The state spinner still gets a listener in setSpinnerListeners.
        addressScreen.spinnerState.setEnabled(false);
        addressScreen.spinnerDistrict.setEnabled(false);
        setSpinnerListeners();
    }

    /**
     * Unbinds the activity's views and clears the handler, so no countdown runnable runs after
     * destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        cancelSessionTimer();
    }

    /**
     * Handles two request codes: 201 for storage, asked from onActivityResult before cropping, and
     * 2011 for the camera, asked from onSelectImageClick before picking. A denial or an empty
     * result array ends the flow with a long toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_READ_STORAGE) {
            // pendingImageUri must also be set, because the crop resumes from the URI parked
            // before the request.
            if (pendingImageUri != null &&
                    (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // Required permissions granted, start crop image activity
                startImageCrop(pendingImageUri);
            } else {
                Toast.makeText(context(), "Cancelling because Storage permissions are not granted", Toast.LENGTH_LONG).show();
            }
        }
        if (requestCode == 2011) {
            if (grantResults.length > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Restarts the picker, whose result returns to onActivityResult with request code
                // 200.
                CropImage.startPickImageActivity((Activity) context());
            } else {
                Toast.makeText(context(), "Cancelling because Camera permissions are not granted", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Opens the image picker for whichever document view was tapped. When the library reports that
     * camera permission must be asked explicitly, it requests it under code 2011, and the picker
     * then starts from onRequestPermissionsResult.
     */
    @SuppressLint("NewApi")
    public void onSelectImageClick(View view) {
        // Start picker to get image for cropping and then use the image in cropping activity
        if (CropImage.isExplicitCameraPermissionRequired(context())) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2011);
        } else {
            CropImage.startPickImageActivity(this);
        }

    }

    /**
     * View holder for the personal details screen, filled by ButterKnife.bind in onCreate. Its
     * context must be the activity, because regional-box failures are shown through a BaseActivity
     * cast.
     */
    static class IncludeLayoutScreen1 {
        @BindView(R.id.edtNameOfApplicant)
        EditText edtNameOfApplicant;
        @BindView(R.id.edtNameOfApplicantInRegional)
        EditText edtNameOfApplicantInRegional;
        @BindView(R.id.edtSurnameOfApplicant)
        EditText edtSurnameOfApplicant;
        @BindView(R.id.edtSurnameOfApplicantInRegional)
        EditText edtSurnameOfApplicantInRegional;
        @BindView(R.id.edtEmailId)
        EditText edtEmailId;
        @BindView(R.id.edtMobileNumber)
        EditText edtMobileNumber;
        @BindView(R.id.edtDOB)
        EditText edtDOB;
        @BindView(R.id.radioGroupGender)
        RadioGroup radioGroupGender;
        @BindView(R.id.radioButtonMale)
        RadioButton radioButtonMale;
        @BindView(R.id.radioButtonFemale)
        RadioButton radioButtonFemale;
        @BindView(R.id.radioButtonOther)
        RadioButton radioButtonOther;
        @BindView(R.id.etVillageTown)
        EditText etVillageTown;
        @BindView(R.id.spinnerState)
        AppCompatSpinner spinnerState;
        @BindView(R.id.spinnerDistrict)
        AppCompatSpinner spinnerDistrict;
        private Context context;

        public IncludeLayoutScreen1(Context context) {
            this.context = context;
        }

        /**
         * Checks run in a fixed order and stop at the first failure, marking that field with an
         * error and focus, or showing a toast for a regional box, then returning false. All
         * presence checks run before the InputValidator format checks. Surname and email are
         * optional, but a surname needs its regional twin, and an email must pass isValidEmail.
         * The mobile number must be non-empty, pass isValidPhone, and be exactly 10 characters
         * after trimming.
         */
        public boolean validatePersonalDetails() {
            if (TextUtils.isEmpty(edtNameOfApplicant.getText().toString().trim())) {
                edtNameOfApplicant.setError("" + context.getString(R.string.please_enter_name));
                edtNameOfApplicant.requestFocus();
                return false;
            } else if (TextUtils.isEmpty(edtNameOfApplicantInRegional.getText().toString().trim())) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_click_on_in_regional_box));
                return false;
            } else if (!TextUtils.isEmpty(edtSurnameOfApplicant.getText().toString().trim()) && TextUtils.isEmpty(edtSurnameOfApplicantInRegional.getText().toString().trim())) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_click_on_in_regional_box));
                return false;
            } else if (!TextUtils.isEmpty(edtEmailId.getText().toString().trim()) && !AppUtils.isValidEmail(edtEmailId.getText().toString().trim())) {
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
            } else if (edtMobileNumber.getText().toString().trim().length() != 10) {
                edtMobileNumber.setError("" + context.getString(R.string.please_enter_valid_mobile));
                edtMobileNumber.requestFocus();
                return false;
            } else if (TextUtils.isEmpty(edtDOB.getText().toString().trim())) {
                edtDOB.setError("" + context.getString(R.string.please_enter_dob));
                edtDOB.requestFocus();
                return false;
            } else if (TextUtils.isEmpty(etVillageTown.getText().toString().trim())) {
                etVillageTown.setError("" + context.getString(R.string.please_enter_town_village));
                etVillageTown.requestFocus();
                return false;
            } else if (!InputValidator.isValidName(edtNameOfApplicant.getText().toString().trim())) {
                // Format checks start here, once every presence check has passed.
                edtNameOfApplicant.setError("" + context.getString(R.string.please_enter_valid_name));
                edtNameOfApplicant.requestFocus();
                return false;
            } else if (!InputValidator.isValidRegionalName(edtNameOfApplicantInRegional.getText().toString().trim())) {
                edtNameOfApplicantInRegional.setError("" + context.getString(R.string.please_click_on_in_regional_box_valid));
                edtNameOfApplicantInRegional.requestFocus();
                return false;
            } else if (!TextUtils.isEmpty(edtSurnameOfApplicant.getText().toString().trim()) && !InputValidator.isValidLastName(edtSurnameOfApplicant.getText().toString().trim())) {
                edtSurnameOfApplicant.setError("" + context.getString(R.string.please_click_on_in_regional_box_valid));
                edtSurnameOfApplicant.requestFocus();
                return false;
            } else if (!TextUtils.isEmpty(edtSurnameOfApplicantInRegional.getText().toString().trim()) && !InputValidator.isValidRegionalLastName(edtSurnameOfApplicantInRegional.getText().toString().trim())) {
                edtSurnameOfApplicantInRegional.setError("" + context.getString(R.string.please_click_on_in_regional_box_valid));
                edtSurnameOfApplicantInRegional.requestFocus();
                return false;
            } else if (!InputValidator.isValidTownVillage(etVillageTown.getText().toString().trim())) {
                etVillageTown.setError(context.getString(R.string.please_enter_town_village_valid));
                etVillageTown.requestFocus();
                return false;
            } else
                return true;
        }
    }

    /**
     * Holder for the address screen: the home address with regional twins, the date of ordinary
     * residence, the absence reason and the abroad address. Its state and district spinners are
     * disabled in onCreate.
     */
    static class IncludeLayoutScreen2 {
        @BindView(R.id.edtHouseNo)
        TextInputEditText edtHouseNo;
        @BindView(R.id.edtHouseNoInRegional)
        TextInputEditText edtHouseNoInRegional;
        @BindView(R.id.edtStreetAreaLocality)
        TextInputEditText edtStreetAreaLocality;
        @BindView(R.id.edtTownVillage)
        TextInputEditText edtTownVillage;
        @BindView(R.id.edtTownVillageInRegional)
        TextInputEditText edtTownVillageInRegional;
        @BindView(R.id.edtPostOffice)
        TextInputEditText edtPostOffice;
        @BindView(R.id.edtStreetAreaLocalityInRegional)
        TextInputEditText edtStreetAreaLocalityInRegional;
        @BindView(R.id.edtPostOfficeInRegional)
        TextInputEditText edtPostOfficeInRegional;
        @BindView(R.id.edtPincode)
        TextInputEditText edtPincode;
        @BindView(R.id.edtOrdinaryResidenceDate)
        TextInputEditText edtOrdinaryResidenceDate;
        @BindView(R.id.radioButtonEmployment)
        RadioButton radioButtonEmployment;
        @BindView(R.id.radioButtonEducation)
        RadioButton radioButtonEducation;
        @BindView(R.id.radioButtonOther)
        RadioButton radioButtonOther;
        @BindView(R.id.edtHouseNoCurrentlyResiding)
        TextInputEditText edtHouseNoCurrentlyResiding;
        @BindView(R.id.edtStreetAreaLocalityCurrentlyResiding)
        TextInputEditText edtStreetAreaLocalityCurrentlyResiding;
        @BindView(R.id.edtTownVillageCurrentlyResiding)
        TextInputEditText edtTownVillageCurrentlyResiding;
        @BindView(R.id.edtZipCodeCurrentlyResiding)
        TextInputEditText edtZipCodeCurrentlyResiding;
        @BindView(R.id.edtStateCurrentlyResiding)
        TextInputEditText edtStateCurrentlyResiding;
        @BindView(R.id.edtCountryCurrentlyResiding)
        TextInputEditText edtCountryCurrentlyResiding;
        @BindView(R.id.spinnerState)
        AppCompatSpinner spinnerState;
        @BindView(R.id.spinnerDistrict)
        AppCompatSpinner spinnerDistrict;
        private Context context;

        public IncludeLayoutScreen2(Context context) {
            this.context = context;
        }

        /**
         * Follows the same first-failure pattern in this order: home presence checks, regional
         * twins (by toast), pincode, residence date, abroad presence checks, then the format
         * checks. The absence-reason radio buttons and the two spinners are not examined here.
         */
        public boolean validateAddress() {
            if (TextUtils.isEmpty(edtHouseNo.getText().toString().trim())) {
                edtHouseNo.setError(context.getString(R.string.please_enter_house_no));
                edtHouseNo.requestFocus();
                return false;
            } else if (TextUtils.isEmpty(edtStreetAreaLocality.getText().toString().trim())) {
                edtStreetAreaLocality.setError(context.getString(R.string.please_enter_locality));
                edtStreetAreaLocality.requestFocus();
                return false;
            } else if (TextUtils.isEmpty(edtTownVillage.getText().toString().trim())) {
                edtTownVillage.setError(context.getString(R.string.please_enter_town_village));
                edtTownVillage.requestFocus();
                return false;
            } else if (TextUtils.isEmpty(edtPostOffice.getText().toString().trim())) {
                edtPostOffice.setError(context.getString(R.string.please_enter_post_office));
                edtPostOffice.requestFocus();
                return false;
            } else if (TextUtils.isEmpty(edtHouseNoInRegional.getText().toString().trim())) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_click_on_in_regional_box));
                return false;
            } else if (TextUtils.isEmpty(edtStreetAreaLocalityInRegional.getText().toString().trim())) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_click_on_in_regional_box));
                return false;
            } else if (TextUtils.isEmpty(edtTownVillageInRegional.getText().toString().trim())) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_click_on_in_regional_box));
                return false;
            } else if (TextUtils.isEmpty(edtPostOfficeInRegional.getText().toString().trim())) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_click_on_in_regional_box));
                return false;
            } else if (TextUtils.isEmpty(edtPincode.getText().toString().trim())) {
                edtPincode.setError(context.getString(R.string.please_enter_pincode));
                edtPincode.requestFocus();
                return false;
            } else if (edtPincode.getText().toString().trim().length() != 6) {
                // The home pincode must be exactly 6 characters after trimming, so 5 or 7
                // characters fail.
                edtPincode.setError(context.getString(R.string.please_enter_valid_pincode));
                edtPincode.requestFocus();
                return false;
            } else if (TextUtils.isEmpty(edtOrdinaryResidenceDate.getText().toString().trim())) {
                edtOrdinaryResidenceDate.setError(context.getString(R.string.please_enter_date));
                edtOrdinaryResidenceDate.requestFocus();
                return false;
            } else if (TextUtils.isEmpty(edtHouseNoCurrentlyResiding.getText().toString().trim())) {
                edtHouseNoCurrentlyResiding.setError(context.getString(R.string.please_enter_house_no));
                edtHouseNoCurrentlyResiding.requestFocus();
                return false;
            } else if (TextUtils.isEmpty(edtStreetAreaLocalityCurrentlyResiding.getText().toString().trim())) {
                edtStreetAreaLocalityCurrentlyResiding.setError(context.getString(R.string.please_enter_locality));
                edtStreetAreaLocalityCurrentlyResiding.requestFocus();
                return false;
            } else if (TextUtils.isEmpty(edtTownVillageCurrentlyResiding.getText().toString().trim())) {
                edtTownVillageCurrentlyResiding.setError(context.getString(R.string.please_enter_town_village));
                edtTownVillageCurrentlyResiding.requestFocus();
                return false;
            } else if (TextUtils.isEmpty(edtStateCurrentlyResiding.getText().toString().trim())) {
                edtStateCurrentlyResiding.setError(context.getString(R.string.please_enter_state));
                edtStateCurrentlyResiding.requestFocus();
                return false;
            } else if (TextUtils.isEmpty(edtCountryCurrentlyResiding.getText().toString().trim())) {
                edtCountryCurrentlyResiding.setError(context.getString(R.string.please_enter_country));
                edtCountryCurrentlyResiding.requestFocus();
                return false;
            } else if (TextUtils.isEmpty(edtZipCodeCurrentlyResiding.getText().toString().trim())) {
                edtZipCodeCurrentlyResiding.setError(context.getString(R.string.please_enter_pincode));
                edtZipCodeCurrentlyResiding.requestFocus();
                return false;
            } else if (edtZipCodeCurrentlyResiding.getText().toString().trim().length() > 10) {
                // The abroad zip code only has an upper bound: up to 10 characters pass and 11
                // fail.
                edtZipCodeCurrentlyResiding.setError(context.getString(R.string.please_enter_valid_pincode));
                edtZipCodeCurrentlyResiding.requestFocus();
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
                edtPostOffice.setError(context.getString(R.string.please_enter_post_office_valid));
                edtPostOffice.requestFocus();
                return false;
            } else if (!InputValidator.isValidRegionalPostOffice(edtPostOfficeInRegional.getText().toString().trim())) {
                edtPostOfficeInRegional.setError(context.getString(R.string.please_click_on_in_regional_box_valid));
                edtPostOfficeInRegional.requestFocus();
                return false;
            } else if (!InputValidator.isValidAbroadHouseNo(edtHouseNoCurrentlyResiding.getText().toString().trim())) {
                edtHouseNoCurrentlyResiding.setError(context.getString(R.string.please_enter_house_no_valid));
                edtHouseNoCurrentlyResiding.requestFocus();
                return false;
            } else if (!InputValidator.isValidAbroadLocality(edtStreetAreaLocalityCurrentlyResiding.getText().toString().trim())) {
                edtStreetAreaLocalityCurrentlyResiding.setError(context.getString(R.string.please_enter_locality_valid));
                edtStreetAreaLocalityCurrentlyResiding.requestFocus();
                return false;
            } else if (!InputValidator.isValidAbroadTownVillage(edtTownVillageCurrentlyResiding.getText().toString().trim())) {
                edtTownVillageCurrentlyResiding.setError(context.getString(R.string.please_enter_town_village_valid));
                edtTownVillageCurrentlyResiding.requestFocus();
                return false;
            } else if (!InputValidator.isValidAbroadState(edtStateCurrentlyResiding.getText().toString().trim())) {
                edtStateCurrentlyResiding.setError(context.getString(R.string.please_enter_state_valid));
                edtStateCurrentlyResiding.requestFocus();
                return false;
            } else if (!InputValidator.isValidAbroadCountry(edtCountryCurrentlyResiding.getText().toString().trim())) {
                edtCountryCurrentlyResiding.setError(context.getString(R.string.please_enter_country_valid));
                edtCountryCurrentlyResiding.requestFocus();
                return false;
            } else
                return true;
        }
    }

    /**
     * Holder for the passport and visa screen. Its date fields are filled by the pickers opened in
     * OnClick.
     */
    static class IncludeLayoutScreen3 {
        @BindView(R.id.edtPassportNo)
        EditText edtPassportNo;
        @BindView(R.id.edtPassportDateOfIssue)
        EditText edtPassportDateOfIssue;
        @BindView(R.id.edtPassportDateOfExpiry)
        EditText edtPassportDateOfExpiry;
        @BindView(R.id.edtVisaNumber)
        EditText edtVisaNumber;
        @BindView(R.id.edtVisaDateOfIssue)
        EditText edtVisaDateOfIssue;
        @BindView(R.id.edtVisaDateOfExpiry)
        EditText edtVisaDateOfExpiry;
        @BindView(R.id.spinnerVisaType)
        AppCompatSpinner spinnerVisaType;
        private Context context;

        public IncludeLayoutScreen3(Context context) {
            this.context = context;
        }

        /**
         * Dates are checked for presence only. The passport number is checked by AppUtils, and the
         * visa number by InputValidator after the visa type check. A visa type at position 0
         * counts as no choice.
         */
        public boolean validatePassportVisa() {
            if (TextUtils.isEmpty(edtPassportNo.getText().toString().trim())) {
                edtPassportNo.setError(context.getString(R.string.please_enter_passport));
                edtPassportNo.requestFocus();
                return false;
            } else if (!AppUtils.isValidPassportNumber(edtPassportNo.getText().toString().trim())) {
                edtPassportNo.setError(context.getString(R.string.please_enter_valid_passport_no));
                edtPassportNo.requestFocus();
                return false;
            } else if (TextUtils.isEmpty(edtPassportDateOfIssue.getText().toString().trim())) {
                edtPassportDateOfIssue.setError(context.getString(R.string.please_enter_date_of_issue));
                edtPassportDateOfIssue.requestFocus();
                return false;
            } else if (TextUtils.isEmpty(edtPassportDateOfExpiry.getText().toString().trim())) {
                edtPassportDateOfExpiry.setError(context.getString(R.string.please_enter_date_of_expiry));
                edtPassportDateOfExpiry.requestFocus();
                return false;
            } else if (TextUtils.isEmpty(edtVisaNumber.getText().toString().trim())) {
                edtVisaNumber.setError(context.getString(R.string.please_enter_visa_no));
                edtVisaNumber.requestFocus();
                return false;
            } else if (TextUtils.isEmpty(edtVisaDateOfIssue.getText().toString().trim())) {
                edtVisaDateOfIssue.setError(context.getString(R.string.please_enter_date_of_issue));
                edtVisaDateOfIssue.requestFocus();
                return false;
            } else if (TextUtils.isEmpty(edtVisaDateOfExpiry.getText().toString().trim())) {
                edtVisaDateOfExpiry.setError(context.getString(R.string.please_enter_date_of_expiry));
                edtVisaDateOfExpiry.requestFocus();
                return false;
            } else if (spinnerVisaType.getSelectedItemPosition() <= 0) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_visa_type));
                return false;
            } else if (!InputValidator.isValidVisaNumber(edtVisaNumber.getText().toString().trim())) {
                edtVisaNumber.setError(context.getString(R.string.please_enter_visa_no_valid));
                edtVisaNumber.requestFocus();
                return false;
            } else
                return true;
        }
    }

    /**
     * Holder for the relative screen. submitForm sends only the first letter of the chosen
     * relation.
     */
    static class IncludeLayoutScreen4 {
        @BindView(R.id.edtRelativeName)
        TextInputEditText edtRelativeName;
        @BindView(R.id.edtNameOfRelativeOfApplicantInRegional)
        TextInputEditText edtNameOfRelativeOfApplicantInRegional;
        @BindView(R.id.edtLastNameOfRelativeOfApplicant)
        TextInputEditText edtLastNameOfRelativeOfApplicant;
        @BindView(R.id.edtLastNameOfRelativeOfApplicantInRegional)
        TextInputEditText edtLastNameOfRelativeOfApplicantInRegional;
        @BindView(R.id.spinnerRelationType)
        AppCompatSpinner spinnerRelationType;
        private Context context;

        public IncludeLayoutScreen4(Context context) {
            this.context = context;
        }

        /**
         * The relative's first name and a relation at position 1 or later are required, and
         * position 0 counts as no choice. The last name is optional, but when present it needs its
         * regional twin and must pass the last-name check.
         */
        public boolean validateRelativeDetails() {
            if (TextUtils.isEmpty(edtRelativeName.getText().toString().trim())) {
                edtRelativeName.setError(context.getString(R.string.please_enter_name_of_relative));
                edtRelativeName.requestFocus();
                return false;
            } else if (spinnerRelationType.getSelectedItemPosition() <= 0) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_enter_relation));
                return false;
            } else if (TextUtils.isEmpty(edtNameOfRelativeOfApplicantInRegional.getText().toString().trim())) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_click_on_in_regional_box));
                return false;

            } else if (!TextUtils.isEmpty(edtLastNameOfRelativeOfApplicant.getText().toString().trim()) && TextUtils.isEmpty(edtLastNameOfRelativeOfApplicantInRegional.getText().toString().trim())) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_click_on_in_regional_box));
                return false;
            } else if (!InputValidator.isValidName(edtRelativeName.getText().toString().trim())) {
                edtRelativeName.setError(context.getString(R.string.please_enter_name_of_relative_valid));
                edtRelativeName.requestFocus();
                return false;
            } else if (!InputValidator.isValidRegionalName(edtNameOfRelativeOfApplicantInRegional.getText().toString().trim())) {
                edtNameOfRelativeOfApplicantInRegional.setError(context.getString(R.string.please_click_on_in_regional_box_valid));
                edtNameOfRelativeOfApplicantInRegional.requestFocus();
                return false;

            } else if (!TextUtils.isEmpty(edtLastNameOfRelativeOfApplicant.getText().toString().trim()) && !InputValidator.isValidLastName(edtLastNameOfRelativeOfApplicant.getText().toString().trim())) {
                edtLastNameOfRelativeOfApplicant.setError("" + context.getString(R.string.please_click_on_in_regional_box_valid));
                edtLastNameOfRelativeOfApplicant.requestFocus();
                return false;
            } else if (!TextUtils.isEmpty(edtLastNameOfRelativeOfApplicantInRegional.getText().toString().trim()) && !InputValidator.isValidRegionalLastName(edtLastNameOfRelativeOfApplicantInRegional.getText().toString().trim())) {
                edtLastNameOfRelativeOfApplicantInRegional.setError("" + context.getString(R.string.please_click_on_in_regional_box_valid));
                edtLastNameOfRelativeOfApplicantInRegional.requestFocus();
                return false;
            } else
                return true;
        }
    }

    /**
     * Holder for the documents screen. It keeps the two images as Base64 strings next to the views
     * that show their file names.
     */
    static class IncludeLayoutScreen5 {

        /**
         * Both stay null until handleProofImage encodes a cropped image. A failed encode keeps the
         * previous value.
         */
        String photographBase64 = null, passportProofBase64 = null;
        /**
         * Not bound by ButterKnife. OnClick points it at tvPhotographFilePath or
         * tvPassportProofFilePath before the picker opens, and the crop result uses it to show the
         * file name and to choose which string to fill.
         */
        TextView filePathView;
        @BindView(R.id.tvPassportProofFilePath)
        TextView tvPassportProofFilePath;
        @BindView(R.id.tvPhotographFilePath)
        TextView tvPhotographFilePath;
        @BindView(R.id.photographProofView)
        LinearLayout photographProofView;
        @BindView(R.id.passportView)
        LinearLayout passportView;
        @BindView(R.id.llFilePathViews)
        LinearLayout llFilePathViews;
        private Context context;

        public IncludeLayoutScreen5(Context context) {
            this.context = context;
        }

        /**
         * Only checks that both strings exist and are non-blank, not what the images contain.
         */
        public boolean validateDocuments() {
            if (photographBase64 == null || photographBase64.trim().isEmpty()) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_your_photo));
                return false;
            } else if (passportProofBase64 == null || passportProofBase64.trim().isEmpty()) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_passport_proof));
                return false;
            } else {
                return true;
            }

        }
    }

    /**
     * Holder for the electoral roll screen. Earlier-roll details are shown when radioButton2 is
     * checked, alongside the place and date of signing.
     */
    static class IncludeLayoutScreen6 {
        @BindView(R.id.spinnerState)
        AppCompatSpinner spinnerState;
        @BindView(R.id.spinnerDistrict)
        AppCompatSpinner spinnerDistrict;
        @BindView(R.id.spinnerAssembly)
        AppCompatSpinner spinnerAssembly;
        @BindView(R.id.radioButton1)
        RadioButton radioButton1;
        @BindView(R.id.radioButton2)
        RadioButton radioButton2;
        @BindView(R.id.electoralView)
        LinearLayout electoralView;
        @BindView(R.id.edtFullAddress)
        EditText edtFullAddress;
        @BindView(R.id.edtEpicNo)
        EditText edtEpicNo;
        @BindView(R.id.edtEpicIssueDate)
        EditText edtEpicIssueDate;
        @BindView(R.id.edtPreviousPlace)
        EditText edtPreviousPlace;
        @BindView(R.id.edtMyPlace)
        EditText edtMyPlace;
        @BindView(R.id.edtDate)
        EditText edtDate;
        private Context context;

        public IncludeLayoutScreen6(Context context) {
            this.context = context;
        }

        /**
         * The place of signing is always required. The earlier-roll address, EPIC number, issue
         * date, place and a loaded district list are required only when radioButton2 is checked.
         * The assembly spinner is not examined, so submitForm can fall back to 1 or 0 for
         * PREV_AC_NO.
         */
        public boolean validateElectoralDetails() {
            if (TextUtils.isEmpty(edtMyPlace.getText().toString().trim())) {
                edtMyPlace.setError(context.getString(R.string.please_enter_my_place));
                edtMyPlace.requestFocus();
                return false;
            } else if (radioButton2.isChecked() && TextUtils.isEmpty(edtFullAddress.getText().toString().trim())) {
                edtFullAddress.setError(context.getString(R.string.please_enter_address));
                edtFullAddress.requestFocus();
                return false;
            } else if (radioButton2.isChecked() && TextUtils.isEmpty(edtEpicNo.getText().toString().trim())) {
                edtEpicNo.setError(context.getString(R.string.please_enter_epic_no));
                edtEpicNo.requestFocus();
                return false;
            } else if (radioButton2.isChecked() && TextUtils.isEmpty(edtEpicIssueDate.getText().toString().trim())) {
                edtEpicIssueDate.setError(context.getString(R.string.please_enter_epic_issued_date));
                edtEpicIssueDate.requestFocus();
                return false;
            } else if (radioButton2.isChecked() && TextUtils.isEmpty(edtPreviousPlace.getText().toString().trim())) {
                edtPreviousPlace.setError(context.getString(R.string.please_enter_place_name));
                edtPreviousPlace.requestFocus();
                return false;
            } else if (radioButton2.isChecked() && (spinnerDistrict == null || ((spinnerDistrict.getAdapter()) != null && spinnerDistrict.getAdapter().getCount() > 0 && spinnerDistrict.getAdapter().getItem(0) instanceof String))) {
                // only the prompt entry is loaded, no district list yet
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_district));
                return false;
            } else if (!InputValidator.isValidPlace(edtMyPlace.getText().toString().trim())) {
                edtMyPlace.setError(context.getString(R.string.please_enter_my_place_valid));
                edtMyPlace.requestFocus();
                return false;
            } else
                return true;
        }


        /**
         * Visibility follows radioButton1 alone: when it is checked electoralView is hidden,
         * otherwise it is shown. The parameters do not change the outcome.
         */
        public void toggleElectoralView(boolean b, int id) {
            if (radioButton1.isChecked()) {
                electoralView.setVisibility(View.GONE);
            } else {
                electoralView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * When the countdown ends, the preview closes without submitting and the handler is cleared,
     * leaving the user on the last screen.
     */
    @Override
    public void onTimerFinish() {
        if (previewPopup != null) previewPopup.dismiss();
        cancelSessionTimer();
    }

    /**
     * Opens the picker on today with a latest selectable day. With restricted true, the cap is 1
     * January of the year 18 years back, so if the current year is Y, the latest day is day 1 of
     * Y−18 at the current time of day. With false, the cap is now, so no future day can be picked.
     */
    private void showRestrictedDatePicker(boolean restricted) {
        // The dialog takes its start values from this fresh calendar before the cap is written
        // into the same object.
        calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new TitledDatePickerDialog(context(), dateSetListener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        if (restricted) {
            DateTime dt = new DateTime();
            dt = dt.minusYears(18);
            int year = dt.getYear();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.DAY_OF_YEAR, 1);
            datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        } else
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

    /**
     * Starts the cropper activity, whose result returns to onActivityResult with request code 203.
     */
    private void startImageCrop(Uri imageUri) {
        CropImage.activity(imageUri)
                .start(this);
    }

    /**
     * Stores the cropped file through ImageCache, reads the stored file's bytes and keeps them as
     * Base64 on the holder field chosen by filePathView identity. The photograph view fills
     * photographBase64 and the passport view fills passportProofBase64. If filePathView matches
     * neither, no string changes.
     */
    private void handleProofImage(String filePath, File file) {
        if (documentsScreen.filePathView == documentsScreen.tvPhotographFilePath) {
            try {
                File compressedImageFile = new ImageCache(this).store(file);
                documentsScreen.photographBase64 = AppUtils.encodeBase64(AppUtils.readFileBytes(compressedImageFile, documentsScreen.filePathView));
            } catch (IOException e) {
                e.printStackTrace();

            }
        } else if (documentsScreen.filePathView == documentsScreen.tvPassportProofFilePath) {
            try {
                File compressedImageFile = new ImageCache(this).store(file);
                documentsScreen.passportProofBase64 = AppUtils.encodeBase64(AppUtils.readFileBytes(compressedImageFile, documentsScreen.filePathView));
            } catch (IOException e) {
                e.printStackTrace();

            }
        }
        // The cropped file is removed whether or not encoding succeeded, and a null or missing
        // file is skipped.
        if (file != null && file.exists()) file.delete();

    }


    /**
     * Puts a one-item prompt adapter on the spinner first, so the spinner holds only a String
     * until its adapter is replaced. validateElectoralDetails treats that String as a missing
     * district list. cde is passed unchanged to getCdacAllDistrict.
     */
    public void loadDistricts(String cde, Spinner spinner) {
        showProgressDialog();
        showSpinnerPrompt(spinner, getString(R.string.district_prompt));
        Call call = restClient.getCdacAllDistrict(cde);
        call.enqueue(new DistrictListCallback(this, call, context(), spinner));
    }

    /**
     * Follows the same prompt-then-request pattern for assemblies. The parameters arrive as
     * district then state, but getCdacAllAssembly receives state then district. While only the
     * prompt String is loaded, submitForm's instanceof check falls back to 1 or 0.
     */
    final void loadAssemblies(String districtCode, String stateCode, Spinner spinner) {
        showProgressDialog();
        showSpinnerPrompt(spinner, getString(R.string.constituency_prompt));
        Call call = restClient.getCdacAllAssembly(stateCode, districtCode);
        call.enqueue(new AssemblyListCallback(this, call, context(), spinner));
    }

    /**
     * Replaces the adapter with a single prompt string. A null spinner is skipped, and exceptions
     * are printed.
     */
    private void showSpinnerPrompt(Spinner spinner, String prompt) {
        if (spinner != null) {
            try {
                spinner.setAdapter(new ArrayAdapter<>(context(), R.layout.spinner_item, new String[]{prompt}));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the countdown text in the preview once a preview has been built. Before that, ticks
     * are ignored.
     */
    @Override
    public void onTimerTick(String text) {
        if (timerTextView != null) timerTextView.setText("" + text);
    }
}
