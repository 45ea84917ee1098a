/*
 * Provides static helpers: input checks, Base64 and bitmap decoding, date strings, a network
 * check, a size-capped file reader, and dialogs. The confirm, form-submitted and complaint-result
 * dialogs cast their Context to BaseActivity and show nothing if it is null or finishing. Their
 * main button finishes that activity. confirmDialog is the only shared state, so that a new
 * confirm dialog replaces an open one.
 */
package app.core;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Base64;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class UiUtils {
	/**
	 * Holds the last confirm dialog shown, so that the next showConfirmDialog call can dismiss it
	 * first.
	 */
	static AlertDialog confirmDialog;

	/**
	 * matches() requires the whole string to be an address, and a null argument throws instead of
	 * returning false.
	 */
	public static boolean isValidEmail(String email) {
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}

	public static boolean isValidPhone(String phone) {
		return Patterns.PHONE.matcher(phone).matches();
	}

	public static byte[] decodeBase64(String encoded) {
		return Base64.decode(encoded, Base64.DEFAULT);
	}

	/**
	 * NO_WRAP keeps the output on one line; decoding with DEFAULT also accepts input that has line
	 * breaks.
	 */
	public static String encodeBase64(byte[] raw) {
		return Base64.encodeToString(raw, android.util.Base64.NO_WRAP);
	}

	/**
	 * The dialog cannot be cancelled, so its button is the only way out. The button opens the
	 * system settings screen and then dismisses the dialog.
	 */
	public static void showNetworkErrorDialog(final Context context) {
		AlertDialog conDialog = new AlertDialog.Builder(context).create();
		conDialog.setTitle("Network Error");
		conDialog
				.setMessage("Would you like to turn on data!");
		conDialog.setCancelable(false);
		conDialog.setIcon(R.drawable.fail);
		conDialog.setButton("", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent("android.settings.SETTINGS");
				context.startActivity(intent);
				dialog.dismiss();
			}
		});
		conDialog.show();
	}

	public static final SimpleDateFormat dateFormat = new SimpleDateFormat("", Locale.getDefault());
	private static final char[] charTable = {};

	/**
	 * A new formatter is built on each call, so the date methods need no shared instance. The
	 * result uses the device's current time zone.
	 */
	public static String getCurrentDate() {
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
		return df.format(calendar.getTime());
	}

	public static String getCurrentDateIso() {
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		return dateFormat.format(calendar.getTime());
	}

	/**
	 * Returns null when Base64.decode throws on invalid text. Bytes that do not form an image also
	 * give null, because BitmapFactory returns null for them.
	 */
	public static Bitmap decodeBitmap(String base64) {
		try {

			byte[] decodedString = Base64.decode(base64, Base64.DEFAULT);
			Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0,
					decodedString.length);
			return decodedByte;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	// Converts a content URI to the file system path of the file
	public static String getRealPathFromUri(Uri contentUri, Context context) {
		// With no cursor, the URI's own path is returned. Otherwise the DATA column of the first
		// row is read, and the finally block closes the cursor even if that read throws.
		Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
		String realPath;
		if (cursor == null) {
			realPath = contentUri.getPath();
		} else {
			try {
				cursor.moveToFirst();
				int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
				realPath = cursor.getString(idx);
			} finally {
				cursor.close();
			}
		}
		return realPath;
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Returns true whenever the system reports an active network, without checking whether it
		// is connected.
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null;
	}

	/**
	 * Uses a case-insensitive substring test. With stored text "alpha,beta", state "BETA" gives
	 * true, and so does "ALP", because any part of the stored text matches.
	 */
	public static boolean isTrialStateActive(Context context, String state) {
		String trialStates = PrefsHelper.getString(context, "e2_trial_states");
		return trialStates != null && state != null && trialStates.toLowerCase().contains(state.toLowerCase());
	}

	private static void onCancelDialog(DialogInterface dialog, int id) {
		dialog.dismiss();
	}

	private static void onExitConfirmed(Context context, DialogInterface dialog, int id) {
		((BaseActivity) context).finish();
	}

	public static void showConfirmDialog(final Context context, String message) {
		if (context == null || ((BaseActivity) context).isFinishing())
			return;
		// Any earlier confirm dialog is dismissed and forgotten first, with errors from dismissing
		// ignored, so at most one dialog is tracked.
		if (confirmDialog != null) {
			try {
				confirmDialog.dismiss();
			} catch (Exception e) {
			} finally {
				confirmDialog = null;
			}
		}
		if (confirmDialog == null)
			confirmDialog = new AlertDialog.Builder(context).setMessage(message)
					.setTitle(R.string.confirm).setCancelable(true)
					.setPositiveButton(R.string.btn_yes, (dialog, id) -> onExitConfirmed(context,dialog,id))
					.setNegativeButton(R.string.btn_no, (dialog, id) -> onCancelDialog(dialog, id)).show();
	}

	public static void showFormSubmittedDialog(final Context context, String date,
											   String ref) {
		if (context == null || ((BaseActivity) context).isFinishing())
			return;
		// The dialog fills the screen and cannot be cancelled, so the close button, which also
		// finishes the activity, is the only exit.
		Dialog alertDialog = new Dialog(context, R.style.customDialog);
		alertDialog.setContentView(R.layout.dialog_form_submitted);
		Window window = alertDialog.getWindow();
		window.setLayout(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		window.setGravity(Gravity.CENTER);
		alertDialog.setCancelable(false);

		alertDialog.setTitle(null);

		Button btnClose = (Button) alertDialog.findViewById(R.id.btnClose);
		TextView tvDate = (TextView) alertDialog.findViewById(R.id.tv_date);
		TextView tvRef = (TextView) alertDialog.findViewById(R.id.tv_ref);

		// The date string resource is formatted first and then parsed as HTML, so markup in the
		// resource is rendered. The reference line stays plain text.
		tvDate.setText(Html.fromHtml(String.format(context.getString(R.string.text_form_submitted_date),date)));
		tvRef.setText(String.format(context.getString(R.string.text_success_ref_id), ref));
		btnClose.setOnClickListener(v -> onCloseSubmittedDialog(alertDialog, context,v));

		alertDialog.show();
	}

	private static void onCloseSubmittedDialog(Dialog alertDialog, Context context, View v) {
		alertDialog.dismiss();
		((BaseActivity)context).finish();
	}

	public static void showComplaintResultDialog(final Context context, boolean success, Drawable face,
												 String header, String message, String button) {
		if (context == null || ((BaseActivity) context).isFinishing())
			return;
		Dialog alertDialog = new Dialog(context, R.style.customDialog);
		alertDialog.setContentView(R.layout.dialog_complaint_result);
		Window window = alertDialog.getWindow();
		window.setLayout(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.CENTER);
		// A success dialog cannot be closed with back or an outside tap, so the user must press
		// the button, which finishes the activity. A failure dialog can simply be cancelled,
		// leaving the activity open.
		if (success) {
			alertDialog.setCancelable(false);
		} else {
			alertDialog.setCancelable(true);
		}

		alertDialog.setTitle(null);
		LinearLayout llheader = (LinearLayout) alertDialog.findViewById(R.id.ll_header);
		ImageView ivFace = (ImageView) alertDialog.findViewById(R.id.iv_face);
		TextView tvHeader = (TextView) alertDialog.findViewById(R.id.tv_header);
		TextView tvMessage = (TextView) alertDialog.findViewById(R.id.tv_message);
		TextView tvButton = (TextView) alertDialog.findViewById(R.id.tv_button);
		if (success) {
			llheader.setBackgroundColor(context.getResources().getColor(R.color.dialog_green));
			tvButton.setBackgroundResource(R.drawable.round_green);

		} else {
			llheader.setBackgroundColor(context.getResources().getColor(R.color.dialog_red));
			tvButton.setBackgroundResource(R.drawable.round_red);
		}
		ivFace.setImageDrawable(face);

		tvHeader.setText(header);
		tvMessage.setText(message);
		tvButton.setText(button);

		tvButton.setOnClickListener(v -> onCloseResultDialog(alertDialog, context, v));

		alertDialog.show();
	}

	private static void onCloseResultDialog(Dialog alertDialog, Context context, View v) {
		alertDialog.dismiss();
		((BaseActivity)context).finish();
	}

	public static byte[] readFileBytes(final File selectedFile, TextView tvFileChooser) {
		try (InputStream inputStream = new FileInputStream(selectedFile)) {
			long length1 = selectedFile.length();
			// The size is counted in whole kilobytes by integer division before widening to
			// double. 2,098,176 bytes gives 2049 and is rejected, while 2,098,175 bytes gives 2048
			// and passes.
			double fsize = selectedFile.length() / 1024;
			if (fsize > 2048) {
				// On rejection the chooser label is cleared and hidden, and an empty array is
				// returned, the same value as on any read error.
				Toast.makeText(tvFileChooser.getContext(),tvFileChooser.getResources().getString(R.string.file_size_check),Toast.LENGTH_LONG).show();
				tvFileChooser.setText("");
				tvFileChooser.setVisibility(View.GONE);
				return new byte[0];
			}
			int length = (int) length1;

			// Create the byte array to hold the data
			byte[] bytes = new byte[length];

			// Read in the bytes
			int offset = 0;
			int numRead = 0;
			// read may return fewer bytes than requested, so the loop goes on until the array is
			// full or read returns -1 at end of stream.
			while (offset < bytes.length
					&& (numRead = inputStream.read(bytes, offset, bytes.length
					- offset)) >= 0) {
				offset += numRead;
			}

			// Ensure all the bytes have been read in
			if (offset < bytes.length) {
				// Reached when the file holds fewer bytes than its reported length. The catch
				// below turns this exception into an empty array.
				throw new IOException("Could not completely read file "
						+ selectedFile.getName());
			}

			// Close the input stream and return bytes
			inputStream.close();
			return bytes;
		}catch (Exception e){
			e.printStackTrace();
			return new byte[0];
		}
	}
	public static int[] iconIds = {R.mipmap.address_home};
	public static String[] mapViewKeys = {"google_map_view","google_satellite_view","part_boundry_map","building_front","","key_map_view"};
	public static DateFormat englishDateFormat = new SimpleDateFormat("", Locale.ENGLISH);
	static int retryLimit = 10;
	static int timeoutMs = 1000;

	static String label = "";

}
