/*
 * Shows the voter records found by an electoral search as swipeable pages and lets the user act on
 * the record on screen. onCreate reads the search parameter map and the first page of results from
 * a bundle nested in the launching intent, builds a ViewPager over the shared docs list, and picks
 * which buttons show from the viewOnly flag, the "where" extra and the login source. As the user
 * swipes toward the end, loadNextPage resends the same params map with a higher page_no, appends
 * the hits to docs and refreshes the adapter. Save and share render the current page's fragment
 * layouts into one watermarked bitmap. The other buttons open follow-up screens with fields of
 * docs at currentPosition.
 */
package com.dravevik.citizen.features.electoralSearch;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.Docs;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.ElectroleSearchUpdate;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.Response;
import com.dravevik.citizen.R;
import com.dravevik.citizen.app.AppController;
import com.dravevik.citizen.features.NvspLogin.NvspLogin;
import com.dravevik.citizen.features.home.evp.EVPAddFamilyMemberActivity;
import com.dravevik.citizen.features.home.evp.EVPDashboard;
import com.dravevik.citizen.features.home.evp.NvspMobileLinkingActivity;
import com.dravevik.citizen.features.home.evp.EVPFamilyTaggingDashboard;
import com.dravevik.citizen.features.home.evp.EVPFeedBackActivity;
import com.dravevik.citizen.features.home.evp.EVPParentTreeActivity;
import com.dravevik.citizen.features.home.evp.EVPSearchDetailsActivity;
import com.dravevik.citizen.features.voter.FormSixSplash;
import com.dravevik.citizen.features.voter.VoterCorrectionOfEntriesActivity;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;

import app.api.RetrofitClients;
import app.common.AppUtils;
import app.common.ElectionPrefs;
import app.core.PermissionUtils;
import app.core.PrefsHelper;
import app.core.ApiCallback;

import com.dravevik.citizen.utility.animation.DepthPageTransformer;

import features.electoralsearch.pager.ElectoralSearchPagerAdapter;

public class ElectoralSearchResultsActivity extends BaseActivity {
	/**
	 * Keys for the search parameter map and the first Response inside the bundle stored under
	 * Intent.EXTRA_INTENT; onCreate reads both back under these keys.
	 */
	public static String paramSearchParams = "param map model";
	public static String paramSearchResponse = "param electoral model";

	@BindView(R.id.container)
	ViewPager mViewPager;

	@BindView(R.id.menuEVP)
	FloatingActionMenu menuEVP;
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
	@BindView(R.id.fabProspectiveElector)
	FloatingActionButton fabProspectiveElector;
	@BindView(R.id.fabCorrectionForm)
	FloatingActionButton fabCorrectionForm;
	@BindView(R.id.fabDeletionForm)
	FloatingActionButton fabDeletionForm;
	@BindView(R.id.fabAddFamily)
	FloatingActionButton fabAddFamily;
	@BindView(R.id.fabFamilyList)
	FloatingActionButton fabFamilyList;

	@BindView(R.id.tv_page_num)
	TextView mPageNum;
	@BindView(R.id.tv_record_num)
	TextView mRecordNum;

	@BindView(R.id.flVerify)
	FrameLayout flVerify;
	@BindView(R.id.flModify)
	FrameLayout flModify;

	private Unbinder unbinder;
	private PopupWindow popupWindow;

	private List<Docs> docs;
	private ElectoralSearchPagerAdapter adapter;

	/**
	 * Fallback capture size for the slip bitmap; onCreate replaces both values with the screen
	 * width and height.
	 */
	private int captureWidth = 480;
	private int captureHeight = 820;
	/**
	 * Starts as the Response passed in; loadNextPage rebuilds it around the grown docs list and
	 * the latest numFound, which the page header in onPageSelected reads.
	 */
	private Response response;
	private boolean viewOnly = false;
	/**
	 * Index into docs of the page on screen, updated by onPageSelected; every per-record action
	 * reads docs at this index.
	 */
	private int currentPosition = 0;
	private String shareType = "voterSlip";
	private Animation scaleUpAnimation;
	private String selfEpicNo;
	private String selfName;
	String searchType = "", where = "", stateCode = "";
	private String loginSource = "";

	private String epicNumber = "";

	private final int pageLimit = 10;
	private HashMap<String, Object> params;
	/**
	 * Paging state used by onPageScrolled: lastPage is the adapter count when the last request was
	 * allowed, hasMore is the flag that gates requests, and pageNo is the last page requested,
	 * starting at 1 for the results passed in.
	 */
	private int lastPage = 0;
	private boolean hasMore = true;
	private int pageNo = 1;

	/**
	 * selfEpicNo is only filled in onCreate for the EVPTREESEARCH flow. The trimmed EPIC numbers
	 * are compared so the user's own record is refused; any other record goes with the self
	 * details to the parent-tree screen, and this activity finishes.
	 */
	private void onFamilyMemberClick(View v) {
		if (!selfEpicNo.trim().equals(docs.get(currentPosition).getEpicNo().trim())) {
			Bundle args = new Bundle();
			args.putString("selfEpicNo", selfEpicNo);
			args.putString("selfName", selfName);
			args.putString("memberEpicNo", docs.get(currentPosition).getEpicNo());
			args.putString("memberName", docs.get(currentPosition).getFullName());
			gotoActivityWithFinish(EVPParentTreeActivity.class, args);
		}else {
			showToast("Sorry! You cannot add yourself as your family member.");
		}
	}

	private void onSaveSlipClick(View v) {
		saveVoterSlipToGallery();
	}

	private void onCorrectionClick(View v) {
		sendCorrectionBroadcast();
	}

	/**
	 * Routes from the alert button by stored EVP status: 1 opens feedback and 2 opens family
	 * tagging, both with newEvp=EVP; 3 opens the dashboard with empty args; any other status only
	 * closes the dialog.
	 */
	private void onAlertButtonClick(Dialog alertDialog, View view) {
		switch (ElectionPrefs.getEvpStatus(this)){
			case 1: {
				Bundle args = new Bundle();
				args.putString("newEvp", "EVP");
				goToActivity(EVPFeedBackActivity.class, args);
				break;
			}
			case 2: {
				Bundle args = new Bundle();
				args.putString("newEvp", "EVP");
				goToActivity(EVPFamilyTaggingDashboard.class, args);
				break;
			}
			case 3: {
				Bundle args = new Bundle();
				goToActivity(EVPDashboard.class, args);
				break;
			}
			default: {

				break;
			}
		}
		alertDialog.dismiss();
	}

	/**
	 * Deletes depth-first: files and subdirectories first, then the given path. The result reports
	 * only the final delete. If listFiles returns null, no children are removed, and the delete of
	 * a non-empty directory then fails.
	 */
	private boolean deleteTempFiles(File file){
		if (file.isDirectory()){
			File[] children = file.listFiles();
			if (children != null) {
				for (File child : children){
					if (child.isDirectory()) {
						deleteTempFiles(child);
					}else {
						child.delete();
					}
				}
			}
		}
		return file.delete();
	}

	/**
	 * The adapter is built over docs, the same list loadNextPage appends to, and
	 * notifyDataSetChanged is then called on this same adapter. Three offscreen pages are kept on
	 * each side of the current one.
	 */
	private void setUpViewPager() {
		menuShare.setClosedOnTouchOutside(true);
		adapter = new ElectoralSearchPagerAdapter(getSupportFragmentManager(), context(), docs);
		mViewPager.setAdapter(adapter);
		mViewPager.setPageTransformer(true, new DepthPageTransformer(true));
		mViewPager.setOffscreenPageLimit(3);
		mViewPager.setClipChildren(false);
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Guards against selection events while the adapter is empty.
				if (mViewPager.getAdapter() != null && mViewPager.getAdapter().getCount() > 0) {
					currentPosition = position;
					// The header shows position+1 out of numFound; for example, the third page of
					// 57 hits formats 3 and 57 into electoral_page_num.
					mPageNum.setText(String.format(getString(R.string.electoral_page_num),
							(position + 1), response.getNumFound()));
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				if (mViewPager != null) {
					mViewPager.getChildCount();
				}
				if (adapter != null) {
					int count = adapter.getCount();
					// Handshake that allows one request per page: the first scroll at a new count
					// (for example 10) sets lastPage=10 and clears hasMore. Reaching position 8
					// then requests page 2 and sets hasMore again. While that request is pending,
					// count still equals lastPage, so no second request fires. When count grows to
					// 20, the cycle rearms at position 18.
					if (hasMore && count > lastPage) {
						hasMore = false;
						lastPage = count;
					}
					// load the next page when the second-to-last item is reached
					if (!hasMore && position == adapter.getCount() - 2 && !searchType.equalsIgnoreCase("epic")) {
						// The pre-increment makes pageNo the page just requested. Searches whose
						// search_type is "epic" never page.
						loadNextPage(++pageNo);
						hasMore = true;
					}
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	/**
	 * Writes page_no as a string into the shared params map, so the search screen's other filters
	 * go out unchanged; for example, page 2 sends "2". The map stays changed for later calls.
	 */
	private void loadNextPage(int page) {
		params.put("page_no", "" + page);
		showProgressDialog();
		RestClient restClient = RetrofitClients.getElectoralSearchRetrofit().create(RestClient.class);
		Call<ElectroleSearchUpdate> getElectoralSearchResult = restClient.searchElectoralOne(params);
		// The progress dialog shown above is hidden in onResponse. A page with hits grows docs,
		// replaces the Response and updates the record counter.
		getElectoralSearchResult.enqueue(new ApiCallback<ElectroleSearchUpdate>(getElectoralSearchResult, context()) {
			@Override
			public void onResponse(@NonNull Call<ElectroleSearchUpdate> call, @NonNull retrofit2.Response<ElectroleSearchUpdate> response) {
				hideProgressDialog();
				if (response.body() != null) {
					if (response.body().getResponse().getNumFound() > 0) {
						List<Docs> list = response.body().getResponse().getDocs();
						// Appends to docs, the list handed to the adapter when it was built, and
						// then notifies that adapter.
						docs.addAll(list);
						// A later page's numFound is the whole search's total, which the first
						// response (one page of hits) could not tell: the header and counter read it.
						ElectoralSearchResultsActivity.this.response = new Response(docs, response.body().getResponse().getNumFound(), 0);
						mRecordNum.setText(String.format(getString(R.string.electoral_record_num), response.body().getResponse().getNumFound()));
						int newSize = list.size();
						int currSize = docs.size();
						if (adapter != null) {
							adapter.notifyDataSetChanged();
						}
					} else {
						// An empty page leaves the adapter count equal to lastPage, so
						// onPageScrolled keeps hasMore true and sends no further requests.
						hasMore = true;
					}
				} else {
					// With no parsed body, the raw error body is parsed as JSON and its
					// errorMessage field is shown. Any read or parse failure is only logged.
					try {
						JSONObject jObjError = new JSONObject(response.errorBody().string());
						String errorMessage = jObjError.getString("errorMessage");
						showToastMessage(errorMessage);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	/**
	 * The popup is focusable and has a background drawable, so a PopupWindow set up this way
	 * closes on back or on a touch outside. It is centred on the window that holds the inflated
	 * view.
	 */
	private void showVoterTypePopup() {
		LayoutInflater inflater = (LayoutInflater) context().getSystemService(LAYOUT_INFLATER_SERVICE);
		View popupView = inflater.inflate(R.layout.choose_voter_type_popup_window, null);
		popupWindow = new PopupWindow(context());
		popupWindow.setContentView(popupView);
		popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);

		TextView tvNewVoterRegistration = popupView.findViewById(R.id.tvNewVoterRegistration);
		TextView tvOverseasVoterRegistration = popupView.findViewById(R.id.tvOverseasVoterRegistration);

		tvNewVoterRegistration.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});

		// The overseas option only dismisses the popup, through dismissPopup.
		tvOverseasVoterRegistration.setOnClickListener(view -> dismissPopup(view));
	}

	private void dismissPopup(View view) {
		popupWindow.dismiss();
	}

	/**
	 * Saves the slip of the page on screen as a new timestamped JPEG through
	 * AppUtils.saveVoterSlipToStorage.
	 */
	private void saveVoterSlipToGallery() {
		try {
			// Installs a VM policy built with no detections enabled; a failure here is only
			// logged.
			StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
			StrictMode.setVmPolicy(builder.build());
		} catch (Exception e) {
			e.printStackTrace();
		}

		ElectoralSearchResultsFragment fragment = null;

		// Asks the adapter for the item at the current index and casts it to the results fragment
		// whose layouts are captured.
		if (mViewPager != null && mViewPager.getAdapter().getCount() > 0) {

			fragment = (ElectoralSearchResultsFragment) mViewPager.getAdapter()
					.instantiateItem(mViewPager, mViewPager.getCurrentItem());
		}

		if (fragment != null && fragment.mCaptureLayout != null) {
			// Three layers are combined: the main layout at captureWidth by captureHeight, the
			// second layout at captureWidth and its own measured height, and the watermark logo.
			// The result is composed at the capture size.
			Bitmap bitmap1 = AppUtils.captureViewBitmap(fragment.mCaptureLayout, captureWidth, captureHeight);
			Bitmap bitmap2 = AppUtils.captureViewBitmap(fragment.mCaptureLayout2, captureWidth, fragment.mCaptureLayout2.getHeight());
			Bitmap bitmap3 = BitmapFactory.decodeResource(AppController.getAppContext().getResources(), R.drawable.full_watermark_logo_eci_2);
			Bitmap bitmap = AppUtils.createWatermarkedBitmap(bitmap1, bitmap2, bitmap3, captureWidth, captureHeight);

			AppUtils.saveVoterSlipToStorage(context(),bitmap,"VOTER_SLIP_" + System.currentTimeMillis() + ".jpg");

			// Only the three source bitmaps are recycled after saving; the composed bitmap is not
			// recycled here.
			if (bitmap1 != null) {
				bitmap1.recycle();
			}
			if (bitmap2 != null) {
				bitmap2.recycle();
			}
			if (bitmap3 != null) {
				bitmap3.recycle();
			}
		}
	}

	/**
	 * Sends the record on screen back to the correction flow. It broadcasts with the action string
	 * VoterCorrectionOfEntriesActivity.paramIsPartSerialSearch and the doc under
	 * arg_electoralsearchresponse_doc, then closes this screen. Nothing happens when docs is null
	 * or empty.
	 */
	private void sendCorrectionBroadcast() {
		if (currentPosition != -1 && docs != null && docs.size() > 0) {
			Intent intent = new Intent(VoterCorrectionOfEntriesActivity.paramIsPartSerialSearch);
			intent.putExtra("arg_electoralsearchresponse_doc", docs.get(currentPosition));
			sendBroadcast(intent);
			onBackPressed();
		}
	}

	/**
	 * Set by saveShareImage, so onDestroy can delete the folder and its contents.
	 */
	private File shareDir=null;
	/**
	 * Builds the same watermarked slip as saveVoterSlipToGallery, but writes it to the fixed share
	 * file. Returns null when there is no fragment or capture layout, or when saving fails.
	 */
	private Uri createShareImageUri() {
		ElectoralSearchResultsFragment fragment = null;
		Uri uri=null;

		if (mViewPager != null && mViewPager.getAdapter().getCount() > 0) {
			fragment = (ElectoralSearchResultsFragment) mViewPager.getAdapter().instantiateItem(mViewPager, mViewPager.getCurrentItem());
		}
		if (fragment != null && fragment.mCaptureLayout != null) {
			Bitmap bitmap1 = AppUtils.captureViewBitmap(fragment.mCaptureLayout, captureWidth, captureHeight);
			Bitmap bitmap2 = AppUtils.captureViewBitmap(fragment.mCaptureLayout2, captureWidth, fragment.mCaptureLayout2.getHeight());
			Bitmap bitmap3 = BitmapFactory.decodeResource(AppController.getAppContext().getResources(), R.drawable.full_watermark_logo_eci_2);
			Bitmap bitmap = AppUtils.createWatermarkedBitmap(bitmap1, bitmap2, bitmap3, captureWidth, captureHeight);
			uri=saveShareImage(context(),bitmap);
			if (bitmap1 != null) {
				bitmap1.recycle();
			}
			if (bitmap2 != null) {
				bitmap2.recycle();
			}
			if (bitmap3 != null) {
				bitmap3.recycle();
			}
		}
		return uri;
	}

	/**
	 * mkdir creates only the VOTER_SLIP folder inside the app's external pictures directory. The
	 * file name is fixed, so each share overwrites the previous image.
	 */
	public Uri saveShareImage(Context context, Bitmap finalBitmap) {
		shareDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/VOTER_SLIP");
		if (!shareDir.exists() || !shareDir.isDirectory()) {
			shareDir.mkdir();
		}

		try {
			File file = new File(shareDir.getPath(), "voter-slip-share.jpg");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
			// JPEG at quality 80; the stream is flushed and closed before the URI is created, so
			// the receiving app reads a complete file.
			finalBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
			fileOutputStream.flush();
			fileOutputStream.close();
			// Returns a content URI from FileProvider for this authority, and a provider for that
			// authority must be declared in the manifest. An IOException is logged and gives null.
			return FileProvider.getUriForFile(context, "com.dravevik.citizen.fileprovider", file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * ButterKnife.bind in onCreate wires these ids to this method. Each share button closes the
	 * share menu and then hands a freshly rendered slip URI, which may be null, to the helper for
	 * that target.
	 */
	@OnClick({R.id.fabFacebook, R.id.fabTwitter, R.id.fabMail, R.id.fabWhatsApp, R.id.fabMore,
			R.id.fabAddFamily, R.id.fabProspectiveElector, R.id.fabFamilyList,
			R.id.fabCorrectionForm, R.id.fabDeletionForm, R.id.flVerify})
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.fabWhatsApp:
				menuShare.close(true);
				shareType = "WHATSAPP";
				AppUtils.shareToWhatsapp(context(), getString(R.string.share_electoral_with_others_msg), createShareImageUri());
				break;
			case R.id.fabFacebook:
				menuShare.close(true);
				shareType = "FACEBOOK";
				AppUtils.shareToFacebook(context(),getString(R.string.share_electoral_with_others_msg), createShareImageUri());
				break;
			case R.id.fabTwitter:
				menuShare.close(true);
				shareType = "TWITTER";
				AppUtils.shareToTwitter(context(), getString(R.string.share_electoral_with_others_msg), createShareImageUri());
				break;
			case R.id.fabMail:
				menuShare.close(true);
				shareType = "MAIL";
				AppUtils.shareToGmail(context(), getString(R.string.share_electoral_with_others_msg), createShareImageUri());
				break;
			case R.id.fabMore:
				menuShare.close(true);
				shareType = "MORE";
				AppUtils.shareGeneric(context(), getString(R.string.share_electoral_with_others_msg), createShareImageUri());
				break;

			case R.id.fabProspectiveElector:
				menuEVP.close(true);
				showVoterTypePopup();
				break;
			case R.id.fabCorrectionForm:
				menuEVP.close(true);
				break;
			case R.id.fabDeletionForm:
				menuEVP.close(true);
				break;
			case R.id.fabAddFamily:
				menuEVP.close(true);
				goToActivity(EVPAddFamilyMemberActivity.class, null);
				break;
			case R.id.fabFamilyList:
				menuEVP.close(true);
				break;
			// The EVPNOTLOGIN login source is checked first. Otherwise the record's state code
			// decides: S27 records are routed by stored EVP status, and any other state gets the
			// not-available alert.
			case R.id.flVerify:
				if (loginSource.equalsIgnoreCase("EVPNOTLOGIN")) {
					Bundle bundle = new Bundle();

					bundle.putString("EPICNO", docs.get(currentPosition).getEpicNo());
					bundle.putString("userName", docs.get(currentPosition).getFullName());
					bundle.putString("stateCode", docs.get(currentPosition).getStCode());
					bundle.putString("acNumber", docs.get(currentPosition).getAcNo());
					bundle.putString("partNum", docs.get(currentPosition).getPartNo());
				} else if (docs.get(currentPosition).getStCode().equals("S27")) {
					// Statuses 1 to 3 show a success alert that can't be cancelled; its button
					// then routes through onAlertButtonClick by the same status. Status 0 starts
					// mobile linking.
					if (ElectionPrefs.getEvpStatus(this) == 1) {
						showAlertDialog(context(), true, getResources().getDrawable(R.drawable.success_icon), "", "You had already successfully verified your details! Proceed for Polling station Feedback.", "OK");
					} else if (ElectionPrefs.getEvpStatus(this) == 2) {
						showAlertDialog(context(), true, getResources().getDrawable(R.drawable.success_icon), "", "You had already successfully verified your details and submitted polling station feedback! Proceed for Family Tagging.", "OK");
					} else if (ElectionPrefs.getEvpStatus(this) == 3) {
						showAlertDialog(context(), true, getResources().getDrawable(R.drawable.success_icon), "", "You had already successfully verified your details, submitted polling station feedback and finalized your family tagging!", "OK");
					} else if (ElectionPrefs.getEvpStatus(this) == 0) {
						Bundle args1 = new Bundle();
						args1.putString("where", where);
						args1.putString("EPICNO", docs.get(currentPosition).getEpicNo());
						args1.putString("userName", docs.get(currentPosition).getFullName());
						args1.putString("stateCode", docs.get(currentPosition).getStCode());
						args1.putString("acNumber", docs.get(currentPosition).getAcNo());
						args1.putString("partNum", docs.get(currentPosition).getPartNo());
						// In the DIGITALEPIC flow this activity finishes when linking starts; in
						// other flows it stays on the back stack.
						if (where.equals("DIGITALEPIC")) {
							gotoActivityWithFinish(NvspMobileLinkingActivity.class, args1);
						} else {
							goToActivity(NvspMobileLinkingActivity.class, args1);
						}
						// The chosen record's name is saved to prefs after the linking screen has
						// been started.
						ElectionPrefs.setUserName(this,docs.get(currentPosition).getFullName());
					}
				} else {
					showAlertDialog(context(), true, getResources().getDrawable(R.drawable.success_icon),
							"", "Sorry! EVP Program is available for Jharkhand Only.", "OK");
				}
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_electoral_search_results);
		unbinder = ButterKnife.bind(this);
		setUpToolbar(getString(R.string.electoral_search_results), true);

		try {
			StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
			StrictMode.setVmPolicy(builder.build());
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Arguments come as a Bundle nested under Intent.EXTRA_INTENT, not as direct extras.
		// Without that bundle, none of the fields below are set.
		Bundle args = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
		if (args != null) {
			params = (HashMap<String, Object>) args.getSerializable(paramSearchParams);
			response = (Response) args.getSerializable(paramSearchResponse);
			// The launcher must pass a Response with at least one doc, because index 0 is read
			// without a check. docs is the Response's own list, and paging later appends to it.
			docs = response.getDocs();
			if (docs.get(0).getEpicNo() != null && !docs.get(0).getEpicNo().equalsIgnoreCase("")) {
				epicNumber = docs.get(0).getEpicNo();
			}
			mRecordNum.setText(String.format(getString(R.string.electoral_record_num), response.getNumFound()));
			mPageNum.setText(String.format(getString(R.string.electoral_page_num), 1, response.getNumFound()));
			// When true, only the Done button is shown, and it sends the record back through
			// sendCorrectionBroadcast.
			viewOnly = args.getBoolean(VoterCorrectionOfEntriesActivity.paramIsPartSerialSearch);

			// A search_type of "epic" turns off paging in onPageScrolled.
			searchType = params.containsKey("search_type") ? params.get("search_type").toString() : "";
			stateCode = docs.get(currentPosition).getStCode();
			if (args.containsKey("whereevplogin")) {
				loginSource = args.getString("whereevplogin");
			}
			if (args.containsKey("where")) {
				where = args.getString("where");
				if (where.equals("EVPTREESEARCH")) {
					// The values from the bundle are replaced at once by the EPIC number and user
					// name stored in prefs. The first record's AC, part and state are saved to
					// prefs, since currentPosition is still 0 here.
					selfEpicNo = args.getString("selfEpicNo");
					selfName = args.getString("selfName");
					selfEpicNo = ElectionPrefs.getEpicNumber(this);
					selfName = ElectionPrefs.getUserName(this);
					ElectionPrefs.setAcNo(context(), docs.get(currentPosition).getAcNo().trim());
					ElectionPrefs.setPartNum(context(), docs.get(currentPosition).getPartNo().trim());
					ElectionPrefs.setStateCode(context(), docs.get(currentPosition).getStCode().trim());
				} else {
					// Any other "where" value changes the toolbar title to link_epic_title.
					setUpToolbar(getString(R.string.link_epic_title), true);
				}
			}
		}
		setUpViewPager();

		// These buttons come from the material library and are not bound by ButterKnife, so they
		// are looked up here and given their listeners directly.
		com.google.android.material.floatingactionbutton.FloatingActionButton fabDone=(com.google.android.material.floatingactionbutton.FloatingActionButton)findViewById(R.id.fabDone);
		com.google.android.material.floatingactionbutton.FloatingActionButton fabfamily=(com.google.android.material.floatingactionbutton.FloatingActionButton)findViewById(R.id.fabfamily);
		fabfamily.setOnClickListener(view -> onFamilyMemberClick(view));
		com.google.android.material.floatingactionbutton.FloatingActionButton fab=(com.google.android.material.floatingactionbutton.FloatingActionButton)findViewById(R.id.fab);
		fab.setOnClickListener(view -> onSaveSlipClick(view));
		fabDone.setOnClickListener(view -> onCorrectionClick(view));

		flModify.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Bundle bundle = new Bundle();

				bundle.putString("from","familySearch");
				// Reads the record from the current response at currentPosition. After paging,
				// that Response holds the same docs list, so it matches the page on screen.
				bundle.putString("epicNo",""+response.getDocs().get(currentPosition).getEpicNo());
				bundle.putString("stateCode",""+response.getDocs().get(currentPosition).getStCode());
				bundle.putString("acNumber",""+response.getDocs().get(currentPosition).getAcNo());

				gotoActivityWithFinish(EVPSearchDetailsActivity.class,bundle);
			}
		});

		// The checks run in order: viewOnly, then "where" values EVP, DIGITALEPIC and
		// EVPTREESEARCH, then the EVPNOTLOGIN login source, and the first match wins. For example,
		// where=EVP together with EVPNOTLOGIN gets the EVP layout. The last branch shows the share
		// menu, save and verify.
		if (viewOnly) {
			menuShare.setVisibility(View.GONE);
			fab.setVisibility(View.GONE);
			fabDone.setVisibility(View.VISIBLE);
			menuEVP.setVisibility(View.GONE);
			flVerify.setVisibility(View.GONE);
			flModify.setVisibility(View.GONE);
		} else if (!viewOnly && where.equalsIgnoreCase("EVP")) {
			menuShare.setVisibility(View.GONE);
			fab.setVisibility(View.GONE);
			fabDone.setVisibility(View.GONE);
			menuEVP.setVisibility(View.GONE);
			flVerify.setVisibility(View.VISIBLE);
			flModify.setVisibility(View.GONE);
			scaleUpAnimation = AnimationUtils.loadAnimation(context(), R.anim.scale_up);
		} else if (!viewOnly && where.equalsIgnoreCase("DIGITALEPIC")) {
			menuShare.setVisibility(View.GONE);
			fab.setVisibility(View.GONE);
			fabDone.setVisibility(View.GONE);
			menuEVP.setVisibility(View.GONE);
			flVerify.setVisibility(View.VISIBLE);
			flModify.setVisibility(View.GONE);
			scaleUpAnimation = AnimationUtils.loadAnimation(context(), R.anim.scale_up);
		} else if (!viewOnly && where.equalsIgnoreCase("EVPTREESEARCH")) {
			menuShare.setVisibility(View.GONE);
			fab.setVisibility(View.GONE);
			fabDone.setVisibility(View.GONE);
			menuEVP.setVisibility(View.GONE);
			flVerify.setVisibility(View.GONE);
			flModify.setVisibility(View.VISIBLE);
			fabfamily.setVisibility(View.VISIBLE);
			scaleUpAnimation = AnimationUtils.loadAnimation(context(), R.anim.scale_up);
		} else if (!viewOnly && loginSource.equalsIgnoreCase("EVPNOTLOGIN")){
			menuShare.setVisibility(View.GONE);
			fab.setVisibility(View.GONE);
			fabDone.setVisibility(View.GONE);
			menuEVP.setVisibility(View.GONE);
			flVerify.setVisibility(View.VISIBLE);
			flModify.setVisibility(View.GONE);
			scaleUpAnimation = AnimationUtils.loadAnimation(context(), R.anim.scale_up);
		} else {
			menuShare.setVisibility(View.VISIBLE);
			fab.setVisibility(View.VISIBLE);
			fabDone.setVisibility(View.GONE);
			menuEVP.setVisibility(View.GONE);
			flVerify.setVisibility(View.VISIBLE);
			flModify.setVisibility(View.GONE);
		}

		// Captures are sized to the screen, replacing the fallback field values.
		captureWidth = AppUtils.getScreenWidth(context());
		captureHeight = AppUtils.getScreenHeight(context());

		// On API 30 and above, the frameFab container and the verify button are hidden whatever
		// branch above ran.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			findViewById(R.id.frameFab).setVisibility(View.GONE);
			findViewById(R.id.flVerify).setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false means no options menu appears in view-only mode. For where=EVP the menu
		// is inflated, but group 0 is hidden.
		if (viewOnly) {
			return false;
		} else {
			getMenuInflater().inflate(R.menu.menu_electoral_search_result_activity, menu);
			if (where.equalsIgnoreCase("EVP")) {
				menu.setGroupVisible(0, false);
			}
			return true;
		}
	}



	@Override
	protected void onDestroy() {
		// Views are unbound first; then the share folder, if one was created, is deleted. Any
		// failure is only logged.
		super.onDestroy();
		if (unbinder != null) {
			unbinder.unbind();
		} try{
			if(shareDir!=null)
				deleteTempFiles(shareDir);

		}catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_CallUpHelpdesk:
				// Without the call permission, the request is made instead, and the call is placed
				// from onRequestPermissionsResult if the permission is granted.
				if (PermissionUtils.hasCallPhonePermission(context())) {
					AppUtils.callNumber(context(), getString(R.string.help_desk_phone_number));
				} else {
					PermissionUtils.requestCallPhonePermissionFromActivity(this);
				}
				break;
			case R.id.action_ApplyForNewVoterID:
				// The is_ngs_user_login flag gates the forms. New voter ID opens FormSixSplash as
				// form6 with paramFlag false; correction and change of address both open it as
				// form8. Otherwise the login screen opens.
				if (PrefsHelper.getBoolean(context(), "is_ngs_user_login")) {
					Bundle bundle1 = new Bundle();
					bundle1.putBoolean(FormSixSplash.paramFlag, false);
					bundle1.putString(VoterCorrectionOfEntriesActivity.paramFormType, "form6");
					goToActivity(FormSixSplash.class, bundle1);
				} else {
					goToActivity(NvspLogin.class, null);
				}
				break;
			case R.id.action_ApplyForCorrection:
			case R.id.action_ChangeInAddress:
				if (PrefsHelper.getBoolean(context(), "is_ngs_user_login")) {
					Bundle bundle1 = new Bundle();
					bundle1.putString(VoterCorrectionOfEntriesActivity.paramFormType, "form8");
					goToActivity(FormSixSplash.class, bundle1);
				} else {
					goToActivity(NvspLogin.class, null);
				}
				break;

			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			// Request code 103 is the only one handled. A grant in the first result places the
			// help-desk call; otherwise a cancel toast is shown.
			case 103: {
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					AppUtils.callNumber(context(), getString(R.string.help_desk_phone_number));
				} else {
					showToastMessage(getString(R.string.call_permission_cancel));
				}
			}
			break;
			default:
				break;
		}
	}

    /**
     * Casts the context to BaseActivity to skip finishing activities, so callers must pass an
     * activity context. isSuccess gives a green dialog that can't be cancelled; otherwise it is
     * red and cancellable. The icon is set but hidden. The button goes through onAlertButtonClick
     * in both cases.
     */
    public void showAlertDialog(Context context, boolean isSuccess, Drawable icon, String headerText, String message, String buttonText) {
        if (context != null && !((BaseActivity) context).isFinishing()) {
            final Dialog alertDialog = new Dialog(context, R.style.customDialog);
            alertDialog.setContentView(R.layout.dialog_alert_box);
            Window window = alertDialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);

            if (isSuccess) {
                alertDialog.setCancelable(false);
            } else {
                alertDialog.setCancelable(true);
            }
            alertDialog.setTitle(null);

            LinearLayout ll_header = (LinearLayout)alertDialog.findViewById(R.id.ll_header);
            ImageView iv_face = (ImageView)alertDialog.findViewById(R.id.iv_face);
            TextView tv_header = (TextView)alertDialog.findViewById(R.id.tv_header);
            TextView tv_message = (TextView)alertDialog.findViewById(R.id.tv_message);
            TextView tv_button = alertDialog.findViewById(R.id.tv_button);


            if (isSuccess) {
                ll_header.setBackgroundColor(context.getResources().getColor(R.color.dialog_green));
                tv_button.setBackgroundResource(R.drawable.round_green);
            } else {
                ll_header.setBackgroundColor(context.getResources().getColor(R.color.dialog_red));
                tv_button.setBackgroundResource(R.drawable.round_red);
            }
            iv_face.setImageDrawable(icon);
            iv_face.setVisibility(View.GONE);
            tv_header.setText(headerText);
            tv_message.setText(message);
            tv_button.setText(buttonText);
            tv_button.setOnClickListener(view -> onAlertButtonClick(alertDialog, view));
            alertDialog.show();
        }
    }
}
