/*
 * Runs a seven-screen overseas voter registration form inside a ViewFlipper, checks each screen
 * before moving on, shows the answers in a full-screen preview popup and sends them to the server
 * as JSON. Each screen's views are bound into a small holder class whose validate method reports
 * the first problem as a field error or a toast and returns false. The Next/Done handler moves
 * forward only when the holder for the visible screen passes. All date fields share one Calendar
 * and one picker listener, and pendingDateFieldId records which field gets the picked date. Image
 * picking runs through the cropper library, permission requests and activity results, and ends in
 * base64 strings kept by the upload screen's holder. The activity is also a CountdownListener that
 * shows ticks in the preview's timer view; closing or confirming the preview stops the countdown,
 * and confirming calls submitForm.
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
import com.dravevik.citizen.DataRepository.CdacAssembly;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.ServerPakage.ConnectionHelper;
import com.dravevik.citizen.DataRepository.ServerPakage.TransliterationHelper;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.CdacDistric;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.StateList;
import com.dravevik.citizen.DataRepository.ApiClientProvider;
import com.dravevik.citizen.DataRepository.dataaccess.FormResponseDAO;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.home.mcc.CountdownListener;
import app.common.AppUtils;
import com.dravevik.citizen.utility.timer.CountdownTimer;
import app.widgets.TitledDatePickerDialog;
import com.dravevik.citizen.utility.ImageUtils;
import app.core.PrefsHelper;
import app.imagecache.ImageCache;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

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
 * The holder fields, the ButterKnife-bound views and a few mutable fields are shared by the click,
 * focus, date, image and timer handlers below, which read the holders directly instead of passing
 * values between methods.
 */
public class OverseasProspectiveFormActivity extends BaseActivity implements CountdownListener {

    /**
     * Created empty in onCreate before the state list request is queued.
     */
    ArrayList<StateList> states;
    /**
     * Screen 0 reuses the holder type from NewVoterRegistrationActivity. Its state, district and
     * assembly spinners supply ST_CODE and AC_NO in the request and the first three rows of the
     * preview.
     */
    NewVoterRegistrationActivity.IncludeLayoutScreen0 includeScreen0;
    IncludeLayoutScreen1 includeScreen1;
    IncludeLayoutScreen2 includeScreen2;
    IncludeLayoutScreen3 includeScreen3;
    IncludeLayoutScreen4 includeScreen4;
    IncludeLayoutScreen5 includeScreen5;
    IncludeLayoutScreen6 includeScreen6;
    private RestClient restClient;
    private Unbinder unbinder;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvNext)
    TextView tvNext;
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
    /**
     * tvProgress1 to tvProgress7 are the markers of the step bar and view_1 to view_6 the
     * connectors between them. showNextScreen and showPreviousScreen change only markers 1 to 6
     * and connectors 1 to 6.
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
     * The flipper's children are taken to be the screen roots in order, so getDisplayedChild also
     * serves as the step index for the progress bar.
     */
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.ivBackward)
    ImageView ivBackward;
    /**
     * Counts the screens reached. The call to showNextScreen in onCreate makes it 1, each forward
     * step adds one and each backward step from a child above 0 takes one off. Comparing it with
     * the flipper's child count decides whether the button reads Next or Done.
     */
    private int currentStep;
    private FormResponseDAO formResponseDao;
    FirebaseAnalytics firebaseAnalytics;
    private Handler handler;
    /**
     * Replaced on every onTimerStart; stopSessionTimer clears its pending runs through the
     * handler.
     */
    private CountdownTimer countdownTimer;
    private TextView timerView;
    /**
     * Holds the picked image's URI while the storage permission request is pending, and afterwards
     * the URI of the cropped result.
     */
    private Uri imageUri;
    /**
     * Kept as a field so that the timer's finish callback and onDestroy can dismiss the preview.
     */
    private PopupWindow previewPopup;
    /**
     * Id of the date field that the next picked date is written to, with -1 meaning none. Each
     * date-field click sets it before opening a picker, so updateDateField can route the shared
     * calendar value to the right field.
     */
    private int pendingDateFieldId = -1;
    boolean photographSelected = true;
    /**
     * Absolute path of the last cropped image; only its last segment is shown in the upload
     * screen's label.
     */
    private String selectedFilePath = "";
    /**
     * Passed to TransliterationHelper.getLanguageCode each time an English field loses focus, so
     * it decides the target script of every regional copy made in OnFocusChange.
     */
    String defaultStateCode="S02";

    /**
     * Both radio buttons on screen 6 are routed here. The arguments are forwarded, but the holder
     * decides visibility from radioButton1 alone. The event fires for the button being unchecked
     * and for the one being checked, and the last call decides the final state.
     */
    @OnCheckedChanged({R.id.radioButton2, R.id.radioButton1})
    public void onCheckedChange(CompoundButton compoundButton, boolean check) {
        includeScreen6.onElectoralChoiceChanged(check, compoundButton.getId());
    }

    /**
     * Holder for screen 6. It holds the applicant's place and date and, when radioButton2 is
     * checked, the earlier registration details: full address, EPIC number and issue date,
     * previous place, and state, district and assembly spinners.
     */
    static class IncludeLayoutScreen6 {
        @BindView(R.id.electoralView)
        LinearLayout electoralView;
        @BindView(R.id.radioButton1)
        RadioButton radioButton1;
        @BindView(R.id.radioButton2)
        RadioButton radioButton2;
        @BindView(R.id.spinnerState)
        AppCompatSpinner spinnerState;
        @BindView(R.id.spinnerDistrict)
        AppCompatSpinner spinnerDistrict;
        @BindView(R.id.spinnerAssembly)
        AppCompatSpinner spinnerAssembly;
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

        /**
         * Activity context. The validators cast it to BaseActivity to show toasts, so each holder
         * has to be constructed with a BaseActivity.
         */
        private Context context;

        public IncludeLayoutScreen6(Context context) {
            this.context = context;
        }

        /**
         * The checks run in a fixed order: place present, then the fields needed only when
         * radioButton2 is checked, then a district choice, and the place format last. An invalid
         * place is therefore reported only after every missing field. Example: with radioButton1
         * checked and the place filled, every radioButton2 branch is skipped and the result
         * depends only on InputValidator.isValidPlace.
         */
        public boolean validate() {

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
            } else if (radioButton2.isChecked() && (spinnerDistrict == null || (spinnerDistrict.getAdapter()!=null && spinnerDistrict.getAdapter().getCount()>0 && spinnerDistrict.getAdapter().getItem(0) instanceof String))) {
                // Only the prompt entry is loaded, so no district has been chosen yet
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_district));
                return false;
            } else if (!InputValidator.isValidPlace(edtMyPlace.getText().toString().trim())) {
                edtMyPlace.setError(context.getString(R.string.please_enter_my_place_valid));
                edtMyPlace.requestFocus();
                return false;
            }


            return true;
        }


        /**
         * Ignores both arguments and reads radioButton1 directly. If it is checked, the
         * previous-registration block is hidden; otherwise it is shown, including when neither
         * button is checked.
         */
        public void onElectoralChoiceChanged(boolean status, int id) {

            if (radioButton1.isChecked()) {
                electoralView.setVisibility(View.GONE);
            } else {
                electoralView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Holder for the upload screen. The activity's click handler points filePathView at the path
     * label of the image being picked, and the two base64 strings are filled only after a crop has
     * been stored and encoded.
     */
    static class IncludeLayoutScreen5 {

        @BindView(R.id.tvPhotographFilePath)
        TextView tvPhotographFilePath;
        @BindView(R.id.tvPassportProofFilePath)
        TextView tvPassportProofFilePath;
        @BindView(R.id.llFilePathViews)
        LinearLayout llFilePathViews;
        @BindView(R.id.photographProofView)
        LinearLayout photographProofView;
        @BindView(R.id.passportView)
        LinearLayout passportView;

        private Context context;
        TextView filePathView;
        /**
         * Set by handleCroppedImage in the activity; stays null until a photo has been encoded.
         */
        String photoBase64 = null;
        String passportBase64 = null;

        public IncludeLayoutScreen5(Context context) {
            this.context = context;
        }

        /**
         * A null or blank string means that picking, cropping or encoding did not finish for that
         * image, and the step is blocked. The photo is checked before the passport proof, so only
         * one toast appears at a time.
         */
        public boolean validate() {
            if (photoBase64 == null || photoBase64.trim().isEmpty()) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_your_photo));
                return false;
            } else if (passportBase64 == null || passportBase64.trim().isEmpty()) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_passport_proof));
                return false;
            }

            return true;
        }
    }

    /**
     * Holder for the relative's given name and surname, their regional copies, and the relation
     * type spinner.
     */
    static class IncludeLayoutScreen4 {
        @BindView(R.id.edtRelativeName)
        TextInputEditText edtRelativeName;
        @BindView(R.id.spinnerRelationType)
        AppCompatSpinner spinnerRelationType;
        @BindView(R.id.edtNameOfRelativeOfApplicantInRegional)
        TextInputEditText edtNameOfRelativeOfApplicantInRegional;
        @BindView(R.id.edtLastNameOfRelativeOfApplicant)
        TextInputEditText edtLastNameOfRelativeOfApplicant;
        @BindView(R.id.edtLastNameOfRelativeOfApplicantInRegional)
        TextInputEditText edtLastNameOfRelativeOfApplicantInRegional;

        private Context context;

        public IncludeLayoutScreen4(Context context) {
            this.context = context;
        }

        /**
         * Spinner position 0 is treated as the unselected relation type. A surname is optional,
         * but once one is given its regional copy must also be present. Regional copies are
         * normally produced by transliteration when the English field loses focus, and a missing
         * one is reported by toast instead of a field error. Format checks run only after all
         * presence checks.
         */
        public boolean validate() {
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
            } else if (!TextUtils.isEmpty(edtLastNameOfRelativeOfApplicant.getText().toString().trim()) && !InputValidator.isValidSurname(edtLastNameOfRelativeOfApplicant.getText().toString().trim())) {
                edtLastNameOfRelativeOfApplicant.setError("" + context.getString(R.string.please_click_on_in_regional_box_valid));
                edtLastNameOfRelativeOfApplicant.requestFocus();
                return false;
            } else if (!TextUtils.isEmpty(edtLastNameOfRelativeOfApplicantInRegional.getText().toString().trim()) && !InputValidator.isValidRegionalSurname(edtLastNameOfRelativeOfApplicantInRegional.getText().toString().trim())) {
                edtLastNameOfRelativeOfApplicantInRegional.setError("" + context.getString(R.string.please_click_on_in_regional_box_valid));
                edtLastNameOfRelativeOfApplicantInRegional.requestFocus();
                return false;
            }
            return true;
        }
    }

    /**
     * Holder for the passport and visa numbers, their issue and expiry dates, and the visa type
     * spinner.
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
         * The passport number is checked for presence and then for format straight away, while the
         * visa number's format is tested last, after every date and the visa type. Spinner
         * position 0 counts as no visa type chosen. Dates only have to be non-empty here.
         */
        public boolean validate() {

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
            }

            return true;
        }
    }

    /**
     * Holder for the address screen. It has the home address in English with regional copies, a
     * pincode, a state and district pair that onCreate disables, an ordinary-residence date with
     * absence-reason radio buttons, and the abroad address.
     */
    static class IncludeLayoutScreen2 {
        @BindView(R.id.radioButtonEmployment)
        RadioButton radioButtonEmployment;
        @BindView(R.id.radioButtonEducation)
        RadioButton radioButtonEducation;
        @BindView(R.id.radioButtonOther)
        RadioButton radioButtonOther;
        @BindView(R.id.edtHouseNo)
        TextInputEditText edtHouseNo;
        @BindView(R.id.edtHouseNoInRegional)
        TextInputEditText edtHouseNoInRegional;
        @BindView(R.id.edtStreetAreaLocality)
        TextInputEditText edtStreetAreaLocality;
        @BindView(R.id.edtStreetAreaLocalityInRegional)
        TextInputEditText edtStreetAreaLocalityInRegional;
        @BindView(R.id.edtTownVillage)
        TextInputEditText edtTownVillage;
        @BindView(R.id.edtTownVillageInRegional)
        TextInputEditText edtTownVillageInRegional;
        @BindView(R.id.edtPincode)
        TextInputEditText edtPincode;
        @BindView(R.id.spinnerState)
        AppCompatSpinner spinnerState;
        @BindView(R.id.spinnerDistrict)
        AppCompatSpinner spinnerDistrict;
        @BindView(R.id.edtPostOffice)
        TextInputEditText edtPostOffice;
        @BindView(R.id.edtPostOfficeInRegional)
        TextInputEditText edtPostOfficeInRegional;

        @BindView(R.id.edtHouseNoCurrentlyResiding)
        TextInputEditText edtHouseNoCurrentlyResiding;
        @BindView(R.id.edtStreetAreaLocalityCurrentlyResiding)
        TextInputEditText edtStreetAreaLocalityCurrentlyResiding;
        @BindView(R.id.edtTownVillageCurrentlyResiding)
        TextInputEditText edtTownVillageCurrentlyResiding;
        @BindView(R.id.edtStateCurrentlyResiding)
        TextInputEditText edtStateCurrentlyResiding;
        @BindView(R.id.edtCountryCurrentlyResiding)
        TextInputEditText edtCountryCurrentlyResiding;
        @BindView(R.id.edtZipCodeCurrentlyResiding)
        TextInputEditText edtZipCodeCurrentlyResiding;
        @BindView(R.id.edtOrdinaryResidenceDate)
        TextInputEditText edtOrdinaryResidenceDate;
        private Context context;

        public IncludeLayoutScreen2(Context context) {
            this.context = context;
        }

        /**
         * All emptiness checks run before any format check. They cover the English home fields,
         * then their regional copies (reported by toast, with no field error), the pincode, the
         * residence date and the abroad fields. Format checks then follow in roughly the same
         * field order. The pincode and the abroad zip code only have to be non-empty, and the
         * absence-reason buttons are not examined at this step.
         */
        public boolean validate() {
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
            } else if (!InputValidator.isValidCountry(edtCountryCurrentlyResiding.getText().toString().trim())) {
                edtCountryCurrentlyResiding.setError(context.getString(R.string.please_enter_country_valid));
                edtCountryCurrentlyResiding.requestFocus();
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Holder for the applicant's personal details and place of birth. Its state spinner feeds
     * BIRTH_STATE_CODE, and its district spinner feeds the optional BIRTH_DISRTICT_NO.
     */
    static class IncludeLayoutScreen1 {

        @BindView(R.id.radioButtonMale)
        RadioButton radioButtonMale;
        @BindView(R.id.radioButtonFemale)
        RadioButton radioButtonFemale;
        @BindView(R.id.radioButtonOther)
        RadioButton radioButtonOther;
        @BindView(R.id.radioGroupGender)
        RadioGroup radioGroupGender;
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
         * The order is: name, regional name, the surname pair, the optional email format, mobile
         * presence and format, birth date, birth town, and finally the name, regional name,
         * surname and town formats. An email left blank passes, but a typed one must satisfy
         * AppUtils.isValidEmail. Gender is not checked here, so an unchecked group reaches
         * submitForm and the preview as an empty string.
         */
        public boolean validate() {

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
            } else if ((TextUtils.isEmpty(edtMobileNumber.getText().toString().trim()))) {
                edtMobileNumber.setError("" + context.getString(R.string.please_enter_mobile));
                edtMobileNumber.requestFocus();
                return false;
            } else if (!AppUtils.isValidPhone(edtMobileNumber.getText().toString().trim())) {
                edtMobileNumber.setError("" + context.getString(R.string.please_enter_valid_mobile));
                edtMobileNumber.requestFocus();
                return false;
            } else if (TextUtils.isEmpty(edtDOB.getText().toString().trim())) {
                edtDOB.setError("" + context.getString(R.string.please_enter_dob));
                edtDOB.requestFocus();
                return false;
            }  else if (TextUtils.isEmpty(etVillageTown.getText().toString().trim())) {
                etVillageTown.setError("" + context.getString(R.string.please_enter_town_village));
                etVillageTown.requestFocus();
                return false;
            } else if (!InputValidator.isValidName(edtNameOfApplicant.getText().toString().trim())) {
                edtNameOfApplicant.setError("" + context.getString(R.string.please_enter_valid_name));
                edtNameOfApplicant.requestFocus();
                return false;
            } else if (!InputValidator.isValidRegionalName(edtNameOfApplicantInRegional.getText().toString().trim())) {
                edtNameOfApplicantInRegional.setError("" + context.getString(R.string.please_click_on_in_regional_box_valid));
                edtNameOfApplicantInRegional.requestFocus();
                return false;
            } else if (!TextUtils.isEmpty(edtSurnameOfApplicant.getText().toString().trim()) && !InputValidator.isValidSurname(edtSurnameOfApplicant.getText().toString().trim())) {
                edtSurnameOfApplicant.setError("" + context.getString(R.string.please_click_on_in_regional_box_valid));
                edtSurnameOfApplicant.requestFocus();
                return false;
            } else if (!TextUtils.isEmpty(edtSurnameOfApplicantInRegional.getText().toString().trim()) && !InputValidator.isValidRegionalSurname(edtSurnameOfApplicantInRegional.getText().toString().trim())) {
                edtSurnameOfApplicantInRegional.setError("" + context.getString(R.string.please_click_on_in_regional_box_valid));
                edtSurnameOfApplicantInRegional.requestFocus();
                return false;
            } else if (!InputValidator.isValidTownVillage(etVillageTown.getText().toString().trim())) {
                etVillageTown.setError(context.getString(R.string.please_enter_town_village_valid));
                etVillageTown.requestFocus();
                return false;
            }
            return true;
        }
    }

    /**
     * Shared by both pickers and dateSetListener. Each picker method replaces it with a fresh
     * instance, the listener writes the chosen day into it, and updateDateField formats it into
     * the pending field.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * DatePicker months are zero-based, so month is stored unchanged here and updateDateField adds
     * one when it formats the date.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = (view, year, month, dayOfMonth) -> {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        updateDateField();
    };

    /**
     * The order of steps matters. The activity's views must be bound before the include roots
     * screenLayout0 to screenLayout6 can be given to ButterKnife, and each holder must be bound
     * before its fields (tvFirstScreenDeclaration, edtDate, the screen 2 spinners) are used.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overseas_form);
        unbinder = ButterKnife.bind(this);
        handler = new Handler();
        formResponseDao = new FormResponseDAO(context());

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        includeScreen0 = new NewVoterRegistrationActivity.IncludeLayoutScreen0(context());
        includeScreen1 = new IncludeLayoutScreen1(context());
        includeScreen2 = new IncludeLayoutScreen2(context());
        includeScreen3 = new IncludeLayoutScreen3(context());
        includeScreen4 = new IncludeLayoutScreen4(context());
        includeScreen5 = new IncludeLayoutScreen5(context());
        includeScreen6 = new IncludeLayoutScreen6(context());
        // Binding each holder to its own screen root resolves repeated ids such as spinnerState,
        // spinnerDistrict and radioButtonOther within that screen, so each holder reaches its own
        // copy.
        ButterKnife.bind(includeScreen0, screenLayout0);
        ButterKnife.bind(includeScreen1, screenLayout1);
        ButterKnife.bind(includeScreen2, screenLayout2);
        ButterKnife.bind(includeScreen3, screenLayout3);
        ButterKnife.bind(includeScreen4, screenLayout4);
        ButterKnife.bind(includeScreen5, screenLayout5);
        ButterKnife.bind(includeScreen6, screenLayout6);

        states = new ArrayList<StateList>();
        includeScreen0.tvFirstScreenDeclaration.setText(getString(R.string.form_6a_first_screen_declaration));

        tvTitle.setText("form6A-Prospective");
        // Called while child 0 is displayed, so no progress marker changes. Its only effect is to
        // raise currentStep from 0 to 1 to match the first screen.
        showNextScreen();

        // restClient has to exist before loadStates, loadDistricts and loadAssemblies run. It is
        // created even when offline, so those methods can still use it later.
        restClient = ApiClientProvider.getClient().create(RestClient.class);
        if (AppUtils.isNetworkAvailable(context())) {
            loadStates();
        } else {
            AppUtils.showNetworkErrorDialog(context());
        }

        // The application date is filled in automatically. It is the one date field on screen 6
        // without a case in OnClick.
        includeScreen6.edtDate.setText(AppUtils.getCurrentDate());

        // The screen 2 state and district spinners are disabled, so the user cannot change their
        // selection directly.
        includeScreen2.spinnerState.setEnabled(false);
        includeScreen2.spinnerDistrict.setEnabled(false);

        // Listeners are attached after the holders are bound. The state request has only been
        // queued at this point, so the listeners are in place before its response can fill the
        // state adapters.
        setSpinnerListeners();
    }

    /**
     * The date fields share dateSetListener, so each case stores its field id before opening a
     * picker. The birth date uses the age-limited picker, the issue and residence dates are capped
     * at today, and the expiry dates use a picker with no bounds.
     */
    @OnClick({R.id.tvNext, R.id.ivBackward, R.id.passportView, R.id.photographProofView, R.id.edtDOB, R.id.edtOrdinaryResidenceDate, R.id.edtPassportDateOfIssue, R.id.edtPassportDateOfExpiry, R.id.edtVisaDateOfIssue, R.id.edtVisaDateOfExpiry, R.id.edtEpicIssueDate})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.edtDOB: {
                pendingDateFieldId = R.id.edtDOB;
                showDatePicker(true);
                break;
            }
            case R.id.edtOrdinaryResidenceDate: {
                pendingDateFieldId = R.id.edtOrdinaryResidenceDate;
                showDatePicker(false);
                break;
            }
            case R.id.edtPassportDateOfIssue: {
                pendingDateFieldId = R.id.edtPassportDateOfIssue;
                showDatePicker(false);
                break;
            }
            case R.id.edtVisaDateOfIssue: {
                pendingDateFieldId = R.id.edtVisaDateOfIssue;
                showDatePicker(false);
                break;
            }
            case R.id.edtEpicIssueDate: {
                pendingDateFieldId = R.id.edtEpicIssueDate;
                showDatePicker(false);
                break;
            }
            case R.id.edtPassportDateOfExpiry: {
                pendingDateFieldId = R.id.edtPassportDateOfExpiry;
                showExpiryDatePicker();
                break;
            }
            case R.id.edtVisaDateOfExpiry: {
                pendingDateFieldId = R.id.edtVisaDateOfExpiry;
                showExpiryDatePicker();
                break;
            }
            case R.id.ivBackward:
                onBackPressed();
                break;
            // filePathView is pointed at the matching label before picking starts, because the
            // crop result and handleCroppedImage use that reference to decide which label to show
            // and which base64 string to fill.
            case R.id.photographProofView:
                photographSelected = true;
                includeScreen5.filePathView = includeScreen5.tvPhotographFilePath;
                onSelectImageClick(view);
                break;
            case R.id.passportView:
                photographSelected = false;
                includeScreen5.filePathView = includeScreen5.tvPassportProofFilePath;
                onSelectImageClick(view);
                break;
            case R.id.tvNext: {
                // The button text, not currentStep, selects the branch. Once showNextScreen has
                // set it to R.string.done, a tap only validates screen 6 and opens the preview.
                if (tvNext.getText().toString().equalsIgnoreCase(getResources().getString(R.string.done))) {
                    // Network availability is checked before validation, so an offline user sees
                    // the network dialog even when screen 6 has invalid input.
                    if (AppUtils.isNetworkAvailable(context())) {
                        if (viewFlipper.getCurrentView() == screenLayout6) {
                            if (includeScreen6.validate()) {
                                showPreview();
                            }
                        }
                    } else {
                        AppUtils.showNetworkErrorDialog(context());
                    }
                } else {
                    // Each branch validates only the visible screen, then flips forward and
                    // updates the progress bar. A failed validate leaves the screen, the markers
                    // and currentStep unchanged.
                    if (viewFlipper.getCurrentView() == screenLayout0) {
                        if (includeScreen0.validateState()) {
                            viewFlipper.showNext();
                            showNextScreen();
                        }
                    } else if (viewFlipper.getCurrentView() == screenLayout1) {
                        if (includeScreen1.validate()) {
                            viewFlipper.showNext();
                            showNextScreen();
                        }
                    } else if (viewFlipper.getCurrentView() == screenLayout2) {
                        if (includeScreen2.validate()) {
                            viewFlipper.showNext();
                            showNextScreen();
                        }
                    } else if (viewFlipper.getCurrentView() == screenLayout3) {
                        if (includeScreen3.validate()) {
                            viewFlipper.showNext();
                            showNextScreen();
                        }
                    } else if (viewFlipper.getCurrentView() == screenLayout4) {
                        if (includeScreen4.validate()) {
                            viewFlipper.showNext();
                            showNextScreen();
                        }
                    } else if (viewFlipper.getCurrentView() == screenLayout5) {
                        if (includeScreen5.validate()) {
                            viewFlipper.showNext();
                            showNextScreen();
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * When an English name or address field loses focus, a transliteration of its trimmed text is
     * written into the paired regional field, using the language for defaultStateCode. Gaining
     * focus does nothing, and an IOException is only printed.
     */
    @OnFocusChange({R.id.edtHouseNo, R.id.edtStreetAreaLocality, R.id.edtTownVillage,R.id.edtPostOffice, R.id.edtNameOfApplicant, R.id.edtSurnameOfApplicant, R.id.edtRelativeName, R.id.edtLastNameOfRelativeOfApplicant})
    public void OnFocusChange(View view, boolean hasFocus) {

        switch (view.getId()) {

            case R.id.edtHouseNo:

                if (!hasFocus) {
                    try {
                        TransliterationHelper.transliterate(includeScreen2.edtHouseNo.getText().toString().trim(), includeScreen2.edtHouseNoInRegional, TransliterationHelper.getLanguageCode(defaultStateCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtStreetAreaLocality:
                if (!hasFocus) {
                    try {
                        TransliterationHelper.transliterate(includeScreen2.edtStreetAreaLocality.getText().toString().trim(), includeScreen2.edtStreetAreaLocalityInRegional, TransliterationHelper.getLanguageCode(defaultStateCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtTownVillage:
                if (!hasFocus) {
                    try {
                        TransliterationHelper.transliterate(includeScreen2.edtTownVillage.getText().toString().trim(), includeScreen2.edtTownVillageInRegional, TransliterationHelper.getLanguageCode(defaultStateCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtPostOffice:
                if (!hasFocus) {
                    try {
                        TransliterationHelper.transliterate(includeScreen2.edtPostOffice.getText().toString().trim(), includeScreen2.edtPostOfficeInRegional, TransliterationHelper.getLanguageCode(defaultStateCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtNameOfApplicant:

                if (!hasFocus) {
                    try {
                        TransliterationHelper.transliterate(includeScreen1.edtNameOfApplicant.getText().toString().trim(), includeScreen1.edtNameOfApplicantInRegional, TransliterationHelper.getLanguageCode(defaultStateCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case R.id.edtSurnameOfApplicant:

                if (!hasFocus) {
                    try {
                        TransliterationHelper.transliterate(includeScreen1.edtSurnameOfApplicant.getText().toString().trim(), includeScreen1.edtSurnameOfApplicantInRegional, TransliterationHelper.getLanguageCode(defaultStateCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtRelativeName:
                if (!hasFocus) {
                    try {
                        TransliterationHelper.transliterate(includeScreen4.edtRelativeName.getText().toString().trim(), includeScreen4.edtNameOfRelativeOfApplicantInRegional, TransliterationHelper.getLanguageCode(defaultStateCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtLastNameOfRelativeOfApplicant:

                if (!hasFocus) {
                    try {
                        TransliterationHelper.transliterate(includeScreen4.edtLastNameOfRelativeOfApplicant.getText().toString().trim(), includeScreen4.edtLastNameOfRelativeOfApplicantInRegional, TransliterationHelper.getLanguageCode(defaultStateCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Reads every holder directly and builds one JSON object. A missing selection becomes an empty
     * string for gender and absence reason. The progress dialog is shown first, and the request is
     * queued with the saved authentication token.
     */
    private void submitForm() {
        showProgressDialog();
        JSONObject jsonObject = new JSONObject();
        try {

            // Gender is coded as a single letter, M, F or O, and stays empty when no button is
            // checked.
            String gender = "";
            if (includeScreen1.radioButtonMale.isChecked()) {
                gender = "M";
            } else if (includeScreen1.radioButtonFemale.isChecked()) {
                gender = "F";
            } else if (includeScreen1.radioButtonOther.isChecked()) {
                gender = "O";
            }

            String absentReason = "";
            if (includeScreen2.radioButtonEmployment.isChecked()) {
                absentReason = "Employment";
            } else if (includeScreen2.radioButtonEducation.isChecked()) {
                absentReason = "Education";
            } else if (includeScreen2.radioButtonOther.isChecked()) {
                absentReason = "Other";
            }

            // ST_CODE expects screen 0's state spinner to hold a StateList item. AC_NO uses the
            // selected assembly's number when the item is a CdacAssembly with a non-null number.
            // Otherwise it is 1 when the state value equals U01 ignoring case, and 0 in every
            // other case.
            jsonObject.put("formtype", "Form6a");
            jsonObject.put("ST_CODE", "" + ((StateList) includeScreen0.spinnerState.getSelectedItem()).getValue());

            if (includeScreen0.spinnerAssembly.getSelectedItem() != null && includeScreen0.spinnerAssembly.getSelectedItem() instanceof CdacAssembly && ((CdacAssembly) includeScreen0.spinnerAssembly.getSelectedItem()).getAcNo() != null) {
                jsonObject.put("AC_NO", ((CdacAssembly) includeScreen0.spinnerAssembly.getSelectedItem()).getAcNo());
            } else if (((StateList) includeScreen0.spinnerState.getSelectedItem()) != null && ((StateList) includeScreen0.spinnerState.getSelectedItem()).getValue().equalsIgnoreCase("U01")) {
                jsonObject.put("AC_NO", 1);
            } else {
                jsonObject.put("AC_NO", 0);
            }

            jsonObject.put("FMNAME_EN", "" + includeScreen1.edtNameOfApplicant.getText().toString());
            jsonObject.put("FMNAME_V1", "" + includeScreen1.edtNameOfApplicantInRegional.getText().toString());
            jsonObject.put("LASTNAME_EN", "" + includeScreen1.edtSurnameOfApplicant.getText().toString().trim());
            jsonObject.put("LASTNAME_V1", "" + includeScreen1.edtSurnameOfApplicantInRegional.getText().toString().trim());
            jsonObject.put("RLN_FMNAME_EN", "" + includeScreen4.edtRelativeName.getText().toString());
            jsonObject.put("RLN_FMNAME_V1", "" + includeScreen4.edtNameOfRelativeOfApplicantInRegional.getText().toString());

            jsonObject.put("RLN_LASTNAME_EN", "" + includeScreen4.edtLastNameOfRelativeOfApplicant.getText().toString().trim());
            jsonObject.put("RLN_LASTNAME_V1", "" + includeScreen4.edtLastNameOfRelativeOfApplicantInRegional.getText().toString().trim());

            // RLN_TYPE is the first character of the relation spinner text in upper case; for
            // example, an item 'mother' is sent as "M".
            jsonObject.put("RLN_TYPE", "" + includeScreen4.spinnerRelationType.getSelectedItem().toString().toUpperCase().charAt(0));
            jsonObject.put("DOB", "" + includeScreen1.edtDOB.getText().toString());
            jsonObject.put("GENDER", gender);
            jsonObject.put("BIRTH_VILLAGE", "" + includeScreen1.etVillageTown.getText().toString().trim());

            // The birth district is optional in the payload. Any selection that is not a
            // CdacDistric, such as the String prompt left by setSpinnerPlaceholder, sends an empty
            // string.
            Object birthDistrict = includeScreen1.spinnerDistrict.getSelectedItem();
            jsonObject.put("BIRTH_DISRTICT_NO", birthDistrict instanceof CdacDistric ? "" + ((CdacDistric) birthDistrict).getValue() : "");
            jsonObject.put("BIRTH_STATE_CODE", "" + ((StateList) includeScreen1.spinnerState.getSelectedItem()).getValue());
            jsonObject.put("MOBILE_NO", "" + includeScreen1.edtMobileNumber.getText().toString());
            jsonObject.put("EMAIL_ID", "" + includeScreen1.edtEmailId.getText().toString());

            jsonObject.put("HOUSE_NO", includeScreen2.edtHouseNo.getText().toString());
            jsonObject.put("HOUSE_NO_V1", "" + includeScreen2.edtHouseNoInRegional.getText().toString());
            jsonObject.put("STREET_AREA", includeScreen2.edtStreetAreaLocality.getText().toString());
            jsonObject.put("STREET_AREA_V1", "" + includeScreen2.edtStreetAreaLocalityInRegional.getText().toString());
            jsonObject.put("VILLAGE", includeScreen2.edtTownVillage.getText().toString());
            jsonObject.put("VILLAGE_V1", "" + includeScreen2.edtTownVillageInRegional.getText().toString());
            jsonObject.put("POST_OFFICE", includeScreen2.edtPostOffice.getText().toString());
            jsonObject.put("POST_OFFICE_V1", "" + includeScreen2.edtPostOfficeInRegional.getText().toString());

            jsonObject.put("PIN_CODE", includeScreen2.edtPincode.getText().toString());
            // DISTRICT_NO is sent as a number parsed from the district value, unlike the string
            // birth district above. The cast expects screen 2's district spinner to hold a
            // CdacDistric.
            jsonObject.put("DISTRICT_NO", Integer.parseInt(((CdacDistric) includeScreen2.spinnerDistrict.getSelectedItem()).getValue()));


            jsonObject.put("PASSPORT_NO", includeScreen3.edtPassportNo.getText().toString());
            jsonObject.put("PASSPORT_ISSUE_PLACE", "");
            jsonObject.put("PASSPORT_ISSUE_DATE", includeScreen3.edtPassportDateOfIssue.getText().toString());
            jsonObject.put("PASSPORT_EXPIRY_DATE", includeScreen3.edtPassportDateOfExpiry.getText().toString());
            jsonObject.put("VISA_NO", includeScreen3.edtVisaNumber.getText().toString());
            jsonObject.put("VISA_TYPE", "" + includeScreen3.spinnerVisaType.getSelectedItem().toString());
            jsonObject.put("VISA_ISSUE_DATE", includeScreen3.edtVisaDateOfIssue.getText().toString());
            jsonObject.put("VISA_EXPIRY_DATE", includeScreen3.edtVisaDateOfExpiry.getText().toString());
            jsonObject.put("ABSENT_REASON", "" + absentReason);
            jsonObject.put("ABSENT_DATE", "" + includeScreen2.edtOrdinaryResidenceDate.getText().toString().trim());
            jsonObject.put("ABROAD_HOUSE_NO", "" + includeScreen2.edtHouseNoCurrentlyResiding.getText().toString().trim());
            jsonObject.put("ABROAD_STREET_AREA", "" + includeScreen2.edtStreetAreaLocalityCurrentlyResiding.getText().toString().trim());
            jsonObject.put("ABROAD_VILLAGE", "" + includeScreen2.edtTownVillageCurrentlyResiding.getText().toString().trim());
            jsonObject.put("ABROAD_ZIP_CODE", "" + includeScreen2.edtZipCodeCurrentlyResiding.getText().toString().trim());
            jsonObject.put("ABROAD_STATE", "" + includeScreen2.edtStateCurrentlyResiding.getText().toString().trim());
            jsonObject.put("ABROAD_COUNTRY", "" + includeScreen2.edtCountryCurrentlyResiding.getText().toString().trim());

            // When radioButton2 is checked, the previous-registration values are copied, and
            // PREV_AC_NO is chosen by the same rule as AC_NO. Otherwise the same six keys are sent
            // with false, empty strings and 0, so the object has the same key set either way.
            if (includeScreen6.radioButton2.isChecked()) {
                jsonObject.put("PREV_EPIC_EXISTS", true);
                jsonObject.put("PREV_EPIC_NO", "" + includeScreen6.edtEpicNo.getText().toString().trim());
                jsonObject.put("PREV_STATE_CODE", "" + ((StateList) includeScreen6.spinnerState.getSelectedItem()).getValue());

                if (includeScreen6.spinnerAssembly.getSelectedItem() != null && includeScreen6.spinnerAssembly.getSelectedItem() instanceof CdacAssembly && ((CdacAssembly) includeScreen6.spinnerAssembly.getSelectedItem()).getAcNo() != null) {
                    jsonObject.put("PREV_AC_NO", ((CdacAssembly) includeScreen6.spinnerAssembly.getSelectedItem()).getAcNo());
                } else if (((StateList) includeScreen6.spinnerState.getSelectedItem()) != null && ((StateList) includeScreen6.spinnerState.getSelectedItem()).getValue().equalsIgnoreCase("U01")) {
                    jsonObject.put("PREV_AC_NO", 1);
                } else {
                    jsonObject.put("PREV_AC_NO", 0);
                }

                jsonObject.put("PREV_PLACE", "" + includeScreen6.edtPreviousPlace.getText().toString().trim());
                jsonObject.put("PREV_EPIC_ISSUE_DATE", "" + includeScreen6.edtEpicIssueDate.getText().toString().trim());
            } else {
                jsonObject.put("PREV_EPIC_EXISTS", false);
                jsonObject.put("PREV_EPIC_NO", "");
                jsonObject.put("PREV_STATE_CODE", "");
                jsonObject.put("PREV_AC_NO", 0);
                jsonObject.put("PREV_PLACE", "");
                jsonObject.put("PREV_EPIC_ISSUE_DATE", "");
            }

            jsonObject.put("APPLICANT_PLACE", "" + includeScreen6.edtMyPlace.getText().toString().trim());
            jsonObject.put("APPLICANT_DATE", "" + includeScreen6.edtDate.getText().toString().trim());
            // String concatenation turns a null base64 value into the text "null". Screen 5
            // validation rejects null or blank strings before the preview can open, so on this
            // path the encoded images are sent.
            jsonObject.put("APPLICANT_PHOTO_string", "" + includeScreen5.photoBase64);
            jsonObject.put("applicant_passport_string", "" + includeScreen5.passportBase64);

        } catch (JSONException e) {
            // A JSONException stops filling at the failing key and is only printed; the request
            // below is still built from whatever keys were already put.
            e.printStackTrace();
        }
        // The form goes as the JSONObject itself under formJson, next to a formType of form6a.
        HashMap<String, Object> datas = new HashMap<>();
        datas.put("formJson", jsonObject);
        datas.put("formType", "form6a");
        try {
            // The token saved under AUTHENTICATION_TOKEN is passed along with the map.
            // FormSubmitCallback receives the activity, the call, a context and the JSON object
            // that was sent.
            Call responseCall = ApiClientProvider.getAuthorizedClient().create(RestClient.class).submitNewVoterRegistationWithToken(PrefsHelper.getString(context(), "AUTHENTICATION_TOKEN"), datas);
            responseCall.enqueue(new FormSubmitCallback(this, responseCall, context(), jsonObject));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the progress dialog and leaves the response to StateListCallback, which is given the
     * activity, the call and a context.
     */
    private void loadStates() {
        showProgressDialog();
        Call<ArrayList<StateList>> responseCall = restClient.getAllStatesList();
        responseCall.enqueue(new StateListCallback(this, responseCall, context()));
    }

    /**
     * showPreviousScreen runs before showPrevious because it resets the marker of the screen being
     * left, found through getDisplayedChild. Calling them the other way round would reset the
     * marker of the screen being entered. On the first screen a confirmation dialog is shown
     * instead of navigating.
     */
    @Override
    public void onBackPressed() {
        if (viewFlipper.getDisplayedChild() > 0) {
            showPreviousScreen();
            viewFlipper.showPrevious();
        } else {
            AppUtils.showGoBackDialog(context(), getString(R.string.are_sure_to_go_back));
        }
    }

    /**
     * Called after showNext, so getDisplayedChild is the screen just entered, and entering child n
     * darkens marker n and its connector. Example: with seven children, entering child 6 raises
     * currentStep to 7, which equals getChildCount, so the button becomes Done.
     */
    private void showNextScreen() {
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

        currentStep++;
        if (viewFlipper.getChildCount() == currentStep) {
            tvNext.setText(getResources().getString(R.string.done));
        }
    }

    /**
     * Mirror of showNextScreen. The marker and connector of the child being left return to their
     * plain resources, and currentStep drops by one only for children 1 to 6, so a call on child 0
     * changes nothing. After that, any count below the child total restores the Next label.
     */
    private void showPreviousScreen() {
        if (viewFlipper.getDisplayedChild() == 1) {
            tvProgress1.setBackgroundResource(R.drawable.round_shape);
            view_1.setBackgroundResource(R.color.drak_shadow_color);
            currentStep--;
        } else if (viewFlipper.getDisplayedChild() == 2) {
            tvProgress2.setBackgroundResource(R.drawable.round_shape);
            view_2.setBackgroundResource(R.color.drak_shadow_color);
            currentStep--;
        } else if (viewFlipper.getDisplayedChild() == 3) {
            tvProgress3.setBackgroundResource(R.drawable.round_shape);
            view_3.setBackgroundResource(R.color.drak_shadow_color);
            currentStep--;
        } else if (viewFlipper.getDisplayedChild() == 4) {
            tvProgress4.setBackgroundResource(R.drawable.round_shape);
            view_4.setBackgroundResource(R.color.drak_shadow_color);
            currentStep--;
        } else if (viewFlipper.getDisplayedChild() == 5) {
            tvProgress5.setBackgroundResource(R.drawable.round_shape);
            view_5.setBackgroundResource(R.color.drak_shadow_color);
            currentStep--;
        } else if (viewFlipper.getDisplayedChild() == 6) {
            tvProgress6.setBackgroundResource(R.drawable.round_shape);
            view_6.setBackgroundResource(R.color.drak_shadow_color);
            currentStep--;
        }

        if (currentStep < viewFlipper.getChildCount()) {
            tvNext.setText(getResources().getString(R.string.next));
        }
    }


    /**
     * Four state spinners and two district spinners get listeners, each of which receives the
     * activity. The birth and address district spinners and both assembly spinners get no listener
     * here.
     */
    private void setSpinnerListeners() {

        includeScreen0.spinnerState.setOnItemSelectedListener(new ConstituencyStateSelectedListener(this));
        includeScreen1.spinnerState.setOnItemSelectedListener(new BirthStateSelectedListener(this));
        includeScreen2.spinnerState.setOnItemSelectedListener(new AddressStateSelectedListener(this));
        includeScreen6.spinnerState.setOnItemSelectedListener(new PreviousStateSelectedListener(this));
        includeScreen0.spinnerDistrict.setOnItemSelectedListener(new ConstituencyDistrictSelectedListener(this));
        includeScreen6.spinnerDistrict.setOnItemSelectedListener(new PreviousDistrictSelectedListener(this));

    }

    /**
     * Expiry dates may lie in the future, so unlike showDatePicker this dialog sets no minimum or
     * maximum; it opens on today's date.
     */
    private void showExpiryDatePicker() {
        calendar = Calendar.getInstance();
        TitledDatePickerDialog dialog = new TitledDatePickerDialog(context(), dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * Builds a full-screen, focusable popup from form_6a_preview_layout and copies each screen's
     * current values into it. Values are only read here; nothing is sent until tvDone is tapped.
     */
    private void showPreview() {

        LayoutInflater layoutInflater = (LayoutInflater) context().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.form_6a_preview_layout, null);

        previewPopup = new PopupWindow(context());
        previewPopup.setContentView(popupView);
        previewPopup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        previewPopup.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        previewPopup.setFocusable(true);
        previewPopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_white)));
        // display the popup in the center
        previewPopup.showAtLocation(popupView, Gravity.CENTER, 0, 0);

        // The popup is already showing when its views are looked up. They belong to the same
        // inflated view, so text set afterwards still appears in the displayed popup.
        LinearLayout llContentMain = popupView.findViewById(R.id.llContentMain);
        ImageView ivClose = popupView.findViewById(R.id.ivClose);
        TextView tvTitle = popupView.findViewById(R.id.tvTitle);
        timerView = popupView.findViewById(R.id.tvTimer);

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
        LinearLayout llNameIncluded = popupView.findViewById(R.id.llIfNameIncluded);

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

        // With network, the activity is passed as both arguments to
        // ConnectionHelper.checkConnection. Without network, a toast is shown and the popup is
        // dismissed right after appearing, but the code below still fills its now hidden views.
        if (AppUtils.isNetworkAvailable(context())) {
            ConnectionHelper.checkConnection(this, this);
        } else {
            showToast("" + getString(R.string.check_network));
            previewPopup.dismiss();
        }

        llDOB.setVisibility(View.VISIBLE);
        // These toString calls expect the screen 0 state and district spinners to have selections.
        // The assembly name is set only when that spinner exists and has a selection.
        tvState.setText("" + includeScreen0.spinnerState.getSelectedItem().toString());
        tvDistrict.setText("" + includeScreen0.spinnerDistrict.getSelectedItem().toString());
        if (includeScreen0.spinnerAssembly != null && includeScreen0.spinnerAssembly.getSelectedItem() != null) {
            tvACName.setText("" + includeScreen0.spinnerAssembly.getSelectedItem().toString());
        }
        tvNameOfApplicant.setText("" + includeScreen1.edtNameOfApplicant.getText());
        tvNameOfApplicantInRegional.setText("" + includeScreen1.edtNameOfApplicantInRegional.getText());
        tvSurnameOfApplicant.setText("" + includeScreen1.edtSurnameOfApplicant.getText());
        tvSurnameOfApplicantInRegional.setText("" + includeScreen1.edtSurnameOfApplicantInRegional.getText());
        tvEmailId.setText("" + includeScreen1.edtEmailId.getText());
        tvMobileNumber.setText("" + includeScreen1.edtMobileNumber.getText());
        tvDOB.setText("" + includeScreen1.edtDOB.getText());
        llGender.setVisibility(View.VISIBLE);
        tvGenderCorrected.setText("" + (includeScreen1.radioButtonMale.isChecked() ? "Male" : (includeScreen1.radioButtonFemale.isChecked() ? "Female" : (includeScreen1.radioButtonOther.isChecked() ? "Other" : ""))));

        tvPassportNo.setText("" + includeScreen3.edtPassportNo.getText());
        tvPassportDateOfIssue.setText("" + includeScreen3.edtPassportDateOfIssue.getText());
        tvPassportDateOfExpiry.setText("" + includeScreen3.edtPassportDateOfExpiry.getText());
        tvVisaNumber.setText("" + includeScreen3.edtVisaNumber.getText());
        tvVisaDateOfIssue.setText("" + includeScreen3.edtVisaDateOfIssue.getText());
        tvVisaDateOfExpiry.setText("" + includeScreen3.edtVisaDateOfExpiry.getText());
        tvVisaType.setText("" + includeScreen3.spinnerVisaType.getSelectedItem().toString());

        llRelative.setVisibility(View.VISIBLE);
        tvNameOfRelativeOfApplicant.setText("" + includeScreen4.edtRelativeName.getText());
        tvNameOfRelativeOfApplicantInRegional.setText("" + includeScreen4.edtNameOfRelativeOfApplicantInRegional.getText());
        tvLastNameOfRelativeOfApplicant.setText("" + includeScreen4.edtLastNameOfRelativeOfApplicant.getText());
        tvLastNameOfRelativeOfApplicantInRegional.setText("" + includeScreen4.edtLastNameOfRelativeOfApplicantInRegional.getText());

        llTypeOfRelation.setVisibility(View.VISIBLE);
        tvTypeOfRelation.setText("" + includeScreen4.spinnerRelationType.getSelectedItem().toString());

        // Each base64 image is decoded to bytes and turned into a bitmap requested at 100 by 100
        // through ImageUtils.decodeSampledBitmap.
        ivPhotograph.setImageBitmap(ImageUtils.decodeSampledBitmap(AppUtils.decodeBase64(includeScreen5.photoBase64), 100, 100));
        ivPassport.setImageBitmap(ImageUtils.decodeSampledBitmap(AppUtils.decodeBase64(includeScreen5.passportBase64), 100, 100));

        llAddress.setVisibility(View.VISIBLE);
        tvHouseNo.setText("" + includeScreen2.edtHouseNo.getText());
        tvHouseNoInRegional.setText("" + includeScreen2.edtHouseNoInRegional.getText());
        tvStreetAreaLocality.setText("" + includeScreen2.edtStreetAreaLocality.getText());
        tvStreetAreaLocalityInRegional.setText("" + includeScreen2.edtStreetAreaLocalityInRegional.getText());
        tvTownVillage.setText("" + includeScreen2.edtTownVillage.getText());
        tvTownVillageInRegional.setText("" + includeScreen2.edtTownVillageInRegional.getText());
        tvPostOffice.setText("" + includeScreen2.edtPostOffice.getText());
        tvPostOfficeInRegional.setText("" + includeScreen2.edtPostOfficeInRegional.getText());
        tvPincode.setText("" + includeScreen2.edtPincode.getText());

        tvStateCurrent.setText("" + includeScreen2.spinnerState.getSelectedItem().toString());
        tvDistrictCurrent.setText("" + includeScreen2.spinnerDistrict.getSelectedItem().toString());

        tvCurrentResidingDate.setText("" + includeScreen2.edtOrdinaryResidenceDate.getText());
        tvAbsenceDesc.setText("" + (includeScreen2.radioButtonEmployment.isChecked() ? "Employment" : (includeScreen2.radioButtonEducation.isChecked() ? "Education" : (includeScreen2.radioButtonOther.isChecked() ? "Other" : ""))));

        // The abroad address fields from screen 2 fill the preview views whose ids end in
        // Permanent.
        tvHouseNoPermanent.setText("" + includeScreen2.edtHouseNoCurrentlyResiding.getText());
        tvStreetAreaLocalityPermanent.setText("" + includeScreen2.edtStreetAreaLocalityCurrentlyResiding.getText());
        tvTownVillagePermanent.setText("" + includeScreen2.edtTownVillageCurrentlyResiding.getText());
        tvZipCodePermanent.setText("" + includeScreen2.edtZipCodeCurrentlyResiding.getText());
        tvStatePermanent.setText("" + includeScreen2.edtStateCurrentlyResiding.getText());
        tvCountryPermanent.setText("" + includeScreen2.edtCountryCurrentlyResiding.getText());

        // The previous-registration rows are shown only when radioButton2 is checked. Otherwise
        // radioButton1's label is shown and the block is hidden, even if neither button is
        // checked.
        if (includeScreen6.radioButton2.isChecked()) {
            llNameIncluded.setVisibility(View.VISIBLE);
            tvNameNotIncludedOrInclude.setText("" + includeScreen6.radioButton2.getText());

            tvFullAddressPrev.setText("" + includeScreen6.edtFullAddress.getText());
            tvEPICPrev.setText("" + includeScreen6.edtEpicNo.getText());
            tvEPICDateOfIssue.setText("" + includeScreen6.edtEpicIssueDate.getText());
            tvPreviousPlace.setText("" + includeScreen6.edtPreviousPlace.getText());

            tvStatePrev.setText("" + includeScreen6.spinnerState.getSelectedItem().toString());
            tvDistrictPrev.setText("" + includeScreen6.spinnerDistrict.getSelectedItem().toString());
            if (includeScreen6.spinnerAssembly != null && includeScreen6.spinnerAssembly.getSelectedItem() != null) {
                tvACPrev.setText("" + includeScreen6.spinnerAssembly.getSelectedItem().toString());
            }
        } else {
            tvNameNotIncludedOrInclude.setText("" + includeScreen6.radioButton1.getText());
            llNameIncluded.setVisibility(View.GONE);
        }

        tvStateBirth.setText("" + includeScreen1.spinnerState.getSelectedItem().toString());

        // The birth district lookup is wrapped so that a missing selection, which throws on
        // toString, only prints the error and leaves that row as inflated.
        try {
            tvDistrictBirth.setText("" + includeScreen1.spinnerDistrict.getSelectedItem().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvTownVillageBirth.setText("" + includeScreen1.etVillageTown.getText().toString());
        tvPlace.setText("" + includeScreen6.edtMyPlace.getText().toString());
        tvDate.setText("" + includeScreen6.edtDate.getText().toString());

        TextView tvDone = popupView.findViewById(R.id.tvDone);

        // Confirming closes the popup first, submits only when the network is available (otherwise
        // shows a toast), and stops the countdown in both cases.
        tvDone.setOnClickListener(e -> {

            previewPopup.dismiss();
            if (AppUtils.isNetworkAvailable(context())) {
                submitForm();
            } else {
                showToast("" + getString(R.string.check_network));
            }
            stopSessionTimer();
        });

        // Closing without confirming changes nothing on the screens. The user stays on screen 6,
        // and tapping Done again builds a new preview.
        ivClose.setOnClickListener(e -> {
            previewPopup.dismiss();
            stopSessionTimer();
        });
    }


    /**
     * Writes the shared calendar as dd/MM/yyyy into the field named by pendingDateFieldId, adding
     * one to the zero-based month. Example: day 5, month index 2 and year Y give 05/03/Y; %02d
     * only pads, so a four-digit year is unchanged. An id with no matching case, such as -1,
     * writes nothing.
     */
    private void updateDateField() {
        if (pendingDateFieldId == R.id.edtDOB) {
            includeScreen1.edtDOB.setText(String.format("%02d", calendar.get(Calendar.DATE)) + "/" + String.format("%02d", (calendar.get(Calendar.MONTH) + 1)) + "/" + String.format("%02d", calendar.get(Calendar.YEAR)));
        } else if (pendingDateFieldId == R.id.edtOrdinaryResidenceDate) {
            includeScreen2.edtOrdinaryResidenceDate.setText(String.format("%02d", calendar.get(Calendar.DATE)) + "/" + String.format("%02d", (calendar.get(Calendar.MONTH) + 1)) + "/" + String.format("%02d", calendar.get(Calendar.YEAR)));
        } else if (pendingDateFieldId == R.id.edtPassportDateOfIssue) {
            includeScreen3.edtPassportDateOfIssue.setText(String.format("%02d", calendar.get(Calendar.DATE)) + "/" + String.format("%02d", (calendar.get(Calendar.MONTH) + 1)) + "/" + String.format("%02d", calendar.get(Calendar.YEAR)));
        } else if (pendingDateFieldId == R.id.edtPassportDateOfExpiry) {
            includeScreen3.edtPassportDateOfExpiry.setText(String.format("%02d", calendar.get(Calendar.DATE)) + "/" + String.format("%02d", (calendar.get(Calendar.MONTH) + 1)) + "/" + String.format("%02d", calendar.get(Calendar.YEAR)));
        } else if (pendingDateFieldId == R.id.edtVisaDateOfIssue) {
            includeScreen3.edtVisaDateOfIssue.setText(String.format("%02d", calendar.get(Calendar.DATE)) + "/" + String.format("%02d", (calendar.get(Calendar.MONTH) + 1)) + "/" + String.format("%02d", calendar.get(Calendar.YEAR)));
        } else if (pendingDateFieldId == R.id.edtVisaDateOfExpiry) {
            includeScreen3.edtVisaDateOfExpiry.setText(String.format("%02d", calendar.get(Calendar.DATE)) + "/" + String.format("%02d", (calendar.get(Calendar.MONTH) + 1)) + "/" + String.format("%02d", calendar.get(Calendar.YEAR)));
        } else if (pendingDateFieldId == R.id.edtEpicIssueDate) {
            includeScreen6.edtEpicIssueDate.setText(String.format("%02d", calendar.get(Calendar.DATE)) + "/" + String.format("%02d", (calendar.get(Calendar.MONTH) + 1)) + "/" + String.format("%02d", calendar.get(Calendar.YEAR)));
        }
    }

    /**
     * When the countdown ends, the preview is closed without submitting, and stopSessionTimer
     * clears anything still queued on the handler.
     */
    @Override
    public void onTimerFinish() {
        if (previewPopup != null) {
            previewPopup.dismiss();
        }
        stopSessionTimer();
    }

    /**
     * Any countdown already posted is removed before a new one is created, so a pending run of the
     * previous timer is dropped. The new timer gets 100 * 1000 = 100000 as its constructor
     * argument, has timeRemaining set to 300000 afterwards, and first runs after a 100 ms delay.
     */
    @Override
    public void onTimerStart() {
        if (timerView != null) {
            timerView.setVisibility(View.VISIBLE);
        }
        if (handler != null) {
            handler.removeCallbacks(countdownTimer);
            countdownTimer = new CountdownTimer(handler, 100 * 1000, context());
            countdownTimer.setListener(this);
            countdownTimer.timeRemaining = 300000L;
            handler.postDelayed(countdownTimer, 100);
        }
    }

    /**
     * Shows the count text exactly as the timer supplies it. timerView exists only after a preview
     * has been inflated, hence the null check.
     */
    @Override
    public void onTimerTick(String timerCount) {
        if (timerView != null) {
            timerView.setText("" + timerCount);
        }
    }

    /**
     * removeCallbacksAndMessages(null) clears every runnable and message on this handler, not only
     * the countdown. In this class the handler is used only for the timer.
     */
    public void stopSessionTimer() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * An open popup is dismissed so that its window does not outlive the activity, the activity's
     * ButterKnife binding is released, and pending timer posts are cleared so that no countdown
     * run reaches the destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (previewPopup != null && previewPopup.isShowing()) {
            previewPopup.dismiss();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        stopSessionTimer();
    }

    /**
     * The dialog opens on today. For a birth date, the selectable range runs from 1 January of the
     * current year minus 17 to 1 January of the current year minus 16; for example, in year Y only
     * dates from 1 January Y−17 to 1 January Y−16 can be chosen. Other callers get today as the
     * latest date and no earliest date. The calendar ends at the last bound computed, and
     * dateSetListener sets year, month and day again when a date is picked.
     */
    private void showDatePicker(boolean isDOBSelection) {
        calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new TitledDatePickerDialog(context(), dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (isDOBSelection) {
            // The variable named maxDate supplies the picker's minimum, and minDate supplies its
            // maximum.
            DateTime maxDate = new DateTime().minusYears(17);
            calendar.set(Calendar.YEAR, maxDate.getYear());
            calendar.set(Calendar.DAY_OF_YEAR, 1);
            datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());

            DateTime minDate = new DateTime().minusYears(16);
            calendar.set(Calendar.YEAR, minDate.getYear());
            calendar.set(Calendar.DAY_OF_YEAR, 1);
            datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        } else {
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        }
        datePickerDialog.show();
    }


    /**
     * If the cropper library reports that camera permission must be requested explicitly, it is
     * requested with code 2011, and onRequestPermissionsResult opens the picker once it is
     * granted. Otherwise the pick-image chooser opens at once.
     */
    @SuppressLint("NewApi")
    public void onSelectImageClick(View view) {
        if (CropImage.isExplicitCameraPermissionRequired(this.context())) {
            String[] permissions = {Manifest.permission.CAMERA};
            ActivityCompat.requestPermissions(this, permissions, 2011);
        } else {
            CropImage.startPickImageActivity(this);
        }
    }


    /**
     * Handles two stages. The chooser result gives a URI that is cropped, possibly after a storage
     * permission request with code 201. The crop result is turned into a file whose name is shown
     * and whose bytes become base64.
     */
    @Override
    @SuppressLint("NewApi")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // handle result of pick image chooser
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Uri imageUri = CropImage.getPickImageResultUri(this, data);
            // The URI is kept in the imageUri field because the crop must wait for
            // onRequestPermissionsResult, which reads it back from there.
            if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                this.imageUri = imageUri;
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
            } else {
                startImageCrop(imageUri);
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                imageUri = result.getUri();
                File imageFile = new File(AppUtils.getRealPathFromUri(imageUri, context()));

                selectedFilePath = imageFile.getAbsolutePath().toString();
                if (includeScreen5.filePathView != null) {
                    includeScreen5.filePathView.setVisibility(View.VISIBLE);
                    // Taking the substring from lastIndexOf("/") keeps the slash, so a path
                    // /a/b/c.jpg is shown as /c.jpg.
                    String fileName = selectedFilePath.substring(selectedFilePath.lastIndexOf("/"));
                    includeScreen5.filePathView.setText(fileName);
                }
                handleCroppedImage(selectedFilePath, imageFile);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result.getError();
            }
        }
    }

    private void startImageCrop(Uri imageUri) {
        CropImage.activity(imageUri).start(this);
    }

    /**
     * The target slot is chosen by comparing filePathView with the two label views by reference.
     * The cropped file is stored through ImageCache, and the returned file's bytes are
     * base64-encoded into photoBase64 or passportBase64. On an IOException the earlier value
     * stays, so a failed first attempt leaves it null and screen 5 does not pass. The crop output
     * file is then deleted if it exists.
     */
    private void handleCroppedImage(String filePath, File imageFile) {

        if (includeScreen5.filePathView == includeScreen5.tvPhotographFilePath) {
            try {
                File compressedImageFile = new ImageCache(this).store(imageFile);
                includeScreen5.photoBase64 = AppUtils.encodeBase64(AppUtils.readFileBytes(compressedImageFile, includeScreen5.filePathView));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (includeScreen5.filePathView == includeScreen5.tvPassportProofFilePath) {
            try {
                File compressedImageFile = new ImageCache(this).store(imageFile);
                includeScreen5.passportBase64 = AppUtils.encodeBase64(AppUtils.readFileBytes(compressedImageFile, includeScreen5.filePathView));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (imageFile != null && imageFile.exists()) {
            imageFile.delete();
        }
    }

    /**
     * Codes 201 (storage, for the crop waiting on imageUri) and 2011 (camera, for the picker) are
     * handled independently. A denial, or an empty result array as when the request is
     * interrupted, shows a toast, and the flow stops there.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 201) {
            if ((imageUri != null) && (grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                startImageCrop(imageUri);
            } else {
                Toast.makeText(this.context(), "Cancelling because Storage permissions are not granted", Toast.LENGTH_LONG).show();
            }
        }
        if (requestCode == 2011) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                CropImage.startPickImageActivity((Activity) this.context());
            } else {
                Toast.makeText(this.context(), "Cancelling because Camera permissions are not granted", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The spinner first gets a one-item String placeholder adapter, so its selection is the prompt
     * text until another adapter is set. Screen 6 validation and submitForm's birth district check
     * both recognise that String item. DistrictListCallback receives the spinner it is meant to
     * fill.
     */
    public void loadDistricts(String stateCode, Spinner spinner) {
        showProgressDialog();
        setSpinnerPlaceholder(spinner, getString(R.string.district_prompt));

        Call<ArrayList<CdacDistric>> responseCall = restClient.getCdacAllDistrict(stateCode);
        responseCall.enqueue(new DistrictListCallback(this, responseCall, context(), spinner));
    }

    /**
     * Works like loadDistricts, but uses the constituency prompt and requests assemblies for the
     * given state and district codes. AssemblyListCallback receives the target spinner.
     */
    final void loadAssemblies(String stateCode, String districtCode, Spinner spinner) {
        showProgressDialog();
        setSpinnerPlaceholder(spinner, getString(R.string.constituency_prompt));

        Call<ArrayList<CdacAssembly>> responseCall = restClient.getCdacAllAssembly(stateCode, districtCode);
        responseCall.enqueue(new AssemblyListCallback(this, responseCall, context(), spinner));
    }

    /**
     * A null spinner is skipped. If creating or setting the adapter fails, the error is printed
     * rather than thrown, and the spinner keeps its previous adapter.
     */
    private void setSpinnerPlaceholder(Spinner spinner, String prompt) {
        if (spinner != null) {
            try {
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(context(), R.layout.spinner_item, new String[]{prompt});
                spinner.setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
