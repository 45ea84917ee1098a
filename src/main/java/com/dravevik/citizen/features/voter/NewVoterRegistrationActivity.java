/*
 * Runs a six-screen voter registration form (form type Form6) inside a ViewFlipper: screen0 picks
 * state, district and assembly, screen1 takes personal details, screen2 the current and permanent
 * address, screen3 the relative and disabilities, screen4 the photo and proof images, and screen5
 * the birth place, previous constituency and declaration. One static holder class is bound to each
 * included screen layout, and that holder's validate method must pass before the Next button
 * advances the flipper and nextStep updates the step indicator. English name and address fields
 * are transliterated into their regional twins when they lose focus. On the last screen a
 * full-screen preview popup mirrors every value, and its done button builds a JSON body from all
 * holders and submits it with the stored token. State, district, assembly and revision-year lists
 * load asynchronously through Retrofit calls whose callbacks are given this activity.
 */
package com.dravevik.citizen.features.voter;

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
import android.widget.CheckBox;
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
import com.dravevik.citizen.features.home.downloads.DownloadService;
import com.dravevik.citizen.features.home.mcc.CountdownListener;
import app.common.AppUtils;
import com.dravevik.citizen.utility.ImageUtils;
import app.core.PermissionUtils;
import app.core.PrefsHelper;
import com.dravevik.citizen.utility.timer.CountdownTimer;
import app.widgets.TitledDatePickerDialog;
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
import org.joda.time.Years;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class NewVoterRegistrationActivity extends BaseActivity implements CountdownListener {

    /**
     * Key for a boolean read in onCreate from the Bundle stored under Intent.EXTRA_INTENT; true
     * starts the form in shifting-constituency mode and locks screen5's radio choice to that case.
     */
    public static String shiftingExtraKey="is_shifting";
    /**
     * Calendar year captured once in onCreate; showDatePicker counts 18 years back from it to cap
     * birth dates, and updateDateField sets it into a fresh Calendar before measuring the
     * applicant's age.
     */
    int currentYear;
    /**
     * Passed as it stands to TransliterationHelper.getTransliterationSession for every
     * English-to-regional conversion in OnClick and OnFocusChange.
     */
    String regionalLanguageCode = "S02";
    @BindView(R.id.ivBackward)
    ImageView ivBackward;
    /**
     * The six screen views are the included layouts inside viewFlipper. onCreate binds each holder
     * class to one of them, and OnClick compares viewFlipper.getCurrentView() against them by
     * identity to choose which validator runs.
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
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    /**
     * tvProgress1 to tvProgress5 and view_1 to view_5 form the step indicator: nextStep darkens
     * the circle and connector for the child just entered, and previousStep restores the light
     * style for the child being left.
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
    /**
     * Counts steps reached. The nextStep call in onCreate starts it at 1, and nextStep and
     * previousStep then keep it one above the displayed child index. When it equals the flipper's
     * child count, the Next label switches to done.
     */
    private int currentStep;
    private Unbinder unbinder;
    /**
     * Main-thread handler created in onCreate; onTimerStart posts the preview countdown on it, and
     * clearTimerCallbacks removes everything posted to it.
     */
    private Handler handler;
    /**
     * Public API client created in onCreate before the first request is enqueued. fetchStatesList,
     * loadDistricts and loadAssemblies use it, while fetchRevisionYear and submitForm each create
     * their own client.
     */
    private RestClient restClient;
    FirebaseAnalytics analytics;
    ArrayList<StateList> stateList;
    FormResponseDAO formResponseDao;
    
    /**
     * Id of the field that opened the date picker. updateDateField writes the picked date only
     * into the field matching this id, so while it is -1 a picked date goes nowhere.
     */
    private int pendingDateFieldId = -1;
    boolean isPhotographSelected = true;
    /**
     * Holds the picked image uri across the storage permission request (code 201) so
     * onRequestPermissionsResult can start cropping it after a grant; a successful crop then
     * overwrites it with the crop result uri.
     */
    private Uri imageUri;
    private String filePath = "";

    IncludeLayoutScreen0 includeScreen0;

    /**
     * Copied from the launch extras in onCreate. When true, the age declaration section is hidden
     * by updateDateField, its key is left out by submitForm, and the preview title names the
     * shifting case.
     */
    boolean isShiftingConstituency = false;
    /**
     * Created by onTimerStart and posted on handler; the activity registers itself as the timer's
     * listener, which is why it implements CountdownListener.
     */
    private CountdownTimer countDownTimer;
    /**
     * Timer label inside the preview popup, found in showPreview. It stays null until the first
     * preview is built, which is why onTimerStart and onTimerTick check it.
     */
    private TextView timerText;
    private PopupWindow multiFilePopup;
    private PopupWindow previewPopup;
    /**
     * Set when the age declaration download has to wait for storage permission. A later grant for
     * request code 101 starts the download only while it is true, and a denial resets it.
     */
    private boolean downloadPending = false;
    IncludeLayoutScreen1 includeScreen1;
    IncludeLayoutScreen2 includeScreen2;
    IncludeLayoutScreen3 includeScreen3;
    IncludeLayoutScreen4 includeScreen4;
    IncludeLayoutScreen5 includeScreen5;
    /**
     * Whole years between the picked birth date and now, computed in updateDateField. It stays 0
     * until a birth date is picked, and submitForm sends it as text under applicant_age.
     */
    private int applicantAge;

    /**
     * Asks the revision service for the revision year of the state chosen on screen0, passing that
     * StateList item's value as text. It builds its own client from
     * ApiClientProvider.getRevisionClient instead of using the restClient field.
     * RevisionYearCallback receives the activity, the call and a context. This method itself does
     * not dismiss the progress dialog it shows.
     */
    private void fetchRevisionYear(){
        showProgressDialog();
        RestClient restClient = ApiClientProvider.getRevisionClient().create(RestClient.class);
        Call call = restClient.getRevisionYear(""+((StateList) includeScreen0.spinnerState.getSelectedItem())
                .getValue());
        call.enqueue(new RevisionYearCallback(NewVoterRegistrationActivity.this , call
        ,context()));
    }

    /**
     * Builds the Form6 JSON body from every screen holder, wraps it with the form type in a map
     * and posts it with the stored AUTHENTICATION_TOKEN preference. Each spinner cast expects a
     * loaded StateList, CdacDistric or CdacAssembly item, so this relies on the validators having
     * already rejected lists that still hold String placeholders. The preview's done button is the
     * only caller.
     */
    private void submitForm(){
        showProgressDialog();
        JSONObject jsonBody = new JSONObject();
        try {
            // Gender code taken from the screen1 radios: M, F or O, left as an empty string when
            // none is checked. The preview shows the same choice as a word.
            String gender = "";
            if (includeScreen1.radioButtonMale.isChecked()){
                gender = "M";
            }else if (includeScreen1.radioButtonFemale.isChecked()){
                gender = "F";
            }else if (includeScreen1.radioButtonOther.isChecked()){
                gender = "O";
            }

            // AC_NO comes from the selected assembly when that item has a number. Without one, the
            // screen0 state decides the fallback: a state value equal to U01, ignoring case, sends
            // 1, and any other state sends 0.
            if (includeScreen0.spinnerAssembly.getSelectedItem()!=null && ((CdacAssembly) includeScreen0.spinnerAssembly.getSelectedItem())
                    .getAcNo()!=null) {
                jsonBody.put("AC_NO",((CdacAssembly) includeScreen0.spinnerAssembly.getSelectedItem()).getAcNo());
            }else{
                if (includeScreen0.spinnerState.getSelectedItem()!=null && ((StateList) includeScreen0.spinnerState
                        .getSelectedItem()).getValue().equalsIgnoreCase("U01")){
                    jsonBody.put("AC_NO",1);  
                }else {
                    jsonBody.put("AC_NO",0);  
                }
            }
            // The three age fields go out empty and AgeDay as 0; the computed age is sent
            // separately as applicant_age near the end.
            jsonBody.put("AGEON","");
            jsonBody.put("AGE_MONTHS","");
            jsonBody.put("AGE_YEARS","");
            // APPLICANT_DATE and APPLICANT_PLACE come from screen5's declaration. edtDate starts
            // with today's date from onCreate unless the user edits it.
            jsonBody.put("APPLICANT_DATE",""+includeScreen5.edtDate.getText().toString().trim());
            jsonBody.put("APPLICANT_PLACE",""+includeScreen5.edtMyPlace.getText().toString());
            jsonBody.put("AgeDay",0);
            // The birth district is put as its raw value, while the current and permanent district
            // values below go through Integer.parseInt, so those two must be numeric text.
            jsonBody.put("BIRTH_DISTRICT_NO",((CdacDistric) includeScreen5.spinnerDistrict.getSelectedItem()).getValue());
            jsonBody.put("BIRTH_STATE_CODE",""+((StateList) includeScreen5.spinnerState.getSelectedItem()).getValue());
            jsonBody.put("BIRTH_VILLAGE",""+includeScreen5.edtTownVillage.getText().toString().trim());
            jsonBody.put("CURR_DISTRICT_NO",Integer.parseInt(((CdacDistric) includeScreen2.spinnerDistrict.getSelectedItem()).getValue()));
            jsonBody.put("CURR_HOUSE_NO",""+includeScreen2.edtHouseNo.getText().toString());
            jsonBody.put("CURR_HOUSE_NO_V1",""+includeScreen2.edtHouseNoInRegional.getText().toString());
            jsonBody.put("CURR_PIN_CODE",""+includeScreen2.edtPincode.getText().toString());
            jsonBody.put("CURR_POST_OFFICE",""+includeScreen2.edtPostOffice.getText().toString());
            jsonBody.put("CURR_POST_OFFICE_V1",""+includeScreen2.edtPostOfficeInRegional.getText().toString());
            jsonBody.put("CURR_STATE_CODE",""+((StateList) includeScreen2.spinnerState.getSelectedItem()).getValue());
            jsonBody.put("CURR_STREET_AREA",""+includeScreen2.edtStreetAreaLocality.getText().toString());
            jsonBody.put("CURR_STREET_AREA_V1",""+includeScreen2.edtStreetAreaLocalityInRegional.getText().toString());
            jsonBody.put("CURR_VILLAGE",""+includeScreen2.edtTownVillage.getText().toString());
            jsonBody.put("CURR_VILLAGE_V1",""+includeScreen2.edtTownVillageInRegional.getText().toString());
            // DOB is sent in the dd/MM/yyyy text that updateDateField wrote into the field, not as
            // a parsed date.
            jsonBody.put("DOB",""+includeScreen1.edtDOB.getText().toString());
            // The three document keys carry what IncludeLayoutScreen4 holds, which is the
            // AppUtils.encodeBase64 output from handleCroppedFile. validateDocuments has already
            // rejected null or blank values for photo, age proof and address proof.
            jsonBody.put("APPLICANT_PHOTO_string",""+includeScreen4.photoPath);

            jsonBody.put("DOBProof_string",""+includeScreen4.agePath);
            jsonBody.put("ResidenceProof_string",""+includeScreen4.addressPath);
            // The email may be empty, because validatePersonal checks its format only when
            // something was typed.
            jsonBody.put("EMAIL_ID",""+includeScreen1.edtEmailId.getText().toString());
            jsonBody.put("FMNAME_EN",""+includeScreen1.edtNameOfApplicant.getText().toString());
            jsonBody.put("FMNAME_V1",""+includeScreen1.edtNameOfApplicantInRegional.getText().toString());
            jsonBody.put("GENDER",gender);
            // The disability flags go out as JSON booleans read straight from the screen3 check
            // boxes; OTHER_DISABLITY is sent as an empty string whatever is checked.
            jsonBody.put("IS_LOCOMOTOR_DISABLED",includeScreen3.checkBoxLocomotorDisability.isChecked());
            jsonBody.put("IS_SPEECH_HEARING_DISABLED",includeScreen3.checkBoxSpeechDisability.isChecked());
            jsonBody.put("IS_VISUALLY_IMPAIRED",includeScreen3.checkBoxVisualDisability.isChecked());
            jsonBody.put("LASTNAME_EN",""+includeScreen1.edtSurnameOfApplicant.getText().toString().trim());
            jsonBody.put("LASTNAME_V1",""+includeScreen1.edtSurnameOfApplicantInRegional.getText().toString().trim());
            jsonBody.put("MOBILE_NO",""+includeScreen1.edtMobileNumber.getText().toString());
            jsonBody.put("OTHER_DISABLITY","");
            jsonBody.put("PERM_DISTRICT_NO",Integer.parseInt(((CdacDistric) includeScreen2.spinnerDistrictPermanent.getSelectedItem()).getValue()));
            jsonBody.put("PERM_HOUSE_NO",""+includeScreen2.edtHouseNoPermanent.getText().toString());
            jsonBody.put("PERM_HOUSE_NO_V1",""+includeScreen2.edtHouseNoPermanentInRegional.getText().toString());
            jsonBody.put("PERM_PIN_CODE",""+includeScreen2.edtPincodePermanent.getText().toString());
            jsonBody.put("PERM_POST_OFFICE",""+includeScreen2.edtPostOfficePermanent.getText().toString());
            jsonBody.put("PERM_POST_OFFICE_V1",""+includeScreen2.edtPostOfficePermanentInRegional.getText().toString());
            jsonBody.put("PERM_STATE_CODE",""+((StateList) includeScreen2.spinnerStatePermanent.getSelectedItem()).getValue());

            jsonBody.put("PERM_STREET_AREA",""+includeScreen2.edtStreetAreaLocalityPermanent.getText().toString());
            jsonBody.put("PERM_STREET_AREA_V1",""+includeScreen2.edtStreetAreaLocalityPermanentInRegional.getText().toString());
            jsonBody.put("PERM_VILLAGE",""+includeScreen2.edtTownVillagePermanent.getText().toString());
            jsonBody.put("PERM_VILLAGE_V1",""+includeScreen2.edtTownVillagePermanentInRegional.getText().toString());



            // The previous-address keys follow screen5's radio choice, which onCreate fixes from
            // isShiftingConstituency. The shifting case sends the entered previous address with
            // isNewVoter false, and it includes PREV_AC_NO only when the previous assembly spinner
            // has a selected item.
            if (includeScreen5.radioButtonShiftingAnotherConstituency.isChecked()){
                if (includeScreen5.spinnerAssemblyPrev.getSelectedItem()!=null) {
                    jsonBody.put("PREV_AC_NO",((CdacAssembly) includeScreen5.spinnerAssemblyPrev.getSelectedItem()).getAcNo());
                }
                jsonBody.put("PREV_DISTRICT_NO",((CdacDistric) includeScreen5.spinnerDistrictPrev.getSelectedItem()).getValue());
                jsonBody.put("PREV_EPIC_EXISTS",false);
                jsonBody.put("PREV_EPIC_NO","");
                jsonBody.put("PREV_HOUSE_NO",""+includeScreen5.edtHouseNoPrev.getText().toString().trim());
                jsonBody.put("PREV_PIN_CODE",""+includeScreen5.edtPincodePrev.getText().toString().trim());
                jsonBody.put("PREV_POST_OFFICE",""+includeScreen5.edtPostOfficePrev.getText().toString().trim());
                jsonBody.put("PREV_STATE_CODE",""+((StateList) includeScreen5.spinnerStatePrev.getSelectedItem()).getValue());
                jsonBody.put("PREV_STREET_AREA",""+includeScreen5.edtStreetAreaLocalityPrev.getText().toString().trim());
                jsonBody.put("PREV_VILLAGE",""+includeScreen5.edtTownVillagePrev.getText().toString().trim());
                jsonBody.put("isNewVoter", false);
            }else{
                jsonBody.put("PREV_AC_NO",0);
                jsonBody.put("PREV_DISTRICT_NO",0);
                jsonBody.put("PREV_EPIC_EXISTS",false);
                jsonBody.put("PREV_EPIC_NO","");
                jsonBody.put("PREV_HOUSE_NO","");
                jsonBody.put("PREV_PIN_CODE",0);
                jsonBody.put("PREV_POST_OFFICE","");
                jsonBody.put("PREV_STATE_CODE","");
                jsonBody.put("PREV_STREET_AREA","");
                jsonBody.put("PREV_VILLAGE","");
                jsonBody.put("isNewVoter", true);

                // The age declaration key is put only outside shifting mode. It carries the
                // encoded image while updateDateField has made its section visible (age 21 or
                // more) and an empty string otherwise.
                if (!isShiftingConstituency){
                    if (includeScreen4.llAgeDeclarationView.getVisibility()==View.VISIBLE) {
                        jsonBody.put("Age_Delaration_string",""+includeScreen4.ageDeclarationPath);
                    }else{
                        jsonBody.put("Age_Delaration_string","");
                    }
                }
            }



            // RESIDENT_SINCE is the residing date of the current address, in the dd/MM/yyyy text
            // set by updateDateField.
            jsonBody.put("RESIDENT_SINCE",""+includeScreen2.edtResidingAtTheAddress.getText().toString());

            jsonBody.put("RLN_FMNAME_EN",""+includeScreen3.edtNameOfRelativeOfApplicant.getText().toString());
            jsonBody.put("RLN_FMNAME_V1",""+includeScreen3.edtNameOfRelativeOfApplicantInRegional.getText().toString());
            jsonBody.put("RLN_LASTNAME_EN",""+includeScreen3.edtLastNameOfRelativeOfApplicant.getText().toString().trim());
            jsonBody.put("RLN_LASTNAME_V1",""+includeScreen3.edtLastNameOfRelativeOfApplicantInRegional.getText()
                    .toString().trim());
            // RLN_TYPE is the first character of the selected relation label, upper-cased; a label
            // starting with m, for example, sends M. validateRelative has already required a
            // selection past position 0.
            jsonBody.put("RLN_TYPE",""+includeScreen3.spinnerRelationType.getSelectedItem().toString().toUpperCase
                    ().charAt(0));

            // ST_CODE repeats the screen0 state value, the same one fetchRevisionYear sent.
            jsonBody.put("ST_CODE",""+((StateList) includeScreen0.spinnerState.getSelectedItem()).getValue());

            jsonBody.put("form_type","Form6");
            // applicant_age is the updateDateField result as text, so it reads 0 when no birth
            // date was picked in this session.
            jsonBody.put("applicant_age",applicantAge+"");
            
        } catch (JSONException e) {
            // A JSONException only logs. The request below is still built and sent with whatever
            // keys were put before the failure.
            e.printStackTrace();
        }

        // The call is passed this map, holding formJson (the JSONObject itself) and formType
        // form6. The Gson string built from it is only printed to standard output.
        HashMap<String, Object> request = new HashMap<>();
        request.put("formJson", jsonBody);
        request.put("formType", "form6");
        Gson gson = new Gson();
        String json = gson.toJson(request);
        System.out.println(json);
        try {
            // Submission uses the token client and the AUTHENTICATION_TOKEN preference, and
            // FormSubmitCallback also receives jsonBody. Any exception while creating or enqueuing
            // the call is only logged.
            RestClient restClient = ApiClientProvider.getTokenClient().create(RestClient.class);
            Call call = restClient.submitNewVoterRegistationWithToken(PrefsHelper
                    .getString(context(),"AUTHENTICATION_TOKEN") ,request );
            call.enqueue(new FormSubmitCallback(NewVoterRegistrationActivity.this , call
            ,context() , jsonBody));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
  
    /**
     * Hands the age declaration PDF address and its file name to DownloadService as intent extras,
     * and the service performs the transfer. It runs directly when storage permission is already
     * held, or from onRequestPermissionsResult after a grant for code 101.
     */
    private void startAgeDeclarationDownload() {
        Intent intent = new Intent(context(), DownloadService.class);
        intent.putExtra("downloadUrl","https://forms.example/img/Age_Declaration_Form_english.pdf");
        intent.putExtra("fileName","Age_Declaration_Form_english.pdf");
        startService(intent);
    }
    
    /**
     * Requests every state through the public client and enqueues StateListCallback with the
     * activity, the call and a context. onCreate calls it once, and only when AppUtils reports the
     * network as available.
     */
    private void fetchStatesList() {
        showProgressDialog();
        Call call = restClient.getAllStatesList();
        call.enqueue(new StateListCallback(this , call
        ,context()));
    }

    /**
     * Runs before viewFlipper.showPrevious in onBackPressed, so getDisplayedChild is still the
     * screen being left. For child k from 1 to 5 it returns tvProgressk and view_k to the light
     * style and lowers currentStep; child 0 changes nothing. Example: leaving screen3 with
     * currentStep 4 lightens tvProgress3 and view_3, sets currentStep to 3, and the label returns
     * to next.
     */
    private void previousStep() {
        if( viewFlipper.getDisplayedChild() == 1){
            tvProgress1.setBackgroundResource(R.drawable.round_shape);
            view_1.setBackgroundResource(R.color.drak_shadow_color);
            currentStep--;
        }else if( viewFlipper.getDisplayedChild() == 2){
            tvProgress2.setBackgroundResource(R.drawable.round_shape);
            view_2.setBackgroundResource(R.color.drak_shadow_color);
            currentStep--;
        }else if( viewFlipper.getDisplayedChild() == 3){
            tvProgress3.setBackgroundResource(R.drawable.round_shape);
            view_3.setBackgroundResource(R.color.drak_shadow_color);
            currentStep--;
        }else if( viewFlipper.getDisplayedChild() == 4){
            tvProgress4.setBackgroundResource(R.drawable.round_shape);
            view_4.setBackgroundResource(R.color.drak_shadow_color);
            currentStep--;
        }else if( viewFlipper.getDisplayedChild() == 5){
            tvProgress5.setBackgroundResource(R.drawable.round_shape);
            view_5.setBackgroundResource(R.color.drak_shadow_color);
            currentStep--;
        }if( currentStep < viewFlipper.getChildCount()){
            tvNext.setText(getResources().getString(R.string.next));
        }
    }

    /**
     * Runs after viewFlipper.showNext, so getDisplayedChild is the screen just entered, and that
     * screen's circle and connector turn dark. currentStep rises on every call, including
     * onCreate's first call at child 0, which matches no branch. Example with six children:
     * entering screen5 raises currentStep from 5 to 6, equal to the child count, so tvNext reads
     * done and the next tap opens the preview.
     */
    private void nextStep() {
        if( viewFlipper.getDisplayedChild()==1){
            tvProgress1.setBackgroundResource(R.drawable.round_shape_dark);
            view_1.setBackgroundResource(R.color.pink_shadow_color_with_alpha);
        }else if( viewFlipper.getDisplayedChild() ==2){
            tvProgress2.setBackgroundResource(R.drawable.round_shape_dark);
            view_2.setBackgroundResource(R.color.pink_shadow_color_with_alpha);
        }else if( viewFlipper.getDisplayedChild() ==3){
            tvProgress3.setBackgroundResource(R.drawable.round_shape_dark);
            view_3.setBackgroundResource(R.color.pink_shadow_color_with_alpha);
        }else if( viewFlipper.getDisplayedChild() ==4){
            tvProgress4.setBackgroundResource(R.drawable.round_shape_dark);
            view_4.setBackgroundResource(R.color.pink_shadow_color_with_alpha);
        }else if( viewFlipper.getDisplayedChild() ==5){
            tvProgress5.setBackgroundResource(R.drawable.round_shape_dark);
            view_5.setBackgroundResource(R.color.pink_shadow_color_with_alpha);
        }
        currentStep++;
        if( viewFlipper.getChildCount()== currentStep){
            tvNext.setText(getResources().getString(R.string.done));
        }
    }

    /**
     * Attaches a listener object built with this activity to seven spinners: screen0's state and
     * district, screen2's current and permanent state, and screen5's birth state and previous
     * state and district. onCreate calls it right after the states request has been enqueued.
     */
    private void setSpinnerListeners() {
        includeScreen0.spinnerState.setOnItemSelectedListener(new StateSelectedListener(this));
        includeScreen2.spinnerState.setOnItemSelectedListener(new CurrentStateSelectedListener(this));
        includeScreen2.spinnerStatePermanent.setOnItemSelectedListener(new PermanentStateSelectedListener(this));
        includeScreen5.spinnerState.setOnItemSelectedListener(new BirthStateSelectedListener(this));
        includeScreen5.spinnerDistrictPrev.setOnItemSelectedListener(new PrevDistrictSelectedListener(this));
        includeScreen5.spinnerStatePrev.setOnItemSelectedListener(new PrevStateSelectedListener(this));
        includeScreen0.spinnerDistrict.setOnItemSelectedListener(new DistrictSelectedListener(this));
    }

    /**
     * Shows a focusable popup sized -1 by -1, which PopupWindow treats as match parent, mirroring
     * every entered value read-only. It checks the connection through ConnectionHelper, passing
     * the activity as both arguments, and dismisses at once with a toast when offline. The done
     * and close buttons both dismiss the popup and clear the timer callbacks; only done goes on to
     * submitForm.
     */
    private void showPreview() {
        LayoutInflater layoutInflater
                = (LayoutInflater) context().getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.form_6_preview_layout, null);
        previewPopup = new PopupWindow(context());
        previewPopup.setContentView(popupView);
        previewPopup.setWidth(-1);
        previewPopup.setHeight(-1);
        previewPopup.setFocusable(true);
        previewPopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_white)));
        previewPopup.showAtLocation(popupView, Gravity.CENTER, 0, 0);

        LinearLayout llContentMain = popupView.findViewById(R.id.llContentMain);
        ImageView ivClose = popupView.findViewById(R.id.ivClose);
        
        
        TextView tvTitle = popupView.findViewById(R.id.tvTitle);
        timerText = popupView.findViewById(R.id.tvTimer);
        // The title names either the new voter case or the shifting case, based on
        // isShiftingConstituency.
        if (!isShiftingConstituency) {
            tvTitle.setText(getString(R.string.form_6)+" "+getString(R.string.preview)+"\n"+ getString(R.string
                    .new_voter_registration));
        }else{
            tvTitle.setText(getString(R.string.form_6)+" "+getString(R.string.preview)+"\n"+ getString(R.string
                    .due_to_shiftig_from_another_constituiency));
        }
        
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
        LinearLayout llAgeDeclarationProof = popupView.findViewById(R.id.llAgeDeclarationProof);
        LinearLayout llDisability = popupView.findViewById(R.id.llDisability);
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
        TextView tvHouseNoPermanent = popupView.findViewById(R.id.tvHouseNoPermanent);
        TextView tvHouseNoInRegionalPermanent = popupView.findViewById(R.id.tvHouseNoInRegionalPermanent);
        TextView tvStreetAreaLocalityPermanent = popupView.findViewById(R.id.tvStreetAreaLocalityPermanent);
        TextView tvStreetAreaLocalityInRegionalPermanent = popupView.findViewById(R.id
                .tvStreetAreaLocalityInRegionalPermanent);
        TextView tvTownVillagePermanent = popupView.findViewById(R.id.tvTownVillagePermanent);
        TextView tvTownVillageInRegionalPermanent = popupView.findViewById(R.id.tvTownVillageInRegionalPermanent);
        TextView tvPostOfficePermanent = popupView.findViewById(R.id.tvPostOfficePermanent);
        TextView tvPostOfficeInRegionalPermanent = popupView.findViewById(R.id.tvPostOfficeInRegionalPermanent);
        TextView tvPincodePermanent = popupView.findViewById(R.id.tvPincodePermanent);
        TextView tvPermanentResidingDate = popupView.findViewById(R.id.tvPermanentResidingDate);
        TextView tvStatePermanent = popupView.findViewById(R.id.tvStatePermanent);
        TextView tvDistrictPermanent = popupView.findViewById(R.id.tvDistrictPermanent);
        
        TextView tvHouseNoPrev = popupView.findViewById(R.id.tvHouseNoPrev);
        TextView tvStreetAreaLocalityPrev = popupView.findViewById(R.id.tvStreetAreaLocalityPrev);
        TextView tvTownVillagePrev = popupView.findViewById(R.id.tvTownVillagePrev);
        TextView tvPostOfficePrev = popupView.findViewById(R.id.tvPostOfficePrev);
        TextView tvPincodePrev = popupView.findViewById(R.id.tvPincodePrev);
        TextView tvStatePrev = popupView.findViewById(R.id.tvStatePrev);
        TextView tvDistrictPrev = popupView.findViewById(R.id.tvDistrictPrev);
        TextView tvACPrev = popupView.findViewById(R.id.tvACPrev);
        TextView tvNameOfRelativeOfApplicant = popupView.findViewById(R.id.tvNameOfRelativeOfApplicant);
        TextView tvNameOfRelativeOfApplicantInRegional = popupView.findViewById(R
                .id.tvNameOfRelativeOfApplicantInRegional);
        TextView tvLastNameOfRelativeOfApplicant = popupView.findViewById(R.id.tvLastNameOfRelativeOfApplicant);
        TextView tvLastNameOfRelativeOfApplicantInRegional = popupView.findViewById(R
                .id.tvLastNameOfRelativeOfApplicantInRegional);
        TextView tvTypeOfRelation = popupView.findViewById(R.id.tvTypeOfRelation);
        TextView tvDisability = popupView.findViewById(R.id.tvDisability);
        ImageView ivPhotograph = popupView.findViewById(R.id.ivPhotograph);
        ImageView ivAddressProof = popupView.findViewById(R.id.ivAddressProof);
        TextView tvAddressProofType = popupView.findViewById(R.id.tvAddressProofType);
        ImageView ivAgeProof = popupView.findViewById(R.id.ivAgeProof);
        TextView tvAgeProofType = popupView.findViewById(R.id.tvAgeProofType);
        ImageView ivAgeDeclarationProof = popupView.findViewById(R.id.ivAgeDeclarationProof);
        TextView tvStateBirth = popupView.findViewById(R.id.tvStateBirth);
        TextView tvDistrictBirth = popupView.findViewById(R.id.tvDistrictBirth);
        TextView tvTownVillageBirth = popupView.findViewById(R.id.tvTownVillageBirth);
        TextView tvNotApplied = popupView.findViewById(R.id.tvNotApplied);
        TextView tvPlace = popupView.findViewById(R.id.tvPlace);
        TextView tvDate = popupView.findViewById(R.id.tvDate);
        
        
        
        // The popup is already showing at this point, so when offline it is dismissed right after
        // it appears.
        if (AppUtils.isNetworkAvailable(context())) {
            ConnectionHelper.checkConnection(this, this);
        } else {
            showToast("" + getString(R.string.check_network));
            previewPopup.dismiss();
        }


        llDOB.setVisibility(View.VISIBLE);
        tvState.setText(""+includeScreen0.spinnerState.getSelectedItem().toString());
        tvDistrict.setText(""+includeScreen0.spinnerDistrict.getSelectedItem().toString());
        // The AC name is set only when the assembly spinner exists and has a selected item;
        // otherwise the row keeps the text from the layout.
        if (includeScreen0.spinnerAssembly!=null && includeScreen0.spinnerAssembly.getSelectedItem()!=null){
            tvACName.setText(""+includeScreen0.spinnerAssembly.getSelectedItem().toString());
        }
        tvNameOfApplicant.setText(""+includeScreen1.edtNameOfApplicant.getText());
        tvNameOfApplicantInRegional.setText(""+includeScreen1.edtNameOfApplicantInRegional.getText());
        tvSurnameOfApplicant.setText(""+includeScreen1.edtSurnameOfApplicant.getText());
        tvSurnameOfApplicantInRegional.setText(""+includeScreen1.edtSurnameOfApplicantInRegional.getText());
        tvEmailId.setText(""+includeScreen1.edtEmailId.getText());
        tvMobileNumber.setText(""+includeScreen1.edtMobileNumber.getText());
        tvDOB.setText(""+includeScreen1.edtDOB.getText());
        llGender.setVisibility(View.VISIBLE);
        // The gender word comes from the same radios that submitForm maps to M, F and O, and it is
        // empty when none is checked.
        tvGenderCorrected.setText(""+ (includeScreen1.radioButtonMale.isChecked() ? "Male" : includeScreen1
                .radioButtonFemale.isChecked() ? "Female" : includeScreen1.radioButtonOther.isChecked() ? "Other" : ""));
        llRelative.setVisibility(View.VISIBLE);
        tvNameOfRelativeOfApplicant.setText(""+includeScreen3.edtNameOfRelativeOfApplicant.getText());
        tvNameOfRelativeOfApplicantInRegional.setText(""+includeScreen3.edtNameOfRelativeOfApplicantInRegional.getText());
        tvLastNameOfRelativeOfApplicant.setText(""+includeScreen3.edtLastNameOfRelativeOfApplicant.getText());
        tvLastNameOfRelativeOfApplicantInRegional.setText(""+includeScreen3.edtLastNameOfRelativeOfApplicantInRegional.getText());
        llTypeOfRelation.setVisibility(View.VISIBLE);
        tvTypeOfRelation.setText(""+includeScreen3.spinnerRelationType.getSelectedItem().toString());
        // Checked disability labels are joined in visual, speech, locomotor order, with newlines
        // after the first two. Example: visual and locomotor checked gives the visual label, a
        // newline, then the locomotor label. The section is hidden when nothing is checked.
        String disabilities = "";
        if (includeScreen3.checkBoxVisualDisability.isChecked()) {
            disabilities=disabilities.concat(includeScreen3.checkBoxVisualDisability.getText()+"\n");
        }
        if (includeScreen3.checkBoxSpeechDisability.isChecked()) {
            disabilities=disabilities.concat(includeScreen3.checkBoxSpeechDisability.getText()+"\n");
        }
        if (includeScreen3.checkBoxLocomotorDisability.isChecked()) {
            disabilities=disabilities.concat(""+includeScreen3.checkBoxLocomotorDisability.getText());
        }
        if (!disabilities.isEmpty()) {
            llDisability.setVisibility(View.VISIBLE);
            tvDisability.setText(""+disabilities);
        }else {
            llDisability.setVisibility(View.GONE);
        }
        // The document fields hold AppUtils.encodeBase64 output, and those same values are passed to
        // AppUtils.decodeBase64. Each preview is scaled to 100 by 100.
        ivPhotograph.setImageBitmap(ImageUtils.decodeSampledBitmap(AppUtils.decodeBase64(includeScreen4.photoPath), 100, 100));
        ivAddressProof.setImageBitmap(ImageUtils
                .decodeSampledBitmap(AppUtils.decodeBase64(includeScreen4.addressPath), 100, 100));
        tvAddressProofType.setText(""+includeScreen4.spinnerAddressDocument.getSelectedItem().toString());
        ivAgeProof.setImageBitmap(ImageUtils
                .decodeSampledBitmap(AppUtils.decodeBase64(includeScreen4.agePath), 100, 100));
        tvAgeProofType.setText(""+includeScreen4.spinnerAgeDocument.getSelectedItem().toString());
        // The age declaration image appears under the same condition submitForm uses to send it:
        // not in shifting mode and with its screen4 section visible.
        if (!isShiftingConstituency && includeScreen4.llAgeDeclarationView.getVisibility()==View.VISIBLE) {
            llAgeDeclarationProof.setVisibility(View.VISIBLE);
            ivAgeDeclarationProof.setImageBitmap(ImageUtils
                    .decodeSampledBitmap(AppUtils.decodeBase64(includeScreen4.ageDeclarationPath), 100, 100));
        }else{
            llAgeDeclarationProof.setVisibility(View.GONE);
        }


        llAddress.setVisibility(View.VISIBLE);
        tvHouseNo.setText(""+includeScreen2.edtHouseNo.getText());
        tvHouseNoInRegional.setText(""+includeScreen2.edtHouseNoInRegional.getText());
        tvStreetAreaLocality.setText(""+includeScreen2.edtStreetAreaLocality.getText());
        tvStreetAreaLocalityInRegional.setText(""+includeScreen2.edtStreetAreaLocalityInRegional.getText());
        tvTownVillage.setText(""+includeScreen2.edtTownVillage.getText());
        tvTownVillageInRegional.setText(""+includeScreen2.edtTownVillageInRegional.getText());
        tvPostOffice.setText(""+includeScreen2.edtPostOffice.getText());
        tvPostOfficeInRegional.setText(""+includeScreen2.edtPostOfficeInRegional.getText());
        tvPincode.setText(""+includeScreen2.edtPincode.getText());
        tvStateCurrent.setText(""+includeScreen2.spinnerState.getSelectedItem().toString());
        tvDistrictCurrent.setText(""+includeScreen2.spinnerDistrict.getSelectedItem().toString());
        tvCurrentResidingDate.setText(""+includeScreen2.edtResidingAtTheAddress.getText());
        tvHouseNoPermanent.setText(""+includeScreen2.edtHouseNoPermanent.getText());
        tvHouseNoInRegionalPermanent.setText(""+includeScreen2.edtHouseNoPermanentInRegional.getText());
        tvStreetAreaLocalityPermanent.setText(""+includeScreen2.edtStreetAreaLocalityPermanent.getText());
        tvStreetAreaLocalityInRegionalPermanent.setText(""+includeScreen2.edtStreetAreaLocalityPermanentInRegional.getText());
        tvTownVillagePermanent.setText(""+includeScreen2.edtTownVillagePermanent.getText());
        tvTownVillageInRegionalPermanent.setText(""+includeScreen2.edtTownVillagePermanentInRegional.getText());
        tvPostOfficePermanent.setText(""+includeScreen2.edtPostOfficePermanent.getText());
        tvPostOfficeInRegionalPermanent.setText(""+includeScreen2.edtPostOfficePermanentInRegional.getText());
        tvPincodePermanent.setText(""+includeScreen2.edtPincodePermanent.getText());
        tvStatePermanent.setText(""+includeScreen2.spinnerStatePermanent.getSelectedItem().toString());
        tvDistrictPermanent.setText(""+includeScreen2.spinnerDistrictPermanent.getSelectedItem().toString());
        tvPermanentResidingDate.setText(""+includeScreen2.edtResidingAtTheAddressPermanent.getText());



        // previous address is shown only when shifting from another constituency
        if (includeScreen5.radioButtonShiftingAnotherConstituency.isChecked()) {
            llIfNameIncluded.setVisibility(View.VISIBLE);
            tvHouseNoPrev.setText(""+includeScreen5.edtHouseNoPrev.getText());
            tvStreetAreaLocalityPrev.setText(""+includeScreen5.edtStreetAreaLocalityPrev.getText());
            tvTownVillagePrev.setText(""+includeScreen5.edtTownVillagePrev.getText());
            tvPostOfficePrev.setText(""+includeScreen5.edtPostOfficePrev.getText());
            tvPincodePrev.setText(""+includeScreen5.edtPincodePrev.getText());
            tvStatePrev.setText(""+includeScreen5.spinnerStatePrev.getSelectedItem().toString());
            tvDistrictPrev.setText(""+includeScreen5.spinnerDistrictPrev.getSelectedItem().toString());
            // The previous AC name is set only when an assembly item is selected, matching the
            // conditional PREV_AC_NO key in submitForm.
            if (includeScreen5.spinnerAssemblyPrev!=null && includeScreen5.spinnerAssemblyPrev.getSelectedItem()!=null){
                tvACPrev.setText(""+includeScreen5.spinnerAssemblyPrev.getSelectedItem().toString());
            }
        }else {
            llIfNameIncluded.setVisibility(View.GONE);
        }
        
        
        tvStateBirth.setText(""+includeScreen5.spinnerState.getSelectedItem().toString());

        // Reading the birth district label is wrapped in a try, so a failure such as a missing
        // selected item only logs and leaves that row as laid out.
        try {
            tvDistrictBirth.setText(""+includeScreen5.spinnerDistrict.getSelectedItem().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvTownVillageBirth.setText(""+includeScreen5.edtTownVillage.getText().toString());

        // The not-applied notice simply mirrors checkBoxNotApplied on screen5.
        if (includeScreen5.checkBoxNotApplied.isChecked()) {
            tvNotApplied.setVisibility(View.VISIBLE);
        } else {
            tvNotApplied.setVisibility(View.GONE);
        }

        tvPlace.setText(""+includeScreen5.edtMyPlace.getText().toString());
        tvDate.setText(""+includeScreen5.edtDate.getText().toString());


        // Done submits only if the network is still available at tap time. Otherwise it shows a
        // toast, and the entries stay in the screen holders for another attempt.
        popupView.findViewById(R.id.tvDone).setOnClickListener((v) -> {
            previewPopup.dismiss();
            if (AppUtils.isNetworkAvailable(context())) {
                submitForm();    
            } else {
               showToast("" + getString(R.string.check_network));
            }
            clearTimerCallbacks();
        });
        ivClose.setOnClickListener((v) -> {
            previewPopup.dismiss();
            clearTimerCallbacks();
        });
    }

    /**
     * Shared calendar: showDatePicker resets it to now, dateSetListener writes the picked year,
     * month and day into it, and updateDateField formats it. It is a field so that the listener
     * lambda and updateDateField work on the same instance.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Writes the picked date as dd/MM/yyyy into the field named by pendingDateFieldId; Calendar
     * months start at 0, hence the +1. Example: day 7 of month index 0 gives 07/01 followed by the
     * four-digit year, because %02d pads only values below 10.
     */
    private void updateDateField() {
        if (pendingDateFieldId == R.id.edtDOB){
            includeScreen1.edtDOB.setText(String.format("%02d",calendar.get(Calendar.DAY_OF_MONTH))+"/"+String.format
                    ("%02d",(calendar.get(Calendar.MONTH) + 1))+"/"+String.format("%02d",calendar.get(Calendar
                    .YEAR)));
            // For the birth date it also measures age. The local Calendar shadows the field, is
            // set to currentYear and is compared with the picked date by Years.yearsBetween, which
            // counts whole years. A birth date one day short of 21 years back gives 20. At 21 or
            // more, outside shifting mode, the age declaration section appears, and
            // validateDocuments then requires its image.
            DateTime currentTime = new DateTime(calendar.getTime());
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, currentYear);
            DateTime startTime = new DateTime(calendar.getTime());
            Years yearDifference =  Years.yearsBetween(currentTime,startTime);
            applicantAge = yearDifference.getYears();
            if (!isShiftingConstituency && applicantAge>=21) {
                includeScreen4.llAgeDeclarationView.setVisibility(View.VISIBLE);
            }else{
                includeScreen4.llAgeDeclarationView.setVisibility(View.GONE);
            }
        } else if (pendingDateFieldId == R.id.edtResidingAtTheAddress){
            includeScreen2.edtResidingAtTheAddress.setText(String.format("%02d",calendar.get(Calendar.DAY_OF_MONTH
            ))+"/"+String.format("%02d",(calendar.get(Calendar.MONTH) + 1))+"/"+String.format("%02d",calendar.get
                    (Calendar.YEAR)));
        } else if (pendingDateFieldId == R.id.edtResidingAtTheAddressPermanent){
            includeScreen2.edtResidingAtTheAddressPermanent.setText(String.format("%02d",calendar.get(Calendar
                    .DAY_OF_MONTH))+"/"+String.format("%02d",(calendar.get(Calendar.MONTH) + 1))+"/"+String
                    .format("%02d",calendar.get(Calendar.YEAR)));
        }
    }

    /**
     * Called by the date picker with a zero-based month, the same as Calendar.MONTH. It copies the
     * chosen date into the shared calendar and lets updateDateField route it by
     * pendingDateFieldId.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = (view, year, month, dayOfMonth) -> {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        updateDateField();
    };

    /**
     * Single ButterKnife click handler for the listed ids, dispatched by view id. The Next button
     * drives the wizard: while its label reads next, the current screen's validator must pass
     * before showNext and nextStep run. Once the label reads done, validateDeclaration on screen5
     * gates the preview. Upload tiles, date fields, document lists and the same-as-above box are
     * handled here as well.
     */
    @OnClick({ R.id.tvNext, R.id.photographProofView, R.id.edtDOB, R.id.edtResidingAtTheAddress,
            R.id.edtResidingAtTheAddressPermanent, R.id.checkBoxSameAsAbove, R.id.tvAgeDeclarationDocument,
            R.id.ageView, R.id.addressProofView, R.id.ageDeclarationView, R.id.tvAgeDocument,
            R.id.tvResidenceDocument, R.id.ivBackward
    })
    public void OnClick(View view) {
        switch (view.getId()) {
            // The download waits for storage permission (request code 101). Without it, downloadPending is set so that
            // a later grant handled in onRequestPermissionsResult can start the download.
            case R.id.tvAgeDeclarationDocument:
                if (PermissionUtils.hasStoragePermissions(context())) {
                    startAgeDeclarationDownload();
                } else {
                    downloadPending = true;
                    PermissionUtils.requestStoragePermissions(this);
                }
                break;
            case R.id.ivBackward:
                onBackPressed();
                break;
            // The label text, compared with the done string ignoring case, decides between opening
            // the preview and advancing, so the next and done strings must differ.
            case R.id.tvNext:
                if (tvNext.getText().toString().equalsIgnoreCase(getResources().getString(R.string.done))) {
                    if (AppUtils.isNetworkAvailable(context())) {
                        if (viewFlipper.getCurrentView() == screenLayout5) {
                            if (includeScreen5.validateDeclaration()) {
                                showPreview();
                            }
                        }
                    } else {
                        AppUtils.showNetworkErrorDialog(context());
                    }
                } else {
                    // Screen0 advances only while online. fetchRevisionYear is enqueued just
                    // before showNext, so the revision year request starts as the user enters
                    // screen1.
                    if (viewFlipper.getCurrentView() == screenLayout0) {
                        if (includeScreen0.validateState()) {
                            if (AppUtils.isNetworkAvailable(context())) {
                                fetchRevisionYear();
                                viewFlipper.showNext();
                                nextStep();
                            } else {
                                showToast(getString(R.string.check_network));
                            }
                        }
                    } else if (viewFlipper.getCurrentView() == screenLayout1) {
                        if (includeScreen1.validatePersonal()) {
                            viewFlipper.showNext();
                            nextStep();
                        }
                    } else if (viewFlipper.getCurrentView() == screenLayout2) {
                        // Both address validators must pass, and the current address is checked
                        // first, so its errors are reported before any permanent-address error.
                        if (includeScreen2.validateCurrentAddress() && includeScreen2.validatePermanentAddress()) {
                            viewFlipper.showNext();
                            nextStep();
                        }
                    } else if (viewFlipper.getCurrentView() == screenLayout3) {
                        if (includeScreen3.validateRelative()) {
                            viewFlipper.showNext();
                            nextStep();
                        }
                    } else if (viewFlipper.getCurrentView() == screenLayout4) {
                        // No branch exists for screen5, because entering it lets nextStep switch
                        // the label to done, which the branch above handles.
                        if (includeScreen4.validateDocuments()) {
                            viewFlipper.showNext();
                            nextStep();
                        }
                    }
                }
                break;
            
            // Each date field records its id in pendingDateFieldId before the picker opens. Only
            // the birth date passes true, which caps the picker 18 years back instead of at today.
            case R.id.edtDOB:
                pendingDateFieldId = R.id.edtDOB;
                showDatePicker(true);
                break;
            case R.id.edtResidingAtTheAddress:
                pendingDateFieldId = R.id.edtResidingAtTheAddress;
                showDatePicker(false);
                break;
            case R.id.edtResidingAtTheAddressPermanent:
                pendingDateFieldId = R.id.edtResidingAtTheAddressPermanent;
                showDatePicker(false);
                break;
            // The two document lists are plain strings shown in a read-only popup; they do not
            // change which spinner positions validateDocuments accepts.
            case R.id.tvAgeDocument:
                ArrayList<String> ageList = new ArrayList<>();
                ageList.add("Birth certificate issued by a Municipal Authorities or district office of the " +
                        "Registrar of Births & Deaths or Baptism certificate ; or");
                ageList.add("Birth certificate from the school (Govt. / Recognized) last attended by the " +
                        "applicant or any other recognized educational institution ; or");
                ageList.add("If a person in class 10 or more pass, he should give a copy of the marksheet of " +
                        "class 10, if it contains date of birth as a proof of date of birth ; or");
                ageList.add("Marksheet of class 8 if it contains date of birth ; or");
                ageList.add("Marksheet of class 5 if it contains date of birth ; or");
                ageList.add("Indian Passport ; or");
                ageList.add("PAN card ; or");
                ageList.add("Driving License ; or");
                ageList.add("Aadhar letter issued by UIDAI");
                showMultiFileDialog(ageList, ""+getString(R.string.list_of_age_proof_document));
                break;
            case R.id.tvResidenceDocument:
                ArrayList<String> addressList = new ArrayList<>();
                addressList.add("Bank / Kisan / Post Office current Pass Book ; or");
                addressList.add("Ration Card ; or");
                addressList.add("Passport ; or");
                addressList.add("Driving License ; or");
                addressList.add("Income Tax Assessment Order ; or");
                addressList.add("Latest rent agreement ; or");
                addressList.add("Latest Water / Telephone / Electricity / Gas Connection Bill for that " +
                        "address, either in the name of the applicant or that of his / her immediate relation" +
                        " like parents etc. ; or");
                addressList.add("Any post / letter / mail delivered through Indian Postal Department in the applicant\u2019s name at the address of ordinary residence.");
                showMultiFileDialog(addressList, ""+getString(R.string.list_of_residence_proof));
                break;

            // Each upload tile sets filePathView to its own label before picking.
            // handleCroppedFile later compares filePathView by identity to choose the encoded
            // field, so tapping another tile before a crop returns sends the result to the newer
            // tile.
            case R.id.photographProofView:
                isPhotographSelected = true;
                includeScreen4.filePathView = includeScreen4.tvPhotographFilePath;
                onSelectImageClick(view);
                break;
            case R.id.ageView:
                isPhotographSelected = false;
                includeScreen4.filePathView = includeScreen4.tvAgeProofFilePath;
                onSelectImageClick(view);
                break;
            case R.id.addressProofView:
                isPhotographSelected = false;
                includeScreen4.filePathView = includeScreen4.tvAddressProofFilePath;
                onSelectImageClick(view);
                break;
            case R.id.ageDeclarationView:
                isPhotographSelected = false;
                includeScreen4.filePathView = includeScreen4.tvAgeDeclarationProofFilePath;
                onSelectImageClick(view);
                break;
            // By the time OnClick runs, the check box has already toggled. A valid current address
            // is then copied into the permanent fields, locked when the box is now checked and
            // unlocked when it is now unchecked. An invalid current address unchecks the box and
            // copies nothing.
            case R.id.checkBoxSameAsAbove:
               if (includeScreen2.validateCurrentAddress()) {
                   if (includeScreen2.checkBoxSameAsAbove.isChecked()){
                       includeScreen2.setPermanentSameAsCurrent(false);
                   }else{
                       includeScreen2.setPermanentSameAsCurrent(true);
                   }
               }else{
                   includeScreen2.checkBoxSameAsAbove.setChecked(false);
               }
                break;
            // Fills the regional field from the trimmed English field, using a transliteration
            // session for regionalLanguageCode; an IOException only logs. The cases below repeat
            // this pattern for each English and regional pair.
            case R.id.edtHouseNoInRegional:
                try {
                    TransliterationHelper.transliterate(includeScreen2.edtHouseNo.getText().toString().trim(), includeScreen2.edtHouseNoInRegional,TransliterationHelper.getTransliterationSession(regionalLanguageCode));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.edtHouseNoPermanentInRegional:
                try {
                    TransliterationHelper.transliterate(includeScreen2.edtHouseNoPermanent.getText().toString().trim(), includeScreen2.edtHouseNoPermanentInRegional,TransliterationHelper.getTransliterationSession(regionalLanguageCode));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.edtLastNameOfRelativeOfApplicantInRegional:
                try {
                    TransliterationHelper.transliterate(includeScreen3.edtLastNameOfRelativeOfApplicant.getText().toString().trim(),
                            includeScreen3.edtLastNameOfRelativeOfApplicantInRegional,TransliterationHelper.getTransliterationSession(regionalLanguageCode));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.edtNameOfApplicantInRegional:
                try {
                    TransliterationHelper.transliterate(includeScreen1.edtNameOfApplicant.getText().toString().trim(),
                            includeScreen1.edtNameOfApplicantInRegional,TransliterationHelper.getTransliterationSession(regionalLanguageCode));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.edtNameOfRelativeOfApplicantInRegional:
                try {
                    TransliterationHelper.transliterate(includeScreen3.edtNameOfRelativeOfApplicant.getText().toString().trim(),
                            includeScreen3.edtNameOfRelativeOfApplicantInRegional,TransliterationHelper.getTransliterationSession(regionalLanguageCode));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.edtPostOfficeInRegional:
                try {
                    TransliterationHelper.transliterate(includeScreen2.edtPostOffice.getText().toString().trim(), includeScreen2.edtPostOfficeInRegional,TransliterationHelper.getTransliterationSession(regionalLanguageCode));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.edtPostOfficePermanentInRegional:
                try {
                    TransliterationHelper.transliterate(includeScreen2.edtPostOfficePermanent.getText().toString().trim(), includeScreen2.edtPostOfficePermanentInRegional,TransliterationHelper.getTransliterationSession(regionalLanguageCode));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.edtStreetAreaLocalityInRegional:
                try {
                    TransliterationHelper.transliterate(includeScreen2.edtStreetAreaLocality.getText().toString().trim(), includeScreen2.edtStreetAreaLocalityInRegional,TransliterationHelper.getTransliterationSession(regionalLanguageCode));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.edtStreetAreaLocalityPermanentInRegional:
                try {
                    TransliterationHelper.transliterate(includeScreen2.edtStreetAreaLocalityPermanent.getText().toString().trim(), includeScreen2.edtStreetAreaLocalityPermanentInRegional,TransliterationHelper.getTransliterationSession(regionalLanguageCode));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.edtSurnameOfApplicantInRegional:
                try {
                    TransliterationHelper.transliterate(includeScreen1.edtSurnameOfApplicant.getText().toString().trim(),
                            includeScreen1.edtSurnameOfApplicantInRegional,TransliterationHelper.getTransliterationSession(regionalLanguageCode));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.edtTownVillageInRegional:
                try {
                    TransliterationHelper.transliterate(includeScreen2.edtTownVillage.getText().toString().trim(), includeScreen2.edtTownVillageInRegional,TransliterationHelper.getTransliterationSession(regionalLanguageCode));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.edtTownVillagePermanentInRegional:
                try {
                    TransliterationHelper.transliterate(includeScreen2.edtTownVillagePermanent.getText().toString().trim(), includeScreen2.edtTownVillagePermanentInRegional,TransliterationHelper.getTransliterationSession(regionalLanguageCode));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * When one of the listed English fields loses focus, its trimmed text is transliterated into
     * the matching regional field; gaining focus does nothing. The validators depend on this,
     * because they reject an empty regional field with the please click on regional box message.
     */
    @OnFocusChange({ R.id.edtNameOfApplicant,
            R.id.edtSurnameOfApplicant, R.id.edtHouseNo, R.id.edtStreetAreaLocality,
            R.id.edtTownVillage, R.id.edtPostOffice, R.id.edtNameOfRelativeOfApplicant,
            R.id.edtLastNameOfRelativeOfApplicant,R.id.edtHouseNoPermanent,
            R.id.edtStreetAreaLocalityPermanent,
            R.id.edtTownVillagePermanent, R.id.edtPostOfficePermanent
    })
    public void OnFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.edtNameOfApplicant:
                if (!hasFocus) {
                    try {
                        TransliterationHelper.transliterate(includeScreen1.edtNameOfApplicant.getText().toString().trim(),
                                includeScreen1.edtNameOfApplicantInRegional
                                ,TransliterationHelper.getTransliterationSession(regionalLanguageCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtSurnameOfApplicant:
                if (!hasFocus) {
                    try {
                        TransliterationHelper.transliterate(includeScreen1.edtSurnameOfApplicant.getText().toString().trim(),
                                includeScreen1.edtSurnameOfApplicantInRegional,TransliterationHelper.getTransliterationSession(regionalLanguageCode));

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtHouseNo:
                if (!hasFocus) {
                    try {
                        TransliterationHelper.transliterate(includeScreen2.edtHouseNo.getText().toString().trim(), includeScreen2.edtHouseNoInRegional,TransliterationHelper.getTransliterationSession(regionalLanguageCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtHouseNoPermanent:
                if (!hasFocus) {
                    try {
                        TransliterationHelper.transliterate(includeScreen2.edtHouseNoPermanent.getText().toString().trim(), includeScreen2.edtHouseNoPermanentInRegional,TransliterationHelper.getTransliterationSession(regionalLanguageCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtStreetAreaLocality:
                if (!hasFocus) {
                    try {
                        TransliterationHelper.transliterate(includeScreen2.edtStreetAreaLocality.getText().toString().trim(), includeScreen2.edtStreetAreaLocalityInRegional,TransliterationHelper.getTransliterationSession(regionalLanguageCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtStreetAreaLocalityPermanent:
                if (!hasFocus) {
                    try {
                        TransliterationHelper.transliterate(includeScreen2.edtStreetAreaLocalityPermanent.getText().toString().trim(), includeScreen2.edtStreetAreaLocalityPermanentInRegional,TransliterationHelper.getTransliterationSession(regionalLanguageCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtTownVillage:
                if (!hasFocus) {
                    try {
                        TransliterationHelper.transliterate(includeScreen2.edtTownVillage.getText().toString().trim(), includeScreen2.edtTownVillageInRegional,TransliterationHelper.getTransliterationSession(regionalLanguageCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtTownVillagePermanent:
                if (!hasFocus) {
                    try {
                        TransliterationHelper.transliterate(includeScreen2.edtTownVillagePermanent.getText().toString().trim(), includeScreen2.edtTownVillagePermanentInRegional,TransliterationHelper.getTransliterationSession(regionalLanguageCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtPostOffice:
                if (!hasFocus) {
                    try {
                        TransliterationHelper.transliterate(includeScreen2.edtPostOffice.getText().toString().trim(), includeScreen2.edtPostOfficeInRegional,TransliterationHelper.getTransliterationSession(regionalLanguageCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtPostOfficePermanent:
                if (!hasFocus) {
                    try {
                        TransliterationHelper.transliterate(includeScreen2.edtPostOfficePermanent.getText().toString().trim(), includeScreen2.edtPostOfficePermanentInRegional,TransliterationHelper.getTransliterationSession(regionalLanguageCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtNameOfRelativeOfApplicant:
                if (!hasFocus) {
                    try {
                        TransliterationHelper.transliterate(includeScreen3.edtNameOfRelativeOfApplicant.getText().toString().trim(),
                                includeScreen3.edtNameOfRelativeOfApplicantInRegional,TransliterationHelper.getTransliterationSession(regionalLanguageCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtLastNameOfRelativeOfApplicant:
                if (!hasFocus) {
                    try {
                        TransliterationHelper.transliterate(includeScreen3.edtLastNameOfRelativeOfApplicant.getText().toString().trim(),
                                includeScreen3.edtLastNameOfRelativeOfApplicantInRegional,TransliterationHelper.getTransliterationSession(regionalLanguageCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * A null token makes removeCallbacksAndMessages drop every callback and message on handler,
     * which stops the countdown posted by onTimerStart. It is called when the preview closes, when
     * the timer finishes, and from onDestroy.
     */
    public void clearTimerCallbacks()
    {
        if (handler!=null) {
            handler.removeCallbacksAndMessages(null);
        }

    }
    /**
     * Handles two stages of image selection. The 200 branch reads the picked uri with
     * CropImage.getPickImageResultUri, then either asks for storage read permission with code 201
     * while remembering the uri, or starts cropping. The 203 branch reads the crop result with
     * CropImage.getActivityResult and, on success, passes the file to handleCroppedFile.
     */
    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // handle result of pick image chooser
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            Uri imageUri = CropImage.getPickImageResultUri(this, data);
            if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                this.imageUri = imageUri;
                requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
            } else {
                startCropping(imageUri);
            }
        }

        if (requestCode == 203) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                imageUri = result.getUri();
                // The crop uri becomes a file path through AppUtils.getRealPathFromUri; that path
                // feeds both the tile label and handleCroppedFile.
                File file = new File(AppUtils.getRealPathFromUri(imageUri, context()));
                filePath = file.getAbsolutePath().toString();
                if (includeScreen4.filePathView != null) {
                    includeScreen4.filePathView.setVisibility(View.VISIBLE);
                    // substring from the last slash keeps the slash: a path ending in
                    // /pics/crop.jpg displays /crop.jpg.
                    includeScreen4.filePathView.setText(filePath.substring(filePath.lastIndexOf("/")));
                }
                handleCroppedFile(filePath, file);
            } else if (resultCode == 204) {
                // A result code of 204 reads the error and drops it, so no message is shown to the
                // user.
                result.getError();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // On screens 1 to 5, back moves the flipper one screen back. previousStep runs first so
        // that it still sees the screen being left. On screen0 a confirmation dialog appears
        // instead of leaving at once.
        if (viewFlipper.getDisplayedChild()  > 0) {
            previousStep();
            viewFlipper.showPrevious();
        } else {
            AppUtils.showGoBackDialog(context(), getString(R.string.are_sure_to_go_back));
        }
    }



    /**
     * The setup order matters here. The activity binding comes first because the holder bindings
     * target the screenLayout views it provides. currentYear and isShiftingConstituency are set
     * before the date picker or the screen5 radios use them, and restClient exists before
     * fetchStatesList enqueues on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_voter_registration);
        unbinder = ButterKnife.bind(this);
        handler = new Handler();
        includeScreen0 = new IncludeLayoutScreen0(context());
        includeScreen1 = new IncludeLayoutScreen1(context());
        includeScreen2 = new IncludeLayoutScreen2(context());
        includeScreen3 = new IncludeLayoutScreen3(context());
        includeScreen4 = new IncludeLayoutScreen4(context());
        includeScreen5 = new IncludeLayoutScreen5(context());
        // Each holder is bound to its own included layout, so ids that repeat across screens, such
        // as spinnerState or edtTownVillage, resolve within that screen only.
        ButterKnife.bind(includeScreen0,screenLayout0);
        ButterKnife.bind(includeScreen1,screenLayout1);
        ButterKnife.bind(includeScreen2,screenLayout2);
        ButterKnife.bind(includeScreen3,screenLayout3);
        ButterKnife.bind(includeScreen4,screenLayout4);
        ButterKnife.bind(includeScreen5,screenLayout5);
        stateList = new ArrayList<>();
        formResponseDao = new FormResponseDAO(context());
        downloadPending = false;
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        analytics = FirebaseAnalytics.getInstance(this);
        // The launch flag sits in a Bundle stored under Intent.EXTRA_INTENT rather than directly
        // in the extras; without that bundle the form stays in new-voter mode.
        Bundle extras = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        if (extras!=null){
            isShiftingConstituency = extras.getBoolean(shiftingExtraKey);
        }
        // This first nextStep matches no indicator branch at child 0 and only raises currentStep
        // from 0 to 1.
        nextStep();
        restClient = ApiClientProvider.getPublicClient().create(RestClient.class);
        if (AppUtils.isNetworkAvailable(context())) {
            fetchStatesList();
        } else {
            AppUtils.showNetworkErrorDialog(context());
        }
        setSpinnerListeners();
        includeScreen0.tvFirstScreenDeclaration.setText(getString(R.string.form_6_first_screen_declaration));

        // The name-included boxes and screen2's current state and district spinners are disabled,
        // so only code can change their selections.
        includeScreen5.checkBoxNameNotIncluded.setEnabled(false);
        includeScreen5.checkBoxNameIncluded.setEnabled(false);
        includeScreen2.spinnerState.setEnabled(false);
        includeScreen2.spinnerDistrict.setEnabled(false);



        // The listeners are attached before the setChecked calls below, so a check change made by
        // those calls reaches them. Only the radio matching the launch mode stays enabled, which
        // fixes the previous-address choice that submitForm and the preview read.
        includeScreen5.radioButtonNewVoter.setOnCheckedChangeListener(new NewVoterCheckedListener(this));
        includeScreen5.radioButtonShiftingAnotherConstituency.setOnCheckedChangeListener(new ShiftingCheckedListener(this));
        if (isShiftingConstituency) {
            includeScreen5.radioButtonShiftingAnotherConstituency.setChecked(true);
            includeScreen5.radioButtonNewVoter.setEnabled(false);
        } else {
            includeScreen5.radioButtonNewVoter.setChecked(true);
            includeScreen5.radioButtonShiftingAnotherConstituency.setEnabled(false);
        }
        // The declaration date starts as AppUtils.getCurrentDate; submitForm sends it trimmed as
        // APPLICANT_DATE.
        includeScreen5.edtDate.setText(AppUtils.getCurrentDate());
    }


    /**
     * Unbinds the activity's views and clears the handler, so a countdown posted by onTimerStart
     * does not fire against the destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        clearTimerCallbacks();
    }

    /**
     * Three request codes are handled: 201 resumes cropping the uri stored by onActivityResult,
     * 2011 opens the image picker after the camera request made in onSelectImageClick, and 101
     * starts the waiting age declaration download. Each reads only the first grant result, and an
     * empty result array counts as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 201) {
            // imageUri must also be non-null, so a grant that arrives without a stored uri shows
            // the cancel toast instead of cropping.
            if (imageUri != null && grantResults.length > 0 && grantResults[0] ==
                    PackageManager.PERMISSION_GRANTED) {
                startCropping(imageUri);
            } else {
                Toast.makeText(context(), "Cancelling because Storage permissions are not granted", Toast.LENGTH_LONG).show();
            }
        }
        if (requestCode == 2011) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CropImage.startPickImageActivity((Activity) context());    
            } else {
                Toast.makeText(context(), "Cancelling because Camera permissions are not granted", Toast.LENGTH_LONG)
                        .show();
            }
        } else if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (downloadPending) {
                    startAgeDeclarationDownload();    
                }
            } else {
                Toast.makeText(context(), "Cancelling because Camera permissions are not granted", Toast.LENGTH_LONG)
                        .show();
                downloadPending = false;
            }
        }
    }

    /**
     * Starts image picking for the tile chosen in OnClick. When the cropper library says camera
     * permission has to be asked for explicitly, it requests it with code 2011 and the picker
     * opens from onRequestPermissionsResult after a grant. Otherwise the picker opens at once, and
     * its result is handled in onActivityResult.
     */
    @SuppressLint("NewApi")
    public void onSelectImageClick(View view) {
        if (CropImage.isExplicitCameraPermissionRequired(context())) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, 2011);
        } else {
            CropImage.startPickImageActivity(this);    
        }
    }

    /**
     * Makes the preview's timer label visible and builds a new CountdownTimer on handler with the
     * activity as its listener. The timer is posted to run 100 ms later. Nothing happens if
     * handler is null.
     */
    @Override
    public void onTimerStart() {
        if (timerText != null) {
            timerText.setVisibility(View.VISIBLE);
        }
        if (handler!=null)
        {
            countDownTimer = new CountdownTimer(handler,100000L, context());
            countDownTimer.setListener(NewVoterRegistrationActivity.this);
            handler.removeCallbacks(countDownTimer);
            // timeRemaining is set to 5*60*1000 = 300000 ms, five minutes, after construction and
            // before the first run.
            countDownTimer.timeRemaining = 5*60*1000;
            handler.postDelayed(countDownTimer, 100);
        }
    }
    

    /**
     * When the countdown ends, the preview closes without submitting and all handler callbacks are
     * cleared, so the user has to open the preview again from screen5.
     */
    @Override
    public void onTimerFinish() {
        if (previewPopup!=null) {
            previewPopup.dismiss();
        }
        clearTimerCallbacks();
    }

    /**
     * Shows each tick's text as given; while no preview label exists yet, ticks are ignored.
     */
    @Override
    public void onTimerTick(String text) {
        if (timerText!=null) {
            timerText.setText(""+text);
        }
    }

    /**
     * Shows a full-screen popup with one row per string, each row inflated from the past election
     * layout with its download icon hidden, so the rows only display text. An empty list shows
     * just the title, and close dismisses the popup.
     */
    private void showMultiFileDialog(ArrayList<String> list , String title) {
        LayoutInflater layoutInflater
                = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup_dialog_download_multiple_files, null);
        multiFilePopup = new PopupWindow(context());
        multiFilePopup.setContentView(popupView);
        multiFilePopup.setWidth(-1);
        multiFilePopup.setHeight(-1);
        multiFilePopup.setFocusable(true);
        multiFilePopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_white)));
        multiFilePopup.showAtLocation(popupView, Gravity.CENTER, 0, 0);

        LinearLayout llContentMain = popupView.findViewById(R.id.llContentMain);
        ImageView ivClose = popupView.findViewById(R.id.ivClose);

        TextView tvTitle = popupView.findViewById(R.id.tvTitle);
        tvTitle.setText(""+title);

        if (list.size()>0) {
            for (int i = 0; i < list.size(); i++) {
                View view2 = layoutInflater.inflate(R.layout.past_election_dialog, null, false);
                TextView tvFileName = view2.findViewById(R.id.tvFileName);
                ImageView ivDownload = view2.findViewById(R.id.ivDownload);
                ivDownload.setVisibility(View.GONE);
                tvFileName.setText(""+list.get(i).toString());
                llContentMain.addView(view2);
            }
        }
        ivClose.setOnClickListener((v) -> {
            multiFilePopup.dismiss();
        });
    }

    /**
     * Resets the shared calendar to now and builds the picker on today's date. For the birth date
     * the maximum selectable date is then moved back to the start of the year 18 years before
     * currentYear. The other date fields stop at the current moment.
     */
    private void showDatePicker(boolean guardian) {
        calendar = Calendar.getInstance();
        TitledDatePickerDialog datePickerDialog = new TitledDatePickerDialog(context(), dateSetListener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        if (guardian) {
            // latest selectable birth date: 1 January of the year 18 years back
            Calendar yearCalendar = Calendar.getInstance();
            yearCalendar.set(Calendar.YEAR, currentYear);
            DateTime currentTime = new DateTime(yearCalendar.getTime());
            DateTime startTime = currentTime.minusYears(18);
            // With currentYear Y, startTime's year is Y-18, and DAY_OF_YEAR 1 then moves the
            // calendar to the first day of that year while keeping today's time of day for the
            // maximum.
            calendar.set(Calendar.YEAR, startTime.getYear());
            calendar.set(Calendar.DAY_OF_YEAR, 1);
            datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        }else {
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        }
        datePickerDialog.show();
    }

    /**
     * Opens the cropper activity on the uri; onActivityResult handles its result in the branch
     * that reads CropImage.getActivityResult.
     */
    private void startCropping(Uri imageUri) {
        CropImage.activity(imageUri).start(NewVoterRegistrationActivity.this);
    }

    /**
     * Compresses the cropped file with ImageCompressor. It stores AppUtils.encodeBase64 of the result
     * in the field whose label view is identical to filePathView. A failed compression only logs
     * and leaves that field's earlier value in place.
     */
    private void handleCroppedFile(String filePath, File croppedFile) {
        // Only one branch runs, chosen by the identity of filePathView. Each branch stores the
        // crop through ImageCache, reads the stored file's bytes and keeps their encodeBase64
        // text. If filePathView matches none of the four labels, nothing is stored.
        if (includeScreen4.filePathView == includeScreen4.tvPhotographFilePath) {
            try {
                File photographFile = new ImageCache(NewVoterRegistrationActivity.this).store(croppedFile);
                includeScreen4.photoPath = AppUtils
                        .encodeBase64(AppUtils.readFileBytes(photographFile,includeScreen4.filePathView));
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        } else if (includeScreen4.filePathView == includeScreen4.tvAddressProofFilePath) {
            try {
                File addressProofFile = new ImageCache(NewVoterRegistrationActivity.this).store(croppedFile);
                includeScreen4.addressPath = AppUtils
                        .encodeBase64(AppUtils.readFileBytes(addressProofFile, includeScreen4.filePathView));
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        } else if (includeScreen4.filePathView == includeScreen4.tvAgeProofFilePath) {
            try {
                File ageProofFile = new ImageCache(NewVoterRegistrationActivity.this).store(croppedFile);
                includeScreen4.agePath = AppUtils
                        .encodeBase64(AppUtils.readFileBytes(ageProofFile, includeScreen4.filePathView));
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        else if (includeScreen4.filePathView == includeScreen4.tvAgeDeclarationProofFilePath) {
            try {
                File ageDeclarationProofFile = new ImageCache(NewVoterRegistrationActivity.this).store(croppedFile);
                includeScreen4.ageDeclarationPath = AppUtils
                        .encodeBase64(AppUtils.readFileBytes(ageDeclarationProofFile, includeScreen4.filePathView));
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        // The cropper's output file is deleted after every attempt, whether or not storing
        // succeeded; the encoded string and the file returned by ImageCache.store remain.
        if (croppedFile != null && croppedFile.exists()) {
            croppedFile.delete();
        }
    }

    /**
     * First puts the district prompt into the target spinner as a one-item String adapter, then
     * requests districts for the given value and hands the spinner to DistrictListCallback. While
     * that String item is first, the address and declaration validators report please select
     * district.
     */
    public void loadDistricts(String districtNo, Spinner districtSpinner) {
        showProgressDialog();
        setSpinnerPlaceholder(districtSpinner,getString(R.string.district_prompt));
        Call call = restClient.getCdacAllDistrict(districtNo);
        call.enqueue(new DistrictListCallback(this , call
        ,context(), districtSpinner));
    }

    /**
     * Requests assemblies for the two given values and hands the target spinner to
     * AssemblyListCallback. Unlike loadDistricts, it sets no placeholder first, so this method
     * leaves the spinner's current items in place.
     */
    final void loadAssemblies(String districtNo, String assemblyNo,Spinner acSpinner) {
        showProgressDialog();
        Call call = restClient.getCdacAllAssembly(districtNo, assemblyNo);
        call.enqueue(new AssemblyListCallback(this , call
        ,context(), acSpinner));
    }

    /**
     * Replaces the spinner's adapter with a single String item, which the validators treat as an
     * unloaded list. A null spinner is ignored, and any exception while building the adapter only
     * logs.
     */
    private void setSpinnerPlaceholder(Spinner spinner, String placeholder) {
        if (spinner!=null) {
            try {
                final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item
                        , new String[] {placeholder});
                spinner.setAdapter(adapter);
            }
            catch (Exception e){
                e.printStackTrace();
            }    
        }
    }
    

    /**
     * Holds screen5's views: birth state, district and village, the new or shifting choice, the
     * previous address, and the place, date and declaration. Its context is the activity, cast to
     * BaseActivity for toast messages, so it must be built with a BaseActivity.
     */
    static class IncludeLayoutScreen5 {
        @BindView(R.id.spinnerDistrict)
        AppCompatSpinner spinnerDistrict;
        @BindView(R.id.spinnerAssemblyPrev)
        AppCompatSpinner spinnerAssemblyPrev;
        @BindView(R.id.radioButtonNewVoter)
        RadioButton radioButtonNewVoter;
        @BindView(R.id.radioButtonShiftingAnotherConstituency)
        RadioButton radioButtonShiftingAnotherConstituency;
        @BindView(R.id.edtTownVillage)
        TextInputEditText edtTownVillage;
        @BindView(R.id.spinnerState)
        AppCompatSpinner spinnerState;
        @BindView(R.id.checkBoxNotApplied)
        CheckBox checkBoxNotApplied;
        @BindView(R.id.edtMyPlace)
        EditText edtMyPlace;
        @BindView(R.id.edtDate)
        EditText edtDate;
        private Context context;

        public IncludeLayoutScreen5(Context context) {
            this.context = context;
        }

        /**
         * Checks in this order: the birth state and district prompts, the previous address fields
         * while llIfNameIncluded is visible, the place, and the declaration box. It can then
         * return true only when the birth district list is loaded, meaning its first item is not a
         * String, or has no items, and after the previous district and format checks pass.
         */
        public boolean validateDeclaration() {
            // A prompt is detected by comparing the selected label with Select State ignoring
            // case, so this depends on the text of the list's prompt item.
            if (spinnerState!=null && spinnerState.getSelectedItem().toString().equalsIgnoreCase("Select State")){
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_state));
                return false;
            } else if (spinnerDistrict!=null && spinnerDistrict.getSelectedItem().toString()
                    .equalsIgnoreCase("Select District")){
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_district));
                return false;
            } else if (llIfNameIncluded.getVisibility()==View.VISIBLE && TextUtils
                    .isEmpty(edtHouseNoPrev.getText().toString().trim())) {
                // The previous-address presence checks from here on apply only while
                // llIfNameIncluded is visible; when it is hidden, all of them are skipped.
                edtHouseNoPrev.setError(context.getString(R.string.please_enter_house_no));
                edtHouseNoPrev.requestFocus();
                return false;
            } else if (llIfNameIncluded.getVisibility()==View.VISIBLE &&TextUtils
                    .isEmpty(edtStreetAreaLocalityPrev.getText().toString().trim())) {
                edtStreetAreaLocalityPrev.setError(context.getString(R.string.please_enter_locality));
                edtStreetAreaLocalityPrev.requestFocus();
                return false;
            } else if (llIfNameIncluded.getVisibility()==View.VISIBLE &&TextUtils
                    .isEmpty(edtTownVillagePrev.getText().toString().trim())) {
                edtTownVillagePrev.setError(context.getString(R.string.please_enter_town_village));
                edtTownVillagePrev.requestFocus();
                return false;
            } else if (llIfNameIncluded.getVisibility()==View.VISIBLE &&TextUtils
                    .isEmpty(edtPostOfficePrev.getText().toString().trim())) {
                edtPostOfficePrev.setError(context.getString(R.string.please_enter_post_office));
                edtPostOfficePrev.requestFocus();
                return false;
            } else if (llIfNameIncluded.getVisibility()==View.VISIBLE &&TextUtils
                    .isEmpty(edtPincodePrev.getText().toString().trim())) {
                edtPincodePrev.setError(context.getString(R.string.please_enter_pincode));
                edtPincodePrev.requestFocus();
                return false;
            } else if (TextUtils.isEmpty(edtMyPlace.getText().toString().trim())) {
                edtMyPlace.setError(context.getString(R.string.please_enter_my_place));
                edtMyPlace.requestFocus();
                return false;
            } else if (!checkBoxConfirmation.isChecked()) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_click_on_declaration));
                return false;
            } else if (spinnerDistrict!=null && (spinnerDistrict.getAdapter() == null || spinnerDistrict
                    .getAdapter().getCount() <= 0 || !(spinnerDistrict.getAdapter().getItem(0) instanceof String))) {
                // an adapter still holding the String placeholder means the districts were not loaded
                if (llIfNameIncluded.getVisibility()==View.VISIBLE && (spinnerDistrictPrev==null || spinnerDistrictPrev.getAdapter() != null
                        && spinnerDistrictPrev.getAdapter().getCount() > 0
                        && spinnerDistrictPrev.getAdapter().getItem(0) instanceof String)) {
                    ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_district));
                    return false;
                } else if (llIfNameIncluded.getVisibility()==View.VISIBLE && !InputValidator.isValidHouseNo(edtHouseNoPrev
                        .getText().toString().trim())) {
                    edtHouseNoPrev.setError(context
                            .getString(R.string.please_enter_house_no_valid));
                    edtHouseNoPrev.requestFocus();
                    return false;
                } else if (llIfNameIncluded.getVisibility()==View.VISIBLE &&!InputValidator
                        .isValidLocality(edtStreetAreaLocalityPrev.getText().toString().trim())) {
                    edtStreetAreaLocalityPrev.setError(context
                            .getString(R.string.please_enter_locality_valid));
                    edtStreetAreaLocalityPrev.requestFocus();
                    return false;
                } else if (llIfNameIncluded.getVisibility()==View.VISIBLE &&!InputValidator
                        .isValidTownVillage(edtTownVillagePrev.getText().toString().trim())) {
                    edtTownVillagePrev.setError(context.getString(R.string.please_enter_town_village_valid));
                    edtTownVillagePrev.requestFocus();
                    return false;
                } else if (llIfNameIncluded.getVisibility()==View.VISIBLE &&!InputValidator.isValidPostOffice(edtPostOfficePrev
                        .getText().toString().trim())) {
                    edtPostOfficePrev.setError(context
                            .getString(R.string.please_enter_post_office_valid));
                    edtPostOfficePrev.requestFocus();
                    return false;
                } else if (!InputValidator.isValidPlace(edtMyPlace.getText().toString().trim())) {
                    edtMyPlace.setError(context
                            .getString(R.string.please_enter_my_place_valid));
                    edtMyPlace.requestFocus();
                    return false;
                }

                return true;
            }
            ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_district));
            // Reached when the birth district spinner is null or still holds the String
            // placeholder set by loadDistricts.
            return false;
        }
        
        @BindView(R.id.edtPostOfficePrev)
        TextInputEditText edtPostOfficePrev;
        @BindView(R.id.edtPincodePrev)
        TextInputEditText edtPincodePrev;
        @BindView(R.id.edtHouseNoPrev)
        TextInputEditText edtHouseNoPrev;
        @BindView(R.id.edtStreetAreaLocalityPrev)
        TextInputEditText edtStreetAreaLocalityPrev;
        @BindView(R.id.edtTownVillagePrev)
        TextInputEditText edtTownVillagePrev;
        /**
         * validateDeclaration reads this block's visibility to decide whether the previous address
         * fields and previous district are required.
         */
        @BindView(R.id.llIfNameIncluded)
        LinearLayout llIfNameIncluded;
        @BindView(R.id.spinnerDistrictPrev)
        AppCompatSpinner spinnerDistrictPrev;
        @BindView(R.id.spinnerStatePrev)
        AppCompatSpinner spinnerStatePrev;
        @BindView(R.id.checkBoxNameIncluded)
        CheckBox checkBoxNameIncluded;
        @BindView(R.id.checkBoxNameNotIncluded)
        CheckBox checkBoxNameNotIncluded;
        @BindView(R.id.checkBoxConfirmation)
        CheckBox checkBoxConfirmation;
    }


    /**
     * Screen 4: the photograph, the proof documents and their type spinners. The four String
     * fields hold the AppUtils.encodeBase64 output written by handleCroppedFile, not file paths. null
     * means not chosen yet.
     */
    static class IncludeLayoutScreen4 {
        @BindView(R.id.spinnerAgeDocument)
        AppCompatSpinner spinnerAgeDocument;
        @BindView(R.id.tvAgeDocument)
        TextView tvAgeDocument;
        @BindView(R.id.spinnerAddressDocument)
        AppCompatSpinner spinnerAddressDocument;
        @BindView(R.id.tvResidenceDocument)
        TextView tvResidenceDocument;
        @BindView(R.id.photographProofView)
        LinearLayout photographProofView;
        @BindView(R.id.ageView)
        LinearLayout ageView;
        @BindView(R.id.addressProofView)
        LinearLayout addressProofView;
        @BindView(R.id.ageDeclarationView)
        LinearLayout ageDeclarationView;
        String photoPath = null;
        String agePath = null;
        String addressPath = null;
        String ageDeclarationPath = null;
        @BindView(R.id.llAgeDeclarationView)
        LinearLayout llAgeDeclarationView;
        private Context context;
        @BindView(R.id.tvAgeDeclarationDocument)
        TextView tvAgeDeclarationDocument;

        public IncludeLayoutScreen4(Context context) {
            this.context = context;
        }

        /**
         * Checks in this order: photo, age proof, age declaration (only while its section is
         * visible), address proof, then both document type spinners, where position 0 counts as
         * unselected. A blank or whitespace-only encoded string fails the same way as null.
         */
        public boolean validateDocuments() {
            if (photoPath == null || photoPath.trim().isEmpty()) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_your_photo));
                return false;
            } else if (agePath == null || agePath.trim().isEmpty()) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_age_proof));
                return false;
            } 
            else if ((llAgeDeclarationView.getVisibility()==View.VISIBLE 
                    && (ageDeclarationPath == null || ageDeclarationPath.trim().isEmpty()))){
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_age_declaration_proof));
                return false;
            }
            else if (addressPath == null || addressPath.trim().isEmpty()) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_address_proof));
                return false;
            } else if (spinnerAgeDocument.getSelectedItemPosition()<=0) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_type_of_document));
                return false;
            } else if (spinnerAddressDocument.getSelectedItemPosition()<=0) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_type_of_document));
                return false;
            } else {
                return true;
            }
        }

        
        @BindView(R.id.tvPhotographFilePath)
        TextView tvPhotographFilePath;
        @BindView(R.id.tvAgeDeclarationProofFilePath)
        TextView tvAgeDeclarationProofFilePath;
        @BindView(R.id.tvAgeProofFilePath)
        TextView tvAgeProofFilePath;
        @BindView(R.id.tvAddressProofFilePath)
        TextView tvAddressProofFilePath;
        /**
         * Label of the tile last tapped in OnClick, compared by identity in handleCroppedFile.
         * While it is null, onActivityResult shows no file name and handleCroppedFile stores
         * nothing.
         */
        TextView filePathView;
    }

    /**
     * Holds screen3's relative name fields, relation type and disability boxes; the disability
     * boxes feed submitForm and the preview directly and are not validated.
     */
    static class IncludeLayoutScreen3 {
        @BindView(R.id.edtNameOfRelativeOfApplicant)
        TextInputEditText edtNameOfRelativeOfApplicant;
        @BindView(R.id.edtNameOfRelativeOfApplicantInRegional)
        TextInputEditText edtNameOfRelativeOfApplicantInRegional;
        @BindView(R.id.edtLastNameOfRelativeOfApplicant)
        TextInputEditText edtLastNameOfRelativeOfApplicant;
        @BindView(R.id.edtLastNameOfRelativeOfApplicantInRegional)
        TextInputEditText edtLastNameOfRelativeOfApplicantInRegional;
        @BindView(R.id.spinnerRelationType)
        AppCompatSpinner spinnerRelationType;
        @BindView(R.id.checkBoxVisualDisability)
        CheckBox checkBoxVisualDisability;
        @BindView(R.id.checkBoxSpeechDisability)
        CheckBox checkBoxSpeechDisability;
        @BindView(R.id.checkBoxLocomotorDisability)
        CheckBox checkBoxLocomotorDisability;
        private Context context;

        public IncludeLayoutScreen3(Context context) {
            this.context = context;
        }

        /**
         * Requires the relative's first name, a relation type past position 0, and the regional
         * first name. The last name is optional, but once given, its regional copy is required.
         * InputValidator format checks run only after all presence checks, so an empty field is
         * reported before a malformed one.
         */
        public boolean validateRelative() {
            if (TextUtils.isEmpty(edtNameOfRelativeOfApplicant.getText().toString().trim())) {
                edtNameOfRelativeOfApplicant.setError(context
                        .getString(R.string.please_enter_name_of_relative));
                edtNameOfRelativeOfApplicant.requestFocus();
                return false;
            } else if (spinnerRelationType.getSelectedItemPosition() <=0) {
                ((BaseActivity) context).showToastMessage(context
                        .getString(R.string.please_enter_relation));
                return false;
            } else if (TextUtils.isEmpty(edtNameOfRelativeOfApplicantInRegional.getText().toString().trim())) {
                ((BaseActivity) context).showToastMessage(context
                        .getString(R.string.please_click_on_in_regional_box));
                return false;
            } else if (!TextUtils.isEmpty(edtLastNameOfRelativeOfApplicant.getText().toString().trim()) && TextUtils.isEmpty(edtLastNameOfRelativeOfApplicantInRegional.getText().toString().trim())) {
                ((BaseActivity) context).showToastMessage(context
                        .getString(R.string.please_click_on_in_regional_box));
                return false;
            } else {
                if (!InputValidator.isValidName(edtNameOfRelativeOfApplicant.getText().toString().trim())) {
                    edtNameOfRelativeOfApplicant.setError(context
                            .getString(R.string.please_enter_name_of_relative_valid));
                    edtNameOfRelativeOfApplicant.requestFocus();
                    return false;
                } else {
                    if (!InputValidator.isValidNameInRegional(edtNameOfRelativeOfApplicantInRegional.getText().toString().trim())) {
                        edtNameOfRelativeOfApplicantInRegional.setError(context
                                .getString(R.string.please_click_on_in_regional_box_valid));
                        edtNameOfRelativeOfApplicantInRegional.requestFocus();
                        return false;
                    } else {
                        if (!TextUtils.isEmpty(edtLastNameOfRelativeOfApplicant.getText().toString().trim()) && !InputValidator.isValidSurname(edtLastNameOfRelativeOfApplicant.getText().toString().trim())) {
                            edtLastNameOfRelativeOfApplicant.setError(""
                                    + context.getString(R.string.please_click_on_in_regional_box_valid));
                            edtLastNameOfRelativeOfApplicant.requestFocus();
                            return false;
                        } else {
                            if (!TextUtils.isEmpty(edtLastNameOfRelativeOfApplicantInRegional.getText().toString().trim()) && !InputValidator.isValidSurnameInRegional(edtLastNameOfRelativeOfApplicantInRegional.getText().toString().trim())) {
                                edtLastNameOfRelativeOfApplicantInRegional.setError(""
                                        + context.getString(R.string.please_click_on_in_regional_box_valid));
                                edtLastNameOfRelativeOfApplicantInRegional.requestFocus();
                                return false;
                            }
                        }
                        return true;
                    }
                }
            }
        }
        
    }

    /**
     * Holds screen2's current and permanent address fields; each English field has a regional twin
     * filled by transliteration, plus the same-as-above box that copies current into permanent.
     */
    static class IncludeLayoutScreen2 {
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
        @BindView(R.id.spinnerState)
        AppCompatSpinner spinnerState;
        @BindView(R.id.edtTownVillageInRegional)
        TextInputEditText edtTownVillageInRegional;
        @BindView(R.id.edtPostOffice)
        TextInputEditText edtPostOffice;
        @BindView(R.id.edtPostOfficeInRegional)
        TextInputEditText edtPostOfficeInRegional;
        @BindView(R.id.edtPincode)
        TextInputEditText edtPincode;
        @BindView(R.id.edtResidingAtTheAddress)
        TextInputEditText edtResidingAtTheAddress;
        @BindView(R.id.spinnerDistrict)
        AppCompatSpinner spinnerDistrict;
        @BindView(R.id.edtHouseNoPermanent)
        TextInputEditText edtHouseNoPermanent;
        @BindView(R.id.edtHouseNoPermanentInRegional)
        TextInputEditText edtHouseNoPermanentInRegional;
        @BindView(R.id.edtStreetAreaLocalityPermanent)
        TextInputEditText edtStreetAreaLocalityPermanent;
        @BindView(R.id.edtStreetAreaLocalityPermanentInRegional)
        TextInputEditText edtStreetAreaLocalityPermanentInRegional;
        @BindView(R.id.edtTownVillagePermanent)
        TextInputEditText edtTownVillagePermanent;
        @BindView(R.id.edtTownVillagePermanentInRegional)
        TextInputEditText edtTownVillagePermanentInRegional;
        @BindView(R.id.spinnerStatePermanent)
        AppCompatSpinner spinnerStatePermanent;
        @BindView(R.id.edtPostOfficePermanent)
        TextInputEditText edtPostOfficePermanent;
        @BindView(R.id.edtPostOfficePermanentInRegional)
        TextInputEditText edtPostOfficePermanentInRegional;
        @BindView(R.id.edtPincodePermanent)
        TextInputEditText edtPincodePermanent;
        @BindView(R.id.edtResidingAtTheAddressPermanent)
        TextInputEditText edtResidingAtTheAddressPermanent;
        @BindView(R.id.spinnerDistrictPermanent)
        AppCompatSpinner spinnerDistrictPermanent;
        @BindView(R.id.checkBoxSameAsAbove)
        CheckBox checkBoxSameAsAbove;
        private Context context;

        public IncludeLayoutScreen2(Context context) {
            this.context = context;
        }

        /**
         * First rejects the Select State and Select District prompt labels, then requires every
         * permanent English field, its regional twin and the residing date. It then rejects a
         * district list still holding the String placeholder, and last runs the InputValidator
         * format checks one field at a time, returning false at the first failure.
         */
        public boolean validatePermanentAddress() {
            if (spinnerStatePermanent!=null && spinnerStatePermanent.getSelectedItem().toString()
                    .equalsIgnoreCase("Select State")){
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_state));
                return false;
            } else if (spinnerDistrictPermanent!=null && spinnerDistrictPermanent.getSelectedItem().toString()
                    .equalsIgnoreCase("Select District")){
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_district));
                return false;
            } else if (TextUtils.isEmpty(edtHouseNoPermanent.getText().toString().trim())) {
                edtHouseNoPermanent.setError(context
                        .getString(R.string.please_enter_house_no_permanent));
                edtHouseNoPermanent.requestFocus();
                return false;
            } else if (TextUtils.isEmpty(edtHouseNoPermanentInRegional.getText().toString().trim())) {
                ((BaseActivity) context).showToastMessage(context
                        .getString(R.string.please_click_on_in_regional_box));
                return false;
            } else if (TextUtils.isEmpty(edtStreetAreaLocalityPermanent.getText().toString().trim())) {
                edtStreetAreaLocalityPermanent.setError(context
                        .getString(R.string.please_enter_locality_permanent));
                edtStreetAreaLocalityPermanent.requestFocus();
                return false;
            } else if (TextUtils.isEmpty(edtStreetAreaLocalityPermanentInRegional.getText().toString().trim())) {
                ((BaseActivity) context).showToastMessage(context
                        .getString(R.string.please_click_on_in_regional_box));
                return false;
            } else if (TextUtils.isEmpty(edtTownVillagePermanent.getText().toString().trim())) {
                edtTownVillagePermanent.setError(context
                        .getString(R.string.please_enter_town_village_permanent));
                edtTownVillagePermanent.requestFocus();
                return false;
            } else if (TextUtils.isEmpty(edtTownVillagePermanentInRegional.getText().toString().trim())) {
                ((BaseActivity) context).showToastMessage(context
                        .getString(R.string.please_click_on_in_regional_box));
                return false;
            } else if (TextUtils.isEmpty(edtPostOfficePermanent.getText().toString().trim())) {
                edtPostOfficePermanent.setError(context
                        .getString(R.string.please_enter_post_office_permanent));
                edtPostOfficePermanent.requestFocus();
                return false;
            } else if (TextUtils.isEmpty(edtPostOfficePermanentInRegional.getText().toString().trim())) {
                ((BaseActivity) context).showToastMessage(context
                        .getString(R.string.please_click_on_in_regional_box));
                return false;
            } else if (TextUtils.isEmpty(edtPincodePermanent.getText().toString().trim())) {
                edtPincodePermanent.setError(context
                        .getString(R.string.please_enter_pincode_permanent));
                edtPincodePermanent.requestFocus();
                return false;
            } else if (TextUtils.isEmpty(edtResidingAtTheAddressPermanent.getText().toString().trim())) {
                ((BaseActivity) context).showToastMessage(context
                        .getString(R.string.please_enter_residing_date_permanent));
                return false;
            } else if (spinnerDistrictPermanent==null || spinnerDistrictPermanent.getAdapter() != null
                    && spinnerDistrictPermanent.getAdapter().getCount() > 0 && spinnerDistrictPermanent.getAdapter()
                    .getItem(0) instanceof String) {
                // an adapter still holding the String placeholder means the districts were not loaded
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_district));
                return false;
            } else {
                if (!InputValidator.isValidHouseNo(edtHouseNoPermanent.getText().toString().trim())) {
                    edtHouseNoPermanent.setError(context
                            .getString(R.string.please_enter_house_no_permanent_valid));
                    edtHouseNoPermanent.requestFocus();
                    return false;
                } else {
                    if (!InputValidator.isValidHouseNoInRegional(edtHouseNoPermanentInRegional.getText().toString().trim())) {
                        edtHouseNoPermanentInRegional.setError(context
                                .getString(R.string.please_click_on_in_regional_box_valid));
                        edtHouseNoPermanentInRegional.requestFocus();
                        return false;
                    } else {
                        if (!InputValidator.isValidLocality(edtStreetAreaLocalityPermanent.getText().toString().trim())) {
                            edtStreetAreaLocalityPermanent.setError(context
                                    .getString(R.string.please_enter_locality_permanent_valid));
                            edtStreetAreaLocalityPermanent.requestFocus();
                            return false;
                        } else {
                            if (!InputValidator.isValidLocalityInRegional(edtStreetAreaLocalityPermanentInRegional
                                    .getText().toString().trim())) {
                                edtStreetAreaLocalityPermanentInRegional.setError(context
                                        .getString(R.string.please_click_on_in_regional_box_valid));
                                edtStreetAreaLocalityPermanentInRegional.requestFocus();
                                return false;
                            } else {
                                if (!InputValidator.isValidTownVillage(edtTownVillagePermanent.getText().toString()
                                        .trim())) {
                                    edtTownVillagePermanent.setError(context
                                            .getString(R.string.please_enter_town_village_permanent_valid));
                                    edtTownVillagePermanent.requestFocus();
                                    return false;
                                } else {
                                    if (!InputValidator.isValidTownVillageInRegional(edtTownVillagePermanentInRegional
                                            .getText().toString().trim())) {
                                        edtTownVillagePermanentInRegional.setError(context
                                                .getString(R.string.please_click_on_in_regional_box_valid));
                                        edtTownVillagePermanentInRegional.requestFocus();
                                        return false;
                                    } else {
                                        if (!InputValidator.isValidPostOffice(edtPostOfficePermanent.getText()
                                                .toString().trim())) {
                                            edtPostOfficePermanent.setError(context
                                                    .getString(R.string.please_enter_post_office_permanent_valid));
                                            edtPostOfficePermanent.requestFocus();
                                            return false;
                                        } else {
                                            if (!InputValidator.isValidPostOfficeInRegional(edtPostOfficePermanentInRegional
                                                    .getText().toString().trim())) {
                                                edtPostOfficePermanentInRegional.setError(context
                                                        .getString(R.string.please_click_on_in_regional_box_valid));
                                                edtPostOfficePermanentInRegional.requestFocus();
                                                return false;
                                            }
                                        }
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Presence checks for each English field and its regional twin, the pincode length, the
         * residing date and a loaded district list all come before any format check. The district
         * test fails when the spinner is null or its first adapter item is a String, meaning the
         * loadDistricts placeholder is still there.
         */
        public boolean validateCurrentAddress() {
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
                edtPostOffice.setError(context.getString(R.string.please_enter_post_office));
                edtPostOffice.requestFocus();
                return false;
            } else if (TextUtils.isEmpty(edtPostOfficeInRegional.getText().toString().trim())) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_click_on_in_regional_box));
                return false;
            } else if (TextUtils.isEmpty(edtPincode.getText().toString().trim())) {
                edtPincode.setError(context.getString(R.string.please_enter_pincode));
                edtPincode.requestFocus();
                return false;
            } else if (edtPincode.getText().toString().length()!=6) {
                // Reached when the untrimmed pincode text is not exactly six characters: 123456
                // passes, while 12345 or 1234567 lands here.
                edtPincode.setError(context.getString(R.string.please_enter_valid_pincode));
                edtPincode.requestFocus();
                return false;
            } else if (TextUtils.isEmpty(edtResidingAtTheAddress.getText().toString().trim())) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_enter_residing_date));
                return false;
            } else if (spinnerDistrict==null || spinnerDistrict.getAdapter() != null && spinnerDistrict.getAdapter()
                    .getCount() > 0 && spinnerDistrict.getAdapter().getItem(0) instanceof String) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_district));
                return false;
            } else {
                if (!InputValidator.isValidHouseNo(edtHouseNo.getText().toString().trim())) {
                    edtHouseNo.setError(context.getString(R.string.please_enter_house_no_valid));
                    edtHouseNo.requestFocus();
                    return false;
                } else {
                    if (!InputValidator.isValidHouseNoInRegional(edtHouseNoInRegional.getText().toString().trim())) {
                        edtHouseNoInRegional.setError(context.getString(R.string.please_click_on_in_regional_box_valid));
                        edtHouseNoInRegional.requestFocus();
                        return false;
                    } else {
                        if (!InputValidator.isValidLocality(edtStreetAreaLocality.getText().toString().trim())) {
                            edtStreetAreaLocality.setError(context.getString(R.string.please_enter_locality_valid));
                            edtStreetAreaLocality.requestFocus();
                            return false;
                        } else {
                            if (!InputValidator.isValidLocalityInRegional(edtStreetAreaLocalityInRegional.getText()
                                    .toString().trim())) {
                                edtStreetAreaLocalityInRegional.setError(context
                                        .getString(R.string.please_click_on_in_regional_box_valid));
                                edtStreetAreaLocalityInRegional.requestFocus();
                                return false;
                            } else {
                                if (!InputValidator.isValidTownVillage(edtTownVillage.getText().toString().trim())) {
                                    edtTownVillage.setError(context
                                            .getString(R.string.please_enter_town_village_valid));
                                    edtTownVillage.requestFocus();
                                    return false;
                                } else {
                                    if (!InputValidator.isValidTownVillageInRegional(edtTownVillageInRegional.getText()
                                            .toString().trim())) {
                                        edtTownVillageInRegional.setError(context
                                                .getString(R.string.please_click_on_in_regional_box_valid));
                                        edtTownVillageInRegional.requestFocus();
                                        return false;
                                    } else {
                                        if (!InputValidator.isValidPostOffice(edtPostOffice.getText().toString().trim
                                                ())) {
                                            edtPostOffice.setError(context
                                                    .getString(R.string.please_enter_post_office_valid));
                                            edtPostOffice.requestFocus();
                                            return false;
                                        } else {
                                            if (!InputValidator.isValidPostOfficeInRegional(edtPostOfficeInRegional
                                                    .getText().toString().trim())) {
                                                edtPostOfficeInRegional.setError(context
                                                        .getString(R.string.please_click_on_in_regional_box_valid));
                                                edtPostOfficeInRegional.requestFocus();
                                                return false;
                                            }
                                        }
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * enabled=false copies and locks; enabled=true copies and unlocks. Both directions
         * overwrite the permanent fields with the current values. The state is copied by position,
         * so both state spinners must list states in the same order. The district is copied with
         * the current district list.
         */
        public void setPermanentSameAsCurrent(boolean enabled) {
            spinnerStatePermanent.setEnabled(enabled);
            spinnerDistrictPermanent.setEnabled(enabled);
            spinnerStatePermanent.setSelection(spinnerState.getSelectedItemPosition());
            // The adapter is set before the selection so that the copied position indexes the
            // current district list. Both spinners then share one adapter object.
            spinnerDistrictPermanent.setAdapter(spinnerDistrict.getAdapter());
            spinnerDistrictPermanent.setSelection(spinnerDistrict.getSelectedItemPosition());

            edtHouseNoPermanent.setText(""+edtHouseNo.getText().toString());
            edtStreetAreaLocalityPermanent.setText(""+edtStreetAreaLocality.getText().toString());
            edtTownVillagePermanent.setText(""+edtTownVillage.getText().toString());
            edtPostOfficePermanent.setText(""+edtPostOffice.getText().toString());
            edtPincodePermanent.setText(""+edtPincode.getText().toString());
            edtResidingAtTheAddressPermanent.setText(""+edtResidingAtTheAddress.getText().toString());

            edtHouseNoPermanentInRegional.setText(""+edtHouseNoInRegional.getText().toString());
            edtStreetAreaLocalityPermanentInRegional.setText(""+edtStreetAreaLocalityInRegional.getText().toString());
            edtTownVillagePermanentInRegional.setText(""+edtTownVillageInRegional.getText().toString());
            edtPostOfficePermanentInRegional.setText(""+edtPostOfficeInRegional.getText().toString());

            edtHouseNoPermanent.setEnabled(enabled);
            edtStreetAreaLocalityPermanent.setEnabled(enabled);
            edtTownVillagePermanent.setEnabled(enabled);
            edtPostOfficePermanent.setEnabled(enabled);
            edtPincodePermanent.setEnabled(enabled);
            edtResidingAtTheAddressPermanent.setEnabled(enabled);

            edtHouseNoPermanentInRegional.setEnabled(enabled);
            edtStreetAreaLocalityPermanentInRegional.setEnabled(enabled);
            edtTownVillagePermanentInRegional.setEnabled(enabled);
            edtPostOfficePermanentInRegional.setEnabled(enabled);
        }
        
        
    }

    /**
     * Holds screen1's name, contact, gender and birth date fields and the screen1 declaration box,
     * read by submitForm and showPreview.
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
        @BindView(R.id.radioButtonMale)
        RadioButton radioButtonMale;
        @BindView(R.id.radioButtonFemale)
        RadioButton radioButtonFemale;
        @BindView(R.id.radioButtonOther)
        RadioButton radioButtonOther;
        @BindView(R.id.radioGroupGender)
        RadioGroup radioGroupGender;
        @BindView(R.id.edtEmailId)
        EditText edtEmailId;
        @BindView(R.id.edtMobileNumber)
        EditText edtMobileNumber;
        @BindView(R.id.edtDOB)
        EditText edtDOB;
        @BindView(R.id.checkBoxConfirmationScreen1)
        CheckBox checkBoxConfirmationScreen1;
        private Context context;

        public IncludeLayoutScreen1(Context context) {
            this.context = context;
        }

        /**
         * Requires the first name and its regional copy, the mobile number, the birth date and the
         * declaration box. The surname is optional but needs a regional copy once given, and the
         * email is checked only when not blank. The mobile number must pass AppUtils.isValidPhone
         * and then be exactly ten characters untrimmed. Format checks run only after all presence
         * checks.
         */
        public boolean validatePersonal() {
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
            } else if (edtMobileNumber.getText().toString().length()!=10) {
                edtMobileNumber.setError("" + context.getString(R.string.please_enter_valid_number));
                edtMobileNumber.requestFocus();
                return false;
            } else if (TextUtils.isEmpty(edtDOB.getText().toString().trim())) {
                edtDOB.setError("" + context.getString(R.string.please_enter_dob));
                edtDOB.requestFocus();
                return false;
            } else if (!checkBoxConfirmationScreen1.isChecked()) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_click_on_declaration));
                return false;
            } else {
                if (!InputValidator.isValidName(edtNameOfApplicant.getText().toString().trim())) {
                    edtNameOfApplicant.setError("" + context.getString(R.string.please_enter_valid_name));
                    edtNameOfApplicant.requestFocus();
                    return false;
                } else {
                    if (!InputValidator.isValidNameInRegional(edtNameOfApplicantInRegional.getText().toString().trim())) {
                        edtNameOfApplicantInRegional.setError("" + context.getString(R.string.please_click_on_in_regional_box_valid));
                        edtNameOfApplicantInRegional.requestFocus();
                        return false;
                    } else {
                        if (!TextUtils.isEmpty(edtSurnameOfApplicant.getText().toString().trim()) && !InputValidator.isValidSurname(edtSurnameOfApplicant.getText().toString().trim())) {
                            edtSurnameOfApplicant.setError("" + context.getString(R.string.please_click_on_in_regional_box_valid));
                            edtSurnameOfApplicant.requestFocus();
                            return false;
                        } else {
                            if (!TextUtils.isEmpty(edtSurnameOfApplicantInRegional.getText().toString().trim()) && !InputValidator.isValidSurnameInRegional(edtSurnameOfApplicantInRegional.getText().toString().trim())) {
                                edtSurnameOfApplicantInRegional.setError("" + context.getString(R.string.please_click_on_in_regional_box_valid));
                                edtSurnameOfApplicantInRegional.requestFocus();
                                return false;
                            }
                        }
                        return true;
                    }
                }
            }
        }

        
    }

    /**
     * Holds screen0's state, district and assembly spinners and the declaration text that onCreate
     * fills in.
     */
    static class IncludeLayoutScreen0 {
        @BindView(R.id.spinnerState)
        AppCompatSpinner spinnerState;
        @BindView(R.id.spinnerDistrict)
        AppCompatSpinner spinnerDistrict;
        @BindView(R.id.spinnerAssembly)
        AppCompatSpinner spinnerAssembly;
        @BindView(R.id.tvFirstScreenDeclaration)
        TextView tvFirstScreenDeclaration;
        private Context context;

        public IncludeLayoutScreen0(Context context) {
                this.context = context;
        }

        /**
         * Rejects whichever spinner still shows its prompt label, checking state, then district,
         * then assembly, and comparing labels ignoring case; a null spinner is skipped. When it
         * passes, OnClick fetches the revision year and advances to screen1.
         */
        public boolean validateState() {
            if (spinnerState!=null && spinnerState.getSelectedItem().toString().equalsIgnoreCase("Select State")){
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_state));
                return false;
            } else if (spinnerDistrict!=null && spinnerDistrict.getSelectedItem().toString()
                    .equalsIgnoreCase("Select District")){
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_district));
                return false;
            } else if (spinnerAssembly!=null && spinnerAssembly.getSelectedItem().toString()
                    .equalsIgnoreCase("Select Assembly")) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_ac));
                return false;
            }
                return true;
        }
    }

}
