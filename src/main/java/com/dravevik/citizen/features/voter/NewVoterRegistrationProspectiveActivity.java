/*
 * Runs a six-screen voter registration wizard inside a ViewFlipper. Each screen's views are bound
 * by ButterKnife to a static holder class that also validates that screen. The Next button
 * validates the visible screen, flips forward and updates the progress markers, until its label
 * turns to Done; a last validation then opens a read-only preview popup with a countdown. English
 * name and address fields are transliterated into paired regional fields, and proof images are
 * picked, cropped, compressed and kept as base64 text. The preview's Done button posts everything
 * as JSON through Retrofit, while fields such as stateCode, pendingDateFieldId, progressIndex,
 * isShifting and applicantAge carry state between steps.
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
import android.view.WindowManager;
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
import app.imagecache.ImageCache;
import com.dravevik.citizen.utility.ImageUtils;
import app.core.PermissionUtils;
import app.core.PrefsHelper;
import com.dravevik.citizen.utility.timer.CountdownTimer;
import app.widgets.TitledDatePickerDialog;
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
import org.joda.time.Years;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * The activity acts as the CountdownListener for the preview countdown: onTimerStart, onTimerTick
 * and onTimerFinish drive the timer text inside the preview popup and close it when time runs out.
 * Click and focus handlers reach screen inputs only through the includeScreen holders, which
 * onCreate binds to the matching screen roots before any listener is attached.
 */
public class NewVoterRegistrationProspectiveActivity extends BaseActivity implements CountdownListener {
    /**
     * The on-screen back arrow is routed through the shared click handler to onBackPressed, so it
     * steps back through the wizard exactly like the system back key.
     */
    @BindView(R.id.ivBackward)
    ImageView ivBackward;

    /**
     * ButterKnife routes clicks from every id listed in this annotation into one method, which
     * then switches on the view id. Adding a new clickable view needs its id both in this list and
     * as a case below. The cases fall into groups: proof-document help lists, navigation, copying
     * the current address, opening a date picker, choosing which proof slot a picked image fills,
     * and the age form download.
     */
    @OnClick({R.id.tvResidenceDocument, R.id.tvAgeDocument, R.id.ivBackward, R.id.tvNext,
            R.id.checkBoxSameAsAbove, R.id.edtResidingAtTheAddress, R.id.edtResidingAtTheAddressPermanent, R.id.edtDOB,
            R.id.photographProofView, R.id.addressProofView, R.id.ageView, R.id.ageDeclarationView, R.id.tvAgeDeclarationDocument})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tvResidenceDocument:
                // The residence-proof list is rebuilt on every click and only displayed, never
                // downloaded: showDownloadList renders each entry as a text row with its download
                // icon hidden, under the title taken from list_of_residence_proof. Changing the
                // wording means editing these literals, since they are not string resources and
                // are not translated.
                ArrayList<String> residanceProof = new ArrayList<>();
                residanceProof.add("Bank / Kisan / Post Office current Pass Book ; or");
                residanceProof.add("Ration Card ; or");
                residanceProof.add("Passport ; or");
                residanceProof.add("Driving License ; or");
                residanceProof.add("Income Tax Assessment Order ; or");
                residanceProof.add("Latest rent agreement ; or");
                residanceProof.add("Latest Water / Telephone / Electricity / Gas Connection Bill for that address, either in the name of the applicant or that of his / her immediate relation like parents etc. ; or");
                residanceProof.add("Any post / letter / mail delivered through Indian Postal Department in the applicant\u2019s name at the address of ordinary residence.");
                showDownloadList(residanceProof, "" + getString(R.string.list_of_residence_proof));
                break;
            case R.id.tvAgeDocument:
                // Same display-only flow as the residence list, with the age-proof entries and the
                // list_of_age_proof_document title; the entries are shown in insertion order.
                ArrayList<String> ageProof = new ArrayList<>();
                ageProof.add("Birth certificate issued by a Municipal Authorities or district office of the Registrar of Births & Deaths or Baptism certificate ; or");
                ageProof.add("Birth certificate from the school (Govt. / Recognized) last attended by the applicant or any other recognized educational institution ; or");
                ageProof.add("If a person in class 10 or more pass, he should give a copy of the marksheet of class 10, if it contains date of birth as a proof of date of birth ; or");
                ageProof.add("Marksheet of class 8 if it contains date of birth ; or");
                ageProof.add("Marksheet of class 5 if it contains date of birth ; or");
                ageProof.add("Indian Passport ; or");
                ageProof.add("PAN card ; or");
                ageProof.add("Driving License ; or");
                ageProof.add("Aadhar letter issued by UIDAI");
                showDownloadList(ageProof, "" + getString(R.string.list_of_age_proof_document));
                break;
            case R.id.ivBackward:
                onBackPressed();
                break;
            case R.id.tvNext:
                // The same button acts as both Next and Done. The branch is chosen by comparing
                // its current label with R.string.done, which goToNextStep sets once progressIndex
                // reaches the flipper's child count. A label that differed from that resource
                // would send every click into the Next branch.
                if (tvNext.getText().toString().equalsIgnoreCase(getResources().getString(R.string.done))) {
                    // Submitting needs the network, so connectivity is checked before the last
                    // screen is even validated; offline users get the shared network error dialog
                    // and stay where they are.
                    if (AppUtils.isNetworkAvailable(context())) {
                        // Done only acts while the last screen is showing.
                        // validatePlaceAndDeclaration must pass before showPreview builds the
                        // summary popup, and the actual submit button lives in that popup, not
                        // here.
                        if (viewFlipper.getCurrentView() == screenLayout5) {
                            if (includeScreen5.validatePlaceAndDeclaration()) {
                                showPreview();
                            }
                        }
                    } else {
                        AppUtils.showNetworkErrorDialog(context());
                    }
                } else {
                    // Steps are identified by comparing the flipper's current child with the bound
                    // screen roots rather than by index. Each step advances only when its holder's
                    // validate method returns true; on failure the error set by that method stays
                    // visible.
                    if (viewFlipper.getCurrentView() == screenLayout0) {
                        if (includeScreen0.validateState()) {
                            if (AppUtils.isNetworkAvailable(context())) {
                                // Only the first step needs the network. fetchRevisionYear
                                // enqueues an asynchronous request for the chosen state and
                                // returns at once, so the flip below happens before its
                                // RevisionYearCallback runs. Offline, a toast is shown and the
                                // user stays on the state screen.
                                fetchRevisionYear();
                                // showNext must come before goToNextStep, because goToNextStep
                                // reads getDisplayedChild to choose which marker to darken. Moving
                                // on from child 0, the flipper shows child 1 and goToNextStep
                                // darkens tvProgress1 and view_1. In the other order it would
                                // darken nothing and still raise progressIndex.
                                viewFlipper.showNext();
                                goToNextStep();
                            } else {
                                showToast(getString(R.string.check_network));
                            }
                        }
                    } else if (viewFlipper.getCurrentView() == screenLayout1) {
                        if (includeScreen1.validatePersonalDetails()) {
                            viewFlipper.showNext();
                            goToNextStep();
                        }
                    } else if (viewFlipper.getCurrentView() == screenLayout2) {
                        // Both address blocks must pass, current first, so errors on the current
                        // address are reported before any on the permanent one.
                        if (includeScreen2.validateCurrentAddress()) {
                            if (includeScreen2.validatePermanentAddress()) {
                                viewFlipper.showNext();
                                goToNextStep();
                            }
                        }
                    } else if (viewFlipper.getCurrentView() == screenLayout3) {
                        if (includeScreen3.validateRelative()) {
                            viewFlipper.showNext();
                            goToNextStep();
                        }
                    } else if (viewFlipper.getCurrentView() == screenLayout4) {
                        if (includeScreen4.validateProofs()) {
                            viewFlipper.showNext();
                            goToNextStep();
                        }
                    }
                }
                break;
            // These cases write into a regional field from its English counterpart, using the
            // language code for stateCode, the same call the focus handler makes. An IOException
            // is only printed and no message reaches the user.
            case R.id.edtLastNameOfRelativeOfApplicantInRegional:
                try {
                    TransliterationHelper.transliterate(includeScreen3.edtLastNameOfRelativeOfApplicant.getText().toString().trim(), includeScreen3.edtLastNameOfRelativeOfApplicantInRegional, TransliterationHelper.getLanguageCode(stateCode));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.edtNameOfApplicantInRegional:
                try {
                    TransliterationHelper.transliterate(includeScreen1.edtNameOfApplicant.getText().toString().trim(), includeScreen1.edtNameOfApplicantInRegional, TransliterationHelper.getLanguageCode(stateCode));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.edtNameOfRelativeOfApplicantInRegional:
                try {
                    TransliterationHelper.transliterate(includeScreen3.edtNameOfRelativeOfApplicant.getText().toString().trim(), includeScreen3.edtNameOfRelativeOfApplicantInRegional, TransliterationHelper.getLanguageCode(stateCode));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.edtSurnameOfApplicantInRegional:
                try {
                    TransliterationHelper.transliterate(includeScreen1.edtSurnameOfApplicant.getText().toString().trim(), includeScreen1.edtSurnameOfApplicantInRegional, TransliterationHelper.getLanguageCode(stateCode));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.edtHouseNoInRegional:
                try {
                    TransliterationHelper.transliterate(includeScreen2.edtHouseNo.getText().toString().trim(), includeScreen2.edtHouseNoInRegional, TransliterationHelper.getLanguageCode(stateCode));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.edtHouseNoPermanentInRegional:
                try {
                    TransliterationHelper.transliterate(includeScreen2.edtHouseNoPermanent.getText().toString().trim(), includeScreen2.edtHouseNoPermanentInRegional, TransliterationHelper.getLanguageCode(stateCode));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.edtStreetAreaLocalityInRegional:
                try {
                    TransliterationHelper.transliterate(includeScreen2.edtStreetAreaLocality.getText().toString().trim(), includeScreen2.edtStreetAreaLocalityInRegional, TransliterationHelper.getLanguageCode(stateCode));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.edtStreetAreaLocalityPermanentInRegional:
                try {
                    TransliterationHelper.transliterate(includeScreen2.edtStreetAreaLocalityPermanent.getText().toString().trim(), includeScreen2.edtStreetAreaLocalityPermanentInRegional, TransliterationHelper.getLanguageCode(stateCode));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.edtTownVillagePermanentInRegional:
                try {
                    TransliterationHelper.transliterate(includeScreen2.edtTownVillagePermanent.getText().toString().trim(), includeScreen2.edtTownVillagePermanentInRegional, TransliterationHelper.getLanguageCode(stateCode));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.edtTownVillageInRegional:
                try {
                    TransliterationHelper.transliterate(includeScreen2.edtTownVillage.getText().toString().trim(), includeScreen2.edtTownVillageInRegional, TransliterationHelper.getLanguageCode(stateCode));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.edtPostOfficeInRegional:
                try {
                    TransliterationHelper.transliterate(includeScreen2.edtPostOffice.getText().toString().trim(), includeScreen2.edtPostOfficeInRegional, TransliterationHelper.getLanguageCode(stateCode));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.edtPostOfficePermanentInRegional:
                try {
                    TransliterationHelper.transliterate(includeScreen2.edtPostOfficePermanent.getText().toString().trim(), includeScreen2.edtPostOfficePermanentInRegional, TransliterationHelper.getLanguageCode(stateCode));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.checkBoxSameAsAbove:
                // The permanent address is copied only when the current address validates;
                // otherwise the checkbox is unticked again, so a tick cannot remain over an
                // incomplete current address. A CheckBox has already toggled when its click
                // listener runs, so isChecked is the new state. Ticking copies the address and
                // locks the permanent fields; unticking copies again but leaves them editable.
                if(includeScreen2.validateCurrentAddress()){
                    if (includeScreen2.checkBoxSameAsAbove.isChecked() == true) {
                        includeScreen2.copyAddressToPermanent(false);
                    } else {
                        includeScreen2.copyAddressToPermanent(true);
                    }
                }else{
                    includeScreen2.checkBoxSameAsAbove.setChecked(false);
                }
                break;
            case R.id.edtResidingAtTheAddress:
                // pendingDateFieldId tells the shared dateSetListener, through updateDateField,
                // which text field receives the chosen date. Passing false lets a residence date
                // be any day up to today.
                pendingDateFieldId = R.id.edtResidingAtTheAddress;
                showDatePicker(false);
                break;
            case R.id.edtResidingAtTheAddressPermanent:
                pendingDateFieldId = R.id.edtResidingAtTheAddressPermanent;
                showDatePicker(false);
                break;
            case R.id.edtDOB:
                pendingDateFieldId = R.id.edtDOB;
                // Passing true limits the picker to the birth-year window built in showDatePicker.
                // After a pick, updateDateField also recomputes applicantAge and shows or hides
                // the age declaration section.
                showDatePicker(true);
                break;
            case R.id.photographProofView:
                // selectedPathView is how the pick-and-crop round trip remembers its target.
                // onActivityResult shows the file name in it, and saveSelectedFile compares it by
                // identity with the four path labels to decide which base64 field receives the
                // image. It must be set before onSelectImageClick starts the chooser.
                isPhotographTarget = true;
                includeScreen4.selectedPathView = includeScreen4.tvPhotographFilePath;
                onSelectImageClick(view);
                break;
            case R.id.addressProofView:
                isPhotographTarget = false;
                includeScreen4.selectedPathView = includeScreen4.tvAddressProofFilePath;
                onSelectImageClick(view);
                break;
            case R.id.ageView:
                isPhotographTarget = false;
                includeScreen4.selectedPathView = includeScreen4.tvAgeProofFilePath;
                onSelectImageClick(view);
                break;
            case R.id.ageDeclarationView:
                isPhotographTarget = false;
                includeScreen4.selectedPathView = includeScreen4.tvAgeDeclarationProofFilePath;
                onSelectImageClick(view);
                break;
            case R.id.tvAgeDeclarationDocument:
                // The age declaration form is downloaded only when storage permission is held.
                // Without it, the permission is requested and agePendingDownload is set, so that
                // the grant branch for request code 101 in onRequestPermissionsResult can start
                // the download afterwards.
                if (PermissionUtils.hasStoragePermissions(context())) {
                    downloadAgeDeclarationForm();
                } else {
                    agePendingDownload = true;
                    PermissionUtils.requestStoragePermissions(NewVoterRegistrationProspectiveActivity.this);
                }
                break;
        }
    }

    /**
     * The download is handed to DownloadService as a started service. The downloadUrl and fileName
     * extra keys are the contract with that service and must match what it reads. Each tap starts
     * the service again with the same file name.
     */
    private void downloadAgeDeclarationForm() {
        Intent intent = new Intent(context(), DownloadService.class);
        intent.putExtra("downloadUrl", "https://dravevik.gov.in/img/Age_Declaration_Form_english.pdf");
        intent.putExtra("fileName", "Age_Declaration_Form_english.pdf");
        startService(intent);
    }

    /**
     * Each listed English name or address field triggers this handler both when focus enters it
     * and when focus leaves it. Only loss of focus does any work: the trimmed English text is
     * passed to TransliterationHelper together with the paired regional field and the language
     * code for stateCode. The validators later require those regional fields to be filled.
     */
    @OnFocusChange({R.id.edtNameOfApplicant, R.id.edtSurnameOfApplicant, R.id.edtHouseNo, R.id.edtStreetAreaLocality, R.id.edtTownVillage,
            R.id.edtPostOffice, R.id.edtPostOfficePermanent, R.id.edtHouseNoPermanent, R.id.edtStreetAreaLocalityPermanent, R.id.edtTownVillagePermanent,
            R.id.edtNameOfRelativeOfApplicant, R.id.edtLastNameOfRelativeOfApplicant
    })
    public void OnFocusChange(View view, boolean hasFocus) {

        switch (view.getId()) {
            case R.id.edtSurnameOfApplicant:
                // Acting only when focus leaves runs one transliteration per visit to the field
                // rather than one per keystroke. An IOException is printed and the user is not
                // told.
                if (!hasFocus) {
                    try {
                        TransliterationHelper.transliterate(includeScreen1.edtSurnameOfApplicant.getText().toString().trim(), includeScreen1.edtSurnameOfApplicantInRegional, TransliterationHelper.getLanguageCode(stateCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtNameOfApplicant:
                if (!hasFocus) {
                    try {
                        TransliterationHelper.transliterate(includeScreen1.edtNameOfApplicant.getText().toString().trim(), includeScreen1.edtNameOfApplicantInRegional, TransliterationHelper.getLanguageCode(stateCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtHouseNo:
                if (!hasFocus) {
                    try {
                        TransliterationHelper.transliterate(includeScreen2.edtHouseNo.getText().toString().trim(), includeScreen2.edtHouseNoInRegional, TransliterationHelper.getLanguageCode(stateCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtStreetAreaLocality:
                if (!hasFocus) {
                    try {
                        TransliterationHelper.transliterate(includeScreen2.edtStreetAreaLocality.getText().toString().trim(), includeScreen2.edtStreetAreaLocalityInRegional, TransliterationHelper.getLanguageCode(stateCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtTownVillage:
                if (!hasFocus) {
                    try {
                        TransliterationHelper.transliterate(includeScreen2.edtTownVillage.getText().toString().trim(), includeScreen2.edtTownVillageInRegional, TransliterationHelper.getLanguageCode(stateCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtPostOffice:
                if (!hasFocus) {
                    try {
                        TransliterationHelper.transliterate(includeScreen2.edtPostOffice.getText().toString().trim(), includeScreen2.edtPostOfficeInRegional, TransliterationHelper.getLanguageCode(stateCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtPostOfficePermanent:
                if (!hasFocus) {
                    try {
                        TransliterationHelper.transliterate(includeScreen2.edtPostOfficePermanent.getText().toString().trim(), includeScreen2.edtPostOfficePermanentInRegional, TransliterationHelper.getLanguageCode(stateCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtHouseNoPermanent:
                if (!hasFocus) {
                    try {
                        TransliterationHelper.transliterate(includeScreen2.edtHouseNoPermanent.getText().toString().trim(), includeScreen2.edtHouseNoPermanentInRegional, TransliterationHelper.getLanguageCode(stateCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtStreetAreaLocalityPermanent:
                if (!hasFocus) {
                    try {
                        TransliterationHelper.transliterate(includeScreen2.edtStreetAreaLocalityPermanent.getText().toString().trim(), includeScreen2.edtStreetAreaLocalityPermanentInRegional, TransliterationHelper.getLanguageCode(stateCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtTownVillagePermanent:
                if (!hasFocus) {
                    try {
                        TransliterationHelper.transliterate(includeScreen2.edtTownVillagePermanent.getText().toString().trim(), includeScreen2.edtTownVillagePermanentInRegional, TransliterationHelper.getLanguageCode(stateCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Relative name fields follow the same rule and feed the regional fields that
            // validateRelative checks on the relative screen.
            case R.id.edtNameOfRelativeOfApplicant:
                if (!hasFocus) {
                    try {
                        TransliterationHelper.transliterate(includeScreen3.edtNameOfRelativeOfApplicant.getText().toString().trim(), includeScreen3.edtNameOfRelativeOfApplicantInRegional, TransliterationHelper.getLanguageCode(stateCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtLastNameOfRelativeOfApplicant:
                if (!hasFocus) {
                    try {
                        TransliterationHelper.transliterate(includeScreen3.edtLastNameOfRelativeOfApplicant.getText().toString().trim(), includeScreen3.edtLastNameOfRelativeOfApplicantInRegional, TransliterationHelper.getLanguageCode(stateCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Starts a fresh countdown on the activity handler. The CountdownTimer is built with a 100000
     * ms value and this activity as its listener. timeRemaining is then set to 5 * 60 * 1000 =
     * 300000 ms, five minutes, before the first run is posted 100 ms later. The handler is created
     * in onCreate.
     */
    @Override
    public void onTimerStart() {
        // timerText is non-null only after showPreview has inflated a preview, so the label being
        // revealed is the one inside that popup.
        if (timerText != null) {
            timerText.setVisibility(View.VISIBLE);
        }
        if (handler != null) {
            countDownTimer = new CountdownTimer(handler, 100 * 1000, context());
            countDownTimer.setListener(this);
            handler.removeCallbacks(countDownTimer);
            countDownTimer.timeRemaining = 5 * 60 * 1000;

            handler.postDelayed(countDownTimer, 100);
        }
    }

    /**
     * Receives the remaining time already formatted by CountdownTimer and shows it unchanged.
     * Ticks that arrive before any preview exists are ignored.
     */
    @Override
    public void onTimerTick(String time) {
        if (timerText != null) {
            timerText.setText("" + time);
        }
    }

    /**
     * removeCallbacksAndMessages(null) clears every runnable and message on this handler, not only
     * the countdown, so anything else posted to it is dropped as well. It is called when the
     * preview closes, on done, from onTimerFinish and from onDestroy.
     */
    public void stopTimer() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Points at the tvTimer view of the most recent preview layout. It stays set after that popup
     * is dismissed, and the next showPreview replaces it.
     */
    private TextView timerText;

    /**
     * Holds the first screen's state, district and assembly spinners plus its declaration text.
     * The context must be the hosting BaseActivity, because validation casts it to show toasts.
     * The fields are filled only after ButterKnife.bind against screenLayout0 in onCreate.
     */
    static class IncludeLayoutScreen0 {
        @BindView(R.id.spinnerState)
        AppCompatSpinner spinnerState;
        @BindView(R.id.spinnerAssembly)
        AppCompatSpinner spinnerAssembly;

        @BindView(R.id.spinnerDistrict)
        AppCompatSpinner spinnerDistrict;

        @BindView(R.id.tvFirstScreenDeclaration)
        TextView tvFirstScreenDeclaration;

        private Context context;

        public IncludeLayoutScreen0(Context context) {
            this.context = context;
        }

        /**
         * Fails when no state spinner is bound, when nothing is selected, or when the selected
         * item's text equals Select State ignoring case, so the prompt row must keep exactly that
         * text. A null or empty district adapter is not rejected by the district check below.
         */
        public boolean validateState() {
            if (!(spinnerState != null)
                    || (spinnerState.getSelectedItem() == null)
                    || ((spinnerState.getSelectedItem().toString().equalsIgnoreCase("Select State")) == true)) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_state));
                return false;
            }

            // a placeholder text as first item means no district list was loaded
            if (spinnerDistrict == null || (spinnerDistrict.getAdapter() != null &&
                    spinnerDistrict.getAdapter().getCount() > 0 &&
                    (spinnerDistrict.getAdapter().getItem(0) instanceof String))) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_district));
                return false;
            }

            return true;
        }
    }

    /**
     * Binds the personal details screen: name and surname in English and regional script, gender
     * radios, email, mobile, date of birth and a confirmation checkbox. edtDOB is filled only by
     * updateDateField after the date picker closes.
     */
    static class IncludeLayoutScreen1 {
        @BindView(R.id.radioButtonMale)
        RadioButton radioButtonMale;

        @BindView(R.id.radioButtonFemale)
        RadioButton radioButtonFemale;

        @BindView(R.id.radioGroupGender)
        RadioGroup radioGroupGender;

        @BindView(R.id.radioButtonOther)
        RadioButton radioButtonOther;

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

        @BindView(R.id.edtDOB)
        EditText edtDOB;

        @BindView(R.id.edtMobileNumber)
        EditText edtMobileNumber;

        @BindView(R.id.checkBoxConfirmationScreen1)
        CheckBox checkBoxConfirmationScreen1;

        private Context context;

        public IncludeLayoutScreen1(Context context) {
            this.context = context;
        }

        /**
         * The checks run in a fixed order and stop at the first failure. All presence checks come
         * first, followed by the InputValidator format checks, so a missing field is reported
         * before a badly formed one. Field errors use setError plus requestFocus on that field,
         * while missing regional text and an unticked declaration appear as toasts. Gender is not
         * checked here.
         */
        public boolean validatePersonalDetails() {
            if (TextUtils.isEmpty(edtNameOfApplicant.getText().toString().trim())) {
                edtNameOfApplicant.setError("" + context.getString(R.string.please_enter_name));
                edtNameOfApplicant.requestFocus();
                return false;
            }
            // The regional name is required whenever the English name is present, which the check
            // above has already enforced.
            if (TextUtils.isEmpty(edtNameOfApplicantInRegional.getText().toString().trim())) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_click_on_in_regional_box));
                return false;
            }

            // The surname is optional, but once given its regional form becomes required. With no
            // surname, neither field is checked here or in the format checks further down.
            if (!TextUtils.isEmpty(edtSurnameOfApplicant.getText().toString().trim())) {
                if (TextUtils.isEmpty(edtSurnameOfApplicantInRegional.getText().toString().trim())) {
                    ((BaseActivity) context).showToastMessage(context.getString(R.string.please_click_on_in_regional_box));
                    return false;
                }
            }

            // Email is optional; AppUtils.isValidEmail checks its format only when something has
            // been typed.
            if (!TextUtils.isEmpty(edtEmailId.getText().toString().trim())) {
                if (!AppUtils.isValidEmail(edtEmailId.getText().toString().trim())) {
                    edtEmailId.setError("" + context.getString(R.string.please_enter_valid_email));
                    edtEmailId.requestFocus();
                    return false;
                }
            }

            // The mobile number is required. Emptiness is tested before AppUtils.isValidPhone so
            // that a blank field gets the please-enter message rather than the invalid-number one.
            if (TextUtils.isEmpty(edtMobileNumber.getText().toString().trim())) {
                edtMobileNumber.setError("" + context.getString(R.string.please_enter_mobile));
                edtMobileNumber.requestFocus();
                return false;
            }

            if (!AppUtils.isValidPhone(edtMobileNumber.getText().toString().trim())) {
                edtMobileNumber.setError("" + context.getString(R.string.please_enter_valid_mobile));
                edtMobileNumber.requestFocus();
                return false;
            }

            // The DOB field only needs to be non-empty here; its allowed range comes from the
            // picker bounds set in showDatePicker, not from this check.
            if (TextUtils.isEmpty(edtDOB.getText().toString().trim())) {
                edtDOB.setError("" + context.getString(R.string.please_enter_dob));
                edtDOB.requestFocus();
                return false;
            }

            if (!checkBoxConfirmationScreen1.isChecked()) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_click_on_declaration));
                return false;
            }


            // Format rules live in InputValidator. English and regional names use separate
            // validators, so a name can pass one and fail the other.
            if (!InputValidator.isValidName(edtNameOfApplicant.getText().toString().trim())) {
                edtNameOfApplicant.setError("" + context.getString(R.string.please_enter_valid_name));
                edtNameOfApplicant.requestFocus();
                return false;
            }

            if (!InputValidator.isValidRegionalName(edtNameOfApplicantInRegional.getText().toString().trim())) {
                edtNameOfApplicantInRegional.setError("" + context.getString(R.string.please_click_on_in_regional_box_valid));
                edtNameOfApplicantInRegional.requestFocus();
                return false;
            }

            if (!TextUtils.isEmpty(edtSurnameOfApplicant.getText().toString().trim())) {
                if (!InputValidator.isValidSurname(edtSurnameOfApplicant.getText().toString().trim())) {
                    edtSurnameOfApplicant.setError("" + context.getString(R.string.please_click_on_in_regional_box_valid));
                    edtSurnameOfApplicant.requestFocus();
                    return false;
                }
            }

            if (!TextUtils.isEmpty(edtSurnameOfApplicantInRegional.getText().toString().trim())) {
                if (!InputValidator.isValidRegionalSurname(edtSurnameOfApplicantInRegional.getText().toString().trim())) {
                    edtSurnameOfApplicantInRegional.setError("" + context.getString(R.string.please_click_on_in_regional_box_valid));
                    edtSurnameOfApplicantInRegional.requestFocus();
                    return false;
                }
            }

            return true;
        }

    }

    /**
     * Binds the address screen: the current and permanent blocks, each with English fields, their
     * regional twins, pincode, a residing-since date and state and district spinners, plus the
     * same-as-above checkbox. Ids such as spinnerState also appear on other screens; binding this
     * holder to screenLayout2 makes them resolve inside this screen.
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

        @BindView(R.id.edtTownVillageInRegional)
        TextInputEditText edtTownVillageInRegional;

        @BindView(R.id.edtPostOffice)
        TextInputEditText edtPostOffice;

        @BindView(R.id.edtPostOfficeInRegional)
        TextInputEditText edtPostOfficeInRegional;

        @BindView(R.id.edtPincode)
        TextInputEditText edtPincode;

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

        @BindView(R.id.edtPostOfficePermanent)
        TextInputEditText edtPostOfficePermanent;

        @BindView(R.id.edtPostOfficePermanentInRegional)
        TextInputEditText edtPostOfficePermanentInRegional;

        @BindView(R.id.edtPincodePermanent)
        TextInputEditText edtPincodePermanent;

        @BindView(R.id.spinnerDistrict)
        AppCompatSpinner spinnerDistrict;
        @BindView(R.id.spinnerState)
        AppCompatSpinner spinnerState;

        @BindView(R.id.edtResidingAtTheAddress)
        TextInputEditText edtResidingAtTheAddress;

        @BindView(R.id.checkBoxSameAsAbove)
        CheckBox checkBoxSameAsAbove;

        @BindView(R.id.spinnerStatePermanent)
        AppCompatSpinner spinnerStatePermanent;

        @BindView(R.id.spinnerDistrictPermanent)
        AppCompatSpinner spinnerDistrictPermanent;

        @BindView(R.id.edtResidingAtTheAddressPermanent)
        TextInputEditText edtResidingAtTheAddressPermanent;

        private Context context;

        public IncludeLayoutScreen2(Context context) {
            this.context = context;
        }

        /**
         * Mirrors validateCurrentAddress for the permanent block: each English field, its regional
         * twin, the pincode, the residing date and a loaded district list must be present, then
         * InputValidator checks the formats. The pincode and residing date are checked only for
         * presence. Fields filled and disabled by copyAddressToPermanent are still validated.
         */
        public boolean validatePermanentAddress() {
            if (TextUtils.isEmpty(edtHouseNoPermanent.getText().toString().trim())) {
                edtHouseNoPermanent.setError(context.getString(R.string.please_enter_house_no_permanent));
                edtHouseNoPermanent.requestFocus();
                return false;
            }
            // Regional twins are reported with a toast rather than setError, so focus does not
            // move to them.
            if (TextUtils.isEmpty(edtHouseNoPermanentInRegional.getText().toString().trim())) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_click_on_in_regional_box));
                return false;
            }
            if (TextUtils.isEmpty(edtStreetAreaLocalityPermanent.getText().toString().trim())) {
                edtStreetAreaLocalityPermanent.setError(context.getString(R.string.please_enter_locality_permanent));
                edtStreetAreaLocalityPermanent.requestFocus();
                return false;
            }
            if (TextUtils.isEmpty(edtStreetAreaLocalityPermanentInRegional.getText().toString().trim())) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_click_on_in_regional_box));
                return false;
            }

            if (TextUtils.isEmpty(edtTownVillagePermanent.getText().toString().trim())) {
                edtTownVillagePermanent.setError(context.getString(R.string.please_enter_town_village_permanent));
                edtTownVillagePermanent.requestFocus();
                return false;
            }
            if (TextUtils.isEmpty(edtTownVillagePermanentInRegional.getText().toString().trim())) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_click_on_in_regional_box));
                return false;
            }


            if (TextUtils.isEmpty(edtPostOfficePermanent.getText().toString().trim())) {
                edtPostOfficePermanent.setError(context.getString(R.string.please_enter_post_office_permanent));
                edtPostOfficePermanent.requestFocus();
                return false;
            }
            if (TextUtils.isEmpty(edtPostOfficePermanentInRegional.getText().toString().trim())) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_click_on_in_regional_box));
                return false;
            }
            if (TextUtils.isEmpty(edtPincodePermanent.getText().toString().trim())) {
                edtPincodePermanent.setError(context.getString(R.string.please_enter_pincode_permanent));
                edtPincodePermanent.requestFocus();
                return false;
            }

            // The residing date gets a toast instead of setError because the field is filled by
            // the date picker rather than typed.
            if (TextUtils.isEmpty(edtResidingAtTheAddressPermanent.getText().toString().trim())) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_enter_residing_date_permanent));
                return false;
            }

            // a placeholder text as first item means no district list was loaded
            if (spinnerDistrictPermanent == null || (spinnerDistrictPermanent.getAdapter() != null &&
                    spinnerDistrictPermanent.getAdapter().getCount() > 0 &&
                    (spinnerDistrictPermanent.getAdapter().getItem(0) instanceof String))) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_district));
                return false;
            }

            if (!InputValidator.isValidHouseNo(edtHouseNoPermanent.getText().toString().trim())) {
                edtHouseNoPermanent.setError(context.getString(R.string.please_enter_house_no_permanent_valid));
                edtHouseNoPermanent.requestFocus();
                return false;
            }
            if (!InputValidator.isValidRegionalHouseNo(edtHouseNoPermanentInRegional.getText().toString().trim())) {
                edtHouseNoPermanentInRegional.setError(context.getString(R.string.please_click_on_in_regional_box_valid));
                edtHouseNoPermanentInRegional.requestFocus();
                return false;
            }
            if (!InputValidator.isValidStreetArea(edtStreetAreaLocalityPermanent.getText().toString().trim())) {
                edtStreetAreaLocalityPermanent.setError(context.getString(R.string.please_enter_locality_permanent_valid));
                edtStreetAreaLocalityPermanent.requestFocus();
                return false;
            }
            if (!InputValidator.isValidRegionalStreetArea(edtStreetAreaLocalityPermanentInRegional.getText().toString().trim())) {
                edtStreetAreaLocalityPermanentInRegional.setError(context.getString(R.string.please_click_on_in_regional_box_valid));
                edtStreetAreaLocalityPermanentInRegional.requestFocus();
                return false;
            }

            if (!InputValidator.isValidTownVillage(edtTownVillagePermanent.getText().toString().trim())) {
                edtTownVillagePermanent.setError(context.getString(R.string.please_enter_town_village_permanent_valid));
                edtTownVillagePermanent.requestFocus();
                return false;
            }

            if (!InputValidator.isValidRegionalTownVillage(edtTownVillagePermanentInRegional.getText().toString().trim())) {
                edtTownVillagePermanentInRegional.setError(context.getString(R.string.please_click_on_in_regional_box_valid));
                edtTownVillagePermanentInRegional.requestFocus();
                return false;
            }


            if (!InputValidator.isValidPostOffice(edtPostOfficePermanent.getText().toString().trim())) {
                edtPostOfficePermanent.setError(context.getString(R.string.please_enter_post_office_permanent_valid));
                edtPostOfficePermanent.requestFocus();
                return false;
            }

            if (!InputValidator.isValidRegionalPostOffice(edtPostOfficePermanentInRegional.getText().toString().trim())) {
                edtPostOfficePermanentInRegional.setError(context.getString(R.string.please_click_on_in_regional_box_valid));
                edtPostOfficePermanentInRegional.requestFocus();
                return false;
            }

            return true;
        }

        /**
         * Runs first from the Next button and also gates the same-as-above copy. Presence is
         * checked in the order house number, locality, town, post office and pincode, each English
         * field before its regional twin, then the residing date and district list, and finally
         * the formats.
         */
        public boolean validateCurrentAddress() {
            if (TextUtils.isEmpty(edtHouseNo.getText().toString().trim())) {
                edtHouseNo.setError(context.getString(R.string.please_enter_house_no));
                edtHouseNo.requestFocus();
                return false;
            }

            if (TextUtils.isEmpty(edtHouseNoInRegional.getText().toString().trim())) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_click_on_in_regional_box));
                return false;
            }

            if (TextUtils.isEmpty(edtStreetAreaLocality.getText().toString().trim())) {
                edtStreetAreaLocality.setError(context.getString(R.string.please_enter_locality));
                edtStreetAreaLocality.requestFocus();
                return false;
            }
            if (TextUtils.isEmpty(edtStreetAreaLocalityInRegional.getText().toString().trim())) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_click_on_in_regional_box));
                return false;
            }

            if (TextUtils.isEmpty(edtTownVillage.getText().toString().trim())) {
                edtTownVillage.setError(context.getString(R.string.please_enter_town_village));
                edtTownVillage.requestFocus();
                return false;
            }
            if (TextUtils.isEmpty(edtTownVillageInRegional.getText().toString().trim())) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_click_on_in_regional_box));
                return false;
            }


            if (TextUtils.isEmpty(edtPostOffice.getText().toString().trim())) {
                edtPostOffice.setError(context.getString(R.string.please_enter_post_office));
                edtPostOffice.requestFocus();
                return false;
            }
            if (TextUtils.isEmpty(edtPostOfficeInRegional.getText().toString().trim())) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_click_on_in_regional_box));
                return false;
            }
            if (TextUtils.isEmpty(edtPincode.getText().toString().trim())) {
                edtPincode.setError(context.getString(R.string.please_enter_pincode));
                edtPincode.requestFocus();
                return false;
            }


            if (TextUtils.isEmpty(edtResidingAtTheAddress.getText().toString().trim())) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_enter_residing_date));
                return false;
            }

            // a placeholder text as first item means no district list was loaded
            if (spinnerDistrict == null || (spinnerDistrict.getAdapter() != null &&
                    spinnerDistrict.getAdapter().getCount() > 0 &&
                    (spinnerDistrict.getAdapter().getItem(0) instanceof String))) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_district));
                return false;
            }

            if (!InputValidator.isValidHouseNo(edtHouseNo.getText().toString().trim())) {
                edtHouseNo.setError(context.getString(R.string.please_enter_house_no_valid));
                edtHouseNo.requestFocus();
                return false;
            }
            if (!InputValidator.isValidRegionalHouseNo(edtHouseNoInRegional.getText().toString().trim())) {
                edtHouseNoInRegional.setError(context.getString(R.string.please_click_on_in_regional_box_valid));
                edtHouseNoInRegional.requestFocus();
                return false;
            }
            if (!InputValidator.isValidStreetArea(edtStreetAreaLocality.getText().toString().trim())) {
                edtStreetAreaLocality.setError(context.getString(R.string.please_enter_locality_valid));
                edtStreetAreaLocality.requestFocus();
                return false;
            }
            if (!InputValidator.isValidRegionalStreetArea(edtStreetAreaLocalityInRegional.getText().toString().trim())) {
                edtStreetAreaLocalityInRegional.setError(context.getString(R.string.please_click_on_in_regional_box_valid));
                edtStreetAreaLocalityInRegional.requestFocus();
                return false;
            }

            if (!InputValidator.isValidTownVillage(edtTownVillage.getText().toString().trim())) {
                edtTownVillage.setError(context.getString(R.string.please_enter_town_village_valid));
                edtTownVillage.requestFocus();
                return false;
            }

            if (!InputValidator.isValidRegionalTownVillage(edtTownVillageInRegional.getText().toString().trim())) {
                edtTownVillageInRegional.setError(context.getString(R.string.please_click_on_in_regional_box_valid));
                edtTownVillageInRegional.requestFocus();
                return false;
            }


            if (!InputValidator.isValidPostOffice(edtPostOffice.getText().toString().trim())) {
                edtPostOffice.setError(context.getString(R.string.please_enter_post_office_valid));
                edtPostOffice.requestFocus();
                return false;
            }

            if (!InputValidator.isValidRegionalPostOffice(edtPostOfficeInRegional.getText().toString().trim())) {
                edtPostOfficeInRegional.setError(context.getString(R.string.please_click_on_in_regional_box_valid));
                edtPostOfficeInRegional.requestFocus();
                return false;
            }

            return true;
        }

        /**
         * The state is copied by position, so this relies on spinnerStatePermanent and
         * spinnerState listing states in the same order. The district is copied with the current
         * district list. Regional fields are copied as text, so no transliteration runs for the
         * permanent address.
         */
        public void copyAddressToPermanent(boolean enabled) {
            spinnerStatePermanent.setEnabled(enabled);
            spinnerDistrictPermanent.setEnabled(enabled);
            spinnerStatePermanent.setSelection(spinnerState.getSelectedItemPosition());
            // The permanent spinner receives the same adapter object as the current district
            // spinner, so both show one district list, and the placeholder check in
            // validatePermanentAddress sees exactly what the current one does.
            spinnerDistrictPermanent.setAdapter(spinnerDistrict.getAdapter());
            spinnerDistrictPermanent.setSelection(spinnerDistrict.getSelectedItemPosition());
            edtHouseNoPermanent.setText("" + edtHouseNo.getText().toString());
            edtStreetAreaLocalityPermanent.setText("" + edtStreetAreaLocality.getText().toString());
            edtTownVillagePermanent.setText("" + edtTownVillage.getText().toString());
            edtPostOfficePermanent.setText("" + edtPostOffice.getText().toString());
            edtPincodePermanent.setText("" + edtPincode.getText().toString());
            edtResidingAtTheAddressPermanent.setText("" + edtResidingAtTheAddress.getText().toString());

            edtHouseNoPermanentInRegional.setText("" + edtHouseNoInRegional.getText().toString());
            edtStreetAreaLocalityPermanentInRegional.setText("" + edtStreetAreaLocalityInRegional.getText().toString());
            edtTownVillagePermanentInRegional.setText("" + edtTownVillageInRegional.getText().toString());
            edtPostOfficePermanentInRegional.setText("" + edtPostOfficeInRegional.getText().toString());

            // The enabled state is set after the text has been copied, so with enabled true the
            // copied values stay in place and simply become editable.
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
     * Binds the relative screen: the relative's first and last name in both scripts, the relation
     * type spinner and three disability checkboxes. The checkboxes feed only the preview and the
     * submitted JSON.
     */
    static class IncludeLayoutScreen3 {
        @BindView(R.id.checkBoxVisualDisability)
        CheckBox checkBoxVisualDisability;

        @BindView(R.id.checkBoxSpeechDisability)
        CheckBox checkBoxSpeechDisability;

        @BindView(R.id.checkBoxLocomotorDisability)
        CheckBox checkBoxLocomotorDisability;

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

        private Context context;

        public IncludeLayoutScreen3(Context context) {
            this.context = context;
        }

        /**
         * Validates in the order name, relation type, regional name, regional last name when a
         * last name is given, and then formats. Position 0 of the relation spinner is taken as its
         * prompt row. getSelectedItemPosition also returns -1 when nothing is selected, so the <=
         * 0 test rejects both cases.
         */
        public boolean validateRelative() {
            if (TextUtils.isEmpty(edtNameOfRelativeOfApplicant.getText().toString().trim())) {
                edtNameOfRelativeOfApplicant.setError(context.getString(R.string.please_enter_name_of_relative));
                edtNameOfRelativeOfApplicant.requestFocus();
                return false;
            }

            if (spinnerRelationType.getSelectedItemPosition() <= 0) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_enter_relation));
                return false;
            }
            if (TextUtils.isEmpty(edtNameOfRelativeOfApplicantInRegional.getText().toString().trim())) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_click_on_in_regional_box));
                return false;
            }

            if (!TextUtils.isEmpty(edtLastNameOfRelativeOfApplicant.getText().toString().trim())) {
                if (TextUtils.isEmpty(edtLastNameOfRelativeOfApplicantInRegional.getText().toString().trim())) {
                    ((BaseActivity) context).showToastMessage(context.getString(R.string.please_click_on_in_regional_box));
                    return false;
                }
            }

            if (!InputValidator.isValidName(edtNameOfRelativeOfApplicant.getText().toString().trim())) {
                edtNameOfRelativeOfApplicant.setError(context.getString(R.string.please_enter_name_of_relative_valid));
                edtNameOfRelativeOfApplicant.requestFocus();
                return false;
            }

            if (!InputValidator.isValidRegionalName(edtNameOfRelativeOfApplicantInRegional.getText().toString().trim())) {
                edtNameOfRelativeOfApplicantInRegional.setError(context.getString(R.string.please_click_on_in_regional_box_valid));
                edtNameOfRelativeOfApplicantInRegional.requestFocus();
                return false;
            }


            if (!TextUtils.isEmpty(edtLastNameOfRelativeOfApplicant.getText().toString().trim())) {
                if (!InputValidator.isValidSurname(edtLastNameOfRelativeOfApplicant.getText().toString().trim())) {
                    edtLastNameOfRelativeOfApplicant.setError("" + context.getString(R.string.please_click_on_in_regional_box_valid));
                    edtLastNameOfRelativeOfApplicant.requestFocus();
                    return false;
                }
            }

            if (!TextUtils.isEmpty(edtLastNameOfRelativeOfApplicantInRegional.getText().toString().trim())) {
                if (!InputValidator.isValidRegionalSurname(edtLastNameOfRelativeOfApplicantInRegional.getText().toString().trim())) {
                    edtLastNameOfRelativeOfApplicantInRegional.setError("" + context.getString(R.string.please_click_on_in_regional_box_valid));
                    edtLastNameOfRelativeOfApplicantInRegional.requestFocus();
                    return false;
                }
            }
            return true;
        }


    }

    /**
     * Binds the proof screen: four tappable proof rows, their file-name labels, the document type
     * spinners and the age declaration section. photoPath, agePath, addressProofPath and
     * ageDeclarationPath hold base64 text of the compressed images written by saveSelectedFile,
     * not file paths, and are sent as they are. selectedPathView marks which row the next cropped
     * image belongs to.
     */
    static class IncludeLayoutScreen4 {
        @BindView(R.id.addressProofView)
        LinearLayout addressProofView;
        @BindView(R.id.ageView)
        LinearLayout ageView;
        @BindView(R.id.photographProofView)
        LinearLayout photographProofView;
        @BindView(R.id.ageDeclarationView)
        LinearLayout ageDeclarationView;

        @BindView(R.id.spinnerAddressDocument)
        AppCompatSpinner spinnerAddressDocument;
        @BindView(R.id.spinnerAgeDocument)
        AppCompatSpinner spinnerAgeDocument;
        @BindView(R.id.llAgeDeclarationView)
        LinearLayout llAgeDeclarationView;
        @BindView(R.id.tvAddressProofFilePath)
        TextView tvAddressProofFilePath;

        @BindView(R.id.tvAgeProofFilePath)
        TextView tvAgeProofFilePath;

        @BindView(R.id.tvPhotographFilePath)
        TextView tvPhotographFilePath;

        @BindView(R.id.tvAgeDeclarationProofFilePath)
        TextView tvAgeDeclarationProofFilePath;

        @BindView(R.id.tvAgeDeclarationDocument)
        TextView tvAgeDeclarationDocument;
        @BindView(R.id.tvAgeDocument)
        TextView tvAgeDocument;
        @BindView(R.id.tvResidenceDocument)
        TextView tvResidenceDocument;

        String photoPath = null, agePath = null, addressProofPath = null, ageDeclarationPath = null;
        TextView selectedPathView;
        private Context context;

        public IncludeLayoutScreen4(Context context) {
            this.context = context;
        }

        /**
         * Requires the photo, the age proof, the age declaration only while its section is
         * visible, and the address proof, each as non-blank base64 text. It then requires a
         * non-prompt choice in both document type spinners. Both spinners share one message, so
         * the toast does not say which one is missing.
         */
        public boolean validateProofs() {
            if (photoPath == null || (photoPath != null && photoPath.trim().isEmpty())) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_your_photo));
                return false;
            }

            if (agePath == null || (agePath != null && agePath.trim().isEmpty())) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_age_proof));
                return false;
            }

            // updateDateField shows llAgeDeclarationView only for a non-shifting applicant whose
            // computed age is at least 21.
            if (llAgeDeclarationView.getVisibility() == View.VISIBLE) {
                if (ageDeclarationPath == null || (ageDeclarationPath != null && ageDeclarationPath.trim().isEmpty())) {
                    ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_age_declaration_proof));
                    return false;
                }
            }

            if (addressProofPath == null || (addressProofPath != null && addressProofPath.trim().isEmpty())) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_address_proof));
                return false;
            }

            if (spinnerAgeDocument.getSelectedItemPosition() <= 0) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_type_of_document));
                return false;
            }

            if (spinnerAddressDocument.getSelectedItemPosition() <= 0) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_type_of_document));
                return false;
            }

            return true;
        }
    }

    /**
     * Binds the last screen: purpose radios, place of birth (state, district and town), the
     * previous address block used when shifting, a not-applied checkbox, the place and date of the
     * declaration, and the confirmation checkbox.
     */
    static class IncludeLayoutScreen5 {
        @BindView(R.id.radioButtonShiftingAnotherConstituency)
        RadioButton radioButtonShiftingAnotherConstituency;

        @BindView(R.id.radioButtonNewVoter)
        RadioButton radioButtonNewVoter;

        @BindView(R.id.checkBoxNameNotIncluded)
        CheckBox checkBoxNameNotIncluded;

        @BindView(R.id.checkBoxNameIncluded)
        CheckBox checkBoxNameIncluded;

        @BindView(R.id.spinnerState)
        AppCompatSpinner spinnerState;

        @BindView(R.id.spinnerDistrict)
        AppCompatSpinner spinnerDistrict;

        @BindView(R.id.edtTownVillage)
        TextInputEditText edtTownVillage;

        @BindView(R.id.checkBoxNotApplied)
        CheckBox checkBoxNotApplied;

        @BindView(R.id.llIfNameIncluded)
        LinearLayout llIfNameIncluded;

        @BindView(R.id.edtHouseNoPrev)
        TextInputEditText edtHouseNoPrev;

        @BindView(R.id.edtStreetAreaLocalityPrev)
        TextInputEditText edtStreetAreaLocalityPrev;

        @BindView(R.id.edtTownVillagePrev)
        TextInputEditText edtTownVillagePrev;

        @BindView(R.id.edtPostOfficePrev)
        TextInputEditText edtPostOfficePrev;

        @BindView(R.id.spinnerStatePrev)
        AppCompatSpinner spinnerStatePrev;

        @BindView(R.id.spinnerDistrictPrev)
        AppCompatSpinner spinnerDistrictPrev;

        @BindView(R.id.spinnerAssemblyPrev)
        AppCompatSpinner spinnerAssemblyPrev;

        @BindView(R.id.edtMyPlace)
        EditText edtMyPlace;

        @BindView(R.id.checkBoxConfirmation)
        CheckBox checkBoxConfirmation;

        @BindView(R.id.edtPincodePrev)
        TextInputEditText edtPincodePrev;
        /**
         * Prefilled in onCreate with today's date and shown in the preview;
         * validatePlaceAndDeclaration does not check it.
         */
        @BindView(R.id.edtDate)
        EditText edtDate;

        private Context context;

        public IncludeLayoutScreen5(Context context) {
            this.context = context;
        }

        /**
         * The previous-address block is validated only while llIfNameIncluded is visible, so
         * hiding that layout drops every check on it. Each visible field must first be present and
         * then pass its format, while the previous pincode is checked only for presence. The
         * place, the confirmation tick and the birth district list are checked for every
         * applicant.
         */
        public boolean validatePlaceAndDeclaration() {

            if (llIfNameIncluded.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(edtHouseNoPrev.getText().toString().trim())) {
                    edtHouseNoPrev.setError(context.getString(R.string.please_enter_house_no));
                    edtHouseNoPrev.requestFocus();
                    return false;
                }
            }
            if (llIfNameIncluded.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(edtStreetAreaLocalityPrev.getText().toString().trim())) {
                    edtStreetAreaLocalityPrev.setError(context.getString(R.string.please_enter_locality));
                    edtStreetAreaLocalityPrev.requestFocus();
                    return false;
                }
            }
            if (llIfNameIncluded.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(edtTownVillagePrev.getText().toString().trim())) {
                    edtTownVillagePrev.setError(context.getString(R.string.please_enter_town_village));
                    edtTownVillagePrev.requestFocus();
                    return false;
                }
            }
            if (llIfNameIncluded.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(edtPostOfficePrev.getText().toString().trim())) {
                    edtPostOfficePrev.setError(context.getString(R.string.please_enter_post_office));
                    edtPostOfficePrev.requestFocus();
                    return false;
                }
            }
            if (llIfNameIncluded.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(edtPincodePrev.getText().toString().trim())) {
                    edtPincodePrev.setError(context.getString(R.string.please_enter_pincode));
                    edtPincodePrev.requestFocus();
                    return false;
                }
            }
            if (TextUtils.isEmpty(edtMyPlace.getText().toString().trim())) {
                edtMyPlace.setError(context.getString(R.string.please_enter_my_place));
                edtMyPlace.requestFocus();
                return false;
            }
            if (checkBoxConfirmation.isChecked() == false) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_click_on_declaration));
                return false;
            }

            // a placeholder text as first item means no district list was loaded
            if (spinnerDistrict == null || (spinnerDistrict.getAdapter() != null &&
                    spinnerDistrict.getAdapter().getCount() > 0 &&
                    (spinnerDistrict.getAdapter().getItem(0) instanceof String))) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_district));
                return false;
            }
            // The previous district must be a loaded list only while the previous-address block is
            // shown.
            if (llIfNameIncluded.getVisibility() == View.VISIBLE) {
                if (spinnerDistrictPrev == null || (spinnerDistrictPrev.getAdapter() != null &&
                        spinnerDistrictPrev.getAdapter().getCount() > 0 &&
                        (spinnerDistrictPrev.getAdapter().getItem(0) instanceof String))) {
                    ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_district));
                    return false;
                }
            }

            if (llIfNameIncluded.getVisibility() == View.VISIBLE) {
                if (!InputValidator.isValidHouseNo(edtHouseNoPrev.getText().toString().trim())) {
                    edtHouseNoPrev.setError(context.getString(R.string.please_enter_house_no_valid));
                    edtHouseNoPrev.requestFocus();
                    return false;
                }
            }

            if (llIfNameIncluded.getVisibility() == View.VISIBLE) {
                if (!InputValidator.isValidStreetArea(edtStreetAreaLocalityPrev.getText().toString().trim())) {
                    edtStreetAreaLocalityPrev.setError(context.getString(R.string.please_enter_locality_valid));
                    edtStreetAreaLocalityPrev.requestFocus();
                    return false;
                }
            }

            if (llIfNameIncluded.getVisibility() == View.VISIBLE) {
                if (!InputValidator.isValidTownVillage(edtTownVillagePrev.getText().toString().trim())) {
                    edtTownVillagePrev.setError(context.getString(R.string.please_enter_town_village_valid));
                    edtTownVillagePrev.requestFocus();
                    return false;
                }
            }

            if (llIfNameIncluded.getVisibility() == View.VISIBLE) {
                if (!InputValidator.isValidPostOffice(edtPostOfficePrev.getText().toString().trim())) {
                    edtPostOfficePrev.setError(context.getString(R.string.please_enter_post_office_valid));
                    edtPostOfficePrev.requestFocus();
                    return false;
                }
            }

            // The place format check comes last, after all presence and district checks have
            // passed.
            if (!InputValidator.isValidPlace(edtMyPlace.getText().toString().trim())) {
                edtMyPlace.setError(context.getString(R.string.please_enter_my_place_valid));
                edtMyPlace.requestFocus();
                return false;

            }

            return true;
        }
    }

    /**
     * The Retrofit service is built once in onCreate from ApiClientProvider.getClient and serves
     * the state, district and assembly lookups. The revision year and the submission each build
     * their service from a separate client.
     */
    private RestClient restClient;
    /**
     * Created in onCreate on the main thread, so countdown runnables posted to it run on the UI
     * thread and may touch views; stopTimer clears everything queued on it.
     */
    private Handler handler;
    private CountdownTimer countDownTimer;
    /**
     * The six screen roots serve both as the targets of the holder bindings and as the values
     * compared with viewFlipper.getCurrentView to tell which step is showing.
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

    /**
     * tvProgress1 to tvProgress5 and the connectors view_1 to view_5 are darkened by goToNextStep
     * and reset by goToPreviousStep, chosen by the flipper's displayed child.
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

    @BindView(R.id.tvTitle)
    TextView tvTitle;


    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    /**
     * Holders for the six screens, created with the activity context and bound to their screen
     * roots in onCreate; they are the only route to each screen's inputs.
     */
    IncludeLayoutScreen0 includeScreen0;
    IncludeLayoutScreen1 includeScreen1;
    IncludeLayoutScreen2 includeScreen2;
    IncludeLayoutScreen3 includeScreen3;
    IncludeLayoutScreen4 includeScreen4;
    IncludeLayoutScreen5 includeScreen5;

    /**
     * The state code passed to TransliterationHelper.getLanguageCode by every transliteration
     * call. It starts as S02 and is package-visible.
     */
    String stateCode = "S02";
    /**
     * Records which field the next date pick belongs to. It stays -1 until a date field is tapped,
     * and any value other than the three date field ids makes updateDateField do nothing.
     */
    private int pendingDateFieldId = -1;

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
     * Returned by ButterKnife.bind(this) in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;
    ArrayList<StateList> stateList;
    boolean isPhotographTarget = true;
    /**
     * Absolute path of the last cropped file. It is used to show the file name, and
     * saveSelectedFile deletes that file afterwards.
     */
    private String selectedFilePath = "";
    private FormResponseDAO formResponseDao;
    /**
     * The preview popup currently or most recently shown; onTimerFinish and the preview's own
     * buttons dismiss it.
     */
    private PopupWindow previewPopup;

    /**
     * Counts the steps marked as reached. The first goToNextStep in onCreate sets it to 1, each
     * forward step adds one, and each back step from child 1 to 5 subtracts one. When it equals
     * the flipper's child count, the Next label becomes Done.
     */
    private int progressIndex;
    /**
     * Captured once in onCreate and used by both showDatePicker and updateDateField, so the bounds
     * and the age are computed in the same year.
     */
    int currentYear;
    /**
     * Whole years between the picked birth date and now. It is set on each DOB pick and sent as
     * applicant_age.
     */
    private int applicantAge;
    boolean isShifting = false;
    /**
     * Set while the age form download waits on a storage permission prompt; it is cleared on
     * refusal and reset in onCreate.
     */
    private boolean agePendingDownload = false;
    FirebaseAnalytics analytics;

    /**
     * The wiring order matters. setContentView must precede ButterKnife.bind(this) so that the
     * screen roots exist. The holders are bound to those roots next, and only after that can
     * listeners and enabled states be set on holder views. goToNextStep is called once on the
     * first screen, where it only raises progressIndex to 1 without darkening any marker.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_voter_registration);
        unbinder = ButterKnife.bind(this);
        // A Handler built with no arguments uses the looper of the creating thread, which here is
        // the main thread.
        handler = new Handler();
        includeScreen0 = new IncludeLayoutScreen0(context());
        includeScreen1 = new IncludeLayoutScreen1(context());
        includeScreen2 = new IncludeLayoutScreen2(context());
        includeScreen3 = new IncludeLayoutScreen3(context());
        includeScreen4 = new IncludeLayoutScreen4(context());
        includeScreen5 = new IncludeLayoutScreen5(context());

        // Binding each holder to its own screen root limits view lookups to that screen. This lets
        // spinnerState, spinnerDistrict and edtTownVillage exist on several screens without
        // clashing.
        ButterKnife.bind(includeScreen0, screenLayout0);
        ButterKnife.bind(includeScreen1, screenLayout1);
        ButterKnife.bind(includeScreen2, screenLayout2);
        ButterKnife.bind(includeScreen3, screenLayout3);
        ButterKnife.bind(includeScreen4, screenLayout4);
        ButterKnife.bind(includeScreen5, screenLayout5);
        stateList = new ArrayList<>();
        formResponseDao = new FormResponseDAO(context());
        agePendingDownload = false;
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        analytics = FirebaseAnalytics.getInstance(this);
        getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        tvTitle.setText("form6-Prospective");
        goToNextStep();

        // The service must exist before fetchAllStates runs below, because that method uses it
        // directly.
        restClient = ApiClientProvider.getClient().create(RestClient.class);

        // Offline, no states are requested and only an error dialog is shown; the Next button on
        // the first screen also needs the network, so the user cannot move on until connectivity
        // returns.
        if (AppUtils.isNetworkAvailable(context())) {
            fetchAllStates();
        } else {
            AppUtils.showNetworkErrorDialog(context());
        }

        // Listeners are attached only after the holders are bound, and each listener is given the
        // activity.
        setSpinnerListeners();
        includeScreen0.tvFirstScreenDeclaration.setText(getString(R.string.form_6_first_screen_declaration));
        // These checkboxes, and the current-address state and district spinners, are disabled from
        // the start, so the user cannot change them directly on their screens.
        includeScreen5.checkBoxNameNotIncluded.setEnabled(false);
        includeScreen5.checkBoxNameIncluded.setEnabled(false);
        includeScreen2.spinnerState.setEnabled(false);
        includeScreen2.spinnerDistrict.setEnabled(false);

        // The checked-change listeners are attached before the setChecked calls below, so the
        // initial selection reaches them whenever it changes a radio's state.
        includeScreen5.radioButtonNewVoter.setOnCheckedChangeListener(new NewVoterCheckedListener(this));
        includeScreen5.radioButtonShiftingAnotherConstituency.setOnCheckedChangeListener(new ShiftingCheckedListener(this));

        // Only one purpose is offered: the matching radio is checked and the other disabled, so
        // the radio later tested by showPreview and submitForm starts out in agreement with
        // isShifting.
        if (isShifting) {
            includeScreen5.radioButtonShiftingAnotherConstituency.setChecked(true);
            includeScreen5.radioButtonNewVoter.setEnabled(false);
        } else {
            includeScreen5.radioButtonNewVoter.setChecked(true);
            includeScreen5.radioButtonShiftingAnotherConstituency.setEnabled(false);
        }
        // The declaration date is prefilled from AppUtils.getCurrentDate and later sent unchanged
        // as APPLICANT_DATE.
        includeScreen5.edtDate.setText(AppUtils.getCurrentDate());
    }

    /**
     * stopTimer runs after unbinding so that no countdown runnable stays queued on the handler
     * once the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        stopTimer();
    }

    /**
     * Sends the selected state's value to the revision-year endpoint through its own client. The
     * cast assumes the state adapter holds StateList items. This method does not hide the progress
     * dialog it shows; RevisionYearCallback receives the activity, the call and the context.
     */
    private void fetchRevisionYear() {
        showProgressDialog();
        Call<String> stateAllCall = ApiClientProvider.getRevisionClient().create(RestClient.class).getRevisionYear("" + ((StateList) includeScreen0.spinnerState.getSelectedItem()).getValue());
        stateAllCall.enqueue(new RevisionYearCallback(this, stateAllCall, context()));
    }

    /**
     * Loads the state list asynchronously through restClient. StateListCallback receives the
     * activity, the call and the context, and nothing here hides the progress dialog.
     */
    private void fetchAllStates() {
        showProgressDialog();
        Call<ArrayList<StateList>> stateAllCall = restClient.getAllStatesList();
        stateAllCall.enqueue(new StateListCallback(this, stateAllCall, context()));
    }

    /**
     * Three request codes are handled. 201 is the storage read for a picked image whose uri
     * onActivityResult stored in photoUri, 2011 is the camera permission asked for by
     * onSelectImageClick, and 101 resumes a pending age form download. grantResults can be empty
     * when the request is interrupted, hence the length checks before reading the first result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 201) {
            // photoUri must still be set for the crop to start; otherwise the same refusal toast
            // is shown.
            if (photoUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startImageCrop(photoUri);
            } else {
                Toast.makeText(context(), "Cancelling because Storage permissions are not granted", Toast.LENGTH_LONG).show();
            }
        }

        if (requestCode == 2011) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CropImage.startPickImageActivity((Activity) context());
            } else {
                Toast.makeText(context(), "Cancelling because Camera permissions are not granted", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Only a download left waiting by the click handler is started; a grant without a
                // pending download does nothing.
                if (agePendingDownload) {
                    downloadAgeDeclarationForm();
                }
            } else {
                Toast.makeText(context(), "Cancelling because Camera permissions are not granted", Toast.LENGTH_LONG).show();
                agePendingDownload = false;
            }
        }
    }

    /**
     * Holds the picked image uri while storage permission is pending, and afterwards the uri of
     * the cropped result.
     */
    private Uri photoUri;

    /**
     * Starts CropImage's image source chooser, first asking for the camera permission when the
     * library reports that it is needed; the grant branch for code 2011 then opens the chooser.
     * The target slot has already been set in includeScreen4.selectedPathView by the click
     * handler.
     */
    @SuppressLint("NewApi")
    public void onSelectImageClick(View view) {
        // the camera permission has to be asked for before the picker is opened
        if (CropImage.isExplicitCameraPermissionRequired(context())) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2011);
        } else {
            CropImage.startPickImageActivity(this);
        }

    }

    private PopupWindow listPopup;

    /**
     * Shows a full-screen, focusable popup with the given title and one row per entry. Each row is
     * inflated from past_election_dialog with its download icon hidden, so the popup lists text
     * only. Each call builds a new PopupWindow and replaces listPopup; an empty list shows just
     * the title.
     */
    private void showDownloadList(ArrayList<String> shareList, String title) {
        LayoutInflater inflater2 = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout2 = inflater2.inflate(R.layout.popup_dialog_download_multiple_files, null);
        listPopup = new PopupWindow(context());
        listPopup.setContentView(layout2);
        listPopup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        listPopup.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        listPopup.setFocusable(true);
        listPopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_white)));
        listPopup.showAtLocation(layout2, Gravity.CENTER, 0, 0);
        LinearLayout llContentMain = layout2.findViewById(R.id.llContentMain);
        ImageView ivClose = layout2.findViewById(R.id.ivClose);
        TextView tvTitle = layout2.findViewById(R.id.tvTitle);
        tvTitle.setText("" + title);

        if (shareList.size() > 0) {
            for (int i = 0; i < shareList.size(); i++) {
                final View contentView = inflater2.inflate(R.layout.past_election_dialog, null, false);

                TextView tvFileName = contentView.findViewById(R.id.tvFileName);
                ImageView ivDownload = contentView.findViewById(R.id.ivDownload);
                ivDownload.setVisibility(View.GONE);
                tvFileName.setText("" + shareList.get(i).toString());
                llContentMain.addView(contentView);
            }
        }


        // Dismissal is wired only to the close icon; listPopup keeps a reference to the last popup
        // shown.
        ivClose.setOnClickListener(v -> {
            listPopup.dismiss();

        });

    }

    /**
     * A shared scratch calendar. showDatePicker replaces it with the current time and, for birth
     * dates, moves it to the bound dates. The dateSetListener then writes the picked day into it
     * and updateDateField formats from it. Only year, month and day are ever set, so the time of
     * day stays as it was when the picker opened.
     */
    Calendar calendar = Calendar.getInstance();

    /**
     * Puts a single String placeholder into the district spinner before the request goes out.
     * Every district check therefore treats the list as not loaded until DistrictListCallback,
     * which is given this spinner, replaces the adapter.
     */
    public void loadDistricts(String stateCode, Spinner spinnerDistricts) {
        showProgressDialog();

        setSpinnerPlaceholder(spinnerDistricts, getString(R.string.district_prompt));
        Call<ArrayList<CdacDistric>> cdacAllDistrict = restClient.getCdacAllDistrict(stateCode);
        cdacAllDistrict.enqueue(new DistrictListCallback(this, cdacAllDistrict, context(), spinnerDistricts));
    }

    /**
     * Unlike loadDistricts, no placeholder is set here, so the assembly spinner keeps its previous
     * entries until AssemblyListCallback updates the given spinner.
     */
    final void loadAssemblies(String stateCode, String distCode, Spinner spinnerAssembly) {
        showProgressDialog();
        Call<ArrayList<CdacAssembly>> cdacAllAssembly = restClient.getCdacAllAssembly(stateCode, distCode);
        cdacAllAssembly.enqueue(new AssemblyListCallback(this, cdacAllAssembly, context(), spinnerAssembly));
    }

    /**
     * The placeholder is an ArrayAdapter holding one String, and validators tell it apart from a
     * loaded list only by checking whether item 0 is a String. A null spinner is skipped, and any
     * exception while setting the adapter is printed.
     */
    private void setSpinnerPlaceholder(Spinner spinner, String placeholder) {
        if (spinner != null)
            try {
                spinner.setAdapter(new ArrayAdapter<>(this,
                        R.layout.spinner_item, new String[]{placeholder}));
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    // set spinner listeners..
    private void setSpinnerListeners() {
        includeScreen0.spinnerState.setOnItemSelectedListener(new StateSelectedListener(this));

        includeScreen0.spinnerDistrict.setOnItemSelectedListener(new DistrictSelectedListener(this));


        includeScreen2.spinnerState.setOnItemSelectedListener(new CurrentStateSelectedListener(this));
        includeScreen2.spinnerStatePermanent.setOnItemSelectedListener(new PermanentStateSelectedListener(this));
        includeScreen5.spinnerState.setOnItemSelectedListener(new BirthStateSelectedListener(this));
        includeScreen5.spinnerDistrictPrev.setOnItemSelectedListener(new PrevDistrictSelectedListener(this));
        includeScreen5.spinnerStatePrev.setOnItemSelectedListener(new PrevStateSelectedListener(this));
    }

    /**
     * Opens a date picker whose start date is taken from the current time before any bound is
     * applied. Moving calendar afterwards to compute the bounds therefore does not change the
     * start date passed to the dialog.
     */
    private void showDatePicker(boolean isDateOfBirth) {
        calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new TitledDatePickerDialog(context(),
                dateSetListener, calendar
                .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        if (isDateOfBirth) {
            Calendar tempCal = Calendar.getInstance();
            tempCal.set(Calendar.YEAR, currentYear);
            DateTime currentYearDateTime = new DateTime(tempCal.getTime());
            int minimumAge = 16;
            // birth dates are limited to the years 17 and 16 years before the current year
            int minYear = currentYearDateTime.minusYears(minimumAge + 1).getYear();
            calendar.set(Calendar.YEAR, minYear);
            // DAY_OF_YEAR 1 moves each bound to the first day of its year. With currentYear Y,
            // minDate falls on the first day of Y-17 and maxDate on the first day of Y-16, each at
            // the current time of day.
            calendar.set(Calendar.DAY_OF_YEAR, 1);
            datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
            int maxYear = currentYearDateTime.minusYears(minimumAge).getYear();
            calendar.set(Calendar.YEAR, maxYear);
            calendar.set(Calendar.DAY_OF_YEAR, 1);
            datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        } else {
            // Residence dates cannot be in the future, and there is no lower bound.
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        }
        datePickerDialog.show();
    }

    /**
     * Writes the picked date into the shared calendar. monthOfYear is zero-based like
     * Calendar.MONTH, so it is stored unchanged and shifted by one only when formatted.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = (view, year, monthOfYear, dayOfMonth) -> {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH,
                dayOfMonth);
        updateDateField();
    };

    /**
     * Formats the date as dd/MM/yyyy into the field named by pendingDateFieldId, so day 5, month
     * index 0 and year Y become 05/01/Y. For a birth date it also recomputes applicantAge and
     * toggles the age declaration section.
     */
    private void updateDateField() {
        if (pendingDateFieldId == R.id.edtDOB) {
            includeScreen1.edtDOB.setText(String.format("%02d",
                    calendar.get(Calendar.DAY_OF_MONTH)) + "/" +
                    String.format("%02d", calendar.get(Calendar.MONTH) + 1) + "/" +
                    String.format("%02d", calendar.get(Calendar.YEAR)));
            DateTime dateTime = new DateTime(calendar.getTime());
            Calendar currYearCal = Calendar.getInstance();
            currYearCal.set(Calendar.YEAR, currentYear);
            DateTime currentDateTime = new DateTime(currYearCal.getTime());

            // Years.yearsBetween counts whole years only. A birth in Y-17 whose month and day have
            // not yet come round this year gives 16; one whose day has already passed gives 17.
            Years age = Years.yearsBetween(dateTime, currentDateTime);
            applicantAge = age.getYears();
            // The declaration section is shown only for a non-shifting applicant aged 21 or more
            // and hidden otherwise; validateProofs, showPreview and submitForm all follow its
            // visibility.
            if (!isShifting && applicantAge >= 21) {
                includeScreen4.llAgeDeclarationView.setVisibility(View.VISIBLE);
            } else {
                includeScreen4.llAgeDeclarationView.setVisibility(View.GONE);
            }
        } else if (pendingDateFieldId == R.id.edtResidingAtTheAddress) {
            includeScreen2.edtResidingAtTheAddress.setText(String.format("%02d",
                    calendar.get(Calendar.DAY_OF_MONTH)) + "/" +
                    String.format("%02d", calendar.get(Calendar.MONTH) + 1) + "/" +
                    String.format("%02d", calendar.get(Calendar.YEAR)));
        } else if (pendingDateFieldId == R.id.edtResidingAtTheAddressPermanent) {
            includeScreen2.edtResidingAtTheAddressPermanent.setText(String.format("%02d",
                    calendar.get(Calendar.DAY_OF_MONTH)) + "/" +
                    String.format("%02d", calendar.get(Calendar.MONTH) + 1) + "/" +
                    String.format("%02d", calendar.get(Calendar.YEAR)));
        }

    }

    /**
     * Handles the two steps of the image flow. Code 200 is the chooser result, which either waits
     * for storage permission under code 201 or goes straight to cropping, and code 203 is the crop
     * result. A chooser result other than RESULT_OK is ignored.
     */
    @Override
    @SuppressLint("NewApi")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            // CropImage.getPickImageResultUri turns either a camera capture or a gallery pick into
            // a single uri. When reading that uri needs storage permission, the uri is parked in
            // photoUri and the crop resumes from onRequestPermissionsResult.
            Uri imageUri = CropImage.getPickImageResultUri(this, data);
            if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {

                // request permissions and handle the result in onRequestPermissionsResult()
                photoUri = imageUri;
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 201);

            } else {
                startImageCrop(imageUri);
            }

        } else if (requestCode == 203) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                photoUri = resultUri;

                // The cropped uri is resolved to a file path, and the label then shows the part
                // from the last slash onward, so a/b/c.jpg appears as /c.jpg.
                File file = new File(AppUtils.getRealPathFromUri(photoUri, context()));
                selectedFilePath = file.getAbsolutePath().toString();

                TextView selectedPathView = includeScreen4.selectedPathView;
                if (selectedPathView != null) {
                    selectedPathView.setVisibility(View.VISIBLE);
                    selectedPathView.setText(selectedFilePath.substring(selectedFilePath.lastIndexOf("/"), selectedFilePath.length()));
                }
                // The file is compressed and encoded into the slot chosen by selectedPathView,
                // then deleted.
                saveSelectedFile(selectedFilePath, file);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result.getError();
            }
        }
    }

    /**
     * Opens the crop screen for the uri with default options; its result comes back to
     * onActivityResult as code 203.
     */
    private void startImageCrop(Uri resultUri) {
        CropImage.activity(resultUri)
                .start(this);
    }


    /**
     * Chooses the destination by comparing selectedPathView by identity with the four proof
     * labels. It then compresses the cropped file through ImageCache.store, reads the compressed
     * bytes and stores them as base64 in the matching includeScreen4 field. An IOException leaves
     * that field as it was, so validateProofs sees the previous value or null. The cropped file is
     * deleted afterwards in every case.
     */
    private void saveSelectedFile(String filePath, File selectedFile) {
        TextView selectedPathView = includeScreen4.selectedPathView;
        if (selectedPathView == includeScreen4.tvPhotographFilePath) {
            try {
                ImageCache compressor = new ImageCache(this);
                File compressedImageFile = compressor.store(selectedFile);
                includeScreen4.photoPath = AppUtils.encodeBase64(AppUtils.readFileBytes(compressedImageFile, includeScreen4.selectedPathView));
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else if (selectedPathView == includeScreen4.tvAddressProofFilePath) {
            try {
                ImageCache compressor = new ImageCache(this);
                File compressedImageFile = compressor.store(selectedFile);
                includeScreen4.addressProofPath = AppUtils.encodeBase64(AppUtils.readFileBytes(compressedImageFile, includeScreen4.selectedPathView));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (selectedPathView == includeScreen4.tvAgeProofFilePath) {
            try {
                ImageCache compressor = new ImageCache(this);
                File compressedImageFile = compressor.store(selectedFile);
                includeScreen4.agePath = AppUtils.encodeBase64(AppUtils.readFileBytes(compressedImageFile, includeScreen4.selectedPathView));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (selectedPathView == includeScreen4.tvAgeDeclarationProofFilePath) {
            try {
                ImageCache compressor = new ImageCache(this);
                File compressedImageFile = compressor.store(selectedFile);
                includeScreen4.ageDeclarationPath = AppUtils.encodeBase64(AppUtils.readFileBytes(compressedImageFile, includeScreen4.selectedPathView));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (selectedFile != null)
            if (selectedFile.exists()) {
                selectedFile.delete();
            }
    }

    /**
     * Steps back while any screen after the first is showing; on the first screen it asks for
     * confirmation through AppUtils.showGoBackDialog.
     */
    @Override
    public void onBackPressed() {
        if (viewFlipper.getDisplayedChild() > 0) {
            // goToPreviousStep runs before showPrevious because it reads getDisplayedChild to
            // reset the marker of the screen being left. On child 3 it resets tvProgress3 and
            // view_3, and then the flipper moves to child 2.
            goToPreviousStep();
            viewFlipper.showPrevious();
        } else {
            AppUtils.showGoBackDialog(context(), getString(R.string.are_sure_to_go_back));
        }
    }

    /**
     * Resets the marker for the displayed child and lowers progressIndex. Once progressIndex is
     * below the child count, the label goes back to Next; with six screens, leaving the last one
     * takes it from 6 to 5.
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
        }
        if (progressIndex < viewFlipper.getChildCount()) {
            tvNext.setText(getResources().getString(R.string.next));
        }
    }

    /**
     * Darkens the marker for the child now displayed and raises progressIndex. With six screens,
     * onCreate brings the counter to 1 and five forward steps bring it to 6, equal to the child
     * count, so the button reads Done on the last screen.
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
        }
        progressIndex++;
        if (viewFlipper.getChildCount() == progressIndex) {
            tvNext.setText(getResources().getString(R.string.done));
        }
    }

    /**
     * When the countdown ends, the preview is closed and the handler cleared. Submitting then
     * takes a fresh Done on the last screen, which rebuilds the preview.
     */
    @Override
    public void onTimerFinish() {
        if (previewPopup != null) {
            previewPopup.dismiss();
        }
        stopTimer();
    }

    /**
     * Builds a read-only summary of all screens in a full-screen, focusable popup. timerText is
     * taken from this layout so that onTimerTick writes into the preview. When offline, the
     * popup is dismissed at once, but the remaining views are still filled. Selected spinner items
     * are read with toString, which relies on the earlier screen validations. The birth district
     * is read inside a try, so a failure there only leaves that line empty.
     */
    private void showPreview() {
        LayoutInflater inflater = (LayoutInflater) context().getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.form_6_preview_layout, null);

        previewPopup = new PopupWindow(context());

        previewPopup.setContentView(layout);
        previewPopup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        previewPopup.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        previewPopup.setFocusable(true);

        previewPopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_white)));
        previewPopup.showAtLocation(layout, Gravity.CENTER, 0, 0);
        LinearLayout llContentMain = layout.findViewById(R.id.llContentMain);

        ImageView ivClose = layout.findViewById(R.id.ivClose);
        TextView tvTitle = layout.findViewById(R.id.tvTitle);
        timerText = layout.findViewById(R.id.tvTimer);
        // The title reflects isShifting, while the previous-address block further down follows the
        // shifting radio instead.
        if (!isShifting) {
            tvTitle.setText(getString(R.string.form_6) + " " + getString(R.string.preview) + "\n" + getString(R.string.new_voter_registration));
        } else {
            tvTitle.setText(getString(R.string.form_6) + " " + getString(R.string.preview) + "\n" + getString(R.string.due_to_shiftig_from_another_constituiency));
        }

        TextView tvState = layout.findViewById(R.id.tvState);
        TextView tvDistrict = layout.findViewById(R.id.tvDistrict);
        TextView tvACName = layout.findViewById(R.id.tvACName);
        TextView tvNameOfApplicant = layout.findViewById(R.id.tvNameOfApplicant);
        TextView tvNameOfApplicantInRegional = layout.findViewById(R.id.tvNameOfApplicantInRegional);
        TextView tvSurnameOfApplicant = layout.findViewById(R.id.tvSurnameOfApplicant);
        TextView tvSurnameOfApplicantInRegional = layout.findViewById(R.id.tvSurnameOfApplicantInRegional);
        TextView tvEmailId = layout.findViewById(R.id.tvEmailId);
        TextView tvMobileNumber = layout.findViewById(R.id.tvMobileNumber);
        TextView tvDOB = layout.findViewById(R.id.tvDOB);
        TextView tvGenderCorrected = layout.findViewById(R.id.tvGenderCorrected);
        LinearLayout llDOB = layout.findViewById(R.id.llDOB);
        LinearLayout llAddress = layout.findViewById(R.id.llAddress);
        LinearLayout llRelative = layout.findViewById(R.id.llRelative);
        LinearLayout llTypeOfRelation = layout.findViewById(R.id.llTypeOfRelation);
        LinearLayout llGender = layout.findViewById(R.id.llGender);
        LinearLayout llAgeDeclarationProof = layout.findViewById(R.id.llAgeDeclarationProof);
        LinearLayout llDisability = layout.findViewById(R.id.llDisability);
        LinearLayout llIfNameIncluded = layout.findViewById(R.id.llIfNameIncluded);

        TextView tvHouseNo = layout.findViewById(R.id.tvHouseNo);
        TextView tvHouseNoInRegional = layout.findViewById(R.id.tvHouseNoInRegional);
        TextView tvStreetAreaLocality = layout.findViewById(R.id.tvStreetAreaLocality);
        TextView tvStreetAreaLocalityInRegional = layout.findViewById(R.id.tvStreetAreaLocalityInRegional);
        TextView tvTownVillage = layout.findViewById(R.id.tvTownVillage);
        TextView tvTownVillageInRegional = layout.findViewById(R.id.tvTownVillageInRegional);
        TextView tvPostOffice = layout.findViewById(R.id.tvPostOffice);
        TextView tvPostOfficeInRegional = layout.findViewById(R.id.tvPostOfficeInRegional);
        TextView tvPincode = layout.findViewById(R.id.tvPincode);

        TextView tvCurrentResidingDate = layout.findViewById(R.id.tvCurrentResidingDate);

        TextView tvStateCurrent = layout.findViewById(R.id.tvStateCurrent);
        TextView tvDistrictCurrent = layout.findViewById(R.id.tvDistrictCurrent);

        TextView tvHouseNoPermanent = layout.findViewById(R.id.tvHouseNoPermanent);
        TextView tvHouseNoInRegionalPermanent = layout.findViewById(R.id.tvHouseNoInRegionalPermanent);
        TextView tvStreetAreaLocalityPermanent = layout.findViewById(R.id.tvStreetAreaLocalityPermanent);
        TextView tvStreetAreaLocalityInRegionalPermanent = layout.findViewById(R.id.tvStreetAreaLocalityInRegionalPermanent);
        TextView tvTownVillagePermanent = layout.findViewById(R.id.tvTownVillagePermanent);
        TextView tvTownVillageInRegionalPermanent = layout.findViewById(R.id.tvTownVillageInRegionalPermanent);
        TextView tvPostOfficePermanent = layout.findViewById(R.id.tvPostOfficePermanent);
        TextView tvPostOfficeInRegionalPermanent = layout.findViewById(R.id.tvPostOfficeInRegionalPermanent);
        TextView tvPincodePermanent = layout.findViewById(R.id.tvPincodePermanent);
        TextView tvPermanentResidingDate = layout.findViewById(R.id.tvPermanentResidingDate);

        TextView tvStatePermanent = layout.findViewById(R.id.tvStatePermanent);
        TextView tvDistrictPermanent = layout.findViewById(R.id.tvDistrictPermanent);

        TextView tvHouseNoPrev = layout.findViewById(R.id.tvHouseNoPrev);
        TextView tvStreetAreaLocalityPrev = layout.findViewById(R.id.tvStreetAreaLocalityPrev);
        TextView tvTownVillagePrev = layout.findViewById(R.id.tvTownVillagePrev);
        TextView tvPostOfficePrev = layout.findViewById(R.id.tvPostOfficePrev);
        TextView tvPincodePrev = layout.findViewById(R.id.tvPincodePrev);

        TextView tvStatePrev = layout.findViewById(R.id.tvStatePrev);
        TextView tvDistrictPrev = layout.findViewById(R.id.tvDistrictPrev);
        TextView tvACPrev = layout.findViewById(R.id.tvACPrev);
        TextView tvNameOfRelativeOfApplicant = layout.findViewById(R.id.tvNameOfRelativeOfApplicant);
        TextView tvNameOfRelativeOfApplicantInRegional = layout.findViewById(R.id.tvNameOfRelativeOfApplicantInRegional);
        TextView tvLastNameOfRelativeOfApplicant = layout.findViewById(R.id.tvLastNameOfRelativeOfApplicant);
        TextView tvLastNameOfRelativeOfApplicantInRegional = layout.findViewById(R.id.tvLastNameOfRelativeOfApplicantInRegional);
        TextView tvTypeOfRelation = layout.findViewById(R.id.tvTypeOfRelation);
        TextView tvDisability = layout.findViewById(R.id.tvDisability);

        ImageView ivPhotograph = layout.findViewById(R.id.ivPhotograph);
        ImageView ivAddressProof = layout.findViewById(R.id.ivAddressProof);
        TextView tvAddressProofType = layout.findViewById(R.id.tvAddressProofType);
        ImageView ivAgeProof = layout.findViewById(R.id.ivAgeProof);
        TextView tvAgeProofType = layout.findViewById(R.id.tvAgeProofType);
        ImageView ivAgeDeclarationProof = layout.findViewById(R.id.ivAgeDeclarationProof);

        TextView tvStateBirth = layout.findViewById(R.id.tvStateBirth);
        TextView tvDistrictBirth = layout.findViewById(R.id.tvDistrictBirth);
        TextView tvTownVillageBirth = layout.findViewById(R.id.tvTownVillageBirth);
        TextView tvNotApplied = layout.findViewById(R.id.tvNotApplied);
        TextView tvPlace = layout.findViewById(R.id.tvPlace);
        TextView tvDate = layout.findViewById(R.id.tvDate);

        // The activity is passed both as context and as the CountdownListener, whose onTimerStart,
        // onTimerTick and onTimerFinish are implemented above.
        if (AppUtils.isNetworkAvailable(context())) {
            ConnectionHelper.checkConnection(NewVoterRegistrationProspectiveActivity.this, NewVoterRegistrationProspectiveActivity.this);
        } else {
            showToast("" + getString(R.string.check_network));
            previewPopup.dismiss();
        }

        // The date of birth, gender, relative, relation and address blocks are always made
        // visible; only the disability, age declaration, previous address and not-applied parts
        // depend on the answers.
        llDOB.setVisibility(View.VISIBLE);
        tvState.setText("" + includeScreen0.spinnerState.getSelectedItem().toString());
        tvDistrict.setText("" + includeScreen0.spinnerDistrict.getSelectedItem().toString());
        if (includeScreen0.spinnerAssembly != null) {
            if (includeScreen0.spinnerAssembly.getSelectedItem() != null) {
                tvACName.setText("" + includeScreen0.spinnerAssembly.getSelectedItem().toString());
            }
        }
        tvNameOfApplicant.setText("" + includeScreen1.edtNameOfApplicant.getText());
        tvNameOfApplicantInRegional.setText("" + includeScreen1.edtNameOfApplicantInRegional.getText());
        tvSurnameOfApplicant.setText("" + includeScreen1.edtSurnameOfApplicant.getText());
        tvSurnameOfApplicantInRegional.setText("" + includeScreen1.edtSurnameOfApplicantInRegional.getText());

        tvEmailId.setText("" + includeScreen1.edtEmailId.getText());
        tvMobileNumber.setText("" + includeScreen1.edtMobileNumber.getText());
        tvDOB.setText("" + includeScreen1.edtDOB.getText());
        llGender.setVisibility(View.VISIBLE);
        // Gender is shown as an English word taken from whichever radio is checked, and left empty
        // when none is.
        String gender = "";
        if (includeScreen1.radioButtonMale.isChecked()) {
            gender = "Male";
        } else if (includeScreen1.radioButtonFemale.isChecked()) {
            gender = "Female";
        } else if (includeScreen1.radioButtonOther.isChecked()) {
            gender = "Other";
        }
        tvGenderCorrected.setText("" + gender);

        llRelative.setVisibility(View.VISIBLE);
        tvNameOfRelativeOfApplicant.setText("" + includeScreen3.edtNameOfRelativeOfApplicant.getText());
        tvNameOfRelativeOfApplicantInRegional.setText("" + includeScreen3.edtNameOfRelativeOfApplicantInRegional.getText());

        tvLastNameOfRelativeOfApplicant.setText("" + includeScreen3.edtLastNameOfRelativeOfApplicant.getText());
        tvLastNameOfRelativeOfApplicantInRegional.setText("" + includeScreen3.edtLastNameOfRelativeOfApplicantInRegional.getText());
        llTypeOfRelation.setVisibility(View.VISIBLE);
        tvTypeOfRelation.setText("" + includeScreen3.spinnerRelationType.getSelectedItem().toString());

        // Checked disability labels are joined with newlines, the locomotor label last with no
        // newline after it, so visual plus locomotor gives the visual label, a newline, then the
        // locomotor label. With no box checked the section is hidden.
        String disability = "";
        if (includeScreen3.checkBoxVisualDisability.isChecked()) {
            disability = disability.concat("" + includeScreen3.checkBoxVisualDisability.getText() + "\n");
        }
        if (includeScreen3.checkBoxSpeechDisability.isChecked()) {
            disability = disability.concat("" + includeScreen3.checkBoxSpeechDisability.getText() + "\n");
        }
        if (includeScreen3.checkBoxLocomotorDisability.isChecked()) {
            disability = disability.concat("" + includeScreen3.checkBoxLocomotorDisability.getText());
        }
        if (!disability.isEmpty()) {
            llDisability.setVisibility(View.VISIBLE);
            tvDisability.setText("" + disability);
        } else {
            llDisability.setVisibility(View.GONE);
        }


        // The stored base64 proof text is decoded back to bytes and sampled with a requested size
        // of 100 by 100 for the thumbnail.
        ivPhotograph.setImageBitmap(ImageUtils.decodeSampledBitmap(AppUtils.decodeBase64(includeScreen4.photoPath), 100, 100));
        ivAddressProof.setImageBitmap(ImageUtils.decodeSampledBitmap(AppUtils.decodeBase64(includeScreen4.addressProofPath), 100, 100));
        tvAddressProofType.setText("" + includeScreen4.spinnerAddressDocument.getSelectedItem().toString());
        ivAgeProof.setImageBitmap(ImageUtils.decodeSampledBitmap(AppUtils.decodeBase64(includeScreen4.agePath), 100, 100));
        tvAgeProofType.setText("" + includeScreen4.spinnerAgeDocument.getSelectedItem().toString());
        // The age declaration image is shown under the same rule that made it required: a new
        // voter whose declaration section is visible.
        if (!isShifting && includeScreen4.llAgeDeclarationView.getVisibility() == View.VISIBLE) {
            llAgeDeclarationProof.setVisibility(View.VISIBLE);
            ivAgeDeclarationProof.setImageBitmap(ImageUtils.decodeSampledBitmap(AppUtils.decodeBase64(includeScreen4.ageDeclarationPath), 100, 100));
        } else {
            llAgeDeclarationProof.setVisibility(View.GONE);
        }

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

        tvCurrentResidingDate.setText("" + includeScreen2.edtResidingAtTheAddress.getText());

        tvHouseNoPermanent.setText("" + includeScreen2.edtHouseNoPermanent.getText());
        tvHouseNoInRegionalPermanent.setText("" + includeScreen2.edtHouseNoPermanentInRegional.getText());
        tvStreetAreaLocalityPermanent.setText("" + includeScreen2.edtStreetAreaLocalityPermanent.getText());
        tvStreetAreaLocalityInRegionalPermanent.setText("" + includeScreen2.edtStreetAreaLocalityPermanentInRegional.getText());
        tvTownVillagePermanent.setText("" + includeScreen2.edtTownVillagePermanent.getText());
        tvTownVillageInRegionalPermanent.setText("" + includeScreen2.edtTownVillagePermanentInRegional.getText());
        tvPostOfficePermanent.setText("" + includeScreen2.edtPostOfficePermanent.getText());
        tvPostOfficeInRegionalPermanent.setText("" + includeScreen2.edtPostOfficePermanentInRegional.getText());
        tvPincodePermanent.setText("" + includeScreen2.edtPincodePermanent.getText());

        tvStatePermanent.setText("" + includeScreen2.spinnerStatePermanent.getSelectedItem().toString());
        tvDistrictPermanent.setText("" + includeScreen2.spinnerDistrictPermanent.getSelectedItem().toString());

        tvPermanentResidingDate.setText("" + includeScreen2.edtResidingAtTheAddressPermanent.getText());

        // The previous address appears only when the shifting radio is checked, and the assembly
        // line is skipped when no assembly is selected.
        if (includeScreen5.radioButtonShiftingAnotherConstituency.isChecked()) {

            llIfNameIncluded.setVisibility(View.VISIBLE);
            tvHouseNoPrev.setText("" + includeScreen5.edtHouseNoPrev.getText());
            tvStreetAreaLocalityPrev.setText("" + includeScreen5.edtStreetAreaLocalityPrev.getText());
            tvTownVillagePrev.setText("" + includeScreen5.edtTownVillagePrev.getText());
            tvPostOfficePrev.setText("" + includeScreen5.edtPostOfficePrev.getText());
            tvPincodePrev.setText("" + includeScreen5.edtPincodePrev.getText());

            tvStatePrev.setText("" + includeScreen5.spinnerStatePrev.getSelectedItem().toString());
            tvDistrictPrev.setText("" + includeScreen5.spinnerDistrictPrev.getSelectedItem().toString());

            if (includeScreen5.spinnerAssemblyPrev != null) {
                if (includeScreen5.spinnerAssemblyPrev.getSelectedItem() != null) {
                    tvACPrev.setText("" + includeScreen5.spinnerAssemblyPrev.getSelectedItem().toString());
                }
            }
        } else {
            llIfNameIncluded.setVisibility(View.GONE);
        }

        tvStateBirth.setText("" + includeScreen5.spinnerState.getSelectedItem().toString());
        try {
            tvDistrictBirth.setText("" + includeScreen5.spinnerDistrict.getSelectedItem().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvTownVillageBirth.setText("" + includeScreen5.edtTownVillage.getText().toString());
        // The not-applied note simply mirrors the checkbox on the last screen.
        if (includeScreen5.checkBoxNotApplied.isChecked()) {
            tvNotApplied.setVisibility(View.VISIBLE);
        } else {
            tvNotApplied.setVisibility(View.GONE);
        }

        tvPlace.setText("" + includeScreen5.edtMyPlace.getText().toString());
        tvDate.setText("" + includeScreen5.edtDate.getText().toString());


        // Done dismisses the preview first, submits only when the network is up, and clears the
        // countdown in either case, so the timer cannot close anything after submission starts.
        layout.findViewById(R.id.tvDone).setOnClickListener(v -> {
            previewPopup.dismiss();
            if (!AppUtils.isNetworkAvailable(context())) {
                showToast("" + getString(R.string.check_network));
            } else {
                submitForm();
            }
            stopTimer();
        });


        // Closing the preview also stops the countdown, and the form stays on the last screen for
        // edits.
        ivClose.setOnClickListener(v -> {
            previewPopup.dismiss();
            stopTimer();
        });
    }

    /**
     * Builds the request body as JSON from every screen, wraps it with formType form6 in a map and
     * posts it with the stored AUTHENTICATION_TOKEN; FormSubmitCallback handles the reply. A
     * JSONException is printed, and the request is still sent with whatever keys were put before
     * it.
     */
    private void submitForm() {
        showProgressDialog();
        JSONObject formJson = new JSONObject();
        try {
            // The gender code is M, F or O from the checked radio, and empty text when none is
            // checked.
            String GENDER = "";

            if (includeScreen1.radioButtonMale.isChecked()) {
                GENDER = "M";
            } else if (includeScreen1.radioButtonFemale.isChecked()) {
                GENDER = "F";
            } else if (includeScreen1.radioButtonOther.isChecked()) {
                GENDER = "O";
            }

            // AC_NO comes from the selected assembly when one with a non-null number is chosen.
            // Otherwise it is 1 when the first screen's state value equals U01 ignoring case, and
            // 0 in every other case, including when no state is selected.
            if (includeScreen0.spinnerAssembly.getSelectedItem() != null && ((CdacAssembly) includeScreen0.spinnerAssembly.getSelectedItem()).getAcNo() != null) {
                formJson.put("AC_NO", ((CdacAssembly) includeScreen0.spinnerAssembly.getSelectedItem()).getAcNo());
            } else {
                StateList selectedState;
                if (includeScreen0.spinnerState.getSelectedItem() != null) {
                    selectedState = (StateList) includeScreen0.spinnerState.getSelectedItem();
                    if (selectedState.getValue().equalsIgnoreCase("U01")) {
                        formJson.put("AC_NO", 1);
                    } else {
                        formJson.put("AC_NO", 0);
                    }
                } else {
                    formJson.put("AC_NO", 0);
                }
            }

            // The age fields and AgeDay are sent empty or zero; the computed age is sent
            // separately as applicant_age.
            formJson.put("AGEON", "");
            formJson.put("AGE_MONTHS", "");
            formJson.put("AGE_YEARS", "");
            formJson.put("APPLICANT_DATE", "" + includeScreen5.edtDate.getText().toString().trim());
            formJson.put("APPLICANT_PLACE", "" + includeScreen5.edtMyPlace.getText().toString());
            formJson.put("AgeDay", 0);

            // The birth district is sent exactly as returned by getValue, whereas the current and
            // permanent district numbers go through Integer.parseInt, which needs a plain decimal
            // value.
            formJson.put("BIRTH_DISTRICT_NO", ((CdacDistric) includeScreen5.spinnerDistrict.getSelectedItem()).getValue());
            formJson.put("BIRTH_STATE_CODE", "" + ((StateList) includeScreen5.spinnerState.getSelectedItem()).getValue());
            formJson.put("BIRTH_VILLAGE", "" + includeScreen5.edtTownVillage.getText().toString().trim());

            formJson.put("CURR_DISTRICT_NO", Integer.parseInt(((CdacDistric) includeScreen2.spinnerDistrict.getSelectedItem()).getValue()));
            formJson.put("CURR_HOUSE_NO", "" + includeScreen2.edtHouseNo.getText().toString());
            formJson.put("CURR_HOUSE_NO_V1", "" + includeScreen2.edtHouseNoInRegional.getText().toString());
            formJson.put("CURR_PIN_CODE", "" + includeScreen2.edtPincode.getText().toString());
            formJson.put("CURR_POST_OFFICE", "" + includeScreen2.edtPostOffice.getText().toString());
            formJson.put("CURR_POST_OFFICE_V1", "" + includeScreen2.edtPostOfficeInRegional.getText().toString());
            formJson.put("CURR_STATE_CODE", "" + ((StateList) includeScreen2.spinnerState.getSelectedItem()).getValue());
            formJson.put("CURR_STREET_AREA", "" + includeScreen2.edtStreetAreaLocality.getText().toString());
            formJson.put("CURR_STREET_AREA_V1", "" + includeScreen2.edtStreetAreaLocalityInRegional.getText().toString());
            formJson.put("CURR_VILLAGE", "" + includeScreen2.edtTownVillage.getText().toString());
            formJson.put("CURR_VILLAGE_V1", "" + includeScreen2.edtTownVillageInRegional.getText().toString());

            formJson.put("DOB", "" + includeScreen1.edtDOB.getText().toString());


            // These hold base64 image text, not paths, and validateProofs has already required
            // each of them to be non-blank.
            formJson.put("APPLICANT_PHOTO_string", "" + includeScreen4.photoPath);
            formJson.put("DOBProof_string", "" + includeScreen4.agePath);
            formJson.put("ResidenceProof_string", "" + includeScreen4.addressProofPath);

            formJson.put("EMAIL_ID", "" + includeScreen1.edtEmailId.getText().toString());
            formJson.put("FMNAME_EN", "" + includeScreen1.edtNameOfApplicant.getText().toString());
            formJson.put("FMNAME_V1", "" + includeScreen1.edtNameOfApplicantInRegional.getText().toString());
            formJson.put("GENDER", GENDER);

            // Disability flags are sent as JSON booleans taken straight from the checkboxes.
            formJson.put("IS_LOCOMOTOR_DISABLED", includeScreen3.checkBoxLocomotorDisability.isChecked());
            formJson.put("IS_SPEECH_HEARING_DISABLED", includeScreen3.checkBoxSpeechDisability.isChecked());
            formJson.put("IS_VISUALLY_IMPAIRED", includeScreen3.checkBoxVisualDisability.isChecked());

            formJson.put("LASTNAME_EN", "" + includeScreen1.edtSurnameOfApplicant.getText().toString().trim());
            formJson.put("LASTNAME_V1", "" + includeScreen1.edtSurnameOfApplicantInRegional.getText().toString().trim());
            formJson.put("MOBILE_NO", "" + includeScreen1.edtMobileNumber.getText().toString());

            formJson.put("OTHER_DISABLITY", "");

            formJson.put("PERM_DISTRICT_NO", Integer.parseInt(((CdacDistric) includeScreen2.spinnerDistrictPermanent.getSelectedItem()).getValue()));
            formJson.put("PERM_HOUSE_NO", "" + includeScreen2.edtHouseNoPermanent.getText().toString());
            formJson.put("PERM_HOUSE_NO_V1", "" + includeScreen2.edtHouseNoPermanentInRegional.getText().toString());
            formJson.put("PERM_PIN_CODE", "" + includeScreen2.edtPincodePermanent.getText().toString());
            formJson.put("PERM_POST_OFFICE", "" + includeScreen2.edtPostOfficePermanent.getText().toString());
            formJson.put("PERM_POST_OFFICE_V1", "" + includeScreen2.edtPostOfficePermanentInRegional.getText().toString());
            formJson.put("PERM_STATE_CODE", "" + ((StateList) includeScreen2.spinnerStatePermanent.getSelectedItem()).getValue());
            formJson.put("PERM_STREET_AREA", "" + includeScreen2.edtStreetAreaLocalityPermanent.getText().toString());
            formJson.put("PERM_STREET_AREA_V1", "" + includeScreen2.edtStreetAreaLocalityPermanentInRegional.getText().toString());
            formJson.put("PERM_VILLAGE", "" + includeScreen2.edtTownVillagePermanent.getText().toString());
            formJson.put("PERM_VILLAGE_V1", "" + includeScreen2.edtTownVillagePermanentInRegional.getText().toString());

            //PREV STATE DISTRICT

            if (includeScreen5.radioButtonShiftingAnotherConstituency.isChecked()) {
                // When shifting, the previous address comes from the last screen and isNewVoter is
                // false. The casts rely on the previous state, district and assembly spinners
                // holding loaded StateList, CdacDistric and CdacAssembly items.
                formJson.put("PREV_AC_NO", ((CdacAssembly) includeScreen5.spinnerAssemblyPrev.getSelectedItem()).getAcNo());
                formJson.put("PREV_DISTRICT_NO", ((CdacDistric) includeScreen5.spinnerDistrictPrev.getSelectedItem()).getValue());
                formJson.put("PREV_EPIC_EXISTS", false);
                formJson.put("PREV_EPIC_NO", "");
                formJson.put("PREV_HOUSE_NO", "" + includeScreen5.edtHouseNoPrev.getText().toString().trim());
                formJson.put("PREV_PIN_CODE", "" + includeScreen5.edtPincodePrev.getText().toString().trim());
                formJson.put("PREV_POST_OFFICE", "" + includeScreen5.edtPostOfficePrev.getText().toString().trim());
                formJson.put("PREV_STATE_CODE", "" + ((StateList) includeScreen5.spinnerStatePrev.getSelectedItem()).getValue());
                formJson.put("PREV_STREET_AREA", "" + includeScreen5.edtStreetAreaLocalityPrev.getText().toString().trim());
                formJson.put("PREV_VILLAGE", "" + includeScreen5.edtTownVillagePrev.getText().toString().trim());
                formJson.put("isNewVoter", false);
            } else {
                // For a new voter every previous-address key is still present, filled with 0 or
                // empty text, and isNewVoter is true.
                formJson.put("PREV_AC_NO", 0);
                formJson.put("PREV_DISTRICT_NO", 0);
                formJson.put("PREV_EPIC_EXISTS", false);
                formJson.put("PREV_EPIC_NO", "");
                formJson.put("PREV_HOUSE_NO", "");
                formJson.put("PREV_PIN_CODE", 0);
                formJson.put("PREV_POST_OFFICE", "");
                formJson.put("PREV_STATE_CODE", "");
                formJson.put("PREV_STREET_AREA", "");
                formJson.put("PREV_VILLAGE", "");
                formJson.put("isNewVoter", true);


                // The Age_Delaration_string key is sent only in the new-voter branch; it carries
                // the declaration image when its section is visible and empty text otherwise.
                if (!isShifting) {
                    if (includeScreen4.llAgeDeclarationView.getVisibility() == View.VISIBLE) {
                        formJson.put("Age_Delaration_string", "" + includeScreen4.ageDeclarationPath);
                    } else {
                        formJson.put("Age_Delaration_string", "");
                    }
                }
            }

            // RESIDENT_SINCE carries only the current address's residing date; the permanent one
            // is shown in the preview but not sent.
            formJson.put("RESIDENT_SINCE", "" + includeScreen2.edtResidingAtTheAddress.getText().toString());
            formJson.put("RLN_FMNAME_EN", "" + includeScreen3.edtNameOfRelativeOfApplicant.getText().toString());
            formJson.put("RLN_FMNAME_V1", "" + includeScreen3.edtNameOfRelativeOfApplicantInRegional.getText().toString());
            formJson.put("RLN_LASTNAME_EN", "" + includeScreen3.edtLastNameOfRelativeOfApplicant.getText().toString().trim());
            formJson.put("RLN_LASTNAME_V1", "" + includeScreen3.edtLastNameOfRelativeOfApplicantInRegional.getText().toString().trim());

            // RLN_TYPE is the first letter of the relation label in upper case, so a label
            // starting with f is sent as F.
            formJson.put("RLN_TYPE", "" + includeScreen3.spinnerRelationType.getSelectedItem().toString().toUpperCase().charAt(0));
            formJson.put("ST_CODE", "" + ((StateList) includeScreen0.spinnerState.getSelectedItem()).getValue());

            formJson.put("form_type", "Form6");

            // applicant_age is the value from the last date of birth pick, sent as text.
            formJson.put("applicant_age", "" + applicantAge);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        HashMap<String, Object> request = new HashMap<>();
        request.put("formJson", formJson);
        // The server receives the form under formJson together with the form type, which also
        // appears as form_type inside the JSON.
        request.put("formType", "form6");

        try {
            // Submission uses its own client with the stored token. Building or enqueueing the
            // call is wrapped in a try, and any failure there is only printed.
            Call submitCall = ApiClientProvider.getSubmissionClient().create(RestClient.class).submitNewVoterRegistationWithToken(PrefsHelper.getString(context(), "AUTHENTICATION_TOKEN"), request);
            submitCall.enqueue(new FormSubmitCallback(this, submitCall, context()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
