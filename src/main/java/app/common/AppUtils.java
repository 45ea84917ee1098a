/*
 * Static helpers shared by the app's screens: dialogs and popups, share and navigation intents,
 * date parsing and formatting, bitmap and file handling, hashing and encryption, and session
 * clearing through PrefsHelper and ElectionPrefs. Most dialog helpers cast the given Context to
 * BaseActivity or Activity, so they must be called with an activity, and several of their buttons
 * finish it or jump to another screen. One static AlertDialog, currentDialog, is shared by
 * showGoBackDialog and both showConfirmDialog overloads, so opening one of them dismisses
 * whichever is still open. Screen size is read once and cached in static fields. Failures are
 * mostly swallowed: methods return "", 0, null or an empty array, or simply do nothing.
 */
package app.common;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.R;
import com.dravevik.citizen.app.AppController;
import com.dravevik.citizen.features.NvspLogin.NvspLogin;
import com.dravevik.citizen.features.electoralSearch.ElectoralSearchActivity;
import com.dravevik.citizen.features.home.HomeActivity;
import com.dravevik.citizen.features.home.ECI_Home.CVIGIL.LoginActivity;
import com.dravevik.citizen.features.voter.ApplicationStatusActivity;
import com.dravevik.citizen.offline.db.TState;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import app.core.PrefsHelper;
import app.offline.AppDatabaseHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

public class AppUtils {
    /**
     * Timestamp part of the names built by createImageFile, createAudioFile and createVideoFile;
     * Locale.ENGLISH keeps the digits and separators the same whatever the device language.
     */
    public static DateFormat timestampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH);
    /**
     * Display formats with a 12-hour clock; Locale.ENGLISH fixes the AM/PM marker, and in
     * longDateFormat the full month name, to English text.
     */
    public static DateFormat dateTimeFormat = new SimpleDateFormat("dd/MM/yyyy h:mm a", Locale.ENGLISH);
    public static DateFormat longDateFormat = new SimpleDateFormat("h:mm a 'on' dd MMMM, yyyy", Locale.ENGLISH);
    /**
     * Cached display size in pixels; 0 means not read yet. getScreenWidth and getScreenHeight fill
     * each value on their first call and return it afterwards without asking the display again.
     */
    private static int screenWidth = 0, screenHeight = 0;
    /**
     * The dialog opened by showGoBackDialog and the showConfirmDialog overloads; each of them
     * dismisses it before building a new one, so at most one of these dialogs is tracked at a
     * time.
     */
    static AlertDialog currentDialog;

    /**
     * Returns true only when Play services report SUCCESS. On a recoverable error it shows the
     * library's resolution dialog; on any other error it toasts and finishes the activity, so
     * mContext must be an Activity in both failure branches.
     */
    public static boolean checkPlayServices(Context mContext) {
        // Request code given to the resolution dialog; the outcome comes back to the activity's
        // onActivityResult under this code.
        final int PLAY_SERVICES_RESOLUTION_REQUEST = 1000;
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(mContext);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, (Activity) mContext,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Toast.makeText(mContext, "This device is not supported.", Toast.LENGTH_LONG)
                        .show();
                ((Activity) mContext).finish();
            }
            return false;
        }
        return true;
    }

    /**
     * Opens a system chooser with the app name as subject and the body followed by the store link
     * as text. Any exception, for example from startActivity, is swallowed and nothing is shown.
     */
    public static void shareGeneric(Context mContext, String body, Uri uri) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "" + mContext.getString(R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_TEXT, body + " https://play.google.com/store/apps/details?id=com.dravevik.citizen\n\n");
            if (uri != null) {
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                // Calling setType again replaces text/plain, so the chooser only lists apps that
                // accept a JPEG stream, and the read grant lets the chosen app open the uri.
                shareIntent.setType("image/jpeg");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            mContext.startActivity(Intent.createChooser(shareIntent, "choose one"));
        } catch (Exception e) {
        }
    }

    // Removes the cached form year keys of every state.
    public static void clearFormCache(Context context) {
        // The state list comes from the offline database; any failure here, including the cast or
        // the query, ends the whole cleanup silently.
        try {
            List<TState> allStates = (ArrayList<TState>) AppDatabaseHolder.getInstance(context).getDatabase().stateDao().getAllStates();
            for (TState state : allStates) {
                try {
                    // Form 8 keeps one key per state, e.g. a state code S01 gives the key
                    // "S01_rev_year_form8".
                    PrefsHelper.remove(context, String.format("%1$s_rev_year_form8", state.state_code));
                } catch (Exception e) {
                }
                // Form 6 keys carry an index between state code and name, so indexes 0 to 299 are
                // all tried, from "S01_0_qualifying_year_form6" to
                // "S01_299_qualifying_year_form6": 300 removals per state. Each removal has its
                // own try, so one failure does not skip the rest.
                for (int i = 0; i < 300; i++) {
                    try {
                        PrefsHelper.remove(context, String.format("%1$s_%2$s_qualifying_year_form6", state.state_code, String.valueOf(i)));
                    } catch (Exception e) {
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public static void showGoBackDialog(final Context context, String message) {
        if (null == context) {
            return;
        }
        // The cast requires a BaseActivity; a finishing activity gets no dialog, since showing a
        // dialog on a window that is going away can throw.
        if (context != null && ((BaseActivity) context).isFinishing()) {
            return;
        }
        // A dialog still tracked from an earlier call is dismissed first; dismiss errors, e.g.
        // when its activity is already gone, are ignored, and the field is cleared in finally
        // either way.
        if (currentDialog != null) {
            try {
                currentDialog.dismiss();
            } catch (Exception e) {
            } finally {
                currentDialog = null;
            }
        }
        // The block above always leaves the field null, so a new dialog is always built here. Yes
        // finishes the activity; No only closes the dialog.
        if (currentDialog == null) {
            currentDialog = new AlertDialog.Builder(context)
                    .setMessage(R.string.are_sure_to_go_back)
                    .setTitle(R.string.confirmation_opt)
                    .setCancelable(true)
                    .setPositiveButton(R.string.yes_opt,
                            (dialog, whichButton) -> ((BaseActivity) context).finish())
                    .setNegativeButton(R.string.no_opt,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).show();
        }
    }

    /**
     * Base64.DEFAULT decoding accepts the line breaks that encodeBase64 inserts; invalid Base64
     * text throws IllegalArgumentException.
     */
    public static byte[] decodeBase64(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }

    /**
     * Same flow as showGoBackDialog, but with the caller's message and the confirm title: Yes
     * finishes the BaseActivity, No just closes the dialog.
     */
    public static void showConfirmDialog(final Context context, String message) {
        if (null == context) {
            return;
        }
        if (context != null && ((BaseActivity) context).isFinishing()) {
            return;
        }
        if (currentDialog != null) {
            try {
                currentDialog.dismiss();
            } catch (Exception e) {
            } finally {
                currentDialog = null;
            }
        }
        if (currentDialog == null) {
            currentDialog = new AlertDialog.Builder(context)
                    .setMessage(message)
                    .setTitle(R.string.confirm)
                    .setCancelable(true)
                    .setPositiveButton(R.string.btn_yes,
                            (dialog, whichButton) -> ((BaseActivity) context).finish())
                    .setNegativeButton(R.string.btn_no,
                            (dialog, whichButton) -> {
                                dialog.dismiss();
                            }).show();
        }
    }

    /**
     * Converts density-independent pixels with densityDpi / 160, e.g. 16dp on a 480 dpi screen
     * gives 16 * 3 = 48 px; the result is not rounded.
     */
    public static float dpToPx(float dp, Context context) {
        return dp * (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    /**
     * No finishing check here. Yes wipes every stored preference with PrefsHelper.clearAll and
     * then opens LoginActivity with gotoActivityWithAllFinish, so the context must be a
     * BaseActivity; No only closes the dialog.
     */
    public static void showLogoutDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setMessage("Are you sure want to logout?")
                .setTitle("Confirmation")
                .setCancelable(true)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                PrefsHelper.clearAll(context);
                                ((BaseActivity) context).gotoActivityWithAllFinish(LoginActivity.class, null);
                            }
                        })
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        }).show();
    }

    /**
     * Renders v into a new ARGB_8888 bitmap on a white background. The width and height arguments
     * only set the view's minimum size; the bitmap takes its size from getWidth and getHeight, so
     * the view must already be laid out, or createBitmap receives a zero size and throws.
     */
    public static Bitmap captureViewBitmap(View v, int width, int height) {
        v.setMinimumWidth(width);
        v.setMinimumHeight(height);
        v.setFitsSystemWindows(true);
        v.setBackgroundColor(Color.WHITE);
        Bitmap returnedBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        // Lays the view out again at the origin with its measured height before drawing, so the
        // canvas receives the content starting at 0,0.
        v.layout(0, 0, v.getWidth(), v.getMeasuredHeight());
        v.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Full-screen popup over a translucent black background that shows the timing text; its button
     * dismisses it. Skipped for a null or finishing BaseActivity.
     */
    public static void showResultsTimingPopup(Context mContext, String timing) {
        if (null == mContext) {
            return;
        }
        if (mContext != null && ((BaseActivity) mContext).isFinishing()) {
            return;
        }
        LayoutInflater layoutInflater
                = (LayoutInflater) mContext.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the layout root's own params are dropped and the popup's
        // MATCH_PARENT size applies instead.
        View popupView = layoutInflater.inflate(R.layout.popup_results_timing, null);
        final PopupWindow popup = new PopupWindow(mContext);
        popup.setContentView(popupView);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup receive key events such as Back while it is showing.
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new ColorDrawable(mContext.getApplicationContext().getResources().getColor(R.color.transparent_black_)));
        popup.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        // The views are looked up after showing; that works because the content view was set
        // before show.
        TextView txtTiming = popupView.findViewById(R.id.textResultsTiming);
        popupView.findViewById(R.id.btnResultsTiming).setOnClickListener(v -> popup.dismiss());
        txtTiming.setText(timing);
    }

    /**
     * Base64.DEFAULT inserts a line break every 76 characters and at the end, so callers that need
     * a single line must strip them.
     */
    public static String encodeBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.DEFAULT);
    }

    /**
     * Cannot be cancelled, so the user has to pick a button. Login first clears all preferences,
     * then opens NvspLogin with the bundle entry type set to "eEPIC"; Cancel only closes the
     * dialog.
     */
    public static void showLoginPrompt(Context mContext) {
        if (null == mContext) {
            return;
        }
        if (mContext != null && ((BaseActivity) mContext).isFinishing()) {
            return;
        }
        new AlertDialog.Builder(mContext)
                .setMessage("Please click on login to see your e-EPIC.")
                .setCancelable(false)
                .setPositiveButton("Login", (dialog, which) -> {
                    PrefsHelper.clearAll(mContext);
                    Bundle bnd = new Bundle();
                    bnd.putString("type", "eEPIC");
                    ((BaseActivity) mContext).goToActivity(NvspLogin.class, bnd);
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss()).show();
    }

    /**
     * Creates an empty .jpg in the app's internal files directory; createTempFile puts random
     * digits between the ECI_timestamp_ prefix and the suffix, so two calls within the same second
     * still get distinct files.
     */
    public static File createImageFile(Activity mContext) throws IOException {
        String fileName = "ECI_" + timestampFormat.format(new Date()) + "_";
        File storageDir;
        storageDir = mContext.getFilesDir();
        return File.createTempFile(fileName, ".jpg", storageDir);
    }

    /**
     * Posts a notification for a finished download and, when a file is given, toasts where it was
     * stored. A tap opens the file through the FileProvider, with a viewer chosen by its MIME
     * type; without a file, a tap opens ApplicationStatusActivity instead.
     */
    public static void showDownloadNotification(Context mContext, String message, File file, String fileName) {
        NotificationManager nm = (NotificationManager) mContext
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent;
        String path = "";
        if (file != null) {
            path = file.getAbsolutePath();
            intent = new Intent(Intent.ACTION_VIEW);
            // The authority must match the FileProvider declared in the manifest, and the file
            // must lie under one of its configured paths, or getUriForFile throws
            // IllegalArgumentException.
            intent.setDataAndType(FileProvider.getUriForFile(mContext, "com.dravevik.citizen.fileprovider", file),
                    FileUtils.getMimeType(path));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // NO_HISTORY keeps the viewer out of the back stack once the user leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        } else {
            intent = new Intent(mContext, ApplicationStatusActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        PendingIntent pIntent;
        // FLAG_IMMUTABLE is used from M on; for apps targeting Android 12 and later the system
        // refuses a PendingIntent that declares no mutability flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pIntent = PendingIntent.getActivity(mContext, 0, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pIntent = PendingIntent.getActivity(mContext, 0, intent,
                    PendingIntent.FLAG_ONE_SHOT);
        }
        Bitmap icon = BitmapFactory.decodeResource(mContext.getResources(),
                R.mipmap.ic_voter);
        Uri soundUri = Uri.parse("android.resource://" + mContext.getPackageName() + "/2131755033");
        // Vibration pattern in milliseconds, alternating wait and vibrate: wait 500, vibrate 500,
        // wait 500, and so on.
        long[] pattern = {500, 500, 500, 500, 500};
        Notification.Builder n;
        // Casting the current millisecond time to int keeps its low 32 bits, so each call gets a
        // different id, and earlier download notifications stay instead of being replaced.
        int NOTIFICATION_ID = (int) System.currentTimeMillis();
        // From Oreo on, the channel's settings govern importance, sound and vibration; the
        // builder's sound, vibration and light values only take effect on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            n = new Notification.Builder(mContext, "cVigil_channel")
                    .setContentTitle("" + fileName)
                    .setContentText("" + message).setSmallIcon(R.mipmap.ic_voter).setBadgeIconType(Notification.BADGE_ICON_SMALL)
                    .setLargeIcon(icon).setAutoCancel(true).setVibrate(pattern)
                    .setSound(soundUri).setLights(Color.BLUE, 1, 1)
                    .setContentIntent(pIntent);
            n.setStyle(new Notification.BigTextStyle().bigText(message));
            n.setChannelId("cVigil_channel");
            // Creating a channel whose id already exists does not reset the user's settings for
            // it, so this runs on every notification without changing how the user configured the
            // channel.
            nm.createNotificationChannel(new NotificationChannel("cVigil_channel", mContext.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        } else {
            n = new Notification.Builder(mContext)
                    .setContentTitle("" + fileName)
                    .setContentText("" + message).setSmallIcon(R.mipmap.ic_voter)
                    .setLargeIcon(icon).setAutoCancel(true).setVibrate(pattern)
                    .setSound(soundUri).setLights(Color.BLUE, 1, 1)
                    .setContentIntent(pIntent);
            n.setStyle(new Notification.BigTextStyle().bigText(message));
        }
        nm.notify(NOTIFICATION_ID, n.build());
        Log.e("BEFORE", "KK");
        // The toast is posted to the main looper, so it shows even when the caller is on a worker
        // thread, and it uses the application context, so it does not depend on the caller's
        // activity.
        Handler handler = new Handler(Looper.getMainLooper());
        if (file != null) {
            // The lambda needs an effectively final copy of path.
            final String tempPath = path;
            handler.post(() -> Toast.makeText(AppController.getAppContext(), "File stored in " + tempPath,
                    Toast.LENGTH_LONG).show());
        }
    }

    /**
     * Update prompt that cannot be cancelled and has one positive button; a click runs run2 when
     * it is given, and the AlertDialog then closes itself. The dialog is returned so the caller
     * can dismiss it later.
     */
    public static Dialog showUpdateDialog(Context mContext, String msg, String positiveButton, Task2 run2) {
        AlertDialog alertDialog = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme).create();
        // Requested before show, because window features cannot change once the dialog's content
        // has been set.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setMessage(msg);
        alertDialog.setTitle(mContext.getString(R.string.update_available));
        alertDialog.setCancelable(false);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveButton, (dialog, which) -> {
            if (null != run2) run2.execute();
        });
        alertDialog.show();
        return alertDialog;
    }

    /**
     * Result card after a complaint submission: green header and button on success, red on
     * failure. A success card cannot be cancelled, so its button, which dismisses the card and
     * finishes the activity, is the way out; a failure card can also be cancelled with Back, which
     * leaves the activity open.
     */
    public static void showComplaintResultDialog(Context mContext, boolean isSuccess, Drawable imgRes, String headerText, String message, String cta) {
        if (null == mContext) {
            return;
        }
        if (mContext != null && ((BaseActivity) mContext).isFinishing()) {
            return;
        }
        final Dialog d = new Dialog(mContext, R.style.customDialog);
        d.setContentView(R.layout.dialog_complaint_result);
        Window window = d.getWindow();
        // setLayout after setContentView widens the dialog window to the screen width; the default
        // window would only wrap its content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        if (isSuccess) d.setCancelable(false);
        else d.setCancelable(true);
        d.setTitle(null);
        LinearLayout llHeader = d.findViewById(R.id.ll_header);
        ImageView imgIcon = d.findViewById(R.id.iv_face);
        TextView txtHeader = d.findViewById(R.id.tv_header);
        TextView txtMsg = d.findViewById(R.id.tv_message);
        TextView txtButton = d.findViewById(R.id.tv_button);
        if (isSuccess) {
            llHeader.setBackgroundColor(mContext.getResources().getColor(R.color.dialog_green));
            txtButton.setBackgroundResource(R.drawable.round_green);
        } else {
            llHeader.setBackgroundColor(mContext.getResources().getColor(R.color.dialog_red));
            txtButton.setBackgroundResource(R.drawable.round_red);
        }
        imgIcon.setImageDrawable(imgRes);
        txtHeader.setText(headerText);
        txtMsg.setText(message);
        txtButton.setText(cta);
        txtButton.setOnClickListener(v -> {
            d.dismiss();
            ((BaseActivity) mContext).finish();
        });
        d.show();
    }

    /**
     * Dialog that cannot be cancelled; its OK opens the system Settings screen. Unlike
     * showMobileDataDialog, it leaves the calling activity running and has no finishing check.
     */
    public static void showNetworkErrorDialog(final Context mContext) {
        AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.setTitle("Network Error");
        alertDialog.setMessage("Would you like to turn on data!");
        alertDialog.setCancelable(false);
        alertDialog.setIcon(R.drawable.fail);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                        mContext.startActivity(intent);
                        dialog.dismiss();
                    }
                });
        alertDialog.show();
    }

    /**
     * Skipped for a null or finishing BaseActivity. OK opens Settings and then finishes the
     * activity, so the current screen is gone when the user comes back from Settings.
     */
    public static void showMobileDataDialog(Context mContext) {
        if (null == mContext) {
            return;
        }
        if (mContext != null && ((BaseActivity) mContext).isFinishing()) {
            return;
        }
        AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.setTitle("Network Error");
        alertDialog.setMessage("Would you like to turn on data!");
        alertDialog.setCancelable(false);
        alertDialog.setIcon(R.drawable.fail);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                (dialog, which) -> {
                    Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                    mContext.startActivity(intent);
                    dialog.dismiss();
                    ((BaseActivity) mContext).finish();
                });
        alertDialog.show();
    }

    /**
     * Html.fromHtml(String) is deprecated from N on; FROM_HTML_MODE_LEGACY keeps the block spacing
     * of the old call.
     */
    public static Spanned parseHtml(String string) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(string);
        }
    }

    /**
     * Reformats "yyyy-MM-dd'T'HH:mm:ss" text as dd-MM-yyyy. Parse and format both use the device's
     * default time zone, so no time-zone shift happens. Unreadable input gives "".
     */
    public static String formatIsoDate(String dateStr) {
        SimpleDateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat outputFormatter = new SimpleDateFormat("dd-MM-yyyy");
        String parsedDate = "";
        try {
            Date date = inputFormatter.parse(dateStr);
            parsedDate = outputFormatter.format(date);
            parsedDate = parsedDate.replace(".", "");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return parsedDate;
    }

    /**
     * Today's date as dd/MM/yyyy, in the device's time zone.
     */
    public static String getCurrentDate() {
        final Calendar c = Calendar.getInstance();
        SimpleDateFormat mdformat = new SimpleDateFormat("dd/MM/yyyy");
        String dateText = mdformat.format(c.getTime());
        return dateText;
    }

    /**
     * Current date and time as dd-MMM-yyyy 'at' HH:mm:ss; MMM follows the default locale, so the
     * month abbreviation is in the device's language.
     */
    public static String getCurrentDateTime() {
        Date c = new Date();
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy 'at' HH:mm:ss");
        String dateText = df.format(c);
        return dateText;
    }

    /**
     * Milliseconds from a UTC "yyyy-MM-dd'T'HH:mm:ss'Z'" time to now, negative for a future time;
     * e.g. a time 90 seconds ago gives about 90000. Null input, or text without the literal Z,
     * fails parsing and returns 0, the same as a time equal to now.
     */
    public static long getTimeElapsed(String json_date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        // The trailing Z is matched only as a literal, so the zone has to be set here for the text
        // to be read as UTC rather than as device time.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date startDate;
        try {
            startDate = sdf.parse(json_date);
            Date endDate = Calendar.getInstance().getTime();
            long difference = endDate.getTime() - startDate.getTime();
            System.out.println("Date  : " + difference);
            return difference;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Election data JSON from ElectionPrefs. When that value is empty or the empty object "{}",
     * the copy stored under election_data_firebase is returned instead, and that copy may itself
     * be empty.
     */
    public static String getElectionData(Context mContext) {
        String electionData = ElectionPrefs.getElectionDataApi3(mContext);
        if (TextUtils.isEmpty(electionData) || "{}".equals(electionData))
            electionData = PrefsHelper.getString(mContext, "election_data_firebase");
        return electionData;
    }

    /**
     * Returns null when the bytes are not a decodable image; a null array throws.
     */
    public static Bitmap decodeBitmapBytes(byte[] imageBytes) {
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
    }

    /**
     * Rotates bm to match the EXIF orientation stored in the file at photoPath. Returns bm
     * unchanged for normal, undefined or mirrored orientations, and null when the EXIF data cannot
     * be read.
     */
    public static Bitmap correctOrientation(String photoPath, Bitmap bm) {
        Bitmap bmRotated = null;
        try {
            ExifInterface ei;
            ei = new ExifInterface(photoPath);
            int orientation = ei.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

            // Each rotating branch builds a new bitmap through rotateBitmap; bm itself is left as
            // it was.
            switch (orientation) {

                case ExifInterface.ORIENTATION_ROTATE_90:
                    bmRotated = rotateBitmap(bm, 90);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    bmRotated = rotateBitmap(bm, 180);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    bmRotated = rotateBitmap(bm, 270);
                    break;

                case ExifInterface.ORIENTATION_NORMAL:
                default:
                    return bm;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmRotated;
    }

    /**
     * Resolves a content uri to a file path through the MediaStore DATA column of the first row;
     * when the resolver returns no cursor, the uri's own path is used. The cursor is closed in
     * finally even if reading it fails.
     */
    public static String getRealPathFromUri(Uri src, Context context) {
        String bm = null;
        Cursor cursor = context.getContentResolver().query(src, null, null, null, null);
        if (cursor == null) {
            bm = src.getPath();
        } else {
            try {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                bm = cursor.getString(idx);
            } finally {
                cursor.close();
            }
        }

        return bm;
    }

    /**
     * Scales the bitmap so its longer side equals width and keeps the aspect ratio. E.g. 4000x3000
     * with width 1000: the ratio 1.33 is above 1, giving 1000x750; 3000x4000 has ratio 0.75,
     * giving 750x1000. A square image, with ratio exactly 1, takes the second branch and becomes
     * width x width; int casts round down.
     */
    public static Bitmap scaleBitmap(Bitmap bm, int width) {
        float aspectRatio = bm.getWidth() /
                (float) bm.getHeight();
        int height = aspectRatio > 1 ? (int) (
                width / aspectRatio) : width;
        int width2 = aspectRatio > 1 ? width : (int) (
                width * aspectRatio);
        return Bitmap.createScaledBitmap(bm,
                width2, height, true);
    }

    /**
     * display.getSize gives the app's display area in pixels, which can leave out system
     * decorations, for the orientation at the first call; later calls return the cached value,
     * even after a rotation.
     */
    public static int getScreenHeight(Context context) {
        if (screenHeight == 0) {
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            screenHeight = size.y;
        }
        return screenHeight;
    }

    /**
     * Same caching as getScreenHeight, for the width.
     */
    public static int getScreenWidth(Context context) {
        if (screenWidth == 0) {
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            screenWidth = size.x;
        }
        return screenWidth;
    }

    /**
     * Reads a UTC ISO time with a literal Z and shows it as dd MMM yy hh:mm:ss a, in the device's
     * time zone and locale. Unreadable input gives "".
     */
    public static String formatIsoDateTime(String dateStr) {
        SimpleDateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        inputFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat outputFormatter = new SimpleDateFormat("dd MMM yy hh:mm:ss a");
        String parsedDate = "";
        try {
            Date date = inputFormatter.parse(dateStr);
            parsedDate = outputFormatter.format(date);
            // Dots are stripped from the formatted text, so a locale whose month abbreviation or
            // AM/PM marker contains periods shows it without them.
            parsedDate = parsedDate.replace(".", "");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return parsedDate;
    }

    /**
     * Hides the soft keyboard for the activity's focused view; with nothing focused it does
     * nothing. The context must be an Activity.
     */
    public static void hideKeyboard(Context mContext) {
        if (((Activity) mContext).getCurrentFocus() != null)
            ((InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(((Activity) mContext).getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Reads the stored "is_guest" flag; checkUserSession resets it to false when it ends a
     * session.
     */
    public static boolean isGuestUser(Context mContext) {
        return PrefsHelper.getBoolean(mContext, "is_guest");
    }

    /**
     * True whenever the system reports an active network; the method does not check whether that
     * network is connected or reaches the internet.
     */
    public static boolean isNetworkAvailable(Context mContext) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    /**
     * The toast uses the application context, so it can still show after the caller's activity is
     * gone; its text is read from the caller's resources.
     */
    private static void showDownloadingToast(Context context) {
        Toast.makeText(AppController.getAppContext(),
                context.getResources().getString(R.string.file_downloading_message), Toast.LENGTH_SHORT).show();
    }

    /**
     * Posts the downloaded message together with the saved file, so a tap on the notification
     * opens the image.
     */
    private static void notifyPhotoSaved(Context context, File imageFile, String fileName) {
        showDownloadNotification(context,
                context.getResources().getString(R.string.notification_catalog_downloaded), imageFile, fileName);
    }

    /**
     * Saves a JPEG (quality 80) named fileName into DCIM/Camera on shared storage and asks the
     * media scanner to index it. It then shows a confirmation dialog and posts a download
     * notification. Any failure, such as missing storage permission or a full disk, is only
     * logged, and the dialog and notification are skipped; the downloading toast has already been
     * queued by then.
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap, String fileName) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> showDownloadingToast(context));
        try {
            //DIRECTORY_DCIM is an absolute and top-level directory
            File directory = new File(
                    Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DCIM), "Camera");
            // mkdir creates only the last level, so DCIM itself has to exist already.
            if (!directory.exists() || !directory.isDirectory()) {
                directory.mkdir();
            }
            File imageFile = new File(directory.getPath(), fileName);
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
            outputStream.flush();
            outputStream.close();

            // The scan broadcast adds the new file to MediaStore, so gallery apps list it.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(imageFile);
            mediaScanIntent.setData(contentUri);
            context.sendBroadcast(mediaScanIntent);
            // The dialog is shown directly rather than posted, so this method has to run on the UI
            // thread with an activity context.
            showSingleButtonDialog(context, "Digital Photo Voter Slip",
                    "Your photo voter slip has been successfully downloaded and saved in your gallery. You can carry the print out and present it at the polling station."
                    , "OK", "SKIP");
            handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                notifyPhotoSaved(context, imageFile, fileName);
            });
        } catch (Exception e) {
            Log.d("Downloader", e.getMessage());
        }
    }

    private static void notifyVoterSlipSaved(Context context, File imageFile, String fileName) {
        showDownloadNotification(context,
                context.getResources().getString(R.string.notification_catalog_downloaded), imageFile, fileName);
    }

    /**
     * Same steps as saveImageToGallery, but into VOTER_SLIP under the app's external Pictures
     * directory, and without the downloading toast first.
     */
    public static void saveVoterSlipToStorage(Context context, Bitmap bitmap, String fileName) {
        try {
            File directory = new File(
                    context.getExternalFilesDir(
                            Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/VOTER_SLIP");
            if (!directory.exists() || !directory.isDirectory()) {
                directory.mkdir();
            }
            File imageFile = new File(directory.getPath(), fileName);
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
            outputStream.flush();
            outputStream.close();

            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(imageFile);
            mediaScanIntent.setData(contentUri);
            context.sendBroadcast(mediaScanIntent);
            showSingleButtonDialog(context, "Digital Photo Voter Slip",
                    "Your photo voter slip has been successfully saved in the /Android/data/com.dravevik.citizen/ directory. You can carry the print out and present it at the polling station."
                    , "OK", "SKIP");
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                notifyVoterSlipSaved(context, imageFile, fileName);
            });
        } catch (Exception e) {
            Log.d("Downloader", e.getMessage());
        }
    }

    /**
     * Stacks bottom, if given, under top at top's width and overlays the watermark at alpha 70 of
     * 255, turned 30 degrees counter-clockwise about the canvas centre. E.g. top 1000x600, bottom
     * 1000x400 and watermark 200x100: the canvas is 1000x1000, and the watermark is moved to
     * 400,450, so its centre sits at 500,500, then turned about that point.
     */
    public static Bitmap createWatermarkedBitmap(Bitmap top, Bitmap bottom, Bitmap watermark, int xOffset, int yOffset) {
        final int width = top.getWidth();
        // The width comes from top alone; a wider bottom is cut off at the right edge.
        final int height = bottom != null ? top.getHeight() + bottom.getHeight() : top.getHeight();
        final Bitmap modifiedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(modifiedBitmap);
        final Paint paint = new Paint();
        paint.setAlpha(70);
        Matrix matrix2 = new Matrix();
        // Integer division: with an odd size the centre is rounded down to a whole pixel.
        matrix2.setTranslate((width / 2) - (watermark.getWidth() / 2),
                (height / 2) - (watermark.getHeight() / 2));
        matrix2.postRotate(-30, width / 2, height / 2);
        // Drawing order matters: top and bottom come first, so the translucent watermark lies over
        // both.
        canvas.drawBitmap(top, 0, 0f, null);
        if (bottom != null) {
            canvas.drawBitmap(bottom, 0, top.getHeight(), null);
        }
        canvas.drawBitmap(watermark, matrix2, paint);
        return modifiedBitmap;
    }

    /**
     * Chooser share of a fixed recommendation text plus the store link; any exception is
     * swallowed.
     */
    public static void shareAppRecommendation(Context mContext) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "" + mContext.getString(R.string.app_name));
            String shareBody = "\n" + "Let me recommend you Election Commission of India " + mContext.getString(R.string.app_name) + "\n\n";
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody + "https://play.google.com/store/apps/details?id=com.dravevik.citizen\n\n");
            mContext.startActivity(Intent.createChooser(shareIntent, "choose one"));
        } catch (Exception e) {
        }
    }

    /**
     * Sends the text, or a JPEG when uri is set, straight to the package set with setPackage, with
     * no chooser. If that app is not installed, startActivity throws ActivityNotFoundException and
     * a toast reports it.
     */
    public static void shareToFacebook(Context mContext, String body, Uri uri) {
        Intent sendIntent = new Intent("android.intent.action.SEND");
        sendIntent.setType("text/plain");
        sendIntent.setPackage("com.facebook.katana");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "" + mContext.getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, body + " https://play.google.com/store/apps/details?id=com.dravevik.citizen\n\n");
        if (uri != null) {
            sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
            sendIntent.setType("image/jpeg");
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            mContext.startActivity(sendIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(mContext, "Facebook App have not been installed.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Patterns.EMAIL_ADDRESS must match the whole string; a null target throws.
     */
    public static boolean isValidEmail(String target) {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Same as shareToFacebook for its own package, except that an attached uri is sent as
     * application/pdf.
     */
    public static void shareToGmail(Context mContext, String body, Uri uri) {
        Intent sendIntent = new Intent("android.intent.action.SEND");
        sendIntent.setType("text/plain");
        sendIntent.setPackage("com.google.android.gm");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "" + mContext.getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, body + " https://play.google.com/store/apps/details?id=com.dravevik.citizen\n\n");
        if (uri != null) {
            sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
            sendIntent.setType("application/pdf");
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            mContext.startActivity(sendIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(mContext, "GMail App have not been installed.", Toast.LENGTH_LONG).show();
        }
    }

    public static void shareToInstagram(Context mContext, String body, Uri uri) {
        Intent sendIntent = new Intent("android.intent.action.SEND");
        sendIntent.setType("text/plain");
        sendIntent.setPackage("com.instagram.android");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "" + mContext.getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, body + " https://play.google.com/store/apps/details?id=com.dravevik.citizen\n\n");
        if (uri != null) {
            sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
            sendIntent.setType("image/*");
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            mContext.startActivity(sendIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(mContext, "Instagram have not been installed.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Patterns.PHONE is loose: digits with an optional leading +, spaces, dashes, dots and
     * bracketed groups. It checks shape only, not length or country.
     */
    public static boolean isValidPhone(String target) {
        return Patterns.PHONE.matcher(target).matches();
    }

    /**
     * Same as shareToGmail for its own package: an attachment is sent as application/pdf.
     */
    public static void shareToWhatsapp(Context mContext, String body, Uri uri) {
        Intent sendIntent = new Intent("android.intent.action.SEND");
        sendIntent.setType("text/plain");
        sendIntent.setPackage("com.whatsapp");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "" + mContext.getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, body + " https://play.google.com/store/apps/details?id=com.dravevik.citizen\n\n");
        if (uri != null) {
            sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
            sendIntent.setType("application/pdf");
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            mContext.startActivity(sendIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(mContext, "Whatsapp have not been installed.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * One letter, then seven digits, with optional whitespace allowed after the third character,
     * e.g. "A1234567" or "A12 34567". The pattern is compiled again on every call.
     */
    public static boolean isValidEpicNumber(String target) {
        Pattern p = Pattern.compile("^[a-zA-Z][0-9]\\d\\s?\\d{4}[0-9]$");
        return p.matcher(target).matches();
    }

    /**
     * Unlike the other direct shares, it lists every activity that handles the send intent and
     * takes the first whose package name starts with the wanted prefix, setting an explicit
     * component. With no match it toasts and starts nothing.
     */
    public static void shareToTwitter(Context mContext, String body, Uri uri) {
        Intent tweetIntent = new Intent(Intent.ACTION_SEND);
        tweetIntent.setType("text/plain");
        tweetIntent.putExtra(Intent.EXTRA_SUBJECT, "" + mContext.getString(R.string.app_name));
        tweetIntent.putExtra(Intent.EXTRA_TEXT, body + " https://play.google.com/store/apps/details?id=com.dravevik.citizen\n\n");
        if (uri != null) {
            tweetIntent.putExtra(Intent.EXTRA_STREAM, uri);
            tweetIntent.setType("image/jpeg");
            tweetIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        PackageManager packManager = mContext.getPackageManager();
        // MATCH_DEFAULT_ONLY keeps only activities that declare the DEFAULT category, the ones
        // startActivity could launch.
        List<ResolveInfo> resolvedInfoList = packManager.queryIntentActivities(tweetIntent, PackageManager.MATCH_DEFAULT_ONLY);

        boolean resolved = false;
        for (ResolveInfo resolveInfo : resolvedInfoList) {
            if (resolveInfo.activityInfo.packageName.startsWith("com.twitter.android")) {
                tweetIntent.setClassName(
                        resolveInfo.activityInfo.packageName,
                        resolveInfo.activityInfo.name);
                resolved = true;
                break;
            }
        }
        if (resolved) {
            mContext.startActivity(tweetIntent);
        } else {
            Toast.makeText(mContext, "Twitter app isn't found", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * SHA-512 of the trimmed password followed by the trimmed salt, UTF-8 encoded, returned as
     * lowercase hex through BigInteger. BigInteger drops leading zero digits, so a digest whose
     * first byte is below 0x10 gives fewer than 128 characters; sha512Padded keeps them, and the
     * two results differ for such digests.
     */
    public static String sha512Unpadded(String password, String salt) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("SHA-512");
        } catch (NoSuchAlgorithmException e2) {
        }
        String toEncrypt = password.trim() + salt.trim();
        byte[] digest = md.digest(toEncrypt.getBytes(Charset.forName("UTF-8")));
        // Signum 1 makes the bytes read as a positive number, so no minus sign appears.
        BigInteger bigInt = new BigInteger(1, digest);
        String hashtext = bigInt.toString(16);
        return hashtext.toString();
    }

    /**
     * Reads the whole file into memory. Files over 2048 KB by integer division are refused with a
     * toast, and the file name view is cleared and hidden: 2,098,176 bytes is 2049 KB and refused,
     * while 2,098,175 bytes is 2048 KB and read. A refused read and a failed read both return an
     * empty array.
     */
    public static byte[] readFileBytes(File f, TextView txtFileName) {
        int len;
        try (InputStream ios = new FileInputStream(f)) {
            long fileSize = f.length();
            if ((f.length() / 1024) > 2048) {
                Toast.makeText(AppController.getAppContext(), AppController.getAppContext().getString(R.string.file_size_check),
                        Toast.LENGTH_LONG).show();
                if (null != txtFileName) {
                    txtFileName.setText("");
                    txtFileName.setVisibility(View.GONE);
                }
                return new byte[0];
            }
            byte[] buffer = new byte[(int) fileSize];
            int offset = 0;
            // read may return fewer bytes than asked, so the loop keeps filling from offset until
            // the buffer is full or the stream ends.
            while (offset < buffer.length && (len = ios.read(buffer, offset,
                    buffer.length - offset)) >= 0) {
                offset += len;
            }
            // A file that shrank during reading leaves the buffer short; that raises an
            // IOException, caught below, so the method returns an empty array.
            if (offset < buffer.length) {
                throw new IOException("" + "Could not completely read file "
                        + f.getName());
            }
            ios.close();
            return buffer;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new byte[0];
    }

    /**
     * Same digest input as sha512Unpadded, but every byte becomes exactly two hex digits, so the
     * result is always 128 characters long.
     */
    public static String sha512Padded(String password, String salt) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("SHA-512");
        } catch (NoSuchAlgorithmException e) {
        }
        String toEncrypt = password.trim() + salt.trim();
        byte[] digest = md.digest(toEncrypt.getBytes(Charset.forName("UTF-8")));
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digest.length; i++) {
            // Adding 0x100 forces three hex digits and substring(1) drops the leading 1: byte 0x0a
            // gives "10a", then "0a"; byte 0xff (-1) masks to 255, gives "1ff", then "ff".
            sb.append(Integer.toString((digest[i] & 0xff) + 0x100, 16).substring(1));
        }
        return sb.toString();
    }

    /**
     * Clears the NGS login flag and mobile number, every EPIC, assembly, part and DigiVault field
     * in ElectionPrefs, and the token, then opens HomeActivity and finishes all other activities.
     * Any exception, e.g. from a context that is not a BaseActivity, stops it silently at that
     * point.
     */
    public static void clearSessionAndGoHome(Context mContext) {
        try {
            PrefsHelper.putBoolean(mContext, "is_ngs_user_login", false);
            PrefsHelper.putString(mContext, "ngs_user_mobile_number", "");
            ElectionPrefs.setEpicNumber(mContext, "");
            ElectionPrefs.setUserName(mContext, "");
            ElectionPrefs.setEvpStatus(mContext, 0);
            ElectionPrefs.setStateCode(mContext, "");
            ElectionPrefs.setAcNo(mContext, "");
            ElectionPrefs.setPartNum(mContext, "");
            ElectionPrefs.setMemAcNo(mContext, "");
            ElectionPrefs.setMemPartNum(mContext, "");
            ElectionPrefs.setMemStateCode(mContext, "");
            ElectionPrefs.setDigiVaultEpicNo(mContext, "");
            ElectionPrefs.setDigiVaultHindiName(mContext, "");
            ElectionPrefs.setDigiVaultEnglishName(mContext, "");
            ElectionPrefs.setDigiVaultAge(mContext, "");
            ElectionPrefs.setDigiVaultFatherHindiName(mContext, "");
            ElectionPrefs.setDigiVaultFatherEnglishName(mContext, "");
            ElectionPrefs.setDigiVaultIssuingAuthorityText(mContext, "");
            ElectionPrefs.setDigiVaultAddressWithPartNoText(mContext, "");
            ElectionPrefs.setDigiVaultSerialNo(mContext, "");
            ElectionPrefs.setDigiVaultDob(mContext, "");
            ElectionPrefs.setDigiVaultAddress(mContext, "");
            ElectionPrefs.setDigiVaultPhoto(mContext, "");
            ElectionPrefs.setDigiVaultLastSyncTime(mContext, "");
            // This is the same "token" key checkUserSession reads, so clearing it here also ends a
            // cVIGIL login at its next check.
            PrefsHelper.putString(mContext, "token", "");
            ((BaseActivity) mContext).gotoActivityWithAllFinish(HomeActivity.class, null);
        } catch (Exception ex) {
        }
    }

    /**
     * RSA-encrypts data with the public key of the X.509 certificate in the lv.cer asset and
     * returns the result Base64 encoded with line breaks, or null on any failure. PKCS#1 v1.5
     * padding takes 11 bytes, so a 2048-bit key takes at most 245 bytes of data, and longer input
     * gives null. The padding is random, so the same input encrypts differently each time.
     */
    public static String encryptWithCertificate(String data, Context mContext) {
        String encodedString = null;
        try {
            AssetManager assetManager = mContext.getApplicationContext().getResources().getAssets();
            X509Certificate cert;
            try (InputStream inStream = assetManager.open("lv.cer")) {
                CertificateFactory cf = CertificateFactory.getInstance("X509");
                cert = (X509Certificate) cf.generateCertificate(inStream);
            }
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, cert.getPublicKey());
            // getBytes() uses the platform default charset, which is UTF-8 on Android.
            byte[] encryptedData = cipher.doFinal(data.getBytes());
            encodedString = Base64.encodeToString(encryptedData, Base64.DEFAULT);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return encodedString;
    }

    /**
     * The market: scheme is tried first, so an installed store app opens the listing; if no app
     * handles it, the https listing is opened instead.
     */
    public static void openAppInStore(Context context, String pkt) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkt)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkt)));
        }
    }

    /**
     * Custom dialog with two buttons that cannot be cancelled. Yes opens ElectoralSearchActivity
     * with evpnotlogin set and finishes the current screen; No returns to HomeActivity and
     * finishes every activity. The context must be a BaseActivity.
     */
    public static void showTwoButtonDialog(final Context context, String title, String message, String yesBtnText, String noBtnText) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.tvTitle)).setText(title);
        ((TextView) dialog.findViewById(R.id.tvMessage)).setText(message);
        ((TextView) dialog.findViewById(R.id.tvYes)).setText(yesBtnText);
        ((TextView) dialog.findViewById(R.id.tvNo)).setText(noBtnText);
        ((TextView) dialog.findViewById(R.id.tvYes)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Bundle extras = new Bundle();
                extras.putString("evpnotlogin", "EVPNOTLOGIN");
                ((BaseActivity) context).gotoActivityWithFinish(ElectoralSearchActivity.class, extras);
            }
        });
        ((TextView) dialog.findViewById(R.id.tvNo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ((BaseActivity) context).gotoActivityWithAllFinish(HomeActivity.class, null);
            }
        });
        dialog.show();
    }

    /**
     * ACTION_CALL places the call directly, with no dialer screen. Without CALL_PHONE permission
     * it returns silently, so callers must obtain the permission first. mobno is trimmed, and a
     * null mobno throws.
     */
    public static void callNumber(Context context, String mobno) {
        String number = "tel:" + mobno.trim();
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse(number));
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        context.startActivity(callIntent);
    }

    /**
     * Single-button dialog that cannot be cancelled; its OK only closes it.
     */
    public static void showSingleButtonDialog(final Context context, String title, String message, String yesBtnText, String noBtnText) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.custom_dialog_singalbtn);
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.tvTitle)).setText(title);
        ((TextView) dialog.findViewById(R.id.tvMessage)).setText(message);
        ((TextView) dialog.findViewById(R.id.tvOK)).setText(yesBtnText);
        ((TextView) dialog.findViewById(R.id.tvOK)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Opens url in a Custom Tab coloured with the app's primary colours. The launch is a view
     * intent with extras, so a browser without Custom Tabs support still opens the page.
     */
    public static void openCustomTab(Context context, String url) {
        Uri uri = Uri.parse(url);
        androidx.browser.customtabs.CustomTabsIntent.Builder intentBuilder = new androidx.browser.customtabs.CustomTabsIntent.Builder();
        intentBuilder.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary));
        intentBuilder.setSecondaryToolbarColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        androidx.browser.customtabs.CustomTabsIntent customTabsIntent = intentBuilder.build();
        customTabsIntent.launchUrl(context, uri);
    }

    /**
     * Like showSingleButtonDialog, but OK also opens NvspLogin and finishes every activity; the
     * context must be a BaseActivity.
     */
    public static void showSingleButtonLoginDialog(final Context context, String title, String message, String yesBtnText, String noBtnText) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.custom_dialog_singalbtn);
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.tvTitle)).setText(title);
        ((TextView) dialog.findViewById(R.id.tvMessage)).setText(message);
        ((TextView) dialog.findViewById(R.id.tvOK)).setText(yesBtnText);
        ((TextView) dialog.findViewById(R.id.tvOK)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ((BaseActivity) context).gotoActivityWithAllFinish(NvspLogin.class, null);
            }
        });
        dialog.show();
    }

    /**
     * Returns a new bitmap rotated by angle degrees, clockwise for positive values. At 90 or 270
     * the width and height swap, e.g. 4000x3000 becomes 3000x4000; filtering smooths the result.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Uppercases only the first character, using the default locale; the rest stays as given, e.g.
     * "voter LIST" becomes "Voter LIST". Null and empty text are returned unchanged.
     */
    public static String capitalize(String line) {
        if (line != null && !line.isEmpty())
            return line.substring(0, 1).toUpperCase() + line.substring(1);
        else
            return line;
    }

    /**
     * uri goes after q=loc: without encoding, so it must already be valid URI text, such as
     * "lat,lng"; the title follows in brackets. startActivity throws if no app can view the link.
     */
    public static void openLocationInMap(Context context, String uri, String title) {
        String urlAddress = "http://maps.google.com/maps?q=loc:" + uri + " (" + title + ")";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlAddress));
        context.startActivity(intent);
    }

    /**
     * Callback with no arguments, run by showUpdateDialog when its button is pressed.
     */
    public interface Task2 {
        void execute();
    }

    /** Passport number as the overseas forms take it: one letter and seven digits, e.g. "K1234567". */
    public static boolean isValidPassportNumber(String target) {
        // Safe with null; String.matches needs the whole text to match, so extra characters or
        // spaces fail.
        return target != null && target.matches("[A-Za-z][0-9]{7}");
    }

    /** True for the image files the proof pickers accept (jpg, jpeg, png), judged by extension. */
    public static boolean isSupportedFormat(String path) {
        if (path == null) {
            return false;
        }
        // Lowercasing with Locale.ENGLISH keeps locale rules, such as the Turkish dotless i, from
        // altering the extension.
        String lower = path.toLowerCase(Locale.ENGLISH);
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png");
    }

    /**
     * Shown when the applicant marks "not an Indian citizen" on Form 6: only citizens of India
     * can enrol, so the dialog explains that and leaves the form open for the choice to change.
     */
    public static void showNotIndianDialog(Context context) {
        // Unlike the older helpers, any Activity is accepted, and a context that is not an
        // Activity skips the finishing check.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.confirmation_opt)
                .setMessage("Only citizens of India can apply for enrolment in the electoral roll.")
                .setCancelable(true)
                .setPositiveButton(R.string.ok_opt, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Milliseconds of a date written "yyyy-MM-dd" (an optional " HH:mm[:ss]" time is read too), in
     * the device's time zone. Null, empty or unreadable text gives 0, i.e. "not reached yet".
     */
    public static long toTimeMillis(String date) {
        if (date == null || date.trim().isEmpty()) {
            return 0;
        }
        // Longest pattern first: parse reads only as much text as its pattern needs, so
        // "yyyy-MM-dd" alone would accept text with a time and drop the time. Text with hours and
        // minutes but no seconds fails the first pattern and is read by the second.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
                // Non-lenient parsing rejects out-of-range fields, such as month 13, instead of
                // rolling them into the next year.
                format.setLenient(false);
                return format.parse(date.trim()).getTime();
            } catch (Exception ignored) {
            }
        }
        return 0;
    }

    /** Date of the poll whose live queue is shown: the queue figures are those of today. */
    public static String getPollDate() {
        // Today's date in getCurrentDate's dd/MM/yyyy form.
        return getCurrentDate();
    }

    /**
     * showConfirmDialog(Context, String) with the caller's title and button texts: the positive
     * button finishes the activity, the negative one closes the dialog.
     */
    public static void showConfirmDialog(final Context context, String title, String message, String yes, String no) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        // The previously tracked dialog is dismissed and errors are ignored; the field is
        // overwritten right below, so no finally is needed.
        if (currentDialog != null) {
            try {
                currentDialog.dismiss();
            } catch (Exception e) {
            }
        }
        // Yes finishes any Activity, not only a BaseActivity; the button texts come from the
        // caller.
        currentDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(yes, (dialog, which) -> ((Activity) context).finish())
                .setNegativeButton(no, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** The name the cVIGIL screens use for {@link #isNetworkAvailable(Context)}. */
    public static boolean isNetworkConnected(Context mContext) {
        return isNetworkAvailable(mContext);
    }

    /** The name the cVIGIL and result screens use for {@link #showNetworkErrorDialog(Context)}. */
    public static void showNoNetworkMessage(Context mContext) {
        showNetworkErrorDialog(mContext);
    }

    /**
     * Complaint times are "yyyy-MM-dd HH:mm:ss" (SubmitComplaintActivity's complaintTime, the
     * server's complaint_upload_time). The status list sorts on this, so an unreadable time gives
     * the epoch and sorts last instead of failing the sort.
     */
    public static Date parseDate(String dateStr) {
        try {
            // A new formatter is built on each call; null input also throws, is caught, and gives
            // the epoch.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(dateStr);
        } catch (Exception e) {
            return new Date(0);
        }
    }

    /** The date part of a complaint time (see {@link #parseDate}) as dd MMM yyyy, or "" if unreadable. */
    public static String formatDate(String dateStr) {
        return formatComplaintTime(dateStr, "dd MMM yyyy");
    }

    /** The time part of a complaint time (see {@link #parseDate}) as hh:mm a, or "" if unreadable. */
    public static String formatTime(String dateStr) {
        return formatComplaintTime(dateStr, "hh:mm a");
    }

    /**
     * Shared by formatDate and formatTime: parses the complaint time, then formats it with the
     * given pattern in English, so month names and AM/PM markers are English.
     */
    private static String formatComplaintTime(String dateStr, String pattern) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(dateStr);
            return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Like {@link #createImageFile}: an app-private file that AudioRecordingActivity records into
     * (MPEG-4/AAC, hence .m4a); shared through the app's FileProvider.
     */
    public static File createAudioFile(Activity mContext) throws IOException {
        String fileName = "ECI_" + timestampFormat.format(new Date()) + "_";
        // createTempFile adds random digits after the prefix, so names stay distinct within the
        // same second.
        return File.createTempFile(fileName, ".m4a", mContext.getFilesDir());
    }

    /** Like {@link #createImageFile}: the app-private file the camera app records a video into. */
    public static File createVideoFile(Activity mContext) throws IOException {
        String fileName = "ECI_" + timestampFormat.format(new Date()) + "_";
        return File.createTempFile(fileName, ".mp4", mContext.getFilesDir());
    }

    /** The install's id that AppController stores under "is_device_id" (its random fallback until then). */
    public static String getDeviceId(Context mContext) {
        String deviceId = PrefsHelper.getString(mContext, "is_device_id");
        // An empty or missing stored id falls back to AppController.deviceId.
        return TextUtils.isEmpty(deviceId) ? AppController.deviceId : deviceId;
    }

    /** The EXIF DateTime tag ("yyyy:MM:dd HH:mm:ss", device-local time), or null if unreadable. */
    public static Date parseExifDate(String exifDate) {
        try {
            // Read in the device time zone; text after the seconds is ignored by parse.
            return new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.ENGLISH).parse(exifDate);
        } catch (Exception e) {
            return null;
        }
    }

    /** MediaMetadataRetriever's METADATA_KEY_DATE ("yyyyMMdd'T'HHmmss.SSS'Z'", UTC), or null if unreadable. */
    public static Date parseVideoDate(String videoDate) {
        try {
            // The pattern ends before ".SSS'Z'": parse reads only the leading part and ignores the
            // rest, so milliseconds are dropped, and UTC is set because the Z itself is never
            // read.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.ENGLISH);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            return sdf.parse(videoDate);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A cVIGIL attachment must be a fresh capture of the camera app just launched, so its date tag
     * must lie within the last five minutes (a minute of clock skew ahead is allowed).
     */
    public static boolean isRecentCapture(Date captureDate) {
        if (captureDate == null) {
            return false;
        }
        long age = System.currentTimeMillis() - captureDate.getTime();
        // E.g. a capture 4 minutes old gives 240000 ms and is accepted; 6 minutes gives 360000 and
        // is rejected; a date 30 seconds ahead gives -30000 and is accepted.
        return age <= 5 * 60 * 1000L && age >= -60 * 1000L;
    }

    /**
     * Reads the "complaint_time" cool-down preference, written by SubmitComplaintActivity as
     * "yyyy-MM-dd hh:mm:ss a" in the device's locale, as epoch milliseconds.
     */
    public static long parseTimeMillis(String time) throws ParseException {
        // Parsed with the default locale, so the AM/PM marker must be in the writer's language; hh
        // with a is a 12-hour clock. Any mismatch throws ParseException to the caller.
        return new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a").parse(time).getTime();
    }

    /**
     * A cVIGIL login lives in the bearer token OTPActivity stores. When it is gone the user is
     * logged out of cVIGIL and sent to its LoginActivity (on the UI thread: the upload task calls
     * this from the background). Returns whether the session is still usable.
     */
    public static boolean checkUserSession(final Activity activity) {
        // Only a user flagged is_login with an empty token is logged out; a user who is not logged
        // in, or one who has a token, passes.
        if (!PrefsHelper.getBoolean(activity, "is_login") || !TextUtils.isEmpty(PrefsHelper.getString(activity, "token"))) {
            return true;
        }
        // Both flags are cleared before navigating, so the next checkUserSession call passes
        // without redirecting again.
        PrefsHelper.putBoolean(activity, "is_login", false);
        PrefsHelper.putBoolean(activity, "is_guest", false);
        // Navigation is posted to the UI thread; the activity must be a BaseActivity.
        activity.runOnUiThread(() -> ((BaseActivity) activity).gotoActivityWithAllFinish(LoginActivity.class, null));
        return false;
    }

    /** The names the result screens use for {@link #showNetworkErrorDialog(Context)}. */
    public static void showNoInternetDialog(Context mContext) {
        showNetworkErrorDialog(mContext);
    }

    /**
     * Another name for the same network error dialog as showNoInternetDialog.
     */
    public static void showNoInternetMessage(Context mContext) {
        showNetworkErrorDialog(mContext);
    }
}
