/*
 * Shows one candidate's election result and lets the user share a picture of it. onCreate reads
 * the candidate record from an inner intent bundle and sets up the collapsing toolbar, the
 * shared-element transition and the profile photo. It then posts displayResultSafely 800 ms later,
 * which runs populateResult to fill the views, choose the margin sign from the status and log an
 * analytics view event. Share taps go through onClick: it either shares a watermarked capture of
 * llCaptureLayout at once, or stores shareType and asks for storage permission so
 * onRequestPermissionsResult can repeat the share for code 101. captureShareImage and
 * saveShareImage write each capture to the same fixed file, so every share overwrites the last
 * image.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewAc;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;
import android.transition.TransitionInflater;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ElectionResultCandidateResponse;
import com.dravevik.citizen.DataRepository.dataaccess.candidate.CandidateAffidavitDetailDAO;
import com.dravevik.citizen.R;
import com.dravevik.citizen.app.AppController;
import com.dravevik.citizen.features.home.ECI_Home.CANDIDATE.CandidatePoliticalDetailActivity;
import com.dravevik.citizen.features.home.HomeActivity;
import com.dravevik.citizen.features.home.News.ZoomableFullImageViewActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.common.AppUtils;
import app.core.PermissionUtils;
import com.dravevik.citizen.DataRepository.ObserverCall.electionResultLara.CandidateResultObserverCall;

public class ResultCandidateProfileActivity extends BaseActivity {

    private CandidateAffidavitDetailDAO affidavitDao;
    /**
     * Set in onCreate; populateResult checks it for null before logging the view event.
     */
    private FirebaseAnalytics analytics;


    @BindView(R.id.ivStatusIcon)
    ImageView ivStatusIcon;
    @BindView(R.id.ivProfileImage)
    SimpleDraweeView ivProfileImage;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbar_layout;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvFatherName)
    TextView tvFatherName;
    @BindView(R.id.tvPartyName)
    TextView tvPartyName;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.tvGender)
    TextView tvGender;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvState)
    TextView tvState;

    @BindView(R.id.tvConstituencyName)
    TextView tvConstituencyName;
    @BindView(R.id.tvTotalVote)
    TextView tvTotalVote;

    @BindView(R.id.tvMargin)
    TextView tvVoteMargin;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    /**
     * Row holding the vote margin; populateResult hides it when the unopposed status contains
     * "uncontested".
     */
    @BindView(R.id.linCandidateProfileResultMargin)
    LinearLayout linCandidateProfileResultMargin;

    private Unbinder unbinder;
    private CandidateResultObserverCall profileHelper;

    @BindView(R.id.cardViewDetail)
    FrameLayout cardViewDetail;

    @BindView(R.id.cardViewDisclaimer)
    CardView cardViewDisclaimer;

    /**
     * The view drawn into the shared image. captureShareImage returns null if this view or
     * cardViewDisclaimer is no longer bound, for example after onDestroy.
     */
    @BindView(R.id.llCaptureLayout)
    LinearLayout llCaptureLayout;

    /**
     * Read in onCreate from the intent bundle. populateResult and openFullImage dereference it
     * directly, so both depend on the bundle having carried the record.
     */
    private ElectionResultCandidateResponse.Datum candidateResult;


    @BindView(R.id.llConstituency)
    LinearLayout llConstituency;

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

    /**
     * Remembers which target the user tapped while storage permission is requested, so
     * onRequestPermissionsResult can repeat that share. The initial value matches none of the five
     * names it compares against, so a grant before any tap shares nothing.
     */
    private String shareType = "voterSlip";

    /**
     * Fallback capture size. onCreate replaces both values with the screen width and height before
     * any share button can be tapped.
     */
    private int shareWidth = 480, shareHeight = 820;
    private String electionType = "";
    private String electionTypeId = "";
    /**
     * Rebuilt on every saveShareImage call, first as the app-name folder and then as its
     * .CandidateProfiles child.
     */
    private File shareDir = null;

    /**
     * Single handler for the constituency row and the five share buttons. Each share case closes
     * the menu with animation. If storage permission is held it shares the capture at once;
     * otherwise it records shareType and requests permission, and the share resumes in
     * onRequestPermissionsResult.
     */
    @Override
    @OnClick({R.id.llConstituency, R.id.fabWhatsApp, R.id.fabFacebook, R.id.fabTwitter, R.id.fabMail, R.id.fabMore})
    public void onClick(View view) {
        switch (view.getId()) {
            // The constituency row is wired for clicks, but its case does nothing.
            case R.id.llConstituency:
                break;
            case R.id.fabWhatsApp:
                menuShare.close(true);
                if (PermissionUtils.hasStoragePermissions(context())) {
                    AppUtils.shareToWhatsapp(context(), getString(R.string.share_candidate_result_profile_with_others_msg), captureShareImage());
                    // WhatsApp is the only target that also records shareType when permission is
                    // already held.
                    shareType = "WHATSAPP";
                } else {
                    shareType = "WHATSAPP";
                    PermissionUtils.requestStoragePermissions(this);
                }
                break;
            case R.id.fabFacebook:
                menuShare.close(true);
                if (PermissionUtils.hasStoragePermissions(context())) {
                    AppUtils.shareToFacebook(context(), getString(R.string.share_candidate_result_profile_with_others_msg), captureShareImage());
                } else {
                    shareType = "FACEBOOK";
                    PermissionUtils.requestStoragePermissions(this);
                }
                break;
            case R.id.fabTwitter:
                menuShare.close(true);
                if (PermissionUtils.hasStoragePermissions(context())) {
                    AppUtils.shareToTwitter(context(), getString(R.string.share_candidate_result_profile_with_others_msg), captureShareImage());
                } else {
                    shareType = "TWITTER";
                    PermissionUtils.requestStoragePermissions(this);
                }
                break;
            case R.id.fabMail:
                menuShare.close(true);
                if (PermissionUtils.hasStoragePermissions(context())) {
                    AppUtils.shareToGmail(context(), getString(R.string.share_candidate_result_profile_with_others_msg), captureShareImage());
                } else {
                    shareType = "MAIL";
                    PermissionUtils.requestStoragePermissions(this);
                }
                break;
            case R.id.fabMore:
                menuShare.close(true);
                if (PermissionUtils.hasStoragePermissions(context())) {
                    AppUtils.shareGeneric(context(), getString(R.string.share_candidate_result_profile_with_others_msg), captureShareImage());
                } else {
                    shareType = "MORE";
                    PermissionUtils.requestStoragePermissions(this);
                }
                break;
        }
    }

    /**
     * Opens the zoomable viewer with the candidate photo URL, with spaces escaped, so "a b.jpg" is
     * passed as "a%20b.jpg". It is reached only through the click listener set in onCreate, and
     * only when the URL is non-empty.
     */
    private void openFullImage(View view) {
        Bundle bundle = new Bundle();
        bundle.putString(ZoomableFullImageViewActivity.EXTRA_IMAGE_URL, "" + candidateResult.getCandImage().replaceAll(" ", "%20"));
        goToActivity(ZoomableFullImageViewActivity.class, bundle);
    }

    /**
     * ButterKnife.bind has to run right after setContentView so the annotated fields exist before
     * the listener and delayed task below use them. setSupportActionBar has to come before the
     * getSupportActionBar calls.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_candidate_profile);

        unbinder = ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        analytics = FirebaseAnalytics.getInstance(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        profileHelper = new CandidateResultObserverCall(this, true);
        affidavitDao = new CandidateAffidavitDetailDAO(context());
        // Captures use the full screen size, so on a 1080x1920 screen the shared image is
        // 1080x1920.
        shareWidth = AppUtils.getScreenWidth(context());
        shareHeight = AppUtils.getScreenHeight(context());
        Log.e("Candidate Profile", "width : " + shareWidth + "" + "height : " + shareHeight);
        try {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The record and options arrive inside an inner bundle under this key. Without it, nothing
        // below runs and the screen keeps its layout defaults.
        Bundle bundle = getIntent().getBundleExtra("android.intent.extra.INTENT");
        if (bundle != null) {
            // The title line that follows dereferences the record, so a bundle without
            // KEY_CANDIDATE fails here.
            candidateResult = (ElectionResultCandidateResponse.Datum) bundle.getSerializable(CandidatePoliticalDetailActivity.KEY_CANDIDATE);
            getSupportActionBar().setTitle(candidateResult.getCandidateName() + "");
            electionTypeId = bundle.getString("selectedElectionTypeId");

            AppBarLayout appBarLayout = findViewById(R.id.app_bar);

            // Shows the candidate name in the collapsing toolbar only when the app bar is fully
            // collapsed. verticalOffset runs from 0 (expanded) to minus the scroll range, and the
            // range is cached on the first call. With a range of 300, the title appears at offset
            // -300 and is blanked on the next offset that differs.
            appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                boolean showTitle = true;
                int scrollRange = -1;

                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    if (scrollRange == -1) {
                        scrollRange = appBarLayout.getTotalScrollRange();
                    }
                    if (scrollRange + verticalOffset == 0) {
                        toolbar_layout.setTitle(candidateResult.getCandidateName() + "");
                        showTitle = true;
                    } else if (showTitle) {
                        // showTitle makes this blanking happen once after each collapse instead of
                        // on every scroll step.
                        toolbar_layout.setTitle(" ");
                        showTitle = false;
                    }

                }
            });

            // Shared-element transitions need API 21. The transition name comes from the launching
            // screen so the photo animates from the view that was tapped there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setSharedElementEnterTransition(TransitionInflater.from(context())
                        .inflateTransition(R.transition.shared_element_transation));

                String TRANSITION_NAME = bundle.getString(HomeActivity.KEY_TRANSITION_NAME);
                ivProfileImage.setTransitionName(TRANSITION_NAME);

            }

            ivProfileImage.getHierarchy().setPlaceholderImage(getResources().getDrawable(R.drawable.profile_placeholder));

            // Only a non-null, non-empty image URL is loaded and made tappable. Otherwise the
            // placeholder stays and tapping the photo does nothing.
            if (candidateResult != null && (candidateResult.getCandImage() != null && !TextUtils.isEmpty(candidateResult.getCandImage()))) {
                ivProfileImage.setVisibility(View.VISIBLE);
                Uri uri = Uri.parse("" + candidateResult.getCandImage().replaceAll(" ", "%20"));
                ivProfileImage.setImageURI(uri);
                ivProfileImage.setOnClickListener(this::openFullImage);
            } else {
                ivProfileImage.getHierarchy().setPlaceholderImage(getResources().getDrawable(R.drawable.profile_placeholder));
            }

            // delay result loading to finish activity animation
            new Handler().postDelayed(this::displayResultSafely, 800);

            electionType = bundle.getString("election_type");
        }
    }

    /**
     * Runs on the main thread 800 ms after onCreate. Any exception from populateResult, such as a
     * null status, margin or unopposed status, is printed, and the views not yet filled keep their
     * layout text.
     */
    private void displayResultSafely() {
        try {
            populateResult();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Concatenating with "" makes a null getter show the text "null" instead of throwing. The
     * status, margin, candidate name and unopposed-status calls below have no such guard.
     */
    private void populateResult() {

        tvName.setText(candidateResult.getCandidateName() + "");
        tvFatherName.setText(candidateResult.getFatherName() + "");
        tvPartyName.setText(candidateResult.getPartyName() + "");
        tvAge.setText(candidateResult.getAge() + "");
        tvGender.setText(AppUtils.capitalize(candidateResult.getGender()) + "");
        // The second address line is shown first, above the first line.
        tvAddress.setText(candidateResult.getAddress2() + "\n" + candidateResult.getAddress1());
        tvState.setText(candidateResult.getStateName() + "");
        tvConstituencyName.setText(candidateResult.getPcName() + "");

        tvTotalVote.setText(candidateResult.getTotalVote() + "");

        // Status matching ignores case. "lost" and "trailing" put "-" before a positive margin;
        // "leading", "won" and "tie" put "+". A zero or negative margin is shown bare: a lost
        // margin of 1500 reads "( - 1500 )" and a margin of 0 reads "( 0 )". Any other status
        // leaves the margin and status text unset. Every branch hides the status icon, and some
        // set an image on it anyway.
        if (candidateResult.getStatus().equalsIgnoreCase("lost")) {
            ivStatusIcon.setVisibility(View.GONE);
            if (candidateResult.getMargin().intValue() > 0) {
                tvVoteMargin.setText("( - " + candidateResult.getMargin() + " )");
            } else {
                tvVoteMargin.setText("( " + candidateResult.getMargin() + " )");
            }


            tvStatus.setText(candidateResult.getStatus() + "");

            // A NOTA entry keeps its margin but shows no status word.
            if (candidateResult.getCandidateName().equalsIgnoreCase("NOTA")) {
                tvStatus.setText("");
            }
        } else if (candidateResult.getStatus().equalsIgnoreCase("leading")) {
            ivStatusIcon.setVisibility(View.GONE);
            if (candidateResult.getMargin().intValue() > 0) {
                tvVoteMargin.setText("( + " + candidateResult.getMargin() + " )");
            } else {
                tvVoteMargin.setText("( " + candidateResult.getMargin() + " )");
            }
            tvStatus.setText(candidateResult.getStatus() + "");
            ivStatusIcon.setImageResource(R.drawable.result_status_leading);
        } else if (candidateResult.getStatus().equalsIgnoreCase("won")) {
            ivStatusIcon.setVisibility(View.GONE);
            ivStatusIcon.setImageResource(R.drawable.result_status_won);
            if (candidateResult.getMargin().intValue() > 0) {
                tvVoteMargin.setText("( + " + candidateResult.getMargin() + " )");
            } else {
                tvVoteMargin.setText("( " + candidateResult.getMargin() + " )");
            }
            tvStatus.setText(candidateResult.getStatus() + "");
        } else if (candidateResult.getStatus().equalsIgnoreCase("trailing")) {
            ivStatusIcon.setVisibility(View.GONE);
            if (candidateResult.getMargin().intValue() > 0) {
                tvVoteMargin.setText("( - " + candidateResult.getMargin() + " )");
            } else {
                tvVoteMargin.setText("( " + candidateResult.getMargin() + " )");
            }
            tvStatus.setText(candidateResult.getStatus() + "");
        } else if (candidateResult.getStatus().equalsIgnoreCase("tie")) {
            ivStatusIcon.setVisibility(View.GONE);
            if (candidateResult.getMargin().intValue() > 0) {
                tvVoteMargin.setText("( + " + candidateResult.getMargin() + " )");
            } else {
                tvVoteMargin.setText("( " + candidateResult.getMargin() + " )");
            }
            tvStatus.setText(candidateResult.getStatus() + "");
            ivStatusIcon.setImageResource(R.drawable.result_status_leading);
        }

        // An uncontested result replaces the margin display. The margin row is hidden, and the
        // status text shows the status above the unopposed text in brackets, e.g. "won" on one
        // line and "(Uncontested)" below. This call throws if the unopposed status is null.
        if (candidateResult.getUnopposedStatus().toLowerCase().contains("uncontested")) {
            ivStatusIcon.setVisibility(View.GONE);
            linCandidateProfileResultMargin.setVisibility(View.GONE);
            tvStatus.setText(String.format("%1$s\n(%2$s)", candidateResult.getStatus(), candidateResult.getUnopposedStatus()));
        }

        menuShare.setVisibility(View.GONE);

        // Logs candidate_result_views, with the nomination id as item id and the candidate name as
        // item name.
        if (analytics!=null){
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_ID, candidateResult.getNomId()+ "");
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, candidateResult.getCandidateName() + "");
            analytics.logEvent("candidate_result_views", params);
        }
    }

    /**
     * Draws llCaptureLayout into a bitmap at the screen size and lays the watermark drawable over
     * it through AppUtils. It saves the result, then recycles the capture and the watermark, which
     * happens only after saving because the watermarked bitmap is built from both. It returns null
     * if either view is unbound or saving fails.
     */
    private Uri captureShareImage() {
        if (llCaptureLayout == null || cardViewDisclaimer == null) {
            return null;
        }
        Uri fileUri = null;

        Bitmap completeBitmap = AppUtils.captureViewBitmap(llCaptureLayout, shareWidth, shareHeight);

        Bitmap watermarkBitmap = BitmapFactory.decodeResource(AppController.
                getAppContext().getResources(), R.drawable.full_watermark_logo_eci_2);

        Bitmap watermarkedBitmap = AppUtils.createWatermarkedBitmap(completeBitmap, null, watermarkBitmap, shareWidth, shareHeight);
        fileUri = saveShareImage(context(), watermarkedBitmap);
        if (completeBitmap != null) {
            completeBitmap.recycle();
        }

        if (watermarkBitmap != null) {
            watermarkBitmap.recycle();
        }
        return fileUri;
    }

    public Uri saveShareImage(Context context, Bitmap bitmap) {
        shareDir = new File(getFilesDir().getAbsolutePath() + "/" + context.getResources().getString(R.string.app_name));
        if (!shareDir.exists() || !shareDir.isDirectory()) {
            shareDir.mkdir();
        }

        shareDir = new File(shareDir.getAbsolutePath() + "/.CandidateProfiles");
        if (!shareDir.exists() || !shareDir.isDirectory()) {
            shareDir.mkdir();
        }

        try {
            File imageFile = new File(shareDir.getPath(), "candidate-slip-share" + ".jpg");
            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
            return Uri.fromFile(imageFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Releases the view bindings made in onCreate; unbinder is null only if binding never
     * happened.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Code 101 repeats the share named by shareType when the first result is granted, and
     * otherwise shows the gallery-permission toast. Code 103 dials the help desk number or shows a
     * refusal toast. An empty grantResults, as Android delivers when a request is interrupted,
     * counts as a refusal in both cases.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //Sharing
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (shareType.equalsIgnoreCase("WHATSAPP")) {
                    AppUtils.shareToWhatsapp(context(), getString(R.string.share_candidate_result_profile_with_others_msg), captureShareImage());

                } else if (shareType.equalsIgnoreCase("FACEBOOK")) {
                    AppUtils.shareToFacebook(context(), getString(R.string.share_candidate_result_profile_with_others_msg), captureShareImage());

                } else if (shareType.equalsIgnoreCase("TWITTER")) {
                    AppUtils.shareToTwitter(context(), getString(R.string.share_candidate_result_profile_with_others_msg), captureShareImage());

                } else if (shareType.equalsIgnoreCase("MAIL")) {
                    AppUtils.shareToGmail(context(), getString(R.string.share_candidate_result_profile_with_others_msg), captureShareImage());

                } else if (shareType.equalsIgnoreCase("MORE")) {
                    AppUtils.shareGeneric(context(), getString(R.string.share_candidate_result_profile_with_others_msg), captureShareImage());

                }
            } else {
                showToast(getString(R.string.gallery_permission_cancel));
            }
        }
        if(requestCode == 103){

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AppUtils.callNumber(context(),getString(R.string.help_desk_phone_number));
            }else {
                showToastMessage(getString(R.string.call_permission_cancel));
            }
        }
    }
}
