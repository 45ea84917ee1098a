/*
 * Reads the elector picked on a search screen from the launching intent and builds a small
 * correction form in code. On Submit it validates the input and sends it to the server. onCreate
 * calls readElector before building the views, so the header shows the elector's fields, and
 * submit copies those same fields into the outgoing VoterForm. The send is an RxJava chain that
 * gets a reference number, stamps it on the record and then posts the record. The observer is held
 * in a field so onDestroy can dispose it.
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
import app.common.AppUtils;
import app.core.UiUtils;
import app.voter.BaseResponse;
import app.voter.VoterForm;
import in.gov.dravevik.garuda.e2.repo.TRestClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Form 8 (correction of entries) on the Garuda API, opened from the search screens with the
 * chosen elector; its extras are those of Form7NewActivity. The elector arrives in the bundle under
 * Intent.EXTRA_INTENT, keyed ElectoralSearchResultsActivity.paramSearchResponse, either as a
 * search Response (its first doc) or as a FormSevenNewResponse; the search parameters come under
 * paramSearchParams. Submitting asks for a form reference number and then sends the record.
 */
public class Form8NewActivity extends BaseLocationActivity {

    /**
     * These defaults remain when no elector arrives or the extra is of another type. acNo starts
     * as "0" so the later parse yields 0.
     */
    String stateCode = "", acNo = "0", districtCode = "", epicNo = "", firstName = "", lastName = "", partNo = "";
    /**
     * Boxed so it can stay null when the serial is missing or not numeric.
     */
    Integer serialNo;
    EditText edtFirstName, edtLastName, edtMobile, edtPlace;
    private DisposableObserver<BaseResponse> observer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        if (args != null) {
            readElector(args.getSerializable(ElectoralSearchResultsActivity.paramSearchResponse));
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView tvElector = new TextView(this);
        tvElector.setText("Form 8\n" + firstName + " " + lastName + "\nEPIC: " + epicNo + "\nState: " + stateCode
                + "  AC: " + acNo + "  Part: " + partNo + "  Serial: " + serialNo);
        edtFirstName = new EditText(this);
        edtFirstName.setHint("Corrected first name");
        edtLastName = new EditText(this);
        edtLastName.setHint("Corrected last name");
        edtMobile = new EditText(this);
        edtMobile.setHint("Mobile number");
        edtPlace = new EditText(this);
        edtPlace.setHint("Place");
        Button btnSubmit = new Button(this);
        btnSubmit.setText("Submit");
        btnSubmit.setOnClickListener(v -> submit());
        root.addView(tvElector);
        root.addView(edtFirstName);
        root.addView(edtLastName);
        root.addView(edtMobile);
        root.addView(edtPlace);
        root.addView(btnSubmit);
        // A ScrollView takes a single child, which is why the views sit in one vertical
        // LinearLayout.
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(root);
        setContentView(scrollView);
    }

    /**
     * Accepts two extra types; null or any other type changes nothing. A search Response
     * contributes only its first doc, and a null or empty docs list is skipped. The doc's serial
     * is text: "12" gives 12, while "12A" or null make Integer.valueOf throw
     * NumberFormatException, leaving serialNo null.
     */
    void readElector(Serializable extra) {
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
                serialNo = Integer.valueOf(d.getSlnoInpart());
            } catch (NumberFormatException e) {
                serialNo = null;
            }
        }
    }

    /**
     * Runs three checks in order, and each failure shows a toast and returns before any request.
     * At least one of corrected first name, last name or mobile must be filled, a typed mobile
     * must pass AppUtils.isValidPhone, and a place is required. With only the place filled, it
     * stops at the first check.
     */
    void submit() {
        String newFirstName = edtFirstName.getText().toString().trim();
        String newLastName = edtLastName.getText().toString().trim();
        String mobile = edtMobile.getText().toString().trim();
        String place = edtPlace.getText().toString().trim();
        if (TextUtils.isEmpty(newFirstName) && TextUtils.isEmpty(newLastName) && TextUtils.isEmpty(mobile)) {
            showToast("Please enter the entries to correct");
            return;
        }
        if (!TextUtils.isEmpty(mobile) && !AppUtils.isValidPhone(mobile)) {
            showToast("Please enter a valid mobile number");
            return;
        }
        if (TextUtils.isEmpty(place)) {
            showToast("Please enter the place");
            return;
        }
        final VoterForm record = new VoterForm();
        record.setStateCd(stateCode);
        record.setAssemblyNo(acNo);
        record.setDistrictCd(districtCode);
        record.setEpicNumber(epicNo);
        record.setPartNumber(partNo);
        record.setSerialNumber(serialNo);
        record.setApplicantName(firstName + " " + lastName);
        record.setEntriesCorrectionInEroll("Y");
        // A blank corrected name falls back to the elector's current one, so both name parts are
        // always sent. The flag tells whether either was typed: a new first name with the last
        // name blank gives "Y", the typed first name and the old last name.
        record.setCorrectionOfName(TextUtils.isEmpty(newFirstName) && TextUtils.isEmpty(newLastName) ? "N" : "Y");
        record.setFirstName(TextUtils.isEmpty(newFirstName) ? firstName : newFirstName);
        record.setLastName(TextUtils.isEmpty(newLastName) ? lastName : newLastName);
        record.setCorrectionOfMobile(TextUtils.isEmpty(mobile) ? "N" : "Y");
        // Sent even when empty, in which case the mobile flag above is "N".
        record.setMobileNumber(mobile);
        record.setFormSubmissionPlace(place);
        record.setFormSubmissionDate(UiUtils.getCurrentDate());
        record.setFormSubmissionChannel("V");
        record.setFormSubmissionMode("ONLINE");
        record.setIsDraft("N");
        record.setIsReinitiate("N");

        showProgressDialog();
        final TRestClient client = RetrofitClients.getRetrofit(this).create(TRestClient.class);
        // The reference-number call takes the constituency as an int. A non-numeric acNo becomes
        // 0, as does the default "0".
        int ac;
        try {
            ac = Integer.parseInt(acNo);
        } catch (NumberFormatException e) {
            ac = 0;
        }
        // Stored before subscribing so onDestroy can dispose it while the requests are in flight.
        observer = formSubmittedObserver();
        // doOnNext writes the returned reference id onto the record before flatMap posts that
        // record, so the submit call carries it. If the reference request fails, submitForm8 never
        // runs and the error goes to the observer. Both calls run on the io scheduler, and the
        // outcome is delivered on the main thread.
        client.generateForm8RefNumber(getTUserDetails().getAuthToken(), getTUserDetails().getRefreshToken(),
                        getTUserDetails().getUserId(), "citizen", stateCode, stateCode, ac, "V", "8", "C")
                .doOnNext(ref -> record.setReferenceNumber(ref.getRefId()))
                .flatMap(ref -> client.submitForm8(getTUserDetails().getAuthToken(), getTUserDetails().getRefreshToken(),
                        getTUserDetails().getUserId(), "citizen", stateCode, record))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    protected void onDestroy() {
        // Null until the first Submit; disposing stops results from reaching a destroyed activity.
        if (observer != null) {
            observer.dispose();
        }
        super.onDestroy();
    }
}
