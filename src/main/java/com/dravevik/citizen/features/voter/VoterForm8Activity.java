package com.dravevik.citizen.features.voter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import com.google.android.material.textfield.TextInputEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.dravevik.citizen.DataRepository.ServerPakage.TransliterationHelper;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.CdacDistric;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.StateList;
import com.dravevik.citizen.DataRepository.ApiClientProvider;
import com.dravevik.citizen.DataRepository.dataaccess.FormResponseDAO;
import com.dravevik.citizen.R;
import app.common.AppUtils;
import app.widgets.TitledDatePickerDialog;
import com.dravevik.citizen.utility.ImageUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Keeps the shared wizard frame bound on the activity: the back arrow, the Next/Done label, the
 * progress markers with their connecting views, and the flipper. Per-screen fields are read
 * through screen1, screen2 and screen3. Data handed in through the intent bundle sits in plain
 * fields that are set once in onCreate and read again by showPreviewPopup and submitForm.
 */
public class VoterForm8Activity extends BaseActivity {

    @BindView(R.id.ivBackward)
    ImageView ivBackward;
    /**
     * The three include roots are the flipper's screens. OnClick compares getCurrentView against
     * them by reference to decide which screen's validate to run, and onCreate binds each helper
     * object to one of them.
     */
    @BindView(R.id.screen1)
    View screenLayout1;
    @BindView(R.id.screen2)
    View screenLayout2;
    @BindView(R.id.screen3)
    View screenLayout3;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvProgress1)
    TextView tvProgress1;
    @BindView(R.id.tvProgress2)
    TextView tvProgress2;
    @BindView(R.id.tvProgress3)
    TextView tvProgress3;
    /**
     * getDisplayedChild on this flipper is the step index (0, 1 or 2). goToNextStep,
     * goToPreviousStep and onBackPressed read it to colour the progress markers and to choose
     * between stepping back and asking to leave.
     */
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    /**
     * view_1 and view_2 are the connectors after the first and second progress marker; they switch
     * between the pink and dark colours together with tvProgress1 and tvProgress2.
     */
    @BindView(R.id.view_1)
    View view_1;
    @BindView(R.id.view_2)
    View view_2;
    /**
     * Created and bound in onCreate. screen2 is given screen1 so its checkbox handlers can enable
     * and disable screen1's boxes, and the activity reads all three when it previews and submits.
     */
    IncludeLayoutScreen1 screen1;
    IncludeLayoutScreen2 screen2;
    IncludeLayoutScreen3 screen3;
    FormResponseDAO formDao;
    FirebaseAnalytics analytics;
    /**
     * Names the field that the next picked date should fill; -1 means none, and updateDobField
     * writes the date only when this equals R.id.edtDOB.
     */
    private int pendingDateFieldId = -1;

    //initilize with default check for false
    private static boolean isNameCorrection;
    /**
     * With isNameCorrection above, these flags are static so that the static nested
     * IncludeLayoutScreen2 can set them directly from its checkbox handlers; submitForm sends them
     * as the IS_*_CORRECTION keys. Because they belong to the class and not to the activity
     * instance, onCreate clears each of them, and each then keeps the last value written to it
     * until its checkbox toggles again.
     */
    private static boolean isAgeCorrection;
    private static boolean isRelationNameCorrection;
    private static boolean isGenderCorrection;
    private static boolean isAddressCorrection;
    private static boolean isEpicCorrection;
    private static boolean isPhotographCorrection;
    private static boolean isDobCorrection;
    private static boolean isRelationTypeCorrection;

    /**
     * Sent as the IsCorrection key. No code in this class assigns it after its declaration, so
     * every payload built here carries true.
     */
    private static boolean isCorrection = true;
    /**
     * Full path of the last image handled under the first pair of request codes; only the part
     * from the last slash onward is shown to the user.
     */
    private String selectedFilePath;
    /**
     * Held as a field so the close icon's listener in showDocumentList can dismiss it; each call
     * to showDocumentList replaces it with a new popup.
     */
    private PopupWindow documentPopup;
    /**
     * These fields are copied from the intent bundle in onCreate and are echoed unchanged into the
     * preview and into the keys of the submitted JSON that are not prefixed CORRECTED.
     */
    private CdacDistric district;
    private CdacAssembly assembly;
    /**
     * Both numbers come from string extras through Integer.parseInt in onCreate; submitForm sends
     * partNo as a number and serialNo as a string.
     */
    private int serialNo;
    private int partNo;
    private String mobile;
    private String email = "";
    private String applicantName;
    private String lastName;
    private String lastNameRegional;
    private String nameRegional;
    private String epicNo = "";
    private StateList stateInfo;

    /**
     * Records which picker family was opened last: true for the name and photograph proofs (code
     * 16), false for the age and address proofs (code 15). onRequestPermissionsResult uses it to
     * reopen the camera or gallery with the same code after a permission is granted.
     */
    boolean isNameProofSelected = true;
    /**
     * Counterpart of selectedFilePath for results arriving under the second pair of request codes.
     */
    private String pendingFilePath = "";
    /**
     * Default lookup key for the transliteration language until onCreate replaces it with the
     * state value from the bundle.
     */
    private String stateCode = "S02";
    private Unbinder unbinder;
    /**
     * Counts the screens entered so far. onCreate's goToNextStep makes it 1, each forward step
     * adds one, and each backward step from the second or third screen removes one; when it equals
     * the flipper's child count the button reads Done.
     */
    private int stepCount;

    /**
     * Single click handler for every clickable view bound by ButterKnife. The four proof rows
     * point screen2.filePathView at their own label before opening the picker, because the picked
     * image arrives later in onActivityResult, which reads that field to know where the path and
     * the encoded file belong.
     */
    @OnClick({R.id.addressProofView, R.id.nameProofView, R.id.ageView, R.id.photographProofView, R.id.tvNext, R.id.edtDOB, R.id.ivBackward, R.id.tvResidenceDocument, R.id.tvAgeDocument})
    public void OnClick(View view) {
        ArrayList<String> documentList;
        switch (view.getId()) {
            case R.id.edtDOB:
                // Remember the target before opening the dialog, since the date comes back
                // asynchronously through dateSetListener.
                pendingDateFieldId = R.id.edtDOB;
                showDatePicker(true);
                break;
            case R.id.nameProofView:
                isNameProofSelected = true;
                // The name proof and photograph rows share code 16, and the age and address rows
                // share code 15. filePathView, not the code, is what tells updateProofPath which
                // proof string to fill.
                screen2.filePathView = screen2.tvNameProofFilePath;
                ImageUtils.showImagePickerDialog((BaseActivity) context(), 16);
                break;
            case R.id.photographProofView:
                isNameProofSelected = true;
                screen2.filePathView = screen2.tvPhotographFilePath;
                ImageUtils.showImagePickerDialog((BaseActivity) context(), 16);
                break;
            case R.id.ageView:
                isNameProofSelected = false;
                screen2.filePathView = screen2.tvAgeProofFilePath;
                ImageUtils.showImagePickerDialog((BaseActivity) context(), 15);
                break;
            case R.id.addressProofView:
                isNameProofSelected = false;
                screen2.filePathView = screen2.tvAddressProofFilePath;
                ImageUtils.showImagePickerDialog((BaseActivity) context(), 15);
                break;
            case R.id.tvResidenceDocument:
                // The document lists are built fresh on every tap and only shown in a popup for
                // reference. Nothing here stores which document the user picks; that comes from
                // spinnerAddressDocument and spinnerAgeDocument instead.
                documentList = new ArrayList<>();
                documentList.add("Bank / Kisan / Post Office current Pass Book ; or");
                documentList.add("Ration Card ; or");
                documentList.add("Passport ; or");
                documentList.add("Driving License ; or");
                documentList.add("Income Tax Assessment Order ; or");
                documentList.add("Latest rent agreement ; or");
                documentList.add("Latest Water / Telephone / Electricity / Gas Connection Bill for that address, either " +
                        "in the name of the applicant or that of his / her immediate relation like parents etc. ; or");
                documentList.add("Any post / letter / mail delivered through Indian Postal Department in the applicant\u2019s name " +
                        "at the address of ordinary residence.");
                showDocumentList(documentList, getString(R.string.list_of_residence_proof) + "");
                break;
            case R.id.tvAgeDocument:
                documentList = new ArrayList<>();
                documentList.add("Birth certificate issued by a Municipal Authorities or " +
                        "district office of the Registrar of Births & Deaths or Baptism certificate ; or");
                documentList.add("Birth certificate from the school (Govt. / Recognized) last attended by " +
                        "the applicant or any other recognized educational institution ; or");
                documentList.add("If a person in class 10 or more pass, he should give a copy of the " +
                        "marksheet of class 10, if it contains date of birth as a proof of date of birth ; or");
                documentList.add("Marksheet of class 8 if it contains date of birth ; or");
                documentList.add("Marksheet of class 5 if it contains date of birth ; or");
                documentList.add("Indian Passport ; or");
                documentList.add("PAN card ; or");
                documentList.add("Driving License ; or");
                documentList.add("Aadhar letter issued by UIDAI");
                showDocumentList(documentList, getString(R.string.list_of_age_proof_document) + "");
                break;
            case R.id.tvNext:
                // The button's label decides the mode. goToNextStep sets it to the done string
                // once the last screen is reached, and goToPreviousStep sets it back to next, so
                // the comparison is against the current localized string, ignoring case.
                if (tvNext.getText().toString().equalsIgnoreCase(getResources().getString(R.string.done))) {
                    // Connectivity is checked before validating or previewing; the preview's Done
                    // button checks it again before submitting.
                    if (AppUtils.isNetworkAvailable(context())) {
                        // The preview opens only while the third screen is the current view. Its
                        // validate runs only when that check passes, because of short-circuit
                        // evaluation.
                        if (viewFlipper.getCurrentView() == screenLayout3 && screen3.validate()) {
                            showPreviewPopup();
                        }
                    } else {
                        AppUtils.showNetworkErrorDialog(context());
                    }

                } else {
                    // Each branch validates only the screen on view. A failed validate shows its
                    // own message or field error and leaves the flipper where it is.
                    if (viewFlipper.getCurrentView() == screenLayout1&& screen1.validate()) {


                            // showNext must come before goToNextStep, which reads the new
                            // displayed child: moving from index 0 to 1 colours tvProgress1 and
                            // view_1 and raises stepCount from 1 to 2.
                            viewFlipper.showNext();
                        goToNextStep();


                    } else if (viewFlipper.getCurrentView() == screenLayout2&& screen2.validate()) {


                            // Moving from index 1 to 2 in the same order colours tvProgress2 and
                            // view_2 and raises stepCount to 3. With three screens in the flipper,
                            // that switches the label to done.
                            viewFlipper.showNext();
                        goToNextStep();
                    }
                }
                break;
            case R.id.ivBackward:
                // The back arrow reuses onBackPressed, so the on-screen arrow and system back
                // share the same step-back or confirm-exit logic.
                onBackPressed();
                break;
        }
    }

    /**
     * Fires for the eight English text fields of screen2. On focus loss, each field's trimmed text
     * is passed to TransliterationHelper together with its regional counterpart and the language
     * code derived from stateCode. An IOException is only printed; screen2.validate later asks for
     * the regional field when it is visible, required and still empty.
     */
    @OnFocusChange({R.id.edtName, R.id.edtSurname, R.id.edtFatherMotherHusbandName, R.id.edtFatherMotherHusbandLastName, R.id.edtHouseNo, R.id.edtStreetAreaLocality, R.id.edtTownVillage, R.id.edtPostOffice})
    public void OnFocusChange(View view, boolean play) {
        switch (view.getId()) {
            case R.id.edtName:
                // play is the focus state; false means the field just lost focus, so
                // transliteration runs once the user leaves a field rather than while typing.
                if (!play) {
                    try {
                        TransliterationHelper.transliterate(screen2.edtName.getText().toString().trim(), screen2.edtNameInRegional, TransliterationHelper.getLanguageCode(stateCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtSurname:
                if (!play) {
                    try {
                        TransliterationHelper.transliterate(screen2.edtSurname.getText().toString().trim(), screen2.edtSurnameInRegional, TransliterationHelper.getLanguageCode(stateCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtFatherMotherHusbandLastName:
                if (!play) {
                    try {
                        TransliterationHelper.transliterate(screen2.edtFatherMotherHusbandLastName.getText().toString().trim(), screen2.edtFatherMotherHusbandLastNameInRegional, TransliterationHelper.getLanguageCode(stateCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtFatherMotherHusbandName:
                if (!play) {
                    try {
                        TransliterationHelper.transliterate(screen2.edtFatherMotherHusbandName.getText().toString().trim(), screen2.edtFatherMotherHusbandNameInRegional, TransliterationHelper.getLanguageCode(stateCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtHouseNo:
                if (!play) {
                    try {
                        TransliterationHelper.transliterate(screen2.edtHouseNo.getText().toString().trim(), screen2.edtHouseNoInRegional, TransliterationHelper.getLanguageCode(stateCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtStreetAreaLocality:
                if (!play) {
                    try {
                        TransliterationHelper.transliterate(screen2.edtStreetAreaLocality.getText().toString().trim(), screen2.edtStreetAreaLocalityInRegional, TransliterationHelper.getLanguageCode(stateCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtTownVillage:
                if (!play) {
                    try {
                        TransliterationHelper.transliterate(screen2.edtTownVillage.getText().toString().trim(), screen2.edtTownVillageInRegional, TransliterationHelper.getLanguageCode(stateCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtPostOffice:
                if (!play) {
                    try {
                        TransliterationHelper.transliterate(screen2.edtPostOffice.getText().toString().trim(), screen2.edtPostOfficeInRegional, TransliterationHelper.getLanguageCode(stateCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Receives picker and camera results. Every branch turns the chosen image into a file, shows
     * its name in screen2.filePathView, and has updateProofPath read and base64-encode it into
     * screen2 before deleting a file. The delete comes after updateProofPath in each branch, since
     * the encoded string is what later validation, preview and submission use.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks end here, so the previous path, label and encoded proof stay
        // in place.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // 10 and 11 fill selectedFilePath, 110 and 111 fill pendingFilePath; 11 and 111 are camera results
        switch (requestCode) {
            case 11:
                // Camera results are not read from the returned intent here; the capture location
                // comes from ImageUtils.cameraImageUri instead, and nothing happens if it is null.
                if (ImageUtils.cameraImageUri != null) {
                    String filePath = ImageUtils.getPathFromUri(context(), ImageUtils.cameraImageUri);
                    // compressImage returns the path of the compressed copy, which is the file
                    // that gets displayed and encoded.
                    selectedFilePath = ImageUtils.compressImage(context(), filePath);
                    if (screen2.filePathView != null) {
                        screen2.filePathView.setVisibility(View.VISIBLE);
                        // The substring from the last slash keeps the slash itself; for example,
                        // /storage/pics/img_1.jpg is shown as /img_1.jpg.
                        screen2.filePathView.setText(selectedFilePath.substring(selectedFilePath.lastIndexOf("/")));
                    }
                    updateProofPath(selectedFilePath);
                    // Deletes the uncompressed capture at filePath once it has been compressed and
                    // encoded; the compressed copy is left on disk.
                    File filePhoto = new File(filePath);
                    if (filePhoto.exists()) {
                        filePhoto.delete();
                    }
                }
                break;
            case 10:
                if (data.getData() != null) {
                    // URIs with this content-provider prefix are read as a stream and re-saved
                    // through saveImage rather than resolved to a file path.
                    if (data.getData().toString().startsWith("content://com.google.android.apps.photos.contentprovider")) {
                        try {
                            InputStream imageStream = getContentResolver().openInputStream(data.getData());
                            if (imageStream != null) {
                                Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
                                imageStream.close();
                                // The stream is closed before saving; the path saveImage returns
                                // is what gets shown, encoded and then deleted.
                                selectedFilePath = saveImage(selectedImage);
                                if (screen2.filePathView != null) {
                                    screen2.filePathView.setVisibility(View.VISIBLE);
                                    screen2.filePathView.setText(selectedFilePath.substring(selectedFilePath.lastIndexOf("/")));
                                }
                                updateProofPath(selectedFilePath);
                                // Here the saved copy is removed once encoded, because the base64
                                // string in screen2 now carries its content.
                                File filePhoto = new File(selectedFilePath);
                                if (filePhoto.exists()) {
                                    filePhoto.delete();
                                }
                            }
                        } catch (Exception e) {
                            // Any exception inside this block ends in this toast and a printed
                            // stack trace.
                            showToast("File not supported");
                            e.printStackTrace();
                        }
                    } else {
                        // Other URIs are resolved to a file path, and the format check runs on
                        // that path before compressing; after encoding, the compressed copy is
                        // deleted.
                        selectedFilePath = ImageUtils.getPathFromUri(context(), data.getData());
                        if (AppUtils.isSupportedFormat(selectedFilePath)) {
                            selectedFilePath = ImageUtils.compressImage(context(), selectedFilePath);
                            if (screen2.filePathView != null) {
                                screen2.filePathView.setVisibility(View.VISIBLE);
                                screen2.filePathView.setText(selectedFilePath.substring(selectedFilePath.lastIndexOf("/")));
                            }
                            updateProofPath(selectedFilePath);
                            File copyFile = new File(selectedFilePath);
                            if (copyFile.exists()) {
                                copyFile.delete();
                            }
                        } else {
                            // An unsupported format leaves the label and proof string untouched;
                            // only selectedFilePath now holds the rejected path.
                            showToastMessage("File format does not supported.");
                        }
                    }
                }
                break;
            case 111:
                // Same flow as the camera branch above, but the compressed result goes to
                // pendingFilePath.
                if (ImageUtils.cameraImageUri != null) {
                    String filePath = ImageUtils.getPathFromUri(context(), ImageUtils.cameraImageUri);
                    pendingFilePath = ImageUtils.compressImage(context(), filePath);
                    if (screen2.filePathView != null) {
                        screen2.filePathView.setVisibility(View.VISIBLE);
                        screen2.filePathView.setText(pendingFilePath.substring(pendingFilePath.lastIndexOf("/")));
                    }
                    updateProofPath(pendingFilePath);
                    File filePhoto = new File(filePath);
                    if (filePhoto.exists()) {
                        filePhoto.delete();
                    }
                }
                break;
            case 110:
                // Same flow as the gallery branch above, storing results in pendingFilePath.
                if (data.getData() != null) {
                    if (data.getData().toString().startsWith("content://com.google.android.apps.photos.contentprovider")) {
                        try {
                            InputStream imageStream = getContentResolver().openInputStream(data.getData());
                            if (imageStream != null) {
                                Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
                                imageStream.close();
                                pendingFilePath = saveImage(selectedImage);
                                if (screen2.filePathView != null) {
                                    screen2.filePathView.setVisibility(View.VISIBLE);
                                    screen2.filePathView.setText(pendingFilePath.substring(pendingFilePath.lastIndexOf("/")));
                                }
                                updateProofPath(pendingFilePath);
                                File filePhoto = new File(pendingFilePath);
                                if (filePhoto.exists()) {
                                    filePhoto.delete();
                                }
                            }
                        } catch (Exception e) {
                            showToast("File not supported");
                            e.printStackTrace();
                        }
                    } else {
                        pendingFilePath = ImageUtils.getPathFromUri(context(), data.getData());
                        if (AppUtils.isSupportedFormat(pendingFilePath)) {
                            pendingFilePath = ImageUtils.compressImage(context(), pendingFilePath);
                            if (screen2.filePathView != null) {
                                screen2.filePathView.setVisibility(View.VISIBLE);
                                screen2.filePathView.setText(pendingFilePath.substring(pendingFilePath.lastIndexOf("/")));
                            }
                            updateProofPath(pendingFilePath);
                            File copyFile = new File(pendingFilePath);
                            if (copyFile.exists()) {
                                copyFile.delete();
                            }
                        } else {
                            showToastMessage("File format does not supported.");
                        }
                    }
                }
                break;
        }

    }

    /**
     * On the second or third screen this steps back one screen; on the first it asks for
     * confirmation through AppUtils.showGoBackDialog instead of finishing at once.
     */
    @Override
    public void onBackPressed() {
        if (viewFlipper.getDisplayedChild() > 0) {
            // goToPreviousStep must run before showPrevious because it reads the index of the
            // screen being left: leaving index 2 resets tvProgress2 and view_2, drops stepCount
            // from 3 to 2 and sets the label back to next.
            goToPreviousStep();
            viewFlipper.showPrevious();
        } else {
            AppUtils.showGoBackDialog(context(), getString(R.string.are_sure_to_go_back));
        }
    }

    /**
     * The checkboxes sit in the first screen's include but are bound on the activity, whose
     * content view contains that include. Every change is forwarded to screen2, which shows or
     * hides the matching section and updates the static flags.
     */
    @OnCheckedChanged({R.id.checkBoxName, R.id.checkBoxNameOfRelative, R.id.checkBoxEpic, R.id.checkBoxAddress, R.id.checkBoxAge, R.id.checkBoxDOB, R.id.checkBoxTypeOfRelation, R.id.checkBoxGender, R.id.checkBoxMyPhotograph})
    public void onCheckedChange(CompoundButton cbutton, boolean isChecked) {
        screen2.onCheckboxToggled(isChecked, cbutton.getId());
    }

    /**
     * Sets up the wizard in a fixed order: clear the static flags, bind the activity, create and
     * bind the three screen helpers, mark the first step, then read the intent bundle and fill the
     * district spinner. The bundle is read only after screen2 is bound, because the spinner
     * adapter is attached to screen2.spinnerDistrict.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voter_form_8);
        // Clearing happens before ButterKnife.bind attaches the checkbox listeners, so a new form
        // starts with no corrections recorded.
        isNameCorrection = isAgeCorrection = isRelationNameCorrection = isGenderCorrection = isAddressCorrection = isEpicCorrection = isPhotographCorrection = isDobCorrection = isRelationTypeCorrection = false;
        unbinder = ButterKnife.bind(this);
        formDao = new FormResponseDAO(context());
        analytics = FirebaseAnalytics.getInstance(this);
        // The helpers are plain objects given the activity's context. Their validate methods cast
        // that context to BaseActivity to show toasts, so it must be one.
        screen1 = new IncludeLayoutScreen1(context());
        screen2 = new IncludeLayoutScreen2(context(), screen1);
        screen3 = new IncludeLayoutScreen3(context());
        // Each helper's views are looked up only within its own include root. These bindings must
        // exist before any click, focus or checkbox handler touches screen fields.
        ButterKnife.bind(screen1, screenLayout1);
        ButterKnife.bind(screen2, screenLayout2);
        ButterKnife.bind(screen3, screenLayout3);
        // At index 0, goToNextStep colours no marker but raises stepCount to 1, which the later
        // forward and backward steps count from.
        goToNextStep();

        if (getIntent() != null) {
            // All inputs arrive in one Bundle stored under Intent.EXTRA_INTENT, keyed by constants
            // of VoterCorrectionOfEntriesActivity.
            Bundle bundle = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
            stateInfo = (StateList) bundle.getSerializable(VoterCorrectionOfEntriesActivity.KEY_STATE);
            district = (CdacDistric) bundle.getSerializable(VoterCorrectionOfEntriesActivity.KEY_DISTRICT);
            assembly = (CdacAssembly) bundle.getSerializable(VoterCorrectionOfEntriesActivity.KEY_ASSEMBLY);
            applicantName = bundle.getString(VoterCorrectionOfEntriesActivity.KEY_NAME);
            lastName = bundle.getString(VoterCorrectionOfEntriesActivity.KEY_LAST_NAME);
            // parseInt throws NumberFormatException when an extra is absent or not a whole number,
            // which ends onCreate.
            partNo = Integer.parseInt(bundle.getString(VoterCorrectionOfEntriesActivity.KEY_PART_NO));
            serialNo = Integer.parseInt(bundle.getString(VoterCorrectionOfEntriesActivity.KEY_SERIAL_NO));
            email = bundle.getString(VoterCorrectionOfEntriesActivity.KEY_EMAIL);
            mobile = bundle.getString(VoterCorrectionOfEntriesActivity.KEY_MOBILE);
            epicNo = "" + bundle.getString(VoterCorrectionOfEntriesActivity.KEY_EPIC_NO);
            // From here on, transliteration uses the language code for the received state instead
            // of the default.
            stateCode = stateInfo.getValue();
            nameRegional = bundle.getString(VoterCorrectionOfEntriesActivity.KEY_NAME_REGIONAL);
            lastNameRegional = bundle.getString(VoterCorrectionOfEntriesActivity.KEY_LAST_NAME_REGIONAL);
            // The districts fill the spinner that submitForm reads for address corrections.
            ArrayList<CdacDistric> cdacDistrictList = (ArrayList<CdacDistric>) bundle.getSerializable(VoterCorrectionOfEntriesActivity.KEY_DISTRICT_LIST);
            // spinner_item serves as both the closed and the drop-down layout. Each entry's text
            // comes from CdacDistric's toString, which the preview also shows for the chosen
            // district.
            ArrayAdapter<CdacDistric> adp = new ArrayAdapter<>(context(), R.layout.spinner_item, cdacDistrictList);
            adp.setDropDownViewResource(R.layout.spinner_item);
            screen2.spinnerDistrict.setAdapter(adp);
        }
        // The declaration date starts as today's date from AppUtils; screen3.validate only
        // requires it to be non-empty.
        screen3.edtDate.setText("" + AppUtils.getCurrentDate());
    }

    /**
     * Unbinds only the activity-level bindings held in unbinder.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Reopens the gallery or camera once permission is granted, passing 16 or 15 according to
     * isNameProofSelected so the retried pick matches the row the user tapped. An empty grant
     * array, as Android delivers when the request is interrupted, counts as a denial and shows a
     * toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //------------ FOR STORAGE PERMISSION
        if (requestCode == 102) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ImageUtils.openGallery(VoterForm8Activity.this, isNameProofSelected ? 16 : 15);
            } else {
                Toast.makeText(context(), "Cancelling because Storage permissions are not granted", Toast.LENGTH_LONG).show();
            }
        }

        //------------ FOR CAMERA PERMISSION
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ImageUtils.openCamera(VoterForm8Activity.this, isNameProofSelected ? 16 : 15);
            } else {
                Toast.makeText(context(), "Cancelling because Camera permissions are not granted", Toast.LENGTH_LONG).show();
            }
        }
    }

    //------ STORE THE ENCODED FILE FOR THE CURRENTLY SELECTED PROOF FIELD
    private void updateProofPath(String path) {
        if (screen2.filePathView == screen2.tvPhotographFilePath) { //photograph
            // readFileBytes also receives the path view of the proof being filled.
            screen2.photographPath = AppUtils.encodeBase64(AppUtils.readFileBytes(new File(path), screen2.filePathView));
        } else if (screen2.filePathView == screen2.tvAddressProofFilePath) { //addressProofPath
            screen2.addressProofPath = AppUtils.encodeBase64(AppUtils.readFileBytes(new File(path), screen2.filePathView));
        } else if (screen2.filePathView == screen2.tvAgeProofFilePath) { //agePath
            screen2.agePath = AppUtils.encodeBase64(AppUtils.readFileBytes(new File(path), screen2.filePathView));
        } else if (screen2.filePathView == screen2.tvNameProofFilePath) { //nameProofPath
            screen2.nameProofPath = AppUtils.encodeBase64(AppUtils.readFileBytes(new File(path), screen2.filePathView));
        }
    }

    //------ FORM SUBMISSION PART

    private void submitForm() {
        JSONObject form8Json = new JSONObject();

        // Maps the checked radio button to M, F or O; with none checked, an empty string is sent.
        String gender = "";
        if (screen2.radioButtonMale.isChecked()) {
            gender = "M";
        } else if (screen2.radioButtonFemale.isChecked()) {
            gender = "F";
        } else if (screen2.radioButtonOther.isChecked()) {
            gender = "O";
        }

        try {
            form8Json.put("formtype", "form8");
            form8Json.put("ST_CODE", "" + stateInfo.getValue());
            // AC_NO falls back in order: the assembly's own number when present, otherwise 1 when
            // the state value equals U01 ignoring case, otherwise 0.
            if (assembly != null && assembly.getAcNo() != null) {
                form8Json.put("AC_NO", assembly.getAcNo());
            } else if (stateInfo != null && stateInfo.getValue().equalsIgnoreCase("U01")) {
                form8Json.put("AC_NO", 1);
            } else {
                form8Json.put("AC_NO", 0);
            }
            // These keys carry the existing entry as received in onCreate. Where an empty string
            // is appended, a null field is sent as the text null rather than dropping the key.
            form8Json.put("FMNAME_EN", applicantName);
            form8Json.put("FMNAME_V1", nameRegional + "");
            form8Json.put("LASTNAME_EN", lastName + "");
            form8Json.put("LASTNAME_V1", lastNameRegional + "");
            form8Json.put("PART_NO", partNo);
            form8Json.put("SLNO_INPART", serialNo + "");
            form8Json.put("EPIC_NO", epicNo + "");
            // Every CORRECTED key is sent whether or not its section was chosen. The toggle
            // handlers clear most fields when a section is unchecked, so those go out empty, and
            // the IS flags below tell which values apply.
            form8Json.put("CORRECTED_FMNAME_EN", screen2.edtName.getText().toString().trim() + "");
            form8Json.put("CORRECTED_FMNAME_V1", screen2.edtNameInRegional.getText().toString().trim() + "");
            form8Json.put("CORRECTED_LASTNAME_EN", screen2.edtSurname.getText().toString().trim() + "");
            form8Json.put("CORRECTED_LMNAME_V1", screen2.edtSurnameInRegional.getText().toString().trim() + "");
            form8Json.put("CORRECTED_HOUSE_NO", screen2.edtHouseNo.getText().toString().trim() + "");
            form8Json.put("CORRECTED_HOUSE_NO_V1", screen2.edtHouseNoInRegional.getText().toString().trim() + "");
            form8Json.put("CORRECTED_STREET_AREA", screen2.edtStreetAreaLocality.getText().toString().trim() + "");
            form8Json.put("CORRECTED_STREET_AREA_V1", screen2.edtStreetAreaLocalityInRegional.getText().toString().trim() + "");
            form8Json.put("CORRECTED_VILLAGE", screen2.edtTownVillage.getText().toString().trim() + "");
            form8Json.put("CORRECTED_VILLAGE_V1", screen2.edtTownVillageInRegional.getText().toString().trim() + "");
            form8Json.put("CORRECTED_POST_OFFICE", screen2.edtPostOffice.getText().toString().trim());
            form8Json.put("CORRECTED_POST_OFFICE_V1", screen2.edtPostOfficeInRegional.getText().toString().trim() + "");
            form8Json.put("CORRECTED_PIN_CODE", screen2.edtPincode.getText().toString().trim() + "");
            // For an address correction, the district number is parsed as an integer from the
            // selected CdacDistric's value; otherwise an empty string is sent.
            if (isAddressCorrection) {
                form8Json.put("CORRECTED_DISTRICT_NO", Integer.parseInt(((CdacDistric) screen2.spinnerDistrict.getSelectedItem()).getValue()));
            } else {
                form8Json.put("CORRECTED_DISTRICT_NO", "");
            }
            form8Json.put("CORRECTED_EPIC_NO", screen2.edtEpicNo.getText().toString().trim() + "");
            form8Json.put("CORRECTED_DOB", screen2.edtDOB.getText().toString().trim() + "");
            form8Json.put("CORRECTED_AGE", screen2.edtAge.getText().toString().trim() + "");
            // The relation type is sent as the first character of the selected item's text in
            // upper case; for example, an item reading mother becomes M.
            if (isRelationTypeCorrection) {
                form8Json.put("CORRECTED_RLN_TYPE", screen2.spinnerRelationType.getSelectedItem().toString().toUpperCase().charAt(0) + "");
            } else {
                form8Json.put("CORRECTED_RLN_TYPE", "");
            }
            form8Json.put("CORRECTED_RLN_FMNAME_EN", screen2.edtFatherMotherHusbandName.getText().toString().trim() + "");
            form8Json.put("CORRECTED_RLN_FMNAME_V1", screen2.edtFatherMotherHusbandNameInRegional.getText().toString().trim() + "");
            form8Json.put("CORRECTED_RLN_LASTNAME_EN", screen2.edtFatherMotherHusbandLastName.getText().toString().trim() + "");
            form8Json.put("CORRECTED_RLN_LASTNAME_V1", screen2.edtFatherMotherHusbandLastNameInRegional.getText().toString().trim() + "");
            form8Json.put("CORRECTED_GENDER", gender);

            // The static flags set by screen2's toggles tell which corrections apply; each matches
            // its screen1 checkbox as long as the box has toggled since onCreate cleared the
            // flags.
            form8Json.put("IS_NAME_CORRECTION", isNameCorrection);
            form8Json.put("IS_AGE_CORRECTION", isAgeCorrection);
            form8Json.put("IS_RLN_NAME_CORRECTION", isRelationNameCorrection);
            form8Json.put("IS_GENDER_CORRECTION", isGenderCorrection);
            form8Json.put("IS_ADDRESS_CORRECTION", isAddressCorrection);
            form8Json.put("IS_EPIC_NO_CORRECTION", isEpicCorrection);
            form8Json.put("IS_PHOTOGRAPH_CORRECTION", isPhotographCorrection);
            form8Json.put("IS_DOB_CORRECTION", isDobCorrection);
            form8Json.put("IS_RLN_TYPE_CORRECTION", isRelationTypeCorrection);
            form8Json.put("IsCorrection", isCorrection);
            // The photograph, residence and age proofs are sent as the base64 strings produced by
            // updateProofPath; a proof that was never picked goes out empty.
            form8Json.put("APPLICANT_PHOTO_string", screen2.photographPath + "");
            form8Json.put("ResidenceProof_string", screen2.addressProofPath + "");
            form8Json.put("DOBProof_string", screen2.agePath + "");
            // mobile and email are trimmed straight from the values received in the bundle.
            form8Json.put("MOBILE_NO", mobile.trim() + "");
            form8Json.put("EMAIL_ID", email.trim() + "");
            form8Json.put("APPLICANT_PLACE", screen3.edtPlace.getText().toString().trim() + "");
            form8Json.put("APPLICANT_DATE", screen3.edtDate.getText().toString().trim() + "");
        } catch (JSONException e) {
            // A JSONException is printed, and the request still goes out with the keys put before
            // it.
            e.printStackTrace();
        }

        //----form data
        final HashMap<String, Object> formData = new HashMap<>();

        // The map holds the JSONObject itself, with the form type repeated outside the JSON.
        formData.put("formJson", form8Json);
        formData.put("formType", "form8");
        // The progress dialog opens before the request; if building or enqueuing the call throws,
        // the catch below hides it again.
        showProgressDialog();
        try {
            // A Retrofit service is created for each submission and the call is queued rather than
            // executed, so this method returns before any response arrives.
            Call call = ApiClientProvider.getRetrofit().create(RestClient.class).submitNewVoterRegistation(formData);
            call.enqueue(new FormSubmitCallback(this, call, context()));
        } catch (Exception e) {
            hideProgressDialog();
            e.printStackTrace();
        }
    }

    //------ SCREEN PART

    static class IncludeLayoutScreen1 {
        /**
         * Holds the nine correction checkboxes of the first screen. validate lets the user move on
         * only with at least one and at most three of them checked.
         */
        @BindView(R.id.checkBoxName)
        CheckBox checkBoxName;
        @BindView(R.id.checkBoxNameOfRelative)
        CheckBox checkBoxNameOfRelative;
        @BindView(R.id.checkBoxEpic)
        CheckBox checkBoxEpic;
        @BindView(R.id.checkBoxMyPhotograph)
        CheckBox checkBoxMyPhotograph;
        @BindView(R.id.checkBoxAge)
        CheckBox checkBoxAge;
        @BindView(R.id.checkBoxDOB)
        CheckBox checkBoxDOB;
        @BindView(R.id.checkBoxTypeOfRelation)
        CheckBox checkBoxTypeOfRelation;
        @BindView(R.id.checkBoxGender)
        CheckBox checkBoxGender;
        @BindView(R.id.checkBoxAddress)
        CheckBox checkBoxAddress;

        /**
         * Reset and recounted on every validate, so it reflects only the latest check.
         */
        private int checkedCount = 0;
        private ArrayList<CheckBox> checkBoxes;
        private Context context;

        public IncludeLayoutScreen1(Context context) {
            this.context = context;
        }

        /**
         * First rejects an empty selection, then counts the checked boxes over a list rebuilt on
         * each call. For example, with name, EPIC, DOB and gender checked the count is 4, above
         * the limit of 3, so a toast shows and false is returned.
         */
        public boolean validate() {
            checkedCount = 0;
            checkBoxes = new ArrayList<>();
            checkBoxes.add(checkBoxName);
            checkBoxes.add(checkBoxMyPhotograph);
            checkBoxes.add(checkBoxEpic);
            checkBoxes.add(checkBoxAddress);
            checkBoxes.add(checkBoxDOB);
            checkBoxes.add(checkBoxAge);
            checkBoxes.add(checkBoxNameOfRelative);
            checkBoxes.add(checkBoxTypeOfRelation);
            checkBoxes.add(checkBoxGender);
            if (!checkBoxName.isChecked() &&
                    !checkBoxMyPhotograph.isChecked() &&
                    !checkBoxEpic.isChecked() &&
                    !checkBoxAddress.isChecked() &&
                    !checkBoxDOB.isChecked() &&
                    !checkBoxAge.isChecked() &&
                    !checkBoxNameOfRelative.isChecked() &&
                    !checkBoxTypeOfRelation.isChecked() &&
                    !checkBoxGender.isChecked()) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_atleast_one_option));
                return false;
            }
            if (checkBoxes != null) {
                for (int i = 0; i < checkBoxes.size(); i++) {
                    if (checkBoxes.get(i).isChecked()) {
                        checkedCount = checkedCount + 1;
                    }
                }
                // Only the upper bound is tested here, since the all-unchecked case already
                // returned above.
                if (checkedCount > 3) {
                    ((BaseActivity) context).showToastMessage(context.getString(R.string.only_3_entry_text));
                    return false;
                }
            }
            return true;
        }
    }

    // --------- INCLUDE LAYOUT SCREEN 2
    static class IncludeLayoutScreen2 {

        /**
         * Holds every field of the second screen together with the proof state. Visibility does
         * double duty: onCheckboxToggled shows a section when its checkbox is checked, and
         * validate checks only the sections that are visible, so a checkbox and its section's
         * visibility must stay in step.
         */
        @BindView(R.id.tvPhotographFilePath)
        TextView tvPhotographFilePath;
        @BindView(R.id.nameProofView)
        LinearLayout nameProofView;
        @BindView(R.id.tvAgeProofFilePath)
        TextView tvAgeProofFilePath;
        @BindView(R.id.tvAddressProofFilePath)
        TextView tvAddressProofFilePath;
        @BindView(R.id.tvNameProofFilePath)
        TextView tvNameProofFilePath;
        @BindView(R.id.edtName)
        TextInputEditText edtName;
        @BindView(R.id.textInputLayoutName)
        LinearLayout textInputLayoutName;
        @BindView(R.id.edtSurname)
        TextInputEditText edtSurname;
        @BindView(R.id.textInputLayoutSurname)
        LinearLayout textInputLayoutSurname;
        @BindView(R.id.edtNameInRegional)
        TextInputEditText edtNameInRegional;
        @BindView(R.id.textInputLayoutNameInRegional)
        LinearLayout textInputLayoutNameInRegional;
        @BindView(R.id.edtSurnameInRegional)
        TextInputEditText edtSurnameInRegional;
        @BindView(R.id.textInputLayoutSurnameInRegional)
        LinearLayout textInputLayoutSurnameInRegional;
        @BindView(R.id.nameProofViewMain)
        LinearLayout nameProofViewMain;
        @BindView(R.id.radioButtonMale)
        RadioButton radioButtonMale;
        @BindView(R.id.radioButtonFemale)
        RadioButton radioButtonFemale;
        @BindView(R.id.radioButtonOther)
        RadioButton radioButtonOther;
        @BindView(R.id.radioGroupGender)
        RadioGroup radioGroupGender;
        @BindView(R.id.photographProofViewMain)
        LinearLayout photographProofViewMain;
        @BindView(R.id.tvAgeDocument)
        TextView tvAgeDocument;
        @BindView(R.id.edtEpicNo)
        TextInputEditText edtEpicNo;
        @BindView(R.id.textInputLayoutEpicNo)
        LinearLayout textInputLayoutEpicNo;
        @BindView(R.id.edtDOB)
        TextInputEditText edtDOB;
        @BindView(R.id.textInputLayoutDOB)
        LinearLayout textInputLayoutDOB;
        @BindView(R.id.edtAge)
        TextInputEditText edtAge;
        @BindView(R.id.textInputLayoutAge)
        LinearLayout textInputLayoutAge;
        @BindView(R.id.edtFatherMotherHusbandNameInRegional)
        TextInputEditText edtFatherMotherHusbandNameInRegional;
        @BindView(R.id.textInputLayoutFatherMotherHusbandNameInRegional)
        LinearLayout textInputLayoutFatherMotherHusbandNameInRegional;
        @BindView(R.id.edtFatherMotherHusbandLastNameInRegional)
        TextInputEditText edtFatherMotherHusbandLastNameInRegional;
        @BindView(R.id.textInputLayoutFatherMotherHusbandLastNameInRegional)
        LinearLayout textInputLayoutFatherMotherHusbandLastNameInRegional;
        @BindView(R.id.edtFatherMotherHusbandName)
        TextInputEditText edtFatherMotherHusbandName;
        @BindView(R.id.textInputLayoutFatherMotherHusbandName)
        LinearLayout textInputLayoutFatherMotherHusbandName;
        @BindView(R.id.edtFatherMotherHusbandLastName)
        TextInputEditText edtFatherMotherHusbandLastName;
        @BindView(R.id.textInputLayoutFatherMotherHusbandLastName)
        LinearLayout textInputLayoutFatherMotherHusbandLastName;
        @BindView(R.id.spinnerRelationType)
        AppCompatSpinner spinnerRelationType;
        @BindView(R.id.edtHouseNo)
        TextInputEditText edtHouseNo;
        @BindView(R.id.textInputLayoutHouseNo)
        LinearLayout textInputLayoutHouseNo;
        @BindView(R.id.edtStreetAreaLocality)
        TextInputEditText edtStreetAreaLocality;
        @BindView(R.id.textInputLayoutStreetAreaLocality)
        LinearLayout textInputLayoutStreetAreaLocality;
        @BindView(R.id.edtTownVillage)
        TextInputEditText edtTownVillage;
        @BindView(R.id.textInputLayoutTownVillage)
        LinearLayout textInputLayoutTownVillage;
        @BindView(R.id.edtPostOffice)
        TextInputEditText edtPostOffice;
        @BindView(R.id.textInputLayoutPostOffice)
        LinearLayout textInputLayoutPostOffice;
        @BindView(R.id.edtPincode)
        TextInputEditText edtPincode;
        @BindView(R.id.textInputLayoutPincode)
        LinearLayout textInputLayoutPincode;
        @BindView(R.id.spinnerDistrict)
        AppCompatSpinner spinnerDistrict;
        @BindView(R.id.edtHouseNoInRegional)
        TextInputEditText edtHouseNoInRegional;
        @BindView(R.id.textInputLayoutHouseNoInRegional)
        LinearLayout textInputLayoutHouseNoInRegional;
        @BindView(R.id.edtStreetAreaLocalityInRegional)
        TextInputEditText edtStreetAreaLocalityInRegional;
        @BindView(R.id.textInputLayoutStreetAreaLocalityInRegional)
        LinearLayout textInputLayoutStreetAreaLocalityInRegional;
        @BindView(R.id.edtTownVillageInRegional)
        TextInputEditText edtTownVillageInRegional;
        @BindView(R.id.textInputLayoutTownVillageInRegional)
        LinearLayout textInputLayoutTownVillageInRegional;
        @BindView(R.id.edtPostOfficeInRegional)
        TextInputEditText edtPostOfficeInRegional;
        @BindView(R.id.textInputLayoutPostOfficeInRegional)
        LinearLayout textInputLayoutPostOfficeInRegional;
        @BindView(R.id.ageViewMain)
        LinearLayout ageViewMain;
        @BindView(R.id.spinnerAgeDocument)
        AppCompatSpinner spinnerAgeDocument;
        @BindView(R.id.spinnerAddressDocument)
        AppCompatSpinner spinnerAddressDocument;
        @BindView(R.id.addressProofViewMain)
        LinearLayout addressProofViewMain;
        @BindView(R.id.tvResidenceDocument)
        TextView tvResidenceDocument;

        @BindView(R.id.photographProofView)
        LinearLayout photographProofView;
        @BindView(R.id.ageView)
        LinearLayout ageView;
        @BindView(R.id.addressProofView)
        LinearLayout addressProofView;
        /**
         * Points at the label of the proof row last tapped; the activity's OnClick sets it before
         * the picker opens, and updateProofPath compares it by reference.
         */
        TextView filePathView;
        /**
         * Base64 contents of the chosen proof images. An empty string means no file has been
         * stored, which validate rejects for any visible proof row, and unchecking a section
         * resets its string.
         */
        String nameProofPath = "";
        String photographPath = "";
        String agePath = "";
        String addressProofPath = "";
        private Context context;
        /**
         * Used to enable or disable screen1's checkboxes so that exclusive corrections cannot be
         * chosen together.
         */
        IncludeLayoutScreen1 screen1;


        public IncludeLayoutScreen2(Context context, IncludeLayoutScreen1 screen1) {
            this.context = context;
            this.screen1 = screen1;
        }

        /**
         * Routes a checkbox id to the method that shows or hides its section; ids outside the nine
         * cases are ignored.
         */
        public void onCheckboxToggled(boolean checked, int id) {
            switch (id) {
                case R.id.checkBoxName:
                    setNameSectionVisible(checked);
                    break;
                case R.id.checkBoxNameOfRelative:
                    setRelativeSectionVisible(checked);
                    break;
                case R.id.checkBoxEpic:
                    setEpicSectionVisible(checked);
                    break;
                case R.id.checkBoxAddress:
                    setAddressSectionVisible(checked);
                    break;
                case R.id.checkBoxAge:
                    setAgeSectionVisible(checked);
                    break;
                case R.id.checkBoxDOB:
                    setDobSectionVisible(checked);
                    break;
                case R.id.checkBoxTypeOfRelation:
                    setRelationTypeSectionVisible(checked);
                    break;
                case R.id.checkBoxGender:
                    setGenderSectionVisible(checked);
                    break;
                case R.id.checkBoxMyPhotograph:
                    setPhotographSectionVisible(checked);
                    break;
            }
        }

        /**
         * Shows the four name fields when checked and clears them when unchecked. Name, relative's
         * name and address exclude one another: while name or relative's name is checked the
         * address box is disabled, and checking address disables both.
         */
        private void setNameSectionVisible(boolean isChecked) {
            textInputLayoutName.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            textInputLayoutSurname.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            textInputLayoutNameInRegional.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            textInputLayoutSurnameInRegional.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            if (!isChecked) {
                edtName.setText("");
                edtSurname.setText("");
                edtNameInRegional.setText("");
                edtSurnameInRegional.setText("");
            }
            // The address box is re-enabled only if the relative's name box is not also holding it
            // disabled; for example, unchecking name while relative's name stays checked keeps
            // address disabled.
            if (!screen1.checkBoxNameOfRelative.isChecked()) {
                screen1.checkBoxAddress.setEnabled(!isChecked);
            }
            isNameCorrection = isChecked;
        }

        private void setRelativeSectionVisible(boolean isChecked) {
            textInputLayoutFatherMotherHusbandName.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            textInputLayoutFatherMotherHusbandLastName.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            textInputLayoutFatherMotherHusbandNameInRegional.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            textInputLayoutFatherMotherHusbandLastNameInRegional.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            if (!isChecked) {
                edtFatherMotherHusbandName.setText("");
                edtFatherMotherHusbandLastName.setText("");
                edtFatherMotherHusbandNameInRegional.setText("");
                edtFatherMotherHusbandLastNameInRegional.setText("");
            }
            // Mirrors the check in setNameSectionVisible: address stays disabled while name is
            // still checked.
            if (!screen1.checkBoxName.isChecked()) {
                screen1.checkBoxAddress.setEnabled(!isChecked);
            }
            isRelationNameCorrection = isChecked;
        }

        /**
         * Only the EPIC field is shown or cleared; no proof row belongs to this correction.
         */
        private void setEpicSectionVisible(boolean isChecked) {
            textInputLayoutEpicNo.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            if (!isChecked) {
                edtEpicNo.setText("");
            }
            isEpicCorrection = isChecked;
        }

        /**
         * Shows or hides all address fields, the district spinner and the address proof row, and
         * disables name and relative's name while checked. The proof label is made INVISIBLE on
         * every toggle, so it reappears only after a new pick. Unchecking also clears the text
         * fields and the encoded proof.
         */
        private void setAddressSectionVisible(boolean isChecked) {
            textInputLayoutHouseNo.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            textInputLayoutStreetAreaLocality.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            textInputLayoutTownVillage.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            textInputLayoutPostOffice.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            textInputLayoutPincode.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            spinnerDistrict.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            textInputLayoutHouseNoInRegional.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            textInputLayoutStreetAreaLocalityInRegional.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            textInputLayoutTownVillageInRegional.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            textInputLayoutPostOfficeInRegional.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            addressProofViewMain.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            addressProofView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            tvAddressProofFilePath.setVisibility(View.INVISIBLE);
            screen1.checkBoxName.setEnabled(!isChecked);
            screen1.checkBoxNameOfRelative.setEnabled(!isChecked);
            if (!isChecked) {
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
                addressProofPath = "";
            }
            isAddressCorrection = isChecked;
        }

        /**
         * Age and date of birth share one proof row and one agePath, so each disables the other's
         * checkbox while checked; unchecking clears the age and the shared proof.
         */
        private void setAgeSectionVisible(boolean isChecked) {
            textInputLayoutAge.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            ageViewMain.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            ageView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            tvAgeProofFilePath.setVisibility(View.INVISIBLE);
            isAgeCorrection = isChecked;
            screen1.checkBoxDOB.setEnabled(!isChecked);
            if (!isChecked) {
                edtAge.setText("");
                tvAgeProofFilePath.setText("");
                agePath = "";
            }
        }

        /**
         * Mirror of setAgeSectionVisible for the date-of-birth field, which is filled through the
         * date picker opened from edtDOB.
         */
        private void setDobSectionVisible(boolean isChecked) {
            textInputLayoutDOB.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            ageViewMain.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            ageView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            tvAgeProofFilePath.setVisibility(View.INVISIBLE);
            isDobCorrection = isChecked;
            screen1.checkBoxAge.setEnabled(!isChecked);
            if (!isChecked) {
                edtDOB.setText("");
                tvAgeProofFilePath.setText("");
                agePath = "";
            }
        }

        /**
         * Only toggles the spinner and the flag. The selection is kept when unchecked, but
         * submitForm sends an empty relation type whenever the flag is false.
         */
        private void setRelationTypeSectionVisible(boolean isChecked) {
            spinnerRelationType.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            isRelationTypeCorrection = isChecked;
        }

        /**
         * The chosen radio button is not cleared when hidden; the gender flag tells the receiver
         * whether the gender sent applies.
         */
        private void setGenderSectionVisible(boolean isChecked) {
            radioGroupGender.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            radioButtonMale.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            radioButtonFemale.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            radioButtonOther.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            isGenderCorrection = isChecked;
        }

        /**
         * The photograph uses only a proof row and no text field; unchecking clears the label text
         * and the encoded image.
         */
        private void setPhotographSectionVisible(boolean isChecked) {
            photographProofViewMain.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            photographProofView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            tvPhotographFilePath.setVisibility(View.INVISIBLE);
            if (!isChecked) {
                tvPhotographFilePath.setText("");
                photographPath = "";
            }
            isPhotographCorrection = isChecked;
        }

        //validation and field check
        public boolean validate() {
            // Checks run in a fixed order and stop at the first failure: required text fields,
            // relation type, proof images, regional fields, then document types. A text failure
            // sets an error on the field and focuses it; the other failures show a toast.
            if (textInputLayoutName.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(edtName.getText().toString().trim())) {
                    edtName.setError(context.getString(R.string.please_enter_name));
                    edtName.requestFocus();
                    return false;
                }
            }

            if (textInputLayoutHouseNo.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(edtHouseNo.getText().toString().trim())) {
                    edtHouseNo.setError(context.getString(R.string.please_enter_house_no));
                    edtHouseNo.requestFocus();
                    return false;
                }
            }

            if (textInputLayoutStreetAreaLocality.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(edtStreetAreaLocality.getText().toString().trim())) {
                    edtStreetAreaLocality.setError(context.getString(R.string.please_enter_locality));
                    edtStreetAreaLocality.requestFocus();
                    return false;
                }
            }
            if (textInputLayoutTownVillage.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(edtTownVillage.getText().toString().trim())) {
                    edtTownVillage.setError(context.getString(R.string.please_enter_town_village));
                    edtTownVillage.requestFocus();
                    return false;
                }
            }

            if (textInputLayoutPostOffice.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(edtPostOffice.getText().toString().trim())) {
                    edtPostOffice.setError(context.getString(R.string.please_enter_post_office));
                    edtPostOffice.requestFocus();
                    return false;
                }
            }

            if (textInputLayoutPincode.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(edtPincode.getText().toString().trim())) {
                    edtPincode.setError(context.getString(R.string.please_enter_pincode));
                    edtPincode.requestFocus();
                    return false;
                }
            }

            if (textInputLayoutEpicNo.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(edtEpicNo.getText().toString().trim())) {
                    edtEpicNo.setError(context.getString(R.string.please_enter_epic_no));
                    edtEpicNo.requestFocus();
                    return false;
                }
            }

            if (textInputLayoutDOB.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(edtDOB.getText().toString().trim())) {
                    edtDOB.setError(context.getString(R.string.please_enter_dob));
                    edtDOB.requestFocus();
                    return false;
                }
            }

            if (textInputLayoutAge.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(edtAge.getText().toString().trim())) {
                    edtAge.setError(context.getString(R.string.please_enter_age));
                    edtAge.requestFocus();
                    return false;
                }
                // Ages under 18 are rejected; for example, 17 fails and 18 passes.
                if (!TextUtils.isEmpty(edtAge.getText().toString().trim()) && Integer.parseInt(edtAge.getText().toString().trim()) < 18) {
                    edtAge.setError(context.getString(R.string.please_enter_age_check));
                    edtAge.requestFocus();
                    return false;
                }
            }

            if (textInputLayoutFatherMotherHusbandName.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(edtFatherMotherHusbandName.getText().toString().trim())) {
                    edtFatherMotherHusbandName.setError(context.getString(R.string.please_enter_father_mother_husband));
                    edtFatherMotherHusbandName.requestFocus();
                    return false;
                }
            }

            // Position 0 counts as no choice, so the spinner's first item cannot be submitted as a
            // relation type.
            if (spinnerRelationType.getVisibility() == View.VISIBLE) {
                if (spinnerRelationType.getSelectedItemPosition() <= 0) {
                    ((BaseActivity) context).showToastMessage("" + context.getString(R.string.please_enter_relation));
                    return false;
                }
            }
            // if photograph is visible then need validation
            if (photographProofView.getVisibility() == View.VISIBLE) {
                // An empty string means updateProofPath stored no image for this row.
                if (photographPath == null || photographPath.trim().isEmpty()) {
                    ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_your_photo));
                    return false;
                }
            }

            // if agePart is visible then need validation
            if (ageView.getVisibility() == View.VISIBLE) {
                if (agePath == null || agePath.trim().isEmpty()) {
                    ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_age_proof));
                    return false;
                }
            }

            // if addressProofPath is visible then need validation
            if (addressProofView.getVisibility() == View.VISIBLE) {
                if (addressProofPath == null || addressProofPath.trim().isEmpty()) {
                    ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_address_proof));
                    return false;
                }
            }

            // visible regional-language fields must be filled (for the others only when the English field is filled)
            if (textInputLayoutNameInRegional.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(edtNameInRegional.getText().toString().trim())) {
                    ((BaseActivity) context).showToastMessage(context.getString(R.string.please_click_on_in_regional_box));
                    return false;
                }
            }
            // Regional surname and relative-name fields are required only when their English field
            // has text. The given name differs: its regional field is required whenever it is
            // visible.
            if (textInputLayoutSurnameInRegional.getVisibility() == View.VISIBLE) {
                if (!TextUtils.isEmpty(edtSurname.getText().toString().trim())) {
                    if (TextUtils.isEmpty(edtSurnameInRegional.getText().toString().trim())) {
                        ((BaseActivity) context).showToastMessage(context.getString(R.string.please_click_on_in_regional_box));
                        return false;
                    }
                }
            }
            if (textInputLayoutFatherMotherHusbandNameInRegional.getVisibility() == View.VISIBLE) {
                if (!TextUtils.isEmpty(edtFatherMotherHusbandName.getText().toString().trim())) {
                    if (TextUtils.isEmpty(edtFatherMotherHusbandNameInRegional.getText().toString().trim())) {
                        ((BaseActivity) context).showToastMessage(context.getString(R.string.please_click_on_in_regional_box));
                        return false;
                    }
                }
            }
            if (textInputLayoutFatherMotherHusbandLastNameInRegional.getVisibility() == View.VISIBLE) {
                if (!TextUtils.isEmpty(edtFatherMotherHusbandLastName.getText().toString().trim())) {
                    if (TextUtils.isEmpty(edtFatherMotherHusbandLastNameInRegional.getText().toString().trim())) {
                        ((BaseActivity) context).showToastMessage(context.getString(R.string.please_click_on_in_regional_box));
                        return false;
                    }
                }
            }
            // The regional address fields follow the same rule. Their English fields were already
            // required above, so each of them must be filled whenever it is visible.
            if (textInputLayoutHouseNoInRegional.getVisibility() == View.VISIBLE) {
                if (!TextUtils.isEmpty(edtHouseNo.getText().toString().trim())) {
                    if (TextUtils.isEmpty(edtHouseNoInRegional.getText().toString().trim())) {
                        ((BaseActivity) context).showToastMessage(context.getString(R.string.please_click_on_in_regional_box));
                        return false;
                    }
                }
            }
            if (textInputLayoutStreetAreaLocalityInRegional.getVisibility() == View.VISIBLE) {
                if (!TextUtils.isEmpty(edtStreetAreaLocality.getText().toString().trim())) {
                    if (TextUtils.isEmpty(edtStreetAreaLocalityInRegional.getText().toString().trim())) {
                        ((BaseActivity) context).showToastMessage(context.getString(R.string.please_click_on_in_regional_box));
                        return false;
                    }
                }
            }
            if (textInputLayoutTownVillageInRegional.getVisibility() == View.VISIBLE) {
                if (!TextUtils.isEmpty(edtTownVillage.getText().toString().trim())) {
                    if (TextUtils.isEmpty(edtTownVillageInRegional.getText().toString().trim())) {
                        ((BaseActivity) context).showToastMessage(context.getString(R.string.please_click_on_in_regional_box));
                        return false;
                    }
                }
            }
            if (textInputLayoutPostOfficeInRegional.getVisibility() == View.VISIBLE) {
                if (!TextUtils.isEmpty(edtPostOffice.getText().toString().trim())) {
                    if (TextUtils.isEmpty(edtPostOfficeInRegional.getText().toString().trim())) {
                        ((BaseActivity) context).showToastMessage(context.getString(R.string.please_click_on_in_regional_box));
                        return false;
                    }
                }
            }
            if (ageView.getVisibility() == View.VISIBLE) {
                // The document-type spinners are checked last; as for the relation type, position
                // 0 counts as no choice.
                if (spinnerAgeDocument.getSelectedItemPosition() <= 0) {
                    ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_type_of_document));
                    return false;
                }
            }
            if (addressProofView.getVisibility() == View.VISIBLE) {
                if (spinnerAddressDocument.getSelectedItemPosition() <= 0) {
                    ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_type_of_document));
                    return false;
                }
            }
            return true;
        }

    }

    // --------- INCLUDE LAYOUT SCREEN 3
    static class IncludeLayoutScreen3 {

        /**
         * Holds the third screen's place, date and declaration checkbox. The date is prefilled in
         * onCreate, and both values appear in the preview and in APPLICANT_PLACE and
         * APPLICANT_DATE.
         */
        @BindView(R.id.edtPlace)
        EditText edtPlace;
        @BindView(R.id.edtDate)
        EditText edtDate;
        @BindView(R.id.checkBoxConfirmation)
        CheckBox checkBoxConfirmation;

        private Context context;

        public IncludeLayoutScreen3(Context context) {
            this.context = context;
        }

        //validation and field check
        public boolean validate() {
            // Checks place, then date, then the declaration, and returns at the first one that is
            // absent.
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
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_click_on_declaration));
                return false;
            }
            return true;
        }
    }

    //    ---- APPLY DATE PICKER

    Calendar calendar = Calendar.getInstance();

    // when howMuchFlagage is true the latest selectable date is 1 January of the year 18 years ago, otherwise today
    private void showDatePicker(boolean howMuchFlagage) {
        // A fresh Calendar replaces the shared field on each open; dateSetListener later writes
        // the chosen date into this same object before updateDobField formats it.
        calendar = Calendar.getInstance();
        // The dialog's starting date is today's, read before the calendar is moved back for the
        // limit below.
        DatePickerDialog datePickerDialog = new TitledDatePickerDialog(context(), dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        if (howMuchFlagage) {
            //Use for greater from 18
            DateTime currrentMinus18 = new DateTime();
            // The limit keeps the current time of day: for a current year Y, the calendar becomes
            // 1 January of Y minus 18 at the present clock time, and that instant becomes the
            // picker's maximum.
            currrentMinus18 = currrentMinus18.minusYears(18);
            int year18 = currrentMinus18.getYear();
            calendar.set(Calendar.YEAR, year18);
            calendar.set(Calendar.DAY_OF_YEAR, 1);
            datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        } else {
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        }
        datePickerDialog.show();
    }

    /**
     * Receives the picked date with a zero-based month and stores it into calendar before
     * formatting.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = (view, year, month, day) -> {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        updateDobField();
    };

    /**
     * Writes the date as day/month/year with two-digit padding. The month gets 1 added because
     * Calendar months start at 0; for example, day 5 of month index 0 becomes 05/01 followed by
     * the year.
     */
    private void updateDobField() {
        if (pendingDateFieldId == R.id.edtDOB) {
            screen2.edtDOB.setText("" + (String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))) + "/" + (String.format("%02d", calendar.get(Calendar.MONTH) + 1)) + "/" + (String.format("%02d", calendar.get(Calendar.YEAR))));
        }
    }

    //    ---- DOCUMENT LIST POPUP

    private void showDocumentList(ArrayList<String> documentList, String title) {
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.popup_dialog_download_multiple_files,
                null);
        documentPopup = new PopupWindow(context());
        documentPopup.setContentView(layout);
        documentPopup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        documentPopup.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        documentPopup.setFocusable(true);
        documentPopup.setBackgroundDrawable(new ColorDrawable
                (getResources().getColor(R.color.transparent_white)));
        documentPopup.showAtLocation(layout, Gravity.CENTER, 0, 0);

        LinearLayout llContentMain = layout.findViewById(R.id.llContentMain);
        ImageView ivClose = layout.findViewById(R.id.ivClose);
        TextView tvTitle = layout.findViewById(R.id.tvTitle);
        tvTitle.setText("" + title);
        // An empty list leaves only the title and the close icon.
        if (documentList.size() > 0) {
            for (int i = 0; i < documentList.size(); i++) {
                View view = inflater.inflate(R.layout.past_election_dialog, null, false);
                TextView tvFileName = view.findViewById(R.id.tvFileName);
                ImageView ivDownload = view.findViewById(R.id.ivDownload);
                ivDownload.setVisibility(View.GONE);
                tvFileName.setText("" + documentList.get(i).toString());
                llContentMain.addView(view);
            }
        }
        ivClose.setOnClickListener(view -> documentPopup.dismiss());
    }

    //========= STEP PROGRESS INDICATOR
    private void goToPreviousStep() {
        if (viewFlipper.getDisplayedChild() == 1) {
            tvProgress1.setBackgroundResource(R.drawable.round_shape);
            view_1.setBackgroundResource(R.color.drak_shadow_color);
            stepCount--;
        } else if (viewFlipper.getDisplayedChild() == 2) {
            tvProgress2.setBackgroundResource(R.drawable.round_shape);
            view_2.setBackgroundResource(R.color.drak_shadow_color);
            stepCount--;
        }
        if (stepCount < viewFlipper.getChildCount()) {
            tvNext.setText(getResources().getString(R.string.next));
        }
    }

    /**
     * Runs after the flipper has moved, so the index is the screen just entered: index 1 colours
     * the first marker and connector, index 2 the second, and index 0, reached only from onCreate,
     * colours nothing. With three screens, stepCount reaches 3 on the last one and the label turns
     * to done.
     */
    private void goToNextStep() {
        if (viewFlipper.getDisplayedChild() == 1) {
            tvProgress1.setBackgroundResource(R.drawable.round_shape_dark);
            view_1.setBackgroundResource(R.color.pink_shadow_color_with_alpha);
        } else if (viewFlipper.getDisplayedChild() == 2) {
            tvProgress2.setBackgroundResource(R.drawable.round_shape_dark);
            view_2.setBackgroundResource(R.color.pink_shadow_color_with_alpha);
        }
        stepCount++;
        if (viewFlipper.getChildCount() == stepCount) {
            tvNext.setText(getResources().getString(R.string.done));
        }
    }

    /**
     * Builds a read-only summary in a full-screen popup. The received entry details are always
     * filled, and each correction section appears only when its screen1 checkbox is checked. Done
     * dismisses the popup and calls submitForm if the network is available; otherwise it shows a
     * toast, and the user must press Done on the form again to reopen the preview.
     */
    private void showPreviewPopup() {
        LayoutInflater inflater = (LayoutInflater)
                context().getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.form_8_preview_layout, null);
        PopupWindow pw = new PopupWindow(context());
        pw.setContentView(layout);
        pw.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        pw.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        pw.setFocusable(true);
        pw.setBackgroundDrawable(new ColorDrawable
                (getResources().getColor(R.color.transparent_white)));
        pw.showAtLocation(layout, Gravity.CENTER, 0, 0);
        LinearLayout llContentMain = layout.findViewById(R.id.llContentMain);
        ImageView ivClose = layout.findViewById(R.id.ivClose);
        TextView tvTitle = layout.findViewById(R.id.tvTitle);
        TextView tvState = layout.findViewById(R.id.tvState);
        TextView tvDistrict = layout.findViewById(R.id.tvDistrict);
        TextView tvACName = layout.findViewById(R.id.tvACName);
        TextView tvNameOfApplicant = layout.findViewById(R.id.tvNameOfApplicant);
        TextView tvNameOfApplicantInRegional = layout.findViewById(R.id.tvNameOfApplicantInRegional);
        TextView tvSurnameOfApplicant = layout.findViewById(R.id.tvSurnameOfApplicant);
        TextView tvSurnameOfApplicantInRegional = layout.findViewById(R.id.tvSurnameOfApplicantInRegional);
        TextView tvPartNoElectoralRoll = layout.findViewById(R.id.tvPartNoElectoralRoll);
        TextView tvSerialNoElectoralRoll = layout.findViewById(R.id.tvSerialNoElectoralRoll);
        TextView tvEmailId = layout.findViewById(R.id.tvEmailId);
        TextView tvMobileNumber = layout.findViewById(R.id.tvMobileNumber);
        TextView tvEpicNo = layout.findViewById(R.id.tvEpicNo);
        LinearLayout llNameCorrected = layout.findViewById(R.id.llNameCorrected);
        LinearLayout llAge = layout.findViewById(R.id.llAge);
        LinearLayout llDOB = layout.findViewById(R.id.llDOB);
        LinearLayout llAddress = layout.findViewById(R.id.llAddress);
        LinearLayout llEPIC = layout.findViewById(R.id.llEPIC);
        LinearLayout llRelative = layout.findViewById(R.id.llRelative);

        LinearLayout llTypeOfRelation = layout.findViewById(R.id.llTypeOfRelation);
        LinearLayout llGender = layout.findViewById(R.id.llGender);
        LinearLayout llPhotograph = layout.findViewById(R.id.llPhotograph);
        LinearLayout llAgeProof = layout.findViewById(R.id.llAgeProof);
        LinearLayout llAddressProof = layout.findViewById(R.id.llAddressProof);
        TextView tvNameOfApplicantCorrected = layout.findViewById(R.id.tvNameOfApplicantCorrected);
        TextView tvNameOfApplicantInRegionalCorrected = layout.findViewById(R.id.tvNameOfApplicantInRegionalCorrected);
        TextView tvSurnameOfApplicantCorrected = layout.findViewById(R.id.tvSurnameOfApplicantCorrected);
        TextView tvSurnameOfApplicantInRegionalCorrected = layout.findViewById(R.id.tvSurnameOfApplicantInRegionalCorrected);
        TextView tvHouseNo = layout.findViewById(R.id.tvHouseNo);
        TextView tvHouseNoInRegional = layout.findViewById(R.id.tvHouseNoInRegional);
        TextView tvStreetAreaLocality = layout.findViewById(R.id.tvStreetAreaLocality);
        TextView tvStreetAreaLocalityInRegional = layout.findViewById(R.id.tvStreetAreaLocalityInRegional);
        TextView tvTownVillage = layout.findViewById(R.id.tvTownVillage);
        TextView tvTownVillageInRegional = layout.findViewById(R.id.tvTownVillageInRegional);
        TextView tvPostOffice = layout.findViewById(R.id.tvPostOffice);
        TextView tvPostOfficeInRegional = layout.findViewById(R.id.tvPostOfficeInRegional);
        TextView tvPincode = layout.findViewById(R.id.tvPincode);
        TextView tvDistrictCorrect = layout.findViewById(R.id.tvDistrictCorrect);
        TextView tvAge = layout.findViewById(R.id.tvAge);
        TextView tvDOB = layout.findViewById(R.id.tvDOB);
        TextView tvEpicNoCorrected = layout.findViewById(R.id.tvEpicNoCorrected);
        TextView tvNameOfRelativeOfApplicant = layout.findViewById(R.id.tvNameOfRelativeOfApplicant);
        TextView tvNameOfRelativeOfApplicantInRegional = layout.findViewById(R.id.tvNameOfRelativeOfApplicantInRegional);
        TextView tvLastNameOfRelativeOfApplicant = layout.findViewById(R.id.tvLastNameOfRelativeOfApplicant);
        TextView tvLastNameOfRelativeOfApplicantInRegional = layout.findViewById(R.id.tvLastNameOfRelativeOfApplicantInRegional);
        TextView tvTypeOfRelation = layout.findViewById(R.id.tvTypeOfRelation);
        TextView tvGenderCorrected = layout.findViewById(R.id.tvGenderCorrected);
        ImageView ivPhotograph = layout.findViewById(R.id.ivPhotograph);
        ImageView ivAddressProof = layout.findViewById(R.id.ivAddressProof);
        TextView tvAddressProofType = layout.findViewById(R.id.tvAddressProofType);
        ImageView ivAgeProof = layout.findViewById(R.id.ivAgeProof);
        TextView tvAgeProofType = layout.findViewById(R.id.tvAgeProofType);
        TextView tvPlace = layout.findViewById(R.id.tvPlace);
        TextView tvDate = layout.findViewById(R.id.tvDate);

        tvTitle.setText(getString(R.string.form_8) + " " + getString(R.string.preview));
        // State, district, part, serial, email and mobile show the values received through the
        // intent, as text.
        tvState.setText(stateInfo.toString() + "");
        tvDistrict.setText(district.getText() + "");
        // The assembly name is filled only when an assembly was passed in; otherwise tvACName
        // keeps its layout text.
        if (assembly != null && assembly.toString() != null) {
            tvACName.setText(assembly.toString() + "");
        }
        tvNameOfApplicant.setText(applicantName + "");
        tvNameOfApplicantInRegional.setText(nameRegional + "");
        tvSurnameOfApplicant.setText(lastName + "");
        tvSurnameOfApplicantInRegional.setText(lastNameRegional + "");
        tvPartNoElectoralRoll.setText(partNo + "");
        tvSerialNoElectoralRoll.setText(serialNo + "");
        tvEmailId.setText(email + "");
        tvMobileNumber.setText(mobile + "");
        // hide the EPIC row when there is no EPIC number
        if (epicNo != null && !epicNo.isEmpty()) {
            tvEpicNo.setText(epicNo + "");
        } else {
            layout.findViewById(R.id.llEpicNo).setVisibility(View.GONE);
        }

        //NAME OF THE APPLICANT
        if (screen1.checkBoxName.isChecked()) {
            llNameCorrected.setVisibility(View.VISIBLE);
            // Corrected values are read straight from screen2's fields, so the preview shows what
            // submitForm will read for them.
            tvNameOfApplicantCorrected.setText(screen2.edtName.getText() + "");
            tvNameOfApplicantInRegionalCorrected.setText(screen2.edtNameInRegional.getText() + "");
            tvSurnameOfApplicantCorrected.setText(screen2.edtSurname.getText() + "");
            tvSurnameOfApplicantInRegionalCorrected.setText(screen2.edtSurnameInRegional.getText() + "");
        } else {
            llNameCorrected.setVisibility(View.GONE);
        }
        // Epic no
        if (screen1.checkBoxEpic.isChecked()) {
            llEPIC.setVisibility(View.VISIBLE);
            tvEpicNoCorrected.setText(screen2.edtEpicNo.getText() + "");
        } else {
            llEPIC.setVisibility(View.GONE);
        }
        // name of relative
        if (screen1.checkBoxNameOfRelative.isChecked()) {
            llRelative.setVisibility(View.VISIBLE);
            tvNameOfRelativeOfApplicant.setText(screen2.edtFatherMotherHusbandName.getText() + "");
            tvNameOfRelativeOfApplicantInRegional.setText(screen2.edtFatherMotherHusbandNameInRegional.getText() + "");

            tvLastNameOfRelativeOfApplicant.setText(screen2.edtFatherMotherHusbandLastName.getText() + "");
            tvLastNameOfRelativeOfApplicantInRegional.setText(screen2.edtFatherMotherHusbandLastNameInRegional.getText() + "");

        } else {
            llRelative.setVisibility(View.GONE);
        }
        //Relation type
        if (screen1.checkBoxTypeOfRelation.isChecked()) {
            llTypeOfRelation.setVisibility(View.VISIBLE);
            // Shows the full text of the selected relation item, whereas submitForm sends only its
            // first letter.
            tvTypeOfRelation.setText(screen2.spinnerRelationType.getSelectedItem().toString() + "");
        } else {
            llTypeOfRelation.setVisibility(View.GONE);
        }
        //gender
        if (screen1.checkBoxGender.isChecked()) {
            llGender.setVisibility(View.VISIBLE);
            String gender = "";
            if (screen2.radioButtonMale.isChecked()) {
                gender = "Male";
            } else if (screen2.radioButtonFemale.isChecked()) {
                gender = "Female";
            } else if (screen2.radioButtonOther.isChecked()) {
                gender = "Other";
            }
            tvGenderCorrected.setText(gender + "");
        } else {
            llGender.setVisibility(View.GONE);
        }
        //photograph
        if (screen1.checkBoxMyPhotograph.isChecked()) {
            llPhotograph.setVisibility(View.VISIBLE);
            String path = "" + screen2.photographPath;
            // The stored base64 proof is decoded back to bytes and passed to
            // ImageUtils.decodeSampledBitmap with 100 by 100 as the size arguments for the
            // thumbnail.
            ivPhotograph.setImageBitmap(ImageUtils.decodeSampledBitmap(AppUtils.decodeBase64(path), 100, 100));
        } else {
            llPhotograph.setVisibility(View.GONE);
        }
        //address , address proof
        if (screen1.checkBoxAddress.isChecked()) {
            llAddress.setVisibility(View.VISIBLE);
            llAddressProof.setVisibility(View.VISIBLE);
            tvHouseNo.setText(screen2.edtHouseNo.getText() + "");
            tvHouseNoInRegional.setText(screen2.edtHouseNoInRegional.getText() + "");
            tvStreetAreaLocality.setText(screen2.edtStreetAreaLocality.getText() + "");
            tvStreetAreaLocalityInRegional.setText(screen2.edtStreetAreaLocalityInRegional.getText() + "");
            tvTownVillage.setText(screen2.edtTownVillage.getText() + "");
            tvTownVillageInRegional.setText(screen2.edtTownVillageInRegional.getText() + "");
            tvPostOffice.setText(screen2.edtPostOffice.getText() + "");
            tvPostOfficeInRegional.setText(screen2.edtPostOfficeInRegional.getText() + "");
            tvPincode.setText(screen2.edtPincode.getText() + "");
            tvDistrictCorrect.setText(screen2.spinnerDistrict.getSelectedItem().toString() + "");
            String path = "" + screen2.addressProofPath;
            ivAddressProof.setImageBitmap(ImageUtils.decodeSampledBitmap(AppUtils.decodeBase64(path), 100, 100));
            // The chosen document type is shown as the address spinner item's text.
            tvAddressProofType.setText(screen2.spinnerAddressDocument.getSelectedItem().toString() + "");
        } else {
            llAddress.setVisibility(View.GONE);
            llAddressProof.setVisibility(View.GONE);
        }
        // date of birth and age proof
        if (screen1.checkBoxDOB.isChecked()) {
            llDOB.setVisibility(View.VISIBLE);
            // The DOB and age branches both fill the single age proof row from agePath. screen2
            // keeps their two checkboxes exclusive, so at most one branch writes the row, and
            // neither else branch hides it.
            llAgeProof.setVisibility(View.VISIBLE);
            tvDOB.setText(screen2.edtDOB.getText() + "");
            String path = "" + screen2.agePath;
            ivAgeProof.setImageBitmap(ImageUtils.decodeSampledBitmap(AppUtils.decodeBase64(path), 100, 100));
            tvAgeProofType.setText(screen2.spinnerAgeDocument.getSelectedItem().toString() + "");
        } else {
            llDOB.setVisibility(View.GONE);
        }
        // age and age proof
        if (screen1.checkBoxAge.isChecked()) {
            llAge.setVisibility(View.VISIBLE);
            llAgeProof.setVisibility(View.VISIBLE);
            tvAge.setText(screen2.edtAge.getText() + "");
            String path = "" + screen2.agePath;
            ivAgeProof.setImageBitmap(ImageUtils.decodeSampledBitmap(AppUtils.decodeBase64(path), 100, 100));
            tvAgeProofType.setText(screen2.spinnerAgeDocument.getSelectedItem().toString() + "");
        } else {
            llAge.setVisibility(View.GONE);
        }
        // Place and date come from the third screen as entered.
        tvPlace.setText(screen3.edtPlace.getText().toString() + "");
        tvDate.setText(screen3.edtDate.getText().toString() + "");

        View tvDone = layout.findViewById(R.id.tvDone);
        // Dismissing first means a failed network check leaves the user on the form; nothing is
        // sent unless this listener calls submitForm.
        tvDone.setOnClickListener(v -> {
            pw.dismiss();
            if (AppUtils.isNetworkAvailable(context())) {
                submitForm();
            } else {
                showToast("" + getString(R.string.check_network));
            }
        });
        ivClose.setOnClickListener(view -> pw.dismiss());
    }

}
