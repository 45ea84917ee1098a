/*
 * Builds a Form 7 screen in code: it reads the elector from the launch intent, shows a summary
 * with reason and place fields, and on Submit fills a DeletionFormRecord, requests a form
 * reference number and then posts the record carrying that number. Both calls run chained on an
 * I/O thread, and their result reaches the observer from formSubmittedObserver on the main thread;
 * onDestroy disposes that observer. When the bundle is missing or holds neither supported type,
 * the elector fields keep their initial defaults.
 */
package com.dravevik.citizen.features.voter.formsv2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dravevik.citizen.DataRepository.Model.FormSevenNewResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.Docs;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.Response;
import com.dravevik.citizen.features.electoralSearch.ElectoralSearchResultsActivity;

import java.io.Serializable;

import app.api.RetrofitClients;
import app.core.UiUtils;
import app.voter.BaseResponse;
import app.voter.DeletionFormRecord;
import in.gov.dravevik.garuda.e2.repo.TRestClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Form 7 (objection to an inclusion / deletion of an entry) on the Garuda API, opened from the
 * search screens with the chosen elector. The elector arrives in the bundle under
 * Intent.EXTRA_INTENT, keyed ElectoralSearchResultsActivity.paramSearchResponse, either as a
 * search Response (its first doc) or as a FormSevenNewResponse; the search parameters come under
 * paramSearchParams. Submitting asks for a form reference number and then sends the record.
 */
public class Form7NewActivity extends BaseLocationActivity {

    /**
     * These defaults stand until readElector overwrites them; acNo starts as "0" so the later
     * integer parse has a number even with no elector.
     */
    String stateCode = "", acNo = "0", districtCode = "", epicNo = "", firstName = "", lastName = "", partNo = "";
    /**
     * Boxed so it can stay null when no elector was read or the serial text is not a number.
     */
    Integer serialNo;
    EditText edtReason, edtPlace;
    private DisposableObserver<BaseResponse> observer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        if (args != null) {
            // Must run before the views are built, because the summary text is composed once from
            // the fields it sets.
            readElector(args.getSerializable(ElectoralSearchResultsActivity.paramSearchResponse));
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView tvElector = new TextView(this);
        tvElector.setText("Form 7\n" + firstName + " " + lastName + "\nEPIC: " + epicNo + "\nState: " + stateCode
                + "  AC: " + acNo + "  Part: " + partNo + "  Serial: " + serialNo);
        edtReason = new EditText(this);
        edtReason.setHint("Reason for objection / deletion");
        edtPlace = new EditText(this);
        edtPlace.setHint("Place");
        Button btnSubmit = new Button(this);
        btnSubmit.setText("Submit");
        btnSubmit.setOnClickListener(v -> submit());
        root.addView(tvElector);
        root.addView(edtReason);
        root.addView(edtPlace);
        root.addView(btnSubmit);
        // Wrapping the column in a ScrollView keeps the fields and the button reachable when the
        // screen is too short for them.
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(root);
        setContentView(scrollView);
    }

    void readElector(Serializable extra) {
        // A FormSevenNewResponse carries the AC and district as numbers, converted to text here;
        // the search Response already carries them as strings.
        if (extra instanceof FormSevenNewResponse) {
            FormSevenNewResponse r = (FormSevenNewResponse) extra;
            stateCode = r.getStCode();
            acNo = String.valueOf(r.getAcNo());
            districtCode = String.valueOf(r.getDistNo());
            epicNo = r.getEpicNo();
            firstName = r.getFmNameEn();
            lastName = r.getLastnameEn();
            partNo = r.getPartNo();
            serialNo = r.getSlnoInpart();
        } else if (extra instanceof Response && ((Response) extra).getDocs() != null && !((Response) extra).getDocs().isEmpty()) {
            Docs d = ((Response) extra).getDocs().get(0);
            stateCode = d.getStCode();
            acNo = d.getAcNo();
            districtCode = d.getDistrictCode();
            epicNo = d.getEpicNo();
            firstName = d.getFName();
            lastName = d.getLName();
            partNo = d.getPartNo();
            try {
                // The serial arrives as text: "42" becomes 42, while "" or "12A" fails to parse
                // and leaves serialNo null.
                serialNo = Integer.valueOf(d.getSlnoInpart());
            } catch (NumberFormatException e) {
                serialNo = null;
            }
        }
    }

    void submit() {
        String reason = edtReason.getText().toString().trim();
        String place = edtPlace.getText().toString().trim();
        // Both trimmed values must be non-empty; input of only spaces counts as empty, and nothing
        // is sent.
        if (TextUtils.isEmpty(reason) || TextUtils.isEmpty(place)) {
            showToast("Please enter the reason and the place");
            return;
        }
        // The record marks the deletion as of another person (Y) rather than of self (N), and uses
        // the same place as both applicant place and submission place.
        final DeletionFormRecord record = new DeletionFormRecord();
        record.setStateCode(stateCode);
        record.setObjectedStCode(stateCode);
        record.setAsemblyNo(acNo);
        record.setDistrictCdOfPersonToBeDeleted(districtCode);
        record.setEpicNumberOfPersonToBeDeleted(epicNo);
        record.setFirstNameOfPersonToBeDeleted(firstName);
        record.setLastNameOfPersonToBeDeleted(lastName);
        record.setPartNumberOfPersonToBeDeleted(partNo);
        record.setSerialNumberOfPersonToBeDeleted(serialNo);
        record.setDeletionOfOther("Y");
        record.setDeletionOfSelf("N");
        record.setReasonForDeletion(reason);
        record.setApplicantPlace(place);
        record.setFormSubmissionPlace(place);
        record.setFormSubmissionDate(UiUtils.getCurrentDate());
        record.setFormSubmissionChannel("V");
        record.setFormSubmissionMode("ONLINE");
        record.setIsDraft("N");
        record.setIsReinitiate("N");

        // The observer hides this dialog on both success and error.
        showProgressDialog();
        final TRestClient client = RetrofitClients.getRetrofit(this).create(TRestClient.class);
        int ac;
        try {
            // The reference call takes the AC as an int, so a non-numeric acNo such as "" is sent
            // as 0.
            ac = Integer.parseInt(acNo);
        } catch (NumberFormatException e) {
            ac = 0;
        }
        // Each submit creates a new observer and stores it here, where onDestroy can dispose it.
        observer = formSubmittedObserver();
        // doOnNext writes the returned reference id into the record before flatMap submits it, so
        // the submission carries the number just issued; if the first call fails, no submission is
        // made and onError shows its message.
        client.generateForm7RefNumber(getTUserDetails().getAuthToken(), getTUserDetails().getRefreshToken(),
                        getTUserDetails().getUserId(), "citizen", stateCode, stateCode, ac, "V", "7", "OTHER")
                .doOnNext(ref -> record.setFormSubmissionReferenceNumber(ref.getRefId()))
                .flatMap(ref -> client.submitForm7(getTUserDetails().getAuthToken(), getTUserDetails().getRefreshToken(),
                        getTUserDetails().getUserId(), "citizen", stateCode, record))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    protected void onDestroy() {
        if (observer != null) {
            // Disposing keeps a late response from hiding the dialog or opening the submitted
            // dialog on a destroyed activity.
            observer.dispose();
        }
        super.onDestroy();
    }
}
