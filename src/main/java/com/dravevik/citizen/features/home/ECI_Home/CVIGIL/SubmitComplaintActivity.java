/*
 * Collects a cVIGIL complaint about one captured media file (image, video or audio), with its
 * location and an incident type, and uploads it as an encrypted multipart request. onCreate binds
 * the views, runs init to show the media preview and location and to load the incident types, and
 * starts a countdown on uiHandler that keeps the submit label current and ends the session on
 * timeout. Submit goes through validateInput and a confirmation dialog, then ComplaintUploadTask
 * fills the shared complaint model off the main thread, stores it locally for logged-in users,
 * waits up to ten seconds for a GPS fix and calls submitComplaint. The network callback sets the
 * stored complaint's final status and the upload notification. clearAll empties uiHandler, which
 * stops the countdown, and the uploadFinished flag keeps onPostExecute from overwriting a result
 * the callback already reported.
 */
package com.dravevik.citizen.features.home.ECI_Home.CVIGIL;

import app.common.AppUtils;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.Model.cvigilModel.ComplaintModel;
import com.dravevik.citizen.DataRepository.Model.cvigilModel.IncidenceTypeResponse;
import com.dravevik.citizen.DataRepository.Model.cvigilModel.LocationDetail;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.R;
import com.dravevik.citizen.app.AppController;
import com.dravevik.citizen.features.home.gallery.FullImageViewActivity;

import app.core.ApiCallback;
import app.core.PrefsHelper;
import utils.SessionEncryptor;

import com.dravevik.citizen.features.home.mcc.CountdownListener;
import countdown.FailureNotifier;
import com.dravevik.citizen.utility.timer.CountdownTimer;

import app.api.RetrofitClients;

import database.ComplaintStore;

import location.LocationHelper;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitComplaintActivity extends BaseActivity implements CountdownListener {

    /**
     * The bound views stay null until ButterKnife.bind runs in onCreate, so nothing may touch them
     * before that call.
     */
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.sp_type)
    Spinner spType;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.stateName)
    TextView tvState;
    @BindView(R.id.districtName)
    TextView tvDistrict;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_attachment)
    ImageView ivPhoto;
    @BindView(R.id.et_manual_loc)
    EditText etManualLoc;
    @BindView(R.id.ll_manual_loc)
    LinearLayout llManualLoc;
    /**
     * Its tag switches between "add" and "delete" to track whether the manual location row is
     * showing.
     */
    @BindView(R.id.iv_edit_address)
    ImageView ivEditAddress;
    int screenHeight;
    int screenWidth;
    /**
     * Set once in onCreate and written into the local record's upload and created times, while the
     * request itself sends AppUtils.getCurrentDateTime() at upload time.
     */
    String complaintTime;
    SessionEncryptor sessionEncryptor;
    /**
     * The one complaint instance: doInBackground fills it, the database keeps it for logged-in
     * users, and the upload callback later changes its status to "Open" or "Failed".
     */
    final ComplaintModel complaint = new ComplaintModel();
    Dialog progressDialog, confirmDialog;
    /**
     * The GPS coordinates start as empty strings, so if no fix arrives in time the empty values
     * are what gets encrypted and sent; incidenceType is set by validateInput.
     */
    String stateName = "", districtName = "", assemblyName = "", parliamentName = "",
            incidenceType, address = "", imagePath, gpsLatitude = "",
            gpsLongitude = "";
    /**
     * Read from the "lat" and "lng" preferences in init and sent as the complaint's lat and lng
     * parts, separate from the fresh GPS fix.
     */
    String savedLatitude, savedLongitude;
    private CountdownTimer submitTimer;
    int notificationId = 1;
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;
    /**
     * Set to true by finishUploadNotification and back to false in onPreExecute; onPostExecute
     * checks it so a finished upload keeps its final notification text.
     */
    private boolean uploadFinished;
    private Bitmap imageBitmap;
    private List<IncidenceTypeResponse> incidenceTypes;
    private ArrayAdapter<IncidenceTypeResponse> incidenceAdapter;
    RestClient restClient;
    /**
     * Kept as a field so onTimerFinish can cancel a request still in flight.
     */
    Call<ResponseBody> submitCall;
    private ComplaintStore complaintStore;
    private FailureNotifier failureNotifier;
    int fileType;
    private int selectedIndex = 1;
    /**
     * Created with the activity on the main thread; it runs the countdown, and clearAll removes
     * everything posted to it.
     */
    private Handler uiHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, or every @BindView field would stay unresolved.
        setContentView(R.layout.activity_submit_complaint);
        ButterKnife.bind(this);
        setUpToolbar("cVIGIL Complaints", true);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat mdformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The pattern uses a 24-hour clock, so the stored time has no AM/PM marker.
        complaintTime = mdformat.format(calendar.getTime());

        complaintStore = new ComplaintStore(context());
        failureNotifier = new FailureNotifier(context());

        // The list must exist before init, which puts the placeholder at index 0 and hands the
        // list to the spinner adapter.
        incidenceTypes = new ArrayList<>();

        // This default client only loads the incident types; submitComplaint builds its own client
        // from the upload factory.
        restClient = RetrofitClients.getClient()
                .create(RestClient.class);

        // Intent receiving
        init();

        // The timer is a Runnable tied to tvSubmit, and this activity receives its tick and finish
        // events through the listener.
        submitTimer = new CountdownTimer(uiHandler, tvSubmit, 100000L, context());
        submitTimer.setListener(this);

        // Removing pending posts first means a single copy of the timer runs; the remaining time
        // is then set to 300000 ms, five minutes, and the first run is posted 100 ms later.
        uiHandler.removeCallbacks(submitTimer);
        submitTimer.textView = tvSubmit;
        submitTimer.timeRemaining = 300000L;
        uiHandler.postDelayed(submitTimer, 100L);

    }

    @OnClick({R.id.tv_reset, R.id.tv_submit, R.id.iv_edit_address})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reset discards this screen and returns to AttachmentActivity to capture a new file.
            case R.id.tv_reset:
                gotoActivityWithFinish(AttachmentActivity.class, null);
                break;
            case R.id.iv_edit_address:
                // String.valueOf turns a missing tag into "null", which fails the "add" test and
                // takes the else branch.
                if (String.valueOf(ivEditAddress.getTag()).equalsIgnoreCase("add")){
                    ivEditAddress.setTag("delete");
                    llManualLoc.setVisibility(View.VISIBLE);
                    ivEditAddress.setImageDrawable(getResources().getDrawable(R.drawable.ic_remove_circle_outline_black_24dp));
                } else {
                    ivEditAddress.setTag("add");
                    llManualLoc.setVisibility(View.GONE);
                    // Clearing the text matters because submitComplaint reads etManualLoc
                    // directly, so hidden text would still be sent.
                    etManualLoc.setText("");
                    ivEditAddress.setImageDrawable(getResources().getDrawable(R.drawable.ic_add));
                }
                break;
            case R.id.tv_submit:
                // Input is checked before the network, and the upload starts only after the user
                // confirms in the dialog.
                if (validateInput()) {
                    if (AppUtils.isNetworkAvailable(context())) {
                        showConfirmationDialog();
                    } else {
                        AppUtils.showNetworkErrorDialog(context());
                    }
                }
                break;

        }
    }

    /**
     * Returns false and shows a snackbar when the spinner is still on the index-0 placeholder, or
     * when the type is "Others" (or its Hindi label) and the description is empty; for any other
     * type the description may stay blank. As a side effect it stores the selected label in
     * incidenceType, which the confirmation dialog and the complaint model both use.
     */
    private boolean validateInput() {
        incidenceType = spType.getSelectedItem().toString().trim();
        if (spType.getSelectedItemPosition() == 0) {
            hideProgressDialog();
            showSnackBar(spType, getString(R.string.error_incidence));
            return false;
        } else if (TextUtils.isEmpty(etDescription.getText().toString().trim()) && (incidenceType.equalsIgnoreCase("Others") || incidenceType.equalsIgnoreCase("अन्य"))) {
            hideProgressDialog();
            showSnackBar(etDescription, getString(R.string.error_description));
            return false;
        }
        return true;
    }

    /**
     * Reads the capture details from the bundle stored under Intent.EXTRA_INTENT, shows a preview
     * and location text, and sets up the incident spinner. If the bundle is missing, the preview
     * and click handling are skipped and imagePath stays null. The outer catch logs any failure so
     * the screen still opens, possibly partly filled.
     */
    private void init() {
        try {
            Bundle extras = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
            if (extras != null) {
                try {
                    imagePath = extras.getString("ImagePath");
                    fileType = extras.getInt("filetype");
                    address = extras.getString("Address");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The filetype value picks the preview: 0 decodes the file as a bitmap, 1 builds a
                // video thumbnail, and 2 shows a fixed audio icon with imageBitmap left null.
                if (fileType == 0) {//Image
                    imageBitmap = BitmapFactory.decodeFile(imagePath);
                    ivPhoto.setImageBitmap(imageBitmap);
                } else if (fileType == 1) {//Video
                    imageBitmap = ThumbnailUtils.createVideoThumbnail(imagePath,
                            MediaStore.Images.Thumbnails.MINI_KIND);
                    ivPhoto.setImageBitmap(imageBitmap);
                } else if (fileType == 2) {//Audio
                    ivPhoto.setImageDrawable(getResources().getDrawable(R.drawable.audio_icon));
                }
                // Tapping the preview opens FullImageViewActivity for images and video, and
                // PlayAudioActivity for audio, which gets only the path.
                ivPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (fileType != 2) {
                            Bundle bundle = new Bundle();
                            bundle.putString("ImagePath", imagePath);
                            bundle.putInt("filetype", fileType);
                            goToActivity(FullImageViewActivity.class, bundle);
                        } else {
                            try {
                                Bundle bundle = new Bundle();
                                bundle.putString("ImagePath", imagePath);
                                goToActivity(PlayAudioActivity.class, bundle);
                            } catch (ActivityNotFoundException activityNotFoundException) {
                                activityNotFoundException.printStackTrace();
                            } catch (Exception e) {
                                e.getMessage();
                            }
                        }
                    }
                });
            }
            savedLatitude = PrefsHelper.getString(context(), "lat");
            savedLongitude = PrefsHelper.getString(context(), "lng");
            // parliamentName takes the district code and assemblyName the state code;
            // submitComplaint sends these as the pcId and assembly_id parts.
            LocationDetail locationDetail = getLocationDetails();
            parliamentName = locationDetail.getDistrictCode();
            districtName = locationDetail.getDistrict();
            assemblyName = locationDetail.getStateCode();
            stateName = locationDetail.getState();
            tvState.setText(stateName);
            tvDistrict.setText(districtName);
            // The address is rendered as HTML, so any markup in it shows as formatting, not as raw
            // tags.
            tvLocation.setText(Html.fromHtml(address));

            // A placeholder with id 0 sits at index 0 so that spinner position 0 means nothing
            // chosen, and each later position matches the same index in incidenceTypes, which
            // submitComplaint uses to look up the id.
            IncidenceTypeResponse incidenceType = new IncidenceTypeResponse();
            incidenceType.setIncidenceTypeId(0);
            incidenceType.setIncidenceTypeEn("Select Incident Type");
            incidenceType.setIncidenceTypeHi("घटना के प्रकार का चयन करें");

            incidenceTypes.add(0, incidenceType);

            incidenceAdapter = new ArrayAdapter<IncidenceTypeResponse>(this, R.layout.spinner_item, incidenceTypes);
            incidenceAdapter.setDropDownViewResource(R.layout.spinner_item);
            spType.setAdapter(incidenceAdapter);
            // The server's types are appended after the placeholder once the request returns.
            loadIncidenceTypes();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a summary of the address, manual location, incident type, description and preview for
     * the user to confirm; confirming starts the upload, and any failure while building the dialog
     * is only logged.
     */
    private void showConfirmationDialog() {
        try {
            confirmDialog = new Dialog(this);
            confirmDialog.setContentView(R.layout.dialog_confirmation);
            Window window = confirmDialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            confirmDialog.setTitle(null);
            final TextView tvAssemblyName = confirmDialog.findViewById(R.id.tv_selectedAssembly);
            final TextView tvManualLoc = confirmDialog.findViewById(R.id.tv_manualLoc);
            final TextView tvIncidentType = confirmDialog.findViewById(R.id.tv_incidenceType);
            final TextView tvDescription = confirmDialog.findViewById(R.id.tv_selectedDescription);
            final ImageView docsListView = confirmDialog.findViewById(R.id.ll_imageslist);
            TextView tv_confirm = confirmDialog.findViewById(R.id.tv_confirm);
            TextView tv_cancel = confirmDialog.findViewById(R.id.tv_cancel);

            tvAssemblyName.setText(address);
            String manuallyAddress = etManualLoc.getText().toString().trim();
            // With no manual location entered, the dialog shows the not_suggested text, while the
            // request will carry an empty manual-location part.
            if (!TextUtils.isEmpty(manuallyAddress))
                tvManualLoc.setText(manuallyAddress);
            else
                tvManualLoc.setText(getResources().getString(R.string.not_suggested));
            tvIncidentType.setText(incidenceType);
            tvDescription.setText(etDescription.getText().toString().trim());
            // For audio imageBitmap is null, so the preview in the dialog is left blank.
            docsListView.setImageBitmap(imageBitmap);

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                    hideProgressDialog();
                }
            });
            // Confirm stops the countdown, shows the success dialog at once, and starts the
            // upload; the upload's real outcome appears only in the notification.
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clearAll();
                    confirmDialog.dismiss();
                    String sentMsg = getString(R.string.sent_message);
                    showResultDialog(true, getResources().getDrawable(R.drawable.success_icon),
                            getResources().getString(R.string.success_message), sentMsg, getResources().getString(R.string.ok));
                    // The notification builder and manager must be set up here, before the task
                    // starts, because onPreExecute uses them right away.
                    notificationManager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationBuilder = new NotificationCompat.Builder(SubmitComplaintActivity.this);
                    notificationBuilder.setContentTitle("Uploading cVigil Report")
                            .setContentText("Upload in progress")
                            .setSmallIcon(R.mipmap.ic_launcher_round);

                    // This Handler is separate from uiHandler, so the clearAll calls just before
                    // it, and inside showResultDialog, do not cancel the upload posted 1000 ms
                    // later.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            new ComplaintUploadTask().execute();
                        }
                    }, 1000);
                }
            });
            confirmDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shared by the success path and the timeout path; it can't be dismissed by back or an outside
     * tap, so the user must press its button.
     */
    private void showResultDialog(boolean isSuccess, Drawable imageDrawable, final String
            headerText, final String messageText, String buttonText) {

        // Stops the countdown so no further ticks or a timeout can fire behind the result dialog.
        clearAll();

        final Dialog dialog = new Dialog(context(), R.style.customDialog);
        dialog.setContentView(R.layout.dialog_complaint_result);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.setCancelable(false);
        dialog.setTitle(null);
        LinearLayout layoutHeader = dialog.findViewById(R.id.ll_header);
        ImageView ivFace = dialog.findViewById(R.id.iv_face);
        TextView tvHeader = dialog.findViewById(R.id.tv_header);
        TextView tvMessage = dialog.findViewById(R.id.tv_message);
        TextView tvButton = dialog.findViewById(R.id.tv_button);
        TextView tvStatus = dialog.findViewById(R.id.tv_status);

            if (isSuccess) {
                layoutHeader.setBackgroundColor(getResources().getColor(R.color.dialog_green));
                tvButton.setBackgroundResource(R.drawable.round_green);
                // The status link is shown only to logged-in users, since it leads to
                // ComplaintStatusActivity.
                if (PrefsHelper.getBoolean(context(), "is_login"))
                    tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores the time three minutes from now, in a 12-hour format with AM/PM,
                        // under "complaint_time"; a tap at 10:00:00 PM stores 10:03:00 PM on the
                        // same day.
                        Calendar calendar1 = Calendar.getInstance();
                        calendar1.add(Calendar.MINUTE, 3);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a");
                        String c = sdf.format(calendar1.getTime());
                        PrefsHelper.putString(AppController.getInstance(), "complaint_time", c);
                        if (PrefsHelper.getBoolean(context(), "is_login"))
                            gotoActivityWithFinish(ComplaintStatusActivity.class, null);
                        else
                            gotoActivityWithFinish(AttachmentActivity.class, null);
                        if (progressDialog != null)

                            progressDialog.dismiss();
                        dialog.dismiss();
                    }
                });
            }
            else {
                layoutHeader.setBackgroundColor(getResources().getColor(R.color.dialog_red));
                tvButton.setBackgroundResource(R.drawable.round_red);
            }
            ivFace.setImageDrawable(imageDrawable);
            tvHeader.setText(headerText);
            tvMessage.setText(messageText);
            tvButton.setText(buttonText);

        // Does the same as the status link, storing the three-minute-ahead time and sending
        // logged-in users to the status screen and everyone else back to AttachmentActivity.
        tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar1 = Calendar.getInstance();
                calendar1.add(Calendar.MINUTE, 3);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a");
                String c = sdf.format(calendar1.getTime());
                PrefsHelper.putString(AppController.getInstance(), "complaint_time", c);
                if (progressDialog != null)
                    progressDialog.dismiss();
                dialog.dismiss();
                if (PrefsHelper.getBoolean(context(), "is_login"))
                    gotoActivityWithFinish(ComplaintStatusActivity.class, null);
                else
                    gotoActivityWithFinish(AttachmentActivity.class, null);
            }
        });


        dialog.show();

    }

    /**
     * Called for each countdown tick; the submit label becomes the submit string followed by " (
     * ", the remaining time and " )". The null check covers ticks that arrive when the view is not
     * bound.
     */
    @Override
    public void onTimerTick(String timeLeftString) {
        if (tvSubmit != null) {
            String submitText = getResources().getString(R.string.submit) + " ( " + timeLeftString + " )";
            tvSubmit.setText(submitText);
        }
    }

    /**
     * On timeout, shows the failure dialog (which stops the timer), closes a pending confirmation,
     * and cancels the request if one was already queued.
     */
    @Override
    public void onTimerFinish() {
        showResultDialog(false, getResources().getDrawable(R.drawable.error_icon), getString(R.string.timeout),
                getString(R.string.timeout_message), getResources().getString(R.string.cancel));
        if (confirmDialog != null)
            confirmDialog.dismiss();
        clearAll();
        if (submitCall != null)
            submitCall.cancel();

    }

    /**
     * removeCallbacksAndMessages(null) drops every Runnable and message pending on uiHandler,
     * which is how the countdown is stopped.
     */
    @Override
    public void clearAll() {
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Runs the upload steps off the main thread; the notification setup in the confirm handler
     * must happen before execute.
     */
    private class ComplaintUploadTask extends AsyncTask<Void, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            uploadFinished = false;
            // Set initial progress
            notificationBuilder.setProgress(100, 0, false);
            notificationManager.notify(notificationId, notificationBuilder.build());
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            notificationBuilder.setProgress(100, values[0], false);
            notificationManager.notify(notificationId, notificationBuilder.build());
            super.onProgressUpdate(values);
        }


        @Override
        protected String doInBackground(Void... nothing) {

            // The network is checked again here, since it may have dropped after the dialog was
            // confirmed.
            if (AppUtils.isNetworkAvailable(AppController.getInstance())) {
                // Publish progress in steps of 5 up to 100
                for (int i = 0; i <= 100; i += 5) {
                    publishProgress(Math.min(i, 100));
                }
                String phoneNumber;
                // Logged-in users send their saved mobile number after a session check; everyone
                // else is sent as "Anonymous".
                if (PrefsHelper.getBoolean(AppController.getInstance(), "is_login")) {
                    AppUtils.checkUserSession(SubmitComplaintActivity.this);
                    phoneNumber = PrefsHelper.getString(SubmitComplaintActivity.this, "ngs_user_mobile_number");
                }
                else {
                    boolean flag = PrefsHelper.getBoolean(AppController.getInstance(), "is_guest");
                    phoneNumber = "Anonymous";
                }
                // Prefixing with "" turns a null value into the text "null", so a missing saved
                // latitude is stored as "null", not as null.
                complaint.setFileUpload("");
                complaint.setFileUploadResponce("");
                complaint.setMobileNo("" + phoneNumber);
                complaint.setStateName("" + stateName);
                complaint.setDist("" + districtName);
                complaint.setSubject("" + incidenceType);
                complaint.setComDescription("" + etDescription.getText().toString().trim());
                complaint.setEmailId("");
                complaint.setLandmark("" + etManualLoc.getText().toString().trim());
                complaint.setLat("" + savedLatitude);
                complaint.setLng("" + savedLongitude);
                complaint.setUploadTime("" + complaintTime);
                complaint.setCreatedDate("" + complaintTime);
                complaint.setGpsLocation("" + tvLocation.getText().toString().trim());
                if (imagePath != null)
                    complaint.setFilePath(("" + imagePath.toString()));

                // Only logged-in users get a local record, first marked "In progress"; the
                // callback later changes it to "Open" or "Failed".
                if (PrefsHelper.getBoolean(AppController.getInstance(), "is_login")) {
                    complaint.setStatus("In progress");
                    complaintStore.addComplaint(complaint);
                }
                // The location request is posted to the UI thread, and its result arrives later;
                // submitComplaint() waits for it (at most ten seconds), so that gpsLatitude and
                // gpsLongitude carry the fix.
                CountDownLatch located = new CountDownLatch(1);
                // The listener counts the latch down whether or not a result arrives; a fix with a
                // zero latitude or longitude is ignored, and the earlier GPS values are kept.
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LocationHelper.requestLocation(AppController.getInstance(), new LocationHelper.LocationListener() {
                                @Override
                                public void onLocationResult(LocationHelper.LocationResult result) {
                                    if (result != null) {
                                        Log.d("Location", "my location is " + result.toString());
                                        float latMe = result.latitude;
                                        float lngMe = result.longitude;
                                        if (latMe != 0.0 && lngMe != 0.0) {
                                            gpsLatitude = String.valueOf(latMe);
                                            gpsLongitude = String.valueOf(lngMe);
                                        }
                                    }
                                    located.countDown();
                                }
                            });
                        }
                    });
                    located.await(10, TimeUnit.SECONDS);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // This only builds and queues the request, so "success" means it was queued, not
                // that the server accepted it.
                submitComplaint();
                return "success";
            }
            return "false";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // On a queued request the bar switches to indeterminate until the callback calls
            // finishUploadNotification.
            if (s.equalsIgnoreCase("success")) {
                // The request is only queued here; the upload callback reports the outcome,
                // which may already have come.
                if (uploadFinished)
                    return;
                notificationBuilder.setContentText("Upload in progress");
                notificationBuilder.setProgress(0, 0, true);
                notificationManager.notify(notificationId, notificationBuilder.build());
            } else {
                // "false" means the background network check failed, so nothing was stored or
                // sent.
                AppUtils.showNetworkErrorDialog(AppController.getInstance());
            }

        }

    }

    /**
     * Builds the multipart request and queues it, sending either a bearer token or the
     * notification token. Most text parts are encrypted with a SessionEncryptor keyed by
     * getSessionKey(); the incident id, upload time and location flag are sent plain. A null
     * imagePath makes new File throw, and the outer catch then marks the notification "Upload
     * failed".
     */
    private void submitComplaint() {
        try {
            File file = null;
            RequestBody requestFile = null;
            MultipartBody.Part attachment = null;

                String path = imagePath;
                String mobileNo;
                if (PrefsHelper.getBoolean(AppController.getInstance(), "is_login")) {
                    AppUtils.checkUserSession(this);
                    mobileNo = PrefsHelper.getString(this, "ngs_user_mobile_number");
                }
                else {
                    boolean flag = PrefsHelper.getBoolean(AppController.getInstance(), "is_guest");
                    mobileNo = "Anonymous";
                }
                String hiddenSecretKey = getSessionKey();
                sessionEncryptor = new SessionEncryptor(hiddenSecretKey);
                file = new File(path);
                requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                attachment = MultipartBody.Part.createFormData("complaint_upload_file", file.getName(), requestFile);


                RequestBody mobileNumber = RequestBody.create
                        (MediaType.parse("text/plain"), sessionEncryptor.encrypt(mobileNo).trim());
                RequestBody assembly_id = RequestBody.create(MediaType.parse("text/plain"), sessionEncryptor.encrypt(assemblyName).trim());
                RequestBody stateId = RequestBody.create(MediaType.parse("text/plain"), sessionEncryptor.encrypt(stateName).trim());
                RequestBody pcId = RequestBody.create(MediaType.parse("text/plain"), sessionEncryptor.encrypt(parliamentName).trim());
                RequestBody distCode = RequestBody.create(MediaType.parse("text/plain"), sessionEncryptor.encrypt(districtName).trim());
                // The id comes from incidenceTypes at the spinner position, which is valid only
                // because the placeholder keeps list and spinner indices in step.
                RequestBody incedantid = RequestBody.create(MediaType.parse("text/plain"),
                        String.valueOf(incidenceTypes.get(spType.getSelectedItemPosition()).getIncidenceTypeId()));
                RequestBody complaintType = RequestBody.create(MediaType.parse("text/plain"), sessionEncryptor.encrypt(spType.getSelectedItem().toString().trim()));
                RequestBody lat = RequestBody.create(MediaType.parse("text/plain"), sessionEncryptor.encrypt(savedLatitude).trim());
                RequestBody lng = RequestBody.create(MediaType.parse("text/plain"), sessionEncryptor.encrypt(savedLongitude).trim());
                // Manual location
                String manualLocation = etManualLoc.getText().toString().trim();
                // An empty manual location or description is sent as an empty part, not encrypted,
                // so the server gets blank text for it.
                if (!TextUtils.isEmpty(manualLocation))
                    manualLocation = sessionEncryptor.encrypt(manualLocation).trim();
                RequestBody manualLocRB = RequestBody.create(MediaType.parse("text/plain"), manualLocation);
                // Description
                String description = etDescription.getText().toString().trim();
                if (!TextUtils.isEmpty(description))
                    description = sessionEncryptor.encrypt(description).trim();

                RequestBody Description = RequestBody.create(MediaType.parse("text/plain"), description);
                RequestBody GPSLocation = RequestBody.create(MediaType.parse("text/plain"), sessionEncryptor.encrypt(tvLocation.getText().toString().trim()).trim());
                RequestBody gpsLat = RequestBody.create(MediaType.parse("text/plain"), sessionEncryptor.encrypt(gpsLatitude).trim());
                RequestBody gpslng = RequestBody.create(MediaType.parse("text/plain"), sessionEncryptor.encrypt(gpsLongitude).trim());
                RequestBody compliantTime = RequestBody.create(MediaType.parse("text/plain"), AppUtils.getCurrentDateTime().trim());
                RequestBody locationReq = RequestBody.create(MediaType.parse("text/plain"), "0");
                RequestBody notificationToken = null;
                // notificationToken stays null when no token is saved, and it is used only by the
                // anonymous call.
                String tokenId = PrefsHelper.getString(context(), "fcm_token_id");
                if (!TextUtils.isEmpty(tokenId.trim())) {
                    notificationToken = RequestBody.create(MediaType.parse("text/plain"), tokenId);
                }
                // A separate client made with getUploadClient() sends the file; the restClient
                // field is left for loading the types.
                RestClient restClient = RetrofitClients.getUploadClient().create(RestClient.class);

                // Logged-in users send the saved token as a Bearer header on submitComplaint;
                // guests use submitComplaintAnonymously with the notification token.
                if (PrefsHelper.getBoolean(AppController.getInstance(), "is_login")) {
                    submitCall = restClient.submitComplaint("Bearer " + PrefsHelper.getString(AppController.getInstance(), "token"),
                            mobileNumber, assembly_id, stateId, pcId, distCode, incedantid,
                            complaintType, lat, lng, manualLocRB, Description, GPSLocation, gpsLat, gpslng, compliantTime, locationReq, attachment);
                } else {
                    submitCall = restClient.submitComplaintAnonymously(notificationToken,
                            mobileNumber, assembly_id, stateId, pcId, distCode, incedantid,
                            complaintType, lat, lng, manualLocRB, Description, GPSLocation, gpsLat, gpslng, compliantTime, locationReq, attachment);
                }
                file = new File(path);
                File finalFile = file;
                // enqueue returns at once and the callbacks arrive later, often after
                // onPostExecute has already set the indeterminate bar.
                submitCall.enqueue(new ApiCallback<ResponseBody>(submitCall, SubmitComplaintActivity.this) {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        // Success needs a body whose JSON has "status": true; a false status,
                        // unparsable JSON or a missing body all go to markComplaintFailed, while
                        // an IOException while reading the body is only logged.
                        if (response.body() != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body().string());
                                boolean status = jsonObject.getBoolean("status");
                                if (status) {
                                    // For logged-in users the stored complaint becomes "Open", and
                                    // an "UpdateList" broadcast lets listeners reload the list.
                                    if (PrefsHelper.getBoolean(AppController.getInstance(), "is_login")) {
                                        if (complaint != null && complaintStore != null) {
                                            complaint.setStatus("Open");
                                            complaintStore.updateComplaint(complaint);
                                            Intent intent = new Intent("UpdateList");
                                            AppController.getInstance().sendBroadcast(intent);
                                        }
                                    }
                                    finishUploadNotification("Upload complete");
                                } else {
                                    markComplaintFailed();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                markComplaintFailed();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        } else {
                            markComplaintFailed();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // On a transport failure the captured media file is deleted from storage
                        // before the complaint is marked failed.
                        if (finalFile.exists()) {
                            finalFile.delete();
                        }
                        markComplaintFailed();
                    }
                });


        } catch (Exception e) {
            // Any exception while building the request ends the notification as failed without
            // changing the stored complaint.
            e.printStackTrace();
            finishUploadNotification("Upload failed");
        }
    }

    /**
     * Sets uploadFinished before touching the notification, so a later onPostExecute keeps this
     * final text; the null checks cover calls made before the builder exists.
     */
    private void finishUploadNotification(String text) {
        uploadFinished = true;
        if (notificationBuilder != null && notificationManager != null) {
            notificationBuilder.setContentText(text);
            notificationBuilder.setProgress(0, 0, false);
            notificationManager.notify(notificationId, notificationBuilder.build());
        }
    }

    /**
     * Stops the countdown, and for logged-in users marks the stored complaint "Failed", resets
     * "complaint_time" to "0" and broadcasts "UpdateList". Every caller also gets a failure
     * notification titled with the complaint's subject and the upload notification set to failed.
     */
    private void markComplaintFailed() {
        clearAll();
        if (PrefsHelper.getBoolean(AppController.getInstance(), "is_login")) {
            if (complaint != null && complaintStore != null) {
                complaint.setStatus("Failed");
                complaintStore.updateFailedComplaint(complaint);
                PrefsHelper.putString(AppController.getInstance(), "complaint_time", "0");
                Intent intent = new Intent("UpdateList");
                AppController.getInstance().sendBroadcast(intent);
            }
        }
        failureNotifier.showNotification("FAILED: " + complaint.getSubject(), getString(R.string.notification_failed_message), "Failed");
        finishUploadNotification("Upload failed");
    }

    /**
     * Besides clearing uiHandler, recycles the preview bitmap and drops the reference so it can't
     * be drawn after recycling.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Remove all Handler callbacks
        clearAll();
        if (imageBitmap != null) {
            imageBitmap.recycle();
            imageBitmap = null;
        }
    }

    /**
     * Shows a progress dialog while the types load, appends them after the placeholder and
     * refreshes the adapter; an empty body leaves only the placeholder, and a failure shows a
     * snackbar.
     */
    public void loadIncidenceTypes() {
        showProgressDialog();
        restClient.getIncidenceList().enqueue(new Callback<List<IncidenceTypeResponse>>() {
            @Override
            public void onResponse(Call<List<IncidenceTypeResponse>> call,
                                   Response<List<IncidenceTypeResponse>> response) {
                try {
                    if (response.body() != null) {
                        incidenceTypes.addAll(response.body());
                        incidenceAdapter.notifyDataSetChanged();
                    }
                    hideProgressDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    hideProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<List<IncidenceTypeResponse>> call, Throwable t) {
                hideProgressDialog();
                showSnackBar(etDescription, "Something went wrong! ");
            }
        });
    }

    /**
     * Back finishes this screen and returns to AttachmentActivity, as reset does.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        gotoActivityWithFinish(AttachmentActivity.class, null);
    }
}
