/*
 * Runs a three-step OTP flow for the EPIC typed on screen and shows the result. sendOtp checks the
 * field and requests an OTP; only a reply whose body statusCode is 200 reveals the OTP field and
 * verify button. verifyOtp sends the same request with the typed code and, on 200, chains straight
 * into fetchEpic. fetchEpic fills tvEpicCard and then saves it through save. Each call rebuilds
 * its body from the current fields through request().
 */
package com.dravevik.citizen.features.eepic;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.Model.NvspLoginResponse;
import com.dravevik.citizen.R;

import java.io.File;
import java.io.FileOutputStream;

import api.ApiClientProvider;
import app.common.AppUtils;
import app.common.ElectionPrefs;
import app.core.PrefsHelper;
import app.voter.ApplicantDetails;
import app.voter.BaseResponse;
import app.voter.SubmissionEnvelope;
import in.gov.dravevik.garuda.e2.repo.TRestClient;
import in.gov.dravevik.garuda.model.formsModel.ChangeRequest;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Download of the e-EPIC, the digital voter card of the logged-in user's EPIC: an OTP is sent to the
 * mobile number of that EPIC (e-epic/send-otp), checked (e-epic/verify-otp), then the e-EPIC is
 * fetched (e-epic/get-epic-detail), shown as a card and saved as an image in the app's downloads.
 */
public class EdigitalEpic extends BaseActivity {

    private EditText etEpicNumber;
    private EditText etOtp;
    private TextView tvMessage;
    private TextView tvEpicCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edigital_epic);
        setUpToolbar(getString(R.string.edigital_epic_title), true);
        etEpicNumber = findViewById(R.id.etEpicNumber);
        etOtp = findViewById(R.id.etOtp);
        tvMessage = findViewById(R.id.tvMessage);
        tvEpicCard = findViewById(R.id.tvEpicCard);
        // The field is prefilled from the stored EPIC number but stays editable; request() reads
        // whatever it holds at call time.
        etEpicNumber.setText(ElectionPrefs.getEpicNumber(this));
        findViewById(R.id.btnSendOtp).setOnClickListener(v -> sendOtp());
        findViewById(R.id.btnVerifyOtp).setOnClickListener(v -> verifyOtp());
    }

    /**
     * Built anew for each call, so an edit between steps changes what is sent. The EPIC is trimmed
     * and upper-cased, so " abc1234567 " becomes "ABC1234567".
     */
    private ChangeRequest request() {
        ChangeRequest request = new ChangeRequest();
        request.epicRefNo = etEpicNumber.getText().toString().trim().toUpperCase();
        request.mobile = PrefsHelper.getString(this, "ngs_user_mobile_number");
        request.otp = etOtp.getText().toString().trim();
        return request;
    }

    /**
     * Creates a fresh TRestClient proxy from ApiClientProvider's Retrofit instance on each call.
     */
    private TRestClient client() {
        return ApiClientProvider.getClient(this).create(TRestClient.class);
    }

    private void sendOtp() {
        // Only emptiness is checked here; the server decides whether the number is valid.
        if (etEpicNumber.getText().toString().trim().isEmpty()) {
            etEpicNumber.setError(getString(R.string.edigital_epic_invalid));
            return;
        }
        NvspLoginResponse user = getTUserDetails();
        showProgressDialog();
        // The three requests pass three values from the stored user, the "citizen" literal and the
        // saved state code ahead of the request body.
        client().getDetailOtp(user.b(), user.c(), user.e(), "citizen", ElectionPrefs.getStateCode(this), request())
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        hideProgressDialog();
                        // Success is judged from the body's statusCode, not from the HTTP code. A
                        // null body counts as failure and shows the fixed error text.
                        boolean sent = response.body() != null && Integer.valueOf(200).equals(response.body().getStatusCode());
                        tvMessage.setText(response.body() != null ? response.body().getMessage() : getString(R.string.edigital_epic_failed));
                        // On failure the OTP field and verify button are hidden again, so
                        // verification is reachable only after a successful send.
                        etOtp.setVisibility(sent ? View.VISIBLE : View.GONE);
                        findViewById(R.id.btnVerifyOtp).setVisibility(sent ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        hideProgressDialog();
                        tvMessage.setText(R.string.edigital_epic_failed);
                    }
                });
    }

    private void verifyOtp() {
        NvspLoginResponse user = getTUserDetails();
        showProgressDialog();
        client().getDetailEpic(user.b(), user.c(), user.e(), "citizen", ElectionPrefs.getStateCode(this), request())
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        // On success the progress dialog stays up; fetchEpic hides it when its own
                        // reply arrives, so one dialog covers both requests.
                        if (response.body() != null && Integer.valueOf(200).equals(response.body().getStatusCode())) {
                            fetchEpic(user);
                        } else {
                            hideProgressDialog();
                            tvMessage.setText(response.body() != null ? response.body().getMessage() : getString(R.string.edigital_epic_failed));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        hideProgressDialog();
                        tvMessage.setText(R.string.edigital_epic_failed);
                    }
                });
    }

    private void fetchEpic(NvspLoginResponse user) {
        client().getDetail(user.b(), user.c(), user.e(), "citizen", ElectionPrefs.getStateCode(this), request())
                .enqueue(new Callback<SubmissionEnvelope>() {
                    @Override
                    public void onResponse(Call<SubmissionEnvelope> call, Response<SubmissionEnvelope> response) {
                        hideProgressDialog();
                        // A missing body or a statusCode other than 200 ends the flow with the
                        // server's message or the fixed failure text.
                        if (response.body() == null || !Integer.valueOf(200).equals(response.body().getStatusCode())) {
                            tvMessage.setText(response.body() != null ? response.body().getMessage() : getString(R.string.edigital_epic_failed));
                            return;
                        }
                        // getPayload is used without a null check, so a reply with status 200 must
                        // carry a payload.
                        ApplicantDetails epic = response.body().getPayload();
                        tvEpicCard.setText(getString(R.string.edigital_epic_card, epic.getEpicNumber(), epic.getApplicantFullName(),
                                epic.getRelativeFullName(), epic.getAcName(), epic.getStateName()));
                        tvEpicCard.setVisibility(View.VISIBLE);
                        // post defers the save to a later main-thread message, after the newly
                        // visible card has been laid out. That way getWidth and getHeight in save
                        // report its real size rather than a size from before layout.
                        tvEpicCard.post(() -> tvMessage.setText(save(epic.getEpicNumber())));
                    }

                    @Override
                    public void onFailure(Call<SubmissionEnvelope> call, Throwable t) {
                        hideProgressDialog();
                        tvMessage.setText(R.string.edigital_epic_failed);
                    }
                });
    }

    /** Saves the card as a PNG in the app's downloads folder; returns the message to show. */
    private String save(String epicNumber) {
        try {
            Bitmap card = AppUtils.captureViewBitmap(tvEpicCard, tvEpicCard.getWidth(), tvEpicCard.getHeight());
            // The name depends only on the EPIC number: ABC1234567 gives e-EPIC_ABC1234567.png.
            // Saving the same card again therefore overwrites the earlier file.
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "e-EPIC_" + epicNumber + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value 100 does not change the output.
                card.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return getString(R.string.edigital_epic_saved, file.getName());
        } catch (Exception e) {
            return getString(R.string.edigital_epic_failed);
        }
    }
}
