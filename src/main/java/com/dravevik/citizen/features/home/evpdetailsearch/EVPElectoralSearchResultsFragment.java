/*
 * Shows one voter record as a page of the search-results pager, fills its fields from the
 * EvpSearchDetails passed to newInstance, and lets the user unlock single fields for editing, pick
 * and crop a photo, and open correction, new-voter or address-change forms. The editable views,
 * the baseline values and the change flags are static, so all pages share one set, and each
 * onCreateView points the views at its own layout. onCreate reads the arguments, onCreateView
 * binds, fills and locks the fields, and photo selection runs through the picker, an optional
 * storage permission, the crop and their result callbacks before the new image is shown.
 */
package com.dravevik.citizen.features.home.evpdetailsearch;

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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class EVPElectoralSearchResultsFragment extends BaseFragment {

  private int sectionNumber;

  /**
   * Both values go into the arguments bundle rather than into fields so they survive the fragment
   * being recreated; onCreate reads them back under the same two keys.
   */
  public static EVPElectoralSearchResultsFragment newInstance(int sectionNumber, EvpSearchDetails electoralsearchresponse_doc) {
    EVPElectoralSearchResultsFragment fragment = new EVPElectoralSearchResultsFragment();
    Bundle args = new Bundle();
    args.putInt("section_number", sectionNumber);
    args.putSerializable("arg_electoralsearchresponse_doc", electoralsearchresponse_doc);
    fragment.setArguments(args);
    return fragment;
  }

  @BindView(R.id.tvLocateOnMap)
  TextView tvLocateOnMap;

  @BindView(R.id.tv_last_updated_on)
  TextView mLastUpdatedOn;
  @BindView(R.id.llCaptureLayout)
  LinearLayout mCaptureLayout;

  @BindView(R.id.llCaptureLayout2)
  LinearLayout mCaptureLayout2;

  @BindView(R.id.tv_polling_date)
  TextView mPollingDate;

    @BindView(R.id.tv_state)
    TextView mStateName;

  @BindView(R.id.tv_parliamentary_constituency)
  TextView mParliamentaryConstituency;
  @BindView(R.id.tv_assembly_constituency)
  TextView mAssemblyConstituency;
  @BindView(R.id.tv_serial_no)
  TextView mSerialNo;
  @BindView(R.id.tv_pwd_status)
  TextView tv_pwd_status;
  @BindView(R.id.tv_part_no)
  TextView mPartNo;
  @BindView(R.id.tv_part_name)
  TextView mPartName;
  @BindView(R.id.tv_polling_station)
  TextView mPollingStation;

  @BindView(R.id.tv_epic_no)
  TextView mEpicNo;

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
  /**
   * Null when no arguments were given; initViews then skips filling and the fields keep their
   * layout text.
   */
  private EvpSearchDetails electoralDetails;

  @BindView(R.id.cardViewApplyForCorrection)
  CardView cardViewApplyForCorrection;
  @BindView(R.id.cardViewApplyForNewVoterID)
  CardView cardViewApplyForNewVoterID;
  @BindView(R.id.cardViewChangeInAddress)
  CardView cardViewChangeInAddress;
  @BindView(R.id.cardViewCallUpHelpdesk)
  CardView cardViewCallUpHelpdesk;
  @BindView(R.id.cardViewElectionSchedule)
  CardView cardViewElectionSchedule;
  @BindView(R.id.cardViewLocateOnMap)
  CardView cardViewLocateOnMap;

  PopupWindow voterTypePopup;

  @BindView(R.id.ivVerified)
  ImageView ivVerified;

  @BindView(R.id.tvCaptureImage)
  ImageView tvCaptureImage;

  /**
   * Static, so every page of the pager shares one set; whichever page last called bindSharedViews
   * owns them.
   */
  static EditText nameEditText, genderEditText, dobEditText, addressEditText, fatherNameEditText;
  static Spinner genderSpinner;
  /**
   * Only imageSelected is assigned in this class, on a successful crop, and no flag is reset here,
   * so once true it stays true for every page.
   */
  static boolean nameChanged, imageSelected, dobChanged, genderChanged, fatherNameChanged, addressChanged, detailsChanged;

  static String imagePath = "";
  public static ImageView userImageView;
  String surname = "";
  String fatherSurname = "";
  /**
   * Baseline texts captured by initViews right after filling, before the change listeners are
   * attached.
   */
  static String nameValue, addressValue, fatherNameValue, genderValue, dobValue;

  private Unbinder unbinder;

  /**
   * Decodes the Base64 text to bytes and then to a bitmap; BitmapFactory returns null for bytes
   * that are not an image, which leaves the view blank.
   */
  private void showBase64Image(String str) {
    byte[] imageAsBytes = Base64.decode(str, Base64.DEFAULT);
    Bitmap bit = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
    userImageView.setImageBitmap(bit);
  }

  /**
   * Re-finds the shared static views inside rootView, so the statics point at this page's layout
   * rather than another page's.
   */
  private void bindSharedViews(View rootView) {
    userImageView = rootView.findViewById(R.id.ivUserImage);
    nameEditText = rootView.findViewById(R.id.tv_name);
    dobEditText = rootView.findViewById(R.id.tv_dob);
    genderEditText = rootView.findViewById(R.id.tv_gender);
    fatherNameEditText = rootView.findViewById(R.id.tv_father_husband_name);
    genderSpinner = rootView.findViewById(R.id.genderSpinner);
    addressEditText = rootView.findViewById(R.id.tv_address);
  }

  private void initViews(View rootView) {
    bindSharedViews(rootView);

    if (electoralDetails != null) {
      mStateName.setText("" + electoralDetails.getStateName());
      mAssemblyConstituency.setText("" + electoralDetails.getAcNumber() + " - " + electoralDetails.getAcName());
      // A missing surname becomes empty, so the name never ends in "null": first name "Ravi" with
      // a null surname gives "Ravi ", and trimming nameValue later drops the trailing space to
      // "Ravi".
      if (electoralDetails.getLastName() != null) {
        surname = electoralDetails.getLastName();
      } else {
        surname = "";
      }
      if (electoralDetails.getRelationLastName() != null) {
        fatherSurname = electoralDetails.getRelationLastName();
      } else {
        fatherSurname = "";
      }
      nameEditText.setText("" + electoralDetails.getFirstName() + " " + surname);

      // The adapter must be set before setSelection here and before getSelectedItem further down,
      // which would otherwise have no items to return.
      String[] genderArray = getResources().getStringArray(R.array.gender_array);
      ArrayAdapter<String> adapterSpinner = new ArrayAdapter<>(getActivity(), R.layout.spinner_textview, genderArray);
      adapterSpinner.setDropDownViewResource(R.layout.spinner_textview);
      genderSpinner.setAdapter(adapterSpinner);

      // The index follows the order of R.array.gender_array: " m " trims and matches "M"
      // case-insensitively, selecting 1; "F" selects 2; any other code, including empty, selects
      // 3.
      if (electoralDetails.getGender().trim().equalsIgnoreCase("M"))
        genderSpinner.setSelection(1);
      else if (electoralDetails.getGender().trim().equalsIgnoreCase("F"))
        genderSpinner.setSelection(2);
      else
        genderSpinner.setSelection(3);

        if (electoralDetails.getEpicNumber() != null) {
            mEpicNo.setText(""+electoralDetails.getEpicNumber());
        }

      fatherNameEditText.setText("" + electoralDetails.getRelationFirstName() + " " + fatherSurname);

      tv_pwd_status.setText("" + electoralDetails.getPwdStatus());
      mPartNo.setText("" + electoralDetails.getPartNumber());
      mPollingDate.setText("No election scheduled currently");

      // When both address lines exist they are joined by a newline, so "House 4" and "Main Road"
      // give "House 4\nMain Road"; with only the first line, no newline is added.
      if (electoralDetails.getAddressLine1() != null) {
        addressEditText.setText("" + electoralDetails.getAddressLine1()
            + (electoralDetails.getAddressLine2() != null ? "\n" + electoralDetails.getAddressLine2() : ""));
      } else {
        addressEditText.setText("" + electoralDetails.getAddressLine2());
      }

      // Date of birth and photo are applied only when non-empty, so an empty value leaves the
      // layout's own text or image in place.
      if (electoralDetails.getDob() != null && !electoralDetails.getDob().toString().isEmpty()) {
        dobEditText.setText("" + electoralDetails.getDob());
      }
      if (electoralDetails.getPhoto() != null && !electoralDetails.getPhoto().toString().isEmpty()) {
        showBase64Image(electoralDetails.getPhoto());
      }
      // Stores the constituency number, state code and part number in preferences, so they outlast
      // this fragment.
      ElectionPrefs.setAcNo(getAppContext(), String.valueOf(electoralDetails.getAcNumber()));
      ElectionPrefs.setStateCode(getAppContext(), electoralDetails.getStateCode());
      ElectionPrefs.setPartNum(getAppContext(), String.valueOf(electoralDetails.getPartNumber()));
    }
    // Baselines are read after all setText calls and before the listeners below are attached, so
    // filling the fields in code never reaches the watchers.
    nameValue = nameEditText.getText().toString().trim();
    addressValue = addressEditText.getText().toString().trim();
    fatherNameValue = fatherNameEditText.getText().toString().trim();
    genderValue = genderSpinner.getSelectedItem().toString().trim();
    dobValue = dobEditText.getText().toString().trim();

    nameEditText.addTextChangedListener(new NameTextWatcher(this));

    dobEditText.addTextChangedListener(new DobTextWatcher(this));

    genderSpinner.setOnItemSelectedListener(new GenderItemSelectedListener(this));

    fatherNameEditText.addTextChangedListener(new FatherNameTextWatcher(this));

    addressEditText.addTextChangedListener(new AddressTextWatcher(this));
  }

  /**
   * Builds a fresh popup on every call, using the new-voter card only to reach its window, and
   * centres it on screen.
   */
  private void showVoterTypePopup() {
    LayoutInflater inflater = (LayoutInflater) getAppContext()
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    View popupView = inflater.inflate(R.layout.choose_voter_type_popup_window, null);
    voterTypePopup = new PopupWindow(getAppContext());
    voterTypePopup.setContentView(popupView);
    voterTypePopup.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
    voterTypePopup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
    // Focusable so the popup takes input ahead of the page beneath it; the transparent background
    // leaves only the inflated layout visible.
    voterTypePopup.setFocusable(true);

    voterTypePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    // show the popup at the center of the screen
    voterTypePopup.showAtLocation(cardViewApplyForNewVoterID, Gravity.CENTER, 0, 0);

    TextView tvNewVoterRegistration = popupView.findViewById(R.id.tvNewVoterRegistration);
    TextView tvOverseasVoterRegistration = popupView.findViewById(R.id.tvOverseasVoterRegistration);
    tvNewVoterRegistration.setOnClickListener(new NewVoterRegistrationClickListener(this));
    // The overseas option opens SplashNVSP with form type "form6a" and closes the popup; the
    // new-voter option is handled by its own listener class.
    tvOverseasVoterRegistration.setOnClickListener(v -> {
      Bundle bundle = new Bundle();
      bundle.putString(VoterCorrectionOfEntriesActivity.paramFormType, "form6a");
      goToActivity(SplashNVSP.class, bundle);
      voterTypePopup.dismiss();
    });
  }

  /**
   * Hands the file URL and name to DownloadService as intent extras, so the download runs in the
   * service rather than in this fragment; it is started only from the permission result with code
   * 101.
   */
  private void downloadAgeDeclarationForm() {
    Intent intent = new Intent(getAppContext(), DownloadService.class);
    intent.putExtra("downloadUrl", "https://forms.example/img/Age_Declaration_Form_english.pdf");
    intent.putExtra("fileName", "Age_Declaration_Form_english.pdf");
    getActivity().startService(intent);
  }

  /**
   * All clicks bound by the annotation arrive here; any bound id without a case below does nothing
   * beyond the view refresh.
   */
  @Override
  @OnClick({2131296457, 2131296466, 2131296458, 2131296462, 2131296500, 2131297611, 2131296944, 2131296940,
      2131296943, 2131296941, 2131296942, 2131296484, 2131297542, 2131296929, 2131296916, 2131296925, 2131296923,
      2131296914})
  public void onClick(View view) {
    // Re-binds the shared statics to this page first, because another page's onCreateView may have
    // pointed them at its own layout since this page was built.
    if (getView() != null) {
      bindSharedViews(getView());
    }

    switch (view.getId()) {

      case R.id.ivName:
        nameEditText.setEnabled(true);
        nameEditText.setFocusable(true);
        nameEditText.requestFocus();
        break;

      case R.id.ivAge:
        dobEditText.setEnabled(true);
        dobEditText.setFocusable(true);
        dobEditText.requestFocus();
        break;

      case R.id.ivAddress:
        addressEditText.setEnabled(true);
        addressEditText.setFocusable(true);
        addressEditText.requestFocus();
        break;

      // Gender is edited through the spinner, which is revealed and enabled; a click on the gender
      // text field is then simulated.
      case R.id.ivGender:
        genderSpinner.setVisibility(View.VISIBLE);
        genderSpinner.setEnabled(true);
        genderSpinner.setFocusable(true);
        genderEditText.performClick();
        break;

      case R.id.ivFather:
        fatherNameEditText.setEnabled(true);
        fatherNameEditText.setFocusable(true);
        fatherNameEditText.requestFocus();
        break;

      case R.id.tvCaptureImage:
        captureImage(view);
        break;

      // Each form card opens SplashNVSP with its form type in the bundle: "form8" here and
      // "form8a" for the address card below.
      case R.id.cardViewApplyForCorrection:
        Bundle bundle = new Bundle();
        bundle.putString(VoterCorrectionOfEntriesActivity.paramFormType, "form8");
        goToActivity(SplashNVSP.class, bundle);
        break;
      case R.id.cardViewApplyForNewVoterID:
        showVoterTypePopup();
        break;

      // Calls the help desk number only when call permission is already held; otherwise only the
      // permission request is made.
      case R.id.cardViewCallUpHelpdesk:
        if (PermissionUtils.hasCallPhonePermission(getAppContext())) {
          AppUtils.callNumber(getAppContext(), getString(R.string.help_desk_phone_number));
        } else {
          PermissionUtils.requestCallPhonePermissionFromActivity(this);
        }
        break;
      case R.id.cardViewChangeInAddress:
        Bundle bundle1 = new Bundle();
        bundle1.putString(VoterCorrectionOfEntriesActivity.paramFormType, "form8a");
        goToActivity(SplashNVSP.class, bundle1);
        break;
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments, electoralDetails stays null and initViews leaves the fields unfilled.
    if (getArguments() != null) {
      sectionNumber = getArguments().getInt("section_number");
      electoralDetails = (EvpSearchDetails) getArguments().getSerializable("arg_electoralsearchresponse_doc");
    }

  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Order matters: binding supplies the annotated views that initViews fills, and disableFields
    // uses the statics that initViews has just set.
    View rootView = inflater.inflate(R.layout.fragment_evpelectoral_search_results, container, false);
    unbinder = ButterKnife.bind(this, rootView);
    initViews(rootView);
    disableFields();
    return rootView;
  }

  /**
   * The static views are cleared only when the activity finishes, since the activity still reads
   * them after the pager drops a page; the flags keep their values.
   */
  @Override
  public void onDestroyView() {
    if (getActivity() != null && getActivity().isFinishing()) {
      userImageView = null;
      nameEditText = null;
      genderEditText = null;
      dobEditText = null;
      addressEditText = null;
      fatherNameEditText = null;
      genderSpinner = null;
    }
    super.onDestroyView();
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  /**
   * Locks the four text fields until their edit icons are clicked; the gender spinner is not
   * locked here.
   */
  public void disableFields() {
    nameEditText.setEnabled(false);
    dobEditText.setEnabled(false);
    fatherNameEditText.setEnabled(false);
    addressEditText.setEnabled(false);
  }

  @SuppressLint("NewApi")
  public void captureImage(View view) {

    // When the library reports that camera permission is needed, the picker waits for the result
    // with code 2011; otherwise imagePath is cleared and the picker opens at once.
    if (CropImage.isExplicitCameraPermissionRequired(getAppContext())) {
      ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 2011);
    } else {
      imagePath = "";
      CropImage.startPickImageActivity(getActivity());
    }
  }

  /**
   * Remembers the picked image between the pick result and the storage permission answer, then
   * holds the cropped image.
   */
  private Uri imageUri;

  @SuppressLint("NewApi")
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {

    // 200: image picked, 203: crop finished
    if (requestCode == 200 && resultCode == Activity.RESULT_OK) {

      // This local shadows the field; it is copied to the field only when storage permission must
      // be asked, so onRequestPermissionsResult can crop it later.
      Uri imageUri = CropImage.getPickImageResultUri(getActivity(), data);

      if (CropImage.isReadExternalStoragePermissionsRequired(getActivity(), imageUri)) {
        this.imageUri = imageUri;
        userImageView.setImageURI(this.imageUri);
        Toast.makeText(getActivity(), this.imageUri.toString(), Toast.LENGTH_SHORT).show();

        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
      } else {
        Toast.makeText(getActivity(), "crop", Toast.LENGTH_SHORT).show();
        startImageCrop(imageUri);
      }

    } else if (requestCode == 203) {
      // The crop result is read before resultCode is checked because both the success and the
      // error branch need it; other result codes are ignored.
      CropImageView.CropResult result = CropImage.getActivityResult(data);

      if (resultCode == Activity.RESULT_OK) {
        imageUri = result.getUri();
        Toast.makeText(getActivity(), imageUri.toString(), Toast.LENGTH_SHORT).show();
        userImageView.setImageURI(imageUri);
        new File(AppUtils.getRealPathFromUri(imageUri, getAppContext()));

        // This is the only place the shared imageSelected flag becomes true.
        imageSelected = true;

      } else if (resultCode == 204) {
        Exception error = result.getError();
        Toast.makeText(getActivity(), String.valueOf(error), Toast.LENGTH_SHORT).show();
      }
    }
  }

  private void startImageCrop(Uri imageUri) {

    CropImage.activity(imageUri).start(getActivity());
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    // Code 201 crops the image remembered before the storage request; both a denial and a missing
    // imageUri end in the cancel message.
    if (requestCode == 201) {
      if (imageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        startImageCrop(imageUri);
      } else {
        Toast.makeText(getAppContext(), "Cancelling because Storage permissions are not granted", Toast.LENGTH_LONG).show();
      }
    }
    // Code 2011 follows the camera permission request from captureImage and opens the picker when
    // granted, while code 101 starts the form download.
    if (requestCode == 2011) {
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        CropImage.startPickImageActivity((Activity) getAppContext());
      } else {

        Toast.makeText(getAppContext(), "Cancelling because Camera permissions are not granted", Toast.LENGTH_LONG).show();
      }
    } else if (requestCode == 101) {
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        downloadAgeDeclarationForm();
      } else {
        Toast.makeText(getAppContext(), "Cancelling because Camera permissions are not granted", Toast.LENGTH_LONG).show();
      }
    }
  }
}
