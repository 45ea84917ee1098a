/*
 * Lets a user tag a home address and upload a photo of a proof document, sending both to the
 * server in one multipart request. The address comes from a typed search or the device's position;
 * both go through the platform geocoder and end in onAddressSelected, which stores the text and
 * coordinates. The document is picked with the CropImage picker, cropped, then copied to external
 * storage, which sets storedImagePath. The Done tap checks the document type and that stored path
 * before uploadDocument posts the epic number, its hash, coordinates, address, type and file. A
 * result dialog can save the epic number and name to ElectionPrefs and move on to the feedback
 * screen.
 */
package com.dravevik.citizen.features.home.evpdetailsearch;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import androidx.core.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.ApiClientProvider;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.home.evp.EVPFeedBackActivity;
import app.common.AppUtils;
import app.common.AppUtils;
import app.common.ElectionPrefs;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import location.LocationHelper;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Receives the map-ready callback, the map fragment's events, address selections and view clicks;
 * selected addresses all funnel into onAddressSelected.
 */
public class MapActivity extends BaseActivity implements
		OnMapReadyCallback,
		MyMapFragment.MapFragmentListener, AddressListener, View.OnClickListener{




	GoogleMap googleMap;


	String epicNo;
	private String selfName;

	private String emptyText = "";
	/**
	 * Shown as the snippet of the marker added in onMapReady.
	 */
	private String markerSnippet = "";
	/**
	 * Path passed in the launch bundle under "ImagePath"; its decoded bitmap fills iv_attachment.
	 */
	private String imagePath;
	TextView searchEditText;
	double latitude;
	double longitude;
	/**
	 * These stay 0.0 until an address with non-zero coordinates arrives, and they are what the
	 * upload sends; each axis is updated on its own.
	 */
	double addressLatitude = 0.0;
	double addressLongitude = 0.0;

	@BindView(R.id.iv_attachment)
	ImageView iv_attachment;
	@BindView(R.id.tvDone)
	TextView tvDone;
	@BindView(R.id.skipOption)
	TextView skipOption;
	@BindView(R.id.autolocation)
	TextView autolocation;
	@BindView(R.id.photographProofView)
	LinearLayout photographProofView;
	@BindView(R.id.tvPhotographFilePath)
	TextView tvPhotographFilePath;
	@BindView(R.id.spinnerAddressDocument)
	Spinner spinnerAddressDocument;
	@BindView(R.id.docIV)
	ImageView docIV;

	/**
	 * Done validates in order: the document type must be non-blank and not the spinner prompt
	 * "Type of Document*" (compared ignoring case), then a copied document must exist.
	 * storedImagePath is non-empty only after copyImageToStorage finished a copy, so a crop whose
	 * copy failed is refused here. Skip only hides the search box, itself and the location button;
	 * the stored address is left as it is.
	 */
	@OnClick({R.id.tvDone, R.id.skipOption})
	public void OnClick(View view){
		switch (view.getId()){
			case R.id.tvDone:
				if(documentType==null||documentType.equalsIgnoreCase("")||documentType.equalsIgnoreCase("Type of Document*")){
					showToast("Please Select Document Type");
				}else if(documentFile==null||TextUtils.isEmpty(storedImagePath)){
					showToast("Please upload document");
				}else{

					uploadDocument();
				}
				break;

			case R.id.skipOption:
				searchEditText.setVisibility(View.GONE);
				skipOption.setVisibility(View.GONE);
				autolocation.setVisibility(View.GONE);
				break;
		}
	}


	private Unbinder unbinder;
	FirebaseAnalytics analytics;

	/**
	 * address starts as "NA", so an upload without a chosen address still sends a value in that
	 * part.
	 */
	String documentType, address = "NA";
	File documentFile;
	/**
	 * An empty string means no copied document; uploadDocument attaches the file part only when
	 * this is non-empty.
	 */
	String storedImagePath = "";

	/**
	 * Must run after ButterKnife.bind and the findViewById for searchEditText, as onCreate does;
	 * every view used here is null before that.
	 */
	public void setupViews() {
		// Intent.EXTRA_INTENT is this same key, so this reads the bundle that onCreate later reads
		// for epicNo and selfName.
		Bundle bundle = getIntent().getBundleExtra("android.intent.extra.INTENT");
		if (bundle != null) {
			imagePath = bundle.getString("ImagePath");
			// decodeFile gives null for a missing or undecodable file, in which case the
			// attachment view keeps its current content.
			Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
			if (bitmap != null) {
				iv_attachment.setImageBitmap(bitmap);
			}
		}
		// Choosing a document is allowed only while the network is available; otherwise the shared
		// network-error dialog is shown instead.
		photographProofView.setOnClickListener(v -> {
			if (AppUtils.isNetworkAvailable(context())) {

				onSelectImageClick(v);
			} else {
				AppUtils.showNetworkErrorDialog(MapActivity.this);
			}
		});

		ArrayAdapter mSpinnerAdapter = ArrayAdapter.createFromResource(this, R.array.address_document_unarray, android.R.layout.simple_spinner_item);
		spinnerAddressDocument.setAdapter(mSpinnerAdapter);
		// The listener is given this activity, through which the chosen document type is passed
		// back.
		spinnerAddressDocument.setOnItemSelectedListener(new AddressSpinnerListener(this));

		// An address typed into the box is looked up when the keyboard's search key is pressed.
		searchEditText.setOnEditorActionListener((v, actionId, event) -> {
			findAddress(v.getText().toString().trim());
			return true;
		});
		// The device's position needs the location permission; once granted, the tap goes on.
		autolocation.setOnClickListener(v -> {
			if (ActivityCompat.checkSelfPermission(context(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
				LocationHelper.requestLocation(context(), result -> showMyLocation(result.latitude, result.longitude));
			} else {
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2012);
			}
		});
	}

	/**
	 * The platform geocoder gives the typed address its position. Without a match the address is
	 * still taken and the position chosen before stays.
	 */
	void findAddress(String typed) {
		Address place = null;
		try {
			// Asks for at most one match, so only the best candidate is used.
			List<Address> found = new Geocoder(context()).getFromLocationName(typed, 1);
			// The geocoder may return null or an empty list; IOException comes when the lookup
			// service fails, IllegalArgumentException from a null name.
			place = found == null || found.isEmpty() ? null : found.get(0);
		} catch (IOException | IllegalArgumentException e) {
			e.printStackTrace();
		}
		// Passing 0.0 for both axes means "no position": onAddressSelected skips zero coordinates,
		// so an unmatched search such as "xyz" keeps addressLatitude at, say, 12.97 while the
		// address text becomes "xyz".
		onAddressSelected("Address", typed, 0, null, null, null, null, null, null,
				place == null ? 0.0 : place.getLatitude(), place == null ? 0.0 : place.getLongitude());
	}

	/** Takes the device's position, named by the platform geocoder or else by its coordinates; 0/0 means none was found. */
	void showMyLocation(double lat, double lng) {
		if (lat == 0.0 && lng == 0.0) {
			showToast("Your location is not available");
			return;
		}
		// The fallback name is the two doubles joined, e.g. 12.97 and 77.59 give "12.97, 77.59";
		// it is replaced only when the first result has an address line.
		String name = lat + ", " + lng;
		try {
			List<Address> found = new Geocoder(context()).getFromLocation(lat, lng, 1);
			if (found != null && !found.isEmpty() && found.get(0).getAddressLine(0) != null) {
				name = found.get(0).getAddressLine(0);
			}
		} catch (IOException | IllegalArgumentException e) {
			e.printStackTrace();
		}
		onAddressSelected("Address", name, 0, null, null, null, null, null, null, lat, lng);
	}

	/**
	 * Shows the progress dialog and enqueues the request asynchronously; UpdateDocumentCallback
	 * gets the activity, the call and the context to handle the reply. epicNo must be non-null
	 * here, since it is upper-cased before hashing.
	 */
	public void uploadDocument(){
		showProgressDialog();
		MultipartBody.Part document = null;
		if (!TextUtils.isEmpty(storedImagePath)) {

			// The file part is sent as "document" under the copied file's name, which is always
			// "abc.jpg" after copyImageToStorage.
			File file = new File(storedImagePath);

			RequestBody requestFile =
					RequestBody.create(MediaType.parse("multipart/form-data"), file);

			document =
					MultipartBody.Part.createFormData("document", file.getName(), requestFile);
		}


		// The hash input is the upper-cased epic number, so "abc123" and "ABC123" give the same
		// hash, while the plain part below sends epicNo as received.
		String generatedSecretEpic = "" + epicNo.toUpperCase();
		// The hash is keyed with getEvpApiSecureEci and upper-cased before sending.
		String recievedEpic = AppUtils.sha512Padded(generatedSecretEpic, getEvpApiSecureEci()).toUpperCase();

		RequestBody epicNo_RQ =
				RequestBody.create(
						MediaType.parse("text/plain"), epicNo);


		// Coordinates go as String.valueOf text, e.g. 12.9716 becomes "12.9716", and "0.0" when no
		// position was ever set.
		RequestBody lat_RQ =
				RequestBody.create(
						MediaType.parse("text/plain"), String.valueOf(addressLatitude));

		RequestBody lng_RQ =
				RequestBody.create(
						MediaType.parse("text/plain"), String.valueOf(addressLongitude));

		RequestBody addess_RQ =
				RequestBody.create(
						MediaType.parse("text/plain"), address);

		RequestBody docType_RQ =
				RequestBody.create(
						MediaType.parse("text/plain"), documentType);

		RequestBody recievedEpic_RQ =
				RequestBody.create(
						MediaType.parse("text/plain"), recievedEpic);

		RestClient restClient = ApiClientProvider.getClient().create(RestClient.class);

		// Six plain-text parts plus the optional document part, in the order updatedoc declares
		// them.
		Call call=restClient.updatedoc(epicNo_RQ,lat_RQ, lng_RQ, addess_RQ, docType_RQ, recievedEpic_RQ, document);
		call.enqueue(new UpdateDocumentCallback(MapActivity.this,call,context()));
	}

	@SuppressLint("NewApi")
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// This branch handles the picker's result, whose image Uri CropImage.getPickImageResultUri
		// resolves from the returned data.
		if (requestCode == 200 && resultCode == MapActivity.this.RESULT_OK) {



			Uri imageUri = CropImage.getPickImageResultUri(this, data);

			// For API >= 23 we need to check specifically that we have permissions to read external storage.
			if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
				// request permissions and handle the result in onRequestPermissionsResult()
				this.imageUri = imageUri;
				documentFile=new File(this.imageUri.toString());
				tvPhotographFilePath.setVisibility(View.VISIBLE);
				tvPhotographFilePath.setText(this.imageUri.toString());
				docIV.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT));
				docIV.setImageURI(this.imageUri);
				// Replaces the File built from the Uri string a few lines above with one built
				// from the resolved file-system path.
				documentFile=new File(AppUtils.getRealPathFromUri(this.imageUri,context()));


				// 0xc9 is matched in onRequestPermissionsResult, where a grant starts the crop on
				// the Uri kept in imageUri.
				this.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},0xc9);
			} else {
				Toast.makeText(this,"crop",Toast.LENGTH_SHORT).show();

				// A Uri whose text contains ".pdf" is not cropped, so it never reaches
				// copyImageToStorage and storedImagePath stays as it was.
				if (!imageUri.toString().contains(".pdf")) {

					startCrop(imageUri);
				}
			}
		} else if (requestCode == 203) {

			CropImageView.CropResult result = CropImage.getActivityResult(data);
			if (resultCode == MapActivity.this.RESULT_OK) {

				Uri resultUri = result.getUri();


				// Copied before the preview is updated, so storedImagePath is set (or cleared on
				// failure) by the time Done can be tapped.
				copyImageToStorage(resultUri);

				this.imageUri = resultUri;

				tvPhotographFilePath.setVisibility(View.VISIBLE);
				tvPhotographFilePath.setText(this.imageUri.toString());
				docIV.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT));
				docIV.setImageURI(this.imageUri);
				documentFile = new File(this.imageUri.toString());


			} else if (resultCode == 204) {
				Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_SHORT).show();
				result.getError();
			}
		}
	}


	@Override
	public void onBackPressed() {
		// Uses the platform fragment manager, so back first pops any pushed fragment and leaves
		// the screen only on an empty back stack.
		FragmentManager fragmentManager = getFragmentManager();
		if (fragmentManager.getBackStackEntryCount()>0) {
			Log.i("MainActivity", "popping backstack");
			fragmentManager.popBackStack();
		} else {
			Log.i("MainActivity", "nothing on backstack, calling super");
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map);
		// Binding must come before setupViews, which uses the bound views.
		unbinder = ButterKnife.bind(this);
		searchEditText=findViewById(R.id.search_Et);
		setUpToolbar("Location Update", true);
		analytics = FirebaseAnalytics.getInstance(this);
		setupViews();

		Bundle bundleExtra = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
		if (bundleExtra != null){
			// Read after setupViews, so epicNo is set only by the time the user can tap Done.
			epicNo = bundleExtra.getString("epicNo");
			selfName = bundleExtra.getString("selfName");
		}


		// isWinner true makes the welcome dialog non-cancelable; only its button closes it.
		showWelcomeDialog(context(), true, "Note", "Please help us tag your home address for Polling Station Rationalization!");

	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		this.googleMap = googleMap;
		LatLng defaultLatLng = new LatLng(latitude, longitude);

		// The stored coordinates are overwritten with the map's current camera target, which is
		// then centred at zoom 13.
		latitude = googleMap.getCameraPosition().target.latitude;
		longitude = googleMap.getCameraPosition().target.longitude;
		this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 13f));
		this.googleMap.addMarker(new MarkerOptions().title("Location").snippet(markerSnippet));

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Each request code is checked on its own, so one result never triggers another branch.
		if (requestCode == 0xc9) {
			if (imageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				startCrop(imageUri);
			} else {
				Toast.makeText(context(), "Cancelling because Storage permissions are not granted", Toast.LENGTH_LONG).show();
			}
		}

		// 2012 is the location request of "Use my location". On a grant, locating starts.
		if (requestCode == 2012 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			autolocation.performClick();
		}

		if (requestCode == 2011) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

				// context() is cast to Activity, which holds because it refers to this screen.
				CropImage.startPickImageActivity((Activity)context());
			} else {
				Toast.makeText(context(), "Cancelling because Camera permissions are not granted", Toast.LENGTH_LONG).show();
			}
		}
	}

	@SuppressLint("NewApi")
	public void onSelectImageClick(View view) {
		// The library decides whether camera permission must be asked; 2011 is matched in
		// onRequestPermissionsResult, where a grant opens the picker.
		if (CropImage.isExplicitCameraPermissionRequired(context())) {

			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2011);
		} else {
			// no permissions required or already granted, can start picking an image
			CropImage.startPickImageActivity(this);
		}
	}
	private void startCrop(Uri imageUri) {
		// The crop screen reports back through onActivityResult, handled by the branch that reads
		// CropImage.getActivityResult.
		CropImage.activity(imageUri).start(MapActivity.this);
	}

	@Override
	public void onAddressSelected(String type, Object object, int index , String streetName, String doorNo, String houseNo, String wardNo, String city, String state, double lat, double lng) {
		// Only the "Address" type is handled, and then object must be a String; index and the
		// street, door, house, ward, city and state parts are ignored.
		if (type.equals("Address")){
			String location = (String) object;
			System.out.println("Location is "+location);
			searchEditText.setText(location);
			// Zero on an axis means "no value", so a real position with latitude exactly 0.0 would
			// keep the old latitude.
			if (lat != 0.0){
				addressLatitude = lat;
			}
			if (lng != 0.0){
				addressLongitude = lng;
			}
			address = object.toString();
		}
	}


	/**
	 * context must be a BaseActivity, as it is cast before the finishing check. A winner gets a
	 * green header and a non-cancelable dialog; otherwise red and cancelable.
	 */
	public void showResultDialog(Context context, boolean isWinner, Drawable drawable, String title, String message, String buttonText) {
		if (context != null && !((BaseActivity) context).isFinishing()) {
			Dialog dialog = new Dialog(context, R.style.customDialog);
			dialog.setContentView(R.layout.dialog_complaint_result);
			Window window = dialog.getWindow();
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			window.setGravity(Gravity.CENTER);
			if (isWinner)
				dialog.setCancelable(false);
			else
				dialog.setCancelable(true);
			dialog.setTitle(null);
			LinearLayout layoutHeader = (LinearLayout) dialog.findViewById(R.id.ll_header);
			ImageView ivFace = (ImageView) dialog.findViewById(R.id.iv_face);
			TextView tvHeader = (TextView) dialog.findViewById(R.id.tv_header);
			TextView tvMessage = (TextView) dialog.findViewById(R.id.tv_message);
			TextView tvButton = (TextView) dialog.findViewById(R.id.tv_button);
			if (isWinner) {
				layoutHeader.setBackgroundColor(context.getResources().getColor(R.color.dialog_green));
				tvButton.setBackgroundResource(R.drawable.round_green);
			} else {
				layoutHeader.setBackgroundColor(context.getResources().getColor(R.color.dialog_red));
				tvButton.setBackgroundResource(R.drawable.round_red);
			}


			ivFace.setImageDrawable(drawable);
			tvHeader.setText(title);
			tvMessage.setText(message);
			tvButton.setText(buttonText);



			// Saves EVP status 1 with the epic number and name, then finishes this screen while
			// opening the feedback screen with an empty bundle.
			tvButton.setOnClickListener(v -> {
				ElectionPrefs.setEvpStatus(MapActivity.this,1);
				ElectionPrefs.setEpicNumber(context(), epicNo);
				ElectionPrefs.setSelfName(context(), selfName);
				dialog.dismiss();

				gotoActivityWithFinish(EVPFeedBackActivity.class, new Bundle());
			});
			dialog.show();
		}
	}

	private Uri imageUri;

	/**
	 * Copies the cropped file to a fixed "abc.jpg" at the external storage root in 1024-byte
	 * chunks, overwriting any earlier copy, so each new crop replaces the previous document.
	 */
	void copyImageToStorage(Uri resultUri) {
		// getPath gives the file path only for a file Uri, as the crop result supplies.
		String srcFile = resultUri.getPath();
		String desFile = Environment.getExternalStorageDirectory().getPath() + (File.separatorChar + "abc.jpg");

		// Cleared before copying and set only once the copy has succeeded.
		storedImagePath = "";
		BufferedInputStream in = null;
		BufferedOutputStream out = null;
		try {
			in = new BufferedInputStream(new FileInputStream(srcFile));
			out = new BufferedOutputStream(new FileOutputStream(desFile, false));

			byte[] buf = new byte[1024];
			int len;
			while ((len = in.read(buf)) != -1) {
				out.write(buf, 0, len);
			}
			out.flush();
			storedImagePath = desFile;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (in != null) in.close();
				if (out != null) out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Shows the note dialog at the bottom of the screen with a slide theme and no title; its
	 * button only dismisses it.
	 */
	public void showWelcomeDialog(Context context, boolean isWinner, String headerTitle, String headerMessage) {
		if (context != null && !((BaseActivity) context).isFinishing()) {
			Dialog dialog = new Dialog(new ContextThemeWrapper(this, R.style.DialogSlideAnim));

			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_welcome);
			Window window = dialog.getWindow();
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			window.setGravity(Gravity.BOTTOM);
			if (isWinner)
				dialog.setCancelable(false);
			else
				dialog.setCancelable(true);

			LinearLayout layoutHeader = (LinearLayout) dialog.findViewById(R.id.ll_header);
			TextView tvHeader = (TextView) dialog.findViewById(R.id.tv_header);
			TextView tvMessage = (TextView) dialog.findViewById(R.id.tv_message);
			TextView tvButton = (TextView) dialog.findViewById(R.id.tv_button);

			tvHeader.setText(headerTitle);
			tvMessage.setText(headerMessage);

			tvButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			dialog.show();
		}
	}



}
