/*
 * Lets a user look up an election result by EPIC number, either typed into a field or read from a
 * CODABAR or CODE_93 barcode by the camera scanner. Both paths set fromBarcode and call
 * performSearch, which hashes the upper-cased number into a pass key, posts the search and, when
 * at least one record is found, opens CandidateElectionResultActivity with a bundle built from the
 * first record. The scanner is set up only once camera permission is held, either at creation or
 * after the permission result. lastResult is shared by the scan callback, the search response and
 * the retry button to keep one code from firing repeated searches.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewLara;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.ApiClient;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.ElectroleSearchUpdate;
import com.dravevik.citizen.R;
import app.core.ApiCallback;
import app.common.AppUtils;
import app.core.PermissionUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ResultByBarcodeActivity extends BaseActivity {

    @BindView(R.id.btn_search)
    AppCompatButton mSearchButton;
    @BindView(R.id.btn_retry)
    AppCompatButton mScanRetryButton;
    @BindView(R.id.barcodePreview)
    ImageView barcodePreview;
    @BindView(R.id.edt_epic_no)
    AppCompatEditText edtEpicNo;


    private Unbinder unbinder;
    private DecoratedBarcodeView barcodeView;
    private BeepManager beepManager;
    /**
     * Text of the last accepted scan; a new decode that matches it is ignored. It is reset to
     * empty after every search response, when no network is available, and on retry, so the same
     * code can be scanned again.
     */
    private String lastResult;

    /**
     * Election type id taken from the nested intent bundle; buildResultBundle uses it to pick the
     * result title and the constituency name.
     */
    private String electionType = "";
    private String scannedText;
    /**
     * True when the current search was started from a scan, which makes performSearch read
     * scannedText instead of the text field.
     */
    private boolean fromBarcode;
    /**
     * Kept so that a scan-triggered search can cancel the previous request if it is still in
     * flight.
     */
    private Call<ElectroleSearchUpdate> searchCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_by_barcode);
        unbinder = ButterKnife.bind(this);

        setUpToolbar(getString(R.string.result_by_barcode_title), true);
        // electionType stays empty when the caller sends no nested bundle under this key.
        Bundle mainIntent = getIntent().getBundleExtra("android.intent.extra.INTENT");
        if (mainIntent != null) {
            electionType = mainIntent.getString("selectedElectionTypeId");
        }

        barcodeView = findViewById(R.id.barcode_scanner);

        // Without permission the scanner is not configured here; onRequestPermissionsResult sets
        // it up once the user grants it.
        if (PermissionUtils.hasCameraPermission(context())) {
            setupScanner();
        } else {
            PermissionUtils.requestCameraPermission(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * pageNo is sent as text in page_no; both call sites in this class pass 1.
     */
    private void performSearch(int pageNo) {
        String epicNoKey;
        HashMap<String, String> searchRequest = new HashMap<>();
        if (!fromBarcode) {
            // The number is trimmed and upper-cased before hashing, so passKey and epic_no are
            // derived from the same string.
            epicNoKey = AppUtils.sha512Unpadded("" + edtEpicNo.getText().toString().trim().toUpperCase(), getOfficialDetailSecureKey());
            searchRequest.put("epic_no", "" + edtEpicNo.getText().toString().trim().toUpperCase());
            searchRequest.put("search_type", "epic");
        } else {
            // scannedText already has its spaces removed by the scan callback, so it is only
            // upper-cased here; for example, a scan of "abc 1234567" is sent as "ABC1234567".
            epicNoKey = AppUtils.sha512Unpadded("" + scannedText.toUpperCase(), getOfficialDetailSecureKey());
            searchRequest.put("epic_no", "" + scannedText.toUpperCase());
            searchRequest.put("search_type", "epic");
        }

        searchRequest.put("passKey", "" + epicNoKey);
        searchRequest.put("page_no", "" + pageNo);

        showProgressDialog();
        //---------- Call searchelectoral Api to receive  StateName & StateId -------------------//
        searchCall = ApiClient.getClient().create(RestClient.class).searchElectoralOne(searchRequest);
        searchCall.enqueue(new ApiCallback<ElectroleSearchUpdate>(searchCall, context()) {
            @Override
            public void onResponse(@NonNull Call<ElectroleSearchUpdate> call, @NonNull Response<ElectroleSearchUpdate> response) {

                hideProgressDialog();
                // Cleared on every response so the same barcode can be scanned again to repeat the
                // search.
                lastResult = "";
                if (response.body() != null) {
                    if (response.body().getResponse() != null) {
                        // A body that reports records opens the result screen; one that reports
                        // zero found only shows a toast.
                        if (response.body().getResponse().getNumFound() > 0) {
                            goToActivity(CandidateElectionResultActivity.class, buildResultBundle(response.body().getResponse()));
                        } else {
                            showToastMessage("No Result Found!");
                        }
                    }
                } else {
                    // When the response has no body, the server's error JSON is read for its
                    // errorMessage field; any failure while reading or parsing it is only logged.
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
     * Values are read from the first document in the response. If reading it throws, the exception
     * is logged and the bundle is still returned, holding whatever was put before the failure plus
     * the trailing status and party entries.
     */
    private Bundle buildResultBundle(com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.Response body) {

        Bundle bundle = new Bundle();
        bundle.putString("where", "ResultByBarcodeActivity");
        bundle.putString("selectedCandidateName", "");
        bundle.putString("selectedElectionTypeId", electionType);
        try {
            bundle.putString("selectedStateId", "" + body.getDocs().get(0).getStCode());
            bundle.putString("selectedConstituencyId", "" + body.getDocs().get(0).getAcNo());
            bundle.putString("selectedStateName", "" + body.getDocs().get(0).getState());

            // Types 1 or 2 use the PC name and 3 or 4 the AC name; for example, electionType "3"
            // gives the title "AC Election Result" and getAcName(). Any other type leaves both the
            // title and the constituency name unset.
            if (electionType.equalsIgnoreCase("1") || electionType.equalsIgnoreCase("2")) {

                bundle.putString("title", "PC Election Result");
                bundle.putString("selectedConstituencyName", "" + body.getDocs().get(0).getPcName());
            } else if (electionType.equalsIgnoreCase("3") || electionType.equalsIgnoreCase("4")) {

                bundle.putString("title", "AC Election Result");
                bundle.putString("selectedConstituencyName", "" + body.getDocs().get(0).getAcName());

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        bundle.putString("selectedStatusId", "");
        bundle.putString("selectedPartyId", "");
        return bundle;
    }

    /**
     * Receives decodes from both the continuous scanning and the single scan.
     */
    private com.journeyapps.barcodescanner.BarcodeCallback barcodeCallback = new com.journeyapps.barcodescanner.BarcodeCallback() {
        @Override
        public void barcodeResult(com.journeyapps.barcodescanner.BarcodeResult result) {
            // Continuous decoding reports the same code frame after frame, so a result equal to
            // lastResult is dropped.
            if (result.getText() == null || result.getText().equals(lastResult)) {
                // Prevent duplicate scans
                return;
            }
            lastResult = result.getText();
            beepManager.playBeepSoundAndVibrate();

            //display the image of scanned barcode
            barcodePreview.setImageBitmap(result.getBitmapWithResultPoints(Color.YELLOW));
            barcodePreview.setVisibility(View.VISIBLE);
            mScanRetryButton.setVisibility(View.VISIBLE);
            // The live scanner view stays hidden until the retry button brings it back.
            barcodeView.setVisibility(View.GONE);

            Log.d("MainActivity", "Scanned");
            scannedText = String.valueOf(result.getText());
            scannedText = scannedText.replace(" ", "");
            Log.d("Barcode", scannedText);

            // Spaces are removed before this check, so "ABC 1234567" becomes "ABC1234567", length
            // 10, and passes the length bound if AppUtils accepts its format.
            if (AppUtils.isValidEpicNumber(scannedText) && scannedText.length() >= 10 && scannedText.length() <= 20) {

                fromBarcode = true;
                if (AppUtils.isNetworkAvailable(context())) {

                    // Any earlier search is cancelled before a new one starts, so only the latest
                    // scan's response is awaited.
                    if (searchCall != null) {
                        searchCall.cancel();
                    }
                    performSearch(1);

                } else {
                    // Cleared so that scanning the same code again retries once the network is
                    // back.
                    lastResult = "";
                    AppUtils.showNetworkErrorDialog(context());
                }
            } else {
                showToast(getString(R.string.epic_no_not_valid_try_again));
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };

    private void setupScanner() {
        // Only these two symbologies are decoded; other barcode types never reach the callback.
        Collection<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.CODABAR, BarcodeFormat.CODE_93);
        barcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));
        // Applies any scan settings carried by the launching intent before decoding begins.
        barcodeView.initializeFromIntent(getIntent());
        barcodeView.decodeContinuous(barcodeCallback);
        beepManager = new BeepManager(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera preview runs only between onResume and onPause.
        barcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeView.pause();
    }

    public void pause(View view) {
        barcodeView.pause();
    }

    public void resume(View view) {
        barcodeView.resume();
    }

    /**
     * Decodes only the next barcode, using the same callback, unlike the continuous decoding
     * started in setupScanner.
     */
    public void triggerScan(View view) {
        barcodeView.decodeSingle(barcodeCallback);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets each key first; only keys it does not consume reach the default
        // handling.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are ignored here, and an empty grant array counts as a
        // refusal.
        if (requestCode == 102) {
            // If request is cancelled, the result String arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setupScanner();
            } else {
                showToast(getString(R.string.camera_permission_cancel));
            }
        }

    }

    /**
     * Only an empty or all-whitespace entry is rejected; a typed number's format is not checked,
     * unlike a scanned one.
     */
    private boolean validateEpicInput() {
        if (TextUtils.isEmpty(edtEpicNo.getText().toString().trim())) {
            edtEpicNo.setError(getString(R.string.please_enter_epic_no));
            edtEpicNo.requestFocus();
            return false;
        }
        return true;
    }

    @OnClick({R.id.btn_search, R.id.btn_retry})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                if (validateEpicInput()) {
                    // Switching to the typed path makes performSearch read the text field instead
                    // of the last scan.
                    fromBarcode = false;
                    if (AppUtils.isNetworkAvailable(context())) {
                        performSearch(1);
                    } else {
                        AppUtils.showNetworkErrorDialog(context());
                    }
                }
                break;
            case R.id.btn_retry:
                // Clears the duplicate guard and shows the live scanner again in place of the
                // captured image; only visibility changes, and decoding is not restarted here.
                lastResult = "";
                barcodePreview.setVisibility(View.GONE);
                mScanRetryButton.setVisibility(View.GONE);
                barcodeView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
