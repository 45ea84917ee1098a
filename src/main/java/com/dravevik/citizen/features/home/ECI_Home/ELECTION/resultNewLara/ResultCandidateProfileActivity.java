/*
 * Shows the election-result profile of one candidate passed in the launch bundle, fetches that
 * candidate's detail from the server and lets the user share a watermarked image of the profile
 * card. onCreate reads the candidate, sets up the title, collapsing toolbar and photo, then posts
 * a detail request through CandidateResultObserverCall 800 ms later. This activity is passed to
 * that call and implements the RxJava Observer callbacks. onSubscribe keeps the Disposable so
 * onDestroy can dispose it, onNext hands the response to bindCandidateDetail, and onError and
 * onComplete dismiss the progress dialog. Share buttons render llCaptureLayout into a JPEG under
 * the app's files directory and pass a FileProvider Uri to an AppUtils share helper; without
 * storage permission the chosen channel is kept in shareChannel and replayed from
 * onRequestPermissionsResult.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewLara;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Html;
import android.text.TextUtils;
import android.transition.TransitionInflater;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.ObserverCall.electionResultLara.CandidateResultObserverCall;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ElectionResultCandidateDetailResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ElectionResultCandidateResponse;
import com.dravevik.citizen.DataRepository.dataaccess.candidate.CandidateAffidavitDetailDAO;
import com.dravevik.citizen.R;
import com.dravevik.citizen.app.AppController;
import com.dravevik.citizen.features.home.ECI_Home.CANDIDATE.CandidatePoliticalDetailActivity;
import com.dravevik.citizen.features.home.HomeActivity;
import com.dravevik.citizen.features.home.News.ZoomableFullImageViewActivity;
import app.common.AppUtils;
import app.core.PermissionUtils;
import app.core.PrefsHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.Observer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * Activity that is its own raw-typed RxJava Observer, so onNext receives a plain Object that
 * bindCandidateDetail must check with instanceof before casting.
 */
public class ResultCandidateProfileActivity extends BaseActivity implements Observer {

    /**
     * The five share buttons below are handled together in onClick, each mapped to a different
     * AppUtils share helper.
     */
    @BindView(R.id.fabMore)
    FloatingActionButton fabMore;
    @BindView(R.id.fabWhatsApp)
    FloatingActionButton fabWhatsApp;
    @BindView(R.id.fabTwitter)
    FloatingActionButton fabTwitter;
    @BindView(R.id.fabFacebook)
    FloatingActionButton fabFacebook;
    @BindView(R.id.fabMail)
    FloatingActionButton fabMail;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbar_layout;
    @BindView(R.id.ivProfileImage)
    SimpleDraweeView ivProfileImage;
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
    @BindView(R.id.ivStatusIcon)
    ImageView ivStatusIcon;
    /**
     * View rendered to a bitmap for sharing; captureShareUri returns null when it or
     * cardViewDisclaimer is not bound.
     */
    @BindView(R.id.llCaptureLayout)
    LinearLayout llCaptureLayout;
    @BindView(R.id.menuShare)
    FloatingActionMenu menuShare;
    @BindView(R.id.cardViewDetail)
    CardView cardViewDetail;
    @BindView(R.id.cardViewDisclaimer)
    CardView cardViewDisclaimer;
    /**
     * Tapping this opens the constituency result list, but only for a loaded detail opened from a
     * bookmark.
     */
    @BindView(R.id.llConstituency)
    LinearLayout llConstituency;

    private FirebaseAnalytics analytics;
    /**
     * List item read from the launch bundle; it supplies the IDs for the detail request and the
     * total votes and vote margin shown on screen, which are never taken from the detail response.
     */
    private ElectionResultCandidateResponse.Datum candidate;
    private CandidateResultObserverCall resultObserver;
    private Unbinder unbinder;

    /**
     * Stays null until a response with status SUCC arrives, and while it is null a tap on
     * llConstituency does nothing.
     */
    private ElectionResultCandidateDetailResponse.Data candidateDetail;
    private ElectionResultCandidateDetailResponse candidateDetailResponse;

    /**
     * Remembers which share button was pressed while storage permission was missing; the initial
     * value matches none of the channel strings tested in onRequestPermissionsResult, so a grant
     * with no pending channel shares nothing.
     */
    private String shareChannel = "voterSlip";
    /**
     * From the launch bundle; buildResultBundle maps "1" and "2" to the PC title and "3" and "4"
     * to the AC title.
     */
    private String electionTypeId = "";
    private boolean fromBookmark = false;
    /**
     * Defaults are replaced in onCreate by the screen size, and the pair sets the size of the
     * captured and watermarked share image.
     */
    private int imageWidth = 480, imageHeight = 820;

    /**
     * Rebuilt on every saveShareImage call, first as the app folder and then as its hidden
     * subfolder.
     */
    private File shareFolder = null;
    /**
     * Set in onSubscribe and disposed in onDestroy, which ends the subscription once the screen is
     * gone.
     */
    private io.reactivex.disposables.Disposable detailDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_candidate_profile);
        // Binding must come after setContentView because ButterKnife looks the views up in the
        // inflated layout; the Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        analytics = FirebaseAnalytics.getInstance(this);
        // The action bar is non-null here because setSupportActionBar was just called with the
        // layout's toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        resultObserver = new CandidateResultObserverCall(this, true);
        CandidateAffidavitDetailDAO detailDAO = new CandidateAffidavitDetailDAO(context());
        // Screen width and height become the bitmap size used by captureShareUri.
        imageWidth = AppUtils.getScreenWidth(context());
        imageHeight = AppUtils.getScreenHeight(context());
        Log.e("Candidate Profile", "width : " + imageWidth + "height : " + imageHeight);
        try {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Launch data arrives as a Bundle nested under Intent.EXTRA_INTENT rather than as plain
        // extras; when it is absent none of the setup below runs, so there is no title, photo or
        // server request.
        Bundle intent = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        if (intent != null) {
            // The candidate is a Serializable stored under the key defined by
            // CandidatePoliticalDetailActivity.
            candidate = (ElectionResultCandidateResponse.Datum) intent.getSerializable(CandidatePoliticalDetailActivity.EXTRA_CANDIDATE);

            getSupportActionBar().setTitle("" + candidate.getCandidateName());
            electionTypeId = intent.getString("selectedElectionTypeId");

            // fromBookmark stays false unless the bundle carries the key explicitly.
            if (intent.containsKey("fromBookmark")) {
                fromBookmark = intent.getBoolean("fromBookmark");
            } else {
                fromBookmark = false;
            }
            // Shows the candidate's name in the collapsing toolbar only while the app bar is fully
            // collapsed.
            AppBarLayout appBarLayout = findViewById(R.id.app_bar);
            ((AppBarLayout) appBarLayout).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                boolean wasAtTop = true;
                int lastTotalScrollRange = -1;

                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                    // The scroll range is read once, on the first callback, and reused for every
                    // later offset.
                    if (lastTotalScrollRange == -1) {
                        lastTotalScrollRange = appBarLayout.getTotalScrollRange();
                    }

                    // verticalOffset runs from 0 when expanded down to minus the range when
                    // collapsed; with a range of 400 an offset of -400 gives 0, so nowAtTop is
                    // true only in the fully collapsed state.
                    boolean nowAtTop = (lastTotalScrollRange + verticalOffset) == 0;
                    if (nowAtTop) {
                        toolbar_layout.setTitle(candidate.getCandidateName() + "");
                        wasAtTop = true;
                    } else if (wasAtTop) {
                        toolbar_layout.setTitle(" ");
                        wasAtTop = false;
                    }
                }
            });
            // On Lollipop and later, the profile image takes the transition name from the bundle
            // so the shared-element transition can animate it from the launching screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow()
                        .setSharedElementEnterTransition(TransitionInflater.from(context())
                                .inflateTransition(R.transition.shared_element_transation));
                String transitionName = intent.getString(HomeActivity.EXTRA_TRANSITION_NAME);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ivProfileImage.setTransitionName(transitionName);
                }
            }

            // The placeholder is set first, so it shows while the image loads and stays when there
            // is no image URL.
            ivProfileImage.getHierarchy().setPlaceholderImage(getResources().getDrawable(R.drawable.profile_placeholder));
            if (candidate != null && !TextUtils.isEmpty(candidate.getProfileImageUrl())) {
                ivProfileImage.setVisibility(View.VISIBLE);
                // Spaces are replaced before parsing because Uri.parse does not encode them; "a
                // b.jpg" becomes "a%20b.jpg". The zoom screen receives the same encoded URL.
                Uri uri = Uri.parse("" + candidate.getProfileImageUrl().replaceAll(" ", "%20"));
                ivProfileImage.setImageURI(uri);
                ivProfileImage.setOnClickListener(v -> {

                    Bundle extra = new Bundle();
                    extra.putString(ZoomableFullImageViewActivity.EXTRA_IMAGE_URL, "" + candidate.getProfileImageUrl().replaceAll(" ", "%20"));
                    goToActivity(ZoomableFullImageViewActivity.class, extra);
                });
            } else {
                ivProfileImage.getHierarchy().setPlaceholderImage(getResources().getDrawable(R.drawable.profile_placeholder));
            }

            // The no-argument Handler posts to the looper of the thread that created it, here the
            // main thread, so the request starts 800 ms after onCreate.
            new Handler().postDelayed(() -> {
                if (AppUtils.isNetworkAvailable(context())) {
                    // The progress dialog shown here is hidden by onNext, onError or onComplete.
                    showProgressDialog();

                    HashMap<String, Object> requestParams = new HashMap<>();
                    // IDs are sent as strings, built by concatenation with an empty string.
                    requestParams.put("candidateid", candidate.getCandidateId() + "");
                    requestParams.put("nomid", candidate.getNominationId() + "");

                    // the state code is only sent for assembly (AC) results
                    if (PrefsHelper.getString(AppController.getInstance(), "election_result_api_base_url_pref_key").equalsIgnoreCase("AC")) {
                        requestParams.put("st_code", candidate.getStateId() + "");
                    }

                    // The request carries the election-result token; the result comes back through
                    // the Observer methods of this activity.
                    resultObserver.fetchCandidateDetail(getElectionResultTokenKey(), requestParams);
                } else {
                    AppUtils.showNetworkErrorDialog(context());
                }
            }, 800);
            intent.getString("election_type");
        }

    }

    /**
     * Builds the filter extras for CandidateElectionResultActivity from the list item; candidate
     * name, status and party are sent blank. If reading the candidate throws, the exception is
     * caught and the state and constituency keys are left out. Type IDs other than 1 to 4 add no
     * title.
     */
    private Bundle buildResultBundle(ElectionResultCandidateDetailResponse.Data data) {
        Bundle extra = new Bundle();
        extra.putString("selectedCandidateName", "");
        extra.putString("selectedElectionTypeId", electionTypeId);
        try {
            extra.putString("selectedStateId", (candidate.getStateId() + ""));
            extra.putString("selectedConstituencyId", (candidate.getConstituencyId() + ""));
            extra.putString("selectedStateName", (candidate.getStateName() + ""));
            extra.putString("selectedConstituencyName", (candidate.getConstituencyName() + ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        extra.putString("selectedStatusId", "");
        extra.putString("selectedPartyId", "");
        if (electionTypeId.equalsIgnoreCase("1") || electionTypeId.equalsIgnoreCase("2")) {
            extra.putString("title", "PC Election Result");
        } else if (electionTypeId.equalsIgnoreCase("3") || electionTypeId.equalsIgnoreCase("4")) {
            extra.putString("title", "AC Election Result");
        }
        return extra;
    }

    @Override
    @OnClick({R.id.fabMore, R.id.fabWhatsApp, R.id.fabTwitter, R.id.fabFacebook, R.id.fabMail, R.id.llConstituency})
    public void onClick(View v) {
        // Every share case closes the menu first, then shares at once if storage permission is
        // held, or records the channel and requests permission so onRequestPermissionsResult can
        // finish the share.
        switch (v.getId()) {
            case R.id.fabMore:
                menuShare.close(true);
                if (PermissionUtils.hasStoragePermission(context())) {
                    AppUtils.shareGeneric(context(),
                            getString(R.string.share_candidate_result_profile_with_others_msg),
                            captureShareUri());
                } else {
                    shareChannel = "MORE";
                    PermissionUtils.requestStoragePermission(ResultCandidateProfileActivity.this);
                }
                break;
            case R.id.fabWhatsApp:
                menuShare.close(true);
                if (PermissionUtils.hasStoragePermission(context())) {
                    AppUtils.shareToWhatsapp(context(),
                            getString(R.string.share_candidate_result_profile_with_others_msg),
                            captureShareUri());
                } else {
                    shareChannel = "WHATSAPP";
                    PermissionUtils.requestStoragePermission(ResultCandidateProfileActivity.this);
                }
                break;
            case R.id.fabTwitter:
                menuShare.close(true);
                if (PermissionUtils.hasStoragePermission(context())) {
                    AppUtils.shareToTwitter(context(),
                            getString(R.string.share_candidate_result_profile_with_others_msg),
                            captureShareUri());
                } else {
                    shareChannel = "TWITTER";
                    PermissionUtils.requestStoragePermission(ResultCandidateProfileActivity.this);
                }
                break;
            case R.id.fabFacebook:
                menuShare.close(true);
                if (PermissionUtils.hasStoragePermission(context())) {
                    AppUtils.shareToFacebook(context(),
                            getString(R.string.share_candidate_result_profile_with_others_msg),
                            captureShareUri());
                } else {
                    shareChannel = "FACEBOOK";
                    PermissionUtils.requestStoragePermission(ResultCandidateProfileActivity.this);
                }
                break;
            case R.id.fabMail:
                menuShare.close(true);
                if (PermissionUtils.hasStoragePermission(context())) {
                    AppUtils.shareToGmail(context(),
                            getString(R.string.share_candidate_result_profile_with_others_msg),
                            captureShareUri());
                } else {
                    shareChannel = "MAIL";
                    PermissionUtils.requestStoragePermission(ResultCandidateProfileActivity.this);
                }
                break;
            case R.id.llConstituency:
                // Navigation needs both a loaded detail and a bookmark launch; otherwise the tap
                // is ignored.
                if (candidateDetail != null) {
                    if (fromBookmark) {
                        goToActivity(CandidateElectionResultActivity.class, buildResultBundle(candidateDetail));
                    }
                }
                break;
        }
    }

    /**
     * Renders llCaptureLayout at the stored width and height, decodes the watermark logo, has
     * AppUtils combine them, and saves the result to get a shareable Uri. The two source bitmaps
     * are recycled only after saving, so they are not freed before they have been drawn and
     * written.
     */
    private Uri captureShareUri() {
        if (llCaptureLayout == null || cardViewDisclaimer == null) return null;
        Bitmap mainBmp = AppUtils.captureViewBitmap(llCaptureLayout, imageWidth, imageHeight);
        Bitmap full_logo = BitmapFactory.decodeResource(AppController.getInstance().getResources(), R.drawable.full_watermark_logo_eci_2);
        Bitmap shareBmp = AppUtils.createWatermarkedBitmap(mainBmp, null, full_logo, imageWidth, imageHeight);
        Uri imageUri = saveShareImage(context(), shareBmp);
        if (mainBmp != null) mainBmp.recycle();
        if (full_logo != null) full_logo.recycle();
        return imageUri;
    }

    /**
     * Creates <files dir>/<app_name>/.CandidateProfiles one level at a time, since mkdir makes
     * only the last level, and writes the bitmap as a JPEG at quality 80. The file name is fixed,
     * so each share overwrites the previous image.
     */
    public Uri saveShareImage(Context context, Bitmap bitmapImage) {
        Uri result = null;
        shareFolder = new File(getFilesDir().getAbsolutePath() + "/" + context.getResources().getString(R.string.app_name));
        if (!shareFolder.exists() || !shareFolder.isDirectory()) shareFolder.mkdir();
        shareFolder = new File(shareFolder.getAbsolutePath() + "/.CandidateProfiles");
        if (!shareFolder.exists() || !shareFolder.isDirectory()) shareFolder.mkdir();

        File myPath = null;
        FileOutputStream fos = null;
        try {
            String candidateName = "candidate-slip-share";
            myPath = new File(shareFolder.getPath(), candidateName + ".jpg");
            fos = new FileOutputStream(myPath);
            bitmapImage.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();
            // The authority string must match the FileProvider declared for the app; result stays
            // null if writing fails with an IOException.
            result = FileProvider.getUriForFile(context, "com.dravevik.citizen.fileprovider", myPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the pending subscription ends delivery to this activity before the views are
        // unbound.
        if (detailDisposable != null && !detailDisposable.isDisposed()) {
            detailDisposable.dispose();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant for request code 101 replays the share recorded in shareChannel with a freshly
        // captured image; a denial shows the gallery-permission message.
        if (requestCode == 101) {
            //if permission is granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (shareChannel.equalsIgnoreCase("WHATSAPP")) {
                    AppUtils.shareToWhatsapp(context(),
                            getString(R.string.share_candidate_result_profile_with_others_msg),
                            captureShareUri());
                } else if (shareChannel.equalsIgnoreCase("FACEBOOK")) {
                    AppUtils.shareToFacebook(context(),
                            getString(R.string.share_candidate_result_profile_with_others_msg),
                            captureShareUri());
                } else if (shareChannel.equalsIgnoreCase("TWITTER")) {
                    AppUtils.shareToTwitter(context(),
                            getString(R.string.share_candidate_result_profile_with_others_msg),
                            captureShareUri());
                } else if (shareChannel.equalsIgnoreCase("MAIL")) {
                    AppUtils.shareToGmail(context(),
                            getString(R.string.share_candidate_result_profile_with_others_msg),
                            captureShareUri());
                } else if (shareChannel.equalsIgnoreCase("MORE")) {
                    AppUtils.shareGeneric(context(),
                            getString(R.string.share_candidate_result_profile_with_others_msg),
                            captureShareUri());
                }
            } else {
                //Displaying another toast if permission is not granted
                showToast(getString(R.string.gallery_permission_cancel));
            }
        }
        // A grant for request code 103 dials the help desk number from resources.
        if (requestCode == 103) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AppUtils.callNumber(context(), getString(R.string.help_desk_phone_number));
            } else {
                //Displaying another toast if permission is not granted
                showToastMessage(getString(R.string.call_permission_cancel));
            }
        }
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        // Kept so onDestroy can cancel the request.
        detailDisposable = d;
    }

    @Override
    public void onError(Throwable e) {
        hideProgressDialog();
    }

    @Override
    public void onComplete() {
        hideProgressDialog();
    }

    @Override
    public void onNext(Object t) {
        // The dialog is hidden before binding, and any exception from binding is caught and
        // logged, which leaves the screen as it was.
        hideProgressDialog();
        try {
            bindCandidateDetail(t);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds only an ElectionResultCandidateDetailResponse whose status equals "SUCC", ignoring
     * case; any other object or status leaves the screen unchanged.
     */
    private void bindCandidateDetail(Object t) {
        if (t instanceof ElectionResultCandidateDetailResponse) {
            if (t != null) {
                ElectionResultCandidateDetailResponse resultObject = (ElectionResultCandidateDetailResponse) t;
                if (resultObject.getStatus().equalsIgnoreCase("SUCC")) {
                    candidateDetailResponse = resultObject;
                    candidateDetail = resultObject.getData();
                    if (candidateDetail != null) {
                        // Concatenating with an empty string turns each field into text, so a null
                        // field appears as the word null.
                        tvName.setText(candidateDetail.getCandidateName() + "");
                        tvFatherName.setText(candidateDetail.getFatherName() + "");
                        tvPartyName.setText(candidateDetail.getPartyName() + "");
                        tvAge.setText(candidateDetail.getAge() + "");
                        tvGender.setText(candidateDetail.getGender() + "");
                        // The two address lines are joined with a newline.
                        tvAddress.setText(candidateDetail.getAddressLine1() + "\n" + candidateDetail.getAddressLine2());
                        tvState.setText(candidateDetail.getStateName() + "");
                        tvConstituencyName.setText(candidateDetail.getConstituencyName() + "");
                        // Total votes comes from the list item passed in, not from the detail
                        // response.
                        tvTotalVote.setText(this.candidate.getTotalVotes() + "");
                        if (fromBookmark) {
                            // When opened from a bookmark, the constituency name is shown
                            // underlined and in blue, and this is the only case in which tapping
                            // llConstituency navigates.
                            tvConstituencyName.setText(Html.fromHtml("<u>" + candidateDetail.getConstituencyName() + "" + "</u>"));
                            tvConstituencyName.setTextColor(getResources().getColor(R.color.material_blue));
                        } else {
                            tvConstituencyName.setText(candidateDetail.getConstituencyName() + "");
                        }


                        // The margin is prefixed "-" for lost and trailing and "+" for leading,
                        // won and tie, and only when it is positive: a margin of 1200 shows as "(
                        // - 1200 )" when lost and "( + 1200 )" when won, while 0 shows as "( 0 )".
                        // The status text is the server's string as received, and a status outside
                        // these five leaves the margin and status fields unset.
                        if (candidateDetail.getResultStatus().equalsIgnoreCase("lost")) {

                            ivStatusIcon.setVisibility(View.GONE);
                            if (candidate.getVoteMargin() > 0)
                                tvVoteMargin.setText("( - " + this.candidate.getVoteMargin() + " )");
                            else
                                tvVoteMargin.setText("( " + this.candidate.getVoteMargin() + " )");
                            tvStatus.setText(candidateDetail.getResultStatus() + "");

                        } else if (candidateDetail.getResultStatus().equalsIgnoreCase("leading")) {
                            ivStatusIcon.setVisibility(View.GONE);
                            if (candidate.getVoteMargin() > 0)
                                tvVoteMargin.setText("( + " + this.candidate.getVoteMargin() + " )");
                            else
                                tvVoteMargin.setText("( " + this.candidate.getVoteMargin() + " )");

                            tvStatus.setText(candidateDetail.getResultStatus() + "");
                            ivStatusIcon.setImageResource(R.drawable.result_status_leading);

                        } else if (candidateDetail.getResultStatus().equalsIgnoreCase("won")) {
                            ivStatusIcon.setVisibility(View.GONE);
                            ivStatusIcon.setImageResource(R.drawable.result_status_won);
                            if (candidate.getVoteMargin() > 0)
                                tvVoteMargin.setText("( + " + this.candidate.getVoteMargin() + " )");
                            else
                                tvVoteMargin.setText("( " + this.candidate.getVoteMargin() + " )");
                            tvStatus.setText(candidateDetail.getResultStatus() + "");

                        } else if (candidateDetail.getResultStatus().equalsIgnoreCase("trailing")) {
                            ivStatusIcon.setVisibility(View.GONE);
                            if (candidate.getVoteMargin() > 0)
                                tvVoteMargin.setText("( - " + this.candidate.getVoteMargin() + " )");
                            else
                                tvVoteMargin.setText("( " + this.candidate.getVoteMargin() + " )");
                            tvStatus.setText(candidateDetail.getResultStatus() + "");

                        } else if (candidateDetail.getResultStatus().equalsIgnoreCase("tie")) {
                            ivStatusIcon.setVisibility(View.GONE);
                            if (candidate.getVoteMargin() > 0)
                                tvVoteMargin.setText("( + " + this.candidate.getVoteMargin() + " )");
                            else
                                tvVoteMargin.setText("( " + this.candidate.getVoteMargin() + " )");

                            tvStatus.setText(candidateDetail.getResultStatus() + "");
                            ivStatusIcon.setImageResource(R.drawable.result_status_leading);

                        }
                        // The share menu is hidden after every successful bind.
                        menuShare.setVisibility(View.GONE);
                        // Logs a candidate_result_views event carrying the candidate's ID and
                        // name.
                        if (analytics != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, candidateDetail.getCandidateId() + "");
                            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, candidateDetail.getCandidateName() + "");
                            analytics.logEvent("candidate_result_views", bundle);
                        }
                    }
                }
            }
        }
    }

}
