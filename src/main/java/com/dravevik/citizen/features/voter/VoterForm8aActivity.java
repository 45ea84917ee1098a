/*
 * Runs a three-screen application form inside a ViewFlipper. The Next button validates the current
 * screen's holder before flipping forward, back flips in reverse, and currentStep tracks the shown
 * screen so the button turns into Done on the last one. Each screen's widgets live in an
 * IncludeLayoutScreenN holder that onCreate binds to that screen's root, and the applicant details
 * carried in the intent bundle join the typed values. Photos are picked and cropped through
 * CropImage, then compressed and held as Base64 in the second holder. Done opens a timed preview
 * whose own Done button posts everything as JSON.
 */
package com.dravevik.citizen.features.voter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.dravevik.citizen.features.home.mcc.CountdownListener;
import app.common.AppUtils;
import com.dravevik.citizen.utility.ImageUtils;
import app.core.PrefsHelper;
import com.dravevik.citizen.utility.timer.CountdownTimer;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class VoterForm8aActivity extends BaseActivity implements CountdownListener {

    @BindView(R.id.tvNext)
    TextView tvNext;

    @BindView(R.id.ivBackward)
    ImageView ivBackward;

    @BindView(R.id.screen1)
    View screenLayout1;

    @BindView(R.id.screen2)
    View screenLayout2;

    @BindView(R.id.screen3)
    View screenLayout3;

    @BindView(R.id.tvProgress1)
    TextView tvProgress1;

    @BindView(R.id.tvProgress2)
    TextView tvProgress2;

    @BindView(R.id.tvProgress3)
    TextView tvProgress3;

    @BindView(R.id.view_1)
    View view_1;

    @BindView(R.id.view_2)
    View view_2;

    /**
     * OnClick compares the flipper's current view with screenLayout1..3, while the step methods
     * use its displayed index and child count.
     */
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    /**
     * Number of the screen being shown, counting from 1. onCreate's first goToNextStep moves it
     * from 0 to 1, each forward flip adds one, and each backward flip from index 1 or 2 subtracts
     * one. When it equals the flipper's child count the Next button reads Done.
     */
    private int currentStep;
    RestClient restClient;

    /**
     * Holders for each screen's widgets. onCreate creates them and binds them to screenLayout1..3,
     * so they are non-null from then on.
     */
    IncludeLayoutScreen1 includeScreen1;
    IncludeLayoutScreen2 includeScreen2;
    IncludeLayoutScreen3 includeScreen3;

    private Unbinder unbinder;
    /**
     * Runs the countdown runnable. cancelCountdown empties every callback and message on it.
     */
    private Handler handler;
    private CountdownTimer countdownTimer;
    /**
     * The preview's timer label. It stays null until showPreview first runs, and the timer
     * callbacks check for null before touching it.
     */
    private TextView timerTextView;
    private PopupWindow downloadPopup, previewPopup;

    private ArrayList<StateList> states;
    private ArrayList<CdacDistric> districts;
    private ArrayList<CdacAssembly> assemblies;


    /**
     * Selections and applicant details taken from the intent bundle in onCreate. They are shown in
     * the preview and copied into the submitted JSON.
     */
    private StateList selectedState;
    private CdacDistric selectedDistrict;
    private CdacAssembly selectedAssembly;
    private String firstName;
    private String lastName;
    private int partNumber;
    private int serialNumber;
    private String mobileNumber;
    FormResponseDAO formResponseDao;
    FirebaseAnalytics analytics;
    private int pendingIndex = -1;
    private String email = "", epicNumber = "";

    boolean isPhotographSelected = true;
    /**
     * Picked image URI, held across the storage permission request so onRequestPermissionsResult
     * can start the crop. The crop result later overwrites it with the cropped image's URI.
     */
    private Uri imageUri;
    private String filePath = "";
    /**
     * Selects the transliteration language; onCreate replaces this starting value with the
     * selected state's value.
     */
    private String stateCode = "S02";

    /**
     * Single click handler for the back arrow, the Next/Done button, the two upload areas and the
     * residence-document link, dispatched by view id.
     */
    @OnClick({R.id.ivBackward, R.id.tvNext, R.id.photographProofView, R.id.addressProofView, R.id.tvResidenceDocument})
    public void OnClick(View view) {

        switch (view.getId()) {

            case R.id.ivBackward:

                onBackPressed();
                break;

            case R.id.tvNext:

                // The button's label decides the mode. Only goToNextStep sets it to the Done
                // string, on the last screen, and this comparison ignores case.
                if (tvNext.getText().toString().equalsIgnoreCase(getResources().getString(R.string.done))) {

                    if (AppUtils.isNetworkAvailable(context())) {
                        // The preview opens only from the third screen and only after its
                        // declaration checks pass; with no network a dialog is shown instead.
                        if (viewFlipper.getCurrentView() == screenLayout3) {
                            if (includeScreen3.validate()) {

                                showPreview();
                            }
                        }
                    } else {

                        AppUtils.showNetworkErrorDialog(context());
                    }

                } else {

                    // Flip first, then call goToNextStep, because goToNextStep reads the new
                    // displayed index. Example: once screen 1 validates, the flipper shows index
                    // 1, which darkens the first progress marker and raises currentStep from 1 to
                    // 2.
                    if (viewFlipper.getCurrentView() == screenLayout1) {
                        if (includeScreen1.validate()) {
                            viewFlipper.showNext();
                            goToNextStep();
                        }

                    } else if (viewFlipper.getCurrentView() == screenLayout2) {
                        if (includeScreen2.validate()) {
                            viewFlipper.showNext();
                            goToNextStep();
                        }
                    }
                }
                break;


            case R.id.photographProofView:

                // currentFilePathView records which upload started the pick. storeSelectedImage
                // later compares it by identity to choose the holder field that receives the
                // Base64 image, so it must be set before the picker opens.
                isPhotographSelected = true;
                includeScreen2.currentFilePathView = includeScreen2.tvPhotographFilePath;
                onSelectImageClick(view);
                break;

            case R.id.addressProofView:

                isPhotographSelected = false;
                includeScreen2.currentFilePathView = includeScreen2.tvAddressProofFilePath;
                onSelectImageClick(view);
                break;


            case R.id.tvResidenceDocument:
                // Fixed list of accepted residence proofs, shown read-only in the list popup with
                // its download icons hidden.
                ArrayList<String> listResidenceDocument = new ArrayList<>();

                listResidenceDocument.add("Bank / Kisan / Post Office current Pass Book ; or");
                listResidenceDocument.add("Ration Card ; or");
                listResidenceDocument.add("Passport ; or");
                listResidenceDocument.add("Driving License ; or");
                listResidenceDocument.add("Income Tax Assessment Order ; or");
                listResidenceDocument.add("Latest rent agreement ; or");
                listResidenceDocument.add("Latest Water / Telephone / Electricity / Gas Connection Bill for that address, either in the name of the applicant or that of his / her immediate relation like parents etc. ; or");
                listResidenceDocument.add("Any post / letter / mail delivered through Indian Postal Department in the applicant’s name at the address of ordinary residence.");

                showFileListPopup(listResidenceDocument, "" + getString(R.string.list_of_residence_proof));
                break;
        }
    }

    /**
     * When one of the four English address fields loses focus, its trimmed text is transliterated
     * into the paired regional field, using the language chosen from stateCode. Gaining focus does
     * nothing. An IOException is only logged and leaves the regional field as it was; screen 1's
     * validation then rejects that field if it is still empty.
     */
    @OnFocusChange({R.id.edtHouseNo, R.id.edtStreetAreaLocality, R.id.edtTownVillage, R.id.edtPostOffice})
    public void OnFocusChange(View view, boolean hasFocus) {

        switch (view.getId()) {

            case R.id.edtHouseNo:
                if (!hasFocus) {
                    try {

                        TransliterationHelper.transliterate(includeScreen1.edtHouseNo.getText().toString().trim(), includeScreen1.edtHouseNoInRegional, TransliterationHelper.getLanguageCode(stateCode));

                    } catch (IOException e) {
                        e.printStackTrace();

                    }
                }
                break;
            case R.id.edtStreetAreaLocality:
                if (!hasFocus) {
                    try {

                        TransliterationHelper.transliterate(includeScreen1.edtStreetAreaLocality.getText().toString().trim(), includeScreen1.edtStreetAreaLocalityInRegional, TransliterationHelper.getLanguageCode(stateCode));

                    } catch (IOException e) {
                        e.printStackTrace();

                    }
                }
                break;
            case R.id.edtTownVillage:
                if (!hasFocus) {
                    try {

                        TransliterationHelper.transliterate(includeScreen1.edtTownVillage.getText().toString().trim(), includeScreen1.edtTownVillageInRegional, TransliterationHelper.getLanguageCode(stateCode));

                    } catch (IOException e) {
                        e.printStackTrace();

                    }
                }
                break;
            case R.id.edtPostOffice:
                if (!hasFocus) {
                    try {

                        TransliterationHelper.transliterate(includeScreen1.edtPostOffice.getText().toString().trim(), includeScreen1.edtPostOfficeInRegional, TransliterationHelper.getLanguageCode(stateCode));

                    } catch (IOException e) {
                        e.printStackTrace();

                    }
                }
                break;

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voter_form8a);
        // The activity is bound first so that screenLayout1..3 exist before each holder is bound
        // to its screen root below.
        unbinder = ButterKnife.bind(this);
        handler = new Handler();
        formResponseDao = new FormResponseDAO(context());
        analytics = FirebaseAnalytics.getInstance(this);
        includeScreen1 = new IncludeLayoutScreen1(context());
        includeScreen2 = new IncludeLayoutScreen2(context());
        includeScreen3 = new IncludeLayoutScreen3(context());
        ButterKnife.bind(includeScreen1, screenLayout1);
        ButterKnife.bind(includeScreen2, screenLayout2);
        ButterKnife.bind(includeScreen3, screenLayout3);
        states = new ArrayList<>();
        districts = new ArrayList<>();
        assemblies = new ArrayList<>();
        // Runs once before any flip: index 0 matches neither branch in goToNextStep, so this only
        // moves currentStep from 0 to 1 without changing the progress markers.
        goToNextStep();

        if (getIntent() != null) {

            // Keys come from VoterCorrectionOfEntriesActivity's constants. The part and serial
            // number strings must be decimal integers, because parseInt throws
            // NumberFormatException otherwise; for example "12" becomes 12.
            Bundle bundle = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
            states = (ArrayList<StateList>) bundle.getSerializable(VoterCorrectionOfEntriesActivity.STATE_LIST);
            districts = (ArrayList<CdacDistric>) bundle.getSerializable(VoterCorrectionOfEntriesActivity.DISTRICT_LIST);
            selectedState = (StateList) bundle.getSerializable(VoterCorrectionOfEntriesActivity.SELECTED_STATE);
            selectedDistrict = (CdacDistric) bundle.getSerializable(VoterCorrectionOfEntriesActivity.SELECTED_DISTRICT);
            selectedAssembly = (CdacAssembly) bundle.getSerializable(VoterCorrectionOfEntriesActivity.SELECTED_ASSEMBLY);
            firstName = bundle.getString(VoterCorrectionOfEntriesActivity.FIRST_NAME);
            lastName = bundle.getString(VoterCorrectionOfEntriesActivity.LAST_NAME);
            partNumber = Integer.parseInt(bundle.getString(VoterCorrectionOfEntriesActivity.PART_NUMBER));
            serialNumber = Integer.parseInt(bundle.getString(VoterCorrectionOfEntriesActivity.SERIAL_NUMBER));
            email = bundle.getString(VoterCorrectionOfEntriesActivity.EMAIL);
            mobileNumber = bundle.getString(VoterCorrectionOfEntriesActivity.MOBILE_NUMBER);
            epicNumber = "" + bundle.getString(VoterCorrectionOfEntriesActivity.EPIC_NUMBER);

            // From here on the transliteration language follows the state chosen before this
            // screen opened.
            stateCode = selectedState.getValue();

            // State and district are fixed by the earlier selection. The spinners are disabled
            // and, once their adapters are attached so the positions exist, set to the positions
            // passed in the bundle.
            includeScreen1.spinnerState.setEnabled(false);
            includeScreen1.spinnerDistrict.setEnabled(false);

            ArrayAdapter stateArrayAdapter = new ArrayAdapter<StateList>(context(), R.layout.spinner_item, states);
            stateArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
            includeScreen1.spinnerState.setAdapter(stateArrayAdapter);

            ArrayAdapter districtArrayAdapter = new ArrayAdapter<CdacDistric>(context(), R.layout.spinner_item, districts);
            districtArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
            includeScreen1.spinnerDistrict.setAdapter(districtArrayAdapter);

            includeScreen1.spinnerState.setSelection(bundle.getInt(VoterCorrectionOfEntriesActivity.STATE_POSITION));
            includeScreen1.spinnerDistrict.setSelection(bundle.getInt(VoterCorrectionOfEntriesActivity.DISTRICT_POSITION));
        }
        // The date is prefilled from AppUtils, though the declaration screen still checks that it
        // is not empty.
        includeScreen3.edtDate.setText("" + AppUtils.getCurrentDate());
        restClient = ApiClientProvider.getClient().create(RestClient.class);
    }

    /**
     * Unbinds the activity's views and removes any pending countdown, so the timer does not fire
     * into a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (unbinder != null) {
            unbinder.unbind();
        }

        cancelCountdown();

    }

    /**
     * Widgets of the address screen. Each of house number, locality, town or village and post
     * office has an English field and a regional-script field; pincode and the disabled state and
     * district spinners complete the screen.
     */
    static class IncludeLayoutScreen1 {
        @BindView(R.id.spinnerState)
        AppCompatSpinner spinnerState;

        @BindView(R.id.spinnerDistrict)
        AppCompatSpinner spinnerDistrict;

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

        @BindView(R.id.edtHouseNoInRegional)
        TextInputEditText edtHouseNoInRegional;

        @BindView(R.id.edtStreetAreaLocalityInRegional)
        TextInputEditText edtStreetAreaLocalityInRegional;

        @BindView(R.id.edtTownVillageInRegional)
        TextInputEditText edtTownVillageInRegional;

        @BindView(R.id.edtPostOfficeInRegional)
        TextInputEditText edtPostOfficeInRegional;
        /**
         * Must be a BaseActivity, because validate casts it to show toasts.
         */
        private Context context;

        public IncludeLayoutScreen1(Context context) {

            this.context = context;
        }

        /**
         * Checks stop at the first failure. An English field gets an error and focus, while an
         * empty regional field shows a toast instead. The emptiness checks come first: house
         * number, locality, town or village and post office, each followed by its regional twin,
         * then pincode. Only when all are filled do the InputValidator format checks run, in the
         * same order. Returns true only if every check passes.
         */
        public boolean validate() {

            if (TextUtils.isEmpty(edtHouseNo.getText().toString().trim())) {

                edtHouseNo.setError(context.getString(R.string.please_enter_house_no));
                edtHouseNo.requestFocus();
                return false;
            }

            else if (TextUtils.isEmpty(edtHouseNoInRegional.getText().toString().trim())) {

                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_click_on_in_regional_box));
                return false;
            }

            else if (TextUtils.isEmpty(edtStreetAreaLocality.getText().toString().trim())) {

                edtStreetAreaLocality.setError(context.getString(R.string.please_enter_locality));
                edtStreetAreaLocality.requestFocus();
                return false;
            }

            else if (TextUtils.isEmpty(edtStreetAreaLocalityInRegional.getText().toString().trim())) {

                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_click_on_in_regional_box));
                return false;
            }


            else if (TextUtils.isEmpty(edtTownVillage.getText().toString().trim())) {

                edtTownVillage.setError(context.getString(R.string.please_enter_town_village));
                edtTownVillage.requestFocus();
                return false;
            }

            else if (TextUtils.isEmpty(edtTownVillageInRegional.getText().toString().trim())) {

                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_click_on_in_regional_box));
                return false;
            }


            else if (TextUtils.isEmpty(edtPostOffice.getText().toString().trim())) {

                edtPostOffice.setError(context.getString(R.string.please_enter_post_office));
                edtPostOffice.requestFocus();
                return false;
            }

            else if (TextUtils.isEmpty(edtPostOfficeInRegional.getText().toString().trim())) {

                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_click_on_in_regional_box));
                return false;
            }


            else if (TextUtils.isEmpty(edtPincode.getText().toString().trim())) {

                edtPincode.setError(context.getString(R.string.please_enter_pincode));
                edtPincode.requestFocus();
                return false;

            } else if (edtPincode.getText().toString().trim().length() != 6) {
                edtPincode.setError(context.getString(R.string.please_enter_valid_pincode));
                edtPincode.requestFocus();
                return false;
            }

            else if(!InputValidator.isValidHouseNo(edtHouseNo.getText().toString().trim())){

                edtHouseNo.setError(context.getString(R.string.please_enter_house_no_valid));
                edtHouseNo.requestFocus();
                return false;
            }

            else if(!InputValidator.isValidHouseNoRegional(edtHouseNoInRegional.getText().toString().trim())){

                edtHouseNoInRegional.setError(context.getString(R.string.please_click_on_in_regional_box_valid));
                edtHouseNoInRegional.requestFocus();
                return false;
            }


            else if(!InputValidator.isValidLocality(edtStreetAreaLocality.getText().toString().trim())){

                edtStreetAreaLocality.setError(context.getString(R.string.please_enter_locality_valid));
                edtStreetAreaLocality.requestFocus();
                return false;
            }

            else if(!InputValidator.isValidLocalityRegional(edtStreetAreaLocalityInRegional.getText().toString().trim())){

                edtStreetAreaLocalityInRegional.setError(context.getString(R.string.please_click_on_in_regional_box_valid));
                edtStreetAreaLocalityInRegional.requestFocus();
                return false;
            }

            else if(!InputValidator.isValidTownVillage(edtTownVillage.getText().toString().trim())){

                edtTownVillage.setError(context.getString(R.string.please_enter_town_village_valid));
                edtTownVillage.requestFocus();
                return false;
            }

            else if(!InputValidator.isValidTownVillageRegional(edtTownVillageInRegional.getText().toString().trim())){

                edtTownVillageInRegional.setError(context.getString(R.string.please_click_on_in_regional_box_valid));
                edtTownVillageInRegional.requestFocus();
                return false;
            }

            else if(!InputValidator.isValidPostOffice(edtPostOffice.getText().toString().trim())){

                edtPostOffice.setError(context.getString(R.string.please_enter_post_office_valid));
                edtPostOffice.requestFocus();
                return false;
            }

            else if(!InputValidator.isValidPostOfficeRegional(edtPostOfficeInRegional.getText().toString().trim())){

                edtPostOfficeInRegional.setError(context.getString(R.string.please_click_on_in_regional_box_valid));
                edtPostOfficeInRegional.requestFocus();
                return false;
            }



            return true;
        }

    }

    /**
     * Upload screen's widgets plus the images chosen for it. photographPath and addressProofPath
     * hold Base64 text of the compressed images, not file paths; storeSelectedImage writes them,
     * and showPreview and submitForm read them.
     */
    static class IncludeLayoutScreen2 {

        @BindView(R.id.photographProofView)
        LinearLayout photographProofView;

        @BindView(R.id.addressProofView)
        LinearLayout addressProofView;

        @BindView(R.id.tvPhotographFilePath)
        TextView tvPhotographFilePath;

        @BindView(R.id.tvAddressProofFilePath)
        TextView tvAddressProofFilePath;

        @BindView(R.id.spinnerAddressDocument)
        AppCompatSpinner spinnerAddressDocument;
        private Context context;
        /**
         * Label of the upload in progress. OnClick sets it before the picker opens, and
         * onActivityResult and storeSelectedImage read it.
         */
        TextView currentFilePathView;
        String photographPath=null;
        String addressProofPath=null;

        public IncludeLayoutScreen2(Context context) {
            this.context = context;
        }

        /**
         * Requires both images and a document type. Spinner position 0 counts as no choice, so the
         * first entry is never accepted.
         */
        public boolean validate() {

            if (photographPath == null || photographPath.trim().isEmpty()) {

                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_your_photo));
                return false;

            } else if (addressProofPath == null || addressProofPath.trim().isEmpty()) {

                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_address_proof));
                return false;

            } else if (spinnerAddressDocument.getSelectedItemPosition() <= 0) {

                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_type_of_document));
                return false;
            }
            return true;
        }
    }

    static class IncludeLayoutScreen3 {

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

        /**
         * An empty place, then an empty date, then an unchecked box are reported before the place
         * format check, so missing input surfaces before format problems.
         */
        public boolean validate() {

            if (TextUtils.isEmpty(edtPlace.getText().toString().trim())) {
                edtPlace.setError(context.getString(R.string.please_enter_place_name));
                edtPlace.requestFocus();
                return false;

            } else if (TextUtils.isEmpty(edtDate.getText().toString().trim())) {
                edtDate.setError(context.getString(R.string.please_enter_date));
                edtDate.requestFocus();
                return false;

            } else if (!checkBoxConfirmation.isChecked()) {

                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_click_on_declaration));
                return false;

            }

            else if(!InputValidator.isValidPlaceName(edtPlace.getText().toString().trim())){

                edtPlace.setError(context.getString(R.string.please_enter_place_name_valid));
                edtPlace.requestFocus();
                return false;
            }

            return true;
        }
    }

    /**
     * While not on the first screen this steps back within the flipper; on the first screen it
     * asks through a dialog whether to leave. goToPreviousStep runs before showPrevious because it
     * reads the index of the screen being left. Example: on index 2 it resets the second progress
     * marker and lowers currentStep from 3 to 2, then the flipper shows index 1.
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


    private void goToPreviousStep() {

        if (viewFlipper.getDisplayedChild() == 1) {
            tvProgress1.setBackgroundResource(R.drawable.round_shape);
            view_1.setBackgroundResource(R.color.drak_shadow_color);
            currentStep--;
        }


        else if (viewFlipper.getDisplayedChild() == 2) {
            tvProgress2.setBackgroundResource(R.drawable.round_shape);
            view_2.setBackgroundResource(R.color.drak_shadow_color);
            currentStep--;
        }


        // After any backward step currentStep is below the child count, so the label returns to
        // Next.
        if (currentStep < viewFlipper.getChildCount()) {
            tvNext.setText(getResources().getString(R.string.next));

        }
    }


    /**
     * Called after a forward flip, so the displayed index is the screen just reached: index 1
     * darkens the first marker and line, index 2 the second. currentStep then grows by one. When
     * it reaches the child count, 3 for the three screens, the button label switches to Done,
     * which OnClick reads to open the preview.
     */
    private void goToNextStep() {

        if (viewFlipper.getDisplayedChild() == 1) {

            tvProgress1.setBackgroundResource(R.drawable.round_shape_dark);
            view_1.setBackgroundResource(R.color.pink_shadow_color_with_alpha);
        }


        else if (viewFlipper.getDisplayedChild() == 2) {

            tvProgress2.setBackgroundResource(R.drawable.round_shape_dark);
            view_2.setBackgroundResource(R.color.pink_shadow_color_with_alpha);
        }


        currentStep++;

        if (viewFlipper.getChildCount() == currentStep) {
            tvNext.setText(getResources().getString(R.string.done));
        }
    }


    /**
     * Opens the CropImage picker. When the library reports the camera permission is needed, it
     * first requests it under code 2011, and onRequestPermissionsResult opens the picker once that
     * permission is granted.
     */
    @SuppressLint("NewApi")
    public void onSelectImageClick(View view) {
        if (CropImage.isExplicitCameraPermissionRequired(context())) {
            ActivityCompat.requestPermissions(VoterForm8aActivity.this,
                    new String[]{Manifest.permission.CAMERA},
                    2011);
        } else {
            CropImage.startPickImageActivity(this);
        }
    }

    private void startImageCrop(Uri imageUri) {
        CropImage.activity(imageUri)
                .start(this);
    }


    /**
     * Two-stage flow. The pick result, request 200, either starts the crop at once or first asks
     * for storage read permission under 201, keeping the URI in imageUri. The crop result, request
     * 203, yields the cropped file, whose name is shown and whose content is stored. Other request
     * codes are ignored.
     */
    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            Uri imageUri = CropImage.getPickImageResultUri(this, data);
            if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                this.imageUri = imageUri;
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        201);
            } else {
                //no permissions required or already granted, can start crop image activity
                startImageCrop(imageUri);
            }

        } else if (requestCode == 203) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                imageUri = result.getUri();

                File croppedFile = new File(AppUtils.getRealPathFromUri(imageUri,context()));
                filePath = croppedFile.getAbsolutePath().toString();

                if (includeScreen2.currentFilePathView != null) {
                    includeScreen2.currentFilePathView.setVisibility(View.VISIBLE);
                    // lastIndexOf keeps the leading slash, so for /storage/emulated/0/cropped.jpg
                    // the label shows /cropped.jpg.
                    includeScreen2.currentFilePathView.setText(filePath.substring(filePath.lastIndexOf("/")));
                }

                storeSelectedImage(filePath, croppedFile);

            } else if (resultCode == 204) {
                Toast.makeText(context(), "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Resumes whichever flow asked. Code 201 starts the crop with the URI saved by
     * onActivityResult, and 2011 opens the picker. An empty grantResults array counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == 201) {
            if (imageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //required permissions granted, start crop image activity
                startImageCrop(imageUri);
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
        }
    }

    /**
     * Compresses the cropped image, reads it and stores it as Base64 in the field that matches
     * currentFilePathView. On IOException the field is cleared, so validate fails until another
     * image is stored. The cropped file is deleted either way.
     */
    private void storeSelectedImage(String filePath, File croppedFile) {
        // Identity comparison with the two labels picks the destination field. If
        // currentFilePathView is neither label, nothing is stored but the cropped file is still
        // removed.
        if (includeScreen2.currentFilePathView==includeScreen2.tvPhotographFilePath) {
            File compressedImageFile = null;
            try {
                compressedImageFile = new Compressor(this).compressToFile(croppedFile);
                includeScreen2.photographPath = AppUtils.encodeBase64(AppUtils.readFileBytes(compressedImageFile, includeScreen2.currentFilePathView));
            } catch (IOException e) {
                e.printStackTrace();
                includeScreen2.photographPath = null;
                Toast.makeText(context(), "Could not read the selected image", Toast.LENGTH_LONG).show();
            }
        }
        else if (includeScreen2.currentFilePathView==includeScreen2.tvAddressProofFilePath) {
            File compressedImageFile = null;
            try {
                compressedImageFile = new Compressor(this).compressToFile(croppedFile);
                includeScreen2.addressProofPath = AppUtils.encodeBase64(AppUtils.readFileBytes(compressedImageFile, includeScreen2.currentFilePathView));
            } catch (IOException e) {
                e.printStackTrace();
                includeScreen2.addressProofPath = null;
                Toast.makeText(context(), "Could not read the selected image", Toast.LENGTH_LONG).show();
            }
        }

        // the cropped original is no longer needed once encoded
        if (croppedFile != null && croppedFile.exists()) {
            croppedFile.delete();
        }
    }

    /**
     * Replaces any running countdown. The old runnable is removed, a new CountdownTimer is created
     * with its remaining time set, and its first run is posted 100 ms later, so only one timer
     * feeds onTimerTick at a time.
     */
    @Override
    public void onTimerStart() {

        if (timerTextView != null) {
            timerTextView.setVisibility(View.VISIBLE);
        }

        if (handler != null) {

            handler.removeCallbacks(countdownTimer);
            countdownTimer = new CountdownTimer(handler, 100000L, context());
            countdownTimer.setListener(this);
            countdownTimer.timeRemaining = 300000L;
            handler.postDelayed(countdownTimer, 100L);
        }
    }

    /**
     * Removes every pending callback and message on handler, not only the countdown, so anything
     * else posted to this handler is dropped too.
     */
    public void cancelCountdown() {

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Shows the formatted time the timer passes in; does nothing until the preview has supplied
     * the label.
     */
    @Override
    public void onTimerTick(String timeLeftFormatted) {

        if (timerTextView != null) {
            timerTextView.setText("" + timeLeftFormatted);
        }
    }


    /**
     * Opens a full-screen focusable popup titled with title and adds one inflated row per list
     * entry, each with its download icon hidden. An empty list shows just the title and close
     * icon. Each call creates a new popup and stores it in downloadPopup, which the close icon
     * dismisses.
     */
    private void showFileListPopup(ArrayList<String> list, String title) {
        LayoutInflater layoutInflaterInflater = (LayoutInflater)
                getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflaterInflater.inflate(R.layout.popup_dialog_download_multiple_files, null);
        downloadPopup = new PopupWindow(context());
        downloadPopup.setContentView(popupView);
        downloadPopup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        downloadPopup.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        downloadPopup.setFocusable(true);
        downloadPopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_white)));
        downloadPopup.showAtLocation(popupView, Gravity.CENTER, 0, 0);

        LinearLayout llContentMain = (LinearLayout) popupView.findViewById(R.id.llContentMain);
        ImageView ivClose = (ImageView) popupView.findViewById(R.id.ivClose);

        TextView tvTitle = (TextView) popupView.findViewById(R.id.tvTitle);

        tvTitle.setText("" + title);

        if (list.size() > 0) {

            for (int i = 0; i < list.size(); i++) {

                View learnMoreDialog = layoutInflaterInflater.inflate(R.layout.past_election_dialog, null, false);

                TextView tvFileName = (TextView) learnMoreDialog.findViewById(R.id.tvFileName);
                ImageView ivDownload = (ImageView) learnMoreDialog.findViewById(R.id.ivDownload);
                ivDownload.setVisibility(View.GONE);
                tvFileName.setText("" + list.get(i).toString());
                llContentMain.addView(learnMoreDialog);
            }
        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                downloadPopup.dismiss();
            }
        });
    }

    /**
     * Fills a full-screen preview with the values submitForm will send, decoded images included,
     * and starts the timed session through ConnectionHelper. The popup's Done button is the only
     * path to submitForm, and both Done and close cancel the countdown.
     */
    private void showPreview() {
        LayoutInflater layoutInflaterInflater = (LayoutInflater)
                context().getSystemService(LAYOUT_INFLATER_SERVICE);

        View previewPopupView = layoutInflaterInflater.inflate(R.layout.form_8a_preview_layout, null);
        previewPopup = new PopupWindow(context());
        previewPopup.setContentView(previewPopupView);
        previewPopup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        previewPopup.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        previewPopup.setFocusable(true);
        previewPopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_white)));
        previewPopup.showAtLocation(previewPopupView, Gravity.CENTER, 0, 0);

        TextView tvState, tvDistrict, tvACName, tvNameOfApplicant,
                tvSurnameOfApplicant, tvPartNoElectoralRoll, tvSerialNoElectoralRoll, tvEmailId, tvMobileNumber, tvEpicNo,
                tvHouseNo, tvHouseNoInRegional, tvStreetAreaLocality, tvStreetAreaLocalityInRegional,
                tvTownVillage, tvTownVillageInRegional, tvPostOffice, tvPostOfficeInRegional, tvPincode, tvAddressProofType,
                tvPlace, tvDate;

        LinearLayout llContentMain = (LinearLayout) previewPopupView.findViewById(R.id.llContentMain);
        ImageView ivClose = (ImageView) previewPopupView.findViewById(R.id.ivClose);

        TextView tvTitle = (TextView) previewPopupView.findViewById(R.id.tvTitle);
        // Kept in a field so onTimerStart and onTimerTick can update the preview's timer.
        timerTextView = (TextView) previewPopupView.findViewById(R.id.tvTimer);

        tvTitle.setText("" + getString(R.string.form_8a) + " " + getString(R.string.preview));

        tvState = (TextView) previewPopupView.findViewById(R.id.tvState);
        tvDistrict = (TextView) previewPopupView.findViewById(R.id.tvDistrict);
        tvACName = (TextView) previewPopupView.findViewById(R.id.tvACName);
        tvNameOfApplicant = (TextView) previewPopupView.findViewById(R.id.tvNameOfApplicant);
        tvSurnameOfApplicant = (TextView) previewPopupView.findViewById(R.id.tvSurnameOfApplicant);
        tvPartNoElectoralRoll = (TextView) previewPopupView.findViewById(R.id.tvPartNoElectoralRoll);
        tvSerialNoElectoralRoll = (TextView) previewPopupView.findViewById(R.id.tvSerialNoElectoralRoll);
        tvEmailId = (TextView) previewPopupView.findViewById(R.id.tvEmailId);
        tvMobileNumber = (TextView) previewPopupView.findViewById(R.id.tvMobileNumber);
        tvEpicNo = (TextView) previewPopupView.findViewById(R.id.tvEpicNo);
        tvHouseNo = (TextView) previewPopupView.findViewById(R.id.tvHouseNo);
        tvHouseNoInRegional = (TextView) previewPopupView.findViewById(R.id.tvHouseNoInRegional);
        tvStreetAreaLocality = (TextView) previewPopupView.findViewById(R.id.tvStreetAreaLocality);
        tvStreetAreaLocalityInRegional = (TextView) previewPopupView.findViewById(R.id.tvStreetAreaLocalityInRegional);
        tvTownVillage = (TextView) previewPopupView.findViewById(R.id.tvTownVillage);
        tvTownVillageInRegional = (TextView) previewPopupView.findViewById(R.id.tvTownVillageInRegional);
        tvPostOffice = (TextView) previewPopupView.findViewById(R.id.tvPostOffice);
        tvPostOfficeInRegional = (TextView) previewPopupView.findViewById(R.id.tvPostOfficeInRegional);
        tvPincode = (TextView) previewPopupView.findViewById(R.id.tvPincode);
        ImageView ivPhotograph = (ImageView) previewPopupView.findViewById(R.id.ivPhotograph);
        ImageView ivAddressProof = (ImageView) previewPopupView.findViewById(R.id.ivAddressProof);
        tvAddressProofType = (TextView) previewPopupView.findViewById(R.id.tvAddressProofType);
        tvPlace = (TextView) previewPopupView.findViewById(R.id.tvPlace);
        tvDate = (TextView) previewPopupView.findViewById(R.id.tvDate);

        // starts the preview session; this activity is notified to start or close the countdown
        if (AppUtils.isNetworkAvailable(context())) {
            ConnectionHelper.checkConnection(this, this);
        } else {
            showToast("" + getString(R.string.check_network));
            previewPopup.dismiss();
        }


        tvState.setText("" + selectedState.toString());
        tvDistrict.setText("" + selectedDistrict.getText());
        // The assembly may be absent from the bundle; in that case the AC name keeps its layout
        // text.
        if (selectedAssembly != null && selectedAssembly.toString() != null) {
            tvACName.setText("" + selectedAssembly.toString());
        }
        tvNameOfApplicant.setText("" + firstName);
        tvSurnameOfApplicant.setText("" + lastName);
        tvPartNoElectoralRoll.setText("" + partNumber);
        tvSerialNoElectoralRoll.setText("" + serialNumber);
        tvEmailId.setText("" + email);
        tvMobileNumber.setText("" + mobileNumber);

        // An empty EPIC number hides its whole row rather than showing a blank.
        if (epicNumber != null && !epicNumber.isEmpty()) {
            tvEpicNo.setText("" + epicNumber);
        } else {
            previewPopupView.findViewById(R.id.llEpicNo).setVisibility(View.GONE);
        }

        tvHouseNo.setText("" + includeScreen1.edtHouseNo.getText());
        tvHouseNoInRegional.setText("" + includeScreen1.edtHouseNoInRegional.getText());
        tvStreetAreaLocality.setText("" + includeScreen1.edtStreetAreaLocality.getText());
        tvStreetAreaLocalityInRegional.setText("" + includeScreen1.edtStreetAreaLocalityInRegional.getText());
        tvTownVillage.setText("" + includeScreen1.edtTownVillage.getText());
        tvTownVillageInRegional.setText("" + includeScreen1.edtTownVillageInRegional.getText());
        tvPostOffice.setText("" + includeScreen1.edtPostOffice.getText());
        tvPostOfficeInRegional.setText("" + includeScreen1.edtPostOfficeInRegional.getText());
        tvPincode.setText("" + includeScreen1.edtPincode.getText());
        // The Base64 images are decoded back to bytes and sampled with 100 by 100 as the requested
        // thumbnail size.
        ivPhotograph.setImageBitmap(ImageUtils.decodeSampledBitmap(AppUtils.decodeBase64(includeScreen2.photographPath), 100, 100));
        ivAddressProof.setImageBitmap(ImageUtils.decodeSampledBitmap(AppUtils.decodeBase64(includeScreen2.addressProofPath), 100, 100));
        // getSelectedItem is non-null here because screen 2's validation required a position above
        // 0.
        tvAddressProofType.setText(""+includeScreen2.spinnerAddressDocument.getSelectedItem().toString());
        tvPlace.setText("" + includeScreen3.edtPlace.getText().toString());
        tvDate.setText("" + includeScreen3.edtDate.getText().toString());

        // Submits only when the network is available; the countdown is cancelled either way.
        previewPopupView.findViewById(R.id.tvDone).setOnClickListener(v -> {

            previewPopup.dismiss();

            if (AppUtils.isNetworkAvailable(context())) {

                submitForm();

            } else {

                showToast("" + getString(R.string.check_network));
            }
            cancelCountdown();
        });

        ivClose.setOnClickListener(v -> {

            previewPopup.dismiss();
            cancelCountdown();
        });
    }

    /**
     * When the countdown runs out, the preview closes without submitting and the handler is
     * cleared.
     */
    @Override
    public void onTimerFinish() {


        if (previewPopup != null) {
            previewPopup.dismiss();
        }

        cancelCountdown();
    }

    /**
     * Builds the application JSON from the bundle values and the three screens, wraps it with the
     * form type in the request map, and posts it with the stored AUTHENTICATION_TOKEN preference.
     * A JSONException stops filling the object, but the partly filled JSON is still sent.
     */
    private void submitForm() {

        JSONObject applicationDataJson = new JSONObject();

        try {
            applicationDataJson.put("formtype", "form8a");
            applicationDataJson.put("ST_CODE", "" + selectedState.getValue());

            // AC_NO falls back when no assembly number is known: 1 when the state value is U01,
            // otherwise 0.
            if (selectedAssembly != null && selectedAssembly.getAcNo() != null) {
                applicationDataJson.put("AC_NO", selectedAssembly.getAcNo());
            } else {
                if (selectedState != null && selectedState.getValue().equalsIgnoreCase("U01")) {
                    applicationDataJson.put("AC_NO", 1);
                } else {
                    applicationDataJson.put("AC_NO", 0);
                }
            }

            applicationDataJson.put("FMNAME_EN", firstName);
            applicationDataJson.put("LASTNAME_EN", "" + lastName);
            applicationDataJson.put("PART_NO", partNumber);
            applicationDataJson.put("SLNO_INPART", serialNumber);
            applicationDataJson.put("EPIC_NO", "" + epicNumber);
            applicationDataJson.put("MOBILE_NO", "" + mobileNumber.trim());
            applicationDataJson.put("EMAIL_ID", "" + email.trim());
            applicationDataJson.put("APPLICANT_PLACE", "" + includeScreen3.edtPlace.getText().toString().trim());
            applicationDataJson.put("APPLICANT_DATE", "" + includeScreen3.edtDate.getText().toString().trim());
            applicationDataJson.put("HOUSE_NO", "" + includeScreen1.edtHouseNo.getText().toString().trim());
            applicationDataJson.put("HOUSE_NO_V1", "" + includeScreen1.edtHouseNoInRegional.getText().toString().trim());
            applicationDataJson.put("STREET_AREA", "" + includeScreen1.edtStreetAreaLocality.getText().toString().trim());
            applicationDataJson.put("STREET_AREA_V1", "" + includeScreen1.edtStreetAreaLocalityInRegional.getText().toString().trim());
            applicationDataJson.put("VILLAGE", "" + includeScreen1.edtTownVillage.getText().toString().trim());
            applicationDataJson.put("VILLAGE_V1", "" + includeScreen1.edtTownVillageInRegional.getText().toString().trim());
            applicationDataJson.put("POST_OFFICE", includeScreen1.edtPostOffice.getText().toString().trim());
            applicationDataJson.put("POST_OFFICE_V1", "" + includeScreen1.edtPostOfficeInRegional.getText().toString().trim());
            applicationDataJson.put("PIN_CODE", "" + includeScreen1.edtPincode.getText().toString().trim());


            // District values that are not integers become 0: "07" is sent as 7 and "NA" as 0.
            try {
                applicationDataJson.put("DISTRICT_NO", Integer.parseInt(selectedDistrict.getValue()));
            } catch (NumberFormatException nfe) {
                applicationDataJson.put("DISTRICT_NO", 0);
            }


            applicationDataJson.put("STATE_CODE", "" + selectedState.getValue());
            // These upload fields carry the Base64 strings, not file paths.
            applicationDataJson.put("APPLICANT_PHOTO_string", "" + includeScreen2.photographPath);
            applicationDataJson.put("ResidenceProof_string", "" + includeScreen2.addressProofPath);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        HashMap<String, Object> postDataParams = new HashMap<>();
        postDataParams.put("formJson", applicationDataJson);
        postDataParams.put("formType", "form8a");
        Call submitMyClaimForm = null;

        // The progress dialog is hidden here only when creating or queueing the call throws.
        // Otherwise the response goes to FormSubmitCallback together with the JSON.
        showProgressDialog();
        try {
            submitMyClaimForm = ApiClientProvider.getSecureClient().create(RestClient.class).submitNewVoterRegistationWithToken(PrefsHelper.getString(context(), "AUTHENTICATION_TOKEN"), postDataParams);
            submitMyClaimForm.enqueue(new FormSubmitCallback(this, submitMyClaimForm,
                    context(), applicationDataJson));

        } catch (Exception e) {
            hideProgressDialog();
            e.printStackTrace();
        }
    }
}
