/*
 * Shows one electoral search record, passed in as a serialized EvpSearchDetails, as a form whose
 * text fields start locked and are unlocked one by one through their edit icons. Card taps open
 * SplashNVSP with a form type, call the help desk, or run a photo flow through the CropImage
 * library. The photo flow picks an image, may stop for a camera or storage permission, then crops
 * it. Calls run in this order: onCreate reads the arguments; onCreateView binds the views, fills
 * the fields, records baseline values, attaches watchers and disables the fields. The views,
 * baselines and change flags are static and package-visible, so the watcher and listener classes
 * registered here can reach them.
 */
package com.dravevik.citizen.features.home.evp;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.cardview.widget.CardView;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravevik.citizen.BaseFragment;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.EvpSearchDetails;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.home.downloads.DownloadService;
import com.dravevik.citizen.features.voter.SplashNVSP;
import com.dravevik.citizen.features.voter.VoterCorrectionOfEntriesActivity;
import app.common.AppUtils;
import app.core.PermissionUtils;
import app.common.ElectionPrefs;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

public class EVPFamilyDetailsModifyFragment extends BaseFragment {
    /**
     * URI of the image most recently picked or cropped. onActivityResult stores it before asking
     * for storage permission, so onRequestPermissionsResult can crop it once permission is
     * granted.
     */
    private Uri imageUri;
    private int sectionNumber;
    private EvpSearchDetails searchDetails;
    private Unbinder unbinder;
    /**
     * Static, so one value is shared by every instance; startImageCapture sets it back to empty
     * before each pick.
     */
    static String capturePath = "";
    /**
     * These view references are static, so they outlive any single fragment instance;
     * bindFormFields assigns them again each time the view is created.
     */
    static EditText nameField;
    static EditText genderField;
    static EditText dobField;
    static EditText addressField;
    static EditText fatherNameField;
    static Spinner genderSpinner;
    public static ImageView userImage;
    String nameSuffix = "";
    /**
     * Baseline values, trimmed, taken in bindFormFields after the fields are filled and before any
     * watcher is attached, so they match what the user first sees.
     */
    static String nameValue;
    static String addressValue;
    static String fatherNameValue;
    static String genderValue;
    static String dobValue;
    String fatherNameSuffix = "";
    /**
     * Change flags start false; in this class only photoUpdated is set, and only after a
     * successful crop.
     */
    static boolean nameEdited = false;
    static boolean photoUpdated = false;
    static boolean dobEdited = false;
    static boolean genderEdited = false;
    static boolean fatherNameEdited = false;
    static boolean addressEdited = false;
    static boolean detailsPending = false;
    @BindView(R.id.cardViewChangeInAddress)
    CardView cardViewChangeInAddress;
    @BindView(R.id.cardViewApplyForNewVoterID)
    CardView cardViewApplyForNewVoterID;
    @BindView(R.id.cardViewApplyForCorrection)
    CardView cardViewApplyForCorrection;
    @BindView(R.id.tvLocateOnMap)
    TextView tvLocateOnMap;
    @BindView(R.id.cardViewCallUpHelpdesk)
    CardView cardViewCallUpHelpdesk;
    @BindView(R.id.cardViewElectionSchedule)
    CardView cardViewElectionSchedule;
    @BindView(R.id.cardViewLocateOnMap)
    CardView cardViewLocateOnMap;
    @BindView(R.id.tv_pwd_status)
    TextView tv_pwd_status;
    @BindView(R.id.ivVerified)
    ImageView ivVerified;
    @BindView(R.id.tvCaptureImage)
    ImageView tvCaptureImage;
    @BindView(R.id.ivName)
    ImageView ivName;
    @BindView(R.id.ivAge)
    ImageView ivAge;
    @BindView(R.id.ivGender)
    ImageView ivGender;
    @BindView(R.id.ivFather)
    ImageView ivFather;
    @BindView(R.id.ivAddress)
    ImageView ivAddress;
    @BindView(R.id.tv_district)
    TextView mDistrictName;
    @BindView(R.id.tv_state)
    TextView mStateName;
    @BindView(R.id.tv_part_no)
    TextView mPartNo;
    @BindView(R.id.tv_epic_no)
    TextView mEpicNo;
    @BindView(R.id.tv_part_name)
    TextView mPartName;
    @BindView(R.id.tv_assembly_constituency)
    TextView mAssemblyConstituency;
    @BindView(R.id.tv_parliamentary_constituency)
    TextView mParliamentaryConstituency;
    @BindView(R.id.tv_polling_station)
    TextView mPollingStation;
    @BindView(R.id.tv_serial_no)
    TextView mSerialNo;
    @BindView(R.id.tv_last_updated_on)
    TextView mLastUpdatedOn;
    @BindView(R.id.tv_polling_date)
    TextView mPollingDate;
    @BindView(R.id.llCaptureLayout)
    LinearLayout mCaptureLayout;
    @BindView(R.id.llCaptureLayout2)
    LinearLayout mCaptureLayout2;

    //Popup Window
    PopupWindow voterTypePopup;

    public EVPFamilyDetailsModifyFragment() {
    }

    /**
     * Stores the section number and the record under the same keys onCreate reads back. The record
     * goes in as a Serializable, so the fragment can be rebuilt from its arguments.
     */
    public static EVPFamilyDetailsModifyFragment newInstance(int sectionNumber, EvpSearchDetails evpSearchDetails) {
        EVPFamilyDetailsModifyFragment fragment = new EVPFamilyDetailsModifyFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        args.putSerializable("arg_electoralsearchresponse_doc", evpSearchDetails);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * If the crop library says camera permission must be asked for explicitly, requests it with
     * code 2011 and leaves opening the picker to onRequestPermissionsResult after a grant.
     * Otherwise it opens the picker at once.
     */
    @SuppressLint("NewApi")
    public void startImageCapture(View view) {
        boolean cameraPermissionRequired = CropImage.isExplicitCameraPermissionRequired(getAppContext());
        if (cameraPermissionRequired) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA},
                    2011);
        } else {
            capturePath = "";
            CropImage.startPickImageActivity(getActivity());
        }
    }

    /**
     * Opens the crop screen against the host activity; the crop result comes back with request
     * code 203 and is handled in onActivityResult.
     */
    private void startCrop(Uri imageUri) {
        CropImage.activity(imageUri).start(getActivity());
    }

    /**
     * Decodes the Base64 text with the DEFAULT flag into bytes, then into a bitmap for the user
     * image view.
     */
    private void showBase64Photo(String base64Image) {
        byte[] imageAsBytes = Base64.decode(base64Image, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
        userImage.setImageBitmap(bitmap);
    }

    /**
     * Must run after ButterKnife.bind, because it writes into the bound text views. With a null
     * record it only looks up the fields, takes the baselines from the layout's defaults and
     * registers the watchers.
     */
    private void bindFormFields(View view) {
        userImage = view.findViewById(R.id.ivUserImage);
        nameField = view.findViewById(R.id.tv_name);
        dobField = view.findViewById(R.id.tv_dob);
        genderField = view.findViewById(R.id.tv_gender);
        fatherNameField = view.findViewById(R.id.tv_father_husband_name);
        genderSpinner = view.findViewById(R.id.genderSpinner);
        addressField = view.findViewById(R.id.tv_address);
        if (searchDetails != null) {
            mStateName.setText("" + searchDetails.getStateName());
            mAssemblyConstituency.setText(searchDetails.getAcNumber() + " - " + searchDetails.getAcName());

            // A missing last name becomes an empty suffix. First name "X" then shows as "X " and
            // trims to "X" in nameValue; the relative's name below works the same way.
            if (searchDetails.getLastName() != null) {
                nameSuffix = searchDetails.getLastName();
            } else {
                nameSuffix = "";
            }
            if (searchDetails.getRelativeLastName() != null) {
                fatherNameSuffix = searchDetails.getRelativeLastName();
            } else {
                fatherNameSuffix = "";
            }
            nameField.setText(searchDetails.getFirstName() + " " + nameSuffix);
            // Spinner entries come from the gender_array resource; the code below never selects
            // position 0.
            String[] genderItems = getResources().getStringArray(R.array.gender_array);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_textview,
                    genderItems);
            adapter.setDropDownViewResource(R.layout.spinner_textview);
            genderSpinner.setAdapter(adapter);
            // The gender code is trimmed and matched ignoring case: " m " selects position 1, "f"
            // selects position 2, and any other code selects position 3.
            if (searchDetails.getGender().trim().equalsIgnoreCase("M")) {
                genderSpinner.setSelection(1);
            } else if (searchDetails.getGender().trim().equalsIgnoreCase("F")) {
                genderSpinner.setSelection(2);
            } else {
                genderSpinner.setSelection(3);
            }
            // The EPIC number is only shown when present; otherwise the layout's text stays.
            if (searchDetails.getEpicNo() != null) {
                mEpicNo.setText("" + searchDetails.getEpicNo());
            }
            fatherNameField.setText(searchDetails.getRelativeFirstName() + " " + fatherNameSuffix);

            tv_pwd_status.setText(searchDetails.getPwdStatus()+"");

            mPartNo.setText("" + searchDetails.getPartNo());
            mPollingDate.setText("No election scheduled currently");

            if (searchDetails.getAddressLine1() != null) {
                addressField.setText(searchDetails.getAddressLine1() + "\n" + searchDetails.getAddressLine2());
            } else {
                addressField.setText(searchDetails.getAddressLine2() + "");
            }

            // Date of birth and photo are only applied when non-empty. An empty photo string would
            // decode to no bytes, so it is skipped.
            if (searchDetails.getDob() != null && !searchDetails.getDob().toString().isEmpty()) {
                dobField.setText(searchDetails.getDob() + "");
            }
            if (searchDetails.getPhoto() != null && !searchDetails.getPhoto().toString().isEmpty()) {
                showBase64Photo(searchDetails.getPhoto());
            }

            // Saves the assembly constituency number, state code and part number to ElectionPrefs,
            // with the numbers stored as strings.
            ElectionPrefs.setAcNo(getAppContext(), String.valueOf(searchDetails.getAcNumber()));
            ElectionPrefs.setStateCode(getAppContext(), searchDetails.getStateCode());
            ElectionPrefs.setPartNum(getAppContext(), String.valueOf(searchDetails.getPartNo()));
        }
        // Taken from the filled fields, so the baselines equal the record's displayed text; the
        // gender baseline is the label at the chosen spinner position.
        nameValue = nameField.getText().toString().trim();
        addressValue = addressField.getText().toString().trim();
        fatherNameValue = fatherNameField.getText().toString().trim();
        genderValue = genderSpinner.getSelectedItem().toString().trim();
        dobValue = dobField.getText().toString().trim();

        // The text watchers are attached only after the fields are filled, so the setText calls
        // above don't reach them.
        nameField.addTextChangedListener(new NameTextWatcher(this));
        dobField.addTextChangedListener(new DobTextWatcher(this));
        genderSpinner.setOnItemSelectedListener(new GenderSelectedListener(this));
        fatherNameField.addTextChangedListener(new FatherNameTextWatcher(this));
        addressField.addTextChangedListener(new AddressTextWatcher(this));
    }

    /**
     * Builds a popup sized to its content with a transparent background and centres it over the
     * new-voter card. It is focusable, so it takes input while shown.
     */
    private void showVoterTypePopup() {
        LayoutInflater layoutInflater
                = (LayoutInflater) getAppContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.choose_voter_type_popup_window, null);
        voterTypePopup = new PopupWindow(getAppContext());
        voterTypePopup.setContentView(popupView);
        voterTypePopup.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        voterTypePopup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        voterTypePopup.setFocusable(true);
        voterTypePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        voterTypePopup.showAtLocation(cardViewApplyForNewVoterID, Gravity.CENTER, 0, 0);
        TextView newVoterRegistration = popupView.findViewById(R.id.tvNewVoterRegistration);
        TextView overseasVoterRegistration = popupView.findViewById(R.id.tvOverseasVoterRegistration);
        newVoterRegistration.setOnClickListener(new NewVoterRegistrationClickListener(this));
        // The overseas option opens SplashNVSP with form type "form6a" and then closes the popup.
        overseasVoterRegistration.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString(VoterCorrectionOfEntriesActivity.paramFormType, "form6a");
            goToActivity(SplashNVSP.class, bundle);
            voterTypePopup.dismiss();
        });
    }

    /**
     * Starts DownloadService with the form's download address and file name as extras. It is
     * reached from onRequestPermissionsResult when request 101 is granted.
     */
    private void downloadAgeDeclarationForm() {
        //storage permission already granted
        Intent intent = new Intent(getAppContext(), DownloadService.class);
        intent.putExtra("downloadUrl", "https://dravevik.gov.in/img/Age_Declaration_Form_english.pdf");
        intent.putExtra("fileName", "Age_Declaration_Form_english.pdf");
        getActivity().startService(intent);
    }

    /**
     * Locks the four text fields until their edit icons enable them again; the gender spinner is
     * not changed here.
     */
    public void disableFormFields() {
        nameField.setEnabled(false);
        dobField.setEnabled(false);
        fatherNameField.setEnabled(false);
        addressField.setEnabled(false);
    }

    @Override
    @OnClick({2131296457, 2131296466, 2131296458, 2131296462, 2131296500, 2131297611, 2131296944, 2131296940,
            2131296943, 2131296941, 2131296942, 2131296484, 2131297542, 2131296929, 2131296916, 2131296925, 2131296923,
            2131296914})
    public void onClick(View view) {
        // Cards for change of address and for correction open SplashNVSP with form types "form8a"
        // and "form8". Each edit icon enables and focuses its own field. The default label sits
        // before the last case, but Java matches cases by value, so a capture tap still reaches
        // startImageCapture.
        switch (view.getId()) {
            case R.id.cardViewChangeInAddress:
                Bundle bundle = new Bundle();
                bundle.putString(VoterCorrectionOfEntriesActivity.paramFormType, "form8a");
                goToActivity(SplashNVSP.class, bundle);
                break;
            case R.id.cardViewApplyForNewVoterID:
                showVoterTypePopup();
                break;
            case R.id.cardViewApplyForCorrection:
                Bundle correctionBundle = new Bundle();
                correctionBundle.putString(VoterCorrectionOfEntriesActivity.paramFormType, "form8");
                goToActivity(SplashNVSP.class, correctionBundle);
                break;
            case R.id.cardViewCallUpHelpdesk:
                // Dials the help desk number if call permission is held; otherwise asks for it
                // through this fragment.
                if (PermissionUtils.hasCallPhonePermission(getAppContext())) {
                    AppUtils.callNumber(getAppContext(), getString(R.string.help_desk_phone_number));
                } else
                    PermissionUtils.requestCallPhonePermissionFromActivity(this);
                break;
            case R.id.ivAddress:
                addressField.setEnabled(true);
                addressField.setFocusable(true);
                addressField.requestFocus();
                break;
            case R.id.ivName:
                nameField.setEnabled(true);
                nameField.setFocusable(true);
                nameField.requestFocus();
                break;
            case R.id.ivAge:
                dobField.setEnabled(true);
                dobField.setFocusable(true);
                dobField.requestFocus();
                break;
            case R.id.ivFather:
                fatherNameField.setEnabled(true);
                fatherNameField.setFocusable(true);
                fatherNameField.requestFocus();
                break;
            case R.id.ivGender:
                // Shows and enables the spinner, then performs a click on the gender text field.
                genderSpinner.setVisibility(View.VISIBLE);
                genderSpinner.setEnabled(true);
                genderSpinner.setFocusable(true);
                genderField.performClick();
                break;
            default:
                break;
            case R.id.tvCaptureImage:
                startImageCapture(view);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reads back the two arguments written by newInstance; without arguments searchDetails
        // stays null and bindFormFields skips filling the fields.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            sectionNumber = getArguments().getInt("section_number");
            searchDetails = (EvpSearchDetails) getArguments().getSerializable("arg_electoralsearchresponse_doc");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Order matters: ButterKnife binding must come before bindFormFields fills the bound
        // views, and disableFormFields comes last so every field starts locked.
        View rootView = inflater.inflate(
                R.layout.fragment_evpelectoral_search_results, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        bindFormFields(rootView);
        disableFormFields();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Releases the ButterKnife bindings made in onCreateView.
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[],
                                           int[] grantResults) {
        // Code 201 is storage permission for the image stored in imageUri. The crop starts only if
        // that URI was saved and the first result is a grant; otherwise a toast appears.
        if (requestCode == 201) {
            if (imageUri != null && grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCrop(imageUri);
            } else Toast.makeText(getAppContext(), "Cancelling because Storage permissions are not granted",
                    Toast.LENGTH_LONG).show();
        }
        // Code 2011 is camera permission and opens the picker on a grant. Code 101 starts the form
        // download on a grant; a denial or an empty result shows a toast.
        if (requestCode == 2011) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CropImage.startPickImageActivity(((Activity) getAppContext()));
            } else Toast.makeText(getAppContext(), "Cancelling because Camera permissions are not granted",
                    Toast.LENGTH_LONG).show();
        } else if (requestCode == 101) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadAgeDeclarationForm();
            } else Toast.makeText(getAppContext(), "Cancelling because Camera permissions are not granted",
                    Toast.LENGTH_LONG).show();
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 200 carries the picked image, whose URI is read through getPickImageResultUri.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            Uri imageUri = CropImage.getPickImageResultUri(getActivity(), data);
            // If reading this URI needs storage permission, the URI is kept and previewed,
            // permission is requested with code 201, and the return holds off the crop until
            // onRequestPermissionsResult.
            if (CropImage.isReadExternalStoragePermissionsRequired(getActivity(), imageUri)) {
                this.imageUri = imageUri;
                userImage.setImageURI(this.imageUri);
                Toast.makeText(getActivity(), imageUri.toString(), Toast.LENGTH_SHORT).show();
                this.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        201);
                return;
            }
            startCrop(imageUri);
        } else if (requestCode == 203) {
            // On RESULT_OK the cropped URI replaces imageUri, is shown in the image view and sets
            // photoUpdated. Result code 204 shows the crop error as a toast, and any other result
            // code is ignored.
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                imageUri = result.getUri();
                Toast.makeText(getActivity(), imageUri.toString(), Toast.LENGTH_SHORT).show();
                userImage.setImageURI(imageUri);
                new File(AppUtils.getRealPathFromUri(this.imageUri, getAppContext()));
                EVPFamilyDetailsModifyFragment.photoUpdated = true;
            } else if (resultCode == 204) {
                Exception error = result.getError();
                Toast.makeText(getActivity(), String.valueOf(error), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
