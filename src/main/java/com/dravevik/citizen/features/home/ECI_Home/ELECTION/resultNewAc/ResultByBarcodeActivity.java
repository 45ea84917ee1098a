/*
 * Lets the user look up election results by EPIC number, either scanned from a CODABAR or CODE_93
 * barcode or typed into a field. The scan callback skips repeated decodes, shows a preview, strips
 * spaces, checks format and length, then calls searchElectoral. The search button calls the same
 * method after validating the typed value. The fromBarcode flag tells searchElectoral which source
 * to read. A response with hits is turned into a bundle by buildResultBundle and opens
 * CandidateElectionResultActivity. The scanner starts either in onCreate when permissions are
 * already held or after request 102 is granted.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewAc;

import com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNew.CandidateElectionResultActivity;
import com.google.zxing.client.android.BeepManager;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import app.api.RetrofitClients;
import app.common.AppUtils;
import app.core.PermissionUtils;
import app.core.ApiCallback;
import app.validation.InputValidator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.Docs;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.ElectroleSearchUpdate;
import com.dravevik.citizen.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

/**
 * The camera view is paused and resumed with the activity lifecycle, and key events are offered to
 * the scanner first.
 */
public class ResultByBarcodeActivity extends BaseActivity {

    private static final String TAG = ResultByBarcodeActivity.class.getSimpleName();

    @BindView(R.id.btn_search)
    AppCompatButton mSearchButton;
    @BindView(R.id.btn_retry)
    AppCompatButton mScanRetryButton;
    @BindView(R.id.barcodePreview)
    ImageView barcodePreview;
    @BindView(R.id.edt_epic_no)
    AppCompatEditText edtEpicNo;

    /**
     * Read from the launch bundle in onCreate; buildResultBundle uses it to choose between the PC
     * and AC result fields.
     */
    private String electionTypeId = "";
    private Unbinder unbinder;
    private DecoratedBarcodeView barcodeView;
    private BeepManager beepManager;
    /**
     * lastScannedValue holds the raw decoded text and is used to skip repeat decodes; lastBarcode
     * holds the space-stripped copy that is sent to the server.
     */
    private String lastBarcode, lastScannedValue;
    /**
     * Set true by the scan callback and false by the search button, so searchElectoral reads the
     * matching input.
     */
    private boolean fromBarcode;
    /**
     * Holds the most recent search request so that a new scan can cancel it before starting
     * another.
     */
    private Call<ElectroleSearchUpdate> searchCall;

    /**
     * Shared by continuous decoding started in startScanner and by single decoding in triggerScan.
     */
    private BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // Continuous decoding reports the same code on each frame while it stays in view.
            // Comparing with lastScannedValue ignores those repeats until the value is cleared by
            // a response, the offline branch or Retry.
            if (result.getText() != null && !result.getText().equals(lastScannedValue)) {
                lastScannedValue = result.getText();
                beepManager.playBeepSoundAndVibrate();

                // Result Preview
                barcodePreview.setImageBitmap(result.getBitmapWithResultPoints(-0x100));
                barcodePreview.setVisibility(View.VISIBLE);
                mScanRetryButton.setVisibility(View.VISIBLE);

                // Hide Scanner View
                barcodeView.setVisibility(View.GONE);

                Log.d("MainActivity", "Scanned");
                lastBarcode = String.valueOf(result.getText());
                // Spaces are removed before validating, so "ABC 123456" becomes "ABC123456". That
                // is 9 characters, so the length check rejects it.
                lastBarcode = lastBarcode.replace(" ", "");
                Log.d("Barcode", lastBarcode);

                // Both length bounds are inclusive: 10 to 20 characters pass.
                if (InputValidator.isSlashDashCode(lastBarcode)
                        && lastBarcode.length() >= 10
                        && lastBarcode.length() <= 20) {

                    fromBarcode = true;
                    if (AppUtils.isNetworkAvailable(context())) {
                        // Cancelling stops an earlier request from finishing after this one and
                        // opening a second result screen.
                        if (searchCall != null) {
                            searchCall.cancel();
                        }
                        searchElectoral(1);
                    } else {
                        // Clearing the value lets the same code start a search once the network is
                        // back.
                        lastScannedValue = "";
                        AppUtils.showMobileDataDialog(context());
                    }

                } else {
                    // lastScannedValue stays set here, so the same invalid code is ignored until
                    // Retry clears it.
                    showToast(getString(R.string.epic_no_not_valid_try_again));
                }
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };

    /**
     * API CALL
     */

    private void searchElectoral(int page) {
        HashMap<String, String> map = new HashMap<>();

        String passKey = "";
        // Both branches send the uppercased value as epic_no with search_type "epic". Typed input
        // is trimmed first. passKey is a sha512Unpadded hash of exactly the string sent as
        // epic_no, keyed by getOfficialDetailSecureKey.
        if (!fromBarcode) {
            passKey = AppUtils.sha512Unpadded("" + edtEpicNo.getText().toString().trim().toUpperCase(), getOfficialDetailSecureKey());
            map.put("epic_no", "" + edtEpicNo.getText().toString().trim().toUpperCase());
            map.put("search_type", "epic");
        } else {
            passKey = AppUtils.sha512Unpadded("" + lastBarcode.toUpperCase(), getOfficialDetailSecureKey());
            map.put("epic_no", "" + lastBarcode.toUpperCase());
            map.put("search_type", "epic");
        }
        map.put("passKey", "" + passKey);
        // Every caller in this class passes page 1.
        map.put("page_no", "" + page);

        showProgressDialog();
        searchCall = RetrofitClients.getElectoralSearchRetrofit().create(RestClient.class).searchElectoralOne(map);
        searchCall.enqueue(new ApiCallback<ElectroleSearchUpdate>(searchCall, context()) {
            @Override
            public void onResponse(Call<ElectroleSearchUpdate> call, Response<ElectroleSearchUpdate> response) {
                hideProgressDialog();
                // Cleared on any response so that the same barcode can be scanned again.
                lastScannedValue = "";
                // Retrofit leaves the body null for non-success responses. The error body is then
                // read as JSON with an "errorMessage" field, and a parse failure shows a general message.
                if (response.body() != null) {
                    if (response.body().getResponse() != null) {
                        // Only a positive numFound opens the result screen; the bundle is built
                        // from the first doc.
                        if (response.body().getResponse().getNumFound() > 0) {
                            goToActivity(CandidateElectionResultActivity.class, buildResultBundle(response.body().getResponse()));
                        } else {
                            showToastMessage("No Result Found!");
                        }
                    }
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        String errorMessage = jsonObject.getString("errorMessage");
                        showToastMessage(errorMessage);
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToastMessage("Something went wrong, please try again!");
                    }
                }
            }

        });
    }

    /**
     * Only the first entry in docs is read. Election type ids "1" and "2" give a PC title, PC
     * number and PC name, and "3" and "4" give an AC title and AC name. Any other id leaves both unset.
     */
    private Bundle buildResultBundle(com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.Response response) {
        // Records this screen's name in the bundle under "where".
        Bundle bundle = new Bundle();
        bundle.putString("where", "ResultByBarcodeActivity");

        bundle.putString("selectedCandidateName", "");
        bundle.putString("selectedElectionTypeId", electionTypeId);
        // If docs is empty, the get(0) call throws and the exception is caught. The bundle then
        // keeps only the keys put before the failure, plus the status and party keys added after
        // this block.
        try {
            bundle.putString("selectedStateId", "" + ((Docs) response.getDocs().get(0)).getStCode());
            // The AC number is stored first. For election types 1 and 2 it is then overwritten
            // with the PC number, so type "2" sends pcNo as selectedConstituencyId.
            bundle.putString("selectedConstituencyId", "" + ((Docs) response.getDocs().get(0)).getAcNo());
            bundle.putString("selectedStateName", "" + ((Docs) response.getDocs().get(0)).getState());
            if (electionTypeId.equalsIgnoreCase("1") || electionTypeId.equalsIgnoreCase("2")) {
                bundle.putString("title", "PC Election Result");
                bundle.putString("selectedConstituencyId", "" + ((Docs) response.getDocs().get(0)).getPcNo());
                bundle.putString("selectedConstituencyName", "" + ((Docs) response.getDocs().get(0)).getPcName());
            } else if (electionTypeId.equalsIgnoreCase("3") || electionTypeId.equalsIgnoreCase("4")) {
                bundle.putString("title", "AC Election Result");
                bundle.putString("selectedConstituencyName", "" + ((Docs) response.getDocs().get(0)).getAcName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        bundle.putString("selectedStatusId", "");
        bundle.putString("selectedPartyId", "");
        return bundle;
    }

    /**
     * BARCODE SCANNING
     */

    private void startScanner() {
        // The decoder is limited to these two formats, so barcodes of other formats are not
        // reported.
        List<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.CODABAR, BarcodeFormat.CODE_93);

        barcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));
        // Applies any scanner settings carried by the launching intent before decoding starts.
        barcodeView.initializeFromIntent(getIntent());
        barcodeView.decodeContinuous(callback);

        // The callback's playBeepSoundAndVibrate call uses this instance.
        beepManager = new BeepManager(this);
    }

    /**
     * INPUT VALIDATION
     */

    private boolean validateEpicInput() {
        // Typed input is only checked for being non-empty. The format and length rules of the scan
        // path are not applied.
        if (TextUtils.isEmpty(edtEpicNo.getText().toString().trim())) {
            edtEpicNo.setError(getString(R.string.please_enter_epic_no));
            edtEpicNo.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * CLICK
     */

    @OnClick({R.id.btn_retry, R.id.btn_search})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                if (validateEpicInput()) {
                    // Must be cleared before the search so that searchElectoral reads the text
                    // field and not the last scanned barcode.
                    fromBarcode = false;
                    if (AppUtils.isNetworkAvailable(context())) {
                        searchElectoral(1);
                    } else {
                        AppUtils.showNetworkErrorDialog(context());
                    }
                }
                break;
            case R.id.btn_retry:
                // Clearing the dedupe value allows the same code to be decoded again. The preview
                // and button are then swapped back for the live scanner.
                lastScannedValue = "";
                barcodePreview.setVisibility(View.GONE);
                mScanRetryButton.setVisibility(View.GONE);
                barcodeView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * LIFE CYCLE
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_by_barcode);
        unbinder = ButterKnife.bind(this);

        setUpToolbar(getString(R.string.result_by_barcode_title), true);

        // The caller's arguments are read from a bundle stored under Intent.EXTRA_INTENT, not from
        // plain extras.
        Bundle intent = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        if (intent != null) {
            electionTypeId = intent.getString("selectedElectionTypeId");
        }

        // The scanner view is not bound by annotation. It must be looked up here, before
        // startScanner or any lifecycle method uses it.
        barcodeView = (DecoratedBarcodeView) findViewById(R.id.barcode_scanner);

        // Camera
        if (PermissionUtils.hasCameraAndStoragePermissions(context())) {
            startScanner();
        } else {
            PermissionUtils.requestCameraAndStoragePermissions(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            // Clears the annotated view fields and their click listeners.
            unbinder.unbind();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true when the scanner consumes the key, otherwise falls back to the default
        // handling.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the camera while the screen is not in the foreground; onResume reopens it.
        barcodeView.pause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only request code 102 is handled, and only the first grant result is checked.
            case 102:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startScanner();
                } else {
                    showToast(getString(R.string.camera_permission_cancel));
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        barcodeView.resume();
    }

    /**
     * The signature takes a View, which fits a layout click handler.
     */
    public void pause(View view) {
        barcodeView.pause();
    }

    public void resume(View view) {
        barcodeView.resume();
    }

    public void triggerScan(View view) {
        // Decodes one code through the same callback, so the same dedupe and validation apply.
        barcodeView.decodeSingle(callback);
    }
}
