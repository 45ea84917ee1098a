/*
 * Static helpers for screens: composing and capturing bitmaps, showing modal notice dialogs,
 * formatting times, percentages, dates and category labels, caching the screen size, checking for
 * an active network, and sending share text with an optional JPEG through ACTION_SEND. The share
 * text is built from string resources plus getCurrentTime(). A share goes to a fixed app package,
 * to an app found by package-name lookup, or through a chooser. The dialogs that finish the screen
 * cast the context to BaseActivity.
 */
package app.util;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AppUtils {
    /**
     * Zero means not yet measured; getScreenHeight and getScreenWidth fill these on first call and
     * keep them for the life of the process.
     */
    private static int cachedScreenHeight = 0;
    private static int cachedScreenWidth = 0;
    /**
     * SimpleDateFormat is not thread-safe, so using this shared public instance from several
     * threads needs outside locking; Locale.ENGLISH keeps the output independent of the device
     * language.
     */
    public static DateFormat timestampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH);

    /**
     * @param bitmap   Base image
     * @param bitmap2  Optional image drawn below the base image
     * @param bitmap3  Watermark, drawn tilted and translucent over the center
     * @param adw      Unused
     * @param adh      Unused
     * @return The combined bitmap
     */
    public static Bitmap combineWithWatermark(Bitmap bitmap, Bitmap bitmap2, Bitmap bitmap3, int adw, int adh) {
        int w = bitmap.getWidth();
        int h;

        if (bitmap2 != null) {
            // The canvas is tall enough for both images stacked vertically, but its width follows
            // the base image only, so a wider second image is cropped.
            h = bitmap.getHeight() + bitmap2.getHeight();
        } else {
            h = +bitmap.getHeight();
        }

        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        Paint alphaPaint = new Paint();
        // Alpha 70 out of 255 makes the watermark about 27 percent opaque.
        alphaPaint.setAlpha(70);

        Matrix matrix = new Matrix();
        // Translating by half the size difference centers the watermark, and rotating -30 degrees
        // about the canvas center then tilts it in place. Example: a 400x600 canvas and a 200x100
        // watermark translate by (100, 250) and then turn about (200, 300); integer division drops
        // any odd half pixel.
        matrix.setTranslate((w / 2) - (bitmap3.getWidth() / 2), (h / 2) - (bitmap3.getHeight() / 2));
        matrix.postRotate(-30, (w / 2), (h / 2));

        // The watermark is drawn last so that it lies over both images.
        canvas.drawBitmap(bitmap, 0f, 0f, null);
        if (bitmap2 != null) {
            canvas.drawBitmap(bitmap2, 0f, (float) bitmap.getHeight(), null);
        }
        canvas.drawBitmap(bitmap3, matrix, alphaPaint);
        return result;
    }

    public static Bitmap viewToBitmap(View view, int width, int height) {
        view.setMinimumWidth(width);
        view.setMinimumHeight(height);
        view.setFitsSystemWindows(true);
        view.setBackgroundColor(Color.WHITE);
        // The bitmap width comes from the view's current width, not from the width argument, so
        // the view must already be laid out with a non-zero width, since Bitmap.createBitmap
        // rejects zero sizes.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Laying the view out to the target height before drawing makes it render across the full
        // bitmap height.
        view.layout(0, 0, view.getWidth(), height);
        view.draw(canvas);
        return bitmap;
    }

    public static void showNetworkErrorDialog(final Context context) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle("Network Error");
        alertDialog.setMessage("Would you like to turn on data!");
        // Because the dialog is not cancelable, OK is the only way out. It opens the system
        // settings screen and then finishes the caller, which throws ClassCastException if the
        // context is not a BaseActivity.
        alertDialog.setCancelable(false);
        alertDialog.setIcon(R.mipmap.ic_launcher);
        alertDialog.setButton("OK", (dialog, which) -> {
            context.startActivity(new Intent("android.settings.SETTINGS"));
            dialog.dismiss();
            ((BaseActivity) context).finish();
        });
        alertDialog.show();
    }

    public static void showNoteDialog(Context context, String msg) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        TextView textView = new TextView(context);
        SpannableString spannableString = new SpannableString(msg);
        // Linkify turns web addresses in the message into spans, and the LinkMovementMethod set
        // below makes them tappable inside the dialog.
        Linkify.addLinks(spannableString, Linkify.WEB_URLS);
        textView.setText(spannableString);
        textView.setPadding(35, 15, 35, 0);
        textView.setTextColor(context.getResources().getColor(R.color.black));
        textView.setTextSize(16.0f);
        textView.setLineSpacing(1.3f, 1.3f);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        alertDialog.setTitle("Note");
        alertDialog.setView(textView);
        alertDialog.setCancelable(false);
        alertDialog.setIcon(R.mipmap.ic_launcher);
        alertDialog.setButton("OK", (dialog, which) -> dialog.dismiss());
        alertDialog.show();
    }

    /**
     * Works like showNoteDialog, except that OK also finishes the screen, so the context must be a
     * BaseActivity.
     */
    public static void showNoteDialogAndFinish(final Context context, String msg) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        TextView textView = new TextView(context);
        SpannableString spannableString = new SpannableString(msg);
        Linkify.addLinks(spannableString, Linkify.WEB_URLS);
        textView.setText(spannableString);
        textView.setPadding(20, 20, 35, 60);
        textView.setTextColor(context.getResources().getColor(R.color.black));
        textView.setTextSize(16.0f);
        textView.setLineSpacing(1.3f, 1.3f);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        alertDialog.setTitle("Note");
        alertDialog.setView(textView);
        alertDialog.setCancelable(false);
        alertDialog.setIcon(R.mipmap.ic_launcher);
        alertDialog.setButton("OK", (dialog, which) -> {
            dialog.dismiss();
            ((BaseActivity) context).finish();
        });
        alertDialog.show();
    }

    /**
     * @param filePath Path to read the image according to
     * @return Bitmap Converted Bitmaps
     */
    public static Bitmap decodeBitmap(String filePath) {
        BitmapFactory.Options options = getOptions();
        // decodeFile returns null when the file is missing or cannot be decoded, so callers must
        // handle a null bitmap.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        return bitmap;
    }

    @NonNull
    private static BitmapFactory.Options getOptions() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // ARGB_8888 keeps full alpha and colour at four bytes per pixel.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return options;
    }

    public static String getCurrentTime() {
        Date date = Calendar.getInstance().getTime();
        DateFormat dateFormat;
        // Uses the default locale and a 24-hour pattern, giving text such as 14:05 that the share
        // messages embed.
        dateFormat = new SimpleDateFormat("HH:mm");
        return dateFormat.format(date.getTime());
    }

    /**
     * Maps category codes "1" to "4" to a resource label in parentheses; any other code yields an
     * empty string, and a null category throws NullPointerException.
     */
    public static String getCategoryLabel(String category, Context context) {
        if (category.equals("1")) {
            return "(" + context.getResources().getString(R.string.pc_general) + ")";
        }
        if (category.equals("2")) {
            return "(" + context.getResources().getString(R.string.pc_bye) + ")";
        }
        if (category.equals("3")) {
            return "(" + context.getResources().getString(R.string.ac_general) + ")";
        }
        if (category.equals("4")) {
            return "(" + context.getResources().getString(R.string.ac_bye) + ")";
        }
        return "";
    }

    public static int getScreenHeight(Context context) {
        // The size is read once, and later display changes such as rotation are not seen because
        // the cached value is returned from then on.
        if (cachedScreenHeight == 0) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            cachedScreenHeight = size.y;
        }
        return cachedScreenHeight;
    }

    public static int getScreenWidth(Context context) {
        if (cachedScreenWidth == 0) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            cachedScreenWidth = size.x;
        }
        return cachedScreenWidth;
    }

    public static String formatPercentage(String percentage) {

        // Zero written as "0" or "0.00" shows as "--", but other zero forms such as "0.0" are
        // formatted normally. Other values must parse as a float or NumberFormatException is
        // thrown; "45.678" becomes "45.68 %". String.format uses the default locale, so the
        // decimal separator can be a comma.
        if (percentage == null || percentage.equals("") || percentage.equals("0") || percentage.equals("0.00")) {
            return "--";
        } else {
            return String.format("%.2f", Float.parseFloat(percentage)) + " %";
        }
    }

    public static boolean isNetworkAvailable(final Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        android.net.NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // True whenever an active network exists, without checking whether it is currently
        // connected.
        boolean isConnected = activeNetwork != null;

        return isConnected;
    }

    /**
     * Swaps the first and third dash-separated parts, so "a-b-c" becomes "c-b-a". Input with fewer
     * than three parts throws ArrayIndexOutOfBoundsException, and null yields an empty string.
     */
    public static String reverseDateOrder(String stringDate) {
        if (stringDate != null)
            return stringDate.split("-")[2] + "-" + stringDate.split("-")[1] + "-" + stringDate.split("-")[0];
        return "";
    }

    public static void shareToFacebook(Context context, String voterTurnout, Uri uri) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // Setting the package sends the intent straight to that one app; if it is not installed,
        // startActivity throws ActivityNotFoundException, which is caught below and shown as a
        // toast.
        shareIntent.setPackage("com.facebook.katana");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "" + context.getString(R.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.voter_turnout_at) + getCurrentTime() + context.getString(R.string.use_voterturnout_app_for_real_time) + "https://play.google.com/store/apps/details?id=com.dravevik.citizen" + "\n\n");
        // With an image, the type switches to image/jpeg and the receiving app gets temporary read
        // access to the URI.
        if (uri != null) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("image/jpeg");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            context.startActivity(shareIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, "Facebook App have not been installed.", Toast.LENGTH_LONG).show();
        }
    }

    public static void shareToGmail(Context context, String voterTurnout, Uri uri) {

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.setPackage("com.google.android.gm");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "" + context.getString(R.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.voter_turnout_at) + getCurrentTime() + context.getString(R.string.use_voterturnout_app_for_real_time) + "https://play.google.com/store/apps/details?id=com.dravevik.citizen" + "\n\n");

        if (uri != null) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("image/jpeg");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        try {
            context.startActivity(shareIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, "GMail App have not been installed.", Toast.LENGTH_LONG).show();
        }
    }

    public static void shareToWhatsapp(Context context, String voterTurnout, Uri newFile) {

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.setPackage("com.whatsapp");
        // newFile is required here, because it is dereferenced without a null check and always
        // attached as the stream.
        decodeBitmap(newFile.toString());

        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "" + context.getString(R.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.voter_turnout_at) + getCurrentTime() + context.getString(R.string.use_voterturnout_app_for_real_time) + "https://play.google.com/store/apps/details?id=com.dravevik.citizen" + "\n\n");
        shareIntent.putExtra(Intent.EXTRA_STREAM, newFile);
        shareIntent.setType("image/jpeg");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(shareIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, "Whatsapp have not been installed.", Toast.LENGTH_LONG).show();
        }
    }

    public static void shareToTwitter(Context context, String voterTurnout, Uri imagePath) {

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "" + context.getString(R.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.voter_turnout_at) + getCurrentTime() + context.getString(R.string.use_voterturnout_app_for_real_time) + "https://play.google.com/store/apps/details?id=com.dravevik.citizen" + "\n\n");
        if (imagePath != null) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, imagePath);
            shareIntent.setType("image/jpeg");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        PackageManager pm = context.getPackageManager();

        // Lists every activity that can handle the send intent, then targets the first whose
        // package name starts with the given prefix by setting an explicit component; if none
        // matches, a toast is shown instead of starting anything.
        List<ResolveInfo> activityList = pm.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);

        boolean twEnabled = false;
        for (final ResolveInfo app : activityList) {
            if ((app.activityInfo.packageName).startsWith("com.twitter.android")) {
                final ActivityInfo activity = app.activityInfo;
                shareIntent.setClassName(activity.packageName, activity.name);
                twEnabled = true;
                break;
            }
        }
        if (twEnabled == true) {
            context.startActivity(shareIntent);
        } else {
            Toast.makeText(context, "Twitter app isn't found", Toast.LENGTH_LONG).show();
        }
    }

    public static void shareWithChooser(Context context, String voterTurnout, Uri newFile) {
        try {
            Calendar.getInstance().getTime();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "" + context.getString(R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.voter_turnout_at) + getCurrentTime() + context.getString(R.string.use_voterturnout_app_for_real_time) + "https://play.google.com/store/apps/details?id=com.dravevik.citizen" + "\n\n");
            if (newFile != null) {
                shareIntent.putExtra(Intent.EXTRA_STREAM, newFile);
                shareIntent.setType("image/jpeg");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            // The chooser lets the user pick any app that handles the intent; any exception in
            // this method is caught and ignored, so a failure gives no feedback.
            context.startActivity(Intent.createChooser(shareIntent, "choose one"));
        } catch (Exception e) {
        }
    }
}
