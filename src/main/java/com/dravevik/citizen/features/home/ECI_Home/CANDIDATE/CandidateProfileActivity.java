/*
 * Shows one election candidate's profile. It reads the candidate and election identifiers from the
 * launching intent and fills the header image and title. It then fills the detail fields from the
 * local affidavit table, or, when no row is stored, through ElectionService, which is built with
 * this activity as its Observer. onNext passes each result to showCandidateData, the one place
 * that turns an affidavit response or a newspaper-publication response into text and button
 * states. Sharing renders the detail card into a watermarked JPEG; when storage permission is
 * missing, the chosen target is kept in sharePlatform and replayed from
 * onRequestPermissionsResult.
 */
package com.dravevik.citizen.features.home.ECI_Home.CANDIDATE;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;
import android.transition.TransitionInflater;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.Model.CaPublication;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.candidateAffidavit.AffidavitCandidateResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.candidateAffidavit.AffidavitDetailsResponse;
import com.dravevik.citizen.DataRepository.dataaccess.candidate.CandidateAffidavitDetailDAO;
import com.dravevik.citizen.R;
import com.dravevik.citizen.app.AppController;
import com.dravevik.citizen.features.home.HomeActivity;
import com.dravevik.citizen.features.home.News.ZoomableFullImageViewActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.like.LikeButton;
import com.like.OnLikeListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.common.AppUtils;
import app.core.PermissionUtils;
import app.core.PrefsHelper;
import vellelio.ElectionService;

/**
 * Implements the raw RxJava Observer, so every emitted value arrives as Object; onNext, onError
 * and onComplete each hide the progress dialog that fetchCandidateAffidavit shows.
 */
public class CandidateProfileActivity extends BaseActivity implements Observer {

    /**
     * Enabled with a green background only when the loaded response lists at least one affidavit
     * file; otherwise it is disabled and grey.
     */
    @BindView(R.id.cardViewAffidavit) AppCompatButton cardViewAffidavit;
    @BindView(R.id.btnCriminalAffidavit) AppCompatButton btnCriminalAffidavit;
    /**
     * Made visible whenever a publication response is handled; its colour and enabled state depend
     * on that response and on the candidate's criminal flag.
     */
    @BindView(R.id.btnCaPublication) AppCompatButton btnCaPublication;
    /**
     * Shown only when the loaded response carries at least one counter affidavit.
     */
    @BindView(R.id.btnCounterAffidavit) AppCompatButton btnCounterAffidavit;
    @BindView(R.id.ivProfileImage) SimpleDraweeView ivProfileImage;
    @BindView(R.id.toolbar_layout) CollapsingToolbarLayout toolbar_layout;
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
    /**
     * Set to GONE as soon as candidate details are displayed, which hides the five share buttons
     * below along with it.
     */
    @BindView(R.id.menuShare) FloatingActionMenu menuShare;
    @BindView(R.id.fabWhatsApp) FloatingActionButton fabWhatsApp;
    @BindView(R.id.fabFacebook) FloatingActionButton fabFacebook;
    @BindView(R.id.fabTwitter) FloatingActionButton fabTwitter;
    @BindView(R.id.fabMail) FloatingActionButton fabMail;
    @BindView(R.id.fabMore) FloatingActionButton fabMore;
    /**
     * Visible only when the live-candidate preference is on and the candidate's contesting flag is
     * set; its liked state mirrors whether a row exists in the local table.
     */
    @BindView(R.id.btnBookmark) LikeButton btnBookmark;
    @BindView(R.id.cardViewDetail)
    FrameLayout cardViewDetail;
    @BindView(R.id.cardViewDisclaimer)
    CardView cardViewDisclaimer;

    /**
     * Holds the latest popup so the item and close handlers dismiss the one that was just shown;
     * replaced on every showAffidavitPopup call.
     */
    private PopupWindow popupWindow;
    /**
     * Null until the first successful affidavit response, which is why onClick checks for null
     * before using these lists.
     */
    private ArrayList<AffidavitDetailsResponse.AffidavitFile> affidavits;
    private ArrayList<AffidavitDetailsResponse.CounterAffidavit> counterAffidavits;
    private ArrayList<AffidavitDetailsResponse.CriminalLink> criminalAffidavits;
    /**
     * Builds the network requests; it receives this activity as its Observer in onCreate.
     */
    private ElectionService presenter;
    private FirebaseAnalytics firebaseAnalytics;
    private Unbinder butterKnifeUnbinder;
    private CandidateAffidavitDetailDAO affidavitDao;
    /**
     * Copied from the candidate's contesting flag in onCreate; setupBookmark shows the bookmark
     * button only when it is true.
     */
    private boolean isBookmarked = false;
    /**
     * Last successful affidavit response. The bookmark handlers save or delete it, and they leave
     * the table untouched while it is null.
     */
    private AffidavitDetailsResponse affidavitDetails = null;
    /**
     * Candidate passed in the launching bundle. Most methods dereference it, so they rely on
     * onCreate having found a bundle.
     */
    private AffidavitCandidateResponse.Countinglisting selectedCandidate;
    /**
     * Share target chosen while storage permission was missing. The default value matches none of
     * the names tested in onRequestPermissionsResult, so a grant with no stored choice shares
     * nothing.
     */
    private String sharePlatform = "voterSlip";
    /**
     * Default capture size; onCreate replaces it with the screen width and height before any
     * capture can run.
     */
    private int shareImageWidth = 480;
    private int shareImageHeight = 820;
    /**
     * Created in setupBookmark only when the button is shown, and released in onDestroy.
     */
    private MediaPlayer bookmarkSound = null;
    /**
     * Both election strings come from the bundle and are parsed with Integer.parseInt for table
     * lookups, so they must hold decimal numbers; an empty or null value throws
     * NumberFormatException.
     */
    private String electionType="";
    private String electionId="";
    /**
     * Reassigned on each save, ending at the .CandidateProfiles folder.
     */
    private File shareDirectory = null;
    /**
     * Last publication response; onClick reads its PDF URL, newspaper name and date from here.
     */
    private CaPublication caPublication;

    /**
     * Opens the full-screen image viewer with the candidate image URL, spaces encoded as %20; for
     * example "photo 1.jpg" becomes "photo%201.jpg". onCreate attaches this listener only when the
     * URL is non-empty.
     */
    private void onProfileImageClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString(ZoomableFullImageViewActivity.IMAGE_URL,""+selectedCandidate.getCandImage().replaceAll(" ","%20"));
        goToActivity(ZoomableFullImageViewActivity.class,bundle);
    }

    /**
     * Requests details by candidate id, nomination id and election id. The ids are joined to an
     * empty string, so a null id is sent as "null". onNext, onError or onComplete closes the
     * progress dialog. Without a network, only the mobile-data dialog appears and no request is
     * made.
     */
    private void fetchCandidateAffidavit() {
        if (AppUtils.isNetworkAvailable(context())) {
            showProgressDialog();
            presenter.fetchCandidateDetails("" + selectedCandidate.getCandId(), "" + selectedCandidate.getNomId(), electionId);
        }else {
            AppUtils.showMobileDataDialog(context());
        }
    }

    /**
     * Casts the list captured by the row's listener back to affidavit files, opens the chosen link
     * in a custom tab and closes the popup. A null link becomes the text "null" through the
     * concatenation.
     */
    private void onAffidavitItemClick(Object array, int position, View v) {
        ArrayList<AffidavitDetailsResponse.AffidavitFile> affidavits = (ArrayList<AffidavitDetailsResponse.AffidavitFile>) array;
        String url = affidavits.get(position).getAffidavitLink();
        AppUtils.openCustomTab(context(), "" + url);
        popupWindow.dismiss();
    }

    /**
     * Same steps as the affidavit handler, but kept separate because the list holds counter
     * affidavits, a different element type.
     */
    private void onCounterAffidavitItemClick(Object array, int position, View v) {
        ArrayList<AffidavitDetailsResponse.CounterAffidavit> affidavits = (ArrayList<AffidavitDetailsResponse.CounterAffidavit>) array;
        String url = affidavits.get(position).getAffidavitLink();
        AppUtils.openCustomTab(context(), "" + url);
        popupWindow.dismiss();
    }

    private void onPopupCloseClick(View v) {
        popupWindow.dismiss();
    }

    /**
     * Turns either response type into view state and ignores any other object type. It is called
     * from onNext and, for a candidate already stored, from onCreate with the table's saved
     * response.
     */
    private void showCandidateData(Object object) {

        if (object instanceof AffidavitDetailsResponse) {
            if (object != null) {
                AffidavitDetailsResponse response = (AffidavitDetailsResponse) object;
                // An unsuccessful affidavit response leaves every field and button unchanged.
                if (response.getSuccess()){
                    affidavitDetails = response;
                    List<AffidavitDetailsResponse.CandidateDetail> candidateDetailList = response.getDetails();

                    // New lists on each response, so a second response replaces the first instead
                    // of appending to it.
                    affidavits = new ArrayList<AffidavitDetailsResponse.AffidavitFile>();
                    counterAffidavits = new ArrayList<AffidavitDetailsResponse.CounterAffidavit>();
                    criminalAffidavits = new ArrayList<AffidavitDetailsResponse.CriminalLink>();

                    affidavits.addAll(response.getAffidavit());
                    counterAffidavits.addAll(response.getCounterAffidavit());
                    criminalAffidavits.addAll(response.getCriminal());

                    if (affidavits.size() > 0){
                        cardViewAffidavit.setText(getString(R.string.candidate_affidavit));
                        cardViewAffidavit.setEnabled(true);
                        cardViewAffidavit.setBackgroundResource(R.drawable.green_button_gradient_background);
                    }
                    else {
                        cardViewAffidavit.setText(R.string.affidavit_not_submitted);
                        cardViewAffidavit.setEnabled(false);
                        cardViewAffidavit.setBackgroundResource(R.drawable.back_ground_grey);
                    }

                    // Only the first detail entry is displayed. Most texts join the English value
                    // and the second-language value with a newline.
                    if( null != candidateDetailList && candidateDetailList.size() > 0 && candidateDetailList.get(0) != null){
                        this.tvName.setText(candidateDetailList.get(0).getCandName()+"\n"+candidateDetailList.get(0).getCandHname());
                        this.tvFatherName.setText(candidateDetailList.get(0).getFathername()+"\n"+candidateDetailList.get(0).getFathernameH());
                        this.tvPartyName.setText(candidateDetailList.get(0).getParty()+"\n"+candidateDetailList.get(0).getPartyH());
                        this.tvAge.setText(""+candidateDetailList.get(0).getAge());
                        // Trims the text and upper-cases only its first letter; for example " male
                        // " becomes "Male". A null or blank gender leaves the field as the layout
                        // set it.
                        if (candidateDetailList.get(0).getGender() != null && !candidateDetailList.get(0).getGender().trim().isEmpty()){
                            String genderText = candidateDetailList.get(0).getGender().trim();
                            this.tvGender.setText(String.valueOf(genderText.charAt(0)).toUpperCase()+genderText.substring(1,genderText.length()));
                        }
                        this.tvAddress.setText(candidateDetailList.get(0).getAddress2()+"\n"+candidateDetailList.get(0).getAddress1());
                        this.tvState.setText(""+candidateDetailList.get(0).getStateName());
                        this.tvConstituencyName.setText(""+candidateDetailList.get(0).getContName());
                        menuShare.setVisibility(View.GONE);

                        // Logs a candidate_views event keyed by the first entry's nomination id
                        // and name, once per displayed response.
                        if (firebaseAnalytics != null){
                            Bundle bundleCall = new Bundle();
                            bundleCall.putString(FirebaseAnalytics.Param.ITEM_ID, "" + candidateDetailList.get(0).getNomId());
                            bundleCall.putString(FirebaseAnalytics.Param.ITEM_NAME, "" + candidateDetailList.get(0).getCandName());
                            firebaseAnalytics.logEvent("candidate_views", bundleCall);

                        }
                    }

                    if (null != counterAffidavits && counterAffidavits.size() > 0) {
                        btnCounterAffidavit.setVisibility(View.VISIBLE);
                    } else {
                        btnCounterAffidavit.setVisibility(View.GONE);
                    }

                }
            }
        }else if (object instanceof CaPublication) {
            // Kept in a field because onClick later reads its PDF URL when the button is tapped.
            caPublication = ((CaPublication) object);
            if (caPublication != null && caPublication.getSuccess()){
                btnCaPublication.setVisibility(View.VISIBLE);
                btnCaPublication.setText("VIEW NEWSPAPER DECLARATION");
                btnCaPublication.setBackgroundColor(getResources().getColor(R.color.result_status_red));
                btnCaPublication.setEnabled(true);
            }else {

                // A failed publication result still shows a disabled button. It is red when the
                // criminal flag equals "1" (compared ignoring case) and green otherwise; for
                // example, flag "0" gives green.
                if (selectedCandidate != null && selectedCandidate.getIsCriminal() != null
                        && selectedCandidate.getIsCriminal().equalsIgnoreCase(String.valueOf(1))){
                    btnCaPublication.setVisibility(View.VISIBLE);
                    btnCaPublication.setText("NEWSPAPER DECLARATION NOT AVAILABLE");
                    btnCaPublication.setBackgroundColor(getResources().getColor(R.color.result_status_red));
                    btnCaPublication.setEnabled(false);
                }else {
                    btnCaPublication.setVisibility(View.VISIBLE);
                    btnCaPublication.setText("NEWSPAPER DECLARATION NOT AVAILABLE");
                    btnCaPublication.setBackgroundColor(getResources().getColor(R.color.dark_green));
                    btnCaPublication.setEnabled(false);
                }

            }
        }
    }

    /**
     * Both the live-candidate preference and the contesting flag must be true before the button
     * appears. The sound is then loaded, and the liked state is set from whether the nomination id
     * and election pair already has a row. It runs once from onCreate, possibly before the details
     * arrive.
     */
    private void setupBookmark(){

        if (PrefsHelper.getBoolean(context(), "is_candidate_enable_in_live")){

            if (isBookmarked) {
                bookmarkSound = MediaPlayer.create (this, R.raw.bubble_sound);
                btnBookmark.setVisibility(View.VISIBLE);
                if (affidavitDao != null && affidavitDao.CheckIsDataAlreadyInDBorNot(selectedCandidate.getNomId(), Integer.parseInt(electionType), Integer.parseInt(electionId))) {
                    setBookmarkListener(true);
                } else {
                    setBookmarkListener(false);
                }
            } else {
                btnBookmark.setVisibility(View.GONE);
            }
        }else {
            btnBookmark.setVisibility(View.GONE);
        }
    }

    /**
     * Renders the detail card at the stored size and the disclaimer card at its current height,
     * merges them with the watermark logo, writes the result and returns its content URI. It
     * returns null when either card is absent or the save fails. The three source bitmaps are
     * recycled only after the merge, because the merge reads them.
     */
    private Uri captureShareImage() {
        Uri uri = null;
        if (cardViewDetail != null && cardViewDisclaimer != null) {
            Bitmap contentBitmap = AppUtils.captureViewBitmap(cardViewDetail, shareImageWidth, shareImageHeight);
            Bitmap footerBitmap = AppUtils.captureViewBitmap(cardViewDisclaimer, shareImageWidth, cardViewDisclaimer.getHeight());
            Bitmap watermarkBitmap = BitmapFactory.decodeResource(AppController.getAppContext().getResources(), R.drawable.full_watermark_logo_eci_2);

            Bitmap result = AppUtils.createWatermarkedBitmap(contentBitmap, footerBitmap, watermarkBitmap, shareImageWidth, shareImageHeight);

            uri = saveShareImage(context(), result);

            if (contentBitmap != null) {
                contentBitmap.recycle();
            }

            if (footerBitmap != null) {
                footerBitmap.recycle();
            }

            if (watermarkBitmap != null) {
                watermarkBitmap.recycle();
            }
        }
        return uri;
    }

    /**
     * Shows a full-screen popup with one inflated row per list entry. The element type is read
     * from the first item because the generic type is erased at runtime, so callers must pass a
     * non-empty list; onClick checks the size first. Each row's listener captures the list and its
     * index and calls the matching item handler.
     */
    private void showAffidavitPopup(Object array, String title) {

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.popup_dialog_affidavit_download, null);

        // A new popup for each call, stored in the field so the handlers dismiss this one.
        popupWindow = new PopupWindow(context());
        popupWindow.setContentView(layout);

        popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);

        // Closes the popup window when touch outside of it - when it loses focus

        popupWindow.setFocusable(true);

        // Adding a drawable/shadow

        popupWindow.setBackgroundDrawable(new ColorDrawable(
                getResources().getColor(R.color.transparent_black_)));

        // Showing the popup at the center

        popupWindow.showAtLocation(layout, Gravity.CENTER, 0, 0);

        // Finds the content container and the close button

        LinearLayout linearlayoutMain = (LinearLayout) layout.findViewById(R.id.llContentMain);
        ImageView closeIcon = (ImageView) layout.findViewById(R.id.ivClose);

        TextView tvTitle = layout.findViewById(R.id.tvTitle);
        tvTitle.setText(title);

        TextView tvTitleForm26 = layout.findViewById(R.id.tvTitleForm26);

        if (array instanceof ArrayList) {

            ArrayList<?> arrayLists = (ArrayList<?>) array;

            if (arrayLists.get(0) instanceof AffidavitDetailsResponse.AffidavitFile) {

                for (int i = 0; i < arrayLists.size(); i++) {

                    ArrayList<AffidavitDetailsResponse.AffidavitFile> affidavits = (ArrayList<AffidavitDetailsResponse.AffidavitFile>) arrayLists;

                    View affView = inflater.inflate(R.layout.aff_download_item, null, false);

                    TextView tvFileDate = affView.findViewById(R.id.tvFileDate);
                    TextView tvFileTime = affView.findViewById(R.id.tvFileTime);

                    // The time row is hidden when the date-time field is empty, even though the
                    // text it shows comes from getAffTime.
                    if (TextUtils.isEmpty(affidavits.get(i).getDateTime()))
                        tvFileTime.setVisibility(View.GONE);

                    // Set inside the loop, so the header ends up with the name of the last
                    // affidavit; with two files named A and B, it reads "(B)".
                    tvTitleForm26.setText(String.format("(%1$s)",affidavits.get(i).getAffidavitName()));

                    tvFileDate.setText(""+affidavits.get(i).getFormattedAffDate());
                    tvFileTime.setText(""+affidavits.get(i).getAffTime());

                    // Copy of the loop index, needed because the lambda may capture only
                    // effectively final locals.
                    final int position = i;
                    affView.setOnClickListener(v -> onAffidavitItemClick(array, position, v));

                    linearlayoutMain.addView(affView);
                }

                tvTitleForm26.setVisibility(View.VISIBLE);

            } else if (arrayLists.get(0) instanceof AffidavitDetailsResponse.CounterAffidavit) {

                // Counter-affidavit rows show the name and the raw date-time; this branch leaves
                // the Form 26 header as the layout defines it.
                for (int i = 0; i < arrayLists.size(); i++) {

                    ArrayList<AffidavitDetailsResponse.CounterAffidavit> affidavits = (ArrayList<AffidavitDetailsResponse.CounterAffidavit>) arrayLists;

                    View affView = inflater.inflate(R.layout.counter_aff_download_item, null, false);

                    TextView tvFileName = affView.findViewById(R.id.tvFileName);
                    TextView tvFileDate = affView.findViewById(R.id.tvFileDate);
                    tvFileName.setText(""+affidavits.get(i).getAffidavitName());
                    tvFileDate.setText(""+affidavits.get(i).getDateTime());

                    final int position = i;
                    affView.setOnClickListener(v -> onCounterAffidavitItemClick(array, position, v));

                    linearlayoutMain.addView(affView);
                }
            }
        }

        // The close icon dismisses the popup through the shared field.
        closeIcon.setOnClickListener(v -> onPopupCloseClick(v));
    }

    /**
     * Sets the initial liked state, then installs the handlers. Liking saves the whole loaded
     * response under the election type and id, plays the sound and shows a toast. Unliking deletes
     * the row keyed by the first detail's nomination id. Both touch the table only when details
     * have loaded and hold at least one entry; the toast shows either way.
     */
    private void setBookmarkListener(boolean isBookmarked){
        btnBookmark.setLiked(isBookmarked);
        btnBookmark.setOnLikeListener(new OnLikeListener() {
            @Override public void liked(LikeButton likeButton) {
                if (affidavitDetails != null && affidavitDetails.getDetails().size()>0) {
                    affidavitDao.saveCandidateAffidavitDetailIntoDB(affidavitDetails, electionType, electionId);
                }
                if (null != bookmarkSound) {
                    bookmarkSound.start();
                }
                showToast(getString(R.string.bookmark));
            }
            @Override public void unLiked(LikeButton likeButton) {
                if (affidavitDetails != null && affidavitDetails.getDetails().size()>0) {
                    affidavitDao.deleteRecord(""+affidavitDetails.getDetails().get(0).getNomId());
                }
                showToast(getString(R.string.remove_bookmark));
            }
        });
    }

    /**
     * Writes the bitmap as a JPEG at quality 80 to candidate-slip-share.jpg under the app-name and
     * .CandidateProfiles folders in the files directory, overwriting the previous share each time.
     * The parent folder is created before the child because mkdir creates only one level. It
     * returns null when writing throws IOException.
     */
    public Uri saveShareImage(Context context, Bitmap bmp) {
        Uri uri = null;

        shareDirectory = new File(getFilesDir().getAbsolutePath() + "/" +
                context.getResources().getString(R.string.app_name));

        if(!shareDirectory.exists() || !shareDirectory.isDirectory())
            shareDirectory.mkdir();

        shareDirectory = new File(shareDirectory.getAbsolutePath() + "/" + ".CandidateProfiles");

        if(!shareDirectory.exists() || !shareDirectory.isDirectory())
            shareDirectory.mkdir();

        try {
            File file = new File(shareDirectory.getPath(), "candidate-slip-share.jpg");

            FileOutputStream out = new FileOutputStream(file);

            bmp.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            out.close();

            // The authority must match a FileProvider declared for this app, and the file must lie
            // under a path that provider exposes; otherwise getUriForFile throws
            // IllegalArgumentException.
            uri = FileProvider.getUriForFile(context, "com.dravevik.citizen.fileprovider", file);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return uri;
    }

    /**
     * The if-chain handles the four document buttons and the switch handles the share buttons.
     * Both run for every click, but the ids are distinct, so at most one branch acts.
     */
    @Override
    @OnClick({R.id.cardViewAffidavit, R.id.btnCounterAffidavit, R.id.btnCriminalAffidavit, R.id.btnCaPublication, R.id.fabWhatsApp, R.id.fabFacebook, R.id.fabTwitter, R.id.fabMail, R.id.fabMore})
    public void onClick(View view) {
        if (view.getId() == R.id.cardViewAffidavit) {
            if (null != affidavits && affidavits.size() > 0) {
                showAffidavitPopup(this.affidavits, getString(R.string.aff_details));
            } else {
                showToast(getString(R.string.affidavit_not_found));
            }
        } else if (view.getId() == R.id.btnCounterAffidavit) {
            if (null != counterAffidavits && counterAffidavits.size() > 0) {
                showAffidavitPopup(this.counterAffidavits, getString(R.string.counter_affidavit));
            } else {
                showToast(getString(R.string.counter_affidavit_not_found));
            }
        } else if (view.getId() == R.id.btnCriminalAffidavit) {
            if (null != criminalAffidavits && criminalAffidavits.size() > 0) {
                // Only the first criminal link is opened, passed as pdf_url to the nominations web
                // view.
                Intent intent=new Intent(CandidateProfileActivity.this, NominationsLinkWV.class);
                intent.putExtra("pdf_url",criminalAffidavits.get(0).getCriminalLink());
                startActivity(intent);
            } else {
                showToast(getString(R.string.affidavit_not_found));
            }
        } else if (view.getId() == R.id.btnCaPublication) {
            // Needs a loaded publication with a non-empty PDF URL; the URL, newspaper name and
            // publish date are passed to the newspaper screen.
            if (null != caPublication && !caPublication.getData().getPdfUrl().equalsIgnoreCase("")) {
                Intent intent=new Intent(CandidateProfileActivity.this, NewsPaper.class);
                intent.putExtra("pdf_url",caPublication.getData().getPdfUrl());
                intent.putExtra("news_paper", caPublication.getData().getNewsPaper());
                intent.putExtra("publish_date", caPublication.getData().getPublishDate());
                startActivity(intent);
            } else {
                showToast(getString(R.string.ca_not_found));
            }
        }

        switch (view.getId()) {
            // Each share button closes the menu, then either shares at once or, without storage
            // permission, records its target and asks for permission, so the grant handler can
            // repeat the share.
            case R.id.fabWhatsApp:
                menuShare.close(true);
                if (!PermissionUtils.hasStoragePermissions(context())) {
                    sharePlatform = "WHATSAPP";
                    PermissionUtils.requestStoragePermissions(this);
                } else {
                    AppUtils.shareToWhatsapp(context(), getString(R.string.share_candidate_profile_with_others_msg), captureShareImage());
                }
                break;

            case R.id.fabFacebook:
                menuShare.close(true);
                if (!PermissionUtils.hasStoragePermissions(context())) {
                    sharePlatform = "FACEBOOK";
                    PermissionUtils.requestStoragePermissions(this);
                } else {
                    AppUtils.shareToFacebook(context(), getString(R.string.share_candidate_profile_with_others_msg), captureShareImage());
                }
                break;

            case R.id.fabTwitter:
                menuShare.close(true);
                if (!PermissionUtils.hasStoragePermissions(context())) {
                    sharePlatform = "TWITTER";
                    PermissionUtils.requestStoragePermissions(this);
                } else {
                    AppUtils.shareToTwitter(context(), getString(R.string.share_candidate_profile_with_others_msg), captureShareImage());
                }
                break;

            case R.id.fabMail:
                menuShare.close(true);
                if (!PermissionUtils.hasStoragePermissions(context())) {
                    sharePlatform = "MAIL";
                    PermissionUtils.requestStoragePermissions(this);
                } else {
                    AppUtils.shareToGmail(context(), getString(R.string.share_candidate_profile_with_others_msg), captureShareImage());
                }
                break;

            case R.id.fabMore:
                menuShare.close(true);
                if (!PermissionUtils.hasStoragePermissions(context())) {
                    sharePlatform = "MORE";
                    PermissionUtils.requestStoragePermissions(this);
                } else {
                    AppUtils.shareGeneric(context(), getString(R.string.share_candidate_profile_with_others_msg), captureShareImage());
                }
                break;
        }
    }

    /**
     * Closes the dialog when the stream ends, whether or not a value arrived.
     */
    @Override
    public void onComplete() {
        hideProgressDialog();
    }


    /**
     * Order matters here: the layout is set before ButterKnife binds the views, and the toolbar is
     * installed before the action bar is used. Without a bundle in the intent, nothing is loaded.
     * With one, the candidate, title, collapse behaviour, image and election ids are set first.
     * The details then come from the local table or the network, and the bookmark is configured
     * last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_candidate_profile);
        butterKnifeUnbinder = ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        presenter = new ElectionService(this);
        affidavitDao = new CandidateAffidavitDetailDAO(context());

        shareImageWidth = AppUtils.getScreenWidth(context());
        shareImageHeight = AppUtils.getScreenHeight(context());

        try {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The caller nests its extras in a Bundle stored under EXTRA_INTENT instead of placing
        // them on the intent itself.
        Bundle bundle = getIntent().getBundleExtra(android.content.Intent.EXTRA_INTENT);

        if (null != bundle) {
            selectedCandidate = (AffidavitCandidateResponse.Countinglisting) bundle.getSerializable(CandidatePoliticalDetailActivity.CANDIDATE_DATA);

            isBookmarked = selectedCandidate.isContesting();
            getSupportActionBar().setTitle(""+selectedCandidate.getCandName());

            final AppBarLayout appBarLayout = findViewById(R.id.app_bar);
            appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                // Starts true, so the first offset that is not fully collapsed blanks the title
                // once; later offsets skip that call until the bar collapses again.
                boolean isTitleShown = true;
                int totalScrollRange = -1;
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    // The range is read on the first callback, after layout has measured the bar.
                    if (totalScrollRange == -1) {
                        totalScrollRange = appBarLayout.getTotalScrollRange();
                    }
                    // Offsets run from 0 when expanded down to minus the range. For a range of
                    // 300, an offset of -300 sums to 0, which means fully collapsed, so the name
                    // is shown.
                    if (totalScrollRange + verticalOffset == 0) {
                        toolbar_layout.setTitle(""+selectedCandidate.getCandName());
                        isTitleShown = true;
                    } else if (isTitleShown) {
                        toolbar_layout.setTitle(" ");
                        isTitleShown = false;
                    }
                }
            });

            // The shared element transition runs only on API 21 and later; the transition name
            // comes from the launching screen so the image animates from there.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                getWindow().setSharedElementEnterTransition(TransitionInflater.from(context()).inflateTransition(R.transition.shared_element_transation));

                String transitionName = bundle.getString(HomeActivity.imageTransitionParamName);
                ivProfileImage.setTransitionName(transitionName);
            }

            ivProfileImage.getHierarchy().setPlaceholderImage(getResources().getDrawable(R.drawable.profile_placeholder));

            // The image loads only for a non-empty URL, with spaces encoded; otherwise the
            // placeholder set just above stays.
            if (selectedCandidate != null && selectedCandidate.getCandImage()!= null && !TextUtils.isEmpty(selectedCandidate.getCandImage())) {
                ivProfileImage.setVisibility(View.VISIBLE);
                Uri uri = Uri.parse(""+selectedCandidate.getCandImage().replaceAll(" ","%20"));
                ivProfileImage.setImageURI(uri);
                ivProfileImage.setOnClickListener(view -> onProfileImageClick(view));
            } else {
                ivProfileImage.getHierarchy().setPlaceholderImage(getResources().getDrawable(R.drawable.profile_placeholder));
            }

            electionType = bundle.getString("election_type");
            electionId = bundle.getString("election_id");

            // A stored row for this nomination and election is shown at once, without network
            // access.
            if (affidavitDao.CheckIsDataAlreadyInDBorNot(selectedCandidate.getNomId(), Integer.parseInt(electionType), Integer.parseInt(electionId))) {
                showCandidateData(affidavitDao.getDetailedAffidavitCandidate(""+selectedCandidate.getNomId()));
            } else {
                // Otherwise the fetch is posted to run 800 ms later on this thread's looper.
                new Handler().postDelayed(() -> fetchCandidateAffidavit(), 800);
            }

            // Runs after electionType and electionId are read, because it parses them.
            setupBookmark();
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinds the views, then frees the sound player: it stops the player if it is playing,
        // releases it and nulls the field, so the liked handler skips the sound afterwards.
        super.onDestroy();
        if (butterKnifeUnbinder != null) {
            butterKnifeUnbinder.unbind();
        }

        if (null != bookmarkSound) {
            if (bookmarkSound.isPlaying()) {
                bookmarkSound.stop();
            }
            bookmarkSound.release();
            bookmarkSound = null;
        }
    }

    /**
     * Only closes the dialog; the screen keeps whatever it already showed, and no message appears.
     */
    @Override
    public void onError(Throwable e) {
        hideProgressDialog();
    }

    @Override
    public void onNext(Object object) {
        // Hides the dialog before rendering. Any exception thrown while filling the views is
        // printed and not rethrown.
        hideProgressDialog();
        try {
            showCandidateData(object);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Resumes a share that waited for permission, using the target saved in sharePlatform; a
        // denial or an empty result shows a cancellation toast.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 101: storage permission for sharing
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (sharePlatform.equalsIgnoreCase("WHATSAPP")) {
                    AppUtils.shareToWhatsapp(context(), getString(R.string.share_candidate_profile_with_others_msg), captureShareImage());
                } else if (sharePlatform.equalsIgnoreCase("FACEBOOK")) {
                    AppUtils.shareToFacebook(context(), getString(R.string.share_candidate_profile_with_others_msg), captureShareImage());
                } else if (sharePlatform.equalsIgnoreCase("TWITTER")) {
                    AppUtils.shareToTwitter(context(), getString(R.string.share_candidate_profile_with_others_msg), captureShareImage());
                } else if (sharePlatform.equalsIgnoreCase("MAIL")) {
                    AppUtils.shareToGmail(context(), getString(R.string.share_candidate_profile_with_others_msg), captureShareImage());
                } else if (sharePlatform.equalsIgnoreCase("MORE")) {
                    AppUtils.shareGeneric(context(), getString(R.string.share_candidate_profile_with_others_msg), captureShareImage());
                }
            } else {
                showToast(getString(R.string.gallery_permission_cancel));
            }
        }

        // 103: call permission for the help desk
        if (requestCode == 103) {
            // Dials the help-desk number from resources once the call permission is granted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AppUtils.callNumber(context(), getString(R.string.help_desk_phone_number));
            } else {
                showToastMessage(getString(R.string.call_permission_cancel));
            }
        }
    }

    /**
     * Required by Observer; the activity keeps no reference to the Disposable.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }
}
