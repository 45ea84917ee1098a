/*
 * Lets a user collect photo, video or audio evidence for a cVIGIL complaint, but only after a
 * cooldown check and a location check. A tap on one of the three icons is refused while the stored
 * complaint_time cooldown is running. Otherwise, with GPS on, it starts LocationPollTask. That
 * task's GeocodeCallback geocodes the fix and calls fetchElectionStatus. ElectionStatusCallback
 * then wires the proceed button to ProceedClickListener, which calls capturePhoto, captureVideo or
 * captureAudio. onActivityResult checks the returned file and hands its path, type and address to
 * SubmitComplaintActivity. The helper classes read and write this activity's package-private
 * fields directly, so those fields hold the shared state of the whole flow.
 */
package com.dravevik.citizen.features.home.ECI_Home.CVIGIL;

import app.common.ElectionPrefs;
import app.common.AppUtils;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.Model.cvigilModel.ElectionStatusResponse;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.R;
import com.dravevik.citizen.app.AppController;
import com.dravevik.citizen.utility.GifImageView;

import app.core.PrefsHelper;

import app.listener.FragmentInteractionListener;

import com.dravevik.citizen.features.home.mcc.CountdownListener;
import com.dravevik.citizen.utility.timer.CountdownTimer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.api.RetrofitClients;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Implements CountdownListener so the cooldown timer started in onCreate can update tvTimer and
 * clear the stored cooldown when it ends.
 */
public class AttachmentActivity extends BaseActivity implements CountdownListener {

    @BindView(R.id.rl_parent)
    RelativeLayout rl_parent;

    @BindView(R.id.auto_location)
    TextView tv_auto_location;

    @BindView(R.id.proceed)
    TextView tv_proceed;

    @BindView(R.id.ok)
    TextView tv_ok;

    @BindView(R.id.restart)
    TextView tvRestart;

    @BindView(R.id.iv_photo)
    ImageView ivPhoto;


    @BindView(R.id.iv_video)
    ImageView ivVideo;

    @BindView(R.id.iv_audio)
    ImageView ivAudio;

    int screenHeight;
    int screenWidth;
    RestClient restClient;
    String tempFilePath;

    /**
     * Target files for the pending capture. onActivityResult reads the one that matches its
     * request code, so each must be set before its capture intent starts. imageFile and videoFile
     * are carried across activity recreation through onSaveInstanceState.
     */
    File imageFile = null;
    File videoFile = null;
    File audioFile = null;

    Uri imageUri;

    @BindView(R.id.ll_accuaracy)
    LinearLayout ll_accuracy;

    @BindView(R.id.tv_user_name)
    TextView tv_user_name;

    @BindView(R.id.ll_no_accuaracy)
    LinearLayout ll_no_accuracy;

    @BindView(R.id.ll_no_gps)
    LinearLayout ll_no_gps;

    @BindView(R.id.tv_accuracy_percent)
    TextView tv_percentage;

    @BindView(R.id.framelayout)
    FrameLayout framelayout;

    @BindView(R.id.GifImageView)
    GifImageView gifImageView;


    /**
     * Decimal strings of the last accepted fix, written by GeocodeCallback and passed on to the
     * election-status request.
     */
    String latitude;

    String longitude;
    /**
     * Shared stop flag for LocationPollTask, which keeps reposting itself while this is false.
     * GeocodeCallback and RestartClickListener set it to true to end the polling.
     */
    boolean locationFound = false;
    /**
     * First address line of the geocoded place. ProceedClickListener sets it just before capture,
     * and it is sent to SubmitComplaintActivity under the Address key.
     */
    String address;

    /**
     * Counter shown as the waiting percentage while no fix arrives. startLocationCapture resets it
     * to 0, and GeocodeCallback raises it by one per empty result until it reaches 100.
     */
    int percentage = 1;

    /**
     * Created empty in onCreate. Each capture click refuses to go on when the list holds exactly
     * one entry.
     */
    private ArrayList<String> attachments;

    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R.id.tv_dislike_count)
    TextView tvDislikeCount;
    @BindView(R.id.fl_like)
    FrameLayout flLike;
    @BindView(R.id.fl_dislike)
    FrameLayout flDislike;
    private CountdownTimer countdownTimer;
    /**
     * Cooldown start in milliseconds, parsed from the complaint_time preference; 0 means no
     * cooldown is active.
     */
    long complaintTime = 0L;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    ElectionPrefs settings;
    private int attachmentMode = 1;

    private FragmentInteractionListener progressDialog;
    /**
     * Runs the countdown on the main thread. The same handler is used both to remove and to repost
     * the timer task, so there is one queue to manage.
     */
    private Handler timerHandler = new Handler();

    /**
     * Records audio in AudioRecordingActivity rather than a system app, under request code 3. The
     * target path is passed inside a Bundle stored under EXTRA_INTENT with the key audiopath. The
     * recorder is started only when audioFile is non-null after the creation attempt.
     */
    final void captureAudio() {
        Intent intent = new Intent(this, AudioRecordingActivity.class);
        try {
            audioFile = AppUtils.createAudioFile(this);

        } catch (IOException ex) {
            ex.printStackTrace();
            // Error occurred while creating the File

        }
        // Continue only if the File was successfully created
        if (audioFile != null) {
            Uri photoURI = FileProvider.getUriForFile(this,
                    "com.dravevik.citizen.fileprovider",
                    audioFile);

             String audiofilepath = Environment.getExternalStorageDirectory().getAbsolutePath();
            Bundle extras = new Bundle();
            extras.putString("audiopath", audioFile.getAbsolutePath());
            intent.putExtra(Intent.EXTRA_INTENT,extras);
            startActivityForResult(intent, 3);
        }
    }

    /**
     * Starts polling for a fix at once on a new main-thread handler, retrying every 1000 ms until
     * locationFound turns true. capture_mode (0 photo, 1 video, 2 audio) travels through
     * LocationPollTask and the callbacks to ProceedClickListener. Resetting percentage and
     * locationFound here lets a later tap start a fresh poll after an earlier one has ended.
     */
    private void startLocationCapture(final int capture_mode) {

        percentage = 0;
        locationFound = false;
        Handler handler = new Handler();
        Runnable r = new LocationPollTask(this, capture_mode, handler, 1000);
        handler.postDelayed(r, 0);
    }

    /**
     * Asks the system camera to write a full-size image to imageFile through a FileProvider
     * content URI, under request code 1. Nothing starts if no app handles ACTION_IMAGE_CAPTURE,
     * and the intent is sent only when imageFile is non-null.
     */
    final void capturePhoto() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            try {
                imageFile = AppUtils.createImageFile(this);
            } catch (Exception ex) {
                ex.printStackTrace();

                // Error occurred while creating the File

            }
            // Continue only if the File was successfully created
            if (imageFile != null) {
                imageUri = FileProvider.getUriForFile(this,
                        "com.dravevik.citizen.fileprovider",
                        imageFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(takePictureIntent, 1);
            }
        }
    }
    /**
     * Shows a centred, full-width dialog carrying the message TitleId. The location line is hidden
     * when location is empty; otherwise it is prefixed with the no_election_loc text. The button
     * dismisses the dialog and also hides the progress dialog left over from the location step. An
     * exception while building the dialog is printed, and no dialog appears.
     */
    final void showElectionStatusDialog(final String TitleId, String location) {
        try {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_election_status);

            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);

            dialog.setTitle(null);

            TextView tv_loc = (TextView) dialog.findViewById(R.id.tv_loc);
            TextView tv_message = (TextView) dialog.findViewById(R.id.tv_message);
            TextView tv_button = (TextView) dialog.findViewById(R.id.tv_button);
            if(TextUtils.isEmpty(location)){
                tv_loc.setVisibility(View.GONE);
            }else {
                tv_loc.setVisibility(View.VISIBLE);
                tv_loc.setText(getResources().getString(R.string.no_election_loc)+ " " +location);
            }
            tv_message.setText(TitleId);


            tv_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    hideProgressDialog();
                }
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a recording under request code 2, capped by a byte size limit, at low quality
     * (EXTRA_VIDEO_QUALITY 0) and at 120 seconds. The output goes to videoFile through a
     * FileProvider URI.
     */
    final void captureVideo() {
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        takeVideoIntent.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        takeVideoIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 87864320L);
        takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
        takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 120);
        if (takeVideoIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the video should go
            try {
                videoFile = AppUtils.createVideoFile(this);
            } catch (Exception ex) {
                ex.printStackTrace();
                // Error occurred while creating the File

            }
            // Continue only if the File was successfully created
            if (videoFile != null) {
                takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this,
                        "com.dravevik.citizen.fileprovider",
                        videoFile));
                startActivityForResult(takeVideoIntent, 2);
            }
        }
    }

    /**
     * All three icons pass the same gates in this order. First, a running cooldown (complaint_time
     * not "0") shows the remaining time and stops. Next, the timer is hidden and a single stored
     * attachment blocks with a type-specific toast. Then a disabled GPS provider opens the
     * location settings screen. Only after all three does location capture start, with mode 0, 1
     * or 2.
     */
    @OnClick({R.id.iv_audio,R.id.iv_photo, R.id.iv_video})
    public void click(View view) {
        int id = view.getId();
        String timerText = "";
        if (id != R.id.iv_audio) {
            if (id == R.id.iv_photo) {

                if (!PrefsHelper.getString(AttachmentActivity.this, "complaint_time").equalsIgnoreCase("0")) {
                    String timer_text = tvTimer.getText().toString().trim();

                    // For the photo icon only, logged-in users get the text_timer2 string appended
                    // to the remaining-time text.
                    if (PrefsHelper.getBoolean(context(), "is_login")) {
                        timerText = timer_text + " " + getResources().getString(R.string.text_timer2);
                    } else {
                        timerText = timer_text;
                    }
                    showSnackBar(getWindow().getDecorView(), timerText);
                } else {
                    tvTimer.setVisibility(View.GONE);
                    if (attachments.size() == 1) {
                        Toast.makeText(AttachmentActivity.this, R.string.images_validation_msg, Toast.LENGTH_LONG).show();
                    } else {
                        // GPS is checked by provider name. When it is off, the settings screen
                        // opens and this tap starts no capture.
                        if (!((LocationManager) getSystemService(LOCATION_SERVICE)).isProviderEnabled("gps")) {
                            startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                        } else {
                            showProgressDialog();
                            startLocationCapture(0);
                        }
                    }
                }
            } else if (id == R.id.iv_video) {
                if (!PrefsHelper.getString(AttachmentActivity.this, "complaint_time").equalsIgnoreCase("0")) {
                    String timerText2 = tvTimer.getText().toString().trim();
                    showSnackBar(getWindow().getDecorView(), timerText2);
                } else {
                    tvTimer.setVisibility(View.GONE);
                    if (attachments.size() == 1) {
                        Toast.makeText(AttachmentActivity.this, R.string.video_validation_msg, Toast.LENGTH_LONG).show();
                    } else {
                        if (!((LocationManager) getSystemService(LOCATION_SERVICE)).isProviderEnabled("gps")) {
                            startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                        } else {
                            showProgressDialog();
                            startLocationCapture(1);
                        }
                    }
                }
            }
        } else if (!PrefsHelper.getString(AttachmentActivity.this, "complaint_time").equalsIgnoreCase("0")) {
            String timerText3 = tvTimer.getText().toString().trim();
            showSnackBar(getWindow().getDecorView(), timerText3);
        } else {
            tvTimer.setVisibility(View.GONE);
            if (attachments.size() == 1) {
                Toast.makeText(AttachmentActivity.this, R.string.audio_validation_msg, Toast.LENGTH_LONG).show();
            } else if (!((LocationManager) getSystemService(LOCATION_SERVICE)).isProviderEnabled("gps")) {
                startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
            } else {
                showProgressDialog();
                startLocationCapture(2);
            }
        }
    }

    /**
     * Handles only RESULT_OK (-1) results for request codes 1 to 3; a cancelled or failed capture
     * does nothing here. The photo and video paths come from imageFile and videoFile, which
     * onCreate restores if the activity was recreated while the camera was open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        File file;
        String photopath;
        if (requestCode == 1 && resultCode == -1) {

            photopath = imageFile.getAbsolutePath();
            String metaData = "";
            try {
                File imgFile = new File(photopath);
                if (imgFile.exists()) {
                    ExifInterface exif = new ExifInterface(photopath);
                    metaData = exif.getAttribute("DateTime");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // A photo is rejected with the native-camera toast if it has no EXIF DateTime, or if
            // AppUtils.isRecentCapture does not accept the parsed time.
            if(!TextUtils.isEmpty(metaData)) {
                Date imageTagDateTime = AppUtils.parseExifDate(metaData);
                boolean isNativeImage = AppUtils.isRecentCapture(imageTagDateTime);
                if(isNativeImage) {
                    Bitmap picture;
                    file = new File(imageFile.getAbsolutePath());
                    FileOutputStream out = null;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    picture = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
                    if (picture != null) {
                        // Scales the decoded bitmap with a bound of 700 and applies the EXIF
                        // orientation. The stored JPEG is therefore the scaled, rotated image
                        // rather than the camera's original. A failed decode ends with the
                        // save-error toast.
                        Bitmap scaled = AppUtils.scaleBitmap(picture, 700);
                        picture = AppUtils.correctOrientation(photopath, scaled);
                    }
                    if (picture == null) {
                        showToastMessage("Unable to save the picture.");
                        return;
                    }
                    // The camera's file is replaced in place: it is deleted, then rewritten as
                    // JPEG at quality 90. photopath then points at the processed image.
                    if (file.exists()) {
                        file.delete();
                    }
                    try {
                        out = new FileOutputStream(file);
                        // A false return from compress is turned into an exception. The catch then
                        // closes the stream, shows the toast and skips navigation.
                        if (!picture.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                            throw new IOException("Image could not be written");
                        }

                        out.flush();
                        out.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (out != null) {
                            try {
                                out.close();
                            } catch (IOException closeException) {
                                closeException.printStackTrace();
                            }
                        }
                        showToastMessage("Unable to save the picture.");
                        return;
                    }
                    try {
                        Bundle bundle = new Bundle();
                        // filetype 0 tells SubmitComplaintActivity the path is a photo; the video
                        // branch uses 1 and audio uses 2.
                        bundle.putString("ImagePath", photopath);
                        bundle.putInt("filetype", 0);
                        bundle.putString("Address", address);
                        goToActivity(SubmitComplaintActivity.class, bundle);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    showToastMessage("You can only use Native Camera to take the picture.");
                }
            } else {
                showToastMessage("You can only use Native Camera to take the picture.");
            }

        } else if (requestCode == 2 && resultCode == -1) {
            photopath = videoFile.getAbsolutePath();
            String metaData = "";
            // For video, the recording date from the container metadata plays the role that EXIF
            // DateTime plays for photos. The retriever is released in finally, even when reading
            // fails.
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(photopath);
                metaData = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE);
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                try {
                    mediaMetadataRetriever.release();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // Missing date metadata, or a date that isRecentCapture rejects, shows the
            // native-camera toast, and the video is not submitted.
            if(!TextUtils.isEmpty(metaData)){
                Date videoTagDateTime = AppUtils.parseVideoDate(metaData);
                boolean isNativeVideo = AppUtils.isRecentCapture(videoTagDateTime);
                if(isNativeVideo) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ImagePath", photopath);
                    bundle.putInt("filetype", 1);
                    bundle.putString("Address", address);
                    goToActivity(SubmitComplaintActivity.class, bundle);
                } else{
                    showToastMessage("You can only use Native Camera to capture the video.");
                }
            } else{
                showToastMessage("You can only use Native Camera to capture the video.");
            }
        } else if (requestCode == 3 && resultCode == -1) {
            // Audio gets no date check: any non-empty path is passed on with filetype 2, and here
            // the finishing navigation helper is used.
            photopath = audioFile.getAbsolutePath();
            if(!TextUtils.isEmpty(photopath)) {
                Bundle bundle = new Bundle();
                bundle.putString("ImagePath", photopath);
                bundle.putInt("filetype", 2);
                bundle.putString("Address", address);
                gotoActivityWithFinish(SubmitComplaintActivity.class, bundle);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the capture targets saved by onSaveInstanceState, so a result arriving after
        // recreation can still find its file.
        if (savedInstanceState != null && savedInstanceState.getString("imageFilePath") != null) {
            imageFile = new File(savedInstanceState.getString("imageFilePath"));
        }
        if (savedInstanceState != null && savedInstanceState.getString("videoFilePath") != null) {
            videoFile = new File(savedInstanceState.getString("videoFilePath"));
        }
        setContentView(R.layout.activity_attachment);
        ButterKnife.bind(this);
        setUpToolbar("cVIGIL Complaints",true);
        settings = new ElectionPrefs(context());
        String language = settings.getLanguageLocale();
        // Only "en" and "hi" swap the icon drawables; other locales keep the images the layout
        // declares.
        if (language.equalsIgnoreCase("en")) {
            ivPhoto.setImageDrawable(getResources().getDrawable(R.drawable.photo));
            ivVideo.setImageDrawable(getResources().getDrawable(R.drawable.video));
            ivAudio.setImageDrawable(getResources().getDrawable(R.drawable.audio));
        } else if (language.equalsIgnoreCase("hi")) {
            ivPhoto.setImageDrawable(getResources().getDrawable(R.drawable.photo_hindi));
            ivVideo.setImageDrawable(getResources().getDrawable(R.drawable.video_hindi));
            ivAudio.setImageDrawable(getResources().getDrawable(R.drawable.audio_hindi));
        }

        // The like and dislike counters are shown only to logged-in users.
        if (PrefsHelper.getBoolean(context(), "is_login")) {
            flLike.setVisibility(View.VISIBLE);
            flDislike.setVisibility(View.VISIBLE);
        } else {
            flLike.setVisibility(View.GONE);
            flDislike.setVisibility(View.GONE);
        }
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        restClient = RetrofitClients.getBaseClient().create(RestClient.class);
        // Shows the progress dialog straight away; the count callback hides it on every path.
        fetchLikeDislikeCounts();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        tempFilePath = getFilesDir().getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
        attachments = new ArrayList<>();

         // A stored complaint_time other than "0" means a cooldown is active. Its value is parsed
         // to milliseconds (complaintTime stays 0 if parsing throws), and a CountdownTimer is
         // posted after 100 ms with that start time. When the timer ends, onTimerFinish writes "0"
         // back, which reopens the capture icons.
         String timer_str = PrefsHelper.getString(AttachmentActivity.this, "complaint_time");
        if (!timer_str.equalsIgnoreCase("0")) {
            try {
                complaintTime = AppUtils.parseTimeMillis(timer_str);
            } catch (Exception e) {
                e.printStackTrace();
            }

            tvTimer.setVisibility(View.VISIBLE);

            countdownTimer = new CountdownTimer(timerHandler, tvTimer, 100000L, context());
            countdownTimer.setListener(this);
            // Removing any pending run first keeps a single timer task queued on the handler.
            timerHandler.removeCallbacks(countdownTimer);

            this.countdownTimer.textView = this.tvTimer;
            CountdownTimer countdownTimer2 = this.countdownTimer;
            countdownTimer2.startTime = this.complaintTime;
            this.timerHandler.postDelayed(countdownTimer2, 100L);
        } else {
            tvTimer.setVisibility(View.GONE);
        }


        init();

    }

    /**
     * Sets the icons again by language. It greets the stored user_name when logged in, and shows
     * Anonymous otherwise.
     */
    private void init() {

        String language = settings.getLanguageLocale();
        if (language.equalsIgnoreCase("en")) {
            ivPhoto.setImageDrawable(getResources().getDrawable(R.drawable.photo));
            ivVideo.setImageDrawable(getResources().getDrawable(R.drawable.video));
            ivAudio.setImageDrawable(getResources().getDrawable(R.drawable.audio));
        } else if (language.equalsIgnoreCase("hi")) {
            ivPhoto.setImageDrawable(getResources().getDrawable(R.drawable.photo_hindi));
            ivVideo.setImageDrawable(getResources().getDrawable(R.drawable.video_hindi));
            ivAudio.setImageDrawable(getResources().getDrawable(R.drawable.audio_hindi));
        }

        if (PrefsHelper.getBoolean(AppController.getInstance(), "is_login")) {
            tv_user_name.setText(" Welcome " + PrefsHelper.getString(AttachmentActivity.this, "user_name"));
        } else {
            tv_user_name.setText(" Welcome Anonymous");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cvigil_status, menu);

        return true;
    }

    /**
     * Complaint status needs a login, and anonymous users get a snackbar instead. The settings
     * item opens ChooseLanguage. Both cases still fall through to the superclass handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_cvigil_status:
                if (PrefsHelper.getBoolean(context(), "is_login"))
                    goToActivity(ComplaintStatusActivity.class, null);
                else
                    showSnackBar(getWindow().getDecorView(), getString(R.string.status_anonymous));
                break;
            case R.id.action_cvigil_setting:
                goToActivity(ChooseLanguage.class, null);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks the server whether an election is active at the given coordinates, also sending the
     * device id. The reply goes to ElectionStatusCallback, which gets the geocoded addresses and
     * attachmentMode so it can either show the no-election dialog or arm the proceed button for
     * the right capture.
     */
    public void fetchElectionStatus(List<Address> addresses, final String latitude, final String longitude, int attachmentMode) {
        try {
            final RestClient restClient = RetrofitClients.getClient().create(RestClient.class);

            Call<ElectionStatusResponse> call = restClient.getElectionStatus(latitude,longitude, AppUtils.getDeviceId(AttachmentActivity.this));
            call.enqueue(new ElectionStatusCallback(this, latitude, longitude, addresses, attachmentMode));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats each tick as the text_timer label, two spaces, the remaining time and "mins.".
     */
    @Override
    public void onTimerTick(String timerText) {
        if (tvTimer != null) {
            tvTimer.setText(getResources().getString(R.string.text_timer) + "  " + timerText + " mins.");
        }
    }

    /**
     * Writing "0" to complaint_time is what lets click pass the cooldown check on the next tap.
     */
    @Override
    public void onTimerFinish() {
        tvTimer.setVisibility(View.GONE);
        complaintTime = 0L;
        PrefsHelper.putString(AppController.getInstance(), "complaint_time", "0");
    }

    /**
     * Saves the image and video paths under the same keys that onCreate reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (imageFile != null) {
            outState.putString("imageFilePath", imageFile.getAbsolutePath());
        }
        if (videoFile != null) {
            outState.putString("videoFilePath", videoFile.getAbsolutePath());
        }
    }

    /**
     * Clears only in-memory state; the complaint_time preference keeps its value, so the cooldown
     * resumes on the next launch.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        progressDialog = null;
        complaintTime = 0L;
    }

    /**
     * Loads the user's like and dislike totals, sending the stored token as a Bearer header along
     * with the stored mobile number. The JSON is parsed by hand: like and dislike are written to
     * the counters only when success is true. A missing key throws into the catch, and the
     * progress dialog is hidden in every outcome.
     */
    public void fetchLikeDislikeCounts() {
        showProgressDialog();
        String mobile = PrefsHelper.getString(AttachmentActivity.this, "ngs_user_mobile_number");
        String token = PrefsHelper.getString(context(), "token");
        Call<ResponseBody> call = RetrofitClients.getClient().create(RestClient.class).getCount("Bearer " + token, mobile);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull retrofit2.Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        boolean isSuccess = jsonObject.getBoolean("success");
                        if (isSuccess) {
                            int msg_id = jsonObject.getInt("message");
                            int likeCount = jsonObject.getInt("like");
                            tvLikeCount.setText(likeCount + "");

                            int dislikeCount = jsonObject.getInt("dislike");
                            tvDislikeCount.setText(dislikeCount + "");
                        }
                    }
                    hideProgressDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    hideProgressDialog();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                hideProgressDialog();
            }
        });

    }


}
