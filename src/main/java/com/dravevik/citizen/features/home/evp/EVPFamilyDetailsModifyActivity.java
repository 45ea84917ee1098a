/*
 * Shows one electoral search result in a pager and, depending on how it was opened, offers
 * sharing, a done button, or editing a family member's details. onCreate reads the result and a
 * search map from an extra bundle, then picks one of four button layouts from hideActions and
 * source. In edit mode, the fragment's static edit flags and fields are read on Modify and
 * checked. A summary popup then collects proof images through CropImage, which come back through
 * onActivityResult and copyProofFile. Submit sends the fields and proof files as a multipart
 * request. Sharing turns the current page into a watermarked JPEG and hands its Uri to the share
 * helpers, asking for storage permission first when needed.
 */
package com.dravevik.citizen.features.home.evp;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.dravevik.citizen.DataRepository.ApiClientProvider;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.Docs;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.EvpSearchDetails;
import com.dravevik.citizen.app.AppController;
import com.dravevik.citizen.features.home.evp.evpModel.EvpSubmitRequest;
import com.dravevik.citizen.features.home.evp.evpModel.EvpMemberRequest;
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

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Uses BaseActivity helpers such as context(), showToast, showProgressDialog, goToActivity and
 * gotoActivityWithFinish. Much of its edit state lives in static members of
 * EVPFamilyDetailsModifyFragment, which this activity reads and resets.
 */
public class EVPFamilyDetailsModifyActivity extends BaseActivity {

    /**
     * Keys into the bundle that onCreate reads from the "android.intent.extra.INTENT" extra: the
     * first holds the search parameter HashMap, the second the EvpSearchDetails shown on the page.
     */
    public static String mapModelKey = "param map model";
    public static String electoralModelKey = "param electoral model";
    @BindView(R.id.flVerify)
    FrameLayout flVerify;
    @BindView(R.id.flNext)
    FrameLayout flNext;
    @BindView(R.id.flModify)
    FrameLayout flModify;
    @BindView(R.id.container)
    ViewPager mViewPager;
    @BindView(R.id.tv_page_num)
    TextView mPageNum;
    @BindView(R.id.tv_record_num)
    TextView mRecordNum;
    @BindView(R.id.menuShare)
    FloatingActionMenu menuShare;
    @BindView(R.id.fabWhatsApp)
    FloatingActionButton fabWhatsApp;
    @BindView(R.id.fabFacebook)
    FloatingActionButton fabFacebook;
    @BindView(R.id.fabTwitter)
    FloatingActionButton fabTwitter;
    @BindView(R.id.fabMail)
    FloatingActionButton fabMail;
    @BindView(R.id.fabMore)
    FloatingActionButton fabMore;
    @BindView(R.id.menuEVP)
    FloatingActionMenu menuEVP;
    @BindView(R.id.fabFamilyList)
    FloatingActionButton fabFamilyList;
    @BindView(R.id.fabAddFamily)
    FloatingActionButton fabAddFamily;
    @BindView(R.id.fabCorrectionForm)
    FloatingActionButton fabCorrectionForm;
    @BindView(R.id.fabDeletionForm)
    FloatingActionButton fabDeletionForm;
    @BindView(R.id.fabProspectiveElector)
    FloatingActionButton fabProspectiveElector;
    FirebaseAnalytics firebaseAnalytics;
    PopupWindow voterTypePopup;
    PopupWindow formPopup;
    EvpPagerAdapter pagerAdapter;
    List<Docs> docs; // Collection of results.
    String memberName, memberAge, memberGender, memberFatherName, memberAddress, epicNo, memberEpicNo,
            selfName;
    TextView nameProofPathView, ageProofPathView, addressProofPathView;
    String nameProofPath, ageProofPath, addressProofPath;
    private Unbinder unbinder;
    HashMap searchParams;
    /**
     * Holds the single EvpSearchDetails from the intent; the pager adapter gets this list, and
     * selectedIndex indexes into it when the member name is read for navigation.
     */
    List<EvpSearchDetails> searchResults = new ArrayList<>();
    /**
     * Fallback slip capture size; onCreate replaces both values with the real screen size from
     * AppUtils.
     */
    private int screenWidth = 480;
    private int screenHeight = 820;
    /**
     * Read from the bundle flag VoterCorrectionOfEntriesActivity.paramIsPartSerialSearch; it also
     * decides whether onCreateOptionsMenu inflates a menu at all.
     */
    private boolean hideActions = false; // when set, the share actions are hidden and only the done button is shown
    int selectedIndex = 0;
    /**
     * Remembers which share button asked for storage permission, so onRequestPermissionsResult can
     * run the same share once the permission is granted.
     */
    private String shareType = "voterSlip";
    private EvpSearchDetails searchDetails;
    /**
     * Last picked or cropped image; it is shown in the popup when photoChanged is set, and it is
     * cropped after the read permission granted under code 201.
     */
    private Uri selectedImageUri;
    /**
     * Target of the camera capture handled under photoRequestCode; it must be set before that
     * capture starts, because onActivityResult reads its path without a check.
     */
    File tempImageFile;
    /**
     * proofType routes a finished crop to the name, age or address proof; any other value,
     * including the empty default, treats the crop as the profile photo. The two document type
     * strings are sent with the submit request and are checked there only for the sections that
     * were edited.
     */
    String nameProofType = "", source = "", proofType = "", ageDocumentType = "", addressDocumentType = "";
    int photoRequestCode = 1;
    /**
     * Counts as an edit on its own: flModify opens the correction popup when this is set, even if
     * no text field changed.
     */
    private boolean photoChanged = false;
    private Animation scaleUpAnimation;
    final int pageLimit = 10;
    int pendingCount = 0;
    boolean enabled = true;
    int defaultIndex = 1;

    /**
     * Deletes a file or a whole directory tree depth first, since a directory must be empty before
     * File.delete succeeds on it. Failures on children are ignored, and only the result of
     * deleting the root is returned. A path that does not exist is not a directory, so it just
     * returns false from delete.
     */
    private boolean deleteTempFiles(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    if (child.isDirectory()) {
                        deleteTempFiles(child);
                    } else {
                        child.delete();
                    }
                }
            }
        }
        return file.delete();
    }

    /**
     * Handles three results: the CropImage picker, which leads to cropping; the crop itself, which
     * becomes either a proof copy or the profile photo; and the camera capture under
     * photoRequestCode, which is re-encoded and then leaves for EVPParentTreeActivity.
     */
    @Override
    @SuppressLint("NewApi")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Uri imageUri = CropImage.getPickImageResultUri(this, data);

            // For API >= 23 we need to check specifically that we have permissions to read external storage.
            if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                // When read permission is still needed, the picked image is shown on the fragment
                // and counted as an edit at once. Cropping waits for the permission result under
                // code 201, which crops the Uri stored here.
                selectedImageUri = imageUri;
                EVPFamilyDetailsModifyFragment.userImage.setImageURI(selectedImageUri);
                EVPFamilyDetailsModifyFragment.nameEdited = true;
                photoChanged = true;
                String[] permission = new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE};
                requestPermissions(permission, 201);

            } else {
                startCropActivity(imageUri);
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                selectedImageUri = resultUri;

                // Proof crops must not replace the member photo on the fragment; only crops made
                // while proofType is not a proof kind update userImage.
                if (!proofType.equalsIgnoreCase("name") && !proofType.equalsIgnoreCase("age") && !proofType.equalsIgnoreCase("address")) {
                    EVPFamilyDetailsModifyFragment.userImage.setImageURI(selectedImageUri);
                }

                File imgFile = new File(AppUtils.getRealPathFromUri(selectedImageUri, context()));

                // Maps each proof kind to a copyProofFile slot (name 0, age 1, address 2) and then
                // shows the resulting cache path in the popup's path view. If the copy failed, the
                // path field is null and the view is shown with no text.
                switch (proofType) {
                    case "name":
                        copyProofFile(resultUri, 0);
                        nameProofPathView.setVisibility(View.VISIBLE);
                        nameProofPathView.setText(nameProofPath);
                        break;
                    case "age":
                        copyProofFile(resultUri, 1);
                        ageProofPathView.setVisibility(View.VISIBLE);
                        ageProofPathView.setText(ageProofPath);
                        break;
                    case "address":
                        copyProofFile(resultUri, 2);
                        addressProofPathView.setVisibility(View.VISIBLE);
                        addressProofPathView.setText(addressProofPath);
                        break;
                }
                // Any successful crop, proof or photo, marks the member as edited and sets
                // photoChanged, so a later Modify tap opens the correction popup.
                EVPFamilyDetailsModifyFragment.nameEdited = true;
                photoChanged = true;
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A failed crop only shows the library's error text; the state and flags are left
                // unchanged.
                showToast(String.valueOf(result.getError()));
            }
        } else if (requestCode == photoRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                String imagePath = tempImageFile.getAbsolutePath();
                File userImageFile1 = new File(imagePath);
                EVPFamilyDetailsModifyFragment.nameEdited = true;
                photoChanged = true;

                Bitmap preview_bitmap = null;
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The capture is decoded and passed through AppUtils.scaleBitmap with 700 and
                // AppUtils.correctOrientation. It is then written back over the same file as JPEG
                // at quality 90.
                preview_bitmap = BitmapFactory.decodeFile(tempImageFile.getAbsolutePath(), options);
                if (preview_bitmap != null) {
                    preview_bitmap = AppUtils.scaleBitmap(preview_bitmap, 700);
                    preview_bitmap = AppUtils.correctOrientation(imagePath, preview_bitmap);
                }

                // The old capture is removed and the processed bitmap is written to the same path,
                // so later readers of tempImageFile see the scaled, rotated JPEG, not the raw
                // capture.
                if (userImageFile1.exists()) {
                    userImageFile1.delete();
                }
                try {
                    FileOutputStream out = new FileOutputStream(userImageFile1);
                    preview_bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.flush();
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // After saving the capture, the activity moves to EVPParentTreeActivity with the
                // user's and the member's EPIC numbers and names. Any failure here, such as an
                // empty result list, is only logged and the screen stays open.
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("epicNo", epicNo);
                    bundle.putString("selfName", selfName);
                    bundle.putString("memberEpicNo", memberEpicNo);
                    bundle.putString("memberName", searchResults.get(selectedIndex).getName());
                    gotoActivityWithFinish(EVPParentTreeActivity.class, bundle);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Single ButterKnife click handler. The five share buttons all follow one pattern: with
     * storage permission they share a freshly captured slip at once. Without it they store their
     * shareType and request permission, and onRequestPermissionsResult replays the share.
     */
    @Override
    @OnClick({R.id.fabProspectiveElector, R.id.fabAddFamily, R.id.fabFamilyList, R.id.fabMore,
            R.id.fabMail, R.id.fabTwitter, R.id.fabFacebook, R.id.fabWhatsApp, R.id.fabCorrectionForm,
            R.id.fabDeletionForm, R.id.flModify, R.id.flVerify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fabProspectiveElector:
                menuEVP.close(true);
                showProspectiveVoterPopup();
                break;
            case R.id.fabAddFamily:
                menuEVP.close(true);
                goToActivity(EVPAddFamilyMemberActivity.class, null);
                break;
            // The family list entry only closes the menu and starts nothing.
            case R.id.fabFamilyList:
                menuEVP.close(true);
                break;

            case R.id.fabMore:
                menuShare.close(true);
                if (PermissionUtils.hasStoragePermissions(context())) {
                    AppUtils.shareGeneric(context(), getString(R.string.share_electoral_with_others_msg), captureVoterSlipUri());
                } else {
                    shareType = "MORE";
                    PermissionUtils.requestStoragePermissions(this);
                }
                break;

            case R.id.fabMail:
                menuShare.close(true);
                if (PermissionUtils.hasStoragePermissions(context())) {
                    AppUtils.shareToGmail(context(), getString(R.string.share_electoral_with_others_msg), captureVoterSlipUri());
                } else {
                    shareType = "MAIL";
                    PermissionUtils.requestStoragePermissions(this);
                }
                break;

            case R.id.fabTwitter:
                menuShare.close(true);
                if (PermissionUtils.hasStoragePermissions(context())) {
                    AppUtils.shareToTwitter(context(), getString(R.string.share_electoral_with_others_msg), captureVoterSlipUri());
                } else {
                    shareType = "TWITTER";
                    PermissionUtils.requestStoragePermissions(this);
                }
                break;

            case R.id.fabFacebook:
                menuShare.close(true);
                if (PermissionUtils.hasStoragePermissions(context())) {
                    AppUtils.shareToFacebook(context(), getString(R.string.share_electoral_with_others_msg), captureVoterSlipUri());
                } else {
                    shareType = "FACEBOOK";
                    PermissionUtils.requestStoragePermissions(this);
                }
                break;

            case R.id.fabWhatsApp:
                menuShare.close(true);
                if (PermissionUtils.hasStoragePermissions(context())) {
                    AppUtils.shareToWhatsapp(context(), getString(R.string.share_electoral_with_others_msg), captureVoterSlipUri());
                } else {
                    shareType = "WHATSAPP";
                    PermissionUtils.requestStoragePermissions(this);
                }
                break;

            // Correction and deletion both open SplashNVSP, told apart only by the form type
            // string in paramFormType: "form8" for correction, "form7" for deletion.
            case R.id.fabCorrectionForm:
                menuEVP.close(true);
                Bundle bundle = new Bundle();
                bundle.putString(VoterCorrectionOfEntriesActivity.paramFormType, "form8");
                goToActivity(SplashNVSP.class, bundle);
                break;

            case R.id.fabDeletionForm:
                menuEVP.close(true);
                Bundle bundleDelete = new Bundle();
                bundleDelete.putString(VoterCorrectionOfEntriesActivity.paramFormType, "form7");
                goToActivity(SplashNVSP.class, bundleDelete);
                break;

            // The fields are read and validated only when at least one fragment flag or
            // photoChanged shows an edit; otherwise an info dialog is shown. The checks run in
            // order, and the first failure shows its toast and stops: name, age, relative's name,
            // address, then age range, then gender.
            case R.id.flModify:
                if (photoChanged || EVPFamilyDetailsModifyFragment.dobEdited || EVPFamilyDetailsModifyFragment.addressEdited
                        || EVPFamilyDetailsModifyFragment.fatherNameEdited || EVPFamilyDetailsModifyFragment.genderEdited
                        || EVPFamilyDetailsModifyFragment.detailsPending) {
                    memberName = EVPFamilyDetailsModifyFragment.nameField.getText().toString().trim();
                    memberAge = EVPFamilyDetailsModifyFragment.dobField.getText().toString().trim();
                    memberGender = EVPFamilyDetailsModifyFragment.genderSpinner.getSelectedItem().toString().trim();
                    memberFatherName = EVPFamilyDetailsModifyFragment.fatherNameField.getText().toString().trim();
                    memberAddress = EVPFamilyDetailsModifyFragment.addressField.getText().toString().trim();
                    if (TextUtils.isEmpty(memberName)) {
                        showToast(context().getResources().getString(R.string.please_enter_name));
                        return;
                    }
                    if (TextUtils.isEmpty(memberAge)) {
                        showToast(context().getResources().getString(R.string.please_enter_age));
                        return;
                    }
                    if (TextUtils.isEmpty(memberFatherName)) {
                        showToast(context().getResources().getString(R.string.please_enter_father_mother_husband));
                        return;
                    }
                    if (TextUtils.isEmpty(memberAddress)) {
                        showToast(context().getResources().getString(R.string.please_enter_address));
                        return;
                    }

                    // The age must parse to a number from 18 to 105, both ends included. For
                    // example, "17" fails with please_enter_age_check1, while "18" and "105" pass
                    // on to the gender check.
                    if (Integer.parseInt(memberAge) >= 18 && Integer.parseInt(memberAge) <= 105) {
                    } else {
                        showToast(context().getResources().getString(R.string.please_enter_age_check1));
                        return;
                    }

                    // "Select Gender" is the spinner's placeholder entry, so choosing nothing
                    // counts as a missing gender.
                    if (memberGender.equalsIgnoreCase("Select Gender")) {
                        showToast(context().getResources().getString(R.string.please_select_gender));
                        return;
                    }
                    showCorrectionFormPopup();
                } else {
                    // isShowSuccess is true here, so the dialog's OK only dismisses it and hides
                    // the icon, with no navigation.
                    showResultDialog(context(), true,
                            getResources().getDrawable(R.drawable.success_icon), "", "Click on the pencil icon to modify information you want to update!", "OK", true);
                }
                break;

            case R.id.flVerify:

                // isShowSuccess is false, so pressing OK moves on to EVPParentTreeActivity with
                // the stored EPIC numbers and names.
                showResultDialog(context(), true,
                        getResources().getDrawable(R.drawable.success_icon), "", "Dear " + selfName + "\n You have verified your EPIC details.\nPlease help to confirm your residential address by \nproviding your GIS location in next step.\nPlease click OK to proceed.",
                        "OK", false);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evpelectoral_search_results);

        // Views must be bound before the pager setup and visibility changes below, which use the
        // bound fields.
        unbinder = ButterKnife.bind(this);
        setUpToolbar(getString(R.string.electoral_search_results), true);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        try {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("android.intent.extra.INTENT");

        // Without the bundle, searchResults stays empty and searchDetails and searchParams stay
        // null. The pager then has no page, and the share capture returns null.
        if (bundle != null) {
            searchParams = (HashMap) bundle.getSerializable(mapModelKey);
            searchDetails = (EvpSearchDetails) bundle.getSerializable(electoralModelKey);
            // The result must be added before setupViewPager, because the adapter is built over
            // this list.
            searchResults.add(searchDetails);
            memberEpicNo = searchDetails.getEpicNumber();
            // The user's own EPIC number and name come from ElectionPrefs, while the member's EPIC
            // number comes from the search result. Both pairs are passed on to
            // EVPParentTreeActivity.
            epicNo = ElectionPrefs.getEpicNumber(this);
            selfName = ElectionPrefs.getSelfName(this);
            hideActions = bundle.getBoolean(VoterCorrectionOfEntriesActivity.paramIsPartSerialSearch);
            if (bundle.containsKey("where")) {
                source = bundle.getString("where");
            }
        }

        setupViewPager();

        com.google.android.material.floatingactionbutton.FloatingActionButton mDoneButton = findViewById(R.id.fabDone);
        com.google.android.material.floatingactionbutton.FloatingActionButton mFamilyButton = findViewById(R.id.fabfamily);
        com.google.android.material.floatingactionbutton.FloatingActionButton btnShare = findViewById(R.id.fab);
        btnShare.setOnClickListener(view -> {

            if (!PermissionUtils.hasStoragePermissions(context())) {
                shareType = "voterSlip";
                PermissionUtils.requestStoragePermissions(this);
            } else {
                AppUtils.shareGeneric(context(), getString(R.string.share_electoral_with_others_msg), captureVoterSlipUri());
            }

        });
        // The done button sends the result back as a broadcast; it is only made visible in the
        // hideActions layout.
        mDoneButton.setOnClickListener(view -> broadcastResultAndFinish());

        // Four layouts: hideActions shows only the done button; source "EVP" shows only Modify;
        // "EVPTREESEARCH" shows the family button; anything else, including the empty default
        // source, shows the share controls. In the EVPTREESEARCH branch, flNext and flModify keep
        // the visibility they have in the layout.
        if (hideActions) {
            //Just for done buttons
            menuShare.setVisibility(View.GONE);
            btnShare.setVisibility(View.GONE);
            mDoneButton.setVisibility(View.VISIBLE);
            menuEVP.setVisibility(View.GONE);
            flVerify.setVisibility(View.GONE);
            flNext.setVisibility(View.GONE);
            flModify.setVisibility(View.GONE);
        } else if (!hideActions && source.equalsIgnoreCase("EVP")) {
            //For EVP
            menuShare.setVisibility(View.GONE);
            btnShare.setVisibility(View.GONE);
            mDoneButton.setVisibility(View.GONE);
            menuEVP.setVisibility(View.GONE);
            flVerify.setVisibility(View.GONE);
            flModify.setVisibility(View.VISIBLE);

            scaleUpAnimation = AnimationUtils.loadAnimation(context(), R.anim.scale_up);
            // The edit flags are static on the fragment class, so they are cleared each time the
            // EVP layout starts. Otherwise edits from an earlier screen would still count as edits
            // when Modify is tapped.
            EVPFamilyDetailsModifyFragment.nameEdited = false;
            EVPFamilyDetailsModifyFragment.dobEdited = false;
            EVPFamilyDetailsModifyFragment.genderEdited = false;
            EVPFamilyDetailsModifyFragment.fatherNameEdited = false;
            EVPFamilyDetailsModifyFragment.addressEdited = false;
            EVPFamilyDetailsModifyFragment.detailsPending = false;

        } else if (!hideActions && source.equalsIgnoreCase("EVPTREESEARCH")) {
            menuShare.setVisibility(View.GONE);
            btnShare.setVisibility(View.GONE);
            mDoneButton.setVisibility(View.GONE);
            menuEVP.setVisibility(View.GONE);
            flVerify.setVisibility(View.GONE);
            mFamilyButton.setVisibility(View.VISIBLE);

            scaleUpAnimation = AnimationUtils.loadAnimation(context(), R.anim.scale_up);
        } else {
            menuShare.setVisibility(View.VISIBLE);
            btnShare.setVisibility(View.VISIBLE);
            mDoneButton.setVisibility(View.GONE);
            menuEVP.setVisibility(View.GONE);
            flVerify.setVisibility(View.GONE);
            flNext.setVisibility(View.GONE);
            flModify.setVisibility(View.GONE);
        }

        //calculating fixed screen height & screen width in case of captured voter slip image
        screenWidth = AppUtils.getScreenWidth(context());
        screenHeight = AppUtils.getScreenHeight(context());
        // Logs the measured size that captureVoterSlipUri uses for the first slip bitmap.
        Log.e("Voter Slip", "width : " + screenWidth + "height : " + screenHeight);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false when actions are hidden keeps the options menu from showing. In EVP
        // mode, the menu is inflated but group 0 is hidden.
        if (!hideActions) {
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.menu_electoral_search_result_activity, menu);
            if (source.equalsIgnoreCase("EVP"))
                menu.setGroupVisible(0, false);
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // tempDirectory is set only by saveVoterSlipToFile and ends pointing at the ".VoterSlips"
        // subfolder. Only that folder and the slip inside it are removed; the app-named parent
        // folder is kept.
        try {
            if (tempDirectory != null) {
                deleteTempFiles(tempDirectory);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The helpdesk call needs the call permission. If it is missing, the request result comes
        // back under code 103, which places the call once granted.
        if (item.getItemId() == R.id.action_CallUpHelpdesk) {
            if (PermissionUtils.hasCallPhonePermission(context())) {
                AppUtils.callNumber(context(), getString(R.string.help_desk_phone_number));
            } else {
                PermissionUtils.requestCallPhonePermissionFromActivity(this);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 101 is handled as the storage request from the share buttons, and shareType picks which
        // share to run. The "voterSlip" value set by the main share button runs the generic share.
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (shareType.equalsIgnoreCase("WHATSAPP")) {
                    AppUtils.shareToWhatsapp(context(), getString(R.string.share_electoral_with_others_msg), captureVoterSlipUri());
                } else if (shareType.equalsIgnoreCase("FACEBOOK")) {
                    AppUtils.shareToFacebook(context(), getString(R.string.share_electoral_with_others_msg), captureVoterSlipUri());
                } else if (shareType.equalsIgnoreCase("TWITTER")) {
                    AppUtils.shareToTwitter(context(), getString(R.string.share_electoral_with_others_msg), captureVoterSlipUri());
                } else if (shareType.equalsIgnoreCase("MAIL")) {
                    AppUtils.shareToGmail(context(), getString(R.string.share_electoral_with_others_msg), captureVoterSlipUri());
                } else if (shareType.equalsIgnoreCase("MORE") || shareType.equalsIgnoreCase("voterSlip")) {
                    AppUtils.shareGeneric(context(), getString(R.string.share_electoral_with_others_msg), captureVoterSlipUri());
                }
            } else {
                showToast(getString(R.string.gallery_permission_cancel));
            }
        }

        // 201 is the read permission asked for before cropping a picked image.
        if (requestCode == 201) {
            // A denial here shows no message; the picked image stays on the fragment without being
            // cropped.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCropActivity(selectedImageUri);
            }
        }

        // 103 is handled as the call permission result from the helpdesk menu item: a grant places
        // the call, and a denial shows a toast.
        if (requestCode == 103) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AppUtils.callNumber(context(), getString(R.string.help_desk_phone_number));
            } else {
                showToastMessage(getString(R.string.call_permission_cancel));
            }
        }
    }

    /**
     * Picking needs camera permission on devices where CropImage says it is required. Otherwise
     * the chooser opens, and its result arrives in onActivityResult under
     * PICK_IMAGE_CHOOSER_REQUEST_CODE.
     */
    @SuppressLint("NewApi")
    public void onSelectImageClick(View view) {
        if (CropImage.isExplicitCameraPermissionRequired(context())) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CropImage.CAMERA_CAPTURE_PERMISSIONS_REQUEST_CODE);
        } else {
            CropImage.startPickImageActivity(this);
        }
    }

    private void setupViewPager() {
        // Lets a touch outside the open share menu close it.
        menuShare.setClosedOnTouchOutside(true);
        // Create an adapter that when requested, will return a fragment representing an object in the collection.
        pagerAdapter = new EvpPagerAdapter(getSupportFragmentManager(), context(), searchResults);
        // ViewPager and its adapters use support library fragments, so use getSupportFragmentManager.
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setPageTransformer(true, new DepthPageTransformer(true));
        // Keeps up to three pages on each side alive, so captureVoterSlipUri can get the current
        // page's fragment with its views in place.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setClipChildren(false);

        mViewPager.addOnPageChangeListener(new PageChangeListener(this));
    }

    /**
     * The popup is focusable, so it takes key and touch focus while it is shown. The overseas
     * option opens SplashNVSP with "form6A-Prospective" and then dismisses the popup; the new
     * registration option is handled by NewRegistrationClickListener, which gets this activity.
     */
    private void showProspectiveVoterPopup() {
        // Inflate the popup layout
        LinearLayout viewGroup = null;
        LayoutInflater layoutInflater = (LayoutInflater) context()
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = layoutInflater.inflate(R.layout.choose_voter_type_popup_window, viewGroup);

        voterTypePopup = new PopupWindow(context());
        voterTypePopup.setContentView(layout);
        voterTypePopup.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        voterTypePopup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        voterTypePopup.setFocusable(true);
        voterTypePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        voterTypePopup.showAtLocation(layout, Gravity.CENTER, 0, 0);

        TextView tvNew = layout.findViewById(R.id.tvNewVoterRegistration);
        TextView tvOverseas = layout.findViewById(R.id.tvOverseasVoterRegistration);

        tvNew.setOnClickListener(new NewRegistrationClickListener(this));

        tvOverseas.setOnClickListener(v -> {
            Bundle bundleVoter = new Bundle();
            bundleVoter.putString(VoterCorrectionOfEntriesActivity.paramFormType, "form6A-Prospective");
            goToActivity(SplashNVSP.class, bundleVoter);
            voterTypePopup.dismiss();
        });

    }

    /**
     * The broadcast's action string is the same constant used as the bundle key for hideActions,
     * and it carries the shown search result under "arg_electoralsearchresponse_doc". Nothing is
     * sent when selectedIndex is -1 or no result was loaded.
     */
    private void broadcastResultAndFinish() {

        if (selectedIndex == -1 || searchDetails == null) return;

        Intent broadcast = new Intent(VoterCorrectionOfEntriesActivity.paramIsPartSerialSearch);
        broadcast.putExtra("arg_electoralsearchresponse_doc", searchDetails);
        sendBroadcast(broadcast);

        // Leaves through onBackPressed after the broadcast, so the caller gets back both the
        // broadcast and the normal back navigation.
        this.onBackPressed();
    }

    /**
     * Captures the current page as a shareable image. Two layouts from the page's fragment are
     * drawn to bitmaps and merged with the watermark by AppUtils. The result is saved through
     * saveVoterSlipToFile. It returns null when there is no page, no capture layout, or the save
     * fails, and that null goes straight to the share helper.
     */
    private Uri captureVoterSlipUri() {
        EVPFamilyDetailsModifyFragment fragment = null;

        if (mViewPager != null && mViewPager.getAdapter().getCount() > 0) {
            // Asks the adapter for the fragment at the current position and casts it, so every
            // page must be an EVPFamilyDetailsModifyFragment.
            fragment = (EVPFamilyDetailsModifyFragment) mViewPager.getAdapter().instantiateItem(mViewPager, mViewPager.getCurrentItem());
        }

        if (fragment == null || fragment.mCaptureLayout == null) return null;

        // create a Bitmap from the Layout
        Bitmap voterSlipBitmap = AppUtils.captureViewBitmap(fragment.mCaptureLayout, screenWidth, screenHeight);
        Bitmap voterSlipBitmap2 = AppUtils.captureViewBitmap(fragment.mCaptureLayout2, screenWidth, fragment.mCaptureLayout2.getHeight());

        Bitmap watermarkBitmap = BitmapFactory.decodeResource(AppController.getInstance().getResources(), R.drawable.full_watermark_logo_eci_2);

        //merging the slip bitmaps with the watermark.
        Bitmap merged = AppUtils.createWatermarkedBitmap(voterSlipBitmap, voterSlipBitmap2, watermarkBitmap, screenWidth, screenHeight);

        // create a file to write bitmap data
        Uri voterSlipLocalUri = saveVoterSlipToFile(context(), merged);

        // The three source bitmaps are recycled once the merged image has been written, since only
        // the saved file is needed from here.
        if (voterSlipBitmap != null) {
            voterSlipBitmap.recycle();
        }
        if (voterSlipBitmap2 != null) {
            voterSlipBitmap2.recycle();
        }
        if (watermarkBitmap != null) {
            watermarkBitmap.recycle();
        }

        return voterSlipLocalUri;
    }

    /**
     * Builds the full-screen correction summary. Every detail row starts hidden. Each row is shown
     * only when its static edit flag on the fragment is set, and the proof pickers are wired only
     * for the rows that need a proof. Submit checks the same flags, so a proof is required only
     * for a row that is shown.
     */
    private void showCorrectionFormPopup() {
        // Inflate the popup layout
        LinearLayout viewGroup = null;
        LayoutInflater layoutInflater = (LayoutInflater) context()
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = layoutInflater.inflate(R.layout.form_eight_carrection, viewGroup);

        // Creating the PopupWindow
        formPopup = new PopupWindow(context());
        formPopup.setContentView(layout);
        formPopup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        formPopup.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        formPopup.setFocusable(true);

        LinearLayout nameLayout = layout.findViewById(R.id.nameLayout);
        LinearLayout ageLayout = layout.findViewById(R.id.ageLayout);
        LinearLayout genderLayout = layout.findViewById(R.id.genderLayout);
        LinearLayout fatherLayout = layout.findViewById(R.id.fnameLayout);
        LinearLayout addressLayout = layout.findViewById(R.id.addressLayout);
        LinearLayout addressProofMainLayout = layout.findViewById(R.id.addressProofViewMain);
        LinearLayout nameProofMainLayout = layout.findViewById(R.id.nameProofViewMain);
        LinearLayout ageProofMainLayout = layout.findViewById(R.id.ageViewMain);

        LinearLayout addProofLayout = layout.findViewById(R.id.ivAddressProof);
        LinearLayout nameProofLayout = layout.findViewById(R.id.ivNameProof);
        LinearLayout ageProofLayout = layout.findViewById(R.id.ivAgeProof);

        Spinner documentAge = layout.findViewById(R.id.spinnerAgeDocument);
        Spinner documentAddress = layout.findViewById(R.id.spinnerAddressDocument);

        String[] age_document = getResources().getStringArray(R.array.age_document_array);
        ArrayAdapter<String> adapterAge = new ArrayAdapter<>(context(), R.layout.spinner_textview, age_document);
        adapterAge.setDropDownViewResource(R.layout.spinner_textview);
        documentAge.setAdapter(adapterAge);
        // The spinner listeners get this activity and their spinner, to record the chosen document
        // type that submit checks and sends.
        documentAge.setOnItemSelectedListener(new AgeDocumentSelectListener(this, documentAge));

        String[] addressDocumentArray = getResources().getStringArray(R.array.address_document_array);
        ArrayAdapter<String> adapterAddress = new ArrayAdapter<>(context(), R.layout.spinner_textview, addressDocumentArray);
        adapterAddress.setDropDownViewResource(R.layout.spinner_textview);
        documentAddress.setAdapter(adapterAddress);
        documentAddress.setOnItemSelectedListener(new AddressDocumentSelectListener(this, documentAddress));

        // Kept in fields because onActivityResult fills them after a crop; they always refer to
        // the most recently opened popup.
        nameProofPathView = layout.findViewById(R.id.tvNameProofFilePath);
        ageProofPathView = layout.findViewById(R.id.tvAgeProofFilePath);
        addressProofPathView = layout.findViewById(R.id.tvAddressProofFilePath);

        nameLayout.setVisibility(View.GONE);
        ageLayout.setVisibility(View.GONE);
        genderLayout.setVisibility(View.GONE);
        fatherLayout.setVisibility(View.GONE);
        addressLayout.setVisibility(View.GONE);

        TextView nameTv = layout.findViewById(R.id.tv_name);
        TextView ageTv = layout.findViewById(R.id.tv_dob);
        TextView genderTv = layout.findViewById(R.id.tv_gender);
        TextView fatherTv = layout.findViewById(R.id.tv_father_husband_name);
        TextView addressTv = layout.findViewById(R.id.tv_address);
        ImageView cancelTv = layout.findViewById(R.id.ivClose);
        TextView submitTv = layout.findViewById(R.id.tvDone);

        ImageView userImage = layout.findViewById(R.id.ivUserImage);

        if (EVPFamilyDetailsModifyFragment.dobEdited) {
            nameLayout.setVisibility(View.VISIBLE);
            nameTv.setText(memberName);
            nameProofMainLayout.setVisibility(View.VISIBLE);
            nameProofLayout.setOnClickListener(new NameProofClickListener(this));
        }

        if (EVPFamilyDetailsModifyFragment.detailsPending) {
            ageLayout.setVisibility(View.VISIBLE);
            ageTv.setText(memberAge);
            ageProofMainLayout.setVisibility(View.VISIBLE);
            ageProofLayout.setOnClickListener(new AgeProofClickListener(this));
        }

        if (EVPFamilyDetailsModifyFragment.genderEdited) {
            genderLayout.setVisibility(View.VISIBLE);
            genderTv.setText(memberGender);
        }

        if (EVPFamilyDetailsModifyFragment.fatherNameEdited) {
            fatherLayout.setVisibility(View.VISIBLE);
            fatherTv.setText(memberFatherName);
        }

        if (EVPFamilyDetailsModifyFragment.addressEdited) {
            addressLayout.setVisibility(View.VISIBLE);
            addressTv.setText(memberAddress);
            addressProofMainLayout.setVisibility(View.VISIBLE);
            addProofLayout.setOnClickListener(new AddressProofClickListener(this));
        }

        // The new photo is previewed only when a crop or capture set photoChanged, using the last
        // selected Uri.
        if (photoChanged) {
            userImage.setVisibility(View.VISIBLE);
            userImage.setImageURI(selectedImageUri);
        }
        formPopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_white)));

        // Displaying the popup at the specified location, + offsets.
        formPopup.showAtLocation(layout, Gravity.CENTER, 0, 0);

        cancelTv.setOnClickListener(v -> formPopup.dismiss());

        // Validation stops at the first missing proof or document type, with a toast, and leaves
        // the popup open; only a full pass calls submitEditedDetails.
        submitTv.setOnClickListener(v -> {

            if (EVPFamilyDetailsModifyFragment.dobEdited) {
                if (TextUtils.isEmpty(nameProofPath)) {
                    showToast(context().getResources().getString(R.string.please_select_name_proof));
                    return;
                }
            }

            if (EVPFamilyDetailsModifyFragment.detailsPending) {
                if (TextUtils.isEmpty(ageProofPath)) {
                    showToast(context().getResources().getString(R.string.please_select_age_proof));
                    return;
                }

                if (TextUtils.isEmpty(ageDocumentType)) {
                    showToast(context().getResources().getString(R.string.please_select_type_of_document));
                    return;
                }
            }


            if (EVPFamilyDetailsModifyFragment.addressEdited) {
                if (TextUtils.isEmpty(addressProofPath)) {
                    showToast(context().getResources().getString(R.string.please_select_address_proof));
                    return;
                }
                if (TextUtils.isEmpty(addressDocumentType)) {
                    showToast(context().getResources().getString(R.string.please_select_type_of_document));
                    return;
                }
            }

            submitEditedDetails();
        });
    }

    /**
     * Writes the page number as a string into the search map from the intent, so the map keeps the
     * last page asked for. A progress dialog is shown, and SearchCallback receives the response.
     */
    void loadPage(int page) {
        searchParams.put("page_no", "" + page);

        showProgressDialog();
        Call call = ApiClientProvider.getRetrofit().create(RestClient.class).searchElectoralOne(searchParams);
        call.enqueue(new SearchCallback(this, call, context()));
    }

    /**
     * Set by saveVoterSlipToFile and read by onDestroy for cleanup; it is null until a slip has
     * been saved.
     */
    private File tempDirectory = null;

    public Uri saveVoterSlipToFile(Context context, Bitmap bmp) {
        tempDirectory = new File(Environment.getExternalStorageDirectory() + "/" + context.getResources().getString(R.string.app_name));
        if (!tempDirectory.exists() || !tempDirectory.isDirectory()) {
            tempDirectory.mkdir();
        }

        // tempDirectory is reassigned to the subfolder, so it points at ".VoterSlips" when
        // onDestroy deletes it.
        tempDirectory = new File(tempDirectory.getAbsolutePath() + "/.VoterSlips");
        if (!tempDirectory.exists() || !tempDirectory.isDirectory()) {
            tempDirectory.mkdir();
        }

        try {
            File f = new File(tempDirectory.getPath(), "voter-slip-share.jpg");
            FileOutputStream fution = new FileOutputStream(f);
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, fution);
            fution.flush();
            fution.close();
            return Uri.fromFile(f);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void submitEditedDetails() {

        // The member's EPIC number is uppercased, hashed by AppUtils.sha512Padded with the key
        // from getEvpApiSecureEci(), and uppercased again. The hash goes in the last text part,
        // next to the plain EPIC number.
        String secureEPic = AppUtils.sha512Padded("" + memberEpicNo.toUpperCase(), getEvpApiSecureEci()).toUpperCase();

        EvpSubmitRequest evpSubmitRequest = new EvpSubmitRequest();
        EvpMemberRequest evpMemberRequest = new EvpMemberRequest();

        // The values were already trimmed when flModify read them; they come from the fragment
        // fields at that moment, not from any later edits.
        evpMemberRequest.setName(memberName.trim());
        evpMemberRequest.setAge(memberAge.trim());
        evpMemberRequest.setGender(memberGender.trim());
        evpMemberRequest.setAddress(memberAddress.trim());
        evpMemberRequest.setFatherName(memberFatherName.trim());

        evpSubmitRequest.setMemberRequest(evpMemberRequest);

        // The member details travel as one JSON string in the "member" text part.
        String memberRequest = new Gson().toJson(evpMemberRequest);
        System.out.println(memberRequest);

        showProgressDialog();

        // Each proof becomes a file part ("doc_name", "doc_age", "doc_add") only when its cache
        // path is set; otherwise that argument stays null.
        MultipartBody.Part docName = null, docAge = null, docAddress = null;
        if (!TextUtils.isEmpty(nameProofPath)) {
            File file = new File(nameProofPath);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            docName = MultipartBody.Part.createFormData("doc_name", file.getName(), requestFile);
        }

        if (!TextUtils.isEmpty(ageProofPath)) {
            File file = new File(ageProofPath);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            docAge = MultipartBody.Part.createFormData("doc_age", file.getName(), requestFile);
        }
        if (!TextUtils.isEmpty(addressProofPath)) {
            File file = new File(addressProofPath);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            docAddress = MultipartBody.Part.createFormData("doc_add", file.getName(), requestFile);
        }

        // The plain EPIC number comes from searchDetails, uppercased. The document type parts are
        // sent as given, so they are empty strings for sections that were not edited.
        RequestBody epic = RequestBody.create(MediaType.parse("text/plain"), searchDetails.getEpicNumber().toUpperCase());
        RequestBody reqType = RequestBody.create(MediaType.parse("text/plain"), "4");
        RequestBody member = RequestBody.create(MediaType.parse("text/plain"), memberRequest);
        RequestBody ageProofTypeFile = RequestBody.create(MediaType.parse("text/plain"), ageDocumentType);
        RequestBody addressProofTypeFile = RequestBody.create(MediaType.parse("text/plain"), addressDocumentType);
        RequestBody epicEnc = RequestBody.create(MediaType.parse("text/plain"), secureEPic);

        Call call = ApiClientProvider.getSecureRetrofit().create(RestClient.class).
                submitEditvalue(epic, reqType, member, docName, docAge, docAddress, ageProofTypeFile, addressProofTypeFile, epicEnc);
        // Goes through the secure Retrofit client; SubmitCallback gets this activity and the call
        // and handles the response.
        call.enqueue(new SubmitCallback(this, call, context()));
    }

    /**
     * Opens the CropImage editor on the Uri; its result comes back in onActivityResult under
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void startCropActivity(Uri imageUri) {
        CropImage.activity(imageUri)
                .start(this);
    }

    /**
     * Shows a one-button dialog. isSuccess picks the green or red look and makes the dialog
     * non-cancelable when true. isShowSuccess decides what the button does: when false it moves on
     * to EVPParentTreeActivity, when true it only dismisses. mContext is cast to BaseActivity, so
     * it must be one, and nothing is shown once that activity is finishing.
     */
    public void showResultDialog(Context mContext, boolean isSuccess, Drawable image,
                                 String header, String message, String buttonText, boolean isShowSuccess) {
        if (mContext != null && !((BaseActivity) mContext).isFinishing()) {
            final Dialog dialog = new Dialog(mContext, R.style.customDialog);
            dialog.setContentView(R.layout.dialog_complaint_result);
            Window window = dialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            window.setGravity(Gravity.CENTER);
            if (isSuccess) {
                dialog.setCancelable(false);
            } else {
                dialog.setCancelable(true);
            }
            dialog.setTitle(null);

            LinearLayout llHeader = (LinearLayout) dialog.findViewById(R.id.ll_header);
            final ImageView ivFace = (ImageView) dialog.findViewById(R.id.iv_face);
            TextView tvHeader = (TextView) dialog.findViewById(R.id.tv_header);
            TextView tvMessage = (TextView) dialog.findViewById(R.id.tv_message);
            TextView tvButton = (TextView) dialog.findViewById(R.id.tv_button);
            if (isSuccess) {
                llHeader.setBackgroundColor(mContext.getResources().getColor(R.color.dialog_green));
                tvButton.setBackgroundResource(R.drawable.round_green);
            } else {
                llHeader.setBackgroundColor(mContext.getResources().getColor(R.color.dialog_red));
                tvButton.setBackgroundResource(R.drawable.round_red);
            }

            //set values
            ivFace.setImageDrawable(image);
            tvHeader.setText(header);
            tvMessage.setText(message);
            tvButton.setText(buttonText);
            tvButton.setOnClickListener(view -> {
                dialog.dismiss();

                // Moving on uses the first search result's name through selectedIndex, together
                // with the stored EPIC numbers, as in the camera path of onActivityResult.
                if (!isShowSuccess) {
                    Bundle bundle = new Bundle();
                    bundle.putString("epicNo", epicNo);
                    bundle.putString("selfName", selfName);
                    bundle.putString("memberEpicNo", memberEpicNo);
                    bundle.putString("memberName", searchResults.get(selectedIndex).getName());
                    gotoActivityWithFinish(EVPParentTreeActivity.class, bundle);
                } else {
                    ivFace.setVisibility(View.GONE);
                }
            });

            dialog.show();
        }
    }

    /**
     * Copies a cropped image into the cache directory for upload. uri.getPath() is opened directly
     * as a filesystem path, so the Uri must point to a local file.
     */
    void copyProofFile(Uri uri, int docType) {
        InputStream in = null;
        OutputStream out = null;
        String path = uri.getPath();
        String targetPath = "";
        // Each proof goes to a fixed name in the app's cache directory, so a new pick of the same
        // kind overwrites the previous copy. The path field is set before copying and is cleared
        // again if the copy fails. A docType outside 0..2 leaves targetPath empty, so opening the
        // output fails and the IOException is only logged.
        if (docType == 0) {
            nameProofPath = getCacheDir().getPath() + File.separatorChar + "name.jpg";
            targetPath = nameProofPath;
        } else if (docType == 1) {
            ageProofPath = getCacheDir().getPath() + File.separatorChar + "age.jpg";
            targetPath = ageProofPath;
        } else if (docType == 2) {
            addressProofPath = getCacheDir().getPath() + File.separatorChar + "address.jpg";
            targetPath = addressProofPath;
        }
        try {
            in = new BufferedInputStream(new FileInputStream(path));
            out = new BufferedOutputStream(new FileOutputStream(targetPath, false));

            // Copies in 1 KB chunks until read returns -1; a 2500-byte image takes three reads of
            // 1024, 1024 and 452 bytes.
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (docType == 0) {
                nameProofPath = null;
            } else if (docType == 1) {
                ageProofPath = null;
            } else if (docType == 2) {
                addressProofPath = null;
            }
        } finally {
            // Closing the buffered output writes out any bytes still in its buffer, so the cache
            // file is complete only after this block.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
