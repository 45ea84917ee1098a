/*
 * Shows one electoral search result as a swipeable pager of result fragments, then lets the user
 * share a captured slip image, correct the record with proof documents, or move on to MapActivity.
 * onCreate reads the search result and query map from a bundle nested in the starting intent,
 * fills searchResults, and only then builds the pager, whose page listener can fetch further pages
 * through loadPage. Edit state is shared through static fields of
 * EVPElectoralSearchResultsFragment, so flags and edit boxes there must be set before flModify is
 * tapped. Share buttons store shareChannel before asking for storage permission so the permission
 * result can repeat the share. Crop results go into cached proof files that the correction popup
 * checks before submitCorrection sends them as one multipart request.
 */
package com.dravevik.citizen.features.home.evpdetailsearch;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.R;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.Docs;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.EvpSearchDetails;
import com.dravevik.citizen.DataRepository.ApiClientProvider;
import com.dravevik.citizen.app.AppController;
import com.dravevik.citizen.features.home.evp.EVPAddFamilyMemberActivity;
import com.dravevik.citizen.features.home.evp.evpModel.EvpMemberRequest;
import com.dravevik.citizen.features.home.evp.evpModel.EvpSubmitRequest;
import com.dravevik.citizen.features.voter.SplashNVSP;
import com.dravevik.citizen.features.voter.VoterCorrectionOfEntriesActivity;
import app.common.AppUtils;
import app.core.PermissionUtils;
import app.common.ElectionPrefs;
import com.dravevik.citizen.utility.animation.DepthPageTransformer;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Extends the app's BaseActivity, which supplies the toolbar, toast, progress and navigation
 * helpers used here, and overrides its onClick so ButterKnife can route all bound buttons through
 * one switch.
 */
public class EVPElectoralSearchResultsActivity extends BaseActivity {
    /**
     * Bundle key for the EvpSearchDetails record that onCreate reads from the bundle nested under
     * Intent.EXTRA_INTENT.
     */
    public static String ELECTORAL_MODEL_KEY = "param electoral model";
    /**
     * Bundle key for the search query HashMap; onPageSelected and loadPage read and update its
     * "page_no" entry.
     */
    public static String MAP_MODEL_KEY = "param map model";
    /**
     * Bound again each time showCorrectionPopup builds its view, so they stay null until the popup
     * has been shown once; the crop branch of onActivityResult writes the copied proof paths into
     * them.
     */
    TextView nameProofPathView, ageProofPathView, addressProofPathView;
    /**
     * correctionPopup holds the full-screen review of changed fields; choosePopup holds the
     * voter-type choice opened from fabProspectiveElector.
     */
    PopupWindow correctionPopup, choosePopup;
    @BindView(R.id.fabAddFamily)
    FloatingActionButton fabAddFamily;
    @BindView(R.id.fabDeletionForm)
    FloatingActionButton fabDeletionForm;
    @BindView(R.id.fabCorrectionForm)
    FloatingActionButton fabCorrectionForm;
    @BindView(R.id.fabFamilyList)
    FloatingActionButton fabFamilyList;
    @BindView(R.id.fabProspectiveElector)
    FloatingActionButton fabProspectiveElector;
    @BindView(R.id.fabWhatsApp)
    FloatingActionButton fabWhatsApp;
    @BindView(R.id.menuEVP)
    FloatingActionMenu menuEVP;
    @BindView(R.id.menuShare)
    FloatingActionMenu menuShare;
    @BindView(R.id.container)
    ViewPager mViewPager;
    FirebaseAnalytics firebaseAnalytics;
    ElectoralResultsPagerAdapter pagerAdapter;
    List<Docs> searchDocs;
    @BindView(R.id.fabFacebook)
    FloatingActionButton fabFacebook;
    @BindView(R.id.fabTwitter)
    FloatingActionButton fabTwitter;
    @BindView(R.id.fabMail)
    FloatingActionButton fabMail;
    @BindView(R.id.fabMore)
    FloatingActionButton fabMore;
    @BindView(R.id.tv_page_num)
    TextView mPageNum;
    @BindView(R.id.tv_record_num)
    TextView mRecordNum;
    /**
     * Backing list handed to the pager adapter; onCreate adds the single received record, and
     * onPageSelected compares page indexes with its size.
     */
    private List<EvpSearchDetails> searchResults = new ArrayList<>();
    private EvpSearchDetails searchDetails;
    /**
     * Starting slip size in pixels; onCreate replaces both values with the screen width and
     * height, and captureSlipUri uses them for the capture and merge.
     */
    private int slipWidth = 480;
    private int slipHeight = 820;
    /**
     * Taken from the part-serial-search flag in the bundle; when true, only the Done button is
     * shown and no options menu is inflated.
     */
    private boolean hideActions = false;
    /**
     * Raw map of search query values; it must hold a parseable "page_no" entry before the pager
     * reports a page selection.
     */
    private HashMap searchParams;
    private Unbinder unbinder;
    /**
     * Starts at 0, and sendResultAndFinish broadcasts only while it is not -1.
     */
    int unusedIndex = 0;
    /**
     * Records which share target asked for storage permission; the value is one of "WHATSAPP",
     * "FACEBOOK", "TWITTER", "MAIL", "MORE" or "voterSlip", and the last two both lead to the
     * generic share.
     */
    private String shareChannel = "voterSlip";
    String sourceTag = "";
    /**
     * Read from the optional "where" bundle entry; "EVP" and "EVPTREESEARCH" pick their own button
     * layouts, and the empty default falls to the plain sharing layout.
     */
    String whereFrom = "";
    /**
     * Document types for the age and address proofs; the popup's Done button requires each one
     * that matches a changed field, and submitCorrection sends both as text parts even when empty.
     */
    String ageDocumentType = "", addressDocumentType = "";
    /**
     * Request code matched by the camera branch of onActivityResult, which then reads
     * tempImageFile.
     */
    int cameraRequestCode = 1;
    /**
     * Set once a photo or cropped image has been picked; together with the fragment's change flags
     * it decides whether flModify opens the correction popup.
     */
    private boolean hasSelectedImage = false;
    /**
     * Page cap for lazy loading: with 50 records a page, onPageSelected stops fetching once
     * page_no times 50 reaches 10 times 50, i.e. 500.
     */
    private final int maxPageCount = 10;
    /**
     * Updated with the index of each newly selected pager page.
     */
    int selectedDocIndex = 0;
    boolean enabled = true;
    String name, age, gender, fatherHusbandName, address, epicNumber, selfName;
    int initialPage = 1;
    /**
     * pendingField picks which proof slot a crop result fills ("name", "age" or "address"); this
     * class only reads it and starts it empty. The three paths are set by saveDocumentCopy and
     * checked by the popup's Done button.
     */
    String pendingField = "", nameProofPath, ageProofPath, addressProofPath;
    /**
     * Must point at the captured photo before the camera result arrives, because that branch
     * decodes and rewrites this file.
     */
    File tempImageFile;
    private Uri imageUri;
    /**
     * Loaded only in the "EVP" and "EVPTREESEARCH" layouts; it stays null in the other modes.
     */
    private Animation scaleUpAnimation;
    @BindView(R.id.flModify)
    FrameLayout flModify;
    @BindView(R.id.flNext)
    FrameLayout flNext;
    @BindView(R.id.flVerify)
    FrameLayout flVerify;

    //Delete temp images and files
    private File tempDirectory = null;

    /**
     * Deletes depth-first: nested directories are passed back into this method, plain files are
     * deleted in the loop, and the given file or directory is deleted last, which works only once
     * it is empty. For a folder holding a.jpg and sub/b.jpg, b.jpg and sub go first, then a.jpg,
     * then the folder itself. The return value reflects only that final delete, and a null listing
     * (unreadable directory) skips straight to it.
     */
    private boolean deleteTempFiles(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File file2 : files) {
                    if (file2.isDirectory()) {
                        deleteTempFiles(file2);
                    } else
                        file2.delete();
                }
            }
        }
        return file.delete();
    }

    /**
     * Renders the slip on the current page to a JPEG and returns its file URI, or null when the
     * pager is empty or the fragment has no capture layout; the share helpers receive that null as
     * is.
     */
    private Uri captureSlipUri() {
        EVPElectoralSearchResultsFragment fragment = null;
        // instantiateItem on the current position is how the fragment shown on screen is reached;
        // the guard keeps the cast from running on a missing or empty adapter.
        if (mViewPager != null && mViewPager.getAdapter() != null && mViewPager.getAdapter().getCount() > 0) {
            fragment = (EVPElectoralSearchResultsFragment) mViewPager.getAdapter()
                    .instantiateItem(mViewPager, mViewPager.getCurrentItem());
        }

        Uri uri = null;
        if (fragment != null && fragment.mCaptureLayout != null) {
            // The upper layout is captured at the full slip size, while the lower one keeps the
            // slip width but uses its own measured height.
            Bitmap bmp = AppUtils.captureViewBitmap(fragment.mCaptureLayout, slipWidth, slipHeight);
            Bitmap bmp2 = AppUtils.captureViewBitmap(fragment.mCaptureLayout2, slipWidth,
                    fragment.mCaptureLayout2.getHeight());
            Bitmap watermark = BitmapFactory.decodeResource(AppController.getInstance().getResources(),
                    R.drawable.full_watermark_logo_eci_2);

            // The two captures and the watermark are combined at slip size, and the result is
            // written to disk before the source bitmaps are recycled, so recycling cannot affect
            // the saved file.
            Bitmap merged = AppUtils.createWatermarkedBitmap(bmp, bmp2, watermark, slipWidth, slipHeight);
            uri = saveSlipImage(context(), merged);

            if (bmp != null)
                bmp.recycle();
            if (bmp2 != null)
                bmp2.recycle();
            if (watermark != null)
                watermark.recycle();
        }

        return uri;
    }

    @OnClick({R.id.fabAddFamily, R.id.fabProspectiveElector, R.id.fabCorrectionForm, R.id.fabDeletionForm,
            R.id.fabFamilyList, R.id.fabWhatsApp, R.id.fabFacebook, R.id.fabTwitter,
            R.id.fabMail, R.id.fabMore, R.id.flVerify, R.id.flModify})
    @Override
    public void onClick(View view) {
        // Each share case follows one pattern: with storage permission the slip is captured and
        // shared at once, otherwise shareChannel is recorded and permission requested so
        // onRequestPermissionsResult can repeat the share.
        switch (view.getId()) {
            case R.id.flModify:
                // The correction popup opens only when a photo was chosen or at least one field
                // edit flag is set in the fragment; otherwise the user gets a hint dialog.
                if (hasSelectedImage || EVPElectoralSearchResultsFragment.nameChanged || EVPElectoralSearchResultsFragment.addressChanged
                        || EVPElectoralSearchResultsFragment.fatherNameChanged || EVPElectoralSearchResultsFragment.genderChanged
                        || EVPElectoralSearchResultsFragment.dobChanged) {
                    // Current values are copied from the fragment's static edit controls into
                    // fields, because showCorrectionPopup and submitCorrection read these fields
                    // rather than the views.
                    name = EVPElectoralSearchResultsFragment.nameEditText.getText().toString().trim();
                    age = EVPElectoralSearchResultsFragment.dobEditText.getText().toString().trim();
                    gender = EVPElectoralSearchResultsFragment.genderSpinner.getSelectedItem().toString().trim();
                    fatherHusbandName = EVPElectoralSearchResultsFragment.fatherNameEditText.getText().toString().trim();
                    address = EVPElectoralSearchResultsFragment.addressEditText.getText().toString().trim();
                    // Checks run in a fixed order and stop at the first failure; the empty check
                    // on age runs before the numeric range check, so parseInt never sees an empty
                    // string.
                    if (TextUtils.isEmpty(name)) {
                        showToast(context().getResources().getString(R.string.please_enter_name));
                        return;
                    } else if (TextUtils.isEmpty(age)) {
                        showToast(context().getResources().getString(R.string.please_enter_age));
                        return;
                    } else if (TextUtils.isEmpty(fatherHusbandName)) {
                        showToast(context().getResources().getString(R.string.please_enter_father_mother_husband));
                        return;
                    } else if (TextUtils.isEmpty(address)) {
                        showToast(context().getResources().getString(R.string.please_enter_address));
                        return;
                    } else if (!((Integer.parseInt(age) >= 18) && (Integer.parseInt(age) <= 105))) {
                        showToast(context().getResources().getString(R.string.please_enter_age_check1));
                        return;
                    } else if (gender.equalsIgnoreCase("Select Gender")) {
                        showToast(context().getResources().getString(R.string.please_select_gender));
                        return;
                    } else {
                        showCorrectionPopup();
                    }
                } else {
                    // Passing true as the last argument makes the dialog's OK button only dismiss
                    // it and hide its icon, so the user stays on this screen.
                    showResultDialog(context(), true,
                            getResources().getDrawable(R.drawable.success_icon), "", "Click on the pencil icon to modify information you want to update!", "OK", true);
                }
                break;
            case R.id.flVerify:
                // Passing false as the last argument makes OK open MapActivity with the EPIC
                // number and name and finish this activity.
                showResultDialog(context(), true,
                        getResources().getDrawable(R.drawable.success_icon), "",
                        "Dear " + selfName + "\n You have verified your EPIC details.\nPlease help to confirm your residential address by \nproviding your GIS location in next step.\nPlease click OK to proceed.", "OK", false);

                break;
            case R.id.fabAddFamily:
                menuEVP.close(true);
                goToActivity(EVPAddFamilyMemberActivity.class, null);
                break;
            // Correction and deletion both open SplashNVSP; only the form type string under
            // paramFormType differs ("form8" here, "form7" below).
            case R.id.fabCorrectionForm:
                menuEVP.close(true);
                Bundle bundle = new Bundle();
                bundle.putString(VoterCorrectionOfEntriesActivity.paramFormType, "form8");
                goToActivity(SplashNVSP.class, bundle);
                break;
            case R.id.fabDeletionForm:
                menuEVP.close(true);

                Bundle bundle1 = new Bundle();
                bundle1.putString(VoterCorrectionOfEntriesActivity.paramFormType, "form7");
                goToActivity(SplashNVSP.class, bundle1);
                break;
            // This button only closes the menu.
            case R.id.fabFamilyList:
                menuEVP.close(true);
                break;
            case R.id.fabProspectiveElector:
                menuEVP.close(true);
                showVoterTypePopup();
                break;

            case R.id.fabWhatsApp:
                menuShare.close(true);
                if (PermissionUtils.hasStoragePermissions(context())) {
                    AppUtils.shareToWhatsapp(context(), getString(R.string.share_electoral_with_others_msg),
                            captureSlipUri());
                } else {
                    shareChannel = "WHATSAPP";
                    PermissionUtils.requestStoragePermissions(this);
                }
                break;

            case R.id.fabFacebook:
                menuShare.close(true);
                if (PermissionUtils.hasStoragePermissions(context())) {
                    AppUtils.shareToFacebook(context(), getString(R.string.share_electoral_with_others_msg),
                            captureSlipUri());
                } else {
                    shareChannel = "FACEBOOK";
                    PermissionUtils.requestStoragePermissions(this);
                }
                break;

            case R.id.fabTwitter:
                menuShare.close(true);
                if (PermissionUtils.hasStoragePermissions(context())) {
                    AppUtils.shareToTwitter(context(), getString(R.string.share_electoral_with_others_msg),
                            captureSlipUri());
                } else {
                    shareChannel = "TWITTER";
                    PermissionUtils.requestStoragePermissions(this);
                }
                break;

            case R.id.fabMail:
                menuShare.close(true);
                if (PermissionUtils.hasStoragePermissions(context())) {
                    AppUtils.shareToGmail(context(), getString(R.string.share_electoral_with_others_msg),
                            captureSlipUri());
                } else {
                    shareChannel = "MAIL";
                    PermissionUtils.requestStoragePermissions(this);
                }
                break;

            case R.id.fabMore:
                menuShare.close(true);
                if (PermissionUtils.hasStoragePermissions(context())) {
                    AppUtils.shareGeneric(context(), getString(R.string.share_electoral_with_others_msg),
                            captureSlipUri());
                } else {
                    shareChannel = "MORE";
                    PermissionUtils.requestStoragePermissions(this);
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife binds before setupViewPager runs, because that method and the layout code
        // below use the bound menuShare, mViewPager and frame layouts.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evpelectoral_search_results);
        unbinder = ButterKnife.bind(this);


        setUpToolbar(getString(R.string.electoral_search_results), true);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        try {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        } catch (Exception eex) {
            eex.printStackTrace();
        }

        Intent starterIntent = getIntent();
        // The data arrives inside a bundle nested under Intent.EXTRA_INTENT; when that bundle is
        // missing, searchResults stays empty and searchDetails, epicNumber and selfName stay null.
        Bundle receivedBundle = starterIntent.getBundleExtra(Intent.EXTRA_INTENT);
        if (receivedBundle != null) {
            searchParams = (HashMap) receivedBundle.getSerializable(MAP_MODEL_KEY);


            searchDetails = (EvpSearchDetails) receivedBundle.getSerializable(ELECTORAL_MODEL_KEY);
            // After this the list holds exactly one record, so the pager starts with a single
            // page.
            searchResults.add(searchDetails);

            epicNumber = searchDetails.getEpicNo();
            selfName = searchDetails.getName();
            // Prepending "" turns a null value into the text "null" in preferences rather than
            // storing null.
            ElectionPrefs.setEpicNumber(this, "" + epicNumber);
            ElectionPrefs.setSelfName(this, "" + selfName);
            // getBoolean returns false when the key is absent, which selects one of the action
            // layouts below.
            hideActions = receivedBundle.getBoolean(VoterCorrectionOfEntriesActivity.paramIsPartSerialSearch);
            if (receivedBundle.containsKey("where"))
                whereFrom = receivedBundle.getString("where");
        }

        // Runs after the bundle is read so the adapter is built over the already filled
        // searchResults list.
        setupViewPager();

        // These are Material Components buttons found by id, separate from the ButterKnife-bound
        // buttons of the other FAB library declared above.
        final com.google.android.material.floatingactionbutton.FloatingActionButton fabDone = (com.google.android.material.floatingactionbutton.FloatingActionButton) findViewById(R.id.fabDone);
        final com.google.android.material.floatingactionbutton.FloatingActionButton fabfamily = (com.google.android.material.floatingactionbutton.FloatingActionButton) findViewById(R.id.fabfamily);
        final com.google.android.material.floatingactionbutton.FloatingActionButton fab = (com.google.android.material.floatingactionbutton.FloatingActionButton) findViewById(R.id.fab);
        // The standalone share button uses channel "voterSlip", which the permission result treats
        // the same as "MORE".
        fab.setOnClickListener(view -> {
            if (!PermissionUtils.hasStoragePermissions(context())) {
                shareChannel = "voterSlip";
                PermissionUtils.requestStoragePermissions(this);
            } else {
                AppUtils.shareGeneric(context(), getString(R.string.share_electoral_with_others_msg), captureSlipUri());
            }
        });
        fabDone.setOnClickListener(view -> sendResultAndFinish());

        // Four layouts: part-serial mode shows only Done; "EVP" shows verify and modify and clears
        // the fragment's edit flags left from an earlier visit; "EVPTREESEARCH" shows the family
        // button; anything else shows the share controls.
        if (hideActions) {
            menuShare.setVisibility(View.GONE);
            fab.setVisibility(View.GONE);
            fabDone.setVisibility(View.VISIBLE);
            menuEVP.setVisibility(View.GONE);
            flVerify.setVisibility(View.GONE);
            flNext.setVisibility(View.GONE);
            flModify.setVisibility(View.GONE);
        } else if (!hideActions && whereFrom.equalsIgnoreCase("EVP")) {
            menuShare.setVisibility(View.GONE);
            fab.setVisibility(View.GONE);
            fabDone.setVisibility(View.GONE);
            menuEVP.setVisibility(View.GONE);
            flVerify.setVisibility(View.VISIBLE);
            flModify.setVisibility(View.VISIBLE);
            scaleUpAnimation = AnimationUtils.loadAnimation(context(), R.anim.scale_up);
            EVPElectoralSearchResultsFragment.imageSelected = false;
            EVPElectoralSearchResultsFragment.nameChanged = false;
            EVPElectoralSearchResultsFragment.addressChanged = false;
            EVPElectoralSearchResultsFragment.fatherNameChanged = false;
            EVPElectoralSearchResultsFragment.genderChanged = false;
            EVPElectoralSearchResultsFragment.dobChanged = false;
        } else if (!hideActions && whereFrom.equalsIgnoreCase("EVPTREESEARCH")) {
            menuShare.setVisibility(View.GONE);
            fab.setVisibility(View.GONE);
            fabDone.setVisibility(View.GONE);
            menuEVP.setVisibility(View.GONE);
            flVerify.setVisibility(View.GONE);
            fabfamily.setVisibility(View.VISIBLE);
            scaleUpAnimation = AnimationUtils.loadAnimation(context(), R.anim.scale_up);
        } else {
            menuShare.setVisibility(View.VISIBLE);
            fab.setVisibility(View.VISIBLE);
            fabDone.setVisibility(View.GONE);
            menuEVP.setVisibility(View.GONE);
            flVerify.setVisibility(View.GONE);
            flNext.setVisibility(View.GONE);
            flModify.setVisibility(View.GONE);
        }
        // The slip size is replaced with the screen size here, so every later capture uses
        // full-screen dimensions rather than 480 by 820.
        slipWidth = AppUtils.getScreenWidth(context());
        slipHeight = AppUtils.getScreenHeight(context());
        Log.e("Voter Slip", "width : " + slipWidth + "height : " + slipHeight);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
            // Inflate the menu; this adds items to the action bar if it is present.
        if (!hideActions) {
            getMenuInflater().inflate(R.menu.menu_electoral_search_result_activity, menu);
            if (whereFrom.equalsIgnoreCase("EVP"))
                menu.setGroupVisible(0, false);
            return true;
        } else
            return false;
    }

    /**
     * Builds a full-screen, focusable review popup in which only the rows for changed fields are
     * visible; name, date of birth and address rows also show a proof picker, while gender and
     * father or husband rows need no proof. The popup is rebuilt on each call, so the path text
     * views are rebound to the new view each time.
     */
    private void showCorrectionPopup() {
        LayoutInflater inflater = (LayoutInflater) context()
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.form_eight_carrection, null);
        correctionPopup = new PopupWindow(context());
        correctionPopup.setContentView(popupView);
        correctionPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        correctionPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        correctionPopup.setFocusable(true);


        LinearLayout nameLayout = (LinearLayout) popupView.findViewById(R.id.nameLayout);
        LinearLayout dobLayout = (LinearLayout) popupView.findViewById(R.id.ageLayout);
        LinearLayout genderLayout = (LinearLayout) popupView.findViewById(R.id.genderLayout);
        LinearLayout fatherNameLayout = (LinearLayout) popupView.findViewById(R.id.fnameLayout);
        LinearLayout addressLayout = (LinearLayout) popupView.findViewById(R.id.addressLayout);
        LinearLayout addressProofViewMain = (LinearLayout) popupView.findViewById(R.id.addressProofViewMain);
        LinearLayout nameProofViewMain = (LinearLayout) popupView.findViewById(R.id.nameProofViewMain);
        LinearLayout dobDocumentViewMain = (LinearLayout) popupView.findViewById(R.id.ageViewMain);
        LinearLayout ivAddressProof = (LinearLayout) popupView.findViewById(R.id.ivAddressProof);
        LinearLayout ivNameProof = (LinearLayout) popupView.findViewById(R.id.ivNameProof);
        LinearLayout ivAgeProof = (LinearLayout) popupView.findViewById(R.id.ivAgeProof);
        Spinner ageDocumentSpinner = popupView.findViewById(R.id.spinnerAgeDocument);
        Spinner addressDocumentSpinner = popupView.findViewById(R.id.spinnerAddressDocument);

        // Both document spinners are fed from string-array resources and get listeners that hold
        // this activity, so a selection can reach the document type fields.
        String[] ageProofType = getResources().getStringArray(R.array.age_document_array);
        ArrayAdapter<String> ageProofAdapter = new ArrayAdapter<String>(context(), R.layout.spinner_textview, ageProofType);
        ageProofAdapter.setDropDownViewResource(R.layout.spinner_textview);
        ageDocumentSpinner.setAdapter(ageProofAdapter);
        ageDocumentSpinner.setOnItemSelectedListener(new AgeDocumentSelectedListener(this, ageDocumentSpinner));

        String[] addressProofType = getResources().getStringArray(R.array.address_document_array);
        ArrayAdapter<String> addressProofAdapter = new ArrayAdapter<String>(context(), R.layout.spinner_textview, addressProofType);
        addressProofAdapter.setDropDownViewResource(R.layout.spinner_textview);
        addressDocumentSpinner.setAdapter(addressProofAdapter);
        addressDocumentSpinner.setOnItemSelectedListener(new AddressDocumentSelectedListener(this, addressDocumentSpinner));

        nameProofPathView = (TextView) popupView.findViewById(R.id.tvNameProofFilePath);
        ageProofPathView = (TextView) popupView.findViewById(R.id.tvAgeProofFilePath);
        addressProofPathView = (TextView) popupView.findViewById(R.id.tvAddressProofFilePath);

        // All rows start hidden and are revealed one by one below according to the fragment's
        // change flags.
        nameLayout.setVisibility(View.GONE);
        dobLayout.setVisibility(View.GONE);
        genderLayout.setVisibility(View.GONE);
        fatherNameLayout.setVisibility(View.GONE);
        addressLayout.setVisibility(View.GONE);
        TextView tvName = (TextView) popupView.findViewById(R.id.tv_name);
        TextView tvDob = popupView.findViewById(R.id.tv_dob);
        TextView tvGender = popupView.findViewById(R.id.tv_gender);
        TextView tvFatherName = popupView.findViewById(R.id.tv_father_husband_name);
        TextView tvAddress = popupView.findViewById(R.id.tv_address);
        ImageView ivClose = (ImageView) popupView.findViewById(R.id.ivClose);
        TextView tvDone = popupView.findViewById(R.id.tvDone);
        ImageView iv_user_selected_camera = popupView.findViewById(R.id.ivUserImage);

        if (EVPElectoralSearchResultsFragment.nameChanged) {
            nameLayout.setVisibility(View.VISIBLE);
            tvName.setText(name);
            nameProofViewMain.setVisibility(View.VISIBLE);
            ivNameProof.setOnClickListener(new NameProofClickListener(this));
        }
        if (EVPElectoralSearchResultsFragment.dobChanged) {
            dobLayout.setVisibility(View.VISIBLE);
            tvDob.setText(age);
            dobDocumentViewMain.setVisibility(View.VISIBLE);
            ivAgeProof.setOnClickListener(new AgeProofClickListener(this));
        }
        if (EVPElectoralSearchResultsFragment.genderChanged) {
            genderLayout.setVisibility(View.VISIBLE);
            tvGender.setText(gender);
        }
        if (EVPElectoralSearchResultsFragment.fatherNameChanged) {
            fatherNameLayout.setVisibility(View.VISIBLE);
            tvFatherName.setText(fatherHusbandName);
        }
        if (EVPElectoralSearchResultsFragment.addressChanged) {
            addressLayout.setVisibility(View.VISIBLE);
            tvAddress.setText(address);
            addressProofViewMain.setVisibility(View.VISIBLE);
            ivAddressProof.setOnClickListener(new AddressProofClickListener(this));
        }

        // Previews the chosen photo from imageUri when a photo has been picked.
        if (hasSelectedImage) {
            iv_user_selected_camera.setVisibility(View.VISIBLE);
            iv_user_selected_camera.setImageURI(imageUri);
        }

        // The background drawable is set before showAtLocation.
        correctionPopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_white)));

        correctionPopup.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        ivClose.setOnClickListener(v -> {
            correctionPopup.dismiss();
        });
        // Done checks proofs only for changed fields: a name change needs a name proof path; date
        // of birth and address changes each need both a proof path and a document type. Paths are
        // activity fields, so a proof picked in an earlier opening of the popup still counts.
        tvDone.setOnClickListener(v -> {
            if (EVPElectoralSearchResultsFragment.nameChanged && TextUtils.isEmpty(nameProofPath)) {
                showToast(context().getResources().getString(R.string.please_select_name_proof));
                return;
            }
            if (EVPElectoralSearchResultsFragment.dobChanged) {
                if (TextUtils.isEmpty(ageProofPath)) {
                    showToast(context().getResources().getString(R.string.please_select_age_proof));
                    return;
                }
                if (TextUtils.isEmpty(ageDocumentType)) {
                    showToast(context().getResources().getString(R.string.please_select_type_of_document));
                    return;
                }
            }
            if (EVPElectoralSearchResultsFragment.addressChanged) {
                if (TextUtils.isEmpty(addressProofPath)) {
                    showToast(context().getResources().getString(R.string.please_select_address_proof));
                    return;
                }
                if (TextUtils.isEmpty(addressDocumentType)) {
                    showToast(context().getResources().getString(R.string.please_select_type_of_document));
                    return;
                }
            }
            submitCorrection();
        });

    }

    /**
     * Sends the corrected record as one multipart request. The five trimmed values are serialized
     * with Gson into the edited_value part, each proof path that is set becomes a file part, and
     * the uppercased EPIC number is hashed by AppUtils.sha512Padded with the key from
     * getEvpApiSecureEci and sent as userId. The progress dialog is shown before the asynchronous
     * call, and SubmitEditCallback receives the activity, the call and the context.
     */
    public void submitCorrection() {
        String epic = "" + epicNumber.toUpperCase();
        String encEPIC = AppUtils.sha512Padded(epic, getEvpApiSecureEci()).toUpperCase();
        EvpSubmitRequest locationUploadRequest = new EvpSubmitRequest();
        EvpMemberRequest member = new EvpMemberRequest();
        member.setName(name.trim());
        member.setAge(age.trim());
        member.setGender(gender.trim());
        member.setFatherHusbandName(fatherHusbandName.trim());
        member.setAddress(address.trim());
        locationUploadRequest.setMember(member);
        String memStr = new Gson().toJson(member);
        System.out.println(memStr);
        showProgressDialog();
        // A proof part stays null when its path was never set, for example when only the gender
        // changed.
        MultipartBody.Part nameProof = null, ageProof = null, addressProof = null;
        if (!TextUtils.isEmpty(nameProofPath)) {
            File fileDocument = new File(nameProofPath);
            RequestBody requestFileDocument
                    = RequestBody.create(MediaType.parse("multipart/form-data"), fileDocument);
            nameProof = MultipartBody.Part.createFormData("doc_name", fileDocument.getName(), requestFileDocument);
        }
        if (!TextUtils.isEmpty(ageProofPath)) {
            File fileDocument = new File(ageProofPath);
            RequestBody requestFileDocument
                    = RequestBody.create(MediaType.parse("multipart/form-data"), fileDocument);
            ageProof = MultipartBody.Part.createFormData("doc_age", fileDocument.getName(), requestFileDocument);
        }
        if (!TextUtils.isEmpty(addressProofPath)) {
            File fileDocument = new File(addressProofPath);
            RequestBody requestFileDocument
                    = RequestBody.create(MediaType.parse("multipart/form-data"), fileDocument);
            addressProof = MultipartBody.Part.createFormData("doc_add", fileDocument.getName(), requestFileDocument);

        }
        // The EPIC text part is taken from searchDetails, while the hashed userId above comes from
        // the epicNumber field; onCreate sets both from the same record.
        RequestBody docEpic = RequestBody.create(MediaType.parse("text/plain"), searchDetails.getEpicNo().toUpperCase());
        // Fixed form id sent as a text part with every correction.
        RequestBody docFormId = RequestBody.create(MediaType.parse("text/plain"), "4");
        RequestBody edited_value = RequestBody.create(MediaType.parse("text/plain"), memStr);
        RequestBody ageType = RequestBody.create(MediaType.parse("text/plain"), ageDocumentType);
        RequestBody addressType = RequestBody.create(MediaType.parse("text/plain"), addressDocumentType);
        RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), encEPIC);

        Call call = ApiClientProvider.getEvpRetrofit().create(RestClient.class).submitEditvalue(docEpic,docFormId,edited_value,
                nameProof, ageProof, addressProof, ageType, addressType, userId);
        call.enqueue(new SubmitEditCallback(this, call, context()));
    }

    @Override
    protected void onDestroy() {
        // The hidden slips folder created by saveSlipImage is removed here; the app folder above
        // it is left in place, and any exception during deletion is only logged.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        try {
            if (tempDirectory != null)
                deleteTempFiles(tempDirectory);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The help desk item either dials at once or asks for call permission; the permission
        // result with request code 103 then dials.
        if (id == R.id.action_CallUpHelpdesk) {
            if (PermissionUtils.hasCallPhonePermission(context())) {
                AppUtils.callNumber(context(), getString(R.string.help_desk_phone_number));
            } else {
                PermissionUtils.requestCallPhonePermissionFromActivity(this);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 101 repeats the share recorded in shareChannel once permission is granted,
        // capturing a fresh slip at that moment; a denial shows a toast. Other request codes are
        // ignored by this method.
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (shareChannel.equalsIgnoreCase("WHATSAPP")) {
                    AppUtils.shareToWhatsapp(context(), getString(R.string.share_electoral_with_others_msg),
                            captureSlipUri());
                } else if (shareChannel.equalsIgnoreCase("FACEBOOK")) {
                    AppUtils.shareToFacebook(context(), getString(R.string.share_electoral_with_others_msg),
                            captureSlipUri());
                } else if (shareChannel.equalsIgnoreCase("TWITTER")) {
                    AppUtils.shareToTwitter(context(), getString(R.string.share_electoral_with_others_msg),
                            captureSlipUri());
                } else if (shareChannel.equalsIgnoreCase("MAIL")) {
                    AppUtils.shareToGmail(context(), getString(R.string.share_electoral_with_others_msg),
                            captureSlipUri());
                } else if (shareChannel.equalsIgnoreCase("MORE") || shareChannel.equalsIgnoreCase("voterSlip")) {
                    AppUtils.shareGeneric(context(), getString(R.string.share_electoral_with_others_msg),
                            captureSlipUri());
                }
            } else {
                showToast(getString(R.string.gallery_permission_cancel));
            }
        }
        if (requestCode == 103) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AppUtils.callNumber(context(), getString(R.string.help_desk_phone_number));
            } else {
                showToastMessage(getString(R.string.call_permission_cancel));
            }
        }
    }

    @SuppressLint("NewApi")
    public void onSelectImageClick(View view) {
        if (CropImage.isExplicitCameraPermissionRequired(context())) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2011);
            return;
        }
        CropImage.startPickImageActivity(EVPElectoralSearchResultsActivity.this);
    }

    /**
     * Three result paths: a picked image (code 200), a crop result (code 203), and a camera
     * capture (cameraRequestCode, 1). Each path marks an image as selected in both the activity
     * and the fragment.
     */
    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // If reading the picked URI needs storage permission, the image is previewed at once and
        // permission is requested with code 201, and no crop starts here; otherwise the URI goes
        // straight to the cropper.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            Uri uri = CropImage.getPickImageResultUri(EVPElectoralSearchResultsActivity.this, data);
            if (CropImage.isReadExternalStoragePermissionsRequired(this, uri)) {
                imageUri = uri;

                EVPElectoralSearchResultsFragment.userImageView.setImageURI(imageUri);


                EVPElectoralSearchResultsFragment.imageSelected = true;
                hasSelectedImage = true;
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        201);
            } else {
                startImageCrop(uri);
            }
        } else if (requestCode == 203) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                imageUri = resultUri;
                // A crop meant for a proof slot must not replace the profile image preview, so the
                // fragment's image is updated only when pendingField names none of the three
                // slots.
                if (!(pendingField.equalsIgnoreCase("name") || pendingField.equalsIgnoreCase("age") || pendingField.equalsIgnoreCase("address")))
                    EVPElectoralSearchResultsFragment.userImageView.setImageURI(imageUri);

                File file = new File(AppUtils.getRealPathFromUri(imageUri, context()));
                // Each slot copies the cropped file into its fixed cache file and then shows the
                // stored path; an empty or unknown pendingField matches no case, so nothing is
                // copied.
                switch (pendingField) {
                    case "name":
                        saveDocumentCopy(resultUri, 0);
                        nameProofPathView.setVisibility(View.VISIBLE);
                        nameProofPathView.setText(nameProofPath);
                        break;
                    case "age":
                        saveDocumentCopy(resultUri, 1);
                        ageProofPathView.setVisibility(View.VISIBLE);
                        ageProofPathView.setText(ageProofPath);
                        break;
                    case "address":
                        saveDocumentCopy(resultUri, 2);
                        addressProofPathView.setVisibility(View.VISIBLE);
                        addressProofPathView.setText(addressProofPath);
                        break;
                }
                EVPElectoralSearchResultsFragment.imageSelected = true;
                hasSelectedImage = true;
            } else if (resultCode == 204) {
                showToast("Cropping failed: " + result.getError().getMessage());
            }

        } else if (requestCode == (cameraRequestCode) && resultCode == RESULT_OK) {

            // The captured photo is decoded, scaled with a limit of 700 and rotated upright, then
            // written back over the same file path as JPEG at quality 90 before MapActivity opens
            // and this activity finishes.
            final String imagePath = tempImageFile.getAbsolutePath();
            final File file = new File(imagePath);

            EVPElectoralSearchResultsFragment.imageSelected = true;
            hasSelectedImage = true;
            BitmapFactory.Options options = new BitmapFactory.Options();

            Bitmap bitmap = BitmapFactory.decodeFile(tempImageFile.getAbsolutePath(), options);
            if (bitmap != null) {
                bitmap = AppUtils.correctOrientation(imagePath, AppUtils.scaleBitmap(bitmap, 700));
            }
            if (file.exists()) {
                file.delete();
            }
            try {
                FileOutputStream out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Bundle locationModal = new Bundle();
                locationModal.putString("epicNo", epicNumber);
                locationModal.putString("selfName", selfName);
                gotoActivityWithFinish(MapActivity.class, locationModal);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Builds the pager over searchResults with a depth page transformer and three offscreen pages.
     * Each page selection closes the share menu and may either end browsing or fetch the next page
     * of results.
     */
    private void setupViewPager() {
        menuShare.setClosedOnTouchOutside(true);
        pagerAdapter = new ElectoralResultsPagerAdapter(getSupportFragmentManager(),
                context(), searchResults);

        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setPageTransformer(true, new DepthPageTransformer(true));
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setClipChildren(false);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(final int pageIndex, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int pageIndex) {
                menuShare.close(true);
                EVPElectoralSearchResultsFragment.imageSelected = false;
                selectedDocIndex = pageIndex;

                // Example with page_no "1": indexPerPage is 50, so the last loaded record is
                // expected at index 50.
                int currentPageNo = Integer.parseInt(searchParams.get("page_no").toString());

                int indexPerPage = currentPageNo * 50; //Calculating Nth page index: 50,100, 150...

                // With one record and page_no "1", selecting index 0 gives 0 == 0 and 0 < 49, so
                // the adapter is cleared, enabled turns false and the last-record toast appears.
                if (pageIndex == searchResults.size() - 1 && pageIndex < (indexPerPage - 1)) {
                    enabled = false;
                    mViewPager.setAdapter(null);
                    showToast(getResources().getString(R.string.last_record));
                    return;
                }
                // A new page is fetched only on the adapter's last page when the list's last index
                // equals indexPerPage (51 records for page 1) and indexPerPage is below 500; with
                // page_no "10", 500 is not below 500, so loading stops.
                if (pageIndex == pagerAdapter.getCount() - 1) {
                    if ((searchResults.size() - 1) == indexPerPage) {
                        if (indexPerPage < (maxPageCount * 50)) {
                            loadPage(++currentPageNo);
                            return;
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows a small transparent popup with two choices: new registration goes to
     * ProspectiveElectorClickListener, overseas registration opens SplashNVSP with form type
     * "form6A-Prospective" and closes the popup.
     */
    private void showVoterTypePopup() {
        LayoutInflater inflater = (LayoutInflater) context()
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.choose_voter_type_popup_window, null);
        choosePopup = new PopupWindow(context());
        choosePopup.setContentView(popupView);
        choosePopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        choosePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        choosePopup.setFocusable(true);
        choosePopup.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        choosePopup.showAtLocation(popupView, Gravity.CENTER, 0, 0);

        TextView tvNewVoterRegistration = (TextView) popupView.findViewById(R.id.tvNewVoterRegistration);
        TextView tvOverseasVoterRegistration = (TextView) popupView.findViewById(R.id.tvOverseasVoterRegistration);
        tvNewVoterRegistration.setOnClickListener(new ProspectiveElectorClickListener(this));
        tvOverseasVoterRegistration.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString(VoterCorrectionOfEntriesActivity.paramFormType, "form6A-Prospective");
            goToActivity(SplashNVSP.class, bundle);
            choosePopup.dismiss();
        });
    }

    /**
     * Broadcasts the current record with an action string equal to the paramIsPartSerialSearch
     * key, then leaves through onBackPressed; nothing happens when no record was received.
     */
    private void sendResultAndFinish() {
        if (unusedIndex != -1 && searchDetails != null) {
            Intent intent = new Intent(VoterCorrectionOfEntriesActivity.paramIsPartSerialSearch);
            intent.putExtra("arg_electoralsearchresponse_doc", searchDetails);
            sendBroadcast(intent);
            onBackPressed();
        }
    }

    /**
     * Writes the new page number into searchParams before the request, so both the query and the
     * next onPageSelected read the updated page; SearchPageCallback receives the activity, the
     * call and the context.
     */
    private void loadPage(int page) {
        searchParams.put("page_no", "" + page);
        showProgressDialog();
        Call electoralSearchQueryCall =
                ApiClientProvider.getSearchRetrofit().create(RestClient.class)
                        .searchElectoralOne(searchParams);
        electoralSearchQueryCall.enqueue(new SearchPageCallback(this, electoralSearchQueryCall,
                context()));
    }

    /**
     * Writes the bitmap as JPEG at quality 80 to a fixed file name inside a hidden ".VoterSlips"
     * folder under an app-named folder in external storage, so each share overwrites the previous
     * slip. Returns a file URI, or null when writing throws an IOException.
     */
    public Uri saveSlipImage(Context context, Bitmap bitmapImage) {
        Uri fullPath = null;
        tempDirectory = new File(Environment.getExternalStorageDirectory().toString() + "/" + context.getResources().getString(R.string.app_name));
        // mkdir creates only one level, so the app folder is created before its ".VoterSlips"
        // child.
        if (!tempDirectory.exists() || !tempDirectory.isDirectory()) {
            tempDirectory.mkdir();

        }
        // tempDirectory ends up pointing at the inner slips folder, which is what onDestroy later
        // deletes.
        tempDirectory = new File(tempDirectory.getAbsolutePath() + "/.VoterSlips");
        if (!tempDirectory.exists() || !tempDirectory.isDirectory()) {
            tempDirectory.mkdir();
        }


        FileOutputStream fos = null;
        try {
            File temp_file = new File(tempDirectory.getPath(), "voter-slip-share.jpg");
            fos = new FileOutputStream(temp_file);
            bitmapImage.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();
            fullPath = Uri.fromFile(temp_file);
        } catch (
                IOException io) {
            io.printStackTrace();
        }

        return fullPath;
    }

    /**
     * Opens the cropper with its default options; the result comes back through the crop branch of
     * onActivityResult.
     */
    private void startImageCrop(Uri imageUri) {
        CropImage.activity(imageUri)
                .start(EVPElectoralSearchResultsActivity.this);
    }


    /**
     * Shows the shared result dialog only while the given context, which must be a BaseActivity,
     * is not finishing. isPopup true gives a green, non-cancelable dialog, and false gives a red,
     * cancelable one. When the last argument is false, OK opens MapActivity with the EPIC number
     * and name and finishes; when true, OK only dismisses the dialog and hides its icon.
     */
    public void showResultDialog(Context context, boolean isPopup, Drawable faceIcon, String headingText, String msgText,
                                 String buttonText, final boolean overrice) {

        if (context != null && !((BaseActivity) context).isFinishing()) {
            final Dialog dialog = new Dialog(context, R.style.customDialog);
            dialog.setContentView(R.layout.dialog_complaint_result);
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            if (isPopup) {
                dialog.setCancelable(false);
            } else {
                dialog.setCancelable(true);
            }
            dialog.setTitle(null);
            LinearLayout ll_header = (LinearLayout) dialog.findViewById(R.id.ll_header);
            ImageView iv_face = (ImageView) dialog.findViewById(R.id.iv_face);
            TextView tv_header = (TextView) dialog.findViewById(R.id.tv_header);
            TextView tv_message = (TextView) dialog.findViewById(R.id.tv_message);
            TextView tv_button = (TextView) dialog.findViewById(R.id.tv_button);
            if (isPopup) {
                ll_header.setBackgroundColor(context.getResources().getColor(R.color.dialog_green));
                tv_button.setBackgroundResource(R.drawable.round_green);
            } else {
                ll_header.setBackgroundColor(context.getResources().getColor(R.color.dialog_red));
                tv_button.setBackgroundResource(R.drawable.round_red);
            }
            iv_face.setImageDrawable(faceIcon);
            tv_header.setText(headingText);
            tv_message.setText(msgText);
            tv_button.setText(buttonText);
            tv_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (!overrice) {
                        Bundle locationModal = new Bundle();
                        locationModal.putString("epicNo", epicNumber);
                        locationModal.putString("selfName", selfName);
                        gotoActivityWithFinish(MapActivity.class, locationModal);
                    } else {
                        iv_face.setVisibility(View.GONE);
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * Copies a cropped image into a fixed cache file for its slot: 0 to name.jpg, 1 to age.jpg, 2
     * to address.jpg. The slot's path field is set before copying, so it holds a value even when
     * the copy then fails.
     */
    void saveDocumentCopy(Uri documentPath, int position) {
        byte[] buf = new byte[1024];
        // The source is read through getPath, so the URI must point at a local file, as crop
        // results do here.
        String sourcePath = documentPath.getPath();
        String destPath = "";
        String documentDir = getCacheDir().getPath();
        if (position == 0) {
            nameProofPath = documentDir + File.separatorChar + "name.jpg";
            destPath = nameProofPath;
        } else if (position == 1) {
            ageProofPath = documentDir + File.separatorChar + "age.jpg";
            destPath = ageProofPath;
        } else if (position == 2) {
            addressProofPath = documentDir + File.separatorChar + "address.jpg";
            destPath = addressProofPath;
        }

        BufferedInputStream inputStream = null;
        BufferedOutputStream outputStream = null;
        try {
            inputStream = new BufferedInputStream(new FileInputStream(sourcePath));
            // Opened with append set to false, so an earlier proof in the same slot is truncated
            // and replaced.
            outputStream = new BufferedOutputStream(new FileOutputStream(destPath, false));
            // The first read happens before the loop; for a 2500-byte file the reads return 1024,
            // 1024 and 452 and then -1, and an empty file returns -1 at once, which the length
            // check keeps from being written.
            int len = inputStream.read(buf);
            do {
                // only the bytes actually read in this pass are written
                if (len > 0)
                    outputStream.write(buf, 0, len);
            } while ((len = inputStream.read(buf)) != -1);
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } finally {
            try {
                // Both streams are closed in the finally block, so they are closed whether or not
                // the copy succeeded.
                if (inputStream != null) inputStream.close();
                if (outputStream != null) outputStream.close();
            } catch (IOException closeException) {
                closeException.printStackTrace();
            }
        }
    }
}
