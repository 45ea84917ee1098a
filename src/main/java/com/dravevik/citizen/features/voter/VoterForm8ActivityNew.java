/*
 * Runs a three-screen wizard for correcting an existing voter-roll entry, then sends the result to
 * the server as a "form8" JSON request. Screen 1 lets the user tick which entries to correct,
 * screen 2 collects the corrected values and proof images, and screen 3 takes place, date and a
 * declaration. The details of the original entry arrive as intent extras in onCreate. Each
 * checkbox tick goes through IncludeLayoutScreen2, which shows or hides fields and sets the static
 * correction flags; visibility then decides what validateFields requires. Proof images go pick →
 * crop → saveProofFile, which stores them as base64 text; showPreviewPopup displays everything,
 * and its Done button calls submitForm.
 */
package com.dravevik.citizen.features.voter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.dravevik.citizen.features.home.evpdetailsearch.MapActivity;
import com.dravevik.citizen.features.home.mcc.CountdownListener;
import app.common.AppUtils;
import app.imagecache.ImageCache;
import com.dravevik.citizen.utility.timer.CountdownTimer;
import app.widgets.TitledDatePickerDialog;
import com.dravevik.citizen.utility.ImageUtils;
import app.core.PrefsHelper;
import app.common.ElectionPrefs;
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
 * Hosts the whole wizard and acts as the CountdownListener for the timer shown on the preview
 * popup, so onTimerStart, onTimerTick and onTimerFinish arrive here.
 */
public class VoterForm8ActivityNew extends BaseActivity implements CountdownListener {
    @BindView(R.id.screen1)
    View screenLayout1;
    @BindView(R.id.screen2)
    View screenLayout2;
    @BindView(R.id.screen3)
    View screenLayout3;
    /**
     * Its label is either "next" or "done". OnClick reads it to choose between moving forward and
     * opening the preview, so advanceStep and goToPreviousStep must keep it in step with the
     * displayed child.
     */
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.ivBackward)
    ImageView ivBackward;
    /**
     * Displayed child index 0, 1 and 2 stands for screen 1, 2 and 3; advanceStep, goToPreviousStep
     * and onBackPressed all branch on this index.
     */
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    /**
     * view_1/tvProgress1 and view_2/tvProgress2 form the progress bar. advanceStep darkens them on
     * reaching screen 2 or 3, and goToPreviousStep resets them on leaving those screens.
     */
    @BindView(R.id.view_1)
    View view_1;
    @BindView(R.id.view_2)
    View view_2;
    @BindView(R.id.tvProgress1)
    TextView tvProgress1;
    @BindView(R.id.tvProgress2)
    TextView tvProgress2;
    @BindView(R.id.tvProgress3)
    TextView tvProgress3;

    /**
     * Created in onCreate and shared by the CountdownTimer runnable and cancelTimerCallbacks,
     * which removes everything posted to it.
     */
    private Handler handler;
    /**
     * Found in the preview popup's layout by showPreviewPopup; the timer callbacks write to it
     * only once it is non-null.
     */
    private TextView timerView;
    /**
     * Rebuilt on each onTimerStart; its runnable is posted on handler.
     */
    private CountdownTimer sessionTimer;

    /**
     * Created and bound in onCreate before any click or checkbox callback can run. includeScreen2
     * keeps a reference to includeScreen1 so it can read and enable the screen-1 checkboxes.
     */
    IncludeLayoutScreen1 includeScreen1;
    IncludeLayoutScreen2 includeScreen2;
    IncludeLayoutScreen3 includeScreen3;

    private Unbinder unbinder;
    /**
     * Counts steps from 1 to the flipper's child count. It starts at 0, and the advanceStep call
     * in onCreate brings it to 1 for screen 1.
     */
    private int currentStep;
    /**
     * These describe the entry being corrected. onCreate fills them from the intent bundle, and
     * both showPreviewPopup and submitForm send or show them unchanged.
     */
    private StateList stateList;
    private CdacDistric cdacDistrict;
    private CdacAssembly cdacAssembly;
    private String relativeNameEn;
    private String lastNameEn;
    /**
     * Parsed from string extras in onCreate; the serial number is sent back as text, the part
     * number as a number.
     */
    private int partNo;
    private int serialNoInPart;
    private String mobileNo;
    FormResponseDAO formResponseDao;
    FirebaseAnalytics analytics;
    /**
     * Kept in a field so onTimerFinish and the popup's own buttons can dismiss it.
     */
    private PopupWindow previewPopup;
    private PopupWindow documentListPopup;
    /**
     * -1 means no date field is active. Only the edtDOB click sets it, and updateDobText writes
     * the picked date only when it matches.
     */
    private int selectedDateFieldId = -1;
    /**
     * Each flag mirrors one entry checkbox. onCreate clears them for each new form, the toggle
     * methods of IncludeLayoutScreen2 set them, and submitForm sends them as the IS_*_CORRECTION
     * fields. isCorrection is never changed in this class and is always sent as true.
     */
    private static boolean isNameCorrection=false;
    private static boolean isAgeCorrection=false;
    private static boolean isRelativeNameCorrection=false;
    private static boolean isGenderCorrection=false;
    private static boolean isAddressCorrection=false;
    private static boolean isEpicNoCorrection=false;
    private static boolean isPhotographCorrection=false;
    private static boolean isDobCorrection=false;
    private static boolean isRelationTypeCorrection=false;
    private static boolean isCorrection=true;
    private String relativeNameRegional;
    private String lastNameRegional;
    private String emailId="";
    private String epicNo="";
    boolean isNameProof=true;
    /**
     * Absolute path of the most recently cropped image, derived from cropImageUri in
     * onActivityResult.
     */
    private String selectedFilePath="";
    /**
     * Language key for TransliterationHelper. onCreate replaces this default with the state value
     * from the intent, so transliteration follows the chosen state.
     */
    private String stateCode="S02";
    /**
     * Holds the cropped image's URI, or a picked URI parked while storage permission is requested;
     * onRequestPermissionsResult then crops it.
     */
    private Uri cropImageUri;


    /**
     * Shared between showDobPicker, which replaces it with a fresh instance, and dateSetListener,
     * which writes the chosen day into it.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * DatePicker months are 0-based like Calendar's, so the month is stored unchanged;
     * updateDobText adds one only when formatting.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = (view, year1, month, day) -> {
        calendar.set(Calendar.YEAR, year1);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        updateDobText();
    };

    /**
     * Formats the picked date as dd/MM/yyyy, adding 1 to Calendar's 0-based month. For example,
     * day 5, month index 2 and year 2001 become "05/03/2001"; the %02d on the year leaves a
     * four-digit year as it is.
     */
    private void updateDobText() {
        if (selectedDateFieldId == R.id.edtDOB) {
            String formattedDay = String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH));
            String formattedMonth = String.format("%02d", calendar.get(Calendar.MONTH) + 1);
            String formattedYear = String.format("%02d", calendar.get(Calendar.YEAR));
            includeScreen2.edtDOB.setText(formattedDay + "/" + formattedMonth + "/" + formattedYear);
        }
    }

    /**
     * Handles every bound click. The Next/Done button, the two document lists, the four proof
     * pickers and the DOB field each take their own branch.
     */
    @OnClick({R.id.tvNext, R.id.ivBackward, R.id.tvResidenceDocument, R.id.tvAgeDocument, R.id.photographProofView, R.id.nameProofView, R.id.addressProofView, R.id.ageView,R.id.edtDOB})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ivBackward:
                onBackPressed();
                break;
            case R.id.tvNext:
                // The "done" label appears only on the last screen. There the network is checked
                // first, screen 3 is validated, and only then does the preview open; submission
                // itself happens from the preview.
                if (tvNext.getText().toString().equalsIgnoreCase(getResources().getString(R.string.done))) {
                    if (AppUtils.isNetworkAvailable(context())) {
                        if (viewFlipper.getCurrentView() == screenLayout3) { //done
                            if (includeScreen3.validateForm()) {
                                showPreviewPopup();
                            }
                        }
                    } else {
                        AppUtils.showNetworkErrorDialog(context());
                    }
                } else {
                    // On screens 1 and 2 the flipper moves only when that screen validates.
                    // showNext runs before advanceStep because advanceStep colours the progress
                    // marker of the screen just reached. For example, from child 0, showNext gives
                    // child 1, then advanceStep darkens tvProgress1 and moves currentStep from 1
                    // to 2.
                    if (viewFlipper.getCurrentView() == screenLayout1) {
                        if (includeScreen1.validateSelection()) {
                            viewFlipper.showNext();
                            advanceStep();
                        }
                    } else if (viewFlipper.getCurrentView() == screenLayout2) {
                        if (includeScreen2.validateFields()) {
                            viewFlipper.showNext();
                            advanceStep();
                        }

                    }
                }
                break;

            // Records which field the picker serves and opens it with the 18-year cap, so the
            // listener's text lands in edtDOB.
            case R.id.edtDOB:
                selectedDateFieldId = R.id.edtDOB;
                showDobPicker(true);
                break;

            // Shows the accepted age-proof documents as a read-only popup list; nothing is
            // selected from it.
            case R.id.tvAgeDocument:{
                ArrayList<String> title= new ArrayList<>();
                title.add("Birth certificate issued by a Municipal Authorities or district office of the Registrar of Births & Deaths or Baptism certificate ; or");
                title.add("Birth certificate from the school (Govt. / Recognized) last attended by the applicant or any other recognized educational institution ; or");
                title.add("If a person in class 10 or more pass, he should give a copy of the marksheet of class 10, if it contains date of birth as a proof of date of birth ; or");
                title.add("Marksheet of class 8 if it contains date of birth ; or");
                title.add("Marksheet of class 5 if it contains date of birth ; or");
                title.add("Indian Passport ; or");
                title.add("PAN card ; or");
                title.add("Driving License ; or");
                title.add("Aadhar letter issued by UIDAI");

                showDocumentList(title, ""+getString(R.string.list_of_age_proof_document));
                break;
            }
            // Shows the accepted residence-proof documents the same way as the age list.
            case R.id.tvResidenceDocument:
            {
                ArrayList<String> title= new ArrayList<>();
                title.add("Bank / Kisan / Post Office current Pass Book ; or");
                title.add("Ration Card ; or");
                title.add("Passport ; or");
                title.add("Driving License ; or");
                title.add("Income Tax Assessment Order ; or");
                title.add("Latest rent agreement ; or");
                title.add("Latest Water / Telephone / Electricity / Gas Connection Bill for that address, either in the name of the applicant or that of his / her immediate relation like parents etc. ; or");
                title.add("Any post / letter / mail delivered through Indian Postal Department in the applicant\u2019s name at the address of ordinary residence.");

                showDocumentList(title, ""+getString(R.string.list_of_residence_proof));
                break;
            }
                // Each proof branch records in selectedProofView the TextView that the next
                // cropped image belongs to. saveProofFile compares against that reference to
                // decide which base64 field receives the image, so it must be set before the
                // picker starts.
                case R.id.photographProofView:
                isNameProof=true;
                includeScreen2.selectedProofView=includeScreen2.tvPhotographFilePath;
                onSelectImageClick(v);
                break;

            case R.id.nameProofView:
                isNameProof=true;
                includeScreen2.selectedProofView=includeScreen2.tvNameProofFilePath;
                onSelectImageClick(v);
                break;

            case R.id.addressProofView:
                isNameProof=false;
                includeScreen2.selectedProofView=includeScreen2.tvAddressProofFilePath;
                onSelectImageClick(v);
                break;

            case R.id.ageView:
                isNameProof=false;
                includeScreen2.selectedProofView=includeScreen2.tvAgeProofFilePath;
                onSelectImageClick(v);
                break;
        }

    }


    /**
     * The checkboxes sit on screen 1 but are bound at activity level. Every tick or untick is
     * forwarded to includeScreen2, which shows or hides fields and sets the matching static flag.
     */
    @OnCheckedChanged({R.id.checkBoxName, R.id.checkBoxMyPhotograph, R.id.checkBoxEpic, R.id.checkBoxAddress,
            R.id.checkBoxDOB, R.id.checkBoxAge, R.id.checkBoxNameOfRelative, R.id.checkBoxTypeOfRelation, R.id.checkBoxGender})
    public void onCheckedChange(CompoundButton buttonView, boolean isChecked) {
        includeScreen2.onCheckChanged(isChecked, buttonView.getId());
    }

    /**
     * When one of these English fields loses focus (b is false), its trimmed text is
     * transliterated into the paired regional field, using the language for stateCode. An
     * IOException is only printed and the regional field keeps its old text; validateFields later
     * refuses an empty regional box while its English field has text.
     */
    @OnFocusChange({R.id.edtHouseNo,R.id.edtName,R.id.edtSurname,R.id.edtTownVillage,R.id.edtStreetAreaLocality,R.id.edtPostOffice,R.id.edtFatherMotherHusbandName,R.id.edtFatherMotherHusbandLastName})
    public void OnFocusChange(View view, boolean b) {
        switch (view.getId())
        {
            case R.id.edtHouseNo:
            {
                if (!b)
                {
                    try {
                        TransliterationHelper.transliterate(includeScreen2.edtHouseNo.getText().toString().trim(),includeScreen2.edtHouseNoInRegional,TransliterationHelper.getLanguageCode(stateCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }

            case R.id.edtName:
            {
                if (!b)
                {
                    try {
                        TransliterationHelper.transliterate(includeScreen2.edtName.getText().toString().trim(),includeScreen2.edtNameInRegional,TransliterationHelper.getLanguageCode(stateCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }

            case R.id.edtSurname:
            {
                if (!b)
                {
                    try {
                        TransliterationHelper.transliterate(includeScreen2.edtSurname.getText().toString().trim(),includeScreen2.edtSurnameInRegional,TransliterationHelper.getLanguageCode(stateCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }

            case R.id.edtTownVillage:
            {
                if (!b)
                {
                    try {
                        TransliterationHelper.transliterate(includeScreen2.edtTownVillage.getText().toString().trim(),includeScreen2.edtTownVillageInRegional,TransliterationHelper.getLanguageCode(stateCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }

            case R.id.edtStreetAreaLocality:
            {
                if (!b)
                {
                    try {
                        TransliterationHelper.transliterate(includeScreen2.edtStreetAreaLocality.getText().toString().trim(),includeScreen2.edtStreetAreaLocalityInRegional,TransliterationHelper.getLanguageCode(stateCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }

            case R.id.edtPostOffice:
            {
                if (!b)
                {
                    try {
                        TransliterationHelper.transliterate(includeScreen2.edtPostOffice.getText().toString().trim(),includeScreen2.edtPostOfficeInRegional,TransliterationHelper.getLanguageCode(stateCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }

            case R.id.edtFatherMotherHusbandName:
            {
                if (!b)
                {
                    try {
                        TransliterationHelper.transliterate(includeScreen2.edtFatherMotherHusbandName.getText().toString().trim(),includeScreen2.edtFatherMotherHusbandNameInRegional,TransliterationHelper.getLanguageCode(stateCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }

            case R.id.edtFatherMotherHusbandLastName:
            {
                if (!b)
                {
                    try {
                        TransliterationHelper.transliterate(includeScreen2.edtFatherMotherHusbandLastName.getText().toString().trim(),includeScreen2.edtFatherMotherHusbandLastNameInRegional,TransliterationHelper.getLanguageCode(stateCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    }

    /**
     * Holds screen 2's views and the four attached proofs as base64 text. Its toggle methods keep
     * visibility in line with the screen-1 ticks and set the activity's static correction flags.
     * Visibility is what validateFields checks, so a hidden field is never required.
     */
    static class IncludeLayoutScreen2 {
        private Context context;
        IncludeLayoutScreen1 includeScreen1;
        @BindView(R.id.tvResidenceDocument)
        TextView tvResidenceDocument;
        @BindView(R.id.tvAgeDocument)
        TextView tvAgeDocument;
        @BindView(R.id.edtName)
        TextInputEditText edtName;
        @BindView(R.id.edtSurname)
        TextInputEditText edtSurname;
        @BindView(R.id.edtHouseNo)
        TextInputEditText edtHouseNo;
        @BindView(R.id.edtStreetAreaLocality)
        TextInputEditText edtStreetAreaLocality;
        @BindView(R.id.edtTownVillage)
        TextInputEditText edtTownVillage;
        @BindView(R.id.edtPostOffice)
        TextInputEditText edtPostOffice;
        @BindView(R.id.edtPincode)
        TextInputEditText edtPincode;
        @BindView(R.id.edtEpicNo)
        TextInputEditText edtEpicNo;
        @BindView(R.id.edtDOB)
        TextInputEditText edtDOB;
        @BindView(R.id.edtAge)
        TextInputEditText edtAge;
        @BindView(R.id.edtFatherMotherHusbandName)
        TextInputEditText edtFatherMotherHusbandName;
        @BindView(R.id.edtFatherMotherHusbandLastName)
        TextInputEditText edtFatherMotherHusbandLastName;
        @BindView(R.id.tvNameProofFilePath)
        TextView tvNameProofFilePath;
        @BindView(R.id.tvPhotographFilePath)
        TextView tvPhotographFilePath;
        @BindView(R.id.spinnerAgeDocument)
        AppCompatSpinner spinnerAgeDocument;
        @BindView(R.id.spinnerAddressDocument)
        AppCompatSpinner spinnerAddressDocument;
        @BindView(R.id.spinnerDistrict)
        AppCompatSpinner spinnerDistrict;
        @BindView(R.id.radioButtonMale)
        RadioButton radioButtonMale;
        @BindView(R.id.radioButtonFemale)
        RadioButton radioButtonFemale;
        @BindView(R.id.radioButtonOther)
        RadioButton radioButtonOther;
        @BindView(R.id.radioGroupGender)
        RadioGroup radioGroupGender;
        @BindView(R.id.tvAgeProofFilePath)
        TextView tvAgeProofFilePath;
        @BindView(R.id.tvAddressProofFilePath)
        TextView tvAddressProofFilePath;
        @BindView(R.id.spinnerRelationType)
        AppCompatSpinner spinnerRelationType;
        @BindView(R.id.addressProofView)
        LinearLayout addressProofView;
        @BindView(R.id.addressProofViewMain)
        LinearLayout addressProofViewMain;
        @BindView(R.id.ageView)
        LinearLayout ageView;
        @BindView(R.id.ageViewMain)
        LinearLayout ageViewMain;
        @BindView(R.id.nameProofView)
        LinearLayout nameProofView;
        @BindView(R.id.nameProofViewMain)
        LinearLayout nameProofViewMain;
        @BindView(R.id.photographProofView)
        LinearLayout photographProofView;
        @BindView(R.id.photographProofViewMain)
        LinearLayout photographProofViewMain;

        @BindView(R.id.textInputLayoutName)
        LinearLayout textInputLayoutName;
        @BindView(R.id.textInputLayoutSurname)
        LinearLayout textInputLayoutSurname;
        @BindView(R.id.textInputLayoutHouseNo)
        LinearLayout textInputLayoutHouseNo;
        @BindView(R.id.textInputLayoutStreetAreaLocality)
        LinearLayout textInputLayoutStreetAreaLocality;
        @BindView(R.id.textInputLayoutTownVillage)
        LinearLayout textInputLayoutTownVillage;
        @BindView(R.id.textInputLayoutPostOffice)
        LinearLayout textInputLayoutPostOffice;
        @BindView(R.id.textInputLayoutPincode)
        LinearLayout textInputLayoutPincode;

        @BindView(R.id.textInputLayoutEpicNo)
        LinearLayout textInputLayoutEpicNo;
        @BindView(R.id.textInputLayoutDOB)
        LinearLayout textInputLayoutDOB;
        @BindView(R.id.textInputLayoutAge)
        LinearLayout textInputLayoutAge;
        @BindView(R.id.textInputLayoutFatherMotherHusbandName)
        LinearLayout textInputLayoutFatherMotherHusbandName;
        @BindView(R.id.textInputLayoutFatherMotherHusbandLastName)
        LinearLayout textInputLayoutFatherMotherHusbandLastName;

        @BindView(R.id.textInputLayoutNameInRegional)
        LinearLayout textInputLayoutNameInRegional;
        @BindView(R.id.edtNameInRegional)
        TextInputEditText edtNameInRegional;
        @BindView(R.id.textInputLayoutSurnameInRegional)
        LinearLayout textInputLayoutSurnameInRegional;
        @BindView(R.id.edtSurnameInRegional)
        TextInputEditText edtSurnameInRegional;
        @BindView(R.id.textInputLayoutHouseNoInRegional)
        LinearLayout textInputLayoutHouseNoInRegional;
        @BindView(R.id.edtHouseNoInRegional)
        TextInputEditText edtHouseNoInRegional;
        @BindView(R.id.textInputLayoutStreetAreaLocalityInRegional)
        LinearLayout textInputLayoutStreetAreaLocalityInRegional;
        @BindView(R.id.edtStreetAreaLocalityInRegional)
        TextInputEditText edtStreetAreaLocalityInRegional;
        @BindView(R.id.textInputLayoutTownVillageInRegional)
        LinearLayout textInputLayoutTownVillageInRegional;
        @BindView(R.id.edtTownVillageInRegional)
        TextInputEditText edtTownVillageInRegional;
        @BindView(R.id.textInputLayoutPostOfficeInRegional)
        LinearLayout textInputLayoutPostOfficeInRegional;
        @BindView(R.id.edtPostOfficeInRegional)
        TextInputEditText edtPostOfficeInRegional;
        @BindView(R.id.textInputLayoutFatherMotherHusbandNameInRegional)
        LinearLayout textInputLayoutFatherMotherHusbandNameInRegional;
        @BindView(R.id.edtFatherMotherHusbandNameInRegional)
        TextInputEditText edtFatherMotherHusbandNameInRegional;
        @BindView(R.id.textInputLayoutFatherMotherHusbandLastNameInRegional)
        LinearLayout textInputLayoutFatherMotherHusbandLastNameInRegional;
        @BindView(R.id.edtFatherMotherHusbandLastNameInRegional)
        TextInputEditText edtFatherMotherHusbandLastNameInRegional;
        /**
         * Set by the activity's click handler just before an image is picked; compared by
         * reference in onActivityResult and saveProofFile.
         */
        TextView selectedProofView;
        /**
         * Despite the names, these hold base64 image content from saveProofFile, not paths. ""
         * means nothing is attached. Toggling an entry off clears its proof, and showPreviewPopup
         * decodes these strings for thumbnails.
         */
        String nameProofPath="";
        String photoPath="";
        String agePath="";
        String addressProofPath="";

        /**
         * The screen-1 holder must already exist; the toggles read and enable its checkboxes.
         */
        public IncludeLayoutScreen2(Context context, IncludeLayoutScreen1 includeScreen1) {
            this.context = context;
            this.includeScreen1 = includeScreen1;
        }


        /**
         * The name proof is shared with the relative-name correction. Its views stay visible while
         * either box is ticked, and the proof is cleared only when both are off. For example, with
         * the relative box ticked, unticking name keeps the attached proof and shows its file
         * label again.
         */
        private void toggleNameFields(boolean enableFields) {
            textInputLayoutName.setVisibility(enableFields ? View.VISIBLE : View.GONE);
            textInputLayoutSurname.setVisibility(enableFields ? View.VISIBLE : View.GONE);
            textInputLayoutNameInRegional.setVisibility(enableFields ? View.VISIBLE : View.GONE);
            textInputLayoutSurnameInRegional.setVisibility(enableFields ? View.VISIBLE : View.GONE);
            nameProofView.setVisibility(enableFields || includeScreen1.checkBoxNameOfRelative.isChecked() ? View.VISIBLE : View.GONE);
            nameProofViewMain.setVisibility(enableFields || includeScreen1.checkBoxNameOfRelative.isChecked() ? View.VISIBLE : View.GONE);
            tvNameProofFilePath.setVisibility(enableFields || includeScreen1.checkBoxNameOfRelative.isChecked() ? View.INVISIBLE : View.INVISIBLE);

            if (!enableFields) {
                edtName.setText("");
                edtSurname.setText("");
                edtNameInRegional.setText("");
                edtSurnameInRegional.setText("");
                if (!includeScreen1.checkBoxNameOfRelative.isChecked()) {
                    tvNameProofFilePath.setText("");
                    nameProofPath="";
                }else{
                    tvNameProofFilePath.setVisibility(View.VISIBLE);
                }
            }

            // With the relative box unticked, the address checkbox is enabled exactly when name is
            // not being corrected: tick name and address is disabled, untick it and address is
            // enabled again. While the relative box is ticked, this method leaves the address box
            // alone.
            if (!includeScreen1.checkBoxNameOfRelative.isChecked()) {
                includeScreen1.checkBoxAddress.setEnabled(!enableFields);
            }
            isNameCorrection = enableFields;
        }

        /**
         * Mirrors toggleNameFields for the relative's names. It keeps the shared name proof and
         * the address-checkbox rule consistent with the name checkbox.
         */
        private void toggleRelativeNameFields(boolean enableFields) {
            textInputLayoutFatherMotherHusbandName.setVisibility(enableFields ? View.VISIBLE : View.GONE);
            textInputLayoutFatherMotherHusbandLastName.setVisibility(enableFields ? View.VISIBLE : View.GONE);
            textInputLayoutFatherMotherHusbandNameInRegional.setVisibility(enableFields ? View.VISIBLE : View.GONE);
            textInputLayoutFatherMotherHusbandLastNameInRegional.setVisibility(enableFields ? View.VISIBLE : View.GONE);
            nameProofView.setVisibility(enableFields || includeScreen1.checkBoxName.isChecked() ? View.VISIBLE : View.GONE);
            nameProofViewMain.setVisibility(enableFields || includeScreen1.checkBoxName.isChecked() ? View.VISIBLE : View.GONE);
            tvNameProofFilePath.setVisibility(enableFields || includeScreen1.checkBoxName.isChecked() ? View.INVISIBLE : View.INVISIBLE);

            if (!enableFields) {
                edtFatherMotherHusbandName.setText("");
                edtFatherMotherHusbandLastName.setText("");
                edtFatherMotherHusbandNameInRegional.setText("");
                edtFatherMotherHusbandLastNameInRegional.setText("");
                if (!includeScreen1.checkBoxName.isChecked()) {
                    tvNameProofFilePath.setText("");
                    nameProofPath="";
                }else{
                    tvNameProofFilePath.setVisibility(View.VISIBLE);
                }

            }

            if (!includeScreen1.checkBoxName.isChecked()) {
                includeScreen1.checkBoxAddress.setEnabled(!enableFields);
            }
            isRelativeNameCorrection = enableFields;
        }


        /**
         * Only the spinner is shown; validateFields rejects it when nothing beyond position 0 is
         * selected.
         */
        private void toggleRelationTypeFields(boolean enableFields) {
            spinnerRelationType.setVisibility(enableFields ? View.VISIBLE : View.GONE);
            isRelationTypeCorrection = enableFields;
        }

        /**
         * Shows the radio group and its buttons; submitForm and the preview read whichever button
         * is checked.
         */
        private void toggleGenderFields(boolean enableFields) {
            radioGroupGender.setVisibility(enableFields ? View.VISIBLE : View.GONE);
            radioButtonMale.setVisibility(enableFields ? View.VISIBLE : View.GONE);
            radioButtonFemale.setVisibility(enableFields ? View.VISIBLE : View.GONE);
            radioButtonOther.setVisibility(enableFields ? View.VISIBLE : View.GONE);
            isGenderCorrection = enableFields;

        }

        /**
         * The file label stays invisible until a crop succeeds. Unticking drops the stored photo
         * so it is neither validated nor sent.
         */
        private void togglePhotographFields(boolean enableFields) {
            photographProofViewMain.setVisibility(enableFields ? View.VISIBLE : View.GONE);
            photographProofView.setVisibility(enableFields ? View.VISIBLE : View.GONE);
            tvPhotographFilePath.setVisibility(View.INVISIBLE);
            if (!enableFields){
                tvPhotographFilePath.setText("");
                photoPath="";
            }
            isPhotographCorrection = enableFields;

        }

        /**
         * DOB and age share the age-proof views and agePath, and each disables the other's
         * checkbox, so at most one of the two can be ticked. Unticking either clears the shared
         * proof.
         */
        private void toggleDobFields(boolean enableFields) {
            textInputLayoutDOB.setVisibility(enableFields ? View.VISIBLE : View.GONE);
            ageViewMain.setVisibility(enableFields ? View.VISIBLE : View.GONE);
            ageView.setVisibility(enableFields ? View.VISIBLE : View.GONE);
            tvAgeProofFilePath.setVisibility(View.INVISIBLE);
            isDobCorrection = enableFields;
            includeScreen1.checkBoxAge.setEnabled(!enableFields);
            if (!enableFields){
                edtDOB.setText("");
                tvAgeProofFilePath.setText("");
                agePath="";
            }

        }

        /**
         * Counterpart of toggleDobFields for the typed age. It disables checkBoxDOB while ticked
         * and clears edtAge and the shared age proof on untick.
         */
        private void toggleAgeFields(boolean enableFields) {
            textInputLayoutAge.setVisibility(enableFields ? View.VISIBLE : View.GONE);
            ageViewMain.setVisibility(enableFields ? View.VISIBLE : View.GONE);
            ageView.setVisibility(enableFields ? View.VISIBLE : View.GONE);
            tvAgeProofFilePath.setVisibility(View.INVISIBLE);
            isAgeCorrection = enableFields;
            includeScreen1.checkBoxDOB.setEnabled(!enableFields);
            if (!enableFields){
                edtAge.setText("");
                tvAgeProofFilePath.setText("");
                agePath="";
            }
        }

        /**
         * Unticking clears the corrected EPIC text so an old value is not sent.
         */
        private void toggleEpicFields(boolean enableFields) {
            textInputLayoutEpicNo.setVisibility(enableFields ? View.VISIBLE : View.GONE);
            if (!enableFields)
                edtEpicNo.setText("");
            isEpicNoCorrection = enableFields;
        }


        /**
         * Routes a checkbox id to its toggle; an id not listed is ignored.
         */
        public void onCheckChanged(boolean isChecked, int resId) {
            switch (resId) {
                case R.id.checkBoxName:
                    toggleNameFields(isChecked);
                    break;
                case R.id.checkBoxNameOfRelative:
                    toggleRelativeNameFields(isChecked);
                    break;
                case R.id.checkBoxAddress:
                    toggleAddressFields(isChecked);
                    break;
                case R.id.checkBoxGender:
                    toggleGenderFields(isChecked);
                    break;
                case R.id.checkBoxMyPhotograph:
                    togglePhotographFields(isChecked);
                    break;
                case R.id.checkBoxEpic:
                    toggleEpicFields(isChecked);
                    break;
                case R.id.checkBoxDOB:
                    toggleDobFields(isChecked);
                    break;
                case R.id.checkBoxAge:
                    toggleAgeFields(isChecked);
                    break;
                case R.id.checkBoxTypeOfRelation:
                    toggleRelationTypeFields(isChecked);
                    break;
            }
        }


        /**
         * Address correction excludes both name corrections, so while it is ticked the name and
         * relative-name checkboxes are disabled. Unticking clears every English and regional
         * address field and the address proof; the district spinner keeps its selection, and
         * submitForm sends district 0 when the flag is off.
         */
        private void toggleAddressFields(boolean enableFields) {
            textInputLayoutHouseNo.setVisibility(enableFields ? View.VISIBLE : View.GONE);
            textInputLayoutStreetAreaLocality.setVisibility(enableFields ? View.VISIBLE : View.GONE);
            textInputLayoutTownVillage.setVisibility(enableFields ? View.VISIBLE : View.GONE);
            textInputLayoutPostOffice.setVisibility(enableFields ? View.VISIBLE : View.GONE);
            textInputLayoutPincode.setVisibility(enableFields ? View.VISIBLE : View.GONE);
            spinnerDistrict.setVisibility(enableFields ? View.VISIBLE : View.GONE);

            textInputLayoutHouseNoInRegional.setVisibility(enableFields ? View.VISIBLE : View.GONE);
            textInputLayoutStreetAreaLocalityInRegional.setVisibility(enableFields ? View.VISIBLE : View.GONE);
            textInputLayoutTownVillageInRegional.setVisibility(enableFields ? View.VISIBLE : View.GONE);
            textInputLayoutPostOfficeInRegional.setVisibility(enableFields ? View.VISIBLE : View.GONE);

            addressProofViewMain.setVisibility(enableFields ? View.VISIBLE : View.GONE);
            addressProofView.setVisibility(enableFields ? View.VISIBLE : View.GONE);
            tvAddressProofFilePath.setVisibility(View.INVISIBLE);

            includeScreen1.checkBoxName.setEnabled(!enableFields);
            includeScreen1.checkBoxNameOfRelative.setEnabled(!enableFields);
            if (!enableFields) {
                edtHouseNo.setText("");
                edtStreetAreaLocality.setText("");
                edtTownVillage.setText("");
                edtPostOffice.setText("");
                edtPincode.setText("");
                edtHouseNoInRegional.setText("");
                edtStreetAreaLocalityInRegional.setText("");
                edtTownVillageInRegional.setText("");
                edtPostOfficeInRegional.setText("");
                tvAddressProofFilePath.setText("");
                addressProofPath="";
            }

            isAddressCorrection = enableFields;
        }

        /**
         * Checks screen 2 in a fixed order and stops at the first failure. First come empty
         * required fields (error and focus on the field), then the age minimum, then toasts for
         * the relation spinner, missing proofs, empty regional boxes and unset document types, and
         * finally format checks through InputValidator. It returns true only when every visible
         * field passes.
         */
        public boolean validateFields() {

            if (textInputLayoutName.getVisibility() == View.VISIBLE && TextUtils.isEmpty(edtName.getText().toString().trim())) {
                edtName.setError(""+context.getString(R.string.please_enter_name));
                edtName.requestFocus();
                return false;
            }

            if (textInputLayoutHouseNo.getVisibility() == View.VISIBLE && TextUtils.isEmpty(edtHouseNo.getText().toString().trim())) {
                edtHouseNo.setError(""+context.getString(R.string.please_enter_house_no));
                edtHouseNo.requestFocus();
                return false;
            }

            if (textInputLayoutStreetAreaLocality.getVisibility() == View.VISIBLE && TextUtils.isEmpty(edtStreetAreaLocality.getText().toString().trim())) {
                edtStreetAreaLocality.setError(""+context.getString(R.string.please_enter_locality));
                edtStreetAreaLocality.requestFocus();
                return false;
            }

            if (textInputLayoutTownVillage.getVisibility() == View.VISIBLE && TextUtils.isEmpty(edtTownVillage.getText().toString().trim())) {
                edtTownVillage.setError(""+context.getString(R.string.please_enter_town_village));
                edtTownVillage.requestFocus();
                return false;
            }

            if (textInputLayoutPostOffice.getVisibility() == View.VISIBLE && TextUtils.isEmpty(edtPostOffice.getText().toString().trim())) {
                edtPostOffice.setError(""+context.getString(R.string.please_enter_post_office));
                edtPostOffice.requestFocus();
                return false;
            }

            if (textInputLayoutPincode.getVisibility() == View.VISIBLE && TextUtils.isEmpty(edtPincode.getText().toString().trim())) {
                edtPincode.setError(""+context.getString(R.string.please_enter_pincode));
                edtPincode.requestFocus();
                return false;
            }

            if (textInputLayoutEpicNo.getVisibility() == View.VISIBLE && TextUtils.isEmpty(edtEpicNo.getText().toString().trim())) {
                edtEpicNo.setError(""+context.getString(R.string.please_enter_epic_no));
                edtEpicNo.requestFocus();
                return false;
            }

            if (textInputLayoutDOB.getVisibility() == View.VISIBLE && TextUtils.isEmpty(edtDOB.getText().toString().trim())) {
                edtDOB.setError(""+context.getString(R.string.please_enter_dob));
                edtDOB.requestFocus();
                return false;
            }

            if (textInputLayoutAge.getVisibility() == View.VISIBLE && TextUtils.isEmpty(edtAge.getText().toString().trim())) {
                edtAge.setError(""+context.getString(R.string.please_enter_age));
                edtAge.requestFocus();
                return false;
            }


            // A typed age must be at least 18: "17" fails with the age-check message and "18"
            // passes. The text is parsed as an int.
            if (textInputLayoutAge.getVisibility() == View.VISIBLE  && !TextUtils.isEmpty(edtAge.getText().toString().trim())) {
               if (Integer.parseInt(edtAge.getText().toString().trim())<18){
                   edtAge.setError(""+context.getString(R.string.please_enter_age_check));
                   edtAge.requestFocus();
                   return false;
               }
            }

            if (textInputLayoutFatherMotherHusbandName.getVisibility() == View.VISIBLE && TextUtils.isEmpty(edtFatherMotherHusbandName.getText().toString().trim())) {
                edtFatherMotherHusbandName.setError(""+context.getString(R.string.please_enter_father_mother_husband));
                edtFatherMotherHusbandName.requestFocus();
                return false;
            }

            // Spinner position 0, or -1 when nothing is selected, counts as no choice. The same
            // rule applies to both document-type spinners further down.
            if (spinnerRelationType.getVisibility()==View.VISIBLE && spinnerRelationType.getSelectedItemPosition()<=0)
            {
                ((BaseActivity)context).showToastMessage(""+context.getString(R.string.please_enter_relation));
                return false;
            }else if (photographProofView.getVisibility() == View.VISIBLE && (photoPath==null || photoPath.trim().isEmpty())) {
                ((BaseActivity)context).showToastMessage(""+context.getString(R.string.please_select_your_photo));
                return false;
            }else if (ageView.getVisibility() == View.VISIBLE && (agePath==null || agePath.trim().isEmpty())) {
                ((BaseActivity)context).showToastMessage(""+context.getString(R.string.please_select_age_proof));
                return false;
            }else if (addressProofView.getVisibility() == View.VISIBLE && (addressProofPath==null || addressProofPath.trim().isEmpty())) {
                ((BaseActivity)context).showToastMessage(""+context.getString(R.string.please_select_address_proof));
                return false;

            }else if (textInputLayoutNameInRegional.getVisibility() == View.VISIBLE && TextUtils.isEmpty(edtNameInRegional.getText().toString().trim())) {
                ((BaseActivity)context).showToastMessage(""+context.getString(R.string.please_click_on_in_regional_box));
                return false;
            }else if (textInputLayoutSurnameInRegional.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(edtSurname.getText().toString().trim()) &&  TextUtils.isEmpty(edtSurnameInRegional.getText().toString().trim())) {
                ((BaseActivity)context).showToastMessage(""+context.getString(R.string.please_click_on_in_regional_box));
                return false;
            }else if (textInputLayoutFatherMotherHusbandNameInRegional.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(edtFatherMotherHusbandName.getText().toString().trim()) && TextUtils.isEmpty(edtFatherMotherHusbandNameInRegional.getText().toString().trim())) {
                ((BaseActivity)context).showToastMessage(""+context.getString(R.string.please_click_on_in_regional_box));
                return false;
            }else if (textInputLayoutFatherMotherHusbandLastNameInRegional.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(edtFatherMotherHusbandLastName.getText().toString().trim()) && TextUtils.isEmpty(edtFatherMotherHusbandLastNameInRegional.getText().toString().trim())) {
                ((BaseActivity)context).showToastMessage(""+context.getString(R.string.please_click_on_in_regional_box));
                return false;
            }else if (textInputLayoutHouseNoInRegional.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(edtHouseNo.getText().toString().trim()) && TextUtils.isEmpty(edtHouseNoInRegional.getText().toString().trim())) {
                ((BaseActivity)context).showToastMessage(""+context.getString(R.string.please_click_on_in_regional_box));
                return false;
            }else if (textInputLayoutStreetAreaLocalityInRegional.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(edtStreetAreaLocality.getText().toString().trim()) && TextUtils.isEmpty(edtStreetAreaLocalityInRegional.getText().toString().trim())) {
                ((BaseActivity)context).showToastMessage(""+context.getString(R.string.please_click_on_in_regional_box));
                return false;
            }else if (textInputLayoutTownVillageInRegional.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(edtTownVillage.getText().toString().trim()) && TextUtils.isEmpty(edtTownVillageInRegional.getText().toString().trim())) {
                ((BaseActivity)context).showToastMessage(""+context.getString(R.string.please_click_on_in_regional_box));
                return false;
            }else if (textInputLayoutPostOfficeInRegional.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(edtPostOffice.getText().toString().trim()) && TextUtils.isEmpty(edtPostOfficeInRegional.getText().toString().trim())) {
                ((BaseActivity)context).showToastMessage(""+context.getString(R.string.please_click_on_in_regional_box));
                return false;
            }else if (ageView.getVisibility() == View.VISIBLE && spinnerAgeDocument.getSelectedItemPosition()<=0) {
                ((BaseActivity)context).showToastMessage(""+context.getString(R.string.please_select_type_of_document));
                return false;
            }else if (addressProofView.getVisibility() == View.VISIBLE && spinnerAddressDocument.getSelectedItemPosition()<=0) {
                ((BaseActivity)context).showToastMessage(""+context.getString(R.string.please_select_type_of_document));
                return false;
            }
            else if (nameProofView.getVisibility() == View.VISIBLE && (nameProofPath==null || nameProofPath.trim().isEmpty())) {
                ((BaseActivity)context).showToastMessage(""+context.getString(R.string.please_select_name_proof));
                return false;
            }

            // final validation of field formats
            else if (textInputLayoutName.getVisibility() == View.VISIBLE && !InputValidator.isValidName(edtName.getText().toString().trim())) {
                edtName.setError(""+context.getString(R.string.please_enter_valid_name));
                edtName.requestFocus();
                return false;

            } else if (textInputLayoutNameInRegional.getVisibility() == View.VISIBLE && !InputValidator.isValidRegionalName(edtNameInRegional.getText().toString().trim())) {
                edtNameInRegional.setError(""+context.getString(R.string.please_click_on_in_regional_box_valid));
                edtNameInRegional.requestFocus();
                return false;
            }
            else if (textInputLayoutSurname.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(edtSurname.getText().toString().trim()) && !InputValidator.isValidSurname(edtSurname.getText().toString().trim())) {
                edtSurname.setError(""+context.getString(R.string.please_click_on_in_regional_box_valid));
                edtSurname.requestFocus();
                return false;
            }
            else if (textInputLayoutSurnameInRegional.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(edtSurnameInRegional.getText().toString().trim()) && !InputValidator.isValidRegionalSurname(edtSurnameInRegional.getText().toString().trim())) {
                edtSurnameInRegional.setError(""+context.getString(R.string.please_click_on_in_regional_box_valid));
                edtSurnameInRegional.requestFocus();
                return false;
            }
            else if (textInputLayoutFatherMotherHusbandName.getVisibility() == View.VISIBLE && !InputValidator.isValidName(edtFatherMotherHusbandName.getText().toString().trim())) {
                edtFatherMotherHusbandName.setError(context.getString(R.string.please_enter_name_of_relative_valid));
                edtFatherMotherHusbandName.requestFocus();
                return false;
            }
            else if (textInputLayoutFatherMotherHusbandNameInRegional.getVisibility() == View.VISIBLE && !InputValidator.isValidRegionalName(edtFatherMotherHusbandNameInRegional.getText().toString().trim())) {
                edtFatherMotherHusbandNameInRegional.setError(context.getString(R.string.please_click_on_in_regional_box_valid));
                edtFatherMotherHusbandNameInRegional.requestFocus();
                return false;
            }
            else if (textInputLayoutFatherMotherHusbandLastName.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(edtFatherMotherHusbandLastName.getText().toString().trim()) && !InputValidator.isValidSurname(edtFatherMotherHusbandLastName.getText().toString().trim())) {
                edtFatherMotherHusbandLastName.setError(""+context.getString(R.string.please_click_on_in_regional_box_valid));
                edtFatherMotherHusbandLastName.requestFocus();
                return false;
            }
            else if (textInputLayoutFatherMotherHusbandLastNameInRegional.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(edtFatherMotherHusbandLastNameInRegional.getText().toString().trim()) && !InputValidator.isValidRegionalSurname(edtFatherMotherHusbandLastNameInRegional.getText().toString().trim())) {
                edtFatherMotherHusbandLastNameInRegional.setError(""+context.getString(R.string.please_click_on_in_regional_box_valid));
                edtFatherMotherHusbandLastNameInRegional.requestFocus();
                return false;
            }

            else if (textInputLayoutHouseNo.getVisibility() == View.VISIBLE && !InputValidator.isValidHouseNo(edtHouseNo.getText().toString().trim())) {
                edtHouseNo.setError(""+context.getString(R.string.please_enter_house_no_valid));
                edtHouseNo.requestFocus();
                return false;
            }
            else if (textInputLayoutHouseNoInRegional.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(edtHouseNoInRegional.getText().toString().trim()) && !InputValidator.isValidRegionalHouseNo(edtHouseNoInRegional.getText().toString().trim())) {
                edtHouseNoInRegional.setError(""+context.getString(R.string.please_click_on_in_regional_box_valid));
                edtHouseNoInRegional.requestFocus();
                return false;
            }
            else if (textInputLayoutStreetAreaLocality.getVisibility() == View.VISIBLE && !InputValidator.isValidLocality(edtStreetAreaLocality.getText().toString().trim())) {
                edtStreetAreaLocality.setError(""+context.getString(R.string.please_enter_locality_valid));
                edtStreetAreaLocality.requestFocus();
                return false;
            }
            else if (textInputLayoutStreetAreaLocalityInRegional.getVisibility() == View.VISIBLE && !InputValidator.isValidRegionalLocality(edtStreetAreaLocalityInRegional.getText().toString().trim())) {
                edtStreetAreaLocalityInRegional.setError(""+context.getString(R.string.please_click_on_in_regional_box_valid));
                edtStreetAreaLocalityInRegional.requestFocus();
                return false;
            }

            else if (textInputLayoutTownVillage.getVisibility() == View.VISIBLE && !InputValidator.isValidTownVillage(edtTownVillage.getText().toString().trim())) {
                edtTownVillage.setError(""+context.getString(R.string.please_enter_town_village_valid));
                edtTownVillage.requestFocus();
                return false;
            }
            else if (textInputLayoutTownVillageInRegional.getVisibility() == View.VISIBLE && !InputValidator.isValidRegionalTownVillage(edtTownVillageInRegional.getText().toString().trim())) {
                edtTownVillageInRegional.setError(""+context.getString(R.string.please_click_on_in_regional_box_valid));
                edtTownVillageInRegional.requestFocus();
                return false;
            }

            else if (textInputLayoutPostOffice.getVisibility() == View.VISIBLE && !InputValidator.isValidPostOffice(edtPostOffice.getText().toString().trim())) {
                edtPostOffice.setError(""+context.getString(R.string.please_enter_post_office_valid));
                edtPostOffice.requestFocus();
                return false;
            }

            else if (textInputLayoutPostOfficeInRegional.getVisibility() == View.VISIBLE && !InputValidator.isValidRegionalPostOffice(edtPostOfficeInRegional.getText().toString().trim())) {
                edtPostOfficeInRegional.setError(""+context.getString(R.string.please_click_on_in_regional_box_valid));
                edtPostOfficeInRegional.requestFocus();
                return false;
            }

            else if (textInputLayoutEpicNo.getVisibility() == View.VISIBLE && !InputValidator.isValidEpicNo(edtEpicNo.getText().toString().trim())) {
                edtEpicNo.setError(""+context.getString(R.string.please_enter_epic_no_valid));
                edtEpicNo.requestFocus();
                return false;
            }else
                return true;
        }
    }

    /**
     * Holds the nine entry checkboxes of screen 1 and decides whether the user may move on.
     */
    static class IncludeLayoutScreen1 {
        private ArrayList<CheckBox> selectableCheckBoxes;
        private int checkedCount = 0;
        @BindView(R.id.checkBoxName)
        CheckBox checkBoxName;
        @BindView(R.id.checkBoxMyPhotograph)
        CheckBox checkBoxMyPhotograph;
        @BindView(R.id.checkBoxEpic)
        CheckBox checkBoxEpic;
        @BindView(R.id.checkBoxAddress)
        CheckBox checkBoxAddress;
        @BindView(R.id.checkBoxDOB)
        CheckBox checkBoxDOB;
        @BindView(R.id.checkBoxAge)
        CheckBox checkBoxAge;
        @BindView(R.id.checkBoxNameOfRelative)
        CheckBox checkBoxNameOfRelative;
        @BindView(R.id.checkBoxTypeOfRelation)
        CheckBox checkBoxTypeOfRelation;
        @BindView(R.id.checkBoxGender)
        CheckBox checkBoxGender;
        private Context context;

        public IncludeLayoutScreen1(Context context) {
            this.context = context;
        }

        /**
         * Rebuilds the checkbox list on each call and counts the ticks. None ticked gives the
         * "select at least one" toast; more than three gives the three-entry toast. For example,
         * name, photograph, EPIC and gender make 4 and are refused, while any 1 to 3 ticks pass.
         */
        public boolean validateSelection() {
            checkedCount = 0;
            selectableCheckBoxes = new ArrayList<>();
            selectableCheckBoxes.add(checkBoxName);
            selectableCheckBoxes.add(checkBoxMyPhotograph);
            selectableCheckBoxes.add(checkBoxEpic);
            selectableCheckBoxes.add(checkBoxAddress);
            selectableCheckBoxes.add(checkBoxDOB);
            selectableCheckBoxes.add(checkBoxAge);
            selectableCheckBoxes.add(checkBoxNameOfRelative);
            selectableCheckBoxes.add(checkBoxTypeOfRelation);
            selectableCheckBoxes.add(checkBoxGender);
            if (checkBoxName.isChecked() || checkBoxMyPhotograph.isChecked() || checkBoxEpic.isChecked()
                    || checkBoxAddress.isChecked() || checkBoxDOB.isChecked() || checkBoxAge.isChecked()
                    || checkBoxNameOfRelative.isChecked() || checkBoxTypeOfRelation.isChecked()
                    || checkBoxGender.isChecked()) {
                if (selectableCheckBoxes != null) {
                    for (int i = 0; i < selectableCheckBoxes.size(); i++) {
                        if (selectableCheckBoxes.get(i).isChecked()) {
                            checkedCount++;
                        }
                    }
                    // at most three entries may be corrected at once
                    if (checkedCount > 3) {
                        ((BaseActivity)context).showToastMessage(context.getString(R.string.only_3_entry_text));
                        return false;
                    }
                }
                return true;
            } else {
                ((BaseActivity)context).showToastMessage(context.getString(R.string.please_select_atleast_one_option));
                return false;
            }

        }

    }

    /**
     * Holds screen 3's place, the prefilled date and the declaration checkbox.
     */
    static class IncludeLayoutScreen3 {
        private Context context;
        @BindView(R.id.edtPlace)
        EditText edtPlace;
        @BindView(R.id.edtDate)
        EditText edtDate;
        @BindView(R.id.checkBoxConfirmation)
        CheckBox checkBoxConfirmation;

        public IncludeLayoutScreen3(Context context) {
            this.context = context;
        }

        /**
         * Checks in order: place present, date present, declaration ticked, then place format. The
         * first failure sets an error or shows a toast and returns false.
         */
        public boolean validateForm() {
            if (TextUtils.isEmpty(edtPlace.getText().toString().trim())) {
                edtPlace.setError(context.getString(R.string.please_enter_place_name));
                edtPlace.requestFocus();
                return false;
            }
            if (TextUtils.isEmpty(edtDate.getText().toString().trim())) {
                edtDate.setError(context.getString(R.string.please_enter_date));
                edtDate.requestFocus();
                return false;
            }
            if (!checkBoxConfirmation.isChecked()) {
                ((BaseActivity)context).showToastMessage(context.getString(R.string.please_click_on_declaration));
                return false;
            }

            if (!InputValidator.isValidPlace(edtPlace.getText().toString().trim())) {
                edtPlace.setError(context.getString(R.string.please_enter_my_place_valid));
                edtPlace.requestFocus();
                return false;
            }

            return true;
        }
    }

    /**
     * Receives two CropImage results. A successful pick either parks the URI and asks for storage
     * permission, or starts cropping at once. A successful crop resolves the file path, shows the
     * file name in the chosen proof label, and hands the file to saveProofFile to be encoded into
     * the matching field.
     */
    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                cropImageUri = result.getUri();
                File file = new File(AppUtils.getRealPathFromUri(cropImageUri, context()));
                selectedFilePath = file.getAbsolutePath().toString();
                if (includeScreen2.selectedProofView != null) {
                    includeScreen2.selectedProofView.setVisibility(View.VISIBLE);
                    // The label shows the text from the last "/" onward, slash included; for
                    // example "/storage/pics/img.jpg" shows as "/img.jpg".
                    includeScreen2.selectedProofView.setText(selectedFilePath.substring(selectedFilePath.lastIndexOf("/")));
                }
                saveProofFile(selectedFilePath,file);

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {

                result.getError();

            }
        } else if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The library's helper returns the URI for either a camera capture or a gallery
            // choice.
            Uri imageUri = CropImage.getPickImageResultUri(this, data);

            // When read permission is needed, the crop resumes in onRequestPermissionsResult,
            // which reads the parked cropImageUri.
            if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                cropImageUri = imageUri;
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, CropImage.PICK_IMAGE_PERMISSIONS_REQUEST_CODE);
            } else {
                startCrop(imageUri);
            }
        }
    }

    /**
     * On screens 2 and 3 it steps back one screen instead of leaving. goToPreviousStep runs before
     * showPrevious because it resets the marker of the screen being left, using the current child
     * index. On screen 1 it asks for confirmation through AppUtils.
     */
    @Override
    public void onBackPressed() {
        if (viewFlipper.getDisplayedChild() > 0) {
            goToPreviousStep();
            viewFlipper.showPrevious();
        } else {
            AppUtils.showGoBackDialog(context(), getString(R.string.are_sure_to_go_back));
        }
    }

    /**
     * Binds the activity and resets the static correction flags, then builds the three holders and
     * binds each to its screen. Only after that can callbacks touch their views. It then sets step
     * 1, loads the original entry from the intent bundle, fills the district spinner and prefills
     * the declaration date.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voter_form_8);
        unbinder = ButterKnife.bind(this);
        // The flags are static: a new form starts from its own ticks, not the last form's.
        isNameCorrection = isAgeCorrection = isRelativeNameCorrection = isGenderCorrection = isAddressCorrection = isEpicNoCorrection = isPhotographCorrection = isDobCorrection = isRelationTypeCorrection = false;

        handler = new Handler();
        formResponseDao = new FormResponseDAO(context());
        analytics = FirebaseAnalytics.getInstance(this);
        includeScreen1 = new IncludeLayoutScreen1(context());
        includeScreen2 = new IncludeLayoutScreen2(context(), includeScreen1);
        includeScreen3 = new IncludeLayoutScreen3(context());

        // Binding each holder to its screen layout fills its @BindView fields. Without it every
        // toggle and validator would meet null views.
        ButterKnife.bind(includeScreen1, screenLayout1);
        ButterKnife.bind(includeScreen2, screenLayout2);
        ButterKnife.bind(includeScreen3, screenLayout3);

        //set initial step count
        advanceStep();

        // The entry data is nested in a Bundle stored under Intent.EXTRA_INTENT, not in plain
        // extras, and keyed by constants of VoterCorrectionOfEntriesActivity.
        if (getIntent() != null) {
            Bundle intent = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
            stateList = (StateList) intent.getSerializable(VoterCorrectionOfEntriesActivity.EXTRA_STATE);
            cdacDistrict = (CdacDistric) intent.getSerializable(VoterCorrectionOfEntriesActivity.EXTRA_DISTRICT);
            cdacAssembly = (CdacAssembly) intent.getSerializable(VoterCorrectionOfEntriesActivity.EXTRA_ASSEMBLY);
            relativeNameEn = intent.getString(VoterCorrectionOfEntriesActivity.EXTRA_FIRST_NAME);
            lastNameEn = intent.getString(VoterCorrectionOfEntriesActivity.EXTRA_LAST_NAME);
            // Part and serial numbers arrive as strings. A non-numeric value makes parseInt throw
            // NumberFormatException during onCreate.
            partNo = Integer.parseInt(intent.getString( VoterCorrectionOfEntriesActivity.EXTRA_PART_NO));
            serialNoInPart =Integer.parseInt( intent.getString( VoterCorrectionOfEntriesActivity.EXTRA_SERIAL_NO));
            emailId = intent.getString(VoterCorrectionOfEntriesActivity.EXTRA_EMAIL);
            mobileNo =intent.getString( VoterCorrectionOfEntriesActivity.EXTRA_MOBILE);
            // Prefixing with "" turns a missing extra into the text "null" rather than a null
            // reference, so the empty check in showPreviewPopup does not hide it.
            epicNo =  "" + intent.getString( VoterCorrectionOfEntriesActivity.EXTRA_EPIC_NO);
            // From here on, transliteration uses this state's value instead of the field's
            // default.
            stateCode=stateList.getValue();
            relativeNameRegional=intent.getString( VoterCorrectionOfEntriesActivity.EXTRA_FIRST_NAME_REGIONAL);
            lastNameRegional=intent.getString( VoterCorrectionOfEntriesActivity.EXTRA_LAST_NAME_REGIONAL);

            // The spinner shows each district through the adapter's toString, and submitForm later
            // reads the selected item's value as the district number.
            ArrayList<CdacDistric> districtList=(ArrayList<CdacDistric>)intent.getSerializable( VoterCorrectionOfEntriesActivity.EXTRA_DISTRICT_LIST);
            ArrayAdapter<CdacDistric> adapter = new ArrayAdapter<CdacDistric>(context(), R.layout.spinner_item,districtList);
            adapter.setDropDownViewResource(R.layout.spinner_item);
            includeScreen2.spinnerDistrict.setAdapter(adapter);
        }
        // The declaration date defaults to today's date as formatted by AppUtils.
        includeScreen3.edtDate.setText(""+AppUtils.getCurrentDate());

    }

    /**
     * Besides unbinding, it drops every pending timer callback so nothing posts to views of a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        cancelTimerCallbacks();
    }

    /**
     * Storage permission resumes the crop of the parked URI; camera permission opens the image
     * chooser. An empty grantResults, as when the request is interrupted, is treated as a denial
     * and shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == CropImage.PICK_IMAGE_PERMISSIONS_REQUEST_CODE) {
            if (cropImageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCrop(cropImageUri);
            } else {
                Toast.makeText(context(),
                        "Cancelling because Storage permissions are not granted", Toast.LENGTH_LONG).show();
            }
        }
        if(requestCode==CropImage.CAMERA_CAPTURE_PERMISSIONS_REQUEST_CODE){
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CropImage.startPickImageActivity((Activity) context());
            }else {
                Toast.makeText(context(), "Cancelling because Camera permissions are not granted", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Asks for camera permission first when the library says it is needed, and opens the chooser
     * only once granted. Otherwise it opens the chooser directly. The view argument is not read.
     */
    @SuppressLint("NewApi")
    public void onSelectImageClick(View view) {
        if(CropImage.isExplicitCameraPermissionRequired(context())){
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CropImage.CAMERA_CAPTURE_PERMISSIONS_REQUEST_CODE);

        }else {
            CropImage.startPickImageActivity(this);
        }
    }

    /**
     * Builds the request JSON from the original entry, every corrected field (empty when unused),
     * the static flags, the four base64 proofs and the screen-3 values. It wraps the JSON with its
     * form type and posts it with the saved token. If a put throws JSONException, the keys after
     * it are skipped but the request still goes out.
     */
    private void submitForm() {
        JSONObject form8Json = new JSONObject();
        try {
            // The gender code is M, F or O from the checked radio button, or "" when none is
            // checked.
            String gender = "";
            if (includeScreen2.radioButtonMale.isChecked()) {
                gender = "M";
            } else if (includeScreen2.radioButtonFemale.isChecked()) {
                gender = "F";
            } else if (includeScreen2.radioButtonOther.isChecked()) {
                gender = "O";
            }


            form8Json.put("formtype", "form8");
            form8Json.put("ST_CODE", "" + stateList.getValue());
            // AC_NO comes from the assembly when it has a number. Otherwise it is 1 for state
            // value "U01" and 0 for any other state.
            if (cdacAssembly != null && cdacAssembly.getAcNo() != null) {
                form8Json.put("AC_NO", cdacAssembly.getAcNo());
            } else {
                if(stateList != null && stateList.getValue().equalsIgnoreCase("U01")){
                    form8Json.put("AC_NO", 1);
                } else{
                    form8Json.put("AC_NO", 0);
                }
            }
            form8Json.put("FMNAME_EN", relativeNameEn);
            form8Json.put("FMNAME_V1", ""+relativeNameRegional);
            form8Json.put("LASTNAME_EN", ""+lastNameEn);
            form8Json.put("LASTNAME_V1", ""+lastNameRegional);

            form8Json.put("PART_NO", partNo);
            form8Json.put("SLNO_INPART", ""+serialNoInPart);
            form8Json.put("EPIC_NO", ""+epicNo);

            //corrected value of name
            form8Json.put("CORRECTED_FMNAME_EN", ""+ includeScreen2.edtName.getText().toString().trim());
            form8Json.put("CORRECTED_FMNAME_V1", ""+ includeScreen2.edtNameInRegional.getText().toString().trim());
            form8Json.put("CORRECTED_LASTNAME_EN", ""+ includeScreen2.edtSurname.getText().toString().trim());
            form8Json.put("CORRECTED_LMNAME_V1", ""+ includeScreen2.edtSurnameInRegional.getText().toString().trim());


            //corrected value of address
            form8Json.put("CORRECTED_HOUSE_NO", ""+ includeScreen2.edtHouseNo.getText().toString().trim());
            form8Json.put("CORRECTED_HOUSE_NO_V1", ""+ includeScreen2.edtHouseNoInRegional.getText().toString().trim());
            form8Json.put("CORRECTED_STREET_AREA", ""+ includeScreen2.edtStreetAreaLocality.getText().toString().trim());
            form8Json.put("CORRECTED_STREET_AREA_V1", ""+includeScreen2.edtStreetAreaLocalityInRegional.getText().toString().trim());
            form8Json.put("CORRECTED_VILLAGE", ""+ includeScreen2.edtTownVillage.getText().toString().trim());
            form8Json.put("CORRECTED_VILLAGE_V1", ""+ includeScreen2.edtTownVillageInRegional.getText().toString().trim());
            form8Json.put("CORRECTED_POST_OFFICE", includeScreen2.edtPostOffice.getText().toString().trim());
            form8Json.put("CORRECTED_POST_OFFICE_V1", ""+ includeScreen2.edtPostOfficeInRegional.getText().toString().trim());
            form8Json.put("CORRECTED_PIN_CODE", ""+ includeScreen2.edtPincode.getText().toString().trim());
            // The district number is parsed from the selected spinner item only when the address
            // is being corrected, and is 0 otherwise.
            if (isAddressCorrection) {
                form8Json.put("CORRECTED_DISTRICT_NO", Integer.parseInt(((CdacDistric) includeScreen2.spinnerDistrict.getSelectedItem()).getValue()));
            } else {
                form8Json.put("CORRECTED_DISTRICT_NO", 0);
            }
            form8Json.put("CORRECTED_EPIC_NO", ""+ includeScreen2.edtEpicNo.getText().toString().trim());
            form8Json.put("CORRECTED_DOB", ""+ includeScreen2.edtDOB.getText().toString().trim());
            form8Json.put("CORRECTED_AGE", "" + includeScreen2.edtAge.getText().toString().trim());
            if (isRelationTypeCorrection){
                // Only the first character of the selected relation text is sent, upper-cased; for
                // example an item reading "Father" sends "F".
                form8Json.put("CORRECTED_RLN_TYPE", "" + includeScreen2.spinnerRelationType.getSelectedItem().toString().toUpperCase().charAt(0));
            }else{
                form8Json.put("CORRECTED_RLN_TYPE","");
            }
            form8Json.put("CORRECTED_RLN_FMNAME_EN", "" + includeScreen2.edtFatherMotherHusbandName.getText().toString().trim());
            form8Json.put("CORRECTED_RLN_FMNAME_V1", "" + includeScreen2.edtFatherMotherHusbandNameInRegional.getText().toString().trim());

            form8Json.put("CORRECTED_RLN_LASTNAME_EN", "" + includeScreen2.edtFatherMotherHusbandLastName.getText().toString().trim());
            form8Json.put("CORRECTED_RLN_LASTNAME_V1", "" + includeScreen2.edtFatherMotherHusbandLastNameInRegional.getText().toString().trim());

            form8Json.put("CORRECTED_GENDER", gender);

            // which entries the user corrects (one per checkbox)
            form8Json.put("IS_NAME_CORRECTION", isNameCorrection);
            form8Json.put("IS_AGE_CORRECTION", isAgeCorrection);
            form8Json.put("IS_RLN_NAME_CORRECTION", isRelativeNameCorrection);
            form8Json.put("IS_GENDER_CORRECTION", isGenderCorrection);
            form8Json.put("IS_ADDRESS_CORRECTION", isAddressCorrection);
            form8Json.put("IS_EPIC_NO_CORRECTION", isEpicNoCorrection);
            form8Json.put("IS_PHOTOGRAPH_CORRECTION", isPhotographCorrection);
            form8Json.put("IS_DOB_CORRECTION", isDobCorrection);
            form8Json.put("IS_RLN_TYPE_CORRECTION", isRelationTypeCorrection);
            form8Json.put("IsCorrection",isCorrection);

            //attachments
            form8Json.put("APPLICANT_PHOTO_string", ""+includeScreen2.photoPath);
            form8Json.put("ResidenceProof_string", ""+includeScreen2.addressProofPath);
            form8Json.put("DOBProof_string", ""+includeScreen2.agePath);
            form8Json.put("Name_Change_proof_string", ""+includeScreen2.nameProofPath);

            form8Json.put("MOBILE_NO", ""+mobileNo.trim());
            form8Json.put("EMAIL_ID", ""+emailId.trim());
            form8Json.put("APPLICANT_PLACE", ""+includeScreen3.edtPlace.getText().toString().trim());
            form8Json.put("APPLICANT_DATE", ""+includeScreen3.edtDate.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The server receives the JSON object under "formJson" together with a separate
        // "formType".
        HashMap<String, Object> map = new HashMap<>();
        map.put("formJson", form8Json);
        map.put("formType", "form8");

        showProgressDialog();

        // The token is read from PrefsHelper under "AUTHENTICATION_TOKEN". FormSubmitCallback gets
        // the activity, the call and the JSON. The progress dialog is hidden here only when
        // building or enqueuing the call throws.
        try {
            Call call = ApiClientProvider.getRetrofit().create(RestClient.class).submitNewVoterRegistationWithToken(PrefsHelper.getString(context(), "AUTHENTICATION_TOKEN"), map);
            call.enqueue(new FormSubmitCallback(this, call, context(), form8Json));
        } catch (Exception e) {
            hideProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Undoes advanceStep for the screen being left. For example, on child 2 it resets tvProgress2
     * and view_2 and moves currentStep from 3 to 2; since 2 is below the child count of 3, the
     * label returns to "next".
     */
    private void goToPreviousStep() {
        if (viewFlipper.getDisplayedChild() == 1) {
            tvProgress1.setBackgroundResource(R.drawable.round_shape);
            view_1.setBackgroundResource(R.color.drak_shadow_color);
            currentStep--;
        } else if (viewFlipper.getDisplayedChild() == 2) {
            tvProgress2.setBackgroundResource(R.drawable.round_shape);
            view_2.setBackgroundResource(R.color.drak_shadow_color);
            currentStep--;
        }
        if (currentStep < viewFlipper.getChildCount()) {
            tvNext.setText(getResources().getString(R.string.next));
        }
    }

    /**
     * Marks the screen just shown and moves currentStep on by one. With three children: onCreate
     * gives step 1; Next on screen 1 gives child 1 and step 2; Next on screen 2 gives child 2 and
     * step 3, which equals the child count, so the label becomes "done".
     */
    private void advanceStep() {
        if (viewFlipper.getDisplayedChild() == 1) {
            tvProgress1.setBackgroundResource(R.drawable.round_shape_dark);
            view_1.setBackgroundResource(R.color.pink_shadow_color_with_alpha);
        } else if (viewFlipper.getDisplayedChild() == 2) {
            tvProgress2.setBackgroundResource(R.drawable.round_shape_dark);
            view_2.setBackgroundResource(R.color.pink_shadow_color_with_alpha);
        }
        currentStep++;
        if (viewFlipper.getChildCount() == currentStep) {
            tvNext.setText(getResources().getString(R.string.done));
        }
    }
    /**
     * Opens a full-screen popup that repeats the original entry and only the sections for ticked
     * entries, with 100x100 thumbnails decoded from the base64 proofs. Done dismisses the popup
     * and submits when online; close only dismisses. Both cancel the timer callbacks.
     */
    private void showPreviewPopup() {

        LayoutInflater layoutInflater = (LayoutInflater) context().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.form_8_preview_layout, null);
        previewPopup = new PopupWindow(context());
        previewPopup.setContentView(popupView);
        previewPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        previewPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        previewPopup.setFocusable(true);
        Drawable background = new ColorDrawable(getResources().getColor(R.color.transparent_white));
        previewPopup.setBackgroundDrawable(background);
        previewPopup.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        TextView tvDone = popupView.findViewById(R.id.tvDone);
        LinearLayout llContentMain = popupView.findViewById(R.id.llContentMain);
        ImageView ivClose = popupView.findViewById(R.id.ivClose);

        TextView tvTitle = popupView.findViewById(R.id.tvTitle);
        timerView = popupView.findViewById(R.id.tvTimer);
        tvTitle.setText(getString(R.string.form_8)+" "+getString(R.string.preview));
        TextView tvState = popupView.findViewById(R.id.tvState);
        TextView tvDistrict = popupView.findViewById(R.id.tvDistrict);
        TextView tvAcName = popupView.findViewById(R.id.tvACName);
        TextView tvNameOfApplicant = popupView.findViewById(R.id.tvNameOfApplicant);
        TextView tvNameOfApplicantInRegional = popupView.findViewById(R.id.tvNameOfApplicantInRegional);
        TextView tvSurnameOfApplicant = popupView.findViewById(R.id.tvSurnameOfApplicant);
        TextView tvSurnameOfApplicantInRegional = popupView.findViewById(R.id.tvSurnameOfApplicantInRegional);

        TextView tvPartNoElectoralRoll = popupView.findViewById(R.id.tvPartNoElectoralRoll);
        TextView tvSerialNoElectoralRoll = popupView.findViewById(R.id.tvSerialNoElectoralRoll);
        TextView tvEmailId = popupView.findViewById(R.id.tvEmailId);
        TextView tvMobileNumber = popupView.findViewById(R.id.tvMobileNumber);
        TextView tvEpicNo = popupView.findViewById(R.id.tvEpicNo);
        LinearLayout llNameCorrected = popupView.findViewById(R.id.llNameCorrected);
        LinearLayout llAge = popupView.findViewById(R.id.llAge);
        LinearLayout llDob = popupView.findViewById(R.id.llDOB);
        LinearLayout llAddress = popupView.findViewById(R.id.llAddress);
        LinearLayout llEpic = popupView.findViewById(R.id.llEPIC);
        LinearLayout llRelative = popupView.findViewById(R.id.llRelative);
        LinearLayout llTypeOfRelation = popupView.findViewById(R.id.llTypeOfRelation);
        LinearLayout llGender = popupView.findViewById(R.id.llGender);
        LinearLayout llPhotograph = popupView.findViewById(R.id.llPhotograph);
        LinearLayout llAgeProof = popupView.findViewById(R.id.llAgeProof);
        LinearLayout llAddressProof = popupView.findViewById(R.id.llAddressProof);
        LinearLayout llNameProof = popupView.findViewById(R.id.llNameProof);

        TextView tvNameOfApplicantCorrected = popupView.findViewById(R.id.tvNameOfApplicantCorrected);
        TextView tvNameOfApplicantInRegionalCorrected = popupView.findViewById(R.id.tvNameOfApplicantInRegionalCorrected);
        TextView tvSurnameOfApplicantCorrected = popupView.findViewById(R.id.tvSurnameOfApplicantCorrected);
        TextView tvSurnameOfApplicantInRegionalCorrected = popupView.findViewById(R.id.tvSurnameOfApplicantInRegionalCorrected);
        TextView tvHouseNo = popupView.findViewById(R.id.tvHouseNo);
        TextView tvHouseNoInRegional = popupView.findViewById(R.id.tvHouseNoInRegional);
        TextView tvStreetAreaLocality = popupView.findViewById(R.id.tvStreetAreaLocality);
        TextView tvStreetAreaLocalityInRegional = popupView.findViewById(R.id.tvStreetAreaLocalityInRegional);
        TextView tvTownVillage = popupView.findViewById(R.id.tvTownVillage);
        TextView tvTownVillageInRegional = popupView.findViewById(R.id.tvTownVillageInRegional);
        TextView tvPostOffice = popupView.findViewById(R.id.tvPostOffice);
        TextView tvPostOfficeInRegional = popupView.findViewById(R.id.tvPostOfficeInRegional);
        TextView tvPincode = popupView.findViewById(R.id.tvPincode);
        TextView tvDistrictCorrect = popupView.findViewById(R.id.tvDistrictCorrect);
        TextView tvAge = popupView.findViewById(R.id.tvAge);
        TextView tvDob = popupView.findViewById(R.id.tvDOB);
        TextView tvEpicNoCorrected = popupView.findViewById(R.id.tvEpicNoCorrected);
        TextView tvNameOfRelativeOfApplicant = popupView.findViewById(R.id.tvNameOfRelativeOfApplicant);
        TextView tvNameOfRelativeOfApplicantInRegional = popupView.findViewById(R.id.tvNameOfRelativeOfApplicantInRegional);
        TextView tvLastNameOfRelativeOfApplicant = popupView.findViewById(R.id.tvLastNameOfRelativeOfApplicant);
        TextView tvLastNameOfRelativeOfApplicantInRegional = popupView.findViewById(R.id.tvLastNameOfRelativeOfApplicantInRegional);
        TextView tvTypeOfRelation = popupView.findViewById(R.id.tvTypeOfRelation);
        TextView tvGenderCorrected = popupView.findViewById(R.id.tvGenderCorrected);
        ImageView ivPhotograph = popupView.findViewById(R.id.ivPhotograph);
        ImageView ivAddressProof = popupView.findViewById(R.id.ivAddressProof);
        TextView tvAddressProofType = popupView.findViewById(R.id.tvAddressProofType);
        ImageView ivNameProof = popupView.findViewById(R.id.ivNameProof);
        ImageView ivAgeProof = popupView.findViewById(R.id.ivAgeProof);
        TextView tvAgeProofType = popupView.findViewById(R.id.tvAgeProofType);

        TextView tvPlace = popupView.findViewById(R.id.tvPlace);
        TextView tvDate = popupView.findViewById(R.id.tvDate);
        // The connection check receives the activity both as context and as CountdownListener.
        // When offline, the popup is dismissed at once, though the rest of the method still fills
        // its views.
        if (AppUtils.isNetworkAvailable(context())) {
            ConnectionHelper.checkConnection(this,this);
        } else {
            showToast(""+getString(R.string.check_network));
            previewPopup.dismiss();
        }
        tvState.setText(""+stateList.toString());
        tvDistrict.setText(""+cdacDistrict.getText());
        if(cdacAssembly != null && cdacAssembly.toString() != null) {
            tvAcName.setText(""+cdacAssembly.toString());
        }
        tvNameOfApplicant.setText(""+relativeNameEn);
        tvNameOfApplicantInRegional.setText(""+ relativeNameRegional);
        tvSurnameOfApplicant.setText(""+lastNameEn);
        tvSurnameOfApplicantInRegional.setText(""+ lastNameRegional);
        tvPartNoElectoralRoll.setText(""+partNo);
        tvSerialNoElectoralRoll.setText(""+serialNoInPart);
        tvEmailId.setText(""+emailId);
        tvMobileNumber.setText(""+mobileNo);
        // The EPIC row is hidden only when the stored number is null or empty.
        if(epicNo == null || epicNo.isEmpty()) {
            popupView.findViewById(R.id.llEpicNo).setVisibility(View.GONE);
        } else {
            tvEpicNo.setText(""+epicNo);
        }
        // The name-proof row is shared with the relative-name section. It is hidden only when
        // neither name box is ticked, and the relative block below may show it again.
        if (includeScreen1.checkBoxName.isChecked()) {
            llNameCorrected.setVisibility(View.VISIBLE);
            tvNameOfApplicantCorrected.setText(""+includeScreen2.edtName.getText());
            tvNameOfApplicantInRegionalCorrected.setText("" + includeScreen2.edtNameInRegional.getText());
            tvSurnameOfApplicantCorrected.setText("" + includeScreen2.edtSurname.getText());
            tvSurnameOfApplicantInRegionalCorrected.setText("" + includeScreen2.edtSurnameInRegional.getText());
            llNameProof.setVisibility(View.VISIBLE);
            ivNameProof.setImageBitmap(ImageUtils.decodeSampledBitmap(AppUtils.decodeBase64(includeScreen2.nameProofPath), 100, 100));
        } else {
            llNameCorrected.setVisibility(View.GONE);
            if (!includeScreen1.checkBoxNameOfRelative.isChecked()) {
                llNameProof.setVisibility(View.GONE);
            }
        }
        if (includeScreen1.checkBoxEpic.isChecked()) {
            llEpic.setVisibility(View.VISIBLE);
            tvEpicNoCorrected.setText("" + includeScreen2.edtEpicNo.getText());
        } else {
            llEpic.setVisibility(View.GONE);
        }
        if (includeScreen1.checkBoxNameOfRelative.isChecked()) {
            llRelative.setVisibility(View.VISIBLE);
            llNameProof.setVisibility(View.VISIBLE);
            tvNameOfRelativeOfApplicant.setText("" + includeScreen2.edtFatherMotherHusbandName.getText());
            tvNameOfRelativeOfApplicantInRegional.setText("" + includeScreen2.edtFatherMotherHusbandNameInRegional.getText());
            tvLastNameOfRelativeOfApplicant.setText("" + includeScreen2.edtFatherMotherHusbandLastName.getText());
            tvLastNameOfRelativeOfApplicantInRegional.setText("" + includeScreen2.edtFatherMotherHusbandLastNameInRegional.getText());
            ivNameProof.setImageBitmap(ImageUtils.decodeSampledBitmap(AppUtils.decodeBase64(includeScreen2.nameProofPath), 100, 100));
        } else {
            llRelative.setVisibility(View.GONE);
            if (!includeScreen1.checkBoxName.isChecked()) {
                llNameProof.setVisibility(View.GONE);
            }
        }
        if (includeScreen1.checkBoxTypeOfRelation.isChecked()) {
            llTypeOfRelation.setVisibility(View.VISIBLE);
            tvTypeOfRelation.setText(""+includeScreen2.spinnerRelationType.getSelectedItem().toString());
        } else {
            llTypeOfRelation.setVisibility(View.GONE);
        }
        if (includeScreen1.checkBoxGender.isChecked()) {
            llGender.setVisibility(View.VISIBLE);
            String gender = "";
            if (includeScreen2.radioButtonMale.isChecked()) {
                gender = "Male";
            } else if (includeScreen2.radioButtonFemale.isChecked()) {
                gender = "Female";
            } else if (includeScreen2.radioButtonOther.isChecked()) {
                gender = "Other";
            }
            tvGenderCorrected.setText("" + gender);
        } else {
            llGender.setVisibility(View.GONE);
        }
        if (includeScreen1.checkBoxMyPhotograph.isChecked()) {
            llPhotograph.setVisibility(View.VISIBLE);
            ivPhotograph.setImageBitmap(ImageUtils.decodeSampledBitmap(AppUtils.decodeBase64(includeScreen2.photoPath), 100, 100));
        } else {
            llPhotograph.setVisibility(View.GONE);
        }
        if (includeScreen1.checkBoxAddress.isChecked()) {
            llAddress.setVisibility(View.VISIBLE);
            llAddressProof.setVisibility(View.VISIBLE);
            tvHouseNo.setText("" + includeScreen2.edtHouseNo.getText());
            tvHouseNoInRegional.setText("" + includeScreen2.edtHouseNoInRegional.getText());
            tvStreetAreaLocality.setText("" + includeScreen2.edtStreetAreaLocality.getText());
            tvStreetAreaLocalityInRegional.setText("" + includeScreen2.edtStreetAreaLocalityInRegional.getText());
            tvTownVillage.setText("" + includeScreen2.edtTownVillage.getText());
            tvTownVillageInRegional.setText("" + includeScreen2.edtTownVillageInRegional.getText());
            tvPostOffice.setText("" + includeScreen2.edtPostOffice.getText());
            tvPostOfficeInRegional.setText("" + includeScreen2.edtPostOfficeInRegional.getText());
            tvPincode.setText("" + includeScreen2.edtPincode.getText());
            tvDistrictCorrect.setText("" + includeScreen2.spinnerDistrict.getSelectedItem().toString());
            ivAddressProof.setImageBitmap(ImageUtils.decodeSampledBitmap(AppUtils.decodeBase64(includeScreen2.addressProofPath), 100, 100));
            tvAddressProofType.setText("" + includeScreen2.spinnerAddressDocument.getSelectedItem().toString());
        } else {
                llAddress.setVisibility(View.GONE);
                llAddressProof.setVisibility(View.GONE);
        }
        // DOB and age both use the age-proof row and agePath; their checkboxes disable each other,
        // so at most one of these two blocks fills it.
        if (includeScreen1.checkBoxDOB.isChecked()) {
            llDob.setVisibility(View.VISIBLE);
            llAgeProof.setVisibility(View.VISIBLE);
            tvDob.setText("" + includeScreen2.edtDOB.getText());
            ivAgeProof.setImageBitmap(ImageUtils.decodeSampledBitmap(AppUtils.decodeBase64(includeScreen2.agePath), 100, 100));
            tvAgeProofType.setText("" + includeScreen2.spinnerAgeDocument.getSelectedItem().toString());
        } else {
            llDob.setVisibility(View.GONE);
        }
        if (includeScreen1.checkBoxAge.isChecked()) {
            llAge.setVisibility(View.VISIBLE);
            llAgeProof.setVisibility(View.VISIBLE);
            tvAge.setText("" + includeScreen2.edtAge.getText());
            ivAgeProof.setImageBitmap(ImageUtils.decodeSampledBitmap(AppUtils.decodeBase64(includeScreen2.agePath), 100, 100));
            tvAgeProofType.setText("" + includeScreen2.spinnerAgeDocument.getSelectedItem().toString());
        } else {
            llAge.setVisibility(View.GONE);
        }

        tvPlace.setText(""+includeScreen3.edtPlace.getText().toString());
        tvDate.setText(""+includeScreen3.edtDate.getText().toString());

        // Dismissal comes first, so the popup closes even when there is no network. The timer is
        // cancelled after the submit attempt either way.
        tvDone.setOnClickListener(v -> {
            previewPopup.dismiss();
            if (AppUtils.isNetworkAvailable(context())) {
                submitForm();
            } else {
                showToast(""+getString(R.string.check_network));
            }
          cancelTimerCallbacks();
        });

        ivClose.setOnClickListener(v -> {
            previewPopup.dismiss();
            cancelTimerCallbacks();
        });

    }

    /**
     * Shows the timer text and starts a new CountdownTimer on the shared handler. Its
     * timeRemaining is set to 300000L after construction, and the first run is posted 100 ms
     * later.
     */
    @Override
    public void onTimerStart() {
        if (timerView != null) {
            timerView.setVisibility(View.VISIBLE);
        }
        if (handler != null) {
            sessionTimer = new CountdownTimer(handler, 100000L, context());
            sessionTimer.setListener(VoterForm8ActivityNew.this);
            handler.removeCallbacks(sessionTimer);
            sessionTimer.timeRemaining = 300000L;
            handler.postDelayed(sessionTimer, 100);
        }
    }

    /**
     * Passing null removes every runnable and message on the handler, the timer's included.
     */
    public void cancelTimerCallbacks() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * When the countdown ends, the preview closes without submitting, and the pending callbacks
     * are dropped.
     */
    @Override
    public void onTimerFinish() {
        if (previewPopup != null) {
            previewPopup.dismiss();
        }
        cancelTimerCallbacks();
    }

    /**
     * Shows the time text exactly as the timer formats it.
     */
    @Override
    public void onTimerTick(String time) {
        if (timerView != null) {
            timerView.setText("" + time);

        }
    }

    /**
     * Shows the outcome of a submission in a full-width, wrap-height, centred dialog (-1, -2 and
     * 17 are MATCH_PARENT, WRAP_CONTENT and Gravity.CENTER). A success dialog is green and cannot
     * be cancelled; a failure dialog is red and can be. Its button closes the dialog and finishes
     * the given activity, and opens MapActivity when self details are saved.
     */
    public void showResultDialog(Context context, boolean success, Drawable icon, String title, String message, String buttonText) {
        if(context != null) {
            // Returns without showing anything when the owning activity is already finishing, so
            // no dialog is attached to a closing window.
            if (((BaseActivity)context).isFinishing()) {
                return;
            }
            Dialog dialog = new Dialog(context, R.style.customDialog);
            dialog.setContentView(R.layout.dialog_complaint_result);
            Window window = dialog.getWindow();
            window.setLayout(-1, -2);
            window.setGravity(17);
            if (success) {
                dialog.setCancelable(false);
            } else {
                dialog.setCancelable(true);
            }
            dialog.setTitle(null);
            LinearLayout llHeader = (LinearLayout) dialog.findViewById(R.id.ll_header);
            ImageView ivFace = (ImageView) dialog.findViewById(R.id.iv_face);
            TextView tvHeader = (TextView) dialog.findViewById(R.id.tv_header);
            TextView tvMessage = (TextView) dialog.findViewById(R.id.tv_message);
            TextView tvButton = (TextView) dialog.findViewById(R.id.tv_button);
            if (success) {
                llHeader.setBackgroundColor(context.getResources().getColor(R.color.dialog_green));
                tvButton.setBackgroundResource(R.drawable.round_green);
            } else {
                llHeader.setBackgroundColor(context.getResources().getColor(R.color.dialog_red));
                tvButton.setBackgroundResource(R.drawable.round_red);
            }
            ivFace.setImageDrawable(icon);
            tvHeader.setText(title);
            tvMessage.setText(message);
            tvButton.setText(buttonText);
            tvButton.setOnClickListener(v -> {
                dialog.dismiss();
                ((BaseActivity) context).finish();
                // With saved self details, the map screen gets the stored EPIC number and name as
                // extras and replaces this activity.
                if (ElectionPrefs.hasSelfDetails(VoterForm8ActivityNew.this)) {
                    Bundle extras = new Bundle();
                    String epic = ElectionPrefs.getEpicNumber(VoterForm8ActivityNew.this);
                    extras.putString("epicNo", epic);
                    extras.putString("selfName", ElectionPrefs.getSelfName(VoterForm8ActivityNew.this));
                    gotoActivityWithFinish(MapActivity.class, extras);
                }
            });
            dialog.show();
        }
    }

    /**
     * Opens the date picker at today. With the flag set, the latest selectable date becomes 1
     * January of the year eighteen years back: in year Y the cap is 1 January of Y−18. Replacing
     * calendar here means dateSetListener writes into this fresh instance.
     */
    private void showDobPicker(boolean mustBeAbove18Year) {
        calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new TitledDatePickerDialog(context(), dateSetListener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (mustBeAbove18Year) {
            DateTime eighteenYearsAgo = new DateTime().minusYears(18);
            int eighteenYearsAgoYear = eighteenYearsAgo.getYear();
            calendar.set(Calendar.YEAR,eighteenYearsAgoYear);
            calendar.set(Calendar.DAY_OF_YEAR,1);

            datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        } else {
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        }
        datePickerDialog.show();
    }

    /**
     * Fills a full-screen popup with the heading and one read-only row per entry, with the
     * download icon hidden. An empty list shows only the heading; the close icon dismisses it.
     */
    private void showDocumentList(ArrayList<String> title, String heading) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View popupView = layoutInflater.inflate(R.layout.popup_dialog_download_multiple_files, null);
        documentListPopup = new PopupWindow(context());
        documentListPopup.setContentView(popupView);
        documentListPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        documentListPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        documentListPopup.setFocusable(true);
        Drawable background = new ColorDrawable(getResources().getColor(R.color.transparent_white));
        documentListPopup.setBackgroundDrawable(background);
        documentListPopup.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        LinearLayout llContentMain = popupView.findViewById(R.id.llContentMain);
        ImageView ivClose = popupView.findViewById(R.id.ivClose);
        TextView tvTitle = popupView.findViewById(R.id.tvTitle);
        tvTitle.setText(""+heading);
        if (title.size()>0) {
            for (int i = 0; i < title.size(); i++) {
                View view = layoutInflater.inflate(R.layout.past_election_dialog, null, false);
                TextView fileName = (TextView) view.findViewById(R.id.tvFileName);
                ImageView ivDownload = (ImageView) view.findViewById(R.id.ivDownload);
                ivDownload.setVisibility(View.GONE);
                fileName.setText(""+title.get(i).toString());
                llContentMain.addView(view);
            }
        }

        ivClose.setOnClickListener(v -> {
            documentListPopup.dismiss();
        });

    }

    /**
     * The cropped image comes back in onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void startCrop(Uri imageUri) {
        CropImage.activity(imageUri).start(VoterForm8ActivityNew.this);
    }

    /**
     * Copies the cropped file through ImageCache and reads its bytes. It stores them as base64 in
     * whichever proof field selectedProofView points to, matched by reference. On IOException that
     * field keeps its previous value. The cropped file is deleted afterwards in every case.
     */
    private void saveProofFile(String path, File file)
    {
        if (includeScreen2.selectedProofView==includeScreen2.tvPhotographFilePath)
        {
            try {
                File actualImage = new ImageCache(VoterForm8ActivityNew.this).store(file);
                includeScreen2.photoPath = AppUtils.encodeBase64(AppUtils.readFileBytes(actualImage,includeScreen2.selectedProofView));
            } catch (IOException e) {
                e.printStackTrace();
            }

        }else if (includeScreen2.selectedProofView==includeScreen2.tvAddressProofFilePath) {
            try {
                File actualImage = new ImageCache(VoterForm8ActivityNew.this).store(file);
                includeScreen2.addressProofPath = AppUtils.encodeBase64(AppUtils.readFileBytes(actualImage,includeScreen2.selectedProofView));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else if (includeScreen2.selectedProofView==includeScreen2.tvAgeProofFilePath) {
            try {
                File actualImage = new ImageCache(VoterForm8ActivityNew.this).store(file);
                includeScreen2.agePath =AppUtils.encodeBase64(AppUtils.readFileBytes(actualImage,includeScreen2.selectedProofView));
            } catch (IOException e) {
                e.printStackTrace();
            }

        }else if (includeScreen2.selectedProofView==includeScreen2.tvNameProofFilePath) {
            try {
                File actualImage = new ImageCache(VoterForm8ActivityNew.this).store(file);
                includeScreen2.nameProofPath = AppUtils.encodeBase64(AppUtils.readFileBytes(actualImage,includeScreen2.selectedProofView));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (file != null && file.exists())
        {
            file.delete();
        }

    }
}
