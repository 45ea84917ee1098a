/*
 * Shows a certificate screen filled from a DashboardData passed in the launching intent, and lets
 * the user share a watermarked JPEG snapshot of it. onCreate logs an analytics event, binds the
 * views, colours the share menu, fills the text fields and picks a signature image by matching
 * substrings of the state name. Each share button hides the menu and, when storage permission is
 * already held, shares the Uri from buildShareUri, which captures parent_layout, stamps a
 * watermark with overlayWatermark and writes the file through saveBitmap. Otherwise the button
 * stores its target in shareType and requests permission, and onRequestPermissionsResult replays
 * that share once it is granted; onResume shows the menu again.
 */
package com.dravevik.citizen.features.home.evp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.R;
import com.dravevik.citizen.app.AppController;
import com.dravevik.citizen.features.home.evp.evpModel.DashboardData;
import app.common.AppUtils;
import app.core.PermissionUtils;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CertificateActivity extends BaseActivity {

    /**
     * Remembers which share target was tapped while a permission request is pending;
     * onRequestPermissionsResult compares it case-insensitively against the five target names. The
     * initial value matches none of them, so a grant that arrives before any tap shares nothing.
     */
    private String shareType = "voterSlip";
    /**
     * Read from the intent bundle in onCreate; its getters supply the name, number, date, document
     * type and preferred state name.
     */
    private DashboardData dashboardData;
    @BindView(R.id.nametagcertificate)
    TextView nametagcertificate;
    @BindView(R.id.stateceosignIV)
    ImageView stateceosignIV;
    @BindView(R.id.epicnumbercertificate)
    TextView epicnumbercertificate;
    @BindView(R.id.dateTVCertificate)
    TextView dateTVCertificate;
    @BindView(R.id.doctypeTVCertificate)
    TextView doctypeTVCertificate;
    @BindView(R.id.statenameTVCertificate)
    TextView statenameTVCertificate;

    @BindView(R.id.certiftag)
    TextView certiftag;
    /**
     * Chosen in onCreate from the model's state name, or else from the bundle's "mystatename"
     * string. It stays empty when neither is present, and then no signature image is set because
     * an empty string contains none of the keys.
     */
    private String stateName = "";
    /**
     * The caller must put a serializable DashboardData under this key, inside the bundle passed as
     * the Intent.EXTRA_INTENT extra.
     */
    public static String dashboardExtraKey = "param dashboard model";
    /**
     * Its drawing becomes the shared image; buildShareUri returns null without touching storage
     * when this field is unbound.
     */
    @BindView(R.id.parent_layout)
    RelativeLayout parent_layout;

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
     * Set by saveBitmap to the hidden subfolder that holds the slip, and rebuilt on every save.
     */
    private File slipDirectory;
    /**
     * Pixel size handed to AppUtils.captureViewBitmap for the snapshot, together with slipHeight.
     */
    private int slipWidth = 820;
    private int slipHeight = 480;
    private FirebaseAnalytics analytics;

    /**
     * Returns a new ARGB_8888 bitmap the size of bmp1: bmp1 is drawn at full opacity, then bmp2 on
     * top at alpha 70 out of 255, centred and tilted 30 degrees counter-clockwise about the image
     * centre. Neither input is modified or recycled here, so the caller still owns both.
     */
    public static Bitmap overlayWatermark(Bitmap bmp1, Bitmap bmp2, int inSampleWidth, int inSampleHeight) {
        Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmOverlay);
        Paint paint = new Paint();
        paint.setAlpha(70);
        // Center the watermark and tilt it around the middle of the image
        Matrix matrix = new Matrix();
        // Integer halves place bmp2's centre on the canvas centre; for an 820x480 base and a
        // 200x100 watermark the offset is (410-100, 240-50) = (310, 190).
        matrix.setTranslate(canvas.getWidth() / 2 - bmp2.getWidth() / 2, canvas.getHeight() / 2 - bmp2.getHeight() / 2);
        // postRotate applies after the translation, so the already centred watermark turns about
        // the canvas centre rather than about its own top-left corner.
        matrix.postRotate(-30, canvas.getWidth() / 2, canvas.getHeight() / 2);
        // The base goes first so the translucent watermark blends over it.
        canvas.drawBitmap(bmp1, 0, 0, null);
        canvas.drawBitmap(bmp2, matrix, paint);
        return bmOverlay;
    }

    /**
     * Captures parent_layout at slipWidth x slipHeight, overlays the decoded watermark drawable
     * and saves the result. It returns the file Uri, or null when parent_layout is unbound or the
     * save fails. The share calls in onClick and onRequestPermissionsResult receive this value
     * directly.
     */
    private Uri buildShareUri() {
        Bitmap bitmap = null;
        Bitmap largeIcon = null;
        Uri shareUri = null;
        if (parent_layout != null) {
            bitmap = AppUtils.captureViewBitmap(parent_layout, slipWidth, slipHeight);
            largeIcon = BitmapFactory.decodeResource(AppController.getInstance().getResources(), R.drawable.full_watermark_logo_eci_2);
            Bitmap combineBmp = overlayWatermark(bitmap, largeIcon, slipWidth, slipHeight);
            shareUri = saveBitmap(context(), combineBmp);
            // Safe to free only now, because saveBitmap has already compressed the combined image
            // into the file and both inputs were copied onto it.
            if (bitmap != null) {
                bitmap.recycle();
            }
            if (largeIcon != null) {
                largeIcon.recycle();
            }
        }
        return shareUri;
    }

    /**
     * Writes bmp as a quality-80 JPEG to the app-name folder, then the .VoterSlips subfolder, on
     * external storage, and returns a file Uri to it. The file name is fixed, so each share
     * overwrites the previous slip. On an IOException it closes the stream if one was opened and
     * returns null.
     */
    public Uri saveBitmap(Context context, Bitmap bmp) {
        slipDirectory = new File(Environment.getExternalStorageDirectory() + "/" + context.getResources().getString(R.string.app_name));
        // have the object build the directory structure, if needed.
        if (!slipDirectory.exists() || !slipDirectory.isDirectory()) {
            // mkdir makes only one level, which is why the app folder is created before the
            // subfolder below. Its result is ignored; a missing folder surfaces as an IOException
            // when the stream is opened.
            slipDirectory.mkdir();
        }
        slipDirectory = new File(slipDirectory.getAbsolutePath() + "/" + ".VoterSlips");
        if (!slipDirectory.exists() || !slipDirectory.isDirectory()) {
            slipDirectory.mkdir();
        }
        File file = null;
        FileOutputStream fos = null;
        try {
            file = new File(slipDirectory.getPath(), "voter-slip-share" + ".jpg");
            fos = new FileOutputStream(file);
            // Quality 80 on the 0 to 100 JPEG scale; the caller's bitmap is only read, not
            // recycled.
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
        return Uri.fromFile(file);
    }


    /**
     * Every share button follows the same steps: animate the menu closed, hide it until onResume
     * shows it again, then share at once if storage permission is held. Without permission, the
     * button saves its target in shareType and asks for it, and the share continues in
     * onRequestPermissionsResult. A rapid second tap is already filtered by the debouncing
     * listener set up in the binding class.
     */
    @Override
    @OnClick({R.id.fabWhatsApp, R.id.fabFacebook, R.id.fabTwitter, R.id.fabMail, R.id.fabMore})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.fabWhatsApp:
                menuShare.close(true);
                menuShare.setVisibility(View.GONE);
                if (PermissionUtils.hasStoragePermissions(context())) {
                    AppUtils.shareToWhatsapp(context(), getString(R.string.share_voter_with_others_msg), buildShareUri());
                } else {
                    // Stored before the request so the grant callback knows which share to replay.
                    shareType = "WHATSAPP";
                    PermissionUtils.requestStoragePermissions(this);
                }
                break;

            case R.id.fabFacebook:
                menuShare.close(true);
                menuShare.setVisibility(View.GONE);
                if (PermissionUtils.hasStoragePermissions(context())) {
                    AppUtils.shareToFacebook(context(), getString(R.string.share_voter_with_others_msg), buildShareUri());
                } else {
                    shareType = "FACEBOOK";
                    PermissionUtils.requestStoragePermissions(this);
                }
                break;
            case R.id.fabTwitter:
                menuShare.close(true);
                menuShare.setVisibility(View.GONE);
                if (PermissionUtils.hasStoragePermissions(context())) {
                    AppUtils.shareToTwitter(context(), getString(R.string.share_voter_with_others_msg), buildShareUri());
                } else {
                    shareType = "TWITTER";
                    PermissionUtils.requestStoragePermissions(this);
                }
                break;
            case R.id.fabMail:
                menuShare.close(true);
                menuShare.setVisibility(View.GONE);
                if (PermissionUtils.hasStoragePermissions(context())) {
                    AppUtils.shareToGmail(context(), getString(R.string.share_voter_with_others_msg), buildShareUri());
                } else {
                    shareType = "MAIL";
                    PermissionUtils.requestStoragePermissions(this);
                }
                break;
            case R.id.fabMore:
                menuShare.close(true);
                menuShare.setVisibility(View.GONE);
                if (PermissionUtils.hasStoragePermissions(context())) {
                    AppUtils.shareGeneric(context(), getString(R.string.share_voter_with_others_msg), buildShareUri());
                } else {
                    shareType = "MORE";
                    PermissionUtils.requestStoragePermissions(this);
                }
                break;

        }
    }

    /**
     * Order matters here: setContentView must create the views before ButterKnife.bind fills the
     * annotated fields, and every field use comes after the bind.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.certiicate_view);
        analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Evp Certificate View");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Evp Certificate View");
        analytics.logEvent("evp_certificate", bundle);
        ButterKnife.bind(this);
        // Loads the script font from assets for the certificate heading only.
        Typeface face = Typeface.createFromAsset(context().getAssets(), "font/SCRIPTBL.TTF");
        certiftag.setTypeface(face);
        // The normal, pressed and ripple colours of the menu and all five buttons are set to the
        // same primaryDark value.
        int primaryDark = getResources().getColor(R.color.colorPrimaryDark);
        menuShare.setMenuButtonColorNormal(primaryDark);
        menuShare.setMenuButtonColorPressed(primaryDark);
        menuShare.setMenuButtonColorRipple(primaryDark);
        fabWhatsApp.setColorNormal(primaryDark);
        fabWhatsApp.setColorPressed(primaryDark);
        fabWhatsApp.setColorRipple(primaryDark);
        fabFacebook.setColorNormal(primaryDark);
        fabFacebook.setColorPressed(primaryDark);
        fabFacebook.setColorRipple(primaryDark);
        fabTwitter.setColorNormal(primaryDark);
        fabTwitter.setColorPressed(primaryDark);
        fabTwitter.setColorRipple(primaryDark);
        fabMail.setColorNormal(primaryDark);
        fabMail.setColorPressed(primaryDark);
        fabMail.setColorRipple(primaryDark);
        fabMore.setColorNormal(primaryDark);
        fabMore.setColorPressed(primaryDark);
        fabMore.setColorRipple(primaryDark);
        // When this bundle is absent, every text view keeps its layout default and no signature
        // image is chosen.
        Bundle dataBundle = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        if (dataBundle != null) {
            // Assumes a DashboardData was stored under dashboardExtraKey; the model's getters are
            // called straight away.
            dashboardData = (DashboardData) dataBundle.getSerializable(dashboardExtraKey);
            nametagcertificate.setText(dashboardData.getName());
            epicnumbercertificate.setText(dashboardData.getEpicNumber());
            dateTVCertificate.setText(getFormattedDate(dashboardData.getDate()));
            // A full stop is appended after the document type, e.g. "Passport" becomes
            // "Passport.".
            doctypeTVCertificate.setText(dashboardData.getDocumentType() + ".");
            // A non-empty state name from the model wins; the bundle string is used only when the
            // model's name is null or empty.
            if (dashboardData.getStateName() != null && !dashboardData.getStateName().equals("")) {
                statenameTVCertificate.setText("(" + dashboardData.getStateName() + ")");
                stateName = dashboardData.getStateName();
            } else if (dataBundle.getString("mystatename") != null) {
                statenameTVCertificate.setText("(" + dataBundle.getString("mystatename") + ")");
                stateName = dataBundle.getString("mystatename");
            }
            // Checks run in order and the first substring found picks the drawable, e.g. "Madhya
            // Pradesh" falls through every earlier key and matches "Madhya". A name that contains
            // none of the keys leaves the image view as the layout set it.
            if (stateName != null) {
                if (stateName.contains("Andaman")) {
                    stateceosignIV.setImageDrawable(getResources().getDrawable(R.drawable.andaman));
                } else if (!stateName.contains("Andhra")) {
                    // No signature image is shown for Andhra Pradesh
                    if (stateName.contains("Arunachal")) {
                        stateceosignIV.setImageDrawable(getResources().getDrawable(R.drawable.arunachalpradesh));
                    } else if (stateName.contains("Assam")) {
                        stateceosignIV.setImageDrawable(getResources().getDrawable(R.drawable.assam));
                    } else if (stateName.contains("Bihar")) {
                        stateceosignIV.setImageDrawable(getResources().getDrawable(R.drawable.bihar));
                    } else if (stateName.contains("Chandigarh")) {
                        stateceosignIV.setImageDrawable(getResources().getDrawable(R.drawable.chandigarh));
                    } else if (stateName.contains("Chhattisgarh")) {
                        stateceosignIV.setImageDrawable(getResources().getDrawable(R.drawable.chhatisgarh));
                    } else if (stateName.contains("Delhi")) {
                        stateceosignIV.setImageDrawable(getResources().getDrawable(R.drawable.delhi));
                    } else if (stateName.contains("Goa")) {
                        stateceosignIV.setImageDrawable(getResources().getDrawable(R.drawable.goa));
                    } else if (stateName.contains("Gujarat")) {
                        stateceosignIV.setImageDrawable(getResources().getDrawable(R.drawable.gujarat));
                    } else if (stateName.contains("Himachal")) {
                        stateceosignIV.setImageDrawable(getResources().getDrawable(R.drawable.himachalpradesh));
                    } else if (stateName.contains("Karnataka")) {
                        stateceosignIV.setImageDrawable(getResources().getDrawable(R.drawable.karnataka));
                    } else if (stateName.contains("Lakshadweep")) {
                        stateceosignIV.setImageDrawable(getResources().getDrawable(R.drawable.lakshyadweep));
                    } else if (stateName.contains("Meghalaya")) {
                        stateceosignIV.setImageDrawable(getResources().getDrawable(R.drawable.meghalaya));
                    } else if (stateName.contains("Mizoram")) {
                        stateceosignIV.setImageDrawable(getResources().getDrawable(R.drawable.mizoram));
                    } else if (stateName.contains("Nagaland")) {
                        stateceosignIV.setImageDrawable(getResources().getDrawable(R.drawable.nagaland));
                    } else if (stateName.contains("Odisha")) {
                        stateceosignIV.setImageDrawable(getResources().getDrawable(R.drawable.odisha));
                    } else if (stateName.contains("Puducherry")) {
                        stateceosignIV.setImageDrawable(getResources().getDrawable(R.drawable.puducherry));
                    } else if (stateName.contains("Rajasthan")) {
                        stateceosignIV.setImageDrawable(getResources().getDrawable(R.drawable.rajasthan));
                    } else if (stateName.contains("Sikkim")) {
                        stateceosignIV.setImageDrawable(getResources().getDrawable(R.drawable.sikkim));
                    } else if (stateName.contains("Tamil")) {
                        stateceosignIV.setImageDrawable(getResources().getDrawable(R.drawable.tamilnadu));
                    } else if (stateName.contains("Telangana")) {
                        stateceosignIV.setImageDrawable(getResources().getDrawable(R.drawable.telangana));
                    } else if (stateName.contains("Uttar Pradesh")) {
                        stateceosignIV.setImageDrawable(getResources().getDrawable(R.drawable.up));
                    } else if (stateName.contains("Uttarakhand")) {
                        stateceosignIV.setImageDrawable(getResources().getDrawable(R.drawable.uttarakhand));
                    } else if (stateName.contains("Bengal")) {
                        stateceosignIV.setImageDrawable(getResources().getDrawable(R.drawable.westbengal));
                    } else if (stateName.contains("Daman")) {
                        stateceosignIV.setImageDrawable(getResources().getDrawable(R.drawable.damandiu));
                    } else if (stateName.contains("Madhya")) {
                        stateceosignIV.setImageDrawable(getResources().getDrawable(R.drawable.madhyapradesh));
                    } else if (stateName.contains("Kerala")) {
                        stateceosignIV.setImageDrawable(getResources().getDrawable(R.drawable.kerala));
                    } else if (stateName.contains("Manipur")) {
                        stateceosignIV.setImageDrawable(getResources().getDrawable(R.drawable.manipur));
                    } else if (stateName.contains("Punjab")) {
                        stateceosignIV.setImageDrawable(getResources().getDrawable(R.drawable.punjab));
                    } else if (stateName.contains("Jharkhand")) {
                        stateceosignIV.setImageDrawable(getResources().getDrawable(R.drawable.jharkhand));
                    } else if (stateName.contains("Haryana")) {
                        stateceosignIV.setImageDrawable(getResources().getDrawable(R.drawable.harayana));
                    }
                }
            }
        }

    }


    /**
     * Handles two request codes. For 101 it replays the share named by shareType once the first
     * result is granted, and for 103 it dials the help-desk number. Only grantResults[0] is
     * inspected, and an empty array is treated as a denial, which shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 101: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (shareType.equalsIgnoreCase("WHATSAPP")) {
                        AppUtils.shareToWhatsapp(context(), getString(R.string.share_voter_with_others_msg), buildShareUri());
                    } else if (shareType.equalsIgnoreCase("FACEBOOK")) {
                        AppUtils.shareToFacebook(context(), getString(R.string.share_voter_with_others_msg), buildShareUri());
                    } else if (shareType.equalsIgnoreCase("TWITTER")) {
                        AppUtils.shareToTwitter(context(), getString(R.string.share_voter_with_others_msg), buildShareUri());
                    } else if (shareType.equalsIgnoreCase("MAIL")) {
                        AppUtils.shareToGmail(context(), getString(R.string.share_voter_with_others_msg), buildShareUri());
                    } else if (shareType.equalsIgnoreCase("MORE")) {
                        AppUtils.shareGeneric(context(), getString(R.string.share_voter_with_others_msg), buildShareUri());
                    }
                    // Returning here skips the denial toast; the share has already been handed to
                    // AppUtils.
                    return;
                } else {
                    showToast(getString(R.string.gallery_permission_cancel));
                }
                break;
            }
            case 103: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // The number comes from a string resource, so changing it needs no code
                    // change.
                    AppUtils.callNumber(context(), getString(R.string.help_desk_phone_number));
                } else {
                    showToastMessage(getString(R.string.call_permission_cancel));
                }
                return;
            }
        }
    }

    /**
     * Makes the share menu visible again after onClick hid it, for example when the user comes
     * back from the app that received the share.
     */
    @Override
    public void onResume() {
        super.onResume();
        menuShare.setVisibility(View.VISIBLE);
    }
}
